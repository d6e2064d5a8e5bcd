/*
 * Drives the report editor inside the wizard frame. It renames the report, opens the chart and
 * save dialogs, and returns inner dialog objects for them. The inner classes call the outer
 * wizard's findElement and findSelectBox through ReportDefinitionImpl.this. Each dialog object is
 * built right after the click that opens it, and the chart dialog's constructor switches into
 * DEFAULT_FRAME_ID at once, so the click must come first.
 */
package com.lanritec.express.explorer;

import com.lanritec.TestEnvironment;
import com.lanritec.express.dialog.ModalDialogImpl;
import com.lanritec.framework.PegaWebElement;
import com.lanritec.ri.WizardImpl;

import org.openqa.selenium.By;
import org.openqa.selenium.WebElement;

public class ReportDefinitionImpl extends WizardImpl implements
		ReportDefinition {

	String COPYRIGHT = "Copyright (c) 2014  Acme Software Ltd.";

	String VERSION = "$Id: DataImpl.java 167345 2015-12-11 12:27:57Z AlexSmith $";

	public ReportDefinitionImpl(WebElement elmt) {
		super(elmt);
	}

	public ReportDefinitionImpl(WebElement elmt, String elmtId) {
		super(elmt, elmtId);
	}

	@Override
	public void setReportName(String reportName) {

		PegaWebElement reportNamElmt = findElement(By.id(REPORT_NAME_INPUT_ID));
		// Clears the input through the environment's script executor, then finds the input again
		// before typing instead of reusing the earlier reference.
		testEnv.getScriptExecutor().clear(reportNamElmt);
		reportNamElmt = findElement(By.id(REPORT_NAME_INPUT_ID));
		reportNamElmt.sendKeys(reportName);
	}

	@Override
	public EditChart addChart() {
		findElement(By.xpath(ADD_CHART_BTN_XPATH)).click();
		// Built only after the click, so the frame switch in its constructor happens once the
		// dialog is opening.
		EditChart editChart = new EditChartImpl(testEnv);
		return editChart;
	}

	class EditChartImpl extends ModalDialogImpl implements EditChart {

		public EditChartImpl(TestEnvironment testEnv) {
			super(testEnv);
			// Leaves the driver inside DEFAULT_FRAME_ID, where the chart fields are looked up.
			pegaDriver.switchTo().frame(Pega7Express.DEFAULT_FRAME_ID);
		}

		@Override
		public void setChartTitle(String chartTtile) {
			ReportDefinitionImpl.this.findElement(By.id(CHART_TITLE_ID)).sendKeys(chartTtile);
		}

		@Override
		public void selectGroupBy(String groupBy) {
			ReportDefinitionImpl.this.findSelectBox(By.xpath(GROUPBY_LISTBOX_XPATH)).selectByVisibleText(
					groupBy, false);
		}

		@Override
		public void setDefaultSeries(String series, String showAs) {

			// Before each selection the method waits for readiness and switches again from the top
			// document into the frame, so every lookup starts from a known frame after the page
			// has settled.
			pegaDriver.waitForDocStateReady();
			pegaDriver.switchTo().defaultContent();
			pegaDriver.switchTo().frame(Pega7Express.DEFAULT_FRAME_ID);
			ReportDefinitionImpl.this.findSelectBox(By.xpath(DEFAULT_SERIES_LISTBOX_XPATH))
					.selectByVisibleText(series, false);
			pegaDriver.waitForDocStateReady();
			pegaDriver.switchTo().defaultContent();
			pegaDriver.switchTo().frame(Pega7Express.DEFAULT_FRAME_ID);
			ReportDefinitionImpl.this.findSelectBox(By.xpath(DEFAULT_SHOWAS_LISTBOX_XPATH))
					.selectByVisibleText(showAs, false);
			// Ends inside the frame, so the next call can look up chart fields directly.
			pegaDriver.waitForDocStateReady();
			pegaDriver.switchTo().defaultContent();
			pegaDriver.switchTo().frame(Pega7Express.DEFAULT_FRAME_ID);
		}

		@Override
		public void addAnotherSeries(String series, String showAs) {

			// The new row must exist before the last()-indexed locators below run. Otherwise they
			// would select in the previous row.
			ReportDefinitionImpl.this.findElement(By.xpath(ADD_SERIES_LINK_XPATH)).click();
			pegaDriver.waitForDocStateReady();
			pegaDriver.switchTo().defaultContent();
			pegaDriver.switchTo().frame(Pega7Express.DEFAULT_FRAME_ID);
			ReportDefinitionImpl.this.findSelectBox(By.xpath(SERIES_LISTBOX_XPATH)).selectByVisibleText(
					series, false);
			pegaDriver.waitForDocStateReady();
			pegaDriver.switchTo().defaultContent();
			pegaDriver.switchTo().frame(Pega7Express.DEFAULT_FRAME_ID);
			ReportDefinitionImpl.this.findSelectBox(By.xpath(SHOWAS_LISTBOX_XPATH)).selectByVisibleText(
					showAs, false);
		}

		@Override
		public void submitChart() {
			ReportDefinitionImpl.this.findElement(By.xpath(SUBMIT_CHART_BTN_XPATH)).click();
		}
	}

	@Override
	public SaveReportAs doneEditing() {
		
		this.findElement(By.xpath(DONE_EDITING_BTN_XPATH)).click();
		// Built after the click. This dialog's constructor does not switch frames, so submitReport
		// makes the switch itself.
		SaveReportAs saveReportAs = new SaveReportAsImpl(testEnv);
		return saveReportAs;
	}

	public class SaveReportAsImpl extends ModalDialogImpl implements
			SaveReportAs {

		public SaveReportAsImpl(TestEnvironment testEnv) {
			super(testEnv);
		}

		@Override
		public void submitReport() {

			// Switches into the frame without first returning to the top document, so the driver
			// is expected to be at top level when this is called.
			pegaDriver.switchTo().frame(Pega7Express.DEFAULT_FRAME_ID);

			// The category is always set to 'Case Metrics' before the submit click, so the report
			// is saved with that category.
			ReportDefinitionImpl.this.findSelectBox(By.id("pyCategoryDescription")).selectByVisibleText(
					"Case Metrics", false);

			ReportDefinitionImpl.this.findElement(By.id(SUBMIT_REPORT_BTN_ID)).click();
		}
	}

}
