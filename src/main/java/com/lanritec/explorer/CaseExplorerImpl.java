/*
 * Drives the case-type explorer tree of the browser UI through a wrapped web driver, creating,
 * opening and checking case types. Most actions switch to the top-level document, find tree nodes
 * by XPath built from the given case name, click or right-click them, then read the active frame
 * id and wrap that frame in a rule page object. setEnvironment hands that object the shared test
 * environment and frame id and moves the driver into the active frame, so callers carry on inside
 * the opened rule. The one-argument createCase goes through the two-argument form, and
 * createSubCase calls refreshCaseTypes before checking the tree.
 */
package com.lanritec.explorer;

import com.lanritec.TestEnvironment;
import com.lanritec.framework.PegaWebDriver;
import com.lanritec.framework.PegaWebElement;
import com.lanritec.framework.elmt.DropDown;
import com.lanritec.objectrepo.GlobalRepo;
import com.lanritec.ri.RuleInstance;
import com.lanritec.ri.process.CaseType;
import com.lanritec.ri.process.CaseTypeImpl;
import com.lanritec.ri.process.OldEditCaseType;
import com.lanritec.ri.process.OldEditCaseTypeImpl;
import com.lanritec.ri.process.editcase.EditCaseType;
import com.lanritec.ri.process.editcase.EditCaseTypeImpl;
import com.lanritec.util.XPathUtil;

import org.openqa.selenium.By;
import org.openqa.selenium.JavascriptExecutor;
import org.openqa.selenium.Keys;
import org.openqa.selenium.WebDriver;
import org.openqa.selenium.WebElement;
import org.openqa.selenium.interactions.Actions;
import org.testng.Assert;

/**
 * 
 * <h3>Description:CaseExplorer helps to do operations on the Case tree.</h3> See {@link CaseExplorer}.
 * 
 * 
 */

public class CaseExplorerImpl implements CaseExplorer {

	public static final String COPYRIGHT = "Copyright (c) 2014  Example Vendor Inc.";
	public static final String VERSION = "$Id: CaseExplorerImpl.java 208158 2016-08-26 08:29:05Z SampleUser $";
	/**
	 * Read from the environment once in the constructor and used by every method; each action
	 * switches frames on this shared driver, so the frame it ends in carries over to the next
	 * call.
	 */
	private PegaWebDriver pegaDriver = null;
	private TestEnvironment testEnv = null;

	public CaseExplorerImpl(TestEnvironment testEnv) {
		this.testEnv = testEnv;
		this.pegaDriver = testEnv.getPegaDriver();
	}

	@Override
	public OldEditCaseType openCase(String caseName) {
		// The tree sits in the top-level document, not inside a rule frame, so the driver must
		// leave any frame first; the link text must equal caseName exactly.
		pegaDriver.waitForDocStateReady(3);
		pegaDriver.switchTo().defaultContent();
		pegaDriver.findElement(By.xpath("//*[contains(@data-click, 'Declare_CaseTree')]//a[text()='" + caseName + "']"))
				.click();
		// Need to wait for loading the case
		pegaDriver.waitForDocStateReady(5);
		// Get the active framename
		String frameId = pegaDriver.getActiveFrameId(false);
		OldEditCaseType caseTypeRule = new OldEditCaseTypeImpl(pegaDriver.findElement(By.id(frameId)), frameId);
		caseTypeRule = setEnvironment(caseTypeRule, frameId);
		// Only when the toolbar does not show the locked icon does it wait for the Run button to
		// become clickable; a locked form returns without that wait.
		if (!pegaDriver.verifyElement(By.xpath("//img[contains(@src,'ruleformtoolbarlocked')]"))) {
			pegaDriver.handleWaits().waitForElementClickable(By.xpath(EditCaseType.RUN_BUTTON_XPATH));
		}
		return caseTypeRule;
	}

