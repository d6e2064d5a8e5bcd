/*
 * Drives a case-worker web portal through element lookups, turning each portal action into clicks,
 * typed keys, mouse moves and waits. Top-level methods go through the portal header or menus and
 * return small inner helper objects for the area just opened: work object, work list, calendar,
 * bulk actions, teams or cases. Most of these inner classes are non-static and call the enclosing
 * portal's lookup and wait methods, so they act on whatever page that portal currently shows. Many
 * steps switch to the default content first and wait for the document state or page load after a
 * click, because the next lookup expects freshly rendered content. Several operations chain
 * others, such as completeCase calling openContextMenu and then selectCompleteItem.
 */
package com.lanritec.explorer;

import com.lanritec.TestEnvironment;
import com.lanritec.framework.PegaWebDriverImpl;
import com.lanritec.framework.PegaWebElement;
import com.lanritec.page.CaseWorkerProfile;
import com.lanritec.page.CaseWorkerProfileImpl;
import com.lanritec.page.PortalImpl;
import com.lanritec.ri.Wizard;
import com.lanritec.tiles.TopNav;
import com.lanritec.util.LocalizationUtil;
import com.lanritec.util.XPathUtil;
import com.lanritec.wizard.MyTeams;
import com.lanritec.wizard.PulseOnManagerPortal;

import java.util.List;

import org.openqa.selenium.By;
import org.openqa.selenium.Keys;
import org.openqa.selenium.WebElement;

/**
 * Inherits findElement, switchTo, the wait helpers and testEnv from PortalImpl, and the inner
 * classes below reach them through this enclosing instance.
 */
public class CaseWorkerPortalImpl extends PortalImpl implements CaseWorkerPortal {
	/**
	 * Resolved once when the class loads, so the link text matches the UI language;
	 * openNextAssignment looks up the link by this exact text.
	 */
	private static final String NEXTASSIGNMENT_LINK_TEXT = LocalizationUtil
			.getLocalizedWord("Get next");

	String COPYRIGHT = "Copyright (c) 2014  Example Systems Inc.";

	String VERSION = "$Id: CaseWorkerPortalImpl.java 209217 2016-09-29 06:26:40Z DevUser "
			+ "$";

	public CaseWorkerPortalImpl(TestEnvironment testEnv) {
		super(testEnv);

	}

