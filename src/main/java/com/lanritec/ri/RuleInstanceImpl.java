/*
 * Drives a rule form shown in a work-area frame through its toolbar, its Actions menu and its Save
 * as forms. Most actions click a control found inside this form's frame and then wait for the
 * document to be ready, so the next step sees the updated page. Actions that open another form
 * wrap the frame that is active afterwards in a new form object bound to that frame, and leave the
 * driver switched into it. This object stays bound to its own frame. Private helpers share the
 * Actions-menu, dialog-submit and field-typing steps.
 */
package com.lanritec.ri;

import com.lanritec.TestEnvironment;
import com.lanritec.framework.PegaWebElement;
import com.lanritec.objectrepo.GlobalRepository;
import com.lanritec.page.Ruleset;
import com.lanritec.page.RulesetImpl;
import com.lanritec.page.Tracer;
import com.lanritec.page.TracerImpl;
import com.lanritec.ri.datamodel.DataPage;
import com.lanritec.util.XPathUtil;

import org.openqa.selenium.By;
import org.openqa.selenium.Keys;
import org.openqa.selenium.WebElement;
import org.openqa.selenium.interactions.Actions;

/**
 * A rule form, shown in a frame of the work area, with its toolbar: save, save as, check out and
 * in, delete, actions and close.
 */
public class RuleInstanceImpl extends WizardImpl implements RuleInstance {

	/** The Constant Delete item XPATH of an Actions menu. */
	public static final String DELETE_MENU_XPATH = XPathUtil.getMenuItemXPath("Delete");

	/** The Constant Disable item XPATH of an Actions menu. */
	public static final String DISABLE_MENU_XPATH = XPathUtil.getMenuItemXPath("Disable");

	/** The Constant check-in comment field ID. */
	private static final String CHECK_IN_COMMENT_ID = "pyCheckInComment";

	/** The Constant version link XPATH in the list of versions; %s is the version. */
	private static final String VERSION_LINK_XPATH = "//a[contains(@data-click,'openRuleByClassAndName') and normalize-space(text())='%s']";

	/** The Constant XPATH of the report field's parameter inputs of a dialog; %s is the field. */
	private static final String REPORT_FIELD_PARAMETER_XPATH = "//div[@id='modalOverlay']//input[@id='%s']";

	/** Interactions on this form's driver. */
	protected Actions actions = null;

	public RuleInstanceImpl(WebElement elmt) {
		super(elmt);
	}

	/**
	 * getActiveRuleInstance looks up this (WebElement, String) signature by reflection, so a
	 * subclass without it is rebuilt as a plain RuleInstanceImpl.
	 */
	public RuleInstanceImpl(WebElement elmt, String elmtId) {
		super(elmt, elmtId);
	}

	public RuleInstanceImpl(String frameId, TestEnvironment testEnv) {
		super(frameId, testEnv);
	}

	@Override
	protected void setEnvironment(TestEnvironment testEnv) {
		super.setEnvironment(testEnv);
		// Built only after super.setEnvironment, so it wraps the driver that call leaves in place;
		// until then actions is null.
		this.actions = new Actions(driver);
	}

	/**
	 * Clicks an item of the form's Actions menu.
	 */
	private void clickAction(String itemXPath) {
		// The menu is opened first so its item can be clicked; the single wait follows the item,
		// which is what loads new content.
		findElement(By.xpath(ACTIONS_BUTTON_XPATH)).click();
		findElement(By.xpath(itemXPath)).click();
		pegaDriver.waitForDocStateReady();
	}

	/**
	 * Submits the dialog the last click opened, if it opened one.
	 */
	private void submitDialogIfShown() {
		// The probe lets a click that opened no dialog leave this method doing nothing, instead of
		// looking for a button that is not there.
		if (verifyElement(By.xpath(GlobalRepository.MODAL_BUTTON_SUBMIT_XPATH))) {
			findElement(By.xpath(GlobalRepository.MODAL_BUTTON_SUBMIT_XPATH)).click();
			pegaDriver.waitForDocStateReady();
		}
	}

	/**
	 * Types into a field of the form, replacing its text.
	 */
	private void setField(By by, String text) {
		// Clearing first makes the text replace the field's value instead of being appended;
		// unlike the label entry in saveAs, no TAB follows.
		PegaWebElement field = findElement(by);
		field.clear();
		field.sendKeys(text);
	}

