/*
 * Drives a case screen in the browser through Selenium for tests. Each method finds a control by
 * XPath, id, name or link text through the inherited findElement, then clicks it or types into it,
 * often followed by a wait for the document to be ready or for the progress indicator to clear.
 * Several actions open the actions menu first with getActions or getOtherActions, so the menu item
 * can only be found after that call. Methods that open another case wait in the top-level document
 * for a work area tab whose title holds the name, then return a new WorkObjectImpl bound to the
 * active frame. File uploads start an external executable to fill in the operating system's file
 * dialog.
 */
package com.lanritec.misc;

import com.lanritec.Browser;
import com.lanritec.explorer.DesignerStudio;
import com.lanritec.framework.PegaWebElement;
import com.lanritec.framework.elmt.Frame;
import com.lanritec.objectrepo.GlobalRepository;
import com.lanritec.ri.Wizard;
import com.lanritec.ri.WizardImpl;
import com.lanritec.ri.process.editcase.ConfigureView;
import com.lanritec.ri.process.editcase.ConfigureViewImpl;

import java.io.File;
import java.io.IOException;
import java.util.List;

import org.openqa.selenium.By;
import org.openqa.selenium.JavascriptExecutor;
import org.openqa.selenium.Keys;
import org.openqa.selenium.NoAlertPresentException;
import org.openqa.selenium.WebElement;
import org.openqa.selenium.support.ui.ExpectedConditions;
import org.openqa.selenium.support.ui.WebDriverWait;
import org.testng.Reporter;

/**
 * The fields testEnv, pegaDriver and driver are used throughout without being declared here, so
 * they come from WizardImpl or above; a new instance only has them after _setEnvironment has been
 * called on it.
 */
public class WorkObjectImpl extends WizardImpl implements WorkObject {

	public static final String COPYRIGHT = "Copyright (c) 2014  Example Corp.";
	public static final String VERSION = "$Id: WorkObjectImpl.java 208994 2016-09-21 11:10:15Z jdoe $";

	/*******************************************************************************
	 * Creates a work object wrapping the given element.
	 * 
	 * @param element
	 * @param frameId
	 ******************************************************************************/
	public WorkObjectImpl(WebElement element, String frameId) {
		// The element may be null, as openOtherAssignment shows; that caller then binds the object
		// to a frame through _setDOMPointer instead.
		super(element, frameId);
	}

	/*
	 * Fetches the work object ID from the active frame
	 * 
	 * @return workObjectID
	 */
	@Override
	public String getWorkObjectID() {

		// Waits briefly for the page to settle so that the header holding the ID is rendered
		// before the frame is searched.
		testEnv.getPegaDriver().waitForDocStateReady(5);

		Frame frame = testEnv.getPegaDriver().findFrame(
				testEnv.getPegaDriver().getActiveFrameId(false));

		// The XPath is a union of three header span classes, so whichever header layout the page
		// uses matches, and the first node in document order is taken.
		String workObjectID = frame
				.findElement(
						By.xpath("//span[@class='case_id']|//span[@class='work_identifier']|//span[@class='workarea_header_id']"))
				.getText();

		// Removes every parenthesis, so a header text of "(W-42)" becomes "W-42".
		workObjectID = workObjectID.replace("(", "").replace(")", "");

		return workObjectID;

	}

