package com.lanritec.express.dialog;

import com.lanritec.express.explorer.WorkObject;
import com.lanritec.ri.Wizard;
import com.lanritec.util.XPathUtil;

/**
 * Locators and actions for the case type designer. Constants hold XPaths, element ids or visible
 * labels, and the nested interfaces cover its dialogs and tabs. Several locators depend on exact
 * UI text, so a changed label breaks them.
 */
public interface CaseType extends Wizard {
	public static final String COPYRIGHT = "Copyright (c) 2014  Sample Vendor";
	public static final String VERSION = "$Id: CaseType.java 192200 2016-05-11 10:16:38Z jsmith $";

	public static final String DONE_BUTTON_XPATH = "//div[contains(@show_when,'pzCaseTypeConfiguration') and contains(@swp,'pzShowCaseTypeConfigureForm') and not(contains(@style,'none'))]//div[@class='pzbtn-mid' and text()='Done']";
	public static final String NEXT_BUTTON_XPATH = XPathUtil.getButtonXpathByDataID("2015110311072506437892");
	public static final String GOT_IT_BUTTON_XPATH = XPathUtil.getButtonPzBtnMidXPath("Got it");

	public static final String COLLECT_INFORMATION_STEP_TYPE_XPATH = "//a[contains(text(),'Collect information')]";
	/**
	 * Matches on the text prefix only, so a link whose text contains "Approve/" matches whatever
	 * follows the slash.
	 */
	public static final String APPROVE_REJECT_STEP_TYPE_XPATH = "//a[contains(text(),'Approve/')]";

	public static final String MORE_ELMT_XPATH = "//*[@data-test-id='20150513045154067516765']";
	public static final String UTILITIES_XPATH = "//span[text()='Utilities']";

	public static final String CREATE_CASE_XPATH = "//span[text()='Create case']";
	public static final String WAIT_XPATH = "//span[text()='Wait']";
	public static final String SELECT_BTN_XPATH = XPathUtil.getButtonPzBtnMidXPath("Select");
	
	public static final String ALL_CASE_TYPES_LINK_XPATH = "//a[contains(text(),'All case types')]";
	public static final String CASE_TYPE_NAME = "$PCaseTypeStages$ppyLabel";
	public static final String DESCRIPTION_ID = "pyDescription";
	public static final String URGENCY_ID = "pyInitialCaseUrgency";
	public static final String BRIEFCASE_ICON_XPATH = "//a[@data-test-id='20141118053623087260745']";
	public static final String ADD_ACTION_LINK_XPATH = "//a[@title='Add action']";
	public static final String ACTION_SELECT_ELMT_ID = "pyActionName";
	
	public static final String ICON_DELETE_CLASS_NAME = "iconDelete";
	public static final String ADD_PROCESS_XPATH = XPathUtil.getMenuItemXPath("Add process");
	/**
	 * The leading "." makes this path relative to the element it is evaluated from. Without it the
	 * search starts at the document root.
	 */
	public static final String NEW_PROCESS_XPATH = ".//*[contains(text(),'New process')]";
	/**
	 * Relative like NEW_PROCESS_XPATH. It differs from ADD_PROCESS_XPATH, which is built by
	 * XPathUtil.
	 */
	public static final String ADD_PROCESS_XPATH2 = ".//*[contains(text(),'Add process')]";
	public static final String STEP_TEXTBOX_ID = "pyShapeName";
	public static final String LIFE_CYCLE_TAB_NAME = "Workflow";
	public static final String ADD_LIFE_CYCLE_BTN_XPATH = "//*[contains(text(),'Add life cycle')]";
	
	public static final String DELETE_STAGE_LINK_XPATH = XPathUtil.getMenuItemXPath("Delete stage");
	/**
	 * contains() matches the substring anywhere in the class attribute, so any i element whose
	 * class text includes it matches.
	 */
	public static final String CASE_CONFIG_GEAR_ICON_XPATH = "//i[contains(@class,'pi')]";
	
