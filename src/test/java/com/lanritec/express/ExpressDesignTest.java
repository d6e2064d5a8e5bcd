/*
 * Builds Express artifacts and checks each one where it is used: a case type run as a case, view
 * field groups on the running case, a data type's records on its Configuration page, and a report
 * on the dashboard. Each test reaches Express through the inherited express(), after the base
 * class has opened the developer portal. Names end in RUN, the clock in milliseconds modulo
 * 100000, so a reading ending in 12345 gives names such as ExpCase12345. Page objects are driven
 * in the order the UI needs: create, configure, save, then run or reopen.
 */
package com.lanritec.express;

import static org.testng.Assert.assertEquals;
import static org.testng.Assert.assertTrue;

import java.util.Arrays;
import java.util.List;

import org.openqa.selenium.By;
import org.testng.annotations.Test;

import com.lanritec.express.dialog.CaseType;
import com.lanritec.express.dialog.ConfigureView;
import com.lanritec.express.dialog.DataType;
import com.lanritec.express.explorer.Dashboard;
import com.lanritec.express.explorer.EditDataType;
import com.lanritec.express.explorer.Pega7Express;
import com.lanritec.express.explorer.ReportDefinition;
import com.lanritec.express.explorer.Reports;
import com.lanritec.express.explorer.WorkObject;

/**
 * Case types, data types, reports and the dashboard built in the Express portal.
 */
public class ExpressDesignTest extends ExpressBase {

	/** A case type designed in Express, its step's view configured, runs as a case. */
	@Test
	public void caseTypeDesignedInExpressRunsWithItsView() {
		// The work object's title is later asserted to equal this same name, so the case type's
		// name becomes the case's title.
		String name = "ExpCase" + RUN;
		CaseType caseType = express().getLeftNav().getCase().createNewCaseType(name);
		caseType.gotIt();
		caseType.addStages();
		caseType.addStepToProcess("Create", "1", "Enter claim", CaseType.StepType.COLLECT_INFORMATION);
		ConfigureView view = caseType.openStep("Enter claim").configureForm();
		view.addField("Amount", "Decimal", "Required", true);
		// Saving comes after the view is configured, and run() below starts a case from that saved
		// design.
		caseType.save();

		WorkObject workObject = caseType.run();
		assertEquals(workObject.getTitle(), name);
		assertEquals(workObject.getAssignmentTitle(), "Enter claim");
		// The label reads 'Amount *' rather than 'Amount' because the field was added with the
		// Required option.
		assertTrue(workObject.verifyElement(By.xpath("//label[text()='Amount *']")));
		workObject.submit();
		// The confirmation must name the ID of this work object, not just show some confirmation
		// text.
		assertTrue(workObject.getConfirmationMessage().contains(workObject.getWorkObjectID()));
	}

	/** Field groups added to a view: a list with its sub-fields, and a group of an existing data type. */
	@Test
	public void complexTypeFieldsAreKeptInTheView() {
		CaseType caseType = express().getLeftNav().getCase().createNewCaseType("ExpOrder" + RUN);
		caseType.addStages();
		caseType.addStepToProcess("Create", "1", "Order lines", CaseType.StepType.COLLECT_INFORMATION);
		ConfigureView view = caseType.openStep("Order lines").configureForm();
		// A list group with no data class and no source, carrying the sub-fields Product and
		// Quantity.
		view.addComplexTypeField("Lines", null, null, true, "Product", "Quantity");
		// A single group based on the ExpAddress data type and its source D_ExpAddressList, with
		// Notes added to it.
		view.addComplexTypeField("Shipping", "ExpAddress", "D_ExpAddressList", false, "Notes");
		view.submit();
		caseType.save();

		WorkObject workObject = caseType.run();
		// The list group renders as a table, so its sub-field Quantity appears as a column header.
		assertTrue(workObject.verifyElement(By.xpath("//div[contains(@class,'group-list')][label='Lines']//th[text()='Quantity']")));
		// City is not passed above, so it must come from the ExpAddress type; Notes is the added
		// field, and the class and source are kept as data attributes.
		assertTrue(workObject.verifyElement(By.xpath("//fieldset[legend='Shipping'][@data-class='ExpAddress'][@data-source='D_ExpAddressList']"
				+ "[.//label='City'][.//label='Notes']")));
	}

	/** A data type built in Express, with records added on its page and from Configuration. */
	@Test
	public void dataTypeBuiltInExpressKeepsItsRecords() throws InterruptedException {
		String name = "ExpProduct" + RUN;
		// The first inner list is the header row of Field, Type and Option, and each later row
		// defines one field. Title and Price are therefore the two fields, and each record carries
		// two values in that order.
		List<List<String>> fields = Arrays.asList(Arrays.asList("Field", "Type", "Option"),
				Arrays.asList("Title", "Text", "Optional"), Arrays.asList("Price", "Decimal", "Optional"));
		Pega7Express express = express();
		DataType dataType = express.getLeftNav().getData().createNewDataType(name, fields);
		dataType.switchTab("Records");
		// Values follow the field order, so Lamp is the Title and 12.50 the Price.
		dataType.addRecord("Lamp", "12.50");
		dataType.getSettings();
		dataType.allowUsersToModifyRecords(true);
		dataType.selectRole("Manager");

		// The data type is reopened by the same name through Configuration, which is a second way
		// in to its records.
		EditDataType editDataType = express.getLeftNav().getConfiguration().edit(name);
		editDataType.addRecord("Desk", "99");
		// Both rows must show: Lamp, added on the data type's page, and Desk, added from
		// Configuration, each matched by its two cells.
		assertTrue(editDataType.verifyElement(By.xpath("//tr[@class='record'][td[1]='Lamp'][td[2]='12.50']")));
		assertTrue(editDataType.verifyElement(By.xpath("//tr[@class='record'][td[1]='Desk'][td[2]='99']")));
	}

	/** A report built in Express, with a chart, shown by a report widget on the dashboard. */
	@Test
	public void reportBuiltInExpressShowsOnTheDashboard() {
		String title = "ExpReport" + RUN;
		Pega7Express express = express();
		Reports.NewReport newReport = express.getLeftNav().getReports().newReport();
		newReport.selectReportOn("ExpClaim");
		// Submitting the new-report choice returns the report definition that the next steps edit.
		ReportDefinition report = newReport.submitNewReport();
		report.setReportName(title);
		ReportDefinition.EditChart chart = report.addChart();
		chart.setChartTitle("Claims by status");
		chart.selectGroupBy("Status");
		// The chart groups by Status and sums Amount in its default series.
		chart.setDefaultSeries("Amount", "Sum");
		chart.submitChart();
		// doneEditing returns the report form, which is then submitted so that the widget below
		// can select the report.
		report.doneEditing().submitReport();

		Dashboard dashboard = express.getLeftNav().getDashboard();
		Dashboard.EditDashboard editDashboard = dashboard.editDashboard();
		editDashboard.addWidgets(Dashboard.WidgetSlot.SLOT2, "Report widget");
		Dashboard.EditDashboard.EditReportWidget widget = editDashboard.editReportWidget();
		widget.selectCategory("Case Metrics");
		// The widget finds the report by the title set on it above.
		widget.selectReport(title);
		widget.save();
		editDashboard.publish();
		// The dashboard is checked for a widget showing the report's title only after publish.
		assertTrue(dashboard.isWidgetPresent(title));
	}
}
