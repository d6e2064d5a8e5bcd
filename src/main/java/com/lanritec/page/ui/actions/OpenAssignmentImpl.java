/*
 * Types the key of an assignment to open, into the field whose id is held in OpenAssignment.
 */
package com.lanritec.page.ui.actions;

import com.lanritec.framework.PegaWebElement;

import org.openqa.selenium.By;
import org.openqa.selenium.Keys;

/**
 * <pre>Implementation for OpenAssignment</pre>
 * 
 *
 */
public class OpenAssignmentImpl extends ActionsImpl implements OpenAssignment
{
    private static final String COPYRIGHT = "Copyright (c) 2014  Example Vendor";
    public static final String VERSION = "$Id: OpenAssignmentImpl.java 154406 2015-09-20 18:10:38Z JordanLee $";

    public OpenAssignmentImpl(PegaWebElement elmt)
    {
        super(elmt);
    }

    @Override
    public void setKey(String key)
    {
        // The field is not cleared, so the key is added to any text already there. The TAB leaves
        // the field, and the wait lets the page respond.
        this.elmt.findElement(By.id(KEY_AUTO_CMPLTE_ID))
                .sendKeys(key + Keys.TAB);
        this.pegaDriver.waitForDocStateReady(2);
    }

}
