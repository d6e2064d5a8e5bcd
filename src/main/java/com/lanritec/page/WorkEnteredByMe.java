/*
 * Contract for the list of work an operator entered: read a work object's status, open it for
 * review, or sort the list by a column header.
 */
package com.lanritec.page;

import com.lanritec.framework.Window;
import com.lanritec.misc.WorkObject;
import com.lanritec.util.XPathUtil;

public interface WorkEnteredByMe extends Window {
	public static final String COPYRIGHT = "Copyright (c) 2014  Example Corp.";
	String VERSION = "$Id: WorkEnteredByMe.java 186528 2016-04-09 12:01:15Z JohnSmith $";
	
	public static final String VIEW_FRAME_ID = "ViewFrame";
	/**
	 * Status is the third cell of the first ViewTable row with a cell containing the id that
	 * replaces %s.
	 */
	public static final String WORK_OBJECT_STATUS_TD_XPATH = "//table[@id='ViewTable']//tr[.//td[contains(text(),'%s')]]//td[3]";
	/**
	 * The button label is passed to the helper with its surrounding spaces kept.
	 */
	public static final String REVIEW_BTN_XPATH = XPathUtil.getButtonTdBtnXpath("  Review ");
	public static final String DETAILS_FRAME_ID = "DETAILS";
	
	public enum Columns {
		/**
		 * Each value is the header link text that sortBy clicks.
		 */
		ID("ID"),
		DESCRIPTION("Description"),
		STATUS("Status"),
		CREATE_TIME("Create Time");

		private String value;

		Columns(String value) {
			this.value = value;
		}

		public String getValue() {
			return value;
		}
	}
	
	public String getStatus(String workObjectId);

	public WorkObject openWorkObject(String workObjectId);
	
	public void sortBy(Columns column);
}
