package com.lanritec.ri.process;

import com.lanritec.framework.ModalDialog;
import com.lanritec.ri.decision.DeclareExpression;
import com.lanritec.ri.ui.FlowAction;
import com.lanritec.ri.ui.Section;

/**
 * Locators for the process outline view; the single-quoted text inside each one must match the
 * page markup exactly.
 */
public interface ProcessOutlineView {

    public static final String COPYRIGHT = "Copyright (c) 2014  Example Vendor";
    public static final String VERSION = "$Id: ProcessOutlineView.java 164220 2015-11-19 06:25:55Z JaneRoe $";
    String ASSIGNMENT_TITLE_XPATH = "//span[@class='workarea_header_titles']";
    /**
     * This and the next constant hold the same id, so the route-to dropdown is reachable under
     * either name. Editing one leaves the other unchanged.
     */
    String ROUTE_TO_SELECT_PROCESS_OUTLINE_VIEW_ID = "pyRouteTo";
	String ROUT_TO_DROPDOWN_ID = "pyRouteTo";
	/**
	 * Reads the route-to choice currently marked selected, not the whole option list.
	 */
	String SELECTED_OPERATOR_ROUTE_TO_PROCESS_OUTLINE_VIEW_XPATH = "//select[@id='pyRouteTo']/option[@selected]";
	String SERVICE_LEVEL_TEXTBOX_PROCESS_OUTLINE_VIEW_ID = "pySLA";
	String SPECIFICATION_TEXTBOX_PROCESS_OUTLINE_VIEW_XPATH = "//div[@node_name='pzSpecificationQuickView']//input[@id='pyLabel']";
	String ROUTE_TO_OPERATOR_TEXTBOX_PROCESS_OUTLINE_VIEW_ID = "pyOperator";
	String ROUTE_TO_WORKBASKET_TEXTBOX_PROCESS_OUTLINE_VIEW_ID = "pyWorkBasket";
	/**
	 * Uses contains on the class, so every stage item matches, including the active one.
	 */
	String STAGES_TEXT_IN_PROCESS_OUTLINE_VIEW_XPATH = "//ul[@id='stages']/li[contains(@class,'stage')]//a";
	/**
	 * Requires the class to be exactly 'stage active'. Any added class makes the active stage stop
	 * matching, unlike the previous locator.
	 */
	String ACTIVE_STAGE_TEXT_IN_PROCESS_OUTLINE_VIEW_XPATH = "//ul[@id='stages']/li[@class='stage active']//a";
	/**
	 * Same id as NOTIFY_ID; both point at the pyImplementation input.
	 */
	String RULE_TEXTBOX_IN_PROCESS_OUTLINE_VIEW_ID = "pyImplementation";
	/**
	 * Matched by visible button text, so a changed label breaks this lookup.
	 */
	String BACK_TO_STAGES_XPATH = "//div[@class='pzbtn-mid' and text()='Back to stages']";
	String SPECIFICATION_FRAME_XPATH = "//iframe[contains(@title,'Rich Text Editor')]";
	String ASSIGNMENT_DETAILS = "//*[text()='Assignment details']";
	String EMAIL_REQUIRED_XPATH = "//label[@for='Email']//strong[text()='Required']" ;
	/**
	 * Only matches once the blank-value message is shown. It finds nothing while the email field
	 * is valid.
	 */
	String EMAIL_ERROR_XPATH = "//div[contains(@id, '$PpyWorkPage$pCandidate$pEmailError')]//span[contains(text(),'Value cannot be blank')]";
	/**
	 * Picks the required input in the same row as the 'ReqID' label, inside the method parameter
	 * table.
	 */
	String PARAM_TXT_FIELD_XPATH = "//tr[contains(@oaargs,'Embed-MethodParams')]//td[.//span[contains(text(),'ReqID')]]/following-sibling::td//input[@validationtype='required']";
	String ASSIGNMENT_INSTRUCTIONS_XPATH = "//div//td[@id='SL_Input']//input[contains(@name,'$ppyCallParams$pInstructions')]";
	/**
	 * Limited to a menu whose style contains 'block', so only a currently shown menu matches, not
	 * a hidden one left in the page.
	 */
	String ADD_SHAPE_MENU_FOR_A_STEP_XPATH = "//ul[@role='menu' and contains(@style,'block')]//span[contains(text(),'Add Shape')]";
	String EXPAND_AND_ADD_MENU_FOR_A_STEP_XPATH = "//ul[@role='menu' and contains(@style,'block')]//span[contains(text(),'Expand and add')]";
	/**
	 * Field names rather than XPaths; they name the day inputs of the goal and deadline
	 * escalations.
	 */
	String CASE_IMPL_GOAL_NAME = "$PSLAPage$ppyEscalations$gGoal$ppyDays";
	String CASE_IMPL_DEADLINE_IMPL = "$PSLAPage$ppyEscalations$gDeadline$ppyDays";
	String CASE_IMPL_GOAL_XPATH = "//div[@bsimplelayout='true'][.//div[text()='Goals and deadlines']]//a";
	String ACTION_TEXT_BOX_PROCESS_OUTLINE_VIEW_XPATH  = "//div[@node_name='pzFlowActionsView']//input[@id='pyMOName']";
	String NOTIFY_EXPAND_ICON_XPATH = "//div[@title='Click to expand Notifications']";
	String NOTIFY_ID = "pyImplementation";
	String CORR_NAME_XPATH = "//input[contains(@name, '$pCorrName')]";


