/*
 * Opens the developer tools in the application footer and returns a page object for each one. A
 * typical getter switches the driver to the top-level document, waits for the trigger element,
 * clicks it, moves to the window the tool opens if there is one, and returns a new page object
 * built on the same test environment. Each call creates a new page object, and the driver and
 * environment are fixed by the constructor.
 */
package com.lanritec.tiles;

import com.lanritec.TestEnvironment;
import com.lanritec.framework.PegaWebDriver;
import com.lanritec.framework.PegaWebElement;
import com.lanritec.objectrepo.GlobalRepository;
import com.lanritec.page.AgileWorkbench;
import com.lanritec.page.AgileWorkbenchImpl;
import com.lanritec.page.Alerts;
import com.lanritec.page.AlertsImpl;
import com.lanritec.page.ClipBoard;
import com.lanritec.page.ClipBoardImpl;
import com.lanritec.page.SystemInformationWindow;
import com.lanritec.page.SystemInformationWindowImpl;
import com.lanritec.page.Tracer;
import com.lanritec.page.TracerImpl;
import com.lanritec.page.UIInspector;
import com.lanritec.page.UIInspectorImpl;

import org.openqa.selenium.By;

/**
 * Implementation of the Footer interface
 */

public class FooterImpl implements Footer {

    /**
     * The driver is taken from the environment once, in the constructor, and used for all later
     * lookups.
     */
    private PegaWebDriver pegaDriver = null;
    private TestEnvironment testEnv = null;

    public FooterImpl(final TestEnvironment testEnv) {
        this.testEnv = testEnv;
        this.pegaDriver = testEnv.getPegaDriver();
    }

    @Override
    public UIInspector getUIInspector() {

        // The method moves to the default content because the footer link lives in the top
        // document, and an earlier call may have left the driver inside a frame.
        pegaDriver.waitForDocStateReady();
        pegaDriver.switchTo().defaultContent();
        final PegaWebElement liveUI = pegaDriver.findElement(By.xpath(Footer.UI_INSPECTOR_XPATH));
        pegaDriver.handleWaits().waitForElementVisibility(liveUI);
        // The Live UI toggle is clicked through the script executor after the visibility wait.
        testEnv.getScriptExecutor().click(liveUI);
        pegaDriver.waitForDocStateReady();
        return new UIInspectorImpl(testEnv);
    }

    @Override
    public Tracer getTracer() {

        pegaDriver.waitForDocStateReady();
        pegaDriver.switchTo().defaultContent();
        final PegaWebElement tracer = pegaDriver.findElement(By.xpath(Footer.OPEN_TRACER_XPATH));
        pegaDriver.handleWaits().waitForElementVisibility(tracer);
        tracer.click();
        pegaDriver.waitForDocStateReady(2);
        // The tracer opens in another window, and the driver is moved to window 2 before the
        // Tracer object is built.
        testEnv.getBrowser().switchToWindow(2);
        return new TracerImpl(testEnv);
    }

    @Override
    public ClipBoard getClipBoard() {

        pegaDriver.waitForDocStateReady();
        pegaDriver.switchTo().defaultContent();
        final PegaWebElement clipboard = pegaDriver.findElement(By.linkText(Footer.CLIPBOARD_LINK_TEXT));
        pegaDriver.handleWaits().waitForElementVisibility(clipboard);

        // Under IE9 the link is clicked through the script executor; otherwise a Selenium Actions
        // click is built and performed on the wrapped element.
        if (testEnv.getBrowser().isIE9())
            testEnv.getScriptExecutor().click(clipboard);
        else
            testEnv.getDriverActions().click(clipboard.getWebElement()).build().perform();
        pegaDriver.handleWaits().waitForNoThrobber();
        // Unlike the other tools, the clipboard window is selected by its title rather than by
        // index.
        testEnv.getBrowser().switchToWindow("Clipboard Viewer");
        return new ClipBoardImpl(testEnv);
    }

    @Override
    public SystemInformationWindow getSystemInformationWindow() {

        // This clicks the version link and then the system information button, with no wait
        // between the clicks.
        pegaDriver.findElement(By.xpath(Footer.PEGA_VERSION_XPATH)).click();
        pegaDriver.findElement(
                By.xpath(GlobalRepository.BUTTON_SYSTEM_INFORMATION_XPATH)).click();
        testEnv.getBrowser().switchToWindow(2);
        return new SystemInformationWindowImpl(testEnv);
    }

    @Override
    public String getPRPCVersion() {
        // The version panel is opened, its text is read from a second locator, and the panel is
        // closed again before the text is returned.
        pegaDriver.findElement(By.xpath(Footer.PEGA_VERSION_XPATH)).click();
        pegaDriver.waitForDocStateReady(2);
        String version = pegaDriver.findElement(By.xpath(Footer.PEGA_VERSION_XPATH2))
                                   .getText();
        pegaDriver.findElement(By.className(Footer.CLOSE_BUTTON_CLASS)).click();

        return version;
    }

    @Override
    public Alerts getAlerts() {

        // Alerts are opened from the top-level document and read in window 2.
        pegaDriver.switchTo().defaultContent();
        final PegaWebElement alerts = pegaDriver.findElement(By.linkText(Footer.ALERTS_LINK_TEXT));
        alerts.click();
        testEnv.getBrowser().switchToWindow(2);
        return new AlertsImpl(testEnv);
    }

    /**
     * Switches to default frame and clicks on the Agile Workbench link
     */
    @Override
    public AgileWorkbench getAgileWorkbench() {

        pegaDriver.switchTo().defaultContent();
        // The workbench click does not switch windows, so the returned object works in the current
        // window.
        pegaDriver.findElement(By.xpath(Footer.AGILE_WORKBENCH_XPATH)).click();
        return new AgileWorkbenchImpl(testEnv);
    }
}
