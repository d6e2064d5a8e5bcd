/*
 * Drives the application rule form in a browser through Selenium, with each method standing for
 * one step or check a user would make on it: adding, packaging, merging or deleting branches,
 * editing rulesets, skin, case prefixes and web storage settings. Some methods find the wizard
 * frame from the driver's active frame id and click inside it, while others use the findElement
 * inherited from this rule instance. Methods that open another form build a new page object bound
 * to the newly active frame id and give it the same test environment, so later calls act in that
 * frame. The branch row actions call openActionForABranch first, so the row's Actions menu is open
 * before its menu link is looked up.
 */
package com.lanritec.ri.organisation;

import com.lanritec.Browser;
import com.lanritec.framework.PegaWebElement;
import com.lanritec.framework.elmt.Frame;
import com.lanritec.page.BoxCustomerLogIn;
import com.lanritec.page.BoxCustomerLogInImpl;
import com.lanritec.page.MergeBranch;
import com.lanritec.page.MergeBranchImpl;
import com.lanritec.page.Ruleset;
import com.lanritec.page.RulesetImpl;
import com.lanritec.ri.RuleInstanceImpl;
import com.lanritec.ri.Wizard;
import com.lanritec.ri.ui.Skin;
import com.lanritec.ri.ui.SkinImpl;
import com.lanritec.util.GlobalConstants;
import com.lanritec.util.HTTPUtil;
import com.lanritec.wizard.Branch;
import com.lanritec.wizard.BranchImpl;

import java.io.File;

import org.openqa.selenium.By;
import org.openqa.selenium.Keys;
import org.openqa.selenium.WebElement;
import org.openqa.selenium.support.ui.Select;

public class ApplicationImpl extends RuleInstanceImpl implements Application{
	/**
	 * Holds the ruleset last opened by openMultipleRulesets; each pass of its loop overwrites it.
	 */
	Ruleset ruleset;
	public ApplicationImpl(WebElement elmt) {
		super(elmt);
	}

	public ApplicationImpl(WebElement elmt, String elmtId) {
		super(elmt, elmtId);
	}

	@Override
	public void addBranch(String branchName) {
		Frame frame = pegaDriver.findWizard(pegaDriver.getActiveFrameId(false));
		frame.findElement(By.linkText("Add branch")).click();
		// The branch id field is looked up through the driver rather than the frame, and the
		// visibility wait keeps typing from starting before the modal shows the field.
		PegaWebElement addBranchTextField = pegaDriver.findElement(By.id("pyBranchID"));
		pegaDriver.handleWaits().waitForElementVisibility(addBranchTextField);
		// Tab after the name moves focus out of the field before Submit is clicked.
		addBranchTextField.sendKeys(branchName+Keys.TAB);
		frame.findElement(By.id("ModalButtonSubmit")).click();
	}

	@Override
	public void createBranchRuleset(
			String branchIdVisibleTextInSelect,
			String rulesetToBranchVisibleTextInSelect) 
	{
		pegaDriver.waitForDocStateReady();
		PegaWebElement ruleset = pegaDriver.findElement(By.linkText("Create branch ruleset"));
		// The link is found first, and the clickable wait by locator then holds the click until
		// the link accepts input.
		pegaDriver.handleWaits().waitForElementClickable(By.linkText("Create branch ruleset"));
		ruleset.click();
		pegaDriver.waitForDocStateReady(3);
		Wizard wizard = pegaDriver.findWizard(pegaDriver.getActiveFrameId(false));
		Select branchIdSelect = new Select(wizard.findElement(By.id("pyBranchID")).getWebElement());
		// The branch is chosen before the ruleset, and the page is let settle before the
		// pyBranchOrigin select is read.
		branchIdSelect.selectByVisibleText(branchIdVisibleTextInSelect);
		pegaDriver.waitForDocStateReady();
		Select branchRulesetSelect = new Select(wizard.findElement(By.id("pyBranchOrigin")).getWebElement());
		branchRulesetSelect.selectByVisibleText(rulesetToBranchVisibleTextInSelect);
		wizard.findElement(By.xpath("//div[@class='pzbtn-mid' and text()='Create and open']")).click();
		pegaDriver.waitForDocStateReady();
		// The Save locator joins three forms of Save button; the first excludes any button under a
		// div whose inline style contains 'none', so a hidden toolbar copy is not clicked.
		wizard.findElement(By.xpath("//button[contains(@data-click,'Save') and @accesskey='S'][not(.//ancestor::div[contains(@style,'none')])]|//button[text()='Save']|//div[text()='Save']")).click();
		
	}

