package com.lanritec.explorer;

import com.lanritec.misc.WorkObject;
import com.lanritec.page.BulkActions;
import com.lanritec.page.EndUsersProfile;
import com.lanritec.page.Portal;
import com.lanritec.ri.Wizard;
import com.lanritec.tiles.TopNav;
import com.lanritec.util.LocalizationUtil;
import com.lanritec.util.XPathUtil;
import com.lanritec.wizard.MyTeams;
import com.lanritec.wizard.PulseOnManagerPortal;

import java.io.IOException;

/**
 * The Interface ManagerPortal.
 * <ul>
 * <li>Methods which are exploring the basic things while opening the portal are
 * included</li>
 * </ul>
 */
public interface ManagerPortal extends Portal {
  /** The Constant COPYRIGHT. */
  String COPYRIGHT = "Copyright (c) 2014  Sample Vendor Ltd";
  /** The Constant VERSION. */
  String VERSION = "$Id: ManagerPortal.java 209076 2016-09-23 07:24:29Z devuser $";
  /**
   * Every constant built with LocalizationUtil is computed once, when this interface is first
   * initialized. The locale must therefore be set before any of them is read, and switching it
   * later leaves these strings unchanged. Each localized word sits inside a single-quoted XPath
   * literal, so it must not itself contain an apostrophe.
   */
  String MANAGER_PORTAL_REPORTS_LINK = "//span[@class='menu-item-title' and text()='"
      + LocalizationUtil.getLocalizedWord("Reports") + "']";
  /**
   * This is a relative path, meant to be evaluated from a context element rather than the document
   * root. The style test is an exact string match, so a visible module whose style holds other
   * properties or different spacing is not picked up.
   */
  String MANAGER_PORTAL_ACTIVE_FRAME = ".//div[contains(@id, 'module') and @style='display: block;']//iframe";
  /**
   * A substring test on the class attribute, so any class value containing "casemanager" matches.
   */
  String MANAGER_PORTAL_CASEMANAGER_LOGO_DIV = "//div[contains(@class,'casemanager')]";
  /**
   * Both the id and the localized title must match, so an input with the same id but another title
   * is ignored.
   */
  String SEARCH_TEXT_XPATH = "//input[@id='pySearchText' and @title='"
      + LocalizationUtil.getLocalizedWord("Enter text to search") + "']";
  /**
   * This union matches the heading when posts exist and the "No posts" text when the feed is
   * empty, so it finds the panel either way. Neither text passes through LocalizationUtil.
   */
  String PEGA_PULSE_XPATH = "//h2[text()='Pega Pulse']|//div[text()='No posts']";
  /** The Constant SUMMARY_FOR_APP_XPATH. */
  String SUMMARY_FOR_APP_XPATH = "//*[@data-test-id='2014110613111403488900']";
  /**
   * A substring test on the class attribute, so any icon whose class contains "avatar" matches.
   */
  String MANAGER_ICON_XPATH = "//i[contains(@class,'avatar')]";
  /**
   * Both spellings are listed because XPath text comparison is case-sensitive. Neither is
   * localized.
   */
  String BULK_ACTION_MENU_ITEM_XPATH = XPathUtil.getMenuItemXPath("Bulk Actions")
      + "|" + XPathUtil.getMenuItemXPath("Bulk actions");
  /**
   * Not localized, unlike most menu items here.
   */
  String PROFILE_MENU_ITEM_XPATH = XPathUtil.getMenuItemXPath("Profile");
  /**
   * There are three alternatives: the "My Worklist" menu item, a table cell reading "My WorkList"
   * with a capital L, and the "My Work" menu item. Each word is localized on its own.
   */
  String MY_WORK_LIST_MENU_ITEM_XPATH = XPathUtil.getMenuItemXPath(LocalizationUtil
      .getLocalizedWord("My Worklist")) + "|//td[text()='" + LocalizationUtil
      .getLocalizedWord("My WorkList") + "']|" + XPathUtil.getMenuItemXPath(LocalizationUtil
      .getLocalizedWord("My Work"));
  String DASHBOARD_MENU_ITEM_XPATH = XPathUtil.getMenuItemXPath(LocalizationUtil
      .getLocalizedWord("Dashboard"));
  String PULSE_MENU_ITEM_XPATH = XPathUtil.getMenuItemXPath(LocalizationUtil
      .getLocalizedWord("Pulse"));
  /**
   * Matches either the menu item or a table cell with the same localized text.
   */
  String MY_TEAMS_MENU_ITEM_XPATH = XPathUtil.getMenuItemXPath(LocalizationUtil
      .getLocalizedWord("My Teams")) + "|//td[text()='" + LocalizationUtil
      .getLocalizedWord("My Teams") + "']";
  /**
   * Matches the menu item or a table cell. The text is not localized, so only the untranslated
   * label matches.
   */
  String MY_CASES_MENU_ITEM_XPATH = XPathUtil.getMenuItemXPath("My Cases")
      + "|//td[text()='My Cases']";
  String OPERATOR_MENU_SYS_INFO_XPATH = XPathUtil.getMenuItemXPath(LocalizationUtil
      .getLocalizedWord("About your application"));
  String OPERATOR_MENU_NOTIFICATIONS_XPATH = XPathUtil.getMenuItemXPath(LocalizationUtil
      .getLocalizedWord("Notification preferences"));
  String OPERATOR_MENU_SWITCH_PORTAL_XPATH = XPathUtil.getMenuItemXPath(LocalizationUtil
      .getLocalizedWord("Switch portal"));
  /**
   * Exact match, including the trailing full stop in the localized text.
   */
  String SYS_INFO_NOT_FOR_CUST_TEXT_XAPTH = "//span[text()='" + LocalizationUtil
      .getLocalizedWord("Not for customer distribution.") + "']";
  String SYS_INFO_COPYRIGHT_TEXT_XPATH = "//div[contains(text(),'" + LocalizationUtil
      .getLocalizedWord("Copyright") + "')]";
  /**
   * Exact text match on the localized name.
   */
  String SYS_INFO_PEGA_SYS_TEXT_XPATH = "//div[text()='" + LocalizationUtil
      .getLocalizedWord("Pegasystems Inc.") + "']";
  String SYS_INFO_SHOW_QR_BUTTON_XPATH = XPathUtil.getButtonpzButtonXpath(LocalizationUtil
      .getLocalizedWord("Show QR"));
  /**
   * Scoping to the pzModalAboutHelp node keeps the close icon of any other open modal from
   * matching.
   */
  String SYS_INFO_CLOSE_BUTTON_XPATH = "//*[@node_name='pzModalAboutHelp']" + "//a[@class='iconClose']";

