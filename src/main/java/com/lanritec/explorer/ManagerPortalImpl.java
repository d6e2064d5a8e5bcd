/*
 * Drives a manager portal web UI through Selenium, wrapping each area of the portal in a page
 * object for tests. Most open methods follow the same sequence: return to the default content,
 * wait for a menu item and click it, get the active frame id, find that iframe while still outside
 * it, switch into it, then build a page object and bind it to the test environment with
 * _setEnvironment. The inner classes WorkListImpl, DashboardImpl and TagsImpl are non-static, so
 * they can reach the enclosing portal's frame lookup and waits through ManagerPortalImpl.this. The
 * Pulse, report-gear and operator-menu methods do not reset the frame first, so they act in
 * whatever context the driver is already in. The report browser and the top navigation are each
 * built on first use and cached in fields.
 */
package com.lanritec.explorer;

import com.lanritec.TestEnvironment;
import com.lanritec.framework.PegaWebDriver;
import com.lanritec.framework.PegaWebElement;
import com.lanritec.misc.WorkObject;
import com.lanritec.misc.WorkObjectImpl;
import com.lanritec.objectrepo.GlobalRepository;
import com.lanritec.page.BulkActions;
import com.lanritec.page.BulkActionsImpl;
import com.lanritec.page.EndUsersProfile;
import com.lanritec.page.EndUsersProfileImpl;
import com.lanritec.page.PortalImpl;
import com.lanritec.ri.Wizard;
import com.lanritec.ri.WizardImpl;
import com.lanritec.tiles.TopNav;
import com.lanritec.tiles.TopNavImpl;
import com.lanritec.util.LocalizationUtil;
import com.lanritec.util.XPathUtil;
import com.lanritec.wizard.MyTeams;
import com.lanritec.wizard.MyTeamsImpl;
import com.lanritec.wizard.PulseOnManagerPortal;
import com.lanritec.wizard.PulseOnManagerPortalImpl;

import java.io.File;
import java.io.IOException;

import org.openqa.selenium.By;
import org.openqa.selenium.Keys;
import org.openqa.selenium.WebElement;

/**
 * The unqualified driver helpers used below (findElement, switchTo, handleWaits,
 * waitForDocStateReady, getActiveFrameId) come from the supertypes and act on the portal's driver.
 */
public class ManagerPortalImpl extends PortalImpl implements ManagerPortal {

	/** The reports. */
	private ReportBrowser reports = null;
	/**
	 * Null until getTopNav first runs; later calls return the same instance.
	 */
	private TopNav topNav;

	/**
	 * Only hands testEnv to PortalImpl; no element lookup or frame switch happens here.
	 */
	public ManagerPortalImpl(TestEnvironment testEnv) {
		super(testEnv);
	}

	/**
	 * Non-static so that opening a work object can ask the enclosing portal, not this list, for
	 * the frame the object opened in.
	 */
	public class WorkListImpl extends WizardImpl implements WorkList {

		public WorkListImpl(WebElement elmt) {
			super(elmt);
		}

		public WorkListImpl(WebElement elmt, String elmtId) {
			super(elmt, elmtId);
		}

		@Override
		public WorkObject openWorkObject(String workObjectId) {
			// The XPath union matches the link text exactly as given or in upper case, so "w-12"
			// still finds a link reading "W-12".
			findElement(By.xpath("//a[text()='" + workObjectId + "']" + "|//a[text()='"
					+ workObjectId.toUpperCase() + "']")).click();
			// The click opens the object in another frame, so the page must settle before the
			// active frame is looked up.
			pegaDriver.waitForDocStateReady(3);
			// The iframe element is located before switchTo().frame, while the driver is still in
			// the outer context, because after the switch lookups run inside the frame.
			String frameId = ManagerPortalImpl.this.getActiveFrameId(false);
			PegaWebElement elmt = ManagerPortalImpl.this.findElement(By.id(frameId));
			ManagerPortalImpl.this.switchTo().frame(frameId);
			// The wrapper gets both the iframe element and its id, and _setEnvironment binds it to
			// the same frame id.
			WorkObject workObject = new WorkObjectImpl(elmt, frameId);
			workObject._setEnvironment(testEnv, frameId);
			return workObject;
		}

		@Override
		public void refreshList() {
			findElement(By.xpath(REFRESH_WORK_LIST_XPATH)).click();
		}

		@Override
		public boolean isWorkObjectPresent(String workObjectId) {
			// By.linkText needs an exact match and has no upper-case fallback, unlike
			// openWorkObject.
			return verifyElement(By.linkText(workObjectId));
		}

