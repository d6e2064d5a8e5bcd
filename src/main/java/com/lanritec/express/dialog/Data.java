/*
 * Declares the contract for the data type dialog: creating a locally stored data type with fields,
 * adding fields to one already open, opening Records, adding records and exporting them, along
 * with the locators its implementation uses.
 */
package com.lanritec.express.dialog;

import com.lanritec.util.XPathUtil;

import java.util.List;

public interface Data extends ModalDialog {

	String COPYRIGHT = "Copyright (c) 2014  Example Corp.";
	String VERSION = "$Id: Data.java 208525 2016-09-07 10:46:56Z DevUserTwo $";

	/**
	 * Interface fields are implicitly public static final, so these locators are shared constants.
	 */
	String CREATE_NEW_DATA_TYPE_BUTTON_XPATH = new StringBuilder(
			"//button[@data-test-id='express-slider-data-new']").toString();
	String STORED_LOCALLY_DATA_XPATH = new StringBuilder(
			"//span[contains(text(),'Stored locally')]").toString();
	String NAME_YOUR_DATA_TYPE_XPATH = new StringBuilder("//input[contains(@name,'DataType') and contains(@placeholder,'Data type name')]").toString();
	String NEXT_BUTTON_ON_DATA_TYPE_XPATH = new StringBuilder("//button[contains(@data-click,'AddDataType')]")
	.toString();
	String DATA_TYPE_FIELD_XPATH = new StringBuilder(
			"(//input[contains(@id,'pyLabel') ])[last()]").toString();
	/**
	 * Despite the _ID suffix, this and DATA_TYPE_FIELD_MODE_ID hold XPaths used with By.xpath;
	 * each picks the last matching dropdown in document order.
	 */
	String DATA_TYPE_FIELD_TYPE_ID = new StringBuilder(
			"(//select[contains(@id,'pyPropertyType')])[last()]").toString();
	String DATA_TYPE_FIELD_MODE_ID = new StringBuilder(
			"(//select[contains(@id,'pyFieldMode')])[last()]").toString();
	String DATA_TYPE_FIELD_CONFIG_GEAR_XPATH = new StringBuilder("(//a[contains(@title,'Configure field')])[last()]").toString();
	String CALCULATED_FIELD_CHK_BOX_ID = new StringBuilder("pyTempModeCalc")
			.toString();
	String SUBMIT_CALCULATED_FIELD_XPATH = new StringBuilder(
			"//button[contains(text(),'Submit')]").toString();
	/**
	 * Matches either link label, 'Add property' or 'Add field'.
	 */
	String ADD_FIELD_LINK_XPATH = new StringBuilder(
			"//a[contains(text(),'Add property')]|//a[contains(text(),'Add field')]").toString();
	String GOT_IT_BUTTON_ON_DATA_TYPE_XPATH = XPathUtil
			.getButtonPzBtnMidXPath("Got it");
	/**
	 * The union matches any element whose text is exactly 'Records' plus the last li whose title
	 * contains it; a single lookup gets the first of these in document order.
	 */
	String RECORDS_XPATH = new StringBuilder(
			"//*[text()='Records']|(//li[contains(@title,'Records')])[last()]").toString();
	String ADD_RECORD_XPATH = new StringBuilder("//a[contains(text(),'Add record')]").toString();
	String EXPORT_DATA_RECORDS_XPATH = new StringBuilder("//a[contains(@data-click,'DownloadDataRecords')]" +
			"|//a[contains(@data-click,'Export')]").toString();

	/**
	 * @param dataTypeName
	 *            Data Type Name
	 * @param dataTypeFields
	 *            Fields of the Data Type
	 * @return Data Type
	 */
	DataType createNewDataType(String dataTypeName,
			List<List<String>> dataTypeFields) throws InterruptedException;

	/**
	 * Adds one field to the data type already open: fieldName is the label, fieldType the visible
	 * type text, and FieldOption 'calculated', in any case, marks the field as calculated.
	 */
	public void enterFieldsToAnOpenedDataType(String fieldName,
			String fieldType, String FieldOption) throws InterruptedException;

	/**
	 * Opens the Records tab.
	 */
	void getRecordsTab();
	
	/**
	 * 
	 * @param recordsForDataType
	 */
	void addRecords(List<List<String>> recordsForDataType);
	
	
	/**
	 * 
	 * @param path
	 */
	void exportDTRecords(String path);
}