	/**
	 * Template with two %s slots, filled in order: the process link title, then the step link
	 * text. For example, String.format(DELETE_STEP_XPATH, "Approval", "Review") finds the icon in
	 * the "Review" row under "Approval", so a step with the same name in another process is not
	 * matched.
	 */
	public static final String DELETE_STEP_XPATH = "//a[@title='%s']//ancestor::tr[contains(@oaargs,'Embed-StageProcess')]//a[text()='%s']//ancestor::tr[contains(@oaargs,'Embed-ShapeNode')]//i[@name]";
	public static final String ADD_PROCESSES_DIV_XPATH = "//div[text()='Add processes?']";
	public static final String ADD_PROCESS_BTN_XPATH = XPathUtil.getButtonPzBtnMidXPath("Add processes");

	public static final String PROCESS_LINK_XPATH = "//a[@title='Add process to the stage']";
	
	/**
	 * Each constant carries the string tied to that step type. The forms differ, some joined and
	 * some with a space, so keep each spelling as it is.
	 */
	public static enum StepType {
		COLLECT_INFORMATION("CollectInformation"), APPROVE_REJECT("ApproveReject"), CREATE_CASE("Create Case"), WAIT("Wait");
		private String stepType;

		private StepType(String stepType) {
			this.stepType = stepType;
		}

		public String getStepType() {
			return stepType;
		}
	}
	
	/**
	 * The indexes are fixed strings "0" to "5" in declaration order. They are not derived from
	 * ordinal(), so adding or reordering constants means editing them by hand.
	 */
	public static enum UserActions{
		 ADJUST_GOAL_AND_DEADLINE("0"), TRANSFER("1"), EDIT_DETAILS("2"), CREATE_TASKS("3"), CHANGE_STAGE("4"), RESOLVE_CASE("5");
		private String index;
		private UserActions(String index){
		this.index = index;	
		}
		
		public String getIndex(){
			return index;
		}
	}
	
	public static final String VIEWS_TAB_NAME = "Views";
	public static final String SETTINGS_TAB_NAME = "Settings";
	
	/**
	 * Both %s slots take the same stage name. For example, String.format(STAGE_XPATH, "Intake",
	 * "Intake"). The union finds the stage whether its name shows as a link or sits in the
	 * pyStageName input during a rename. The class must equal one of the two listed strings
	 * exactly.
	 */
	public static final String STAGE_XPATH = "(//li[@class='stage' or @class='stage alternate manual'][.//a[text()='%s']]|//li[@class='stage' or @class='stage alternate manual'][.//input[@value='%s'][@id='pyStageName']])";
	public static final String ADD_STEP_LINK_XPATH = "//a[contains(@title,'Add step to process')]";
	
	public static final String INPUT_NEW_STEP_XPATH = "//input[@id='pyShapeName']";
	
	public static final String STAGES_VIEW_XPATH = "//ul[@id='stages']";
	
	/**
	 * Union of three alternatives, so a visible Done button in any of these containers matches.
	 * Spaces around the "|" make no difference to XPath.
	 */
	public static final String DONE_BTN_XPATH = "//div[contains(@class, 'content-item') and not(contains(@style, 'none'))]/div/div/span/button[text()='Done' and contains(@class, 'Strong')]"+" | "+"//div[contains(@show_when,'pzShowCaseTypeConfigureForm') and not(contains(@style,'none'))]//button[normalize-space(.)='Done']"+"|"+"//div[contains(@show_when,'pzShowRoutingLogicView') and not(contains(@style,'none'))]//button[text()='Done']";
	
	
	/**
	 * Union: either the button built by XPathUtil or the titled save button in the visible
	 * CaseTypeStages container matches. The parentheses around the second literal have no effect.
	 */
	public static final String SAVE_BTN_XPATH = XPathUtil.getButtonpzButtonXpathWithoutDisplayNone("Save") + "|" + ("//div[@data-context='CaseTypeStages' and not(contains(@style,'none'))]//button[@title='Click to Save']");
	public static final String RUN_BTN_XPATH = XPathUtil.getButtonpzButtonXpath("Run");
	public static final String CLOSE_BTN_XPATH = XPathUtil.getButtonpzButtonXpath("Close");
	
