/*
 * Automates an application explorer tree through Selenium to create, open, drag, pin and package
 * rules and classes. It returns page objects bound to the frame each rule form opens in. Most
 * create methods go through createRuleInstance, which uses openARuleFormByXpath to right-click the
 * explorer's class node and walk a slash-separated menu path, then types the label and may press
 * Create and open; saveRuleInstance and setEnvironment complete the work. The driver's current
 * frame is the shared state: methods usually switch to default content first, and setEnvironment
 * leaves focus on the active frame. When creation is deferred, the caller must press Create and
 * open before saving.
 */
package com.lanritec.explorer;

import com.lanritec.TestEnvironment;
import com.lanritec.framework.PegaWebDriver;
import com.lanritec.framework.PegaWebElement;
import com.lanritec.framework.elmt.DropDown;
import com.lanritec.framework.elmt.Frame;
import com.lanritec.objectrepo.GlobalRepo;
import com.lanritec.page.CreateProperties;
import com.lanritec.page.CreatePropertiesImpl;
import com.lanritec.page.MergeBranch;
import com.lanritec.page.MergeBranchImpl;
import com.lanritec.page.Organization;
import com.lanritec.page.OrganizationImpl;
import com.lanritec.page.Ruleset;
import com.lanritec.page.RulesetImpl;
import com.lanritec.ri.RuleInstance;
import com.lanritec.ri.RuleInstanceImpl;
import com.lanritec.ri.Wizard;
import com.lanritec.ri.WizardImpl;
import com.lanritec.ri.datamodel.DataFlow;
import com.lanritec.ri.datamodel.DataFlowImpl;
import com.lanritec.ri.datamodel.DataPage;
import com.lanritec.ri.datamodel.DataPageImpl;
import com.lanritec.ri.datamodel.DataTransform;
import com.lanritec.ri.datamodel.DataTransformImpl;
import com.lanritec.ri.datamodel.EditDataSet;
import com.lanritec.ri.datamodel.EditDataSetImpl;
import com.lanritec.ri.datamodel.EditInput;
import com.lanritec.ri.datamodel.EditInputImpl;
import com.lanritec.ri.datamodel.EditValidate;
import com.lanritec.ri.datamodel.EditValidateImpl;
import com.lanritec.ri.datamodel.FieldValue;
import com.lanritec.ri.datamodel.FieldValueImpl;
import com.lanritec.ri.datamodel.Property;
import com.lanritec.ri.datamodel.PropertyAlias;
import com.lanritec.ri.datamodel.PropertyAliasImpl;
import com.lanritec.ri.datamodel.PropertyImpl;
import com.lanritec.ri.datamodel.PropertyQualifier;
import com.lanritec.ri.datamodel.PropertyQualifierImpl;
import com.lanritec.ri.decision.AdaptiveModel;
import com.lanritec.ri.decision.AdaptiveModelImpl;
import com.lanritec.ri.decision.Collection;
import com.lanritec.ri.decision.CollectionImpl;
import com.lanritec.ri.decision.Constraints;
import com.lanritec.ri.decision.ConstraintsImpl;
import com.lanritec.ri.decision.DecisionTable;
import com.lanritec.ri.decision.DecisionTableImpl;
import com.lanritec.ri.decision.DecisionTree;
import com.lanritec.ri.decision.DecisionTreeImpl;
import com.lanritec.ri.decision.DeclareExpression;
import com.lanritec.ri.decision.DeclareExpressionImpl;
import com.lanritec.ri.decision.EventStrategyImpl;
import com.lanritec.ri.decision.Strategy;
import com.lanritec.ri.decision.StrategyImpl;
import com.lanritec.ri.decision.TextAnalyzer;
import com.lanritec.ri.decision.TextAnalyzerImpl;
import com.lanritec.ri.decision.When;
import com.lanritec.ri.decision.WhenImpl;
import com.lanritec.ri.integration.ConnectorSOAPImpl;
import com.lanritec.ri.integration.resources.ServicePackage;
import com.lanritec.ri.integration.resources.ServicePackageImpl;
import com.lanritec.ri.integration.services.ServiceRest;
import com.lanritec.ri.integration.services.ServiceRestImpl;
import com.lanritec.ri.organisation.Operator;
import com.lanritec.ri.organisation.OperatorImpl;
import com.lanritec.ri.process.Correspondence;
import com.lanritec.ri.process.CorrespondenceImpl;
import com.lanritec.ri.process.Flow;
import com.lanritec.ri.process.FlowImpl;
import com.lanritec.ri.process.Validate;
import com.lanritec.ri.process.ValidateImpl;
import com.lanritec.ri.process.WorkPartiesImpl;
import com.lanritec.ri.reports.ReportDefinition;
import com.lanritec.ri.reports.ReportDefinitionImpl;
import com.lanritec.ri.security.AuthenticationProfile;
import com.lanritec.ri.security.AuthenticationProfileImpl;
import com.lanritec.ri.security.OAuth20ClientRegistration;
import com.lanritec.ri.security.OAuth20ClientRegistrationImpl;
import com.lanritec.ri.sysadmin.DataClass;
import com.lanritec.ri.sysadmin.DataClassImpl;
import com.lanritec.ri.sysadmin.Database;
import com.lanritec.ri.sysadmin.DatabaseImpl;
import com.lanritec.ri.sysadmin.Extract;
import com.lanritec.ri.sysadmin.ExtractImpl;
import com.lanritec.ri.technical.Activity;
import com.lanritec.ri.technical.ActivityImpl;
import com.lanritec.ri.technical.BinaryFile;
import com.lanritec.ri.technical.BinaryFileImpl;
import com.lanritec.ri.technical.Function;
import com.lanritec.ri.technical.FunctionImpl;
import com.lanritec.ri.technical.Library;
import com.lanritec.ri.technical.LibraryImpl;
import com.lanritec.ri.technical.Message;
import com.lanritec.ri.technical.MessageImpl;
import com.lanritec.ri.ui.FlowAction;
import com.lanritec.ri.ui.FlowActionImpl;
import com.lanritec.ri.ui.GuidedTour;
import com.lanritec.ri.ui.GuidedTourImpl;
import com.lanritec.ri.ui.Harness;
import com.lanritec.ri.ui.HarnessImpl;
import com.lanritec.ri.ui.Navigation;
import com.lanritec.ri.ui.NavigationImpl;
import com.lanritec.ri.ui.Paragraph;
import com.lanritec.ri.ui.ParagraphImpl;
import com.lanritec.ri.ui.PortalRule;
import com.lanritec.ri.ui.PortalRuleImpl;
import com.lanritec.ri.ui.Section;
import com.lanritec.ri.ui.SectionImpl;
import com.lanritec.ri.ui.Skin;
import com.lanritec.ri.ui.SkinImpl;
import com.lanritec.util.DataUtil;
import com.lanritec.util.GlobalConstants;
import com.lanritec.util.HTTPUtil;

import java.io.File;

import org.openqa.selenium.By;
import org.openqa.selenium.Keys;
import org.openqa.selenium.WebElement;
import org.openqa.selenium.interactions.Actions;
import org.openqa.selenium.support.ui.Select;
import org.testng.Reporter;

/**
 * Explorer Module APIs generic to PegaApp.
 *
 */
public class AppExplorerImpl implements AppExplorer
{
    public static final String COPYRIGHT = "Copyright (c) 2014  Example Inc.";
    public static final String VERSION = "$Id: AppExplorerImpl.java 209186 2016-09-28 11:58:33Z jdoe $";
  
    /**
     * Read from the environment once in the constructor. Every UI step here goes through this
     * object or its raw Selenium driver, so later changes to the environment's driver reference do
     * not reach this instance.
     */
    private PegaWebDriver  pegaDriver = null;
    /**
     * Supplies the browser configuration, script executor, keyboard, mouse, window handling and
     * config file used throughout. Browser-specific branches read the browser name from its
     * configuration.
     */
    private TestEnvironment testEnv = null;
    DesignerStudio designerStudio = null;
    /**
     * Holds the page object from the most recent createOAuth20ClientRegistration call and stays
     * null until that method has run.
     */
    private OAuth20ClientRegistrationImpl oauth20ClientRegistration;
  
    /**
     * The driver is fetched here once rather than on each call, so the environment must already be
     * able to return it when this object is built.
     */
    public AppExplorerImpl(TestEnvironment testEnv)
    {
        this.testEnv = testEnv;
        pegaDriver = testEnv.getPegaDriver();
    }
     
	/**
	 * Replaces the class-group filter in the WorkPool input, then waits until the explorer shows a
	 * node whose link text contains className and whose icon is visible. Because the match uses
	 * contains(), a short name such as "Work-" is satisfied by a node like "Work-Cover".
	 * getCurrentClassGroup reads back the same input.
	 */
	@Override
	public void filterAClass(String className)
    {
        pegaDriver.waitForDocStateReady(3);
        pegaDriver.switchTo().defaultContent();		
       
        PegaWebElement e = pegaDriver.findElement(By.xpath("//input[contains(@name,'WorkPool')]"));
        Reporter.log("DOM Pinter"+e.getDOMPointer(), true);
        // Browser names starting with "i" (such as "ie") and names containing "firefox" take the
        // native path: click, clear by script, click again, pause, type, then press Tab to fire
        // onchange. Other browsers set the text by script and press Enter. Each step looks up the
        // input again instead of reusing the earlier reference.
        if (testEnv.getConfiguration().getBrowserName().toLowerCase().startsWith("i")|| testEnv.getConfiguration().getBrowserName().toLowerCase().contains("firefox")) {
            e.getWebElement().click();
            testEnv.getScriptExecutor().clear(e);
            e = pegaDriver.findElement(By.xpath("//input[contains(@name,'WorkPool')]"));
            e.getWebElement().click();
            pegaDriver.handleWaits().sleep(2);
            e.sendKeys(className);
            // Tab Key is pressed to trigger onchange event of the text field.
            e = pegaDriver.findElement(By.xpath("//input[contains(@name,'WorkPool')]"));
           pegaDriver.handleWaits().sleep(2);
            e.sendKeys(Keys.TAB);
            e = pegaDriver.findElement(By.xpath("//input[contains(@name,'WorkPool')]"));
            // Only the "i"-prefixed browsers get the extra scripted keydown event; Firefox relies
            // on the Tab key alone.
            if (!testEnv.getConfiguration().getBrowserName().toLowerCase().contains("firefox")) {
                testEnv.getScriptExecutor().fireKeyboardEvent(e, "keydown");
            }
        }
        else {
			// Clear the incoming class group name and set the expected one.
			testEnv.getScriptExecutor().clear(e);
			e = pegaDriver.findElement(By.xpath("//input[contains(@name,'WorkPool')]"));
			testEnv.getScriptExecutor().sendKeys(e, className);
			// Simulate Enter key press on the text field to take effect
			e = pegaDriver.findElement(By.xpath("//input[contains(@name,'WorkPool')]"));
			e.sendKeys(Keys.ENTER);
		}
       
		// Presence is awaited first and then visibility of the node's image, so the method returns
		// only after the filtered tree has drawn the class node.
		pegaDriver.waitForDocStateReady(4);
		pegaDriver.switchTo().defaultContent();
		pegaDriver.handleWaits()
				.waitForElementPresence(
						By.xpath(""
								+ "//div[contains(@data-ui-meta,'pzAppExplorerNode')]//a[contains(text(),'"
								+ className + "')]"));
		pegaDriver
				.handleWaits()
				.waitForElementVisibility(
						By.xpath(""
								+ "//div[contains(@data-ui-meta,'pzAppExplorerNode')]//a[contains(text(),'"
								+ className + "')]/img"));
    }
    
    /**
     * Opens the Skin create form and submits it with Create and open. It saves only when
     * saveRuleInstance is true. The frame id is read after creation, so the returned SkinImpl
     * points at whichever frame is active once the rule has opened.
     */
    @Override
    public Skin createSkin(String skinName, boolean saveRuleInstance) {
        WebElement activeFrame = createRuleInstance("+Create/User Interface/Skin", skinName);
        String frameId = pegaDriver.getActiveFrameId(true);
        if(saveRuleInstance){
            saveRuleInstance();
        }
        
        return setEnvironment(new SkinImpl(activeFrame, frameId), frameId);
    }
    
