package com.lanritec.ri;

import com.lanritec.page.Ruleset;
import com.lanritec.page.Tracer;
import com.lanritec.ri.datamodel.DataPage;
import com.lanritec.util.XPathUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * The Interface RuleInstance.
 * <p>
 * This interface should contain all the various types from which a rule can be Created/ Updated (save as) / Completed / Deleted etc.
 */

public interface RuleInstance extends Wizard {

	/** The Constant COPYRIGHT. */
	String COPYRIGHT = "Copyright (c) 2014  Example Corp.";

	/** The Constant VERSION. */
	String VERSION = "$Id: RuleInstance.java 209130 2016-09-26 10:59:49Z jsmith $";

	/** The Constant LABEL INPUT ID. */
	String LABEL_INPUT_ID = "pyLabel";
	/** The Constant LABEL HEADER XPATH. */
	String LABEL_HEADER_XPATH = "//*[text()='Label']";

	/** The Constant PAGES & CLASSES TAB TITLE. */
	String PAGES_CLASSES_TAB_TITLE = "Pages & Classes";

	/** The Constant RULESET ID. */
	String RULESET_ID = "pyRuleSet";
	/** The Constant RULESET VERSION DROPDOWN ID. */
	String RULESET_VERSION_DROPDOWN_ID = "pyRuleSetVersion";

	/** The Constant xpath for Create button. */
	String CREATE_BUTTON_XPATH = "//button[text()='Create application']";

	/** The Constant xpath for Create and Open button. */
	String CREATE_AND_OPEN_BUTTON_XPATH = "//div[@class='pzbtn-mid' and text()='Create and open']";

	/** The Constant xpath for Next button. */
	String NEXT_BUTTON_XPATH = "//div[@class='pzbtn-mid' and contains(text(),'Next >')]";

	/** The Constant xpath for Actions button. */
	String ACTIONS_BUTTON_XPATH = XPathUtil.getButtonpzButtonXpath("Actions") + "|" + XPathUtil.getButtonPzBtnMidXPath("Actions");

	/** The Constant xpath for Run Link. */
	String RUN_LINK_XPATH = "//ul[contains(@style,'block')]//span[text()='Run']|//div[@class='pzbtn-mid' and text()='Run']";

	/** The Constant xpath for Execute link. */
	String EXECUTE_LINK_XPATH = "//span[text()='Execute']";

	/** The Constant DONE / CLOSE button XPATH. */
	String DONE_BUTTON_XPATH = "//button[contains(text(),'Done')]";
	
	/** The Constant xpath for RUN button in a RUN window. */
	String RUN_BUTTON_IN_RUN_WINDOW_XPATH = XPathUtil.getButtonPzBtnMidXPath("Run");

	/** The Constant DIV DIALOG ID. */
	String DIV_DIALOG_ID = "po0";

	/** The Constant CLOSE TAB ID. */
	String CLOSE_TAB_ID = "close";

	/** The Constant SAVE BUTTON XPATH. */
	String SAVE_BUTTON_XPATH = "//button[contains(@data-click,'Save') and @accesskey='S'][not(.//ancestor::div[contains(@style,'none')])]|//button[text()='Save']|//div[text()='Save']";

	/** The Constant SAVE AS BUTTON XPATH. */
	String SAVE_AS_BUTTON_XPATH = XPathUtil.getButtonpzButtonXpath("Save as");

	/** The Constant DELETE BUTTON XPATH. */
	String DELETE_BUTTON_XPATH = "//button[@class='pzhc pzbutton' and text()='Delete']";

	/** The Constant DELETE BUTTON XPATH of non-checked in rule form. */
	String DELETE_OR_DISCARD_BUTTON_XPATH = "//div[@class='pzbtn-mid' and text()='Delete']|//button[contains(@name,'pzRuleFormToolbarDeleteCheckOut')][*//div[@class='pzbtn-mid' and contains(text(),'Discard')]]";
	
	/** The Constant DISCARD BUTTON XPATH. */
	String DISCARD_BUTTON_XPATH = "//button[@title='Discard your changes and delete this check out']";

	/** The Constant RESTORE BUTTON XPATH. */
	String RESTORE_BUTTON_XPATH = "//button[contains(text(),'Restore')]";

	/** The Constant CHECK IN BUTTON XPATH. */
	String CHECK_IN_BUTTON_XPATH = XPathUtil.getButtonpzButtonXpath("Check in");

