package com.lanritec.page;

import com.lanritec.framework.Window;

/**
 * Login window for authorizing a Box connection. Use authorize plus grantAccess, or connect, for
 * the OAuth prompt, and signIn for the account sign-in form.
 */
public interface BoxCustomerLogIn extends Window {

	/**
	 * COPYRIGHT
	 */
	public static final String COPYRIGHT = "Copyright (c) 2014  Acme Corp.";
	
	/**
	 * VERSION
	 */
	public static final String VERSION = "$Id: Tracer.java 193612 2016-05-19 10:44:47Z AlexBrown $";

	/**
	 * Box user name xpath
	 */
	public static final String INPUT_LOGIN_XPATH = "//input[@name='login']";
	
	/**
	 * Box password xpath
	 */
	public static final String INPUT_PASSWORD_XPATH = "//input[@name='password']";
	
	/**
	 * Authorize button xpath
	 */
	public static final String INPUT_AUTHORIZE_XPATH = "//input[@title='Authorize']";
	
	/**
	 * Grant access button xpath
	 */
	public static final String BUTTON_GRANT_ACCESS_XPATH = "//button[@title='Grant access to Box']";
	
	/**
	 * The leading space is part of the match. contains() finds ' Log In' only where a space comes
	 * before it in the button text.
	 */
	public static final String SIGN_IN_BUTTON_XPATH = "//button[contains(text(),' Log In')]";
	
	/**
	 * Same rule as above: the text must contain ' Next' with its leading space.
	 */
	public static final String NEXT_BUTTON_XPATH = "//button[contains(text(),' Next')]";

	/**
	 * To authorize the box connection with pega.
	 */
	public void authorize(String userName,String password);
	
	/**
	 * To grant access to box.
	 */
	public void grantAccess();

	/**
	 * Connects/authorize with Box by entering userName, password
	 */
	public void connect(String userName, String password);
	
	/**
	 * Sign in to box account to set up authorization.
	 * @param userName
	 * @param password
	 */
	public void signIn(String userName,String password);
	
}
