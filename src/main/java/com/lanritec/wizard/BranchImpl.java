/*
 * Adds nothing to WizardImpl; both constructors pass the element, and optional id, upward.
 */
package com.lanritec.wizard;

import com.lanritec.ri.WizardImpl;

import org.openqa.selenium.WebElement;

public class BranchImpl extends WizardImpl implements Branch {

	public BranchImpl(WebElement elmt, String elmtId) {
		super(elmt, elmtId);
	}

	public BranchImpl(WebElement elmt) {
		super(elmt);
	}
}
