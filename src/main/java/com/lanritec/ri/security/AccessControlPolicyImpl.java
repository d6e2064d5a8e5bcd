/*
 * Fills an access control policy rule form: the action dropdown, the permit-access autocomplete,
 * and property rows added one at a time.
 */
package com.lanritec.ri.security;

import com.lanritec.ri.RuleInstanceImpl;

import org.openqa.selenium.By;
import org.openqa.selenium.Keys;
import org.openqa.selenium.WebElement;

public class AccessControlPolicyImpl extends RuleInstanceImpl implements AccessControlPolicy{

    public AccessControlPolicyImpl(WebElement elmt) {
        super(elmt);
    }

    public AccessControlPolicyImpl(WebElement elmt, String elmtId) {
        super(elmt, elmtId);
    }

    public void setAction(String action) {
        findSelectBox(By.id(ACTION_SELECT_ID)).sendKeys(action);
        
    }

    /**
     * TAB after typing moves focus off the autocomplete, and the field is looked up anew for each
     * send.
     */
    public void setPermitAccess(String permitAccess) {
        findAutoComplete(By.id(PERMIT_ACCESS_INPUT_ID)).sendKeys(permitAccess);
        findAutoComplete(By.id(PERMIT_ACCESS_INPUT_ID)).sendKeys(Keys.TAB);
    }

    /**
     * Clicking Add property appends a row, and [last()] aims both sends at the pyPropertyName
     * input of that newest row.
     */
    public void addProperty(String property) {
        findElement(By.xpath(ADD_PROPERTY_LINK_XPATH)).click();
        findAutoComplete(By.xpath("(//input[@id='pyPropertyName'])[last()]")).sendKeys(property);
        findAutoComplete(By.xpath("(//input[@id='pyPropertyName'])[last()]")).sendKeys(Keys.TAB);        
    }

}
