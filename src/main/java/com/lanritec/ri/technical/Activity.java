/*
 * Describes, as constants and method signatures, how browser code drives the activity rule editor.
 * The string constants locate its fields, buttons and panels. The ActivityMethods enum ties each
 * step method to the text the editor shows, and the nested step interfaces give each method its
 * own setters. A caller defines a step on an Activity, gets back a step handle, and fills that
 * step through the handle; RunWindow and ActivityStatusWindow cover running it. Constants ending
 * in _ID are element ids and those ending in _XPATH are XPath expressions, the way FunctionImpl
 * passes them to By.id and By.xpath.
 */
package com.lanritec.ri.technical;

import com.lanritec.framework.Window;
import com.lanritec.page.Tracer;
import com.lanritec.ri.RuleInstance;
import com.lanritec.ri.datamodel.DataFlow;
import com.lanritec.ri.datamodel.Property;
import com.lanritec.util.XPathUtil;

/** Activity rule instance.
 *
 */
public interface Activity extends RuleInstance {
	/**
	 * Interface fields are implicitly public static final, so this and every locator below is a
	 * constant shared by all implementations.
	 */
	String COPYRIGHT = "Copyright (c) 2014  Example Corp.";
	String VERSION = "$Id: Activity.java 209101 2016-09-23 13:13:05Z JaneDoe $";
	/**
	 * Matches a span with a text node equal to exactly 'Steps', so surrounding whitespace inside
	 * that text node would stop the match.
	 */
	String STEPS_XPATH = "//span[text()='Steps']";
	String STEPS_TITLE = "Steps";
	String STEPS_LINK_TEXT = "Add a step";
	String PAGES_AND_CLASSES_TAB_XPATH = "//label[text()='Pages & Classes']";
	/**
	 * Both Pages & Classes input locators require an empty value attribute, so they pick an
	 * unfilled row rather than one already holding a page or class. The page one matches its id by
	 * substring; the class one needs the exact id.
	 */
	String PAGES_AND_CLASSES_PAGE_XPATH = "//input[contains(@id, 'pyPagesAndClassesPage') and @value='']";
	String PAGES_AND_CLASSES_CLASS_XPATH = "//input[@id='pyPagesAndClassesClass' and @value='']";
	/**
	 * Built by a method call when the interface is initialized, so unlike the literal constants it
	 * is not a compile-time constant and cannot serve as a switch label or annotation value.
	 */
	String CANCEL_BUTTON_XPATH = XPathUtil.getButtonTdBtnXpath("Cancel");
	/**
	 * The union joins two alternatives, each indexed with [2] across the whole document, so it
	 * yields the second Build Expression button and the second Build an expression link, whichever
	 * exist; the link title includes a trailing space that must match exactly.
	 */
	String EXPRESSION_BUILDER_ICON_XPATH = 
			"(//button[@title='Build Expression'])[2]|(//a[@title='Build an expression '])[2]";
	String EXPRESSION_BUILDER_BROWSE = "//a[text()='Browse']";
	String LIBRARY_DROP_DOWN_ID = "SelectLibraryID";
	String FUNCTION_DROP_DOWN_ID = "SelectFunctionID";
	String PARAMETERS_TEXTBOX_XPATH = "//input[@isns_xmlobjname='EXPRBUILDERPRXML']";
	String INSERT_BUTTON_ID = "Insert";
	String EXAPND_FUNCTIONS_BUTTON_XPATH = "//span[text()='Functions']";
	String FUNCTIONS_AREA_DIV_XPATH = "//div[@class='CodeMirror-scroll']";
	/**
	 * Picks a span that has a descendant span with class cm-ex-functions and a non-empty style; a
	 * span with no style attribute also fails, because comparing an absent attribute yields false.
	 */
	String FUNCTIONS_HOLDER_XPATH = "//span[.//span[@class='cm-ex-functions']][@style!='']";
	String METHOD_AUTO_COMPLETE_FIELD_XPATH = "//input[@id='pyStepsActivityName']";
	String STEP_PAGE_AUTO_COMPLETE_FIELD_XPATH = "//input[@id='pyStepsObjectName']";
	String FIRST_STEP_XPATH = "//li[@pl_index='1']//li[@name='BASE_REF']";
	String DELETE_FIRST_ROW_IN_STEP_DEF_BIN_XPATH = "//a[contains(@title,'Delete item 1')]";
	String LABEL_TEXT_XPATH = "//input[@id='pyStepsBlockName']";
	
