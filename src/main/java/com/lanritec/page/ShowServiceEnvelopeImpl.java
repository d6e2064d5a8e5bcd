/*
 * Reads and writes the SOAP request and response envelope text boxes of a service window, found by
 * fixed element ids, and runs the service through the Execute button.
 */
package com.lanritec.page;

import com.lanritec.TestEnvironment;
import com.lanritec.framework.WindowImpl;

import org.openqa.selenium.By;

public class ShowServiceEnvelopeImpl extends WindowImpl implements ShowServiceEnvelope {
	/** COPYRIGHT statement. */
	public static final String  COPYRIGHT 		= "Copyright (c) 2015  Example Software Ltd.";
	/** VERSION statement. */
	public static final String  VERSION 		= "$Id: ShowServiceEnvelopeImpl.java 167732 2015-12-15 13:30:00Z DeveloperC $";
	/**
	 * Constructor for ShowServiceEnvelopeImpl.
	 */
	public ShowServiceEnvelopeImpl(TestEnvironment testEnv) {
		super(testEnv);
	}

	@Override
	public String getSOAPRequest() {
		return findElement(By.id(ShowServiceEnvelope.SOAP_REQUEST_TEXTBOX_ID)).getText();
	}

	@Override
	public void putSOAPRequest(String request) {
		// Clearing first makes the new request replace the current envelope instead of being
		// appended to it.
		findElement(By.id(ShowServiceEnvelope.SOAP_REQUEST_TEXTBOX_ID)).clear();
		findElement(By.id(ShowServiceEnvelope.SOAP_REQUEST_TEXTBOX_ID)).sendKeys(request);
	}

	@Override
	public String getSOAPResponse() {
		return findElement(By.id(ShowServiceEnvelope.SOAP_RESPONSE_TEXTBOX_ID)).getText();
	}

	@Override
	public void execute() {
		this.findElement(By.xpath(EXECUTE_BUTTON_XPATH)).click(false);
		// Waiting for the page load before returning lets a following getSOAPResponse read the
		// outcome of this execution.
		handleWaits().waitForPageLoaded();
	}
}