	/** The Constant THROBBER IMAGE XPATH. */
	String THROBBER_IMAGE_XPATH = "//img[contains(@src,'pxthrobber')]";

	/** The Constant REFRESH ACTION XPATH. */
	String REFRESH_ACTION_XPATH = "//ul[@role='menu' and contains(@style,'block')]//span[text()='Refresh']";

	/** The Constant CHECK OUT BUTTON XPATH. */
	String CHECK_OUT_BUTTON_XPATH = "//button[@title='Check out for editing']" + "|" + "//button[contains(text(),'Check out')]";

	/** The Constant PRIVATE EDIT BUTTON XPATH. */
	String PRIVATE_EDIT_BUTTON_XPATH = "//button[@data-test-id='RF_PRIVATEEDIT_BTN']";
	
	/** The Constant CONTINUE WITH PRIVATE EDIT BUTTON XPATH. */
	String CONTINUE_WITH_PRIVATE_EDIT_BUTTON_XPATH = "//button[contains(@title,'Continue with private edit')]";

	/** The Constant BRANCH DROPDOWN ID. */
	String BRANCH_DROPDOWN_ID = "pySelectedBranchIdentifier";

	/** The Constant SAVE DROPDOWN BUTTON XPATH. */
	String SAVE_DROP_DOWN_BTN_XPATH = "//button[contains(@data-click,'pzRuleFormToolbarSaveMenu')]|//button[contains(@data-click,'pzRASaveAsActions')]";

	/** The Constant SAVE AS XPATH. */
	String SAVE_AS_BTN_XPATH = "//span[text()='Save As']";
	
	/** The Constant RULESET XPATH */
	String RULESET_LINK_XPATH = "//a[contains(@onclick,'openRuleByClassAndName') and contains(@onclick,'Rule-RuleSet-Name')]|//a[contains(@data-click,'openRuleByClassAndName') and contains(@data-click,'Rule-RuleSet-Name')]";
	
	/** The Constant OTHER OPTIONS BUTTON xpath */
	String OTHER_OPTIONS_BUTTON_XPATH = "//button[@title='Other options']";
	
	/** The Constant CHECK OUT TO BRANCH BUTTON xpath */
	String CHECK_OUT_TO_BRANCH_BUTTON_XPATH = "//span[contains(text(),'Check out to branch')]";
	
	/** The Constant ADD_TO_FAV xpath */ 
	String ADD_TO_FAVORITES_XPATH = "//ul[contains(@id,'pyNavigation')][contains(@style,'display: block')]//span[contains(text(),'Add to favorites')]";
	
	/** The Constant TARGET PROPERTY ID. */
	String TARGET_PROPERTY_ID = "pyTargetProperty";
	
	/** The Constant PAGE CONTEXT ID. */
	String PAGE_CONTEXT_ID = "pyPageContext";
	
	/** The Constant SAVE_AS_NON_CHECKED_IN_RULE_XPATH where save as can be saveAs or save As in some rule forms */
	String SAVE_AS_NON_CHECKED_IN_RULE_XPATH = XPathUtil.getMenuItemXPath("Save As") + "|" + XPathUtil.getMenuItemXPath("Save as");

	/** The Constant SAVE_AS_SPECIALIZE_BY_CLASS_OR_RULESET_XPATH. */
	String SAVE_AS_SPECIALIZE_BY_CLASS_OR_RULESET_XPATH = XPathUtil.getMenuItemXPath("Specialize by class or ruleset");
	
	/** The Constant RULESET_VERSION_SELECT_ID. */
	String RULESET_VERSION_SELECT_ID = "pyRuleSetVersion";

	/** The Constant ACTIONS_VIEW_VERSIONS_MENU_XPATH. */
	String ACTIONS_VIEW_VERSIONS_MENU_XPATH = XPathUtil.getMenuItemXPath("View versions");

	/** The Constant SPAN_RULE_AVAILABILITY. */
	String SPAN_RULE_AVAILABILITY = "//span[contains(@data-click,'pzRuleAvailability')]";

	/** The Constant SELECT_RULE_AVAILABILITY_XPATH. */
	String SELECT_RULE_AVAILABILITY_XPATH = "//select[@id='pyRuleAvailable']";

	/** The Constant VIEW SIBLINGS XPATH. */
	String VIEW_SIBLINGS_XPATH = XPathUtil.getMenuItemXPath("View siblings");