  /**
   * The string_type test limits the match to label divs, so other divs with the same text are
   * skipped.
   */
  String NTFN_CASES_TYPES_TEXT_XPATH = "//div[@string_type='label' and text()='"
      + LocalizationUtil.getLocalizedWord("Case types") + "']";
  /**
   * The class test is a substring of the whole attribute. It needs "label" and "item-2" adjacent
   * and in that order, so a class of "item-2 label" would not match.
   */
  String NTFN_SELECT_THE_CASES_TEXT_XPATH = "//div[@node_name='pzOperatorNotificationPrefs']"
      + "//div[contains(@class,'label item-2')]";
  /** The Constant NTFN_CASE_NAME_XPATH. */
  String NTFN_CASE_NAME_XPATH = "//div[@node_name='pzOperatorNotificationPrefs']"
      + "//label[contains(@for,'pyIsInstant') and text()='%CASE_NAME%']";
  /**
   * Class equality is exact, so the icon must carry only these two classes. parent::a then yields
   * the clickable anchor rather than the icon.
   */
  String CREATE_BUTTON_XPATH = "//i[@class='pi pi-plus']/parent::a";
  /**
   * The same exact-class rule as the create icon applies, and the enclosing anchor is returned.
   */
  String NEXT_ASSIGNMENT_XPATH = "//i[@class='pi pi-arrow-right']/parent::a";
  /** The Constant GET_NEXT_ASSIGNMENTS_XPATH. */
  String GET_NEXT_ASSIGNMENTS_XPATH = "//a[contains(text(),'"
      + LocalizationUtil.getLocalizedWord("Get next") + "')]";
  /** The Constant TAGS_LINK_XPATH. */
  String TAGS_LINK_XPATH = "//span[text()='" + LocalizationUtil.getLocalizedWord("Tags") + "']";
  /** The Constant TAGS_HEADER_SPAN_XPATH. */
  String TAGS_HEADER_SPAN_XPATH = "//span[@class='workarea_header_titles' and text()='"
      + LocalizationUtil.getLocalizedWord("Tags") + "']|//div[contains(@class,'heading') and text()='"
      + LocalizationUtil.getLocalizedWord("Tags") + "']";
  /** The Constant RECENTLY_ADDED_DIV_XPATH. */
  String RECENTLY_ADDED_DIV_XPATH = "//div[text()='" + LocalizationUtil.getLocalizedWord("Recently added")
      + "']";
  /** The Constant MOST_USED__DIV_XPATH. */
  String MOST_USED__DIV_XPATH = "//div[text()='" + LocalizationUtil.getLocalizedWord("Most used") + "']";
  /** The Constant RECENTLY_VIEWED__DIV_XPATH. */
  String RECENTLY_VIEWED__DIV_XPATH = "//div[text()='" + LocalizationUtil.getLocalizedWord("Recently viewed")
      + "']";
  /** The Constant INPUT_SEARCH_TAGS_XPATH_ID. */
  String INPUT_SEARCH_TAGS_XPATH_ID = "pyTagName";
  /** The Constant DIV_ME_RECENTLY_VIEWED. */
  String DIV_ME_RECENTLY_VIEWED = "//div[@node_name='pzTagDashboardRecent']//div[text()='"
      + LocalizationUtil.getLocalizedWord("Me") + "']";
  /** The Constant REPORTS_ACTIONS_XPATH. */
  String REPORTS_ACTIONS_XPATH = "//span[contains(text(),'%s')]";
  /** The Constant REPORT_ACTIONS_LBL_XPATH. */
  String REPORT_ACTIONS_LBL_XPATH = "//span[contains(text(),'%s')]|//label[contains(text(),'%s')]";
  /** The Constant REPORT_SCHEDULE_HEADER_XPATH. */
  String REPORT_SCHEDULE_HEADER_XPATH = "//h2[contains(text(),'%s')]";
  /** The Constant REPORT_SCHEDULE_CONFIGNOTIFYMSG_BTN_XPATH. */
  String REPORT_SCHEDULE_CONFIGNOTIFYMSG_BTN_XPATH = "//button[contains(@title,'"
      + LocalizationUtil.getLocalizedWord("Edit Email message") + "')]";
  /** The Constant REPORT_CATEGORY_DD_ID. */
  String REPORT_CATEGORY_DD_ID = "pyCategoryDescription";
  /** The Constant MOVE_REPORT_CATEGORY_DD_ID. */
  String MOVE_REPORT_CATEGORY_DD_ID = "pyCategoryName";
  /** The Constant CANCELPOPUP_XPATH. */
  String CANCELPOPUP_XPATH = "//button[contains(text(),'" + LocalizationUtil.getLocalizedWord("Cancel")
      + "')]";
  /** The Constant CLOSEICON_XPATH. */
  String CLOSEICON_XPATH = "//i[contains(@class,'close')]";
  /** The Constant REPORTS_GEAR_ICON_XPATH. */
  String REPORTS_GEAR_ICON_XPATH = "//tr[contains(@id,'ReportBrowser')]"
      + "[.//a[contains(text(),'%s')]]//a[contains(@data-click,'showMenu')]";
  /** The Constant NEW_SPAN_XPATH. */
  String NEW_SPAN_XPATH = XPathUtil.getMenuItemXPath(LocalizationUtil.getLocalizedWord("New"));
  /** The Constant CREATE_LINK_XPATH. */
  String CREATE_LINK_XPATH = "//a[text()='Create']";
  /**
   * Requiring doModalAction in data-click narrows this to a Cancel button wired to a modal action.
   * CANCELPOPUP_XPATH matches any button whose text contains the word.
   */
  String CANCEL_BUTTON_XPATH = "//button[text()='" + LocalizationUtil.getLocalizedWord("Cancel")
      + "'][contains(@data-click,'doModalAction')]";

  /**
   * Open my wok list.
   *
   * @return the work list
   */
  WorkList openMyWorkList();

  /**
   * Open my teams.
   *
   * @return the my teams
   */
  MyTeams openMyTeams();

  /**
   * Open reports.
   *
   * @return the report browser
   */
  ReportBrowser openReports();

