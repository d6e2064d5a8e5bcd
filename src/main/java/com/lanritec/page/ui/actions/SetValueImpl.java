/*
 * Fills one property-value pair in a set-value action by typing into the name and value inputs.
 */
package com.lanritec.page.ui.actions;

import com.lanritec.framework.PegaWebElement;

import org.openqa.selenium.By;
import org.openqa.selenium.Keys;

public class SetValueImpl extends ActionsImpl implements SetValue
{

    public static final String VERSION = "$Id: SetValueImpl.java 154406 2015-09-20 18:10:38Z JordanLee $";

    public SetValueImpl(PegaWebElement elmt)
    {
        super(elmt);
    }

    @Override
    public void setPropertyValuePair(String propertyName, String value)
    {
        // Both XPaths only match inputs whose value attribute is empty. TAB after each leaves the
        // field before the next one is looked up.
        elmt.findElement(By.xpath(PROPERTY_INPUT_XPATH))
                .sendKeys(propertyName + Keys.TAB);
        elmt.findElement(By.xpath(VALUE_INPUT_XPATH))
                .sendKeys(value + Keys.TAB);
    }

}
