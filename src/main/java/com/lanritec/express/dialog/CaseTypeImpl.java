/*
 * Automates a browser-based case type designer through Selenium: it adds, renames and deletes
 * stages, adds processes and steps, opens stages and steps, switches tabs, and saves, closes or
 * runs the case type. The inner classes wrap the designer's sub-panels (stage and step details,
 * process and case configuration, and the views and settings tabs). They act through the enclosing
 * instance's findElement, pegaDriver and testEnv. Most methods build an XPath by joining in a
 * caller-supplied name, click or type, and then wait for the document to be ready or for the busy
 * indicator to clear before the next action. Panel objects returned by the configure and tab
 * getters are created on first use, cached in fields and reused.
 */
package com.lanritec.express.dialog;

import com.lanritec.express.explorer.WorkObject;
import com.lanritec.express.explorer.WorkObjectImpl;
import com.lanritec.framework.PegaWebElement;
import com.lanritec.framework.elmt.DropDown;
import com.lanritec.ri.WizardImpl;
import com.lanritec.util.WaitUtil;
import com.lanritec.util.XPathUtil;

import java.util.List;

import org.openqa.selenium.By;
import org.openqa.selenium.Keys;
import org.openqa.selenium.WebElement;

public class CaseTypeImpl extends WizardImpl implements CaseType {
	String				COPYRIGHT				= "Copyright (c) 2014  Example Corp.";
	String				VERSION					= "$Id: CaseTypeImpl.java 208096 2016-08-24 15:58:15Z exampleuser $";
	/**
	 * Created by allCaseTypes() on its first call from testEnv and returned unchanged by every
	 * later call.
	 */
	AllCaseTypes		allCaseTypes			= null;
	/**
	 * Cached CaseConfigurationImpl handed out by configureCase().
	 */
	CaseConfiguration	caseConfigration		= null;
	/**
	 * Cached by configureProcess(); one instance serves every stage and process number, because it
	 * acts on whichever dialog is open.
	 */
	private ProcessConfigurationImpl processConfiguration;
	private ViewsTab viewsTab;
	private SettingsTab settingsTab;

	/**
	 * Kept so that step details and the views tab can build a ConfigureViewImpl on the same
	 * element.
	 */
	PegaWebElement elmt;

	public CaseTypeImpl(PegaWebElement elmt) {
		super(elmt);
		this.elmt = elmt;

	}

	/**
	 * Passes both arguments to WizardImpl and keeps its own reference to elmt for the inner
	 * classes.
	 */
	public CaseTypeImpl(PegaWebElement elmt, String elmtId) {
		super(elmt, elmtId);
		this.elmt = elmt;

	}

	@Override
	public void renameStage(String oldStageName, String newStageName) {
		if (!pegaDriver
				.verifyElement(By
						.xpath("//div[@node_name='pzDisplayStageName']//input[@id='pyStageName' and @value='"
								+ oldStageName + "']"))) {
			pegaDriver.findElement(
					By.xpath("//div[@node_name='pzDisplayStageName']"
							+ "//a[starts-with(text(),'" + oldStageName + "')]"))
					.click();
		}
		PegaWebElement stageNameElmt = pegaDriver
				.findElement(By
						.xpath("//div[@node_name='pzDisplayStageName']//input[@id='pyStageName' and @value='"
								+ oldStageName + "']"));
		testEnv.getScriptExecutor().sendKeys(stageNameElmt, newStageName);
	}

	@Override
	public void deleteStage(String stageName) {
		pegaDriver.waitForDocStateReady(2);
		findElement(
				By.xpath("//div[@class='chevron'][.//a[text()='" + stageName
						+ "']]"
						+ "|//input[@id='pyStageName' and @value='" + stageName
						+ "']")).doClickWithMouse();
		findElement(
				By.xpath("//div[@name='chevrons'][.//input[@value='"
						+ stageName + "'][@id='pyStageName']]//i")).click();
		findElement(By.xpath(DELETE_STAGE_LINK_XPATH)).click();
		pegaDriver.waitForDocStateReady(2);
		pegaDriver.handleWaits().waitForNoThrobber();
	}

