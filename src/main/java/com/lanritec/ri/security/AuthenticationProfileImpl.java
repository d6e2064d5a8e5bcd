/*
 * Fills an authentication profile rule form by locating each field by id or XPath relative to this
 * rule and typing, clicking or selecting. Most text setters append TAB to move focus off the
 * field. setPassword goes through a Set password step, and setAuthorizationCodeParameters adds a
 * row before filling it.
 */
package com.lanritec.ri.security;

import com.lanritec.framework.PegaWebElement;
import com.lanritec.ri.RuleInstanceImpl;

import org.openqa.selenium.By;
import org.openqa.selenium.Keys;
import org.openqa.selenium.WebElement;

public class AuthenticationProfileImpl extends RuleInstanceImpl implements
		AuthenticationProfile {

	String COPYRIGHT = "Copyright (c) 2014  Pegasystems Inc.";

	String VERSION = "$Id: AuthenticationProfileImpl.java 209101 2016-09-23 13:13:05Z JohnRoe $";

	public AuthenticationProfileImpl(WebElement elmt, String elmtId) {
		super(elmt, elmtId);
	}

	public AuthenticationProfileImpl(WebElement elmt) {
		super(elmt);
	}
	
	public void setUserName(String userName){
		
		pegaDriver.handleWaits().waitForElementPresence(By.id(USER_NAME_ID));
		findElement(By.id(USER_NAME_ID)).clear();
		findElement(By.id(USER_NAME_ID)).sendKeys(userName + Keys.TAB);
		
	}

	/**
	 * Opens password entry through Set password, clears the field and types the password, then
	 * waits for Submit to be present before clicking it.
	 */
	public void setPassword(String password) {
		
		findElement(By.xpath(SET_PASSWORD_BTN_XPATH)).click();
		findElement(By.id(PASSWORD_ID)).clear();
		findElement(By.id(PASSWORD_ID)).sendKeys(password);
		pegaDriver.handleWaits().waitForElementPresence(By.xpath(SUBMIT_XPATH));
		findElement(By.xpath(SUBMIT_XPATH)).click();
		
	}

	/**
	 * Clicks only when the checkbox state differs from check. With check=true, an unchecked box
	 * gets one click and a checked box gets none.
	 */
	public void setPreEmptiveAuth(boolean check) {
		boolean isChecked = findElement(By.id(PREEMPTIVE_AUTHENTICATION_ID)).isSelected();
		if (check != isChecked) {
			findElement(By.id(PREEMPTIVE_AUTHENTICATION_ID)).click();
		}
	}

	@Override
	public void setOAuthProvider(String oAuthProvider) {
		findElement(By.id(OAUTH_PROVIDER_ID)).sendKeys(oAuthProvider +Keys.TAB);
		pegaDriver.waitForDocStateReady();
	}

	@Override
	public void setGrantType(String grantType) {
		// grantType must match an option's visible text exactly.
		findSelectBox(By.id(GRANT_TYPE_ID)).selectByVisibleText(grantType);
	}

	@Override
	public void setIdentifier(String clientId) {

		findElement(By.id(IDENTIFIER_ID)).sendKeys(clientId + Keys.TAB);
	}

	@Override
	public void setSecret(String secret) {

		findElement(By.id(SECRET_ID)).sendKeys(secret + Keys.TAB);
	}
	
	@Override
	public void expandAdditionalEndPointParameters() {
		findElement(By.xpath(EXPAND_ADDITIONAL_ENDPOINT_PARAMETERS_XPATH)).click();
	}

	/**
	 * Waits, clicks Add parameter through the script executor, and waits again. It then fills the
	 * last-row name and value inputs, so each call adds one new parameter row.
	 */
	@Override
	public void setAuthorizationCodeParameters(String name, String value) {
		pegaDriver.waitForDocStateReady(4);
		PegaWebElement addElement = findElement(By.xpath(ADD_AUTHORIZATION_CODE_PARAMETERS));
		testEnv.getScriptExecutor().click(addElement);
		pegaDriver.waitForDocStateReady(4);
		findElement(By.xpath(AUTHORIZATION_CODE_PARAMETER_NAME_XPATH)).sendKeys(name);
		findElement(By.xpath(AUTHORIZATION_CODE_PARAMETER_VALUE_XPATH)).sendKeys(value);
	}

}
