/*
 * Declares the report editor contract: id, name and XPath locators for the editor's buttons,
 * links, fields and frames, plus the actions an implementation carries out with them. Many
 * locators splice in LocalizationUtil.getLocalizedWord results, so they match only when the page
 * shows the same localized caption. These fields are static final with non-constant initializers,
 * so each lookup runs once, when the interface is initialized. A later change of locale does not
 * alter them.
 */
package com.lanritec.explorer;

import com.lanritec.ri.Wizard;
import com.lanritec.util.LocalizationUtil;
import com.lanritec.util.XPathUtil;

/**
 * A flat interface for the report editor wizard.
 */
public interface ReportEditor extends Wizard {
  
  /**
   * Copyright info. 
   */
  public static final String COPYRIGHT = "Copyright (c) 2014  Example Corp.";

  /**
   * Version info.
   */
  public static final String VERSION = "$Id: ReportEditor.java 201535 2016-07-01 05:07:20Z AlexExample $";
  
  public static final String SUMMARIZE_SUBMIT_BTN_XPATH = XPathUtil.getButtonPzBtnMidXPath("Submit");
  /**
   * The outer parentheses make [last()] apply to the whole set of matching links, so exactly one
   * link is chosen: the last in document order, not the last inside each parent element.
   */
  public static final String SUMMARIZE_XPATH = "(//a[contains(@data-click,'pzSummarizeColumnFA')])[last()]";
  public static final String SORT_XPATH = "//span[@class='menu-item-title' and text()='Sort']";
  public static final String REPORT_NAME_ID = "pyStreamName";  
  public static final String REPORT_TITLE_ID = "pyReportTitle";  
  public static final String REPORT_DESC_ID = "pyDescription";  
  public static final String REPORT_RAF_FRAME = "ReportRAF_Frame";
  public static final String Edit_UDF_ID = "Edit_UDF_ID";
  public static final String SELECT_FUNCTION_NAME = "$PTempRAFPage$ppyPatternText";
  public static final String SELECT_FUNC_SUBMIT = ".//button[@title='Submit to generate SQL Expression']";
  public static final String SELECT_VALUES_BTN = ".//button[@title='Select Values']";
  public static final String FILTER_CAPTION_ID = "pyFilterUICaption";
  
  public static final String ADD_CATEGORY_DESC = "pyCategoryDescription";

  /**
   * The | is an XPath union, so this matches either the helper's button for the localized "Edit
   * report" or a pzbtn-mid div whose text equals the localized "Edit Report". The two captions
   * differ in capitalization and are localized separately.
   */
  public static final String EDIT_REPORT_BUTTON = XPathUtil.getButtonpzButtonXpath(
		  LocalizationUtil.getLocalizedWord("Edit report")) + 
			"| //div[@class='pzbtn-mid' and text()='" + LocalizationUtil.getLocalizedWord("Edit Report") + "']";
  /**
   * Unlike APPLY_CHANGES_BUTTON_XPATH further down, these three compare against the English
   * captions verbatim, with no localization.
   */
  public static final String APPLY_CHANGES_BUTTON = "//div[@class='pzbtn-mid' and text()='Apply Changes']";
  public static final String APPLY_CHANGES_EXIT_BUTTON = "//div[@class='pzbtn-mid' and text()='Apply Changes & Exit']";
  public static final String SAVE_BUTTON_XPATH = "//div[@class='pzbtn-mid' and text()='Save']";
  
  public static final String TIME_PERIOD_XPATH = ".//select[@selecttype='timePeriodSymbols']";
  /**
   * Used with By.linkText, so the visible link text must equal this string exactly.
   */
  public static final String UPDATED_IN_7DAYS_LINK_TEXT = "Updated In Last 7 Days";
  public static final String REPORT_TITLE_XPATH = "//span[@class='report_title']";
  /**
   * text() must equal the whole localized caption, so extra whitespace around the link text
   * prevents a match.
   */
  public static final String ARRIVALS_PAST_EIGHT_REPORT_XPATH = 
		  "//a[contains(@name,'pyRecentReports') and text()='" +
			  LocalizationUtil.getLocalizedWord("Arrivals Past Eight Weeks") + "']";
  public static final String EDIT_REPORT_BUTTON_XPATH = XPathUtil.getButtonpzButtonXpath(
		  LocalizationUtil.getLocalizedWord("Edit report"));
  
