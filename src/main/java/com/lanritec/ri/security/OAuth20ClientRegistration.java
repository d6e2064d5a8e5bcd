/*
 * Declares the contract and page locators for an OAuth 2.0 client registration form. It covers
 * reading the generated client ID and secret, choosing an operator and downloading credentials. It
 * also covers calling the token and revoke REST endpoints with those credentials. The implementing
 * class uses these locator constants to find elements inside the form.
 */
package com.lanritec.ri.security;

import com.lanritec.ri.RuleInstance;
import com.lanritec.util.XPathUtil;

import java.io.IOException;
import java.net.MalformedURLException;

public interface OAuth20ClientRegistration extends RuleInstance {
	String COPYRIGHT = "Copyright (c) 2014  Example Vendor";

	String VERSION = "$Id: OAuth20ClientRegistration.java 188996 2016-04-24 14:02:41Z DevUserOne $";
	
	String BTN_VIEW_DOWNLOAD_XPATH = XPathUtil.getButtonPzBtnMidXPath("View & download");
	
	String BTN_DOWNLOAD_CREDENTIALS_XPATH = XPathUtil.getButtonPzBtnMidXPath("Download credentials");

	String INPUT_OPERATOR_ID = "pyUserIdentifier";
	
	/**
	 * The secret sits inside the modal template, so it can be read only while the View & download
	 * dialog is open. The client ID span is on the form itself.
	 */
	String SPAN_CLIENT_SECRET_XPATH = "//div[@node_name='pyModalTemplate']//div[@class='field-item dataValueRead']//span";

	String BTN_CLOSE_ID = "container_close";

	String SPAN_CLIENT_ID_XPATH = "//div[@node_name='pzClientCredentials']//div[@class='field-item dataValueRead']//span";

	void viewAndDownload(String fileName);
	
	String getClientSecret();
	
	String getClientID();
	
	void setOperator(String operator);
	
	/* invoke request token API */
	public String requestAccessTokenAPI(String clientID, String clientSecret) throws MalformedURLException, IOException;

	/**Invoke revoke API
	 */
	public String requestRevokeAPI(String tokenID,String clientID, String clientSecret) throws MalformedURLException, IOException;
	
	/**
	 * to Invoke protected resources
	 */
	public void invokeProtectedResource(String sourceOperator,String targetOperator, String accessToken);
}
