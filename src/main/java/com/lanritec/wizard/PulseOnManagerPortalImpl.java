/*
 * Drives a pulse panel on a manager portal through the localized XPaths and ids declared in
 * PulseOnManagerPortal. It can open the filter, post a pulse, and add a tag to one pulse chosen by
 * position. Each method is a fixed sequence of clicks and typing on elements found with the
 * inherited findElement.
 */
package com.lanritec.wizard;

import com.lanritec.ri.WizardImpl;

import org.openqa.selenium.By;
import org.openqa.selenium.WebElement;

/**
 * Implementation of Pulse on Manager Portal.
 *
 */
public class PulseOnManagerPortalImpl extends WizardImpl implements PulseOnManagerPortal
{	

	public static final String COPYRIGHT = "Copyright (c) 2018  Example Corp.";

	/**
	 * Constructor
	 * @param aWebElement element
	 */
	public PulseOnManagerPortalImpl(WebElement aWebElement)
	{
		super(aWebElement);
	}
	
	/**
	 * Constructor
	 * @param aWebElement element
	 * @param aId id
	 */
	public PulseOnManagerPortalImpl(WebElement aWebElement, String aId)
	{
		super(aWebElement, aId);
	}


	/**
	 * Empty constructor.
	 */
	public PulseOnManagerPortalImpl()
	{
		super (null); 
	}

	/* (non-Javadoc)
	 * @see com.lanritec.wizard.PulseOnManagerPortal#openFilter()
	 */
	@Override
	public void openFilter() {
		findElement(By.xpath(FILTER_BUTTON_XPATH)).click();
	}
	
	/* (non-Javadoc)
	 * @see com.lanritec.wizard.PulseOnManagerPortal#addPulse()
	 */
	@Override
	public void addPulse(String aComment) {		
		// The message box is clicked before typing, then found again for sendKeys, and the Post
		// button is clicked last.
		findElement(By.id(START_CONVERSION_TEXT_ID)).click();
		findElement(By.id(START_CONVERSION_TEXT_ID)).sendKeys(aComment);		
		findElement(By.xpath(POST_PULSE_BUTTON_XPATH)).click();
	}
	
	/* (non-Javadoc)
	 * @see com.lanritec.wizard.PulseOnManagerPortal#addTagToNthPulse()
	 */
	@Override 
	public void addTagToNthPulse(String aTagName, String aPulsePosition) {
		// aPulsePosition fills the [%s] index of the 'Show more' XPath, which counts from 1, so
		// '1' selects the first icon. The icon is hovered and then located again and clicked.
		// After that the Add tag item, tag input, Add button and OK button are used in that order.
		findElement(By.xpath(String.format(SHOW_MORE_FOR_PULSE_ICON, aPulsePosition))).mouseOver();
		findElement(By.xpath(String.format(SHOW_MORE_FOR_PULSE_ICON, aPulsePosition))).click();
		findElement(By.xpath(ADD_TAG_MENU_ITEM_XPATH)).click();
		findElement(By.id(ENTER_TAG_INPUT_ID)).sendKeys(aTagName);
		findElement(By.xpath(ADD_TAG_BUTTON_XPATH)).click();
		findElement(By.xpath(OK_BUTTON_FOR_ADDING_TAG)).click();
	}
	
	
	
}
