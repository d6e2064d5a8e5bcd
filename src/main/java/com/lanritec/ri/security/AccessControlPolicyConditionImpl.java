/*
 * Fills one condition of an access control policy, namely the column source and value fields and
 * the relationship dropdown, each located by XPath within this rule.
 */
package com.lanritec.ri.security;

import com.lanritec.framework.PegaWebElement;
import com.lanritec.ri.RuleInstanceImpl;

import org.openqa.selenium.By;
import org.openqa.selenium.Keys;
import org.openqa.selenium.WebElement;

public class AccessControlPolicyConditionImpl extends RuleInstanceImpl implements
		AccessControlPolicyCondition {

    public AccessControlPolicyConditionImpl(WebElement elmt) {
        super(elmt);
    }

    public AccessControlPolicyConditionImpl(WebElement elmt, String elmtId) {
        super(elmt, elmtId);
    }

    public void setColumnSource(String columnSource) {
        findAutoComplete(By.xpath(COLUMN_SOURCE_SELECT_XPATH)).sendKeys(columnSource);
    }

    /**
     * Types the relationship into the dropdown and waits for the page, then looks the dropdown up
     * again instead of reusing the first reference before sending TAB.
     */
    public void setRelationship(String relationship) {
        // Set condition relationship value
        findSelectBox(By.xpath(RELATIONSHIP_DROPDOWN_XPATH)).sendKeys(relationship);
        // wait for page load
        pegaDriver.waitForDocStateReady();
        // to ensure attribute value properly set when keyboard enabled
        findSelectBox(By.xpath(RELATIONSHIP_DROPDOWN_XPATH)).sendKeys(Keys.TAB);
    }

    public void setValue(String value) {
        // Clicks the value field to focus it, then types through the script executor instead of
        // the element's own sendKeys.
        PegaWebElement valueField = this.findElement(By.xpath(VALUE_INPUT_XPATH));
        valueField.click();
        testEnv.getScriptExecutor().sendKeys(valueField, value);

    }

}
