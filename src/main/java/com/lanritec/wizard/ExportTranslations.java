package com.lanritec.wizard;

import com.lanritec.ri.Wizard;
import com.lanritec.util.XPathUtil;

/**
 *
 * ExportTranslations is a wizard-interface to export translations
 *
 */
public interface ExportTranslations extends Wizard {

	final String COPYRIGHT = "Copyright (c) 2014  Example Corp.";
    final String VERSION = "$Id: ExportTranslations.java 190774 2016-05-04 09:14:20Z DevUserA $";

    /**
     * Id of the language select box. selectLanguage matches an option by its text, then clicks
     * Add.
     */
    final String SELECT_LANGUAGE_ID = "pySelectLanguage";
    final String BTN_ADD_XPATH = XPathUtil.getButtonPzBtnMidXPath("Add");
    /**
     * One span per language row added to the languages table. An empty table yields an empty
     * array.
     */
    final String SPAN_SELECTED_LANGUAGES_XPATH = "//table[@pl_prop='.pyLanguages']//tr[contains(@oaargs,'Embed-Language')]//span[@data-test-id]";
    final String BTN_NEXT_XPATH = XPathUtil.getButtonPzBtnMidXPath("Next");
    final String BTN_CLOSE_XPATH = XPathUtil.getButtonPzBtnMidXPath("Close");
    final String CHECKBOX_INCLUDE_ALL_PEGARULES_RULESETS_ID = "pyIncludePegaRuleset";
    final String BUTTON_ENABLE_RECORDS_FOR_TRANSLATION_XPATH = XPathUtil.getButtonPzBtnMidXPath("Enable records for translation");
    /**
     * enableRecordsForTranslation waits until this span's text reads 100%.
     */
    final String SPAN_PROGRESS_XPATH = "//span[@class='percentage']";
    final String BUTTON_DOWNLOAD_FOR_TRANSLATION = XPathUtil.getButtonPzBtnMidXPath("Download for translation");
    final String BUTTON_DOWNLOADED_XPATH = XPathUtil.getButtonPzBtnMidXPath("Downloaded");
    /**
     * Clicked only when includeAllPegaRuleSets gets true, after the include-all box is checked.
     */
    final String CHECKBOX_INCLUDE_PEGATRANSLATION_ID = "pyIncludePegaRulesets1";
    /**
     * Both count spans must hold plain integer text, because the text is parsed with
     * Integer.parseInt.
     */
    final String SPAN_SUCCESSFULLY_ENABLED_RULES_XPATH = "//td[contains(@data-ui-meta,'pySuccessCount')]//span";
    final String SPAN_ERRORS_WHILE_ENABLING_XPATH = "//td[contains(@data-ui-meta,'pyErrorCount')]//span";

    /**
     * Select the language in the language drop down and add it
     *
     * @param language
     */
    void selectLanguage(String language);

    /**
     * To get all the selected languages
     *
     * @return
     */
    String[] getSelectedLaungages();

    /**
     * Click Next Button
     */
    void next();

    /**
     * Decides whether to include Pega Translations or not
     * @param flag
     */
    void includeAllPegaRuleSets(boolean flag);

    /**
     * Click ENABLE RECORDS FOR TRANSLATION button
     */
    void enableRecordsForTranslation();

    /**
     * Click DOWNLOAD FOR TRANSLATION button
     */
    void downloadTranslationFiles();

    /**
     * Get the number of successfully enabeld rules.
     * @return
     */
    int getSuccessfullyEnabledRulesCount();

    /**
     * Get the number of errors during the enabling rules stage
     * @return
     */
    int getErrorsCountWhileEnabling();
}
