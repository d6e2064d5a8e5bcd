/*
 * Drives the quick search field in the top document, then opens a matching rule from the results
 * and wraps it in a rule-type-specific object bound to the frame that shows it. searchRuleOrData
 * types the text, presses Enter and waits for the element with id po0. openARule then expects the
 * results table to be present, clicks the row that matches type, name and applies-to, waits for
 * the newly opened last tab, and switches the driver into that tab's frame. The driver and
 * environment set in the constructor are shared by every call, so frame and window switches carry
 * over from one call to the next.
 */
package com.lanritec.page;

import com.lanritec.TestEnvironment;
import com.lanritec.framework.PegaWebDriver;
import com.lanritec.framework.PegaWebElement;
import com.lanritec.ri.RuleInstance;
import com.lanritec.ri.RuleInstanceImpl;
import com.lanritec.ri.datamodel.DataTransformImpl;
import com.lanritec.ri.datamodel.EditInputImpl;
import com.lanritec.ri.datamodel.EditValidateImpl;
import com.lanritec.ri.datamodel.FieldValueImpl;
import com.lanritec.ri.datamodel.PropertyImpl;
import com.lanritec.ri.decision.ConstraintsImpl;
import com.lanritec.ri.decision.DecisionTableImpl;
import com.lanritec.ri.decision.DecisionTreeImpl;
import com.lanritec.ri.decision.WhenImpl;
import com.lanritec.ri.process.FlowImpl;
import com.lanritec.ri.reports.ReportDefinitionImpl;
import com.lanritec.ri.technical.ActivityImpl;
import com.lanritec.ri.ui.FlowActionImpl;
import com.lanritec.ri.ui.HarnessImpl;
import com.lanritec.ri.ui.NavigationImpl;
import com.lanritec.ri.ui.SectionImpl;
import com.lanritec.ri.ui.SkinImpl;

import org.openqa.selenium.By;
import org.openqa.selenium.Keys;
import org.openqa.selenium.WebElement;

/**
 *         This class will be used to handle the Quick Search functionality
 */
public class SearchImpl implements Search {

    private static final String COPYRIGHT = "Copyright (c) 2014  Acme Works";
    public static final String VERSION = "$Id: SearchImpl.java 163473 2015-11-16 12:50:27Z JohnDoe $";
    /**
     * Taken from the environment once, at construction; every lookup and frame switch in this
     * class goes through this one driver.
     */
    private PegaWebDriver pegaDriver = null;
    private TestEnvironment testEnv = null;

    public SearchImpl(TestEnvironment testEnv) {
        this.testEnv = testEnv;
        this.pegaDriver = testEnv.getPegaDriver();
    }

    @Override
    @Deprecated
    public String searchAndOpenResultsWindow(String searchText) {
        pegaDriver.handleWaits().waitForElementVisibility(By.id("pySearchText"));
        final WebElement searchElmt = pegaDriver.findElement(By.id("pySearchText"));
        searchElmt.clear();
        pegaDriver.handleWaits().sleep(2);
        searchElmt.sendKeys(searchText);
        searchElmt.sendKeys(Keys.ENTER);
        pegaDriver.handleWaits().waitForElementVisibility(By.id("po0"));
        pegaDriver.handleWaits().waitForElementPresence(By.linkText("Show results in new window"));
        pegaDriver.handleWaits().waitForElementClickable(By.linkText("Show results in new window"));
        pegaDriver.findElement(By.linkText("Show results in new window")).click();
        // Switches to the browser window at index 2 before reading the handle, so the returned
        // handle is the new results window's, not the original one's.
        testEnv.getBrowser().switchToWindow(2);
        return pegaDriver.getWindowHandle();
    }

    /**
     * This method will search for the given text in the Search Field and press ENTER.
     *
     * @param searchText
     */
    @Override
    public void searchRuleOrData(String searchText) {
        // The search field is looked up in the top document, so a driver left inside a rule frame,
        // as openARule leaves it, must leave that frame first.
        pegaDriver.switchTo().defaultContent();
        pegaDriver.handleWaits().waitForElementPresence(By.id("pySearchText"));
        final WebElement searchElmt = pegaDriver.findElement(By.id("pySearchText"));
        searchElmt.clear();
        pegaDriver.handleWaits().sleep(2);
        searchElmt.sendKeys(searchText);
        searchElmt.sendKeys(Keys.ENTER);
        // Returns as soon as po0 is visible; the results themselves are not checked here.
        pegaDriver.handleWaits().waitForElementVisibility(By.id("po0"));
    }

