/*
 * Opens the case worker portal from the developer portal's top navigation and creates a CaseOrder
 * case there. The case starts as New with a C- id, and two submits take it to Resolved-Completed.
 */
package com.lanritec.cases;

import static org.testng.Assert.assertEquals;
import static org.testng.Assert.assertTrue;

import com.lanritec.PlatformTest;
import com.lanritec.explorer.CaseWorkerPortal;
import com.lanritec.explorer.DesignerStudio;

import org.testng.annotations.Test;

/**
 * Launching the case worker portal from the developer portal and creating a case there.
 */
public class CaseWorkerLaunchTest extends PlatformTest {

	@Test
	public void caseCreatedInTheLaunchedCaseWorkerPortalIsResolved() {
		CaseWorkerPortal portal = testEnv.getBrowser().getPortal(DesignerStudio.class).getTopNav().launchUserPoralAndSwitchTab();
		CaseWorkerPortal.WorkObject workObject = portal.createCase("CaseOrder");
		assertTrue(workObject.getWorkObjectId().startsWith("C-"));
		assertEquals(workObject.getStatus(), "New");
		workObject.submit();
		workObject.submit();
		assertEquals(workObject.getStatus(), "Resolved-Completed");
	}
}
