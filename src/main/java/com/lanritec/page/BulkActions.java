/*
 * Declares the locators and operations for a bulk-actions panel driven as a Wizard. The constant
 * strings give element ids, link texts and XPath expressions, most built with
 * LocalizationUtil.getLocalizedWord so they match the page text in the active language. The
 * methods cover three flows picked by the BulkAction enum: creating cases row by row and
 * submitting them, and filtering existing cases for update or processing. Status supplies the
 * visible text of a new case's status option. BulkAction supplies the label text that the
 * radio-button XPaths are built from, so the enums and the constants that use them must stay in
 * step.
 */
package com.lanritec.page;

import com.lanritec.misc.WorkObject;
import com.lanritec.ri.Wizard;
import com.lanritec.util.LocalizationUtil;
import com.lanritec.util.XPathUtil;

public interface BulkActions extends Wizard {

    public static final String VERSION = "$Id: BulkActions.java 208833 2016-09-14 19:35:00Z DevUserA $";

    /**
     * This is an element id rather than visible text, so it is used unlocalized with By.id, as are
     * the other constants ending in _ID.
     */
    public static final String CASE_TYPE_SELECTION_DROP_DOWN_ID = "pyCaseType";
    /**
     * addCase matches this with By.partialLinkText, so any link whose text contains these words
     * qualifies, for example a link reading '+ Add Case'.
     */
    public static final String ADD_CASE_LINK_TEXT = "Add Case";
    /**
     * Every field that calls LocalizationUtil or XPathUtil is not a compile-time constant. It is
     * computed once, when the interface is initialized, so the language in effect at that moment
     * fixes the locator text for the rest of the run.
     */
    public static final String CREATE_CASES_BTN = XPathUtil.getButtonPzBtnMidXPath(LocalizationUtil.getLocalizedWord("Create Cases"));
    public static final String CLEAR_CASES_BTN = XPathUtil.getButtonPzBtnMidXPath(LocalizationUtil.getLocalizedWord("Clear"));

    /**
     * The parenthesised expression with position()=last() picks the last match in document order.
     * After each Add Case click, addCase fills the last row on the page, which it expects to be
     * the one it has just added. The description and status locators below use the same pattern.
     */
    public static final String LABEL_FIELD_XPATH = "(//input[@type='text'][contains(@id,'pyLabel')])[position()=last()]";
    public static final String DESCRIPTION_TEXT_AREA_XPATH = "(//textarea[contains(@id,'pyDescription')])[position()=last()]";
    public static final String STATUS_DROP_DOWN_XPATH = "(//select[contains(@id,'pyStatusWork')])[position()=last()]";
    public static final String BULK_ACTIONS_DIV_XPATH = "//div[text()='" + LocalizationUtil.getLocalizedWord("Bulk actions")
                                                         + "']";
    public static final String BULK_DIV_XPATH = "//div[text()='" + LocalizationUtil.getLocalizedWord("Bulk") + "']";
    /**
     * The union operator | lets one locator match either a span or a radio label carrying the
     * action's text, so the radio is found whichever of the two the page renders. The word comes
     * from BulkAction, so changing an enum value's action name changes these locators too.
     */
    public static final String CREATE_RADIO_BTN_LABEL_XPATH = XPathUtil.getSpanXpathByText(LocalizationUtil.getLocalizedWord(BulkAction.CREATE.getActionName()))
                                                              + "|"
                                                              + XPathUtil.getRadioLabelXPath(LocalizationUtil.getLocalizedWord(BulkAction.CREATE.getActionName()));

    public static final String UPDATE_RADIO_BTN_LABEL_XPATH = XPathUtil.getSpanXpathByText(LocalizationUtil.getLocalizedWord(BulkAction.UPDATE.getActionName()))
                                                              + "|"
                                                              + XPathUtil.getRadioLabelXPath(LocalizationUtil.getLocalizedWord(BulkAction.UPDATE.getActionName()));

    public static final String PROCESS_RADIO_BTN_LABEL_XPATH = XPathUtil.getSpanXpathByText(LocalizationUtil.getLocalizedWord(BulkAction.PROCESS.getActionName()))
                                                               + "|"
                                                               + XPathUtil.getRadioLabelXPath(LocalizationUtil.getLocalizedWord(BulkAction.PROCESS.getActionName()));

