/*
 * Fills the class and flow name inputs of a create-work action, finding both under the element
 * passed to the constructor.
 */
package com.lanritec.page.ui.actions;

import com.lanritec.framework.PegaWebElement;

import org.openqa.selenium.By;

public class CreateWorkImpl extends ActionsImpl implements CreateWork
{
    String COPYRIGHT = "Copyright (c) 2014  Example Vendor";
    String VERSION = "$Id: CreateWorkImpl.java 162485 2015-11-10 03:24:34Z JordanLee $";

    public CreateWorkImpl(PegaWebElement elmt)
    {
        super(elmt);
    }

    @Override
    public void setClassName(String className)
    {
        // The field is cleared before typing so the new class replaces any old text, and the wait
        // lets the page settle after the change.
        PegaWebElement classNameEle = elmt.findElement(By.xpath(CLASSNAME_ACTIONSTAB_XPATH));
        classNameEle.clear();
        classNameEle.sendKeys(className);
        this.pegaDriver.waitForDocStateReady();

    }

    @Override
    public void setFlowName(String flowName)
    {
        PegaWebElement flowNameEle = elmt.findElement(By.xpath(FLOWNAME_ACTIONSTAB_XPATH));
        // The flow name goes through the script executor, with no clear first and no wait after.
        testEnv.getScriptExecutor().sendKeys(flowNameEle, flowName);
    }
}
