package com.lanritec.page.ui.actions;

/**
 * <pre>This interface contains all actions available in the Refresh Action Type</pre>
 * 
 *
 */
public interface RefreshSection extends Actions
{
    /**
     * The ids below are matched exactly with By.id. TARGET_ID names a select box chosen by visible
     * text. CLASS_ID and SECTION_ID name text inputs.
     */
    public final String VERSION = "$Id: RefreshSection.java 149641 2015-08-20 03:07:54Z JordanLee $";

    /**
     * Input section name
     */
    public final String SECTION_ID = "pySection";
    
    /**
     * Dropdown for target field of actions tab
     */
    public final String TARGET_ID = "pyTarget";
    
    /**
     * Class name control 
     */
    public final String CLASS_ID = "pyActivityClass";
    
    /**
     * <pre>select dropdown element from Target field by visible text.</pre>
     * 
     * @param target
     */
    public void selectTarget(String target);
    
    /**
     * Type given class name in class field of "Action" tab
     * 
     * @param className
     */
    public void setClass(String className);
    
    /**
     * Type given section name
     * 
     * @param sectionName
     */
    public void setSection(String sectionName);
    
}
