/*
 * Drives an operator record form in a browser through Selenium, where each public method performs
 * one user action on the form: saving a copy, or editing the name, email, locale, password,
 * organisation unit, work groups and access-group rows. Most lookups go through the inherited
 * findElement and are mixed with document-ready waits, presence waits and fixed sleeps, because
 * the form re-renders after many clicks. saveAs is the one method that returns a new form object,
 * and the rest act in place. Several, such as addAccessGroup and updatePassword, save before
 * returning. Rows and fields are looked up afresh at each step rather than kept between steps.
 */
package com.lanritec.ri.organisation;

import com.lanritec.framework.ModalDialogImpl;
import com.lanritec.framework.PegaWebElement;
import com.lanritec.framework.elmt.Frame;
import com.lanritec.ri.RuleInstanceImpl;
import com.lanritec.ri.Wizard;
import com.lanritec.util.XPathUtil;

import java.util.List;

import org.openqa.selenium.By;
import org.openqa.selenium.Keys;
import org.openqa.selenium.WebElement;

public class OperatorImpl extends RuleInstanceImpl implements Operator {

	public OperatorImpl(WebElement elmt, String elmtId) {
		super(elmt, elmtId);
	}

	public OperatorImpl(WebElement elmt) {
		super(elmt);
	}

	/**
	 * Opens the toolbar save menu and picks 'Save as', fills the label and identifier in the
	 * wizard frame that becomes active, then clicks 'Create and open'. The copy is wrapped in a
	 * new OperatorImpl for the newly active frame, sharing this object's test environment, while
	 * this object still refers to the source form.
	 */
	public Operator saveAs(String instanceDescription, String instanceID) {
		pegaDriver.waitForDocStateReady();
		this.pegaDriver.handleWaits().waitForElementPresence(
				By.xpath("//button[contains(@data-click,'showMenu') and contains(@data-click,'pzRuleFormToolbarSaveMenu')]"));
		this.findElement(
				By.xpath("//button[contains(@data-click,'showMenu') and contains(@data-click,'pzRuleFormToolbarSaveMenu')]"))
				.click();

		// The [last()] selects the final matching span, so an earlier 'Save as' label elsewhere in
		// the page is not the one clicked.
		this.pegaDriver.handleWaits().waitForElementPresence(By.xpath("(//span[text()='Save as'])[last()]"));
		this.findElement(By.xpath("(//span[text()='Save as'])[last()]")).click();
		this.pegaDriver.waitForDocStateReady(5);

		String activeFrameId = this.pegaDriver.getActiveFrameId(false);
		Frame wizard = this.pegaDriver.findWizard(activeFrameId);

		// Each field is cleared before typing so the new text replaces any prefilled value instead
		// of being appended to it.
		wizard.findElement(By.id("pyLabel")).clear();
		wizard.findElement(By.id("pyLabel")).click();
		wizard.findElement(By.id("pyLabel")).sendKeys(instanceDescription);
		this.pegaDriver.handleWaits().waitForElementPresence(By.id("pyUserIdentifier"));
		wizard.findElement(By.id("pyUserIdentifier")).clear();
		this.pegaDriver.waitForDocStateReady();
		wizard.findElement(By.id("pyUserIdentifier")).click();
		this.pegaDriver.waitForDocStateReady();
		wizard.findElement(By.id("pyUserIdentifier")).sendKeys(instanceID);
		this.pegaDriver.handleWaits().waitForElementPresence(By.id("pyLabel"));
		this.pegaDriver.waitForDocStateReady(3);
		wizard.findElement(By.xpath("//div[@class='pzbtn-mid' and text()='Create and open']")).click();
		this.pegaDriver.waitForDocStateReady();

		// The active frame id is read again, as it may differ from the wizard's frame once 'Create
		// and open' has run.
		activeFrameId = this.pegaDriver.getActiveFrameId(false);
		PegaWebElement activeFrame = this.pegaDriver.findElement(By.id(activeFrameId));

		Operator operator = new OperatorImpl(activeFrame, activeFrameId);
		operator._setEnvironment(testEnv, activeFrameId);

		return operator;

	}

	public void setFullName(String fullName) {
		pegaDriver.waitForDocStateReady();
		pegaDriver.handleWaits().waitForElementPresence(By.id("pyUserName"));
		this.findElement(By.id("pyUserName")).clear();
		this.findElement(By.id("pyUserName")).click();
		this.findElement(By.id("pyUserName")).sendKeys(fullName);
		pegaDriver.waitForDocStateReady();
	}

	/**
	 * Password dialog whose field lookups go through the enclosing OperatorImpl rather than the
	 * dialog itself; submit comes from ModalDialogImpl.
	 */
	class UpdatePasswordImpl extends ModalDialogImpl implements Operator.UpdatePassword {
		
		public UpdatePasswordImpl(Wizard wizard) {
			super(wizard);
		}

