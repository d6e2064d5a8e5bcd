/*
 * Models the decision manager portal as page objects, each bound to a tab frame of the work area.
 * openDashboard clicks the dashboard menu item from the top document, then binds a DashboardImpl
 * to the active frame and leaves the driver in it. Each dashboard action clicks a link, then
 * through activeFrame waits for the page, moves into the newly active frame and wraps it as a
 * Revision or ChangeRequest. ChangeRequest.createProperty does the same for a new property rule.
 * The inner classes are non-static, so each belongs to the portal that made it and uses its
 * helpers.
 */
package com.lanritec.explorer;

import com.lanritec.TestEnvironment;
import com.lanritec.framework.PegaWebElement;
import com.lanritec.page.PortalImpl;
import com.lanritec.ri.RuleInstanceImpl;
import com.lanritec.ri.WizardImpl;

import org.openqa.selenium.By;
import org.openqa.selenium.WebElement;

/**
 * The decision manager portal: its dashboard, the revisions and change requests opened from it,
 * and the rules a change request creates. Each opens in a tab of the work area and is bound to
 * that tab's frame.
 */
public class DecisionManagerPortalImpl extends PortalImpl implements DecisionManagerPortal {

	public DecisionManagerPortalImpl(TestEnvironment testEnv) {
		super(testEnv);
	}

	/**
	 * The frame of the work area's selected tab, after whatever opened it: the driver is left
	 * inside it.
	 */
	private String activeFrame() {
		// Waiting first means the frame id is read only after the load the click started has
		// settled.
		waitForDocStateReady();
		return getActiveFrameId(true);
	}

	private Revision revisionInActiveFrame() {
		String frameId = activeFrame();
		// The wrapper gets no element, only the frame id; _setEnvironment then gives it the
		// environment and the frame it works in.
		Revision revision = new RevisionImpl(null, frameId);
		revision._setEnvironment(testEnv, frameId);
		return revision;
	}

	private ChangeRequest changeRequestInActiveFrame() {
		String frameId = activeFrame();
		ChangeRequest changeRequest = new ChangeRequestImpl(null, frameId);
		changeRequest._setEnvironment(testEnv, frameId);
		return changeRequest;
	}

	@Override
	public Dashboard openDashboard() {
		switchTo().defaultContent();
		// The menu item is in the top document, so the driver leaves any frame first and waits
		// until the item is visible before clicking it.
		handleWaits().waitForElementVisibility(By.xpath(DASHBOARD_MENU_ITEM_XPATH));
		findElement(By.xpath(DASHBOARD_MENU_ITEM_XPATH)).click();
		// Unlike activeFrame, this asks for the id without switching, looks up the frame element
		// for the dashboard to wrap, and then switches into the frame itself.
		String frameId = getActiveFrameId(false);
		PegaWebElement elmt = findElement(By.id(frameId));
		switchTo().frame(frameId);
		Dashboard dashboard = new DashboardImpl(elmt, frameId);
		dashboard._setEnvironment(testEnv, frameId);
		return dashboard;
	}

	public class DashboardImpl extends WizardImpl implements Dashboard {

		public DashboardImpl(WebElement elmt, String elmtId) {
			super(elmt, elmtId);
		}

		@Override
		public Revision createNewRevision() {
			findElement(By.xpath(NEW_REVISION_XPATH)).click();
			return revisionInActiveFrame();
		}

		@Override
		public ChangeRequest openChangeRequest(String crName) {
			// String.format puts crName into the XPath's placeholder, so the link is found by the
			// change request's name.
			findElement(By.xpath(String.format(CHANGE_REQUEST_LINK_XPATH, crName))).click();
			return changeRequestInActiveFrame();
		}

		@Override
		public Revision openCurrentRevision() {
			findElement(By.xpath(CURRENT_REVISION_XPATH)).click();
			return revisionInActiveFrame();
		}

		@Override
		public ChangeRequest openChangeRequestWithStatus(String crStatus) {
			// The first change request listed with that status.
			findElement(By.xpath(String.format(CHANGE_REQUEST_WITH_STATUS_XPATH, crStatus))).click();
			return changeRequestInActiveFrame();
		}
	}

	public class RevisionImpl extends WizardImpl implements Revision {

		public RevisionImpl(WebElement elmt, String elmtId) {
			super(elmt, elmtId);
		}

		@Override
		public void assignToOperator(String operatorName) {
			// The operator checkbox is clicked before the operator is chosen from the select box
			// by its visible text.
			findElement(By.xpath(OPERATOR_CHKBOX_XPATH)).click();
			findSelectBox(By.id(SELECT_OPERATOR_ID)).selectByVisibleText(operatorName);
		}

		@Override
		public void setName(String name) {
			findElement(By.xpath(REVISION_NAME_INPUT_XPATH)).sendKeys(name);
		}