	/**
	 * Each step method the editor offers is paired with the exact text the editor uses for it,
	 * read back through getMethodName.
	 */
	enum ActivityMethods {
		PropertySet ("Property-Set"),
		DataFlowExecute("DataFlow-Execute"),
		ObjSave("Obj-Save"),
		ObjBrowse ("Obj-Browse"),
		ObjOpen ("Obj-Open"),
		PageNew ("Page-New"),
		PageRemove ("Page-Remove"),
		PageCopy("Page-Copy"),
		ObjRefreshAndLock("Obj-Refresh-And-Lock"),
		ObjDelete("Obj-Delete"),
		CallActivity("Call"),
		Collect("Collect"),
		ObjDeleteByHandle ("Obj-Delete-By-Handle"),
		Commit("Commit"),
		PropertySetMessages("Property-Set-Messages"),
		CallCorrespondence("call corrnew"),
		ShowPage("show-page");
		
		/**
		 * Set once by the implicitly private constructor and never reassigned, so each constant's
		 * text is fixed.
		 */
		private String methodName;
		/**
		 * Maps editor text back to a constant by exact, case-sensitive match. Each case string
		 * equals the methodName of the constant it returns, so
		 * getActivityMethodEnum(m.getMethodName()) gives m back for all 17 constants. Unknown text
		 * such as 'obj-save' returns null, and a null argument makes the switch throw
		 * NullPointerException. A new constant needs a matching case here too.
		 */
		public static ActivityMethods getActivityMethodEnum (String method) {
			ActivityMethods activityMethod = null;
			switch(method) {
			case "Property-Set": 
				activityMethod = PropertySet;
				break;
			case "Obj-Save":
				activityMethod = ObjSave;
				break;
			case "Obj-Browse":
				activityMethod = ObjBrowse;
				break;
			case "Obj-Open":
				activityMethod = ObjOpen;
				break;
			case "Page-New":
				activityMethod = PageNew;
				break;
			case "Page-Remove":
				activityMethod = PageRemove;
				break;
			case "Page-Copy":
				activityMethod = PageCopy;
				break;
			case "Obj-Refresh-And-Lock":
				activityMethod = ObjRefreshAndLock;
				break;
			case "Obj-Delete":
				activityMethod = ObjDelete;
				break;
			case "Call":
				activityMethod = CallActivity;
				break;
			case "Collect":
				activityMethod = Collect;
				break;
			case "Obj-Delete-By-Handle":
				activityMethod = ObjDeleteByHandle;
				break;
			case "Commit":
				activityMethod = Commit;
				break;
			case "call corrnew":
				activityMethod = CallCorrespondence;
				break;
			case "Property-Set-Messages":
				activityMethod = PropertySetMessages;
				break;
			case "show-page":
				activityMethod = ShowPage;
				break;
			case "DataFlow-Execute":
				activityMethod = DataFlowExecute;
				break;
			}
			return activityMethod;
		}
		
		private ActivityMethods(String methodName) {
			this.methodName = methodName;
		}
		
		public String getMethodName() {
			return methodName;
		}
	}

	/**
	 * Holds the label of each repeat mode; unlike ActivityMethods it has no lookup from text back
	 * to a constant.
	 */
	enum RepeatDefinition {
		FOR_EACH_TOP_LEVEL_PAGE("For each top level page"),
		FOR_EACH_EMBEDDED_PAGE("For each embedded page"),
		FOR_EACH_ELEMENT_IN_VALUE_LIST("For each element in value list"),
		FOR_LOOP("For loop");
		
		private String text;
		private RepeatDefinition(String text) {
			this.text = text;
		}
		
		public String getText() {
			return text;
		}
	}
	