	/**
	 * The rule form now shown in the active frame, of the same type as this one where it can be.
	 */
	protected RuleInstance getActiveRuleInstance() {
		// The active frame id comes from the driver as a whole, not from this form, because the
		// new form may sit in another frame.
		String frameId = pegaDriver.getActiveFrameId(false);
		WebElement frameElmt = pegaDriver.findElement(By.id(frameId)).getWebElement();
		RuleInstance rule;
		try {
			// Instantiates this object's own runtime class, so a save as from a RulesetImpl yields
			// a RulesetImpl. A class without a public (WebElement, String) constructor, or one
			// whose constructor throws, falls back to RuleInstanceImpl.
			rule = getClass().getConstructor(WebElement.class, String.class).newInstance(frameElmt, frameId);
		} catch (ReflectiveOperationException e) {
			rule = new RuleInstanceImpl(frameElmt, frameId);
		}
		// The new object gets this form's environment and its own frame id, so later calls on it
		// work in the new frame while this object keeps its old one.
		rule._setEnvironment(testEnv, frameId);
		// Leaves the driver inside the new frame, so the caller can act on the returned form at
		// once.
		pegaDriver.switchToActiveFrame();
		return rule;
	}

	/**
	 * Opens the Save as form in a new tab of the work area.
	 */
	private void openSaveAs(String menuItemXPath) {
		// The save button's drop-down must be opened for the menu item to be clickable; after the
		// wait the driver moves into the frame now active, where the Save as form shows.
		findElement(By.xpath(SAVE_DROP_DOWN_BTN_XPATH)).click();
		findElement(By.xpath(menuItemXPath)).click();
		pegaDriver.waitForDocStateReady();
		pegaDriver.switchToActiveFrame();
	}

	@Override
	public void delete() {
		// The union XPath matches whichever of the two delete buttons this form shows; a
		// confirmation dialog, if one appears, is then submitted.
		findElement(By.xpath(DELETE_BUTTON_XPATH + "|" + DELETE_OR_DISCARD_BUTTON_XPATH)).click();
		pegaDriver.waitForDocStateReady();
		submitDialogIfShown();
	}

	@Override
	public void close() {
		// With no argument, unsaved changes are discarded if the confirmation asks.
		close(true);
	}

	@Override
	public void close(boolean isDirtyClose) {
		// The base close shuts the tab through the portal. The Discard button's visibility is
		// taken as the sign that a confirm-close modal appeared, and it is searched through
		// pegaDriver directly rather than inside this form's frame. true clicks Discard, false
		// clicks Cancel.
		super.close();
		if (pegaDriver.verifyElementVisible(By.xpath(CONFIRM_CLOSE_MODAL_DISCARD_BTN))) {
			pegaDriver.findElement(By.xpath(isDirtyClose ? CONFIRM_CLOSE_MODAL_DISCARD_BTN : CONFIRM_CLOSE_MODAL_CANCEL_BTN)).click();
			pegaDriver.waitForDocStateReady();
		}
	}

	@Override
	public void checkOut() {
		findElement(By.xpath(CHECK_OUT_BUTTON_XPATH)).click();
		pegaDriver.waitForDocStateReady();
	}

	@Override
	public void discard() {
		findElement(By.xpath(DISCARD_BUTTON_XPATH)).click();
		pegaDriver.waitForDocStateReady();
	}

	@Override
	public void restore() {
		findElement(By.xpath(RESTORE_BUTTON_XPATH)).click();
		pegaDriver.waitForDocStateReady();
	}

	@Override
	public void refresh() {
		// Overrides the base refresh, which reloads the frame by script; a rule form refreshes
		// through its Actions menu instead.
		clickAction(REFRESH_ACTION_XPATH);
	}

	@Override
	public void run() {
		clickAction(RUN_LINK_XPATH);
	}

	@Override
	public RuleInstance saveAs(String name) {
		// Each shorter overload passes null for the trailing arguments it omits, and the full
		// saveAs leaves a field untouched when its argument is null.
		return saveAs(name, null, null, null, null, null);
	}

	@Override
	public RuleInstance saveAs(String name, String ruleset) {
		return saveAs(name, ruleset, null, null, null, null);
	}

	@Override
	public RuleInstance saveAs(String name, String ruleset, String version) {
		return saveAs(name, ruleset, version, null, null, null);
	}

	@Override
	public RuleInstance saveAs(String name, String ruleset, String version, String description) {
		return saveAs(name, ruleset, version, description, null, null);
	}

