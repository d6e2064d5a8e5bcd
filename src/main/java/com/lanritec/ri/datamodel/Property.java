package com.lanritec.ri.datamodel;

import com.lanritec.ri.RuleInstance;

import java.util.Map;

/**
 * The interface of Property rule
 */
public interface Property extends RuleInstance {
	/**
	 * Enumeration of Property Type
	 */
	public enum PropertyType {
		/**
		 * Each constant holds its label in the type choice, e.g. PAGELIST holds "Page List".
		 */
		PAGELIST("Page List"), DECIMAL("Decimal");

		private String text;

		private PropertyType(String text) {
			this.text = text;
		}

		public String getText() {
			return text;
		}
	}

	/**
	 * Page List property form: data access method, keys, data page, page definition and
	 * parameters.
	 */
	public interface PageList extends Property {

		public static final String PAGE_CLASS_ID = "pyPageClass";
		public static final String DATA_PAGE_ID = "pyDataObject";
		public static final String MANUAL_RADIO_ID = "pyDataRetrievalTypeMANUAL";
		public static final String REFER_DATA_PAGE_RADIO_ID = "pyDataRetrievalTypeAUTOMATIC";
		public static final String COPY_DATA_PAGE_RADIO_ID = "pyDataRetrievalTypeAUTOMATICNONREF";
		/**
		 * The %s placeholder takes the parameter label. The row is matched by text containment, so
		 * one label that is part of another can hit the wrong row.
		 */
		public static final String INPUT_PARAMETER_XPATH = "//tr[@id][.//span[contains(text(),'%s')]]//input[@id='pyValue']";

		public enum DataAccess {
			MANUAL, REFERDATAPAGE, CPYDATAFRMDATAPAGE
		}

		/**
		 * Choose data access method
		 * 
		 * @param dataAccess
		 *            Data access method to select
		 */
		public void selectDataAccess(DataAccess dataAccess);

		public void setKeys(String keyName, int index);

		public void setDataPage(String dataPage);

		public void setPageDefinition(String pageDefinition);

		public void setParameter(String name, String value);
	}

	public static final String COPYRIGHT = "Copyright (c) 2014  Example Software Inc.";
	public static final String VERSION = "$Id: Property.java 209171 2016-09-27 17:19:57Z ChrisLee $";

	public static final String PROPERTY_DIALOG_XPATH = "//div[@role='dialog']";
	/**
	 * Plain link text, not an XPath.
	 */
	public static final String PROPERTY_CHANGE_LINK_TEXT = "change";
	public static final String PROPERTY_DISPLAY_AND_VALIDATION_LINK_XPATH = "//span[text()='Display and validation']";
	/**
	 * Relative XPath starting with ".", so it searches under a context element rather than the
	 * whole page. The title includes a trailing space that must match exactly.
	 */
	public static final String PROPERTY_LOCAL_LIST_ADD_NEW_ROW_LINK_XPATH = ".//a[@title='Add a row ']";
	public static final String ACCESS_WHEN_INPUT_ID = "pyRuleAccessWhen";

	public static final String PROPERTY_TABLE_TYPE_ID = "pyTableOption";
	/**
	 * Same id as PageList.PAGE_CLASS_ID.
	 */
	public static final String PROPERTY_PAGE_CLASS_ID = "pyPageClass";
	public static final String PROPERTY_UI_CONTROL_ID = "pyStreamName";
	public static final String USE_VALIDATE_ID = "pyEditValidate";
	public static final String EXPAND_PLUSMINUS_ID = "EXPAND-PLUSMINUS";
	public static final String LOCAL_LIST_DELETE_ITEM_LINKS_XPATH = "//a[contains(@title,'Delete item')]";
	public static final String LOCAL_LIST_ITEM_INPUT_XPATH = "//input[contains(@name,'pyListValues') and contains(@id,'pyLabel')]";
	/**
	 * Same id as PageList.REFER_DATA_PAGE_RADIO_ID.
	 */
	public static final String RADIO_REFER_TO_DATAPAGE_ID = "pyDataRetrievalTypeAUTOMATIC";
	/**
	 * Same id as PageList.DATA_PAGE_ID.
	 */
	public static final String INPUT_DATA_PAGE_ID = "pyDataObject";
	/**
	 * Open-rule icon in the row that holds the data page input.
	 */
	public static final String SPAN_OPEN_RULE_DATAPAGE_XPATH = "//div[@node_name='pzDataObject']//tr[.//input[@id='pyDataObject']]//span[@class='iconOpenRule']";

	/**
	 * Modify the Property type
	 * 
	 * @param type
	 *            the target type to be converted to
	 * @return the Property page after modify
	 */
	public Property changePropertyType(PropertyType type);

	/**
	 * Set the rule access when field on Security tab
	 * 
	 * @param accessWhen
	 *            the value to set on the field
	 */
	public void setAccessWhen(String accessWhen);

	/**
	 * Set the use validate field
	 * 
	 * @param editValidateName
	 *            The Edit Validate rule name to be selected
	 */
	public void setUseValidate(String editValidateName);

	/**
	 * Set the UI Control on Display and Validation section if need to
	 * 
	 * @param uiControlName
	 *            The UI control name to be selected
	 */
	public void updateUIControl(String uiControlName);

	/**
	 * Get the UI Control on Display and Validation
	 * 
	 * @return the UI control name
	 */
	public String getUIControlName();

	/**
	 * Add new local list
	 * 
	 * @param values
	 *            The value list to add in local list
	 */
	public void addLocalList(String... values);

	/**
	 * Add new prompt list
	 * 
	 * @param promptList
	 *            The extra value list map by display and value
	 */
	public void addPromptList(Map<String, String> promptList);

	/**
	 * Delete local list value
	 */
	public void deleteAllLocalListValues();

	/**
	 * @return the Data Page object
	 */
	public DataPage openDataPage();

	/**
	 * Expand the display and validation section
	 */
	public void expandDisplayAndValidation();

	/**
	 * Refer another Data Page
	 */
	public void referToDataPage(String dataPageName);

	/**
	 * Set the page definition
	 * 
	 * @param stepPageValue
	 *            the page definition value to set on the field
	 */
	public void setPageDefintion(String stepPageValue);

}
