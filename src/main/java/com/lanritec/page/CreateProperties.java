/*
 * Locators and calls for the wizard step that adds fields to a data type. addProperty takes a
 * label, an identifier and a data type, plus an optional property type such as a field group.
 */
package com.lanritec.page;

import com.lanritec.ri.Wizard;

public interface CreateProperties extends Wizard {

    String COPYRIGHT = "Copyright (c) 2014  Example Corp.";

    String VERSION = "$Id: CreateProperties.java 166625 2015-12-08 06:27:01Z SamTaylor $";

    static final String ADD_PROPERTY_LINK_XPATH = "//a[text()='Add property']";
    
    static final String ADD_FIELD_LINK_XPATH = "//a[text()='Add field']";

    /**
     * The empty value attribute singles out the name box of a row that has not been filled yet.
     */
    static final String PROPERTY_NAME_TXT_BOX_XPATH = "//input[contains(@name,'pyLabel')][@value='']";

    /**
     * Targets the identifier input in the last grid row, the one Add field just created.
     */
    static final String PROPERTY_IDENTIFIER_XPATH = "//table[@class='gridTable ']//tr[position()=last()]//input[@id='pyPropertyName']";

    static final String SINGLE_VALUE_DROPDWN_ID = "pyStringType";

    static final String PROPERTY_TYPE_ID = "pyPropertyMode";

    static final String DATA_TYPE_TXT_BOX_ID = "pyDataClassLabel";

    static final String PROPERTY_TYPE_XPATH = "//select[contains(@id,'pyPropertyType')]";

    public void addProperty(String propertyName, String propertyIdenitfier, String dataType);

    /**
     * propertyType may be null; the three-argument form passes null.
     */
    public void addProperty(String propertyName, String propertyIdenitfier, String dataType, String propertyType);

}