	@Override
	public RuleInstance saveAs(String name, String ruleset, String version, String description, String label) {
		return saveAs(name, ruleset, version, description, label, null);
	}

	/**
	 * The label is the label, else the description, else the name; a name that differs from the
	 * label is set as the identifier.
	 */
	@Override
	public RuleInstance saveAs(String ruleName, String ruleSetName, String ruleSetVersion, String categoryName, String label,
			String applyToClass) {
		openSaveAs(SAVE_AS_NON_CHECKED_IN_RULE_XPATH);
		// Example: saveAs("MyRule") gives label MyRule and no identifier edit; saveAs("MyRule",
		// null, null, "My rule") gives label "My rule", and because MyRule differs from it, MyRule
		// is typed as the identifier.
		String labelText = label != null ? label : (categoryName != null ? categoryName : ruleName);
		PegaWebElement labelField = pegaDriver.findElement(By.id(LABEL_INPUT_ID));
		labelField.clear();
		labelField.sendKeys(labelText + Keys.TAB);
		// A null ruleName also skips the identifier edit, leaving whatever identifier the form
		// has.
		if (ruleName != null && !ruleName.equals(labelText)) {
			pegaDriver.findElement(By.xpath(LINK_EDIT_IDENTIFIER_XPATH)).click();
			PegaWebElement identifier = pegaDriver.findElement(By.id(INPUT_IDENTIFIER_ID));
			identifier.clear();
			identifier.sendKeys(ruleName);
			pegaDriver.findElement(By.xpath(BUTTON_OK_XPATH)).click();
		}
		if (applyToClass != null) {
			PegaWebElement classField = pegaDriver.findElement(By.id(APPLIES_TO_TEXT_BOX_ID));
			classField.clear();
			classField.sendKeys(applyToClass);
		}
		// Ruleset and version are picked by their exact visible option text.
		if (ruleSetName != null) {
			pegaDriver.findSelectBox(By.id(RULESET_ID)).selectByVisibleText(ruleSetName);
		}
		if (ruleSetVersion != null) {
			pegaDriver.findSelectBox(By.id(RULESET_VERSION_DROPDOWN_ID)).selectByVisibleText(ruleSetVersion);
		}
		// Create and open loads the new rule into the active frame, which getActiveRuleInstance
		// then wraps as a form of this object's type.
		pegaDriver.findElement(By.xpath(CREATE_AND_OPEN_BUTTON_XPATH)).click();
		pegaDriver.waitForDocStateReady();
		return getActiveRuleInstance();
	}

	@Override
	public void checkOutToBranch(String branchName) {
		// Check out to branch sits behind the other options button; the branch list is only picked
		// after the wait, and the submit completes the check-out.
		findElement(By.xpath(OTHER_OPTIONS_BUTTON_XPATH)).click();
		findElement(By.xpath(CHECK_OUT_TO_BRANCH_BUTTON_XPATH)).click();
		pegaDriver.waitForDocStateReady();
		findSelectBox(By.id(BRANCH_DROPDOWN_ID)).selectByVisibleText(branchName);
		findElement(By.xpath(GlobalRepository.MODAL_BUTTON_SUBMIT_XPATH)).click();
		pegaDriver.waitForDocStateReady();
	}

	/**
	 * Checks the rule in with the key as the check-in comment.
	 */
	@Override
	public void checkIn(String key) {
		// The comment field belongs to the dialog this button opens, hence the wait before typing;
		// setField replaces any text already in the field.
		findElement(By.xpath(CHECK_IN_BUTTON_XPATH)).click();
		pegaDriver.waitForDocStateReady();
		setField(By.id(CHECK_IN_COMMENT_ID), key);
		findElement(By.xpath(GlobalRepository.MODAL_BUTTON_SUBMIT_XPATH)).click();
		pegaDriver.waitForDocStateReady();
	}

	@Override
	public Ruleset openRuleset() {
		// Same steps as getActiveRuleInstance, but the active frame is always wrapped as a
		// RulesetImpl, whatever this form's own type.
		findElement(By.xpath(RULESET_LINK_XPATH)).click();
		pegaDriver.waitForDocStateReady();
		String frameId = pegaDriver.getActiveFrameId(false);
		Ruleset ruleset = new RulesetImpl(pegaDriver.findElement(By.id(frameId)).getWebElement(), frameId);
		ruleset._setEnvironment(testEnv, frameId);
		pegaDriver.switchToActiveFrame();
		return ruleset;
	}

