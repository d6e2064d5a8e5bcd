/*
 * Declares the contract for driving a case type editor page through Selenium. Stages and steps are
 * added, renamed, deleted and configured by name, and the case can be run to give a WorkObject.
 * Several methods return a dialog or editor object (StepConfiguration, StageConfiguration,
 * EditStages, DataPropagation, ServiceLevel, Flow, ProcessOutlineView), and further actions
 * continue on that object. Locator constants are XPath expressions, bare ids or name attribute
 * values. Many menu XPaths only match a list whose inline style contains 'block', which ties them
 * to the menu that is currently open.
 */
package com.lanritec.ri.process;

import com.lanritec.framework.ModalDialog;
import com.lanritec.misc.WorkObject;
import com.lanritec.ri.RuleInstance;
import com.lanritec.util.XPathUtil;

public interface OldEditCaseType extends RuleInstance {

	public static final String COPYRIGHT = "Copyright (c) 2014  Example Corp.";

	public static final String VERSION = "$Id: OldEditCaseType.java 196091 2016-06-06 11:11:24Z asmith $";

	/**
	 * run() returns nothing, whereas runCase() below returns the resulting WorkObject.
	 */
	public abstract void run();

	public abstract void renameAStage(String stage, String newName);

	public abstract void addStepsToAStage(String stage, String[] steps);

	public abstract void switchTab(String tab);

	public abstract ProcessOutlineView openProcessOutline(String step);

	public abstract WorkObject runCase();

	/**
	 * Returns the StepConfiguration dialog for the named step. Its own submit() is declared on
	 * that dialog.
	 */
	public abstract StepConfiguration configureStepBehaviour(String step);

	public abstract void addStage(String name);

	public abstract void deleteStage(String name);

	public abstract EditStages editStagesFromAction();

	public abstract void configureAlternateStages();

	/**
	 * Returns a Flow for the named step, so the step's process can then be edited with Flow's
	 * methods.
	 */
	public abstract Flow openStep(String step);

	public abstract void deleteStep(String step);

	/**
	 * These are values for a name attribute, not ids. The goal and deadline entries differ only in
	 * the Goal versus Deadline segment.
	 */
	public static final String CASE_IMPL_GOAL_NAME = "$PCaseSLAPage$ppyEscalations$gGoal$ppyDays";

	public static final String CASE_IMPL_DEADLINE_IMPL = "$PCaseSLAPage$ppyEscalations$gDeadline$ppyDays";

	/**
	 * Finds the anchor inside a simple layout that holds a div with text exactly 'Goals and
	 * deadlines'.
	 */
	public static final String CASE_IMPL_GOAL_XPATH = "//div[@bsimplelayout='true'][.//div[text()='Goals and deadlines']]//a";

	public static final String RUN_BUTTON_XPATH = XPathUtil.getButtonpzButtonXpath("Run");

	/**
	 * Each menu-item locator matches an anchor with role menuitem, under an open menu, that has a
	 * descendant span containing the given text. Because contains() is used, OPEN_STEP_XPATH also
	 * matches any item whose text includes 'Open'.
	 */
	public static final String CONFIGURE_STEP_BEHAVIOURS_XPATH = "//ul[@role='menu' and contains(@style,'block')]//a[@role='menuitem'][*//span[contains(text(),'Configure step behaviors')]]";
	
	public static final String ADD_A_PRIMARY_STAGE_LINK_XPATH = "//a[contains(@title,'Add primary stage to case type')]";
	
	public static final String ADD_AN_ALTERNATE_STAGE_LINK_XPATH = "//a[contains(@title,'Add alternate stage to case type')]";
	
	/**
	 * These use an exact text() match, so 'Edit stages' must equal the span text with no extra
	 * spaces.
	 */
	public static final String EDIT_STAGES_XPATH = "//ul[contains(@style,'block')]//span[text()='Edit stages']";
	
	public static final String CONFIGURE_ALTERNATE_STAGES_XPATH = "//ul[contains(@style,'block')]//span[text()='Configure alternate stages']";
	
	public static final String OPEN_STEP_XPATH = "//ul[@role='menu' and contains(@style,'block')]//a[@role='menuitem'][*//span[contains(text(),'Open')]]";
	
	public static final String DELETE_STEP_XPATH = "//ul[@role='menu' and contains(@style,'block')]//a[@role='menuitem'][*//span[contains(text(),'Delete this step')]]";
	
