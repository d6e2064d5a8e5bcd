/*
 * Declares the system settings rule page for search indexing. It holds locators for the re-index
 * buttons, the include-classes option and class lookup, the index administration and search
 * landing headings, and the per-index document count and status cells. It also declares the
 * re-index operations that use them.
 */
package com.lanritec.page;

import com.lanritec.ri.RuleInstance;

public interface SystemSettings extends RuleInstance {

	/** COPYRIGHT statement. */
	public static final String COPYRIGHT = "Copyright (c) 2014  Example Software Ltd.";

	/** VERSION statement. */
	public static final String VERSION   = "$Id: SystemSettings.java 205800 2016-07-28 14:48:17Z DeveloperA $";
	
	public static final String ENABLE_ID = "pyEnable3";
	
	/**
	 * Each union matches the button under either capitalisation of its title, so one locator
	 * covers both label styles.
	 */
	public static final String RE_INDEX_FOR_WORK_XPATH = "//button[@title='Re-Index Work']|//button[@title='Re-index work']";
	public static final String RE_INDEX_FOR_DATA_XPATH = "//button[@title='Re-Index Data']|//button[@title='Re-index data']";
	public static final String RE_INDEX_FOR_RULE_XPATH = "//button[@title='Re-Index Rule']|//button[@title='Re-index rule']";
	
	/**
	 * Picks the include option by its radio value, not by its visible text.
	 */
	public static final String INCLUDE_CLASSES_XPATH = "//input[@type='radio'][@value='INCLUDE']";
	public static final String CLASSES_LOOKUP_ID = "pyReIndexClassName1";
	
	public static final String OK_BTN_XPATH	= "//div[@class='pzbtn-mid' and contains(text(),'OK')]";
	
	public static final String INDEX_ADMINISTRATION_XPATH = "//h2[text()='Index administration']";
	public static final String XPATH_FOR_SEARCH_LANDINGPAGE   ="//h2[text() = 'Search indexing']";
	/**
	 * Reads the sixth cell of a row in the landing page's default index list. The data row ends in
	 * l2 and the rule row ends in l1, so the two locators differ only by that row index.
	 */
	public static final String XPATH_ID_NO_OF_DOCUMENT_DATA  ="//*[@id='$PpyLanding$ppyPages$l3$ppyDefaultIndex$l2']/td[6]/div/span/span";
	/**
	 * The status locator pins the row and the span by their data-test-id attributes, so it follows
	 * those attributes and not row order.
	 */
	public static final String XPATH_INDEXSTATUS_DATA ="//table[@id='bodyTbl_right']//tr[@data-test-id='201710201703080148847-R3-L1R2']//td[3]//*//*/*//*//*//span[@data-test-id='2017120101513709063797']";
	
	public static final String INDEXSTATUS_AVAILABLE= "AVAILABLE";
	
	public static final String INCLUDE_CLASSES = "Only Classes listed below";
	
	public static final String POPUP_MESSAGE="Reindexing request submitted. Status will be refreshed every 10 seconds.";

	public static final String XPATH_ID_NO_OF_DOCUMENT_RULE="//*[@id='$PpyLanding$ppyPages$l3$ppyDefaultIndex$l1']/td[6]/div/span/span";
	public static final String XPATH_INDEXSTATUS_RULE="//table[@id='bodyTbl_right']//tr[@data-test-id='201710201703080148847-R3-L1R1']//td[3]//*//*/*//*//*//span[@data-test-id='2017120101513709063797']";
	
	
	public static final String XPATH_FOR_SEARCH_LANDINGPAGE_EMBEDDED_SETTINGS   ="//h2[text() = 'Settings']";
	public static final String XPATH_FOR_SEARCH_LANDINGPAGE_CLIENT_SERVER_SETTINGS   ="//div[text() = 'External ElasticSearch Service end point']";

	/*
	 * This method will execute Re-Index data option with parameters as per arguments
	 */
	void reIndexData(String includeExclude, String className, String elasticMode);

	/*
	 * This method will execute Re-Index work item option with parameters as per arguments
	 */
	void reIndexWork(String includeExclude, String className, String elasticMode);

	/*
	 * This method will execute Re-Index rule option with parameters as per arguments
	 */
	void reIndexRule(String includeExclude, String className, String elasticMode);

	/*
	 * This method will execute Re-Index all work items option
	 */
	void reIndexAllWorkItems();
}