  /**
   * Switch tab.
   *
   * @param tabName the tab name
   */
  void switchTab(String tabName);

  /**
   * Creates a new Case.
   *
   * @param caseName the case name
   * @return the work object
   */
  WorkObject createCase(String caseName);

  /**
   * Pega pulse post message.
   *
   * @param messageTxt the message txt
   */
  void pegaPulsePostMessage(String messageTxt);

  /**
   * Pega pulse post file.
   *
   * @param message  the message
   * @param filePath the file path
   * @throws IOException Signals that an I/O exception has occurred.
   */
  void pegaPulsePostFile(String message, String filePath) throws IOException;

  /**
   * Pega pulse post link.
   *
   * @param message     the message
   * @param linkDisplay the link display
   * @param linkText    the link text
   */
  void pegaPulsePostLink(String message, String linkDisplay, String linkText);

  /**
   * Pega pulse verify message.
   *
   * @param message the message
   * @return true, if successful
   */
  boolean pegaPulseVerifyMessage(String message);

  /**
   * Pega pulse add comment to a message.
   *
   * @param postTxt           the post txt
   * @param addCommentToPosts the add comment to posts
   */
  void pegaPulseAddCommentToAMessage(String postTxt, String addCommentToPosts);

  /**
   * Pega pulse verify comment.
   *
   * @param comment  the comment
   * @param postText the post text
   */
  void pegaPulseVerifyComment(String comment, String postText);

  /**
   * Open operator profile.
   */
  void openOperatorProfile();

  /**
   * Open bulk actions.
   *
   * @return the bulk actions
   */
  BulkActions openBulkActions();

  /**
   * Open profile.
   *
   * @return the end users profile
   */
  EndUsersProfile openProfile();

  /**
   * Open dashboard.
   *
   * @return the dashboard
   */
  Dashboard openDashboard();

  /**
   * Open operator menu.
   */
  void openOperatorMenu();

  /**
   * Open system information.
   */
  void openSystemInformation();

  /**
   * Open notifications.
   */
  void openNotifications();

  /**
   * Close system information.
   */
  void closeSystemInformation();

  /**
   * Open tags.
   *
   * @return the tags
   */
  Tags openTags();

  /**
   * Close the modal dailog.
   */
  void closeByIcon();

  /**
   * Click gear of report.
   *
   * @param reportName the report name
   */
  void clickGearOfReport(String reportName);

  /**
   * Click reports gear option.
   *
   * @param option the option
   */
  void clickReportsGearOption(String option);

  /**
   * Gets the top nav.
   *
   * @return the top nav
   */
  TopNav getTopNav();

  /**
   * Search areport.
   *
   * @param caseID the case ID
   */
  void searchAreport(String caseID);

  /**
   * Open pulse.
   *
   * @return the pulse on manager portal
   */
  PulseOnManagerPortal openPulse();