	/** The Constant VIEW VERSIONS XPATH. */
	String VIEW_VERSIONS_XPATH = XPathUtil.getMenuItemXPath("View versions");

	/** The Constant xpath for Clipboard button in a RUN window. */
	String CLIPBOARD_BUTTON_IN_RUN_WINDOW_XPATH = "//div[@class='pzbtn-mid' and text()='Clipboard']";

	/** The Constant LINK EDIT IDENTIFIER XPATH. */
	String LINK_EDIT_IDENTIFIER_XPATH = XPathUtil.getAnchorXpathByDataID("20150106042142053718932");
	
	/** The Constant INPUT IDENTIFIER ID. */
	String INPUT_IDENTIFIER_ID = "pyTempRefToFocusKey";
	
	/** The Constant REVIEW EDIT LINK XPATH. */
	String REVIEW_EDIT_LINK_TEXT = "(//button[contains(text(),'Review/Edit')])[2]";
	
	/** The Constant WARNING MESSAGE DIV XPATH. */
	String WARNING_MESSAGE_DIV_XPATH = "//div[contains(@data-ui-meta, 'pxWarningMessage')]";

	/** The Constant LINK VIEW ADDITIONAL_CONFIGURATIONS XPATH. */
	String LINK_VIEW_ADDITIONAL_CONFIGURATIONS_XPATH = "//a[text()='View additional configuration options']";

	/** The Constant INPUT WHEN RULE XPATH. */
	String INPUT_WHEN_RULE_XPATH = "//input[contains(@name,'ppyConditionValue')]";

	/** The Constant CREATE AND CLOSE BUTTON XPATH. */
	String BTN_CREATE_AND_CLOSE_XPATH = XPathUtil.getButtonPzBtnMidXPath("Create and close");

	/**
	 * Title of the Run window.
	 */
	final static String RUN_WINDOW_TITLE = "Run";

	/**
	 * Title of the Data Set run window.
	 */
	final static String RUN_DATASET_TITLE = "Data Set";

	/**
	 * Title of the Data Flow run window.
	 */
	final static String RUN_DATAFLOW_TITLE = "DDF";

	/** The Constant APPLIES_TO_TEXT_BOX_ID. */
	String APPLIES_TO_TEXT_BOX_ID = "pyClassName";

	/** The Constant ERROR MESSAGE SPAN XPATH. */
	String ERROR_MESSAGE_SPAN_XPATH = "//span[text()='Error']";

	/** The Constant RULE DESCRIPTION XPATH. **/
	String RULE_DESCRIPTION = "//a[@title='Click to edit']";

	/** The Constant PAGE NAME XPATH for new pages&classes tab XML Structure. */
	String PAGE_NAME_XPATH = "(//*[contains(@id,'pyPagesAndClassesPage')])[last()]";
	
	/** The Constant CLASS NAME XPATH for new pages&classes tab XML Structure. */
	String CLASS_NAME_XPATH = "(//*[contains(@id,'pyPagesAndClassesClass')])[last()]";
	
	/** The Constant PARAMS NAME XPATH for new parameter tab XML Structure. */
	String PARAMS_NAME_XPATH = "(//*[contains(@id,'pyParametersParamName')])[last()]";
	
	/** The Constant PARAMS DESC XPATH for new parameter tab XML Structure. */
	String PARAMS_DESC_XPATH = "(//*[contains(@id,'pyParametersParamDesc')])[last()]";
	
	/** The Constant PARAMS DATA TYPE XPATH for new parameter tab XML Structure. */
	String PARAMS_DATA_TYPE_XPATH = "(//*[contains(@name,'ppyParametersParamType')])[last()]";
	
	/** The Constant PARAMS DEFAULT VALUE XPATH for new parameter tab XML Structure. */
	String PARAMS_DEFAULT_VALUE_XPATH = "(//*[contains(@id,'pyParametersParamDefaultValue')])[last()]";
	
	/** Constant for the Discard button in the Rule Form Dirty Close Modal */
	String CONFIRM_CLOSE_MODAL_DISCARD_BTN = "//div[@class='pzbtn-mid' and contains(text(),'Discard')]";
	
	/** Constant for the Cancel button in the Rule Form Dirty Close Modal */
	String CONFIRM_CLOSE_MODAL_CANCEL_BTN = "//div[@class='pzbtn-mid' and contains(text(),'Cancel')]";
	
