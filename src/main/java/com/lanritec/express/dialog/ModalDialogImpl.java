/*
 * Base for modal dialog page objects. It takes the driver from the test environment, resets to the
 * top-level document on construction, and provides a default done.
 */
package com.lanritec.express.dialog;

import com.lanritec.TestEnvironment;
import com.lanritec.framework.PegaWebDriver;

import org.openqa.selenium.By;

public class ModalDialogImpl implements ModalDialog {

    String COPYRIGHT = "Copyright (c) 2014  Example Corp.";
    String VERSION = "$Id: ModalDialogImpl.java 209247 2016-09-29 10:22:10Z AlexSample $";

    protected TestEnvironment testEnv;
    protected PegaWebDriver pegaDriver;

    public ModalDialogImpl(TestEnvironment testEnv) {
        this.testEnv = testEnv;
        pegaDriver = testEnv.getPegaDriver();
        pegaDriver.switchTo().defaultContent();
    }

    @Override
    public void done() {
        pegaDriver.waitForDocStateReady(2);
        // The Done field is searched in the top-level document, so any frame switch from earlier
        // calls is undone first.
        pegaDriver.switchTo().defaultContent();
        pegaDriver.findElement(By.xpath(DONE_BTN_XPATH)).click();
        pegaDriver.handleWaits().waitForNoThrobber();

    }

}