	@Override
	public String getBuiltOnApplicationName() {
		pegaDriver.switchToActiveFrame();
		pegaDriver.handleWaits().waitForElementPresence(By.id("pyAppName"));
		pegaDriver.handleWaits().waitForElementVisibility(By.id("pyAppName"));
		// The name is read from the value attribute of the pyAppName input, not its text.
		return pegaDriver.findElement(By.id("pyAppName")).getAttribute("value");
	}

	/**
	 * Opens the Actions menu of the row for the given branch.
	 */
	private void openActionForABranch(String branchName) 
	{

		Frame frame = pegaDriver.findWizard(pegaDriver.getActiveFrameId(false));
		// The row index is the count of list items before the one whose span text equals
		// branchName in the bodyTbl_gbl table; with two items before it, row 2 of the gridTable is
		// used.
		String xpath = "//table[contains(@class,'gridTable')]//tr[position()=count(//table[@id='bodyTbl_gbl']//li[.//span[text()='"+branchName+"']]/preceding-sibling::li)]" +
						"//a[text()='Actions']";
		frame.findElement(By.xpath(xpath)).click();
	}

	@Override
	public MergeBranch mergeBranch(String branchName) {
		openActionForABranch(branchName);
		Frame frame = pegaDriver.findWizard(pegaDriver.getActiveFrameId(false));
		pegaDriver.handleWaits().waitForElementClickable(By.linkText("Merge"));
		frame.findElement(By.linkText("Merge")).click();
		// After the Merge click the active frame id is fetched with true, and that id binds the
		// returned MergeBranchImpl, which gets no root element.
		String frameId = pegaDriver.getActiveFrameId(true);

		// Create Appropriate impl object
		MergeBranch mergeBranch = new MergeBranchImpl((WebElement) null,frameId);
		// The page object gets the same test environment and frame, and the driver then switches
		// into that frame so the caller can act on the merge form at once.
		mergeBranch._setEnvironment(testEnv, frameId);
		pegaDriver.switchToActiveFrame();
		return mergeBranch;
	}

	@Override
	public void packageBranch(String branchName, String filePath) {
		openActionForABranch(branchName);
		Frame frame = pegaDriver.findWizard(pegaDriver.getActiveFrameId(false));
		pegaDriver.handleWaits().waitForElementClickable(By.linkText("Package"));
		frame.findElement(By.linkText("Package")).click();
		// Package opens a second window; the driver works in it until the end, where the popup is
		// closed and the default window is active again.
		testEnv.getBrowser().switchToWindow(2);
		//here file path will be appended to the project location .Since file path would be relative path
		File config = testEnv.getConfigFile();
		if (config != null)
		{
			// A relative path is resolved against the config file's folder. A config at
			// proj/run.properties and "out.zip" gives proj/out.zip. Without a config file the path
			// is used as given.
			filePath = config.getParent() + File.separator + filePath;
		}	
		String percentageDone = pegaDriver.findElement(By.id("lblPercentage")).getText().trim();
		// Polls the percentage label with a sleep(1L) pause per pass until its text contains
		// 100.00 or GLOBAL_TIMEOUT passes have run; after either, the download link is read.
		int j = 0;
		while (!percentageDone.contains("100.00") && GlobalConstants.GLOBAL_TIMEOUT > j) {
			percentageDone = pegaDriver.findElement(By.id("lblPercentage")).getText().trim();
			j += 1;
			pegaDriver.handleWaits().sleep(1L);
		}
		// The href of the ProgLabel link inside lblMessage is handed to HTTPUtil.exportFile with
		// the resolved filePath and testEnv.
		String fileUrl = pegaDriver.findElement(By.xpath("//span[@id='lblMessage']/a[@class='ProgLabel'] ")).getAttribute("href");
		HTTPUtil.exportFile(fileUrl, filePath, testEnv);
		testEnv.getBrowser().closeCurrentPopUpAndGoBackToDefaultWindow();
	}

