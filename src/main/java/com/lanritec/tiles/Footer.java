package com.lanritec.tiles;

import com.lanritec.page.AgileWorkbench;
import com.lanritec.page.Alerts;
import com.lanritec.page.ClipBoard;
import com.lanritec.page.SystemInformationWindow;
import com.lanritec.page.Tracer;
import com.lanritec.page.UIInspector;

/**
 * Interface for carrying out operations present in the footer
 */

public interface Footer {

    public static final String COPYRIGHT = "Copyright (c) 2014  Example Corp";
    public static final String VERSION = "$Id: Footer.java 154406 2015-09-20 18:10:38Z asmith $";
    /**
     * This is a union of three locators, so whichever form of the Live UI toggle is present is
     * matched.
     */
    public static final String UI_INSPECTOR_XPATH = "//a[@title='Toggle Live UI on or off']" +
    												"|//button[contains(@data-test-id,'UIInspectorButton')]" +
    												"|//a[@data-test-id='UIInspectorButton']";
    public static final String OPEN_TRACER_XPATH = "//a[@title='Open Tracer']";
    public static final String CLIPBOARD_LINK_TEXT = "Clipboard";
    /**
     * This element's text holds the version string. It is read after PEGA_VERSION_XPATH is
     * clicked.
     */
    public static final String PEGA_VERSION_XPATH2 = "//*[@data-test-id='2016021013594700656567']";
    /**
     * Clicking this element opens the dialog that holds the version and the system information
     * button.
     */
    public static final String PEGA_VERSION_XPATH = "//*[@data-test-id='2014091717460801219686']";
    public static final String ALERTS_LINK_TEXT = "Issues";
    /**
     * This is a union, so either the toggle itself or its mask element is matched.
     */
    public static final String AGILE_WORKBENCH_XPATH = "//*[@title='Toggle Agile Workbench on or off']" +
    													"|//*[@class='toggle-runtime-gapidentifier-mask']";
    /**
     * This is the close control used to dismiss the version dialog.
     */
    public static final String CLOSE_BUTTON_CLASS = "iconClose";
    
    /**
     * Brings up inspector and returns a new UIInspector instance
     */

    public UIInspector getUIInspector();

    /**
     * Brings up the tracer term and returns a new Tracer instance
     */
    public Tracer getTracer();

    /**
     * Brings up the clipboard page and returns a new ClipBoard instance
     */
    public ClipBoard getClipBoard();

    /**
     * Brings up the Alerts page and returns a new Alerts instance
     */
    public Alerts getAlerts();

    /**
     * Brings up the System Information page and returns a new
     * SystemInformationWindow instance
     */
    public SystemInformationWindow getSystemInformationWindow();

    /**
     * Returns the PRPC version
     */
    public String getPRPCVersion();

    /**
     * Brings up the Agile Workbench and Returns it
     */
    public AgileWorkbench getAgileWorkbench();
}