	/** Constant for the error header xpath in Rule Form. */
	String ERROR_HEADER_XPATH = "//div[@node_name='pzRuleFormErrorHeader']";

	/** Constant for the error message in Rule Form error area. */
	String ERROR_MESSAGE = "error";

	/** Constant for the Label link xpath in Rule Form. **/
	String LABEL_LINK_XPATH = "//a[@title='Click to edit']";
	
	/** Constant for the "OK" button on a PEGA popup */
	String BUTTON_OK_XPATH = XPathUtil.getButtonTdBtnXpath("  OK ");
	
	/** The Constant PARAMS NAME XPATH for new parameter tab XML Structure. */
	String PARAM_NAME_TEXTBOX_XPATH = "//input[contains(@id,'pyParametersParamName')][@value='']";

	/** The Constant PARAMS DESC XPATH for new parameter tab XML Structure. */
	String PARAM_DESC_TEXTBOX_XPATH = "//input[contains(@id,'pyParametersParamDesc')][@value='']";

	/** The Constant PARAMS DEFAULT VALUE XPATH for new parameter tab XML Structure. */
	String PARAM_DEF_VALUE_TEXTBOX_XPATH = "//input[contains(@id,'pyParametersParamDefaultValue')][@value='']";

	/**  XPATH For Paramater Text box in Intelli validate tab. */
	String PARAM_VALIDATE_AS_TEXTBOX_XPATH = "//input[contains(@id,'pyParametersParamIntelliValidateAs')][@value='']";

	/** Constant for Add new parameter link. */
	String ADD_NEW_PARAM_LINK_XPATH = "//a[contains(@title,'Add item')]";
	
	/** The Span xpath for trace */
	String SPAN_TRACE_XPATH = "//div[@class='menu-panel-wrapper']//span[text()='Trace']";
	
	/** xpath for error message on the form*/
	final static String RULE_FORM_ERROR_DIV_XPATH = "//div[contains(@data-repeat-source,'pxMessageSummary.pxErrors')]";
	
	/**
	 * The Enum Rule.
	 */
	public enum Rule {

		/** The work parties. */
		WORK_PARTIES("WorkParties"),

		/** The XML stream. */
		XML_STREAM("XML Stream"),

		/** The Data Transform. */
		DATATRANSFORM("Data Transform"),

		/** The editinput. */
		EDITINPUT("Editinput"),

		/** The editvalidate. */
		EDITVALIDATE("Editvalidate"),

		/** The fieldvalue. */
		FIELDVALUE("Fieldvalue"),

		/** The Property. */
		PROPERTY("Property"),

		/** The Constraint. */
		CONSTRAINT("Constraint"),

		/** The Activity. */
		ACTIVITY("Activity"),

		/** The Harness. */
		HARNESS("Harness"),

		/** The Section. */
		SECTION("Section"),

		/** The flow action. */
		FLOWACTION("Flow Action"),

		/** The flow. */
		FLOW("Flow"),

		/** The navigation. */
		NAVIGATION("Navigation"),

		/** The skin. */
		SKIN("Skin"),

		/** The Adaptive model. */
		ADAPTIVEMODEL("AdaptiveModel"),

		/** The Strategy. */
		STRATEGY("Strategy"),

		/** The event strategy. */
		EVENT_STRATEGY("Event Strategy"),

		/** Decision Table */
		DECISIONTABLE("Decisiontable"),

		/** Decision Tree */
		DECISIONTREE("Decisiontree"),

		/** The Scorecard. */
		SCORECARD("Scorecard"),

		/** The when. */
		WHEN("When"),

		/** The ReportDefinition. */
		REPORTDEFINITION("Reportdefinition"),

		/** The operator. */
		OPERATOR("Operator"),

		/** The textanalyzer */
		TEXTANALYZER("Text Analyzer"),

		/** The DeclareExpression. */
		DECLAREEXPRESSION("DeclareExpression"),

		/** The CaseType. */
		CASETYPE("CaseType"),
		
		/** The AuthenticationProfile. */
		AUTHENTICATION_PROFILE("AuthenticationProfile"),
		
		/** The ConnectorSOAP. */
		CONNECTOR_SOAP("ConnectorSOAP"),
		
		/** The data class. */
		DATA_CLASS("DataClass"),
		
		/** The data flow. */
		Data_Flow("Data Flow"),
		