	/**
	 * Add Child Object
	 * 
	 * @param String
	 *            caseName
	 * @return workobject reference
	 */
	@Override
	public WorkObject createChildObjectFromAddWork(String caseName) {
		// Opens the actions menu, because the Add Work entry only exists inside that menu.
		getActions();

		// In XPath "and" binds tighter than "or", so the hidden-style filter applies only to
		// role='navigation' containers, while any role='menu' container matches as is.
		PegaWebElement addWorkButton = findElement(By.xpath("//*[@role='menu' or @role='navigation' and not(contains(@style,'none'))]//*[*[contains(text(),'Add Work')]]"));
		testEnv.getPegaDriver().handleWaits().waitForElementVisibility(addWorkButton);

		// Hovering over Add Work unfolds the submenu whose entries are matched next by their exact
		// text against caseName.
		testEnv.getScriptExecutor().mouseOver(addWorkButton);

		testEnv.getPegaDriver().waitForDocStateReady();

		PegaWebElement ele = findElement(By.xpath("//*[text()='" + caseName + "']"));
		testEnv.getPegaDriver().handleWaits().waitForElementVisibility(ele);
		testEnv.getScriptExecutor().click(ele);

		testEnv.getPegaDriver().waitForDocStateReady();

		// Returns to the top-level document because the work area tabs sit there, then waits for a
		// tab whose title contains caseName as proof that the new case opened.
		testEnv.getPegaDriver().switchTo().defaultContent();
		testEnv.getPegaDriver()
				.handleWaits()
				.waitForElementVisibility(
						By.xpath("//div[@id='workarea']//li[contains(@id,'Tab') and contains(@title,'"
								+ caseName + "')]"));

		pegaDriver.waitForDocStateReady(2);

		// Passing the Wizard as the element means Wizard is a WebElement type; _setEnvironment
		// gives the new object the same test environment, which it needs before any lookup.
		Wizard wizard = pegaDriver.findWizard(pegaDriver.getActiveFrameId(false));

		WorkObject wo = new WorkObjectImpl(wizard, wizard.getId());
		wo._setEnvironment(testEnv, wizard.getId());

		return wo;
	}

	/**
	 * Close the Work Object
	 * 
	 */
	@Override
	public void close() {
		// Switches into the active frame before the portal closes its current tab, and again
		// afterwards because closing the tab changes which frame is active.
		pegaDriver.switchToActiveFrame();

		DesignerStudio designerStudioTab = testEnv.getBrowser().getPortal(DesignerStudio.class);
		designerStudioTab.closeCurrentTab();

		pegaDriver.waitForDocStateReady(3);
		pegaDriver.switchToActiveFrame();
	}

	@Override
	public void refreshWorkObject() {
		getActions();
		pegaDriver.waitForDocStateReady(3);

		// Uses the same menu XPath as the Add Work lookup, after getActions has opened the menu
		// and the page has had time to render it.
		final PegaWebElement refresh = findElement(By.xpath("//*[@role='menu' or @role='navigation' and not(contains(@style,'none'))]//*[*[contains(text(),'Refresh')]]"));
		refresh.click();
	}

	@Override
	public void getOtherActions() {
		// A union of four button forms matches either the "Other actions" label or an "Actions"
		// label bound to one of two click handlers.
		this.findElement(
				By.xpath("//button[div//div[contains(text(),'Other actions')]]|//button[div//div[contains(text(),'Actions')]]|//button[contains(@data-click,'pyWorkActionsPerform') and contains(text(),'Actions')]|//button[contains(@data-click,'pyWorkActionsPopulateReview') and contains(text(),'Actions')]")).click();
	}

	@Override
	public void getActions() {
		this.findElement(By.xpath(WorkObject.ACTIONS_BUTTON_XPATH)).click();
	}

	/*
	 * Post Message from PegaPulse Dialog Box
	 */
	@Override
	public void pegaPulsePostMessage(final String message) {
		this.findElement(By.xpath(GlobalRepository.PEGA_PULSE_SWITCH_TO_MESSAGE_TAB_XPATH)).click();
		this.findElement(By.xpath(GlobalRepository.PEGA_PULSE_POST_MESSAGE_TEXTAREA_XPATH))
				.sendKeys(message);

		// Every matching share button is checked, and only the displayed ones are clicked; if none
		// is visible, nothing is posted and no error is raised here.
		for (WebElement element : this
				.findElements(By.xpath(GlobalRepository.PEGA_PULSE_SHARE_BUTTON_XPATH))) {
			if (element.isDisplayed()) {
				element.click();
			}
		}
	}

