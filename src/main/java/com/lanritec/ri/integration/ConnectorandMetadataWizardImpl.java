/*
 * Drives a multi-step browser wizard that generates integration rules from metadata, such as a
 * service document URL, an XML schema or pasted content, using Selenium locators. Each step method
 * finds a control by id or XPath, then types, selects or clicks, and often waits for the document
 * to settle. A caller typically picks the metadata type and purpose, supplies the document and
 * credentials, and advances with next(). It then selects services, ports and methods, and ends
 * with finishGeneratingRules or finish. The methods that open a generated rule read the id of the
 * newly active frame after their click, wrap that frame in a rule object and give it the test
 * environment.
 */
package com.lanritec.ri.integration;

import com.lanritec.framework.PegaWebElement;
import com.lanritec.framework.elmt.DropDown;
import com.lanritec.objectrepo.GlobalRepo;
import com.lanritec.page.ShowServiceEnvelope;
import com.lanritec.page.ShowServiceEnvelopeImpl;
import com.lanritec.ri.RuleInstance;
import com.lanritec.ri.RuleInstanceImpl;
import com.lanritec.ri.Wizard;
import com.lanritec.ri.WizardImpl;
import com.lanritec.ri.datamodel.DataTransform;
import com.lanritec.ri.datamodel.DataTransformImpl;
import com.lanritec.ri.technical.Activity;
import com.lanritec.ri.technical.ActivityImpl;

import org.openqa.selenium.By;
import org.openqa.selenium.Keys;
import org.openqa.selenium.WebElement;

public class ConnectorandMetadataWizardImpl extends WizardImpl implements ConnectorandMetadataWizard{
	private static final String COPYRIGHT ="Copyright (c) 2014  Example Vendor Inc.";
    public static final String VERSION ="$Id: ConnectorandMetadataWizardImpl.java 188666 2016-04-21 09:19:22Z AuthorOne $";
  
    /**
     * Assigned only by setPurpose, which finds the drop-down again on each call; no other method
     * in this class reads it.
     */
    private DropDown connectorPurpose; // field to store pyAccelPurpose dropdown elmt
    
	public ConnectorandMetadataWizardImpl(WebElement elmt) {
        super(elmt);
    }
    
    public ConnectorandMetadataWizardImpl(WebElement elmt, String elmtId) {
        super(elmt, elmtId);
    }
    
    
    @Override
    public Activity openActivity(String ruleName, String actParam1, String actParam2) {
    	// The history row is matched by a span whose text contains ruleName, which is placed
    	// inside single quotes in the XPath, so ruleName must not contain a single quote.
    	PegaWebElement runElmt = findElement(By.xpath("//*[@id='EXPAND-OUTERFRAME']//*[contains(@hpref,'$PpyWorkPage$ppxHistory')][.//span[contains(text(),'"+ruleName+"')]]//span[@class='iconOpenRule']")); 
    	runElmt.scrollIntoView();
    	runElmt.click();
    	// The wait comes before reading the active frame id, so the id belongs to the frame opened
    	// by the click.
    	pegaDriver.waitForDocStateReady();
    	String activeFrameId = pegaDriver.getActiveFrameId(false);
        WebElement activeFrame = pegaDriver.findElement(By.id(activeFrameId)).getWebElement();
        // The activity wraps the frame element and then gets the test environment for the same
        // frame id, so its later lookups run inside that frame.
        Activity activity = new ActivityImpl(activeFrame, activeFrameId);
        activity._setEnvironment(testEnv, activeFrameId);
        return activity;
    }
    
    @Override
    public void selectMetaDataType(SoapConnector.MetadataType mType){
    	// The option is chosen by the enum's getValue text, so that text must equal the option
    	// label exactly.
    	this.findSelectBox(By.id("pyMetadataType")).selectByVisibleText(mType.getValue());
    }

	@Override
	public void selectMetadataTypeForDataMappingRules(
			MetadataTypeForDataMappingRules mType) {
		// Uses the same pyMetadataType drop-down as selectMetaDataType; only the enum type
		// supplying the label differs.
		this.findSelectBox(By.id("pyMetadataType")).selectByVisibleText(mType.getValue());
		
	}
    
    @Override
    public void next(){
    	// next() does not wait after clicking, so callers such as loadXMLSchemaDocument and
    	// proceedOnReviewPreviousRuns wait themselves.
    	this.findElement(By.xpath("//button[@class='pzhc pzbutton' and contains(text(),'Next >>')]")).click();
    }
    
