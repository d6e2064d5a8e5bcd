package com.lanritec.ri.process.editcase;

import com.lanritec.misc.WorkObject;
import com.lanritec.ri.RuleInstance;
import com.lanritec.ri.decision.When;
import com.lanritec.ri.process.Flow;
import com.lanritec.util.XPathUtil;

import org.openqa.selenium.By;

/**
 * This interface defines the various methods for Edit case rules like (add
 * stage, etc)
 * 
 */
public interface EditCaseType extends RuleInstance {
	/**
	 * Interface fields are implicitly public static final, so every implementation sees these
	 * constants unqualified.
	 */
	public static final String COPYRIGHT = "Copyright (c) 2014  Example Corp.";
	public static final String VERSION = "$Id: EditCaseType.java 208783 2016-09-14 10:04:31Z jdoe $";
	public static final String MASHUP_TEXTAREA_XPATH = "//textarea[@data-test-id='2014112502213107275360']";
	public static final String GOAL_DEADLINE_CHKBOX_ID = "pyConsiderSLA";
	public static final String LOCK_ICON_XPATH = "//img[contains(@src,'ruleformtoolbarlocked')]";
	public static final String OPEN_FLOW_BUTTON_XPATH = XPathUtil.getButtonPzBtnMidXPath("Open process");
	/**
	 * The union also matches a plain 'Add process' label, so it finds whichever of the two labels
	 * is on the page.
	 */
	public static final String ADD_SEQUENTIAL_PROCESS_XPATH = "//span[text()='Add sequential "
            + "process'] | //span[text()='Add process']";
	public static final String ADD_PARALLEL_PROCESS_XPATH = "//span[text()='Add parallel process']";
	public static final String ADD_PROCESS_XPATH = "//span[text()='Add process']";
	/**
	 * Matches only inside a list whose nearest ul ancestor has 'block' in its style, so the entry
	 * has to be in a displayed menu.
	 */
	public static final String NEW_PROCESS_XPATH = "//span[contains(text(),'New process') and"
            + " ./ancestor::ul[1][contains(@style,'block')]]";
	public static final String FLOW_LABEL_XPATH = "//label[@for='pyFlowName']";
	public static final String FIRST_PROCESS_LINK_XPATH = "//a[@title='Add process to the stage']";
	/**
	 * Restricted to a CT container whose style does not contain 'none', which skips hidden copies
	 * of the same input.
	 */
	public static final String INPUT_NEW_PROCESS_XPATH = "//div[contains(@data-ui-meta,'RULE-HTML-SECTION EMBED-STAGEPROCESS')]//div[@id='CT' and not(contains(@style,'none"
            + "'))]//input[contains(@id,'pyLabel')]";
	public static final String RUN_BUTTON_XPATH = XPathUtil.getButtonpzButtonXpath("Run");
	public static final String DELETE_STAGE_XPATH = XPathUtil.getMenuItemXPath("Delete stage");
	public static final String SET_AS_ALTERNATE_STAGE_XPATH = XPathUtil.getMenuItemXPath("Set as alternate stage");
	/**
	 * Links that carry a data-keydown attribute are excluded even when their text is 'STAGE'.
	 */
	public static final String ADD_STAGE_XPATH = "//a[text()='STAGE' and not(@data-keydown)]";
	/**
	 * last()-1 is the stage item just before the final li with class 'stage'. With four such items
	 * it selects the third, and with one item it selects nothing.
	 */
	public static final String LAST_ADDED_STAGE_TEXT_FIELD_XPATH = "//li[@class='stage']"
			+ "[last()-1]//div[@node_name='pzDisplayStageName']//input[@id='pyStageName']";
	/**
	 * Like INPUT_NEW_PROCESS_XPATH, this matches only within a CT container without 'none' in its
	 * style.
	 */
	public static final String STAGE_NAME_TXT_XPATH = "//div[contains(@data-ui-meta,'RULE-HTML-SECTION EMBED-STAGE')]//div[@id='CT' and not(contains(@style,'none'"
            + "))]//input[@id='pyStageName']";
	/**
	 * Uses the same last()-1 position as LAST_ADDED_STAGE_TEXT_FIELD_XPATH, and matches only while
	 * that stage's name input still has an empty value.
	 */
	public static final String BLANK_STAGE_TEXT_FIELD_XPATH = "//li[@class='stage'][last()-1]//"
            + "div[@node_name='pzDisplayStageName']//input[@id='pyStageName' and @value='']";
	public static final String BLANK_ALT_STAGE_TEXT_FIELD_XPATH = "//li[contains(@class,'stage alternate')]//"
            + "div[@node_name='pzStageNameAlt']//input[@id='pyStageName' and @value='']";
	public static final String STAGE_RESOLUTION_ID = "pyStageTransitionresolution";
	/**
	 * Restricted to a ul whose style contains 'block', which confines the match to a displayed
	 * menu.
	 */
	public static final String CONFIGURE_ALTERNATE_STAGES_XPATH = "//ul[contains(@style,'block')]//span[text()='Configure alternate stages']";
	/**
	 * Restricted to a CT container without 'none' in its style, as with the process and stage name
	 * inputs.
	 */
	public static final String INPUT_NEW_STEP_XPATH = "//div[contains(@data-ui-meta,'RULE-HTML-SECTION EMBED-SHAPE')]//div[@id='CT' and not(contains(@style,'none"
            + "'))]//input[contains(@id,'pyShapeName')]";
	public static final String GOAL_AND_DEADLINE_XPATH = "//span[text()='Goal & deadline']";
	public static final String EMAIL_INSTANTIATION_LINK_XPATH = "//div[contains(@class,'content-item')]//span[text()='Email instantiation']";
	public static final String LOCKING_XPATH = "//div[contains(@class,'content-item')]//span[text()='Locking']";
	public static final String PARTIES_XPATH = "//div[contains(@class,'content-item')]//span[text()='Parties']";
	public static final String DATA_PROPAGATION_XPATH = "//div[contains(@class,'content-item')]//span[text()='Data propagation']";
	public static final String INSTANTIATION_XPATH = "//div[contains(@class,'content-item')]//span[text()='Instantiation']";
	public static final String INTEGRATION_XPATH = "//div[contains(@class,'content-item')]//span[text()='Integration']";
	public static final String SPECIALIZATION_XPATH = "//div[contains(@class,'content-item')]//span[text()='Specialization']";
	public static final String ADD_ALTERNATE_STAGE_XPATH = "//a[text()='ALTERNATE STAGE']";
	public static final String ADD_STAGES_XPATH = XPathUtil.getButtonStrongPzhcPzBtnXPath("Add life cycle");
	public static final String GOT_IT_BTN_XPATH = XPathUtil.getButtonPzBtnMidXPath("Got it");
	public static final String ADD_PROCESS_Link_XAPTH = "//div[text()='Add processes?']";
	/**
	 * Unlike the neighbouring constants, this one is already a By, not an XPath or id string.
	 */
	public static final By SHOW_REUSABLE_FIELDS = By.id("pyShowInherited");
	public static final String ADD_PROCESSES_BUTTON_XPATH = XPathUtil.getButtonPzBtnMidXPath("Add processes");
	/**
	 * Format string with one %s, the step's link text, restricted to links whose name contains
	 * pyShapeNodes.
	 */
	public static final String STEP_XPATH = "//a[text()='%s' and contains(@name,'pyShapeNodes')]";
	public static final String STAGE_XPATH = "(//*[@class='stage' or @class='stage alternate manual'][.//a[text()='%s']]|"
			+ "//li[@class='stage' or @class='stage alternate manual'][.//input[@value='%s'][@id='pyStageName']])";
	/**
	 * Same two-slot stage match as STAGE_XPATH, both slots taking the same name, then narrowed to
	 * that stage's icon whose data-click contains AddProcessToStage.
	 */
	public static final String CONFIGURE_STAGE_ARROW_XPATH = "(//*[@class='stage' or @class='stage alternate manual'][.//a[text()='%s']]|"
			+ "//li[@class='stage' or @class='stage alternate manual'][.//input[@value='%s'][@id='pyStageName']])//i[contains(@data-click,'AddProcessToStage')]";
	public static final String ADD_STEP_XPATH = "//a[text()='STEP']";
	/**
	 * The parentheses make last() apply across the whole page, so only the final 'More' link in
	 * document order is chosen.
	 */
	public static final String MORESTEPTYPES_XPATH = "(//a[text()='More'])[position()=last()]";
	public static final String USERACTIONS_XPATH = "//span[text()='User actions']";
	public static final String UTILITIES_XPATH = "//span[text()='Utilities']";
	public static final String PROCESSES_XPATH = "//span[text()='Processes']";
	public static final String SELECTSTEP_XPATH = XPathUtil.getButtonPzBtnMidXPath("Select");
	public static final String STEP_NAME_ID = "pyShapeName";
	/**
	 * Format string with two %s slots for one step name. It matches the step either as link text
	 * or as an input value, and only inside a CT container whose style does not contain 'none'.
	 */
	public static final String STEP_IN_PROCESS_XPATH = "//div[contains(@data-ui-meta,'RULE-HTML-SECTION EMBED-SHAPE')]//div[@id='CT' and not"
            + "(contains(@style,'none'))]//div[contains(@data-ui-meta,'Embed-Shape')]//a[text()='%s']"
            + "|//div[contains(@data-ui-meta,'RULE-HTML-SECTION EMBED-SHAPE')]//div[@id='CT' and not("
            + "contains(@style,'none'))]//div[contains(@data-ui-meta,'Embed-Shape')]//input[@value='%s']";
	/**
	 * Format string with one %s, the step name as held in the input value. The remove control must
	 * sit in a CT container whose sec_baseref contains pyShapeNodes.
	 */
	public static final String DELETE_STEP_XPATH = "//div[@id='CT'][.//input[@value='%s']][contains(@sec_baseref,'pyShapeNodes')]"
            + "//*[contains(@data-click,'pxRemove')]";