    public static final String CREATE_CASES_DIV_XPATH = "//div[contains(@class,'field-item') and text()='" + LocalizationUtil.getLocalizedWord("Create Cases")
                                                        + "']";
    public static final String CASE_TYPE_SELECT_LABEL_XPATH = "//label[@for='pyCaseType']//span[text()='"
                                                              + LocalizationUtil.getLocalizedWord("Case Type") + "']";
    public static final String ADD_CASE_LINK_TEXT2 = LocalizationUtil.getLocalizedWord("+ Add Case");
    public static final String UPDATE_RADIO_BUTTON_ID = "pyBulkActionUpdate";
    public static final String PROCESS_RADIO_BUTTON_ID = "pyBulkActionProcess";
    public static final String CLOSE_BULKACTIONS_BUTTON_XPATH = XPathUtil.getButtonPzhcBtnXPath(LocalizationUtil.getLocalizedWord("Close"));
    public static final String DIV_UPDATE_CASES_XPATH = "//div[text()='" + LocalizationUtil.getLocalizedWord("Update Cases")
                                                        + "']";
    public static final String SPAN_CASE_TYPE_XPATH = "//span[text()='" + LocalizationUtil.getLocalizedWord("Case Type") + "']";
    public static final String DIV_FILTER_PROPERTY_XPATH = "//div[text()='" + LocalizationUtil.getLocalizedWord("Filter property")
                                                           + "']";
    public static final String DIV_CONDITION_XPATH = "//div[text()='" + LocalizationUtil.getLocalizedWord("Condition") + "']";
    public static final String DIV_FILTER_VALUE_XPATH = "//div[text()='" + LocalizationUtil.getLocalizedWord("Filter Value")
                                                        + "']";
    /**
     * contains() is used here, so the cell matches even when other text surrounds the message.
     */
    public static final String LABEL_NO_FILTER_APPLIED_XPATH = "//td[contains(text(),'" + LocalizationUtil.getLocalizedWord("No filter applied.")
                                                               + "')]";
    public static final String LINK_ADD_FILTER_TEXT = LocalizationUtil.getLocalizedWord("+ Add Filter");
    public static final String BTN_FILTER_CASES_XPATH = XPathUtil.getButtonPzBtnMidXPath(LocalizationUtil.getLocalizedWord("Filter Cases"));
    public static final String INPUT_FILTER_PROPERTY_VALUE_XPATH = "//*[@node_name='pyDisplayPropertyTypeInBulkProcessNonSpl']//input[@value='']";
    public static final String SELECT_CONDITION_ID = "pyTempOperatorString";
    public static final String ICON_DELETE_XPATH = "//a[@class='iconDelete']";
    public static final String BTN_UPDATE_XPATH = XPathUtil.getButtonPzBtnMidXPath(LocalizationUtil.getLocalizedWord("Update"));
    /**
     * Header cells are matched by a data-attribute-name carrying the localized column name, and
     * the trailing //a selects the link inside that header.
     */
    public static final String LINK_ID_FILTER_XPATH = "//th[@data-attribute-name='" + LocalizationUtil.getLocalizedWord("ID")
                                                      + "']//a";
    public static final String LINK_URGENCY_FILTER_XPATH = "//th[@data-attribute-name='" + LocalizationUtil.getLocalizedWord("Urgency")
                                                           + "']//a";

    public static final String LINK_PROCESSINGRESULTS_FILTER_XPATH = "//th[@data-attribute-name='"
                                                                     + LocalizationUtil.getLocalizedWord("Processing Results") + "']//a";

    public static final String HEADER_DIV_ID_XPATH = "//div[text()='" + LocalizationUtil.getLocalizedWord("ID") + "']";
    public static final String HEADER_DIV_NAME_XPATH = "//div[text()='" + LocalizationUtil.getLocalizedWord("Name") + "']";
    public static final String HEADER_DIV_DESCRIPTION_XPATH = "//div[text()='" + LocalizationUtil.getLocalizedWord("Description")
                                                              + "']";
    public static final String HEADER_DIV_URGENCY_XPATH = "//div[text()='" + LocalizationUtil.getLocalizedWord("Urgency") + "']";