	@Override
	public void deleteBranch(String branchName)
	{
		openActionForABranch(branchName);
		Frame frame = pegaDriver.findWizard(pegaDriver.getActiveFrameId(false));
		// Deleting takes three clicks in this order: the menu link, the Delete Branch button, then
		// Done; contains() lets the button labels carry extra text.
		frame.findElement(By.linkText("Delete from System")).click();
		frame.findElement(By.xpath("//div[@class='pzbtn-mid' and contains(text(),'Delete Branch')]")).click();
		frame.findElement(By.xpath("//div[@class='pzbtn-mid' and contains(text(),'Done')]")).click();
	}

	@Override
	public void removeBranchFromApplication(String branchName) {
		openActionForABranch(branchName);
		Frame frame = pegaDriver.findWizard(pegaDriver.getActiveFrameId(false));
		// Only the menu link is clicked here; no wait or further button follows.
		frame.findElement(By.linkText("Remove from Application")).click();
	}

	@Override
	public void setSkin(String skinName) {
		Frame frame = pegaDriver.findWizard(pegaDriver.getActiveFrameId(false));
		PegaWebElement skinElement = frame.findElement(By.id("pySkinType"));
		// Clearing first makes the skin name replace the current value instead of being appended
		// to it.
		skinElement.clear();
		skinElement.sendKeys(skinName);
	}

	@Override
	public Skin openSkin() {


		// The open icon is the span in the table cell after the one holding the pySkinType input.
		findElement(By.xpath("//input[@id='pySkinType']/ancestor::td/following-sibling::td//span")).click();
		pegaDriver.waitForDocStateReady(2);
		// The skin form's frame id is read after the click, and the Wizard for that frame becomes
		// the SkinImpl root.
		String skinFrame = pegaDriver.getActiveFrameId(false);
		Wizard wizard = pegaDriver.findWizard(skinFrame);

		Skin skin = new SkinImpl(wizard, skinFrame);
		skin._setEnvironment(testEnv, skinFrame);
		pegaDriver.waitForDocStateReady();
		return skin;
	}

	@Override
	public void addRuleSet(String rulesetName, String rulesetVersion) 
	{
		// Entries take the form name:version, so MyApp and 01-01 give MyApp:01-01.
		String strRuleset = rulesetName +":"+rulesetVersion ;
		findElement(By.linkText("Add ruleset")).click();
		// Fill the new, empty ruleset row rather than an existing one
		findElement(By.xpath("//input[@id='pyRuleSetList'  and @value='']")).sendKeys(strRuleset);
	}	

	@Override
	public void setPrefix(String prefix,String caseTypeName) {

		// The target row has an oaargs attribute and an input whose value equals caseTypeName; its
		// pyWorkPrefix input is cleared, then looked up again to type into.
		findElement(By.xpath("//tr[.//input[@value='" + caseTypeName + "'] and @oaargs]//input[contains(@id,'pyWorkPrefix')]")).clear();
		// A hyphen is added when missing, so W becomes W- while W- stays as it is; Tab then moves
		// focus out of the field.
		prefix = prefix.endsWith("-") ? prefix : prefix + "-";
		findElement(By.xpath("//tr[.//input[@value='" + caseTypeName + "'] and @oaargs]//input[contains(@id,'pyWorkPrefix')]")).sendKeys(prefix + Keys.TAB);

	}

