/*
 * Describes a browser-driven screen for defining a data type: its fields, its records, and where
 * its data comes from. It extends Wizard and holds XPath expressions and element ids for the
 * screen's controls, enums whose getValue returns display or type strings, and the nested
 * SourceConfiguration dialog that configureSource returns. Implementations carry out each action,
 * such as adding fields, adding, importing or exporting records, and checking or deleting records.
 */
package com.lanritec.page;

import com.lanritec.framework.ModalDialog;
import com.lanritec.ri.Wizard;
import com.lanritec.ri.datamodel.Property;
import com.lanritec.util.XPathUtil;

import java.io.IOException;

public interface DataType extends Wizard {

	public final String COPYRIGHT = "Copyright (c) 2014  Example Corp.";
	public final String VERSION = "$Id: DataType.java 208857 2016-09-15 11:23:19Z jsmith $";

	/**
	 * Built by XPathUtil when the interface is initialised, so its exact form depends on that
	 * helper.
	 */
	public static final String CONFIGURE_SOURCE_BUTTON_XPATH = XPathUtil
			.getButtonPzBtnMidXPath("Configure source");
	public static final String ADD_NEW_RECORD_LINK_XPATH = "//a[text()='+ Add record']";
	/**
	 * Picks text inputs only inside the visible table (style containing 'block') and skips any
	 * input that carries a pn or data-test-id attribute.
	 */
	public static final String EACH_FIELD_TEXT_BOX_XPATH = "//div[contains(@style,'block')]//table[@id='bodyTbl_right']//input[@type='text'][not(@pn)][not(@data-test-id)]";

	/**
	 * The or-condition lets one locator match either editor table, whichever prim_page value the
	 * page uses.
	 */
	public static final String RECORD_ENTRY_TEXT_BOX_XPATH = "//table[@prim_page='pyDataTableEditor' or contains(@prim_page,'pzRecords')]//input[@type='text'][not(@data-ctl)]";
	public static final String SEARCH_FIELD_TEXT_BOX_ID = "pySearchTerm";
	public static final String SEARCH_FIELD_TEXT_BOX_IN_RECORDS_TAB_XPATH = "//*[@id='pySearchTerm' and @placeholder = 'Search...']";
	public static final String DATASOURCE_TABLE_TEXT_ID = "bodyTbl_right";
	public static final String DATASOURCE_DIV_TEXT_ID = "pyActionArea";
	/**
	 * Although named as an id, the value is a full XPath expression and must be used as XPath.
	 */
	public static final String RECORD_TABLE_TEXT_ID = "//div[contains(@style,'block')]//*[@id='gridLayoutTable']";
	public static final String ADD_PROPERTY_LINK_XPATH = "//a[text()='Add field']";
	public static final String PROPERTY_NAME_TXT_BOX_XPATH = "//input[contains(@name,'pyLabel')][@value='']";
	/**
	 * position()=last() limits the match to the newest grid row, so after a field is added this
	 * picks that row's identifier box.
	 */
	public static final String PROPERTY_IDENTIFIER_XPATH = "//table[@class='gridTable ']//tr[position()=last()]//input[@id='pyPropertyName']";
	public static final String SINGLE_VALUE_DROPDWN_ID = "pyStringType";
	public static final String PROPERTY_TYPE_XPATH = "//table[@class='gridTable ']//tr[position()=last()]//select[contains(@id,'pyPropertyType')]";
	public static final String DATA_TYPE_ID = "pyStringType";
	public static final String ACTIONS_LIST_XPATH = "//button[@data-test-id='2017052502352702831914']";
	public static final String CHOOSE_FILE_INPUT_ID = "$PpyWorkPage$ppyFilePath";
	public static final String IMPORT_ACTION_XPATH = "//a[contains(@data-click,'pxDataRecordsImport')]";
	public static final String UPLOAD_BTN_XPATH = "//button[contains(@name,'pzUploadDataFile')]";
	/**
	 * The label's leading and trailing spaces are passed to XPathUtil unchanged, so altering the
	 * spacing changes the generated locator.
	 */
	public static final String UPLOAD_FILE_BUTTON_XPATH = XPathUtil.getButtonTdBtnXpath("  Upload file ");
	public static final String NEXT_BTN_XPATH = XPathUtil.getButtonTdBtnXpath("  Next>> ");
	public static final String OK_BUTTON_XPATH = XPathUtil
			.getButtonPzBtnMidXPath("OK");
	public static final String RECORDS_TABLE_XPATH = "//table[@grid_ref_page='pyDataTableEditor' or contains(@grid_ref_page,'pzRecordsEditor')]";
	public static final String DELETE_RECORD_LINK_XPATH = "//a[starts-with(@title,'Delete this row')]";
	public static final String DATA_MODEL_TAB_NAME = "Data Model";
	public static final String RECORDS_TAB_NAME = "Records";
	public static final String DATA_TYPE_FIELD_ID = "pyDataClassLabel";
	public static final String PROPERTIES_LABEL_XPATH = "//div[text()='Fields']";
	/**
	 * Matches the last row of the visible body table, and only if that row has a pl_index
	 * attribute.
	 */
	public static final String WORKING_ROW_XPATH = "//div[contains(@style,'block')]//table[@id='bodyTbl_right']//tr[last()][@pl_index]";
	/**
	 * The parentheses make [last()] choose the final match in the whole document rather than the
	 * last among siblings.
	 */
	public static final String ADD_RECORD_LINK_DIV_XPATH = "(//div[@body_type='DEFINE'][@body_index='3'])[last()]";
	public static final String BUTTON_SUBMIT_ID = "submitButton";
	public static final String BUTTON_START_VALIDATION_XPATH = "//button[contains(text(),'Start validation')]";
	public static final String BUTTON_CONTINUE_IMPORT_XPATH = "//button[contains(text(),'Continue import')]";	
	public static final String BUTTTON_FINISH_XPATH = "//button[contains(text(),'Finish')]";
	public static final String EXPORT_BUTTON_LINK_XPATH = "//a[text()='Export']";
	
