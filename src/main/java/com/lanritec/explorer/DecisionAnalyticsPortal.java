package com.lanritec.explorer;

import com.lanritec.page.Models;
import com.lanritec.page.Portal;
import com.lanritec.page.Reports;
import com.lanritec.page.Resources;
import com.lanritec.util.XPathUtil;

import org.openqa.selenium.By;

/**
 * Portal with access to the Models, Resources and Reports areas and to its left-hand tabs.
 */
public interface DecisionAnalyticsPortal extends Portal {
	
	
	/**
	 * Locator of the Decision Analytics portal logo
	 */
	public static final By DECISION_ANALYTICS_LOGO  = By.xpath(XPathUtil.getDataTestIDXpath("2014101912034700464268"));
	
	/**
	 * Returns Models
	 * @return Models
	 */
	public Models getModels();
	
	/**
	 * Returns Resources.
	 */
	public Resources getResources();
	
	/**
	 * Returns Reports
	 * @return Reports
	 */
	public Reports getReports();
	
	
	/**
	 * Switch tab by name
	 * 
	 * @param tabName
	 */
	public void switchToLeftTab(String tabName);
	

}
