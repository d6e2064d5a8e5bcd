/*
 * Drives the records explorer tree in the browser: it expands category nodes, opens a record type,
 * and for the create methods fills the new-record form and returns a page object for the frame
 * that opens. Each create method follows the same order: navigate to the type, click the create
 * button, wait, switch into the active frame, fill the form, click 'Create and open', then read
 * the active frame id and pass it to setEnvironment. The two fields are set once in the
 * constructor and shared by all methods. pegaDriver carries the current frame focus from one step
 * to the next, so each step relies on the focus the previous one left.
 */
package com.lanritec.explorer;

import com.lanritec.TestEnvironment;
import com.lanritec.framework.PegaWebDriver;
import com.lanritec.framework.PegaWebElement;
import com.lanritec.ri.RuleInstance;
import com.lanritec.ri.Wizard;
import com.lanritec.ri.WizardImpl;
import com.lanritec.ri.datamodel.DataTransform;
import com.lanritec.ri.datamodel.DataTransformImpl;
import com.lanritec.ri.integration.EmailAccountsImpl;
import com.lanritec.ri.integration.resources.EmailListenerImpl;
import com.lanritec.ri.integration.resources.FileListener;
import com.lanritec.ri.integration.resources.FileListenerImpl;
import com.lanritec.ri.integration.resources.ServiceFile;
import com.lanritec.ri.integration.resources.ServiceFileImpl;
import com.lanritec.ri.integration.resources.ServicePackage;
import com.lanritec.ri.integration.resources.ServicePackageImpl;
import com.lanritec.ri.integration.services.ServiceRest;
import com.lanritec.ri.integration.services.ServiceRestImpl;
import com.lanritec.ri.security.AuthenticationProfile;
import com.lanritec.ri.security.AuthenticationProfileImpl;
import com.lanritec.wizard.recordsexplorer.InstanceRecordsImpl;

import org.openqa.selenium.By;
import org.openqa.selenium.Keys;
import org.openqa.selenium.support.ui.Select;

/**
 * Implementation of the RecordsExplorer interface.
 *
 */
public class RecordsExplorerImpl implements RecordsExplorer {

	public static final String COPYRIGHT = "Copyright (c) 2014  " + 
		"Pegasystems Inc.";
    
	public static final String VERSION = "$Id: RecordsExplorerImpl.java 194817 2016-05-27 06:41:36Z DeveloperA $";
	
	/** Local reference to the PegaDriver object for this TestEnv. */
	private PegaWebDriver pegaDriver = null;
	
	/** Local reference to the TestEnv object for this test environment.
	 *  Needed here only in order to pass it to any objects created here.
	 */
	private TestEnvironment testEnv = null;
	
	/**
	 * Constructor for this wizard page.
	 * 
	 * @param testEnv the TestEnv object for this test.
	 *  
	 */
	public RecordsExplorerImpl(TestEnvironment testEnv) {
		// testEnv must be non-null, since it is dereferenced here to get the driver; it is kept so
		// every page object built later can be given the same environment.
		this.testEnv = testEnv;
		pegaDriver = testEnv.getPegaDriver();
	}
	
	/* (non-Javadoc)
	 * @see com.lanritec.explorer.RecordsExplorer#navigateTo(java.lang.String[])
	 */
	@Override
	public void navigateTo(String...path){
		// Tree lookups must run against the top-level document, so focus is reset first; otherwise
		// lookups would be confined to a frame selected by an earlier call.
		pegaDriver.switchTo().defaultContent();
		// expand every category on the path, then open the last entry
		for(int i=0;i<path.length-1;i++){
			// Every entry but the last is a category. The XPath picks the rowContent list in the
			// explorer tree whose span text contains the entry and clicks its link to expand it.
			// For the path ("Data Model", "Data Transform") the loop runs once, for "Data Model".
			String categXpath = "//div[@node_name='pzRulesExplorerTree']//table[@id='bodyTbl_gbl']//ul[.//span[contains(text(),'" + path[i] + "')]][contains(@class,'rowContent')]/li//a";
			PegaWebElement category = this.pegaDriver.findElement(By.xpath(categXpath));
			this.pegaDriver.handleWaits().waitForElementClickable(By.xpath(categXpath));
			category.click();	
		}
		// The last entry is opened by partial link text, so it also matches a longer link that
		// contains it. The path must hold at least one entry: with none, path.length-1 is -1 and
		// the array access throws ArrayIndexOutOfBoundsException.
		this.pegaDriver.handleWaits().waitForElementPresence(By.partialLinkText(path[path.length-1]));
		System.out.println("The xpath is " + path[path.length-1]);
		this.pegaDriver.findElement(By.partialLinkText(path[path.length-1])).click();
		this.pegaDriver.waitForDocStateReady();
		// The record type's instances open in a work area tab; its Create button is in that frame.
		this.pegaDriver.switchToActiveFrame();
	}
	
