/*
 * Drives an agile work-item panel in a web page: the outer class opens the create menu, fills the
 * shared name, description, feature and due-date fields, starts attachments, posts messages,
 * changes status and saves, and each inner class is a handle for one item type or attachment
 * dialog. The handles hold no state of their own and reach back into the outer instance's
 * pegaDriver, testEnv and findElement, so they act on whatever form is currently on screen.
 * Typical order is createX or openX, then setters, then save. Native dialogs (plugin install,
 * recording, screen capture, file picker) are driven by the robot keyboard between fixed sleeps,
 * with extra Tab presses when the configuration reports Linux.
 */
package com.lanritec.page;

import com.lanritec.TestEnvironment;
import com.lanritec.config.ObjectsBean;
import com.lanritec.framework.PegaWebDriver;
import com.lanritec.framework.RobotKeyboard;
import com.lanritec.framework.WindowImpl;

import java.io.File;

import org.openqa.selenium.By;
import org.testng.Assert;
import org.testng.Reporter;

/**
 * Inherits findElement, verifyElement, findSelectBox and testEnv from WindowImpl; the locator
 * constants such as CREATE_STORY_XPATH and STORIES_TAB are not declared here and resolve from its
 * supertypes.
 */
public class AgileWorkbenchImpl extends WindowImpl implements AgileWorkbench {

	/**
	 * Taken once from the test environment in the constructor and shared by every inner handle
	 * created from this instance.
	 */
	PegaWebDriver pegaDriver;

	public AgileWorkbenchImpl(TestEnvironment testEnv) {
		super(testEnv);
		pegaDriver = testEnv.getPegaDriver();
	}

	@Override
	public Story createStory() {
		pegaDriver.findElement(By.xpath("//button[@title='Create work item']")).click(false);
		pegaDriver.waitForDocStateReady(false);
		findElement(By.xpath(CREATE_STORY_XPATH)).click(false);
		return new StoryImpl();
	}

	@Override
	public Bug createBug() {
		findElement(By.xpath("//button[@title='Create work item']")).click(false);
		pegaDriver.waitForDocStateReady(false);
		findElement(By.xpath(CREATE_BUG_XPATH)).click(false);
		return new BugImpl();
	}

	@Override
	public Feedback createFeedback() {
		findElement(By.xpath("//button[@title='Create work item']")).click(false);
		pegaDriver.waitForDocStateReady(false);
		findElement(By.xpath(CREATE_FEEDBACK_XPATH)).click(false);
		return new FeedbackImpl();
	}

	@Override
	public void installCapturePlugin() {
		findElement(By.linkText("Install the plugin")).click();
		pegaDriver.handleWaits().sleep(6);

		// Saved before any switch so focus can be returned to the workbench once a second window
		// has been closed.
		String currentWindowHandle = pegaDriver.getWindowHandle();

		// The add button is clicked only when a second window opened; otherwise the keyboard steps
		// below act on the current window.
		if (pegaDriver.getWindowHandles().size() > 1) {
			testEnv.getBrowser().switchToWindow(2);

			findElement(By.xpath("//*[text()='Add to Chrome']")).click(false);
		}

		pegaDriver.handleWaits().sleep(5);

		RobotKeyboard robotKeyboard = testEnv.getRobotKeyboard();
		robotKeyboard.tab();

		pegaDriver.handleWaits().sleep(3);

		// Linux needs two Tabs before Enter to reach the confirm button, other systems one.
		if (testEnv.getConfiguration().isLinux()) {
			robotKeyboard.tab();

			pegaDriver.handleWaits().sleep(2);
		}

		robotKeyboard.enter();

		pegaDriver.handleWaits().sleep(2);

		// This closes the window currently in focus when it is not the workbench, so the saved
		// handle is switched to right after.
		if (!currentWindowHandle.equals(pegaDriver.getWindowHandle())) {
			pegaDriver.close();

			pegaDriver.switchTo().window(currentWindowHandle);
		}

		refresh();

		// assertFalse fails the test with the message if the install link is still found after the
		// refresh.
		Assert.assertFalse(verifyElement(By.linkText("Install the plugin")), "Capture plugin has not been installed");
	}

	@Override
	public void refresh() {
		findElement(By.xpath("//button[@title='Refresh']")).click(false);
		pegaDriver.waitForDocStateReady(false);
	}

	@Override
	public void close() {
		findElement(By.xpath("//button[@title='Close Agile Workbench']")).click(false);
		pegaDriver.waitForDocStateReady();
	}

