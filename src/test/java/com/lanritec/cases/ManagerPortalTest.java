/*
 * Logs out once before the tests, logs back in as the manager, and shares the portal field across
 * all of them, so each test starts from whatever page the previous one left. Most tests create or
 * change something through a portal page and then check it with an XPath on that page, with a
 * portal helper, or by opening it again. Some data is not made here and must already exist:
 * CasesCategory and the report called Cases report.
 */
package com.lanritec.cases;

import static org.testng.Assert.assertEquals;
import static org.testng.Assert.assertFalse;
import static org.testng.Assert.assertTrue;

import com.lanritec.PlatformTest;
import com.lanritec.explorer.ManagerPortal;
import com.lanritec.explorer.ReportBrowser;
import com.lanritec.explorer.ReportEditor;
import com.lanritec.misc.WorkObject;
import com.lanritec.page.BulkActions;
import com.lanritec.page.Chart;
import com.lanritec.page.EndUsersProfile;
import com.lanritec.wizard.MyTeams;
import com.lanritec.wizard.PulseOnManagerPortal;

import org.openqa.selenium.By;
import org.testng.annotations.BeforeClass;
import org.testng.annotations.Test;

/**
 * The case manager portal, reached by logging in as the manager: work list and dashboard,
 * teams, pulse and profile, and reports.
 */
public class ManagerPortalTest extends PlatformTest {

	private ManagerPortal portal;

	@BeforeClass
	public void logInAsManager() {
		testEnv.getBrowser().logout();
		testEnv.getBrowser().login("manager@example.com", "rules");
		portal = testEnv.getBrowser().getPortal(ManagerPortal.class);
	}

	@Test
	public void caseCreatedInThePortalIsWorkedFromTheWorklist() {
		// Only the id of the created case is kept, and the work list is searched for that id.
		String caseId = portal.createCase("CaseOrder").getWorkObjectID();

		ManagerPortal.WorkList workList = portal.openMyWorkList();
		assertTrue(workList.isWorkObjectPresent(caseId));
		WorkObject workObject = workList.openWorkObject(caseId);
		workObject.submit(true);
		workObject.submit(true);
		assertEquals(workObject.getStatus(), "Resolved-Completed");

		workList = portal.openMyWorkList();
		// The list is opened again and refreshed after the case is resolved, so the check reads
		// the list as it now stands; a resolved case is expected to be gone from it.
		workList.refreshList();
		assertFalse(workList.isWorkObjectPresent(caseId));
	}

	@Test
	public void dashboardPagesOnToTheNewestCase() {
		String caseId = portal.createCase("CaseOrder").getWorkObjectID();
		ManagerPortal.Dashboard dashboard = portal.openDashboard();
		assertTrue(dashboard.navigateTillWorkObjectFound(caseId));
		// C-0 is expected not to exist, so paging through the dashboard must end with false.
		assertFalse(dashboard.navigateTillWorkObjectFound("C-0"));
	}

	@Test
	public void casesMadeByBulkActionsAreFoundByTheirFilter() {
		BulkActions bulkActions = portal.openBulkActions();
		bulkActions.selectBulkAction(BulkActions.BulkAction.CREATE);
		bulkActions.selectCaseType("CaseOrder");
		bulkActions.addCase("CasesBulkMade", "Made in bulk", BulkActions.Status.PENDING);
		bulkActions.createCases();

		bulkActions.selectBulkAction(BulkActions.BulkAction.PROCESS);
		// The filter arrays pair up by index: field pyLabel must equal CasesBulkMade, the label
		// given to the case created above.
		bulkActions.addFilter(new String[] { "pyLabel" }, new String[] { "CasesBulkMade" });
		assertTrue(bulkActions.verifyElement(By.xpath("//div[@class='bulk-found']//td[text()='CasesBulkMade']")));
	}

