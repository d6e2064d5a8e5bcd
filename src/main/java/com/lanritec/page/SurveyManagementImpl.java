/*
 * Implements survey creation: clicking the create button yields a dialog bound to this wizard, and
 * saving it opens an editor in whichever frame is active afterwards.
 */
package com.lanritec.page;

import com.lanritec.TestEnvironment;
import com.lanritec.framework.ModalDialogImpl;
import com.lanritec.framework.PegaWebElement;
import com.lanritec.ri.WizardImpl;

import org.openqa.selenium.By;
import org.openqa.selenium.WebElement;

public class SurveyManagementImpl extends WizardImpl implements
		SurveyManagement {

	public SurveyManagementImpl(String elmtId, TestEnvironment testEnv) {
		super(elmtId, testEnv);
	}

	public SurveyManagementImpl(WebElement elmt) {
		super(elmt);
	}

	public SurveyManagementImpl(WebElement elmt, String elmtId) {
		super(elmt, elmtId);
	}

	class SurveyDialogImpl extends ModalDialogImpl implements SurveyDialog {

		public SurveyDialogImpl(PegaWebElement elmt) {
			super(elmt);
		}

		@Override
		public EditSurvey save() {
			// Submits through the generic modal submit XPath inside the dialog element, then
			// builds the editor on the frame that is active after the click.
			elmt.findElement(By.xpath(ModalDialogImpl.SUBMIT_BTN_XPATH)).click();
			String frameId = pegaDriver.getActiveFrameId(true);
			return new EditSurveyImpl(frameId, testEnv);
		}

		@Override
		public void setName(String name) {
			// Searches for the name field from the enclosing wizard, not from the dialog element.
			SurveyManagementImpl.this.findElement(NAME).sendKeys(name);
		}

	}
	
	@Override
	public SurveyDialog createSurvey() {
		findElement(CREATE_SURVEY).click();
		return new SurveyDialogImpl(this);
	}

}
