/*
 * Declares the tracer window's actions together with the locators its implementation uses: frame
 * names, button names for By.name lookups, and XPath templates. MenuRow holds the toolbar and
 * TraceEvent holds the entries table. The TD_ templates take a %s that is filled with a row
 * position; cells 8, 9 and 14 of an eventRow give the step method, the page and the instance name.
 */
package com.lanritec.page;

import com.lanritec.framework.Window;

public interface Tracer extends Window {
	
	String COPYRIGHT = "Copyright (c) 2014  Example Corp.";
	
	/**
	 * Version string of the Framework.
	 */
	String VERSION = "$Id: Tracer.java 193612 2016-05-19 10:44:47Z JaneRoe $";
	
	String CLEAR_BUTTON_XPATH = "//div[contains(text(),'Clear')]";
	String MENU_FRAME_NAME = "MenuRow";
	String TRACER_ENTRIES_TABLE_XPATH = "//div[contains(@id,'traceEvent-REQCONTAINER')]//table";
	String REMOTE_TRACER_TITLE_XPATH ="//span[@class='ui-dialog-title'][text()='Remote Tracer']";
	String TRACER_ENTRIES_TABLE_TD_XPATH = "//div[contains(@id,'traceEvent-REQCONTAINER')]//table//td";
	String TRACER_ENTRIES_TABLE_FRAME_NAME = "TraceEvent";
	String BREAKPOINTS_BUTTON_NAME = "Breakpoint";
	String PLAY_BUTTON_XPATH = "//div[contains(text(),'Play')]";
	String WATCH_BUTTON_NAME = "WatchVar";
	String SETTING_BUTTON_NAME = "Options";
	String REMOTE_TRACER_BUTTON_NAME = "Connection";
	String PAUSE_BUTTON_NAME = "Pause";
	String SAVE_BUTTON_NAME = "Save";
	/**
	 * %s is replaced by a 1-based XPath row position; getNumberOfTracedEvents formats it with "1".
	 */
	String TD_EVENT_NUMBER_XPATH = "//tr[@id='eventRow'][%s]//td[@id='eventLineNumber']";
	String TD_STEP_METHOD_NAME="//tr[@id='eventRow'][%s]//td[8]";
	String TD_STEP_PAGE_NAME="//tr[@id='eventRow'][%s]//td[9]";
	String TD_STEP_INSTANCE_NAME="//tr[@id='eventRow'][%s]//td[14]";
	String TD_UN_NAMED_TEXT_XPATH = "//td[contains(text(),'=unnamed=')]";
	
	
	void clear();
	
	boolean isEntriesPresent();
	
	Breakpoints getBreakpoints();
	
	void play();
	
	WatchVariables getWatch();
	
	TracerSettings getSettings();
	
	TracerConnectionInformation getRemoteTracer();
	
	void pause();
	
	void save();
	
	/**
	 * The implementation returns the event number shown in the first row, not a count of rows.
	 */
	int getNumberOfTracedEvents();
	
	String getStepMethodName(int rowNumber);
	
	String getStepPageName(int rowNumber);
	
	String getElementInstanceName(int rowNumber);
	
	boolean verifyRemoteTracerOpened();
	
	

}