  /**
   * The Interface WorkList.
   */
  interface WorkList extends Wizard {
    /** The Constant REFRESH_WORK_LIST_XPATH. */
    String REFRESH_WORK_LIST_XPATH = "//a[@title='" + LocalizationUtil.getLocalizedWord("Refresh list")
        + "']|//button[.//div[contains(text(),'" + LocalizationUtil.getLocalizedWord("Refresh list") + "')]]";
    /**
     * Filled with String.format. The %s must receive the exact link text, since text() equality
     * allows no extra spaces or partial names.
     */
    String WORKOBJECT_LINK_XPATH = "//a[contains(@data-click,'openAssignment') and text()='%s']";
    /**
     * normalize-space lets a header with padding or line breaks around its text still match. For
     * example, " Status " compares equal to 'Status'. The literal is split in the middle of the
     * function name, and the concatenation restores "normalize-space".
     */
    String L10N_MYWORK_TABLE_HEADER_XPATH = "//div[@data-node-id='pyWorkListWidget']//table//th[.//*[normalize"
        + "-space(text())='%s']]";
    /** The Constant OWNER_FILTER_LINK. */
    String OWNER_FILTER_LINK = "//th[@sortfield='.pxAssignedUserName']//a[@id='pui_filter']";
    /** The Constant DUE_SORT_LINK. */
    String DUE_SORT_LINK = "//th[@sortfield='.pxDeadlineTime']//span[@title='"
        + LocalizationUtil.getLocalizedWord("Click to sort") + "']";
    /** The Constant URGENCY_SORT_LINK. */
    String URGENCY_SORT_LINK = "//th[@sortfield='.pxUrgencyAssign']//span[@title='"
        + LocalizationUtil.getLocalizedWord("Click to sort") + "']";
    /** The Constant CATEGORY_SORT_LINK. */
    String CATEGORY_SORT_LINK = "//th[@sortfield='.pyLabel']//span[@title='"
        + LocalizationUtil.getLocalizedWord("Click to sort") + "']";
    /** The Constant OWNER_FLTR_CLEAR_FILTER_ID. */
    String OWNER_FLTR_CLEAR_FILTER_ID = "clearFilter";
    /** The Constant OWNER_FLTR_SEARCH_TEXT_XPATH. */
    String OWNER_FLTR_SEARCH_TEXT_XPATH = "//label[@for='pySearchText']";
    /** The Constant OWNER_FLTR_APPLY_BUTTON_XPATH. */
    String OWNER_FLTR_APPLY_BUTTON_XPATH = XPathUtil.getButtonpzButtonXpath(LocalizationUtil
        .getLocalizedWord("Apply"));
    /** The Constant OWNER_FLTR_CANCEL_BUTTON_XPATH. */
    String OWNER_FLTR_CANCEL_BUTTON_XPATH = XPathUtil.getButtonpzButtonXpath(LocalizationUtil
        .getLocalizedWord("Cancel"));
    /** The Constant TYPE_HERE_TO_CREATE_A_CASE_ID. */
    String TYPE_HERE_TO_CREATE_A_CASE_ID = "pyTopCaseClassName";
    /** The Constant QUICK_CREATE_BUTTON_XPATH. */
    String QUICK_CREATE_BUTTON_XPATH = "//button[contains(@data-click,'pyMyCasesWidgetCreateQuickCase')]";
    /** The Constant MY_CASES_TEXT_XPATH. */
    String MY_CASES_TEXT_XPATH = "//h2[text()='" + LocalizationUtil.getLocalizedWord("My Cases") + "']";
    /** The Constant MY_CASES_NAME_HEADER_XAPTH. */
    String MY_CASES_NAME_HEADER_XAPTH = "//*[@sortfield='.pyLabel']//div[@class='oflowDiv']";
    /**
     * The header is filled by replacing the literal token <HEADER_NAME>, not through
     * String.format. The match is on exact text, so whitespace around the header text makes it
     * fail, unlike the normalized work list header.
     */
    String L10N_MY_CASES_TABLE_HEADER_XPATH = "//div[@data-node-id='pyMyCasesWidget']//table//th[.//*[text()='"
        + "<HEADER_NAME>']]";
    /** The Constant NAME_FILTER_LINK_XPTH. */
    String NAME_FILTER_LINK_XPTH = "//*[@sortfield='.pyLabel']//a[@id='pui_filter']";
    /** The Constant CASE_FILTER_LINK_XPTH. */
    String CASE_FILTER_LINK_XPTH = "//*[@sortfield='.pyID']//a[@id='pui_filter']";
    /** The Constant NAME_FLTR_CLEAR_FILTER_ID. */
    String NAME_FLTR_CLEAR_FILTER_ID = "clearFilter";
    /** The Constant NAME_FLTR_SEARCH_TEXT_XPATH. */
    String NAME_FLTR_SEARCH_TEXT_XPATH = "//label[@for='pySearchText']";
    /** The Constant NAME_FLTR_APPLY_BUTTON_XPATH. */
    String NAME_FLTR_APPLY_BUTTON_XPATH = "//div[@id='_popOversContainer']"
        + XPathUtil.getButtonpzButtonXpath(LocalizationUtil.getLocalizedWord("Apply"));
    /** The Constant NAME_FLTR_CANCEL_BUTTON_XPATH. */
    String NAME_FLTR_CANCEL_BUTTON_XPATH = "//div[@id='_popOversContainer']"
        + XPathUtil.getButtonpzButtonXpath(LocalizationUtil.getLocalizedWord("Cancel"));
    /** The Constant REFRESH_MY_CASES_XPATH. */
    String REFRESH_MY_CASES_XPATH = "//a[contains(@data-click,'pxRefreshMyCasesWidget')]";
    /** The Constant MY_CASES_WORKOBJECT_LINK_XPATH. */
    String MY_CASES_WORKOBJECT_LINK_XPATH = "//div[contains(@node_name,'pyMyCases')]"
        + "//div[@node_name='pyDisplayCaseName'][.//span[contains(text(),'%CASENAME%')]]";
    /** The Constant WORK_OBJECT_STATUS_XPATH. */
    String WORK_OBJECT_STATUS_XPATH = "//tr[contains(@id,'$PD_pyMyCasesTree')][count"
        + "(//li[contains(@id,'$PD_pyMyCasesTree')]"
        + "[.//span[contains(text(),'%CASENAME%')]]/preceding-sibling::li[contains(@id,'$PD_pyMyCasesTree')])+1]"
        + "/td[count(//table[contains(@pl_prop,'D_pyMyCasesTree')]"
        + "//th[.//*[text()='" + LocalizationUtil.getLocalizedWord("Status")
        + "']]/preceding-sibling::th)+1]//span";
    /** The Constant WORK_OBJECT_ITEM_ID_XPATH. */
    String WORK_OBJECT_ITEM_ID_XPATH = "//tr[contains(@id,'$PD_pyMyCasesTree')]"
        + "[count(//li[contains(@id,'$PD_pyMyCasesTree')][.//div[contains(text(),'%CASENAME%')]]"
        + "/preceding-sibling::li[contains(@id,'$PD_pyMyCasesTree')])+1]//td[@headers='a3']//span";
    /** The Constant WORK_OBJECT_MY_ROLES_XPATH. */
    String WORK_OBJECT_MY_ROLES_XPATH = "//tr[contains(@id,'$PD_pyMyCasesTree')]"
        + "[count(//li[contains(@id,'$PD_pyMyCasesTree')][.//div[contains(text(),'%CASENAME%')]]"
        + "/preceding-sibling::li[contains(@id,'$PD_pyMyCasesTree')])+1]//td[@headers='a4']//td";
    /** The Constant WORK_OBJECT_CREATION_DATE_XPATH. */
    String WORK_OBJECT_CREATION_DATE_XPATH = "//tr[contains(@id,'$PD_pyMyCasesTree')]"
        + "[count(//li[contains(@id,'$PD_pyMyCasesTree')][.//div[contains(text(),'%CASENAME%')]]"
        + "/preceding-sibling::li[contains(@id,'$PD_pyMyCasesTree')])+1]//td[@headers='a5']//span";
    /** The Constant WORK_OBJECT_URGENCY_XPATH. */
    String WORK_OBJECT_URGENCY_XPATH = "//tr[contains(@id,'$PD_pyMyCasesTree')]"
        + "[count(//li[contains(@id,'$PD_pyMyCasesTree')][.//div[contains(text(),'%CASENAME%')]]"
        + "/preceding-sibling::li[contains(@id,'$PD_pyMyCasesTree')])+1]//td[@headers='a6']//span";
    /** The Constant CASE_PREVIEW_TEXT_XPATH. */
    String CASE_PREVIEW_TEXT_XPATH = "//nobr[normalize-space(text())='" + LocalizationUtil
        .getLocalizedWord("Case Preview") + "']";
    /**
     * Accepts the heading at either the h3 or the h2 level.
     */
    String L10N_CASE_DTLS_HEADER_XPATH = "//h3[text()='" + LocalizationUtil
        .getLocalizedWord("Case Details") + "']|//h2[text()='" + LocalizationUtil
        .getLocalizedWord("Case Details") + "']";
    /**
     * This is not localized and uses contains(). CASE_PREVIEW_TEXT_XPATH, by contrast, localizes
     * the word and compares normalized text exactly.
     */
    String L10N_CASE_REVIEW_HEADER_XPATH = "//nobr[contains(text(),'Case Preview')]";
    /** The Constant L10N_CASE_SUMMARY_HEADER_XPATH. */
    String L10N_CASE_SUMMARY_HEADER_XPATH = "//div[contains(@node_name,'pyCaseSummary')]" + "//*[text()='%s']";
    /** The Constant L10N_CASE_SUMMARY_VALUES_XPATH. */
    String L10N_CASE_SUMMARY_VALUES_XPATH = "//span[text()='<HEADER>']/following-sibling::div" + "|//label[text"
        + "()='<HEADER>']/following-sibling::div";
    /**
     * Unlike its neighbours, this passes a placeholder rather than a localized word into the
     * helper. Replacing <MENU_OPTION> afterwards only works if the helper keeps the token verbatim
     * in its output.
     */
    String L10N_CASE_OPTIONS_CTX_MENU_ITEM_XPATH = XPathUtil.getMenuItemXPath("<MENU_OPTION>");
    /**
     * The context menu items are looked up by their localized labels, so they follow the same
     * locale rule as the other constants.
     */
    String CASE_CTX_MENU_COMPLETE_ITEM_XPATH = XPathUtil.getMenuItemXPath(LocalizationUtil
        .getLocalizedWord("Complete Item"));
    String CASE_CTX_MENU_WITHDRAW_ITEM_XPATH = XPathUtil.getMenuItemXPath(LocalizationUtil
        .getLocalizedWord("Withdraw Item"));
    String CASE_CTX_MENU_ACTIONS_ITEM_XPATH = XPathUtil.getMenuItemXPath(LocalizationUtil
        .getLocalizedWord("Actions"));
    /** The Constant ADHOC_CASE_DASH_HEADER_XPATH. */
    String ADHOC_CASE_DASH_HEADER_XPATH = "//span[@class='assignment_title']";
    /** The Constant ADHOC_CASE_DASH_TEXT_UNDER_HEADER_XPATH. */
    String ADHOC_CASE_DASH_TEXT_UNDER_HEADER_XPATH = "//div[@node_name='pyCaseActionArea']//div[@string_type='lab"
        + "el']";
    /** The Constant ADHOC_CASE_DASH_ADD_TASK_LINK_XPATH. */
    String ADHOC_CASE_DASH_ADD_TASK_LINK_XPATH = "//a[contains(@data-click,'pyCreateAdHocTasks')]";
    /** The Constant ADHOC_CASE_DASH_ADD_FILE_LINK_XPATH. */
    String ADHOC_CASE_DASH_ADD_FILE_LINK_XPATH = "//a[contains(@data-click,'pyAttachContent')]";
    /** The Constant RESOLVE_CASE_HEADER_XPATH. */
    String RESOLVE_CASE_HEADER_XPATH = "//span[@class='assignment_title']";
    /** The Constant RESOLVE_CASE_TEXT_UNDER_HEADER_XPATH. */
    String RESOLVE_CASE_TEXT_UNDER_HEADER_XPATH = "//div[@node_name='pyCaseActionArea']//div[@string_type='lab"
        + "el']";
    /** The Constant RESOLVE_CASE_RES_STATUS_DD_LABEL_XPATH. */
    String RESOLVE_CASE_RES_STATUS_DD_LABEL_XPATH = "//label[@for='pyResolvedStatus']";
    /** The Constant RESOLVE_CASE_RES_STATUS_DD_OPTION_XPATH. */
    String RESOLVE_CASE_RES_STATUS_DD_OPTION_XPATH = "//select[@id='pyResolvedStatus']"
        + "/option[@value='%DROP_DOWN_VALUE%']";

