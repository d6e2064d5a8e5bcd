package com.lanritec.page;

import com.lanritec.framework.ModalDialog;
import com.lanritec.util.XPathUtil;

/**
 * Page contract for the application document wizard step. Callers pick a detail level by its
 * visible text, open the screenshot-data dialog for one case type, and then trigger capture. The
 * paging methods click the last and next buttons and return nothing. The XPaths and IDs here are
 * shared with the implementation and the nested dialog, so editing one changes every lookup that
 * uses it.
 */
public interface ApplicationDocument extends DocumentApplicationWizard {

	
	/**
	 * COPYRIGHT	
	 */
	public static final String COPYRIGHT = "Copyright (c) 2014  Acme Corp.";
	
	/**
	 * VERSION
	 */
	public static final String VERSION = "$Id: ApplicationDocument.java 208860 2016-09-15 11:36:58Z JaneDoe $";

	/**
	 * Level of Detail ID for select box
	 */
	public static final String DETAIL_LEVEL_ID = "pyDetailLevel";
	
	/**
	 * Capture All Screenshots XPath
	 */
	public static final String CAPTURE_ALL_SCREENSHOTS_XPATH = XPathUtil.getButtonPzBtnMidXPath("Capture all");
	
	/**
	 * Screenshot Tile XPATH
	 */
	public static final String SCREENSHOT_XPATH = "//div[contains(@data-ui-meta,'pzScreenshotTile')]";
	
	/**
	 * Go to last page XPATH
	 */
	public static final String LAST_PAGE_BUTTON_XPATH="//button[@title='Last Page']";
	
	/**
	 * Go to next page XPATH
	 */
	public static final String NEXT_PAGE_BUTTON_XPATH="//button[@title='Next Page']";
	
	/**
	 * Select documenting level present from the drop down list.
	 * @param levelOfDetail Level of documenting like Screenshot,Extended descriptions and Summary.
	 */
	public void selectLevelOfDetail(String levelOfDetail);
	
	/**
	 * Defines the screenshot data for the case
	 * @param caseType - Case name to process screenshot data
	 * @return DefineScreenshotData - ModalWindow for user to set work_id and details
	 */
	public DefineScreenshotData defineScreenshotData(String caseType);
	
	/**
	 * Executes the capture all screenshots
	 */
	public void captureAllScreenshots();
	
	/**
	 * To get the last page documented
	 */
	public void getLastPage();
	/**
	 * To get the next page documented
	 */
	public void getNextPage();
	
	/**
	 * ModalDialog interface to process the screenshot data
	 */
	public interface DefineScreenshotData extends ModalDialog {
		
		/**
		 * WorkID Label XPATH
		 */
		public static final String WORK_ID_LABEL_XPATH = "//label[@for='pyModelWorkID']";
		
		/**
		 * WorkID ID
		 */
		public static final String WORKID_ID = "pyModelWorkID";
		
		/**
		 * To set the workID of case to document
		 * @param workID - WorkID to set
		 */
		public void setWorkID(String workID);
	}
	
}