	@Override
	public boolean isBuiltOnApp(String builtOnApp){
		// True only when a visible pyAppName input has exactly builtOnApp as its value attribute.
		String builtOnAppVerificationXpath = String.format("//input[@id='pyAppName' and @value='%s']", builtOnApp);
		return pegaDriver.verifyElementVisible(By.xpath(builtOnAppVerificationXpath)); 
	}

	@Override
	public void selectStoreInWebStorage() {

		findElement(By.id("pyContentStorageWebStorage")).click();
	}

	@Override
	public void setAuthenticationProfileInContentStorage(String authProfileName) {
		// The name filter limits the match to the web storage target's pyAuthenticationProfile,
		// leaving the source's field with the same id alone.
		findElement(By.xpath("//input[contains(@name,'pyWebStorageTarget') and @id='pyAuthenticationProfile']")).clear();
		findElement(By.xpath("//input[contains(@name,'pyWebStorageTarget') and @id='pyAuthenticationProfile']")).sendKeys(authProfileName+Keys.TAB);
	}

	@Override
	public void expandRoot() {

		findElement(By.xpath("//a[@title='Expand to show child rows']")).click();
	}

	@Override
	public void selectFolder(String folderName) {
		// The folder name replaces the <foldername> marker, so Docs gives //span[text()='Docs'];
		// the click waits for presence and then visibility.
		String folderXPath = "//span[text()='<foldername>']";
		folderXPath = folderXPath.replace("<foldername>", folderName);
		pegaDriver.handleWaits().waitForElementPresence(By.xpath(folderXPath));
		pegaDriver.handleWaits().waitForElementVisibility(By.xpath(folderXPath));
		findElement(By.xpath(folderXPath)).click();
	}

	public void submit() {

		findElement(By.id("ModalButtonSubmit")).click();

	}

	@Override
	public void selectSourceFromWebStorage() {

		findElement(By.id("pyWebStorageSourcesEnabled")).click();

	}

	@Override
	public void setAuthenticationProfileInContentSourcingWithLabel(
			String authProfileName, String label) {
		// The pyWebStorageSource name filter picks the source profile field rather than the target
		// one; the label goes into pyLabel1.
		findElement(By.xpath("//input[contains(@name,'pyWebStorageSource') and @id='pyAuthenticationProfile']")).clear();
		findElement(By.xpath("//input[contains(@name,'pyWebStorageSource') and @id='pyAuthenticationProfile']")).sendKeys(authProfileName+Keys.TAB);
		findElement(By.id("pyLabel1")).clear();
		findElement(By.id("pyLabel1")).sendKeys(label);
	}

	@Override
	public void browseBoxFolders() {
		// The button is found by its fixed name attribute and clicked once it is clickable.
		pegaDriver.handleWaits().waitForElementClickable(By.xpath("//button[@name='pzWebContentStorage_RH_1_282']"));
		findElement(By.xpath("//button[@name='pzWebContentStorage_RH_1_282']")).click();
	}

	@Override
	public void connectToBox() {
		// The login flow runs only when the Connect to Box button is present; otherwise the method
		// does nothing.
		if(pegaDriver.verifyElement(By.xpath("//button[text()='Connect to Box']"))){
			findElement(By.xpath("//button[text()='Connect to Box']")).click();
			// Login happens in the window titled Customer Log In with the credentials from
			// GlobalConstants; afterwards the driver returns to window 1 and enters the active
			// frame again.
			testEnv.getBrowser().switchToWindow("Customer Log In");
			BoxCustomerLogIn boxLoginWindow = new BoxCustomerLogInImpl(testEnv);
			boxLoginWindow.authorize(GlobalConstants.BOX_USER_NAME, GlobalConstants.BOX_PASSWORD);
			boxLoginWindow.grantAccess();
			Browser browser = testEnv.getBrowser();
			browser.switchToWindow(1);
			pegaDriver.switchToActiveFrame();
		}
	}