	@Override
	public EditCaseType openCaseType(String caseName) {
		pegaDriver.waitForDocStateReady(3);
		pegaDriver.switchTo().defaultContent();
		WebDriver driver = pegaDriver.getDriver();
		// The click goes to the whole explorer row that contains the link, not to the link itself.
		WebElement ele = pegaDriver
				.findElement(
						By.xpath("//*[contains(@id,'$PDeclare_CaseTree')]//a[text()='" + caseName
								+ "']//ancestor::div[contains(@class,'exp-explorer-row')]")).getWebElement();

		((JavascriptExecutor) driver).executeScript("arguments[0].scrollIntoView(true);", ele);
		// The JavaScript scroll before this click brings the row into view in a long tree.
		ele.click();
		// Need to wait for loading the case
		pegaDriver.waitForDocStateReady(5);
		// Get the active framename
		String frameId = pegaDriver.getActiveFrameId(false);
		EditCaseType caseTypeRule = new EditCaseTypeImpl(pegaDriver.findElement(By.id(frameId)), frameId);
		caseTypeRule = setEnvironment(caseTypeRule, frameId);
		// Same lock check as openCase, but it waits for a Save control: an S-accesskey Save button
		// outside any hidden div, or any button or div whose text is Save.
		if (!pegaDriver.verifyElement(By.xpath("//img[contains(@src,'ruleformtoolbarlocked')]"))) {
			pegaDriver.handleWaits().waitForElementClickable(
					By.xpath("//button[contains(@data-click,'Save') and @accesskey='S'][not(.//ancestor::div[contains(@style,'none')])]|//button[text()='Save']|//div[text()='Save']"));
		}
		return caseTypeRule;
	}

	/**
	 * Generic so each caller keeps its specific rule type; the environment is set before the
	 * driver moves into the active frame, and the same instance is returned.
	 */
	private <T extends RuleInstance> T setEnvironment(T caseRH, String frameId) {
		caseRH._setEnvironment(testEnv, frameId);
		pegaDriver.switchToActiveFrame();
		return caseRH;
	}

	@Override
	public EditCaseType createCase(String name) {

		// A null parent skips the subcase branch of the two-argument form, so this adds a
		// top-level case type.
		return createCase(name, null);
	}

	@Override
	public EditCaseType createSubCase(String parentCase, String caseToCreate) {
		pegaDriver.switchTo().defaultContent();
		// Right-clicking the parent opens its context menu; the menu is found later by its 'block'
		// style, which picks the open menu.
		Actions actions = new Actions(pegaDriver.getDriver());
		PegaWebElement ele = pegaDriver.findElement(By.xpath("//*[contains(@id,'$PDeclare_CaseTree')]//a[text()='"
				+ parentCase + "']"));
		actions.contextClick(ele.getWebElement()).build().perform();

		pegaDriver.waitForDocStateReady();
		pegaDriver.switchTo().defaultContent();
		pegaDriver.findElement(By.xpath("//ul[contains(@style,'block')]//span[text()='Add a child case type']")).click();
		pegaDriver.waitForDocStateReady(4);
		pegaDriver.switchTo().defaultContent();
		// Enter the case name
		PegaWebElement pyLabel = pegaDriver.findElement(By.id("pyLabel"));
		// TAB moves focus off the label field before the short wait and the submit.
		pyLabel.sendKeys(caseToCreate + Keys.TAB);

		pegaDriver.waitForDocStateReady(2);

		pegaDriver.switchTo().defaultContent();
		pegaDriver.findElement(By.xpath(SUBMIT_BUTTON_XPATH)).click();
		// Get the active framename
		String frameId = pegaDriver.getActiveFrameId(false);
		PegaWebElement framElement = pegaDriver.findElement(By.id(frameId));

		// The Save control is inside the new rule's frame, so the driver enters it before
		// clicking.
		pegaDriver.switchTo().frame(framElement.getWebElement());

		pegaDriver
				.findElement(
						By.xpath("//button[contains(@data-click,'Save') and @accesskey='S'][not(.//ancestor::div[contains(@style,'none')])]|//button[text()='Save']|//div[text()='Save']"))
				.click();
		// After the progress indicator clears, the driver returns to the top document and
		// refreshes the tree so the new child can appear there.
		pegaDriver.handleWaits().waitForNoThrobber();

		pegaDriver.switchTo().defaultContent();
		refreshCaseTypes();
		// Check if the case is created
		pegaDriver
				.handleWaits()
				.waitForElementPresence(
						By.xpath("//*[contains(@id,'$PDeclare_CaseTree')]/*[*//a[text()='" + parentCase
								+ "']]/..//a[text()='" + caseToCreate + "']"));
		// Wraps the frame element found before saving; setEnvironment then enters the active
		// frame.
		EditCaseType caseTypeRule = new EditCaseTypeImpl(framElement, frameId);
		caseTypeRule = setEnvironment(caseTypeRule, frameId);
		return caseTypeRule;
	}