	@Override
	public void pegaPulsePostFile(final String filePath, final String message)
			throws IOException {
		PegaWebElement fileTab = findElement(By.xpath(GlobalRepository.PEGA_PULSE_SWITCH_TO_FILE_TAB_XPATH));
		fileTab.scrollIntoView();
		// The tab receives both a native click and a script-driven click before the progress
		// indicator wait.
		fileTab.click();
		testEnv.getScriptExecutor().click(fileTab);
		pegaDriver.handleWaits().waitForNoThrobber();
		this.findElement(By.id(GlobalRepository.PEGA_PULSE_POST_BROWSE_FILE_BUTTON_ID))
				.doClickWithMouse();
		// The fixed pause gives the operating system file dialog time to appear before the
		// external program types into it.
		pegaDriver.handleWaits().sleep(4);
		// A relative path resolves against the working directory, so the parent directory is tried
		// when the executable is not found under the current one.
		File autoItFilePath = new File(
				"Framework\\resources\\AutoITScripts\\inputAFilePath.exe");

		if (!autoItFilePath.exists()) {
			autoItFilePath = new File(
					"..\\Framework\\resources\\AutoITScripts\\inputAFilePath.exe");
		}
		final String dialog[] = { autoItFilePath.getAbsolutePath(), filePath };
		// The executable gets the file path as its argument; exec does not wait for it, so the
		// following pause covers its run time.
		Runtime.getRuntime().exec(dialog);
		pegaDriver.handleWaits().sleep(4);
		this.findElement(By.xpath(GlobalRepository.PEGA_PULSE_POST_FILE_MESSAGE_TEXTAREA_XPATH))
				.sendKeys(message);

		for (WebElement element : this
				.findElements(By.xpath(GlobalRepository.PEGA_PULSE_SHARE_BUTTON_XPATH))) {
			if (element.isDisplayed()) {
				element.click();
			}
		}
	}

	/*
	 * Post Link from PegaPulse Dialog Box
	 */
	@Override
	public void pegaPulsePostLink(String link, String linkName, String message) {
		PegaWebElement linkTab = this.findElement(By.xpath(GlobalRepository.PEGA_PULSE_SWITCH_TO_LINK_TAB_XPATH));
		linkTab.click();
		linkTab.doClickWithMouse();
		this.findElement(By.id(GlobalRepository.PEGA_PULSE_POST_LINK_URL_TEXTBOX_ID))
				.sendKeys(link);
		this.findElement(By.id(GlobalRepository.PEGA_PULSE_POST_LINK_NAME_TEXTBOX_ID))
				.sendKeys(linkName);
		this.findElement(By.xpath(GlobalRepository.PEGA_PULSE_POST_LINK_MESSAGE_TEXTAREA_XPATH))
				.sendKeys(message);

		for (WebElement element : this
				.findElements(By.xpath(GlobalRepository.PEGA_PULSE_SHARE_BUTTON_XPATH))) {
			if (element.isDisplayed()) {
				element.click();
			}
		}
	}

	/*
	 * Validate Message from PegaPulse container
	 */
	@Override
	public void pegaPulseVerifyMessage(String message) {
		// The result is discarded; the lookup itself serves as the check that a message block
		// containing the text exists.
		this.findElement(By
				.xpath("//div[@node_name='pzMessageDetail'][div//div[contains(text(),'" + message
						+ "')]]"));
	}

	/*
	 * Add a Comment to the Message in the PegaPulse container
	 */
	@Override
	public void pegaPulseAddCommentToAMessage(String message, String comment) {
		// Appending ENTER to the comment submits the reply from the message's reply box.
		this.findElement(
				By.xpath("//div[@node_name='pzMessageDetail'][div//div[contains(text(),'" + message
						+ "')]]//input[@id='pyReplyText']")).sendKeys(comment + Keys.ENTER);
		pegaDriver.waitForDocStateReady(4);
	}

	/*
	 * Validates the Comment to the Message
	 */
	@Override
	public void pegaPulseVerifyComment(String message, String comment) {
		this.findElement(By.xpath("//div[@node_name='pzMessageDetail'][div//div[contains(text(),'"
				+ message + "')]]//div[contains(text(),'" + comment + "')]"));

	}

