/*
 * Automates the data type wizard and its records grid through the driver. createNewDataType clicks
 * through new data type, Stored locally, name and Next, then adds one field for each data row
 * through enterFieldsToAnOpenedDataType and returns a DataTypeImpl. addRecords fills one new
 * record for each data row, and both methods skip the table's header row.
 */
package com.lanritec.express.dialog;

import com.lanritec.TestEnvironment;
import com.lanritec.util.XPathUtil;

import java.util.List;

import org.openqa.selenium.By;
import org.openqa.selenium.Keys;

public class DataImpl extends ModalDialogImpl implements Data {
	String COPYRIGHT = "Copyright (c) 2014  Example Corp.";
	String VERSION = "$Id: DataImpl.java 167345 2015-12-11 12:27:57Z DevUserThree $";

	public DataImpl(TestEnvironment testEnv) {
		super(testEnv);
	}

	@Override
	public DataType createNewDataType(String dataTypeName,
			List<List<String>> dataTypeFields) throws InterruptedException {

		// Each wizard step switches back to the top-level document first, so its locator is not
		// searched inside a frame that the previous step left focused.
		pegaDriver.switchTo().defaultContent();
		pegaDriver.findElement(By.xpath(CREATE_NEW_DATA_TYPE_BUTTON_XPATH))
				.click();

		pegaDriver.waitForDocStateReady(1);
		pegaDriver.switchTo().defaultContent();

		pegaDriver.findAutoComplete(By.xpath(STORED_LOCALLY_DATA_XPATH))
				.click();
		pegaDriver.waitForDocStateReady(1);

		pegaDriver.switchTo().defaultContent();
		pegaDriver.findElement(By.xpath(NAME_YOUR_DATA_TYPE_XPATH)).sendKeys(
				(dataTypeName + Keys.TAB));

		pegaDriver.handleWaits().waitForNoThrobber();

		pegaDriver.switchTo().defaultContent();
		pegaDriver.findElement(By.xpath(NEXT_BUTTON_ON_DATA_TYPE_XPATH))
				.click();

		pegaDriver.waitForDocStateReady(4);
		// The printed count includes the header row: for 3 rows it prints 3 and enters 2 fields,
		// with counters 1 and 2; a table holding only a header enters none.
		System.out.println(new StringBuilder("No of Data Fields: ").append(
				dataTypeFields.size()).toString());
		// The first row holds the column headers
		for (int i = 1; i <= dataTypeFields.size() - 1; i++) {

			System.out.println(new StringBuilder("Counter:").append(i)
					.toString());
			// Columns are name, type and option; type and option are trimmed, the name is not.
			// Each data row needs at least three cells, or get throws IndexOutOfBoundsException.
			enterFieldsToAnOpenedDataType(
					dataTypeFields.get(i).get(0).toString(), dataTypeFields
							.get(i).get(1).toString().trim(), dataTypeFields
							.get(i).get(2).toString().trim());

			pegaDriver.waitForDocStateReady(1);

		}
		// The returned object is switched to Records and then back to Data model, so it ends on
		// the Data model tab.
		DataType dataType = new DataTypeImpl(testEnv);
		dataType.switchTab("Records");
		dataType.switchTab("Data model");
		return dataType;
	}

	/**
	 * Clicks the add link, then fills the new row through the [last()] locators. fieldOption must
	 * be non-null; only 'calculated', in any case, opens the last row's configure gear, ticks the
	 * calculated checkbox and submits.
	 */
	@Override
	public void enterFieldsToAnOpenedDataType(String fieldName,
			String fieldType, String fieldOption) throws InterruptedException {
		pegaDriver.handleWaits().waitForNoThrobber();
		pegaDriver.waitForDocStateReady(1);
		pegaDriver.findElement(By.xpath(ADD_FIELD_LINK_XPATH)).click(false);
		pegaDriver.waitForDocStateReady(1);
		pegaDriver.findElement(By.xpath(DATA_TYPE_FIELD_XPATH)).sendKeys(
				(fieldName + Keys.TAB));
		pegaDriver.waitForDocStateReady();
		pegaDriver.findSelectBox(By.xpath(DATA_TYPE_FIELD_TYPE_ID))
				.selectByVisibleText(fieldType, false);
		pegaDriver.waitForDocStateReady();
		if (fieldOption.equalsIgnoreCase("calculated")) {
			pegaDriver.findElement(By.xpath(DATA_TYPE_FIELD_CONFIG_GEAR_XPATH)).click(
					false);
			pegaDriver.waitForDocStateReady();
			pegaDriver.handleWaits().sleep(3);
			pegaDriver.findElement(By.id(CALCULATED_FIELD_CHK_BOX_ID)).check();

			pegaDriver.handleWaits().sleep(3);
			// click Submit
			pegaDriver.findElement(By.xpath(SUBMIT_CALCULATED_FIELD_XPATH))
					.click(false);
			pegaDriver.waitForDocStateReady();

		}

	}

	@Override
	public void getRecordsTab() {
		// Records is looked up in the active frame, unlike the wizard steps, which use the
		// top-level document.
		pegaDriver.switchToActiveFrame();
		pegaDriver.findElement(By.xpath(RECORDS_XPATH)).click(
				false);
		pegaDriver.waitForDocStateReady();
	}

	@Override
	public void addRecords(List<List<String>> recordsForDataType) {
		// The first row holds the field names
		for (int i = 1; i < recordsForDataType.size(); i++) {
			pegaDriver.findElement(By.xpath(ADD_RECORD_XPATH)).click(
					false);
			pegaDriver.waitForDocStateReady();

			for (int j = 0; j < recordsForDataType.get(0).size(); j++) {
				// Each input id is the header's name with its first letter upper-cased plus the
				// record number, or the last textarea with the bare name; header 'name' at record
				// 2 gives //input[@id='Name2']|(//textarea[@id='Name'])[last()]. An empty header
				// cell makes substring throw, and each row needs as many cells as the header.
				String fieldName = recordsForDataType.get(0).get(j).toString()
						.trim();
				String firstCharCapitalisedField = fieldName
						.substring(0, 1).toUpperCase()
						+ fieldName.substring(1);
				pegaDriver
						.findElement(
								By.xpath(new StringBuilder("//input[@id='")
										.append(firstCharCapitalisedField)
										.append(Integer.toString(i))
										.append("']|(//textarea[@id='")
										.append(firstCharCapitalisedField)
										.append("'])[last()]").toString()))
						.sendKeys(recordsForDataType.get(i).get(j).toString()
								.trim());
			}
		}
	}

	@Override
	public void exportDTRecords(String path) {
		pegaDriver.findElement(By.xpath(EXPORT_DATA_RECORDS_XPATH)).click(false);
		pegaDriver.waitForDocStateReady();

	}
	
	@Override
	public void done(){
		pegaDriver.waitForDocStateReady(2);
		pegaDriver.findElement(By.xpath(XPathUtil.getButtonpzButtonXpath("Done"))).click();
		pegaDriver.handleWaits().waitForNoThrobber();
	}


}