	@Override
	public void addProcess(String stageName, String stepName) {
		if (pegaDriver.verifyElement(By
				.xpath("//div[text()='Add processes?']"))) {
			findElement(By.xpath("//div[text()='Add processes?']")).click();
			findElement(By.xpath(ADD_PROCESS_BTN_XPATH)).click();
		}
		pegaDriver.waitForDocStateReady(2);
		pegaDriver.handleWaits().waitForElementPresence(
				By.xpath("//ul[@id='stages']"));
		// The union matches the stage item whether its name shows as a link or as an editable
		// input. The outer parentheses make any appended path apply to both branches.
		String stageXpath = "(//li[@class='stage' or @class='stage alternate manual'][.//a[text()='" + stageName + "']]"
						+ "|//li[@class='stage' or @class='stage alternate manual'][.//input[@value='" + stageName + "'][@id='pyStageName']])";
		String addProcessXpath = stageXpath
				+ "//a[@title='Add process to the stage']";
		if (pegaDriver.verifyElement(By
				.xpath(addProcessXpath))) {
			addFirstProcess(stageName, stepName);
		} else {
			/********MouseOverImplementation*****************/
			PegaWebElement stageNameElmt = findElement(By.xpath(stageXpath));
			testEnv.getScriptExecutor().mouseOver(stageNameElmt);
		
			// The second branch covers a selected alternate stage, which shows a caret menu
			// instead of the add-process icon.
			findElement(
					By.xpath("//li[contains(@class,'stage')][.//a[text()='"
							+ stageName + "']]"
							+ "//i[contains(@data-click,'AddProcessToStage')]"+
							"|"+"//div[contains(@class,'alternate_stage selected-stage')]//i[contains(@class,'pi-caret-down')]")).click();
			
			PegaWebElement ADDPROCESS = findElement(By
					.xpath(".//*[contains(text(),'Add process')]"));
			testEnv.getScriptExecutor().mouseOver(ADDPROCESS);
			findElement(By.xpath(".//*[contains(text(),'New process')]"))
					.click();
			/********************************************************/
			String latestStepXpath = "((" + stageXpath + ")"
					+ "//table[@pl_prop_class='Embed-ShapeNode'])[last()]//a";
			findElement(By.xpath(latestStepXpath)).click();
			pegaDriver.waitForDocStateReady();	
			// Clears the name field of the visible shape panel. Hidden panels, whose style
			// contains none, are excluded.
			findElement(By.xpath("//div[contains(@data-ui-meta,'RULE-HTML-SECTION EMBED-SHAPE')]//div[@id='CT' and not(contains(@style,'none'))]//input[contains(@id,'pyShapeName')]"))
					.clear();
			pegaDriver.waitForDocStateReady();
			// Found again after the wait instead of reusing an earlier reference, so a re-render
			// caused by clearing does not leave a stale element.
			findElement(By.xpath("//div[contains(@data-ui-meta,'RULE-HTML-SECTION EMBED-SHAPE')]//div[@id='CT' and not(contains(@style,'none'))]//input[contains(@id,'pyShapeName')]"))
					.sendKeys(stepName + Keys.TAB);
			pegaDriver.waitForDocStateReady(2);
		}
		// The "Got it" notice only sometimes appears, so it is clicked only when present.
		if (pegaDriver.verifyElement(By.xpath(GOT_IT_BUTTON_XPATH)))
			findElement(By.xpath(GOT_IT_BUTTON_XPATH)).click();
	}

	/**
	 * Used when a stage has no process. Hovering over the add-process link reveals an "Add step to
	 * process" link. That link opens the step-type menu, and "Collect information" is always
	 * chosen there. The new step's name field is then filled with stepName and committed with TAB.
	 */
	private void addFirstProcess(String stageName, String stepName) {
		String stageXpath = "(//li[@class='stage' or @class='stage alternate manual'][.//a[text()='" + stageName + "']]"
				+ "|//li[@class='stage' or @class='stage alternate manual'][.//input[@value='" + stageName + "'][@id='pyStageName']])";
		String addProcessXpath = stageXpath
				+ "//a[@title='Add process to the stage']";
		String addStepXpath = stageXpath
				+ "//a[contains(@title,'Add step to process')]";
		// Hovering over the add process link reveals the add step link
		PegaWebElement addProcessLink = findElement(By.xpath(addProcessXpath));
		// Scrolled into view first, so the mouse move that follows lands on the link.
		addProcessLink.scrollIntoView();
		pegaDriver.waitForDocStateReady(2);
		addProcessLink.moveMouseToThis();
		// The add-step link only appears after the hover, so the method waits for it to become
		// visible before clicking.
		pegaDriver.handleWaits().waitForElementVisibility(
				By.xpath(addStepXpath));
			PegaWebElement addStepLink = findElement(By.xpath(addStepXpath));
		addStepLink.click();
		pegaDriver.waitForDocStateReady(3);
		findElement(By.xpath("//a[contains(text(),'Collect information')]")).
        doClickWithMouse();
		pegaDriver.waitForDocStateReady(3);		
		pegaDriver.handleWaits().waitForNoThrobber();
		findElement(By.xpath("//div[contains(@data-ui-meta,'RULE-HTML-SECTION EMBED-SHAPE')]//div[@id='CT' and not(contains(@style,'none'))]//input[contains(@id,'pyShapeName')]"))
				.doClickWithMouse();
		pegaDriver.waitForDocStateReady(3);	
		findElement(By.xpath("//div[contains(@data-ui-meta,'RULE-HTML-SECTION EMBED-SHAPE')]//div[@id='CT' and not(contains(@style,'none'))]//input[contains(@id,'pyShapeName')]"))
				.sendKeys(stepName + Keys.TAB);
		pegaDriver.waitForDocStateReady(2);
		pegaDriver.handleWaits().waitForNoThrobber();
	}