	/**
	 * Whether the form offers Check out, that is the rule is checked in and not yet checked out.
	 */
	@Override
	public boolean isCheckOutPresent() {
		return verifyElement(By.xpath(CHECK_OUT_BUTTON_XPATH));
	}

	@Override
	public void privateEdit() {
		// The continue button appears only on some forms, so it is clicked only when the probe
		// finds it.
		findElement(By.xpath(PRIVATE_EDIT_BUTTON_XPATH)).click();
		pegaDriver.waitForDocStateReady();
		if (verifyElement(By.xpath(CONTINUE_WITH_PRIVATE_EDIT_BUTTON_XPATH))) {
			findElement(By.xpath(CONTINUE_WITH_PRIVATE_EDIT_BUTTON_XPATH)).click();
			pegaDriver.waitForDocStateReady();
		}
	}

	@Override
	public void addToFavorites() {
		// Adding to favorites may open a dialog; it is submitted only if shown.
		clickAction(ADD_TO_FAVORITES_XPATH);
		submitDialogIfShown();
	}

	@Override
	public RuleInstance saveAsSpecializeByRuleSetVersion(String version) {
		// Uses the plain Save as button rather than the menu item the full saveAs uses, and only
		// the version is chosen before creating.
		openSaveAs(SAVE_AS_BTN_XPATH);
		pegaDriver.findSelectBox(By.id(RULESET_VERSION_SELECT_ID)).selectByVisibleText(version);
		pegaDriver.findElement(By.xpath(CREATE_AND_OPEN_BUTTON_XPATH)).click();
		pegaDriver.waitForDocStateReady();
		return getActiveRuleInstance();
	}

	@Override
	public void selectRuleset(String choice) {
		findSelectBox(By.id(RULESET_ID)).selectByVisibleText(choice);
	}

	@Override
	public void createAndOpen() {
		findElement(By.xpath(CREATE_AND_OPEN_BUTTON_XPATH)).click();
		pegaDriver.waitForDocStateReady();
	}

	@Override
	public RuleInstance openSpecializedRuleByVersion(String version) {
		// viewVersion lists the versions through the Actions menu; the link clicked is the one
		// whose whitespace-normalized text equals version exactly.
		viewVersion();
		findElement(By.xpath(String.format(VERSION_LINK_XPATH, version))).click();
		pegaDriver.waitForDocStateReady();
		return getActiveRuleInstance();
	}

	@Override
	public void changeRuleAvailability(RuleAvailability availability) {
		// The availability label opens a dialog whose select must hold an option equal to the
		// enum's getValue text.
		findElement(By.xpath(SPAN_RULE_AVAILABILITY)).click();
		findSelectBox(By.xpath(SELECT_RULE_AVAILABILITY_XPATH)).selectByVisibleText(availability.getValue());
		findElement(By.xpath(GlobalRepository.MODAL_BUTTON_SUBMIT_XPATH)).click();
		pegaDriver.waitForDocStateReady();
	}

	@Override
	public void viewSiblings() {
		clickAction(VIEW_SIBLINGS_XPATH);
	}

	/**
	 * Whether the list of siblings, shown in the given mode, holds the rule.
	 */
	@Override
	public boolean verifySiblings(String modeModalString, String ruleName) {
		// The mode text need only be contained in some element's text, while the rule name must
		// equal an element's whitespace-normalized text; the second probe runs only if the first
		// succeeds.
		return verifyElement(By.xpath("//*[contains(text(),'" + modeModalString + "')]"))
				&& verifyElement(By.xpath("//*[normalize-space(text())='" + ruleName + "']"));
	}

	@Override
	public void viewVersion() {
		clickAction(VIEW_VERSIONS_XPATH);
	}

	@Override
	public boolean verifyVersion(String version) {
		// Probes the same link openSpecializedRuleByVersion clicks, so the version list must
		// already be shown, for example by viewVersion.
		return verifyElement(By.xpath(String.format(VERSION_LINK_XPATH, version)));
	}

	@Override
	public void setLabel(String label) {
		setField(By.id(LABEL_INPUT_ID), label);
	}

	@Override
	public void updateIdentifier(String identifier) {
		// The same edit-identifier steps as in saveAs, followed by a wait for the form to settle.
		findElement(By.xpath(LINK_EDIT_IDENTIFIER_XPATH)).click();
		setField(By.id(INPUT_IDENTIFIER_ID), identifier);
		findElement(By.xpath(BUTTON_OK_XPATH)).click();
		pegaDriver.waitForDocStateReady();
	}