    @Override
    public void selectAll(){
    	this.findElement(By.xpath("//div[contains(text(),'Select All')]")).click();
    	this.pegaDriver.waitForDocStateReady();
    }
 //TODO handle different types of web service creation.
    @Override
    public void setDocumentUrl(String pyWSDLUrl){
    	// The field is not cleared first, so the URL is appended to any text already in it.
    	this.findElement(By.id("pyWSDLURL")).sendKeys(pyWSDLUrl);
    }
    
    @Override
    public void setUserId(String userId){
    	this.findElement(By.id("pyUserId")).sendKeys(userId);
    }
    
    @Override
    public void setPassword(String password){
    	this.findElement(By.id("pyPassword")).sendKeys(password);
    }
    
    @Override
    public void setPurpose(String purpose){
    	this.connectorPurpose =this.findSelectBox(By.id("pyAccelPurpose"));
    	this.connectorPurpose.selectByVisibleText(purpose);
    	// The wait lets the page settle after the purpose changes, before the next step method
    	// looks for controls.
    	this.pegaDriver.waitForDocStateReady();
    }
    
    @Override
    public void loadXMLSchemaDocument(WaysToLoadXMLSchema how, String location) {
        // only loading from a local file name is handled
        if(how == WaysToLoadXMLSchema.LOCAL_FILE_NAME)
        {
        // The radio input is found by an id containing how.getValue(). For any other
        // WaysToLoadXMLSchema value the method does nothing: no click, no location and no next().
        this.findElement(By.xpath("//input[contains(@id,'"+how.getValue()+"')]")).click();
        pegaDriver.waitForDocStateReady(2);
        findElement(By.xpath("//input[contains(@id,'XSDURL')]")).sendKeys(location);
        next();
        this.pegaDriver.waitForDocStateReady();
        }
    }
    
	@Override
	public void proceedOnReviewPreviousRuns() {
		// This step is optional. The method advances only when the Review Previous Runs title is
		// present; otherwise it does nothing and the wizard stays on its current step.
		if(verifyElement(By.xpath("//span[contains(@class,'TitleBar') and text()='Review Previous Runs']")))	{
			next();
			this.pegaDriver.waitForDocStateReady();
		}
		
	}
	@Override
	public void proceedOnRuleDuplicates() {
		// Works like proceedOnReviewPreviousRuns but without a wait after next(), so the caller
		// must let the page settle before its next lookup.
		if(verifyElement(By.xpath("//span[@class and contains(text(),'Rule Duplicates')]"))){
			next();
		}
	}
	@Override
	public void finishGeneratingRules() {
		PegaWebElement finishElmt = this.findElement(By.xpath(SoapConnector.FINISH_BTN_XPATH));
    	// It waits for the button to be visible before clicking, then for the throbber to
    	// disappear, so control returns only after the click's processing has finished.
    	this.pegaDriver.handleWaits().waitForElementVisibility(finishElmt);
    	finishElmt.click();
    	this.pegaDriver.handleWaits().waitForNoThrobber();
	}
	@Override
	public void selectServiceName(String serviceName)
	{
		findSelectBox(By.id("ServiceName")).selectByVisibleText(serviceName);
	}
	@Override
	public void selectPortName(String portName)
	{
		findSelectBox(By.id("PortName")).selectByVisibleText(portName);
	}
	
