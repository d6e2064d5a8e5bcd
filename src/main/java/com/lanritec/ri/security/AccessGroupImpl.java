/*
 * Automates an access group rule form: each method finds fields relative to this rule or the
 * active wizard frame and clicks or types into them. Several methods check the form first,
 * skipping an existing portal or role, reusing an empty row, or leaving a selected radio alone.
 * saveAs and openPortal move work to another frame and return new objects bound to that frame, so
 * later calls must go through those objects. Waits between steps let the page settle before the
 * next lookup.
 */
package com.lanritec.ri.security;

import com.lanritec.framework.PegaWebElement;
import com.lanritec.framework.ScriptExecutor;
import com.lanritec.framework.elmt.Frame;
import com.lanritec.ri.RuleInstanceImpl;
import com.lanritec.ri.Wizard;
import com.lanritec.ri.ui.PortalRule;
import com.lanritec.ri.ui.PortalRuleImpl;

import java.util.List;

import org.openqa.selenium.By;
import org.openqa.selenium.JavascriptExecutor;
import org.openqa.selenium.Keys;
import org.openqa.selenium.NoSuchElementException;
import org.openqa.selenium.WebDriver;
import org.openqa.selenium.WebElement;

public class AccessGroupImpl extends RuleInstanceImpl implements AccessGroup {

	public AccessGroupImpl(WebElement elmt) {
		super(elmt);
	}

	public AccessGroupImpl(WebElement elmt, String elmtId) {
		super(elmt, elmtId);

	}

	/**
	 * Does nothing when an input already holds portalName. Otherwise it reuses an existing empty
	 * portal input, or clicks Add portal to create one, then types the name followed by TAB.
	 */
	@Override
	public void addNewPortal(String portalName) {
		pegaDriver.waitForDocStateReady();
		// find wizard
		Frame frame = pegaDriver.findWizard(pegaDriver.getActiveFrameId(false));
		String portalXPath = "//input[contains(@name,'PortalLayout')][@value='" + portalName + "']";

		// verify if portal is already added
		if (!frame.verifyElement(By.xpath(portalXPath))) {
			// verify if empty portal field is present or not?
			if (!this.verifyElement(By.xpath(ACCESSGROUP_EMPTY_PORTAL_INPUT))) {
				// add new portal link
				pegaDriver.handleWaits().waitForElementPresence((By.xpath(ACCESSGROUP_ADD_PORTAL_LINK_XPATH)));
				PegaWebElement element = frame.findElement(By.xpath(ACCESSGROUP_ADD_PORTAL_LINK_XPATH));
				testEnv.getScriptExecutor().click(element);
			}
			// waiting for the empty portal field to appear
			pegaDriver.handleWaits().waitForElementPresence(By.xpath(ACCESSGROUP_EMPTY_PORTAL_INPUT));
			pegaDriver.handleWaits().sleep(2L);
			// find input field
			frame.findElement(By.xpath(ACCESSGROUP_EMPTY_PORTAL_INPUT)).sendKeys(portalName + Keys.TAB);
			frame.findElement(By.xpath(ACCESSGROUP_ADD_PORTAL_LINK_XPATH)).click();
			pegaDriver.handleWaits().sleep(2L);
		}

	}

	@Override
	public void setDefaultPortal(String portalName) {
		pegaDriver.waitForDocStateReady();
		// Targets the radio button in the ppyUserPortals row whose PortalLayout input has a value
		// equal to portalName, and clicks it only when unselected, so repeated calls leave the
		// default unchanged.
		String portalXPath = "//tr[.//input[contains(@name,'PortalLayout')][@value='" + portalName
				+ "']][contains(@id,'ppyUserPortals')]//input[@type='radio']";
		pegaDriver.handleWaits().waitForElementPresence(By.xpath(portalXPath));
		PegaWebElement radioPortal = findElement(By.xpath(portalXPath));
		if (!radioPortal.isSelected()) {
			radioPortal.click();
		}
	}

	/**
	 * Reuses an empty pool lookup row when one exists and clicks Add item only otherwise. The name
	 * is typed without TAB, so focus stays in the field.
	 */
	@Override
	public void addWorkPool(String workPool) {
		// Checking if empty row is available or not
		if (!this.verifyElement(By.xpath(NEW_WORK_POOL_LOOK_UP_XPATH))) {
			this.findElement(By.xpath(ADD_WORK_POOL_LINK_XPATH)).click();
		}
		// Entering work pool name
		PegaWebElement workPoolLookupField = this.findElement(By.xpath(NEW_WORK_POOL_LOOK_UP_XPATH));
		workPoolLookupField.click();
		workPoolLookupField.sendKeys(workPool);
	}