	@Override
	public void setName(String name) {
		// Returns to the top-level document so the id lookup is not scoped to a frame selected by
		// an earlier step; the other form setters do the same.
		pegaDriver.switchTo().defaultContent();
		findElement(By.id("pyLabel")).clear();
		pegaDriver.waitForDocStateReady(false);
		findElement(By.id("pyLabel")).sendKeys(name);
	}

	@Override
	public void setDescription(String desc) {
		pegaDriver.switchTo().defaultContent();
		findElement(By.id("pyDescription")).clear();
		findElement(By.id("pyDescription")).sendKeys(desc);
	}

	@Override
	public void associatedFeature(String featureHierarchy) {
		pegaDriver.switchTo().defaultContent();

		findElement(By.xpath("//button[contains(@data-click,'pzFeatureSelector')]")).click(false);
		pegaDriver.waitForDocStateReady(false);

		String[] featuresList = featureHierarchy.split("/");

		for (int i = 0; i < (featuresList.length - 1); i++) {
			findElement(By.xpath(String
					.format("//tr[contains(@id,'pxCategoryItems')][.//a[text()='%s']]//i",
							ObjectsBean.getTimestampedValue(featuresList[i]))))
									.click(false);
			pegaDriver.waitForDocStateReady(false);
		}

		findElement(By.xpath(
				String.format("//tr[contains(@id,'pxCategoryItems')]//a[text()='%s'][not(./ancestor::*[contains(@style,'none')])]",
						ObjectsBean.getTimestampedValue(featuresList[featuresList.length - 1]))))
								.click(false);

		findElement(By.xpath(SELECT_BUTTON_XPATH)).click(false);

	}

	@Override
	public void setDueDate() {
		pegaDriver.switchTo().defaultContent();
		findElement(By.xpath(DUE_DATE_XPATH)).click(false);
		pegaDriver.waitForDocStateReady(false);
		findElement(By.xpath(DUE_DATE_TODAY_XPATH)).click(false);
	}

	@Override
	public RecordVideo recordVideo() {

		pegaDriver.waitForDocStateReady(false);

		findElement(By.xpath("//*[@data-test-id='2017010901451506879210']")).click(false);

		pegaDriver.waitForDocStateReady(false);

		findElement(By.xpath("//button[contains(@data-click,'videoCapture')]")).click(false);

		return new RecordVideoImpl();
	}

	@Override
	public CaptureScreen captureScreen() {
		pegaDriver.waitForDocStateReady(false);

		findElement(By.xpath("//*[@data-test-id='2017010901451506879210']")).click(false);

		pegaDriver.waitForDocStateReady(false);

		findElement(By.xpath("//button[contains(@data-click,'screenCapture')]")).click(false);

		return new CaptureScreenImpl();
	}

	@Override
	public AttachFile attachFiles() {
		pegaDriver.waitForDocStateReady(false);

		findElement(By.xpath("//*[@data-test-id='2017010901451506879210']")).click(false);

		pegaDriver.waitForDocStateReady(false);

		findElement(By.xpath("//button[contains(@data-click,'AttachContent')]")).click(false);

		return new AttachFileImpl();
	}

	@Override
	public AttachURL attachURL() {
		pegaDriver.waitForDocStateReady(false);

		findElement(By.xpath("//*[@data-test-id='2017010901451506879210']")).click(false);

		pegaDriver.waitForDocStateReady(false);

		findElement(By.xpath("//button[contains(@data-click,'AttachAUrl')]")).click(false);

		return new AttachURLImpl();
	}

	@Override
	public void addPulse(String content) {
		pegaDriver.switchTo().defaultContent();

		if (verifyElement(By.xpath("//*[@node_name='pyDisplayContextPosts']//span[text()='Start a conversation']"))) {
			findElement(By.xpath("//*[@node_name='pyDisplayContextPosts']//span[text()='Start a conversation']"))
					.scrollIntoView();

			findElement(By.xpath("//*[@node_name='pyDisplayContextPosts']//span[text()='Start a conversation']"))
					.click(false);

			pegaDriver.waitForDocStateReady(false);
		}

		findElement(By.id("pyMessage")).click();

		findElement(By.id("pyMessage")).sendKeys(content);

		findElement(By.xpath("//button[@title='Post your message']")).click(false);

		pegaDriver.waitForDocStateReady(2);
	}