	@Override
	public CaseType openCaseTypeRule(String caseName) {
		// Opens the rule through the context menu's Open item rather than a plain click, and
		// returns a CaseType instead of an edit form.
		pegaDriver.waitForDocStateReady();
		pegaDriver.switchTo().defaultContent();

		Actions actions = new Actions(pegaDriver.getDriver());
		WebElement ele =
				pegaDriver.handleWaits().waitAndGetElmt(
						By.xpath("//*[contains(@id,'$PDeclare_CaseTree')]//a[text()='" + caseName + "']"), true)
						.getWebElement();
		actions.contextClick(ele).build().perform();

		pegaDriver.waitForDocStateReady();
		pegaDriver.switchTo().defaultContent();
		// The menu is matched on the exact style text 'display: block;', stricter than the 'block'
		// match used elsewhere.
		pegaDriver.findElement(By.xpath("//ul[contains(@style,'display: block;')]//*[text()='Open']")).click();
		// Get the active framename
		String frameId = pegaDriver.getActiveFrameId(false);
		PegaWebElement framElement = pegaDriver.findElement(By.id(frameId));
		pegaDriver.switchToActiveFrame();
		CaseType caseTypeRule = new CaseTypeImpl(framElement, frameId);
		caseTypeRule = setEnvironment(caseTypeRule, frameId);
		return caseTypeRule;
	}

	@Override
	public EditCaseType addExistingSubcaseToAParent(String parentCaseName, String newSubCaseName) {
		pegaDriver.switchTo().defaultContent();
		Actions actions = new Actions(pegaDriver.getDriver());
		PegaWebElement ele =
				pegaDriver.handleWaits().waitAndGetElmt(
						By.xpath("//*[contains(@id,'$PDeclare_CaseTree')]//a[text()='" + parentCaseName + "']"), true);
		actions.contextClick(ele.getWebElement()).build().perform();
		pegaDriver.findElement(By.xpath("//ul[contains(@style,'block')]//span[text()='Add a child case type']")).click();
		pegaDriver.findElement(By.xpath(XPathUtil.getRadioLabelXPath("Existing case type"))).click();
		DropDown tempDrop = pegaDriver.findSelectBox(By.id("pyUseExisting"));
		tempDrop.selectByVisibleText(newSubCaseName);
		pegaDriver.switchTo().defaultContent();
		pegaDriver.findElement(By.xpath(SUBMIT_BUTTON_XPATH)).click();
		// Get the active framename
		String frameId = pegaDriver.getActiveFrameId(false);
		PegaWebElement framElement = pegaDriver.findElement(By.id(frameId));

		EditCaseType caseTypeRule = new EditCaseTypeImpl(framElement, frameId);
		caseTypeRule = setEnvironment(caseTypeRule, frameId);
		return caseTypeRule;
	}

