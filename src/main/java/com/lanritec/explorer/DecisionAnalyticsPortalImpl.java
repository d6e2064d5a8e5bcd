/*
 * Three getters build their page objects on the first call and cache them in fields. Each call
 * looks up the active frame id, but only the first call passes it to the constructor, and later
 * calls return the cached object. switchToLeftTab waits for the document, leaves any frame and
 * clicks a left menu entry by its exact title.
 */
package com.lanritec.explorer;

import com.lanritec.TestEnvironment;
import com.lanritec.framework.PegaWebDriver;
import com.lanritec.page.Models;
import com.lanritec.page.ModelsImpl;
import com.lanritec.page.PortalImpl;
import com.lanritec.page.Reports;
import com.lanritec.page.ReportsImpl;
import com.lanritec.page.Resources;
import com.lanritec.page.ResourcesImpl;

import org.openqa.selenium.By;

public class DecisionAnalyticsPortalImpl extends PortalImpl implements DecisionAnalyticsPortal{

	private Models models = null;
	private Resources resources = null;
	private Reports reports = null;
	private PegaWebDriver pegaDriver;
	
	public DecisionAnalyticsPortalImpl(TestEnvironment testEnv) {
		super(testEnv);
		pegaDriver = testEnv.getPegaDriver();
	}


	/**
	 * Returns Models
	 * @return Models
	 */
	@Override
	public Models getModels() {
		String frameId = getActiveFrameId(false);
		// The frame id read above matters only when the field is still null. If the active frame
		// changes later, this still returns the object built with the first frame id.
		if (models == null) {
			models = new ModelsImpl(frameId, testEnv);
		}
		return models;
	}
	
	/**
	 * Returns Resources
	 * @return Resources
	 */
	@Override
	public Resources getResources() {
		String frameId = getActiveFrameId(false);
		if (resources == null) {
			resources = new ResourcesImpl(frameId, testEnv);
		}
		return resources;
	}


	/**
	 * Returns Reports
	 * @return Reports
	 */
	@Override
	public Reports getReports() {
		String frameId = getActiveFrameId(false);
		if (reports == null) {
			reports = new ReportsImpl(frameId, testEnv);
		}
		return reports;
	}


	@Override
	public void switchToLeftTab(String tabName) {
		pegaDriver.waitForDocStateReady(3);
		// The menu title is searched from the top-level document, so the lookup does not depend on
		// which frame a caller left active.
		pegaDriver.switchTo().defaultContent();
		// The match is on the exact text of the span with class menu-item-title, so tabName must
		// equal the visible title, spaces included.
		findElement(By.xpath("//span[@class='menu-item-title' and text()='" + tabName + "']")).click();
	}
	
	
}
