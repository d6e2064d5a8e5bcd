package com.lanritec.wizard;

import com.lanritec.ri.Wizard;
import com.lanritec.util.XPathUtil;

/**
 * This interface defines all the methods to interact with App Overlay wizard
 * 
 */
public interface AppOverlay extends Wizard {
	/**
	 * The Create button locator is used twice. createOverlay clicks it to open the form, and
	 * create clicks it to finish. Changing it affects both steps.
	 */
	public static final String CREATE_OVERLAY_BTN_XPATH = XPathUtil
			.getButtonPzBtnMidXPath("Create");
	public static final String OVERLAY_NAME_INPUT_XPATH = XPathUtil
			.getDataTestIDXpath("20141005114127024415460");
	/**
	 * createOverlay clicks this button twice in a row, once for each step it advances.
	 */
	public static final String NEXT_OVERLAY_BTN_XPATH = XPathUtil
			.getButtonPzBtnMidXPath("Next >>");
	public static final String INCLUDE_FOR_RM_BTN_XPATH = XPathUtil
			.getButtonPzBtnMidXPath("Include for revision management");
	public static final String SAVE_BTN_XPATH = XPathUtil
			.getButtonPzBtnMidXPath("Save");

	/**
	 * Create new overlay with name provided
	 * @param overlayName	Name for the newly created overlay
	 */
	public void createOverlay(String overlayName);
	
	/**
	 * Select any rule which needs to be included for Revision Management
	 * @param ruleName Name of the rule
	 */
	public void selectRuleforRM(String ruleName);
	
	/**
	 * Include Rule(s) selected for Revision Management
	 */
	public void includeForRM();
	
	/**
	 * Create the overlay with rules selected for Revision Mgmt
	 */
	public void create();
	
	/**
	 * Save the Overlay and close the wizard
	 */
	public void save();

}
