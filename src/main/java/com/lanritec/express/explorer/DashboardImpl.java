/*
 * Drives a dashboard wizard page: refreshing and paging through achievements, checking whether one
 * is complete, opening recent work objects, checking for widgets and entering an edit mode. The
 * edit mode is an inner object, created once and cached. Its methods and nested widget editors use
 * the outer page's finder through DashboardImpl.this, and they enter FormFactoriFrame from the top
 * document before their lookups.
 */
package com.lanritec.express.explorer;

import com.lanritec.framework.PegaWebElement;
import com.lanritec.ri.WizardImpl;

import org.openqa.selenium.By;
import org.openqa.selenium.WebElement;

public class DashboardImpl extends WizardImpl implements Dashboard {

    public DashboardImpl(WebElement elmt) {
        super(elmt);
    }

    public DashboardImpl(WebElement elmt, String elmtId) {
        super(elmt, elmtId);
    }

    String COPYRIGHT = "Copyright (c) 2014  Example Corp.";
    String VERSION = "$Id: DashboardImpl.java 176375 2016-02-16 13:39:38Z EvanSample $";

    /**
     * Created lazily by editDashboard and reused on later calls; the inner class holds no fields
     * of its own.
     */
    EditDashboard editDashboard = null;

    @Override
    public void refreshAchievements() {
        this.findElement(By.xpath(REFRESH_ACHEIVEMENTS_LINK_XPATH)).click();
    }

    @Override
    public EditDashboard editDashboard() {
        // The link is clicked on every call, even when the cached editor is returned.
        this.findElement(By.xpath(EDIT_DASHBOARD_LINK_XPATH)).click();
        if (editDashboard == null) {
            editDashboard = new EditDashboardImpl();
        }
        return editDashboard;
    }

    class EditDashboardImpl implements EditDashboard {

        @Override
        public void addWidgets(WidgetSlot slot, String... widgets) {
            pegaDriver.waitForDocStateReady(2);
            pegaDriver.handleWaits().waitForNoThrobber();
            pegaDriver.switchTo().defaultContent();
            // Resetting to the top document first lets the frame switch succeed whichever frame is
            // active.
            pegaDriver.switchTo().frame("FormFactoriFrame");
            // open add widget link
            DashboardImpl.this
                    .findElement(
                            By.xpath(ADD_WIDGETS_LINK_XPATH + "[contains(@data-click,'pySlots(" + slot
                                    .getText() + ")')]")).click();

            // add each selected widget
            String widget = "";
            for (int i = 0; i < widgets.length; i++) {
                widget = widgets[i];
                // Each widget is matched by exact link text and scrolled into view before
                // clicking, in the order given. An empty array selects nothing but still clicks
                // Add selected.
                PegaWebElement widgetElmt = DashboardImpl.this.findElement(By.linkText(widget));
                widgetElmt.scrollIntoView();
                widgetElmt.click();
            }
            pegaDriver.waitForDocStateReady(3);
            pegaDriver.switchTo().defaultContent();
            pegaDriver.switchTo().frame("FormFactoriFrame");
            // click on add button
            DashboardImpl.this.findElement(By.xpath(ADD_SELECTED_BTN_XPATH)).click();

        }

        @Override
        public void publish() {
            pegaDriver.switchTo().defaultContent();
            pegaDriver.switchTo().frame("FormFactoriFrame");
            DashboardImpl.this.findElement(By.xpath(PUBLISH_BTN_XPATH)).click();

            // After publishing, the method waits and leaves the driver inside FormFactoriFrame for
            // the next call.
            pegaDriver.waitForDocStateReady(5);
            pegaDriver.handleWaits().waitForNoThrobber();
            pegaDriver.switchTo().defaultContent();
            pegaDriver.switchTo().frame("FormFactoriFrame");

        }

        class EditWidgetImpl implements EditWidget {

            @Override
            public void save() {
                pegaDriver.switchTo().defaultContent();
                pegaDriver.switchTo().frame("FormFactoriFrame");
                DashboardImpl.this.findElement(By.xpath(EditWidget.SAVE_BTN_XPATH)).click();
            }

        }

        /**
         * save comes from EditWidgetImpl; both selectors switch frames themselves, so they can be
         * called in either order.
         */
        class EditReportWidgetImpl extends EditWidgetImpl implements EditReportWidget {