    /**
     * enum RouteTo
     *
     * value to be used as parameter in changeRouting method implementation.
     */

    public enum RouteTo {

    	/**
    	 *  current operator enum value
    	 */

        CurrentOperator("Current operator"),

        /**
         * Operator enum value
         */

        Operator("Operator"),
        
        /**
         * workbasket enum value
         */

        Workbasket("Workbasket");
        
        /**
         * Label text for this choice; getName returns it unchanged.
         */
        private String routeTo;
        
        RouteTo(String routeTo) {
        	this.routeTo = routeTo;
        }
        
        public String getName() {
        	return this.routeTo;
        }
    }

    /**
     * Open the assignment details of the given step.
     *
     * @param step
     */

    public void openAssignmentDetails(String step);

    /**
     * addSpecification with description parameter
     *
     */

    public void addSpecification(String description);

    /**
 	 * getStages is responsible for getting the stages name from UI
 	 * <p><b>Usage : </b>checks the current stages name</p>
 	 *
 	 * @return String[]
 	 */

    public String[] getStages();

    /**
 	 * Get the highlighted active stage name from the process outline view.
 	 *
 	 * @return String -- Name of the active stage.
 	 */

    public String getActiveStage();

    /**
 	 * Rename the step with old name to new name
 	 * <p><b>Usage : </b>Rename the a step name from UI</p>
 	 *
 	 * @param String oldName - name of the step to be renamed.
 	 * @param String newName - name of the new step name to be renamed.
 	 */

    public void renameAStep(String oldName, String newName);

    /**
 	 * <p><b>Usage : </b>Rename the a step name from UI</p>
 	 *
 	 * @param String oldName - name of the step to be renamed.
 	 * @param String newName - name of the new step name to be renamed.
 	 * @param boolean verify - oldName verification is set to true/false
 	 */

    public void renameAStep(String oldName, String newName, boolean verify);

    /**
 	 * Set the rule name of the step.
 	 *
 	 * @param name
 	 */

    public void setRuleName(String name);

    /**
 	 * Change the routing of the step.
 	 *
 	 * @param routeTo
 	 */

    public void changeRouting(RouteTo routeTo);

    /**
 	 * Change the routing of the step to the given target.
 	 *
 	 * @param routeTo
 	 * @param target
 	 */

    public void changeRouting(RouteTo routeTo, String target);

    /**
 	 * In case a complex flow action like open-parallel or any add shape other than stages are performed.
 	 * User can go back to stages in order to complete the step actions.
 	 * <p><b>Usage : </b> User can go back to stages in order to complete the step actions.</p>
 	 */

    public void backToStages();

    /**
     * openASubFlowForMultiStep is responsible for opening the step.
     *
     * @param name
     * @return {@link Flow} sub- Flow
     */

    public Flow openASubFlowForMultiStep(String name);

    /**
     * selectAStep is responsible for selecting the step on UI.
     *
     * @param name
     */

    public void selectAStep(String name);

    /**
     * selectAStep is responsible for selecting the step on UI.
     *
     * @param name
     * @param verify
     */

