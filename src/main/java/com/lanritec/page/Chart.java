package com.lanritec.page;

import com.lanritec.framework.Window;

public interface Chart extends Window {

	String COPYRIGHT = "Copyright (c) 2014  Example Corp.";

	String VERSION = "$Id: Chart.java 208395 2016-09-02 10:43:48Z AlexSmith $";

	/**
	 * Both locators match visible English text; the button only needs to contain Actions.
	 */
	String ACTIONS_BTN_XPATH = "//button[contains(text(),'Actions')]";

	String EXPORT_TO_EXCEL_SPAN_XPATH = "//span[text()='Export to Excel']";

	/**
	 * This function will open the actions menu
	 */
	void getActionsMenu();

	/**
	 * This function will Export to Excel
	 */
	void exportToExcel();
}
