package com.lanritec.ri.process.editcase;

import com.lanritec.framework.ModalDialog;
import com.lanritec.ri.decision.DeclareExpression;
import com.lanritec.util.XPathUtil;

/**
 * Configure view dialog used to edit the fields of a step's form.
 */
public interface ConfigureView extends ModalDialog {

	public static final String COPYRIGHT = "Copyright (c) 2014  Example Inc.";
	public static final String VERSION = "$Id: ConfigureView.java 208780 2016-09-14 09:23:41Z JohnDoe $";

	
	public static final String FIELD_NAME_ID = "pyLabel";
	
	public static final String ADD_CHOICE_LINK_XPATH = "//a[contains(text(),'Add choice')]";
	
	public static final String DISPLAY_AS_SELECTBOX_ID = "pyTempPicklistControlType";
	
	public static final String LINK_ADD_NEW_FIELD_TEXT = "Add field";
	/**
	 * position()<2 keeps only the first Add field link when the dialog shows several.
	 */
	public static final String LINK_ADD_NEW_FIELD_XPATH = "(//a[text()='Add field'])[position()<2]";
	
	public static final String CALCULATION_FUNCTION_ID = "pyFunction";
	public static final String CALCULATION_FIELD_ID = "pyFieldCalculation";
	
	public static final String OPEN_DECLARE_EXPRESSION_RULE_INSTANCE_XPATH = "//a[contains(text(),'Open')]";
	
	public static final String DATA_TYPE_FIELD_FOR_OBJECT_ID = "pyDataClassLabel";
	
	/**
	 * The two Submit buttons are told apart by their click handler attribute: one submits the form
	 * configuration, the other the data source selection overlay.
	 */
	public static final String SUBMIT_BUTTON_ON_FORM_CONFIG_XPATH = "//button[contains(@data-click,'submitModalDlgParam') and contains(text(),'Submit')]";
		public static final String SUBMIT_BUTTON_ON_DATASOURCE_SELECTION_XPATH = "//button[contains(@onclick,'doOverlayAction') and contains(text(),'Submit')]"; 

		/**
		 * Targets the value input of the first row of the data source parameter list by its
		 * generated name.
		 */
		public static final String PARAMETER1_FOR_DATASOURCE_XPATH="//input[contains(@name,'ppyDOParamList$l1$ppyValue')]";

		public static final String DATASOURCE_SELECTION_ID="pyTempDataPageName";

		public static final String AUTOMATICALLY_SOURCE_DATA_CHECKBOX_ID="pyTempAutoPopulate";

		/**
		 * Two alternatives, an empty input with the placeholder attribute or one whose value is
		 * the placeholder text itself; both leave out sub-field inputs by their name.
		 */
		public static final String NEW_FIELD_NAME_XPATH_IN_OTHER_BROWSERS = "//input[@id='pyLabel' and not(contains(@name,'$ppySubFields')) and @value='' and @placeholder='Enter field here ...']"
				+ "|//input[@id='pyLabel' and not(contains(@name,'$ppySubFields')) and @value='Enter field here ...']";

		/**
		 * Counterpart for sub-fields, matching only inputs whose name contains $ppySubFields.
		 */
		public static final String NEW_SUBFIELD_NAME_XPATH_IN_OTHER_BROWSERS = "//input[@id='pyLabel' and contains(@name,'$ppySubFields') and @value='' and @placeholder='Enter field here ...']";

		/**
		 * IE form matches any pyLabel input that is empty or holds the placeholder text, with no
		 * sub-field filter and no placeholder attribute check.
		 */
		public static final String NEW_FIELD_NAME_XPATH_IN_IE = "//input[@id='pyLabel'][@value='']|//input[@id='pyLabel'][@value='Enter field here ...']";

		public static final String ADD_FIELD_XPATH = "//a[text()='+ Add field']";

		public static final String ADD_FIELD_TO_OBJECT_OR_LIST_XPATH = "//a[contains(text(),'Add field to')]";
		
		public static final String LINK_ALL_FIELDS_TEXT="All fields";
		
	
	/**
	 * Each constant holds the display text of one Display as option for a pick list.
	 */
	public enum DisplayAs {
		DROPDOWN_LIST("Drop-down list"), RADIO_BUTTONS("Radio buttons");

		private DisplayAs(String displayAs) {
			this.displayAs = displayAs;
		}

		public String getDisplayAs() {
			return this.displayAs;
		}

		public String displayAs;

	};
	