	/**
	 * getValue returns the label text fixed in each constant's constructor.
	 */
	public enum Actions {
		EDIT_COLUMNS("Edit Columns"), EXPORT("Export"), IMPORT("Import"), SHOW_DATABASE_INFORMATION(
				"Show Database Information");

		private String value;

		private Actions(String s) {
			this.value = s;
		}

		public String getValue() {
			return value;
		}
	}

	/**
	 * getValue returns each string exactly as written, spelling included, for example IDENTIFIER
	 * gives "Identifer".
	 */
	public static enum DataTypes {
		TEXT("Text"), IDENTIFIER("Identifer"), PASSWORD("Password"), INTEGER(
				"Integer"), DECIMAL("Decimal"), DOUBLE("Double"), DATE_TIME(
				"Date Time"), DATE("Date"), TIME_OF_DAY("Time Of Day"), TRUE_OR_FALSE(
				"True / False"), ENCRYPTED_TEXT("Encrypted Text");

		private String value;

		private DataTypes(String s) {
			value = s;
		}

		public String getValue() {
			return value;
		}
	}

	/**
	 * Dialog returned by configureSource; within it, its own ADD_PROPERTY_LINK_XPATH hides the
	 * outer constant of the same name.
	 */
	public interface SourceConfiguration extends ModalDialog {

		public static final String ADD_PROPERTY_LINK_XPATH = "//a[@title='Add a row ']";
		public static final String PROPERTY_NAME_TEXT_FIELD_XPATH = "//input[contains(@id,'pyLabel')][@value='']";
		public static final String SINGLE_INSTANCE_DATA_PAGE_TEXT_FIELD_ID = "pyLookupDataPage";
		public static final String LIST_DATA_PAGE_TEXT_FIELD_ID = "pyListDataPage";
		public static final String VIEW_DETAILS_CHECKBOX_ID = "pyViewStorageDetails";
		public static final String NAME_SPAN_XPATH = "//span[text()='Name' and @class='iconRequired']";

		/**
		 * The fuller overload also takes a value, a PropertyDataType and a UseAsKey choice, while
		 * the single-argument form takes only the field name.
		 */
		abstract void addProperty(String fieldName, String fieldValue, PropertyDataType dataType,
				UseAsKey isUserAsKey);

		abstract void addProperty(String fieldName);

		abstract void setSingleInstanceDataPageName(String dataPageName);

		abstract void setListDataPageName(String dataPageName);