    public void selectAStep(String name, boolean verify);

    /**
     * addShapeToAStep is responsible for adding a shape to the step.
     *
     * @param step
     * @param shape
     * @param verify
     */

    public void addShapeToAStep(String step, Flow.Shape shape, boolean verify);

    /**
     * setStepActionName is responsible for setting the action display Label.
     *
     * @param name
     */

    public void setStepActionName(String name);

    /**
     * setStepAssignmentInstruction is responsible for setting the assignment instruction label.
     *
     * @param instruction
     */

    public void setStepAssignmentInstruction(String instruction);

    /**
 	 * Open the flow action and return the FlowAction instance
 	 * <p><b>Usage : </b>Open the flow action rule instance</p>
 	 *
 	 * @param String name
 	 * @return FlowAction
 	 */

    public FlowAction openFlowAction(String name);

    /**
     * Add notifications to the step.
     *
     * @param step
     * @param notifies
     */

    public void addNotifyToStep(String step, String... notifies);

    /**
     * <p>
     * AddSpecification Modal Dialog interface definition
     * </p>
     *
     * <pre>
     *
     *   addDescription : set specificaiont text
     *   </pre>
     */

    public interface AddSpecification extends ModalDialog {

    	/**
    	 * Narrows the outer SPECIFICATION_FRAME_XPATH to the editor inside a visible modal
    	 * overlay. Within AddSpecification this name hides the outer constant.
    	 */
    	String SPECIFICATION_FRAME_XPATH = "//div[@id='modalOverlay' and contains(@style,'block')]//iframe[contains(@title,'Rich Text Editor')]";

        /**
         * @param description
         */

        public void addDescription(String description);
    }

    /**
     * <p>
     * Configure Form Modal Dialog interface definition
     * </p>
     *
     * <pre>
     *
     * addField : add a field to the page open in Form Configuration modal dailog
     *
     * removeFieldInPage : remove the field
     *
     * </pre>
     */

    public interface ConfigureForm extends ModalDialog {

        String LINK_ADD_NEW_FIELD_TEXT = "Add new field";
    	String CALCULATION_FUNCTION_ID = "pyFunction";
        String CALCULATION_FIELD_ID = "pyFieldCalculation";
        String OPEN_DECLARE_EXPRESSION_RULE_INSTANCE_XPATH = "//a[contains(text(),'Open')]";
        String DATA_TYPE_FIELD_FOR_OBJECT_ID = "pyTempDataClassLabel";
        /**
         * Scoped to the visible modal overlay so an OK button in a hidden overlay is not clicked.
         */
        String SUBMIT_BUTTON_ON_FORM_CONFIG_XPATH = "//div[@id='modalOverlay' and contains(@style,'block')]//button[@id='ModalButtonOk']";
        String SUBMIT_BUTTON_ON_DATASOURCE_SELECTION_XPATH = "//button[contains(text(),'Submit') and not(@id)]";
        /**
         * Matches the value input of the pyDOParamList entry indexed l1 only.
         */
        String PARAMETER1_FOR_DATASOURCE_XPATH = "//input[contains(@name,'ppyDOParamList$l1$ppyValue')]";
        String DATASOURCE_SELECTION_ID = "pyTempDataPageName";
        String AUTOMATICALLY_SOURCE_DATA_CHECKBOX_ID = "pyTempAutoPopulate";
        /**
         * Union of two cases: an empty input showing the hint as placeholder, or an input whose
         * value is the hint text itself. Both exclude subfield inputs.
         */
        String NEW_FIELD_NAME_XPATH_IN_OTHER_BROWSERS = "//input[@id='pyLabel' and not(contains(@name,'$ppySubFields')) and @value='' and @placeholder='Enter field here ...']|//input[@id='pyLabel' and not(contains(@name,'$ppySubFields')) and @value='Enter field here ...']";
        /**
         * Subfield inputs only, and only the empty-with-placeholder case.
         */
        String NEW_SUBFIELD_NAME_XPATH_IN_OTHER_BROWSERS = "//input[@id='pyLabel' and contains(@name,'$ppySubFields') and @value='' and @placeholder='Enter field here ...']";
        /**
         * Variant for IE: no subfield exclusion and no placeholder check, so it can also match an
         * empty subfield input.
         */
        String NEW_FIELD_NAME_XPATH_IN_IE = "//input[@id='pyLabel'][@value='']|//input[@id='pyLabel'][@value='Enter field here ...']";
        String ADD_FIELD_XPATH = "//a[text()='+ Add field']";
        String ADD_FIELD_TO_OBJECT_OR_LIST_XPATH = "//a[contains(text(),'Add field to')]";