	public interface Calculation {

		
		/**
		 * getFunction returns the label of the function as offered in the calculation dialog.
		 */
		public enum Function {
			SUM_OF("Sum of"),AVERAGE_OF("Average of"),MINIMUM_OF("Minimum of"),MAXIMUM_OF("Maximum of"),CUSTOM("Custom");
		
			private Function(String functionName){
				this.functionName=functionName;
				}
		
			public String getFunction(){
				return this.functionName;
			}
			
			public String functionName;
			}
		
		public static final String CALCULATED_FIELD_SUBMIT_BTN_XPATH = XPathUtil.getButtonTdBtnXpath("  Submit ");
		/**
		 * Same ID as CALCULATION_FUNCTION_ID; both name the function select box.
		 */
		public static final String FUNCTION_SELECTBOX_ID = "pyFunction";

		void setFunction(Function function);
		void submit();
		
	}

	
	
	
	/**
	 * Remove individual field with the given field name
	 *
	 * @param pageName 		the name of the page that the field is in
	 * @param fieldName 	the name of field to be removed
	 */
	void removeFieldInPage(String pageName, String fieldName);

	/**
	 * Remove All Fields in the given page
	 *
	 * @param pageName the name of the page that the field is in
	 */
	void removeAllFieldsInPage(String pageName);
	
	
	/**
	 * Add fields with various types mainly Object and List
	 * 
	 * @param fieldName
	 * @param dataType
	 * @param required
	 */
	void addComplexTypeField(String fieldName, String dataType, boolean required);

	/**
	 * Add fields with various types mainly Object and List to the given page
	 * 
	 * @param pageName
	 * @param fieldName
	 * @param dataType
	 * @param required
	 */
	void addComplexTypeField(String pageName, String fieldName, String dataType, boolean required);

	/**
	 * Add fields with various types mainly Object and List to the given page
	 * 
	 * @param pageName
	 * @param fieldName
	 * @param dataType
	 * @param required
	 * @param subFields
	 */
	void addComplexTypeField(String pageName, String fieldName, String dataType, boolean required, String... subFields);

	/**
	 * add field to Complex TypeField eg.object or list
	 * 
	 * @param parentField
	 * @param fieldName
	 * @param dataType
	 * @param className
	 * @param fieldLabel
	 */
	public void addFieldToComplexTypeField(String parentField, String fieldName, String dataType, String className, String fieldLabel);
	
	/**
	 * Add Field to Object or List from the complex field dashboard
	 * @param parentField
	 * @param fieldName
	 * @param dataType
	 * @param className
	 */
	public void addFieldToComplexTypeField(String parentField, String fieldName, String dataType, String className);

	/**
	 * Mainly to edit descriptions for sub fields within an object or list
	 * 
	 * @param parentField
	 * @param fieldName
	 * @param newName
	 * @param dataType
	 * @param className
	 */
	public void editFieldInComplexTypeField(String parentField, String fieldName, String newName, String dataType, String className);
	
	
	/**
	 * addField to the main form with a user specified datatype
	 * 
	 * @param pageName
	 * @param nameField
	 * @param datatype
	 * @param required
	 */
	void addField(String pageName, String nameField, String datatype, boolean required);
	
	
	/**
	 * Method to add Field which is calculated using declare expressions
	 * 
	 * @param pageName
	 * @param nameField
	 * @param value
	 * @param required
	 */
	void addCalculatedField(String pageName, String nameField, String value, boolean required);

	/**
	 * Method to Perform Calculation and Function,can be applied for any Calculated field but more useful for adding calculated field with sum function
	 * 
	 * @param pageName
	 * @param nameField
	 * @param function
	 * @return the declare expression of the calculated field
	 */
	DeclareExpression  addCalculatedField(String pageName, String nameField, Calculation.Function function);
	
	/**
	 * Method used to add choices to a field of type picklist after configuring display as dropdown or radio button
	 * @param pageName
	 * @param displayAs
	 * @param choices
	 */
	public void addChoicesToPickList(String pageName, DisplayAs displayAs, String ...choices);
	
	
	/**
	 * Simple method to click submit button
	 */
	public void saveForm();
	
	/**
	 * Closes the form configuration dialog.
	 */
	public void closeFormConfigurations();
	
	/**
	 * Moves the named field within the given page; insertionPosition is given as text.
	 */
	public void reorderStepInPage(String pageName, String fieldName, String insertionPosition);
	
	/**
	 * Returns the calculation actions, choosing a function and submitting.
	 */
	Calculation getCalculation();

	/**
	 * Switches the dialog to the tab with the given name.
	 */
	public void switchTab(String optionName);
	
	void backToMainForm();

	/**
	 * Opens the Object or List field with the given name.
	 */
	public void openComplexTypeField(String name);

}