	@Test
	public void teamAddedInMyTeamsOpensWithItsPulse() {
		MyTeams myTeams = portal.openMyTeams();
		MyTeams.EditTeam newTeam = myTeams.clickOnAddTeam();
		newTeam.setName("CasesTeam");
		newTeam.setDescription("Order handlers");
		newTeam.setManager("manager@example.com");
		newTeam.submit();

		// The team is opened by the name just set. The header, the pulse post and the edited
		// description are each checked by their exact text.
		MyTeams.MyTeam team = myTeams.openTeam("CasesTeam");
		assertTrue(team.verifyElement(By.xpath("//span[@class='workarea_header_titles' and text()='CasesTeam']")));
		team.postAMessage("Cases team kick-off");
		assertTrue(team.verifyElement(By.xpath("//div[@class='pulse-display-post' and text()='Cases team kick-off']")));
		MyTeams.EditTeam edit = team.editTeamInformation();
		edit.setDescription("Order and claim handlers");
		edit.submit();
		assertTrue(team.verifyElement(By.xpath("//div[@class='team-desc' and text()='Order and claim handlers']")));
	}

	@Test
	public void pulsePostIsSharedAndCommented() {
		PulseOnManagerPortal pulse = portal.openPulse();
		pulse.addPulse("Cases pulse post");
		assertTrue(portal.pegaPulseVerifyMessage("Cases pulse post"));
		portal.pegaPulseAddCommentToAMessage("Cases pulse post", "Cases reply");
		portal.pegaPulseVerifyComment("Cases pulse post", "Cases reply");
	}

	@Test
	public void unavailabilitySetInTheProfileIsKept() {
		EndUsersProfile profile = portal.openProfile();
		EndUsersProfile.Availability availability = profile.getAvailability();
		availability.setUnAvailabilityDates("2030-01-07", "2030-01-11", 1);
		availability.submit();
		assertTrue(profile.verifyElement(By.xpath("//div[@class='unavailable' and contains(text(),'2030-01-07')]")));
	}

	@Test
	public void skillAddedInTheProfileIsKeptWithItsProficiency() {
		EndUsersProfile profile = portal.openProfile();
		EndUsersProfile.EditProfile editProfile = profile.getEditProfile();
		editProfile.addSkill("Selenium", "4");
		editProfile.submit();
		// The skill shows as its name followed by the proficiency in parentheses, as in Selenium
		// (4).
		assertTrue(profile.verifyElement(By.xpath("//div[@class='skills' and contains(text(),'Selenium (4)')]")));
	}

	@Test
	public void reportSavedInTheEditorOpensFromItsCategory() {
		ReportEditor editor = portal.openReports().addReport("CaseOrder", "List");
		// The second argument, Cases order list, is the text that openReport looks for in
		// CasesCategory and that the reopened report must show as its title.
		editor.save("CasesOrderList", "Cases order list", "Open orders", "Shared", "CasesCategory");

		ReportEditor reopened = portal.openReports().openReport("CasesCategory", "Cases order list");
		assertEquals(reopened.findElement(By.xpath(ReportEditor.REPORT_TITLE_XPATH)).getText(), "Cases order list");
	}

	@Test
	public void reportsOpenedAgainInANewTabTakeANewCategory() {
		// Opening and then closing the report browser before opening it again is the case this
		// test covers. The category is then added in the browser opened the second time.
		portal.openReports().close();
		ReportBrowser reports = portal.openReports();
		reports.addCategory("CasesClosedCategory", "Shared");
		assertTrue(reports.verifyElement(By.linkText("CasesClosedCategory")));
	}

	@Test
	public void reportFromAllReportsIsExportedFromItsChart() {
		ReportBrowser reports = portal.openReports();
		reports.openAllReports();
		Chart chart = reports.openAReport("Cases report");
		chart.getActionsMenu();
		chart.exportToExcel();
		// The export message names the report, which ties the export to Cases report.
		assertTrue(reports.verifyElement(By.xpath("//div[@class='export' and contains(text(),'Exported to Excel: Cases report')]")));
	}
}
