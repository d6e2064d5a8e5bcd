/*
 * Automates the Box sign-in and authorization pages in their own window. connect runs authorize,
 * which fills login and password and clicks Authorize, and then grantAccess. signIn handles a
 * login form that shows the password field either at once or only after Next is pressed.
 */
package com.lanritec.page;

import com.lanritec.TestEnvironment;
import com.lanritec.framework.PegaWebDriver;
import com.lanritec.framework.WindowImpl;

import org.openqa.selenium.By;
import org.openqa.selenium.Keys;

public class BoxCustomerLogInImpl extends WindowImpl implements BoxCustomerLogIn {

	/**
	 * COPYRIGHT
	 */
	public static final String COPYRIGHT = "Copyright (c) 2014  Acme Corp.";

	/**
	 * VERSION
	 */
	public static final String VERSION = "$Id: TracerImpl.java 193612 2016-05-19 10:44:47Z AlexBrown $";
	
	/**
	 * To perform operations on page web driver
	 */
	private PegaWebDriver pegaDriver = null;

	/**
	 * Constructor
	 * @param testEnv TestEnvironment
	 */
	public BoxCustomerLogInImpl(TestEnvironment testEnv) {
		super(testEnv);
		pegaDriver = testEnv.getPegaDriver();
	}

	@Override
	public void authorize(String username, String password) {
		// Each value is followed by TAB so that focus leaves the field before the next input is
		// used.
		findElement(By.xpath(INPUT_LOGIN_XPATH)).sendKeys(username + Keys.TAB);
		findElement(By.xpath(INPUT_PASSWORD_XPATH)).sendKeys(password + Keys.TAB);
		pegaDriver.handleWaits().waitForElementPresence(By.xpath(INPUT_AUTHORIZE_XPATH));
		findElement(By.xpath(INPUT_AUTHORIZE_XPATH)).click(false);
	}

	@Override
	public void grantAccess() {
		findElement(By.xpath(BUTTON_GRANT_ACCESS_XPATH)).click(false);
	}

	@Override
	public void signIn(String userName,String password) {
		findElement(By.xpath(INPUT_LOGIN_XPATH)).sendKeys(userName + Keys.TAB);
		// If the password field is already shown it is filled directly; otherwise Next is clicked
		// first to bring it up as a second step.
		if(verifyElement(By.xpath(INPUT_PASSWORD_XPATH))){
			findElement(By.xpath(INPUT_PASSWORD_XPATH)).sendKeys(password + Keys.TAB);
		}else{
			findElement(By.xpath(NEXT_BUTTON_XPATH)).click();
			findElement(By.xpath(INPUT_PASSWORD_XPATH)).sendKeys(password + Keys.TAB);
		}
		findElement(By.xpath(SIGN_IN_BUTTON_XPATH)).click(false);
	}
	
	@Override
	public void connect(String userName, String password) {
		authorize(userName, password);	
		grantAccess();
	}

}