	/**
	 * Unlike the other inner helpers, this one is its own driver wrapper built from testEnv, so
	 * its findElement calls come from PegaWebDriverImpl rather than the enclosing portal.
	 */
	public class WorkObjectImpl extends PegaWebDriverImpl implements
			CaseWorkerPortal.WorkObject {

		public WorkObjectImpl(TestEnvironment testEnv) {
			super(testEnv);

		}

		@Override
		public void done() {
			findElement(By.xpath(com.lanritec.misc.WorkObject.DONE_BTN_XPATH)).click();
		}

		@Override
		public String getWorkObjectId() {
			// Waits for the document state before reading, so the header id has rendered.
			testEnv.getPegaDriver().waitForDocStateReady(5);
			String workObjectID;
			// The XPath union accepts either the work area header id span or the case id span,
			// covering both header layouts.
			workObjectID = findElement(
					By.xpath("//span[@class='workarea_header_id']|//span[@class='case_id']"))
					.getText();
			// the id is shown wrapped in parentheses
			workObjectID = workObjectID.replace("(", "");
			// Every parenthesis is removed, not only the outer pair; for example "(W-12)" becomes
			// "W-12".
			workObjectID = workObjectID.replace(")", "");
			return workObjectID;
		}

		@Override
		public void submit() {
			// The button is scrolled into view before the click, and is then looked up a second
			// time for that click.
			findElement(By.xpath(com.lanritec.misc.WorkObject.SUBMIT_BUTTON_XPATH))
					.scrollIntoView();
			findElement(By.xpath(com.lanritec.misc.WorkObject.SUBMIT_BUTTON_XPATH)).click();
		}

		@Override
		public String getStatus() {			
			// Several status spans can exist at once, some of them hidden, so all matches are
			// gathered and the displayed one is picked.
			List<WebElement> statusElements = findElements(By.xpath("//span[@data-test-id='2016083016191602341167946']"));
			
			// Stays empty when nothing matches or no match is displayed, so callers get "" rather
			// than null.
			String status = "";
			for(WebElement elmt : statusElements){
				if(elmt.isDisplayed()){
					status = elmt.getText().trim().toString();
					break;//only the first displayed status is used
				}
			}			
			return status;
		}

		@Override
		public void openAttachNewMenu() {
			findElement(By.linkText(LINK_ATTACH_NEW_TEXT)).click();
		}

		@Override
		public void openAttachFilesFromDeviceDialog() {
			// Both attachment dialogs are reached the same way: open the Attach new menu first,
			// then click the source entry in it.
			openAttachNewMenu();
			findElement(By.xpath(SPAN_FILE_FROM_DEVICE_XPATH)).click();
		}

		@Override
		public void openAttachFilesFromURLDialog() {
			openAttachNewMenu();
			findElement(By.xpath(SPAN_URL_XPATH)).click();
		}

		@Override
		public void closeAttachments() {
			findElement(By.xpath(BTN_CLOSE_ATTACHEMENTS_DIALOG)).click();
		}

		@Override
		public void getParticipantsManageDialog() {
			findElement(By.xpath(LINK_PARTICIPANTS_MANAGE_TEXT)).click();

		}

		@Override
		public void openApproveRejectAssignment() {
			findElement(By.xpath(LINK_PLEASE_APPROVE_OR_REJECT_XPATH))
					.click();
		}

		@Override
		public void changeStage() {
			// Opens the Actions menu first so the change-stage entry is present to click.
			getActions();
			findElement(
					By.xpath(SPAN_CHANGE_STAGE_XPATH)).click();
			
		}

		@Override
		public void approve() {
			findElement(By.xpath(BTN_APPROVE_XPATH)).click();
		}

		@Override
		public void getActions() {
			findElement(
					By.xpath(CaseWorkerPortal.WorkObject.ACTIONS_BUTTON_XPATH)).click();
			
		}
		
	}

	public class WorkListImpl implements WorkList {
		@Override
		public WorkObject openWorkObject(String workObjectId) {
			// Matches the link text exactly as given or in upper case; for example "w-5" finds a
			// link reading "w-5" or "W-5". The returned helper then acts on the case just opened.
			findElement(
					By.xpath("//a[text()='" + workObjectId + "']|//a[text()='"
							+ workObjectId.toUpperCase() + "']")).click();
			return new WorkObjectImpl(testEnv);
		}
	}

	public class CalendarImpl implements Calendar {

	}

	@Override
	public WorkObject createCase(String caseTypeName) {
		// The New link lives in the top document, so any frame focus is dropped first; the case
		// type name is localized and then turned into a menu item XPath.
		switchTo().defaultContent();
		findElement(By.xpath(NEW_LINK_XPATH)).click();
		findElement(
				By.xpath(XPathUtil.getMenuItemXPath(LocalizationUtil
						.getLocalizedWord(caseTypeName)))).click();
		return new WorkObjectImpl(testEnv);
	}

	@Override
	public WorkList openMyWorkList() {
		findElement(By.xpath(MY_WORK_XPATH)).click();
		return new WorkListImpl();
	}

	@Override
	public Calendar openCalendar() {
		findElement(By.xpath(CALENDAR_XPATH)).click();
		// The calendar helper has no members of its own; the wait only ensures the calendar view
		// has loaded before returning.
		waitForDocStateReady();
		return new CalendarImpl();
	}

	public class BulkActionsImpl implements CaseWorkerPortal.BulkActions {

		@Override
		public void close() {
			findElement(By.xpath(com.lanritec.page.BulkActions.CLOSE_BULKACTIONS_BUTTON_XPATH))
					.click();
			// Waits so the portal view behind the closed bulk actions screen is ready for the next
			// step.
			waitForDocStateReady();

		}

