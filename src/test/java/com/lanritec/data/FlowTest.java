/*
 * Each test creates a flow in App Explorer and changes its shapes, either on the canvas or through
 * a shape's properties. It then checks either a run of the flow or a property form. The flow names
 * are fixed in each test rather than given a suffix.
 */
package com.lanritec.data;

import static org.testng.Assert.assertEquals;
import static org.testng.Assert.assertTrue;

import com.lanritec.PlatformTest;
import com.lanritec.elmt.FlowShape;
import com.lanritec.explorer.AppExplorer;
import com.lanritec.explorer.DesignerStudio;
import com.lanritec.misc.WorkObject;
import com.lanritec.ri.process.Flow;

import org.openqa.selenium.By;
import org.testng.annotations.Test;

/**
 * Building a flow on its canvas with shapes and connectors, and running it.
 */
public class FlowTest extends PlatformTest {

	@Test
	public void flowBuiltWithShapesAndConnectorsRunsThroughThem() {
		AppExplorer appExplorer = testEnv.getBrowser().getPortal(DesignerStudio.class).getLeftNav().getAppExplorer();
		Flow flow = appExplorer.createFlow("DataReviewFlow");
		FlowShape review = flow.dragShape(Flow.Shape.Assignment, "Review", -100, 150);
		// The Assignment-to-End connector is moved onto Review, and Review gets its own Reviewed
		// connector to End. A run therefore passes the first assignment, then Review, then End.
		flow.findConnector("Assignment", "End").reConnect(1, review);
		review.makeConnection(flow.findEndShape(), "Reviewed", "Right");
		flow.save();

		WorkObject run = flow.runFlow();
		// A run of the flow gets a work id that starts with W-.
		assertTrue(run.getWorkObjectID().startsWith("W-"));
		run.submit();
		// After the first assignment the work is still New; the second submit, at Review, resolves
		// it.
		assertEquals(run.getStatus(), "New");
		run.submit();
		assertEquals(run.getStatus(), "Resolved-Completed");
	}

	@Test
	public void statusSetInAnAssignmentsPropertiesIsTheCaseStatusThere() {
		Flow flow = testEnv.getBrowser().getPortal(DesignerStudio.class).getLeftNav().getAppExplorer().createFlow("DataPendingFlow");
		// findShape returns a general shape, and openProperties with the Assignment kind gives the
		// assignment property form, which the cast needs.
		Flow.AssignmentShapeProperties properties = (Flow.AssignmentShapeProperties) flow.findShape("Assignment")
				.openProperties(FlowShape.Shapes.Assignment);
		properties.setWorkStatus("Pending-Review");
		properties.submit();
		flow.save();

		// The run is expected to stop at the assignment with the work status set on it.
		assertEquals(flow.runFlow().getStatus(), "Pending-Review");
	}

	@Test
	public void createCaseShapeTakesTheCaseTypeOfMultipleChildCases() {
		Flow flow = testEnv.getBrowser().getPortal(DesignerStudio.class).getLeftNav().getAppExplorer().createFlow("DataSpinOffFlow");
		Flow.CreateCaseShapeProperties properties = (Flow.CreateCaseShapeProperties) flow.dragShape(Flow.Shape.CreateCase, "Spin off", -100, 150)
				.openProperties(FlowShape.Shapes.CreateCase);
		// The category is chosen first and then passed again to selectCaseType, which picks the
		// case type within that category. The check reads the select box for the multiple-case
		// type.
		properties.selectCaseCategory(Flow.CreateCaseShapeProperties.CaseCategory.MultipleChildCases);
		properties.selectCaseType("CDParent", Flow.CreateCaseShapeProperties.CaseCategory.MultipleChildCases);
		assertEquals(flow.findSelectBox(By.id(Flow.CreateCaseShapeProperties.MULTIPLE_CASE_TYPE_ID)).getFirstSelectedOption().getText(), "CDParent");
	}
}
