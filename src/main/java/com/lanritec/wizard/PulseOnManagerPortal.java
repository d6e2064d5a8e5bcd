package com.lanritec.wizard;

import com.lanritec.ri.Wizard;
import com.lanritec.util.LocalizationUtil;
import com.lanritec.util.XPathUtil;

/**
 * Interface for Pulse on Manager Portal.
 *
 */
public interface PulseOnManagerPortal extends Wizard
{	
	
	//Xpaths
	public static final String FILTER_BUTTON_XPATH = "//*[@title='" + LocalizationUtil.getLocalizedWord("Filter") + "']";
	/**
	 * These locators embed words from LocalizationUtil, resolved once when the interface is
	 * initialized. A later locale change does not alter them.
	 */
	public static final String APPLY_BTN_XPATH = "//*[contains(text(),'" + LocalizationUtil.getLocalizedWord("Apply") + "')]";
	public static final String START_CONVERSION_TEXT_ID = "pyMessage";
	public static final String POST_PULSE_BUTTON_XPATH = "//*[contains(text(),'" + LocalizationUtil.getLocalizedWord("Post") + "')]";
	
	/**
	 * %s is the XPath position among all "Show more" icons on the page, counted from 1. For
	 * example, "2" selects the second icon.
	 */
	public static final String SHOW_MORE_FOR_PULSE_ICON = "(//*[contains(@title,'" + LocalizationUtil.getLocalizedWord("Show more") + "')])[%s]";
	
	public static final String ADD_TAG_MENU_ITEM_XPATH = XPathUtil.getMenuItemXPath(LocalizationUtil.getLocalizedWord("Add tag"));
	public static final String ENTER_TAG_INPUT_ID = "pyDescription";
	public static final String ADD_TAG_BUTTON_XPATH = XPathUtil.getButtonPzhcBtnXPath(LocalizationUtil.getLocalizedWord("Add"));
	/**
	 * The button must also have a name containing pyAssociatedPulseTags, which keeps it apart from
	 * other OK buttons.
	 */
	public static final String OK_BUTTON_FOR_ADDING_TAG = "//button[@class='Strong pzhc pzbutton' and contains(text(),'" + LocalizationUtil.getLocalizedWord("OK") + "') and contains(@name,'pyAssociatedPulseTags')]";
		
	/**
	 * COPYRIGHT variable for PulseOnManagerPortal.
	 */
	public static final String COPYRIGHT = "Copyright (c) 2018  Example Corp.";

	/**
	 * VERSION variable for PulseOnManagerPortal.
	 */
	public static final String VERSION = "$Id:$";
		
	//Methods
	
	/**
	 * Opens the filter
	 */
	public abstract void openFilter();
	
	/**
	 * Adds new pulse
	 * @param aComment - new pulse text
	 */
	public abstract void addPulse(String aComment);
	
	/**
	 * Adds new tag to the n-th pulse
	 * @param aTagName - new tag name
	 * @param aPulsePosition - position of the pulse 
	 */
	public abstract void addTagToNthPulse(String aTagName, String aPulsePosition);
			
}