		/** The Correspondence Fragment. */
		CORRESPONDENCE_FRAGMENT("CorrespondenceFragment"),
		
		/** The Paragraph. */
		PARAGRAPH("Paragraph"),
		
		/** The Collection. */
		COLLECTION("Collection"),
		
		/** The data page. */
		DATA_PAGE("Data Page"),

		/** The dynamic system settings. */
		DYNAMIC_SYSTEM_SETTINGS("DynamicSystemSettings"),

		/** The binary file. */
		BINARY_FILE("Binary File"),
		
		/** The database setting. */
		DATABASE("Database"),
		
		/** The access group. */		
		ACCESS_GROUP("AccessGroup"),
		
		/** The access control policy condition. */	
		ACCESS_CONTROL_POLICY_CONDITION("AccessControlPolicyCondition"),
		
		/** The access control policy. */	
		ACCESS_CONTROL_POLICY("AccessControlPolicy"),

		/** The Library. */	
		LIBRARY("Library"),
		
		/** The function. */
		FUNCTION("Function");

		
		/** The lookup. */
		private static Map<String, Rule> lookup = new HashMap<String, Rule>();

		/** The initialization method for the "lookup" map. */
		private static void init() {
			// values() lists every constant in declaration order, so a constant added to the enum
			// becomes findable by getRule() with no other change.
			for (Rule r : Rule.values()) {
				// Each constant is stored under its display name. Those names must stay unique: if
				// two constants shared one, put() would keep only the later constant in
				// declaration order, and getRule() could never return the earlier one.
				lookup.put(r.getName(), r);
			}
		}

		/** The rule name. */
		private String ruleName;

		/**
		 * Instantiates a new rule.
		 *
		 * @param ruleName the rule name
		 */
		private Rule(final String ruleName) {
			// The display name passed here is both what getName() returns and the key getRule()
			// looks up by, so renaming it changes which strings resolve to this constant. This
			// constructor is the only place that assigns it.
			this.ruleName = ruleName;
		}

		/**
		 * Gets the name.
		 *
		 * @return the name
		 */
		public String getName() {
			// This returns the display text, which can differ from name(). Data_Flow gives "Data
			// Flow", DATATRANSFORM gives "Data Transform", and DECISIONTABLE gives
			// "Decisiontable".
			return ruleName;
		}

		/**
		 * Populates and returns the Rule type.
		 *
		 * @param rName the rule name
		 * @return the rule
		 */
		public static Rule getRule(String rName) {
			// The map starts empty and is filled on the first lookup rather than when the class
			// loads. Because Rule declares constants, the map is never empty after init() runs
			// once, so later calls skip init() and go straight to the map.
			if (lookup.size() == 0) {
				// Filling the map here means getRule() is the only path that populates it. Reading
				// lookup through any other route before the first getRule() call would see an
				// empty map.
				init();
			}
			// The key is the display name from getName(), not the constant name, and matching is
			// exact and case-sensitive. getRule("Data Page") returns DATA_PAGE, but
			// getRule("DATA_PAGE") and getRule("data page") return null. Any unknown name,
			// including null, also returns null, so callers must handle a null result.
			return lookup.get(rName);
		}
	}

	/**
	 * The Enum RuleAvailability.
	 */
	public enum RuleAvailability {

		/** The available. */
		AVAILABLE("Available"),

		/** The not available. */
		NOT_AVAILABLE("Not Available"),

		/** The blocked. */
		BLOCKED("Blocked"),

		/** The with drawn. */
		WITH_DRAWN("Withdrawn"),

		/** The final. */
		FINAL("Final");

		/**
		 * This holds the availability text for the constant, which differs from the constant name.
		 * It is final and set once per constant.
		 */
		private final String value;

		/**
		 * Each constant passes its display text here, for example NOT_AVAILABLE passes "Not
		 * Available" and WITH_DRAWN passes "Withdrawn".
		 */
		RuleAvailability(final String availability) {
			this.value = availability;
		}

		/**
		 * Gets the value.
		 *
		 * @return the value
		 */
		public String getValue() {
			// Callers that need the visible text use this rather than name(), since name() would
			// give "NOT_AVAILABLE" or "WITH_DRAWN" instead of "Not Available" or "Withdrawn".
			// Unlike Rule, this enum has no reverse lookup from text to constant.
			return value;
		}
	}

	/**
	 * The Interface InnerTab.
	 */
	public static interface InnerTab {
	}

