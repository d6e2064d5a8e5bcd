/*
 * Drives a browser through Selenium and the framework's element wrappers to edit a case type rule:
 * its stages, steps, step and stage settings, data propagation, locking and goals, and to run the
 * case. The outer methods build XPaths from the names they are given, click or type into the
 * matching controls, and most of them end with save() or a Save click. A method that opens a
 * dialog or panel returns an inner dialog object built with this as its wizard, so that object's
 * methods only work while that dialog or panel is on screen. Methods that open a new frame build a
 * rule, flow, service level or work object bound to the active frame id.
 */
package com.lanritec.ri.process;

import com.lanritec.framework.ModalDialogImpl;
import com.lanritec.framework.PegaWebElement;
import com.lanritec.framework.elmt.DropDown;
import com.lanritec.framework.elmt.Frame;
import com.lanritec.misc.WorkObject;
import com.lanritec.misc.WorkObjectImpl;
import com.lanritec.ri.RuleInstance;
import com.lanritec.ri.RuleInstanceImpl;
import com.lanritec.ri.Wizard;
import com.lanritec.util.RuleUtil;
import com.lanritec.util.WaitUtil;
import com.lanritec.util.XPathUtil;

import org.openqa.selenium.By;
import org.openqa.selenium.JavascriptExecutor;
import org.openqa.selenium.Keys;
import org.openqa.selenium.WebDriverException;
import org.openqa.selenium.WebElement;
import org.testng.Reporter;

/**
 * Class representing OldEditCase type rule instance public interface
 */