    /**
     * Open work object.
     *
     * @param workObjectNumber the work object number
     * @return the work object
     */
    WorkObject openWorkObject(String workObjectNumber);

    /**
     * Refresh list.
     */
    void refreshList();

    /**
     * Checks if is work object present in the work list.
     *
     * @param caseName the work object name
     * @return true, if is work object present
     */
    boolean isWorkObjectPresent(String caseName);

    /**
     * Filter based on Owner column.
     */
    void filterOwner();

    /**
     * Open case context manu.
     *
     * @param workItemText the work item text
     */
    void openCaseContextManu(String workItemText);

    /**
     * Hover mouse on actions from context manu.
     *
     * @param optionText the option text
     */
    void hoverMouseOnActionsFromContextManu(String optionText);

    /**
     * Enter case name for quick create.
     *
     * @param workType the work type
     */
    void enterCaseNameForQuickCreate(String workType);

    /**
     * Creates the quick case.
     *
     * @param caseType the case type
     */
    void createQuickCase(String caseType);

    /**
     * Open case details.
     *
     * @param caseName the case name
     */
    void openCaseDetails(String caseName);

    /**
     * Open context menufor case.
     *
     * @param caseName the case name
     */
    void openContextMenuforCase(String caseName);

    /**
     * Select complete item.
     */
    void selectCompleteItem();

    /**
     * Select withdraw item.
     */
    void selectWithdrawItem();

    /**
     * Select action.
     *
     * @param caseAction the case action
     */
    void selectAction(CaseActions caseAction);

    /**
     * Complete the case by the name.
     *
     * @param workObjectName the Work Object name
     */
    void completeCase(String workObjectName);

    /**
     * Withdraw case.
     *
     * @param workObjectName the Work Object name
     */
    void withdrawCase(String workObjectName);
  

    /**
     * Filter Name of Cases by SEARCH option.
     */
    void filterName();

    /**
     * click cancel when the menu opens.
     */
    void cancelNameFilter();
    
    /**
     * click cancel when the menu opens.
     */
    void cancelOwnerFilter();
    
    /**
     * Filter based on Case column.
     */
    void filterCase();

    /**
     * The Enum CaseActions.
     * 
     * <ul>
     * <li>Each value carries the text of the case action to select</li>
     * </ul>
     */
    enum CaseActions {
      /** The adhoc case dashboard. */
      ADHOC_CASE_DASHBOARD("Ad Hoc Case Dashboard"),
      /** The create tasks. */
      CREATE_TASKS("Create Tasks"),
      /** The create adhoc case. */
      CREATE_ADHOC_CASE("Create Ad Hoc Case"),
      /** The resolve case */
      RESOLVE_CASE("Resolve Case");
      /** The option. */
      private String option;

      /**
       * Instantiates a new case actions.
       *
       * @param optionText the option text
       */
      private CaseActions(String optionText) {
        // The text is stored as given and never localized, so it only matches the untranslated
        // action label.
        option = optionText;
      }
      