	@Override
	public void addStepToProcess(String stageName, String processIndex,
			String stepName, StepType stepType) {
		// processIndex is placed directly into an XPath position predicate. For example, "2"
		// selects the stage's second StageProcess row. The stage is matched by a link title or by
		// a pyShapeName input holding its name.
		String addStepXpath = "//li[.//a[@title='" + stageName
				+ "']|.//input[@value='" + stageName
				+ "' and @id='pyShapeName']]"
				+ "//tr[contains(@oaargs,'StageProcess')][" + processIndex
				+ "]//a[contains(@title,'Add step to the process')]";
		findElement(By.xpath(addStepXpath)).click();
		PegaWebElement stepElmt = null;
		// The first two step types are picked straight from the menu. CREATE_CASE and WAIT go
		// through a further control, then the Utilities category and the named item, and the
		// Select button confirms the choice.
		switch (stepType) {
		case COLLECT_INFORMATION:
			stepElmt = findElement(By.xpath("//a[contains(text(),'Collect information')]"));
			break;
		case APPROVE_REJECT:
			stepElmt = findElement(By.xpath("//a[contains(text(),'Approve/')]"));
			break;
		case CREATE_CASE:
			findElement(By.xpath("//*[@data-test-id='20150513045154067516765']")).click();
			findElement(By.xpath("//span[text()='Utilities']")).click();
			findElement(By.xpath("//span[text()='Create case']")).click();
			stepElmt = findElement(By.xpath(SELECT_BTN_XPATH));
			break;
		case WAIT:
			findElement(By.xpath("//*[@data-test-id='20150513045154067516765']")).click();
			findElement(By.xpath("//span[text()='Utilities']")).click();
			findElement(By.xpath("//span[text()='Wait']")).click();
			stepElmt = findElement(By.xpath(SELECT_BTN_XPATH));
			break;
		default:
			break;
		}
		// Clicked through the script executor rather than as a native click.
		testEnv.getScriptExecutor().click(stepElmt);
		pegaDriver.waitForDocStateReady(2);
		// The name field is clicked, then looked up again and typed into. TAB moves focus away so
		// the value is committed.
		PegaWebElement stepInputElmt = findElement(By.xpath("//div[contains(@data-ui-meta,'RULE-HTML-SECTION EMBED-SHAPE')]//div[@id='CT' and not(contains(@style,'none'))]//input[contains(@id,'pyShapeName')]"));
		stepInputElmt.click();
		
		findElement(By.xpath("//div[contains(@data-ui-meta,'RULE-HTML-SECTION EMBED-SHAPE')]//div[@id='CT' and not(contains(@style,'none'))]//input[contains(@id,'pyShapeName')]")).
		sendKeys(stepName + Keys.TAB);
		pegaDriver.waitForDocStateReady(2);
	}

	@Override
	public void next() {
		findElement(By.xpath(NEXT_BUTTON_XPATH)).click();
	}

	@Override
	public void gotIt() {
		findElement(By.xpath(GOT_IT_BUTTON_XPATH)).click();
	}

	@Override
	public StepDetails openStep(String stepName) {
		findElement(
				By.xpath("//div[contains(@data-ui-meta,'RULE-HTML-SECTION EMBED-SHAPE')]//div[@id='CT' and not(contains(@style,'none'))]"
						+ "//a[@title='"
						+ stepName
						+ "']"
						+"|"+"//div[contains(@data-ui-meta,'RULE-HTML-SECTION EMBED-SHAPE')]//div[@id='CT' and not(contains(@style,'none'))]"
						+ "//input[@id='pyShapeName' and @value='"+stepName+"']")).click();
		StepDetails stepDetails = new StepDetailsImpl();
		return stepDetails;
	}

