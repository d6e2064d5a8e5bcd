/*
 * Extends the open/create actions with setters for a class name and a flow name, and holds the
 * XPaths for those two text inputs.
 */
package com.lanritec.page.ui.actions;

public interface CreateWork extends Actions
{

    final String COPYRIGHT = "Copyright (c) 2014  Example Vendor";
    final String VERSION = "$Id: CreateWork.java 154406 2015-09-20 18:10:38Z JordanLee $";

    /**
     * The union matches a text input with id pyClassName or one with id pyActivityClass, so one
     * XPath covers either form layout.
     */
    final String CLASSNAME_ACTIONSTAB_XPATH = "//input[@id='pyClassName' and @type='text']|//input[@id='pyActivityClass' and @type='text']";

    final String FLOWNAME_ACTIONSTAB_XPATH = "//input[@id='pyFlowName' and @type='text']";

    /**
     * set ClassName
     * 
     * @param className
     */
    public void setClassName(String className);

    /**
     * sets flow name
     * 
     * @param flowName
     */
    public void setFlowName(String flowName);
}
