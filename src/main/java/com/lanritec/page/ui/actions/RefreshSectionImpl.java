/*
 * Fills the section, target and class fields of a refresh-section action, each found by the id
 * that RefreshSection declares.
 */
package com.lanritec.page.ui.actions;

import com.lanritec.framework.PegaWebElement;
import com.lanritec.framework.elmt.DropDown;

import org.openqa.selenium.By;
import org.openqa.selenium.Keys;

public class RefreshSectionImpl extends ActionsImpl implements RefreshSection
{
    String COPYRIGHT = "Copyright (c) 2014  Example Vendor";
    String VERSION = "$Id: RefreshSectionImpl.java 208906 2016-09-16 11:42:36Z ChrisParker $";

    public RefreshSectionImpl(PegaWebElement elmt)
    {
        super(elmt);
    }

    @Override
    public void setSection(String sectionName)
    {   
        PegaWebElement secNameEle = this.elmt.findElement(By.id(SECTION_ID));
        // The section field is cleared through the script executor instead of the element. TAB and
        // a wait then follow the typed name.
        this.testEnv.getScriptExecutor().clear(secNameEle);
        secNameEle.sendKeys(sectionName+Keys.TAB);
        this.pegaDriver.waitForDocStateReady();
    }
    
    @Override
    public void selectTarget(String target)
    {
        // The target is chosen by its visible text in the pyTarget drop-down.
        DropDown targetElmt = this.elmt.findSelectBox(By.id(RefreshSection.TARGET_ID));
        targetElmt.selectByVisibleText(target, true); 
    }

    
    @Override
    public void setClass(String className)
    {
        PegaWebElement classElmt = this.elmt.findElement(By.id(RefreshSection.CLASS_ID));
        classElmt.clear();
        // TAB leaves the class field after typing, and the page is then waited on before
        // returning.
        classElmt.sendKeys(className+Keys.TAB);
        this.pegaDriver.waitForDocStateReady(2);
    }

}
