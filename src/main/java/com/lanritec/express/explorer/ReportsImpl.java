/*
 * Opens the new-report dialog from the reports wizard and hands off to the report editor.
 * newReport clicks the button and then builds NewReportImpl, whose constructor moves the driver
 * into DEFAULT_FRAME_ID. submitNewReport clicks Submit and returns a ReportDefinitionImpl tied to
 * that same frame id.
 */
package com.lanritec.express.explorer;

import com.lanritec.TestEnvironment;
import com.lanritec.express.dialog.ModalDialogImpl;
import com.lanritec.ri.WizardImpl;

import org.openqa.selenium.By;
import org.openqa.selenium.WebElement;

public class ReportsImpl extends WizardImpl implements Reports {

	String COPYRIGHT = "Copyright (c) 2014  Acme Software Ltd.";

	String VERSION = "$Id: DashboardImpl.java 176375 2016-02-16 13:39:38Z SamTaylor $";

	public ReportsImpl(WebElement elmt) {
		super(elmt);
	}

	public ReportsImpl(WebElement elmt, String elmtId) {
		super(elmt, elmtId);
	}

	public class NewReportImpl extends ModalDialogImpl implements NewReport {

		public NewReportImpl(TestEnvironment testEnv) {
			super(testEnv);
			pegaDriver.switchTo().frame(Pega7Express.DEFAULT_FRAME_ID);
		}

		@Override
		public void selectReportOn(String reportOn) {
			ReportsImpl.this.findSelectBox(By.id(REPORTS_ON_LISTBOX_ID))
					.selectByVisibleText(reportOn, false);
		}

		@Override
		public ReportDefinition submitNewReport() {

			ReportsImpl.this.findElement(By.xpath(SUBMIT_BTN_XPATH)).click();
			// The editor gets no element here. The _setEnvironment call that follows supplies the
			// test environment and the frame id the editor works in.
			ReportDefinition reportDefinition = new ReportDefinitionImpl(null,
					Pega7Express.DEFAULT_FRAME_ID);
			reportDefinition._setEnvironment(testEnv,
					Pega7Express.DEFAULT_FRAME_ID);
			return reportDefinition;
		}
	}

	@Override
	public NewReport newReport() {

		findElement(By.xpath(NEW_REPORT_BTN_XPATH)).click();
		NewReport newReport = new NewReportImpl(testEnv);
		return newReport;
	}

}