	/**
	 * Same locator string as GOAL_AND_DEADLINE_XPATH.
	 */
	public static final String GOALS_DEADLINE_XPATH = "//span[text()='Goal & deadline']";
	/**
	 * Matches the same input as GoalAndDeadline.GOAL_DAYS_INPUT_XPATH; the two predicates are
	 * joined with 'and' here and chained there.
	 */
	public static final String INPUT_GOAL_NAME_DAYS_XPATH = "//input[@id='pyDays' and contains(@name,'Goal')]";
	public static final String INPUT_DEADLINE_DAYS_XPATH = "//input[@id='pyDays' and contains(@name,'Deadline')]";

	/* Tabs */
	public static final String SETTINGS_TAB_NAME = "Settings";
	/**
	 * The label passed for this tab is "Workflow"; the constant name does not match the text.
	 */
	public static final String LIFE_CYCLE_TAB_NAME ="Workflow";
	public static final String GENERAL_TAB_XPATH = "//li[@role='tab' and @title='General']";
	public static final String VALIDATION_TAB_XPATH = "//li[@role='tab' and @title='Validation']";
	public static final String LIFE_CYCLE_BTN_XPATH = "//label[@for='pyLifeCycleTabsLifecycle']";
	public static final String OPTIONAL_ACTIONS_BTN_XPATH = "//label[@for='pyLifeCycleTabsAdhoc']";
	/**
	 * Format string with one %s for the action name. Links with any ancestor whose style contains
	 * 'none' are excluded.
	 */
	public static final String CASE_WIDE_ACTION_XPATH = "//tr[contains(@id,'pyCaseWideLocalActions')]//a[text()='%s']"
		 + "[not(./ancestor::*[contains(@style,'none')])]" ;
	public static final String ERROR_MSG_XPATH = "//*[@data-test-id='201411040317210116134608']";
	public static final String INPUT_NEW_ACTION_XPATH = "//input[@id='pyActionLabel']";
	