	/**
	 * Base contract for one step handle, extended by each method-specific interface below, so
	 * every typed handle also offers these generic step actions.
	 */
	interface StepDefinition {

		String STEP_REPEAT_DEF_SELECT_ID = "pyStepsRepeatDefHasRepeat";
		String ADD_CLASS_LINK_XPATH = "//a[contains(@title,'Add Row')]";
		String FIRST_CLASS_NAME_FIELD_XPATH = "//input[contains(@name,'l1$ppyForEachClass')]";
		/**
		 * The class attribute must equal buttonTdButton exactly, so a button carrying further
		 * classes does not match, while the text only has to contain Submit.
		 */
		String SUBMIT_BUTTON_XPATH = "//button[@class='buttonTdButton' and contains(text(),'Submit')]";
		/**
		 * Skips matches under any ancestor hidden by an inline display none style; both spellings,
		 * with and without the space, are tested because contains() compares literal text.
		 */
		String EXPAND_STEP_XPATH = "//*[contains(@title,'Expand to see method parameters')]" + 
				"[not(./ancestor::*[contains(@style, 'display: none') or contains(@style, 'display:none')])]";
		String COLLAPSE_STEP_XPATH = "//*[contains(@title,'Collapse method parameters')]";
		String PAGE_NAME_LOOK_UP_XPATH = "//input[@id='pyStepsObjectName']";
		String WHEN_BTN_XPATH = "//button[contains(text(),'When')]";
		String LOOP_BTN_XPATH = "//button[contains(text(),'Loop')]";
		String COLLAPSE_STEP_LINK_XPATH = "//a[@class='collapseNode']";
		String LABEL_TEXTBOX_XPATH = "//input[@id='pyStepsBlockName']";
		String STEP_DRAGGABLE_DIV_XPATH = "//div[@string_type='field']";
		String PROPERTY_NAME_LOOKUP_XPATH = "//input[@id='PropertiesName']";
		String PROPERTY_VALUE_LOOKUP_XPATH = "//input[@id='PropertiesValue']";
		
		/**
		 * setPropertyName and setPropertyValue are declared for every step type and redeclared by
		 * PropertySet and ObjOpen, which also define their own lookup locators.
		 */
		void setPropertyName(String propertyName);
		void setPropertyValue(String propertyValue);
		int getStepNo();
		void expand();
		void collapse();
		void clickWhen();
		void clickLoop();
		void addProperty(String propertName,String propertyValue);
		void addWhenCondition (String field, String operator, String value, String joiner, String group);
		void setStepPage(String stepPageName);
		void setRepeatDefinition(RepeatDefinition repeatDefinition);
		void setRepeatModeToForEachEmbeddedPage(String...pageNamesInhierarchicalOrder);
		StepDefinition defineStep(int stepNumber, ActivityMethods activityMethod,String pagesAndClassName);
		void collapseStepTree();
		void selectStep();
		void makeSubStepOf(StepDefinition parentStep);
	}
	
	interface PropertySet extends StepDefinition {
		String ADD_ITEM_XPATH = "//a[@title='Add item ']";
		/**
		 * These hide the StepDefinition constants of the same names but hold the same text, so
		 * code written against either interface reaches the same inputs.
		 */
		String PROPERTY_NAME_LOOKUP_XPATH = "//input[@id='PropertiesName']";
		String PROPERTY_VALUE_LOOKUP_XPATH = "//input[@id='PropertiesValue']";		
		
		void setPropertyName(String propertyName);
		void setPropertyValue(String propertyValue); 
		void setPropertyValueUsingExpressionBuilder(String propertyValue,String libraryName,
				String functionName);
		void addItem();	
	}
	
	interface ObjSave extends StepDefinition {
		/**
		 * Each checkbox locator requires type checkbox and matches the name by substring, relying
		 * only on the distinctive part of the generated name.
		 */
		String WRITE_NOW_CHECKBOX_XPATH = "//input[@type='checkbox' and contains(@name,'WriteNow')]";
		String ONLY_IF_NEW_CHECKBOX_XPATH = "//input[@type='checkbox' and contains(@name,'OnlyIfNew')]";
		
