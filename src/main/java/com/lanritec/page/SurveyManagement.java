/*
 * Declares the survey management wizard and its modal dialog: createSurvey opens the dialog,
 * setName fills it, and save returns the survey editor.
 */
package com.lanritec.page;

import com.lanritec.framework.ModalDialog;
import com.lanritec.ri.Wizard;

import org.openqa.selenium.By;

public interface SurveyManagement extends Wizard {
	By CREATE_SURVEY = By.xpath("//button[text()='Create survey']");

	SurveyDialog createSurvey();

	public interface SurveyDialog extends ModalDialog {
		By NAME = By.id("pyLabel");
		By SAVE = By.xpath("//button[@title='Save']");

		void setName(String name);

		EditSurvey save();
	}

}