	/**
	 * This method will return Integration object
	 * @return
	 */
	Integration configureIntegration();
	
	/**
	 * This method clicks on the add stages control
	 */
	public void clickAddStages();

	/**
	 * This method will return StageConfiguration object
	 * 
	 * @param stageName
	 * @return
	 */
	StageConfiguration configureStage(String stageName);
	
	/**
	 * This method will return ProcessConfiguration object
	 * 
	 * @param processName
	 * @return
	 */
	ProcessConfiguration configureProcess(String processName);
	
	/**
	 * This method will return StepConfiguration object
	 * 
	 * @param processName
	 * @param stepName
	 * @param stepClassObject
	 * @return
	 */
	public <T extends StepConfiguration> T configureStep(String processName, String stepName, Class<T> stepClassObject);

	/**
	 * This method will rename a stage
	 * 
	 * @param fromName
	 * @param name
	 */
	void renameAStage(String fromName, String name);

	/**
	 * This method will open a taab of case type rule instance
	 * 
	 */
	@Override
	void switchTab(String tabName);
	
	/**
	 * This method will run case
	 * 
	 * @return
	 */
	WorkObject runCase();

	/**
	 * This method will delete a stage
	 * 
	 * @param stageName
	 */
	void deleteStage(String stageName);

	/**
	 * This method will add a new stage
	 * 
	 * @param stageName
	 */
	void addStage(String stageName);
	
