/*
 * Fills the data transform name and its parameter values in a run-data-transform action.
 */
package com.lanritec.page.ui.actions;

import com.lanritec.framework.PegaWebElement;

import org.openqa.selenium.By;
import org.openqa.selenium.Keys;

public class RunDataTransformImpl extends ActionsImpl implements RunDataTransform
{

    public static final String VERSION = "$Id: RunDataTransformImpl.java 180037 2016-03-04 12:28:42Z SamTaylor $";

    public RunDataTransformImpl(PegaWebElement elmt)
    {
        super(elmt);
    }

    @Override
    public void setDataTransform(String dataTransform)
    {
        // Set Data Transform
        elmt.findElement(By.xpath(DATATRANSFORM_TXT_XPATH))
                .clear();
        // The element is found again for typing after being cleared.
        elmt.findElement(By.xpath(DATATRANSFORM_TXT_XPATH))
                .sendKeys(dataTransform);
        // TAB is sent through the environment's keyboard, so it goes to the element with focus,
        // which after typing is the name field.
        this.testEnv.getKeyboard().sendKeys(Keys.TAB);

    }

    @Override
    public void setParameter(String paramName, String paramValue)
    {
        // Set Run parameters
        String dtParamNameXpath = String.format(DATATRANSFORM_PARAM_VALUE, paramName);
        // The parameter name is put into the XPath; for "Count" it selects the input in the cell
        // after the name-value cell whose text contains "Count".
        PegaWebElement dtParamValueElmt = elmt.findElement(By.xpath(dtParamNameXpath));        
        dtParamValueElmt.clear();
        dtParamValueElmt.sendKeys(paramValue);
    }

}