	/**
	 * Click on Got It! button
	 */
	void gotIt();
	
	/**
	 * Click Next button
	 */
	void next();

	/**
	 * Open the step and returns the step dialog object
	 * @param stepName
	 * @return StepDetails object
	 */
	StepDetails openStep(String stepName);
	/**
	 * Open the stage and returns the stage dialog object
	 * @param stageName
	 * @return StageDetails object
	 */
	StageDetails openStage(String stageName);
	/**
	 * Performs click action on All case types link in the case wizard page
	 * @return AllCaseTypes object
	 */
	AllCaseTypes allCaseTypes();
	/**
	 * Switches to the specified tab
	 * @param tabName
	 */
	void switchTab(String tabName);
	/**
	 * Adds stages
	 */
	void addStages();

	/**
	 * Renames the given stage
	 * @param oldStageName
	 * @param newStageName
	 */
	void renameStage(String oldStageName, String newStageName);
	
	/**
	 * Deletes the given stage
	 * @param stageName
	 */
	void deleteStage(String stageName);
	/**
	 * Keeps the given stage as first stage
	 * @param stageName
	 */
	void set1stStage(String stageName);
	/**
	 * Add new stage to the given stage
	 * @param stageName
	 */
	void addStage(String stageName);
	/**
	 * Add new process to the given stage
	 * @param stageName
	 * @param processName
	 */
	void addProcess(String stageName, String processName);
	
	/**
	 * Configure the case
	 * @return CaseConfiguration object
	 */
	CaseConfiguration configureCase();
	/**
	 * Configure the given process
	 * @param stageName
	 * @param processIndex
	 * @return ProcessConfiguration object
	 */
	ProcessConfiguration configureProcess(String stageName, int processIndex);
	/**
	 * Deletes the given step
	 * @param stepName
	 */
	void deleteStep(String stepName);
	
	/**
	 * Add the step to the process
	 * @param stageName
	 * @param processName
	 * @param stepName
	 * @param stepType
	 */
	void addStepToProcess(String stageName, String processName, String stepName, StepType stepType);
	
	
	/**
	 * Ids for the start-condition controls of a process.
	 */
	public static interface ProcessConfiguration{
		static final String CONFIGURE_CONDITIONS_ICON_XPATH = "//a[contains(@title,'Click to configure conditions')]";
		static final String CONDITION_SELECTOR_ID = "pyConditionSelector";
		static final String FIELD_SELECTOR_ID = "pyActualValue";
		static final String COMPARATOR_SELECTOR_ID = "pyComparator";
		static final String VALUE_SELECTOR_ID = "pyExpectedValue";
		
		void setConditionForStartProcess(String field, String comparator, String value);
	}
	
	/**
	 * Same operations as the General, Actions and GoalAndDeadline categories of SettingsTab,
	 * grouped on one object.
	 */
	public static interface CaseConfiguration{
		/**
		 * Sets description to the case
		 * @param description
		 */
		void setDescription(String description);
		/**
		 * Sets the initial urgency to the case
		 * @param urgency
		 */
		void setInitialUrgency(String urgency);
		/**
		 * Sets the case name
		 * @param caseName
		 */
		void setCaseName(String caseName);
		/**
		 * Expands the given tab
		 * @param tabName
		 */
		void expandTab(String tabName);
		
