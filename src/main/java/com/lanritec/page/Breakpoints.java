package com.lanritec.page;

import com.lanritec.framework.Window;

/**
 * Window for setting activity breakpoints. The class, activity and where-to-break constants are
 * name attributes of select boxes, not IDs, so they are looked up with By.name. The set and remove
 * constants are button XPaths matched by title.
 */
public interface Breakpoints extends Window {

	/**
	 * COPYRIGHT	
	 */
	public static final String COPYRIGHT = "Copyright (c) 2014  Acme Corp.";
	
	/**
	 * VERSION
	 */
	public static final String VERSION = "$Id: Breakpoints.java 121818 2015-01-26 07:18:23Z JohnSmith $";

	/**
	 * Class Name attribute
	 */
	public static final String CLASS_NAME = "className";
	
	/**
	 * Activity Name attribute
	 */
	public static final String ACTIVITY_NAME = "activityName";
	
	/**
	 * Where to break select name
	 */
	public static final String WHERE_TO_APPLY_BREAKPOINT_NAME = "stepNumber";
	
	/**
	 * Set break xpath
	 */
	public static final String SET_BREAK_BUTTON_XPATH = "//button[@title='Set a breakpoint entry']";
	
	/**
	 * Remove break xpath
	 */
	public static final String REMOVE_BUTTON_XPATH = "//button[@title='Remove-checked breakpoint entry(ies)']";
	
	/**
	 * Sets the class name.
	 * @param className - class name
	 */
	public void setClassName(String className);
	
	/**
	 * Sets the activit Name.
	 * @param activityName - activity name
	 */
	public void setActivityName(String activityName);
	
	/**
	 * Sets where to break
	 * @param optionVisibleText - visible text of the option to select
	 */
	public void setWhereToBreak(String optionVisibleText);
	
	/**
	 * Sets break
	 */
	public void setBreak();
	
	/**
	 * Removes break point from list
	 * @param activityName - activity name to be removed from list
	 */
	public void removeBreakpoint(String activityName);
}
