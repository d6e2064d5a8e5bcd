package com.lanritec.page;

import com.lanritec.ri.Wizard;
import com.lanritec.util.XPathUtil;

import org.openqa.selenium.By;

/**
 * Interface for the Security Event Configuration Screen in Admin Center
 */
public interface SecurityEventConfiguration extends Wizard {

	public static final String GENERIC_EVENT_ACTION = "//a[contains(@data-click,'eventCateory=<EVENT>') and text()='<ACTION>']";

	/**
	 * The check box of an event, found by its label.
	 */
	public static final String EVENT_CHECKBOX = "//label[text()='<EVENT>']/preceding-sibling::input[@type='checkbox']";
	
	/**
	 * Identifiers for the Select All links for Authentication Events.
	 */
	public static final By AUTHENTICATION_EVENTS_SELECTALL  = By.xpath(GENERIC_EVENT_ACTION.replace("<EVENT>", "Authentication").replace("<ACTION>", "Select All"));
	
	/**
	 * Identifiers for the clear links for Authentication Events.
	 */
	public static final By AUTHENTICATION_EVENTS_CLEAR = By.xpath(GENERIC_EVENT_ACTION.replace("<EVENT>", "Authentication").replace("<ACTION>", "Clear"));
	
	/**
	 * Identifier for the Select All links for Data Access Events.
	 */
	public static final By DATA_ACCESS_EVENTS_SELECTALL = By.xpath(GENERIC_EVENT_ACTION.replace("<EVENT>", "DataAccess").replace("<ACTION>", "Select All"));
	
	/**
	 * Identifiers for the clear links for Data Access Events.
	 */
	public static final By DATA_ACCESS_EVENTS_CLEAR = By.xpath(GENERIC_EVENT_ACTION.replace("<EVENT>", "DataAccess").replace("<ACTION>", "Clear"));
	
	/**
	 * Identifiers for the Select All links for Security Administration Events
	 */
	public static final By SECURITY_ADMINISTRATION_EVENTS_SELECTALL = By.xpath(GENERIC_EVENT_ACTION.replace("<EVENT>", "SecAdmin").replace("<ACTION>", "Select All"));
	
	/**
	 * Identifiers for the clear links for Security Administration Events
	 */
	public static final By SECURITY_ADMINISTRATION_EVENTS_CLEAR = By.xpath(GENERIC_EVENT_ACTION.replace("<EVENT>", "SecAdmin").replace("<ACTION>", "Clear"));
		
	/**
	 * Identifier for the Submit Button
	 */
	public static final By SUBMIT_BUTTON = By.xpath(XPathUtil.getButtonPzBtnMidXPath("Submit"));
	
	/**
	 * This method performs the Select All link action for all the authentication events
	 */
	public void selectAllAuthenticationEvents();
	
	/**
	 * This method performs the Select All link action for all the Data Access events
	 */
	public void selectAllDataAccessEvents();
	
	/**
	 * This method performs the Select All link action for all the Security Administration events
	 */
	public void selectAllSecurityAdministrationEvents();
	
	/**
	 * This method performs the Clear link action for all the authentication events
	 */
	public void clearAuthenticationEvents();
	
	/**
	 * This method performs the Clear link action for all the Data Access events
	 */
	public void clearDataAccessEvents();
	
	/**
	 * This method performs the Clear link action for all the Security Administration events
	 */
	public void clearSecurityAdministrationEvents();
	
	/**
	 * This method clears all the events
	 */
	public void clearAllEvents();
	
	/**
	 * This method Selects a CheckBox. 
	 * @param eventName The Name of the Event. This value should be matching with the Label.
	 */
	public void checkEvent(String eventName);
	
	/**
	 * This method UnSelects a CheckBox. 
	 * @param eventName The Name of the Event. This value should be matching with the Label.
	 */
	public void unCheckEvent(String eventName);
	
	/**
	 * This method submit the Page
	 */
	public void submit();
}
