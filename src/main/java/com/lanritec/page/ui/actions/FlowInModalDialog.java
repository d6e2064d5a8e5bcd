package com.lanritec.page.ui.actions;

public interface FlowInModalDialog extends Actions
{
    final String COPYRIGHT = "Copyright (c) 2014  Example Vendor";
    final String VERSION = "$Id: FlowInModalDialog.java 149641 2015-08-20 03:07:54Z JordanLee $";
    /**
     * Matched with contains(), so any input whose id includes pyOverrideTemplate qualifies. The
     * first match is used.
     */
    final String OVERRIDE_DEFAULT_MODAL_TEMPLATE_CHECKBOX_XPATH = "//input[contains(@id,'pyOverrideTemplate')]";
    final String FLOW_NAME_TEXTBOX_ID = "pySelectedFlow";

    /**
     * Sets the checkbox against Override default Modal template
     * 
     * @param isOverride
     */
    public void overrideDefaultModalTemplate(boolean isOverride);

    /**
     * To set Flow name
     * 
     * @param flowName
     */
    public void setFlowName(String flowName);
}
