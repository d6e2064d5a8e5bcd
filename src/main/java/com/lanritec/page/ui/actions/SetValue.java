package com.lanritec.page.ui.actions;

/**
 * <pre>
 * This interface performs all the actions available in the Set Value Action type
 * </pre>
 */
public interface SetValue extends Actions
{
    /**
     * Both locators require an empty value attribute, so they pick the first property and value
     * inputs whose value attribute is blank.
     */
    final String VERSION = "$Id: SetValue.java 154406 2015-09-20 18:10:38Z JordanLee $";
    /**
     * Property text box of "Set Value" action type
     */
    public final String PROPERTY_INPUT_XPATH = "//input[@id='pyName' and @value='']";

    /**
     * Value text box of "Set Value" action type 
     */
    public final String VALUE_INPUT_XPATH = "//input[@id='pyValue' and @value='']";

    /**
     * Method to set property name and value
     * 
     * @param propertyName
     * 
     * @param value
     */
    public void setPropertyValuePair(String propertyName, String value);

}