	@Override
	public StageDetails openStage(String stageName) {
		pegaDriver.findElement(
				By.xpath("//div[@node_name='pzDisplayStageName']"
						+ "//a[starts-with(text(),'" + stageName + "')]")).click();
		StageDetails stageDetails = new StageDetailsImpl();
		return stageDetails;
	}

	@Override
	public AllCaseTypes allCaseTypes() {
		findElement(
				By.xpath("//a[contains(text(),'All case types')]")).click();
		pegaDriver.handleWaits().waitForNoThrobber();
		if (allCaseTypes == null) {
			allCaseTypes = new AllCaseTypesImpl(testEnv);
		}
		return allCaseTypes;

	}

	@Override
	public void switchTab(String tab) {
		pegaDriver.waitForDocStateReady();
		findElement(By.xpath("//span[text()='" + tab + "']")).click();
	}

	@Override
	public void switchToWorkflowTab() {
		switchTab("Workflow");
	}

	@Override
	public void addStages() {
		pegaDriver.waitForDocStateReady();
		findElement(By.xpath("//*[contains(text(),'Add life cycle')]")).click();
	}

	@Override
	public void addStage(String stageName) {
		findElement(By.xpath("//a[text()='STAGE' and not(@data-keydown)]"))
				.click();
		pegaDriver.handleWaits().sleep(1L);
		findElement(
				By.xpath("//li[@class='stage'][last()-1]//div[@node_name='pzDisplayStageName']//input[@id='pyStageName']"))
				.click();
		findElement(
				By.xpath("//div[contains(@data-ui-meta,'RULE-HTML-SECTION EMBED-STAGE')]//div[@id='CT' and not(contains(@style,'none'))]"
						+ "//input[@id='pyStageName']")).clear();
		// A short fixed pause plus a readiness wait before the field is found again.
		WaitUtil.waitForShort();
		pegaDriver.waitForDocStateReady();
		PegaWebElement stageNameTxtFld = findElement(By.xpath("//div[contains(@data-ui-meta,'RULE-HTML-SECTION EMBED-STAGE')]//div[@id='CT' and not(contains(@style,'none'))]"
				+ "//input[@id='pyStageName']"));
		stageNameTxtFld.click(false);
		pegaDriver.waitForDocStateReady();
		testEnv.getScriptExecutor().sendKeys(stageNameTxtFld, stageName);
		stageNameTxtFld.sendKeys(Keys.TAB);
		pegaDriver.waitForDocStateReady();
		switchTab("Workflow");
	}

	@Override
	public CaseConfiguration configureCase() {
		switchTab("Workflow");
		findElement(By.xpath("//i[contains(@class,'pi')]")).click();
		if (caseConfigration == null) {
			caseConfigration = new CaseConfigurationImpl();
		}
		return caseConfigration;
	}

	@Override
	public ProcessConfiguration configureProcess(
			String stageName, int processNo) {
		findElement(
				By.xpath("(//li[@class='stage'][.//a[text()='" + stageName + "']]//*[@data-node-id='pzDisplayProcessLabel']//a)[" + processNo
						+ "]")).click();
		if (processConfiguration == null) {
			processConfiguration = new ProcessConfigurationImpl();
		}
		return processConfiguration;
	}

	@Override
	public void deleteStep(String stepName) {
		findElement(
				By.xpath("//div[contains(@data-ui-meta,'RULE-HTML-SECTION EMBED-SHAPE')]//div[@id='CT' and not(contains(@style,'none'))]"
						+ "[.//a[@title='" + stepName + "']]")).click();
		String xpath = "//div[contains(@data-ui-meta,'RULE-HTML-SECTION EMBED-SHAPE')]//div[@id='CT' and not(contains(@style,'none'))]"
				+ "[.//a[@title='" + stepName + "']]//i[@name and @class='iconDelete']"+
				"|"+
				"//div[contains(@data-ui-meta,'RULE-HTML-SECTION EMBED-SHAPE')]//div[@id='CT' and not(contains(@style,'none'))]"
				+ "[.//input[@id='pyShapeName' and @value='"+stepName+"']]//i[@name]";
		findElement(By.xpath(xpath)).click();
		pegaDriver.waitForDocStateReady(1);
		pegaDriver.handleWaits().waitForNoThrobber();
	}

	@Override
	public ViewsTab getViewsTab() {
		switchTab("Views");
		if (viewsTab == null) {
			viewsTab = new ViewsTabImpl();
		}
		return viewsTab;
	}

	@Override
	public SettingsTab getSettingsTab() {
		switchTab("Settings");
		if (settingsTab == null) {
			settingsTab = new SettingsTabImpl();
		}
		return settingsTab;
	}

