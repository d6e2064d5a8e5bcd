/*
 * Drives a documentation wizard page through Selenium: it moves between steps, sets screenshot
 * data for a case type, picks the detail level and options, and starts generation. Each action
 * finds elements through the inherited findElement and findSelectBox and then waits through
 * pegaDriver, so the page has settled before the caller's next step. selectDocumentType is where
 * control leaves this page: it clicks a document type, reads the frame that is now active, and
 * returns a matching page object bound to that frame for all later calls.
 */
package com.lanritec.page;

import com.lanritec.objectrepo.GlobalRepository;
import com.lanritec.ri.WizardImpl;
import com.lanritec.util.WaitUtil;

import org.openqa.selenium.By;
import org.openqa.selenium.Keys;
import org.openqa.selenium.WebElement;

/**
 * 
 * Controller that implements Document.java
 * 
 * 
 */
public class DocumentImpl extends WizardImpl implements Document {

	private static final String COPYRIGHT = "Copyright (c) 2014  Pegasystems Inc.";
	public static final String VERSION = "$Id: DocumentImpl.java 164351 2015-11-19 14:38:12Z ChrisTaylor $";

	public DocumentImpl(WebElement elmt) {
		super(elmt);
	}

	public DocumentImpl(WebElement elmt, String elmtId) {
		super(elmt, elmtId);
	}

	/**
	 * Clicks on 'Next' button to navigate to next step
	 */
	@Override
	public void clickNext() {
		// After the click, the document-ready wait runs before the throbber wait, so the next
		// step's elements exist before the caller touches them.
		findElement(By.xpath(NEXT_BUTTON_XPATH)).click();
		pegaDriver.waitForDocStateReady(2);
		pegaDriver.handleWaits().waitForNoThrobber();
	}

	/**
	 * Define screen shot data
	 * 
	 * @param caseType
	 * @param workId
	 * @param ruleset
	 * @param rulesetVersion
	 */
	@Override
	public void defineScreenshotData(String caseType, String workId,
			String ruleset, String rulesetVersion) {
		// For caseType "Loan" this builds //tr[.//span[text()='Loan'] and
		// @pl_index]//a[text()='Define data'], which is the exact-text row that carries a pl_index
		// attribute, and then its link.
		String defineScreenshotDataLinkXpath = "//tr[.//span[text()='"
				+ caseType + "'] and @pl_index]//a[text()='Define data']";
		pegaDriver.handleWaits()
				.waitForElementPresence(
						By.xpath(defineScreenshotDataLinkXpath));
		findElement(By.xpath(defineScreenshotDataLinkXpath)).click();
		pegaDriver.handleWaits().sleep(2);
		// The appended tab leaves the field the way a user would before the medium wait that
		// follows.
		findElement(By.id("pyModelWorkID"))
				.sendKeys(workId + "\t");
		WaitUtil.waitForMedium();
		findSelectBox(By.id("pyModelRuleSet"))
				.selectByVisibleText(ruleset);
		// Added explicit wait after clicking tab.
		findSelectBox(By.id("pyModelRuleSet")).sendKeys(
				Keys.TAB);
		WaitUtil.waitForMedium();
		// Give the version select box focus explicitly on browsers whose name starts with "i"
		if (testEnv.getConfiguration().getBrowserName().toLowerCase().trim()
				.startsWith("i")) {
			testEnv.getScriptExecutor().executeJavaScript(
					"document.getElementById(\"pyModelRuleSetVersion\").focus();");
		}
		// Blocks until the version list holds the option with this fixed value, so the selection
		// below does not run on an empty list after the ruleset change.
		pegaDriver.handleWaits().waitForElementPresence(
						By.xpath("//select[@id='pyModelRuleSetVersion']//option[@value='01-01-01']"));
		findSelectBox(
				By.id("pyModelRuleSetVersion"))
				.selectByVisibleText(rulesetVersion, false);

		// Submits the modal only after the work id, ruleset and version are all set.
		findElement(By.id("ModalButtonSubmit")).click();
	}

	/**
	 * Generate the documentation
	 */
	@Override
	public void generateDocument() {
		// Only clicks, with no wait afterwards, so callers must wait for generation themselves.
		findElement(By.xpath(DOCUMENT_NOW_BUTTON_XPATH)).click(false);
	}

	/**
	 * Sets the detail level
	 */

	@Override
	public void setDetailLevel(String text) {
		findSelectBox(By.id("pyDetailLevel")).click();
		findSelectBox(By.id("pyDetailLevel"))
				.selectByVisibleText(text);
	}

	/**
	 * Refresh table contents
	 */
	@Override
	public void refreshTableContents() {
		// The waits run in the reverse order to clickNext: throbber first, then document state.
		findElement(By.xpath(GlobalRepository.REFRESH_BUTTON_XPATH)).click();
		pegaDriver.handleWaits().waitForNoThrobber();
		pegaDriver.waitForDocStateReady(3);
	}

	@Override
	public void uncheckEntityRelationShip() {
		// The box is clicked only while the checked attribute is present, so calling this on an
		// unchecked box does nothing and repeat calls are harmless.
		if (findElement(By.id("pyDocWTClassDiagrams"))
				.getAttribute("checked") != null) {
			findElement(By.id("pyDocWTClassDiagrams")).click();
		}
	}

	@Override
	public void switchStep(Step stepName) {
		// Matches the tab by contains, so a step name that is part of another tab's label can hit
		// the first such tab.
		findElement(
				By.xpath("//div[@id='simpletabs']//span[contains(text(),'"
						+ stepName.getName()
						+ "')]")).click();
	}
	
	 @Override
	 public <T extends DocumentApplicationWizard> T selectDocumentType(Class<T> documentApplication, DocumentType docType) {
			
			T page = null;
			
			findElement(By.xpath("//span[text()='" + docType.getDocumentType() + "']")).click();
			// Read after the click so the id is the frame that the selection opened.
			String frameId = pegaDriver.getActiveFrameId(true);

			String className = docType.getDocumentType();
			// docType's label must contain one of these three phrases, and the built class must
			// fit documentApplication, or cast throws ClassCastException.
			if (className.contains("Application profile")) {
				page = documentApplication.cast(new ApplicationProfileDocumentImpl(null, frameId));
			} else if (className.contains("Application document")) {
				page = documentApplication.cast(new ApplicationDocumentImpl(null, frameId));
			} else if (className.contains("Specification document")) {
				page = documentApplication.cast(new SpecificationDocumentImpl(null, frameId));
			}
			// Binds the new page to the active frame instead of a located element, which is why
			// null was passed as the element.
			page._setEnvironment(testEnv, frameId);

			return page;
	 }
}