	/*
	 * Click Advance this case
	 */

	@Override
	public void AdvanceThisCase() {
		findElement(By.xpath(ADVANCE_THIS_CASE_BUTTON_XPATH)).click();
		pegaDriver.waitForDocStateReady();
	}

	/**
	 * Delegates with isWait set to true, so the click on the submit button waits.
	 */
	public void submit() {
		submit(true);
	}

	@Override
	public void submit(boolean isWait) {
		// Scrolls the button into view first, then looks it up again and passes isWait on to the
		// click.
		findElement(By.xpath(WorkObject.SUBMIT_BUTTON_XPATH)).scrollIntoView();
		findElement(By.xpath(WorkObject.SUBMIT_BUTTON_XPATH)).click(isWait);
	}

	/*
	 * Enters the description
	 */
	@Override
	public void setSummary(String summary) {
		this.findElement(By.name("$PpyWorkPage$ppyDescription")).sendKeys(summary);
	}

	/**
	 * Click 'Done' button
	 */
	@Override
	public void done() {
		findElement(By.xpath(CREATE_BTN_XPATH)).click();
	}

	public String getTitle() {

		String title = findElement(By.xpath("//h1[@class='header-title']|//span[@class='case_title']"))
				.getText();

		// Drops the first and last characters, so "\"Order\"" yields Order; the title must have at
		// least two characters, or substring throws.
		return title.substring(1, title.length() - 1);
	}

	/**
	 * Click on "No thanks, may be later" button.
	 */
	@Override
	public void clickNoThanksMayBeLater() {
		findElement(By.xpath(BTN_NO_THANKS_MAY_BE_LATER_XPATH)).click();
	}

	@Override
	public void performOtherAction(String otherAction) {
		// The other-actions menu must be open before its entry can be matched by text.
		getOtherActions();
		this.findElement(
				By.xpath("//*[@role='menu' or @role='navigation' and not(contains(@style,'none'))]//*[*[contains(text(),'"
						+ otherAction + "')]]")).click();
	}

	@Override
	public String getCurrentStep() {
		// Picks the stage history entry that carries the "youarehere" image and returns its label
		// text.
		return this
				.findElement(
						By.xpath("//div[@pyclassname='Embed-StageProcessHistory'][.//img[contains(@src,'youarehere')]]//label"))
				.getText();
	}

	@Override
	public String getAssignedToText(String emailID) {
		return this.findElement(By.xpath("//div[contains(text(),'" + emailID + "')]")).getText();
	}

	@Override
	public void clickContinue() {
		findElement(By.xpath(CONTINUE_BTN_XPATH)).click();
	}

	/**
	 * Reads from the email window through the enclosing object's findElement, pegaDriver and
	 * testEnv, so it only works after openEmailFromAttachments has switched to that window.
	 */
	class ViewEmailImpl implements ViewEmail {

		@Override
		public String getSubjectLine() {

			String subjectLine = findElement(
					By.xpath("//tr/td[contains(text(),'Subject:')]/following-sibling::td"))
					.getText();

			return subjectLine;
		}

		@Override
		public void closeWindow() {
			// Closes the current email window, then selects the browser window at index 1 and its
			// active frame.
			pegaDriver.close();
			testEnv.getBrowser().switchToWindow(1);
			pegaDriver.switchToActiveFrame();
		}
	}

