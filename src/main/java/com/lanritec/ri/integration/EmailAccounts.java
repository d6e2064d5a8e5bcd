package com.lanritec.ri.integration;

import com.lanritec.ri.Wizard;

/**
 * Wizard for email accounts. Both methods return the Edit Email Account form for the named
 * account.
 */
public interface EmailAccounts extends Wizard {
	
	public static final String COPYRIGHT ="Copyright (c) 2014  Example Vendor Inc.";
	public static final String VERSION ="$Id: EmailAccounts.java 195040 2016-05-30 10:28:53Z AuthorFour $";

	/**
	 * Matches any button label containing Create, so the first such button is used.
	 */
	public static final String NEW_BTN_XPATH ="//div[@class='pzbtn-mid' and contains(text(),'Create')]";
	public static final String ACC_NAME_TEXTBOX_ID = "pyAccountName";
	
	/**
	 * This method creates an email account with the given name and returns the Edit Email Account form
	 * @param accName
	 * @return the Edit Email Account form
	 */
	public abstract EditEmailAccount createEmailAccount(String accName);
	
	/**
	 * This method opens the Edit Email Account form
	 * @param accName
	 * @return the Edit Email Account form
	 */
	public abstract  EditEmailAccount openEmailAccount(String accName);

}