		@Override
		public void selectBulkAction(com.lanritec.page.BulkActions.BulkAction bulkAction) {
			// CREATE and UPDATE click their radio labels; PROCESS delegates to selectBulkProcess,
			// which waits itself, so it waits twice; any other value clicks nothing but still
			// waits below.
			switch (bulkAction) {
			case CREATE:

				findElement(By.xpath(com.lanritec.page.BulkActions.CREATE_RADIO_BTN_LABEL_XPATH))
						.click();
				break;

			case UPDATE:
				findElement(
						By.xpath(com.lanritec.page.BulkActions.UPDATE_RADIO_BTN_LABEL_XPATH))
						.click();
				break;
			case PROCESS:
				selectBulkProcess();
				break;
			default:

				break;

			}

			waitForDocStateReady();

		}

		@Override
		public void selectCaseType(String caseType) {
			// The case type is picked by its localized visible text in the select with id
			// pyCaseType.
			findSelectBox(By.id("pyCaseType")).selectByVisibleText(
					LocalizationUtil.getLocalizedWord(caseType));
		}

		@Override
		public void addFilter(String[] propertyName, String[] PropertyValues) {

			// The loop count comes from propertyName, so PropertyValues needs at least as many
			// entries, or the value lookup throws ArrayIndexOutOfBoundsException.
			int len = propertyName.length;
			for (int counter = 0; counter < len; counter++) {
				// Filter inputs are numbered from 1: counter 0 targets pyFilterName1, counter 1
				// targets pyFilterName2, matching the row each Add filter click creates.
				String INPUT_FILTER_PROPERTY_ID = "pyFilterName"
						+ (counter + 1);
				findElement(
						By.linkText(com.lanritec.page.BulkActions.LINK_ADD_FILTER_TEXT)).click();
				// Typing the name followed by the down arrow opens the suggestion list; after the
				// wait, the click picks the suggestion span whose parent span has no text of its
				// own.
				findElement(By.id(INPUT_FILTER_PROPERTY_ID)).sendKeys(
						propertyName[counter] + Keys.DOWN);
				waitForDocStateReady(true);
				findElement(
						By.xpath("//span[text()='" + propertyName[counter]
								+ "']/parent::span[not(text())]")).click();

				// The value goes into an input whose value attribute is empty inside the
				// property-type section, and TAB moves focus off it.
				findElement(
						By.xpath("//*[@node_name='pyDisplayPropertyTypeInBulkProcessNonSpl']//input[@value='']"))
						.sendKeys(PropertyValues[counter] + Keys.TAB);
			}

			// The Filter cases button is clicked once, after every filter row has been added.
			findElement(By.xpath(com.lanritec.page.BulkActions.BTN_FILTER_CASES_XPATH))
					.click();

		}

		@Override
		public void selectBulkProcess() {
			findElement(By.xpath(com.lanritec.page.BulkActions.PROCESS_RADIO_BTN_LABEL_XPATH))
					.click();
			waitForDocStateReady();
		}

	}

	@Override
	public BulkActions openBulkActions() {
		// The header menu icon is located by a union of several header variants, so whichever
		// variant the portal renders is clicked before the Bulk actions item.
		waitForDocStateReady(4);
		switchTo().defaultContent();
		findElement(
				By.xpath("(//div[contains(@data-ui-meta,'ExpressHeader')]|//div[contains(@data-ui-meta,'StudioHeader')]|//div[contains(@node_name,'PortalHeader')])//i[@data-test-id='px-opr-image-ctrl']|//a[@data-test-id='201504060444150304189882']|//a[@data-test-id='2014110318003603997207']"))
				.click();
		findElement(
				By.xpath(TopNav.BULK_ACTIONS_XPATH)).click();
		// Waits for both the document state and the page load before handing back the helper, so
		// its lookups see the bulk actions screen.
		waitForDocStateReady(3);
		handleWaits().waitForPageLoaded();
		return new BulkActionsImpl();
	}

	@Override
	public void openNextAssignment() {
		switchTo().defaultContent();
		findElement(By.linkText(NEXTASSIGNMENT_LINK_TEXT)).click();
		waitForDocStateReady(3);

	}

	@Override
	public void openCreateMenu() {
		switchTo().defaultContent();
		// Partial link text lets the Create menu match even when the link carries extra text
		// around the label.
		PegaWebElement createMenu = findElement(By
				.partialLinkText(TopNav.CREATE_MENU_LINK));
		createMenu.click();
		waitForDocStateReady(3);
	}

