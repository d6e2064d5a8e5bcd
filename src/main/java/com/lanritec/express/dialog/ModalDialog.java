/*
 * Declares the common contract for modal dialogs: a done action plus shared XPath locators for the
 * visible overlay, the Done and Add buttons and a header title pattern.
 */
package com.lanritec.express.dialog;

/**
 * Modal Dialog Interface
 */

public interface ModalDialog {

    public static final String COPYRIGHT = "Copyright (c) 2014  Example Corp.";
    public static final String VERSION = "$Id: ModalDialog.java 170718 2016-01-11 12:44:41Z AlexSample $";

    public static final String MODAL_OVERLAY_XPATH = "//div[@id='modalOverlay' and contains(@style,'block')]";
    public static final String DONE_BTN_XPATH = "//div[not(contains(@style,'none'))][@string_type='field']//div[text()='Done'][@data-click]";
    public static final String ADD_BTN_XPATH = "//button[@class='Confirm pzhc pzbutton' and contains(text(),'Add')]";
    /**
     * %s takes the expected title text via String.format; contains() makes it a substring match.
     */
    public static final String DIALOGUE_HEADER_XPATH = "//*[@id='modaldialog_hd_title' and contains(text(),'%s')]";

    /**
     * Click 'Done' button and wait for 'No throbbers'
     */
    public void done();
}
