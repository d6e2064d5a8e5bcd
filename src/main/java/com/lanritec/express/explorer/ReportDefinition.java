/*
 * Declares the report editor wizard and the two modal dialogs it opens, together with their
 * locators. A caller sets the report name, opens the chart dialog with addChart and fills it
 * through EditChart. The caller then calls doneEditing to get the SaveReportAs dialog and submits
 * the report. The default series locators target the pySeries block. The other series locators
 * take the last pyValues block, so they address the series row added most recently.
 */
package com.lanritec.express.explorer;

import com.lanritec.express.dialog.ModalDialog;
import com.lanritec.ri.Wizard;
import com.lanritec.util.XPathUtil;

public interface ReportDefinition extends Wizard {

	String COPYRIGHT = "Copyright (c) 2014  Acme Software Ltd.";

	String VERSION = "$Id: Data.java 208525 2016-09-07 10:46:56Z JohnRoe $";

	public static String REPORT_NAME_INPUT_ID = "pyReportTitle";
	
	public static String ADD_CHART_BTN_XPATH = "//button[contains(@data-click,'pxReport_ChartEditor')]";
	
	public static String DONE_EDITING_BTN_XPATH = XPathUtil.getButtonpzButtonXpath("Done editing");

	public static String CATEGORY_DROPDOWN_ID = "pyCategoryDescription";

	public void setReportName(String reportName);
	
	public EditChart addChart();
	
	public SaveReportAs doneEditing();

	public static interface SaveReportAs extends ModalDialog {
		
		public static String SUBMIT_REPORT_BTN_ID = "ModalButtonSubmit";
		
		public void submitReport();
	}
	
	public static interface EditChart extends ModalDialog {

		public static String CHART_TITLE_ID = "pyTitle";
		
		public static String GROUPBY_LISTBOX_XPATH = "//div[contains(@data-ui-meta,'pyCategories')]//select[@id='pyReportColumnKey']";
		
		public static String DEFAULT_SERIES_LISTBOX_XPATH = "//div[contains(@data-ui-meta,'pySeries')]//select[@id='pyReportColumnKey']";
		
		public static String DEFAULT_SHOWAS_LISTBOX_XPATH = "//div[contains(@data-ui-meta,'pySeries')]//select[@id='pyAggregationFunction']";
		
		public static String ADD_SERIES_LINK_XPATH = "//a[text()='Add series']";
		
		/**
		 * The [last()] index picks the final matching select, which is the row that 'Add series'
		 * has just created.
		 */
		public static String SERIES_LISTBOX_XPATH = "(//div[contains(@data-ui-meta,'pyValues')]//select[@id='pyReportColumnKey'])[last()]";
		
		public static String SHOWAS_LISTBOX_XPATH = "(//div[contains(@data-ui-meta,'pyValues')]//select[@id='pyAggregationFunction'])[last()]";
		
		public static String SUBMIT_CHART_BTN_XPATH = XPathUtil.getButtonpzButtonXpath("Submit");
		
		public void setChartTitle(String chartTitle);
		
		public void selectGroupBy(String groupBy);
		
		public void setDefaultSeries(String series, String showAs);
		
		/**
		 * Each call adds one more series row and fills only that new row.
		 */
		public void addAnotherSeries(String series, String showAs);
		
		public void submitChart();
	}
}
