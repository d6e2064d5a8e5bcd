/*
 * Wraps the Relevant Records landing page as a wizard page over its frame element, optionally with
 * its id.
 */
package com.lanritec.page;

import com.lanritec.ri.WizardImpl;

import org.openqa.selenium.WebElement;

/**
 * The Relevant Records landing page.
 */
public class RelevantRecordsImpl extends WizardImpl {

	public RelevantRecordsImpl(WebElement elmt) {
		super(elmt);
	}

	public RelevantRecordsImpl(WebElement elmt, String elmtId) {
		super(elmt, elmtId);
	}
}