	/**
	 * Returns to the top-level document so that the Done button is looked up outside any frame.
	 */
	public void done() {
		pegaDriver.waitForDocStateReady(2);
		pegaDriver.switchTo().defaultContent();
		findElement(By.xpath(DONE_BTN_XPATH)).click();
		pegaDriver.handleWaits().waitForNoThrobber();
	}

	@Override
	public void save() {
		pegaDriver.switchToActiveFrame();
		findElement(By.xpath(SAVE_BTN_XPATH)).click();
	}

	@Override
	public void close() {
		pegaDriver.switchToActiveFrame();
		findElement(By.xpath(CLOSE_BTN_XPATH)).click(false);
		pegaDriver.waitForDocStateReady();
		discardUnsavedChangesOK();
	}

	/**
	 * Does nothing when the modal's OK button is not present. Otherwise it clicks it and waits.
	 */
	private void discardUnsavedChangesOK() {
		if (pegaDriver.verifyElement(By.xpath("//div[@id='modalOverlay']"
				+ XPathUtil.getButtonpzButtonXpath("OK")))) {
			findElement(
					By.xpath("//div[@id='modalOverlay']"
							+ XPathUtil.getButtonpzButtonXpath("OK"))).click(
					false);
			pegaDriver.waitForDocStateReady();
		}
	}

	@Override
	public WorkObject run() {
		findElement(By.xpath(RUN_BTN_XPATH)).click(false);
		pegaDriver.switchTo().defaultContent();
		pegaDriver.findWizard("FormFactoriFrame");
		WorkObject wo = new WorkObjectImpl(null, "FormFactoriFrame");
		wo._setEnvironment(testEnv, null, "document");
		wo._setDOMPointer("window.frames['FormFactoriFrame']");
		return wo;
	}

	@Override
	public void set1stStage(String stageName) {
		findElement(
				By.xpath("//li[@class='stage'][last()-1]//div[@node_name='pzDisplayStageName']//input[@id='pyStageName']"))
				.click();
		findElement(
				By.xpath("//div[contains(@data-ui-meta,'RULE-HTML-SECTION EMBED-STAGE')]//div[@id='CT' and not(contains(@style,'none'))]"
						+ "//input[@id='pyStageName']")).clear();
		WaitUtil.waitForShort();
		pegaDriver.waitForDocStateReady();
		PegaWebElement stageNameTxtFld = findElement(By.xpath("//div[contains(@data-ui-meta,'RULE-HTML-SECTION EMBED-STAGE')]//div[@id='CT' and not(contains(@style,'none'))]"
				+ "//input[@id='pyStageName']"));
		stageNameTxtFld.click(false);
		pegaDriver.waitForDocStateReady();
		testEnv.getScriptExecutor().sendKeys(stageNameTxtFld, stageName);
		stageNameTxtFld.sendKeys(Keys.TAB);
		pegaDriver.waitForDocStateReady();
		switchTab("Workflow");
	}

	/**
	 * Acts on the stage panel opened by openStage.
	 */
	class StageDetailsImpl implements StageDetails {

		@Override
		public void resolveTheCase() {
			testEnv.getPegaDriver().switchTo().defaultContent();
			testEnv.getPegaDriver().handleWaits()
					.waitForElementPresence(By.id("pyStageTransitionresolution"));
			findElement(
					By.id("pyStageTransitionresolution")).click();

		}

	}

	/**
	 * Acts on the step panel opened by openStep. It holds no state, so the case configuration can
	 * create throwaway instances of it.
	 */
	class StepDetailsImpl implements StepDetails {
		@Override
		public void routeToSpecificUser(RouteTo by, String user) {
			pegaDriver.handleWaits().waitForElementPresence(
					By.id("pyRouteToType"));
			findSelectBox(By.id("pyRouteToType")).selectByVisibleText(
					by.getValue());
			pegaDriver.waitForDocStateReady(1);
			pegaDriver.handleWaits().waitForElementPresence(
					By.id("pyRouteToUser"));
			findElement(By.id("pyRouteToUser")).sendKeys(user);
		}

		@Override
		public ConfigureView configureForm() {
			findElement(
					By.xpath("//div[contains(@tabgroupid,'DisplayShapeConfiguration')]"
							+ "//*[text()='Configure view']")).click();
			ConfigureView form = new ConfigureViewImpl(elmt);
			return form;
		}

		@Override
		public void switchTab(String tabName) {
			findElement(By.xpath("//span[@id='TABSPAN']" + "//span[text()='" + tabName
					+ "']")).click();
		}