	/**
	 * This method will configure alternate stages
	 * 
	 * @param stageName
	 * @deprecated
	 */
	@Deprecated
	void configureAlternateStages(String stageName);
	
	/**
	 * This method will convert a stage to an alternate stage
	 * 
	 * @param stageName
	 * 
	 */
	void convertToAlternateStage(String stageName);
	
	/**
	 * This method will delete a process
	 * 
	 * @param processName
	 */
	void deleteProcess(String processName);
	
	/**
	 * This method will delete a step
	 * 
	 * @param stageName
	 * @param stepName
	 */
	void deleteStep(String stageName, String stepName);

	/**
	 * This method will Rename a process
	 * 
	 * @param fromName
	 * @param name
	 */
	void renameAProcess(String fromName, String name);

	/**
	 * This method will Rename a step
	 * 
	 * @param fromName
	 * @param name
	 */
	void renameAStep(String fromName, String name);

	/**
	 * This method will Rename a step of a process
	 * 
	 * @param processName
	 * @param fromName
	 * @param name
	 */
	void renameAStep(String processName, String fromName, String name);
	
	/**
	 * This method will configure a case
	 * 
	 * @return
	 */
	CaseConfiguration configureCase();

	/**
	 * This method will add processes to respective stages
	 * 
	 * @param processName
	 * @param stages
	 *            Array of stage Names
	 * @param alternateStage
	 *            Array of boolean true - Alternate Stage
	 */
	public void addProcess(String processName, String[] stages, Boolean[] alternateStage);
    
	/**
	 * This method will add alternate stages
	 * 
	 * @param stageName
	 */
	void addAlternateStage(String stageName);

	/**
	 * This method will select Workflow tab
	 * 
	 */
	void switchToWorkFlowTab();

	/**
	 * This method will isThisAResoultionStage
	 * 
	 * @param stageName
	 * 
	 * @return boolean var
	 */
	public boolean isThisAResoultionStage(String stageName);

	/**
	 * This method will be used to add a process to alternate stages
	 * 
	 * @param processName
	 * @param alternateStages
	 *            Array of alternate stage Names
	 */
	public void addProcessToAlternateStages(String processName, String[] alternateStages);

	/**
	 * This method will be used to open a process
	 * @param processName
	 * @return Flow object
	 */
	public Flow openProcess(String processName);

	/**
	 * This method will return an EmailInstantiation object
	 * @return
	 */
	EmailInstantiation configureEmailInstantiation();

	/**
	 * This method is used to click on Add Stages button
	 */
	public void addStages();

	/**
	 * This method is used to click on Gotit button
	 */
	public void gotIt();
	
	/**
	 * This method will return a GoalAndDeadline object
	 * @return
	 */
	GoalAndDeadline configureGoalAndDeadline();

	/**
	 * This method will set Goal and Deadline
	 * @param goal
	 * @param deadline
	 */
	void setGoalAndDeadLine(String goal, String deadline);
	
	/**
	 * This method will set consider goal and deadline
	 * @param flag
	 */
	void considerGoalAndDeadline(boolean flag);

	/**
	 * This method will return Locking object
	 * @return
	 */
	Locking configureLocking();

	/**
	 * This method will return Parties object
	 * @return
	 */
	Parties configureParties();
	
	/**
	 * This method will return DataPropagation object
	 * @return
	 */
	DataPropagation configureDataPropagation();
	
	/**
	 * This method will set First Stage name
	 * @param name
	 */
	public void setFitstStageName(String name);

	/**
	 * This method checks whether a stage is an alternate stage
	 * @param stageName
	 * @return boolean value
	 */
	boolean isAlternateStage(String stageName);