    public static final String HEADER_DIV_PROCESSINGRESULTS_XPATH = "//div[text()='"
                                                                    + LocalizationUtil.getLocalizedWord("Processing Results") + "']";
    public static final String PROCESS_CASES_LABEL_XPATH = "//div[@node_name='pzBulkActions']//label[text()='"
                                                           + LocalizationUtil.getLocalizedWord("Process Cases") + "']";
    public static final String UPDATE_CASES_LABEL_XPATH = "//div[@node_name='pzBulkUpdate']//div[text()='"
                                                          + LocalizationUtil.getLocalizedWord("Update Cases") + "']";
    public static final String ADD_FILTER_LINK_XPATH = "//div[@node_name='pzBulkActions']//a[text()='"
                                                       + LocalizationUtil.getLocalizedWord("+ Add Filter") + "']";
    /**
     * This matches the button's mid div with contains(), whereas BTN_FILTER_CASES_XPATH is built
     * by XPathUtil.getButtonPzBtnMidXPath; addFilter uses the latter.
     */
    public static final String FILTER_CASES_BUTTON_XPATH = "//div[@class='pzbtn-mid' and contains(text(),'"
                                                           + LocalizationUtil.getLocalizedWord("Filter Cases") + "')]";

    public static final String BULK_PROCESS_NO_RESULTS_TEXT_XPATH = "//div[@node_name='pzBulkActions']//label[text()='"
                                                                    + LocalizationUtil.getLocalizedWord("No results were found for the specified filter criteria") + "']";

    /**
     * Both the doClose click handler and the localized tooltip must be present, so a close button
     * with a different title is not matched.
     */
    public static final String CLOSE_BUTTON_TOOLTIP = "//div[@node_name='pyBulkActionsWrapperHeader']//button[contains(@data-click,'doClose') and @title='"
                                                      + LocalizationUtil.getLocalizedWord("Close this item") + "']";

    /**
     * These locators address the unsaved-changes confirmation dialog. normalize-space in the
     * message locator trims and collapses whitespace, so extra spaces in the rendered text do not
     * break the equality.
     */
    public static final String CONFIRM_CLOSE_HEADR_TEXT_XPATH = "//div[@node_name='pyDirtyCheckConfirm']//div[@id='modaldialog_hd']//span[text()='"
                                                                + LocalizationUtil.getLocalizedWord("Unsaved changes") + "']";
    public static final String CONFIRM_CLOSE_MODAL_TEXT_XPATH = "//div[@node_name='pyDirtyCheckConfirm']//div[@id='modaldialog_con_dirty' and normalize-space(text())='"
                                                                + LocalizationUtil.getLocalizedWord("You are about to discard your unsaved changes.") + "']";


    /**
     * These two are not scoped to the dialog node; each matches any pzbutton-class button whose
     * text contains the localized word.
     */
    public static final String CONFIRM_CLOSE_CANCEL_BUTTON__XPATH = "//button[contains(@class,'pzbutton') and contains(text(),'"
                                                                    + LocalizationUtil.getLocalizedWord("Cancel") + "')]";
    public static final String CONFIRM_CLOSE_DISCARD_BUTTON__XPATH = "//button[contains(@class,'pzbutton') and contains(text(),'"
                                                                     + LocalizationUtil.getLocalizedWord("OK") + "')]";


    /**
     * Chooses which of the three flows the panel shows. In BulkActionsImpl it clicks the matching
     * radio label and then waits for the document to be ready.
     */
    public void selectBulkAction(BulkAction bulkAction);

    /**
     * The caseType argument is localized before it is matched against the visible option text, so
     * callers pass the untranslated name.
     */
    public void selectCaseType(String caseType);

    /**
     * Call once per case before createCases; each call fills the last row on the page after
     * clicking Add Case.
     */
    public void addCase(String label, String description, Status status);

    public void createCases();

    /**
     * Leaves the driver switched into the frame that opens and returns a WorkObject bound to that
     * frame.
     */
    public WorkObject openWorkObject(String workObjectID);

    /**
     * The two arrays are paired by index: entry i of the second is the value for the property
     * named by entry i of the first. The second array must be at least as long as the first.
     */
    public void addFilter(String[] propertyName, String[] PropertyValues);

    /**
     * These two only click their radio; unlike selectBulkAction, they do not wait for the document
     * afterward.
     */
    public void selectUpdateAction();

    public void selectProcessAction();



    /**
     * Each value holds the exact visible text of a status option that addCase selects, and unlike
     * BulkAction the text is not localized there.
     */
    public static enum Status {
        NEW("New"), OPEN("Open"), PENDING("Pending");

        private String value;

        private Status(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }

    /**
     * actionName is the untranslated label text, which the interface localizes when building the
     * radio-button XPaths above.
     */
    public static enum BulkAction {
        CREATE("Create"), UPDATE("Update"), PROCESS("Process");

        private String actionName;

        private BulkAction(String actionName) {
            this.actionName = actionName;
        }

        public String getActionName() {
            return actionName;
        }
    }
}