	@Override
	public ViewEmail openEmailFromAttachments(String emailLinkText) {

		// The second argument makes TestNG echo the locator to standard output as well as to the
		// report.
		Reporter.log("Locator: //div[@node_name='pyCaseAttachmentsTopWrapper']//a[@title='"
				+ emailLinkText.trim() + "' and @class='Case_tools']", true);

		WebElement ele = findElement(
				By.xpath("//div[@node_name='pyCaseAttachmentsTopWrapper']//a[@title='"
						+ emailLinkText.trim() + "' and @class='Case_tools']")).getWebElement();

		// Fires a mouseover event on the element in both standard and legacy IE event models
		String mouseOverScript = "if(document.createEvent){"
				+ "var evObj = document.createEvent('MouseEvents');"
				+ "evObj.initEvent('mouseover',true, false); "
				+ "arguments[0].dispatchEvent(evObj);} "
				+ "else if(document.createEventObject) { "
				+ "arguments[0].fireEvent('onmouseover');" + "}";

		pegaDriver.handleWaits().waitForDocStateReady();

		// The current handle is kept so that the window the click opens can be told apart from it.
		String oriHandle = driver.getWindowHandle();
		String window2 = null;

		// WebDriverWait takes its timeout in seconds, so the link gets up to 10 seconds to become
		// clickable.
		WebDriverWait wait = new WebDriverWait(driver, 10);

		wait.until(ExpectedConditions.elementToBeClickable(ele));

		((JavascriptExecutor) driver).executeScript(mouseOverScript, ele);

		((JavascriptExecutor) driver).executeScript("arguments[0].click();", ele);

		// The last handle that differs from the original is taken; if no window opened, window2
		// stays null.
		for (String handle : driver.getWindowHandles()) {
			if (!handle.equals(oriHandle))
				window2 = handle;
		}
		pegaDriver.switchTo().window(window2);

		try {
			// An alert may or may not appear on the new window, so a missing alert is ignored.
			pegaDriver.switchTo().alert().accept();
		} catch (NoAlertPresentException Ex) {
			// do nothing
		}

		String browserName = testEnv.getConfiguration().getBrowserName();

		// For Internet Explorer only, the code pauses and sends ENTER through the driver actions
		// after the window switch.
		if ("ie".equals(browserName) || "iexplore".equals(browserName)
				|| "Internet Explorer".equalsIgnoreCase(browserName)) {

			pegaDriver.handleWaits().sleep(5);

			testEnv.getDriverActions().sendKeys(Keys.ENTER);
		}

		ViewEmail viewEmail = new ViewEmailImpl();

		return viewEmail;
	}

	public class ViewConfigurationImpl implements ViewConfiguration {
		/**
		 * Holds the work object that yesIWillAddNow passes in, so the new view is configured
		 * inside it.
		 */
		PegaWebElement elmt;

		public ViewConfigurationImpl(PegaWebElement elmt) {
			this.elmt = elmt;
		}

		@Override
		public ConfigureView createNewView() {
			elmt.findElement(By.xpath("//img[contains(@data-click,'CreateNew')]")).click();

			pegaDriver.waitForDocStateReady();
			pegaDriver.handleWaits().waitForNoThrobber();
			// The returned view wraps the same element after the create click and the waits have
			// finished.
			ConfigureView view = new ConfigureViewImpl(elmt);

			return view;
		}
	}

	@Override
	public ViewConfiguration yesIWillAddNow() {
		// Waits for the button to be present before the lookup, since it may render late after the
		// previous step.
		pegaDriver.handleWaits().waitForElementPresence(
				By.xpath("//div[@class='pzbtn-mid' and text()=\"Yes, I'll add a view now\"]"));
		findElement(By.xpath("//div[@class='pzbtn-mid' and text()=\"Yes, I'll add a view now\"]"))
				.click();
		pegaDriver.waitForDocStateReady();
		pegaDriver.handleWaits().waitForNoThrobber();

		ViewConfiguration viewConfig = new ViewConfigurationImpl(this);

		return viewConfig;
	}

	@Override
	public void selectParty(String party) {
		findSelectBox(By.id("pyPartyClassPrompt")).selectByVisibleText(party);
	}

	@Override
	public void clickApprove() {
		findElement(
				By.xpath("//div[@class='pzbtn-mid' and text()='Approve']|//button[contains(text(),'Approve')]"))
				.click();
		pegaDriver.waitForDocStateReady();
		pegaDriver.handleWaits().waitForNoThrobber();
	}

	@Override
	public void clickOnStepLinkFromCaseContents(String stepName) {
		findElement(By.xpath("//a[text()='" + stepName + "']")).click();
		pegaDriver.waitForDocStateReady();
		pegaDriver.handleWaits().waitForNoThrobber();

	}

