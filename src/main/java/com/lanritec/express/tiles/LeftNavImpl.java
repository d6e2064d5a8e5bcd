/*
 * Implements navigation from the left panel. The users, data, case-type and settings accessors
 * work in the top-level document and build a new object on each call. Dashboard, reports and
 * configuration instead click a menu item inside the form-factor frame and reuse a single object
 * per area, created lazily and kept in a field. The users, data and case-type accessors handle an
 * explorer link that is not visible by turning editing on and clicking again.
 * switchToDesignerStudio ends with the driver switched to the active frame.
 */
package com.lanritec.express.tiles;

import com.lanritec.TestEnvironment;
import com.lanritec.explorer.DesignerStudio;
import com.lanritec.explorer.DesignerStudioImpl;
import com.lanritec.express.dialog.AllCaseTypes;
import com.lanritec.express.dialog.AllCaseTypesImpl;
import com.lanritec.express.dialog.Data;
import com.lanritec.express.dialog.DataImpl;
import com.lanritec.express.explorer.ApplicationConfiguration;
import com.lanritec.express.explorer.ApplicationConfigurationImpl;
import com.lanritec.express.explorer.Dashboard;
import com.lanritec.express.explorer.DashboardImpl;
import com.lanritec.express.explorer.Reports;
import com.lanritec.express.explorer.ReportsImpl;
import com.lanritec.express.explorer.Settings;
import com.lanritec.express.explorer.SettingsImpl;
import com.lanritec.express.explorer.Users;
import com.lanritec.express.explorer.UsersImpl;
import com.lanritec.framework.PegaWebDriver;
import com.lanritec.framework.elmt.Frame;

import org.openqa.selenium.By;
import org.openqa.selenium.ElementNotVisibleException;

public class LeftNavImpl implements LeftNav {

	String COPYRIGHT = "Copyright (c) 2014  Example Corp.";
	String VERSION = "$Id: LeftNavImpl.java 209114 2016-09-24 13:05:47Z devuser2 $";

	private TestEnvironment testEnv = null;
	private PegaWebDriver pegaDriver = null;
	/**
	 * These cached objects are created on first use and returned on every later call, but the menu
	 * click still happens each time.
	 */
	private Dashboard dashobard = null;
	private Reports reports = null;
	private ApplicationConfiguration config = null;

	public LeftNavImpl(TestEnvironment testEnv) {
		this.testEnv = testEnv;
		pegaDriver = testEnv.getPegaDriver();
	}

	public Users getUsers() {
		// The refresh and document wait make the explorer link lookup start from a freshly loaded
		// top-level document.
		testEnv.getBrowser().refresh();
		pegaDriver.waitForDocStateReady();
		pegaDriver.switchTo().defaultContent();
		
		pegaDriver.waitForDocStateReady();
		
		try {
			pegaDriver.findElement(By.xpath(USERS_EXPLORER_XPATH)).click();
		}
		catch (ElementNotVisibleException ex) {
			pegaDriver.findElement(By.xpath(TURN_EDITING_ON_XPATH)).click();
			pegaDriver.waitForDocStateReady();
			pegaDriver.findElement(By.xpath(USERS_EXPLORER_XPATH)).click();
		}
		
		// People is clicked after the Users explorer opens, so the returned object starts on that
		// list.
		pegaDriver.findElement(By.xpath("//a[text()='People']")).click();
		Users users = new UsersImpl(testEnv);
		return users;

	}

	public Data getData() {
		testEnv.getBrowser().refresh();
		pegaDriver.waitForDocStateReady();
		pegaDriver.switchTo().defaultContent();
				
		try {
			pegaDriver.findElement(By.xpath(DATA_EXPLORER_XPATH)).click();
		}
		catch (ElementNotVisibleException ex) {
			testEnv.getBrowser().refresh();
			pegaDriver.waitForDocStateReady();
			// A fixed sleep after the refresh gives the editing link time to appear before it is
			// clicked.
			pegaDriver.handleWaits().sleep(10);
			pegaDriver.findElement(By.xpath(TURN_EDITING_ON_XPATH)).click();
			pegaDriver.waitForDocStateReady();
			pegaDriver.findElement(By.xpath(DATA_EXPLORER_XPATH)).click();
		}
		
		pegaDriver.findElement(By.xpath(DATA_EXPLORER_XPATH)).click();
		Data data = new DataImpl(testEnv);
		return data;
	}

