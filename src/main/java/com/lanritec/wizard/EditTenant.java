package com.lanritec.wizard;

import com.lanritec.ri.Wizard;

/**
 * Setters replace the field contents. save clicks the form's Save button and waits.
 */
public interface EditTenant extends Wizard {
	public static final String VERSION = "$Id: EditTenant.java 209044 2016-09-22 12:02:45Z DevUserD $";
	String INPUT_EMAIL_ADDRESS_ID ="pyContactEmail";
	String INPUT_FULL_NAME_ID ="pyContactFullName";
	String ENABLED_CHECKBOX_ID ="pyEnabled";
	/**
	 * The URL is read from the span text in the login URL cell.
	 */
	String SYSTEM_URL_XPATH ="//td[contains(@data-ui-meta,'pxLoginURL')]//span";




	/**
	 * Returns System URL
	 *
	 */
	public String getTenantURL();

	/**
	 * Check enable tenant checkbox
	 * @param	isEnable
	 * 			true to enable and false to disable
	 */
	public void enableTenant(boolean isEnable);

	/**
	 * set the email address of the user
	 * @param	emailAddress
	 * 			email address
	 */
	public void setEmailAddress(String emailAddress);

	/**
	 * set the fullname of user
	 * @param	fullName
	 * 			fullname of the user
	 */
	public void setFullName(String fullName);

	/**
	 * save the tenant
	 */
	public void save();
}