		/**
		 * Types the same password into the new and confirmation fields, clicking the confirmation
		 * field first to focus it.
		 */
		public void enterNewPassword(String password) {
			OperatorImpl.this.findElement(By.id("pyPwdNew")).sendKeys(password);
			OperatorImpl.this.findElement(By.id("pyPwdConfirmText")).click();
			OperatorImpl.this.findElement(By.id("pyPwdConfirmText")).sendKeys(password);
		}
	}

	/**
	 * Opens the dialog, fills both fields, submits, then saves the operator, so callers need no
	 * separate save call.
	 */
	public void updatePassword(String newPassword) {
		this.findElement(By.xpath(XPathUtil.getButtonPzBtnMidXPath("Update password"))).click();
		UpdatePasswordImpl upi = new UpdatePasswordImpl(this);
		upi.enterNewPassword(newPassword);
		upi.submit();
		this.save();
	}

	/**
	 * Waits for the page and for any loading indicator to clear, then clicks the radio button in
	 * the access-group row whose label input value equals accessGroupName exactly.
	 */
	public void selectAccessGroup(String accessGroupName) {
		pegaDriver.waitForDocStateReady(2);
		pegaDriver.handleWaits().waitForNoThrobber();
		this.findElement(By.xpath(
				"//input[@pn='.pyLabel'][@value='" + accessGroupName + "']//ancestor::tr[contains(@id,'ppyaccessgroups_opid')]//input[@type='radio']"))
				.click();
	}

	/**
	 * In the update dialog, clicks the organisation, division and unit entries whose oaargs
	 * attribute contains each given name, in that order, then confirms; the fixed sleep gives the
	 * unit list time to render after the division click.
	 */
	public void updateOrganizationDetails(String organization, String division, String unit) {
		this.findElement(By.xpath(UPDATE_BTN_XPATH)).click();
		this.findElement(By.xpath("//ul[contains(@oaargs,'" + organization + "')]//a")).click();
		this.findElement(By.xpath("//ul[contains(@oaargs,'" + division + "')]//a")).click();
		pegaDriver.handleWaits().sleep(4);
		this.findElement(By.xpath("//ul[contains(@oaargs,'" + unit + "')]//span[contains(text(),'" + unit + "')]"))
				.click();
		this.findElement(By.xpath(UPADTE_MODALDIALOG_BTN_XPATH)).click();
	}

	/**
	 * For each name, reuses an empty label field if one is shown, else clicks the insert icon for
	 * a new row, picks the name from the autocomplete, clicks the Contact Information heading to
	 * move focus off the field, and saves. With names A and B and one empty row shown, A fills
	 * that row, and B gets a row from the insert icon. An empty argument list does nothing.
	 */
	public void addAccessGroup(String... accessGroupName) {
		// to not click insert button everytime
		int accessGroupCount = accessGroupName.length;
		By by = By.xpath("//input[contains(@id,'pyLabel') and @value='']");

		for (int i = 0; i < accessGroupCount; i++) {
			if (pegaDriver.verifyElement(by)) {
				this.findElement(by).click();
				pegaDriver.waitForDocStateReady(3);
			} else {
				this.findElement(By.className("iconInsert")).click();
			}

			this.findAutoComplete(by).selectValue(accessGroupName[i]);
			this.findElement(By.xpath("//h2[text()='Contact Information']")).click();

			this.save();
		}

	}

	/**
	 * Clicks the radio button of the grid row holding an input whose value is accessGroupName,
	 * with a mouse click after a short pause; unlike setDefaultAccessGroup it adds no
	 * document-ready waits.
	 */
	public void setAccessGroup(String accessGroupName) {
		PegaWebElement accessGrpRadioButton = this.findElement(By.xpath("//table[@pl_prop_class='Embed-Desktop-ValueList-AccessGroups']//tr[.//input[@value='"
				+ accessGroupName + "']]//input[@type='radio']"));
		pegaDriver.handleWaits().sleep(2);
		accessGrpRadioButton.doClickWithMouse();
	}

	/**
	 * The argument is a slash-separated path, not an XPath: 'Org/Div/Unit' expands Org, then Div,
	 * in the tree and clicks Unit before confirming. Fewer than three segments throws
	 * ArrayIndexOutOfBoundsException, and segments past the third are ignored. Matching uses
	 * contains(), so 'Div' also matches 'Division'.
	 */
	public void setOrgUnit(String xpath) {

		this.switchTab("Work");

		this.findElement(By.xpath(UPDATE_BTN_XPATH)).click();
		String[] path = xpath.split("/");
		this.findElement(By.xpath("//table[@id='bodyTbl_gbl']//li[.//span[contains(text(),'" + path[0]
				+ "')]]//a[@class='expandNode']")).click();

		this.findElement(By.xpath("//table[@id='bodyTbl_gbl']//li[.//span[contains(text(),'" + path[1]
				+ "')]]//a[@class='expandNode']")).click();
		this.findElement(By.xpath("//table[@id='bodyTbl_gbl']//li//span[contains(text(),'" + path[2] + "')]"))
				.click();
		this.findElement(By.xpath(UPADTE_MODALDIALOG_BTN_XPATH)).click();
	}

