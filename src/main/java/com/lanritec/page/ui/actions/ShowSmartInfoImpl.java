/*
 * Sets the section name and format of a show-smart-info action.
 */
package com.lanritec.page.ui.actions;

import com.lanritec.framework.PegaWebElement;

import org.openqa.selenium.By;
import org.openqa.selenium.Keys;

public class ShowSmartInfoImpl extends ActionsImpl implements ShowSmartInfo
{

    String COPYRIGHT = "Copyright (c) 2014  Example Vendor";
    String VERSION = "$Id: ShowSmartInfoImpl.java 149641 2015-08-20 03:07:54Z JordanLee $";

    public ShowSmartInfoImpl(PegaWebElement elmt)
    {
        super(elmt);
    }

    @Override
    public void setSection(String sectionName)
    {
        PegaWebElement secNameEle = elmt.findElement(By.id(SECTION_NAME_ID));
        secNameEle.clear();
        // No TAB is sent after the section name, unlike setFormat.
        secNameEle.sendKeys(sectionName);
    }

    @Override
    public void setFormat(String formatName)
    {
        // The XPath takes the last input whose name contains ppyFormat. The field is then cleared
        // and the format is typed with a TAB.
        PegaWebElement formatEle = elmt.findElement(By.xpath(FORMAT_TXTBOX_XPATH));
        formatEle.clear();
        formatEle.sendKeys(formatName+Keys.TAB);
    }

}