    /**
     * Creates a Data Page rule
     *
     * @param dpname parameter name String
     * @return DataPage object for convenience: An object of the DataPage Class
     */
    @Override
    public DataPage createDataPage(String dpname)
    {
        WebElement activeFrame = createRuleInstance("+Create/Data Model/Data Page", dpname);
        String frameId = pegaDriver.getActiveFrameId(true);

        // The data source select is set by option value, not by visible text. The code then waits
        // for pyDTName before typing "pyDefault", and saves the rule, so callers get a data page
        // that already has a source and is saved.
        PegaWebElement dataSource = pegaDriver.findElement(By.id("pyDeclarePagesDataSource"));
        Select dataSourceSelect = new Select(dataSource.getWebElement());
        dataSourceSelect.selectByValue("DataTransform");
        
        pegaDriver.handleWaits().waitForElementPresence(By.id("pyDTName"));
        pegaDriver.findElement(By.id("pyDTName")).sendKeys("pyDefault");
        
        saveRuleInstance();
        
        return setEnvironment(new DataPageImpl(activeFrame, frameId), frameId);  //For convenience
    }
    
    /**
     * Creates a Data Set rule
     *
     * @param dataSetName parameter name String
     * @return DataSet object for convenience: An object of the EditDataSet Class
     */
    @Override
    public EditDataSet createDataSet(String dataSetName)
    {
    	
        // Unlike the typed overload, this one keeps the form's default type and does not save, so
        // the returned object refers to an unsaved rule form.
        WebElement activeFrame = createRuleInstance("+Create/Data Model/Data Set", dataSetName);
        String frameId = pegaDriver.getActiveFrameId(true);        
        return setEnvironment(new EditDataSetImpl(activeFrame, frameId), frameId); 
    }
    
    /**
     * Creates a Data Set rule
     *
     * @param dataSetName parameter name String
     * @param type the type of the Dataset
     * @return DataSet object for convenience: An object of the EditDataSet Class
     */
    @Override
    public EditDataSet createDataSet(String dataSetName, EditDataSet.DataSetType type)
    {
        // Passing create as false keeps the create dialog open so the type can be picked by the
        // text from type.getType(); this method then presses Create and open itself. The branch
        // argument is null, so no branch selection is attempted.
        WebElement activeFrame = createRuleInstance("+Create/Data Model/Data Set", dataSetName, null,false,null);

        String frameId = pegaDriver.getActiveFrameId(true);
        
        //Set Type
        DropDown dropDownObj =   pegaDriver.findSelectBox(By.xpath(EditDataSet.DATASET_TYPE_XPATH));
        dropDownObj.selectByVisibleText(type.getType());
        PegaWebElement elmt = pegaDriver.findElement(By.xpath("//div[@class='pzbtn-mid' and text()='Create and open']"));
        elmt.click();
        
        return setEnvironment(new EditDataSetImpl(activeFrame, frameId), frameId);
    }
    
    /**
     * Creates a Simple Data Page rule
     *
     */
    @Override
    public DataPage createSimpleDataPage(String dpName) {
        // Follows the same create path as createDataPage but sets no source or data transform and
        // does not save. That is left to the caller.
        WebElement activeFrame = createRuleInstance("+Create/Data Model/Data Page", dpName);
        String frameId = pegaDriver.getActiveFrameId(true);
        return setEnvironment(new DataPageImpl(activeFrame, frameId), frameId);
    }
    
    /**
     * Creates a DataTransform in the default class.
     *
     * @param dtName parameter name String
     * @return DataTransform instance
     */
    @Override
    public DataTransform createDataTransform(String dtName, boolean saveRuleInstance)
    {
    	
        // Delegates with a null class, which makes createRuleInstance skip the applies-to script
        // and keep the form's default class.
        return createDataTransform(dtName, saveRuleInstance, null);

    }

    /**
     * Creates a DataTransform with the given class
     *
     * @param dtName          parameter name String
     * @param saveRuleInstance boolean
     * @param appliesToClass String
     * @return DataTransform instance
     */
    @Override
    public DataTransform createDataTransform(String dtName, boolean saveRuleInstance, String appliesToClass) {

        // A non-null appliesToClass is assigned straight to the pyClassName field's value by
        // JavaScript inside createRuleInstance, so no key events are produced for it.
        WebElement activeFrame = createRuleInstance("+Create/Data Model/Data Transform", dtName, appliesToClass);
        String frameId = pegaDriver.getActiveFrameId(true);

        if (saveRuleInstance) {
            saveRuleInstance();
        }

        return setEnvironment(new DataTransformImpl(activeFrame, frameId), frameId);

    }

   @Override
    public DataTransform createDataTransform(String dtName,String identifierName, boolean saveRuleInstance) {

        // Builds the create form by hand rather than through createRuleInstance because the
        // identifier is edited before Create and open. The label is typed and committed with Tab.
        // Then the Identifier section's Edit link opens pyTempRefToFocusKey, where identifierName
        // replaces the current value, and OK confirms it.
        String frameId = openARuleFormByXpath("+Create/Data Model/Data Transform");

        Frame currFrame = pegaDriver.findFrame(frameId);
        PegaWebElement identifier = currFrame.findElement(By.id("pyLabel"));
        identifier.click(false);
        identifier.sendKeys(dtName);

        testEnv.getKeyboard().keyPressAndRelease(Keys.TAB);
       pegaDriver.waitForDocStateReady(3);

       currFrame.findElement(By.xpath("//span[text()='Identifier']")).click();
        pegaDriver.handleWaits().sleep(2);
        currFrame.findElement(By.xpath("//span//a[text()='Edit']")).click();
        pegaDriver.handleWaits().sleep(2);
        PegaWebElement editElmt =  pegaDriver.findElement(By.id("pyTempRefToFocusKey"));
        editElmt.clear();
        editElmt.sendKeys(identifierName);
        pegaDriver.findElement(By.xpath("//button[@class='buttonTdButton'][contains(text(),'OK')]")).click();
        // Focus goes back to the active frame after the OK dialog, before Create and open is
        // looked up.
        pegaDriver.switchToActiveFrame();

        PegaWebElement createAndOpenBtn = pegaDriver.findElement(
                By.xpath("//div[@class='pzbtn-mid' and text()='Create and open']"));
        createAndOpenBtn.click(false);
        pegaDriver.waitForDocStateReady();

        //Save the rule instance
        if (saveRuleInstance) {
            saveRuleInstance();
        }
        // The result gets a null frame element and is tied only to frameId, which is the id
        // returned when the create form was first opened.
        return setEnvironment(new DataTransformImpl(null, frameId), frameId);
    }

		/**
		 * Creates an EditInput with a default Class
		 *
		 * @param editInputName
		 *            parameter name String
		 * @param javaCode
		 *            parameter value Java Code which is added
		 * @return EditInput object for convenience: An object of the EditInput Class
		 */
		@Override
		public EditInput createEditInput(String editInputName, String javaCode) {
			// javaCode is typed as given into pyJavaCode of the opened rule. A one-second pause
			// separates typing from the save.
			WebElement activeFrame = createRuleInstance("+Create/Data Model/Edit Input", editInputName);
			String frameId = pegaDriver.getActiveFrameId(true);

			pegaDriver.findElement(By.id("pyJavaCode")).sendKeys(javaCode);
			pegaDriver.handleWaits().sleep(1);
			// Save the rule instance
			saveRuleInstance();

			return setEnvironment(new EditInputImpl(activeFrame, frameId), frameId);
		}
    
    /**
     * Creates an EditValidate with the given class
     *
     * @param editValName parameter name String
     * @param javaCode parameter value Java Code which is added
     * @return EditValidate instance
     */
	@Override
	public EditValidate createEditValidate(String editValName, String javaCode)
    {
		
        // Same sequence as createEditInput against the Edit Validate form: open and create, type
        // javaCode, pause one second, save.
        WebElement activeFrame = createRuleInstance("+Create/Data Model/Edit Validate", editValName);
        String frameId = pegaDriver.getActiveFrameId(true);
        pegaDriver.findElement(By.id("pyJavaCode")).sendKeys(javaCode);
        pegaDriver.handleWaits().sleep(1);
        // Save the rule instance
        saveRuleInstance();
        
        return setEnvironment(new EditValidateImpl(activeFrame, frameId), frameId);
    }   
    
    @Override
    public FieldValue createFieldValue(String property, String  fieldvalue)
    {
        // The field value is the rule's label; the property it belongs to goes in the field name
        // of the create form before Create and open.
        WebElement activeFrame = createRuleInstance("+Create/Data Model/Field Value", fieldvalue, false);
        String frameId = pegaDriver.getActiveFrameId(true);
        pegaDriver.findElement(By.id(FieldValue.FIELD_NAME_ID)).sendKeys(property);
        // Create and open is pressed here because creation was deferred so the field name could be
        // filled in; the new rule is then saved.
        clickOnCreateButton();
        saveRuleInstance();
        return setEnvironment(new FieldValueImpl(activeFrame, frameId), frameId);
    }
    
    /**
     * Creates a Property of Single Value mode
     * @param propName Property Name
     * @return Property object.
     */
    @Override
    public Property createProperty(String propName)
    {
        // With a null mode and a null page definition, the property keeps the form's default mode,
        // and createRightPropObj returns a plain PropertyImpl.
        return createProperty(propName, null, null) ;
    }
    
    /**
     * creates an Property with the given property mode.
     * @param propName property name
     * @param propMode property mode can be "Single Value' or 'Value list' or 'Page' or 'Page list'
     * @return Property object
     */
    @Override
    public Property createProperty(String propName, String propMode)
    {
        return createProperty(propName, propMode, null) ;
    }

    /**
     * propMode must equal the visible text of a link in the dialog opened by "change". pageDef is
     * typed into pyPageClass only when propMode is also set, because that step sits inside the
     * mode branch. The frame element from createRuleInstance is discarded, and the frame id is
     * read after the save.
     */
    @Override
    public Property createProperty(String propName, String propMode,String pageDef){
       createRuleInstance("+Create/Data Model/Property", propName);
       if(propMode !=null){
          pegaDriver.handleWaits().clickAndWait(By.linkText("change"), By.xpath("//div[@role='dialog']"), false, true);

           pegaDriver.findElement(By.linkText(propMode)).click();
          pegaDriver.waitForDocStateReady();
           if(pageDef !=null){
              pegaDriver.handleWaits().waitForElementPresence(By.id("pyPageClass"));
               pegaDriver.findElement(By.id("pyPageClass")).sendKeys(pageDef);
           }
       }
        
        saveRuleInstance();
        String frameId = pegaDriver.getActiveFrameId(true);
        return createRightPropObj(propMode,frameId);
    }
    
    /**
     * Only the exact string "Page List" produces PageListImpl, a non-static inner class built
     * through a temporary outer PropertyImpl. Null, "Page list" or any other text produces a plain
     * PropertyImpl. Both kinds carry a null frame element and rely on frameId alone.
     */
    private Property createRightPropObj(String propMode,String frameId){
        Property prop = null;
        if("Page List".equals(propMode))
            prop = (new PropertyImpl(null, frameId)).new PageListImpl(null,frameId);
        else
            prop = new PropertyImpl(null, frameId);
	       prop._setEnvironment(testEnv, frameId);
	       return prop;
    }
    
    /**
     * The target property is typed with Tab appended to commit it before the save. The frame
     * element from createRuleInstance is not kept, so the result has a null frame element.
     */
    @Override
    public PropertyAlias createPropertyAlias(String propety, String aliasName)
    {
        createRuleInstance("+Create/Data Model/Property Alias", aliasName);
        String frameId = pegaDriver.getActiveFrameId(true);
        pegaDriver.findElement(By.id(RuleInstance.TARGET_PROPERTY_ID)).sendKeys(propety + Keys.TAB);
    
        saveRuleInstance();
        
        return setEnvironment(new PropertyAliasImpl(null, frameId), frameId);            
    }
    
    /**
     * Opens, creates and saves a Property Qualifier without setting any field beyond the label.
     */
    @Override
    public PropertyQualifier createPropertyQualifier(String qualifierName)
    {
        WebElement activeFrame = createRuleInstance("+Create/Data Model/Property Qualifier", qualifierName);
        String frameId = pegaDriver.getActiveFrameId(true);
        saveRuleInstance();
        return setEnvironment(new PropertyQualifierImpl(activeFrame, frameId), frameId);
    }
    