		/**
		 * Collapse the expanded tab
		 */
		void collapseTab();
		/**
		 * Removes the all user actions
		 */
		void removeUserAllActions();
		/**
		 * Adds the user action
		 * @param action
		 */
		void addUserAction(UserActions action);
		/**
		 * Sets the specified days and time in SLA	
		 * @param sla
		 * @param days
		 * @param time
		 */
		void setDaysAndTimeInGoal(SLA sla, String days, String time);
		/**
		 * On/OFF confol for the 'Consider goal and deadline'
		 * @param consider
		 */
		void considerGoalAndDeadline(boolean consider);
		/**
		 * Increase initial urgency by the specified urgency in SLA
		 * @param sla
		 * @param urgency
		 */
		void setIncreaseInitialUrgencyBy(SLA sla, String urgency);
		
	}
	
	/**
	 * "Goal" and "Deadline" are the same substrings the name-based Goal/Deadline locators below
	 * test for.
	 */
	public static enum SLA{
		GOAL("Goal"), DEADLINE("Deadline");
		private String sla;
		
		private SLA(String sla){
			this.sla = sla;
		}
		public String getValue(){
			return sla;
		}
	}
	
	/**
	 *  Closes the Express Case Wizard
	 */
	@Override
	void close();
	
	/**
	 * Save the current case type
	 */
	void save();
	
	/**
	 * Run the current case type
	 * @return WorkObject
	 */
	WorkObject run();
	
	/**
	 * Switches to the Workflow tab
	 */
	void switchToWorkflowTab();
	
	/**
	 * Returns SettingsTab instance of this CaseType
	 * @return SettingsTab
	 */
	SettingsTab getSettingsTab();
	/**
	 * Returns ViewsTab instance of this CaseType
	 * @return ViewsTab
	 */
	ViewsTab getViewsTab();
	
	/**
	 * SettingsTab
	 */
	public static interface SettingsTab{
		
		/**
		 * Labels must match the visible category text exactly, including the "&" in "Goal &
		 * deadline".
		 */
		public static enum Categories {
			GENERAL("General"), ACTIONS("Actions"), GOAL_AND_DEAD_LINE("Goal & deadline");

			private String categoryName;

			private Categories(String category) {
				this.categoryName = category;
			}

			public String getCategory() {
				return this.categoryName;
			}
		}
		
		/**
		 * Selects the category/sub-tab
		 * @param category
		 * @return Category object
		 */
		<T extends Category> T openCategory(CaseType.SettingsTab.Categories category);

		/**
		 * Base type for what openCategory returns. T is chosen by the caller's target type and is
		 * not checked against the category passed. A mismatch, such as GENERAL assigned to
		 * Actions, fails only at run time.
		 */
		interface Category {
			public static final String CATEGORY_XPATH = "//*[@data-test-id='20141028065329065614304']";
		}

		public static interface General extends Category {
			public final static String DESCRIPTION_XPATH = "//*[@data-test-id='20141028065329065614304']";
			public final static String INITIAL_URGENCY_XPATH = "//*[@data-test-id='20141205032547045611279']";

			/**
			 * Sets description to the case
			 * @param description
			 */
			void setDescription(String description);

			/**
			 * Sets the initial urgency to the case
			 * @param urgency
			 */
			void setInitialUrgency(String urgency);

		}

		public static interface Actions extends Category {
			/**
			 * [1] is 1-based and takes the first delete button in document order. Removing all
			 * actions therefore means matching again after each delete.
			 */
			public final static String DELETE_ACTION_BUTTON_XPATH = "(//*[@data-test-id='20141029061306027014850'])[1]";
			/**
			 * Excludes any add button that has an ancestor whose style contains "none", so only
			 * the visible one matches.
			 */
			public final static String ADD_ACTION_BUTTON_XPATH = "//*[@data-test-id='20141029061306027118859' and not(.//ancestor::*[contains(@style,'none')])]";
			public final static String ACTION_DROPDOWN_XPATH = "//*[@data-test-id='2014102906123808082498']";

			/**
			 * Removes the all user actions
			 */
			void removeUserAllActions();

