/*
 * Drives the new-application wizard in a browser: each method finds a control by id, name, link
 * text or XPath, then types, selects or clicks it. After acting, most methods wait on pegaDriver
 * for the document, for the throbber to clear, or for a fixed sleep, so the next call sees the
 * refreshed page. Row-based methods fill repeating rows by a 1-based index. create reads the
 * organization name, saves, and waits for the post-creation screen before returning that name. The
 * inner AdvancedConfigurationImpl acts on the dialog that getadvancedConfiguration opens, and
 * switchToNewApp returns an explorer built from the same test environment.
 */
package com.lanritec.wizard;

import com.lanritec.express.explorer.Pega7Express;
import com.lanritec.express.explorer.Pega7ExpressImpl;
import com.lanritec.framework.ModalDialogImpl;
import com.lanritec.framework.PegaWebElement;
import com.lanritec.framework.elmt.DropDown;
import com.lanritec.ri.WizardImpl;
import com.lanritec.util.XPathUtil;

import org.openqa.selenium.By;
import org.openqa.selenium.Keys;
import org.openqa.selenium.WebElement;
import org.testng.Reporter;

public class ApplicationWizardImpl extends WizardImpl implements
		ApplicationWizard {
	String COPYRIGHT = "Copyright (c) 2014  Example Corp.";
	String VERSION = "$Id: ApplicationWizardImpl.java 207638 2016-08-11 09:28:28Z DevUserA $";

	public ApplicationWizardImpl(WebElement elmt) {
		super(elmt);
	}

	public ApplicationWizardImpl(WebElement elmt, String elmtId) {
		super(elmt, elmtId);
	}

	@Override
	public void selectBuiltOnApplication(String builtOnApp) {
		// The option must match builtOnApp's visible text exactly; the document wait that follows
		// lets the form refresh before the next step.
		findSelectBox(By.id("pyBasedOnFrameworkNameAndVersion")).selectByVisibleText(builtOnApp);
		pegaDriver.waitForDocStateReady(3);
	}


	@Override
	public void selectApplicationStructure(String appStructure) {
		// With true, Reporter.log also echoes the message to standard output besides the TestNG
		// report.
		Reporter.log("application structure is: " + appStructure, true);
		// The comparison is exact and case-sensitive: only "Framework" picks the framework option,
		// any other string such as "framework" picks implementation, and null throws
		// NullPointerException; the click goes to the radio input's parent element.
		if (appStructure.equals("Framework"))
			findElement(By.xpath("//input[@id='pyCreateLayerOptionSelectedFramework']/parent::*")).click();
		else
			findElement(By.xpath("//input[@id='pyCreateLayerOptionSelectedImplementation']/parent::*")).click();


		pegaDriver.waitForDocStateReady(5);
		pegaDriver.waitForDocStateReady(3);
	}

	/**
	 * Expand advanced configuration, type the org name and save.
	 */
	@Override
	public void setOrganization(String organization) {
		// The organization field sits in the advanced configuration section, so the link is
		// clicked and the throbber awaited before the field is looked up.
		findElement(By.xpath("//a[text()='Advanced configuration']")).click();
		pegaDriver.waitForDocStateReady();
		pegaDriver.handleWaits().waitForNoThrobber();
		PegaWebElement orgEntry = findElement(By.id("pyOrganizationName"));
		// The field is cleared through the script executor, and the short sleep precedes the
		// second lookup below.
		testEnv.getScriptExecutor().clear(orgEntry);
		pegaDriver.handleWaits().sleep(1);

		// Fetch the element once again so to reflect the latest
		orgEntry = findElement(By.id("pyOrganizationName"));
		orgEntry.sendKeys(organization);
		pegaDriver.handleWaits().sleep(2);
		// TAB moves focus out of the field, and the document wait runs before Save is clicked.
		testEnv.getKeyboard().keyPressAndRelease(Keys.TAB);

		pegaDriver.waitForDocStateReady(5);
		findElement(By.xpath("//button[text()='Save']")).click();
	}

	@Override
	public void next() {
		// Waiting for the throbber to clear keeps the next step from acting on the previous page.
		findElement(By.xpath("//div[@class='pzbtn-mid' and contains(text(),'Next >')]")).click();
		pegaDriver.handleWaits().waitForNoThrobber();		
	}

	@Override
	public void addBusinessObjectives(String... bo) {
		// Row names use a 1-based index, so bo[i] goes into row l(i+1): for {"A", "B"}, "A" lands
		// in l1 and "B" in l2. Clicking the add link after each entry creates the row the next
		// pass looks up; an empty array does nothing.
		for (int i = 0; i < bo.length; i++) {
			int j = i;
			j = j+1;
			  PegaWebElement elmt = findElement(By.name("$PpyWorkPage$ppyBusinessFunctionList$l" + j + "$ppyName"));										
			  elmt.sendKeys(bo[i]); 
			  elmt.sendKeys(Keys.TAB);
			findElement(By.linkText("Add business objective")).click();
			
		}
	}

	@Override
	public void addCaseTypes(String... caseTypes) {
		// Same 1-based row scheme as addBusinessObjectives, filling each row's label field and
		// clicking "Add case type" after every entry.
		for (int i = 0; i < caseTypes.length; i++) {
			int j = i;
			j = j + 1;
			PegaWebElement elmt = findElement(By.name("$PpyWorkPage$ppyNewCaseTypes$l" + j + "$ppyLabel"));
			elmt.sendKeys(caseTypes[i]);
			elmt.sendKeys(Keys.TAB);
			findElement(By.linkText("Add case type")).click();

		}
	}

	@Override
	public void addDataTypes(String... dataTypes) {
		// Same pattern for data type names; the click after each entry provides the next row.
		for (int i = 0; i < dataTypes.length; i++) {
			int j = i;
			j = j + 1;
			PegaWebElement elmt = findElement(By.name("$PpyWorkPage$ppyNewDataTypes$l" + j + "$ppyDataTypeName"));
			elmt.sendKeys(dataTypes[i]);
			elmt.sendKeys(Keys.TAB);
			findElement(By.linkText("Add data type")).click();
		}
	}

	@Override
	public void addDataType(String name, String desc, String reUseLayer, int index) {		
		// Unlike addDataTypes, index is used as given, so callers pass the 1-based number of an
		// existing row, e.g. 1 for the first.
		PegaWebElement elmt = findElement(By.name("$PpyWorkPage$ppyNewDataTypes$l" + index + "$ppyDataTypeName"));
		elmt.sendKeys(name);
		elmt.sendKeys(Keys.TAB);

		 elmt = findElement(By.name("$PpyWorkPage$ppyNewDataTypes$l" + index + "$ppyDescription"));
		// A null description is sent as an empty string, so TAB still moves focus on.
		elmt.sendKeys(desc != null ? desc : "");		
		elmt.sendKeys(Keys.TAB);

		DropDown layer = findSelectBox(By.name("$PpyWorkPage$ppyNewDataTypes$l" + index + "$ppyLayer"));
		layer.selectByVisibleText(reUseLayer);
		findElement(By.linkText("Add data type")).click();			
	}
	
	@Override
	public String create() {
		findElement(By.linkText("Advanced configuration")).click();
		pegaDriver.waitForDocStateReady();
		String orgName = findElement(By.id("pyOrganizationName")).getAttribute("value");
		// The match excludes the button with the Save_and_compare_button test id, since both
		// contain the text Save.
		findElement(By.xpath("//button[contains(text(),'Save') and not(@data-test-id='Save_and_compare_button')]")).click();
		pegaDriver.waitForDocStateReady();
		PegaWebElement createButton = findElement(By.xpath("//button[text()='Create application']"));
		createButton.click(false);				
		pegaDriver.handleWaits().waitForNoThrobber();
		pegaDriver.waitForDocStateReady(5);
		pegaDriver.handleWaits().sleep(5);
		// After creation the driver returns to the top-level document and waits for the page load
		// before any further lookup.
		pegaDriver.switchTo().defaultContent();
		pegaDriver.handleWaits().waitForPageLoaded();
		pegaDriver.waitForDocStateReady(5);
		pegaDriver.switchTo().defaultContent();
		// Whether a link with this text is in the top-level document decides which element marks
		// the end of creation; both candidates are then awaited inside the active frame.
		boolean isAdmin = pegaDriver.verifyElement(By.linkText("PegaRULES"));
		pegaDriver.switchToActiveFrame();
		if (isAdmin)
			pegaDriver.handleWaits().waitForElementPresence(By.xpath("//button[@class='Confirm pzhc pzbutton'][text()='Add']"));
		else {
			pegaDriver.handleWaits().waitForElementPresence(By.xpath("//div[@class='field-item dataLabelWrite heading_1_dataLabelWrite']"));
			pegaDriver.loadCustomScripts();
		}
		pegaDriver.handleWaits().sleep(1);
		return orgName;
	}

	@Override
	public boolean isConfirmationMessageDisplayed(String applicationName) {
		By by = By.xpath("//div[text()='" + applicationName+ " has been configured and is now ready to use!']");
		// findElement runs only when verifyElement finds a match, and the result also requires the
		// element to be visible.
		boolean isPresent = verifyElement(by);
		if (isPresent == true) {
			return findElement(by).isDisplayed();
		} else {
			return false;
		}
	}

	// This would be used to check if the default operator:<OperatorName>
	// Access group is successfully created or not
	@Override
	public boolean isOperatorDisplayed(String operator) {
		// Matches any link whose text contains operator, so a partial name is enough.
		By by = By.xpath("//a[contains(text(),'" + operator + "')]");
		boolean isPresent = verifyElement(by);

		if (isPresent == true) {
			return findElement(by).isDisplayed();
		} else {
			return false;
		}
	}

	// Returns the full text of the operator link containing the given text
	@Override
	public String getFullOperatorText(String operator) {
		// The lookup is limited to links under elements whose data-ui-meta contains .pyLabel and
		// returns the whole link text, so a partial name yields the full label.
		By by = By.xpath("//div[contains(@data-ui-meta,'.pyLabel')]//a[contains(text(),'" + operator + "')]");
		return findElement(by).getText();
	}

	@Override
	public void expandUserAccountsCreated() {
		findElement(By.xpath("//h2[text()='User accounts created']")).click();
	}

	@Override
	public AdvancedConfiguration getadvancedConfiguration() {
		// The returned wrapper is rooted at this wizard's element, and its lookups start from that
		// element.
		findElement(By.xpath("//a[text()='Advanced configuration']")).click();
		return new AdvancedConfigurationImpl(this);
	}

	/**
	 * Implementation of AdvancedConfiguration interface
	 * 
	 */
	public class AdvancedConfigurationImpl extends ModalDialogImpl implements AdvancedConfiguration {
		public AdvancedConfigurationImpl(PegaWebElement elmt) {
			super(elmt);
		}

		@Override
		public void setOrganizationName(String orgName) {
			PegaWebElement orgEntry = elmt.findElement(By.id("pyOrganizationName"));
			testEnv.getScriptExecutor().clear(orgEntry);
			pegaDriver.handleWaits().sleep(1);
			// Same clear, pause and re-fetch sequence as setOrganization, with lookups starting
			// from the dialog element.
			orgEntry = elmt.findElement(By.id("pyOrganizationName"));
			orgEntry.sendKeys(orgName);
			pegaDriver.handleWaits().sleep(2);
			testEnv.getKeyboard().keyPressAndRelease(Keys.TAB);

			pegaDriver.waitForDocStateReady(5);

		}

		@Override
		public void setAppStructure(ApplicationStructure appStructure) {
			elmt.findElement(By.xpath(XPathUtil.getRadioLabelOrSpanXpath(appStructure.getName()))).click();
			pegaDriver.waitForDocStateReady(5);
		}

		@Override
		public void save() {
			// Because the XPath begins with //, Selenium searches the whole document even when
			// starting from elmt.
			elmt.findElement(By.xpath("//button[text()='Save']")).click();
		}
	}

	@Override
	public void Done() {
		PegaWebElement DoneButton = findElement(By.xpath("//button[contains(text(),'Done')]"));
		DoneButton.click(false);
		pegaDriver.handleWaits().waitForNoThrobber();
		pegaDriver.waitForDocStateReady(5);
		pegaDriver.handleWaits().sleep(5);
		// Later lookups start from the top-level document once the page has loaded.
		pegaDriver.switchTo().defaultContent();
		pegaDriver.handleWaits().waitForPageLoaded();

		pegaDriver.waitForDocStateReady(5);
	}

	@Override
	public Pega7Express switchToNewApp() {
		// The switch button is inside the active frame, so that frame is selected before the
		// lookup.
		pegaDriver.switchToActiveFrame();
		findElement(By.xpath("//button[text()='Switch to new application']")).click(false);
		pegaDriver.waitForDocStateReady(5);
		return new Pega7ExpressImpl(testEnv);
	}

}
