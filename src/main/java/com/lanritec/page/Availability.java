package com.lanritec.page;

/**
 * Operator availability window. The submit XPath matches any span whose text contains 'Submit'.
 * The close XPath is limited to a table body that holds an 'Operator Update' span.
 */
public interface Availability {

	/**
	 * COPYRIGHT	
	 */
	public static final String COPYRIGHT = "Copyright (c) 2014  Acme Corp.";
	
	/**
	 * VERSION
	 */
	public static final String VERSION = "$Id: Availability.java 133417 2015-04-22 15:11:31Z JaneDoe $";
	
	/**
	 * Submit button XPATH
	 */
	public static final String SUBMIT_BTN_XPATH = "//span[contains(text(),'Submit')]";
	
	/**
	 * Close button XPATH
	 */
	public static final String OPERATOR_UPDATE_CLOSE_BTN_XPATH = "//tbody[tr//span[contains(text(),'Operator Update')]]//span[contains(text(),'Close')]";

	/**
	 * Sets default assignee for availability
	 * @param assignee assignee name
	 */
	public void setDefaultAssignee(String assignee);
	
	/**
	 * Clicks on submit button to set the availability
	 */
	public void submit();
	
	 /**
	  * Closes the availbility window
	  */
	public void closeWindow();
	
}