	@Override
	public void save() {
		pegaDriver.waitForDocStateReady(false);

		pegaDriver.switchTo().defaultContent();

		findElement(By.xpath(SAVE_BUTTON_XPATH)).click(false);
	}

	@Override
	public void viewStories() {
		findElement(STORIES_TAB).click(false);
	}

	@Override
	public void viewBugs() {
		findElement(BUGS_TAB).click(false);
	}

	@Override
	public void viewFeedbacks() {
		findElement(FEEDBACK_TAB).click(false);
	}

	@Override
	public Story openStory(String storyName) {

		viewStories();

		findElement(By.xpath(String.format("//*[@node_name='pzUserStoryRow']//a[text()='%s']", storyName))).click(false);

		return new StoryImpl();
	}

	@Override
	public Bug openBug(String bugName) {

		viewBugs();

		findElement(By.xpath(String.format("//*[@node_name='pzBugRow']//a[text()='%s']", bugName))).click(false);

		return new BugImpl();
	}

	@Override
	public Feedback openFeedback(String feedbackName) {

		viewFeedbacks();

		findElement(By.xpath(String.format("//*[@node_name='pzFeedbackRow']//a[text()='%s']", feedbackName)))
				.click(false);

		return new FeedbackImpl();
	}

	@Override
	public void toogleFilterAsShowResolved() {
		pegaDriver.waitForDocStateReady(false);

		findElement(FILTER_ITEMS).click(false);

		pegaDriver.waitForDocStateReady(false);

		findElement(SHOW_RESOLVED).click(false);

		findElement(AGILE_WORKBENCH_TEXT).click(false);
	}

	@Override
	public void reject() {
		findElement(By.xpath("//*[contains(@data-click,'pzMarkAsNav')]")).click(false);

		pegaDriver.waitForDocStateReady(false);

		findElement(By.xpath(MARK_AS_REJECTED_XPATH)).click(false);
	}

	@Override
	public void reOpen() {
		findElement(By.xpath(REOPEN_XPATH)).click(false);
	}

	/**
	 * Story handle; shared fields and attachments delegate to the outer methods, while owner,
	 * complexity, priority and status are driven here.
	 */
	public class StoryImpl implements Story {

		@Override
		public void setStoryName(String name) {
			setName(name);
		}

		@Override
		public void setStoryDescription(String desc) {
			setDescription(desc);
		}

		@Override
		public void setStoryOwner(String name) {
			pegaDriver.switchTo().defaultContent();
			findElement(By.id("pyOwner")).sendKeys(name);
		}

		@Override
		public void selectStoryComplexity(Complexity complexity) {
			pegaDriver.switchTo().defaultContent();
			// The option is matched on visible text, so getComplexity() must return the exact
			// label shown in the list.
			findSelectBox(By.id("pyComplexity")).selectByVisibleText(complexity.getComplexity());
		}

		@Override
		public void setStoryPriority(Priority priority) {

			pegaDriver.switchTo().defaultContent();

			// Maps the enum to a 1-based XPath position among the star icons: FUTURE 1,
			// NICE_TO_HAVE 2, MUST_HAVE 3, so MUST_HAVE clicks the third star; a value outside
			// these cases leaves "0", which no XPath position matches.
			String priorityPosition = "0";
			switch (priority) {
			case FUTURE:
				priorityPosition = "1";
				break;
			case NICE_TO_HAVE:
				priorityPosition = "2";
				break;
			case MUST_HAVE:
				priorityPosition = "3";
				break;
			default:
				break;
			}

			pegaDriver.waitForDocStateReady(false);

			findElement(By.xpath(String.format("(//*[@node_name='pzStarPriority']//i)[%s]", priorityPosition)))
					.click(false);
		}

		@Override
		public void associatedStoryFeature(String featureHierarchy) {
			associatedFeature(featureHierarchy);
		}

		@Override
		public void setStoryDueDate() {
			setDueDate();
		}

		@Override
		public RecordVideo recordStoryVideo() {
			return recordVideo();
		}

		@Override
		public CaptureScreen captureStoryScreen() {
			return captureScreen();
		}

		@Override
		public AttachFile attachStoryFiles() {
			return attachFiles();
		}

		@Override
		public AttachURL attachStoryURL() {
			return attachURL();
		}

		@Override
		public void addStoryPulse(String content) {
			addPulse(content);
		}

		@Override
		public void saveStory() {
			save();
		}