		@Override
		public void filterOwner() {
			// Opens the filter popup on the column whose sortfield is .pxAssignedUserName.
			findElement(By.xpath("//th[@sortfield='.pxAssignedUserName']//a[@id='pui_filter']")).click();
		}

		@Override
		public void openCaseContextManu(String caseName) {
			// The %CASENAME% placeholder is filled with caseName; contains() makes it a substring
			// match, so "Loan" also hits a "Loan Review" row, and findElement takes the first
			// match.
			String xpath = "//div[contains(@node_name,'pyMyCases')]//div[@node_name='pyDisplayCaseName'][.//span[contains(text(),'%CASENAME%')]]"
					.replace("%CASENAME%", caseName);
			// A right click opens the case's context menu, as openContextMenuforCase also does.
			findElement(By.xpath(xpath)).rightClick();
		}

		@Override
		public void createQuickCase(String caseName) {
			// The name has to be entered and committed before the create button is clicked.
			enterCaseNameForQuickCreate(caseName);
			findElement(By.xpath("//button[contains(@data-click,'pyMyCasesWidgetCreateQuickCase')]"))
					.click();
		}

		@Override
		public void enterCaseNameForQuickCreate(String caseName) {
			// Cleared first so earlier text is not prefixed; the appended TAB moves focus out so
			// the page reacts to the change before the wait.
			findElement(By.id("pyTopCaseClassName")).clear();
			findElement(By.id("pyTopCaseClassName")).sendKeys(caseName + Keys.TAB);
			pegaDriver.waitForDocStateReady();
		}

		@Override
		public void openCaseDetails(String caseName) {
			String xpath = "//div[contains(@node_name,'pyMyCases')]//div[@node_name='pyDisplayCaseName'][.//span[contains(text(),'%CASENAME%')]]";
			xpath = xpath.replace("%CASENAME%", caseName);
			// A left click on the same row that the context-menu methods right-click opens the
			// case details.
			findElement(By.xpath(xpath)).click();
			pegaDriver.waitForDocStateReady(2);
		}

		@Override
		public void openContextMenuforCase(String caseName) {
			String xpath = "//div[contains(@node_name,'pyMyCases')]//div[@node_name='pyDisplayCaseName'][.//span[contains(text(),'%CASENAME%')]]";
			xpath = xpath.replace("%CASENAME%", caseName);
			// Shared first step of completeCase and withdrawCase.
			findElement(By.xpath(xpath)).rightClick();
		}

		@Override
		public void selectCompleteItem() {
			findElement(By.xpath(CASE_CTX_MENU_COMPLETE_ITEM_XPATH)).click();
		}

		@Override
		public void selectWithdrawItem() {
			findElement(By.xpath(CASE_CTX_MENU_WITHDRAW_ITEM_XPATH)).click();

		}

		@Override
		public void selectAction(CaseActions action) {
			// Hovering over the Actions item shows its submenu; the action's option text is
			// localized so that the menu-item XPath matches the label the user sees.
			ManagerPortalImpl.this.waitForDocStateReady();
			findElement(By.xpath(CASE_CTX_MENU_ACTIONS_ITEM_XPATH)).moveMouseToThis();
			String actionoption = LocalizationUtil.getLocalizedWord(action.getOption());
			String xpath = XPathUtil.getMenuItemXPath(actionoption);
			findElement(By.xpath(xpath)).click();
		}

		@Override
		public void hoverMouseOnActionsFromContextManu(String caseName) {
			// Only hovers, so the context menu must already be open, for example through
			// openContextMenuforCase.
			findElement(By.xpath(CASE_CTX_MENU_ACTIONS_ITEM_XPATH)).moveMouseToThis();

		}

		@Override
		public void completeCase(String caseName) {
			// The order is fixed: right-click the row, choose Complete, wait for the modal, then
			// press its submit button.
			openContextMenuforCase(caseName);
			selectCompleteItem();
			ManagerPortalImpl.this.waitForDocStateReady();
			findElement(By.id("ModalButtonSubmit")).click();
		}

		@Override
		public void withdrawCase(String caseName) {
			// Same sequence as completeCase, except the Withdraw item is chosen.
			openContextMenuforCase(caseName);
			selectWithdrawItem();
			ManagerPortalImpl.this.waitForDocStateReady();
			findElement(By.id("ModalButtonSubmit")).click();

		}

		@Override
		public void filterName() {
			// Opens the filter popup on the .pyLabel column; filterCase does the same for .pyID.
			findElement(By.xpath("//*[@sortfield='.pyLabel']//a[@id='pui_filter']")).click();
		}

		@Override
		public void filterCase() {
			findElement(By.xpath("//*[@sortfield='.pyID']//a[@id='pui_filter']")).click();
		}

