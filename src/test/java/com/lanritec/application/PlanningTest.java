/*
 * Covers planning from the overview and from the footer's Agile Workbench. The first test creates
 * a feature, a specification and a requirement, and finds each again in its list. The second
 * creates a story with a feature, a due date and a screen recording, and a bug with an owner, a
 * URL attachment and a cancelled recording. It then lists each kind and reads the new item's row,
 * found by its link text, through the text helper.
 */
package com.lanritec.application;

import static org.testng.Assert.assertEquals;
import static org.testng.Assert.assertFalse;
import static org.testng.Assert.assertTrue;

import java.time.LocalDate;

import com.lanritec.PlatformTest;
import com.lanritec.explorer.DesignerStudio;
import com.lanritec.page.AgileWorkbench;
import com.lanritec.page.AgileWorkbench.AttachURL;
import com.lanritec.page.AgileWorkbench.AttachmentCategory;
import com.lanritec.page.AgileWorkbench.Bug;
import com.lanritec.page.AgileWorkbench.Story;
import com.lanritec.page.Overview;
import com.lanritec.wizard.Requirements;
import com.lanritec.wizard.Specifications;

import org.openqa.selenium.By;
import org.testng.annotations.Test;

/**
 * Planning the application: features, specifications, requirements and the Agile Workbench's
 * work items.
 */
public class PlanningTest extends PlatformTest {

	@Test
	public void featureSpecificationAndRequirementAreKept() {
		String suffix = String.valueOf(System.currentTimeMillis() % 100000);
		Overview overview = testEnv.getBrowser().getPortal(DesignerStudio.class).getTopNav().openOverview();
		overview.createFeature("PlanFeature" + suffix);
		assertTrue(overview.verifyFeature("PlanFeature" + suffix));

		Specifications specifications = overview.openSpecifications();
		specifications.createSpecification("PlanSpec" + suffix, "What the plan specifies", "http://example.com/spec", "Spec page");
		Requirements requirements = specifications.switchToRequirementsTab();
		requirements.createRequirement("PlanReq" + suffix, "What the plan requires");
		// Both lookups include the clock suffix, so only rows created by this run can match.
		assertTrue(requirements.verifyElement(By.xpath("//tbody[@id='requirements']//span[text()='PlanReq" + suffix + "']")));
		assertTrue(requirements.switchToSpecificationsTab().verifyElement(By.xpath("//tr[contains(@oaargs,'pyPurpose=PlanSpec" + suffix + "')]")));
	}

	@Test
	public void workItemsKeepDueDateOwnerAndAttachments() {
		String suffix = String.valueOf(System.currentTimeMillis() % 100000);
		AgileWorkbench workbench = testEnv.getBrowser().getPortal(DesignerStudio.class).getFooter().getAgileWorkbench();

		Story story = workbench.createStory();
		story.setStoryName("PlanStory" + suffix);
		story.associatedStoryFeature("AgileFeature");
		// No date is passed here; the story row is later expected to show the current date.
		story.setStoryDueDate();
		AgileWorkbench.RecordVideo video = story.recordStoryVideo();
		// The recording is restarted and then stopped, so the story keeps a video attachment. The
		// bug's recording below is cancelled instead.
		video.restartRecording(1);
		video.stopRecording();
		story.saveStory();

		Bug bug = workbench.createBug();
		bug.setBugName("PlanBug" + suffix);
		bug.setBugOwner("author@example.com");
		AttachURL url = bug.attachBugURL();
		url.setSubject("Log");
		url.setURL("http://example.com/log");
		url.selectAttachmentCategory(AttachmentCategory.URL);
		url.submit();
		bug.recordBugVideo().cancelRecording();
		bug.saveBug();

		workbench.viewStories();
		// The row is the pzUserStoryRow node that holds a link with the story's name, so each span
		// path below stays inside that one row.
		String storyRow = "//*[@node_name='pzUserStoryRow'][.//a[text()='PlanStory" + suffix + "']]";
		// LocalDate.now gives the test machine's current date, and toString writes it as
		// yyyy-MM-dd.
		assertEquals(text(storyRow + "//span[@class='dueDate']"), LocalDate.now().toString());
		assertEquals(text(storyRow + "//span[@class='feature']"), "AgileFeature");
		assertTrue(text(storyRow + "//span[@class='attachments']").startsWith("Video: Screen recording"));
		assertEquals(story.getUnResolvedStatus("PlanStory" + suffix), AgileWorkbench.Unresolved.TO_DO);
		workbench.viewBugs();
		String bugRow = "//*[@node_name='pzBugRow'][.//a[text()='PlanBug" + suffix + "']]";
		assertEquals(text(bugRow + "//span[@class='owner']"), "author@example.com");
		assertEquals(text(bugRow + "//span[@class='attachments']"), "URL: Log");
		// The bug's recording was cancelled, so no text in its row may mention Video.
		assertFalse(text(bugRow).contains("Video"));
	}

	/** The text of an element of the portal's document, where the Agile Workbench is. */
	private String text(String xpath) {
		// The search covers the whole current document, and a missing element fails through the
		// driver's exception rather than returning empty text.
		return testEnv.getPegaDriver().findElement(By.xpath(xpath)).getText();
	}
}