			/**
			 * Adds the user action
			 * @param action
			 */
			void addUserAction(UserActions action);
		}

		public static interface GoalAndDeadline extends Category {
			public final static String CONSIDER_GOAL_AND_DEADLINE_XPATH = "//*[@data-test-id='20160331090325009291951']";
			/**
			 * Matches only while the checkbox has a checked attribute. It can be used to read
			 * state, whereas the locator above matches in both states.
			 */
			public final static String CONSIDER_GOAL_AND_DEADLINE_CHECKED_XPATH = "//*[@data-test-id='20160331090325009291951' and @checked]";
			public final static String GOAL_DAYS = "//*[@data-test-id='2014111806015704491823']";
			/**
			 * The goal and deadline time inputs share this id, so the name substring is what tells
			 * them apart.
			 */
			public final static String GOAL_TIME = "//input[@id='pyHoursMinutesAndSeconds' and contains(@name,'Goal')]";
			public final static String GOAL_INCREASE_URGENCY_BY = "//*[@data-test-id='201411180609400546112765']";
			public final static String DEADLINE_DAYS = "//*[@data-test-id='20141118060157045532721']";
			public final static String DEADLINE_TIME = "//input[@id='pyHoursMinutesAndSeconds' and contains(@name,'Deadline')]";
			public final static String DEADLINE_INCREASE_URGENCY_BY = "//*[@data-test-id='201411200431220620115506']";
			
			/**
			 * On/OFF confol for the 'Consider goal and deadline'
			 * @param consider
			 */
			void considerGoalAndDeadline(boolean consider);
			/**
			 * Sets the specified days and time in SLA
			 * @param sla
			 * @param days
			 * @param time
			 */
			void setDaysAndTime(CaseType.SLA sla, String days, String time);
			/**
			 * Sets the specified days in SLA
			 * @param sla
			 * @param days
			 */
			void setDaysAndTime(CaseType.SLA sla, String days);
			/**
			 * Increase initial urgency by the specified urgency in SLA
			 * @param sla
			 * @param urgency
			 */
			void setIncreaseInitialUrgencyBy(CaseType.SLA sla, String urgency);
		}

	}
	
	/**
	 * ViewsTab
	 */
	public static interface ViewsTab{
		/**
		 * Link text, not an XPath.
		 */
		static final String EDIT_THIS_VIEW_LINK_TEXT = "Edit this view";
		
		/**
		 * Opens the case view
		 * @param viewName
		 * @return ConfigureView object
		 */
		ConfigureView openView(String viewName);
	}
	
	/**
	 * 
	 * StageDetails
	 */
	public static interface StageDetails {
		/**
		 * Element id of the radio button.
		 */
		public static final String RESOLVE_CASE_RADIO_BTN_ID = "pyStageTransitionresolution";
		void resolveTheCase();
	}
	
	/**
	 * 
	 *StepDetails 
	 */
	public static interface StepDetails {
		
		public static final String APPROVE_STATUS_INPUT_ID = "pyApproveStatus";
		public static final String REJECT_STATUS_INPUT_ID = "pyRejectStatus";
		public static final String USER_SELECT_BOX_ID = "pyDisplayRouteTo";
		public static final String ROUTE_TO_SELECT_ID = "pyRouteToType";
		/**
		 * Same string as USER_NAME_INPUT_NAME. One is used as an id, the other as a name
		 * attribute.
		 */
		public static final String USER_NAME_SELECT_BOX_ID = "pyRouteToUser";
		/**
		 * Element id string. It is unrelated to the RouteTo.SPECIFIC_USER constant, which holds
		 * the visible label.
		 */
		public static final String SPECIFIC_USER = "pyRouteToTypeoperator";