	/**
	 * Save rule.
	 * <p>
	 * For rules with save button.
	 * </p>
	 */
	public void save();

	/**
	 * Delete rule.
	 */
	public void delete();

	/**
	 * Close rule instance.
	 */
	@Override
	public void close();

	/**
	 * Check out rule instance.
	 */
	public void checkOut();

	/**
	 * Discard rule instance.
	 */
	public void discard();

	/**
	 * Restore rule instance.
	 */
	public void restore();

	/**
	 * Refresh rule instance.
	 */
	public void refresh();

	/**
	 * Run rule instance.
	 */
	public void run();

	/**
	 * Save as.
	 *
	 * @param name the name
	 * @return the rule instance
	 */
	public RuleInstance saveAs(String name);

	/**
	 * Save as.
	 *
	 * @param name the name
	 * @param ruleset the ruleset
	 * @return the rule instance
	 */
	public RuleInstance saveAs(String name, String ruleset);

	/**
	 * Save as.
	 *
	 * @param name the name
	 * @param ruleset the ruleset
	 * @param version the version
	 * @return the rule instance
	 */
	public RuleInstance saveAs(String name, String ruleset, String version);

	/**
	 * Save as.
	 *
	 * @param name the name
	 * @param ruleset the ruleset
	 * @param version the version
	 * @param description the description
	 * @return the rule instance
	 */
	public RuleInstance saveAs(String name, String ruleset, String version, String description);

	/**
	 * Save as.
	 *
	 * @param name the name
	 * @param ruleset the ruleset
	 * @param version the version
	 * @param description the description
	 * @param label the label
	 * @return the rule instance
	 */
	public RuleInstance saveAs(String name, String ruleset, String version, String description, String label);

	/**
	 * Check out rule instance to a branch.
	 *
	 * @param branchName the branch name
	 */
	public void checkOutToBranch(String branchName);

	/**
	 * Check in rule instance.
	 *
	 * @param key the key
	 */
	public void checkIn(String key);

	/**
	 * Switch tab.
	 *
	 * @param label
	 *            the label
	 */
	public void switchTab(String label);

	/**
	 * open the ruleset form.
	 *
	 * @return the ruleset
	 */
	public Ruleset openRuleset();
	
	/**
	 * Returns true if a rule is checked out by the current operator.
	 *
	 * @return true, if is check out present
	 */
	public boolean isCheckOutPresent();
	
	/**
	 * Private edit rule instance.
	 */
	public void privateEdit();
	
	/**
	 * Add Selected Rule in form to favorites.
	 */
	public void addToFavorites();
	
	/**
	 * Save As Specialize by Ruleset Version of a rule form.
	 *
	 * @param version the version
	 * @return the rule instance
	 */
	public RuleInstance saveAsSpecializeByRuleSetVersion(final String version);

	/**
	 * Select ruleset from the Create flow or the form.
	 *
	 * @param choice the choice
	 */
	public void selectRuleset(String choice);
	
	/**
	 * Click the Create and open button in a create form.
	 */
	public void createAndOpen();
	
	/**
	 * Open specialized rule by version.
	 *
	 * @param version the version
	 * @return the rule instance
	 */
	public RuleInstance openSpecializedRuleByVersion(final String version);
	
	/**
	 * Change the status of the rule in rule instance.
	 *
	 * @param availability the availability
	 */
	public void changeRuleAvailability(RuleAvailability availability);
	
	/**
	 * View siblings of a rule.
	 */
	public void viewSiblings();

	/**
	 * Verify siblings.
	 *
	 * @param modeModalString the mode modal string
	 * @param ruleName the rule name
	 * @return true, if successful
	 */
	public boolean verifySiblings(String modeModalString, String ruleName);

	/**
	 * Default view version of a rule. Clicks on the Actions menu > View Versions.
	 */
	public void viewVersion();
	
	/**
	 * Verify version of a rule.
	 *
	 * @param version the version
	 * @return true, if successful
	 */
	public boolean verifyVersion(String version);
	
	/**
	 * Set label in form.
	 */
	public void setLabel(final String label);
	
	/**
	 * Update Identifier in the Branch form.
	 * @param identifier
	 */
	public void updateIdentifier(String identifier);
	
	/**
	 * Get Warning message from a rule form.
	 *
	 * @return the string
	 */
	public String getWarningMessage();
	
