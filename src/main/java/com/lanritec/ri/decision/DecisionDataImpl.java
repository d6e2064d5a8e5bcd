/*
 * Drives the decision data rule form by finding elements within this rule instance and clicking or
 * typing into them. Steps that open a new form return a page object bound to the frame the driver
 * reports as active, and several steps switch to the active frame before looking up fields. Export
 * and verification are paired. ExportDecisionData records the current window handle.
 * verifyPropositionsInDownloadedCSV reads the newest file in the home Downloads folder and then
 * switches back to that recorded window, so export has to run first.
 */
package com.lanritec.ri.decision;

import com.lanritec.ri.RuleInstanceImpl;
import com.lanritec.ri.ui.Section;
import com.lanritec.ri.ui.SectionImpl;
import com.lanritec.util.FileUtil;
import com.lanritec.util.XPathUtil;
import com.lanritec.wizard.CreateProposition;
import com.lanritec.wizard.CreatePropositionImpl;

import java.io.File;
import java.util.List;

import org.openqa.selenium.By;
import org.openqa.selenium.Keys;
import org.openqa.selenium.NoSuchElementException;
import org.openqa.selenium.WebElement;
import org.testng.Reporter;

public class DecisionDataImpl extends RuleInstanceImpl implements DecisionData {
	String COPYRIGHT = "Copyright (c) 2014  Example Corp.";
	String VERSION = "$Id: DecisionDataImpl.java 209240 2016-09-29 09:19:27Z JohnDoe $";

	/**
	 * Set only by ExportDecisionData and read by verifyPropositionsInDownloadedCSV to return to
	 * the main window; it stays null until export has run.
	 */
	private String mainWinHandler;

	public DecisionDataImpl(WebElement elmt, String elmtId) {
		super(elmt, elmtId);
	}

	public DecisionDataImpl(WebElement elmt) {
		super(elmt);
	}

	@Override
	public void addField(String identifier) {

		findElement(By.xpath(ADD_PROPERTY_XAPTH)).click();
		// Appending Keys.TAB to the text types the identifier and then tabs out of the field in
		// one sendKeys call.
		findElement(By.xpath(FIELD_ENTRY_TEXT_BOX_XPATH)).sendKeys(identifier + Keys.TAB);
	}

	@Override
	public void enterField(String identifier) {
		findElement(By.xpath(FIELD_ENTRY_TEXT_BOX_XPATH)).sendKeys(identifier + Keys.TAB);
	}

	@Override
	public CreateProposition createPropositionForm() {

		findElement(By.xpath(NEW_PROPOSITION_BUTTON_XPATH)).click();

		// The returned object is created with no element, then given the environment and the frame
		// id that is active after the click. Its lookups therefore run inside that frame.
		String frameId = pegaDriver.getActiveFrameId(true);

		CreateProposition createProposition = new CreatePropositionImpl(null, frameId);
		createProposition._setEnvironment(testEnv, frameId);

		return createProposition;

	}

	@Override
	public void useCustomForm() {

		findElement(By.xpath(USE_CUSTOM_FORM_XPATH)).click();
		findElement(By.xpath("//button [contains(., 'Submit')]")).click();
	}

	@Override
	public Section openCustomForm() {

		findElement(By.xpath(OPEN_CUSTOM_FORM_XPATH)).click();
		String frameId = pegaDriver.getActiveFrameId(true);
		Section customSection = new SectionImpl(null, frameId);
		customSection._setEnvironment(testEnv, frameId);

		return customSection;
	}

	@Override
	public void clickOnAddfieldWithDownArrowKey() {

		findElement(By.xpath(ADD_PROPERTY_XAPTH)).click();
		findElement(By.xpath(FIELD_ENTRY_TEXT_BOX_XPATH)).sendKeys(Keys.ARROW_DOWN);
	}

	@Override
	public void deleteLastRow() {

		findElement(By.xpath(REMOVE_PROPERTY_LAST_XPATH)).click();
	}

	@Override
	public void selectAProposition(String propositionToDuplicate) {

		findElement(By.xpath(String.format(PROPOSITION_CHECKBOX_XPATH, propositionToDuplicate))).click();
	}

	@Override
	public void performAction(DecisionData.Action action,
			String propositionToDuplicate) {
		
		findElement(By.xpath(String.format(SELECT_ACTION_XPATH, propositionToDuplicate))).click();
		
		// The %s receives the enum constant, which formats as its name; for both Edit and
		// Duplicate this is the same text that getAction returns.
		findElement(By.xpath(String.format(ACTION_TYPE_XPATH, action))).click();
	}

	@Override
	public void reNameDuplicatePropositionAs(String newPropositionNme) {
		pegaDriver.switchToActiveFrame();

		findElement(By.id(NEW_PROPOSITION_ID)).sendKeys(newPropositionNme);

	}

