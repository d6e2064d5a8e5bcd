/*
 * Declares the locators and operation contracts that UI automation uses to drive a case worker
 * portal: XPath strings, element ids and format templates, alongside methods that implementations
 * carry out in the browser. Many locators splice in text from LocalizationUtil.getLocalizedWord,
 * so they are computed once, when the interface is initialized, and keep the language in effect at
 * that moment. Navigation methods return nested interfaces such as Mycases, WorkList, WorkObject,
 * BulkActions and Calendar, which hold the locators and actions for the view reached next. Fields
 * written without modifiers are still public static final, as in any interface.
 */
package com.lanritec.explorer;

import com.lanritec.framework.PegaWebDriver;
import com.lanritec.page.CaseWorkerProfile;
import com.lanritec.page.Portal;
import com.lanritec.util.LocalizationUtil;
import com.lanritec.util.XPathUtil;

public interface CaseWorkerPortal extends Portal {
    public String COPYRIGHT = "Copyright (c) 2014  Example Inc.";
    public static final String VERSION = "$Id: CaseWorkerPortal.java 209223 2016-09-29 06:52:25Z jdoe $";
    /**
     * Built by the helper from the localized menu label, so unlike NEW_XPATH further down it
     * follows the active language.
     */
    public static final String NEW_LINK_XPATH = XPathUtil.getMenuItemXPath(LocalizationUtil.getLocalizedWord("New"));
    public static final String NEW_LINK_LOC_XPATH = XPathUtil.getMenuItemXPath(LocalizationUtil.getLocalizedWord("New"));
    public static final String PEGA7_LOGO_XPATH = "//div[contains(@class,'portal_header')]//img[contains(@src,'logo')]";
    /**
     * Uses contains() rather than equality, so any span whose text includes the localized label
     * matches, including a longer label that embeds it.
     */
    public static final String MY_WORK_XPATH = "//span[contains(text(),'"
            + LocalizationUtil.getLocalizedWord("My Work") + "')]";
    /**
     * Holds the literal token <LEFT_PANEL_TEXT>, not a format placeholder, so it must be
     * substituted by text replacement before use; String.format would leave it unchanged.
     */
    public static final String LEFT_PANEL_XPATH = "//span[contains(text(),'<LEFT_PANEL_TEXT>')]";
    public static final String MY_TEAMS_XPATH = "//span[contains(text(),'"
            + LocalizationUtil.getLocalizedWord("My Teams") + "')]";
    public static final String CASES_XPATH = "//a//span[contains(text(),'"
            + LocalizationUtil.getLocalizedWord("Cases") + "')]";
    public static final String CALENDAR_XPATH = "//span[contains(text(),'"
            + LocalizationUtil.getLocalizedWord("Calendar") + "')]";
    public static final String PULSE_XPATH = "//span[contains(text(),'"
            + LocalizationUtil.getLocalizedWord("Pulse") + "')]";
    public static final String TAGS_XPATH = "//span[contains(text(),'"
            + LocalizationUtil.getLocalizedWord("Tags") + "')]";
    /**
     * Unlike the span locators above, this requires the h3 text to equal the localized word
     * exactly.
     */
    public static final String RECENTS_LABEL_XPATH = "//h3[text()='"
            + LocalizationUtil.getLocalizedWord("Recents") + "']";
    public static final String CALENDAR_BUTTONS_XPATH = "//button[contains(text(),'%s') and contains(@title,'%s')]";
    /**
     * Both the id and the localized title must match, and only inside the DefinitionPopUp span, so
     * a Cancel button elsewhere on the page is not picked up.
     */
    public static final String CANCEL_OPTIONS_XPATH = "//span[@id='DefinitionPopUp']//button[@id='Day' and @title='"
            + LocalizationUtil.getLocalizedWord("Cancel") + "']";
    /**
     * A bare element id rather than an XPath expression.
     */
    public static final String CALENDAR_CURRENTDATE_ID = "CalView_CurrentDateDisplay";
    /**
     * Has one %s per branch of the union, so a format call needs two arguments; passing "Monday"
     * twice matches either a div or a td containing Monday.
     */
    public static final String CALENDAR_DAYNAME_XPATH = "//div[contains(text(),'%s')]|//td[contains(text(),'%s')]";
    public static final String CALENDAR_HEADER_XPATH = "//th[contains(text(),'%s')]";
    /**
     * Selects the enclosing th that has a descendant div containing the day name, not the div
     * itself.
     */
    public static final String CALENDAR_DAYNAME_TOOLTIP_XPATH = "//th[.//div[contains(text(),'%s')]]";
    /**
     * The first %s is matched against the th title, the second against a span anywhere under the
     * th's parent; formatting with "Tue" and "14" keeps only a th titled with Tue whose parent
     * also holds a span containing 14.
     */
    public static final String CALENDAR_WEEKLY_DAY_TOOLTIP_XPATH = "//th[(contains(@title,'%s'))][..//span[contains(text(),'%s')]]";
    public static final String CONFIRM_MESSAGE_XPATH = "//div[contains(@node_name,'pyConfirmMessage')]";
    /**
     * Matches the English title text only; it does not go through LocalizationUtil.
     */
    public static final String DONE_BUTTON_XPATH = "//button[contains(@title,'Create this item')]";
    public static final String SUBMIT_BUTTON_XPATH = "//button[@title='"
            + LocalizationUtil.getLocalizedWord("Complete this assignment") + "']";
    /**
     * The %s is matched against a div inside the no-results grid message, so the caller supplies
     * the text to look for.
     */
    public static final String NO_ASSIGNMENTS_TEXT_XPATH = "//div[@node_name='pyGridNoResultsMessageWithIcon']//div[contains(text(),'%s')]";
    public static final String LOANAPP_CASE_XPATH = "//span[contains(text(),'"
            + LocalizationUtil.getLocalizedWord("LoanApplication") + "')]";
    public static final String INSURANCE_CASE_XPATH = "//span[contains(text(),'"
            + LocalizationUtil.getLocalizedWord("Insurance") + "')]";
    public static final String CASE_WORKER_HEADER_XPATH = "//div[text()='"
            + LocalizationUtil.getLocalizedWord("Case Worker") + "']";
    /**
     * Finds the recents container that mentions the given text, then returns the spans inside it
     * whose text contains C-.
     */
    public static final String CASE_IN_RECENT_XAPTH = "//div[@data-node-id='pyRecents'][.//span[contains(text(),'%s')]]//span[contains(text(),'C-')]";
    public static final String CASE_IN_MYCASES = "//div[@node_name='pyDisplayCaseName']//span[contains(text(),'%s')]";
    public static final String AD_HOC_CASE_INPUT_ID = "pyTopCaseClassName";
    /**
     * Joins two helper-built button locators with the XPath union operator, so the button is found
     * whichever of the two markups the page renders.
     */
    public static final String CREATE_ADHOC_CASE_BUTTON_XPATH = XPathUtil
            .getButtonPzBtnMidXPath(LocalizationUtil.getLocalizedWord("Create ad-hoc case"))
            + "|"
            + XPathUtil.getButtonpzButtonXpath(LocalizationUtil.getLocalizedWord("Create ad-hoc case"));
    public static final String USER_ICON_XPATH = "//i[contains(@class,'avatar')]";
    public static final String USER_PROFILE_TITLE_XPATH = "//span[contains(text(),'User profile')]";
    /**
     * Passes the English word Actions without localization; WorkObject declares its own
     * ACTIONS_BUTTON_XPATH, which hides this one inside that interface.
     */
    public static final String ACTIONS_BUTTON_XPATH = XPathUtil.getButtonpzButtonXpath("Actions");
    public static final String EDIT_PROFILE_XPATH = "//span[contains(text(),'Edit profile')]";
    public static final String NO_HISTORY_XPATH = "//div[text()='"
            + LocalizationUtil.getLocalizedWord("No history") + "']";
    public static final String SEARCH_XPATH = "//input[@id='pySearchText' and contains(@placeholder,'"
            + LocalizationUtil.getLocalizedWord("Search") + "')]";
    public static final String REFRESH_LIST_XPATH = "//button[text()='"
            + LocalizationUtil.getLocalizedWord("Refresh list") + "']";
    public static final String NO_CASES_XPATH = "//div[@node_name='pyGridNoResultsMessageWithIcon']//div[text()='"
            + LocalizationUtil.getLocalizedWord("No cases") + "']";
    /**
     * Scopes the search to the grid bound to D_pyMyCasesTreePpxResults1, then picks the filter
     * link of the column whose header cell reads the localized Case.
     */
    public static final String CASE_FILTER_XPATH = "//div[@gpropindex='D_pyMyCasesTreePpxResults1'][.//div[contains(@class,'cellIn') and text()='"
            + LocalizationUtil.getLocalizedWord("Case") + "']]//a[@id='pui_filter']";
    /**
     * Same localized message as the next field, but looked for inside the filter overlay table
     * instead of the grid's no-results area.
     */
    public static final String NO_ITEMS_FOR_THE_FILTERS_APPLIED_IN_CASE_FILTER_OVERLAY_XPATH = "//table[@pl_prop_class='Pega-ColumnFilterCriteria-UniqueValues']//div[text()='"
            + LocalizationUtil.getLocalizedWord("No items for the filters applied") + "']";
    public static final String NO_ITEMS_FOR_THE_FILTERS_APPLIED_XPATH = "//div[@node_name='pyGridNoResultsMessage']//div[text()='"
            + LocalizationUtil.getLocalizedWord("No items for the filters applied") + "']";
    public static final String CASE_FILTER_CANCEL_BUTTON_XPATH = "//button[@class='pzhc pzbutton' and contains(text(),'"
            + LocalizationUtil.getLocalizedWord("Cancel") + "')]";
    public static final String CASE_FILTER_SEARCH_TEXT_XPATH = "//input[@type='checkbox' and contains(@name,'FilterCriteria')]";
    public static final String CASE_DETAILS_HEADER_XPATH = "//h2[text()='"
            + LocalizationUtil.getLocalizedWord("Case details") + "']";
    /**
     * The %CASENAME% token is replaced by text, not by String.format; the not(ancestor ... 'none')
     * predicate drops matches under any ancestor whose style contains none, such as display:none,
     * so hidden copies are skipped.
     */
    public static final String MY_CASES_WORKOBJECT_NAME_XPATH = "//*[@node_name='pyShowMyCases7']//span[contains(text(),'%CASENAME%')][not(.//ancestor::*[contains(@style,'none')])]";
    public static final String OPEN_MENU_FOR_CASE_XPATH = XPathUtil
            .getMenuItemXPath(LocalizationUtil.getLocalizedWord("Open"));
    public static final String ASSIGNMENTS_XPATH = "//div[text()='"
            + LocalizationUtil.getLocalizedWord("Assignments") + "']";
    public static final String VIEW_ALL_LABEL_XPATH = "//label[contains(@class,'field-caption') and text()='"
            + LocalizationUtil.getLocalizedWord("View all") + "']";
    public static final String BEGIN_BUTTON_XPATH = XPathUtil.getButtonpzButtonXpath(LocalizationUtil
            .getLocalizedWord("Begin"));
    public static final String TASK_HEADER_XPATH = "//li[@sortfield='.pyLabel']//div[text()='"
            + LocalizationUtil.getLocalizedWord("Task") + "']";
    public static final String ASSIGN_TO_HEADER_XPATH = "//th[@sortfield='.pyTransientAssignmentOperator']//div[text()='"
            + LocalizationUtil.getLocalizedWord("Assigned to") + "']";
    public static final String ARE_YOU_SURE_YOU_WANT_TO_COMPLETE_XPATH = "//div[text()='"
            + LocalizationUtil.getLocalizedWord("Are you sure you want to complete") + "']";
    /**
     * Counts the li siblings before the list item whose span contains the case name and adds one
     * to get its position, then selects the tr at that position and reads the span in its a4 cell;
     * an item with two earlier siblings yields position 3, so the third row's status is read.
     */
    public static final String WORK_OBJECT_STATUS_XPATH = "//tr[contains(@id,'$PD_pyMyCasesTree')][count(//li[contains(@id,'$PD_pyMyCasesTree')][.//span[contains(text(),'%CASENAME%')]]/preceding-sibling::li[contains(@id,'$PD_pyMyCasesTree')])+1]//td[@headers='a4']//span";
    public static final String PROVIDE_LIST_OF_TASKS_XPATH = "//div[@node_name='pyAdHocProcessesSequential']//div[text()='"
            + LocalizationUtil.getLocalizedWord("Provide a list of tasks that are to be completed in series.") + "']";
    public static final String NO_ITEMS_XPATH = "//div[@data-node-id='pyGridNoResultsMessage']//div[text()='"
            + LocalizationUtil.getLocalizedWord("No items") + "']";
    public static final String ADD_A_TASK_LINL_XPATH = "//a[text()='"
            + LocalizationUtil.getLocalizedWord("Add a task") + "']";
    /**
     * Anchored on a fixed data-tour-id attribute; DUE_IN_DEADLINE_VALUE_XPATH uses the same anchor
     * to read the value, which ties the label and the value to one container.
     */
    public static final String DUE_IN_DEADLINE_XPATH = "//div[@data-tour-id='20141009113353097734286']/span[text()='"
            + LocalizationUtil.getLocalizedWord("Due in") + "']";
    public static final String DUE_IN_DEADLINE_VALUE_XPATH = "//div[@data-tour-id='20141009113353097734286']//div[contains(@class,'dataValueRead')]/span";
    public static final String CANCEL_BUTTON_XPATH = "//button[contains(@class,'pzbutton') and @title='"
            + LocalizationUtil.getLocalizedWord("Cancel") + "']";
    public static final String SAVE_BUTTON_XPATH = "//button[@class='pzhc pzbutton' and contains(text(),'"
            + LocalizationUtil.getLocalizedWord("Save") + "')]";
    public static final String CREATE_ADHOC_CASE_MENU_XPATH = XPathUtil.getMenuItemXPath(LocalizationUtil
            .getLocalizedWord("Create Ad Hoc Case"));
    public static final String CREATE_ADHOC_CASE_MODAL_TITLE_XPATH = "//span[@id='modaldialog_hd_title']";
    public static final String PULSE_FROM_USER_PROFILE_XPATH = "//button[contains(@title,'"
            + LocalizationUtil.getLocalizedWord("Toggle pulse") + "')]";
    public static final String ICON_CLOSE_XPATH = "//div[@swp='.pyMessageType']//a[@class='iconClose']";
    public static final String REFRESH_PULSE_XPATH = "//button[@title='"
            + LocalizationUtil.getLocalizedWord("Refresh") + "']";