            @Override
            public void selectReport(String reportName) {
                pegaDriver.switchTo().defaultContent();
                pegaDriver.switchTo().frame("FormFactoriFrame");
                DashboardImpl.this.findSelectBox(By.id(EditReportWidget.REPORT_LISTOX_ID))
                        .selectByVisibleText(reportName);
                pegaDriver.waitForDocStateReady();

            }

            @Override
            public void selectCategory(String category) {
                pegaDriver.switchTo().defaultContent();
                pegaDriver.switchTo().frame("FormFactoriFrame");
                DashboardImpl.this.findSelectBox(By.id(EditReportWidget.CATEGORY_LISTOX_ID))
                        .selectByVisibleText(category, false);
                pegaDriver.waitForDocStateReady();

            }

        }

        @Override
        public EditReportWidget editReportWidget() {

            DashboardImpl.this
                    .findElement(
                            By.xpath(EditDashboard.REPORT_WIDGET_LINK_XPATH))
                    .click();
            // A new editor is built on each call, unlike the cached EditDashboard.
            EditReportWidget editReportWidget = new EditReportWidgetImpl();

            return editReportWidget;
        }

    }

    @Override
    public boolean isAchievementComplete(Achievement acheivement) {
        // First clicks decrement until its icon is no longer visible, so the scan starts from the
        // first level.
        boolean isAchievementCompleted = false;
        // roll the acheivement back to initial index

        while (findElement(By.xpath(DECREMENT_LEVEL_ICON_XPATH)).isVisible()) {
            findElement(By.xpath(DECREMENT_LEVEL_ICON_XPATH)).click();
        }

        // On each level, looks for the image at pxResults(index), e.g. pxResults(5) for
        // CONFIGURE_A_CASE_TYPE, and stops with true when its src contains "completed". Otherwise
        // it clicks increment and repeats, ending with false once the increment icon is hidden.
        while (!isAchievementCompleted) {
            // verifyElement runs first so findElement is only called when this achievement's image
            // exists on the current level.
            boolean isAchievementPresent = this.verifyElement(By.xpath("//div[contains(@data-click,'pxAchievements.pxResults("
                    + acheivement.getIndex() + ")')]" + "//img"));
            if (isAchievementPresent) {
                String source = this.findElement(By.xpath("//div[contains(@data-click,'pxAchievements.pxResults("
                        + acheivement.getIndex() + ")')]" + "//img")).getAttribute("src");
                if (source != null && source.contains("completed")) {
                    isAchievementCompleted = true;
                }
            }
            if (isAchievementCompleted
                    || !findElement(By.xpath(INCREMENT_LEVEL_ICON_XPATH)).isVisible()) {
                break;

            }
            findElement(By.xpath(INCREMENT_LEVEL_ICON_XPATH)).click();

        }
        return isAchievementCompleted;

    }

    @Override
    public void nextLvlAchvmnts() {
        this.findElement(By.xpath(INCREMENT_LEVEL_ICON_XPATH)).click();
    }

    @Override
    public void prevLvlAchvmnts() {
        this.findElement(By.xpath(DECREMENT_LEVEL_ICON_XPATH)).click();
    }

    @Override
    public WorkObject openRecentWorkObject(String caseName, String objectID) {
        // caseName must equal the link text exactly, and objectID must appear in its data-click
        // attribute.
        this.findElement(
                By.xpath("//a[text()='" + caseName + "'][contains(@data-click,'" + objectID + "')]"))
                .click();
        this.pegaDriver.waitForDocStateReady(3);
        this.pegaDriver.switchTo().defaultContent();

        // The returned WorkObject has no element and reaches the opened case through a DOM pointer
        // to the FormFactoriFrame window.
        this.pegaDriver.findWizard("FormFactoriFrame");
        WorkObject wo = new WorkObjectImpl(null, "FormFactoriFrame");
        wo._setEnvironment(testEnv, null, "document");
        wo._setDOMPointer("window.frames[\'FormFactoriFrame\']");
        return wo;
    }

    @Override
    public boolean isWidgetPresent(String Widget) {
        // Any name containing "Pulse" is found by the conversation prompt's title; other names
        // must equal the h1 header-title text exactly.
        if (Widget.contains("Pulse")) {
            return this.verifyElement(By.xpath(PEGA_PULSE_DIV_XPATH));
        }
        else {
            return this.verifyElement(By.xpath("//h1[@class='header-title'][text()='" + Widget
                    + "']"));
        }

    }
}