	/**
	 * This method will return Instantiation object
	 * @return
	 */
	Instantiation configureInstantiation();

	/**
	 * This method will return Specialization object
	 * @return
	 */
	Specialization configureSpecialization();
	
	/**
	 * This interface contains method related to Instantiation
	 */
	public interface Instantiation {
		/**
		 * These fields have no modifiers, yet as members of an interface they are still public
		 * static final constants.
		 */
		final String AUTOMATICALLY_BY_SYS_WHEN_CHECK_ID = "pyAutomaticStart";
		final String BELOW_COND_MET_RADIP_XPATH = "//input[@id='pyAutomaticStartOption' and @value='DependencyFulfillment']";
		final String AUTO_START_DEP_COND_LISTBOX_ID = "pyAutoStartDependencyCondition";
		final String ADD_CONDITION_LINK_XPATH = "//a[text()='+ Add condition']";
		final String MANUAL_INSTANTIATION_ID = "pyManualStart";
		final String CASE_NAME_NAME = "$PCaseConfigTemp$ppyLabel";
		final String CODITION_LISTBOX_ID = "pyDependencyStatus";
		/**
		 * Only OK buttons inside the modaldialog_con container are matched, and contains() also
		 * accepts longer labels that include OK.
		 */
		final String OK_BUTTON_XPATH = "//div[@id='modaldialog_con']//button[contains(text(),'OK')]";

		void selectAutomaticallyBySysWhen();

		void selectAllOfTheBelowCondMet();

		void addCondition(String conditon, String status);

		void selectManualInstantiation();
	}
	
	/**
	 * This interface contains method for setting Data propagation
	 */
	public interface DataPropagation {
		public final static String SET_TO_PROPERTY_NAME = "$PCaseTypePage$ppyCoverableClasses$l1$ppyProperties$l1$ppyTo";
		public final static String SET_FROM_PROPERTY_ID = "pyFrom1";
		public final static String PROPAGATE_PROPERTY_VALUE_ID = "pyFrom";
		public final static String TO_PROPERTY_VALUE_ID = "pyTo";
		/**
		 * The label is passed with its surrounding spaces exactly as written. Parties.OK_XPATH
		 * passes "OK" with none.
		 */
		public final static String OK_BTN_XPATH = XPathUtil.getButtonTdBtnXpath("  OK ");

		public void setDataPropagation(String propertyValue, String propagateValue, String childCase);
		
		public void deleteDataPropagation(String propertyName);
		
		public void expandDataPropagationChildCase(String childCase);
	}

	
	/**
	 * This interface contains method related to email instantiation setting
	 */
	public interface EmailInstantiation {
        public final static String STARTING_PROCESS_SELECT_ID = "pyEmailStartingFlow";
        public final static String EMAIL_ACCOUNT_AUTOCOMPLETE_ID = "pyEmailAccountNameForUIValidation";
        public final static String ENABLE_EMAIL_LISTENER_CHECK_ID = "pyListenerStatus1";

        public void selectStartingProcess(String processName);
        
        public void setEmailAccount(String emailAccount);
        
        public void enableEmailListener(boolean flag);
	}
    
	
	/**
	 * This interface contains method related to Goal and Deadline
	 */
	public interface GoalAndDeadline {
		
		final String SLATYPE_ID = "pySLAType";
		final String CHOOSE_EXISTING_SLA_ID = "pySLA";
		/**
		 * Goal and deadline inputs share the id pyDays, so only the name attribute separates them.
		 */
		final String GOAL_DAYS_INPUT_XPATH = "//input[@id='pyDays'][contains(@name,'Goal')]";
		final String DEADLINE_DAYS_INPUT_XPATH = "//input[@id='pyDays'][contains(@name,'Deadline')]";
		/**
		 * Goal and deadline time inputs share the id pyHoursAndMinutes, so the name attribute
		 * decides which is matched.
		 */
		final String GOAL_TIME_INPUT_XPATH = "//input[@id='pyHoursAndMinutes'][contains(@name,'Goal')]";
		final String DEADLINE_TIME_INPUT_XPATH = "//input[@id='pyHoursAndMinutes'][contains(@name,'Deadline')]";
	
		void considerGoalAndDeadline(boolean flag);
		
		void setGoal(String days, String time);
		