	/**
	 * This method selects the method of the webservice.
	 * @param methodNumber row index of the method within the metadata list.
	 */
	@Override
	public void selectMethod(int methodNumber)
	{
		// methodNumber becomes the list index in the property name, e.g. 2 targets
		// $PpyWorkPage$ppyMetadata$ppyMetadataTypes$l2$ppyIsSelected.
		PegaWebElement method = findElement(By.xpath
				("//input[@name='$PpyWorkPage$ppyMetadata$ppyMetadataTypes$l"+methodNumber+"$ppyIsSelected' and @type='checkbox']"));
		method.check();
	}
	@Override
	public void setAuthenticationRule(String rule, int methodNumber, String newUserName, String newPwd)
	{
		findElement(By.name("$PpyWorkPage$ppyMetadata$ppyMetadataTypes$l"+methodNumber+"$ppyAuthenticationProfile")).
		sendKeys(rule+Keys.TAB);
		pegaDriver.waitForDocStateReady();
		//handle new window for new authentication profile creation
		if (newUserName!=null)
		{
			this.findElement(By.xpath("//button[contains(@onclick, '$l"+methodNumber+"$ppyAuthenticationProfile')]")).click();
			pegaDriver.waitForDocStateReady(2);
			// The driver switches to the dialog frame first, so the Create and open control is
			// found through pegaDriver rather than through this wizard.
			this.pegaDriver.switchToActiveFrame();
			pegaDriver.findElement(By.xpath("//div[@class='pzbtn-mid' and text()='Create and open']")).click();
			
			//handle the wizard for authentication profile creation.
			String newWizardId = pegaDriver.getActiveFrameId(false);
			Wizard wizard = pegaDriver.findWizard (newWizardId);
			
			wizard.findElement(By.id("pyUserName")).sendKeys(newUserName);
			wizard.findElement(By.xpath(SET_PWD_BTN_XPATH)).click();
			wizard.findElement(By.id("pyPassword")).sendKeys(newPwd);
			wizard.findElement(By.xpath("//button[contains(@onclick,'doOverlayAction') and contains(text(),'Submit')]")).click();
			// The first of the three Save alternatives skips buttons inside a div whose style
			// contains none; the other two match a button or div whose text is exactly Save.
			wizard.findElement(By.xpath("//button[contains(@data-click,'Save') and @accesskey='S'][not(.//ancestor::div[contains(@style,'none')])]|//button[text()='Save']|//div[text()='Save']")).click();
			wizard.close();
		}
	}
	
	/**
	 * click the test method icon for the given method number which has been already selected.
	 * @param  methodNumber methodNumber - Row number of the operation starting with 1.
	 * @return ShowServiceEnvelope returns the new dialog.
	 */
	@Override
	public ShowServiceEnvelope clickTestMethod(int methodNumber)
	{
		// The XPath index is 1-based and counts across every test button on the page, so
		// methodNumber 1 clicks the first one. The envelope is built from testEnv alone, with no
		// frame id and no wait after the click.
		findElement (By.xpath("(//button[@pn='.pyTestSelectedMethod'])["+methodNumber+"]")).click();
		return new ShowServiceEnvelopeImpl(testEnv);
	}
	
	//TODO handle the user interface differently if the rule already exist.
	
	@Override
	public void setProposedRuleName(String ruleName){
		PegaWebElement ruleNameField = this.findElement(By.id("pyProposedRuleName1"));
		scriptExecutor.sendKeys (ruleNameField, ruleName);
	}

	
	@Override
	public void finish(){
		// The button comes from FINISH_BUTTON_XPATH, not the SoapConnector.FINISH_BTN_XPATH used
		// by finishGeneratingRules, and no wait follows the click.
		this.findElement(By.xpath(FINISH_BUTTON_XPATH)).click();
	}

	@Override
	public DataTransform openRequestDT() {
		this.findElement(By.xpath("//tr[@hpref][.//td[contains(text(), 'Data Transform')]]//button[contains(@id, 'ADDREQUEST')]")).click();
		String frameId = pegaDriver.getActiveFrameId(true);
		// The rule object gets a null base element, so it is located only through the frame id,
		// unlike openActivity(String, String, String), which passes the frame element.
		DataTransform dataTransform = new DataTransformImpl(null, frameId);
		dataTransform._setEnvironment(testEnv, frameId);
		return dataTransform;
	}	
	@Override
	public Activity openActivity() {
		this.findElement(By.xpath("//button[contains(@onclick, 'RULE-OBJ-ACTIVITY')]")).click();
		String frameId = pegaDriver.getActiveFrameId(true);
		Activity activity = new ActivityImpl(null, frameId);
		activity._setEnvironment(testEnv, frameId);
		return activity;
		
	}

	@Override
	public void setMetadataType(String metadataType) {
		// Targets the same drop-down as selectMetaDataType, but takes the label as a raw string
		// and waits afterwards.
		DropDown connectorType =this.findSelectBox(By.id("pyMetadataType"));
		connectorType.selectByVisibleText(metadataType);
    	this.pegaDriver.waitForDocStateReady();
		
	}

