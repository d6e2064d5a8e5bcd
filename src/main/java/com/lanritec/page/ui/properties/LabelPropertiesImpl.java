/*
 * Fills the label control's property fields through Selenium, finding each field from the wrapped
 * panel element elmt. Most setters surround the input action with the driver's waits (no throbber,
 * document ready, fixed sleeps) so the next step starts once the page settles. setLabelFormat also
 * picks a match from an autocomplete list. setReserveSpaceWhenHidden only toggles the checkbox
 * when its state differs.
 */
package com.lanritec.page.ui.properties;

import com.lanritec.framework.PegaWebDriver;
import com.lanritec.framework.PegaWebElement;

import org.openqa.selenium.By;
import org.openqa.selenium.Keys;

/** * 
 *  Implementation class of LabelProperties
 */
public class LabelPropertiesImpl extends TextInputPropertiesImpl implements LabelProperties {

    String COPYRIGHT = "Copyright (c) 2014  Example Corp.";
    String VERSION = "$Id: LabelPropertiesImpl.java 166660 2015-12-08 11:44:25Z AlexBrown $";

    private PegaWebDriver pegaDriver = null;
    
    public LabelPropertiesImpl(PegaWebElement elmt) {
        super(elmt);
        pegaDriver = elmt.getTestEnvironment().getPegaDriver();
    }

    /**
     * Types the format through the script executor, then presses DOWN to bring up suggestions.
     * After the waits it clicks the first highlighted span whose text contains the format. If no
     * such span is found, the typed text is left as entered.
     */
    @Override public void setLabelFormat(String format) {
        PegaWebElement dataTypeElmt = elmt.findElement(By.xpath("//input[contains(@name,'ppyLabelFormat')]"));
        testEnv.getScriptExecutor().sendKeys(dataTypeElmt, format);
        dataTypeElmt.sendKeys(Keys.DOWN);
        pegaDriver.handleWaits().sleep(3);
        pegaDriver.waitForDocStateReady(3);
        By matchingElementXpath = By.xpath("//span[@class='match-highlight'][contains(text(),'" + format + "')]");

        if (pegaDriver.verifyElement(matchingElementXpath)) {
            elmt.findElement(matchingElementXpath).click();
            pegaDriver.waitForDocStateReady(3);
        }
        pegaDriver.handleWaits().sleep(3);
    }

    @Override public void setValue(String value) {
        // The value is cleared and replaced, and TAB moves focus out to commit it. The throbber
        // and document-ready waits on both sides keep the field from being touched while the page
        // is still processing.
        pegaDriver.handleWaits().waitForNoThrobber();
        pegaDriver.waitForDocStateReady(2);
        pegaDriver.handleWaits().waitForElementVisibility(By.id(VALUE_TEXTBOX_ID));
        PegaWebElement valueField = elmt.findElement(By.id(VALUE_TEXTBOX_ID));
        valueField.clear();
        valueField.sendKeys(value + Keys.TAB);
        pegaDriver.handleWaits().waitForNoThrobber();
        pegaDriver.waitForDocStateReady(2);
    }

    @Override public void setLabelFor(String labelForText) {
        // Re-finds the field after the wait instead of reusing labelForField, so the typing goes
        // to whatever element holds the id once the page is ready.
        PegaWebElement labelForField = elmt.findElement(By.id(LABEL_FOR_TEXTBOX_ID));
        labelForField.clear();
        pegaDriver.waitForDocStateReady(2);
        elmt.findElement(By.id(LABEL_FOR_TEXTBOX_ID)).sendKeys(labelForText);
    }

    /**
     * Each argument is sent through the script executor into the input whose name contains AppUrl,
     * DivId or displayAnchor respectively.
     */
    @Override public void setMandatoryParameters(String appURL, String divID, String displayAnchor) {
        testEnv.getScriptExecutor().sendKeys(elmt.findElement(By.xpath(APPURL_TXTBOX_XPATH)), appURL);
    	testEnv.getScriptExecutor().sendKeys(elmt.findElement(By.xpath(DIVID_TXT_BOX_XPATH)), divID);
    	testEnv.getScriptExecutor().sendKeys(elmt.findElement(By.xpath(DISPLAYANCHOR_TXT_BOX_XPATH)), displayAnchor);
    }

    @Override public void setReserveSpaceWhenHidden(boolean checkOrUncheck) {
        // Clicks only when the current state differs from the requested one, so repeating a call
        // leaves the box unchanged. For example, a checked box with false gives one click, while a
        // checked box with true gives none.
        PegaWebElement resSpaceElmt = elmt.findElement(By.xpath(RESERVE_SPACE_WHEN_HIDDEN_XPATH));
        boolean isChecked = resSpaceElmt.isSelected();
        if (isChecked != checkOrUncheck) {
            resSpaceElmt.click();
        }
    }
}