		@Override
		public void markAsDoing() {
			findElement(By.xpath("//*[contains(@data-click,'pzMarkAsNav')]")).click(false);
			pegaDriver.waitForDocStateReady(false);
			findElement(By.xpath(MARK_AS_DOING_XPATH)).click(false);
		}

		@Override
		public void markAsToDo() {
			findElement(By.xpath("//*[contains(@data-click,'pzMarkAsNav')]")).click(false);
			pegaDriver.waitForDocStateReady(false);
			findElement(By.xpath(MARK_AS_TO_DO_XPATH)).click(false);
		}

		@Override
		public void markAsDone() {
			findElement(By.xpath("//*[contains(@data-click,'pzMarkAsNav')]")).click(false);
			pegaDriver.waitForDocStateReady(false);
			findElement(By.xpath(MARK_AS_DONE_XPATH)).click(false);
		}

		@Override
		public void rejectStory() {
			reject();
		}

		@Override
		public void reOpenStory() {
			reOpen();
		}

		@Override
		public Unresolved getUnResolvedStatus(String storyName) {

			Unresolved unresolved = null;

			String buttonName = findElement(By
					.xpath(String.format(
							"//*[@node_name='pzUserStoryRow'][.//a[text()='%s']]//div[contains(@class,'pz-pi-gap')]//button",
							storyName)))
									.getAttribute("name");

			System.out.println(
					"Name is --------------------------------------------" + buttonName);

			if (buttonName.endsWith("1")) {
				unresolved = AgileWorkbench.Unresolved.DOING;
			} else {
				unresolved = AgileWorkbench.Unresolved.TO_DO;
			}

			return unresolved;
		}

	}

	/**
	 * Bug handle; adds severity and owner to the shared fields and shares the status flow with the
	 * story handle.
	 */
	public class BugImpl implements Bug {

		@Override
		public void setBugName(String name) {
			setName(name);
		}

		@Override
		public void setBugDescription(String desc) {
			setDescription(desc);
		}

		@Override
		public void setBugSeverity(Severity severity) {
			pegaDriver.switchTo().defaultContent();

			// Four severities map to star positions 1 to 4, LOW to BLOCKER, so HIGH clicks the
			// third star.
			String severityPosition = "0";
			switch (severity) {
			case LOW:
				severityPosition = "1";
				break;
			case MEDIUM:
				severityPosition = "2";
				break;
			case HIGH:
				severityPosition = "3";
				break;
			case BLOCKER:
				severityPosition = "4";
				break;
			default:
				break;
			}

			pegaDriver.waitForDocStateReady(false);

			findElement(By.xpath(String.format("(//*[@node_name='pzStarSeverity']//i)[%s]", severityPosition)))
					.click(false);
		}

		@Override
		public void setBugOwner(String name) {
			pegaDriver.switchTo().defaultContent();
			findElement(By.id(OWNER_ID)).sendKeys(name);
		}

		@Override
		public void associatedBugFeature(String featureHierarchy) {
			associatedFeature(featureHierarchy);
		}

		@Override
		public RecordVideo recordBugVideo() {
			return recordVideo();
		}

		@Override
		public CaptureScreen captureBugScreen() {
			return captureScreen();
		}

		@Override
		public AttachFile attachBugFiles() {
			return attachFiles();
		}

		@Override
		public AttachURL attachBugURL() {
			return attachURL();
		}

		@Override
		public void addBugPulse(String content) {
			addPulse(content);
		}

		@Override
		public void saveBug() {
			save();
		}

		@Override
		public void markAsDoing() {
			findElement(By.xpath("//*[contains(@data-click,'pzMarkAsNav')]")).click(false);
			pegaDriver.waitForDocStateReady(false);
			findElement(By.xpath(MARK_AS_DOING_XPATH)).click(false);
		}

		@Override
		public void markAsToDo() {
			findElement(By.xpath("//*[contains(@data-click,'pzMarkAsNav')]")).click(false);
			pegaDriver.waitForDocStateReady(false);
			findElement(By.xpath(MARK_AS_TO_DO_XPATH)).click(false);
		}

		@Override
		public void markAsDone() {
			findElement(By.xpath("//*[contains(@data-click,'pzMarkAsNav')]")).click(false);
			pegaDriver.waitForDocStateReady(false);
			findElement(By.xpath(MARK_AS_DONE_XPATH)).click(false);
		}

		@Override
		public void rejectBug() {
			reject();
		}

		@Override
		public void reOpenBug() {
			reOpen();
		}