	@Override
	public String getWarningMessage() {
		return findElement(By.xpath(WARNING_MESSAGE_DIV_XPATH)).getText();
	}

	@Override
	public void viewAdditionalConfigurations() {
		findElement(By.xpath(LINK_VIEW_ADDITIONAL_CONFIGURATIONS_XPATH)).click();
		pegaDriver.waitForDocStateReady();
	}

	@Override
	public void setWhenExpressionInAdvanceConfigurations(String whenExpression) {
		// Expects the field to be shown already, for example after viewAdditionalConfigurations.
		setField(By.xpath(INPUT_WHEN_RULE_XPATH), whenExpression);
	}

	@Override
	public void createAndClose() {
		findElement(By.xpath(BTN_CREATE_AND_CLOSE_XPATH)).click();
		pegaDriver.waitForDocStateReady();
	}

	/**
	 * Opens the Save as form of the given type (e.g. "Save As") from the save menu.
	 */
	@Override
	public RuleInstance saveAsNonCheckedInRule(String saveAsType) {
		// Unlike saveAs, fills in nothing: the Save as form itself, wrapped from the active frame,
		// is returned for the caller to fill.
		openSaveAs(XPathUtil.getMenuItemXPath(saveAsType));
		return getActiveRuleInstance();
	}

	@Override
	public String getDescription() {
		return findElement(By.xpath(RULE_DESCRIPTION)).getText();
	}

	@Override
	public void setPagesAndClasses(String pageName, String className) {
		setPagesAndClasses(pageName, className, false);
	}

	@Override
	public void setPagesAndClasses(String pageName, String className, boolean isReadOnly) {
		switchTab(PAGES_CLASSES_TAB_TITLE);
		findElement(By.xpath(PAGE_NAME_XPATH)).sendKeys(pageName + Keys.TAB);
		findElement(By.xpath(CLASS_NAME_XPATH)).sendKeys(className + Keys.TAB);
		if (isReadOnly) {
			// The last read-only check box is taken to be the one on the row just filled; false
			// leaves it untouched.
			findElement(By.xpath("(//*[contains(@id,'pyPagesAndClassesReadOnly')])[last()]")).check();
		}
	}

	@Override
	public RuleInstance saveAsSpecializeByClassOrRuleset() {
		openSaveAs(SAVE_AS_SPECIALIZE_BY_CLASS_OR_RULESET_XPATH);
		return getActiveRuleInstance();
	}

	@Override
	public void setApplyToClass(String className) {
		setField(By.id(APPLIES_TO_TEXT_BOX_ID), className);
	}

	/**
	 * A form with inner tabs overrides this; a plain form has none.
	 */
	@Override
	public <T extends InnerTab> T getInnerTab(Class<T> tabType) {
		// Callers must handle null here on any form that does not override this.
		return null;
	}

	@Override
	public void selectRulesetVersion(int index) {
		// Uses the same select as saveAsSpecializeByRuleSetVersion, not the version select the
		// full saveAs uses.
		findSelectBox(By.id(RULESET_VERSION_SELECT_ID)).selectByIndex(index);
	}

	@Override
	public boolean isSaveSuccessful() {
		// True only means neither error display is present; no save confirmation is looked for.
		return !verifyElement(By.xpath(ERROR_HEADER_XPATH)) && !verifyElement(By.xpath(RULE_FORM_ERROR_DIV_XPATH));
	}

	@Override
	public void updateLabel(String label) {
		// Opens the label through its link first, unlike setLabel, which types into the field
		// directly.
		findElement(By.xpath(LABEL_LINK_XPATH)).click();
		setField(By.id(LABEL_INPUT_ID), label);
		findElement(By.xpath(BUTTON_OK_XPATH)).click();
		pegaDriver.waitForDocStateReady();
	}