	@Override
	public void reject() {
		findElement(By.xpath(REJECT_BTN_XPATH)).click();
		pegaDriver.waitForDocStateReady(2);
	}

	@Override
	public String getStatus() {
		pegaDriver.waitForDocStateReady(2);

		// The status span is found by a fixed data-test-id, and the first displayed match wins,
		// trimmed; if none is displayed, an empty string is returned.
		final List<WebElement> statusElements = findElements(By
				.xpath("//span[@data-test-id='2016083016191602341167946']"));

		String status = "";

		for (WebElement elmt : statusElements) {
			if (elmt.isDisplayed()) {
				status = elmt.getText().trim().toString();
				break;
			}
		}
		return status;
	}

	@Override
	public void ok() {
		findElement(
				By.xpath("//div[@id='modaldialog_con']" + "//div[@class='pzbtn-mid' and text()='OK']"))
				.click();

		pegaDriver.waitForDocStateReady(2);

	}

	@Override
	public void setNotes(String notes) {
		findElement(By.id("pyNote")).sendKeys(notes);
	}

	@Override
	public boolean isSLAPresent(String sla) {
		// The whole body text is searched, so this is a case-sensitive substring test that also
		// matches text anywhere on the page.
		String text = findElement(By.tagName("body")).getText();

		return text.contains(sla);
	}

	@Override
	public boolean isAssigneePresent(String assignee) {

		String text = findElement(By.tagName("body")).getText();

		return text.contains(assignee);
	}

	@Override
	public boolean isStepCompleted(String stageName, String stepName) {
		// Clicking the stage link shows its steps; the step counts as completed only when the
		// completed-process icon follows the div holding its exact name.
		findElement(By.linkText(stageName)).scrollIntoView();
		findElement(By.linkText(stageName)).click();
		return verifyElement(By.xpath(String.format(
				"//div[contains(@class,'step_name')][.//span[text()='%s']]"
						+ "/following-sibling::div//i[contains(@class,'pi-completed-process')]", stepName)));
	}

	@Override
	public WorkObject openOtherAssignment(String assignmentName) {

		PegaWebElement element = null;

		// Tries an exact-text openAssignment link first, and falls back to a case tree label
		// containing the name.
		if (verifyElement(By.xpath("//a[contains(@onclick,'openAssignment') and text()='"
				+ assignmentName + "']"))) {
			element = findElement(By.xpath("//a[contains(@onclick,'openAssignment') and text()='"
					+ assignmentName + "']"));
		} else {
			element = findElement(
					By.xpath("//a[contains(@name,'pzCaseTreeLabel_Declare_CaseTree') and contains(text(),'"
							+ assignmentName + "')]"));
		}

		element.click();

		testEnv.getPegaDriver().waitForDocStateReady();

		testEnv.getPegaDriver().switchTo().defaultContent();
		testEnv.getPegaDriver()
				.handleWaits()
				.waitForElementVisibility(
						By.xpath("//div[@id='workarea']//li[contains(@id,'Tab') and contains(@title,'"
								+ assignmentName + "')]"));

		// The new object has no element and is tied to the active frame through a DOM pointer
		// string naming that frame, so its lookups go into that frame.
		String activeFrameID = testEnv.getPegaDriver().getActiveFrameId(true);
		WorkObject wo = new WorkObjectImpl(null, activeFrameID);
		wo._setEnvironment(testEnv, null, "document");
		wo._setDOMPointer("window.frames['" + activeFrameID + "']");

		return wo;
	}

	@Override
	public boolean isOpenAssignmentPresent(String caseTypeName) {
		String xpathExpr = "//div[contains(@param_name,'EXPANDEDSubSectionpyCaseAssetsB')][.//h2[text()='Open assignments']]"
				+ "//a[contains(text(),'" + caseTypeName + "')]";

		return verifyElement(By.xpath(xpathExpr));
	}

