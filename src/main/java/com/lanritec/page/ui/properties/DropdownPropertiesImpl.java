package com.lanritec.page.ui.properties;

import com.lanritec.framework.PegaWebDriver;
import com.lanritec.framework.PegaWebElement;

import org.openqa.selenium.By;
import org.openqa.selenium.Keys;

/**
 * Implementation of the {@link DropdownProperties}
 * 
 */
public class DropdownPropertiesImpl extends TextInputPropertiesImpl implements DropdownProperties {
	
	/** The VERSION. */
	String VERSION = "$Id: DropdownPropertiesImpl.java 176375 2016-02-16 13:39:38Z FionaGrant $";

	/** The pega driver. */
	private PegaWebDriver pegaDriver;

    /**
     * Instantiates a new dropdown properties impl.
     * 
     * @param elmt the elmt
     */
    public DropdownPropertiesImpl(PegaWebElement elmt) {
        super(elmt);
        pegaDriver = elmt.getTestEnvironment().getPegaDriver();
    }
    
    /**
     * Change control format.
     * 
     * @param format
     *            the format
     */
    public void changeControlFormat(String format) {
        // Clear, then type with Tab to leave the field, then wait for the page.
        elmt.findElement(By.xpath(CONTROL_FORMAT_INPUT_XPATH)).clear();
        elmt.findElement(By.xpath(CONTROL_FORMAT_INPUT_XPATH)).sendKeys(format + Keys.TAB);
        testEnv.getPegaDriver().waitForDocStateReady();
    }
    
    /**
     * Sets the list source type.
     * 
     * @param type the new list source type
     */
    public void setListSourceType(String type) {
        // On browsers other than Firefox the select box is clicked before the option is picked.
        if(!testEnv.getBrowser().isFirefox())
        	elmt.findSelectBox(By.id(LIST_SOURCE_TYPE_ID)).click();
        elmt.findSelectBox(By.id(LIST_SOURCE_TYPE_ID)).selectByVisibleText(type);
    }
    
    /**
     * Sets the data page.
     * 
     * @param page the new data page
     */
    public void setDataPage(String page) {
        // Tab leaves the data page field before the wait.
        elmt.findElement(By.id(DATA_PAGE_ID)).sendKeys(page + Keys.TAB);
        pegaDriver.waitForDocStateReady(2);
    }
    
    /**
     * Sets the property for value.
     * 
     * @param value the new property for value
     */
    public void setPropertyForValue(String value) {
        // No clear is done here or in the two setters below, so text is added to any existing
        // value.
        elmt.findElement(By.xpath(PROPERTY_FOR_VALUE_XPATH)).sendKeys(value);
    }
    
    /**
     * Sets the property for display text.
     * 
     * @param text the new property for display text
     */
    public void setPropertyForDisplayText(String text) {
        elmt.findElement(By.id(PROP_DISPLAY_TEXT_ID)).sendKeys(text);
    }
    
    /**
     * Sets the tool tip.
     * 
     * @param toolTip the new tool tip
     */
    public void setToolTip(String toolTip) {
        elmt.findElement(By.id(TOOPTIP_ID)).sendKeys(toolTip);
    }
    
    /**
     * Sets the include place holder.
     * 
     * @param placeHolder the new include place holder
     */
    public void setIncludePlaceHolder(String placeHolder) {
        // click() toggles the checkbox, so this expects it to start unchecked before the
        // placeholder text is typed.
        elmt.findElement(By.id(INCLUDE_PLACE_HOLDER_CHECKBOX_ID)).click();
        elmt.findElement(By.id(INCLUDE_PLACE_HOLDER_TEXT_INPUT_ID)).sendKeys(placeHolder);
    }
}