	/**
	 * Finds the text input whose current value is oldName and sends newName to it through the
	 * script executor rather than a native sendKeys.
	 */
	public void changeAccessGroup(String oldName, String newName) {
		pegaDriver.waitForDocStateReady(2);
		PegaWebElement accessGroupAutoCmplteElmt = this
				.findElement(By.xpath("//input[@type='text'][@value='" + oldName + "']"));
		testEnv.getScriptExecutor().sendKeys(accessGroupAutoCmplteElmt, newName);
	}

	/**
	 * The delete links are collected again after each click, as the grid re-renders. Afterwards the method waits for
	 * the grid's no-results message, which shows the list is empty.
	 */
	public void removeAllAccessGroups() {
		By deleteLink = By.xpath("//table[@summary='pyaccessgroups_opid']//a[starts-with(@title,'Delete item')]");
		List<WebElement> accessGroups = this.findElements(deleteLink);
		while (!accessGroups.isEmpty()) {
			accessGroups.get(0).click();
			pegaDriver.waitForDocStateReady();
			accessGroups = this.findElements(deleteLink);
		}

		// Waits, with a limit of 10, for the no-results message; when the grid had no rows to
		// begin with, the loop is skipped and only this wait runs.
		pegaDriver.handleWaits().waitForElementPresence(By.xpath("//div[@data-node-id='pyGridNoResultsMessage']"), 10);
	}

	public void setEmailId(String emailId) {
		PegaWebElement emailIdTextbox = this.findElement(By.id("pyEmailAddress"));
		emailIdTextbox.clear();
		emailIdTextbox.sendKeys(emailId);
	}

	/**
	 * Opens an add-work-group row, types the name followed by TAB so focus leaves the field, waits
	 * for the page, then clicks the radio button in the results row.
	 */
	public void addWorkGroup(String workGroup) {
		this.findElement(By.xpath("//a[contains(@title, 'Add a work group')]")).click();
		PegaWebElement workGroupElmt = this.findElement(By.id("pyWorkGroupName"));
		workGroupElmt.sendKeys(workGroup + Keys.TAB);
		pegaDriver.waitForDocStateReady();
		this.findElement(By.name("$PpyNewResults$ppyWorkGroupList$l$ppyRadioButtonAG")).click();
	}

	/**
	 * Clears the locale field first so the typed value replaces the old one.
	 */
	public void setDefaultLocale(String locale) {
		this.findElement(By.id("pyUseLocale")).clear();
		this.findElement(By.id("pyUseLocale")).sendKeys(locale);
	}

	/**
	 * Clicks the tab whose heading text equals tabName exactly.
	 */
	public void switchTab(String tabName) {
		this.findElement(By.xpath("//div[@role='tab']/h3[text()='" + tabName + "']")).click();
	}

	/**
	 * Same row lookup as setAccessGroup, but with a plain click and with document-ready waits
	 * before and after, so the page settles once the default changes.
	 */
	public void setDefaultAccessGroup(String accessGroupName) {
		pegaDriver.waitForDocStateReady(2);
		PegaWebElement accessGrpRadioButton = this.findElement(By.xpath("//table[@pl_prop_class='Embed-Desktop-ValueList-AccessGroups']//tr[.//input[@value='"
				+ accessGroupName + "']]//input[@type='radio']"));
		pegaDriver.handleWaits().sleep(2);
		accessGrpRadioButton.click();
		pegaDriver.waitForDocStateReady(4);
	}

	/**
	 * Like addAccessGroup, but types each name straight into an empty label field instead of using
	 * the autocomplete, and never saves.
	 */
	public void addNewAccessGroup(String... accessGroupName) {
		// to not click insert button everytime
		int accessGroupCount = accessGroupName.length;
		By by = By.xpath("//input[contains(@id,'pyLabel') and @value='']");

		for (int i = 0; i < accessGroupCount; i++) {
			if (pegaDriver.verifyElement(by)) {
				this.findElement(by).click();
				pegaDriver.waitForDocStateReady(3);
			} else {
				this.findElement(By.className("iconInsert")).click();
			}
			pegaDriver.waitForDocStateReady(3);
			// Looked up through pegaDriver rather than this form, so the first empty label field
			// anywhere on the current page receives the name.
			pegaDriver.findElement(By.xpath("//input[contains(@id,'pyLabel') and @value='']"))
					.sendKeys(accessGroupName[i]);
			this.findElement(By.xpath("//h2[text()='Contact Information']")).click();
		}
	}

}
