/*
 * Runs a SOAP connector wizard from start to finish: picks the metadata type, enters the document
 * URL, steps through each page with Next while accepting the defaults each page offers, then
 * clicks Finish. The previous-runs review, service and port selection, and rule duplicates pages
 * are checked for with verifyElement and handled only when present. The result wraps whichever
 * frame is active afterwards.
 */
package com.lanritec.ri.integration;

import com.lanritec.framework.PegaWebElement;
import com.lanritec.framework.elmt.DropDown;
import com.lanritec.ri.WizardImpl;

import org.openqa.selenium.By;
import org.openqa.selenium.WebElement;

/**
 * Implementation class for SOAP Connector.
 * 
 */
public class SoapConnectorImpl extends WizardImpl implements SoapConnector {

	private static final String COPYRIGHT = "Copyright (c) 2014  Example Corp.";
	public static final String VERSION = "$Id: SoapConnectorImpl.java 191540 2016-05-08 05:29:16Z bob $";

	public SoapConnectorImpl(WebElement elmt) {
		super(elmt);
	}

	public SoapConnectorImpl(WebElement elmt, String elmtId) {
		super(elmt, elmtId);
	}

	/**
	 * The type is chosen by the visible text from getValue(), so the dropdown text must match it
	 * exactly.
	 */
	@Override
	public ConnectorandMetadataWizard createSOAPConnector(final MetadataType type, final String urlWSDL) {

		DropDown metaElmt = findSelectBox(By.id(SELECT_METADATA_TYPE_ID));
		metaElmt.selectByVisibleText(type.getValue());

		// Clicking on the Next Button
		findElement(By.xpath(NEXT_BTN_XPATH)).click();

		pegaDriver.handleWaits().waitForNoThrobber();
		pegaDriver.waitForDocStateReady(2);

		// Enter the document url into the field
		PegaWebElement urlElmt = findElement(By.id(DOC_URL_ID));
		pegaDriver.handleWaits().waitForElementVisibility(urlElmt);
		urlElmt.sendKeys(urlWSDL);

		// Clicking on the Next button
		findElement(By.xpath(NEXT_BTN_XPATH)).click();

		pegaDriver.handleWaits().waitForNoThrobber();
		pegaDriver.waitForDocStateReady(5);

		// The previous-runs page appears only in some runs; when present it is passed with one
		// more Next.
		if (verifyElement(By.xpath(REVIEW_RUNS_XPATH))) {
			// Click on Next button
			findElement(By.xpath(NEXT_BTN_XPATH)).click();

			pegaDriver.handleWaits().waitForNoThrobber();
			pegaDriver.waitForDocStateReady(5);

		}

		// Select the service name and port if the service dropdowns exists
		if (verifyElement(By.id(SERVICE_NAME_SELECT_BOX_ID))) {
			// Index 1 is the second option of each select; the port list is awaited until it has a
			// second option before choosing from it.
			findSelectBox(By.id(SERVICE_NAME_SELECT_BOX_ID)).selectByIndex(1);

			pegaDriver.handleWaits().waitForElementPresence(By.xpath("//select[@id='PortName']//option[2]"));
			findSelectBox(By.id(PORT_SELECT_BOX_ID)).selectByIndex(1);

			// Clicking on the Next button
			findElement(By.xpath(NEXT_BTN_XPATH)).click();
		}
		// Select All button
		PegaWebElement selectAllElm = findElement(By.xpath(SELECTALL_BTN_XPATH));
		pegaDriver.handleWaits().waitForElementVisibility(selectAllElm);
		selectAllElm.click();

		// Clicking on Next button
		findElement(By.xpath(NEXT_BTN_XPATH)).click();

		pegaDriver.handleWaits().waitForNoThrobber();
		// Two more Next clicks, each waiting first for the throbber to clear and the button to
		// become clickable.
		pegaDriver.handleWaits().waitForElementClickable(By.xpath(NEXT_BTN_XPATH));
		findElement(By.xpath(NEXT_BTN_XPATH)).click();

		pegaDriver.handleWaits().waitForNoThrobber();
		pegaDriver.handleWaits().waitForElementClickable(By.xpath(NEXT_BTN_XPATH));
		findElement(By.xpath(NEXT_BTN_XPATH)).click();

		pegaDriver.handleWaits().waitForNoThrobber();
		pegaDriver.waitForDocStateReady(5);

		// Clicking on the "Next" button if the review rule duplicates exists
		if (verifyElement(By.xpath(RULE_DUPLICATES_XPATH)))
			findElement(By.xpath(NEXT_BTN_XPATH)).click();

		PegaWebElement finishElmt = findElement(By.xpath(FINISH_BTN_XPATH));
		pegaDriver.handleWaits().waitForElementVisibility(finishElmt);
		finishElmt.click();

		pegaDriver.handleWaits().waitForNoThrobber();
		pegaDriver.waitForDocStateReady(2);

		String frameId = pegaDriver.getActiveFrameId(true);
		// Built with a null element and only the frame id from getActiveFrameId(true), then bound
		// to the test environment and that frame.
		ConnectorandMetadataWizardImpl connObj = new ConnectorandMetadataWizardImpl(null, frameId);
		connObj._setEnvironment(testEnv, frameId);
		return connObj;

	}

}
