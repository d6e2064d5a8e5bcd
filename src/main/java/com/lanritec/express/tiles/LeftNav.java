/*
 * Declares the left navigation panel: locators for its explorer links, menu items and the edit
 * toggle, plus one accessor for each destination, which clicks through to it and returns the
 * object for that area.
 */
package com.lanritec.express.tiles;

import com.lanritec.explorer.DesignerStudio;
import com.lanritec.express.dialog.AllCaseTypes;
import com.lanritec.express.dialog.Data;
import com.lanritec.express.explorer.ApplicationConfiguration;
import com.lanritec.express.explorer.Dashboard;
import com.lanritec.express.explorer.Reports;
import com.lanritec.express.explorer.Settings;
import com.lanritec.express.explorer.Users;
import com.lanritec.util.XPathUtil;

public interface LeftNav {

	static final String COPYRIGHT = "Copyright (c) 2014  Example Corp.";
	static final String VERSION = "$Id: LeftNav.java 209230 2016-09-29 08:31:00Z devuser1 $";

	static final String USERS_EXPLORER_XPATH = "//a[text()='Users']";
	static final String DATA_EXPLORER_XPATH = "//a[text()='Data']";
	static final String SETTINGS_EXPLORER_XPATH = "//a[text()='Settings']";
	/**
	 * Uses contains so the link still matches when other text surrounds the label.
	 */
	static final String CASES_EXPLORER_XPATH = "//a[contains(text(),'Case types')]";

	/**
	 * The implementation looks up these three menu items inside the form-factor frame, not in the
	 * top-level document.
	 */
	static final String DASHOBARD_LINK_XPATH = XPathUtil.getMenuItemXPath("Dashboard");
	static final String REPORTS_LINK_XPATH = XPathUtil.getMenuItemXPath("Reports");
	static final String CONFIGURATION_LINK_XPATH = XPathUtil.getMenuItemXPath("Configuration");

	static final String SWITCH_TO_DESIGNER_STUDIO_LINK_XPATH = "//a[@title='Switch to Designer Studio']";
	/**
	 * Fallback: when an explorer link is not visible, the implementation clicks this to turn
	 * editing on and then retries the link.
	 */
	static final String TURN_EDITING_ON_XPATH = "//a[contains(text(),'Turn editing on')]";

	Users getUsers();

	Dashboard getDashboard();

	AllCaseTypes getCase();

	Reports getReports();

	Data getData();

	ApplicationConfiguration getConfiguration();

	Settings getSettings();

	DesignerStudio switchToDesignerStudio();

}
