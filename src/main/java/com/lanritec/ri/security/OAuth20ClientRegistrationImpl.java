/*
 * Automates an OAuth 2.0 client registration form and calls the platform's OAuth REST service with
 * the credentials the form shows. The form methods read the client ID and secret, set the
 * operator, download credentials and save. The REST methods derive the service base from the
 * configured servlet URL, post form parameters through HTTPUtil, and return either the parsed
 * token or the raw response. The ID and secret read from the form feed requestAccessTokenAPI, and
 * its token feeds invokeProtectedResource and requestRevokeAPI. The most recent secret, ID, URL
 * and token are kept in fields, and each call overwrites them.
 */
package com.lanritec.ri.security;

import com.lanritec.Browser;
import com.lanritec.framework.PegaWebElement;
import com.lanritec.ri.RuleInstanceImpl;
import com.lanritec.util.HTTPUtil;

import java.io.IOException;
import java.net.MalformedURLException;

import org.openqa.selenium.By;
import org.openqa.selenium.Keys;
import org.openqa.selenium.WebElement;
import org.testng.Reporter;

public class OAuth20ClientRegistrationImpl extends RuleInstanceImpl implements OAuth20ClientRegistration {
	
	
	String COPYRIGHT = "Copyright (c) 2014  Example Vendor";

	String VERSION = "$Id: OAuth20ClientRegistrationImpl.java 190274 2016-05-02 08:22:50Z DevUserOne $";
	private PegaWebElement operatorElmt;
	private Browser browser;
	private String clientSecret;
	private String client_id;
	private String url;
	private HTTPUtil httpUtill;
	private String params;
	private String contentType;
	private String tokenID;

	public OAuth20ClientRegistrationImpl(WebElement element, String frameID) {
		super(element, frameID);
	}

	public OAuth20ClientRegistrationImpl(WebElement element) {
		super(element);
	}

	@Override
	public String getClientSecret() {
		// Opens the dialog that holds the secret, reads the secret, then closes the dialog again,
		// leaving the form as it was before the call.
		findElement(By.xpath(BTN_VIEW_DOWNLOAD_XPATH)).click();
		clientSecret = findElement(By.xpath(SPAN_CLIENT_SECRET_XPATH)).getText();
		findElement(By.id(BTN_CLOSE_ID)).click();
		return clientSecret;
	}
	
	@Override
	public String getClientID() {
		client_id = findElement(By.xpath(SPAN_CLIENT_ID_XPATH)).getText();
		return client_id;
	}

	@Override
	public void setOperator(String operator) {
		operatorElmt = findElement(By.id(INPUT_OPERATOR_ID));
		operatorElmt.click(false);
		// The appended Tab moves focus out of the field after the operator is typed.
		operatorElmt.sendKeys(operator + Keys.TAB);
	}

	@Override
	public void viewAndDownload(String fileName) {
		findElement(By.xpath(BTN_VIEW_DOWNLOAD_XPATH)).click();
		findElement(By.xpath(BTN_DOWNLOAD_CREDENTIALS_XPATH)).click();
		
		browser = testEnv.getBrowser();
		
		/*Switch to the popup window, close it and return to the default window*/
		browser.switchToWindow(2);
		browser.closeCurrentPopUpAndGoBackToDefaultWindow();
		pegaDriver.switchToActiveFrame();
	}
	
	@Override
	public void save(){
		findElement(By.xpath("//button[contains(@data-click,'Save') and @accesskey='S'][not(.//ancestor::div[contains(@style,'none')])]|//button[text()='Save']|//div[text()='Save']")).click(false);
		// Saving raises a browser alert. The wait comes first so that dismiss has an alert to act
		// on; Selenium's switchTo().alert() throws NoAlertPresentException when no alert is
		// present.
		pegaDriver.handleWaits().waitForAlert();
		pegaDriver.switchTo().alert().dismiss();
	}
    
	/*Method for invoking request token API*/
	@Override
	public String requestAccessTokenAPI(String clientID, String clientSecret) throws MalformedURLException, IOException
	{
		String grantType = "client_credentials";
		url = testEnv.getConfiguration().getURL();
		// Keeps everything before PRServlet and appends the token path. For example, a configured
		// URL ending in prweb/PRServlet becomes prweb/PRRestService/oauth2/v1/token. A URL without
		// PRServlet makes substring(0, -1) throw.
		url = url.substring(0, url.indexOf("PRServlet"));
		url = url + "PRRestService/oauth2/v1/token";
		
		httpUtill = new HTTPUtil(testEnv.getConfiguration().getURL());

		// Client credentials grant: the ID, the secret and grant_type are posted as form fields,
		// with one name/value pair per row.
		String[][] params = new String[3][2];
		params[0][0] = "client_id";
		params[0][1] = clientID;
		params[1][0] = "client_secret";
		params[1][1] = clientSecret;
		params[2][0] = "grant_type";
		params[2][1] = grantType;
		contentType = "application/x-www-form-urlencoded";
		Reporter.log("URL" + url, true);

		Reporter.log("client_id" + clientID, true);
		String response = httpUtill.getPostRequestResponse(url, params);
		Reporter.log("Response" + response, true);
		// This takes the quoted value of the "access_token" field, wherever it appears in the JSON.
		// For example, {"access_token":"abc","expires_in":3600} gives "abc".
		int tokenStart = response.indexOf('"', response.indexOf(':', response.indexOf("\"access_token\"")) + 1) + 1;
		tokenID= response.substring(tokenStart, response.indexOf('"', tokenStart));
		return tokenID;
	}
	
	
    /*Method for invoking revoke API*/
	@Override
	public String requestRevokeAPI(String tokenID,String clientID, String clientSecret) throws MalformedURLException, IOException
	{	
		url = testEnv.getConfiguration().getURL();
		// Uses the same base derivation as the token request but ends in oauth2/v1/revoke, and the
		// raw response body is returned without parsing.
		url = url.substring(0, url.indexOf("PRServlet"));
		url = url + "PRRestService/oauth2/v1/revoke";
		System.out.println("URL:"+url);
		HTTPUtil httpUtill = new HTTPUtil(url);
		
		params = "token=" + tokenID + "&client_id=" + clientID + "&client_secret=" + clientSecret;

		contentType = "application/x-www-form-urlencoded";

		String[][] params = new String[3][2];
		params[0][0] = "token";
		params[0][1] = tokenID;
		params[1][0] = "client_id";
		params[1][1] = clientID;
		params[2][0] = "client_secret";
		params[2][1] = clientSecret;

		String response = httpUtill.getPostRequestResponse(url, params);
		System.out.println("Response" + response);
		return response;
	}
	
/*Method to invoke clone operator request for invoking protected resources*/
	@Override
	public void invokeProtectedResource(String sourceOperator,String targetOperator, String tokenID)
	{
	
		// Delegates to a static HTTPUtil helper, passing the test environment, both operator names
		// and the access token.
		HTTPUtil.oatuhCloneOperator(testEnv,sourceOperator,targetOperator,false,tokenID);
	}
}