		@Override
		public void setStatus(Choice choice, String status) {
			if (choice.getValue().equals("Approve")) {
				findElement(By.id("pyApproveStatus")).clear();
				findElement(By.id("pyApproveStatus")).sendKeys(status + Keys.TAB);
			} else {
				findElement(By.id("pyRejectStatus")).clear();
				findElement(By.id("pyRejectStatus")).sendKeys(status + Keys.TAB);
			}
		}

		@Override
		public void considerGoalAndDeadline(boolean consider) {
			if (findElement(By.id("pyConsiderSLA")).isSelected() != consider) {
				findElement(By.id("pyConsiderSLA")).click();
			}
		}

		@Override
		public void setDaysAndTimeInGoal(SLA choice, String noOfDays,
				String time) {
			if (choice.getValue().equals("Goal")) {
				if (noOfDays != null) {
					findElement(
							By.xpath("//input[contains(@name,'Goal$ppyDays')]"))
							.clear();
					pegaDriver.waitForDocStateReady(3);
					findElement(
							By.xpath("//input[contains(@name,'Goal$ppyDays')]"))
							.sendKeys(noOfDays + Keys.TAB);
					pegaDriver.waitForDocStateReady(1);
				}
				if (time != null) {
					findElement(
							By.xpath("//input[@id='pyHoursMinutesAndSeconds']"
									+ "[contains(@name,'Goal')]")).clear();
					pegaDriver.waitForDocStateReady(3);
					findElement(
							By.xpath("//input[@id='pyHoursMinutesAndSeconds']"
									+ "[contains(@name,'Goal')]")).sendKeys(
							time + Keys.TAB);
				}
			} else {
				if (noOfDays != null) {
					findElement(
							By.xpath("//input[contains(@name,'Deadline$ppyDays')]"))
							.clear();
					pegaDriver.waitForDocStateReady(3);
					findElement(
							By.xpath("//input[contains(@name,'Deadline$ppyDays')]"))
							.sendKeys(noOfDays + Keys.TAB);
					pegaDriver.waitForDocStateReady(1);
				}
				if (time != null) {
					findElement(
							By.xpath("//input[@id='pyHoursMinutesAndSeconds']"
									+ "[contains(@name,'Deadline')]")).clear();
					pegaDriver.waitForDocStateReady(3);
					findElement(
							By.xpath("//input[@id='pyHoursMinutesAndSeconds']"
									+ "[contains(@name,'Deadline')]")).sendKeys(
							time + Keys.TAB);
				}
			}
		}

		@Override
		public void setPerformActions(SLA choice,
				PerformActions action) {
			if (choice.getValue().equals("Goal")) {
				findSelectBox(
						By.xpath("//select[@id='pyStepActionSelect1']"
								+ "[contains(@name,'Goal')]")).selectByVisibleText(
						action.getValue());
			} else {
				findSelectBox(
						By.xpath("//select[@id='pyStepActionSelect1']"
								+ "[contains(@name,'Deadline')]")).selectByVisibleText(
						action.getValue());
			}
		}

		@Override
		public void increaseInitialUrgencyBy(SLA choice, String value) {
			if (choice == SLA.GOAL) {
				findElement(
						By.xpath("//input[@id='pyEscalationUrgency']"
								+ "[contains(@name,'Goal')]")).clear();
				pegaDriver.waitForDocStateReady(3);
				findElement(
						By.xpath("//input[@id='pyEscalationUrgency']"
								+ "[contains(@name,'Goal')]")).sendKeys(value);
			} else {
				findElement(
						By.xpath("//input[@id='pyEscalationUrgency']"
								+ "[contains(@name,'Deadline')]")).clear();
				pegaDriver.waitForDocStateReady(3);
				findElement(
						By.xpath("//input[@id='pyEscalationUrgency']"
								+ "[contains(@name,'Deadline')]")).sendKeys(
						value + Keys.TAB);
			}
		}

	}

	class ProcessConfigurationImpl implements ProcessConfiguration{

