/*
 * Holds the locators for the import wizard page and declares importRap, which imports a given
 * file. Most entries are XPath strings; a few are bare ids or data-test-id values that callers
 * turn into locators themselves.
 */
package com.lanritec.page;

import com.lanritec.ri.Wizard;

/**
 * <p>
 * Page Object representing the System management | Migration -
 * Import Page
 * </p>
 * 
 * 
 */
public interface ImportWizard extends Wizard {

	public static final String VERSION = "$Id: ImportWizard.java 133720 2015-04-23 17:14:25Z JordanLee $";

	/**
	 * A bare element id, including its dollar signs, not an XPath.
	 */
	public static final String INPUT_CHOOSE_FILE_ID = "$PpyWorkPage$ppyFileName";
	/**
	 * Matches the Next button only while its data-click attribute does not contain 'disabled', so
	 * a lookup waits out a disabled button rather than clicking it.
	 */
	public static final String BUTTON_NEXT_XPATH = "//button[not(contains(@data-click,'disabled'))][div//div[@class='pzbtn-mid' and contains(text(),'Next >>')]]";
	/**
	 * Matched by an exact class string, so a change to the button's classes stops the match.
	 */
	public static final String BUTTON_LAST_NEXT_XPATH_IMPORT = "//button[@class='Strong pzhc pzbutton' and contains(text(),'Next >>')]";
	public static final String DIV_FILE_INFORMATION_XPATH = "//div[text()='File information']";
	public static final String BUTTON_DONE_XPATH = "//button[@class='Strong pzhc pzbutton' and contains(text(),'Done')]";
	public static final String RADIO_AUTOMATIC_SCHEMA_CHANGES_ID = "pySchemaMigrationAutoSchema";
	public static final String RADIO_MANUAL_SCHEMA_CHANGES_ID = "pySchemaMigrationManualSchema";
	/**
	 * Same expression as LABEL_PERCENTAGE_XPATH; both match the percentage label only when its
	 * text contains 100.
	 */
	public static final String LABEL100PERCENT = "//label[@id='lblPercentage' and contains(text(),'100')]";
	public static final String SHOW_CONTENT_DETAILS_LINK_XPATH = "//div[text()='Show content details']";
	public static final String LABEL_PERCENTAGE_XPATH = "//label[@id='lblPercentage' and contains(text(),'100')]";
	public static final String AGED_DUPLICATES_CHECKBOX_XPATH =  "//input[@id='pyImportAgedDuplicates']";
	public static final String AGED_IMPORT_CHECKBOX_XPATH = "//input[@id='pyImportAgedUpdates']";
	/**
	 * These two are data-test-id attribute values, not XPaths or ids.
	 */
	public static final String ENHANCED_OPERATOR_CHECKBOX_DATA_TEST_ID = "2016082616355206161944";
	public static final String ADVANCED_OPERATOR_CHECKBOX_DATA_TEST_ID = "201711091224510211156122";

	/**
	 * Import with RAP file
	 * 
	 */
	public void importRap(String rapFilePath);

	
}