		@Override
		public void cancelNameFilter() {
			// Closes the name filter popup opened by filterName.
			findElement(By.xpath(NAME_FLTR_CANCEL_BUTTON_XPATH)).click();
		}

		@Override
		public void cancelOwnerFilter() {
			findElement(By.xpath(OWNER_FLTR_CANCEL_BUTTON_XPATH)).click();
		}
	}

	/**
	 * Before clicking a link or button, most methods here wait for it to be present, so the click
	 * does not run before it has rendered.
	 */
	public class DashboardImpl extends WizardImpl implements Dashboard {
		public DashboardImpl(WebElement elmt, String elmtId) {
			super(elmt, elmtId);
		}

		public DashboardImpl(WebElement elmt) {
			super(elmt);
		}

		@Override
		public void editDashboard() {
			pegaDriver.handleWaits().waitForElementPresence(By.xpath(EDIT_DASHBOARD_LINK_XPATH));
			findElement(By.xpath(EDIT_DASHBOARD_LINK_XPATH)).click();

		}

		// (non-Javadoc)
		// @see com.lanritec.explorer#ManagerPortal.Dashboard#publish()
		@Override
		public void publish() {
			pegaDriver.handleWaits().waitForElementPresence(By.xpath(PUBLISH_BTN_XPATH));
			findElement(By.xpath(PUBLISH_BTN_XPATH)).click();
		}

		@Override
		public void getPublishOptions() {
			// Clicks the first button that carries aria-haspopup, opening its popup; nothing is
			// returned.
			pegaDriver.handleWaits().waitForElementPresence(By.xpath("//button[@aria-haspopup]"));
			findElement(By.xpath("//button[@aria-haspopup]")).click();
		}

		/*
		 * (non-Javadoc)
		 * 
		 * @see com.lanritec.explorer#ManagerPortal.Dashboard#switchTemplate()
		 */
		@Override
		public void switchTemplate() {
			pegaDriver.handleWaits().waitForElementPresence(By.xpath(SWITCH_TEMPLATE_LINK_XPATH));
			findElement(By.xpath(SWITCH_TEMPLATE_LINK_XPATH)).click();
		}

		/*
		 * (non-Javadoc)
		 * 
		 * @see com.lanritec.explorer#ManagerPortal.Dashboard#switchTemplate(java
		 * .lang.String)
		 */
		@Override
		public void switchTemplate(String templateName) {
			// Opens the template picker, then clicks the image in the card whose span text equals
			// templateName exactly.
			pegaDriver.handleWaits().waitForElementPresence(By.xpath(SWITCH_TEMPLATE_LINK_XPATH));
			findElement(By.xpath(SWITCH_TEMPLATE_LINK_XPATH)).click();
			findElement(
					By.xpath("//div[@node_name='pzUserDashboardTemplatePicker'][.//span[text()='"
							+ templateName + "']]//img")).click();
		}

		/*
		 * (non-Javadoc)
		 * 
		 * @see com.lanritec.explorer#ManagerPortal.Dashboard#
		 * closeSelectTemplateModalDialog()
		 */
		@Override
		public void closeSelectTemplateModalDialog() {
			findElement(By.xpath(CLOSE_MODAL_BTN_XPATH)).click();
		}

		@Override
		public void addWidgetsToSlot() {
			// Always targets the fixed slot-1 link; the overload below takes any slot number.
			findElement(By.xpath(ADD_WIDGETS_LINK_XPATH_SLOT1)).click();
		}

		/*
		 * Adds the given widgets to a slot on dashboard
		 */
		@Override
		public void addWidgetsToSlot(String slotNo, String... widgets) {
			// slotNo is inserted into pySlots(n), so "2" targets pySlots(2); each widget's card
			// checkbox is then ticked by exact link text. With no widgets given, nothing is ticked
			// but Add Selected is still clicked.
			findElement(
					By.xpath("//a[contains(@name,'pySlots(" + slotNo
							+ ")') and contains(text(),'Add widget')]")).click();
			for (String widget : widgets) {
				findElement(
						By.xpath("//div[@node_name='pzUserDashboardWidgetCard'][.//a[text()='"
								+ widget + "']]//input[@type='checkbox']")).click();
			}
			findElement(By.xpath(ADD_SELECTED_BTN_XPATH)).click();
		}

		@Override
		public void addwidget(String widgetName) {
			// Does not open the widget picker itself; it ticks the checkbox of the localized
			// widget inside a widget_display card and confirms.
			findElement(
					By.xpath("//div[.//a[text()='"
							+ LocalizationUtil.getLocalizedWord(widgetName)
							+ "'] and contains(@class,'widget_display')]//input[@type='checkbox']"))
					.click();
			findElement(By.xpath(ADD_SELECTED_BTN_XPATH)).click();
		}