  public static final String ACTIONS_BUTTON_XPATH = 
      XPathUtil.getButtonpzButtonXpath(LocalizationUtil.getLocalizedWord("Actions"));
  
  /**
   * normalize-space trims and collapses whitespace before comparing, so these two links still
   * match when the anchor text is padded. The hint links below compare raw text() and would not.
   */
  public static final String EXPAND_ALL_GRP_LINK_XPATH = "//a[normalize-space(text())='" + 
      LocalizationUtil.getLocalizedWord("Expand all group headings") + "']";
  public static final String COLLAPSE_ALL_GRP_LINK_XPTH = "//a[normalize-space(text())='" + 
      LocalizationUtil.getLocalizedWord("Collapse all group headings") + "']";  
  
  public static final String NEXT_HINT_LINK_XPATH = "//a[text()='" + 
      LocalizationUtil.getLocalizedWord("Next hint") + "']";
  public static final String PREV_HINT_LINK_XPATH = "//a[text()='" + 
      LocalizationUtil.getLocalizedWord("Previous hint") + "']";  
  
  /**
   * Uses contains rather than equality, so a button caption with extra text around the localized
   * "Change Logic" still matches.
   */
  public static final String CHANGE_LOGIC_BUTTON_XPATH = "//div[@class='pzbtn-mid' and contains(text(),'" +
      LocalizationUtil.getLocalizedWord("Change Logic") + "')]";  
  public static final String LOGIC_INOUT_FIELD_XPATH = "//label[@for='pyFilterLogic']";  
  public static final String APPLY_CHANGES_BUTTON_XPATH = XPathUtil.getButtonPzBtnMidXPath(
      LocalizationUtil.getLocalizedWord("Apply Changes"));
  public static final String CANCEL_CHANGES_BUTTON_XPATH = 
      XPathUtil.getButtonPzBtnMidXPath(LocalizationUtil.getLocalizedWord("Cancel"));
  public static final String EDIT_CHART_BUTTON_XPATH = XPathUtil.getButtonPzBtnMidXPath(
      LocalizationUtil.getLocalizedWord("Edit chart"));
  public static final String DELETE_CHART_BUTTON_XPATH = XPathUtil.getButtonPzBtnMidXPath(
      LocalizationUtil.getLocalizedWord("Delete Chart"));
  /**
   * The two labels differ only in the true/false suffix of their for attribute, selecting the
   * actual-results or the simulated-results radio option.
   */
  public static final String ACTUAL_DATA_BUTTON_XPATH = "//label[@for='pzRunTimeActualResultstrue']";
  public static final String SIMULATED_DATA_BUTTON_XPATH = "//label[@for='pzRunTimeActualResultsfalse']";
  /**
   * Restricts the Cancel caption to buttons whose name contains pzReportConfigApplyCancel, so it
   * skips other Cancel buttons that CANCEL_CHANGES_BUTTON_XPATH would also match.
   */
  public static final String CANCEL_CHANGE_LOGIC_BUTTON_XPATH = 
      "//button[contains(@name,'pzReportConfigApplyCancel')]//div[@class='pzbtn-mid' and contains(text(),'" +
      LocalizationUtil.getLocalizedWord("Cancel") + "')]";
  
  /**
   * Save the report.
   * @param reportName
   * @param reportTitle
   * @param reportDesc
   * @param categoryType
   * @param category
   */
  public void save(String reportName, String reportTitle, String reportDesc, String categoryType, String category);

  
  /**
   * Edit the report.
   */
  public void edit();  
  
  /**
   * In ReportEditorImpl, timePeriod is read only when function equals "Current Date Time" exactly;
   * for any other function it is ignored.
   */
  public void updateFilter( String function, String filterCaption, String timePeriod);
  public void closeAndSwitchBack();  
  
  public void expandAllGroupHedings();
  public void collapseAllGroupHedings();
  public void switchTab(String tabName);
  public void nextHint();
  public void prevHint();
  public void changeLogic();
  public void cancelChangeLogic();
  public void editChart();
  public void openPullDownMenu(String pullDownMenuTitle);
  public void drillDown();
  /**
   * columnName must equal a header div's full text, and mechanism the exact caption of a Sort
   * submenu entry. Neither may contain a single quote, because both are spliced into quoted XPath
   * literals.
   */
  public void sort(String columnName, String mechanism);
  public void summarize(String columnName);
  public void submit();
  public void switchDataTab(String tabName);
}