		@Override
		public void setConditionForStartProcess(String field,
				String condition, String value) {
			pegaDriver.handleWaits().waitForNoThrobber();
			pegaDriver.waitForDocStateReady();
			findSelectBox(By.id("pyConditionSelector")).selectByIndex(1);
			findElement(By.xpath("//a[contains(@title,'Click to configure conditions')]")).click();
			findSelectBox(By.id("pyActualValue")).selectByVisibleText(field, false);
			pegaDriver.waitForDocStateReady();
			pegaDriver.handleWaits().waitForNoThrobber();
			findSelectBox(By.id("pyComparator")).selectByVisibleText(condition, false);
			if(value!=null){
				PegaWebElement valueElmt = findElement(By.id("pyExpectedValue")); 
				String tag = valueElmt.getTagName();
				if(tag.equalsIgnoreCase("select"))
					findSelectBox(By.id("pyExpectedValue")).selectByVisibleText(value, false);
				else
					valueElmt.sendKeys(value);
			}
			// The last OK button in the whole document is clicked, which is the one belonging to
			// the most recently rendered dialog.
			findElement(By.xpath("(//div[@class='pzbtn-mid' and contains(text(),'OK')])[position()=last()]")).click();
			
		}
		
	}
	class CaseConfigurationImpl implements CaseConfiguration {

		@Override
		public void setCaseName(String name) {
			// The case name input is found by its name attribute rather than by an id.
			PegaWebElement caseTypeNameElmt = findElement(By.name("$PCaseTypeStages$ppyLabel"));
			caseTypeNameElmt.clear();
			caseTypeNameElmt.sendKeys(name);
		}

		@Override
		public void setDescription(String desc) {
			PegaWebElement descElmt = findElement(By.id("pyDescription"));
			descElmt.clear();
			descElmt.sendKeys(desc);
		}

		@Override
		public void setInitialUrgency(String urgency) {
			// TAB commits the urgency, and the wait lets the page settle afterwards.
			PegaWebElement urgencyElmt = findElement(By.id("pyInitialCaseUrgency"));
			urgencyElmt.clear();
			urgencyElmt.sendKeys(urgency+Keys.TAB);
			pegaDriver.waitForDocStateReady();
		}

		@Override
		public void expandTab(String tab) {
			pegaDriver.waitForDocStateReady(2);
			pegaDriver.handleWaits().waitForNoThrobber();
			pegaDriver.switchTo().defaultContent();
			By by = By.xpath("//div[@node_name='pzCaseConfigurationWrapper']//div[text()='"+tab+"']"+
					"//ancestor::div[@bsimplelayout][@data-click]"+
					"|"+
					"//span[text()='"+tab+"']");
			pegaDriver.handleWaits().waitForElementClickable(by);
			findElement(by).click();
		}

		@Override
		public void collapseTab() {
			findElement(By.xpath("//a[@data-test-id='20141118053623087260745']"))
					.click();
		}

		@Override
		public void removeUserAllActions() {
			pegaDriver.waitForDocStateReady(5);
			// The actions' delete icons are counted once, before any click. Each click rerenders the
			// list, so the first icon is looked up again for every click. Steps' delete icons carry
			// a name and are left out.
			By actionDeleteIcon = By.xpath("//*[contains(@class,'iconDelete') and not(@name)]");
			List<WebElement> deleteIcons = findElements(actionDeleteIcon);
			// With no icons the loop does not run. With three icons, the current first icon is
			// clicked three times.
			for (int i = 0; i < deleteIcons.size(); i++) {
				findElement(actionDeleteIcon).click();
				pegaDriver.waitForDocStateReady();
			}
		}

		@Override
		public void addUserAction(UserActions action) {
			findElement(By.xpath("//a[@title='Add action']")).click();
			DropDown actionSelectBox = findSelectBox(By
					.id("pyActionName"));
			actionSelectBox.selectByIndex(Integer.parseInt(action.getIndex()));
		}

		@Override
		public void setDaysAndTimeInGoal(SLA choice, String noOfDays,
				String time) {
			// Reuses the step-details locators, so it fills whatever Goal or Deadline fields are
			// on the page.
			new StepDetailsImpl().setDaysAndTimeInGoal(choice, noOfDays, time);

		}

		@Override
		public void considerGoalAndDeadline(boolean consider) {
			new StepDetailsImpl().considerGoalAndDeadline(consider);
		}

		@Override
		public void setIncreaseInitialUrgencyBy(SLA choice, String value) {
			new StepDetailsImpl().increaseInitialUrgencyBy(choice, value);
		}

	}

	/**
	 * Acts on the Views tab that getViewsTab has already selected.
	 */
	class ViewsTabImpl implements ViewsTab {

		@Override
		public ConfigureView openView(String view) {
			findElement(By.xpath("//span[text()='" + view + "']")).click();
			By editViewLinkText = By.linkText("Edit this view");
			if (pegaDriver.verifyElement(editViewLinkText)) {
				findElement(editViewLinkText
						).click();
			}
			ConfigureView configureView = new ConfigureViewImpl(elmt);
			return configureView;
		}

	}

	class SettingsTabImpl implements SettingsTab {

