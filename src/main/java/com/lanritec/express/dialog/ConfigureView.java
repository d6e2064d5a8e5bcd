/*
 * Describes a modal dialog for configuring a view: locators for its left-panel sections, new-field
 * inputs and tab headers, a FieldMode enum of display labels, and operations that add, reorder and
 * change fields. Implementers inherit the constants as shared locators.
 */
package com.lanritec.express.dialog;

public interface ConfigureView extends com.lanritec.framework.ModalDialog{

	public static final String COPYRIGHT = "Copyright (c) 2014  Sample Vendor";
	public static final String VERSION = "$Id: ConfigureView.java 199916 2016-06-23 09:04:31Z mjones $";
	
	public static final String FIELDS_SPAN_XPATH = "//span[text()='Fields']"; 
	public static final String VIEWS_SPAN_XPATH = "//span[text()='Views']"; 
	public static final String DATATYPES_SPAN_XPATH = "//span[text()='Data types']";
	public final static String LINK_ADD_NEW_FIELD_TEXT = "Add field";
	/**
	 * Union of two paths, so a blank top-level label input is found whether the hint sits in the
	 * placeholder or in the value itself; names containing $ppySubFields are excluded so subfield
	 * rows never match.
	 */
	public final static String NEW_FIELD_NAME_XPATH_IN_OTHER_BROWSERS = "//input[@id='pyLabel' and not(contains(@name,'$ppySubFields')) and @value='' and @placeholder='Enter field here ...']|//input[@id='pyLabel' and not(contains(@name,'$ppySubFields')) and @value='Enter field here ...']";
	/**
	 * Subfield counterpart: requires $ppySubFields in the name and accepts only the empty-value,
	 * placeholder form.
	 */
	public final static String NEW_SUBFIELD_NAME_XPATH_IN_OTHER_BROWSERS = "//input[@id='pyLabel' and contains(@name,'$ppySubFields') and @value='' and @placeholder='Enter field here ...']";
	/**
	 * Looser than the other-browser path: no placeholder check and no subfield exclusion, so any
	 * blank or hint-valued label input matches.
	 */
	public final static String NEW_FIELD_NAME_XPATH_IN_IE = "//input[@id='pyLabel'][@value='']|//input[@id='pyLabel'][@value='Enter field here ...']";
	public final static String ADD_FIELD_XPATH = "//a[text()='Add field']";
	public final static String ADD_FIELD_TO_OBJECT_OR_LIST_XPATH = "//a[contains(text(),'Add field to')]";
	public final static String CONFIGURE_DROPDOWNOPTIONS_GEAR_XPATH = "//a[contains(@data-click,'ConfigurePicklistOptions')]";
	public final static String SUBMIT_PICKLIST_OPTIONS_XPATH = "//button[@class='buttonTdButton' and contains(text(),'Submit')]";
	public final static String DATA_REF_TYPE_OPTION_TEXT = "Data reference";
	public final static String DATA_REF_SELECT_ID = "pyDataClass";
	/**
	 * %s takes the field's visible label; the path climbs to its field container and selects the
	 * preceding sibling divs.
	 */
	public final static String FIELD_DRAGGABLE_DIV_XPATH = "//span[text()='%s']/ancestor::div[@string_type='field']/preceding-sibling::div";
	/**
	 * %s is the exact header text, so LAYOUT_TAB gives //h2[text()='Layout'].
	 */
	public final static String TAB_HEADER_XPATH = "//h2[text()='%s']";
	public final static String LAYOUT_TAB = "Layout";
	public final static String FIELD_NAME_ID = "pyLabel";
	/**
	 * getMode returns the label text, which can differ from the constant name, as with CALCULATED.
	 */
	public static enum FieldMode {
		OPTIONAL("Optional"), REQUIRED("Required"), READ_ONLY("Read-Only"), CALCULATED("Calculated (read-only)");
		private String mode;
		
		private FieldMode(String mode){
			this.mode = mode;
		}
		public String getMode(){
			return mode;
		}
	};

	/**
	 * Expands Fields tab that is on left panel of Configure View form
	 */
	void expandFields();
	
	/**
	 * Expands Views tab that is on left panel of Configure View form
	 */
	void expandViews();
	
	/**
	 * Expands Data Types tab that is on left panel of Configure View form
	 */
	void expandDataTypes();
	
	/**
	 * Performs drag and drop the existing fields to tab on right panel
	 * @param fieldNames
	 */
	void addExistingFields(String... fieldNames);
	
	public void changeFieldMode(String fieldName, FieldMode mode);
	public void addView(String viewName);
	void addField(String fieldName);
	public void addField(String fieldName, String type, ConfigureView.FieldMode mode);
	public void addFieldToComplexTypeField(String complexFieldName, String fieldName, String type, String subType);
	public void configureDropDownChoices(String field);
	public void addDataReferenceField(String fieldLabel, String dataRelation, String key);
	/**
	 * These overloads drop trailing arguments in turn: first subFields, then retriveStrategy.
	 */
	public void addComplexTypeField(String fieldName, String complexType, String retriveStrategy, boolean isList, String... subFields);
	public void addComplexTypeField(String fieldName, String complexType, String retriveStrategy, boolean isList);
	public void addComplexTypeField(String fieldName, String complexType, boolean isList);
	public void addField(String fieldName, String fieldType, String key, boolean flag);
	public void reorderFields(String dropBetween, String fieldName);
	/**
	 * Swithchs to the specified tab name
	 * @param tabName
	 */
	public void switchTab(String tabName);
}
