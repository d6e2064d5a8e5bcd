package com.lanritec.page;

import com.lanritec.ri.Wizard;
import com.lanritec.wizard.LocalizingApplication;

public interface TranslationWizardInProgress extends Wizard {
	/**
	 * Version string of the Framework.
	 */
	static final String VERSION = "$Id: TranslationWizardInProgress.java 198674 2016-06-17 12:51:56Z JaneRoe $";
	/**
	 * Stores the xpath of the Translation wizard id with status OPEN
	 */
	static final String WIZARD_ID_IN_PROGRESS_WITH_OPEN_STATUS_XPATH="//tr[@title='click for a detailed view'][td[span[contains(text(),'Open')]]]/td";
	/**
	 * Opens the first Open wizard and returns its page object.
	 */
	LocalizingApplication openWizardInOpenState();
}
