/*
 * Sets the override-template checkbox and the flow name of a flow-in-modal-dialog action.
 */
package com.lanritec.page.ui.actions;

import com.lanritec.framework.PegaWebElement;

import org.openqa.selenium.By;
import org.openqa.selenium.Keys;

public class FlowInModalDialogImpl extends ActionsImpl implements FlowInModalDialog
{
    String COPYRIGHT = "Copyright (c) 2014  Example Vendor";
    String VERSION = "$Id: FlowInModalDialogImpl.java 208905 2016-09-16 11:33:59Z AlexMorgan $";

    public FlowInModalDialogImpl(PegaWebElement elmt)
    {
        super(elmt);
    }

    @Override
    public void overrideDefaultModalTemplate(boolean isOverride)
    {
        PegaWebElement checkboxElmt = elmt.findElement(By.xpath(FlowInModalDialog.OVERRIDE_DEFAULT_MODAL_TEMPLATE_CHECKBOX_XPATH));
        String isChecked = checkboxElmt.getAttribute("checked");
        // Clicks only when the current state differs from the one asked for, reading a null
        // checked attribute as unchecked. Example: checked and isOverride false gives a click,
        // while checked and true gives none.
        if (((isChecked != null) && !isOverride) || ((isChecked == null) && isOverride))
        {
            elmt.findElement(By.xpath(FlowInModalDialog.OVERRIDE_DEFAULT_MODAL_TEMPLATE_CHECKBOX_XPATH))
                    .doClickWithMouse();
        }
    }

    @Override
    public void setFlowName(String flowName)
    {
        PegaWebElement flowNameTextbox = elmt.findElement(By.id(FLOW_NAME_TEXTBOX_ID));
        flowNameTextbox.clear();
        // The appended TAB moves focus out of the field after typing, and the wait that follows
        // lets the page react.
        flowNameTextbox.sendKeys(flowName + Keys.TAB);
        this.pegaDriver.waitForDocStateReady(3);
    }
}