		void setDeadline(String days, String time);
		
		void setExisingSLA(String slaName);
	}
	
	
	/**
	 * This interface contains method related to Locking
	 */
	public interface Locking {

		public void setOptimistic();

		public void selectDoNotLockPArentWhenChildIsOpen();
		final String OPTIMISTIC_MODE_LOCKING_ID = "pyLockingModeOptimistic";
		final String DO_NOT_PARENT_CHECK_ID = "pyDoNotLockParent";
	}

	
	/**
	 * This interface is for configuring Parties
	 */
	public interface Parties {
		public final static String ADDPARTY_LINK_XPATH = "//a[contains(text(),'Add party')]";
		public final static String ROLE_ID = "pyPartyRole";
		public final static String TYPE_ID = "pyPartyClass";
		public final static String DESCRIPTION_ID = "pyPartyLabel";
		public final static String DATATRANSFORM_ID = "pyPartyClassModel";
		public final static String DISPLAYONCREATION_ID = "pyPartyRoleVisibleOnEntry";
		public final static String REQUIRED_ID = "pyRequired";
		public final static String ALLOWMULTIPLE = "pyAllowMultiple";
		public final static String OK_XPATH = XPathUtil.getButtonTdBtnXpath("OK");

		public void addParty();

		/**
		 * The three flags come in the same order as DISPLAYONCREATION_ID, REQUIRED_ID and
		 * ALLOWMULTIPLE.
		 */
		public void addParty(String role, String type, String description, String dataTransForm, boolean displayOnCreation, boolean required, boolean allowMuliple);
	}

	
	/**
	 * This interface contains methods to seleect Integration options and methods for configuring Integration
	 */
	public interface Integration {

		public final static String GENERATE_MASHUP_LINK_XPATH = "//a[@data-test-id='20150803054132027584905']";
		public final static String GENERATE_CODE_BTN_XPATH = XPathUtil.getButtonPzBtnMidXPath("Generate code");

		void generateMashupCode();

		void generateCode();

	}
	
	
	/**
	 * This interface contains method related to configuration of Process
	 */
	public interface ProcessConfiguration {
		/* Add Step */
		final String STEP_TYPE_SELECT_XPATH = "//div[@id='modalOverlay' and contains(@style,'block')]//select[@id='pyStepType']";
		final String STEP_TYPE_LINK_XPATH = "//a[@title='Configure']";
		
		final String OK_BTN_XPATH = XPathUtil.getButtonPzBtnMidXPath("OK");
		final String SUBMIT_BTN_XPATH = XPathUtil.getButtonPzBtnMidXPath("Submit");
		
		/* create processes dialog */
		final String UPON_STAGE_ENTRY_ID = "pyStartTypePARALLEL";
		final String RADIO_CREATE_TOP_CASE_ID = "pySubCaseTypeTopCase";
		final String RADIO_CREATE_SUB_CASE_ID = "pySubCaseTypeSubCase";
		final String RADIO_CREATE_MULTIPLE_SUB_CASE_ID = "pySubCaseTypeMultipleCases";
		final String SELECT_CASE_TYPE_ID = "pyCaseTypeOther";
		final String SELECT_STARTING_PROCESS_ID = "FlowName1";
		final String START_WHEN_AUTO_COMPLETE_XPATH = "//input[@id='pyStartWhen']";

		void selectCaseType(String caseType);

		Flow openProcess();
		
		void setStartWhen(String startWhen);
	}
	

	/**
	 * This interface contains method related to configuration of Specialization
	 */
	public interface Specialization {

		public final static String CIRCUMSTANCE_PROP_ID = "pyCircumstanceProp";
		public final static String ADD_SPECIALIZATION_LINK_XPATH = "//a[@title='Add specialization']";
		public final static String NEW_CIRCUMSTANCE_TEXT_XPATH = "//input[contains(@id,'pyCircumstanceValue') and @value='']";

		void setCircumstanceProperty(String property);

		void addCircumstance(String circumstance);

	}
	
	
	/**
	 * This interface contains method related to Stage configuration
	 */
	public interface StageConfiguration {