	/**
	 * Opens an application level Branch
	 */
	@Override
	public Branch openBranch(String branchName) {

		// The link is sought only in rows whose oaargs contain Embed-RuleSetBranch, and its text
		// must equal branchName exactly.
		findElement(By.xpath("//tr[contains(@oaargs,'Embed-RuleSetBranch')]//a[text()='" + branchName + "']")).click();
		String frameId = pegaDriver.getActiveFrameId(false);
		Wizard wizard = pegaDriver.findWizard(frameId);
		Branch branch = new BranchImpl(wizard, frameId);
		branch._setEnvironment(testEnv, frameId);
		pegaDriver.waitForDocStateReady();
		return branch;

	}


	@Override
	public Ruleset openApplicationRuleset(String applicationRuleName) {
		// The lookup below repeats this expression; the variable is only printed.
		String rulesetXpath = "//tr[contains(@id,'pyRuleSetLis')][.//input[@value='" + applicationRuleName + "']]//span[@class='iconOpenRule']" ; 
		System.out.println("Value is : "+rulesetXpath);

		findElement(By.xpath("//tr[contains(@id,'pyRuleSetLis')][.//input[@value='" + applicationRuleName + "']]//span[@class='iconOpenRule']")).click();
		pegaDriver.waitForDocStateReady();
		String activeFrameId = pegaDriver.getActiveFrameId(false);
		// The frame element found by its id becomes the RulesetImpl root, unlike the skin and
		// branch forms, which use a Wizard.
		PegaWebElement activeFrame = pegaDriver.findElement(By.id(activeFrameId));
		Ruleset ruleset = new RulesetImpl(activeFrame, activeFrameId);
		ruleset._setEnvironment(testEnv, activeFrameId);
		return ruleset;
	}

	/**
	 * If multiple Rulesets are found for the application, then open them.
	 */
	@Override
	public void openMultipleRulesets(Application application) {
		// The count covers every pyRuleSetLis row, while names come from a narrower query over
		// rows with an Open Rule input; each pass runs that query again and takes the value at
		// index i.
		int rows = application.findElements(By.xpath("//tr[contains(@id,'pyRuleSetLis')]")).size();
		for (int i = 0; i < rows; i++) {
			String rulesetName = application.findElements(By.xpath(
					"//tr[contains(@id,'pyRuleSetLis')][.//input[@title='Open Rule']]//tr/td[@id='SL_Input']//input"))
					.get(i).getAttribute("value");
			System.out.println("Ruleset Name : "+rulesetName);
			// Each ruleset is opened, locked and closed in turn, and the page is let settle before
			// the next name is read.
			ruleset = application.openApplicationRuleset(rulesetName);
			ruleset.lockAppRuleset();
			ruleset.close();
			pegaDriver.waitForDocStateReady();
		}
	}

	/**
	 * 
	 * @returns a boolean indicating the presence of the 2 error messages which are generally found after clicking the Update button of the Application Rule
	 */
	@Override
	public boolean isErrormessageDisplayed(){
		By blankMessage = By.xpath("//span[contains(text(),'This field cannot be blank') and @class='bold']");
		By noUnlockedVersionMessage = By.xpath("//span[contains(text(),'No unlocked RuleSet Version is available to create or update') and @class='bold']");
		// Both messages must be present and displayed; each verifyElement guards its findElement,
		// and && stops at the first miss, so one message alone gives false.
		boolean messagePresent = verifyElement(blankMessage) && findElement(blankMessage).isDisplayed()&&
				verifyElement(noUnlockedVersionMessage) && findElement(noUnlockedVersionMessage).isDisplayed();
		System.out.println("Value for boolean expression is : " + messagePresent);
		return messagePresent;

	}
}
