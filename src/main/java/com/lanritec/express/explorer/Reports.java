/*
 * Declares the reports wizard. Its newReport action opens the NewReport dialog, which picks a
 * value from the report-on list and, on submit, yields a ReportDefinition editor.
 */
package com.lanritec.express.explorer;

import com.lanritec.express.dialog.ModalDialog;
import com.lanritec.ri.Wizard;
import com.lanritec.util.XPathUtil;

public interface Reports extends Wizard {

	String COPYRIGHT = "Copyright (c) 2014  Acme Software Ltd.";

	String VERSION = "$Id: Pega7Express.java 204990 2016-07-25 10:20:43Z JohnRoe $";

	public static String NEW_REPORT_BTN_XPATH = XPathUtil
			.getButtonpzButtonXpath("New report");

	public NewReport newReport();
	
	public static interface NewReport extends ModalDialog {

		public static String REPORTS_ON_LISTBOX_ID = "pyClassName";
		
		public static String SUBMIT_BTN_XPATH = XPathUtil
				.getButtonpzButtonXpath("Submit");
		
		public void selectReportOn(String reportOn);
		
		public ReportDefinition submitNewReport();
	}
}
