/*
 * Runs a revision and change request flow in the decision manager portal as a separate operator.
 * The session logs out and back in, a revision is created, given all rules, assigned and
 * submitted, and a change request is made from it. The open change request then gets a new
 * property, is submitted with a comment and approved, and the request's status and rule list are
 * checked.
 */
package com.lanritec.decision;

import static org.testng.Assert.assertEquals;
import static org.testng.Assert.assertTrue;

import org.openqa.selenium.By;
import org.testng.annotations.Test;

import com.lanritec.PlatformTest;
import com.lanritec.explorer.DecisionManagerPortal;
import com.lanritec.explorer.DecisionManagerPortal.ChangeRequest;
import com.lanritec.explorer.DecisionManagerPortal.Property;
import com.lanritec.explorer.DecisionManagerPortal.Revision;

/**
 * In the decision manager portal, a revision of the overlays' rules, a change request of
 * it that creates a property, submitted and approved.
 */
public class DecisionManagerTest extends PlatformTest {

	@Test
	public void changeRequestOfARevisionCreatesAPropertyAndIsApproved() {
		// Logging out first lets the login below switch the browser session to the decision
		// manager operator before the portal is fetched.
		testEnv.getBrowser().logout();
		testEnv.getBrowser().login("decmanager@example.com", "rules");
		DecisionManagerPortal portal = testEnv.getBrowser().getPortal(DecisionManagerPortal.class);
		Revision revision = portal.openDashboard().createNewRevision();
		revision.setName("DecSpringOffers");
		revision.clickContinue();
		revision.includeAllRules();
		revision.next();
		revision.assignToOperator("decmanager@example.com");
		revision.submit();
		// the rules of every overlay, among them those of the seeded one
		assertTrue(revision.findElement(By.id("revisionRules")).getText().contains("DecScorecard\nDecScoring"));
		revision.createCR();

		// The change request is found again from the dashboard by its Open status rather than
		// taken from the createCR call.
		ChangeRequest request = portal.openDashboard().openChangeRequestWithStatus("Open");
		Property property = request.createProperty();
		property.setLabel("DecLoyaltyDiscount");
		property.setApplyTo("MyCo-MyApp-Data");
		property.saveProperty();
		assertTrue(property.isSaveSuccessful());
		property.close();

		request.submitCRWithComment("Discount for loyal customers");
		request.approve("Right for the spring offers");
		assertEquals(request.findElement(By.id("requestStatus")).getText(), "Approved");
		assertEquals(request.findElement(By.id("requestRules")).getText(), "DecLoyaltyDiscount");
	}
}