    /**
     * Opens the matching rule from the search results and returns it as the type-specific rule instance.
     */
    @Override
    public RuleInstance openARule(RuleInstance.Rule ruleType, String name, String appliesTo) {
        RuleInstance ruleObj = null;
        pegaDriver.handleWaits().waitForElementPresence(By.id("bodyTbl_right"));
        // Example: type name Section, name MyRule, applies-to Work- selects a row in bodyTbl_right
        // with a link containing Section, a link exactly MyRule and a span containing Work-, then
        // clicks its link containing MyRule. The values are placed inside single-quoted literals
        // without escaping, so none may contain a single quote.
        final String xpathForSearchedValue = new StringBuilder("//table[@id='bodyTbl_right']//tr[.//a[contains(text(),'").append(ruleType.getName()).append("')]][.//a[text()='")
                .append(name).append("']][.//span[contains(text(),'").append(appliesTo).append("')]]//a[contains(text(),'").append(name).append("')]").toString();
        pegaDriver.handleWaits().waitForElementPresence(By.xpath(xpathForSearchedValue));
        final PegaWebElement element = pegaDriver.findElement(By.xpath(xpathForSearchedValue));
        pegaDriver.handleWaits().waitForElementVisibility(element);
        element.click();
        pegaDriver.waitForDocStateReady(3);

        // The tab bar is in the top document. The last tab's label must contain the rule name before the
        // active frame is read.
        pegaDriver.switchTo().defaultContent();
        // The same name is placed inside a quoted literal here, so the single-quote rule holds for
        // this lookup as well.
        pegaDriver.handleWaits().waitForElementPresence(By.xpath("//ul[@role='tablist' and contains(@class,'top_tabs')]//li[@role='tab'][last()]//label[contains(text(),'" + name + "')]"));

        // Read only after the last tab shows the rule name, so the id belongs to the newly opened
        // rule; the frame element is found while the driver is still in the top document.
        final String activeFrameId = pegaDriver.getActiveFrameId(false);
        final PegaWebElement activeFrame = pegaDriver.findElement(By.id(activeFrameId));
        pegaDriver.switchTo().frame(activeFrameId);

        // Each listed rule type gets its own implementation, built from the same frame element and
        // id; any other type falls back to the generic RuleInstanceImpl.
        switch (ruleType) {
            case DATATRANSFORM:
                ruleObj = new DataTransformImpl(activeFrame, activeFrameId);
                break;
            case EDITINPUT:
                ruleObj = new EditInputImpl(activeFrame, activeFrameId);
                break;
            case EDITVALIDATE:
                ruleObj = new EditValidateImpl(activeFrame, activeFrameId);
                break;
            case FIELDVALUE:
                ruleObj = new FieldValueImpl(activeFrame, activeFrameId);
                break;
            case PROPERTY:
                ruleObj = new PropertyImpl(activeFrame, activeFrameId);
                break;
            case CONSTRAINT:
                ruleObj = new ConstraintsImpl(activeFrame, activeFrameId);
                break;
            case ACTIVITY:
                ruleObj = new ActivityImpl(activeFrame, activeFrameId);
                break;
            case HARNESS:
                ruleObj = new HarnessImpl(activeFrame, activeFrameId);
                break;
            case SECTION:
                ruleObj = new SectionImpl(activeFrame, activeFrameId);
                break;
            case FLOWACTION:
                ruleObj = new FlowActionImpl(activeFrame, activeFrameId);
                break;
            case FLOW:
                ruleObj = new FlowImpl(activeFrame, activeFrameId);
                break;
            case NAVIGATION:
                ruleObj = new NavigationImpl(activeFrame, activeFrameId);
                break;
            case SKIN:
                ruleObj = new SkinImpl(activeFrame, activeFrameId);
                break;
            case DECISIONTABLE:
                ruleObj = new DecisionTableImpl(activeFrame, activeFrameId);
                break;
            case DECISIONTREE:
                ruleObj = new DecisionTreeImpl(activeFrame, activeFrameId);
                break;
            case WHEN:
                ruleObj = new WhenImpl(activeFrame, activeFrameId);
                break;
            case REPORTDEFINITION:
                ruleObj = new ReportDefinitionImpl(activeFrame, activeFrameId);
                break;
            default:
                ruleObj = new RuleInstanceImpl(activeFrame, activeFrameId);
                break;
        }
        return setEnvironment(ruleObj, activeFrameId);
    }

    /**
     * Generic so that callers keep the concrete type. It gives the rule the shared environment and
     * frame id, then calls switchToActiveFrame so the driver ends up inside the active frame when
     * the rule is returned.
     */
    private <T extends RuleInstance> T setEnvironment(final T rule, final String frameId) {
        rule._setEnvironment(testEnv, frameId);
        pegaDriver.switchToActiveFrame();
        return rule;
    }

}
