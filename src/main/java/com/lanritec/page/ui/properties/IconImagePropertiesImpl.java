/*
 * Drives the icon and image property panel through Selenium, starting every lookup from the
 * wrapped panel element elmt. Dropdowns are chosen by visible text. Text fields are filled either
 * by typing or through the test environment's script executor. The image field is committed with
 * TAB, after which the method waits for the document to be ready. The driver used for that wait is
 * fetched once from elmt's test environment in the constructor.
 */
package com.lanritec.page.ui.properties;

import com.lanritec.framework.PegaWebDriver;
import com.lanritec.framework.PegaWebElement;
import com.lanritec.framework.elmt.DropDown;
import com.lanritec.util.XPathUtil;

import org.openqa.selenium.By;
import org.openqa.selenium.Keys;

/** * 
 *  Implementation class of IconImageProperties 
 */
public class IconImagePropertiesImpl extends PropertiesImpl implements IconImageProperties {

    String COPYRIGHT = "Copyright (c) 2014  Example Corp.";
    String VERSION = "$Id: IconImagePropertiesImpl.java 174698 2016-02-08 08:24:26Z JohnSmith $";
    private PegaWebDriver pegaDriver = null;
    
    public IconImagePropertiesImpl(PegaWebElement elmt) {
        super(elmt);
        pegaDriver = elmt.getTestEnvironment().getPegaDriver();
    }

    @Override
    public void changeIconSource(String iconSrcVal) {
        DropDown iconsrc_dd = elmt.findSelectBox(By.id(ICON_SOURCE_ID));
        iconsrc_dd.selectByVisibleText(iconSrcVal, true);
        
    }

    @Override
    public void chooseCustomImageSize() {
        // Finds the radio button by an XPath built from its label text, Custom.
        PegaWebElement imageSize_rbtn = elmt.findElement(By.xpath(XPathUtil.getRadioLabelXPath("Custom")));
        imageSize_rbtn.click();
        
    }

    @Override
    public void setCustomImageSize(String xPixels, String yPixels) {
        // Neither input is cleared first, so sendKeys appends to any value already there. Calling
        // toString on a String returns the same string, and a null argument throws
        // NullPointerException here.
        PegaWebElement imageDimenstion_width = elmt.findElement(By.xpath("//td[contains(@data-ui-meta,'pyWidth')]//input[contains(@id,'pyWidth')]"));
        imageDimenstion_width.sendKeys(xPixels.toString());
    
        PegaWebElement imageDimenstion_height = elmt.findElement(By.xpath("//td[contains(@data-ui-meta,'pyHeight')]//input[contains(@id,'pyHeight')]"));
        imageDimenstion_height.sendKeys(yPixels.toString());
        
    }

    @Override
    public void setPropertyIcon(String property) {
        
        PegaWebElement propIconText = elmt.findElement(By.id(PROPERTY_TXTBOX_ID));
        // The property name goes in through the script executor rather than as keystrokes on the
        // element.
        testEnv.getScriptExecutor().sendKeys(propIconText, property);
        
    }

    @Override
    public void setStandardIcon(StandardIcon icon) {
        
        DropDown standardIconDropdown = elmt.findSelectBox(By.id(STANDORD_ICON_DROPDOWN_ID));
        standardIconDropdown.selectByVisibleText(icon.getName());
        
    }

    @Override
    public void setImage(String imageValue) {
        
       PegaWebElement imageText = elmt.findElement(By.id(IMAGE_TEXT_ID));
       imageText.clear();
       // Appending TAB moves focus out of the field so the browser fires its change handling.
       // waitForDocStateReady then blocks until the page reports that it is ready.
       imageText.sendKeys(imageValue + Keys.TAB);
       pegaDriver.waitForDocStateReady();
        
    }

    @Override
    public void setExternalUrl(String url) {
        PegaWebElement urlElmt = elmt.findElement(By.id(EXTERNAL_URL_ID));
        testEnv.getScriptExecutor().sendKeys(urlElmt, url);
    }
}