	@Override
	public String getWorkObjectIdForOpenAssignCase(String caseTypeName) {
		String xpathExpr = "//div[contains(@param_name,'EXPANDEDSubSectionpyCaseAssetsB')][.//h2[text()='Open assignments']]"
				+ "//a[contains(text(),'" + caseTypeName + "')]";
		PegaWebElement elmt = findElement(By.xpath(xpathExpr));

		String text = elmt.getText().trim();

		// Takes the text between the last '(' and the last ')', so "Claim (C-12)" gives "C-12".
		text = text.substring(text.lastIndexOf('(') + 1, text.lastIndexOf(')'));

		return text;
	}

	@Override
	public void openAttachNewMenu() {
		findElement(By.linkText(LINK_ATTACH_NEW_TEXT)).click();
	}

	@Override
	public void openAttachFilesFromDeviceDialog() {
		// The attach-new menu has to be opened before a source entry can be chosen; the URL and
		// other-source variants below do the same.
		openAttachNewMenu();
		findElement(By.xpath(SPAN_FILE_FROM_DEVICE_XPATH)).click();
	}

	@Override
	public void openAttachFilesFromURLDialog() {
		openAttachNewMenu();
		findElement(By.xpath(SPAN_URL_XPATH)).click();
	}

	@Override
	public void openAttachFileFromBox() {
		openAttachNewMenu();
		findElement(By.xpath(SPAN_BOX_XPATH)).click();

	}

	@Override
	public void closeAttachments() {
		findElement(By.xpath(BTN_CLOSE_ATTACHEMENTS_DIALOG)).click();
	}

	@Override
	public void getManageDialog() {
		findElement(By.linkText(LINK_MANAGE_TEXT)).click();
	}

	@Override
	public void getParticipantsManageDialog() {
		findElement(By.xpath(LINK_PARTICIPANTS_MANAGE_TEXT)).click();
	}

	@Override
	public void openGetApprovalAssignment() {
		getActions();
		findElement(By.xpath(LINK_GET_APPROVAL_XPATH)).click();
	}

	@Override
	public void changeStage() {
		getActions();
		findElement(By.xpath(SPAN_CHANGE_STAGE_XPATH)).click();
	}

	@Override
	public void approve() {
		findElement(By.xpath(BTN_APPROVE_XPATH)).click();
	}

	@Override
	public void selectFile(String fileName) throws IOException {
		// The name is resolved under the working directory's Data/Integration folder, so "a.txt"
		// becomes "<user.dir>/Data/Integration/a.txt".
		fileName = System.getProperty("user.dir") + System.getProperty("file.separator") + "Data"
				+ File.separator + "Integration" + File.separator + fileName;

		findElement(By.xpath("//input[@title='Select file(s)']")).click();

		pegaDriver.handleWaits().sleep(2);
		// Looks for the same file-dialog executable as pegaPulsePostFile, with the same fallback
		// to the parent directory.
		File autoItFilePath = new File(
				"Framework\\resources\\AutoITScripts\\inputAFilePath.exe");

		if (!autoItFilePath.exists()) {
			autoItFilePath = new File(
					"..\\Framework\\resources\\AutoITScripts\\inputAFilePath.exe");
		}
		final String dialog[] = { autoItFilePath.getAbsolutePath(), fileName };
		Runtime.getRuntime().exec(dialog);
		pegaDriver.handleWaits().sleep(4);
	}

	@Override
	public void pulse() {
		findElement(By.xpath("//button[@title='Toggle pulse']")).click();
	}