		void writeNow(boolean check);
		void onlyIfNew(boolean check);
	}
	
	interface ObjDelete extends StepDefinition {
		String REMOVE_CHCKBOX_XPATH = "//input[@type='checkbox' and contains(@name,'Remove')]";
		String IMMEDIATE_CHCKBOX_XPATH = "//input[@type='checkbox' and contains(@name,'Immediate')]";
		
		void setRemove(boolean check);
		void setImmediate(boolean check);
	}
	
	interface ObjRefreshAndLock extends StepDefinition {
		String RELEASE_AND_COMMIT_CHECKBOX_XPATH = "//input[@type='checkbox' and contains(@name,'ReleaseOnCommit')]";
		
		void setReleaseAndCommit(boolean check);
	}
	
	interface PageCopy extends StepDefinition {
		
		String COPY_INTO_TXTBOX_XPATH = "//input[contains(@name,'CopyInto')]";
		/**
		 * Also requires a pn attribute, so inputs whose name contains CopyFrom but lack pn are
		 * excluded.
		 */
		String COPY_FROM_TXTBOX_XPATH = "//input[contains(@name, 'CopyFrom') and @pn]";
		
		void setCopyInto(String pageName);
		void setCopyFrom(String pageName);
	}
	
	interface PageNew extends StepDefinition{
		/**
		 * Matches the step page box by id substring, whereas the top-level
		 * STEP_PAGE_AUTO_COMPLETE_FIELD_XPATH needs the exact id.
		 */
		String STEP_PAGE_TEXTBOX_XPATH = "//input[contains(@id, 'pyStepsObjectName')]";
		String NEW_CLASS_XPATH = "//input[@id='NewClass']";
		
		void setNewClass(String newClass);
		void setStepPage(String pageName);
	}
	
	interface CallARule extends StepDefinition {

		String PY_REPORT_NAME_XPATH = "//input[contains(@name, 'pyReportName')]";
		String PY_REPORT_CLASS_XPATH = "//input[contains(@name, 'pyReportClass')]";
		String PY_PAGE_NAME_XPATH = "//input[contains(@name, 'pyPageName')]";
		
		void setReportName(String reportName);
		void setReportClass(String reportClass);
		void setpyPageName(String pyPageName);
		
	}

	interface ObjOpen extends StepDefinition {
		String LOCK_RECORD_CHECKBOX_XPATH = "//input[@title='Lock the record that you are opening']";
		String RELEASE_CHECKBOX_XPATH = "//input[@title='Release the lock when we commit the changes']";
		/**
		 * These hide the StepDefinition constants of the same names and point to the singular ids
		 * PropertyName and PropertyValue instead of the plural ones, so code written against
		 * ObjOpen gets these values.
		 */
		String PROPERTY_NAME_LOOKUP_XPATH = "//input[@id='PropertyName']";
		String PROPERTY_VALUE_LOOKUP_XPATH = "//input[@id='PropertyValue']";
		String OPEN_CLASS_LOOKUP_XPATH = "//input[@id='OpenClass']";

		@Override
        void setPropertyName(String propertyName);

		@Override
        void setPropertyValue(String propertyValue);
		void setOpenClass(String className);
		void lock(boolean check);
		void release(boolean check);
	}

	interface ObjBrowse extends StepDefinition {
		String PAGE_NAME_TEXTBOX_XPATH = "//input[contains(@name, 'pPageName')]";
		String OBJ_CLASS_LOOKUP_XPATH = "//input[@id='ObjClass']";
		String USE_LIGHT_WT_LIST_CHECKBOX_XPATH = 
					"//input[contains(@name, 'pUseLightWeightList') and @type='checkbox']";
		String FIELD_LOOKUP_XPATH = "//input[contains(@name, 'pField')]";
		String MAX_RECORDS_TXTBOX_XPATH = "//input[contains(@name,'MaxRecords')]";
		String ROW_KEY_XPATH = "//input[contains(@name, 'pRowKey')]";
		String GET_ROW_KEY_CHECK_XPATH = "//input[contains(@name, 'pGetRowKey') and @type='checkbox']";
		/**
		 * Holds a %s placeholder, so it is a format string and not yet a locator: for example
		 * String.format(ADD_CONDITION_ROW_XPATH, 2) tests the datasource for
		 * 'pySteps(2).pyParamArray_pzParams'.
		 */
		String ADD_CONDITION_ROW_XPATH = "//div[contains(@datasource,'pySteps(%s).pyParamArray_pzParams')]//a[contains(@title,'Add item')]";
		