		public static final String USER_NAME_INPUT_NAME = "pyRouteToUser";
		public static final String CONFIGURE_FORM_XPATH = "//div[contains(@tabgroupid,'DisplayShapeConfiguration')]//*[text()='Configure view']";
		public static final String GOAL_DEADLINE_CHKBOX_ID = "pyConsiderSLA";
		
		/**
		 * Goal and deadline inputs repeat the same ids. The name substring "Goal" or "Deadline"
		 * picks the row.
		 */
		public static final String GOAL_DAYS_INPUT_XPATH = "//input[contains(@name,'Goal$ppyDays')]";
		public static final String DEADLINE_DAYS_INPUT_XPATH = "//input[contains(@name,'Deadline$ppyDays')]";
		public static final String GOAL_TIME_INPUT_XPATH = "//input[@id='pyHoursMinutesAndSeconds'][contains(@name,'Goal')]";
		public static final String DEADLINE_TIME_INPUT_XPATH = "//input[@id='pyHoursMinutesAndSeconds'][contains(@name,'Deadline')]";
		public static final String GOAL_PERFORM_ACTIONS_XPATH = "//select[@id='pyStepActionSelect1'][contains(@name,'Goal')]";
		public static final String DEADLINE_PERFORM_ACTIONS_XPATH = "//select[@id='pyStepActionSelect1'][contains(@name,'Deadline')]";
		public static final String INCR_INITIAL_URGENCY_FOR_GOAL_XPATH = "//input[@id='pyEscalationUrgency'][contains(@name,'Goal')]";
		public static final String INCR_INITIAL_URGENCY_FOR_DEADLINE_XPATH = "//input[@id='pyEscalationUrgency'][contains(@name,'Deadline')]";
		public static final String GOAL_AND_DEADLINE_TAB_NAME = "Goal & deadline";
		
		public static enum Choice {
			APPROVE("Approve"), REJECT("Reject");

			private String choice;

			private Choice(String choice) {
				this.choice = choice;
			}

			public String getValue() {
				return choice;
			}
		}
		
		/**
		 * Values are the visible option text.
		 */
		public static enum RouteTo {
			CURRENT_USER("Current user"), SPECIFIC_USER("Specific user"), WORK_QUEUE("Work queue");

			private String selectBy;

			private RouteTo(String selectBy) {
				this.selectBy = selectBy;
			}

			public String getValue() {
				return this.selectBy;
			}
		}
		
		/**
		 * Values are the visible option text for the goal or deadline action select.
		 */
		public static enum PerformActions{
			NOTIFY_ASSIGNEE("Notify assignee"), NOTIFY_MANAGER("Notify manager");
			
			private String action;
			
			PerformActions(String action){
				this.action = action;
			}
			public String getValue(){
				return action;
			}
		}
		
		/**
		 * Switches to the given tab
		 * @param tabName
		 */
		void switchTab(String tabName);
		
		/**
		 * Route To<br/>
		 * Performs route To
		 * @param selectBy
		 * @param userName
		 */
		void routeToSpecificUser(RouteTo selectBy, String userName);
		
		/**
		 * Performs click on config form and then opens the form
		 * @return ConfigureView object
		 */
		ConfigureView configureForm();

		/**
		 * Sets the approve/reject status
		 * @param choice
		 * @param description
		 */
		void setStatus(Choice choice, String description);
		/**
		 * Add specific action
		 * @param sla
		 * @param action
		 */
		void setPerformActions(SLA sla, PerformActions action);
		/**
		 * Sets the specified days and time in SLA	
		 * @param sla
		 * @param days
		 * @param time
		 */
		void setDaysAndTimeInGoal(SLA sla, String days, String time);
		/**
		 * On/OFF confol for the 'Consider goal and deadline'
		 * @param consider
		 */
		void considerGoalAndDeadline(boolean consider);
		/**
		 * Increase initial urgency by the specified urgency in SLA
		 * @param sla
		 * @param urgency
		 */
		void increaseInitialUrgencyBy(SLA sla, String urgency);
	}
	
}