    /**
     * Located by class and element path with no text, so it does not depend on the language.
     */
    public static final String GET_NEXT_XPATH = "//div[contains(@class,'next-assignment-action dataValueWrite')]/span/a";
    /**
     * Matches any element whose whole text is the English word New, unlike the localized
     * NEW_LINK_XPATH.
     */
    public static final String NEW_XPATH = "//*[(text()='New')]";

    void hoverOnSwitchPortal();

    MyTeamsOnUserPortal openMyTeam();

    CaseWorkerProfile openUserProfile();

    Mycases openCases();

    void openPulse();

    void openOperatorMenu();

    void openCreateMenu();

    WorkList openMyWorkList();

    void openNextAssignment();

    void removesAllPostsInPulse();

    void refreshPulse();

    void openSystemInfo();

    void openTagsFromUserPortal();

    void closeSystemInfo();

    /**
     * Returns a WorkObject, so a caller continues on the result with work object actions such as
     * submit or getWorkObjectId.
     */
    WorkObject createCase(String caseName);

    void openPulseFromUserProfile();

    BulkActions openBulkActions();

    void openNotifications();

    void openNotificationPreferences();

    void openFilter();

    Calendar openCalendar();

    /**
     * Exposes one lookup by text that hands back a WorkObject.
     */
    interface WorkList {
        public WorkObject openWorkObject(String text);
    }