		/*
		 * (non-Javadoc)
		 * 
		 * @see com.lanritec.explorer#ManagerPortal.Dashboard#setReportToReportWidget
		 * (java.lang.String, java.lang.String, java.lang.String)
		 */
		@Override
		public void setReportToReportWidget(String slotNo, String reportCategory, String reportName) {

			// Opens the Report widget link in the given slot, picks the category before the report
			// name, then saves.
			findElement(
					By.xpath("//a[contains(@name,'pySlots(" + slotNo
							+ ")') and text()='Report widget']")).click();
			findSelectBox(By.id("pySelectedCategoryInsName")).selectByVisibleText(reportCategory,
					true);
			findSelectBox(By.id("pySelectedShortcutInsName")).selectByVisibleText(reportName, true);
			findElement(By.xpath(GlobalRepository.SAVE_BUTTON_XPATH)).click();
		}

		@Override
		public void cancel() {
			findElement(By.xpath(CANCEL_LINK_XPATH)).click();

		}

		/*
		 * (non-Javadoc)
		 * 
		 * @see
		 * com.lanritec.explorer#ManagerPortal.Dashboard#selectCase(java.lang.String)
		 */
		@Override
		public void selectCase(String caseName) {
			// Chooses the case by the text shown in the pyCurrentCase select box.
			findSelectBox(By.id("pyCurrentCase")).selectByVisibleText(caseName);
		}

		/*
		 * Pages forward until the work object is visible; false once there is
		 * no next page left.
		 */
		@Override
		public boolean navigateTillWorkObjectFound(String workObjectID) {
			// Example: with the object on page 3, page 1 misses, Next leads to page 2 (miss), Next
			// leads to page 3 (hit), and the result is true. The result is false as soon as no
			// next-page link exists. The first check avoids a click when the object is already
			// visible, and the driver stays on the page where the search ended.
			String workObjectXpath = "//a[@class='Work_grid_item' and text()='" + workObjectID
					+ "']";
			if (verifyElement(By.xpath(workObjectXpath))) {
				return true;
			}
			do {
				if (!verifyElement(By.xpath(NEXT_PAGE_LINK_XAPTH))) {
					return false;
				}
				findElement(By.xpath(NEXT_PAGE_LINK_XAPTH)).click();
			} while (!verifyElement(By.xpath(workObjectXpath)));
			return true;
		}

		@Override
		public void openWorkQueue(String teamName) {
			// normalize-space trims and collapses spaces in the span text, so padded team names
			// still match teamName exactly.
			String xpath = "//span[@id='default_locale' and normalize-space(text())='" + teamName
					+ "']";
			findElement(By.xpath(xpath)).click();
			ManagerPortalImpl.this.waitForDocStateReady();
		}

		@Override
		public void openWorkList(String user) {
			// The worklist entry is matched by its data-name attribute being equal to user.
			String xpath = "//span[@data-type='worklist' and @data-name='" + user + "']";
			findElement(By.xpath(xpath)).click();
			ManagerPortalImpl.this.waitForDocStateReady();
		}

		@Override
		public WorkObject openWorkObjectFromWorkList() {
			// Unlike WorkListImpl.openWorkObject, the driver is not switched into the new frame
			// here; the wrapper gets a null element and only the frame id from
			// getActiveFrameId(true).
			findElement(By.xpath("//a[@title='Click here to open the object']")).click();
			String activeFrameID = ManagerPortalImpl.this.getActiveFrameId(true);
			WorkObject wo = new WorkObjectImpl(null, activeFrameID);
			wo._setEnvironment(testEnv, activeFrameID);
			return wo;
		}

	}

	/**
	 * Non-static inner page object for the tags area, built by openTags.
	 */
	public class TagsImpl extends WizardImpl implements Tags {
		public TagsImpl(WebElement elmt, String elmtId) {
			super(elmt, elmtId);
		}

		public TagsImpl(WebElement elmt) {
			super(elmt);
		}

		@Override
		public void openTag(String aTagName) {
			// Clicks the first element of any type whose text equals the tag name exactly.
			findElement(By.xpath("//*[text()='" + aTagName + "']")).click();
			pegaDriver.waitForDocStateReady();
		}

		@Override
		public void search(String aTagName) {
			// The search box is found by its data-test-id; the name and the Enter key are sent in
			// two separate lookups of the same field.
			findElement(By.xpath(XPathUtil.getDataTestIDXpath("201510130711040517220880")))
					.sendKeys(aTagName);
			findElement(By.xpath(XPathUtil.getDataTestIDXpath("201510130711040517220880")))
					.sendKeys(Keys.ENTER);
			pegaDriver.waitForDocStateReady();
		}

	}