    /**
     * Creates a Constraints rule in the default class.
     * 
     * @param constraintName
     *            parameter name String
     * @return Constraints object for convenience: An object of the Constraints Class
     */
    @Override
    public Constraints createConstraints(String constraintName)
    {
        // Opens, creates and saves a Constraints rule under the form's default class.
        WebElement activeFrame = createRuleInstance("+Create/Decision/Constraints", constraintName);
        String frameId = pegaDriver.getActiveFrameId(true);
        saveRuleInstance();
        return setEnvironment(new ConstraintsImpl(activeFrame, frameId), frameId);
        
    }
    
    /**
     * Creates an Activity in the default class
     *
     * @param activityName
     *            parameter name String
     * @return Activity object for convenience: An object of the Activity Class
     */
    @Override
    public Activity createActivity(String activityName)
    {
        // A null class keeps the form's default applies-to class.
        return createActivity(activityName, null);
    }
    
    /**
     *  Creates an Activity for the given class
     * @param activityName
     * @param className
     * @return Activity object
     */
    @Override
    public Activity createActivity(String activityName, String className){
        // The activity is saved right after Create and open. The frame id is read after creation.
        WebElement activeFrame = createRuleInstance("+Create/Technical/Activity", activityName,
                className);
        String frameId = pegaDriver.getActiveFrameId(true);
         saveRuleInstance();          
         return setEnvironment(new ActivityImpl(activeFrame, frameId), frameId);        
    }
    
    /**
     * Creates a Library Rule in the default class.
     * @param libraryName
     * @return Library object
     */
    @Override
    public Library createLibrary(String libraryName)
    {
    	// Passes an explicit null class, which has the same effect as the two-argument
    	// createRuleInstance.
    	WebElement activeFrame = createRuleInstance("+Create/Technical/Library", libraryName,null);
        String frameId = pegaDriver.getActiveFrameId(true);
         saveRuleInstance();
         
         return setEnvironment(new LibraryImpl(activeFrame, frameId), frameId);        
		
    }
    
    /**
     * Creates a Declare Expression Rule for the given target property
     * 
     * @param targetProperty
     * @return DeclareExpression
     */
    @Override
    public DeclareExpression createDeclareExpression(String declareExpressionName,String targetProperty)
    {
    	
    	// openNewRuleForm fills only the label, and the cast holds because createRightRuleObj maps
    	// DECLAREEXPRESSION to DeclareExpressionImpl. The target property is cleared by script and
    	// typed with Tab. Clicking the "Target Property" text moves focus off the field before
    	// Create and open. No save happens, and the object keeps the create form's frame id.
    	DeclareExpression declareExpression = (DeclareExpression) openNewRuleForm(RuleInstance.Rule.DECLAREEXPRESSION,
                "+Create/Decision/Declare Expression", declareExpressionName);
    	
       	
    	//setTargetProperty
    	PegaWebElement element = declareExpression.findElement(By.id("pyTargetProperty"));
    	testEnv.getScriptExecutor().clear(element);
    	element.sendKeys(targetProperty+Keys.TAB);       	
    	declareExpression.findElement(By.xpath("//*[text()='Target Property']")).click();
    	
    	 clickOnCreateButton();
         pegaDriver.switchToActiveFrame();
    	 
        
        return declareExpression;
    }
    
  @Override
  public DeclareExpression createDeclareExpression(String declareExpressionName,String targetProperty,String pageContext)
    {
    	
    	// Works like the two-argument form and also fills the page context the same way: clear by
    	// script, type with Tab, then click its label. It also switches to the active frame before
    	// the first field lookup.
    	DeclareExpression declareExpression = (DeclareExpression) openNewRuleForm(RuleInstance.Rule.DECLAREEXPRESSION,
                "+Create/Decision/Declare Expression", declareExpressionName);
    	  pegaDriver.switchToActiveFrame();
    	//setTargetProperty
    	PegaWebElement element = declareExpression.findElement(By.id("pyTargetProperty"));
    	testEnv.getScriptExecutor().clear(element);
    	element.sendKeys(targetProperty+Keys.TAB);       	
    	declareExpression.findElement(By.xpath("//*[text()='Target Property']")).click();
    	
    	//setPageContext
    	element = declareExpression.findElement(By.id("pyPageContext"));
    	testEnv.getScriptExecutor().clear(element);
    	element.sendKeys(pageContext+Keys.TAB);       	
    	declareExpression.findElement(By.xpath("//*[text()='Page Context']")).click();
    	
    	 clickOnCreateButton();
         pegaDriver.switchToActiveFrame();
    	 
        
        return declareExpression;
    }
   
     /**
     * Creates a Section Rule in the default class.
     * @param sectionName
     * @return Section object.
     */
    @Override
    public Section createSection(String sectionName)
    {
        // Both short overloads end in the three-argument createSection with a null class. A null
        // className leaves the applies-to class at the form default.
        return createSection(sectionName, null, false);
    }
    
    /**
     * Creates a Section Rule in the default class.
     * @param sectionName
     * @param useDesignTemplate
     * @return Section object.
     */
    @Override
    public Section createSection(String sectionName, boolean useDesignTemplate)
    {
        return createSection(sectionName, null,useDesignTemplate);

    }
    
    /**

     * Creates a Paragraph Rule in the default class.
     * @param paragraphName
     * @return Paragraph object.
     */
    @Override
    public Paragraph createParagraph(String paragraphName)
    {
        // Delegates with a null class, so the paragraph is created under the form's default class
        // and saved.
        return createParagraph(paragraphName,null);
    }
    
    @Override
    public Harness createHarness(String harnessName)
    {
        // Delegates with a null class, so the harness is created under the form's default class
        // and saved.
        return createHarness(harnessName,null);

    }
    
    /**
     * Creation is deferred so that business issue and group can be chosen by the visible text from
     * each enum's getValue(). The frame id is read before Create and open, unlike the methods that
     * create immediately, and the strategy is not saved.
     */
    @Override
    public Strategy createStrategy(String strategyName, Strategy.BusinessIssue businessIssue, Strategy.Group group){
    	WebElement activeFrame = createRuleInstance("+Create/Decision/Strategy", strategyName,false);
        String frameId = pegaDriver.getActiveFrameId(false);
        Wizard wizard =pegaDriver.findWizard(frameId);
        // Business Issue
        wizard.findSelectBox(By.id("pyIssue")).selectByVisibleText(businessIssue.getValue());
        // Group
           wizard.findSelectBox(By.id("pyGroup")).selectByVisibleText(group.getValue());
        // Click Create button
        wizard.findElement(By.xpath("//div[@class='pzbtn-mid' and text()='Create and open']")).click();
        return setEnvironment(new StrategyImpl(activeFrame, frameId), frameId);
    }
    
    /**
     * Returns the Rule Instance after setting the Test Environment and switching to the active frame
     * @param t
     * @param frameId
     * @return the given rule instance
     */
    private <T extends Wizard> T setEnvironment(T t, String frameId)
    {
        // Gives the page object the shared environment and frame id, then moves the driver into
        // the active frame. Every method that returns through here therefore leaves focus inside a
        // frame rather than on default content.
        t._setEnvironment(testEnv,frameId);
        pegaDriver.switchToActiveFrame();
        return t;
    }
    
    /**
     * The three shorter overloads all use no branch. They differ only in whether an applies-to
     * class is given and whether Create and open is pressed.
     */
    private WebElement createRuleInstance(String ruleInstance, String instanceName, String appliesTo){
        return createRuleInstance(ruleInstance, instanceName, appliesTo, true,null);
     }
    
    private WebElement createRuleInstance(String ruleInstance, String instanceName){
       return createRuleInstance(ruleInstance, instanceName, null, true,null);
    }
    
    private WebElement createRuleInstance(String ruleInstance, String instanceName, boolean create){
        return createRuleInstance(ruleInstance, instanceName, null, create,null);
     }
    
    /**
     * Opens a create form from a menu path, types the label followed by Tab, and then, when asked,
     * sets the applies-to class, picks a branch and presses Create and open. The returned element
     * is the frame found from the create form's id before creation. A fixed five-second sleep runs
     * before any lookup. Browsers whose names start with "i" also wait for the label to be present
     * and visible, and pause one second before typing.
     */
    private WebElement createRuleInstance(String ruleInstance, String instanceName, String appliesTo, boolean create, String branchName) {
        String frameId = openARuleFormByXpath(ruleInstance);

        pegaDriver.handleWaits().sleep(5);
        Frame currFrame = pegaDriver.findFrame(frameId);
        
        
        if (testEnv.getConfiguration().getBrowserName().toLowerCase().trim().startsWith("i")) {
            pegaDriver.handleWaits().waitForElementPresence(By.id("pyLabel"));
            pegaDriver.handleWaits().waitForElementVisibility(By.id("pyLabel"));
        }

        // The label field is found through the raw Selenium driver in whatever context is current,
        // not through currFrame.
        WebElement identifier =  pegaDriver.getDriver().findElement(By.id("pyLabel"));
        identifier.click();

        if (testEnv.getConfiguration().getBrowserName().toLowerCase().trim().startsWith("i")) {
            pegaDriver.handleWaits().sleep(1);
        }
        identifier.sendKeys(instanceName + Keys.TAB);
        pegaDriver.waitForDocStateReady(2);

        if(appliesTo!=null){
              PegaWebElement textbox = pegaDriver.findElement(By.id("pyClassName"));
              
              // Writes appliesTo into the field's value through window.frames[frameId] and the
              // element's DOM pointer. Setting value this way fires no key or change events.
              testEnv.getScriptExecutor().executeJavaScript("window.frames['" + frameId + "']."+ textbox.getDOMPointer() + ".value='" + appliesTo + "';");
              pegaDriver.waitForDocStateReady(2);
        }
        // Branch selection runs only when a branch was requested and the form actually shows the
        // branch dropdown. Otherwise the branch name is ignored without error. An empty string is
        // turned into the visible text "[No branch]".
        if(branchName!=null && pegaDriver.findElements(By.id("pySelectedBranchIdentifier")).size()>0) {
        	if (branchName.equals("")) {
				branchName = "[No branch]";
			}
            DropDown branchDropDown = pegaDriver.findSelectBox(By.id("pySelectedBranchIdentifier"));
            branchDropDown.selectByVisibleText(branchName);
        	pegaDriver.waitForDocStateReady(2);
        }
        // When create is false, the create dialog stays open and the caller must press Create and
        // open itself, as createFieldValue, createStrategy and createSection do.
        if (create) {
            PegaWebElement createAndOpenBtn = pegaDriver.findElement(
                    By.xpath("//div[@class='pzbtn-mid' and text()='Create and open']"));
            createAndOpenBtn.click();
            pegaDriver.waitForDocStateReady();
        }
        return currFrame.getWebElement();
    }
    
    /**
     * Clicks the first element that matches any of three Save forms: a Save-bound button with
     * access key S that is not inside a hidden div, a button with text Save, or a div with text
     * Save. Completion is judged by the appearance of a Delete button.
     */
    private void saveRuleInstance()
    {
         Frame frame = pegaDriver.findFrame(pegaDriver.getActiveFrameId(false));
        WebElement elmt = frame.findElement(By.xpath("//button[contains(@data-click,'Save') and @accesskey='S'][not(.//ancestor::div[contains(@style,'none')])]|//button[text()='Save']|//div[text()='Save']"));
        elmt.click();
        //TODO Handle if rule instance with a previous name already exists
        pegaDriver.handleWaits().waitForElementPresence(By.xpath("//button[@class='pzhc pzbutton' and text()='Delete']"));
    }    
    
    @Override
    public void navigateTo(String categoryPath)
    {
         
        // Expands explorer nodes one level at a time. For "Data Model/Property", it first expands
        // the node whose text contains "Data Model" and then the one containing "Property". Each
        // lookup runs after the previous expansion. Because of contains(), a segment can match a
        // longer category name that includes it. After each click, the mouse is moved to the fixed
        // point 20,20.
        pegaDriver.waitForDocStateReady();
        //switch to default frame
        pegaDriver.switchTo().defaultContent();
        
        //WAIT for the explorer to load.
       pegaDriver.handleWaits()
                .waitForElementPresence(By.xpath("//div[@pyclassname='Embed-ExplorerNode-Class']"));
        
        String[] categItems = categoryPath.split("/");
        int len = categItems.length;
        for(int i = 0;i < len; i++)
        {
            String categXpath = "//ul[contains(@class,'rowContent')]/*[*//*[contains(text(),'" + categItems[i] + "')]]/..//a[@class='expandNode']";
            Reporter.log(categXpath, true);
            PegaWebElement categItem = pegaDriver.findElement(By.xpath(categXpath));
            categItem.click();
            testEnv.getMouse().moveTo(20, 20);
        }
    }
    