	@Override
	public void setParameters(String displayWidth, String displayLength, String sequenceNo, String cellFormat, boolean grandTotal) {
		// Every input is looked up under modalOverlay, so the report field's parameter dialog must
		// already be open; grandTotal false leaves that box untouched.
		setField(By.xpath(String.format(REPORT_FIELD_PARAMETER_XPATH, "pyDisplayWidth")), displayWidth);
		setField(By.xpath(String.format(REPORT_FIELD_PARAMETER_XPATH, "pyDisplayLength")), displayLength);
		setField(By.xpath(String.format(REPORT_FIELD_PARAMETER_XPATH, "pySequenceNo")), sequenceNo);
		findSelectBox(By.xpath("//div[@id='modalOverlay']//select[@id='pyCellFormat']")).selectByVisibleText(cellFormat);
		if (grandTotal) {
			findElement(By.xpath(String.format(REPORT_FIELD_PARAMETER_XPATH, "pyGrandTotal"))).check();
		}
		findElement(By.xpath(GlobalRepository.MODAL_BUTTON_SUBMIT_XPATH)).click();
		pegaDriver.waitForDocStateReady();
	}

	@Override
	public void addParameter(String name, String description, DataPage.DataType dataType, boolean defaultValue,
			boolean required, String readOnly, String requiredProperty, String visibleProperty) {
		switchTab("Parameters");
		// A new row is added only when no name box is present yet; the later [last()] lookups then
		// fill the newest row.
		if (!verifyElement(By.xpath(PARAM_NAME_TEXTBOX_XPATH))) {
			findElement(By.xpath(ADD_NEW_PARAM_LINK_XPATH)).click();
		}
		findElement(By.xpath(PARAM_NAME_TEXTBOX_XPATH)).sendKeys(name + Keys.TAB);
		findElement(By.xpath(PARAMS_DESC_XPATH)).sendKeys(description + Keys.TAB);
		findSelectBox(By.xpath(PARAMS_DATA_TYPE_XPATH)).selectByVisibleText(dataType.getName());
		// The boolean default is typed as its text, so true becomes "true".
		findElement(By.xpath(PARAMS_DEFAULT_VALUE_XPATH)).sendKeys(String.valueOf(defaultValue) + Keys.TAB);
		if (required) {
			findElement(By.xpath("(//*[contains(@name,'ppyParametersParamRequired')])[last()]")).check();
		}
		findElement(By.xpath("(//*[contains(@name,'ppyParametersParamReadOnly')])[last()]")).sendKeys(readOnly + Keys.TAB);
		findElement(By.xpath("(//*[contains(@name,'ppyParametersParamRequiredWhen')])[last()]")).sendKeys(requiredProperty + Keys.TAB);
		findElement(By.xpath("(//*[contains(@name,'ppyParametersParamVisibleWhen')])[last()]")).sendKeys(visibleProperty + Keys.TAB);
	}

	@Override
	public Tracer traceRuleFromActions() {
		clickAction(SPAN_TRACE_XPATH);
		// The tracer opens in the browser window that index 2 selects, and the driver stays there,
		// so the caller must switch back before using this form again.
		testEnv.getBrowser().switchToWindow(2);
		return new TracerImpl(testEnv);
	}

	/**
	 * Opens Save as from the save menu of a rule that is not checked in.
	 */
	public void clckOnSveAsForNonChckdInRle() {
		// Opens the same Save as menu item the full saveAs uses but fills nothing;
		// swtchFrmeAndEntrShrtDesc and then clickCreateBtn complete the steps, in that order.
		openSaveAs(SAVE_AS_NON_CHECKED_IN_RULE_XPATH);
	}

	/**
	 * Enters the short description (label) in the Save as form of the active frame.
	 */
	public Wizard swtchFrmeAndEntrShrtDesc(String shortDesc) {
		// The label is looked up in the wizard of the active frame rather than in this form, since
		// the Save as form shows in that frame; the wizard is returned for clickCreateBtn.
		Wizard wizard = pegaDriver.findWizard(pegaDriver.getActiveFrameId(false));
		PegaWebElement label = wizard.findElement(By.id(LABEL_INPUT_ID));
		label.clear();
		label.sendKeys(shortDesc + Keys.TAB);
		return wizard;
	}

	/**
	 * Clicks Create and open in the form of the wizard.
	 */
	public void clickCreateBtn(Wizard wizard) {
		// Nothing is wrapped afterwards, so unlike saveAs the new rule form is not returned.
		wizard.findElement(By.xpath(CREATE_AND_OPEN_BUTTON_XPATH)).click();
		pegaDriver.waitForDocStateReady();
	}

	/**
	 * A tab of the form that has its own methods; inner classes of rule forms extend it.
	 */
	public class InnerTabImpl implements InnerTab {

		/**
		 * Being a non-static inner class, each tab is tied to an enclosing form and can reach its
		 * members, such as findElement.
		 */
		public InnerTabImpl() {
		}
	}
}
