/*
 * Logs out once before any test, logs back in as the case worker, and keeps the resulting portal
 * in a field that every test shares, so all tests run in that one session. Each test works a case
 * or the profile and checks the result on the page.
 */
package com.lanritec.cases;

import static org.testng.Assert.assertEquals;
import static org.testng.Assert.assertTrue;

import com.lanritec.PlatformTest;
import com.lanritec.explorer.CaseWorkerPortal;
import com.lanritec.page.CaseWorkerProfile;

import org.openqa.selenium.By;
import org.testng.annotations.BeforeClass;
import org.testng.annotations.Test;

/**
 * The case worker portal, reached by logging in as the case worker: work list, my cases and
 * profile.
 */
public class CaseWorkerPortalTest extends PlatformTest {

	private CaseWorkerPortal portal;

	@BeforeClass
	public void logInAsCaseWorker() {
		testEnv.getBrowser().logout();
		testEnv.getBrowser().login("worker@example.com", "rules");
		portal = testEnv.getBrowser().getPortal(CaseWorkerPortal.class);
	}

	@Test
	public void caseRoutedToTheWorkerIsResolvedFromTheWorklist() {
		// C-9001 must already exist and be in this worker's work list; two submits then resolve
		// it.
		CaseWorkerPortal.WorkObject workObject = portal.openMyWorkList().openWorkObject("C-9001");
		assertEquals(workObject.getWorkObjectId(), "C-9001");
		workObject.submit();
		workObject.submit();
		assertEquals(workObject.getStatus(), "Resolved-Completed");
	}

	@Test
	public void adHocCaseIsCompletedFromMyCases() {
		CaseWorkerPortal.Mycases myCases = portal.openCases();
		myCases.createAdHocCase("CasesAdHoc");
		myCases.completeCase("CasesAdHoc");
		// The XPath finds the row whose case name contains CasesAdHoc and requires a
		// Resolved-Completed label in that same row.
		assertTrue(testEnv.getPegaDriver().verifyElement(By.xpath(
				"//tr[.//div[@node_name='pyDisplayCaseName']//span[contains(text(),'CasesAdHoc')]]//span[text()='Resolved-Completed']")));
	}

	@Test
	public void unavailabilitySetInTheProfileIsKept() {
		portal.openOperatorMenu();
		CaseWorkerProfile profile = portal.openUserProfile();
		CaseWorkerProfile.Availability availability = profile.getAvailability();
		availability.setUnAvailabilityDates("2030-02-04", "2030-02-08", 1);
		availability.submit();
		assertTrue(testEnv.getPegaDriver().verifyElement(By.xpath("//div[@class='unavailable' and contains(text(),'2030-02-04')]")));
	}
}