    /**
     * Splits at the last slash. For example, "Data Model/Property/MyRule" navigates to "Data
     * Model/Property" and clicks the rule link whose title equals "MyRule" exactly. The path must
     * contain a slash: with none, lastIndexOf returns -1 and substring(0, -1) throws
     * StringIndexOutOfBoundsException. The page object comes from createRightRuleObj and is bound
     * to the frame found through GlobalRepo.ACTIVE_FRAME_XPATH.
     */
    @Override
    public RuleInstance openRuleInstance(String xpath,RuleInstance.Rule ruleType)
    {
        int i = xpath.lastIndexOf("/");
        String parentPath = xpath.substring(0,i);
        String riName = xpath.substring(i+1);
        navigateTo(parentPath);
        String riXPath = "//a[@class='explorer_primary' and contains(@data-click,'openRuleByClass') and @title='"+ riName + "']";
        Reporter.log("RuleInstance XPath::" + riXPath);
       pegaDriver.handleWaits().waitForElementPresence(By.xpath(riXPath));
        // WAIT for the RI to be clickable.
        pegaDriver.handleWaits().waitForElementClickable(By.xpath(riXPath));
       pegaDriver.findElement(By.xpath(riXPath)).click();
       pegaDriver.waitForDocStateReady();
        //AS open rule instance needs no frame, use the active frame id
        String activeFrameId = pegaDriver.getActiveFrameId(false);
        WebElement activeFrame = pegaDriver.findElement(By.xpath(GlobalRepo.ACTIVE_FRAME_XPATH)).getWebElement();
        return setEnvironment(createRightRuleObj(ruleType,activeFrame,activeFrameId), activeFrameId);

    }
    
    /**
     * ruleType must be an exact constant name such as "DATATRANSFORM" or "Data_Flow". Rule.valueOf
     * is case-sensitive, throws IllegalArgumentException for any other text, and throws
     * NullPointerException for null.
     */
    @Override
    public RuleInstance openRuleInstance(String xpath,String  ruleType)
    {
    	 return openRuleInstance(xpath,RuleInstance.Rule.valueOf(ruleType));
    }
    
    /**
     * Maps each listed rule type to its page-object class, all built with the same frame element
     * and id. Any type without a case falls back to the generic RuleInstanceImpl, so a caller's
     * cast to a specific interface holds only for the listed types. A null ruleType throws
     * NullPointerException at the switch.
     */
    private RuleInstance createRightRuleObj(RuleInstance.Rule ruleType, WebElement activeFrame,String frameId){
    	RuleInstance ruleObj = null;
    	switch (ruleType) {
    	case WORK_PARTIES:
    		ruleObj = new WorkPartiesImpl(activeFrame,frameId);
    	    break;
    	case DATATRANSFORM:
              ruleObj = new DataTransformImpl(activeFrame,frameId);
              break;
    	case EDITINPUT:
            ruleObj = new EditInputImpl(activeFrame,frameId);
            break;
    	case EDITVALIDATE:
            ruleObj = new EditValidateImpl(activeFrame,frameId);
            break;
    	case FIELDVALUE:
            ruleObj = new FieldValueImpl(activeFrame,frameId);
            break;
    	case PROPERTY:
            ruleObj = new PropertyImpl(activeFrame,frameId);
            break;
    	case CONSTRAINT:
            ruleObj = new ConstraintsImpl(activeFrame,frameId);
            break;
    	case ACTIVITY:
            ruleObj = new ActivityImpl(activeFrame,frameId);
            break;
    	case HARNESS:
    	        ruleObj = new HarnessImpl(activeFrame,frameId);
    	        break;
        case SECTION:
                ruleObj = new SectionImpl(activeFrame,frameId);
                break;
        case FLOWACTION:
                ruleObj = new FlowActionImpl(activeFrame,frameId);
                break;
        case FLOW:
                ruleObj = new FlowImpl(activeFrame,frameId);
                break;
        case NAVIGATION:
                ruleObj = new NavigationImpl(activeFrame,frameId);  
                break;
        case SKIN:
            ruleObj = new SkinImpl(activeFrame,frameId);  
            break;
        case ADAPTIVEMODEL:
            ruleObj = new AdaptiveModelImpl(activeFrame,frameId);  
            break;
        case STRATEGY:
            ruleObj = new StrategyImpl(activeFrame,frameId);  
            break;
        case EVENT_STRATEGY:
            ruleObj = new EventStrategyImpl(activeFrame,frameId);
            break;
        case DECISIONTABLE:
            ruleObj = new DecisionTableImpl(activeFrame,frameId);  
            break;
        case DECISIONTREE:
            ruleObj = new DecisionTreeImpl(activeFrame,frameId);  
            break;
        case WHEN:
            ruleObj = new WhenImpl(activeFrame,frameId);  
            break;
        case REPORTDEFINITION:
            ruleObj = new ReportDefinitionImpl(activeFrame,frameId);  
            break;
        case OPERATOR:
            ruleObj = new OperatorImpl(activeFrame,frameId);  
            break;
        case TEXTANALYZER:
            ruleObj = new TextAnalyzerImpl(activeFrame,frameId);  
            break;
        case DECLAREEXPRESSION:
            ruleObj = new DeclareExpressionImpl(activeFrame,frameId); 
            break;
        case AUTHENTICATION_PROFILE:
        	ruleObj = new AuthenticationProfileImpl(activeFrame, frameId);
            break;
        case CONNECTOR_SOAP:
        	ruleObj = new ConnectorSOAPImpl(activeFrame, frameId);
            break;
        case DATA_CLASS:
        	ruleObj = new DataClassImpl(activeFrame, frameId);
            break;
        case Data_Flow:
        	ruleObj = new DataFlowImpl(activeFrame, frameId);
        	break;
        case PARAGRAPH:
        	ruleObj = new ParagraphImpl(activeFrame, frameId);
            break;
       case DATA_PAGE:
	     	ruleObj = new DataPageImpl(activeFrame, frameId);
	        break;
       case BINARY_FILE:
	     	ruleObj = new BinaryFileImpl(activeFrame, frameId);
	        break;
       case DATABASE:
    	   ruleObj = new DatabaseImpl(activeFrame, frameId);
	        break;
       case FUNCTION:
    	   ruleObj = new FunctionImpl(activeFrame, frameId);
	        break;
    	default:
    		ruleObj = new RuleInstanceImpl(activeFrame,frameId);
    	    break;
    	}
    	
    	return ruleObj;
    }

    /**
     * Opens, creates and saves a Navigation rule, binding the result to the frame active after
     * creation.
     */
    @Override
    public Navigation createNavigation(String navigationName) {
    	WebElement activeFrame = createRuleInstance("+Create/User Interface/Navigation", navigationName);
        String frameId = pegaDriver.getActiveFrameId(true);
        saveRuleInstance();
        return setEnvironment(new NavigationImpl(activeFrame, frameId), frameId);
    }  
    
    @Override
    public AdaptiveModel createAdaptiveModel(String dtName){
    	WebElement activeFrame = createRuleInstance("+Create/Decision/Adaptive Model", dtName);
    	String frameId = pegaDriver.getActiveFrameId(true);
    	return setEnvironment(new AdaptiveModelImpl(activeFrame, frameId), frameId); 
    }
    
    /**
     * Passes branchName through to createRuleInstance. There an empty string selects "[No
     * branch]", and the name is ignored when the form has no branch dropdown. Neither
     * adaptive-model overload saves.
     */
    @Override
    public AdaptiveModel createAdaptiveModel(String dtName, String branchName){
    	WebElement activeFrame = createRuleInstance("+Create/Decision/Adaptive Model", dtName,null,true,branchName);
    	String frameId = pegaDriver.getActiveFrameId(true);
    	return setEnvironment(new AdaptiveModelImpl(activeFrame, frameId), frameId); 
    }
    
    /**
     * Decision tables and decision trees are both returned unsaved, right after Create and open.
     */
    @Override
    public DecisionTable createDecisionTable(String dtName){
    	WebElement activeFrame = createRuleInstance("+Create/Decision/Decision Table", dtName);
    	String frameId = pegaDriver.getActiveFrameId(true);
    	return setEnvironment(new DecisionTableImpl(activeFrame, frameId), frameId); 
    }
    
    @Override
    public DecisionTree createDecisionTree(String dtName){
    	WebElement activeFrame = createRuleInstance("+Create/Decision/Decision Tree", dtName);
    	String frameId = pegaDriver.getActiveFrameId(true);
    	return setEnvironment(new DecisionTreeImpl(activeFrame, frameId), frameId); 
    }
    
    @Override
    public When createWhen(String ruleName){
    	return createWhen(ruleName,null);
    }
    
    /**
     * After creation, sectionName is typed into pyInclude of the opened rule. The page then
     * settles and the rule is saved. The frame id read after Create and open is used both for the
     * field lookup and for the result.
     */
    @Override
    public FlowAction createFlowAction(String flowActionName, String sectionName)
    {	
        WebElement activeFrame = createRuleInstance("+Create/Process/Flow Action",flowActionName);
        String frameId = pegaDriver.getActiveFrameId(false);
        //set include
		Frame frame = pegaDriver.findWizard(frameId);
       
        PegaWebElement sectionInclElmt = frame.findElement(By.id("pyInclude"));
		sectionInclElmt.click();
        sectionInclElmt.sendKeys(sectionName);
        //Click save
        pegaDriver.waitForDocStateReady();
        saveRuleInstance();
        return setEnvironment(new FlowActionImpl(activeFrame, frameId), frameId);
      }    
    
    @Override
    public ReportDefinition createReportDefinition(String reportDefinitionName){
    	return createReportDefinition(reportDefinitionName,null);
    }
    
    /**
     * A non-null appliesTo is set by script as the applies-to class. The report definition is
     * returned unsaved.
     */
    @Override
    public ReportDefinition createReportDefinition(String reportDefinitionName, String appliesTo){
        WebElement activeFrame = createRuleInstance("+Create/Reports/Report Definition", reportDefinitionName, appliesTo);
        String frameId = pegaDriver.getActiveFrameId(true);        
        return setEnvironment(new ReportDefinitionImpl(activeFrame, frameId), frameId); 
    }
    
    /**
     * Looks up Create and open in the driver's current context and then waits for the document to
     * settle. Methods that deferred creation, and those built on openNewRuleForm, call this to
     * finish.
     */
    private void clickOnCreateButton(){
    	PegaWebElement elmt = pegaDriver.findElement(
                By.xpath("//div[@class='pzbtn-mid' and text()='Create and open']"));
		elmt.click(false);
        pegaDriver.waitForDocStateReady();
    }

	/**
	 * Opens, creates and saves a Flow rule.
	 */
	@Override
	public Flow createFlow(String flowName) {
		WebElement activeFrame = createRuleInstance("+Create/Process/Flow",flowName);
        String frameId = pegaDriver.getActiveFrameId(true);
        saveRuleInstance();
		return setEnvironment(new FlowImpl(activeFrame, frameId), frameId);
	}

	/**
	 * Opens the explorer's manage menu from default content and picks "Refresh App Explorer". The
	 * menu must have a style containing block, so a hidden copy of the menu is not matched. The
	 * method returns once the class node is present again, the document is ready and no throbber
	 * remains. The drag methods call this first so they search a freshly loaded tree.
	 */
	@Override
	public void refreshAppExplorer(){
	
		pegaDriver.switchTo().defaultContent();
		// Open the App Explorer menu
		pegaDriver.findElement(By.xpath("//button[contains(@data-click,'pzManageAppExplorer')]")).click();

		String refreshLnk = "//ul[@role='menu' and contains(@style,'block')]//a[@role='menuitem'][*/*[contains(text(),'Refresh App Explorer')]]";
		pegaDriver.findElement(By.xpath(refreshLnk)).click(true);

		// Wait for AppExplorer to appear after the refresh.
       pegaDriver.handleWaits().waitForElementPresence(By.xpath("//div[@pyclassname='Embed-ExplorerNode-Class']"));
       pegaDriver.waitForDocStateReady();
       pegaDriver.handleWaits().waitForNoThrobber();

	}
    