	public interface EditStages extends ModalDialog{
		
		public static final String ADD_STAGE_LINK_XPATH = "//div[@id='modalOverlay']//a[contains(text(),'Add stage')]";
		
		/**
		 * Picks the pyStageName input in the last row whose oaargs contain 'Embed-Stage', inside
		 * the overlay. It therefore finds a new row only if rows are appended at the end.
		 */
		public static final String LAST_ADDED_STAGE_TEXT_XPATH = "//div[@id='modalOverlay']//tr[contains(@oaargs,'Embed-Stage')][last()]//input[@id='pyStageName']";
		
		public abstract void addStages(String[] stages);
	
		public abstract void deleteStages(String[] stages);
		
		//FOR RE-ORDER STAGES
		public abstract void reorderStages(String selectedStage,String afterStage);
	}
	
	/**
	 * XPath contains() is case-sensitive, so this matches anchor text with 'STAGE' in capitals but
	 * not 'Stage'.
	 */
	public static final String ADD_STAGE_XPATH = "//a[contains(text(),'STAGE')]";
	/**
	 * [last()-1] selects the second-to-last li whose class is exactly 'stage'. With three such
	 * items it picks the second. Items with extra classes, such as 'stage alternate manual', are
	 * not counted.
	 */
	public static final String LAST_ADDED_STAGE_TEXT_XPATH = "//li[@class='stage'][last()-1]//input[@id='pyStageName']";
	
	public static final String ADD_ALTERNATE_STAGE_XPATH = "//a[text()='+ Add alternate stage']";
	
	/**
	 * Targets the first stage entry by the pyStages(1) reference inside the div's data-click
	 * attribute.
	 */
	public static final String FIRST_ADDED_STAGE_XPATH = "//div[contains(@data-click, 'CaseTypeStages.pyStages(1)')]";
	/**
	 * Unlike the primary-stage locator, this takes the last item, and only one whose class is
	 * exactly 'stage alternate manual'.
	 */
	public static final String LAST_ADDED_ALTERNATE_STAGE_TEXT_XPATH = "//li[@class='stage alternate manual'][last()]//input[@id='pyStageName']";
	

	public interface StepConfiguration extends ModalDialog
	{

		/**
		 * Matches only a pyStepType select inside an overlay whose style contains 'block', i.e.
		 * one that is showing.
		 */
		public static final String STEP_TYPE_SELECT_XPATH = "//div[@id='modalOverlay' and contains(@style,'block')]//select[@id='pyStepType']";

		public static final String UPON_STAGE_ENTRY_ID = "pyStartTypePARALLEL";
		
		public static final String RADIO_CREATE_TOP_CASE_ID = "pySubCaseTypeTopCase";
		public static final String RADIO_CREATE_SUB_CASE_ID = "pySubCaseTypeSubCase";
		public static final String RADIO_CREATE_MULTIPLE_SUB_CASE_ID = "pySubCaseTypeMultipleCases";
		public static final String SELECT_CASE_TYPE_ID = "pyCaseTypeOther";
		
		public static final String SELECT_STARTING_PROCESS_ID = "FlowName1";
		public static final String STEP_TYPE_LINK_XPATH = "//a[@title='Configure']";
		
		public abstract void changeAStepTypeToMultiStep();

		// for starting the step upon parallel
		public abstract void setStepToStartUponStageEntry();
		/**
		 * Takes one of the CreateCaseType entries. The three RADIO_CREATE ids above cover the same
		 * three choices.
		 */
		public abstract void changeStepTypeToCase(CreateCaseType caseType);

		public static final String OK_BTN_XPATH = XPathUtil.getButtonPzBtnMidXPath("OK");

		public abstract void setStartingProcess(String process); 
		public abstract void selectCaseType(String caseType);
		/**
		 * Labels returned by getName(), one per kind of case a step can create.
		 */
		public static enum CreateCaseType{
			TOP_CASE_TYPE("Top Case Type"),
			SUBCASE("Sub Case"),
			MUPLTIPLE_SUB_CASES("Multiple Sub Cases"),
		
			;
			
			private String caseType;
			
			CreateCaseType(String caseType){
				this.caseType = caseType;
			}
			
			public String getName(){
				return this.caseType;
			}
		}
		
		public abstract void submit();

	}