	/* (non-Javadoc)
	 * @see com.lanritec.explorer.RecordsExplorer#createDataTransform(java.lang.String)
	 */
	@Override
	public DataTransform createDataTransform(String dtName) {

		// Navigates to Data Model > Data Transform and fills only the label; passing null for both
		// rule set and version leaves those dropdowns at the form's defaults.
		this.createRuleInstance (dtName, null, null, "Data Model", "Data Transform"); 
		// After 'Create and open' the new rule is in the active frame; its id is read here and the
		// element with that id scopes the returned DataTransform.
		String activeFrameId = this.pegaDriver.getActiveFrameId(false);
		PegaWebElement activeFrame = this.pegaDriver.findElement(By.id(activeFrameId));
		
		return setEnvironment(new DataTransformImpl(activeFrame,activeFrameId),
				activeFrameId);
	}

	/* (non-Javadoc)
	 * @see com.lanritec.explorer.RecordsExplorer#createDataTransform(java.lang.String, java.lang.String)
	 */
	@Override
	public DataTransform createDataTransform(String dtName, String ruleSetNameVisibleText) {
		
		// Same flow as the one-argument form, except the rule set dropdown is set by visible text;
		// a text that is not among the options makes Select throw NoSuchElementException before
		// the rule is created.
		this.createRuleInstance (dtName, ruleSetNameVisibleText, null, "Data Model", "Data Transform");
		String activeFrameId = this.pegaDriver.getActiveFrameId(false);
		PegaWebElement activeFrame = this.pegaDriver.findElement(By.id(activeFrameId));
		
		return setEnvironment(new DataTransformImpl(activeFrame,activeFrameId),
				activeFrameId);
	}

	@Override
	public ServicePackage createServicePackage(String spName) {
		
		// Service packages are created without createRuleInstance because their form has a
		// pyServicePackage field, which is filled with the same value as the label.
		this.navigateTo("Integration-Resources", "Service Package");
		
		this.pegaDriver.handleWaits().waitForElementPresence(By.xpath("//button[contains(@data-click,'createNewWork')]"));
		this.pegaDriver.handleWaits().waitForElementClickable(By.xpath("//button[contains(@data-click,'createNewWork')]"));
		this.pegaDriver.findElement(By.xpath("//button[contains(@data-click,'createNewWork')]")).click();
		
		this.pegaDriver.waitForDocStateReady();
		this.pegaDriver.handleWaits().sleep(3);
		
		this.pegaDriver.switchToActiveFrame();
		
		this.pegaDriver.handleWaits().waitForElementPresence(By.id("pyLabel"));
		this.pegaDriver.handleWaits().waitForElementVisibility(By.id("pyLabel"));
		
		// Each value ends with TAB so that focus leaves the field before the next field is typed
		// into.
		this.pegaDriver.findElement(By.id("pyLabel")).sendKeys(spName + Keys.TAB);
		this.pegaDriver.findElement(By.id("pyServicePackage")).sendKeys(spName + Keys.TAB);
		
		this.pegaDriver.findElement(By.xpath("//div[@class='pzbtn-mid' and text()='Create and open']")).click(true);
		
		String activeFrameId = this.pegaDriver.getActiveFrameId(false);
		PegaWebElement activeFrame = this.pegaDriver.findElement(By.id(activeFrameId));
		
		return (ServicePackage) this.setEnvironment(new ServicePackageImpl(activeFrame,activeFrameId),activeFrameId);
	}
	