		/**
		 * This id, STAGE_RESOLUTION_ID, ALTERNATE_STAGE_RESOLUTION_ID and the outer
		 * STAGE_RESOLUTION_ID are the same string, so they all locate the same element.
		 */
		public final static String ALT_STAGE_RESOLUTION_CASE_RADIO_ID = "pyStageTransitionresolution";
		public final static String STAGE_NAME_ID = "pyStageName";
		public final static String STAGE_RESOLUTION_ID = "pyStageTransitionresolution";
		public final static String ALTERNATE_STAGE_RESOLUTION_ID = "pyStageTransitionresolution";
		final String ADD_PROCESS_LINK_XPATH = "//div[@id='RULE_KEY']//a[contains(text(),'Add process') and not(@title)]";
		/**
		 * The parentheses make [last()] apply page-wide, so the last pyFlowName input in document
		 * order is chosen, not the last one per parent.
		 */
		final String OPTIONAL_PROCESS_INPUT_XPATH = "(//input[@id='pyFlowName'])[last()]";
		/**
		 * As with OPTIONAL_PROCESS_INPUT_XPATH, only the last pyStartWhen input on the page is
		 * chosen.
		 */
		final String OPTIONAL_PROCESS_ALLOWED_WHEN_INPUT = "(//input[@id='pyStartWhen'])[last()]";
		final String ADD_LOCAL_ACTION_LINK_XPATH = "//div[@id='RULE_KEY']//a[contains(text(),'Add local action')]";
		/**
		 * Chooses the last pyActionName input on the page in document order.
		 */
		final String LOCAL_ACTION_INPUT_XPATH = "(//input[@id='pyActionName'])[last()]";
		/**
		 * Chooses the last pyWhen input on the page in document order.
		 */
		final String LOCAL_ACTION_ALLOWED_WHEN_INPUT = "(//input[@id='pyWhen'])[last()]";
		final String INPUT_SKIP_STAGE_WHEN_ID = "pySkipStageWhen";
		/**
		 * Passes the same spaced "  OK " label as DataPropagation.OK_BTN_XPATH.
		 */
		final String OK_BTN_XPATH = XPathUtil.getButtonTdBtnXpath("  OK ");
		final String INPUT_RESOLUTION_STATUS_ID = "pyStageWorkStatus";
		final String DEL_OPEN_ASSIGNMENTS_UPON_RESOLUTION_CHECKBOX_ID = "pyCleanupProcess";
		final String RESOLVE_THE_CASE_RADIO_XPATH = XPathUtil.getRadioLabelXPath("Resolve the case");
		final String ENTRY_VALIDATION_ID = "pyValidate";
		/**
		 * This method will be responsible for checking a resolvecase check
		 * box/Alternate stage Resolution radio
		 * 
		 * @param resolutionStatus
		 */
		public void resolveTheCase(String resolutionStatus);
		public void resolveTheCase(String resolutionStatus, boolean flag);

		/**
		 * This method will set the OptionalProcess
		 * 
		 * @param processName
		 */
		void addOptionalProcess(String processName);
		
		/**
		 * This method will set the OptionalProcess
		 * 
		 * @param processName
		 * @param allowWhen
		 */
		void addOptionalProcess(String processName, String allowWhen);
		
		/**
		 * This method will set the OptionalProcess and open the process
		 * 
		 * @param processName
		 * @return Flow Object
		 */
		public Flow addAndOpenOptionalProcess(String processName);


		/**
		 * This method will change the OptionalProcess
		 * 
		 * @param oldProcess
		 * @param newProcess
		 * @param allowedWhen
		 */
		void changeOptionalProcess(String oldProcess, String newProcess, String allowedWhen);

		/**
		 * This method will set the Local Action
		 * 
		 * @param actionName
		 * @param allowedWhen
		 */
		void addLocalAction(String actionName, String allowedWhen);

		/**
		 * This method will change the Local Action
		 * 
		 * @param oldActionName
		 * @param newActionName
		 * @param allowedWhen
		 */
		void changeLocalAction(String oldActionName, String newActionName, String allowedWhen);

		/**
		 * This method will open the OptionalProcess
		 * 
		 * @param processName
		 * @return Flow Object
		 */
		Flow openOptionalProcess(String processName);

		/**
		 * This method will set the SkipStageWhen
		 * 
		 * @param skipStageWhen
		 */
		void setSkipStageWhen(String skipStageWhen);

