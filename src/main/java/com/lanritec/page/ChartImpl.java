/*
 * Works the chart's Actions menu and its Export to Excel entry. Each method waits for its locator
 * to be present and then clicks it, so neither one fails on an element that has not rendered yet.
 */
package com.lanritec.page;

import com.lanritec.TestEnvironment;
import com.lanritec.framework.PegaWebDriver;
import com.lanritec.framework.WindowImpl;

import org.openqa.selenium.By;

public class ChartImpl extends WindowImpl implements Chart {

	private static final String COPYRIGHT = "Copyright (c) 2014  Example Corp.";

	public static final String VERSION = "$Id: ChartImpl.java 208395 2016-09-02 10:43:48Z AlexSmith $";

	private PegaWebDriver pegaDriver;

	public ChartImpl(TestEnvironment testEnv) {

		super(testEnv);

		this.pegaDriver = testEnv.getPegaDriver();
	}

	/**
	 * This function will open the actions menu
	 */

	@Override
	public void getActionsMenu() {
		// The wait checks for presence, not visibility, and the click then looks the element up
		// again by the same locator.
		this.pegaDriver.handleWaits().waitForElementPresence(By.xpath(ACTIONS_BTN_XPATH));
		this.pegaDriver.findElement(By.xpath(ACTIONS_BTN_XPATH)).click();
	}

	/**
	 * This function will Export to Excel
	 */

	@Override
	public void exportToExcel() {
		this.pegaDriver.handleWaits().waitForElementPresence(By.xpath(EXPORT_TO_EXCEL_SPAN_XPATH));
		this.pegaDriver.findElement(By.xpath(EXPORT_TO_EXCEL_SPAN_XPATH)).click();
	}
}