	@Override
	public EditCaseType createCase(String childCase, String parentCase) {
		pegaDriver.switchTo().defaultContent();
		pegaDriver.findElement(By.xpath("//a[contains(text(),'Add a case type')]")).click();

		// Enter the case name
		PegaWebElement pyLabel = pegaDriver.findElement(By.id("pyLabel"));
		pyLabel.sendKeys(childCase + Keys.TAB);

		pegaDriver.waitForDocStateReady(2);

		// With a parent, the subcase box is clicked and the parent is typed into
		// pyClassDescription only once that field is visible.
		if (parentCase != null) {

			pegaDriver.waitForDocStateReady();
			pegaDriver.switchTo().defaultContent();
			pegaDriver.findElement(By.id("pyCreateAsASubcase")).doClickWithMouse();
			pegaDriver.handleWaits().waitForElementVisibility(By.id("pyClassDescription"));
			pegaDriver.findElement(By.id("pyClassDescription")).sendKeys(parentCase + Keys.TAB);

		}
		pegaDriver.waitForDocStateReady(2);
		pegaDriver.switchTo().defaultContent();
		pegaDriver.findElement(By.xpath(SUBMIT_BUTTON_XPATH)).click();

		// This is for getting iframe name

		PegaWebElement framElement = pegaDriver.findElement(By.xpath(GlobalRepo.ACTIVE_FRAME_XPATH));
		// Get the active framename
		String frameId = pegaDriver.getActiveFrameId(true);

		// Waits for the Save control to be present before clicking it, then checks the tree only
		// for the child's name, not for where it sits.
		pegaDriver
				.handleWaits()
				.waitForElementPresence(
						By.xpath("//button[contains(@data-click,'Save') and @accesskey='S'][not(.//ancestor::div[contains(@style,'none')])]|//button[text()='Save']|//div[text()='Save']"));

		pegaDriver
				.findElement(
						By.xpath("//button[contains(@data-click,'Save') and @accesskey='S'][not(.//ancestor::div[contains(@style,'none')])]|//button[text()='Save']|//div[text()='Save']"))
				.click();

		pegaDriver.waitForDocStateReady(3);
		pegaDriver.switchTo().defaultContent();
		// Check if the case is created
		pegaDriver.handleWaits().waitForElementPresence(
				By.xpath("//*[contains(@id,'$PDeclare_CaseTree')]//a[text()='" + childCase + "']"));

		EditCaseType caseTypeRule = new EditCaseTypeImpl(framElement, frameId);
		caseTypeRule = setEnvironment(caseTypeRule, frameId);

		return caseTypeRule;
	}

	@Override
	public EditCaseType createCase(String parentCase, String childCaseName, String derivesFromDirected,
			String derivesFromPattern, String ruleSet, String ruleSetVersion) {
		pegaDriver.switchTo().defaultContent();
		if (parentCase != null) {

			Actions actions = new Actions(pegaDriver.getDriver());
			PegaWebElement ele =
					pegaDriver.findElement(By
							.xpath("//td[@class='case-explorer']//li[contains(@id,'$PDeclare_CaseTree')]//a[text()='"
									+ parentCase + "']"));
			actions.contextClick(ele.getWebElement()).build().perform();
			pegaDriver.waitForDocStateReady();
			pegaDriver.switchTo().defaultContent();
			pegaDriver.findElement(By.xpath("//ul[contains(@style,'block')]//span[text()='Add a child case type']"))
					.click();
			pegaDriver.waitForDocStateReady(4);

			pegaDriver.switchTo().defaultContent();
			pegaDriver.findElement(By.xpath("//div[@class='pzbtn-mid' and contains(text(),'Next')]")).click();

		} else {
			pegaDriver.switchTo().defaultContent();
			pegaDriver.findElement(By.xpath("//a[contains(text(),'Add a case type')]")).click();
		}
		pegaDriver.waitForDocStateReady(2);
		pegaDriver.switchTo().defaultContent();
		PegaWebElement pyLabel = pegaDriver.findElement(By.id("pyLabel"));
		pyLabel.sendKeys(childCaseName + Keys.TAB);

		pegaDriver.waitForDocStateReady(2);
		pegaDriver.switchTo().defaultContent();
		// Each advanced setting is applied only when its argument is non-null; the three dropdowns
		// select by option value, not visible text.
		pegaDriver.findElement(By.xpath("//div[@title='Disclose Advanced Settings']")).click();
		if (derivesFromDirected != null) {
			// The derives-from field is cleared first so the typed class replaces the default.
			pegaDriver.findElement(By.id("pyDerivesFrom")).clear();
			pegaDriver.findElement(By.id("pyDerivesFrom")).sendKeys(derivesFromDirected + Keys.TAB);
		}
		if (derivesFromPattern != null) {
			pegaDriver.findSelectBox(By.id("pyPatternInheritsFrom")).selectByValue(derivesFromPattern);
		}
		if (ruleSet != null) {
			pegaDriver.findSelectBox(By.id("pyRuleSetName")).selectByValue(ruleSet);
		}
		if (ruleSetVersion != null) {
			pegaDriver.findSelectBox(By.id("pyRuleSetVersion")).selectByValue(ruleSetVersion);
		}
		pegaDriver.switchTo().defaultContent();
		pegaDriver.findElement(By.xpath(SUBMIT_BUTTON_XPATH)).click();
		// Get the active framename
		String frameId = pegaDriver.getActiveFrameId(false);
		PegaWebElement framElement = pegaDriver.findElement(By.id(frameId));

		pegaDriver.switchTo().frame(framElement.getWebElement());

		pegaDriver
				.findElement(
						By.xpath("//button[contains(@data-click,'Save') and @accesskey='S'][not(.//ancestor::div[contains(@style,'none')])]|//button[text()='Save']|//div[text()='Save']"))
				.click();

		// Unlike the two-argument form, this does not check the tree for the new case;
		// setEnvironment moves the driver back into the active frame.
		pegaDriver.switchTo().defaultContent();
		EditCaseType caseTypeRule = new EditCaseTypeImpl(framElement, frameId);
		caseTypeRule = setEnvironment(caseTypeRule, frameId);
		return caseTypeRule;
	}