		void setPageName(String pageName);
		void setObjClass(String objClass);
		void toggleUseLightWeightListOption();
		void setField(String field);
		void setLogic(String logic);
		void addNewConditionRow();
		void addCondition(String field, boolean endsWith, String operator, String value, String andOr, String Group);
		void setMaxRecords(String maxRecords);
		void setRowKey(String rowKey);
		void toggleGetRowKey(boolean check);
	}

	interface DataFlowExecute extends StepDefinition {
		String DATAFLOW_INPUT_XPATH = "//input[contains(@name,'DataFlowName')]";
		String OPERATION_DROPDOWN_ID = "pyOperationIndex";
		String RESULTPAGE_INPUT_XPATH = "//input[@id='pyBatchPageName']";

		void setDataFlowName(String dataFlowName);
		void setOperation(String operation);
		void setResultPage(String pageName);
		void setDataFlowName1(String className);
		DataFlow openDataFlow(String ruleName);
	}
	
	/**
	 * Declares no members of its own, so a Collect handle offers only the StepDefinition actions.
	 */
	interface Collect extends StepDefinition {
		
	}

	interface ObjDeleteByHandle extends StepDefinition {
		void setInstanceHandle(String instanceHandle);
		void setLock(boolean check);
		void setImmediate (boolean check);
	}
	
	interface PropertySetMessages extends StepDefinition {
		String MESSAGE_TXT_XPATH = "//input[contains(@name,'pMessage')]";
		/**
		 * Excludes the input whose id is Field, leaving only the parameter input whose name
		 * contains pField.
		 */
		String FIELD_TXT_XPATH = "//input[contains(@name,'pField') and not(@id='Field')]";
		String CATEGORY_TXT_XPATH = "//input[contains(@name,'pCategory')]";
		
		void setMessage(String message);
		void setField (String field);
		void setCategory(String category);
	}
	
	interface CallCorrespondence extends StepDefinition {
		String CORRESPONDENCE_NAME_AUTOCOMPLETE_ID = "CorrName";
		String PARTY_ROLE_AUTOCOMPLETE_XPATH = "//input[contains(@name,'pPartyRole')]";
		String EMAIL_SUB_TEXTBOX_XPATH = "//input[contains(@name,'pEmailSubject')]";
		String SEND_ALL_ATTACHMENTS_CHECKBOX_XPATH = "//input[contains(@name,'SendAllAttachments')]" +
				"[@class='checkbox']";
		String TO_PARTY_ROLES_TEXTBOX_XPATH = "//input[contains(@name,'To_PartyRoles')]";
		String SEND_NOW_TEXTBOX_XPATH = "//input[contains(@name,'SendNow')]";
		String FROM_PARTY_TEXTBOX_XPATH = "//input[contains(@name,'FromParty')]";
		
		void setCorrespondenceName(String correspondenceRuleName);
		void setPartyRole(String claimDependents);
		void setEmailSubject(String subject);
		void setSendAllAttachments(boolean check);
		void setToPartyRoles(String toPartyRoles );
		void setSendNow(Boolean check);
		void setFromParty(String partyRole);
	}
	
	/**
	 * The Trace and Run locators come from XPathUtil calls at interface initialization; run
	 * returns an ActivityStatusWindow and getTracer a Tracer handle.
	 */
	interface RunWindow extends Window {
		String TRACER_BUTTON_XPATH = XPathUtil.getButtonPzBtnMidXPath("Trace");
		String TRACER_WINDOW_TITLE = "Tracer";
		String RUN_BUTTON_XPATH = XPathUtil.getButtonPzBtnMidXPath("Run");
		String ACTIVITY_STATUS_WINDOW_TITLE = "ActivityStatusSuccess";
		String BASE_WINDOW_TITLE = "Untitled";
		