    /**
     * Opens the create form, switches into its frame by id, and replaces the label with
     * instanceName followed by Tab, but does not press Create and open. The caller fills the
     * remaining fields and then calls clickOnCreateButton. The object type comes from
     * createRightRuleObj, so the caller's cast must match the rule passed in.
     */
    @Override
    public RuleInstance openNewRuleForm(RuleInstance.Rule rule, String xpath, String instanceName) {
        String frameId = openARuleFormByXpath(xpath);
        WebElement activeFrame = pegaDriver.findElement(By.id(frameId)).getWebElement();
        pegaDriver.switchTo().frame(frameId);
		PegaWebElement identifier = pegaDriver.findElement(By.id("pyLabel"));
        identifier.click(false);

        identifier.clear();
        identifier.sendKeys(instanceName);
        testEnv.getKeyboard().keyPressAndRelease(Keys.TAB);
		pegaDriver.handleWaits().sleep(2);
        
		return setEnvironment(createRightRuleObj(rule, activeFrame, frameId), frameId);

    }

    /**
     * Right-clicks the explorer's class node to raise its context menu, then walks the path. For
     * example, "+Create/Data Model/Property" becomes Create, Data Model and Property: the first
     * two are hovered by script to open their submenus, and the last is clicked. Only a leading
     * "+Create" is renamed to "Create", ignoring case. A path with no slash has one entry, so
     * nothing is hovered and that entry is clicked. The method returns the active frame id after
     * the click.
     */
    private String openARuleFormByXpath(String xpath) {
        pegaDriver.switchTo().defaultContent();

        pegaDriver.handleWaits().waitForElementPresence(By.xpath("//div[@pyclassname='Embed-ExplorerNode-Class']"));
        WebElement workGroupEle = pegaDriver.findElement(By.xpath("//div[@pyclassname='Embed-ExplorerNode-Class']")).getWebElement();
        Actions actions = new Actions(pegaDriver.getDriver());
        actions.contextClick(workGroupEle).build().perform();

        pegaDriver.waitForDocStateReady(3);
        pegaDriver.switchTo().defaultContent();
        // On IE9 only, the mouse is moved to 20,20 after the right-click, before the menu is
        // walked.
        if (testEnv.getBrowser().isIE9())
        	testEnv.getMouse().moveTo(20, 20);

        // Wait for the context menu to load.
		pegaDriver.handleWaits().sleep(2);
        String[] menuItems = xpath.split("/");

        if (menuItems[0].equalsIgnoreCase("+Create")) {
            menuItems[0] ="Create";
        }
        int len = menuItems.length;
        System.out.println("Length of array is :"+menuItems.length);
        // Xpath to hoverover the categories other than final rule instance.
        //e.g Explorer Items -> Process
        for (int i = 0; i < len - 1; i++) {
            // Items inside a menu whose ul style contains none are excluded, so a hidden menu with
            // the same item title is not matched.
            String menuItemXPath = "//span[@class='menu-item-title' and text()='" + menuItems[i] + "']"
                    + "[not(.//ancestor::ul[contains(@style,'none') and @role='menu'])]";
            Reporter.log("MenuItemPath::" + menuItemXPath, true);
            PegaWebElement menuItem = pegaDriver.findElement(By.xpath(menuItemXPath));
            pegaDriver.handleWaits().waitForElementVisibility(menuItem);
            testEnv.getScriptExecutor().mouseOver(menuItem);
            pegaDriver.waitForDocStateReady(3);
            pegaDriver.switchTo().defaultContent();
        }

        //click on the rule
        String riXpath = "//span[@class='menu-item-title' and text()='" + menuItems[len - 1] + "']"
                + "[not(.//ancestor::ul[contains(@style,'none') and @role='menu'][1])]"
                + "//ancestor::a[contains(@class,'menu-item-anchor') and not(contains(@class,'menu-item-expand'))][1]";

        // The final entry must resolve to an anchor without the menu-item-expand class, so a
        // submenu heading with the same title is not clicked. Firefox gets a native click; other
        // browsers click through the script executor.
        if (testEnv.getBrowser().isFirefox()) {
            Reporter.log("browser is Firefox", true);
            pegaDriver.findElement(By.xpath(riXpath)).click();
        } else
            testEnv.getScriptExecutor().click(pegaDriver.findElement(By.xpath(riXpath)));

        pegaDriver.waitForDocStateReady(4);
        String frameId = pegaDriver.getActiveFrameId(false);

        return frameId;
    }

    /**
     * Pins a class in the AppExplorer. Uses the icon 'Add to pinned classes'.
     * @param className
     */
    @Override
    public void pinAClass(String className) {
        // Hovers over the class link in the explorer node before looking up that node's "Add to
        // pinned classes" icon, then clicks the icon with the mouse. The title is matched with
        // contains(), so the first node whose title includes className is used.
        pegaDriver.waitForDocStateReady(2);
        pegaDriver.switchTo().defaultContent();

        PegaWebElement classElmt = pegaDriver.findElement(By.xpath(""
                + "//*[@data-node-id='pzAppExplorerNode']//a[contains(@title,'" + className + "')]"));
        classElmt.moveMouseToThis();
		pegaDriver.handleWaits().sleep(1);

        PegaWebElement pinElmt = pegaDriver.findElement(By.xpath(""
                + "//*[@data-node-id='pzAppExplorerNode'][.//a[contains(@title,'" + className + "')]]"
                + "//img[contains(@title,'Add to pinned classes')]"));
        pinElmt.doClickWithMouse();
        pegaDriver.handleWaits().sleep(3);
        
    }

    /**
     * Unpins a class from the AppExplorer. Uses the icon 'Remove from pinned classes'.
     * @param className
     */
    @Override
    public void unPinAClass(String className) {
        // Unlike pinAClass, the link title must equal className exactly, and the icon is searched
        // in the layout that holds that link. After the click, it waits for the throbber to clear
        // and then five more seconds.
        pegaDriver.switchTo().defaultContent();
        PegaWebElement classElmt = pegaDriver.findElement(By.xpath(""
                + "//div[@node_name='pzAppExplorer']//a[@title='" + className + "']"));
        classElmt.moveMouseToThis();
		pegaDriver.handleWaits().sleep(1);

        PegaWebElement pinElmt = pegaDriver.findElement(By.xpath(""
                + "//div[@bsimplelayout][.//a[@title='" + className + "']]"
                + "//img[contains(@title, 'Remove from pinned classes')]"));
        pinElmt.doClickWithMouse();
        pegaDriver.handleWaits().waitForNoThrobber();
        pegaDriver.handleWaits().sleep(5);
    }

    /**
     * Unpins a class from the AppExplorer. Uses the pin icon on TreePinnedClasses
     * @param className
     */
    @Override
    public void unPinAClassFromPinnedClasses(String className) {
        // Works on the pinned-classes tree instead of the main explorer. The hover target matches
        // link text with contains(), while the image is taken from the pin node whose link title
        // equals className exactly, choosing the image whose src contains "unpin".
        pegaDriver.switchTo().defaultContent();
        PegaWebElement classElmt = pegaDriver.findElement(By.xpath(""
                + "//div[contains(@node_name,'pzAppExplorerTreePinClasses')]//span/a[contains(text(),'" + className + "')]"));
        classElmt.moveMouseToThis();
		pegaDriver.handleWaits().sleep(1);

        PegaWebElement pinElmt = pegaDriver.findElement(By.xpath(""
                + "//div[@node_name='pzAppExplorerPin'][.//a[@title='" + className + "']]"
                + "//img[contains(@src,'unpin')]"));
        pinElmt.doClickWithMouse();
        pegaDriver.handleWaits().waitForNoThrobber();
        pegaDriver.handleWaits().sleep(5);
    }

    /**
     * Verifies if the given class (if present) is pinned
     * @param className
     * @return boolean
     */
    @Override
    public boolean verifyPinnedClass (String className) {
        // Returns verifyElement's result for a link in the pinned-classes tree whose title equals
        // className exactly, and logs it to the TestNG report and to standard output.
        pegaDriver.switchTo().defaultContent();
        boolean isPresent = pegaDriver.verifyElement(By.xpath(""
                + "//div[contains(@node_name,'pzAppExplorerTreePinClasses')]//span/a[@title='" + className + "']"));
        Reporter.log("Element status ::" + isPresent, true);
        return isPresent;
        
    }

    /**
     * Opens the pinned-classes edit dialog with a button found by its data-test-id. For each class
     * in order, it adds a row and fills the input whose value attribute is still empty with the
     * class name and Tab. Submit is pressed once after all rows. With no classes, the dialog is
     * opened and submitted unchanged.
     */
    @Override
    public void pinAClassEditBtn(String...classes) {
        pegaDriver.switchTo().defaultContent();
       
        pegaDriver.findElement(By.xpath("//button[@data-test-id='2015011314461408008697']")).click();
        pegaDriver.waitForDocStateReady(3);

        for (String className : classes) {

            pegaDriver.findElement(By.xpath("//div[@id='modaldialog_con']//a[@title='Add item ']")).click();
            PegaWebElement classElmt = pegaDriver.findElement(By.xpath("//div[@id='modaldialog_con']//input[contains(@id,'pyClassName')][@value='']"));
            classElmt.clear();
            classElmt.sendKeys(className + Keys.TAB);
            pegaDriver.waitForDocStateReady(2);
            
        }

        PegaWebElement pinElmt = pegaDriver.findElement(By.id("ModalButtonSubmit"));
        pinElmt.click();
      
        
    }

    /**
     * For each class, deletes the PinnedClasses row whose class-name input has exactly that value,
     * waiting after each deletion. The dialog is submitted once at the end.
     */
    @Override
    public void unpinAClassFromEditBtn(String ... classes) {
        pegaDriver.switchTo().defaultContent();
        
        pegaDriver.findElement(By.xpath("//button[@data-test-id='2015011314461408008697']")).click();
        pegaDriver.waitForDocStateReady(3);

        for (String className : classes) {

            pegaDriver.findElement(By
                    .xpath("//tr[contains(@id, 'PinnedClasses')][.//input[@value='" + className + "' and contains(@id, 'pyClassName')]]"
                            + "//a[@title='Delete item']"))
                    .click();

            pegaDriver.waitForDocStateReady(3);
        }

        PegaWebElement pinElmt = pegaDriver.findElement(By.id("ModalButtonSubmit"));
        pinElmt.click();
       
    }

    /**
     * operatorName becomes the label and operatorID goes into pyUserIdentifier before Create and
     * open. The cast holds because OPERATOR maps to OperatorImpl. The operator is not saved here.
     */
    @Override
    public Operator createCustomOperator(String operatorName, String operatorID) {
		Operator operator = (Operator) openNewRuleForm(RuleInstance.Rule.OPERATOR,"+Create/Organization/Operator ID", operatorName);
		operator.findElement(By.id("pyUserIdentifier")).sendKeys(operatorID);
		clickOnCreateButton();
    	return operator;
	}
    
    /**
     * Uses the same right-click on the explorer class node as openARuleFormByXpath, but chooses
     * the enabled "Create properties" entry directly. The CreatePropertiesImpl is bound by hand
     * rather than through setEnvironment, so the driver is not moved into the active frame before
     * returning.
     */
    @Override
    public CreateProperties createProperties() {
    	pegaDriver.switchTo().defaultContent();
    	pegaDriver.handleWaits().waitForElementPresence(By.xpath("//div[@pyclassname='Embed-ExplorerNode-Class']"));
    	WebElement workGroupEle = pegaDriver.findElement(By.xpath("//div[@pyclassname='Embed-ExplorerNode-Class']"))
					.getWebElement();
    	Actions actions = new Actions(pegaDriver.getDriver());
		actions.contextClick(workGroupEle).build().perform();

		pegaDriver.waitForDocStateReady(3);
		pegaDriver.switchTo().defaultContent();
  
		pegaDriver.findElement(
				By.xpath("//ul[contains(@style,'block')]//li[contains(@class,'menu-item-enabled')]//span[text()='Create properties']"))
				.click();
		String activeFrameId = pegaDriver.getActiveFrameId(false);
		PegaWebElement activeFrame = pegaDriver.findElement(By.id(activeFrameId));
		 CreatePropertiesImpl createProperties = new CreatePropertiesImpl(activeFrame, activeFrameId);
		 createProperties._setEnvironment(testEnv,activeFrameId);
		 return createProperties;
    }
    
