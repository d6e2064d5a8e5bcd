/*
 * Contract for a window that sets a watch on a property of a named page and removes watches, with
 * the field names and button XPaths it locates.
 */
package com.lanritec.page;

import com.lanritec.framework.Window;

public interface WatchVariables extends Window {
	String COPYRIGHT = "Copyright (c) 2014  Example Corp.";
	String VERSION = "$Id: WatchVariables.java 121818 2015-01-26 07:18:23Z JohnSmith $";
	/**
	 * These are the name attributes of the page and property input fields.
	 */
	String PAGE_NAME = "pageName";
	String PROPERTY_NAME = "propertyName";
	String SET_WATCH_BUTTON_XPATH = "//button[@title='Set Watch']"; 
	String REMOVE_BUTTON_XPATH = "//button[contains(@title,'Click here to remove')]";

	public void setPageName(String pageName);
	
	public void setPropertyName(String propertyName);
	
	public void setWatch();
	
	public void removeWatchVariable(String propertyName);
}