		@Override
		public Unresolved getUnResolvedStatus(String bugName) {

			Unresolved unresolved = null;

			String buttonName = findElement(By.xpath(
					String.format("//*[@node_name='pzBugRow'][.//a[text()='%s']]//div[contains(@class,'pz-pi-gap')]//button", bugName)))
							.getAttribute("name");

			if (buttonName.endsWith("1")) {
				unresolved = AgileWorkbench.Unresolved.TO_DO;
			} else {
				unresolved = AgileWorkbench.Unresolved.DOING;
			}

			return unresolved;
		}
	}

	/**
	 * Feedback handle; it has no owner, complexity or due-date setters, and its status options
	 * convert the item to a story or a bug.
	 */
	public class FeedbackImpl implements Feedback {

		@Override
		public void setFeedbackName(String name) {
			setName(name);
		}

		@Override
		public void setFeedbackDescription(String desc) {
			setDescription(desc);
		}

		@Override
		public void associatedFeedbackFeature(String featureHierarchy) {
			associatedFeature(featureHierarchy);
		}

		@Override
		public void setFeedbackPriority(Priority priority) {

			pegaDriver.switchTo().defaultContent();

			String priorityPosition = "0";
			switch (priority) {
			case FUTURE:
				priorityPosition = "1";
				break;
			case NICE_TO_HAVE:
				priorityPosition = "2";
				break;
			case MUST_HAVE:
				priorityPosition = "3";
				break;
			default:
				break;
			}

			pegaDriver.waitForDocStateReady(false);

			findElement(By.xpath(String.format("(//*[@node_name='pzStarPriority']//i)[%s]", priorityPosition)))
					.click(false);
		}

		@Override
		public RecordVideo recordFeedbackVideo() {
			return recordVideo();
		}

		@Override
		public CaptureScreen captureFeedbackScreen() {
			return captureScreen();
		}

		@Override
		public AttachFile attachFeedbackFiles() {
			return attachFiles();
		}

		@Override
		public AttachURL attachFeedbackURL() {
			return attachURL();
		}

		@Override
		public void addFeedbackPulse(String content) {
			addPulse(content);
		}

		@Override
		public void saveFeedback() {
			save();
		}

		@Override
		public void markAsStory() {
			findElement(By.xpath("//*[contains(@data-click,'pzMarkAsNav')]")).click(false);
			pegaDriver.waitForDocStateReady(false);
			findElement(By.xpath(MARK_AS_STORY_XPATH)).click(false);
			save();
		}

		@Override
		public void markAsBug() {
			findElement(By.xpath("//*[contains(@data-click,'pzMarkAsNav')]")).click(false);
			pegaDriver.waitForDocStateReady(false);
			findElement(By.xpath(MARK_AS_BUG_XPATH)).click(false);
			save();
		}

		@Override
		public void rejectFeedback() {
			reject();
		}

		@Override
		public void reOpenFeedback() {
			reOpen();
		}

		@Override
		public Unresolved getUnResolvedStatus(String feedbackName) {

			Unresolved unresolved = null;

			String buttonName = findElement(By.xpath(String.format(
					"//*[@node_name='pzFeedbackRow'][.//a[text()='%s']]//div[contains(@class,'pz-pi-gap')]//button",
					feedbackName))).getAttribute("name");

			if (buttonName.endsWith("1")) {
				unresolved = AgileWorkbench.Unresolved.TO_DO;
			} else {
				unresolved = AgileWorkbench.Unresolved.DOING;
			}

			return unresolved;
		}

	}

	/**
	 * Controls the recording dialog opened by recordVideo; each method locates its buttons in the
	 * top-level document.
	 */
	public class RecordVideoImpl implements RecordVideo {

		@Override
		public void startRecording(int recordDuration) {

			pegaDriver.handleWaits().sleep(5);

			RobotKeyboard robotKeyboard = testEnv.getRobotKeyboard();

			robotKeyboard.tab();

			pegaDriver.handleWaits().sleep(3);

			if (testEnv.getConfiguration().isLinux()) {

				robotKeyboard.tab();

				pegaDriver.handleWaits().sleep(2);
			}

			robotKeyboard.enter();

			pegaDriver.handleWaits().sleep(3);

			pegaDriver.handleWaits().sleep(recordDuration);
		}

		@Override
		public void stopRecording() {
			pegaDriver.switchTo().defaultContent();
			findElement(By.id("fbStop_GI")).click(false);
		}

		@Override
		public void cancelRecording() {
			pegaDriver.switchTo().defaultContent();
			findElement(By.id(CANCEL_RECORDING_BUTTON_ID)).click(false);
		}

