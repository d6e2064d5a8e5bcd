package com.lanritec.page;

import com.lanritec.framework.Window;
import com.lanritec.util.XPathUtil;

public interface ShowServiceEnvelope extends Window {
	/** COPYRIGHT statement. */
	public static final String COPYRIGHT = "Copyright (c) 2015  Example Software Ltd.";

	/** VERSION statement. */
	public static final String VERSION = 					"$Id: ShowServiceEnvelope.java 199907 2016-06-23 08:52:17Z DeveloperB $";

	/**
	 * Each header XPath joins two spellings of the label with a union, so either capitalisation on
	 * the page matches.
	 */
	public static final String SOAP_REQUEST_ENVELOPE_HEADER_XPATH = "//label[text()='SOAP Request Envelope']|//label[text()='SOAP Request envelope']";
	public static final String SOAP_RESPONSE_ENVELOPE_HEADER_XPATH = "//label[text()='SOAP Response Envelope']|//label[text()='SOAP Response envelope']";

	/**
	 * Element ids of the request and response envelope text areas, looked up with By.id.
	 */
	public static final String SOAP_REQUEST_TEXTBOX_ID = "pyRequestSOAPEnvelope";
	public static final String SOAP_RESPONSE_TEXTBOX_ID = "pyResponseSOAPEnvelope";

	
	/**Controls*/
	public static final String  EXECUTE_BUTTON_XPATH = XPathUtil.getButtonTdBtnXpath(" Execute");

	/**
	  * Gets the SOAP Request Envelope
	  *
	  * @return SOAPRequest String
	  */
	String getSOAPRequest();
	/**
	 * Put the specified SOAP Request in the Request Envelope
	 * @param request SOAP Request
	 */
	void putSOAPRequest(String request);
	/**
	  * Gets the SOAP Response Envelope
	  *
	  * @return SOAPResponse String
	  */
	String getSOAPResponse();
	/**
	  * Click on the execute button
	  *
	  */
	void execute();
}