	@Override
	public void openPulse() {

		switchTo().defaultContent();
		findElement(By.xpath(CaseWorkerPortal.PULSE_XPATH)).click();
		waitForDocStateReady(3);

	}

	@Override
	public void openOperatorMenu() {
		// The operator menu opens from the avatar icon; hoverOnSwitchPortal and the system info
		// and notification methods call this first.
		findElement(By.xpath("//i[contains(@class,'avatar')]"))
				.click();
		waitForDocStateReady(3);

	}

	@Override
	public CaseWorkerProfile openUserProfile() {
		// The localized word "Profile" is inserted into the %s of the XPath, so a span containing
		// that text is clicked.
		findElement(
				By.xpath(String.format("//span[contains(text(),'%s')]",LocalizationUtil.getLocalizedWord("Profile")))).click();
		waitForDocStateReady(3);
		handleWaits().waitForPageLoaded();
		CaseWorkerProfile caseWorkerProfile = new CaseWorkerProfileImpl(
				testEnv);
		return caseWorkerProfile;
	}
	
	public class MyTeamsImplOnUserPortal implements MyTeamsOnUserPortal {

		public class MyTeamImplOnUserPortal implements MyTeamOnUserPortal {
			/**
			 * Created on the first editTeamInformation call and reused on later calls for the same
			 * team object.
			 */
			private EditTeamOnUserPortal editTeamOnUserPortal;

			@Override
			public EditTeamOnUserPortal editTeamInformation() {
				// The Actions button is clicked first so the Edit team info item is available.
				findElement(By.xpath(Wizard.ACTION_BUTTON_XPATH)).click();
				findElement(By.xpath(MyTeams.MyTeam.EDIT_TEAM_INFO_BTN_XPATH))
						.click();
				if (editTeamOnUserPortal == null)
					editTeamOnUserPortal = new EditTeamImplOnUserPortal();
				return editTeamOnUserPortal;
			}
		}

		public class EditTeamImplOnUserPortal implements EditTeamOnUserPortal {

		}

		@Override
		public MyTeamOnUserPortal openTeam(String teamName) {
			// Matches by containment, so a teamName of "Ops" can also match a span reading "Ops
			// Team".
			findElement(By.xpath("//span[contains(text(),'" + teamName + "')]"))
					.click();
			handleWaits().waitForPageLoaded();
			// Custom scripts are loaded again after the navigation, as in the other page-changing
			// steps here.
			testEnv.getPegaDriver().loadCustomScripts();
			return new MyTeamImplOnUserPortal();

		}
		
		
		@Override
		public void mouseHoverOnDefaultTeamIconInCaseWorkerPortal() {
			findElement(By.xpath("//i[contains(@class,'team')]"))
					.moveMouseToThis();
		}
		
		@Override
		public void togglePulse() {
			findElement(By.xpath(TOGGLE_PULSE_BUTTON_XPATH))
					.click();
			handleWaits().waitForPageLoaded();
			testEnv.getPegaDriver().loadCustomScripts();
			// After toggling and reloading scripts, focus moves to the active frame so later
			// lookups target it.
			testEnv.getPegaDriver().switchToActiveFrame();

		}

		@Override
		public void clickOnPulseBox() {
			findElement(By.id("pyMessage")).click();
			handleWaits().waitForPageLoaded();
		}
		
		@Override
		public void postAMessage(String arg1) {
			// The message box is clicked and the page allowed to settle before typing; the post
			// button is clicked only after the text is in.
			findElement(By.id("pyMessage")).click();
			handleWaits().waitForPageLoaded();
			findElement(
					By.id("pyMessage")).sendKeys(arg1);
			findElement(
					By.xpath(MyTeams.MyTeam.POST_BTN_XPATH)).click();
			handleWaits().waitForPageLoaded();
			testEnv.getPegaDriver().loadCustomScripts();
		}
		
		
		@Override
		public void hoverMouseOnOperatorLink(String arg1) {
			findElement(By.linkText(arg1)).mouseOver();
		}
		
		
		@Override
		public void mouseHoverOnDeleteIconInPulseOnCaseWorkerPortal() {
			findElement(By.xpath(MyTeams.MyTeam.REMOVE_POST_LINK_XPATH)).mouseOver();
		}
		
