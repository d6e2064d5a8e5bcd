package com.lanritec.page.ui.actions;

public interface RunDataTransform extends Actions
{
    /**
     * DATATRANSFORM_PARAM_VALUE is a format string whose %s is the parameter name. "Rate" yields
     * the input in the cell after the name cell containing Rate.
     */
    public final String VERSION = "$Id: RunDataTransform.java 180037 2016-03-04 12:28:42Z SamTaylor $";
    
    /**
     * xpath for data transform field
     */
    public final String DATATRANSFORM_TXT_XPATH = "//input[@id='pyName' and contains(@name,'DataTransform')]";
    
    /**
     * xpath for parameter value box
     */
    public final String DATATRANSFORM_PARAM_VALUE = "//td[contains(@data-ui-meta,'Embed-NameValuePair')][contains(text(),'%s')]/following-sibling::td//input";
    
    /**
     * Conditions label xpath for data transform 
     */
    public final String CONDITION_LABEL_XPATH = "//*[@aria-label='Conditions']";
    
    /**
     * set data Transform
     * 
     * @param dataTransform
     */
    public void setDataTransform(String dataTransform);
    
    /**
     * set parameter value in the data transform
     * 
     * @param paramName
     * @param paramValue
     */
    public void setParameter(String paramName, String paramValue);
}