	@Override
	public WorkList openMyWorkList() {
		// The menu lives in the top document, so the driver leaves any frame first; the same
		// sequence recurs in openDashboard, openMyTeams, openPulse and openTags.
		switchTo().defaultContent();
		handleWaits().waitForElementVisibility(By.xpath(MY_WORK_LIST_MENU_ITEM_XPATH));
		handleWaits().waitForElementPresence(By.xpath(MY_WORK_LIST_MENU_ITEM_XPATH));
		findElement(By.xpath(MY_WORK_LIST_MENU_ITEM_XPATH)).click();
		String frameId = getActiveFrameId(false);
		PegaWebElement elmt = findElement(By.id(frameId));
		switchTo().frame(frameId);
		WorkList workList = new WorkListImpl(elmt, frameId);
		workList._setEnvironment(testEnv, frameId);
		return workList;
	}

	@Override
	public Dashboard openDashboard() {
		switchTo().defaultContent();
		handleWaits().waitForElementVisibility(By.xpath(DASHBOARD_MENU_ITEM_XPATH));
		handleWaits().waitForElementPresence(By.xpath(DASHBOARD_MENU_ITEM_XPATH));
		findElement(By.xpath(DASHBOARD_MENU_ITEM_XPATH)).click();
		String frameId = getActiveFrameId(false);
		PegaWebElement elmt = findElement(By.id(frameId));
		switchTo().frame(frameId);
		Dashboard dashboard = new DashboardImpl(elmt, frameId);
		dashboard._setEnvironment(testEnv, frameId);
		return dashboard;
	}