public class OldEditCaseTypeImpl extends RuleInstanceImpl implements
OldEditCaseType
{

	private static final String COPYRIGHT = "Copyright (c) 2014  Example Corp.";

	public static final String VERSION = "$Id: OldEditCaseTypeImpl.java 187630 2016-04-14 11:04:24Z jdoe $";

	/**
	 * Both constructors only hand their arguments to RuleInstanceImpl; the two-argument form also
	 * passes an element id.
	 */
	public OldEditCaseTypeImpl(WebElement elmt)
	{
		super(elmt);

	}

	public OldEditCaseTypeImpl(WebElement elmt, String elmtId)
	{
		super(elmt, elmtId);
	}

	//Inner class using nested class concept 

	class EditStagesImpl extends ModalDialogImpl implements EditStages
	{

		/**
		 * editStagesFromAction builds this with the outer rule instance as the wizard, just after
		 * it opens the Edit stages dialog from the Actions menu.
		 */
		public EditStagesImpl(Wizard wizard)
		{
			super(wizard);
		}

		/* (non-Javadoc)
		 * @see com.lanritec.ri.process.OldEditCaseType.EditStages#addStages(java.lang.String[])
		 */

		public void addStages(String stageNames[])
		{
			// Each name costs one 'Add stage' click, and the name is typed into the pyStageName
			// input of the last Embed-Stage row in the overlay, which is the row just added. Names
			// therefore land in array order at the bottom. An empty array skips the loop and only
			// submits.
			for(int i=0;i<stageNames.length;i++)
			{
				findElement(By.xpath("//div[@id='modalOverlay']//a[contains(text(),'Add stage')]")).click();

				PegaWebElement stageTextElmt = findElement(By.xpath("//div[@id='modalOverlay']//tr[contains(@oaargs,'Embed-Stage')][last()]//input[@id='pyStageName']"));
				stageTextElmt.sendKeys(stageNames[i]);
			}

			// The pause and submit() run once after all rows are filled, so the dialog is
			// committed a single time for the whole array.
			pegaDriver.handleWaits().sleep(1);
			submit();
		} 

		/* (non-Javadoc)
		 * @see com.lanritec.ri.process.OldEditCaseType.EditStages#deleteStages(java.lang.String[])
		 */

		public void deleteStages(String stageNames[])
		{
			for(int i=0;i<stageNames.length;i++)
			{
				// Each delete icon is found through the row whose stage-name input holds that
				// name. All deletions are made before the one submit below.
				findElement(By.xpath("//div[@id='modalOverlay']//tr[.//input[@value='"+stageNames[i] +"'] and contains(@oaargs,'Embed-Stage')]//a[@class='iconDelete']")).click(false);
			}
			pegaDriver.handleWaits().sleep(1);
			submit();


		}

		/* (non-Javadoc)
		 * @see com.lanritec.ri.process.OldEditCaseType.EditStages#reorderStages(java.lang.String, java.lang.String)
		 */

		public void reorderStages(String draggableStage, String aboveWhichStage)
		{
			// Both rows are found by the stage name held in their input, and the drag uses each
			// row's handle cell rather than the row itself.
			String sourceXpath = "//tr[.//input[@value='"+draggableStage+"'] and contains(@oaargs,'Embed-Stage')]//td[contains(@class,'draggableCell rowHandle')]";
			String targetXpath = "//tr[.//input[@value='"+aboveWhichStage+"'] and contains(@oaargs,'Embed-Stage')]//td[contains(@class,'draggableCell rowHandle')]";

			PegaWebElement newElement = findElement(By.xpath(sourceXpath));
			PegaWebElement oldElement = findElement(By.xpath(targetXpath));

			// The framework's dragAndDrop gets the target handle with offsets 0 and -2. Unlike
			// addStages and deleteStages, no submit() follows, so the new order is committed only
			// when the caller submits the dialog.
			newElement.dragAndDrop(oldElement, 0, -2);

			pegaDriver.waitForDocStateReady(3);
			pegaDriver.handleWaits().sleep(1);

		}
	}



	/**
	 * configureStepBehaviour returns this after it clicks the step, so these methods act on that
	 * step's configuration panel.
	 */
	class StepConfigurationImpl extends ModalDialogImpl implements
	StepConfiguration{
		public StepConfigurationImpl(Wizard wizard)
		{
			super(wizard);
		}

		/**
		 * @see com.lanritec.ri.process.OldEditCaseType.StepConfiguration#changeAStepTypeToMultiStep()
		 */

		public void changeAStepTypeToMultiStep()
		{

			// The Configure link comes first and the step type is then chosen by its visible text.
			findElement(By.xpath("//a[@title='Configure']")).click();

			selectStepTypeDropdown("Multi step process");
		}

		private void selectStepTypeDropdown(String stepTypeTextToSelect)
		{
			// Only a pyStepType select inside a modal overlay whose style contains 'block'
			// matches, so a hidden overlay's copy of the select is not picked.
			DropDown stepType = findSelectBox(By.xpath("//div[@id='modalOverlay' and contains(@style,'block')]//select[@id='pyStepType']"));
			stepType.selectByVisibleText(stepTypeTextToSelect);  
		}

		/**
		 * @see com.lanritec.ri.process.OldEditCaseType.StepConfiguration#setStepToStartUponStageEntry()
		 */
		public void setStepToStartUponStageEntry()
		{
			pegaDriver.waitForDocStateReady(3);
			// The radio button is looked up before the visibility wait. It is clicked and save()
			// is called only when it is enabled, so a disabled option leaves the form unchanged
			// and unsaved.
			PegaWebElement stageEntryElmt = findElement(By.id("pyStartTypePARALLEL"));
			pegaDriver.handleWaits().waitForElementVisibility(By.id("pyStartTypePARALLEL"));
			if(stageEntryElmt.isEnabled()){
				stageEntryElmt.click(true);
				save();
			}            
		}

		/**
		 * @see com.lanritec.ri.process.OldEditCaseType.StepConfiguration#changeStepTypeToCase(CreateCaseType)
		 */
		public void changeStepTypeToCase(CreateCaseType caseType){
			findElement(By.xpath("//a[@title='Configure']")).click();
			selectStepTypeDropdown("Case");
			// Each of the three enum values checks one radio button, and any other value checks
			// none. The step type has already been switched to Case either way.
			switch(caseType){
			case TOP_CASE_TYPE:
				findElement(By.id("pySubCaseTypeTopCase")).check();break;
			case SUBCASE:
				findElement(By.id("pySubCaseTypeSubCase")).check();break;
			case MUPLTIPLE_SUB_CASES:
				findElement(By.id("pySubCaseTypeMultipleCases")).check();break;
			default:
				break;
			}
		}

		/**
		 * @see com.lanritec.ri.process.OldEditCaseType.StepConfiguration#setStartingProcess(java.lang.String)
		 */
		public void setStartingProcess(String startingProcessName){
			// Chooses the option by its visible text in the FlowName1 select; no wait or save
			// follows.
			DropDown slctStartingProcess = findSelectBox(By.id("FlowName1"));
			slctStartingProcess.selectByVisibleText(startingProcessName);
		}        


		/* (non-Javadoc)
		 * @see com.lanritec.ri.process.OldEditCaseType.StepConfiguration#selectCaseType(java.lang.String)
		 */

		public void selectCaseType(String caseName)
		{
			DropDown slctCaseType = findSelectBox(By.id("pyCaseTypeOther"));
			// The select is clicked and the document allowed to settle before the option is
			// chosen. The method returns only after waitForNoThrobber, so later calls do not start
			// while the page is busy.
			slctCaseType.click();
			pegaDriver.waitForDocStateReady(3);
			slctCaseType.selectByVisibleText(caseName);
			pegaDriver.handleWaits().waitForNoThrobber();
		}

		/* (non-Javadoc)
		 * @see com.lanritec.ri.process.OldEditCaseType.StepConfiguration#submit()
		 */

		public void submit()
		{
			// Waits for the SUBMIT_BTN_XPATH button to be present before clicking it, in place of
			// the inherited dialog submit.
			pegaDriver.handleWaits().waitForElementPresence(By.xpath(SUBMIT_BTN_XPATH));
			findElement(By.xpath(SUBMIT_BTN_XPATH)).click();
			
		}
	}

	/**
	 * configureStageBehaviours returns this after clicking the stage, so these methods work on
	 * that stage's settings.
	 */
	class StageConfigurationImpl extends ModalDialogImpl implements StageConfiguration
	{
		public StageConfigurationImpl(Wizard wizard)
		{
			super(wizard);
		}
		/* (non-Javadoc)
		 * @see com.lanritec.ri.process.OldEditCaseType.StageConfiguration#submit()
		 */

		public void submit()
		{
			
			// A stage dialog closes through the OK_BTN_XPATH button, not the submit button that
			// StepConfigurationImpl uses.
			pegaDriver.handleWaits().waitForElementPresence(By.xpath(OK_BTN_XPATH));
			findElement(By.xpath(OK_BTN_XPATH)).click();
			
		}        

		/* (non-Javadoc)
		 * @see com.lanritec.ri.process.OldEditCaseType.StageConfiguration#setStageName(java.lang.String)
		 */

		public void setStageName(String name)
		{
			// Each action looks up pyStageName again. The TAB sent after the name moves focus out
			// of the field before save() runs.
			findElement(By.id("pyStageName")).clear();
			pegaDriver.waitForDocStateReady(3);
			findElement(By.id("pyStageName")).click();
			findElement(By.id("pyStageName")).sendKeys(name + Keys.TAB);

			save();
		}


		/**
		 * setResolutionStage
		 * 
		 * Set a resolution stage
		 */
		public void setAsResolutionStage() 
		{
			// The radio button is located by its 'Resolve the case' label, and the choice is saved
			// at once.
			PegaWebElement radioBtn = findElement(By.xpath(XPathUtil.getRadioLabelXPath("Resolve the case")));
			radioBtn.click();

			save();
		}

		/**
		 * setAlternateStageToResolution
		 * 
		 * Set alternate stage as a resolution stage
		 */
		public void setAlternateStageToResolution()
		{

			// Unlike setAsResolutionStage, this only clicks the radio button and neither saves nor
			// submits; the caller has to do that.
			PegaWebElement radioBtn  = findElement(By.id("pyIsTerminalStagetrue"));
			radioBtn.click();

		}

		/**
		 * addNewOptionalProcess
		 */
		public void addNewOptionalProcess(String processName)
		{
			// Passing null as the when rule skips the when-field branch of the two-argument form.
			addNewOptionalProcess(processName, null);
		}

		/**
		 * addNewOptionalProcess
		 */
		public void addNewOptionalProcess(String processName, String whenRule)
		{
			// The new row's fields are reached as the last pyFlowName and pyStartWhen inputs on
			// the page. The when field is looked up again after the document wait before the text
			// is typed. OK is clicked in both cases, which closes the dialog.
			PegaWebElement addNewProcess = findElement(By.xpath("//div[@id='RULE_KEY']//a[contains(text(),'Add process')]"));
			addNewProcess.click();
			PegaWebElement lastProcessTextBox = findElement(By.xpath("(//input[@id='pyFlowName'])[last()]"));
			lastProcessTextBox.sendKeys(processName);
			if(whenRule != null){
				PegaWebElement whenRuleField = findElement(By.xpath("(//input[@id='pyStartWhen'])[last()]"));
				whenRuleField.click(false);
				pegaDriver.waitForDocStateReady(3);
				findElement(By.xpath("(//input[@id='pyStartWhen'])[last()]")).sendKeys(whenRule);
			}
			pegaDriver.waitForDocStateReady();
			findElement(By.xpath(OK_BTN_XPATH)).click();    
		}

		/**
		 * changeOptionalProcess
		 */
		public void changeOptionalProcess(String oldProcessName, String processName, String whenRule)
		{
			// Opening the existing entry by its link text brings up its fields, which are then
			// reached as the last pyFlowName and pyStartWhen inputs.
			findElement(By.linkText(oldProcessName)).click();

			PegaWebElement lastProcessTextBox = findElement(By.xpath("(//input[@id='pyFlowName'])[last()]"));

			// The process name is retyped only when a new non-null name differs from the old one.
			// The when rule is retyped only when the field has a value and that value differs from
			// a non-null whenRule.
			if(processName != null && !oldProcessName.equals(processName)){
				lastProcessTextBox.clear();
				lastProcessTextBox.click();
				lastProcessTextBox.sendKeys(processName);
			}

			// For instance, old 'A', new 'A', whenRule 'W' and a field holding 'W' means nothing
			// is typed and only OK is clicked. With whenRule 'X' instead, the field is cleared and
			// 'X' is typed.
			PegaWebElement whenRuleField = findElement(By.xpath("(//input[@id='pyStartWhen'])[last()]"));
			String existingWhenRule = whenRuleField.getAttribute("value");
			if(whenRule != null && existingWhenRule != null && !existingWhenRule.equals(whenRule)){
				whenRuleField.clear();
				whenRuleField.click();
				whenRuleField.sendKeys(whenRule);
			}
			pegaDriver.waitForDocStateReady();
			findElement(By.xpath(OK_BTN_XPATH)).click();
		}

		/**
		 * addNewLocalAction
		 */
		public void addNewLocalAction(String localActionName, String whenRule)
		{
			// Same steps as addNewOptionalProcess, but for the last pyActionName and pyWhen
			// inputs. The when field is clicked and typed into with no document wait in between.
			PegaWebElement addLocalActionLink = findElement(By.xpath("//div[@id='RULE_KEY']//a[contains(text(),'Add local action')]"));
			addLocalActionLink.click();

			PegaWebElement lastProcessTextBox = findElement(By.xpath("(//input[@id='pyActionName'])[last()]"));
			lastProcessTextBox.sendKeys(localActionName);

			if(whenRule != null){
				PegaWebElement whenRuleField = findElement(By.xpath("(//input[@id='pyWhen'])[last()]"));
				whenRuleField.click();
				whenRuleField.sendKeys(whenRule);
			}
			pegaDriver.waitForDocStateReady();
			findElement(By.xpath(OK_BTN_XPATH)).click();
		}

		/**
		 * changeLocalAction
		 */
		public void changeLocalAction(String oldActionName, String localActionName, String whenRule)
		{
			// Mirrors changeOptionalProcess. A null localActionName keeps the current name. A
			// whenRule of 'X' replaces a field holding 'Y', but a field whose value attribute is
			// null is left alone.
			findElement(By.linkText(oldActionName)).click();

			PegaWebElement lastProcessTextBox = findElement(By.xpath("(//input[@id='pyActionName'])[last()]"));

			if(localActionName != null && !oldActionName.equals(localActionName)){
				lastProcessTextBox.clear();
				lastProcessTextBox.click();
				lastProcessTextBox.sendKeys(localActionName);
			}

			PegaWebElement whenRuleField = findElement(By.xpath("(//input[@id='pyWhen'])[last()]"));
			String existingWhenRule = whenRuleField.getAttribute("value");
			if(whenRule != null && existingWhenRule != null && !existingWhenRule.equals(whenRule)){
				whenRuleField.clear();
				whenRuleField.click();
				whenRuleField.sendKeys(whenRule);
			}
			pegaDriver.waitForDocStateReady();
			findElement(By.xpath(OK_BTN_XPATH)).click();
		}

		/**
		 * openOptionalProcessRule
		 */
		public Flow openOptionalProcessRule(String processName) {
			// The button sits in the cell after the one whose pyFlowName input has exactly
			// processName as its value. getRuleInstance(Rule.FLOW) builds the result, which is
			// cast to Flow.
			PegaWebElement openRuleForProcessTextBox = findElement(By.xpath("//td[input[@id='pyFlowName' and @value='"+ processName +"']]/following-sibling::td/button"));
			openRuleForProcessTextBox.click();

			return (Flow) getRuleInstance(Rule.FLOW);
		}
		
		
		/**
		 * Clears the skip-stage when field and types the name followed by TAB; nothing is saved
		 * here.
		 */
		public void setSkipStageWhen(String whenRuleName)
		{
			findElement(By.id("pySkipStageWhen")).clear();

			findElement(By.id("pySkipStageWhen")).sendKeys(whenRuleName + Keys.TAB);
		}
		
		public RuleInstance openARule(Rule ruleType, String strRuleName)
		{
			// The opener is the button in the table row that holds the pySkipStageWhen field.
			String SPAN_RULE_OPENER_XPATH = "//tr[./td[./input[@id='pySkipStageWhen']]]//button";

			findElement(By.xpath(SPAN_RULE_OPENER_XPATH)).click();

			pegaDriver.waitForDocStateReady(5);

			// The rule opens in a new frame, so its id is read after the wait. RuleUtil picks the
			// instance class for ruleType, and _setEnvironment binds it to that frame. Only then
			// does the driver switch into the frame, so the caller can use the returned rule at
			// once.
			String frameId = pegaDriver.getActiveFrameId(false);
			// create rule instance using created frame
			PegaWebElement activeFrame = pegaDriver.findElement(By.id(frameId));
			RuleInstance ruleObj = RuleUtil.createRightRuleInstance(ruleType, activeFrame, frameId);
			ruleObj._setEnvironment(testEnv, frameId); // equivalent of framework switch for rule instance

			// now finally we still are in current frame so switch to created frame explicitly
			pegaDriver.switchTo().frame(frameId);

			return ruleObj;
		}
		
		public void switchTab(String label)
		{
			// Tabs in this dialog match on exact label text, and the current frame is not changed,
			// unlike the outer switchTab.
			findElement(By.xpath("//label[text()='"+label+"']")).click();
		}

		public void setResolutionStatus(String resolutionStatus)
		{
			// The value goes in through the test environment's script executor rather than the
			// element's own sendKeys.
			PegaWebElement elemResolutionStatus = findElement(By.id("pyStageWorkStatus"));
			testEnv.getScriptExecutor().sendKeys(elemResolutionStatus, resolutionStatus);
		}

	}

	/**
	 * Clicks the Run button of the run window, waiting for the document to settle both before and
	 * after the click.
	 */
	public void run()
	{

		pegaDriver.waitForDocStateReady();
		findElement(By.xpath(RuleInstance.RUN_BUTTON_IN_RUN_WINDOW_XPATH)).click();

		pegaDriver.waitForDocStateReady();

	}

	@Override
	public void switchTab(String tabTitle) {
		// Switches to the active frame first, then waits for a label with exactly tabTitle inside
		// a link before clicking it.
		pegaDriver.waitForDocStateReady();
		pegaDriver.switchToActiveFrame();
		pegaDriver.handleWaits().waitForElementPresence(By.xpath("//a//label[text()='"+tabTitle+"']"));
		findElement(By.xpath("//a//label[text()='"+tabTitle+"']")).click();

		pegaDriver.waitForDocStateReady();
	}

	@Override
	public ProcessOutlineView openProcessOutline(String stageName) {

		// The stage is matched by a title that contains stageName, so 'Review' also matches a
		// stage titled 'Final Review'.
		String processOutlineXpath = "//li[.//a[contains(@title,'"+stageName+"')]]//a[contains(text(),'Configure process detail')]";  

		// After the scroll, the click goes through JavaScript on the underlying WebElement, so it
		// does not go through the driver's native click. The returned ProcessOutlineViewImpl wraps
		// this rule instance.
		findElement(By.xpath(processOutlineXpath)).scrollIntoView();
		((JavascriptExecutor) pegaDriver.getDriver()).executeScript("arguments[0].click();", findElement(By.xpath(processOutlineXpath)).getWebElement());

		pegaDriver.waitForDocStateReady(5);

		return new ProcessOutlineViewImpl(this);
	}


	@Override
	public WorkObject runCase() 
	{


		// The run opens the new case in its own frame, and the waits for the document and for the
		// busy indicator come before that frame's id is read.
		findElement(By.xpath(RUN_BUTTON_XPATH)).click();

		pegaDriver.waitForDocStateReady(5);

		pegaDriver.handleWaits().waitForNoThrobber();

		// getActiveFrameId(false) is called here as in openARule. The work object is built and
		// bound to the frame while the driver is still in the current frame, and the switch into
		// the new frame comes last.
		String activeFrameID = pegaDriver.getActiveFrameId(false);
		WebElement activeFrame = pegaDriver.findElement(By.id(activeFrameID));

		Reporter.log("Frame id for newly created work object::" +activeFrameID, true);


		// create work object instance using created frame
		WorkObject wo = new WorkObjectImpl(activeFrame, activeFrameID);
		wo._setEnvironment(testEnv, activeFrameID); // equivalent of framework switch for rule instance

		// now finally we still are in current frame so switch to created frame explicitly
		pegaDriver.switchTo().frame(activeFrameID);
		
		return wo;
	}

	@Override
	public void renameAStage(String existingName, String newName) 
	{
		// A stage can appear as a link titled with its name or as a pyStageName input holding it,
		// and the union XPath matches either form.
		String existingStageXPath =  "//a[@title='"+existingName+"']|//input[@id='pyStageName' and @value='"+existingName+"']";

		PegaWebElement stage = findElement(By.xpath(existingStageXPath));
		stage.scrollIntoView();
		stage.click();

		// Clearing, clicking and typing each act on pyStageName, which is looked up again for the
		// click and the typing. TAB commits the new name, and a one-second sleep comes before
		// save().
		PegaWebElement stageNameTextField = findElement(By.id("pyStageName"));        
		stageNameTextField.clear();

		pegaDriver.waitForDocStateReady();

		findElement(By.id("pyStageName")).click();
		findElement(By.id("pyStageName")).sendKeys(newName + Keys.TAB);

		pegaDriver.handleWaits().sleep(1);

		save();
	}

	@Override
	public void addStepsToAStage(String stageName, String[] newStepName) 
	{
		String addStepXPath = null;
		String newFieldXPath = null;

		pegaDriver.waitForDocStateReady();

		// The stage header is found in either form and scrolled into view. A mouse-over on it
		// inside the active frame always comes before an Add step click, both here and before each
		// further step.
		findElement(By.xpath("//a[text()='"+stageName+"']|//input[@id='pyStageName' and @value='"+stageName+"']")).scrollIntoView();
		addStepXPath = "//li[.//a[text()='"+stageName+"']]//a[contains(text(),'Add step')]|//li[.//input[@id='pyStageName' and @value='"+stageName+"']]//a[contains(text(),'Add step')]";

		Frame frame = pegaDriver.findFrame(pegaDriver.getActiveFrameId(false));
		frame.findElement(By.xpath("//a[text()='"+stageName+"']|//input[@id='pyStageName' and @value='"+stageName+"']")).mouseOver();
		pegaDriver.waitForDocStateReady();

		frame.findElement(By.xpath(addStepXPath)).click();

		for(int stepCount = 0; stepCount < newStepName.length; stepCount++){

			// Browser names that start with 'i', ignoring case and surrounding spaces, take the IE
			// branch. IE9 finds the empty step field by its 'ph' attribute and other IE versions
			// by 'placeholder'. Every other browser looks for a pyLabel text input whose value is
			// empty. All three XPaths find the stage by a link whose text is stageName.
			if(testEnv.getConfiguration().getBrowserName().toLowerCase().trim().startsWith("i"))
			{
		    	  if(testEnv.getBrowser().isIE9())
		    		  newFieldXPath = "//li[.//a[text()='"+stageName+"']]//input[@type='text'][@ph='New step']";
		    	  else
		    		  newFieldXPath = "//li[.//a[text()='"+stageName+"']]//input[@type='text'][@placeholder='New step']";
				
			}else{
				newFieldXPath =  "//li[.//a[text()='"+stageName+"']]//input[@type='text' and @value='' and @id='pyLabel']";
			}

			Reporter.log("Field XPATH : "+newFieldXPath,true);

			pegaDriver.waitForDocStateReady();				
			PegaWebElement newStep = findElement(By.xpath(newFieldXPath));
			// Each name is typed with TAB and saved straight away, so n names give n saves in the
			// loop plus the final save.
			newStep.sendKeys(newStepName[stepCount] + Keys.TAB);

			pegaDriver.waitForDocStateReady(1);

			save();

			// Add step is clicked again only between names. For {"A","B","C"} it is clicked three
			// times in all: before the loop, after A and after B. An empty array still clicks it
			// once and then only saves.
			if(stepCount < newStepName.length -1){

				frame.findElement(By.xpath("//a[text()='"+stageName+"']|//input[@id='pyStageName' and @value='"+stageName+"']")).mouseOver();
				pegaDriver.waitForDocStateReady();

				frame.findElement(By.xpath(addStepXPath)).click();
			}    
		}

		pegaDriver.waitForDocStateReady();
		
		save();
	}

	@Override
	public StepConfiguration configureStepBehaviour(String  stepName) 
	{
		// The step is matched either as a link in the pzDisplayProcessesList section or as a
		// pyLabel input holding its name. The dialog object is created only after that click.
		PegaWebElement step = findElement(By.xpath("//div[@node_name='pzDisplayProcessesList']//a[text()='"+stepName+"']|//input[@id='pyLabel' and @value='"+stepName+"']"));		

		step.click();

		StepConfiguration stepConfiguration = new StepConfigurationImpl(this);
		return stepConfiguration;
	}

	@Override
	public void deleteStage(String stageName) 
	{
		// Deletes through justDeleteStage, then clicks Save. The Save XPath is the same union used
		// in deleteStep, addStage and addAlternateStage. It matches a Save button with access key
		// S that is not under a div whose style contains 'none', or any button or div whose text
		// is Save.
		justDeleteStage(stageName);

		findElement(By.xpath("//button[contains(@data-click,'Save') and @accesskey='S'][not(.//ancestor::div[contains(@style,'none')])]|//button[text()='Save']|//div[text()='Save']")).click();
	}

	@Override
	public void justDeleteStage(String stageName) {

		// The stage in ul#stages is hovered first. The icon clicked is the i element in the stage
		// item whose BASE_REF div holds the name. Nothing is saved here, which is why deleteStage
		// adds its own Save click.
		String stageXpath = "//ul[@id='stages']//a[@title='"+stageName+"']|//ul[@id='stages']//input[@id='pyStageName' and @value='"+stageName+"']"; 

		findElement(By.xpath(stageXpath)).mouseOver();

		findElement(By.xpath("//ul[@id='stages']//li[@class='stage'][.//div[@name='BASE_REF']//a[@title='"+stageName+"']]//i|//ul[@id='stages']//li[@class='stage'][.//div[@name='BASE_REF']//input[@id='pyStageName' and @value='"+stageName+"']]//i")).click();
	}

	@Override
	public EditStages editStagesFromAction()
	{

		// Only an entry in a menu list whose style contains 'block', meaning a shown menu, is
		// clicked.
		findElement(By.xpath(ACTIONS_BUTTON_XPATH)).click();

		findElement(By.xpath("//ul[contains(@style,'block')]//span[text()='Edit stages']")).click();

		EditStages editStagesObj = new EditStagesImpl(this);
		return editStagesObj;
	}

	@Override
	public void configureAlternateStages() 
	{
		// Opens the alternate stages setup from the Actions menu and returns nothing to act on it.
		findElement(By.xpath(ACTIONS_BUTTON_XPATH)).click();

		findElement(By.xpath("//ul[contains(@style,'block')]//span[text()='Configure alternate stages']")).click();
	}

	@Override
	public Flow openStep(String stepName) {

		// The step is selected before the open-flow button is clicked. getActiveFrameId is called
		// with true here and in openAdvancedOptions. The FlowImpl is given a null element and the
		// frame id, and no explicit frame switch follows, unlike runCase and openARule.
		String stepXpath = "//a[text()='"+stepName+"']|//input[@id='pyLabel' and @value='"+stepName+"']";

		PegaWebElement stepElmt = findElement(By.xpath(stepXpath));
		stepElmt.click();

		findElement(By.xpath(OPEN_FLOW_BUTTON_XPATH)).click();

		pegaDriver.waitForDocStateReady(5);

		String frameID = pegaDriver.getActiveFrameId(true);
		
		Flow flowObj = new FlowImpl(null, frameID);
		flowObj._setEnvironment(testEnv, frameID);

		return flowObj;
	}

	@Override
	public void deleteStep(String stepName) 
	{
		justDeleteStep(stepName);

		findElement(By.xpath("//button[contains(@data-click,'Save') and @accesskey='S'][not(.//ancestor::div[contains(@style,'none')])]|//button[text()='Save']|//div[text()='Save']")).click();
	}

	@Override
	public void justDeleteStep(String stepName) {
		
		// The delete icon is the one in the ppyProcesses row holding the step name, and a short
		// wait separates selecting the step from that click. Saving is left to the caller, as
		// deleteStep does.
		String stepXpath = "//a[text()='"+stepName+"']|//input[@id='pyLabel' and @value='"+stepName+"']";

		PegaWebElement stepElmt = findElement(By.xpath(stepXpath));
		stepElmt.click();

		WaitUtil.waitForShort();

		findElement(By.xpath("//tr[.//a[text()='"+stepName+"'] and contains(@id,'ppyProcesses')]//div//i|//tr[.//input[@id='pyLabel' and @value='"+stepName+"'] and contains(@id,'ppyProcesses')]//div//i")).click();
		
	}

	@Override
	public void addStage(String stageName) {
		//2createStage button has been clicked (by default 2 stages are there, so need click on the 'last()-1' stage to display 'Add stage' button)

		findElement(By.xpath("//a[contains(text(),'STAGE')]")).click();
		pegaDriver.handleWaits().sleep(1);

		// The existing comment's 'last()-1' is the second-to-last stage item, whose name input is
		// clicked before the id-based lookups below.
		findElement(By.xpath("//li[@class='stage'][last()-1]//div[@node_name='pzDisplayStageName']//input[@id='pyStageName']")).click();
        
		findElement(By.id("pyStageName")).clear();

		WaitUtil.waitForShort();
		pegaDriver.waitForDocStateReady();
		PegaWebElement stageNameTxtFld = findElement(By.id("pyStageName"));
		stageNameTxtFld.click(false);
		pegaDriver.waitForDocStateReady();

		// The name goes in through the script executor. A fresh lookup then takes the click and
		// the TAB, and the Save click that follows is not followed by any wait.
		testEnv.getScriptExecutor().sendKeys(stageNameTxtFld, stageName);
		stageNameTxtFld = findElement(By.id("pyStageName"));
		stageNameTxtFld.click(false);
		stageNameTxtFld.sendKeys(Keys.TAB);
		pegaDriver.waitForDocStateReady();

		//click on Save button

		findElement(By.xpath("//button[contains(@data-click,'Save') and @accesskey='S'][not(.//ancestor::div[contains(@style,'none')])]|//button[text()='Save']|//div[text()='Save']")).click();

	}

	@Override
	public void addAlternateStage(String stageName) {
		//click on 'Add alternate stage' 

		findElement(By.xpath("//a[text()='+ Add alternate stage']")).click();

		//clear the default stage name and enter the expected stage name

		findElement(By.id("pyStageName")).clear();

		// Same sequence as addStage, but it starts from the '+ Add alternate stage' link and works
		// on the first pyStageName input found.
		WaitUtil.waitForShort();

		pegaDriver.waitForDocStateReady(3);

		PegaWebElement stageNameTxtFld = findElement(By.id("pyStageName"));        

		stageNameTxtFld.click(false);

		testEnv.getScriptExecutor().sendKeys(stageNameTxtFld, stageName);

		pegaDriver.waitForDocStateReady();
		stageNameTxtFld = findElement(By.id("pyStageName"));
		pegaDriver.waitForDocStateReady();
		
		stageNameTxtFld.sendKeys(Keys.TAB);
		WaitUtil.waitForShort();
		pegaDriver.waitForDocStateReady();

		//click on Save button

		findElement(By.xpath("//button[contains(@data-click,'Save') and @accesskey='S'][not(.//ancestor::div[contains(@style,'none')])]|//button[text()='Save']|//div[text()='Save']")).click();

	}

	@Override
	public boolean checkNameInCaseContent(String message) 
	{
		// Presence depends only on whether the lookup throws: any WebDriverException gives false.
		// The link must sit in a ul with objclass 'Assign-Worklist' and have exactly the text
		// message.
		boolean isPresent = true;

		try{
			findElement(By.xpath("//ul[@objclass='Assign-Worklist']//a[text()='"+message+"']"));
		}catch(WebDriverException exception){
			isPresent = false;
		}

		return isPresent;
	}

	@Override
	public StageConfiguration configureStageBehaviours(String stageName)
	{
		String stageXpath = "//ul[@id='stages']//a[text()='"+stageName+"']|//input[@id='pyStageName' and @value='"+stageName+"']";

		PegaWebElement stageElmt = findElement(By.xpath(stageXpath));
		stageElmt.scrollIntoView();
		stageElmt.click();

		StageConfiguration stageConfiguration = new StageConfigurationImpl(this);
		return stageConfiguration;
	}

	@Override
	public void renameAStep(String existingName, String newName) 
	{
		String existingStepXpath = "//a[text()='"+existingName+"']|//input[@id='pyLabel' and @value='"+existingName+"']"; 

		PegaWebElement existingStep = findElement(By.xpath(existingStepXpath));
		existingStep.click(false);	

		findElement(By.xpath("//input[@id='pyLabel' and @placeholder='New step']|//input[@id='pyLabel' and @ph='New step']")).clear();		
		pegaDriver.handleWaits().sleep(1);

		findElement(By.xpath("//input[@id='pyLabel' and @placeholder='New step']|//input[@id='pyLabel' and @ph='New step']")).click();
		pegaDriver.handleWaits().sleep(1);
		findElement(By.xpath("//input[@id='pyLabel' and @placeholder='New step']|//input[@id='pyLabel' and @ph='New step']")).sendKeys(newName);
		pegaDriver.handleWaits().sleep(2);
		testEnv.getKeyboard().keyPressAndRelease(Keys.TAB);
		pegaDriver.waitForDocStateReady(4);

		save(); 

	}

	@Override
	public void renameAStep(String existingName, String newName,
			String stageName)
	{
		String existingStepXpath = "//ul[@id='stages']//li[.//a[text()='"+stageName+"']]//a[text()='"+existingName+"']|"
				+ "//ul[@id='stages']//li[.//input[@id='pyStageName' and @value='"+stageName+"']]//a[text()='"+existingName+"']|"
				+ "//ul[@id='stages']//li[.//a[text()='"+stageName+"']]//input[@id='pyLabel' and @value='"+existingName+"']"; 

		PegaWebElement existingStep = findElement(By.xpath(existingStepXpath));
		existingStep.click();	

		findElement(By.xpath("//input[@id='pyLabel' and @placeholder='New step']|//input[@id='pyLabel' and @ph='New step']")).clear();
		pegaDriver.waitForDocStateReady(3);

		findElement(By.xpath("//input[@id='pyLabel' and @placeholder='New step']|//input[@id='pyLabel' and @ph='New step']")).click();
		findElement(By.xpath("//input[@id='pyLabel' and @placeholder='New step']|//input[@id='pyLabel' and @ph='New step']")).sendKeys(newName + Keys.TAB);

		save();

	}

	public void setGoalAndDeadLine(String goal, String deadLine)
	{
		// Opens the first stage tile, then case configuration, then the Goal & deadline tab.
		// pyConsiderSLA is clicked only when not yet selected, so a repeat call does not turn it
		// off. The day counts go in through the script executor, and nothing is saved here.
		findElement(By.xpath("//div[contains(@data-click, 'CaseTypeStages.pyStages(1)')]")).click();

		findElement(By.xpath("//a[contains(@name, 'pzCaseConfigurationWrapper_CaseTypeStages')]")).click();

		findElement(By.xpath("//div[text()='Goal & deadline']")).click();

		PegaWebElement elmt = findElement(By.id("pyConsiderSLA"));

		if(!elmt.isSelected())
		{
			elmt.click();
		}

		PegaWebElement goalElmt = findElement(By.name("$PCaseSLAPage$ppyEscalations$gGoal$ppyDays"));
		testEnv.getScriptExecutor().sendKeys(goalElmt, goal);

		PegaWebElement deadLineElmt = findElement(By.name("$PCaseSLAPage$ppyEscalations$gDeadline$ppyDays"));
		testEnv.getScriptExecutor().sendKeys(deadLineElmt, deadLine);

	}

	@Override
	public boolean isThisAResoultionStage(String stageName) 
	{
		boolean isPresent = true;

		try{
			// A stage counts as resolution only when an input holding its name sits inside a div
			// whose class contains 'terminal' in ul#stages. Any WebDriverException from the lookup
			// gives false.
			findElement(By.xpath("//ul[@id='stages']//div[contains(@class,'terminal')]//input[@value='"+stageName+"']"));
		}catch(WebDriverException exception){
			isPresent = false;
		}
		return isPresent;
	}

	/**
	 * editDataPropagation returns this after it opens the Data propagation tab. Its methods search
	 * within elmt rather than calling findElement.
	 */
	class DataPropagationImpl extends ModalDialogImpl implements DataPropagation
	{ 
		public DataPropagationImpl(Wizard wizard) {
			super(wizard);
		}

		public void setDataPropagation(String setValue,String toValue, String className,String baseClass, String toClass) {

			// The row is added under the section headed 'PROPAGATE VALUES INTO className'. The
			// ppyTo field is named with the fixed $l1 indexes, so every call fills the first row
			// of the first class.
			String addLink = "//div[@node_name='pzCaseHierarchyPropagateList'][.//span[contains(text(),'PROPAGATE VALUES INTO "+className+"')]]//a[text()='+ Add property values']";

			elmt.findElement(By.xpath(addLink)).click();

			PegaWebElement fromElmt = elmt.findElement(By.name("$PCaseTypePage$ppyCoverableClasses$l1$ppyProperties$l1$ppyTo"));
			fromElmt.clear();
			fromElmt.click();
			elmt.findElement(By.name("$PCaseTypePage$ppyCoverableClasses$l1$ppyProperties$l1$ppyTo")).sendKeys(setValue + Keys.DOWN);


			// The suggestion menu is looked for outside the frame, so the driver moves to the
			// default content to click the entry whose text is setValue. It then returns to the
			// frame through elmt's DOM pointer before pyFrom1 is filled with toValue and the span
			// showing toClass is clicked.
			pegaDriver.switchTo().defaultContent();
			pegaDriver.findElement(By.xpath("//div[@class='autocomplete_menu'][//span[text()='"+baseClass+"']]//span[@class='spanDisplay' and text()='"+setValue+"']")).click();
			pegaDriver.switchToActiveFrame(elmt.getDOMPointer());

			PegaWebElement toElmt = elmt.findElement(By.id("pyFrom1"));
			toElmt.clear();
			toElmt.click();

			elmt.findElement(By.id("pyFrom1")).sendKeys(toValue + Keys.DOWN);
			elmt.findElement(By.xpath("//span[text()='"+toClass+"']")).click();

		}

		public void deleteDataPropagation(String className)
		{
			// The link title names row 1, so this removes the first row of the 'Into className'
			// section.
			elmt.findElement(By.xpath("//div[.//h2[contains(text(),'Into "+className+"')]]//a[@title='Delete this row 1 ']")).click();
		}

		@Override
		public void setDataPropagation(String setValue, String toValue,
				String className) 
		{
			String addProperty = "//div[@node_name='pzCDCaseHierarchyPropagateList'][.//h2[contains(text(),'Into "+className+"')]]//a[text()='+ Add property']";

			// If the section's '+ Add property' link is not visible, the section is expanded with
			// its plus/minus icon first. pyTo and pyFrom are then filled by id, and OK closes the
			// dialog.
			if(elmt.findElement(By.xpath(addProperty)).isVisible()==false){

				elmt.findElement(By.xpath("//div[@id='EXPAND-PLUSMINUS'][.//h2[contains(text(),'"+className+"')]]//i")).click();
			}

			elmt.findElement(By.xpath(addProperty)).click();
			elmt.findElement(By.id("pyTo")).click();
			elmt.findElement(By.id("pyTo")).sendKeys(setValue);

			elmt.findElement(By.id("pyFrom")).click();
			elmt.findElement(By.id("pyFrom")).sendKeys(toValue);

			elmt.findElement(By.xpath(OK_BTN_XPATH)).click();

		}

		@Override
		public void expandDataPropagationChildCase(String className) {
			String addProperty = "//div[@node_name='pzCDCaseHierarchyPropagateList'][.//h2[contains(text(),'Into "+className+"')]]//a[text()='+ Add property']";

			// Uses the same visibility check as the three-argument setDataPropagation, so calling
			// this on a section that is already expanded clicks nothing.
			if(elmt.findElement(By.xpath(addProperty)).isVisible()==false){

				elmt.findElement(By.xpath("//div[@id='EXPAND-PLUSMINUS'][.//h2[contains(text(),'"+className+"')]]//i")).click();
			}
			
		}



	}

	@Override
	public DataPropagation editDataPropagation() 
	{

		// The Data propagation tab is opened before the dialog object is built with this as its
		// wizard.
		findElement(By.xpath("//div[text()='Data propagation']")).click();
		return new DataPropagationImpl(this);

	}

	@Override
	public ServiceLevel openAdvancedOptions() 
	{

		// Like openStep, this reads getActiveFrameId(true) after the wait and binds a
		// ServiceLevelImpl with a null element to that frame id, without switching the driver into
		// it.
		findElement(By.xpath(ADVANCED_OPTIONS_LINK_XPATH)).click();

		pegaDriver.waitForDocStateReady(3);

		String frameID = pegaDriver.getActiveFrameId(true);
		
		ServiceLevel serviceLevel = new ServiceLevelImpl(null, frameID);
		serviceLevel._setEnvironment(testEnv, frameID);
		
		return serviceLevel;
	}

	@Override
	public void showCaseConfiguration(){

		// Clicks the case configuration link and returns nothing to act on it.
		findElement(By.xpath(LINK_CASE_CONFIGURATION_XPATH)).click();

	}

	@Override
	public void setOptimisticLocking() {
		// Opens the Locking tab and picks the optimistic mode radio button; no save follows.
		findElement(By.xpath("//div[text()='Locking']")).click();
		findElement(By.id("pyLockingModeOptimistic")).click();		
	}

	@Override
	public void clickCaseConfiguratinIcon() {
		// Clicks the same case configuration link that setGoalAndDeadLine clicks second.
		findElement(By.xpath("//a[contains(@name, 'pzCaseConfigurationWrapper_CaseTypeStages')]")).click();
	}

}