    /**
     * Nested, so its full name is CaseWorkerPortal.MyTeamsOnUserPortal; openTeam leads to
     * MyTeamOnUserPortal and from there editTeamInformation leads to EditTeamOnUserPortal.
     */
    interface MyTeamsOnUserPortal {

        /**
         * Built the same way as PULSE_FROM_USER_PROFILE_XPATH in the enclosing interface, so both
         * produce the same locator.
         */
        public static final String TOGGLE_PULSE_BUTTON_XPATH = "//button[contains(@title,'"
                + LocalizationUtil.getLocalizedWord("Toggle pulse") + "')]";

        void mouseHoverOnDefaultTeamIconInCaseWorkerPortal();

        MyTeamOnUserPortal openTeam(String teamName);

        void togglePulse();

        void clickOnPulseBox();

        void postAMessage(String message);

        void hoverMouseOnOperatorLink(String operator);

        void mouseHoverOnDeleteIconInPulseOnCaseWorkerPortal();

        void clicksOnCommentLinkInPulseOnCaseWorkerPortal();

        interface MyTeamOnUserPortal {
            EditTeamOnUserPortal editTeamInformation();
        }

        /**
         * Declares no members; it serves only as the return type of editTeamInformation.
         */
        interface EditTeamOnUserPortal {

        }
    }