	/**
	 * Click the View Additional configurations link in a create form.
	 */
	public void viewAdditionalConfigurations();
	
	/**
	 * Update When condition in Advance configuration of rule create form.
	 * @param whenExpression
	 */
	public void setWhenExpressionInAdvanceConfigurations(final String whenExpression);
	
	/**
	 * Click the Create & Close button in a Create form.
	 */
	public void createAndClose();
	
	/**
	 * Save As on a rule that is not checked in.
	 *
	 * @param saveAsType the save as type
	 * @return the rule instance
	 */
	public RuleInstance saveAsNonCheckedInRule(String saveAsType);
	
	/**
	 * Gets the Description of the rule.
	 *
	 * @return the description
	 */
	public String getDescription();
	
	/**
	 * Set the pages and classes for new PzPagesAndClassesTab Structure.
	 *
	 * @param pageName the page name
	 * @param className the class name
	 */
	public void setPagesAndClasses(String pageName, String className);

	/**
	 * Set the pages and classes for new PzPagesAndClassesTab Structure.
	 *
	 * @param pageName the page name
	 * @param className the class name
	 * @param isReadOnly the is read only
	 */
	public void setPagesAndClasses(String pageName, String className, boolean isReadOnly);

	/**
	 * Save As on a checked-in rule instance by using Save As to Class or RuleSet method.
	 *
	 * @return the rule instance
	 */
	public RuleInstance saveAsSpecializeByClassOrRuleset();
	
	/**
	 * Set the Apply to Class combo box drop down.
	 *
	 * @param className the class name
	 */
	public void setApplyToClass(String className);
	
	/**
	 * Close the rule instance.
	 *
	 * @param isDirtyClose : Set the option to force close the rule without checking whether the form is dirty or not.
	 */
	public void close(boolean isDirtyClose);
	
	/**
	 * Returns the Inner Tab of the given type for the rule form.
	 *
	 * @param <T> InnerTab
	 * @param tabType the tab type
	 * @return T InnerTab
	 */
	public <T extends InnerTab> T getInnerTab(Class<T> tabType);

	/**
	 * This function selects ruleset version at the specified index from the select box on the top-right of the rule-forms.
	 *
	 * @param index starts from 0
	 */
	public void selectRulesetVersion(int index);
	
	/**
	 * Save as.
	 *
	 * @param ruleName the name
	 * @param ruleSetName the ruleset
	 * @param ruleSetVersion the version
	 * @param categoryName the description
	 * @param label the label
	 * @param applyToClass the apply to class
	 * @return the rule instance
	 */
	public RuleInstance saveAs(String ruleName, String ruleSetName, String ruleSetVersion, String categoryName, String label, String applyToClass);	
	
	/**
	 * Checks if the rule is saved or saved and closed successfully.
	 *
	 * @return true, if is save successful
	 */
	public boolean isSaveSuccessful();

	/**
	 * Set label in form.
	 *
	 * @param label the updated label
	 */
	public void updateLabel(final String label);

	/**
	 * Sets parameters of a dialog window, which opens by clicking an element on a Report Definition form, with specified values.
	 * For example, if we had a Report Definition form opened with a grid section created (as AbsolutePlacement or as GridContainer) and one or more properties added,
	 * when we clicked on a property, a dialog window would be shown. There we could set e.g. display width of it, this method will make it possible to set such info.
	 * 
	 * @param displayWidth display width of element
	 * @param displayLength display length of element
	 * @param sequenceNo sequence number of element
	 * @param cellFormat cell configuration of element (default, left-aligned, end-aligned)
	 * @param grandTotal if true, a summary of the hole column will be presented
	 */
	public void setParameters(String displayWidth, String displayLength, String sequenceNo, String cellFormat, boolean grandTotal);
	
	/**
	 * Adds one parameter row with the given values. defaultValue and required are passed as flags,
	 * while readOnly, requiredProperty and visibleProperty are passed as strings. The
	 * PARAM_*_TEXTBOX_XPATH constants match only inputs whose value attribute is empty, so they
	 * find a blank parameter row and not one that is already filled.
	 */
	public void addParameter(String name, String description, DataPage.DataType dataType, boolean defaultValue, boolean required, String readOnly, String requiredProperty, String visibleProperty);
	
	/* Traces the rule in an instance by selecting it from the rule actions and returns the Tracer object for the instance.
	 */
	public Tracer traceRuleFromActions();
}
