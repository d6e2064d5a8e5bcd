package com.lanritec.page.ui.properties;

/**
 * Dropdown properties.
 * 
 */
public interface DropdownProperties extends TextInputProperties {

	/** The VERSION. */
	String VERSION = "$Id: DropdownProperties.java 176375 2016-02-16 13:39:38Z FionaGrant $";
    
    /** The Constant CONTROL_FORMAT_INPUT_XPATH. */
    public static final String CONTROL_FORMAT_INPUT_XPATH = "//input[contains(@name,'pyStyleNameOther')]";
    
    /** The Constant PROPERTY_FOR_VALUE_XPATH. */
    public static final String PROPERTY_FOR_VALUE_XPATH = "//input[contains(@name, '$ppyListDataSource$ppyDataPage$ppyValue')]";
    
    /** The Constant LIST_SOURCE_TYPE_ID. */
    public static final String LIST_SOURCE_TYPE_ID = "pyListSource";
    
    /** The Constant DATA_PAGE_ID. */
    public static final String DATA_PAGE_ID = "pySourceName";
    
    /** The Constant PROP_DISPLAY_TEXT_ID. */
    public static final String PROP_DISPLAY_TEXT_ID = "pyPrompt";
    
    /** The Constant TOOPTIP_ID. */
    public static final String TOOPTIP_ID = "pyTooltip";
    
    /** The Constant INCLUDE_PLACE_HOLDER_CHECKBOX_ID. */
    public static final String INCLUDE_PLACE_HOLDER_CHECKBOX_ID = "pyHasNoSelection";
    
    /** The Constant INCLUDE_PLACE_HOLDER_TEXT_INPUT_ID. */
    public static final String INCLUDE_PLACE_HOLDER_TEXT_INPUT_ID = "pyNoSelectionText";
    
    /**
     * Change control format.
     * 
     * @param format
     *            the format
     */
    public void changeControlFormat(String format);
    
    /**
     * Sets the list source type.
     * 
     * @param type the new list source type
     */
    public void setListSourceType(String type);
    
    /**
     * Sets the data page.
     * 
     * @param page the new data page
     */
    public void setDataPage(String page);
    
    /**
     * Sets the property for value.
     * 
     * @param value the new property for value
     */
    public void setPropertyForValue(String value);
    
    /**
     * Sets the property for display text.
     * 
     * @param text the new property for display text
     */
    public void setPropertyForDisplayText(String text);
    
    /**
     * Sets the tool tip.
     * 
     * @param toolTip the new tool tip
     */
    public void setToolTip(String toolTip);
    
    /**
     * Sets the include place holder.
     * 
     * @param placeHolder the new include place holder
     */
    public void setIncludePlaceHolder(String placeHolder);

}