      /**
       * Gets the option.
       *
       * @return the option
       */
      public String getOption() {
        // Returns the text fixed at construction, which never changes.
        return option;
      }
    }
  }
  /**
   * The Interface Dashboard.
   */
  interface Dashboard extends Wizard {
    /** The Constant WORKOBJECT_XPATH. */
    String WORKOBJECT_XPATH = "//a[@title='Click here to open the object']";
    /**
     * The same substring rule applies: the class attribute must contain these three tokens side by
     * side in this order. The split inside "workarea" rejoins on concatenation.
     */
    String SUMMARY_FOR_TEXT_XPATH = "//div[contains(@class,'content-item content-field item-1')]//span[@class='w"
        + "orkarea_header_titles']";
    /**
     * There are three alternatives: a link whose title contains the localized "Edit dashboard", an
     * icon whose name contains pyUserDashboardHeader, or the gear icon. Whichever is present
     * matches.
     */
    String EDIT_DASHBOARD_LINK_XPATH = "//a[contains(@title,'" + LocalizationUtil.getLocalizedWord("Edit dashboard")
        + "')]|//i[contains(@name,'pyUserDashboardHeader')]|//i[contains(@class,'dashboard-gear-icon')]";
    /** The Constant CASE_STAGES_FOR_LABEL_XPATH. */
    String CASE_STAGES_FOR_LABEL_XPATH = "//div[@data-node-id='pxDisplayStagesReport']"
        + "//div[text()='" + LocalizationUtil.getLocalizedWord("Case stages for") + "']";
    /** The Constant CASE_STAGES_FOR_DD_ID. */
    String CASE_STAGES_FOR_DD_ID = "pyCurrentCase";
    /** The Constant CASE_STAGES_FOR_OPTION_XPATH. */
    String CASE_STAGES_FOR_OPTION_XPATH = "//select[@id='pyCurrentCase']"
        + "/option[contains(@value,'%DROP_DOWN_VALUE%')]";
    /** The Constant NO_STAGES_FOR_CASE_TEXT_XPATH. */
    String NO_STAGES_FOR_CASE_TEXT_XPATH = "//div[text()='" + LocalizationUtil
        .getLocalizedWord("There are no stages for this case.") + "']";
    /** The Constant URGENT_WORK_LABEL_XPATH. */
    String URGENT_WORK_LABEL_XPATH = "//h2[@class='header-title' and text()='"
        + LocalizationUtil.getLocalizedWord("Urgent work") + "']";
    /** The Constant ID_HEADER_XPATH. */
    String ID_HEADER_XPATH = "//th[@data-importance='primary']//div[normalize-space(@class)"
        + "='cellIn' and text()='" + LocalizationUtil.getLocalizedWord("ID") + "']";
    /** The Constant DESC_HEADER_XPATH. */
    String DESC_HEADER_XPATH = "//th[@data-attribute-name='" + LocalizationUtil.getLocalizedWord("Description")
        + "']" + "//div[normalize-space(@class)='cellIn' and text()='"
        + LocalizationUtil.getLocalizedWord("Description") + "']";
    /** The Constant CATEGORY_HEADER_XPATH. */
    String CATEGORY_HEADER_XPATH = "//th[@data-attribute-name='" + LocalizationUtil.getLocalizedWord("Category")
        + "']//div[normalize-space(@class)='cellIn' and text()='" + LocalizationUtil
        .getLocalizedWord("Category") + "']";
    /** The Constant DUE_HEADER_XPATH. */
    String DUE_HEADER_XPATH = "//th[@sortfield='.pxDeadlineTime']//div[normalize-space(@class)"
        + "='cellIn' and text()='" + LocalizationUtil.getLocalizedWord("Due") + "']";
    /** The Constant URGENCY_HEADER_XPATH. */
    String URGENCY_HEADER_XPATH = "//th[@sortfield='.pxUrgencyAssign']//div[normalize-space("
        + "@class)='cellIn' and text()='" + LocalizationUtil.getLocalizedWord("Urgency") + "']";
    /** The Constant OWNER_HEADER_XPATH. */
    String OWNER_HEADER_XPATH = "//th[@sortfield='.pxAssignedUserName']//div[normalize-space"
        + "(@class)='cellIn' and text()='" + LocalizationUtil.getLocalizedWord("Owner") + "']";
    /** The Constant DUE_SORT_ICON_XPATH. */
    String DUE_SORT_ICON_XPATH = "//th[@sortfield='.pxDeadlineTime']//span[@id='sort' and @title"
        + "='" + LocalizationUtil.getLocalizedWord("Click to sort") + "']";
    /** The Constant OWNER_FILTER_ICON_XPATH. */
    String OWNER_FILTER_ICON_XPATH = "//th[@sortfield='.pxAssignedUserName']//a[@id='pui_fil"
        + "ter' and @title='" + LocalizationUtil.getLocalizedWord("Click to filter") + "']";
    /** The Constant URGENCY_WORK_REFRESH_LIST_XPATH. */
    String URGENCY_WORK_REFRESH_LIST_XPATH = "//a[contains(@data-click,'pxRefreshWorklistWidget"
        + "') and @title='" + LocalizationUtil.getLocalizedWord("Refresh list") + "']";
    /** The Constant NO_WORK_ASSIGNED_TEXT_XPATH. */
    String NO_WORK_ASSIGNED_TEXT_XPATH = "//div[@node_name='pyGridNoResultsMessageWithIcon']"
        + "//div[contains(@class,'dataLabelRead') and text()='" + LocalizationUtil
        .getLocalizedWord("No work assigned") + "']";
    /** The Constant DESC_VALUE_XPATH. */
    String DESC_VALUE_XPATH = "//a[@class='Work_grid_item' and text()='%CASEID%']//ancestor"
        + "::tr[contains(@id,'pyWorkList')]//td[@data-attribute-name='"
        + LocalizationUtil.getLocalizedWord("Description") + "']";
    /** The Constant CATEGORY_VALUE_XPATH. */
    String CATEGORY_VALUE_XPATH = "//a[@class='Work_grid_item' and text()='%CASEID%']//ancestor"
        + "::tr[contains(@id,'pyWorkList')]//td[@data-attribute-name='"
        + LocalizationUtil.getLocalizedWord("Category") + "']";
    /** The Constant DUE_VALUE_XPATH. */
    String DUE_VALUE_XPATH = "//a[@class='Work_grid_item' and text()='%CASEID%']//ancestor::"
        + "tr[contains(@id,'pyWorkList')]//div[@node_name='pxDeadlineTime']";
    /** The Constant URGENCY_VALUE_XPATH. */
    String URGENCY_VALUE_XPATH = "//a[@class='Work_grid_item' and text()='%CASEID%']//ancestor"
        + "::tr[contains(@id,'pyWorkList')]//div[@node_name='pxUrgencyAssign']";
    /** The Constant OWNER_VALUE_XPATH. */
    String OWNER_VALUE_XPATH = "//a[@class='Work_grid_item' and text()='%CASEID%']//ancestor::t"
        + "r[contains(@id,'pyWorkList')]//a[contains(@data-click,'pzGetUserProfile')]";
    /** The Constant WB_DOTS_LINK_XPATH. */
    String WB_DOTS_LINK_XPATH = "//a[@class='Work_grid_item' and text()='%CASEID%']//ancestor"
        + "::tr[contains(@id,'pyWorkList')]//td[contains(@id,'yui-gen')]//script[contains(text"
        + "(),'" + LocalizationUtil.getLocalizedWord("Transfer this assignment...") + "')]";
    /** The Constant STAGE_NAME_XPATH. */
    String STAGE_NAME_XPATH = "//a[contains(@data-click,'pyGetWorkInStage') and @title='%STAGE_N"
        + "AME%']";
    /** The Constant NEXT_PAGE_LINK_XAPTH. */
    String NEXT_PAGE_LINK_XAPTH = "//a[@title='" + LocalizationUtil.getLocalizedWord("Next Page")
        + "']";
    /** The Constant NO_POSTS_TEXT_XPATH. */
    String NO_POSTS_TEXT_XPATH = "//div[@node_name='pyNoPosts']";
    /** The Constant REFRESH_POST_LIST_LINK_NAME. */
    String REFRESH_POST_LIST_LINK_NAME = "pyDisplayContextPostsFeed_D_pxRenderPosts_1";
    /** The Constant PUBLISH_BTN_XPATH. */
    String PUBLISH_BTN_XPATH = "//button[text()='" + LocalizationUtil.getLocalizedWord("Publish") + "']";
    /** The Constant DISCARD_BTN_XPATH. */
    String DISCARD_BTN_XPATH = XPathUtil.getButtonPzhcBtnXPath(LocalizationUtil.getLocalizedWord("Discard"));
    /** The Constant PUBLISH_ARROW_BTN_XPATH. */
    String PUBLISH_ARROW_BTN_XPATH = "//button[@aria-haspopup]";
    /** The Constant PUBLISH_TO_DEFAULT_LABEL_XPATH. */
    String PUBLISH_TO_DEFAULT_LABEL_XPATH = XPathUtil.getMenuItemXPath(LocalizationUtil.getLocalizedWord(
        "Publish to default"));
    /** The Constant CURRENT_TEMPLATE_LABEL_XPATH. */
    String CURRENT_TEMPLATE_LABEL_XPATH = "//h2[text()='" + LocalizationUtil.getLocalizedWord("Current template")
        + "']";
    /** The Constant RIGHT_COLUMN_LABEL_XPATH. */
    String RIGHT_COLUMN_LABEL_XPATH = "//span[text()='" + LocalizationUtil.getLocalizedWord("Right column") + "']";
    String SWITCH_TEMPLATE_LINK_XPATH = "//a[text()='" + LocalizationUtil.getLocalizedWord
        ("Switch template") + "']";
    /** The Constant WIDGETS_LABEL_XPATH. */
    String WIDGETS_LABEL_XPATH = "//h2[text()='" + LocalizationUtil.getLocalizedWord("Widgets") + "']";
    /**
     * The item-1 container restricts the heading to the first slot; the second slot uses item-2.
     */
    String SLOT_1_LABEL_XPATH = "//div[contains(@class,'content-item content-sub_section item-1')]//h2[text()='"
        + LocalizationUtil.getLocalizedWord("Slot 1") + "']";
    /**
     * The second slot counterpart, scoped by item-2.
     */
    String SLOT_2_LABEL_XPATH = "//div[contains(@class,'content-item content-sub_section item-2')]//h2[text()='"
        + LocalizationUtil.getLocalizedWord("Slot 2") + "']";
    String CASE_LIFE_CYCLE_LINK_XPATH = "//a[text()='" + LocalizationUtil.getLocalizedWord
        ("Case lifecycle") + "']";
    String WORKLIST_CYCLE_LINK_XPATH = "//a[text()='" + LocalizationUtil.getLocalizedWord
        ("Worklist") + "']";
    String PEGA_PULSE_CYCLE_LINK_XPATH = "//a[text()='" + LocalizationUtil.getLocalizedWord
        ("Pega pulse") + "']";
    /**
     * Scoped to the first slot's container so the same link in slot 2 is not chosen. The link text
     * "Add widget(s)" differs from the hover title "Add widgets" used below.
     */
    String ADD_WIDGETS_LINK_XPATH_SLOT1 = "//div[contains(@class,'content-item content-sub_section item-1')]//a[tex" +
        "t()='" + LocalizationUtil.getLocalizedWord("Add widget(s)") + "']";
    /**
     * The slot 2 counterpart, scoped by item-2.
     */
    String ADD_WIDGETS_LINK_XPATH_SLOT2 = "//div[contains(@class,'content-item content-sub_section item-2')]//a[tex" +
        "t()='" + LocalizationUtil.getLocalizedWord("Add widget(s)") + "']";
    /**
     * The title is matched with contains(), so a longer tooltip that includes "Add widgets" still
     * matches.
     */
    String ADD_WIDGETS_LABEL_ON_HOWER_XPATH_SLOT1 = "//div[contains(@class,'content-item content-sub_section item-1')]" +
        "//a[contains(@title,'" + LocalizationUtil.getLocalizedWord("Add widgets") + "')]";
    /**
     * The slot 2 counterpart of the hover title.
     */
    String ADD_WIDGETS_LABEL_ON_HOWER_XPATH_SLOT2 = "//div[contains(@class,'content-item content-sub_section item-2')]" +
        "//a[contains(@title,'" + LocalizationUtil.getLocalizedWord("Add widgets") + "')]";
    /** The Constant TEAM_MEMBERS_LINK_XPATH. */
    String TEAM_MEMBERS_LINK_XPATH = "//a[text()='" + LocalizationUtil.getLocalizedWord("Team members") + "']";
    /** The Constant WORK_BASKETS_LINK_XPATH. */
    String WORK_BASKETS_LINK_XPATH = "//a[text()='" + LocalizationUtil.getLocalizedWord("Workbaskets") + "']";
    /** The Constant DELETE_WIDGET_LINK_XPATH. */
    String DELETE_WIDGET_LINK_XPATH = "//a[contains(@title,'" + LocalizationUtil
        .getLocalizedWord("Delete this widget") + "')]";
    /** The Constant APPEND_DIV_XPATH. */
    String APPEND_DIV_XPATH = "//div[text()='" + LocalizationUtil.getLocalizedWord("Append") + "']";
    /**
     * Filled with String.format. It has the same pattern as WIDGET_DESCRIPTION_XPATH, so a
     * template name and a description with the same text resolve to the same span.
     */
    String TEMPLATE_NAMES_XPATH = "//span[text()='%s']";
    /**
     * The exact link text of the widget, supplied through String.format.
     */
    String WIDGET_NAMES_XPATH = "//a[text()='%s']";
    /**
     * Identical pattern to TEMPLATE_NAMES_XPATH, so equal text gives the same span.
     */
    String WIDGET_DESCRIPTION_XPATH = "//span[text()='%s']";
    /**
     * The title must equal the localized word exactly.
     */
    String CLOSE_MODAL_BTN_XPATH = "//button[@title='" + LocalizationUtil.getLocalizedWord("close modal")
        + "']";
    /**
     * The title must equal the localized word exactly.
     */
    String ADD_SELECTED_BTN_XPATH = "//button[@title='" + LocalizationUtil.getLocalizedWord("Add selected")
        + "']";
    /**
     * Button text is matched with contains(). CANCEL_LINK_XPATH instead needs an anchor whose text
     * equals the word.
     */
    String CANCEL_BTN_XPATH = "//button[contains(text(),'" + LocalizationUtil.getLocalizedWord("Cancel") + "')]";
    /**
     * Exact text on an anchor, so a Cancel button is not matched here.
     */
    String CANCEL_LINK_XPATH = "//a[text()='" + LocalizationUtil.getLocalizedWord("Cancel") + "']";
    String CLOSE_BTN_XPATH = XPathUtil.getButtonPzBtnMidXPath(LocalizationUtil.getLocalizedWord("Close"));
    /**
     * The class must be exactly header-title, so a heading with extra classes is skipped.
     */
    String TEAM_MEMBERS_HEADER_XPATH = "//h2[@class='header-title' and text()='"
        + LocalizationUtil.getLocalizedWord("Team members") + "']";
    /**
     * contains() on the id with lowercase "manager". Attribute matching is case-sensitive, so
     * "Manager" in an id would not match.
     */
    String MANAGER_SPAN_XPATH = "//span[contains(@id,'manager')]";
    /**
     * These are element id values, not XPath expressions.
     */
    String ADMINISTRATOR_SPAN_ID = "Admin_locale";
    String AUTHOR_SPAN_ID = "Author_locale";
    /**
     * The id test uses a capital "User" and is case-sensitive.
     */
    String USER_SPAN_XPATH = "//span[contains(@id,'User')]";
    /**
     * The class must be exactly header-title, as for the team members heading.
     */
    String WORK_QUEUES_HEADER_XPATH = "//h2[@class='header-title' and text()='"
        + LocalizationUtil.getLocalizedWord("Work queues") + "']";
    /**
     * Scoped to the pyWorkListWidgetGridsAuto node. The localized label keeps its trailing colon.
     */
    String WORK_BASKET_TITLE_XPATH = "//div[@node_name='pyWorkListWidgetGridsAuto']"
        + "//div[text()='" + LocalizationUtil.getLocalizedWord("Workbasket:") + "']";
    /**
     * The node scope keeps the dashboard's own "Urgent work" heading, matched by
     * URGENT_WORK_LABEL_XPATH, out of this match.
     */
    String WB_URGENT_WORK_HEADER_XPATH = "//div[@node_name='pyWorkListWidgetGridsAuto']"
        + "//h2[text()='" + LocalizationUtil.getLocalizedWord("Urgent work") + "']";
    /**
     * Exact text, so a longer empty-state message would not match.
     */
    String WORKBASKET_EMPTY_TEXT_XPATH = "//div[text()='" + LocalizationUtil
        .getLocalizedWord("Workbasket is empty") + "']";