	/**
	 * Both fields are filled through the script executor's sendKeys, name first and then version.
	 */
	@Override
	public void changeDefaultApplication(String applicationName, String versionName) {
		ScriptExecutor scriptExecutor = testEnv.getScriptExecutor();
		PegaWebElement appNameField = findElement(By.id(APP_NAME_FIELD_ID));
		PegaWebElement appVersionField = findElement(By.id(APP_VERSION_FIELD_ID));
		scriptExecutor.sendKeys(appNameField, applicationName);
		scriptExecutor.sendKeys(appVersionField, versionName);
	}

	/**
	 * Clicks Delete in the pyUserPortal row holding an input whose value equals portalName, then
	 * waits with argument 2.
	 */
	@Override
	public void deletePortal(String portalName) {
		this
				.findElement(
						By
								.xpath("//tr[contains(@id,'pyUserPortal')][td//input[@value='" + portalName
										+ "']]//a[contains(@title,'Delete')]")).click();
		pegaDriver.waitForDocStateReady(2);
	}

	/**
	 * Saves this access group first, then clicks the open button in the row for portalName. If the
	 * opened wizard shows a Create and open button, it is clicked to continue.
	 */
	@Override
	public PortalRule openPortal(String portalName) {
		save();
		PegaWebElement openRule = this
				.findElement(By
						.xpath("//tr[contains(@id,'pyUserPortal')][td//input[@value='" + portalName
								+ "']]//button[contains(@onclick,'openRule')]"));
		testEnv.getScriptExecutor().click(openRule);
		// Creating portal Object
		pegaDriver.waitForDocStateReady();
		String activeFrameId = pegaDriver.getActiveFrameId(false);
		Wizard wizard = pegaDriver.findWizard(activeFrameId);
		// Checking if the create page happens for portal
		if (wizard
				.verifyElement(By.xpath("//div[@class='pzbtn-mid' and text()='Create and open']"))) {
			wizard.findElement(By.xpath("//div[@class='pzbtn-mid' and text()='Create and open']"))
					.click();
		}
		// The portal object has no root element and is bound only to the frame id captured before
		// any Create and open click.
		PortalRule portal = new PortalRuleImpl(null, activeFrameId);
		portal._setEnvironment(testEnv, activeFrameId);
		wizard
				.findElement(By
						.xpath("//button[contains(@data-click,'Save') and @accesskey='S'][not(.//ancestor::div[contains(@style,'none')])]"
								+ "|//button[text()='Save']|//div[text()='Save']"));
		return portal;
	}

	/**
	 * Saves the access group with a given name and short description
	 * 
	 * @param shortDesc
	 *            - short description
	 * @param accessGroupName
	 *            - access group name
	 * @return - the instance of the created access group
	 */
	@Override
	public AccessGroup saveAs(String shortDesc, String accessGroupName) {
		// Clicking on Save As
		clckOnSveAsForNonChckdInRle();
		// enter short description
		Wizard wizard = swtchFrmeAndEntrShrtDesc(shortDesc);

		// Setting the access group name if not null or not empty
		if (accessGroupName != null && !accessGroupName.trim().equals("")) {
			// A null or blank name, such as "  ", leaves the name field as the form filled it. The
			// one-argument overload passes the description as the name too.
			setAccessGroupName(accessGroupName);
		}

		// Clcik on create button
		clickCreateBtn(wizard);
		// After create, the copy is in the new active frame. The driver switches into it and a
		// fresh AccessGroupImpl bound to that frame is returned, so callers use the returned
		// object, not this one, for the copy.
		String frameId = pegaDriver.getActiveFrameId(false);
		WebElement activeFrame = pegaDriver.findElement(By.id(frameId)).getWebElement();
		pegaDriver.switchTo().frame(frameId);
		AccessGroup accessGroup = new AccessGroupImpl(activeFrame, frameId);
		accessGroup._setEnvironment(testEnv, frameId);
		return accessGroup;

	}