    /**
     * Refreshes the explorer, filters to className when given, and expands "Data Model/Property/"
     * plus myPageList. The drag icon is taken from the row containing property inside that page
     * list's rule list. The drop opens a dialog: the page name is set to myPageList, GlobalRadio
     * is chosen, Tab commits the name and the modal is submitted. Linux uses the offset form of
     * dragAndDrop; other systems use the plain form.
     */
    @Override
    public void dragPageListPropertyIntoSection(String property,PegaWebElement layout, String className, String myPageList) {
    	String pageNameXpath = "//input[contains(@id,'pyPagesAndClassesPage1')]";
    	PegaWebElement pageNameElement = null;
    	pegaDriver.switchTo().defaultContent();
    	refreshAppExplorer();
    	if(className != null) {
    		filterAClass(className);
    	}
    	navigateTo("Data Model/Property/" + myPageList);
    	PegaWebElement propertyToDrag = pegaDriver.findElement(By.xpath("//a[text()='"+ myPageList + "']/ancestor::li[contains(@id,'pxResults')]//ul[@objclass='Embed-ExplorerNode-Rule']//"
    			+ "tr[td//a[contains(text(),'" + property+ "')]]/td//img[@id='explorer-drag-icon']"));
        propertyToDrag.scrollIntoView();
        
        if (testEnv.getConfiguration().isLinux()) {
            propertyToDrag.dragAndDrop(layout,4,4,0,0,false);

        } else {
            propertyToDrag.dragAndDrop(layout);
        }
        
        pegaDriver.waitForDocStateReady(3);
        pegaDriver.handleWaits().waitForElementVisibility(By.xpath(pageNameXpath));
        pageNameElement = pegaDriver.findElement(By.xpath(pageNameXpath));
        pageNameElement.clear();
        pageNameElement.sendKeys(myPageList);
        pegaDriver.findElement(By.id("GlobalRadio")).click();
        pegaDriver.waitForDocStateReady(3);
        
        pageNameElement.sendKeys(Keys.TAB);
        pegaDriver.findElement(By.xpath("//div[@id='modalOverlay']//button[@id='ModalButtonSubmit']")).click();
        pegaDriver.waitForDocStateReady();
        
    }
    
    /**
     * Passes a null class, so no filtering happens. Both short overloads end in the four-argument
     * form.
     */
    @Override
    public void dragPropertyIntoSection(String property, PegaWebElement layout) {
		dragPropertyIntoSection(property, layout, null);
    }

    @Override
    public void dragPropertyIntoSection(String property, PegaWebElement layout,String className){
        dragPropertyIntoSection(property,layout,className,null);
    }
    
    /**
     * A null path falls back to "Data Model/Property", so property rows are searched under that
     * category.
     */
    @Override
    public void dragPropertyIntoSection(String property, PegaWebElement layout, String className, String xpath){
        if (xpath ==null){
            xpath = "Data Model/Property";
        }
        dragRuleIntoSection(property, layout, className, xpath);

    }
    
    /**
     * Refreshes before filtering so the search starts on a freshly loaded tree, and expands xpath
     * only when it is given. It then drags the nobr wrapper of the rule's drag icon. The rule is
     * matched with contains() on its link text, so the first row whose text includes ruleName is
     * used. Linux uses the offset form with 3,3 and 0,0.
     */
    @Override
    public void dragRuleIntoSection(String ruleName, PegaWebElement layout, String className, String xpath) {
    	pegaDriver.switchTo().defaultContent();
		refreshAppExplorer();
		if (className != null) {
			filterAClass(className);
		}
    	if(xpath !=null){
    		navigateTo(xpath);
    	}
		PegaWebElement propertyToDrag = pegaDriver.findElement(By
				.xpath("//ul[@objclass='Embed-ExplorerNode-Rule']//tr[td//a[contains(text(),'" + ruleName+ "')]]/td//img[@id='explorer-drag-icon']//parent::nobr"));
		propertyToDrag.scrollIntoView();
		propertyToDrag.click(false);
		// The element needs to be found again as it is refreshed after the click
		propertyToDrag = pegaDriver.findElement(By
				.xpath("//ul[@objclass='Embed-ExplorerNode-Rule']//tr[td//a[contains(text(),'" + ruleName+ "')]]/td//img[@id='explorer-drag-icon']//parent::nobr"));
		if (testEnv.getConfiguration().isLinux()) {
			propertyToDrag.dragAndDrop(layout, 3, 3, 0, 0, false);

		} else {
			propertyToDrag.dragAndDrop(layout);
		}
    }
    
    /**
     * This variant drags the icon image itself rather than its nobr parent, and skips the
     * preparatory click. It passes dragBeside to dragAndDrop with zero offsets on every platform.
     */
    @Override
    public void dragRuleIntoSection(String ruleName, PegaWebElement layout,String className, String xpath, boolean dragBeside){
    	pegaDriver.switchTo().defaultContent();
        refreshAppExplorer();   
        if(className != null) {
    		filterAClass(className);
    	}
        if(xpath!=null){
        	navigateTo(xpath);
        }
       
        PegaWebElement propertyToDrag = pegaDriver.findElement(By.xpath("//ul[@objclass='Embed-ExplorerNode-Rule']//tr[td//a[contains(text(),'" + ruleName+"')]]/td//img[@id='explorer-drag-icon']"));
        propertyToDrag.scrollIntoView();
        propertyToDrag.dragAndDrop(layout,0,0,dragBeside);

    }
    
    /**
     * Right-clicks the property link in the current context without navigating or switching
     * frames, so the link must already be visible there. It creates the rule from "Define
     * expression" with labelName, and binds the result to the active frame found after Create and
     * open. Nothing is saved.
     */
    @Override
    public DeclareExpression defineExpression(String property,String labelName ){
     
    	pegaDriver.findElement(By.xpath("//a[@class='explorer_primary' and contains(@data-click,'openRuleByClass') and @title='"+ property + "']")).rightClick();
		
    	//Select 'Define Expression'
    	pegaDriver.findElement(
				By.xpath("//ul[contains(@style,'block')]//li[contains(@class,'menu-item-enabled')]//span[text()='Define expression']"))
    	.click();
    	
    	//Enter name in the expression create dialog 
  		Frame frame = pegaDriver.findFrame(pegaDriver.getActiveFrameId(false));

        PegaWebElement identifier = frame.findElement(By.id("pyLabel"));
        identifier.click(false);

        identifier.sendKeys(labelName);
        testEnv.getKeyboard().keyPressAndRelease(Keys.TAB);
		pegaDriver.handleWaits().sleep(2);
        
        PegaWebElement createAndOpenBtn = frame.findElement(
                By.xpath("//div[@class='pzbtn-mid' and text()='Create and open']"));
        createAndOpenBtn.click();

        String activeFrameId = pegaDriver.getActiveFrameId(false);
        WebElement activeFrame = pegaDriver.findElement(By.xpath(GlobalRepo.ACTIVE_FRAME_XPATH)).getWebElement();
        
        DeclareExpression declareExpression = setEnvironment(
        		new DeclareExpressionImpl(activeFrame, activeFrameId), activeFrameId);
          
          return declareExpression;

    }
    /**
     * Null ruleset name and version leave the wizard's ruleset selection as it is.
     */
    @Override
	public void optimizeProperty(String propertyName)
	{
    	optimizeProperty(propertyName,null,null);
	}
    
	/**
	 * Starts from default content and right-clicks the link whose text equals propertyName, so the
	 * property must already be visible in the explorer. If the wizard shows "Property already
	 * optimized.", nothing else happens. Otherwise the ruleset is set only when both name and
	 * version are given, waiting for the version option to appear, and the wizard then runs
	 * through Next and Finish.
	 */
	@Override
	public void optimizeProperty(String propertyName,String rulesetName,String rulesetVersion)
	{
		pegaDriver.switchTo().defaultContent();
		
		// Right click on the property icon and Click on 'Optimize for reporting'
		pegaDriver.findElement(By.linkText(propertyName)).rightClick();
		pegaDriver.waitForDocStateReady(4);
		pegaDriver.switchTo().defaultContent();
		pegaDriver.handleWaits().waitForElementPresence(By.linkText("Optimize for reporting"));
		pegaDriver.findElement(By.linkText("Optimize for reporting")).click();

		// Wait until we are navigated to the dialog page
		String frameId = pegaDriver.getActiveFrameId(false);
		
		PegaWebElement frameElement = pegaDriver.findElement(By.id(frameId));
		Wizard wizard = new WizardImpl(frameElement, frameId);
		wizard._setEnvironment(testEnv, frameId);
		pegaDriver.switchTo().frame(frameId);
		pegaDriver.waitForDocStateReady(4);

		pegaDriver.handleWaits().waitForPageLoaded();
		if(!wizard.verifyElement(By.xpath("//b//span[text()='Property already optimized.']"))) {
			if(rulesetName!=null && rulesetVersion!=null){
				wizard.findSelectBox(By.id("pyRuleSetName")).selectByVisibleText(rulesetName);
				pegaDriver.handleWaits().waitForElementPresence(By.xpath("//select[@id='pyRuleSetVersionID']//option[contains(text(),'"+  rulesetVersion + "')]"));
				wizard.findSelectBox(By.id("pyRuleSetVersionID")).selectByVisibleText(rulesetVersion);
			}
			//click on Next 
			wizard.findElement(By.xpath("//button[contains(text(),'Next')]")).click();
			pegaDriver.handleWaits().waitForNoThrobber();
	
			//If an error is shown, wait until the above click finishes on the server
			if (wizard.findElement(By.tagName("body")).getText().toLowerCase().contains("error")){
				pegaDriver.waitForDocStateReady(120);
				//Click Next further
				wizard.findElement(By.xpath("//button[contains(text(),'Next')]")).click();
			}
			// This Next is pressed on every path. The wizard gets two Next clicks normally and
			// three when the body text, compared in lower case, contains "error"; in that case the
			// extra click comes after a document wait of 120.
			wizard.findElement(By.xpath("//button[contains(text(),'Next')]")).click();
			pegaDriver.handleWaits().waitForNoThrobber();
	
			//Click on Finish 
			wizard.findElement(By.xpath("//button[contains(text(),'Finish')]")).click(false);
			pegaDriver.waitForDocStateReady(6);
		}
	}
    
	/**
	 * Reads the value attribute of the WorkPool input from default content. This is the same field
	 * that filterAClass writes.
	 */
	@Override
	public String getCurrentClassGroup()
	{
       
		pegaDriver.waitForDocStateReady(3);
		pegaDriver.switchTo().defaultContent();
		
		    
		String classGroup = pegaDriver.findElement(By.xpath("//input[contains(@name,'WorkPool')]")).getAttribute("value");
		
		return classGroup;
	}
	