		Tracer getTracer();
		ActivityStatusWindow run();
	}
	
	interface ActivityStatusWindow extends Window {
		
	}

	/**
	 * Sets the usage of the activity
	 * @param usage
	 */
	void setUsage(String usage);
	
	/**
	 * Adds an empty step.
	 * @param stepNumber
	 */
	StepDefinition defineEmptyStep(int stepNumber);
	
	/**
	 * Adds a step with a method but does not set the method.
	 * @param stepNumber
	 * @param activityMethod
	 * @param pagesAndClasses
	 */
	StepDefinition defineStep(int stepNumber, ActivityMethods activityMethod, String pagesAndClasses);
	
	/**
	 * Adds a step with a method but does not set the method.
	 * @param stepNumber
	 * @param activityMethod
	 * @param pagesAndClasses
	 * @param skipClear
	 */
	StepDefinition defineStep(int stepNumber, ActivityMethods activityMethod, String pagesAndClasses,
			boolean skipClear);

	/** Adds a step with a method and sets the method
	 * @param stepNumber
	 * @param reportName
	 * @param className
	 */
	CallARule defineCallARule(int stepNumber, String reportName, String className);

	/** Adds a step with a method and sets the method
	 * @param stepNumber
	 * @param reportName
	 * @param className
	 * @param skipClear
	 */
	CallARule defineCallARule(int stepNumber, String reportName, String className, boolean skipClear);

	/**
	 * Takes the correspondence name together with the step number and returns the
	 * CallCorrespondence handle for the remaining setters.
	 */
	CallCorrespondence defineCallCorrespondence(int stepNumber, String corrName);

	/**
	 * Takes a class name and a pages and classes name besides the step number and returns a
	 * Collect handle.
	 */
	Collect defineCollect (int stepNumber, String className, String pagesAndClassesName);

	/** Adds a step with Page-New as Method and sets the method
	 * @param stepNumber
	 * @param className
	 */
	PageNew definePageNewAsActivityMethod(int stepNumber, String className);

	
	/** Opens the property specified and returns a property instance
	 * @param propertyName
	 * @return a {@link Property} instance
	 */
	Property openProperty (String propertyName);
	
	/**
	 * In the Pages&Classes tab,adds a pair of pages and classes mentioned at a particular row.
	 * @param firstColValue
	 * @param secondColValue
	 * @param row
	 */
	void addPagesAndClassesEntry(String firstColValue,String secondColValue,int row);
	
	/**
	 * Runs the activity without setting any fields
	 */
	@Override
	void run();
	
	/**
	 * Opens the {@link RunWindow} for a yet to be saved activity
	 * @return {@link RunWindow} object
	 */
	RunWindow runActivity();
	
	/**
	 * Clicks on When button available when we drag and drop a property in the steps.
	 * @param stepNumber
	 */
	void clickWhen(int stepNumber);
	
	/**
	 * Clicks on Loop button available when we drag and drop a property in the steps.
	 * @param stepNumber
	 */
	void clickLoop(int stepNumber);
	
	/**
	 * Clicks on Jump button available when we drag and drop a property in the steps below Method configuration.
	 * @param stepNumber
	 */
	void clickJump(int stepNumber);
	
	/**
	 * Clicks on Cancel button
	 */
	void clickCancel();
	/**
	 * Expands a step in the steps config.
	 * @param stepNumber
	 */
	void expandStep(int stepNumber); 
	/**
	 * Comments out a step
	 * @param stepNumber
	 */
	void commentStep(int stepNumber);
	
	/**
	 * Uncomment a step
	 * @param stepNumber
	 */
	void uncommentStep(int stepNumber);

	/**
	 * Opens an existing activity step
	 * @param stepNumber
	 * @param activityMethods
	 * @return {@link StepDefinition}
	 */
	StepDefinition getExistingStep(int stepNumber, ActivityMethods activityMethods);

}
