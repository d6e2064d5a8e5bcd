/*
 * Locators and contract for a wizard page that reads the original record count of the Actuals
 * collection.
 */
package com.lanritec.page;

import com.lanritec.ri.Wizard;

import org.openqa.selenium.By;

public interface VisualBusinessDirector extends Wizard {
	public static final String VERSION = "$Id: AgentDetail.java 209066 2016-09-22 18:26:23Z AlexMiller $";

	By ACTUALS = By.xpath("//a[text()='Actuals']");
	/**
	 * This is the pyOriginalNumberOfRecords cell in the collection row whose link reads Actuals.
	 */
	By RECORDS_FOR_ACTUAL = By.xpath("//tr[contains(@oaargs,'Data-Decision-VBD-Collection')][td//a[text()='Actuals']]//td[contains(@data-ui-meta,'.pyOriginalNumberOfRecords')]/div");
	
	String getActualRecordsCount();

}