	@Override
	public ReportBrowser openReports() {
		switchTo().defaultContent();
		// Unlike the other open methods, this waits only for presence, not visibility, and gets
		// the frame id through testEnv's driver with the argument true.
		handleWaits().waitForElementPresence(By.xpath(MANAGER_PORTAL_REPORTS_LINK));
		findElement(By.xpath(MANAGER_PORTAL_REPORTS_LINK)).click();
		String frameId = testEnv.getPegaDriver().getActiveFrameId(true);
		// The browser is built once and cached; each call binds it to the frame active now.
		if (reports == null) {
			reports = new ReportBrowserImpl(null, frameId);
		}
		reports._setEnvironment(testEnv, frameId);
		return reports;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.lanritec.explorer#ManagerPortal#switchTab(java.lang.String)
	 */
	@Override
	public void switchTab(String menuItemName) {
		// Menu items are in the top document, so any frame is left before the item's XPath is
		// built from its name.
		switchTo().defaultContent();
		String menuItemLink = XPathUtil.getMenuItemXPath(menuItemName);

		handleWaits().waitForElementPresence(By.xpath(menuItemLink));
		findElement(By.xpath(menuItemLink)).click();
		waitForDocStateReady();

		// After the click the driver returns to the top document and enters the iframe of the
		// module div whose style is exactly 'display: block;', the one being shown.
		switchTo().defaultContent();
		PegaWebElement activeFrame = findElement(By.xpath(".//div[contains(@id, 'module') and @style='display: block;']//iframe"));
		switchTo().frame(activeFrame.getWebElement());
	}

	@Override
	public WorkObject createCase(String caseName) {
		switchTo().defaultContent();
		// Matches either NEW_SPAN_XPATH or a link with the text Create.
		PegaWebElement createMenu = findElement(By.xpath(NEW_SPAN_XPATH + "|"
				+ "//a[text()='Create']"));
		createMenu.click();
		// In XPath, and binds tighter than or, so the not(contains(@style,'none')) test applies
		// only to role='navigation'; any role='menu' element qualifies regardless of style.
		PegaWebElement caseNameLinkInCreateMenu = findElement(By
				.xpath("//*[@role='menu' or @role='navigation' and not(contains(@style,'none'))]//*[*[contains(text(),'"
						+ LocalizationUtil.getLocalizedWord(caseName) + "')]]"));
		caseNameLinkInCreateMenu.click();
		// As in openWorkObjectFromWorkList, the driver is not switched into the frame and the work
		// object gets a null element.
		String activeFrameID = getActiveFrameId(true);
		WorkObject wo = new WorkObjectImpl(null, activeFrameID);
		wo._setEnvironment(testEnv, activeFrameID);
		return wo;
	}

	/*
	 * PEGA PULSE
	 */
	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.lanritec.explorer#ManagerPortal#pegaPulsePostMessage(java.lang.String)
	 */
	@Override
	public void pegaPulsePostMessage(String message) {
		// Posting assumes the Pulse widget is reachable in the current context; nothing switches
		// frames first.
		findElement(By.xpath(GlobalRepository.PEGA_PULSE_SWITCH_TO_MESSAGE_TAB_XPATH)).click(false);
		findElement(By.xpath(GlobalRepository.PEGA_PULSE_POST_MESSAGE_TEXTAREA_XPATH)).sendKeys(
				message);
		handleWaits().sleep(4);
		// Every share button that is displayed is clicked and hidden ones are skipped, so if
		// several are visible, each gets a click.
		for (WebElement element : findElements(By
				.xpath(GlobalRepository.PEGA_PULSE_SHARE_BUTTON_XPATH))) {
			if (element.isDisplayed()) {
				element.click();
			}
		}
		testEnv.getPegaDriver().waitForDocStateReady(3);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.lanritec.explorer#ManagerPortal#pegaPulsePostFile(java.lang.String,
	 * java.lang.String)
	 */
	@Override
	public void pegaPulsePostFile(String filePath, String message) throws IOException {
		findElement(By.xpath(GlobalRepository.PEGA_PULSE_SWITCH_TO_FILE_TAB_XPATH)).click(false);
		findElement(By.id(GlobalRepository.PEGA_PULSE_POST_BROWSE_FILE_BUTTON_ID)).click(false);
		handleWaits().sleep(4);
		// The relative path is tried against the working directory first, then one level up, using
		// backslash separators.
		File autoItFilePath = new File("Framework\\resources\\AutoITScripts\\inputAFilePath.exe");
		if (autoItFilePath.exists() == false) {
			autoItFilePath = new File("..\\Framework\\resources\\AutoITScripts\\inputAFilePath.exe");
		}
		String[] dialog = { autoItFilePath.getAbsolutePath(), filePath };
		// Starts the executable with filePath as its single argument; exec returns without waiting
		// for the process, hence the sleep before the message is typed. An IOException from
		// starting it propagates to the caller.
		Runtime.getRuntime().exec(dialog);
		handleWaits().sleep(4);
		findElement(By.xpath(GlobalRepository.PEGA_PULSE_POST_FILE_MESSAGE_TEXTAREA_XPATH))
				.sendKeys(message);
		for (WebElement element : findElements(By
				.xpath(GlobalRepository.PEGA_PULSE_SHARE_BUTTON_XPATH))) {
			if (element.isDisplayed()) {
				element.click();
			}
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.lanritec.explorer#ManagerPortal#pegaPulsePostLink(java.lang.String,
	 * java.lang.String, java.lang.String)
	 */
	@Override
	public void pegaPulsePostLink(String link, String linkName, String message) {
		// This local driver gives a Wizard for the active frame, and the tab and fields are looked
		// up through that Wizard.
		PegaWebDriver pegaDriver = testEnv.getPegaDriver();
		String frameId = pegaDriver.getActiveFrameId(false);
		Wizard pegaPulse = pegaDriver.findWizard(frameId);
		// Firefox gets a mouse-driven click on the link tab; other browsers use click(false).
		if (testEnv.getBrowser().isFirefox()) {
			pegaPulse.findElement(By.xpath(GlobalRepository.PEGA_PULSE_SWITCH_TO_LINK_TAB_XPATH))
					.doClickWithMouse();
		} else {
			pegaPulse.findElement(By.xpath(GlobalRepository.PEGA_PULSE_SWITCH_TO_LINK_TAB_XPATH))
					.click(false);
		}
		pegaDriver.handleWaits().sleep(4);
		pegaPulse.findElement(By.id(GlobalRepository.PEGA_PULSE_POST_LINK_URL_TEXTBOX_ID)).sendKeys(
				link);
		pegaPulse.findElement(By.id(GlobalRepository.PEGA_PULSE_POST_LINK_NAME_TEXTBOX_ID))
				.sendKeys(linkName);
		pegaPulse.findElement(
				By.xpath(GlobalRepository.PEGA_PULSE_POST_LINK_MESSAGE_TEXTAREA_XPATH)).sendKeys(
				message);
		// The share buttons are looked up through the portal, not through the pegaPulse wizard.
		for (WebElement element : findElements(By
				.xpath(GlobalRepository.PEGA_PULSE_SHARE_BUTTON_XPATH))) {
			if (element.isDisplayed()) {
				element.click();
			}
		}
		pegaDriver.waitForDocStateReady(3);
		pegaDriver.handleWaits().sleep(4);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.lanritec.explorer#ManagerPortal#pegaPulseVerifyMessage(java.lang.String)
	 */
	@Override
	public boolean pegaPulseVerifyMessage(String message) {
		// contains() makes this a substring test on the message text inside a pzMessageDetail
		// block.
		return verifyElement(By.xpath("//div[@node_name='pzMessageDetail'][div//div[contains(text(),'"
				+ message + "')]]"));
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.lanritec.explorer#ManagerPortal#pegaPulseAddCommentToAMessage(java.lang
	 * .String, java.lang.String)
	 */
	@Override
	public void pegaPulseAddCommentToAMessage(String message, String comment) {
		// Types the comment plus Enter into the reply field of the first message block whose text
		// contains message.
		findElement(
				By.xpath("//div[@node_name='pzMessageDetail'][div//div[contains(text(),'" + message
						+ "')]]//input[@id='pyReplyText']")).sendKeys(comment + Keys.ENTER);
		waitForDocStateReady(4);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.lanritec.explorer#ManagerPortal#pegaPulseVerifyComment(java.lang.String,
	 * java.lang.String)
	 */
	@Override
	public void pegaPulseVerifyComment(String message, String comment) {
		// Only looks the comment up and returns nothing; the outcome depends on how findElement
		// handles a missing element.
		findElement(
				By.xpath("//div[@node_name='pzMessageDetail'][div//div[contains(text(),'" + message
						+ "')]]//div[contains(text(),'" + comment + "')]"));
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.lanritec.explorer#ManagerPortal#openOperatorProfile()
	 */
	@Override
	public void openOperatorProfile() {
		switchTo().defaultContent();
		// The union covers three header variants plus two links found by data-test-id, so the
		// avatar is found whichever header the portal shows.
		findElement(
				By.xpath("(//div[contains(@data-ui-meta,'ExpressHeader')]|//div[contains(@data-ui-meta,'StudioHeader')]|//div[contains(@node_name,'PortalHeader')])//i[@data-test-id='px-opr-image-ctrl']|//a[@data-test-id='201504060444150304189882']|//a[@data-test-id='2014110318003603997207']"))
				.click();
		findElement(By.xpath("//span[text()='Profile']")).click();
		switchToActiveFrame();
	}

	@Override
	public BulkActions openBulkActions() {
		// Waits before leaving the current frame, then waits for the page load after the menu
		// click before looking up the new frame.
		waitForDocStateReady(4);
		switchTo().defaultContent();
		findElement(
				By.xpath("(//div[contains(@data-ui-meta,'ExpressHeader')]|//div[contains(@data-ui-meta,'StudioHeader')]|//div[contains(@node_name,'PortalHeader')])//i[@data-test-id='px-opr-image-ctrl']|//a[@data-test-id='201504060444150304189882']|//a[@data-test-id='2014110318003603997207']"))
				.click();
		findElement(By.xpath(TopNav.BULK_ACTIONS_XPATH)).click();
		waitForDocStateReady(3);
		handleWaits().waitForPageLoaded();
		String frameId = getActiveFrameId(false);
		PegaWebElement elmt = findElement(By.id(frameId));
		switchTo().frame(frameId);
		BulkActions bulkActions = new BulkActionsImpl(elmt, frameId);
		bulkActions._setEnvironment(testEnv, frameId);
		return bulkActions;

	}

	@Override
	public MyTeams openMyTeams() {
		switchTo().defaultContent();
		handleWaits().waitForElementVisibility(By.xpath(MY_TEAMS_MENU_ITEM_XPATH));
		handleWaits().waitForElementPresence(By.xpath(MY_TEAMS_MENU_ITEM_XPATH));
		findElement(By.xpath(MY_TEAMS_MENU_ITEM_XPATH)).click();
		String frameId = getActiveFrameId(false);
		PegaWebElement elmt = findElement(By.id(frameId));
		switchTo().frame(frameId);
		MyTeams myTeams = new MyTeamsImpl(elmt, frameId);
		myTeams._setEnvironment(testEnv, frameId);
		return myTeams;
	}

	@Override
	public PulseOnManagerPortal openPulse() {
		switchTo().defaultContent();
		handleWaits().waitForElementVisibility(By.xpath(PULSE_MENU_ITEM_XPATH));
		handleWaits().waitForElementPresence(By.xpath(PULSE_MENU_ITEM_XPATH));
		findElement(By.xpath(PULSE_MENU_ITEM_XPATH)).click();
		String frameId = getActiveFrameId(false);
		PegaWebElement elmt = findElement(By.id(frameId));
		switchTo().frame(frameId);
		PulseOnManagerPortal pulseOnManagerPortal = new PulseOnManagerPortalImpl(elmt, frameId);
		pulseOnManagerPortal._setEnvironment(testEnv, frameId);
		return pulseOnManagerPortal;
	}

	/**
	 * Opens the same avatar menu as openOperatorProfile, but also returns a profile page object
	 * bound to the new frame.
	 */
	@Override
	public EndUsersProfile openProfile() {
		switchTo().defaultContent();
		findElement(
				By.xpath("(//div[contains(@data-ui-meta,'ExpressHeader')]|//div[contains(@data-ui-meta,'StudioHeader')]|//div[contains(@node_name,'PortalHeader')])//i[@data-test-id='px-opr-image-ctrl']|//a[@data-test-id='201504060444150304189882']|//a[@data-test-id='2014110318003603997207']"))
				.click();
		findElement(By.xpath(TopNav.PROFILE_LINK_XPATH)).click();
		waitForDocStateReady(3);
		handleWaits().waitForPageLoaded();
		String frameId = getActiveFrameId(false);
		PegaWebElement elmt = findElement(By.id(frameId));
		switchTo().frame(frameId);
		EndUsersProfile endUserProfile = new EndUsersProfileImpl(elmt, frameId);
		endUserProfile._setEnvironment(testEnv, frameId);
		return endUserProfile;

	}

	@Override
	public void openOperatorMenu() {
		// Searches in the current context, with no switch to default content first.
		findElement(By.xpath("//i[contains(@class,'avatar')]")).click();
		waitForDocStateReady();
	}

	@Override
	public void openSystemInformation() {
		// The operator menu is opened before the driver returns to the top document, where the
		// System information item is then clicked.
		openOperatorMenu();
		switchTo().defaultContent();
		findElement(By.xpath(OPERATOR_MENU_SYS_INFO_XPATH)).click();
	}

	@Override
	public void closeSystemInformation() {
		switchTo().defaultContent();
		// Clicks the close icon of the pzModalAboutHelp modal in the top document.
		findElement(By.xpath("//*[@node_name='pzModalAboutHelp']//a[@class='iconClose']")).click();
	}

	@Override
	public void openNotifications() {
		openOperatorMenu();
		switchTo().defaultContent();
		// Same order as openSystemInformation, with the notifications item clicked.
		findElement(By.xpath(OPERATOR_MENU_NOTIFICATIONS_XPATH)).click();

	}

	@Override
	public Tags openTags() {
		switchTo().defaultContent();
		handleWaits().waitForElementVisibility(By.xpath(TAGS_LINK_XPATH));
		handleWaits().waitForElementPresence(By.xpath(TAGS_LINK_XPATH));
		findElement(By.xpath(TAGS_LINK_XPATH)).click();
		String frameId = getActiveFrameId(false);
		PegaWebElement elmt = findElement(By.id(frameId));
		switchTo().frame(frameId);
		Tags tags = new TagsImpl(elmt, frameId);
		tags._setEnvironment(testEnv, frameId);
		return tags;
	}

	@Override
	public void closeByIcon() {
		waitForDocStateReady();
		// Clicks the first element whose class contains 'close', with waits before and after.
		findElement(By.xpath("//i[contains(@class,'close')]")).click();
		waitForDocStateReady();

	}

	@Override
	public void clickGearOfReport(String report) {
		waitForDocStateReady();
		// The localized report name picks the ReportBrowser row; the gear link in that row is the
		// one whose data-click contains showMenu.
		String gearIcon_Xpath = String.format(
				"//tr[contains(@id,'ReportBrowser')][.//a[contains(text(),'%s')]]//a[contains(@data-click,'showMenu')]",
				LocalizationUtil.getLocalizedWord(report));
		findElement(By.xpath(gearIcon_Xpath)).click();
		waitForDocStateReady();
	}

	@Override
	public void clickReportsGearOption(String gearOption) {
		waitForDocStateReady();
		// The localized option is inserted twice, so the text can appear in either a span or a
		// label.
		String gearActions_Xpath = String.format(
				"//span[contains(text(),'%s')]|//label[contains(text(),'%s')]",
				LocalizationUtil.getLocalizedWord(gearOption),
				LocalizationUtil.getLocalizedWord(gearOption));
		findElement(By.xpath(gearActions_Xpath)).click();
		waitForDocStateReady();
	}

	@Override
	public TopNav getTopNav() {
		// Created on the first call only; later calls reuse the cached instance.
		if (topNav == null) {
			topNav = new TopNavImpl(testEnv);
		}
		return topNav;
	}

	@Override
	public void searchAreport(String timestampedReportname) {
		waitForDocStateReady();
		// The report name and Enter go into the pySearchText box in one sendKeys call.
		findElement(By.id("pySearchText")).sendKeys(timestampedReportname + Keys.ENTER);
		waitForDocStateReady();
	}

}