	/**
	 * Splits xpath at the last slash like openRuleInstance. For example, "Process/Flow" navigates
	 * to "Process" and then right-clicks the expand link of the category whose text contains
	 * "Flow", choosing Create from its menu. The path needs at least one slash. The label is typed
	 * with Tab, Create and open is pressed, and the object chosen by ruleType is bound to the
	 * active frame. The rule is not saved.
	 */
	@Override
	public RuleInstance createRuleAfterNavigate(String xpath, String labelName, RuleInstance.Rule ruleType){
	
		 int i = xpath.lastIndexOf("/");
	        String parentPath = xpath.substring(0,i);
	        String riName = xpath.substring(i+1);
	        navigateTo(parentPath);
	     // Right click on the category node to display the context menu.
	     String riXPath = "//ul[contains(@class,'rowContent')]/*[*//*[contains(text(),'" + riName + "')]]/..//a[@class='expandNode']";
	     pegaDriver.handleWaits().waitForElementPresence(By.xpath(riXPath));
	     // WAIT for the link to be clickable.
	     pegaDriver.handleWaits().waitForElementClickable(By.xpath(riXPath));
	     pegaDriver.findElement(By.xpath(riXPath)).rightClick();
	    
	     if (testEnv.getBrowser().isIE9())
	    	 testEnv.getMouse().moveTo(20, 20);
	     
	     // Wait for the context menu to load.
	     pegaDriver.handleWaits().sleep(2);

	     // Click on 'Create' subitem 
	     pegaDriver.findElement(By.xpath("//ul[contains(@style,'block')]//li[contains(@class,'menu-item-enabled')]//span[text()='Create']"))
			.click();
	     
	     
	     Frame frame = pegaDriver.findFrame(pegaDriver.getActiveFrameId(false));

	     PegaWebElement identifier = frame.findElement(By.id("pyLabel"));
	     identifier.click(false);
	     
	    //Enter name in the create dialog 
	    identifier.sendKeys(labelName);
	    testEnv.getKeyboard().keyPressAndRelease(Keys.TAB);
			 pegaDriver.handleWaits().sleep(2);
	     
	     PegaWebElement createAndOpenBtn = frame.findElement(
	                   By.xpath("//div[@class='pzbtn-mid' and text()='Create and open']"));
	     createAndOpenBtn.click();
	
	     String activeFrameId = pegaDriver.getActiveFrameId(false);
	     WebElement activeFrame = pegaDriver.findElement(By.xpath(GlobalRepo.ACTIVE_FRAME_XPATH)).getWebElement();
	     
	     return setEnvironment(createRightRuleObj(ruleType, activeFrame, activeFrameId), activeFrameId);
	     
		
		
	}
	

	
	/**
	 * corrType is typed into the field found by its name attribute. The label is then clicked,
	 * moving focus off the type before Create and open. Save is clicked directly rather than
	 * through saveRuleInstance, so there is no wait for the Delete button afterwards.
	 */
	@Override
	public Correspondence createCorrespondence(String corrName, String corrType, String message) {
		
		WebElement activeFrame = createRuleInstance("+Create/Process/Correspondence",corrName,false);
		pegaDriver.waitForDocStateReady(2);
		
		WebElement eleCorrType = pegaDriver.findElement(By.name("$PpyWorkPage$ppyRulePage$ppyCorrType"));
		eleCorrType.sendKeys(corrType);
		
		WebElement identifier =  pegaDriver.getDriver().findElement(By.id("pyLabel"));
		identifier.click();

			
		clickOnCreateButton();
		String frameId = pegaDriver.getActiveFrameId(true);
		
		// A non-null message is typed into the body of the first iframe found in the current
		// context. Focus returns to the active frame before Save is looked up.
		if(message != null){
		WebElement editorFrame = pegaDriver.findElement(By.tagName("iframe")).getWebElement();
		pegaDriver.switchTo().frame(editorFrame);
		PegaWebElement ele = pegaDriver.findElement(By.tagName("body"));
		ele.sendKeys(message);
		pegaDriver.switchToActiveFrame();
		}
		
		PegaWebElement elmt = pegaDriver.findElement(By.xpath("//button[contains(@data-click,'Save') and @accesskey='S'][not(.//ancestor::div[contains(@style,'none')])]|//button[text()='Save']|//div[text()='Save']"));
		elmt.click();
        
        
        return setEnvironment(new CorrespondenceImpl(activeFrame, frameId), frameId);
		
	}
	
	/**
	 * shortDesc becomes the label and servicePackageName goes into pyServicePackage before Create
	 * and open. Save is clicked without waiting for the Delete button.
	 */
	@Override
	public ServicePackage createServicePackage(String shortDesc, String servicePackageName) {
		WebElement activeFrame = createRuleInstance("+Create/Integration-Resources/Service Package",shortDesc,false);
		WebElement eleServicePackage = pegaDriver.findElement(By.id("pyServicePackage"));
	  	eleServicePackage.sendKeys(servicePackageName);
		 clickOnCreateButton();
		 String frameId = pegaDriver.getActiveFrameId(true);
		 PegaWebElement elmt = pegaDriver.findElement(By.xpath("//button[contains(@data-click,'Save') and @accesskey='S'][not(.//ancestor::div[contains(@style,'none')])]|//button[text()='Save']|//div[text()='Save']"));
		 elmt.click();
         
         return setEnvironment(new ServicePackageImpl(activeFrame, frameId), frameId);
	}
	
	/**
	 * The customer package is typed with Tab, followed by a document wait and a five-second sleep
	 * before the class field is used. pyCusClass receives a random string from
	 * DataUtil.getRandomNumberString with "v", not customerClassName. customerClassName goes into
	 * the field located by its data-test-id. Save is clicked without the Delete wait.
	 */
	@Override
	public ServiceRest createServiceRest(String shortDesc, String customerPackageName, String customerClassName) {
		WebElement activeFrame = createRuleInstance("+Create/Integration-Services/Service REST",shortDesc,false);
		WebElement eleCusPackage = pegaDriver.findElement(By.id("pyCusPackage"));
	  	eleCusPackage.sendKeys(customerPackageName+Keys.TAB);
	  	pegaDriver.waitForDocStateReady(2);
	  	pegaDriver.handleWaits().sleep(5);
	    WebElement eleCusClass = pegaDriver.findElement(By.id("pyCusClass"));
	    String customerclass = DataUtil.getRandomNumberString("v");
	  	eleCusClass.sendKeys(customerclass+Keys.TAB);
	  	pegaDriver.findElement(By.xpath("//*[@data-test-id='2017060502102801731376']")).sendKeys(customerClassName);
		 clickOnCreateButton();
		 String frameId = pegaDriver.getActiveFrameId(true);
		 PegaWebElement elmt = pegaDriver.findElement(By.xpath("//button[contains(@data-click,'Save') and @accesskey='S'][not(.//ancestor::div[contains(@style,'none')])]|//button[text()='Save']|//div[text()='Save']"));
		 elmt.click();
		return setEnvironment(new ServiceRestImpl(activeFrame, frameId), frameId);
	}
	
	
	/**
	 * Application name and file type are typed as given into the create wizard before Create and
	 * open. The frame id is read before creation, and the rule is not saved.
	 */
	@Override
	public BinaryFile createBinaryFile(String binaryFileName, String appName, String fileType)
	{
		WebElement activeFrame = createRuleInstance("+Create/Technical/Binary File", binaryFileName,false);
        String frameId = pegaDriver.getActiveFrameId(false);
        Wizard wizard =pegaDriver.findWizard(frameId);
        // Application Name field
        wizard.findElement(By.id("pyApplicationName")).sendKeys(appName);
        // File Type Field 
        wizard.findElement(By.id("pyFileType")).sendKeys(fileType);
        //Click Create 
       wizard.findElement(By.xpath("//div[@class='pzbtn-mid' and text()='Create and open']")).click(); 
        return setEnvironment(new BinaryFileImpl(activeFrame, frameId), frameId);
	}
	/**
	 * Does not use createRuleInstance because the identifier here is pyRuleSetName. A plain
	 * ruleset gets ruleSetName and Tab. A branch ruleset ticks pyBranchRuleSet and picks branchID
	 * and rulesetToBranch by visible text, and ruleSetName is not typed at all. The frame id is
	 * read again before Create and open, while the returned element is the frame from the create
	 * form's first id.
	 */
	@Override
	public Ruleset createRuleset(String ruleSetName,boolean isBranchRuleset,String branchID,String rulesetToBranch){
		String frameId = openARuleFormByXpath("+Create/SysAdmin/RuleSet");
   
		pegaDriver.handleWaits().sleep(5);
		Frame currFrame = pegaDriver.findFrame(frameId);
       
       
       if (testEnv.getConfiguration().getBrowserName().toLowerCase().trim().startsWith("i")) {
           pegaDriver.handleWaits().waitForElementPresence(By.id("pyRuleSetName"));
           pegaDriver.handleWaits().waitForElementVisibility(By.id("pyRuleSetName"));
       }

       WebElement identifier = currFrame.findElement(By.id("pyRuleSetName"));
       identifier.click();

       if (testEnv.getConfiguration().getBrowserName().toLowerCase().trim().startsWith("i")) {
     	  pegaDriver.handleWaits().sleep(1);
       }
       if (!isBranchRuleset){
    	   
           identifier.sendKeys(ruleSetName + Keys.TAB);
       }else{
    	  currFrame.findElement(By.id("pyBranchRuleSet")).click();
    	  pegaDriver.waitForDocStateReady(2);
    	  currFrame.findSelectBox(By.id("pyBranchID")).selectByVisibleText(branchID,true);
    	  currFrame.findSelectBox(By.id("pyBranchOrigin")).selectByVisibleText(rulesetToBranch,true);
       }
       pegaDriver.waitForDocStateReady(2);
       frameId = pegaDriver.getActiveFrameId(false);
       Wizard wizard =pegaDriver.findWizard(frameId);
       wizard.findElement(By.xpath("//div[@class='pzbtn-mid' and text()='Create and open']")).click();

       return setEnvironment(new RulesetImpl(currFrame.getWebElement(), frameId), frameId);     	  
    			   
	}
	
	/**
	 * Opens, creates and saves a Validate rule, setting nothing beyond the label.
	 */
	@Override
	public Validate createValidateule(String validateRuleName) {
		
        WebElement activeFrame = createRuleInstance("+Create/Process/Validate", validateRuleName);
        String frameId = pegaDriver.getActiveFrameId(true);
         saveRuleInstance();
         return setEnvironment(new ValidateImpl(activeFrame, frameId), frameId);    
	}


	/**
	 * shortDescription becomes the label and organization goes into pyOrganization. After Create
	 * and open the rule is saved. The frame id was read before creation.
	 */
	@Override
	public Organization createOrganization(String  shortDescription, String organization){
		
		WebElement activeFrame = createRuleInstance("+Create/Organization/Organization",shortDescription,false);
        String frameId = pegaDriver.getActiveFrameId(false);
        Wizard wizard =pegaDriver.findWizard(frameId);
        PegaWebElement orgField = wizard.findElement(By.id("pyOrganization"));
        orgField.click();
        orgField.sendKeys(organization);
        wizard.findElement(By.xpath("//div[@class='pzbtn-mid' and text()='Create and open']")).click(); 
        saveRuleInstance();
        return setEnvironment(new OrganizationImpl(activeFrame, frameId), frameId);
	}

	/**
	 * desc goes into the label through openNewRuleForm, and name goes into pyProfileName. Create
	 * and open is pressed, but nothing is saved.
	 */
	@Override
	public AuthenticationProfile createAuthenticationProfile(String name, String desc) {
		AuthenticationProfile authProfile = (AuthenticationProfile) openNewRuleForm(RuleInstance.Rule.AUTHENTICATION_PROFILE,
                "+Create/Security/Authentication Profile", desc);
		authProfile.findElement(By.id("pyProfileName")).sendKeys(name);
 		clickOnCreateButton();
		return authProfile;
	}

	/**
	 * Same as the two-argument form, plus the authentication scheme chosen by its visible text
	 * before creation.
	 */
	@Override
	public AuthenticationProfile createAuthenticationProfile(String name, String desc, String authenticationType) {
		AuthenticationProfile authProfile = (AuthenticationProfile) openNewRuleForm(RuleInstance.Rule.AUTHENTICATION_PROFILE,
                "+Create/Security/Authentication Profile", desc);
		authProfile.findElement(By.id("pyProfileName")).sendKeys(name);
		authProfile.findSelectBox(By.id("pyAuthenticationScheme")).selectByVisibleText(authenticationType);
		clickOnCreateButton();
		return authProfile;
	}

    /**
     * applyToClass is set by script as the applies-to class before Create and open. The property
     * is then saved in the form's default mode.
     */
    @Override
    public Property createPropertyAsInheritedFrom(String propName, String applyToClass) {
        WebElement activeFrame = createRuleInstance("+Create/Data Model/Property", propName,applyToClass);
        String frameId = pegaDriver.getActiveFrameId(true);
        saveRuleInstance();
        Property property = (new PropertyImpl(activeFrame, frameId));
        return setEnvironment(property, frameId);
    }

    /**
     * label becomes the rule label. pyClassName is cleared before className is typed, replacing
     * any pre-filled text. Create and open is then pressed without a save.
     */
    @Override
	public DataClass createDataClass(String label, String className) {
    	DataClass dataClass = (DataClass) openNewRuleForm(RuleInstance.Rule.DATA_CLASS, "+Create/SysAdmin/Class", label);
    	dataClass.findElement(By.id("pyClassName")).clear();
    	dataClass.findElement(By.id("pyClassName")).sendKeys(className);
 		clickOnCreateButton();
    	return dataClass;
	}

	@Override
	public Section createSection(String sectionName, String className) {
		return createSection(sectionName, className,false) ;
	}
	/**
	 * Creates Section
	 * @param sectionName
	 * @param className
	 * @param useDesignTemplate
	 * @return Section object.
	 */
	@Override
	public Section createSection(String sectionName, String className, boolean useDesignTemplate){
		// The design-template checkbox is looked up on every call, so it must exist on the form
		// even when useDesignTemplate is false. It is clicked only when true, which toggles the
		// form's default state. Create and open is pressed through the wizard and the section is
		// saved.
		WebElement activeFrame = createRuleInstance("+Create/User Interface/Section", sectionName, className, false,null);
        String frameId = pegaDriver.getActiveFrameId(false);
        Wizard wizard = pegaDriver.findWizard(frameId);
		PegaWebElement useDesignTemplateChkBox = wizard.findElement(By.id("pyIsUsingDesignTemplate"));
        if (useDesignTemplate) {
			useDesignTemplateChkBox.click();
		}
		wizard.findElement(By.xpath("//div[@class='pzbtn-mid' and text()='Create and open']")).click();
        saveRuleInstance();
        return setEnvironment(new SectionImpl(activeFrame, frameId), frameId);
	}