		@Override
		public <T extends Category> T openCategory(Categories category) {
			String categoryName = category.getCategory();
			findElement(
					By.xpath("//div[@data-test-id='2017021613081002105']//span[text()='"
							+ categoryName + "']")).click();
			pegaDriver.waitForDocStateReady();
			switch (category) {
			case GENERAL:
				return (T) new GeneralImpl();
			case ACTIONS:
				return (T) new ActionsImpl();
			case GOAL_AND_DEAD_LINE:
				return (T) new GoalAndDeadlineImpl();
			default:
				return null;
			}
		}

		/**
		 * Fills the General category's description and initial urgency fields, which it locates by
		 * data-test-id.
		 */
		public class GeneralImpl implements General {
			@Override
			public void setDescription(String desc) {
				findElement(By.xpath("//*[@data-test-id='20141028065329065614304']")).clear();
				findElement(By.xpath("//*[@data-test-id='20141028065329065614304']")).sendKeys(desc);

			}

			@Override
			public void setInitialUrgency(String urgency) {
				findElement(By.xpath("//*[@data-test-id='20141205032547045611279']")).clear();
				findElement(By.xpath("//*[@data-test-id='20141205032547045611279']")).sendKeys(urgency);
			}
		}

		public class GoalAndDeadlineImpl implements GoalAndDeadline {
			/**
			 * The checked state comes from the presence of a checked attribute. XOR clicks only
			 * when the wanted state and the current one differ.
			 */
			@Override
			public void considerGoalAndDeadline(boolean consider) {
				boolean isGoalAndDeadlineChecked = verifyElement(By.xpath("//*[@data-test-id='20160331090325009291951' and @checked]"));
				if (consider ^ (isGoalAndDeadlineChecked)) {
					findElement(By.xpath("//*[@data-test-id='20160331090325009291951']")).click();
				}
			}

			@Override
			public void setDaysAndTime(SLA choice, String noOfDays, String time) {
				considerGoalAndDeadline(true);
				if (choice == SLA.GOAL) {
					findElement(By.xpath("//*[@data-test-id='2014111806015704491823']")).clear();
					findElement(By.xpath("//*[@data-test-id='2014111806015704491823']")).sendKeys(noOfDays);
					if (time != null) {
						findElement(
								By.xpath("//input[@id='pyHoursMinutesAndSeconds' and contains(@name,'Goal')]")).clear();
						findElement(
								By.xpath("//input[@id='pyHoursMinutesAndSeconds' and contains(@name,'Goal')]"))
								.sendKeys(time);
					}
				} else {
					findElement(By.xpath("//*[@data-test-id='20141118060157045532721']")).clear();
					findElement(By.xpath("//*[@data-test-id='20141118060157045532721']")).sendKeys(noOfDays);
					if (time != null) {
						findElement(
								By.xpath("//input[@id='pyHoursMinutesAndSeconds' and contains(@name,'Deadline')]"))
								.clear();
						findElement(
								By.xpath("//input[@id='pyHoursMinutesAndSeconds' and contains(@name,'Deadline')]"))
								.sendKeys(time);
					}
				}
			}

			@Override
			public void setDaysAndTime(SLA choice, String noOfDays) {
				setDaysAndTime(choice, noOfDays, null);
			}

			@Override
			public void setIncreaseInitialUrgencyBy(SLA choice, String value) {
				if (choice == SLA.GOAL) {
					findElement(By.xpath("//*[@data-test-id='201411180609400546112765']")).clear();
					findElement(By.xpath("//*[@data-test-id='201411180609400546112765']")).sendKeys(value);
				} else {
					findElement(By.xpath("//*[@data-test-id='201411200431220620115506']")).clear();
					findElement(By.xpath("//*[@data-test-id='201411200431220620115506']")).sendKeys(value);
				}
			}
		}

		public class ActionsImpl implements Actions {
			@Override
			public void removeUserAllActions() {
				while (verifyElement(By.xpath("(//*[@data-test-id='20141029061306027014850'])[1]"))) {
					findElement(By.xpath("(//*[@data-test-id='20141029061306027014850'])[1]")).click();
				}
			}

			@Override
			public void addUserAction(UserActions action) {
				findElement(
						By.xpath("//*[@data-test-id='20141029061306027118859' and not(.//ancestor::*[contains(@style,'none')])]"))
						.click();
				pegaDriver.waitForDocStateReady();
				DropDown actionDropDown = findSelectBox(By.xpath("//*[@data-test-id='2014102906123808082498']"));
				actionDropDown.selectByIndex(Integer.parseInt(action.getIndex()));
			}

		}

	}
}