	/**
	 * Row-based methods take the row number as a String rather than an int. Tab switching and OK
	 * use this dialog's own locators.
	 */
	public interface StageConfiguration extends ModalDialog {
		public static final String STAGE_NAME_ID = "pyStageName";
		public static final String STAGE_RESOLUTION_ID = "pyStageTransitionresolution";
		public static final String ALTERNATE_STAGE_RESOLUTION_ID = "pyIsTerminalStagetrue";
		
		public static final String ADD_PROCESS_LINK_XPATH = "//div[@id='RULE_KEY']//a[contains(text(),'Add process')]";
		
		/**
		 * A parenthesized [last()] picks the last match in the whole document, not the last under
		 * each parent. The four row XPaths here all work this way, so they target the most recent
		 * row.
		 */
		public static final String OPTIONAL_PROCESS_INPUT_XPATH = "(//input[@id='pyFlowName'])[last()]";
		
		public static final String OPTIONAL_PROCESS_ALLOWED_WHEN_INPUT = "(//input[@id='pyStartWhen'])[last()]";
		
		public static final String ADD_LOCAL_ACTION_LINK_XPATH = "//div[@id='RULE_KEY']//a[contains(text(),'Add local action')]";
		
		public static final String LOCAL_ACTION_INPUT_XPATH = "(//input[@id='pyActionName'])[last()]";
		
		public static final String LOCAL_ACTION_ALLOWED_WHEN_INPUT = "(//input[@id='pyWhen'])[last()]";

		public static final String INPUT_SKIP_STAGE_WHEN_ID = "pySkipStageWhen";

		/**
		 * This OK button is a td-style button with a padded label. StepConfiguration's
		 * OK_BTN_XPATH uses the pzBtnMid form instead.
		 */
		public static final String OK_BTN_XPATH = XPathUtil.getButtonTdBtnXpath("  OK ");

		public abstract void switchTab(String tabName);
		
		public static final String INPUT_RESOLUTION_STATUS_ID = "pyStageWorkStatus";
		

		public abstract void setStageName(String type);
		
		public abstract void setAsResolutionStage();
		
		public abstract void setAlternateStageToResolution();

		public abstract void addNewOptionalProcess(String process);
		
		public abstract void addNewOptionalProcess(String process, String allowedWhen);
		
		public abstract void changeOptionalProcess(String rowNumber,String processName, String allowedWhen);
		
		public abstract void addNewLocalAction(String action, String allowedWhen);
		
		public abstract void changeLocalAction(String rowNumberAction,String actionName, String allowedWhen);

		public abstract Flow openOptionalProcessRule(String rowNumber);
		
		public abstract void setSkipStageWhen(String text);
		
		public abstract RuleInstance openARule(Rule ruleType, String rowNum);
		
		public abstract void setResolutionStatus(String status);
	}

	public interface DataPropagation extends ModalDialog {
		
		/**
		 * Used as a name attribute value rather than an id.
		 */
		public static final String SET_TO_PROPERTY_NAME = "$PCaseTypePage$ppyCoverableClasses$l1$ppyProperties$l1$ppyTo";
		
		public static final String SET_FROM_PROPERTY_ID = "pyFrom1";
		
		public static final String PROPAGATE_PROPERTY_VALUE_ID = "pyTo"; 
		
		public static final String TO_PROPERTY_VALUE_ID = "pyFrom";
		
		/**
		 * Joins two button XPaths with '|', an XPath union, so the OK button is found in either
		 * rendered style. If both exist, the union returns them in document order.
		 */
		public static final String OK_BTN_XPATH =(new StringBuilder()).append(XPathUtil.getButtonPzBtnMidXPath("OK")).append("|").append(XPathUtil.getButtonTdBtnXpath("  OK ")).toString();
		
		/**
		 * Sets a property mapping of the data propagation table
		 * @param toProperty
		 * @param fromProperty
		 * @param toCase child-case/stage name
		 * @param fromCase Top case/ parent Case/stage name
		 * @param fromPropValue  Value for the from property, if from property is not user interface reference
		 */
		public abstract void setDataPropagation(String toProperty,String fromProperty,String toCase,String fromCase,String fromPropValue);
		
		/**
		 * Sets a property mapping of the data propagation table without case names.
		 */
		public abstract void setDataPropagation(String toProperty,String fromProperty,String fromPropValue);
		
		/**
		 * Removes a mapping identified by the property name passed in.
		 */
		public abstract void deleteDataPropagation(String propToDelete);
		