		@Override
		public void clickContinue() {
			findElement(By.xpath(CONTINUE_BTN_XPATH)).click();
			// Waits for the page to settle so the next wizard step finds its elements.
			pegaDriver.waitForDocStateReady();
		}

		@Override
		public void includeAllRules() {
			// The first checkbox is the list's header box, which selects every rule.
			findElement(By.xpath(SELECT_ALL_CHKBOX_XPATH)).click();
		}

		@Override
		public void next() {
			findElement(By.xpath(NEXT_BTN_XPATH)).click();
			pegaDriver.waitForDocStateReady();
		}

		@Override
		public void submit() {
			findElement(By.xpath(SUBMIT_BTN_XPATH)).click();
			pegaDriver.waitForDocStateReady();
		}

		@Override
		public void editChangeRequest() {
			findElement(By.linkText(EDIT_LINK_TEXT)).click();
			pegaDriver.waitForDocStateReady();
		}

		@Override
		public void submitModalDialog() {
			findElement(By.id(MODEL_BTN_SUBMIT_ID)).click();
			pegaDriver.waitForDocStateReady();
		}

		@Override
		public void getActions() {
			findElement(By.xpath(ACTIONS_BTN_XPATH)).click();
		}

		@Override
		public void createCR() {
			// The create item lives in the Actions menu, so the menu is opened first.
			getActions();
			findElement(By.xpath(CREATE_CHANGE_REQUEST_SPAN_XPATH)).click();
			pegaDriver.waitForDocStateReady();
		}

		@Override
		public void submitRevisionWithComment(String comment) {
			findElement(By.xpath(TEXT_AREA)).sendKeys(comment);
			findElement(By.xpath(SUBMIT_REVISION_XPATH)).click();
			pegaDriver.waitForDocStateReady();
		}

		@Override
		public void download() {
			findElement(By.xpath(DOWNLOAD_REVISION_BUTTON)).click();
		}

		@Override
		public void withdraw() {
			// Uses the change request's withdraw button inside the Actions menu, then confirms
			// with the withdraw submit button.
			getActions();
			findElement(By.xpath(ChangeRequest.WITHDRAW_BTN_XPATH)).click();
			findElement(By.xpath(SUBMIT_BTN_WITHDRAW_XPATH)).click();
			pegaDriver.waitForDocStateReady();
		}
	}

	public class ChangeRequestImpl extends WizardImpl implements ChangeRequest {

		public ChangeRequestImpl(WebElement elmt, String elmtId) {
			super(elmt, elmtId);
		}

		@Override
		public Property createProperty() {
			// Create > Data Model > Property opens the new rule's form in a tab of its own.
			findElement(By.xpath(CREATE_BTN_XPATH)).click();
			findElement(By.xpath(DATAMODEL_SPAN_XPATH)).click();
			findElement(By.xpath(PROPERTY_SPAN_XPATH)).click();
			// The new rule's form opens in its own tab, so the property is bound to that frame.
			String frameId = activeFrame();
			Property property = new PropertyImpl(null, frameId);
			property._setEnvironment(testEnv, frameId);
			return property;
		}

		@Override
		public void approve(String comment) {
			// The comment box shows after the approve button is clicked, so the comment is typed
			// and submitted only then.
			findElement(By.xpath(APPROVE_BTN_XPATH)).click();
			findElement(By.id(COMMENT_TXTAREA_ID)).sendKeys(comment);
			findElement(By.xpath(SUBMIT_COMMENT_BTN_XPATH)).click();
			pegaDriver.waitForDocStateReady();
		}

		@Override
		public void submitCRWithComment(String comment) {
			findElement(By.xpath(SUBMIT_BTN_XPATH)).click();
			findElement(By.xpath(COMMENT_TXTAREA_XPATH)).sendKeys(comment);
			findElement(By.xpath(SUBMIT_COMMENT_BTN_XPATH)).click();
			pegaDriver.waitForDocStateReady();
		}

		@Override
		public void sendBack(String comment, String reason) {
			findElement(By.xpath(SENDBACK_BTN_XPATH)).click();
			// The reason must match an option's visible text exactly.
			findSelectBox(By.xpath(REASON_SELECTBOX_XPATH)).selectByVisibleText(reason);
			findElement(By.id(COMMENT_TXTAREA_ID)).sendKeys(comment);
			findElement(By.xpath(SUBMIT_COMMENT_BTN_XPATH)).click();
			pegaDriver.waitForDocStateReady();
		}
	}

	public class PropertyImpl extends RuleInstanceImpl implements Property {

		public PropertyImpl(WebElement elmt, String elmtId) {
			super(elmt, elmtId);
		}

		@Override
		public Property saveProperty() {
			// The new rule is created from its form, then saved.
			createAndOpen();
			// Returns the same object so calls can be chained.
			save();
			return this;
		}

		@Override
		public void setApplyTo(String className) {
			// Delegates to the rule form's apply-to setter inherited from RuleInstanceImpl.
			setApplyToClass(className);
		}
	}
}