	/*
	 * Set Environment for Rule instance
	 */	 
	private <T extends RuleInstance> T setEnvironment(T ruleInstance, String frameId) {
		// Binds the page object to the shared environment and to the frame id it was built with,
		// then moves driver focus into the active frame so the caller can use the object at once.
		// The same object is returned, typed as the argument, so callers need no cast.
		ruleInstance._setEnvironment(this.testEnv, frameId);
		this.pegaDriver.switchToActiveFrame();
		return ruleInstance;
	}
	
	/*
	 * Create a rule instance
	 */
	private void createRuleInstance (String instanceName, String ruleSetNameVisibleText, String ruleSetVersionVisibleText, String...path){
		
		// navigateTo leaves focus in the frame of the instance list, where the create button is
		// located.
		this.navigateTo(path);
		
		// The create button is found by its data-click handler name and must be present and then
		// clickable before it is clicked.
		this.pegaDriver.handleWaits().waitForElementPresence(By.xpath("//button[contains(@data-click,'createNewWork')]"));
		this.pegaDriver.handleWaits().waitForElementClickable(By.xpath("//button[contains(@data-click,'createNewWork')]"));
		this.pegaDriver.findElement(By.xpath("//button[contains(@data-click,'createNewWork')]")).click();
		
		this.pegaDriver.waitForDocStateReady();
		this.pegaDriver.handleWaits().sleep(3);
		
		// The new-record form opens in its own frame, so focus moves there before pyLabel is
		// looked up.
		this.pegaDriver.switchToActiveFrame();

		this.pegaDriver.handleWaits().waitForElementPresence(By.id("pyLabel"));
		this.pegaDriver.handleWaits().waitForElementVisibility(By.id("pyLabel"));
		
		// Unlike the other create methods, no TAB is sent after the name here.
		this.pegaDriver.findElement(By.id("pyLabel")).sendKeys(instanceName);
		// A null rule set or version skips that dropdown and keeps the form's default selection.
		if (ruleSetNameVisibleText != null) {
			Select ruleSet = new Select (this.pegaDriver.findElement(By.id("pyRuleSet")).getWebElement());
			ruleSet.selectByVisibleText(ruleSetNameVisibleText);
		}
		if (ruleSetVersionVisibleText != null) {
			Select ruleSet = new Select (this.pegaDriver.findElement(By.id("pyRuleSetVersion")).getWebElement());
			ruleSet.selectByVisibleText(ruleSetVersionVisibleText);
		}
		
		// Submits the form. The callers locate the new frame after this returns.
		this.pegaDriver.findElement(By.xpath("//div[@class='pzbtn-mid' and text()='Create and open']")).click(true);
		
	}//end createRuleInstance

	/*  refreshes the page
	 * @see com.lanritec.explorer.RecordsExplorer#refresh()
	 */
	@Override
	public void refresh(){
		// Focus is set to the top document on both sides of the doc-state wait, so the
		// manage-records lookup below runs there.
		this.pegaDriver.switchTo().defaultContent();
		this.pegaDriver.waitForDocStateReady();
		this.pegaDriver.switchTo().defaultContent();
		PegaWebElement manageRecords = this.pegaDriver.findElement(By.xpath("//*[contains(@data-click, 'pzManageRules')]"));
		
		this.pegaDriver.handleWaits().waitForElementClickable(By.xpath("//*[contains(@data-click, 'pzManageRules')]"));
		manageRecords.click();
		
		// Only a menu list shown with display: block is searched, so 'Refresh records' is taken
		// from the menu just opened.
		this.pegaDriver.handleWaits().waitForElementVisibility(By.xpath("//ul[contains(@style,'display: block;')]//span[text()='Refresh records']"));
		this.pegaDriver.findElement(By.xpath("//ul[contains(@style,'display: block;')]//span[text()='Refresh records']")).click();
		this.pegaDriver.waitForDocStateReady();
	}
	
	/* (non-Javadoc)
	 * @see com.lanritec.explorer.RecordsExplorer#openRecord(java.lang.Class, java.lang.String[])
	 */
	@Override
	public <T extends Wizard> T openRecord(Class<T> pageType,String...path) {
		// navigateTo leaves focus in the opened record's frame; the page object is then chosen by
		// the requested type.
		navigateTo(path);
		return createRightLandingPageObj(pageType);
	}	 
	
