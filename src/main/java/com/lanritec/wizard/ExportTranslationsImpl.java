/*
 * Drives an export-translations wizard page in the browser. It adds languages from a drop-down,
 * reads back the chosen ones, sets ruleset check boxes, starts enabling records and downloading
 * files, and parses the success and error counts shown afterwards. Every method looks its element
 * up afresh by id or XPath from the interface constants, so no page state is held between calls.
 * Several methods then block on the shared driver's waits until the page reaches its next stage.
 */
package com.lanritec.wizard;

import com.lanritec.framework.PegaWebElement;
import com.lanritec.framework.elmt.DropDown;
import com.lanritec.ri.WizardImpl;
import com.lanritec.util.GlobalConstants;

import java.util.List;

import org.openqa.selenium.By;
import org.openqa.selenium.WebElement;
import org.testng.Reporter;

public class ExportTranslationsImpl extends WizardImpl
implements ExportTranslations {

	String COPYRIGHT = "Copyright (c) 2014  Example Corp.";
    String VERSION = "$Id: ExportTranslationsImpl.java 191322 2016-05-06 08:03:59Z DevUserA $";

    public ExportTranslationsImpl(WebElement elmt) {
        super(elmt);
    }

    public ExportTranslationsImpl(WebElement elmt, String elmtId) {
        super(elmt, elmtId);
    }

    /**
     * Picks the first option whose text contains the given language, then selects by value using
     * that option's index as a string; for example, a match at the third option selects value "2".
     * It then clicks Add.
     */
    public void selectLanguage(String language) {
    	DropDown slctLanguage = findSelectBox(By.id(SELECT_LANGUAGE_ID));
    	List<WebElement> optns = slctLanguage.getOptions();
    	String value="";
    	for(int counter=0;counter<optns.size();counter++ ){
    		String option = optns.get(counter).getText();
    		Reporter.log("Language at index"+counter+"is --"+option,true);
    		if(option.contains(language)){
    			value=counter+"";
    			break;
    		}
    	}
    	findSelectBox(By.id(SELECT_LANGUAGE_ID)).selectByValue(value);
    	findElement(By.xpath(BTN_ADD_XPATH)).click();
    }

    /**
     * Returns the text of each selected-language span in page order; when none are listed the
     * array is empty.
     */
    public String[] getSelectedLaungages(){
    	List<WebElement> selectedLanguages = findElements(By.xpath(SPAN_SELECTED_LANGUAGES_XPATH));
    	int len = selectedLanguages.size();
    	String languages[] = new String[len];
    	for(int counter=0;counter<len;counter++)
    	{
    		languages[counter] = selectedLanguages.get(counter).getText();
    	}
    	return languages;
    }

    public void next(){
    	findElement(By.xpath(BTN_NEXT_XPATH)).click();
    }

    public void close(){
    	findElement(By.xpath(BTN_CLOSE_XPATH)).click(false);
    }

    /**
     * Decides whether to include Pega Translations or not
     * @param flag
     */
    public void includeAllPegaRuleSets(boolean flag)
    {
    	// The first box is always checked, while the second is clicked through the script executor
    	// only when flag is true.
    	findElement(By.id(CHECKBOX_INCLUDE_ALL_PEGARULES_RULESETS_ID)).check();
		PegaWebElement elmt = findElement(By.id(CHECKBOX_INCLUDE_PEGATRANSLATION_ID));
		if(flag==true){
			testEnv.getScriptExecutor().click(elmt);
		}
    }

    /**
     * Click ENABLE RECORDS FOR TRANSLATION button
     */
    public void enableRecordsForTranslation(){
    	findElement(By.xpath(BUTTON_ENABLE_RECORDS_FOR_TRANSLATION_XPATH)).click();
    	// Blocks until the progress span reads 100%, so the enabling run has finished before this
    	// method returns.
    	pegaDriver.handleWaits().waitForTextPresence(By.xpath(SPAN_PROGRESS_XPATH),"100%",3600L);
    }

    /**
     * Click DOWNLOAD FOR TRANSLATION button
     */
    public void downloadTranslationFiles(){
		findElement(By.xpath(BUTTON_DOWNLOAD_FOR_TRANSLATION)).click();
    	// Returns only once a Downloaded button has appeared on the page.
    	pegaDriver.handleWaits().waitForElementPresence(By.xpath(BUTTON_DOWNLOADED_XPATH),18000);
    }

	@Override
	public int getSuccessfullyEnabledRulesCount() {
    	pegaDriver.handleWaits().waitForElementPresence(By.xpath(SPAN_SUCCESSFULLY_ENABLED_RULES_XPATH),GlobalConstants.GLOBAL_TIMEOUT);
    	pegaDriver.handleWaits().sleep(10L);
    	// Integer.parseInt throws NumberFormatException if the cell text is not a plain integer.
    	return Integer.parseInt(findElement(By.xpath(SPAN_SUCCESSFULLY_ENABLED_RULES_XPATH)).getText());
	}

	@Override
	public int getErrorsCountWhileEnabling() {
    	pegaDriver.handleWaits().waitForElementPresence(By.xpath(SPAN_ERRORS_WHILE_ENABLING_XPATH),GlobalConstants.GLOBAL_TIMEOUT);
    	// Waits for the error-count cell like the success count does, but reads it without the
    	// extra sleep.
    	return Integer.parseInt(findElement(By.xpath(SPAN_ERRORS_WHILE_ENABLING_XPATH)).getText());
	}
}