    /**
     * Extends PegaWebDriver, so an implementation must also provide the driver's operations, and a
     * caller holding a WorkObject can use them directly.
     */
    interface WorkObject extends PegaWebDriver {
        /**
         * Union of two spans, so the id is found in either header layout.
         */
        public static final String WORK_OBJECT_ID = "//span[@class='workarea_header_id']|//span[@class='case_id']";
        /**
         * Plain localized link text, not an XPath.
         */
        public static final String LINK_ATTACH_NEW_TEXT = LocalizationUtil.getLocalizedWord("Add attachment...");
        public static final String BTN_CLOSE_ATTACHEMENTS_DIALOG = "//button[@title='"
                + LocalizationUtil.getLocalizedWord("close modal") + "']";
        public static final String INPUT_URL_ID = "pyURL";
        /**
         * Despite the name this is an XPath: it finds the header node containing the localized
         * Participants, then an element reading Manage among that header's following siblings.
         */
        public static final String LINK_PARTICIPANTS_MANAGE_TEXT = "//div[@node_type='HEADER'][.//*[text()='"
                + LocalizationUtil.getLocalizedWord("Participants") + "']]/following-sibling::*//*[text()='"
                + LocalizationUtil.getLocalizedWord("Manage") + "']";

        public static final String LINK_PLEASE_APPROVE_OR_REJECT_XPATH = "//a[contains(text(),'"
                + LocalizationUtil.getLocalizedWord("Please approve or reject this") + "')]";