	 /**
	    * Creates the landing page object matching the class name of the given type
		*
		* Sample usage :
		* <pre><code>
		* EmailAccounts page = createRightLandingPageObj(EmailAccounts.class);
		* </code></pre>
		* 
	    * @param type  type of the landing page class
	    * @return newly created class with associated frame and environment
	    */
		@SuppressWarnings("unchecked")
		private <T extends Wizard> T createRightLandingPageObj(Class<T> type) {
		
			T page = null;
	       
	        String frameId = this.pegaDriver.getActiveFrameId(true);
	        String className = type.getName();
	        
	        // The implementation is chosen by a substring of the fully qualified type name,
	        // checked in this order: InstanceRecords, EmailAccounts, EmailListener, and otherwise
	        // a plain WizardImpl. For EmailAccounts.class the name contains 'EmailAccounts', so an
	        // EmailAccountsImpl is built. type.cast throws ClassCastException when the built
	        // object is not an instance of T, for example a Wizard subtype whose name contains
	        // none of the three substrings.
	        if (className.contains("InstanceRecords")) {
	        	page = (T)type.cast(new InstanceRecordsImpl(null, frameId));
	        } else if (className.contains("EmailAccounts")) {
	        	page = (T)type.cast(new EmailAccountsImpl(null, frameId));
	        } else if (className.contains("EmailListener")) {
	        	page = (T)type.cast(new EmailListenerImpl(null, frameId));
	        }else {
	        	page = (T)type.cast(new WizardImpl(null, frameId));
	        }
	        
	        // The page is built with a null element and only the frame id, then given the shared
	        // environment.
	        page._setEnvironment(this.testEnv, frameId);
	        return page;
	    }
	
	 
		 /* (non-Javadoc)
		 * 
		 * @see com.lanritec.explorer.RecordsExplorer#createRESTService(java.lang.String, java.lang.String, java.lang.String)
		 */
		@Override
		public ServiceRest createRESTService(String serviceName, String customerServicePackageName, String customerClassName) {
			
			// Creates the rule under Integration-Services > Service REST, with the rule set and
			// version left at their defaults.
			this.createRuleInstance(serviceName, null, null, "Integration-Services", "Service REST"); 
			
			String activeFrameId = this.pegaDriver.getActiveFrameId(false);
			PegaWebElement activeFrame = this.pegaDriver.findElement(By.id(activeFrameId));
			
			return (ServiceRest) setEnvironment(new ServiceRestImpl(activeFrame, activeFrameId), activeFrameId);
		}
		
		
		@Override
		public ServiceFile createServiceFile(String sfName, String packageName, String className){
	
			// Service files use their own form: after the label, the package and class fields are
			// filled, each followed by TAB.
			this.navigateTo("Integration-Services", "Service File");
			
			this.pegaDriver.handleWaits().waitForElementPresence(By.xpath("//button[contains(@data-click,'createNewWork')]"));
			this.pegaDriver.handleWaits().waitForElementClickable(By.xpath("//button[contains(@data-click,'createNewWork')]"));
			this.pegaDriver.findElement(By.xpath("//button[contains(@data-click,'createNewWork')]")).click();
			
			this.pegaDriver.waitForDocStateReady();
			this.pegaDriver.handleWaits().sleep(3);
			
			this.pegaDriver.switchToActiveFrame();
			
			this.pegaDriver.handleWaits().waitForElementPresence(By.id("pyLabel"));
			this.pegaDriver.handleWaits().waitForElementVisibility(By.id("pyLabel"));
			
			this.pegaDriver.findElement(By.id("pyLabel")).sendKeys(sfName + Keys.TAB);
			// A doc-state wait after each TAB lets the page settle before the next field is looked
			// up.
			this.pegaDriver.waitForDocStateReady();
			this.pegaDriver.findElement(By.id("pyCusPackage")).sendKeys(packageName + Keys.TAB);
			this.pegaDriver.waitForDocStateReady();
			this.pegaDriver.findElement(By.id("pyCusClass")).sendKeys(className + Keys.TAB);
			
			this.pegaDriver.findElement(By.xpath("//div[@class='pzbtn-mid' and text()='Create and open']")).click(true);
			
			String activeFrameId = this.pegaDriver.getActiveFrameId(false);
			PegaWebElement activeFrame = this.pegaDriver.findElement(By.id(activeFrameId));
			
			return (ServiceFile) this.setEnvironment(new ServiceFileImpl(activeFrame,activeFrameId),activeFrameId);
		}
		@Override
		public FileListener createFileListener(String listenerName){
	
			// Refreshing first rebuilds the explorer and leaves focus in the top document before
			// navigateTo searches the tree.
			this.refresh();
			this.navigateTo("Integration-Resources", "File Listener");
			
			this.pegaDriver.handleWaits().waitForElementPresence(By.xpath("//button[contains(@data-click,'createNewWork')]"));
			this.pegaDriver.handleWaits().waitForElementClickable(By.xpath("//button[contains(@data-click,'createNewWork')]"));
			this.pegaDriver.findElement(By.xpath("//button[contains(@data-click,'createNewWork')]")).click();
			
			this.pegaDriver.waitForDocStateReady();
			this.pegaDriver.handleWaits().sleep(3);
			
			this.pegaDriver.switchToActiveFrame();
			
			this.pegaDriver.handleWaits().waitForElementPresence(By.id("pyLabel"));
			this.pegaDriver.handleWaits().waitForElementVisibility(By.id("pyLabel"));
			
			this.pegaDriver.findElement(By.id("pyLabel")).sendKeys(listenerName + Keys.TAB);
			// The listener name field gets the same value as the label.
			this.pegaDriver.findElement(By.id("pyListenerName")).sendKeys(listenerName + Keys.TAB);
			this.pegaDriver.findElement(By.xpath("//div[@class='pzbtn-mid' and text()='Create and open']")).click(true);
			
			String activeFrameId = this.pegaDriver.getActiveFrameId(false);
			PegaWebElement activeFrame = this.pegaDriver.findElement(By.id(activeFrameId));
			
			return (FileListener) this.setEnvironment(new FileListenerImpl(activeFrame,activeFrameId),activeFrameId);
		}
	