		@Override
		public void clicksOnCommentLinkInPulseOnCaseWorkerPortal() {
			findElement(
					By.linkText(LocalizationUtil.getLocalizedWord("Comment")))
					.click();
			handleWaits().waitForPageLoaded();
			testEnv.getPegaDriver().loadCustomScripts();
		}
		
		

	}
		
	@Override
	public MyTeamsOnUserPortal openMyTeam() {
		// Waits for the My Teams item to be visible and present before the click.
		handleWaits().waitForElementVisibility(
				By.xpath(ManagerPortal.MY_TEAMS_MENU_ITEM_XPATH));
		handleWaits().waitForElementPresence(
				By.xpath(ManagerPortal.MY_TEAMS_MENU_ITEM_XPATH));
		findElement(By.xpath(ManagerPortal.MY_TEAMS_MENU_ITEM_XPATH))
				.click();
		handleWaits().waitForPageLoaded();
		testEnv.getPegaDriver().loadCustomScripts();

		return new MyTeamsImplOnUserPortal();
	}
	
	@Override
	public void hoverOnSwitchPortal() {
		// The operator menu must be open first, otherwise the switch portal item is not there to
		// hover over.
		openOperatorMenu();
		findElement(By.xpath(ManagerPortal.OPERATOR_MENU_SWITCH_PORTAL_XPATH)).mouseOver();

	}

	@Override
	public void openPulseFromUserProfile() {
		findElement(
				By.xpath(PULSE_FROM_USER_PROFILE_XPATH)).click();
	}
	
	
	
	public class MyCasesImpl implements Mycases {

		@Override
		public void createAdHocCase(String timestampedAdHocCaseName) {

			waitForDocStateReady(4);
			// The name field is cleared first so an earlier value is not extended by the new name.
			findElement(By.id("pyTopCaseClassName")).clear();
			findElement(By.id("pyTopCaseClassName")).sendKeys(
					timestampedAdHocCaseName);
			waitForDocStateReady(3);
			findElement(By.xpath(CREATE_ADHOC_CASE_BUTTON_XPATH))
					.click();
			waitForDocStateReady(3);

		}

		@Override
		public void enterCaseName(String caseName) {

			waitForDocStateReady(4);
			// Unlike createAdHocCase, this does not clear the field; TAB moves focus out after
			// typing.
			findElement(By.id("pyTopCaseClassName")).sendKeys(caseName
					+ Keys.TAB);
			waitForDocStateReady(3);

		}

		@Override
		public void refreshCases() {
			waitForDocStateReady(2);
			// Reloads the whole browser page, with a wait before and after.
			testEnv.getBrowser().refresh();
			waitForDocStateReady(2);

		}

		@Override
		public void mouseHoverOnCreateAdHocCaseButton() {
			findElement(By.xpath(CREATE_ADHOC_CASE_BUTTON_XPATH)).mouseOver();
		}

		@Override
		public void clickOnCreateAdHocCaseButton() {
			findElement(By.xpath(CREATE_ADHOC_CASE_BUTTON_XPATH)).click();
		}

		@Override
		public void mouseHoverOnCaseFilterIcon() {
			findElement(By.xpath(CASE_FILTER_XPATH)).mouseOver();
		}

		@Override
		public void clickOnfilterCaseIcon() {
			// Waits for the filter icon to be visible before clicking it.
			handleWaits()
					.waitForElementVisibility(
							By.xpath(CASE_FILTER_XPATH));
			findElement(By.xpath(CASE_FILTER_XPATH)).click();
		}

		@Override
		public void filterCase(String caseName) {
			// Types into the text input whose name contains FilterCriteria, then applies the name
			// filter.
			findElement(
					By.xpath("//input[@type='text' and contains(@name,'FilterCriteria')]"))
					.sendKeys(caseName);
			findElement(
					By.xpath(ManagerPortal.WorkList.NAME_FLTR_APPLY_BUTTON_XPATH))
					.click();
		}

