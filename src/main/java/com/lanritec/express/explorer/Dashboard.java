package com.lanritec.express.explorer;

import com.lanritec.ri.Wizard;
import com.lanritec.util.XPathUtil;

public interface Dashboard extends Wizard {
    public final String COPYRIGHT = "Copyright (c) 2014  Example Corp.";
    public final String VERSION = "$Id: Dashboard.java 208988 2016-09-21 07:08:39Z DanaSample $";

    /**
     * Any of three link forms opens edit mode, and the first match in document order is used.
     */
    public static final String EDIT_DASHBOARD_LINK_XPATH = "//a[contains(@title,'Edit dashboard')]|"
            + "//i[contains(@name,'pyUserDashboard')]|//i[contains(@class,'dashboard-gear-icon')]";
    public static final String REFRESH_ACHEIVEMENTS_LINK_XPATH = "//*[@data-test-id='20150921203321085511397']";
    public static final String DECREMENT_LEVEL_ICON_XPATH = "//*[@data-test-id='20150921202111080619682']";
    public static final String INCREMENT_LEVEL_ICON_XPATH = "//*[@data-test-id='20150921202327089515874']";
    public static final String PUBLISH_BTN_XPATH = XPathUtil.getButtonpzButtonXpath("Publish");
    public static final String DISCARD_BTN_XPATH = XPathUtil.getButtonpzButtonXpath("Discard");

    public static final String PEGA_PULSE_DIV_XPATH = "//*[@title='Start a conversation']";

    /**
     * index is the n in pxAchievements.pxResults(n) that isAchievementComplete looks for. The
     * numbers jump from 6 to 24, so use getIndex and never ordinal(). For example,
     * CREATE_CASE_STEP selects pxResults(24).
     */
    public static enum Achievement {

        EXPLORE_EDIT_MODE(1),
        CREATE_A_CASE(2),
        PERSONALIZE_YOUR_DASHBOARD(3),
        EDIT_A_VIEW(4),
        CONFIGURE_A_CASE_TYPE(5),
        INVITE_A_COLLEAGUE(6),
        CREATE_CASE_STEP(24),
        WAIT_STEP(25);

        private int index;

        private Achievement(int index) {
            this.index = index;

        }

        public int getIndex() {
            return index;
        }

    }

    /**
     * addWidgets puts the text into pySlots(n). For example, SLOT2 matches a data-click that
     * contains 'pySlots(2)'.
     */
    public static enum WidgetSlot {

        SLOT1("1"),
        SLOT2("2");
        private String text;

        private WidgetSlot(String text) {
            this.text = text;
        }

        public String getText() {
            return text;

        }
    }

    public interface EditDashboard {

        public static final String ADD_WIDGETS_LINK_XPATH = "//a[text()='Add widget(s)']";
        /**
         * The label keeps its surrounding spaces exactly as written.
         */
        public static final String ADD_SELECTED_BTN_XPATH = XPathUtil
                .getButtonTdBtnXpath("  Add selected ");
        public static final String REPORT_WIDGET_LINK_XPATH = "//a[@data-test-id='WidgetPanelWidgetLink'][text()='Report widget']";

        public void addWidgets(WidgetSlot slot, String... widgets);

        public void publish();

        public EditReportWidget editReportWidget();

        public interface EditWidget {
            public static final String SAVE_BTN_XPATH = XPathUtil.getButtonPzBtnMidXPath("Save");

            /**
             * Save the widget
             */
            public void save();

        }

        public interface EditReportWidget extends EditWidget {
            /**
             * These are element ids for By.id lookups, not XPath expressions.
             */
            public static final String CATEGORY_LISTOX_ID = "pySelectedCategoryInsName";
            public static final String REPORT_LISTOX_ID = "pySelectedShortcutInsName";

            /**
             * Select the Report to be displayed on the widget
             * 
             * @param report
             */

            public void selectReport(String report);

            /**
             * Select the category to be displayed on the widget
             * 
             * @param category
             */

            public void selectCategory(String category);

        }

    }

    /**
     * Click on Refresh Achievements Link
     */

    public void refreshAchievements();

    /**
     * Increment the level of the achievements
     */
    public void nextLvlAchvmnts();

    /**
     * Decrement the level of the achievements
     */
    public void prevLvlAchvmnts();

    /**
     * Click on Edit Dashboard link and return EditDashbord interface
     * 
     * @return EditDashbord
     */

    public EditDashboard editDashboard();

    /**
     * Check whether the given achievement is marked as completed
     * 
     * @param acheivement
     */
    public boolean isAchievementComplete(Achievement acheivement);

    /**
     * Open a recent work object from the dashboard
     * 
     * @param caseName
     * @param objectID
     * @return the opened work object
     */
    public WorkObject openRecentWorkObject(String caseName, String objectID);

    /**
     * A name that contains "Pulse" is checked through the conversation-start element. Any other
     * name must equal a header title's text exactly.
     */
    public boolean isWidgetPresent(String Widget);

}
