/*
 * Extends the text-input property contract with label setters for the value, the label-for target
 * and three mandatory link parameters. It also redeclares the inherited label-format and
 * reserve-space setters. The constants are the ids and XPaths LabelPropertiesImpl uses to locate
 * each field.
 */
package com.lanritec.page.ui.properties;

/**
 * Interface description of Label
 */
public abstract interface LabelProperties extends TextInputProperties {

    public static final String COPYRIGHT = "Copyright (c) 2014  Example Corp.";
    public static final String VERSION = "$Id: LabelProperties.java 154406 2015-09-20 18:10:38Z JohnSmith $";
    
    static final String VALUE_TEXTBOX_ID = "pyValue";
    static final String LABEL_FOR_TEXTBOX_ID = "pyLabelFor";
    /**
     * Matches the checkbox only inside a modal overlay whose style attribute is exactly "display:
     * block;", so the dialog must be open and showing.
     */
    static final String RESERVE_SPACE_WHEN_HIDDEN_XPATH = "//div[@id='modalOverlay' and @style='display: block;']//input[@type='checkbox' and @id='pyReserveSpace']";
    
    static final String APPURL_TXTBOX_XPATH="//input[contains(@name,'AppUrl')]";
	static final String DIVID_TXT_BOX_XPATH="//input[contains(@name,'DivId')]";
	static final String DISPLAYANCHOR_TXT_BOX_XPATH="//input[contains(@name,'displayAnchor')]";
	
    @Override
    public void setLabelFormat(String format);

    public void setValue(String value);

    public void setLabelFor(String labelFor);

    @Override
    public void setReserveSpaceWhenHidden(boolean checkOrUncheck);
    
    public void setMandatoryParameters(String appUrl, String divId, String displayAnchor);
}