	@Override
	public void setRuleset(String targetRuleSet) {
		pegaDriver.waitForDocStateReady();
		// The field is looked up again after clear, and TAB follows the value to move focus out.
		// setRuleSetVersilon and setBaseClass use the same wait, clear and type pattern.
		this.findElement(By.id("pyTargetRuleSet")).clear();
		this.findElement(By.id("pyTargetRuleSet")).sendKeys(targetRuleSet+Keys.TAB);
		
	}

	@Override
	public void setRuleSetVersilon(String targetRuleSetVerson) {
		pegaDriver.waitForDocStateReady();
		this.findElement(By.id("pyTargetRuleSetVersion")).clear();
		this.findElement(By.id("pyTargetRuleSetVersion")).sendKeys(targetRuleSetVerson+Keys.TAB);
		
	}

	@Override
	public void setBaseClass(String baseClassName) {
		pegaDriver.waitForDocStateReady();
		this.findElement(By.id("pyClassName")).clear();
		this.findElement(By.id("pyClassName")).sendKeys(baseClassName+Keys.TAB);
		
	}

	@Override
	public void selectXmlSchemaDocument(String value) {
		pegaDriver.waitForDocStateReady();
		// value is a fragment of the input's id, the same convention loadXMLSchemaDocument uses
		// with how.getValue().
		this.findElement(By.xpath("//input[contains(@id,'"+value+"')]")).click();
		pegaDriver.waitForDocStateReady();
		
	}

	@Override
	public void setDocumentContent(String content) {
		
		pegaDriver.waitForDocStateReady();
		// The content is typed into the first textarea whose name contains Metadata, without
		// clearing it.
		this.findElement(By.xpath("//textarea[contains(@name,'Metadata')]")).sendKeys(content);
		pegaDriver.waitForDocStateReady();
		
	}

	@Override
	public void selectMessage() {
		
		// The method waits for pyIsSelected to be present so the click does not run before the
		// control exists.
		pegaDriver.handleWaits().waitForElementPresence(By.id("pyIsSelected"));
		this.findElement(By.id("pyIsSelected")).click();
		pegaDriver.waitForDocStateReady();
		
	}
	
	/**
	 * Gives obj the test environment for frameId, switches the driver into the active frame and
	 * returns the same object, so openRule can return it directly.
	 */
	private <T extends Wizard> T setEnvironment(T obj, String frameId) {
		obj._setEnvironment(testEnv, frameId);
		pegaDriver.switchToActiveFrame();
		return obj;
    }
	
	
	   @Override
	   public RuleInstance openRule(String ruleName) {
	    	pegaDriver.waitForDocStateReady();
	    	// Only rows that carry a pl_index attribute and contain a cell whose text includes
	    	// ruleName match, and the first such row's open icon is clicked.
	    	this.findElement(By.xpath("//tr[.//td[contains(text(),'"+ruleName+"')]and @pl_index]//span[@class='iconOpenRule']")).click();
	    	pegaDriver.waitForDocStateReady();
	    	pegaDriver.waitForDocStateReady();
	    	String activeFrameId = pegaDriver.getActiveFrameId(false);
	        // The frame element is found by the shared active-frame XPath, while
	        // openActivity(String, String, String) finds it by id.
	        WebElement activeFrame = pegaDriver.findElement(By.xpath(GlobalRepo.ACTIVE_FRAME_XPATH)).getWebElement();
	        return setEnvironment(createRightRuleObj (ruleName, activeFrame, activeFrameId), activeFrameId);
	    }
	    
	  
	    /**
	     * Create Rule Object based on the rule name.
	     * @param ruleName name of the rule
	     * @param activeFrame activeFrame for this object
	     * @param activeFrameId id of the given activeFrame
	     * @return the rule object matching the rule name
	     */
	    private RuleInstance createRightRuleObj (String ruleName, WebElement activeFrame, String activeFrameId)
	    {
	    	RuleInstance ruleObj = null;
	    	
	    	// The comparison ignores case, so xml stream also yields an XMLStreamImpl; any other
	    	// name, including XML Stream with extra text, gets a plain RuleInstanceImpl.
	    	if (ruleName.equalsIgnoreCase("XML Stream"))
	    		ruleObj = new XMLStreamImpl(activeFrame, activeFrameId);
	    	else
	    		ruleObj = new RuleInstanceImpl(activeFrame, activeFrameId);
	    	
	    	return ruleObj;
	    }
}