		@Override
		public void openCasePreview(String caseName) {
			// The preview opens from the drag handle of the list item that holds a span with
			// exactly the case name.
			findElement(
					By.xpath("//li[contains(@id,'$PD_pyMyCasesTree$ppxResults')][.//span[text()='"
							+ caseName + "']]//div[@id='dragHandle']")).click();
		}

		@Override
		public void openContextMenu(String caseName) {
			// The placeholder is replaced with caseName; for "Loan" the XPath looks for a span
			// containing "Loan", and the predicate skips spans under an ancestor whose inline
			// style contains "none". The right-click opens the case context menu.
			String caseLinkXpath = "//*[@node_name='pyShowMyCases7']//span[contains(text(),'%CASENAME%')][not(.//ancestor::*[contains(@style,'none')])]"
					.replace("%CASENAME%", caseName);
			findElement(By.xpath(caseLinkXpath)).rightClick();
		}

		@Override
		public void mouseHoverOnActionsInContextMenu(String caseName) {
			// Custom scripts are loaded before the hover over the Actions item.
			loadCustomScripts();
			findElement(
					By.xpath(ManagerPortal.WorkList.CASE_CTX_MENU_ACTIONS_ITEM_XPATH))
					.moveMouseToThis();
		}
		
		@Override
		public void openCaseWorkObject() {
			findElement(
					By.xpath(OPEN_MENU_FOR_CASE_XPATH)).click();
		}

		@Override
		public void selectCompleteItem() {
			findElement(
					By.xpath(ManagerPortal.WorkList.CASE_CTX_MENU_COMPLETE_ITEM_XPATH))
					.click();
		}

		@Override
		public void mouseHoverOnCloseDialog() {
			findElement(
					By.xpath(CaseWorkerPortal.WorkObject.BTN_CLOSE_ATTACHEMENTS_DIALOG))
					.mouseOver();
		}

		@Override
		public void completeCase(String caseName) {
			// Completion runs as context menu, Complete item, wait, then confirming the modal with
			// its submit button.
			openContextMenu(caseName);
			selectCompleteItem();
			waitForDocStateReady();
			findElement(By.id("ModalButtonSubmit")).click();

		}

		@Override
		public void cancel() {
			findElement(By.id("ModalButtonCancel"))
					.click();

		}

		@Override
		public void selectWithdrawItem() {
			findElement(
					By.xpath(ManagerPortal.WorkList.CASE_CTX_MENU_WITHDRAW_ITEM_XPATH))
					.click();
		}

		@Override
		public void withdrawCase(String caseName) {
			// Same flow as completeCase, with the Withdraw item chosen instead.
			openContextMenu(caseName);
			selectWithdrawItem();
			waitForDocStateReady();
			findElement(
					By.id("ModalButtonSubmit")).click();
		}

		@Override
		public void selectAction(ManagerPortal.WorkList.CaseActions action) {
			waitForDocStateReady();
			findElement(
					By.xpath(ManagerPortal.WorkList.CASE_CTX_MENU_ACTIONS_ITEM_XPATH))
					.mouseOver();
			String xpath;
			// The option is compared before localization; "Create Ad Hoc Case" needs an XPath
			// limited to the Actions submenu, while every other option uses the generic menu item
			// XPath.
			if (action.getOption().equals("Create Ad Hoc Case")) {
				xpath = "//li[contains(@data-childnodesid,'Navigation')][.//span[text()='"
						+ LocalizationUtil.getLocalizedWord("Actions")
						+ "']]//span[@class='menu-item-title' and text()='"
						+ LocalizationUtil.getLocalizedWord(action.getOption())
						+ "']";
			} else {
				xpath = XPathUtil.getMenuItemXPath(LocalizationUtil
						.getLocalizedWord(action.getOption()));
			}
			findElement(By.xpath(xpath)).click();
		}

		@Override
		public void clickAddTasks() {

			findElement(
					By.xpath("//a[contains(@data-click,'pyCreateAdHocTasks')]"))
					.click();
		}

		@Override
		public void addATask() {
			findElement(By.xpath(ADD_A_TASK_LINL_XPATH)).click();
		}

		@Override
		public void save() {
			findElement(By.xpath(SAVE_BUTTON_XPATH)).click();
		}