		@Override
		public void restartRecording(int recordDuration) {
			pegaDriver.switchTo().defaultContent();
			findElement(By.id(RESTART_RECORDING_BUTTON_ID)).click(false);
			pegaDriver.handleWaits().sleep(recordDuration);
		}

	}

	public class CaptureScreenImpl implements CaptureScreen {

		@Override
		public void capture() {

			pegaDriver.switchTo().defaultContent();

			findElement(By.xpath("//button[text()='Capture screen ']")).click(false);

			pegaDriver.handleWaits().sleep(5);

			RobotKeyboard robotKeyboard = testEnv.getRobotKeyboard();

			pegaDriver.handleWaits().sleep(2);

			if (testEnv.getConfiguration().isLinux()) {

				robotKeyboard.tab();

				pegaDriver.handleWaits().sleep(2);

				robotKeyboard.tab();

				pegaDriver.handleWaits().sleep(2);
			}

			robotKeyboard.enter();

			pegaDriver.handleWaits().sleep(2);
		}
	}

	public class AttachFileImpl implements AttachFile {

		@Override
		public void selectFile(String filepath) {

			findElement(By.xpath("//*[contains(@id,'pyAttachmentPage')]")).click(false);

			pegaDriver.handleWaits().sleep(5);

			RobotKeyboard robotKeyboard = testEnv.getRobotKeyboard();

			String filePath = System.getProperty("user.dir");

			for (String partDir : filepath.split("/"))
				filePath = filePath + System.getProperty("file.separator") + partDir;

			// The native file dialog is first pointed at the root directory, then given the full path
			String rootDirector = null;

			// On Linux splitting "/home/u/p/..." on "/" yields an empty first element, so index 1
			// is "home" and the root becomes "/home"; on Windows index 0 of the backslash split is
			// the drive, "C:".
			if (testEnv.getConfiguration().isLinux()) {
				String[] filePathSplit = filePath.split("/");
				rootDirector = System.getProperty("file.separator") + filePathSplit[1];
			} else if (testEnv.getConfiguration().isWindows()) {
				String[] filePathSplit = filePath.split("\\\\");
				rootDirector = filePathSplit[0];
			}

			// Root and full path are each typed into the native dialog and confirmed with Tab,
			// Tab, Enter, with fixed sleeps so the dialog can react between keystrokes.
			robotKeyboard.type(rootDirector);

			pegaDriver.handleWaits().sleep(3);

			robotKeyboard.tab();

			pegaDriver.handleWaits().sleep(1);

			robotKeyboard.tab();

			pegaDriver.handleWaits().sleep(1);

			robotKeyboard.enter();

			pegaDriver.handleWaits().sleep(5);

			File file = new File(filePath);

			// A missing file is only logged; the keystrokes and submit still run, and Reporter.log
			// with true also writes the line to standard output.
			if (!file.exists()) {
				Reporter.log("Target file is not existing " + filePath, true);
			}

			Reporter.log("File path to attach file is " + filePath, true);

			robotKeyboard.type(filePath);

			pegaDriver.handleWaits().sleep(3);

			robotKeyboard.tab();

			pegaDriver.handleWaits().sleep(1);

			robotKeyboard.tab();

			pegaDriver.handleWaits().sleep(1);

			robotKeyboard.enter();

			pegaDriver.handleWaits().sleep(2);

			findElement(By.id("ModalButtonSubmit")).click(false);
		}

	}

	/**
	 * Fills the URL attachment dialog opened by attachURL; submit sends it.
	 */
	public class AttachURLImpl implements AttachURL {

		@Override
		public void setSubject(String subject) {

			pegaDriver.switchTo().defaultContent();

			findElement(By.id("pyNote")).sendKeys(subject);
		}

		@Override
		public void setURL(String url) {

			pegaDriver.switchTo().defaultContent();

			findElement(By.id("pyURL")).sendKeys(url);
		}

		@Override
		public void selectAttachmentCategory(AttachmentCategory category) {
			pegaDriver.switchTo().defaultContent();
			// Selects by the enum constant's name(), so the visible option text must equal that
			// constant name exactly.
			findSelectBox(By.id(CATEGORY_SELECT_ID)).selectByVisibleText(category.name());
		}

		@Override
		public void submit() {
			pegaDriver.switchTo().defaultContent();
			findElement(By.id("ModalButtonSubmit")).click(false);
		}

	}
}
