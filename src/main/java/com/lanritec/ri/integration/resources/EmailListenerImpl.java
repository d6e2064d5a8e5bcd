/*
 * Wraps a located web element as an email listener form, adding nothing to the wizard behaviour it
 * inherits through its two constructors.
 */
package com.lanritec.ri.integration.resources;

import com.lanritec.ri.WizardImpl;

import org.openqa.selenium.WebElement;

/**
 * @see EmailListener
 * @see RuleInstance
 * @see Wizard
 */
public class EmailListenerImpl extends WizardImpl implements EmailListener {

    public EmailListenerImpl(WebElement elmt) {
        super(elmt);
    }

    public EmailListenerImpl(WebElement elmt, String elmtId) {
        super(elmt, elmtId);
    }

}