	@Override
	public void selectWithinADefinedTimePerionAction() {
		
		findElement(By.xpath(XPathUtil.getRadioLabelXPath("Within a defined time period"))).click();

		pegaDriver.waitForDocStateReady();		

	}

	@Override
	public void createProposition() {
		pegaDriver.switchToActiveFrame();
		findElement(By.xpath(CREATE_PROPOSITION_BTN_XPATH)).click();
		pegaDriver.waitForDocStateReady();
	}

	@Override
	public void enterStartAndEndDatesForPropositionAs(String startDate,
			String endDate) {
		pegaDriver.waitForDocStateReady();
		
		findElement(By.id(START_DATE_INPUT_ID)).sendKeys(startDate);
		findElement(By.id(END_DATE_INPUT_ID)).sendKeys(endDate);
		
		pegaDriver.waitForDocStateReady();

	}

	@Override
	public void loadData(String csvpath) {
		// The switch happens both before and after clicking Import, because the file field is
		// looked up in whichever frame is active once Import has been clicked.
		pegaDriver.switchToActiveFrame();
		findElement(By.xpath(IMPORT_BUTTON_XPATH)).click();
		pegaDriver.switchToActiveFrame();
		// Typing a path into a file input sets the file to upload, the usual way Selenium fills a
		// file chooser.
		findElement(By.id(CHOOSE_FILE_ID)).sendKeys(csvpath);
		findElement(By.xpath(LOAD_BTN_XPATH)).click();
	}

	@Override
	public void clickImportOnImportData() {
		findElement(By.xpath(IMPORT_BTN_ON_POPUP_XPATH)).click();
	}

	@Override
	public void ExportDecisionData() {
		mainWinHandler = pegaDriver.getWindowHandle();
		findElement(By.xpath(EXPORT_BUTTON_XPATH)).click();
	}

	@Override
	public int verifyPropositionsInDownloadedCSV(String firstValue,
			String secondValue) {

		// Reads from the Downloads folder under the user's home, for example
		// /home/tester/Downloads/ when user.home is /home/tester.
		String downloads_path = System.getProperty("user.home") + "/Downloads/";

		System.out.println("downloads_path : " + downloads_path);

		File dir = new File(downloads_path);
		File lastModifiedFile = getLatestFilefromDir(dir);
		// getLatestFilefromDir returns null for an empty or unreadable folder, so the check stops
		// here with a message naming the folder.
		if (lastModifiedFile == null) {
			throw new IllegalStateException("No downloaded file found in " + downloads_path);
		}

		System.out.println("lastModifiedFile :  " + lastModifiedFile.getName());

		String importedFileName = downloads_path + lastModifiedFile.getName();

		// The first line is dropped next as a header, so the file must hold at least one line;
		// otherwise subList(1, 0) throws.
		List<String> recordsList = FileUtil.readFileAsList(importedFileName);

		// skip the CSV header row
		recordsList = recordsList.subList(1, recordsList.size());

		// Returns to the window recorded at export time and its active frame, so later steps work
		// on the main page again.
		pegaDriver.switchTo().window(mainWinHandler);
		pegaDriver.switchToActiveFrame();

		int count = 0;

		for (String record : recordsList) {

			Reporter.log(record, true);

			String[] cells = record.split(",");

			int noOfColumns = cells.length;

			try {

				// Starts at index 1, so the first column of each record is never checked. Each
				// remaining cell containing either value adds one. For a record "7,OfferA,OfferB"
				// checked for OfferA and OfferB the count rises by 2, while a cell containing both
				// values still adds only 1.
				for (int i = 1; i < noOfColumns; i++) {
					
					System.out.println("Data in CSV:" +cells[i].toString());
					
					if (cells[i].toString().contains(firstValue)|cells[i].toString().contains(secondValue))
					{
						count++;					
					}
				}
			} catch (NoSuchElementException e) {
				e.printStackTrace();
				System.out.println("Propositions are not found");
			}
		}

		return count;

	}

	/**
	 * Returns the file with the greatest lastModified time, keeping the earlier one on ties. It
	 * returns null when listFiles gives null (not a directory or an I/O error) or an empty array.
	 */
	private File getLatestFilefromDir(File dir) {
		File[] files = dir.listFiles();
		if (files == null || files.length == 0) {
			System.out.println("There were no files in :" +dir.getName());
			return null;
		}

		File lastModifiedFile = files[0];
		for (int i = 1; i < files.length; i++) {
			if (lastModifiedFile.lastModified() < files[i].lastModified()) {
				lastModifiedFile = files[i];
			}
		}
		return lastModifiedFile;
	}

}