    /**
     * Edit dashboard.
     */
    void editDashboard();

    /**
     * Open dropdown of publish button.
     */
    void getPublishOptions();
    
    /**
     * Switch template.
     */
    void switchTemplate();

    /**
     * Close select template modal dialog.
     */
    void closeSelectTemplateModalDialog();

    /**
     * Adds the widgets to slot.
     */
    void addWidgetsToSlot();
    
    /**
     * Adds the Widget.
     *
     * @param widgetName the widget name
     */
    void addwidget(String widgetName);

    /**
     * Cancel.
     */
    void cancel();

    /**
     * Select case.
     *
     * @param caseText the case text
     */
    void selectCase(String caseText);

    /**
     * Navigate till work object found.
     *
     * @param msg the msg
     * @return true, if successful
     */
    boolean navigateTillWorkObjectFound(String msg);

    /**
     * Open a work queue.
     *
     * @param workQueueName the work queue name
     */
    void openWorkQueue(String workQueueName);

    /**
     * Open a Worklist.
     *
     * @param workListName the work list name
     */
    void openWorkList(String workListName);
    /**
     * Add widgets to slot.
     */
    void addWidgetsToSlot(String slotName, String... widgetNames);


    /**
     * Switch template.
     */
    void switchTemplate(String templateName);

    /**
     * Set the Report in the Report widget.
     */
    void setReportToReportWidget(String slotName, String reportName, String reportCategory);

    /**
     * Publish dashboard.
     */
    void publish();

    /**
     * Open work object from worklist.
     *
     * @return the work object
     */
    WorkObject openWorkObjectFromWorkList();
  }

  /**
   * The Interface Tags.
   */
  interface Tags extends Wizard {
    /** The Constant DIV__ME_XPATH. */
    String DIV__ME_XPATH = "//div[text()='" + LocalizationUtil.getLocalizedWord("Me") + "']";
    /** The Constant DIV_ANY_ONE_XPATH. */
    String DIV_ANY_ONE_XPATH = "//a[text()='" + LocalizationUtil.getLocalizedWord("Anyone") + "']";

    /**
     * Open tag.
     *
     * @param tagText the tag text
     */
    void openTag(String tagText);

    /**
     * Search.
     *
     * @param searchText the search text
     */
    void search(String searchText);
  }
}