	@Override
	public void verifyIfChildCaseIsAdded(String parentCase, String childCaseVerify) {
		pegaDriver.switchTo().defaultContent();

		// Matches by title attribute; every li ancestor of the parent link is searched, so a child
		// title anywhere under those ancestors passes. The message is shown when the assertion
		// fails.
		String childCaseVerifyXpath =
				"//a[@title='%s']//ancestor::li[contains(@id,'$PDeclare_CaseTree$ppxResults$')]//a[@title='%s']";
		Assert.assertEquals(pegaDriver.verifyElementVisible(By.xpath(String.format(childCaseVerifyXpath, parentCase,
				childCaseVerify))), true, childCaseVerify + " is added as child case to " + parentCase);
	}

	@Override
	public void verifyIfSpecializedCasesAdded(String mainCase, String[] specializedCase) {
		pegaDriver.switchTo().defaultContent();
		for (String specializedCaseVerify : specializedCase) {
			String specializedCaseVerifyXpath =
					"//a[@title='%s']//ancestor::li[contains(@id,'$PDeclare_CaseTree$ppxResults$')]//a[@title='%s']";
			Assert.assertEquals(pegaDriver.verifyElementVisible(By.xpath(String.format(specializedCaseVerifyXpath,
					mainCase, specializedCaseVerify))), true, specializedCaseVerify + " is added as specialized case to "
					+ mainCase);
		}
	}

	@Override
	public void refreshCaseTypes() {
		pegaDriver.switchTo().defaultContent();
		// Opens the case-type management menu, then picks the Refresh case types item from the
		// menu that is open; no wait follows.
		pegaDriver.findElement(By.xpath("//button[contains(@data-click,'pzManageCaseTypes')]")).click();
		pegaDriver
				.findElement(
						By.xpath("//ul[@role='menu' and contains(@style,'block')]//a[@role='menuitem'][*/*[contains(text(),'Refresh case types')]]"))
				.click();

	}

	@Override
	public void clickWithMouseOnLink() {
		// Unlike the other actions, this does not switch to the top-level document first.
		pegaDriver.findElement(By.xpath("//a[contains(text(),'Add a case type')]")).doClickWithMouse();
	}

	@Override
	public void createCaseandSubmit(String name) {
		pegaDriver.switchTo().defaultContent();
		pegaDriver.findElement(By.xpath("//a[contains(text(),'Add a case type')]")).click();
		pegaDriver.waitForDocStateReady(2);
		pegaDriver.switchTo().defaultContent();
		PegaWebElement pyLabel = pegaDriver.findElement(By.id("pyLabel"));
		pyLabel.sendKeys(name + Keys.TAB);
		pegaDriver.waitForDocStateReady(2);
		pegaDriver.switchTo().defaultContent();
		pegaDriver.findElement(By.xpath(SUBMIT_BUTTON_XPATH)).click(false);
		pegaDriver.switchTo().defaultContent();
		pegaDriver.findElement(By.xpath(SUBMIT_BUTTON_XPATH)).click(false);
	}
}