		abstract void viewDetails();

		abstract void checkUseAsKey(String propertyName);

		abstract void setValueForFirstRecord(String propertyName,
				String value);

		abstract String getSingleInstanceDataPageName();

		abstract String getListDataPageName();

		/**
		 * Holds the same display strings as the outer DataTypes enum, but as a separate type
		 * scoped to the dialog.
		 */
		public static enum PropertyDataType {
			TEXT("Text"), IDENTIFIER("Identifer"), PASSWORD("Password"), INTEGER(
					"Integer"), DECIMAL("Decimal"), DOUBLE("Double"), DATE_TIME(
					"Date Time"), DATE("Date"), TIME_OF_DAY("Time Of Day"), TRUE_OR_FALSE(
					"True / False"), ENCRYPTED_TEXT("Encrypted Text");

			private String value;

			private PropertyDataType(String s) {
				value = s;
			}

			public String getValue() {
				return value;
			}
		}

		public static enum UseAsKey {
			YES("Yes"), NO("No");

			private String value;

			private UseAsKey(String s) {
				value = s;
			}

			public String getValue() {
				return value;
			}
		}

	}

	/**
	 * Each value pairs two parts with a colon, for example TEXT_SINGLE_LINE gives
	 * "Text:pxTextInput". FIELD_GROUP and FIELD_GROUP_REPEATING have nothing after the colon, so
	 * String.split(":") returns just one element for them because Java drops trailing empty
	 * strings.
	 */
	public enum PropertyType {
		TEXT_SINGLE_LINE("Text:pxTextInput"), TEXT_PARAGRAPH("Text:pxTextArea"), BOOLEAN(
				"TrueFalse:pxCheckbox"), CURRENCY("Decimal:pxCurrency"), DATE_AND_TIME(
				"DateTime:pxDateTime"), DATE_ONLY("Date:pxDateTime"), DECIMAL(
				"Decimal:pxNumber"), EMAIL("Text:pxEmail"), INTEGER("Integer:pxInteger"), PHONE(
				"Text:pxPhone"), PICKLIST("Text:Picklist"), TIME(
				"TimeOfDay:pxDateTime"), ATTACHMENT("Page:Attachment"), LOCATION(
				"Page:pxAddressMap"), USER_REFERENCE("Text:UserReference"), FIELD_GROUP(
				"Page:"), FIELD_GROUP_REPEATING("Page List:"), DATA_REFERENCE(
				"Page:DataReference"), DATA_REFERENCE_LIST("Page List:DataReference");

		private String value;

		private PropertyType(String s) {
			value = s;
		}

		public String getValue() {
			return value;
		}
	}

	/**
	 * Method to addProperty to Datatype
	 * 
	 * @param name
	 * @param identifier
	 * @param propertyType
	 * @param datatype
	 */
	void addProperty(String name,  String identifier, PropertyType propertyType,
			String datatype);

	/**
	 * Returns a Property for the named field so the caller can edit it further.
	 */
	Property editProperty(String name);

	/**
	 * Open Configure Source Modal Window
	 *
	 * @return {@link DataType.SourceConfiguration}
	 */
	public DataType.SourceConfiguration configureSource();

	/**
	 * Values arrive as a varargs array, and an empty call passes an empty array, not null.
	 */
	void addRecord(String... values);

	public void getActions();

	/**
	 * fileLocation is a path to the file to import; IOException is declared for file access
	 * failures.
	 */
	void importRecords(String fileLocation) throws IOException;

	public void exportRecords() throws IOException;

	public boolean verifyProperty(String propertyName);
	
	/**
	 * Checks for a record whose given attribute holds the given value, and reports the result as a
	 * boolean.
	 */
	public boolean verifyRecord(String attribute, String value);
	
	/**
	 * Identifies the record to delete in the same attribute and value form that verifyRecord uses.
	 */
	public void deleteRecord(String attribute, String value);
	
	public int getRecordsCount();
	
	/**
	 * Returns the count as a String, not an int, for the data page reference named by name.
	 */
	public String getDataPageReferenceCount(String name);
	
	/**
	 * Finds the record by previousValue and sets newValue in the field named by propertyName.
	 */
	void updateRecord(String previousValue, String newValue, String propertyName);
}
