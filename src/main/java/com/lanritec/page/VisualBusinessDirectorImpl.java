/*
 * Reads the Actuals record count from a wizard page wrapped around a given element, using the
 * interface's locator.
 */
package com.lanritec.page;

import com.lanritec.ri.WizardImpl;

import org.openqa.selenium.WebElement;

public class VisualBusinessDirectorImpl extends WizardImpl implements
		VisualBusinessDirector {

	public static final String VERSION = "$Id: AgentDetailImpl.java 209066 2016-09-22 18:26:23Z AlexMiller $";

	public VisualBusinessDirectorImpl(WebElement elmt) {
		super(elmt);
	}

	public VisualBusinessDirectorImpl(WebElement elmt, String elmtId) {
		super(elmt, elmtId);
	}

	@Override
	public String getActualRecordsCount() {
		// Returns the cell text as shown, with no trimming and no parsing into a number.
		return findElement(VisualBusinessDirector.RECORDS_FOR_ACTUAL).getText();
	}

}
