/*
 * Opens a translation wizard whose row shows the status Open and hands control to a
 * localizing-application page object. It clicks the first cell matched in such a row, waits for
 * the document, reads the active frame id, and builds the page object for that frame.
 */
package com.lanritec.page;

import com.lanritec.ri.WizardImpl;
import com.lanritec.wizard.LocalizingApplication;
import com.lanritec.wizard.LocalizingApplicationImpl;

import org.openqa.selenium.By;
import org.openqa.selenium.WebElement;

public class TranslationWizardInProgressImpl extends WizardImpl implements
		TranslationWizardInProgress {
	public static final String VERSION = "$Id: TranslationWizardInProgressImpl.java 198674 2016-06-17 12:51:56Z JaneRoe $";

	public TranslationWizardInProgressImpl(WebElement elmt) {
		super(elmt);
	}

	public TranslationWizardInProgressImpl(WebElement elmt, String elmtId) {
		super(elmt,elmtId);
	}
	@Override
	public LocalizingApplication openWizardInOpenState() {
		findElement(By.xpath(WIZARD_ID_IN_PROGRESS_WITH_OPEN_STATUS_XPATH)).click();
		pegaDriver.waitForDocStateReady(5);
		String frameId = pegaDriver.getActiveFrameId(true);
		// Created with a null element and the frame id; _setEnvironment then gives it the test
		// environment and frame before it is returned.
		LocalizingApplication localizingApplication = new LocalizingApplicationImpl(null,frameId);
		localizingApplication._setEnvironment(testEnv,frameId);
		return localizingApplication;
	}

}