	public Dashboard getDashboard() {

		pegaDriver.switchTo().defaultContent();
		// The menu item lives in the form-factor frame, so the lookup goes through that frame
		// rather than the top-level document.
		Frame frame = pegaDriver.findWizard(TopNavImpl.FORM_FACTOR_FRAME_ID);
		frame.findElement(By.xpath(DASHOBARD_LINK_XPATH)).click();
		if (dashobard == null) {
			// Created with no element and the frame id, then bound to the environment and the same
			// frame id through _setEnvironment.
			dashobard = new DashboardImpl(null, TopNavImpl.FORM_FACTOR_FRAME_ID);
			dashobard._setEnvironment(testEnv, TopNavImpl.FORM_FACTOR_FRAME_ID);
		}
		return dashobard;
	}

	public Reports getReports() {
		pegaDriver.switchTo().defaultContent();

		Frame frame = pegaDriver.findWizard(TopNavImpl.FORM_FACTOR_FRAME_ID);
		frame.findElement(By.xpath(REPORTS_LINK_XPATH)).click();
		if (reports == null) {
			reports = new ReportsImpl(null, TopNavImpl.FORM_FACTOR_FRAME_ID);
			reports._setEnvironment(testEnv, TopNavImpl.FORM_FACTOR_FRAME_ID);
		}
		return reports;
	}

	public AllCaseTypes getCase() {
		pegaDriver.switchTo().defaultContent();
		
		pegaDriver.waitForDocStateReady();
		// Constructed before any click, while the driver is still in the top-level document.
		AllCaseTypes allCaseTypes = new AllCaseTypesImpl(testEnv);

		try {
			// A fixed sleep lets the case types link render before the first click attempt.
			pegaDriver.handleWaits().sleep(3);
			pegaDriver.findElement(By.xpath(CASES_EXPLORER_XPATH)).click();
		}
		catch (ElementNotVisibleException e) {

			testEnv.getBrowser().refresh();
			pegaDriver.waitForDocStateReady();
			pegaDriver.handleWaits().sleep(10);
			pegaDriver.findElement(By.xpath(TURN_EDITING_ON_XPATH)).click();
			pegaDriver.waitForDocStateReady();
			pegaDriver.findElement(By.xpath(CASES_EXPLORER_XPATH)).click();
		}
		pegaDriver.findElement(By.xpath(CASES_EXPLORER_XPATH)).click();
		return allCaseTypes;
	}

	@Override
	public ApplicationConfiguration getConfiguration() {

		pegaDriver.switchTo().defaultContent();
		Frame frame = pegaDriver.findWizard(TopNavImpl.FORM_FACTOR_FRAME_ID);
		frame.findElement(By.xpath(CONFIGURATION_LINK_XPATH)).click();
		if (config == null) {

			// Follows the same lazy pattern as the dashboard and reports: it is built once and
			// bound to the form-factor frame.
			config = new ApplicationConfigurationImpl(null, TopNavImpl.FORM_FACTOR_FRAME_ID);
			config._setEnvironment(testEnv, TopNavImpl.FORM_FACTOR_FRAME_ID);
		}
		return config;
	}

	@Override
	public Settings getSettings() {
		pegaDriver.switchTo().defaultContent();
		pegaDriver.findElement(By.xpath(SETTINGS_EXPLORER_XPATH)).click();
		// Not cached, so each call builds a new settings object after the click.
		Settings settings = new SettingsImpl(testEnv);
		return settings;
	}

	public DesignerStudio switchToDesignerStudio() {
		pegaDriver.switchTo().defaultContent();
		pegaDriver.findElement(By.xpath(LeftNav.SWITCH_TO_DESIGNER_STUDIO_LINK_XPATH)).click();
		// The waits are placed before and after creating the studio object, and the final switch
		// leaves the driver in the active frame for the caller.
		pegaDriver.waitForDocStateReady(2);
		DesignerStudio designerStudio = new DesignerStudioImpl(testEnv);
		pegaDriver.waitForDocStateReady(3);
		pegaDriver.switchToActiveFrame();
		return designerStudio;
	}

}