		@Override
		public void setNameForAdHocCase(String name) {
			findElement(
					By.xpath(NAME_INPUT_REQUIRED_FIELD)).sendKeys(
					name + Keys.TAB);
		}

		@Override
		public void expandRouting() {
			findElement(
					By.xpath(EXPAND_ROUTING_XPATH)).click();

		}

		@Override
		public void expandServiceLevel() {
			findElement(
					By.xpath(EXPAND_SERVICE_LEVEL_XPATH)).click();

		}
		
		
		@Override
		public void selectCreateAdHocCase() {
			findElement(
					By.xpath(CREATE_ADHOC_CASE_MENU_XPATH)).click();
	
		}
		
		
		@Override
		public String getHeaderOfAdhocCase() {
			String text = findElement(
					By.xpath("//div[contains(@data-ui-meta,'pyCreateAdhocCaseMessage')]//div"))
					.getText();
			return text;

		}
		
	}

	@Override
	public Mycases openCases() {
		// Waits for the cases view before returning the helper that acts on it.
		findElement(By.xpath(CASES_XPATH)).click();
		waitForDocStateReady();
		return new MyCasesImpl();
	}

	@Override
	public void openTagsFromUserPortal() {
		// The Tags link is in the top document; the code waits for it to be both visible and
		// present before clicking.
		switchTo().defaultContent();
	    handleWaits().waitForElementVisibility(
				By.xpath(ManagerPortal.TAGS_LINK_XPATH));
	    handleWaits().waitForElementPresence(
				By.xpath(ManagerPortal.TAGS_LINK_XPATH));
		findElement(By.xpath(ManagerPortal.TAGS_LINK_XPATH)).click();
		
	}
	
	@Override
	public void removesAllPostsInPulse() {
		// Collects every close icon present at lookup time and clicks each in turn, without
		// looking them up again between clicks.
		List<WebElement> iconCloseList = findElements(By.xpath("//div[@swp='.pyMessageType']//a[@class='iconClose']"));
		  for (WebElement iconClose : iconCloseList) {
			       iconClose.click();

			    }	

	}
	
	
	@Override
	public void refreshPulse(){
		findElement(By.xpath(REFRESH_PULSE_XPATH)).click();
	}
	
	@Override
	public void openSystemInfo(){
		// The logo is clicked first, then the operator menu is opened, then the item labelled with
		// the localized "About your application".
		findElement(By.xpath("//img[contains(@src,'py-logo')]")).click();
		openOperatorMenu();
		findElement(By.xpath(
				String.format("//span[contains(text(),'%s')]",LocalizationUtil.getLocalizedWord("About your application"))))
				.click();
		waitForDocStateReady(3);
		handleWaits().waitForPageLoaded();
		
	}
	
	@Override
	public void closeSystemInfo(){
		// The close icon is sought only inside the About modal, so other dialogs' close icons are
		// not hit.
		findElement(
				By.xpath("//*[@node_name='pzModalAboutHelp']//a[@class='iconClose']")).click();
		waitForDocStateReady();
		handleWaits().waitForPageLoaded();
	
	}
	
	@Override
	public void openNotifications(){
		// Same menu path as openSystemInfo, ending on the notification icon instead of a labelled
		// item.
		findElement(By.xpath("//img[contains(@src,'py-logo')]")).click();
		openOperatorMenu();
		findElement(By.xpath("//div[contains(@swp,'.pyNotificationIcon')]//i")).click();
		handleWaits().waitForPageLoaded();
		
	}
	
	@Override
	public void openNotificationPreferences(){
		// Opens the operator menu the same way, then the item labelled with the localized
		// "Notification preferences".
		findElement(By.xpath("//img[contains(@src,'py-logo')]")).click();
		openOperatorMenu();
		findElement(By.xpath(
				String.format("//span[contains(text(),'%s')]",LocalizationUtil.getLocalizedWord("Notification preferences"))))
				.click();
		handleWaits().waitForPageLoaded();
		
	
	}
	
	@Override
	public void openFilter(){
		// Uses the filter button XPath shared with the manager portal's Pulse.
		findElement(
				By.xpath(PulseOnManagerPortal.FILTER_BUTTON_XPATH)).click();	
		
	}
	

}