        /**
         * <p>
         * removeFieldInPage is responsible for removing the field from configure form dialog wizard.
         * </p>
         *
         * @param String
         * @param String
         */

        public void removeFieldInPage(String string, String string2);

        /**
         * <p>
         * removeAllFieldsInPage is responsible for removing all the fields in the page from configure form dialog wizard.
         * </p>
         *
         * @param String
         */

        public void removeAllFieldsInPage(String page);

        /**
         * <p>
         * addComplexTypeField is responsible for adding complex types to the configure form dialog wizard.
         * </p>
         *
         * @param String
         * @param String
         * @param boolean
         */

        public void addComplexTypeField(String name, String type, boolean required);

        /**
         * <p>
         * addComplexTypeField is responsible for adding complex types to the configure form dialog wizard.
         * </p>
         *
         * @param String
         * @param String
         * @param String
         * @param boolean
         */

        public void addComplexTypeField(String name, String type, String dataSource, boolean required);

        /**
         * <p>
         * addComplexTypeField is responsible for adding complex types to the configure form dialog wizard.
         * </p>
         *
         * @param String
         * @param String
         * @param String
         * @param boolean
         * @param String
         */

        public void addComplexTypeField(String name, String type, String dataSource, boolean required,
                String... subFields);

        /**
         * <p>
         * addFieldToComplexTypeField is responsible for adding fields to complex types to the configure form dialog wizard.
         * </p>
         *
         * @param String
         * @param String
         * @param String
         * @param String
         */

        public void addFieldToComplexTypeField(String object, String field, String type, String value);

        /**
         * <p>
         * editFieldInComplexTypeField is responsible for editing fields to complex types to the configure form dialog wizard.
         * </p>
         *
         * @param String
         * @param String
         * @param String
         * @param String
         * @param String
         */

        public void editFieldInComplexTypeField(String object, String field, String type, String existingValue,
                String value);

        /**
         * <p>
         * addField is responsible for adding the field to the configure form dialog wizard.
         * </p>
         *
         * @param String
         * @param String
         * @param String
         * @param boolean
         */

        public void addField(String name, String label, String type, boolean required);

        /**
         * <p>
         * <b>Usage : </b>User can add calculated fields to the configure form
         * </p>
         *
         * @param String
         * @param String
         * @param String
         * @param boolean
         */

        public void addCalculatedField(String name, String type, String expression, boolean required);

        /**
         * add calculated field from calculation wzard
         * @param String
         * @param String
         * @return DeclareExpression
         */

        public DeclareExpression addCalculatedField(String name, String type);

        /**
         * <p>
         * saveForm is responsible for saving the configure form dialog wizard.
         * </p>
         */

        public void saveForm();

        /**
         * <p>
         * closeFormConfigurations is responsible for closing the configure form dialog wizard.
         * </p>
         */

        public void closeFormConfigurations();
    }

    /**
    * Open the specification of the given action step.
    *
    * @return AddSpecification, the specification modal dialog.
    */

    public AddSpecification openActionSpecification(int actionstepNumber);

    /**
    * Set the name of the given action step.
    *
    * @param actionstepNumber
    * @param newActionName
    */

    public void setFlowActionName(int actionstepNumber, String newActionName);

    /**
     * <p>
     * openConfigureFormWizard is responsible for opening the configure form wizard dialog.
     * </p>
     *
     * @return ConfigureForm, configuration wizard modal dialog object
     */

    public ConfigureForm openConfigureForm(int flowActionStepNumber);

    /**
    * Open the section of the given action step.
    *
    * @return Section
    */

    public Section openSection(int actionstepNumber);

    /**
     * Switch to the specified Stage.
     *
     * @param String stage, string to describe the name of the stage to be switched to.
     */

    public void switchStage(String stage);

    /**
     * addSLA is responsible for adding SLA
     *
     * @param String serviceLevel -- service Level Name.
     */

    public void addSLA(String serviceLevel);

}
