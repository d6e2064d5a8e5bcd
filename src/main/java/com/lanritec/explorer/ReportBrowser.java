package com.lanritec.explorer;

import com.lanritec.page.Chart;
import com.lanritec.ri.Wizard;
import com.lanritec.util.LocalizationUtil;
import com.lanritec.util.XPathUtil;

import org.openqa.selenium.By;

/**
 * Interface for manipulating report browser.
 * Object repository is contained primarily in this interface.
 *
 */
public interface ReportBrowser extends Wizard {

	public static final String COPYRIGHT = "Copyright (c) 2014  " + 
		"Pegasystems Inc.";
	public static final String VERSION = "$Id: ReportBrowser.java 201449 2016-06-30 13:27:55Z DeveloperB $"; 
	
	// Buttons on this page
	public static final String ADD_CATEGORY_BUTTON = XPathUtil
		.getButtonPzhcBtnXPath(LocalizationUtil.getLocalizedWord("Add category"));
	
	/**
	 * Interface constants are initialized once, so these localized words keep whatever
	 * LocalizationUtil returned at that moment, even if the locale changes later.
	 */
	public static final String ADD_REPORT_BUTTON = XPathUtil
		.getButtonPzhcBtnXPath(LocalizationUtil.getLocalizedWord("Add report"));
	
	// Popup of 'add report' 
	public static final String REPORT_TYPE_ID = "pyVersion";
	/**
	 * These are the ids of the two selects in the add-report popup. The implementation picks their
	 * options by localized visible text.
	 */
	public static final String REPORT_CASE_TYPE_ID = "pyClassName";
	
	// Popup of 'delete report'
	public static final String REPORT_DEL_MENU_ITEM = 
		".//span[@class='menu-item-title' and text()='" +
		LocalizationUtil.getLocalizedWord("Delete") + "']";

	// Popup of 'add category'
	public static final String CATEGORY_NAME_ID = "pyCategoryName";
	/**
	 * This select is only touched when a category type is given; otherwise the popup keeps its
	 * default.
	 */
	public static final String CATEGORY_TYPE_ID = "pyOwnerType";
	
	/**
	 * This is used for an exact link-text match, so it must equal the displayed link text in the
	 * current locale.
	 */
	public static final String ALLREPORTS_LINK_TEXT = LocalizationUtil.getLocalizedWord("All reports");
	
	// the actions button XPath
	public static final String ACTIONS_BUTTON_XPATH = XPathUtil
		.getButtonpzButtonXpath(LocalizationUtil.getLocalizedWord("Actions"));
	
	// Header for create new report
	public static final String CREATE_REPORT_HEADER_XPATH = "//span[contains(text(),'"
			+ LocalizationUtil.getLocalizedWord("Create New Report") + "')]";

	// All reports title
	public static final String ALL_REPORTS_TITLE_TEXT_XPATH =         			
			"//table[@pl_prop='.pzRBShortcuts']//div[text()='" +
			LocalizationUtil.getLocalizedWord("Title") + "']" ;
	
	// All reports email notification
	public static final String ALL_REPORTS_EMAIL_NOTFN_XPATH =         			
			"//table[@pl_prop='.pzRBShortcuts']//div[text()='" +
			LocalizationUtil.getLocalizedWord("Email notification") + "']" ;
	
	/**
	 * Adds an empty category to the list of categories.
	 * 
	 * @param categoryName name of the new category
	 * @param categoryType type by which this category should be sorted
	 *   The selection is matched by visible text.
	 */
	void addCategory(String categoryName, String categoryType);
	
	/**
	 * Adds a new report.
	 * 
	 * @param caseType the case type of the report 
	 * @param reportType the type of the report 
	 * @return the ReportEditor page that will show the new report
	 */
	ReportEditor addReport(String caseType, String reportType);
	
	/**
	 * Opens an existing report.
	 * 
	 * @param categoryName the category name from which the report has to be opened
	 * @param reportTitle the name of the report to open
	 * @return the ReportEditor page for the report
	 */
	ReportEditor openReport(String categoryName, String reportTitle);

	/**
	 * Verify if an element is present.
	 * @param locator the locator of the element
	 * @return true if the element exists, else false
	 */
	@Override
	boolean verifyElement(By locator);

	/**
	 * Deletes an existing report.
	 * 
	 * @param categoryName the category name from which the report has to be deleted
	 * @param reportTitle the name of the report to delete
	 * @return true if Delete completes successfully.
	 */
	boolean deleteReport(String categoryName, String reportTitle);

	/**
	 * Deletes an existing category.
	 * 
	 * @param categoryName the name of the category to delete
	 * @return true if Delete completes successfully.
	 */
	boolean deleteCategory(String categoryName);

	/**
	 * Switches focus to the active frame on the report browser page.
	 */
	void switchToActiveFrame();
	
	
	/**
	 * Opens All reports by clicking the All reports link.
	 */
	void openAllReports();
	
	/**
	 * Opens a report when in Report browser 7 All reports view.
	 * @param reportName name of the report to open
	 * @return the report shown, with its actions
	 */
	Chart openAReport(String reportName);
	
	
	/**
	 * Opens Actions menu
	 */
	void openReportActions();
	
	/**
	 * Performs a report action by 
	 * clicking the menu entry with the given action name
	 *  
	 * @param action - name of the action
	 */
	void doReportActionAs(String action);
	
	/**
	 * Clicks Add report button
	 */
	void clickAddReport();
	
	/**
	 * Clicks Add category button
	 */
	void clickAddCategory();
	

	/**
	 * Clicks gear icon next to category.
	 * @param category the name of the category which is to be edited.
	 */
	void clickGearIcon(String category);

	/**
	 * Open a report from the search results in report browser
	 * @param reportName the name of the report to be opened
	 * @return ReportEditor page for the report just opened.
	 */
	ReportEditor openReportFromResults(String reportName);

}