		/**
		 * This method will open When Rule Of Optional Process
		 * 
		 * @param processName
		 * @return
		 */
		public When openWhenRuleOfOptProcess(String processName);

		/**
		 * This method will open When Rule Of SkipStage
		 * 
		 * @param processName
		 * @return
		 */
		public When openWhenRuleOfSkipStage(String processName);
		
		/**
		 * This method will open Configure tab of a stage
		 *   
		 */
		void switchTab(String tabName);

		/**
		 * This method will check whether below "Delete any open assignments
		 * upon resolution" check box is checked or not
		 * 
		 * @return boolean value
		 */
		public boolean isDeleteOpenAssignmntsUpnReslutonCheckd();
		
		/**
		 * This method will set Entry Validation input
		 * @param validaion
		 */
		void setEntryValidation(String validaion);
	}
	
	public enum StepType {
		
		COLLECT_INFORMATION("Collect information"),
		APPROVE_REJECT("Approve/ Reject"),
		ADJUST_GOAL_DEADLINE("Adjust goal and deadline"),
		UPDATE_CASE_DETAILS("Update Case Details"),
		USER_ACTIONS_CHANGE_STAGE("Change stage"),
		CREATE_TASKS("Create tasks"),
		ATTACT_CONTENT("Attach content"),
		/**
		 * Shares the label "Change stage" with USER_ACTIONS_CHANGE_STAGE, so the label alone does
		 * not tell the two apart; the StepCategory passed with it does.
		 */
		UTILITIES_CHANGE_STAGE("Change stage"),
		CREATE_CASES("Create case"),
		CREATE_PDF("Create PDF"),
		PERSIST_CASE("Persist case"),
		POST_TO_PULSE("Post to pulse"),
		PUSH_NOTIFICATION("Push notification"),
		SEND_EMAIL("Send email"),
		UPDATE_A_CASE("Update a case"),
		APPROVAL("Approval"),
		DUPLICATE_SEARCH("Duplicate search"),
		PROCESSES("User Defined Flows"),
		SURVEY("Survey");

		private String value;
		
		/**
		 * Enum constructors are always private, so only the constants listed above can exist.
		 */
		private StepType(String value) {
			this.value = value;
		}

		public String getValue() {
			return this.value;
		}
		
		/**
		 * toString returns the display label, so concatenation and String.valueOf give the label,
		 * not the constant name. Enum.valueOf still expects the constant name, e.g. "CREATE_PDF",
		 * and fails on "Create PDF".
		 */
		@Override
		public String toString() {
			return this.getValue();
		}
	}
	
	
	/**
	 * toString also returns the label here, e.g. "User actions", and valueOf needs the constant
	 * name.
	 */
	public enum StepCategory {
		
		USER_ACTIONS("User actions"),
		UTILITIES("Utilities"),
		PROCESSES("Processes");
		
		
		private String value;
		
		private StepCategory(String value) {
			this.value = value;
		}

		public String getValue() {
			return this.value;
		}
		
		@Override
		public String toString() {
			return this.getValue();
		}
		
	}

	/**
	 * This method will add an User Action to an Alternate Stage of a case
	 * @param stageName
	 * @param userAction
	 */
	void addUserActionToAlternateStage(String stageName, String userAction);
	
	/**
	 * This method will add an User Action to a case
	 * @param stageName
	 * @param userAction
	 */
	void addUserActionToStage(String stageName, String userAction);
	
	<T extends StepConfiguration> T addAction(String stageName, StepType stepType, StepCategory stepCategory, String userAction);
	
	/**
	 * Unlike configureStep, no Class token is passed, so T is fixed only by the caller's
	 * assignment target.
	 */
	public <T extends StepConfiguration> T addStep(String stageName, StepType stepType, StepCategory stepCategory, String stepName);

	/**
	 * This method switches to life cycle tab
	 */
	void switchToLifeCycle();
	
	/**
	 * This method switches to optional actions tab
	 *  
	 */
	void switchToOptionalActions();


	/**
	 * This method shows or hides the reusable fields
	 */
	void showReUsableFields(boolean fieldText);
	
	
	/**
	 * This method checks case wide action is present or not
	 * @param actionname
	 */
	boolean isCaseWideActionPresent(String actionname);

	/**
	 * This method clicks on a case wide action
	 * 
	 */
	void clickOnCaseWideAction(String actionname);


}
