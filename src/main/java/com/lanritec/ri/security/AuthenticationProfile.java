/*
 * Declares the setters for an authentication profile rule: user name and password, preemptive
 * authentication, and the OAuth 2 provider, grant type, client id, secret and authorization code
 * parameters. The constants are the element ids and XPath locators the implementation uses. The
 * password ones cover the Set password button, the password field and its Submit button.
 */
package com.lanritec.ri.security;

import com.lanritec.ri.RuleInstance;
import com.lanritec.util.XPathUtil;

public interface AuthenticationProfile extends RuleInstance {
	
	static final String COPYRIGHT = "Copyright (c) 2014  Pegasystems Inc.";

	public static final String VERSION = "$Id: AuthenticationProfile.java 208808 2016-09-14 13:53:55Z JohnRoe $";
	
	public static final String USER_NAME_LABEL_XPATH = "//label[@for='pyUserName']";
	
	public static final String USER_NAME_ID = "pyUserName";
	
	/**
	 * Built by XPathUtil from the button label instead of being written out.
	 */
	public static final String SET_PASSWORD_BTN_XPATH = XPathUtil.getButtonPzBtnMidXPath("Set password");
	
	public static final String PASSWORD_ID = "pyPassword";
	
	public static final String SUBMIT_BUTTON_XPATH = "//button[@type='button' and contains(text(),'Submit')]";

	public static final String SUBMIT_XPATH = "//button[contains(text(),'Submit')]";
	
	public static final String PREEMPTIVE_AUTHENTICATION_ID = "pyPreemptiveAuth";
	
	public static final String OAUTH_PROVIDER_ID = "pyOAuth2Provider";
	
	public static final String GRANT_TYPE_ID = "pyGrantType";
	
	public static final String IDENTIFIER_ID = "pyClientID";

	public static final String SECRET_ID = "pyClientSecret";
	
	/**
	 * Targets the icon inside the disclosure header that expands the additional endpoint
	 * parameters section.
	 */
	public static final String EXPAND_ADDITIONAL_ENDPOINT_PARAMETERS_XPATH = "//div[@title='Disclose Additional endpoint parameters']/i";
	
	public static final String ADD_AUTHORIZATION_CODE_PARAMETERS =  "//div[contains(@datasource,'pzAuthorizationCodeParameters')]//a[text()='Add parameter']";
	
	/**
	 * [last()] picks the final matching name input, which is the parameter row added most
	 * recently. The value locator below does the same, so a name and its value land in the same
	 * new row.
	 */
	public static final String AUTHORIZATION_CODE_PARAMETER_NAME_XPATH = "(//input[contains(@name,'$ppzAuthenticationContext$ppyAuthorizationCodeParameters') and @id='pyParameterName'])[last()]";
	
	public static final String AUTHORIZATION_CODE_PARAMETER_VALUE_XPATH = "(//input[contains(@name,'$ppzAuthenticationContext$ppyAuthorizationCodeParameters') and @id='pyValue'])[last()]";
	
	public void setUserName(String userName);
	
	public void setPassword(String password);
	
	public void setPreEmptiveAuth(boolean check);
	
	public void setOAuthProvider(String oAuthProvider);
	
	public void setGrantType(String grantType);
	
	public void setIdentifier(String clientId);
	
	public void setSecret(String secret);
	
	public void expandAdditionalEndPointParameters();
	
	public void setAuthorizationCodeParameters(String name, String value);
}