	@Override
	public Extract createExtract(String extractName) {
		
		// The Extract rule is returned unsaved, right after Create and open.
		WebElement activeFrame = createRuleInstance("+Create/SysAdmin/Extract", extractName);
		String frameId = pegaDriver.getActiveFrameId(true);
        return setEnvironment(new ExtractImpl(activeFrame, frameId), frameId);
	}

	@Override
	public Paragraph createParagraph(String paragraphName, String className){

		// A non-null className is set by script as the applies-to class, and the paragraph is
		// saved after creation. createHarness below follows the same pattern.
		WebElement activeFrame = createRuleInstance("+Create/User Interface/Paragraph", paragraphName, className);
        String frameId = pegaDriver.getActiveFrameId(true);
        saveRuleInstance();
        return setEnvironment(new ParagraphImpl(activeFrame, frameId), frameId);
	}
	
	@Override
	public Harness createHarness(String harnessName, String className){
		WebElement activeFrame = createRuleInstance("+Create/User Interface/Harness", harnessName, className);
		String frameId = pegaDriver.getActiveFrameId(true);
		saveRuleInstance();
		return setEnvironment(new HarnessImpl(activeFrame, frameId), frameId);
	}
	
	@Override
	public Collection createCollection(String collectionName) {
		// Collections, When rules, Message rules and Guided Tours are all returned unsaved after
		// Create and open. The last three accept an applies-to class, which is set by script when
		// it is non-null.
		WebElement activeFrame = createRuleInstance("+Create/Decision/Collection", collectionName);
        String frameId = pegaDriver.getActiveFrameId(true);
        return setEnvironment(new CollectionImpl(activeFrame, frameId), frameId); 
    }  	
		
    @Override
    public When createWhen(String ruleName, String appliesTo){

    	WebElement activeFrame = createRuleInstance("+Create/Decision/When",ruleName, appliesTo);
    	
    	String frameId = pegaDriver.getActiveFrameId(true);
    	return setEnvironment(new WhenImpl(activeFrame, frameId), frameId);
  }
    
    //Message rules 
    
    @Override
    public Message createMessage(String ruleName, String appliesTo){

    	WebElement activeFrame = createRuleInstance("+Create/Technical/Message",ruleName, appliesTo);
    	
    	String frameId = pegaDriver.getActiveFrameId(true);
    	return setEnvironment(new MessageImpl(activeFrame, frameId), frameId);
    }
    
    //create Guided Tour rule 
    
    @Override
    public GuidedTour createGuidedTour(String rulename, String appliesTo){

    	WebElement activeFrame = createRuleInstance("+Create/User Interface/Guided Tour",rulename,appliesTo);
    	
    	String frameId = pegaDriver.getActiveFrameId(true);
    	return setEnvironment(new GuidedTourImpl(activeFrame, frameId), frameId);
    	
    }
    
    /**
     * shortDescription becomes the label and databaseName goes into pyRWDatabase. Create and open
     * is pressed without a save.
     */
    @Override
	public Database createDatabase(String shortDescription, String databaseName) {
    	Database database = (Database) openNewRuleForm(RuleInstance.Rule.DATABASE, "+Create/SysAdmin/Database", shortDescription);
    	database.findElement(By.id("pyRWDatabase")).sendKeys(databaseName);
 		clickOnCreateButton();
    	return database;
	}

	/**
	 * The Portal rule is created and returned unsaved.
	 */
	@Override
	public PortalRule createPortal(String portalName) {
		WebElement activeFrame = createRuleInstance("+Create/User Interface/Portal", portalName);
        String frameId = pegaDriver.getActiveFrameId(true);
        return setEnvironment(new PortalRuleImpl(activeFrame, frameId), frameId);
	}

	/**
	 * ruleName is typed both as the label and into pyProfileName. The result is also stored in
	 * oauth20ClientRegistration, replacing any earlier value.
	 */
	@Override
	public OAuth20ClientRegistration createOAuth20ClientRegistration(String ruleName) {
		   WebElement activeFrame = createRuleInstance("+Create/Security/OAuth 2.0 Client Registration",ruleName,false);
	      String frameId = pegaDriver.getActiveFrameId(false);
	      
	      Wizard wizard =pegaDriver.findWizard(frameId);
	      PegaWebElement clientID = wizard.findElement(By.id("pyProfileName"));
	      clientID.click();
	      clientID.sendKeys(ruleName);
	      wizard.findElement(By.xpath("//div[@class='pzbtn-mid' and text()='Create and open']")).click();
	      oauth20ClientRegistration = setEnvironment(new OAuth20ClientRegistrationImpl(activeFrame, frameId), frameId);
	      return oauth20ClientRegistration;
	}

	/**
	 * libraryName is typed with Tab into pyLibraryName before Create and open. The frame id is
	 * read before creation, and the function is saved afterwards.
	 */
	@Override
	public Function createFunction(String functionName,String libraryName) {
		WebElement activeFrame = createRuleInstance("+Create/Technical/Function", functionName,false);
		String frameId = pegaDriver.getActiveFrameId(true);
		pegaDriver.findElement(By.id("pyLibraryName")).sendKeys(libraryName+Keys.TAB);
		pegaDriver.findElement(By.xpath("//div[@class='pzbtn-mid' and text()='Create and open']")).click();
        saveRuleInstance();
       return setEnvironment(new FunctionImpl(activeFrame, frameId), frameId);
		
	}

	/**
	 * Works like the three-argument createProperty without the page-class step. When saveRule is
	 * false the save is skipped and the rule form stays open with its changes unsaved.
	 */
	@Override
	public Property createProperty(String propName, String propMode,boolean saveRule){
	       createRuleInstance("+Create/Data Model/Property", propName);
	       if(propMode !=null){
	          pegaDriver.handleWaits().clickAndWait(By.linkText("change"), By.xpath("//div[@role='dialog']"), false, true);
	          pegaDriver.findElement(By.linkText(propMode)).click();
	          pegaDriver.waitForDocStateReady();
	       }
	       
	       if (saveRule){
	    	   saveRuleInstance();     
	       }
	       
	       String frameId = pegaDriver.getActiveFrameId(true);
	       return createRightPropObj(propMode,frameId);
	}

	/**
	 * Clicks the Branches header in default content. expandAppForBranches then expands the named
	 * application's node under it.
	 */
	@Override
	public void getBranches() {
		pegaDriver.switchTo().defaultContent();
		pegaDriver.findElement(By.xpath("//div[@class='header']/*[text()='Branches']")).click();
		
	}

	@Override
	public void expandAppForBranches(String appName) {
		pegaDriver.switchTo().defaultContent();
		pegaDriver.findElement(By.xpath("//li[contains(@id,'pzBranchExplorer')][.//a[text()='"+appName+"']]//a[@class='expandNode']")).click();
		
	}
	
	/**
	 * Right-clicks the first link whose text contains branchName, chooses Package and switches to
	 * window 2. There the progress label is polled once a second until it contains "100.00" or
	 * GLOBAL_TIMEOUT polls have passed. With a timeout of 60, the loop stops after 60 polls
	 * whether or not 100.00 appeared, and the link is read anyway. The archive is fetched from
	 * that href to filePath, and the popup is closed.
	 */
	@Override
	public void packageBranch(String branchName,String filePath) {
		pegaDriver.switchTo().defaultContent();
		pegaDriver.findElement(By.xpath("//a[contains(text(),'"+branchName+"')]")).rightClick();
		pegaDriver.findElement(By.xpath("//span[text()='Package']")).click();
		testEnv.getBrowser().switchToWindow(2);	
		
		File config = testEnv.getConfigFile();
		if (config!=null) {
		  // A relative filePath is resolved against the config file's directory; for a config at
		  // "run/test.properties" and "b.zip" the target is "run/b.zip". Without a config file the
		  // path is used as given.
		  filePath = config.getParent() + File.separator + filePath;
		}
		
		String percentage=pegaDriver.findElement(By.id("lblPercentage")).getText().trim();
		int i=0;
		while(!percentage.contains("100.00") && GlobalConstants.GLOBAL_TIMEOUT>i)
        {
			percentage=pegaDriver.findElement(By.id("lblPercentage")).getText().trim();	
			i++;
			pegaDriver.handleWaits().sleep(1);
        }
		String url = pegaDriver.findElement(By.xpath("//span[@id='lblMessage']/a[@class='ProgLabel'] ")).getAttribute("href");
        HTTPUtil.exportFile(url, filePath, testEnv);
       
		testEnv.getBrowser().closeCurrentPopUpAndGoBackToDefaultWindow(); 
	}

	/**
	 * Uses the same contains() link match as packageBranch, so the first branch whose text
	 * includes branchName is the one removed. The confirmation is accepted by clicking Yes.
	 */
	@Override
	public void removeBranchFromApp(String branchName) {
	  pegaDriver.switchTo().defaultContent();
	  pegaDriver.findElement(By.xpath("//a[contains(text(),'"+branchName+"')]")).rightClick();
	  pegaDriver.findElement(By.xpath("//span[text()='Remove from application']")).click(false);
	  pegaDriver.waitForDocStateReady(false);
	  pegaDriver.findElement(By.xpath("//button[contains(text(),'Yes')]")).click();
		
	}
	
	/**
	 * After Merge is chosen, a button found by its data-test-id opens the merge dialog. The
	 * MergeBranchImpl gets a null frame element and is bound to the active frame id, and focus
	 * moves into that frame before returning.
	 */
	@Override
	public MergeBranch mergeBranch(String branchName) {
		//Right click on the branch link to display the context menu.
		pegaDriver.switchTo().defaultContent();
		pegaDriver.findElement(By.xpath("//a[contains(text(),'"+branchName+"')]")).rightClick();

		//Select 'Merge' in the context menu
		pegaDriver.findElement(By.xpath("//span[text()='Merge']")).click();

		//Navigate to merge branch dialog page
		pegaDriver.switchTo().defaultContent();
		pegaDriver.findElement(By.xpath("//button[@data-test-id='20170317081505026423555']")).click();

		String activeFrameID = pegaDriver.getActiveFrameId(true);
		MergeBranch mergeBranch = new MergeBranchImpl(null, activeFrameID);
		mergeBranch._setEnvironment(testEnv, activeFrameID);
		pegaDriver.switchToActiveFrame();
		return mergeBranch;
	}

	/**
	 * An empty branchName selects "[No branch]", and the branch is ignored when the form has no
	 * branch dropdown. The activity is saved after creation.
	 */
	@Override
	public Activity createActivityInBranch(String activityName, String branchName) {
		WebElement activeFrame = createRuleInstance("+Create/Technical/Activity", activityName,null,true,branchName);
        String frameId = pegaDriver.getActiveFrameId(true);
         saveRuleInstance();          
         return setEnvironment(new ActivityImpl(activeFrame, frameId), frameId); 
	}

	/**
	 * The caller supplies the whole menu path in the same "+Create/Category/Rule" form the other
	 * methods use, and openARuleFormByXpath walks it as usual. The rule is created but not saved.
	 */
	@Override
	public TextAnalyzer createTextAnalyzer(String xpath, String labelName) {
		WebElement activeFrame = createRuleInstance(xpath,labelName);
		String frameId = pegaDriver.getActiveFrameId(false);
		TextAnalyzerImpl textanalyzerRule = new TextAnalyzerImpl(activeFrame, frameId);
		return setEnvironment(textanalyzerRule,frameId);
	}
	
	/**
	 * Like createTextAnalyzer, this takes the full menu path from the caller and returns the rule
	 * unsaved, bound to the frame active after creation.
	 */
	@Override
	public DataFlow createDataFlow(String xpath, String labelName) {
		WebElement activeFrame = createRuleInstance(xpath,labelName);
		String frameId = pegaDriver.getActiveFrameId(false);
		DataFlowImpl dataFlow = new DataFlowImpl(activeFrame, frameId);
		return setEnvironment(dataFlow,frameId);
	}
	
}
