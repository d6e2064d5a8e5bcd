/*
 * Each test builds a data transform in App Explorer and saves it. The first two then run it and
 * read the results from the run window through valueInRunWindow, while the third only checks the
 * title of the open tab. The tests that run the transform close that pop-up at the end, which
 * returns the browser to the default window for the next test.
 */
package com.lanritec.data;

import static org.testng.Assert.assertEquals;

import com.lanritec.PlatformTest;
import com.lanritec.explorer.DesignerStudio;
import com.lanritec.ri.datamodel.DataTransform;
import com.lanritec.ri.datamodel.DataTransform.DTActions;

import org.openqa.selenium.By;
import org.openqa.selenium.WebDriver;
import org.testng.annotations.Test;

/**
 * Editing a data transform's steps and running it.
 */
public class DataTransformTest extends PlatformTest {

	@Test
	public void stepsAndSubStepsAreAppliedWhenTheTransformRuns() {
		DataTransform transform = testEnv.getBrowser().getPortal(DesignerStudio.class).getLeftNav().getAppExplorer()
				.createDataTransform("DataSetCustomer", false);
		// Row 1 is a Set action. The returned definition is cast to Set so it can be given its
		// quoted source string.
		DataTransform.ActionDefinition name = transform.setAction("1", DTActions.Set, false);
		name.setTarget(".Name");
		((DataTransform.Set) name).setSource("\"Ada\"");
		// Row 2 appends to .Items and maps into the new entry. Its sub-steps are numbered from 1
		// within this row.
		DataTransform.AppendAndMapTo items = (DataTransform.AppendAndMapTo) transform.setAction("2", DTActions.APPEND_AND_MAP_TO, true);
		items.setTraget(".Items");
		DataTransform.ActionDefinition sku = items.setAction(1, DTActions.Set);
		sku.setTarget(".Sku");
		((DataTransform.Set) sku).setSource("\"A-1\"");
		transform.save();

		transform.executeDataTransform();
		assertEquals(valueInRunWindow(".Name"), "Ada");
		// The sub-step's target .Sku lands in the first appended entry, which the run window shows
		// as .Items(1).Sku.
		assertEquals(valueInRunWindow(".Items(1).Sku"), "A-1");
		testEnv.getBrowser().closeCurrentPopUpAndGoBackToDefaultWindow();
	}

	@Test
	public void setActionFillsTheRowJustAdded() {
		DataTransform transform = testEnv.getBrowser().getPortal(DesignerStudio.class).getLeftNav().getAppExplorer()
				.createDataTransform("DataSetPair", false);
		// This overload takes a target and a source. addRow makes the row that the second call
		// fills, and only that second value is checked after the run.
		transform.setAction(".First", "\"one\"");
		transform.addRow();
		transform.setAction(".Second", "\"two\"");
		transform.save();

		transform.executeDataTransform();
		assertEquals(valueInRunWindow(".Second"), "two");
		testEnv.getBrowser().closeCurrentPopUpAndGoBackToDefaultWindow();
	}

	@Test
	public void identifierIsEditedOnTheCreateForm() {
		testEnv.getBrowser().getPortal(DesignerStudio.class).getLeftNav().getAppExplorer().createDataTransform("Data Set Order", "DataSetOrderDT", true);
		// switchTo().defaultContent() leaves any frame so the search sees the portal's tab list.
		// The selected tab must carry the identifier as its title.
		WebDriver portal = testEnv.getPegaDriver().getDriver().switchTo().defaultContent();
		assertEquals(portal.findElement(By.xpath("//li[@role='tab'][@aria-selected='true']")).getAttribute("title"), "DataSetOrderDT");
	}

	/**
	 * Builds an XPath for the dtResults row with a cell equal to the property and returns the text
	 * of that row's span. If no row matches, findElement fails the test.
	 */
	private String valueInRunWindow(String property) {
		return testEnv.getPegaDriver().findElement(By.xpath("//table[@id='dtResults']//tr[td='" + property + "']//span")).getText();
	}
}