	@Override
	public AccessGroup saveAs(String shortDesc) {
		return saveAs(shortDesc, shortDesc);
	}

	@Override
	public void addRole(String roleName) {

		// Skips everything when a role with the same value, ignoring case, is already listed.
		if (!isRoleAlreadyAdded(roleName)) {
			PegaWebElement addRoleLink = findElement(By.xpath(ADD_ROLE_LINK_XPATH));

			// click the Add role link
			addRoleLink.click();

			pegaDriver.waitForDocStateReady(3);

			// if the page is not loaded in above step, then use the following steps.

			if (!verifyElement(By.xpath(ADD_ROLE_INPUT_XPATH))){
				
				// Second of three escalating tries to make the empty role input appear: the normal
				// click above, then this script-dispatched mouseover and click, then ENTER on the
				// link. Each later try runs only if the input is still missing.
				WebDriver driver = pegaDriver.getDriver();
				final String MOUSE_OVER_JS = "if(document.createEvent){var evObj = document.createEvent('MouseEvents');" +
						"evObj.initEvent('mouseover',true, false); arguments[0].dispatchEvent(evObj);} else if(document.createEventObject)" +
						" { arguments[0].fireEvent('onmouseover');}";
			
			((JavascriptExecutor) driver).executeScript( MOUSE_OVER_JS, this.findElement(By.xpath(ADD_ROLE_LINK_XPATH)).getWebElement() );			
			((JavascriptExecutor) driver).executeScript("arguments[0].click();", this.findElement(By.xpath(ADD_ROLE_LINK_XPATH)).getWebElement()); 

			}
			
			if (!verifyElement(By.xpath(ADD_ROLE_INPUT_XPATH))){				
				findElement(By.xpath(ADD_ROLE_LINK_XPATH)).sendKeys(Keys.ENTER);
			}
			
			// ADD_ROLE_INPUT_XPATH picks the last empty role input, which is the row just added,
			// and TAB moves focus off it after typing.
			findElement(By.xpath(ADD_ROLE_INPUT_XPATH)).sendKeys(roleName + Keys.TAB);

			pegaDriver.waitForDocStateReady();

		}

	}

	@Override
	public void deleteAllRoles() {

		pegaDriver.switchToActiveFrame();// in case of driver switched to default content mode/
		By by = By.xpath(DELETE_ROLES_XPATH);
		List<WebElement> roles = findElements(by);
		int deletions = roles.size();
		// Counts the delete links, then clicks titles "Delete item N" down to 1, so three roles
		// give clicks on 3, 2 and 1. Working from the highest number down means each targeted
		// title belongs to a row not yet removed, whether or not the remaining rows are
		// renumbered.
		for (int i = deletions; i >= 1; i--) {
			findElement(By.xpath("//a[@title='Delete item " + i + "']")).click();
			pegaDriver.switchToActiveFrame();// in case of driver switched to default content
																				// mode
		}

	}

	@Override
	public void setAccessGroupName(String accessGroupName) {
		findElement(By.id(ACCESS_GROUP_NAME_TXT_BOX_ID)).clear();
		findElement(By.id(ACCESS_GROUP_NAME_TXT_BOX_ID)).sendKeys(accessGroupName + Keys.TAB);
	}

	/**
	 * Returns true when any pyUserRoles element's value attribute equals roleName ignoring case,
	 * so "Admin" matches "admin". A NoSuchElementException from the lookup yields false.
	 */
	private boolean isRoleAlreadyAdded(String roleName) {
		boolean isRolePresent = false;
		try {
			List<WebElement> roleElements = findElements(By.id(EXISTING_ROLES_ID));
			for (WebElement roleEle : roleElements) {
				if (roleEle.getAttribute("value").equalsIgnoreCase(roleName)) {
					isRolePresent = true;
					break;
				}
			}
		} catch (NoSuchElementException e) {
			// Do nothing. Exception is handled , Roles are not there in screen!
		}

		return isRolePresent;
	}

	@Override
	public void setTimeoutValue(String timeoutValue) {
		// Clears before typing so the new timeout replaces the old value instead of being
		// appended, and TAB then moves focus off the field.
		findElement(By.id(AUTHENTICATION_TIMEOUT_TXTBOX_ID)).clear();
		findElement(By.id(AUTHENTICATION_TIMEOUT_TXTBOX_ID)).sendKeys(timeoutValue + Keys.TAB);
	}
}
