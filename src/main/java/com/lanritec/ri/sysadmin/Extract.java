package com.lanritec.ri.sysadmin;

import com.lanritec.framework.ModalDialog;
import com.lanritec.ri.RuleInstance;
import com.lanritec.util.XPathUtil;

/**
 * Page object for the extract form: output and schema locations, property selection, filters and
 * manifest options.
 */
public interface Extract extends RuleInstance {
	String  COPYRIGHT = "Copyright (c) 2014  Example Vendor";
	String  VERSION = "$Id: Database.java 208752 2016-09-13 15:00:02Z DevUserThree $";
	/**
	 * The select box for output format. Options are chosen by their visible text, such as "XML" or
	 * "CSV".
	 */
	String OUTPUT_FORMAT_SELECT_ID = "pyOutputFormat";
	String GET_ALL_PROPERTIES_CHECKBOX_ID = "pyGetAllProperties";
	String PROPERTY_XPATH = "//li[contains(@data-ui-meta,'pyNodeCaption')]/div";
	/**
	 * The trailing space in the title is part of the match.
	 */
	String CONFIGURE_THIS_PROPERTY_XPATH = "//a[@title='Configure this property ']";
	String SCHEMA_DIRECTORY_ID = "pySchemaDirectory";
	String SCHEMA_FILE_NAME_ID = "pySchemaFileName";
	String OUTPUT_DIRECTORY_ID = "pyOutputDirectory";
	String OUTPUT_FILE_NAME_ID = "pyOutputFileName";
	String TEST_CONNECTIVITY_XPATH = XPathUtil.getButtonPzBtnMidXPath("Test Connectivity");
	String PERFORM_EXTRACT_XPATH = XPathUtil.getButtonPzBtnMidXPath("Perform Extract");
	String DELETE_FILTER_XPATH = "//a[@class='iconDelete' and contains(@data-click,'pzSetFilterLogic')]";
	String INCLUDE_MANIFEST_ID = "pyIncludeManifest";
	String MANIFEST_FILE_FORMAT_ID = "pyManifestFileFormat";
	String MANIFEST_OUTPUT_DIRECTORY_ID = "pyManifestOutputDirectory";
	String CSV_MANIFEST_SUMMARY_FILE_NAME_ID = "pyCSVManifestSummaryFileName";
	String CSV_MANIFEST_FILE_NAME = "pyCSVManifestFileName";
	String MANIFEST_OUTPUT_FILE_NAME = "pyManifestOutputFileName";
	
	/**
	 * to set the output format value('XML','CSV')
	 * @param outputFormat
	 */
	void setOutputFormat(String outputFormat);
	
	
	/**
	 * to be checked or unchecked 'Get all properties' checkbox
	 * @param check
	 */
	void getAllProperties(boolean check);
	
	/**
	 * to delete the filter
	 */
	void deleteFilter();
	
	/**
	 * @return PropertyConfigurations
	 */
	PropertyConfigurations getPropertyConfigurations();
	
	/**
	 * to provide the value for output directory field
	 * @param outputDir
	 */
	void setOutputDirectory(String outputDir);
	
	/**
	 * to provide the value for output file name field
	 * @param outputFileName
	 */
	void setOutputFileName(String outputFileName);
	
	/**
	 * to provide the value for schema directory field
	 */
	void setSchemaDirectory(String schemaDirectory);
	
	/**
	 * to provide the value for schema file name field
	 */
	void setSchemaFileName(String schemaFileName);
	
	/**
	 * to be checked or unchecked 'Include Manifest' checkbox
	 * @param isInclude
	 */
	void includeManifest(boolean isInclude);
	
	/**
	 * to set the value of manifest file format ('XML','CSV')
	 * @param fileFormat
	 */
	void setManifestFileFormat(String fileFormat);
	
	/**
	 * set the value for Manifest output Directory
	 * @param directory
	 */
	void setManifestOutputDirectory(String directory);
	
	/**
	 * set the value for XML Manifest Output File Name
	 * @param fileName
	 */
	void setXMLManifestOutputFileName(String fileName);
	
	/**
	 * set the value for CSV Manifest Summary File Name
	 * @param fileName
	 */
	void setCSVManifestSummaryFileName(String fileName);
	
	/**
	 * set the value for CSV Manifest File Name
	 * @param fileName
	 */
	void setCSVManifestFileName(String fileName);

	/**
	 * Dialog for configuring one extract property.
	 */
	public static  interface PropertyConfigurations extends ModalDialog{
		/**
		 * Fixed to the property "Address". selectProperty builds the same pattern with the given
		 * name instead.
		 */
		String PROPERTY_CHECKBOX = "//tr[contains(@oaargs,'PropertyName=Address')]//input[@type='checkbox']";
		String TO_FILE_NAME_INPUT_ID = "pyOutputName";
		
		/**
		  * to select the property using the property name
		  * @param property
		  */
		 void selectProperty(String property);
		 
		 /**
		  * to provide the value for 'To(file name)'
		  * @param fileName
		  */
		 void setToFileName(String fileName);
	}
}
