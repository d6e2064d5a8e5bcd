/*
 * Edits collection rule steps. selectStep clicks the step's cell in the steps table, waits, and
 * returns an inner StepPropertiesImpl. That object acts through this object's lookups and driver,
 * so its setters apply to whichever step was selected last.
 */
package com.lanritec.ri.decision;

import com.lanritec.framework.PegaWebElement;
import com.lanritec.ri.RuleInstanceImpl;

import org.openqa.selenium.By;
import org.openqa.selenium.Keys;
import org.openqa.selenium.WebElement;

public class CollectionImpl extends RuleInstanceImpl implements Collection {
    public static final String COPYRIGHT = "Copyright (c) 2014  Example Vendor Co.";
    public static final String VERSION = "$Id: CollectionImpl.java 169904 2016-01-05 09:03:59Z AlexPoe $";

    public CollectionImpl(WebElement elmt, String elmtId) {
        super(elmt, elmtId);
    }

    public CollectionImpl(WebElement elmt) {
        super(elmt);
    }

    @Override
    public StepProperties selectStep(int stepNo) {
        //Get the step from the list and click on it
        findElement(By.xpath(new StringBuilder(
                "//td[@base_ref='pyNewResults.pySteps(").append(stepNo).append(")']").toString()))
                .click();
        pegaDriver.waitForDocStateReady(3);
        return new StepPropertiesImpl();

    }

    /**
     * Implementation of StepProperties interface
     */
    public class StepPropertiesImpl implements StepProperties {
        @Override
        public void setExecuteContext(ExecuteContext executeOnContext) {
            findSelectBox(By.id(EXECUTE_ON_SELECT_BOX_ID)).click();
            findSelectBox(By.id(EXECUTE_ON_SELECT_BOX_ID))
                    .selectByVisibleText(executeOnContext.getText());
            pegaDriver.waitForDocStateReady(2);
        }

        /**
         * Sets Execute on to Other page first, then types the page name plus Tab into the page
         * text box and waits. A null pageName types "null".
         */
        @Override
        public void setExecuteContextToOtherPage(String pageName) {
            setExecuteContext(ExecuteContext.OTHER_PAGE);
            findElement(By.id(PAGE_TEXTBOX_ID)).sendKeys(new StringBuilder(String.valueOf(pageName))
                    .append(Keys.TAB).toString());
            pegaDriver.waitForDocStateReady();
        }

        /**
         * Clears the name parameter field first so that the typed name plus Tab replaces the old
         * value.
         */
        @Override
        public void setName(String name) {
            PegaWebElement nameElmt = findElement(By.xpath(NAME_PARAM_TEXTBOX_XPATH));
            nameElmt.clear();
            nameElmt.sendKeys(new StringBuilder(String.valueOf(name)).append(Keys.TAB).toString());
            pegaDriver.waitForDocStateReady();
        }
    }
}
