/*
 * Fills in an extract rule form: output and manifest formats, directories and file names, the
 * all-properties and include-manifest checkboxes, and per-property settings through a modal. Text
 * fields are cleared through the script executor and then typed into, with a fresh element lookup
 * for each step. Select boxes are clicked before an option is picked by its visible text.
 * getPropertyConfigurations opens the property modal and returns a new wrapper over this form on
 * every call.
 */
package com.lanritec.ri.sysadmin;

import com.lanritec.framework.ModalDialogImpl;
import com.lanritec.framework.PegaWebElement;
import com.lanritec.ri.RuleInstanceImpl;

import org.openqa.selenium.By;
import org.openqa.selenium.WebElement;

public class ExtractImpl extends RuleInstanceImpl implements Extract {

	String COPYRIGHT = "Copyright (c) 2014  Example Vendor";

	String VERSION = "$Id: DatabaseImpl.java 208755 2016-09-13 15:22:51Z DevUserThree $";

	public ExtractImpl(WebElement elmt, String frameID) {
		super(elmt, frameID);
	}

	public ExtractImpl(WebElement elmt) {
		super(elmt);
	}

	
	@Override
	public void deleteFilter() {
		 findElement(By.xpath(DELETE_FILTER_XPATH)).click();
	}
	
	@Override
	public PropertyConfigurations getPropertyConfigurations() {
		// Selects the first property node matching PROPERTY_XPATH before the configure link is
		// clicked, so the modal opens for that node.
		findElement(By.xpath(PROPERTY_XPATH)).click();
		findElement(By.xpath(CONFIGURE_THIS_PROPERTY_XPATH)).click();
		return new PropertyConfigurationsImpl(this);
	}
	
	@Override
	public void setOutputDirectory(String outputDir) {
		testEnv.getScriptExecutor().clear(findElement(By.id(OUTPUT_DIRECTORY_ID)));
		findElement(By.id(OUTPUT_DIRECTORY_ID)).sendKeys(outputDir);
	}
	
	@Override
	public void setOutputFileName(String outputFileName) {
		testEnv.getScriptExecutor().clear(findElement(By.id(OUTPUT_FILE_NAME_ID)));
		findElement(By.id(OUTPUT_FILE_NAME_ID)).sendKeys(outputFileName);
		
	}
	
	@Override
	public void setSchemaDirectory(String schemaDirectory) {
		testEnv.getScriptExecutor().clear(findElement(By.id(SCHEMA_DIRECTORY_ID)));
		findElement(By.id(SCHEMA_DIRECTORY_ID)).sendKeys(schemaDirectory);
	}
	
	@Override
	public void setSchemaFileName(String schemaFileName) {
		testEnv.getScriptExecutor().clear(findElement(By.id(SCHEMA_FILE_NAME_ID)));
		findElement(By.id(SCHEMA_FILE_NAME_ID)).sendKeys(schemaFileName);
	}
	
	@Override
	public void getAllProperties(boolean check) {
		// Clicks only when the checkbox state differs from the request. Calling with true on a box
		// that is already checked therefore leaves it checked instead of toggling it off.
		if(findElement(By.id(GET_ALL_PROPERTIES_CHECKBOX_ID)).isSelected() != check)
			findElement(By.id(GET_ALL_PROPERTIES_CHECKBOX_ID)).click();
	}
	
	/**
	 * Modal wrapper for one property's settings. As an inner class, it can reach the enclosing
	 * form's findElement.
	 */
	class PropertyConfigurationsImpl extends ModalDialogImpl implements PropertyConfigurations{
		public PropertyConfigurationsImpl(PegaWebElement elmt) {
			super(elmt);
		}

		@Override
		 public void selectProperty(String property) {
			// The property name is inserted into the oaargs match. For example,
			// selectProperty("Address") clicks the checkbox in the row whose oaargs contains
			// PropertyName=Address.
			elmt.findElement(By.xpath("//tr[contains(@oaargs,'PropertyName="+property+"')]//input[@type='checkbox']")).click();
		}
		
		@Override
		public void setToFileName(String fileName) {
			// The clear uses the enclosing form's lookup, while the typing searches under the
			// dialog element; both use the same id.
			testEnv.getScriptExecutor().clear(ExtractImpl.this.findElement(By.id(TO_FILE_NAME_INPUT_ID)));
			elmt.findElement(By.id(TO_FILE_NAME_INPUT_ID)).sendKeys(fileName);
		}
	}

	@Override
	public void setOutputFormat(String outputFormat) {
		findElement(By.id(OUTPUT_FORMAT_SELECT_ID)).click();
		// The select box is clicked open before the option, such as XML or CSV, is chosen by its
		// visible text.
		findSelectBox(By.id(OUTPUT_FORMAT_SELECT_ID)).selectByVisibleText(outputFormat, true);
	}

	@Override
	public void includeManifest(boolean isInclude) {
		if(findElement(By.id(INCLUDE_MANIFEST_ID)).isSelected() != isInclude)
			findElement(By.id(INCLUDE_MANIFEST_ID)).click();
	}
	
	@Override
	public void setManifestFileFormat(String fileFormat) {
		findElement(By.id(MANIFEST_FILE_FORMAT_ID)).click();
		findSelectBox(By.id(MANIFEST_FILE_FORMAT_ID)).selectByVisibleText(fileFormat, true);
		
	}

	@Override
	public void setManifestOutputDirectory(String directory) {
		testEnv.getScriptExecutor().clear(findElement(By.id(MANIFEST_OUTPUT_DIRECTORY_ID)));
		findElement(By.id(MANIFEST_OUTPUT_DIRECTORY_ID)).sendKeys(directory);
	}
	
	@Override
	public void setXMLManifestOutputFileName(String fileName) {
		testEnv.getScriptExecutor().clear(findElement(By.id(MANIFEST_OUTPUT_FILE_NAME)));
		findElement(By.id(MANIFEST_OUTPUT_FILE_NAME)).sendKeys(fileName);
	}

	@Override
	public void setCSVManifestSummaryFileName(String fileName) {
		testEnv.getScriptExecutor().clear(findElement(By.id(CSV_MANIFEST_SUMMARY_FILE_NAME_ID)));
		findElement(By.id(CSV_MANIFEST_SUMMARY_FILE_NAME_ID)).sendKeys(fileName);
	}

	@Override
	public void setCSVManifestFileName(String fileName) {
		testEnv.getScriptExecutor().clear(findElement(By.id(CSV_MANIFEST_FILE_NAME)));
		findElement(By.id(CSV_MANIFEST_FILE_NAME)).sendKeys(fileName);
	}

}
