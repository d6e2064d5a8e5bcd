package com.lanritec.ri.process.editcase;

import com.lanritec.util.XPathUtil;

public interface AssignmentStepConfiguration extends StepConfiguration {

	public static final String VERSION = "$Id: AssignmentStepConfiguration.java 192790 2016-05-13 08:52:26Z JohnDoe $";
	
	public static final String CONFIGURE_VIEW_BTN_XPATH = XPathUtil
            .getButtonPzBtnMidXPath("Configure view");
	/**
	 * The implementation locates the Configure view button with this plain button-text XPath.
	 */
	public static final String CONFIGURE_VIEW_BTN_XPATH_DS = "//button[contains(text(),'Configure view')]";
	
	public static final String ROUTE_TO_WORKOBJECT_RADIO_ID = "pyRouteToWorkbasket";
	public static final String ROUTE_TO_SELECT_ID = "pyRouteTo";
	/**
	 * Matches only an option that both carries the selected attribute and reads Current user, so
	 * the answer depends on whether this option is found.
	 */
	public static final String ROUTE_TO_CURRENTUSER_OPTION_XPATH = "//option[@selected and text()='Current user']";
	
	public static final String WORKBASKET_TXTFIELD_ID="pyWorkBasket";
	public static final String DESC_LINK_TEXT="Step description goes here";
	public static final String DESC_IFRAME_XPATH="//iframe[contains(@title,'Rich Text Editor, PEGACKEDITOR')]";
	
	/**
	 * These checkbox and field IDs are looked up through the driver in the implementation, not
	 * within the step element.
	 */
	public static final String GOAL_DEADLINE_CHKBOX_ID="pyConsiderSLA";
	public static final String SLA_TYPE_DROPDOWN_ID="pySLAType";
	public static final String SLA_TXT_FIELD_ID="pySLA";
	
	public static final String ROUTE_TO_SPECIFIC_USER_RADIO_BTN = "pyRouteToOperator";
	public static final String USER_TEXT_BOX_ID = "pyOperator";

	
	/**
     * Opens the Configure view dialog. (for All Assignments) 
     * 
     * @return the opened Configure view dialog
     */
	public ConfigureView configureView();

	/**
	 * Selects Work queue under Route to and types the given value into the work queue field.
	 */
	public void RouteToWorkBasket(String emailID);
	
	/**
	 * Returns true or false
	 * 
	 * @return - returns <code>true</code> if it is routing to current user
	 */
	public boolean isItRoutingToCurrentUser();
	
	/**
	 * Sets the Description for the Assignment 
	 * 
	 * @param actualDescription 
	 * 
	 */
		public void setDescription(String actualDescription);

		/**
		 * Check or uncheck "Consider Goal and Deadline dates" checkbox so that its state matches the given value.
		 * 
		 * @param check
		 *            if the checkbox should be checked; Set <code>false</code> to
		 *            uncheck the checkbox.
		 */
		public void considerGoalAndDeadline(boolean check);

		/**
		 * Set an existing service-level agreement.
		 * 
		 * @param sla
		 */
		public void setExistingSLA(String sla);

		/**
		 * Select "Specific user" under "Route to" select box and enter the Specific
		 * user name in the "User ID" text box.
		 * 
		 * @param user
		 */
		public void setRoutingToSpecificUser(String user);
	
	}