	@Override
	public void uploadFileFromDevicePulse(String fileName, String message)
			throws IOException {

		fileName = System.getProperty("user.dir") + System.getProperty("file.separator") + "Data"
				+ File.separator + "Integration" + File.separator + fileName;

		// The message goes into the first textarea on the page before the file input opens the
		// dialog.
		findElement(By.xpath("//textarea")).sendKeys(message);
		findElement(By.xpath("//input[@type='file']")).click();
		File autoItFilePath = new File(
				"Framework\\resources\\AutoITScripts\\inputAFilePath.exe");

		if (!autoItFilePath.exists()) {
			autoItFilePath = new File(
					"..\\Framework\\resources\\AutoITScripts\\inputAFilePath.exe");
		}
		final String dialog[] = { autoItFilePath.getAbsolutePath(), fileName };
		Runtime.getRuntime().exec(dialog);
		pegaDriver.handleWaits().sleep(4);

		Browser browser = testEnv.getBrowser();
		// After the dialog, control goes back to window index 1 and its active frame so that the
		// post button can be found.
		browser.switchToWindow(1);
		pegaDriver.switchToActiveFrame();

		findElement(By.xpath("//button[@title='Post your message']")).click();
	}

	@Override
	public void expandFolderInBox(String folderName) {
		// The folder name replaces the placeholder inside the XPath before the expand link is
		// clicked.
		String folderXpath =
		"//ul[@objclass='Pega-API-Storage-Folder'][.//span[text()='<foldername>']]//a[contains(@title,'Expand to show child rows')]"
				.replace("<foldername>", folderName);
		findElement(By.xpath(folderXpath)).click();
	}

	@Override
	public void selectFileInBox(String fileName) {
		String fileXpath = "//span[text()='<filename>']".replace("<filename>", fileName);
		findElement(By.xpath(fileXpath)).click();
	}

	@Override
	public void submitBox() {
		// Clicks the same modal submit button as clickAttachOnDialog.
		findElement(By.id("ModalButtonSubmit")).click();
	}

	@Override
	public void clickAttachOnDialog() {
		findElement(By.id("ModalButtonSubmit")).click();
	}

	@Override
	public void pulseUploadExternalFromBox() {
		findElement(By.xpath("//a[text()='Upload external']")).click();
		findElement(By.xpath(SPAN_BOX_XPATH)).click();
	}

	@Override
	public void pulsePost(String message) {
		findElement(By.xpath("//textarea")).sendKeys(message);
		findElement(By.xpath("//button[@title='Post your message']")).click();
	}

	@Override
	public void boxlogin(String username, String password) {
		// Each value is followed by TAB to move focus away from the field before the submit button
		// is awaited.
		findElement(By.xpath("//input[@name='login']")).sendKeys(username + Keys.TAB);
		findElement(By.xpath("//input[@name='password']")).sendKeys(password + Keys.TAB);
		pegaDriver.handleWaits().waitForElementPresence(By.xpath("//button[@type='submit']"));
		// Passes false for the same flag that submit(isWait) forwards to the click.
		findElement(By.xpath("//button[@type='submit']")).click(false);
	}

	@Override
	public void clickAudit() {
		findElement(By.xpath("//h2[text()='Audit']")).click();
		pegaDriver.handleWaits().waitForNoThrobber();
		pegaDriver.waitForDocStateReady(3);
		// Completes only once the case history table shows the "Item created" entry.
		pegaDriver.handleWaits().waitForElementPresence(
				By.xpath("//table[contains(@param_name,'CaseHistory')]//"
						+ "span[contains(text(),'Item created')]"));
	}

	@Override
	public void importCSVFile(String filePath) {
		// The import runs as a fixed sequence: two Next steps, start validation, then submit
		// twice, with document-ready waits between the steps that load new content.
		findElement(By.xpath("//a[text()='Import']")).click();
		pegaDriver.waitForDocStateReady();
		findElement(By.name("$PpyWorkPage$ppyFilePath")).sendKeys(filePath);
		findElement(By.id("nextButton")).click();

		pegaDriver.waitForDocStateReady();
		findElement(By.id("nextButton")).click();

		pegaDriver.waitForDocStateReady();

		findElement(By.id("startValidation")).click();

		findElement(By.id("submitButton")).click();

		pegaDriver.waitForDocStateReady();

		findElement(By.id("submitButton")).click();
	}

	@Override
	public void save() {
		// The save button is found by its fixed data-test-id attribute.
		findElement(By.xpath("//button[@data-test-id='201505111439070710127795']")).click();
	}

}
