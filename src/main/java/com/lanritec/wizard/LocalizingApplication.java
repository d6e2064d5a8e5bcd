package com.lanritec.wizard;

import com.lanritec.page.LocaleSettings;
import com.lanritec.ri.Wizard;

/**
 * 
 * LocalizingApplication is a wizard-interface to handle the Localizing application.
 * 
 */
public interface LocalizingApplication extends Wizard {
	final String VERSION = "$Id: LocalizingApplication.java 198674 2016-06-17 12:51:56Z DevUserA $";
	
	/**
	 * setFieldValueRuleset selects the ruleset first, waits, and then replaces the text in the
	 * version field.
	 */
	final String FIELD_VALUE_RULESET_ID = "pyFieldValueRuleSet";
	final String FIELD_VALUE_RULESET_VERSION_ID = "pyFieldValueRuleSetVersion";
	final String ATTACH_FILE_ID = "AttachFile";
	/**
	 * waitFor100Percent waits until this span's text is 100%.
	 */
	final String PERCENTAGE_INDICATOR_SPAN_XPATH = "//span[@class='percentage']";
	/**
	 * Clicking this link opens another browser window, and getLocaleSettings switches to it.
	 */
	final String LOCALE_SETTINGS_LINK_XPATH = "//a[text()='Locale Settings']";
	
	
	/**
	 * Specify field value ruleset and its version .
	 * 
	 * @param ruleSet
	 * @param ruleSetVersion
	 */
	public void setFieldValueRuleset(String ruleSet, String ruleSetVersion);
	
	
	/**
	 * Specify PegaRules ruleset version for all rulesets.
	 * 
	 * @param version
	 */
	public void setPegaRulesRuleSetVersions(String version);
	

	/**
	 * Attached the zip file
	 * 
	 * @param fileToAttach
	 */
	public void attachZipFile(String fileToAttach);
	
	
	/**
	 * Open Locale settings rule in a new window
	 * 
	 * @return localSettings
	 */
	
	public LocaleSettings getLocaleSettings();
	
		
}