        public static final String SPAN_CHANGE_STAGE_XPATH = "//span[text()='"
                + LocalizationUtil.getLocalizedWord("Change stage") + "']";
        public static final String BTN_APPROVE_XPATH = XPathUtil.getButtonpzButtonXpath(LocalizationUtil
                .getLocalizedWord("Approve"));
        /**
         * Union of three button locators, including one for the Other actions label, so the menu
         * is found under either label or markup.
         */
        public final static String ACTIONS_BUTTON_XPATH = XPathUtil.getButtonpzButtonXpath(LocalizationUtil
                .getLocalizedWord("Actions"))
                + "|"
                + XPathUtil.getButtonPzBtnMidXPath(LocalizationUtil.getLocalizedWord("Actions"))
                + "|"
                + XPathUtil.getButtonPzBtnMidXPath(LocalizationUtil.getLocalizedWord("Other actions"));

        public static final String SPAN_FILE_FROM_DEVICE_XPATH = "//span[text()='"
                + LocalizationUtil.getLocalizedWord("File from device") + "']";
        public static final String SPAN_URL_XPATH = "//span[text()='" + LocalizationUtil.getLocalizedWord("URL")
                + "']";

        public String STATUS_LINK_XPATH = "//span[@data-test-id='2016083016191602341167946']";

        void done();

        String getWorkObjectId();

        void submit();

        String getStatus();

        void openAttachNewMenu();

        void openAttachFilesFromDeviceDialog();

        void closeAttachments();

        void openAttachFilesFromURLDialog();

        void getParticipantsManageDialog();

        void getActions();

        void changeStage();

        void openApproveRejectAssignment();

        void approve();
    }

    /**
     * selectBulkAction names com.lanritec.page.BulkActions.BulkAction in full because inside
     * CaseWorkerPortal the simple name BulkActions means this nested interface.
     */
    interface BulkActions {
        /**
         * Passes the literal %s into both helpers and joins the results with the union operator,
         * so one locator covers either a span or a radio label.
         */
        static final String BULK_ACTIONS_LABEL_XPATH = XPathUtil.getSpanXpathByText("%s") + "|"
                + XPathUtil.getRadioLabelXPath("%s");

        void selectBulkProcess();

        void close();

        void selectBulkAction(com.lanritec.page.BulkActions.BulkAction bulkActionname);

        void selectCaseType(String value);

        void addFilter(String[] properties, String[] values);
    }