		/**
		 * for private stages, it would be parent case name
		 * @param name
		 */
		public abstract void expandDataPropagationChildCase(String name);
	}
	
	public static final String STAGE_NAME_TXT_ID = "pyStageName";
	public static final String OPEN_FLOW_BUTTON_XPATH = XPathUtil.getButtonPzBtnMidXPath("Open process");
	
	public static final String STEP_NAME_TXT_XPATH = "//input[@id='pyLabel' and @placeholder='New step']|//input[@id='pyLabel' and @ph='New step']";
	
	/**
	 * Both menu locators require class exactly 'menu-item-title' and exact text, under a list
	 * whose style contains 'block'.
	 */
	public static final String DELETE_STAGE_XPATH = "//ul[contains(@style,'block')]//span[@class='menu-item-title' and text()='Delete this stage']";
	
	public static final String CONFIGURE_STAGE_BEHAVIOURS_XPATH = "//ul[contains(@style,'block')]//span[@class='menu-item-title' and text()='Configure stage behaviors']";
	
	public abstract StageConfiguration configureStageBehaviours(String stageName);
	
	public abstract void addAlternateStage(String alternateStageName);
	
	public abstract void renameAStep(String stepName, String newName);
	
	public abstract void renameAStep(String stageName, String stepName, String newName);
	
	/**
	 * Matches the anchor in the 'Data propagation' layout whose name contains the given fragment.
	 */
	public static final String EDIT_LINK_Xpath = "//div[@bsimplelayout='true'][.//div[text()='Data propagation']]//a[contains(@name,'pzShowCaseHierarchyDetailsForLP_SelectedCaseType')]";
	public abstract DataPropagation editDataPropagation();
	
	public static final String DATA_PROPAGATION_XPATH = "//div[text()='Data propagation']";
	
	public static final String CASE_CONFIGURATION_ICON_XPATH = "//a[contains(@name, 'pzCaseConfigurationWrapper_CaseTypeStages')]";
	public static final String GOALS_DEADLINE_XPATH = "//div[text()='Goal & deadline']";
	/**
	 * Built by XPathUtil from a data ID. The ID is opaque here and must equal the page attribute
	 * exactly.
	 */
	public static final String ADVANCED_OPTIONS_LINK_XPATH = XPathUtil.getButtonXpathByDataID("201502040850350651171382");
	
	public abstract void setGoalAndDeadLine(String giveInDays,String escalateInDays);
	public abstract ServiceLevel openAdvancedOptions();

	public abstract boolean isThisAResoultionStage(String stageName);

	public abstract void showCaseConfiguration();
	public abstract void justDeleteStep(String stepName);
	public abstract void justDeleteStage(String stageName);
	
	public abstract void setOptimisticLocking();
	
	/**
	 * Uses the same [last()-1] choice as LAST_ADDED_STAGE_TEXT_XPATH, but only accepts a
	 * pyStageName input under the pzDisplayStageName div.
	 */
	public static final String LAST_ADDED_STAGE_TEXT_FIELD_XPATH = "//li[@class='stage'][last()-1]//div[@node_name='pzDisplayStageName']//input[@id='pyStageName']";
	public static final String LAST_ADDED_ALTERNATE_STAGE_LINK_XPATH = "//li[@class='stage alternate manual'][last()]//div[@node_name='pzStageNameAlt']//input[@id='pyStageName']";
	public abstract void clickCaseConfiguratinIcon();
	public static final String LINK_CASE_CONFIGURATION_XPATH = XPathUtil.getAnchorXpathByDataID("20141118053623087260745");

	public static final String SELECTED_STEPTYPE_XPATH = "//select[@id='pyStepType']//option[@selected]";
	public static final String CANCEL_BUTTON_XPATH = XPathUtil.getButtonTdBtnXpath("  Cancel ");	
	/**
	 * Despite the _XPATH suffix, this holds a bare token and not an XPath expression.
	 */
	public static final String SUBMIT_BUTTON_XPATH = "ModalButtonOk";
	public abstract boolean checkNameInCaseContent(String stageName);
	
	/**
	 * Bare ids for the goal-and-deadline checkbox and the optimistic locking option.
	 */
	public static final String CONSIDER_GOAL_DEADLINE_ID = "pyConsiderSLA";
	public static final String LOCKING_TEXT_XPATH = "//div[text()='Locking']"; 
	public static final String OPTIMISTIC_MODE_LOCKING_ID = "pyLockingModeOptimistic";
}