		@Override
		public AuthenticationProfile createAuthenticationProfile(String authName, String authDescription, String authType)
		{
			this.refresh();
			this.navigateTo("Security", "Authentication Profile");
			
			this.pegaDriver.handleWaits().waitForElementPresence(By.xpath("//button[contains(@data-click,'createNewWork')]"));
			this.pegaDriver.handleWaits().waitForElementClickable(By.xpath("//button[contains(@data-click,'createNewWork')]"));
			this.pegaDriver.findElement(By.xpath("//button[contains(@data-click,'createNewWork')]")).click();
			
			// This timed doc-state wait replaces the fixed pause used by the other create
			// methods. The fields below are located in the new form's active frame.
			this.pegaDriver.waitForDocStateReady(9);
			
			this.pegaDriver.switchToActiveFrame();
			
			this.pegaDriver.handleWaits().waitForElementPresence(By.id("pyLabel"));
			this.pegaDriver.handleWaits().waitForElementVisibility(By.id("pyLabel"));
			// The authentication scheme is selected first, by the visible text of authType, before
			// the name fields are typed.
			this.pegaDriver.findSelectBox(By.id("pyAuthenticationScheme")).selectByVisibleText(authType);
			this.pegaDriver.findElement(By.id("pyProfileName")).sendKeys(authName + Keys.TAB);
			// Here pyLabel receives the description, while the profile name goes into
			// pyProfileName.
			this.pegaDriver.findElement(By.id("pyLabel")).sendKeys(authDescription);
			this.pegaDriver.findElement(By.xpath("//div[@class='pzbtn-mid' and text()='Create and open']")).click(true);
			
			
			String activeFrameId = this.pegaDriver.getActiveFrameId(false);
			PegaWebElement activeFrame = this.pegaDriver.findElement(By.id(activeFrameId));
			
			return (AuthenticationProfile) setEnvironment(new AuthenticationProfileImpl(activeFrame, activeFrameId), activeFrameId);	
		}
}
