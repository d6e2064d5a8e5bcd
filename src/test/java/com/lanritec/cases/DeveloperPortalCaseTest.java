/*
 * Both tests create a CaseOrder case from the developer portal's top navigation. The first submits
 * its two assignments, Collect details and then Review, checking the status and step after each
 * one. The second finds the new case by its id on the Work entered by me page.
 */
package com.lanritec.cases;

import static org.testng.Assert.assertEquals;
import static org.testng.Assert.assertTrue;

import com.lanritec.PlatformTest;
import com.lanritec.explorer.DesignerStudio;
import com.lanritec.misc.WorkObject;
import com.lanritec.page.WorkEnteredByMe;
import com.lanritec.tiles.TopNav;

import org.testng.annotations.Test;

/**
 * Creating a case from the developer portal's Create menu and moving it on.
 */
public class DeveloperPortalCaseTest extends PlatformTest {

	@Test
	public void caseFromTheCreateMenuIsResolvedBySubmittingItsAssignments() {
		TopNav topNav = testEnv.getBrowser().getPortal(DesignerStudio.class).getTopNav();
		WorkObject workObject = topNav.createCase("CaseOrder");
		assertTrue(workObject.getWorkObjectID().startsWith("C-"));
		assertEquals(workObject.getCurrentStep(), "Collect details");

		workObject.setSummary("Order from the developer portal");
		workObject.submit(true);
		assertEquals(workObject.getStatus(), "Open");
		assertEquals(workObject.getCurrentStep(), "Review");
		workObject.submit(true);
		assertEquals(workObject.getStatus(), "Resolved-Completed");
	}

	@Test
	public void workEnteredByMeListsTheCaseAndOpensItForReview() {
		TopNav topNav = testEnv.getBrowser().getPortal(DesignerStudio.class).getTopNav();
		// Only the id of the new case is kept. The case is left as New, and the list page must
		// show that status.
		String caseId = topNav.createCase("CaseOrder").getWorkObjectID();

		WorkEnteredByMe workEnteredByMe = topNav.openWorkEnteredByMe();
		assertEquals(workEnteredByMe.getStatus(caseId), "New");
		WorkObject reviewed = workEnteredByMe.openWorkObject(caseId);
		assertEquals(reviewed.getWorkObjectID(), caseId);
	}
}