    /**
     * Holds only a one-placeholder button template: formatting with "Week" gives
     * //button[contains(text(),'Week')].
     */
    interface Calendar {
        static final String CALENDER_BUTTON_XPATH = "//button[contains(text(),'%s')]";
    }

    /**
     * Locators for the ad hoc case form and the case list, plus actions on listed cases such as
     * complete, withdraw and task entry.
     */
    interface Mycases {
        public static final String NAME_LABEL_REQUIRED_FIELD = "//span[@class='iconRequired standard_iconRequired' and text()='"
                + LocalizationUtil.getLocalizedWord("Name") + "']";
        public static final String NAME_INPUT_REQUIRED_FIELD = "//input[@placeholder='"
                + LocalizationUtil.getLocalizedWord("Provide name of ad hoc case") + "']";
        public static final String DESCRIPTION_LABEL_FIELD_XPATH = "//label[@for='pyDescription' and text()='"
                + LocalizationUtil.getLocalizedWord("Description") + "']";
        public static final String DESCRIPTION_TEXTAREA_XPATH = "//textarea[@id='pyDescription']";
        public static final String ROUTING_HEADER_XPATH = "//h2[text()='"
                + LocalizationUtil.getLocalizedWord("Routing") + "']";
        public static final String SERVICE_LEVEL_HEADER_XPATH = "//h2[text()='"
                + LocalizationUtil.getLocalizedWord("Service level") + "']";
        public static final String GOAL_LABEL_FIELD_XPATH = "//label[@for='pySLAGoal' and text()='"
                + LocalizationUtil.getLocalizedWord("Goal") + "']";
        public static final String DEADLINE_LABEL_FIELD_XPATH = "//label[@for='pySLADeadline' and text()='"
                + LocalizationUtil.getLocalizedWord("Deadline") + "']";
        /**
         * Selects the icon inside the header bar whose h2 reads the localized Routing, rather than
         * the heading itself.
         */
        public static final String EXPAND_ROUTING_XPATH = "//div[@class='header header-bar clearfix'][.//h2[text()='"
                + LocalizationUtil.getLocalizedWord("Routing") + "']]//i";
        public static final String EXPAND_SERVICE_LEVEL_XPATH = "//div[@class='header header-bar clearfix'][.//h2[text()='"
                + LocalizationUtil.getLocalizedWord("Service level") + "']]//i";
        /**
         * Requires both the localized title and the exact localized text, so a button matching
         * only one of them is ignored.
         */
        public static final String CREATE_BUTTON_XPATH = "//button[@title='"
                + LocalizationUtil.getLocalizedWord("Complete this assignment") + "' and text()='"
                + LocalizationUtil.getLocalizedWord("Create") + "']";
        public static final String CANCEL_BUTTON_MODAL_DIALOG_XPATH = "//button[@title='"
                + LocalizationUtil.getLocalizedWord("Click here to cancel work") + "']";
        /**
         * Title must equal the localized Create while the text need only contain it.
         */
        public static final String CREATE_BUTTON_MODAL_DIALOG_XPATH = "//button[@title='"
                + LocalizationUtil.getLocalizedWord("Create") + "' and contains(text(),'"
                + LocalizationUtil.getLocalizedWord("Create") + "')]";

        public static final String CREATE_ADHOC_CASE_MESSAGE = "//div[contains(@data-ui-meta,'pyCreateAdhocCaseMessage')]//div";

        void createAdHocCase(String caseName);

        void setNameForAdHocCase(String caseName);

        void expandRouting();

        void expandServiceLevel();

        void clickOnCreateAdHocCaseButton();

        void enterCaseName(String caseName);

        void mouseHoverOnCreateAdHocCaseButton();

        void mouseHoverOnCaseFilterIcon();

        void clickOnfilterCaseIcon();

        void filterCase(String status);

        void selectCreateAdHocCase();

        String getHeaderOfAdhocCase();

        void openCasePreview(String caseName);

        void openContextMenu(String string);

        void mouseHoverOnActionsInContextMenu(String string);

        void openCaseWorkObject();

        void selectCompleteItem();

        void mouseHoverOnCloseDialog();

        void completeCase(String comments);

        void cancel();

        void selectWithdrawItem();

        void withdrawCase(String comments);

        void selectAction(ManagerPortal.WorkList.CaseActions action);

        void clickAddTasks();

        void addATask();

        void save();

        void refreshCases();

    }

}
