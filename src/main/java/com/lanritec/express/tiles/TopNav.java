/*
 * Declares the top header's locators and operations. The locators cover the create menu, operator
 * menu, logo, help, application name and application switcher, along with the id of the frame that
 * most of the header lives in. The operations create cases, log off, start the tour, set the
 * preview size, and open or switch applications.
 */
package com.lanritec.express.tiles;

import com.lanritec.express.dialog.ManageApplicationViews;
import com.lanritec.express.explorer.WorkObject;
import com.lanritec.util.XPathUtil;

public interface TopNav {

	static final String COPYRIGHT = "Copyright (c) 2014  Example Corp.";
	static final String VERSION = "$Id: TopNav.java 187397 2016-04-13 14:51:21Z devuser1 $";
	
	/**
	 * Used as link text, not as XPath.
	 */
	static final String CREATE_MENU_LINK = "New";
	
	/**
	 * Matches the create menu only while it is expanded, which lets callers tell whether a click
	 * is needed.
	 */
	static final String CREATE_MENU_LINK_EXPANDED_XPATH = "//div[contains(@data-tour-id,'create-case-menu')]//ul[@role='menubar' and contains(@class,'menu-active')]";
	
	/**
	 * Matches either of two attribute forms of the operator menu, so one locator works whichever
	 * form is present.
	 */
	static final String OPERATOR_MENU_LINK_XPATH = "//*[contains(@data-click,'pyPega7ExpressUserActionMenu') or contains(@data-menuid,'pyNavigation1509640149761')]";

	static final String LOG_OFF_LINK_XPATH = XPathUtil.getMenuItemXPath("Log off");
	static final String START_TOUR_LINK_XPATH = XPathUtil.getMenuItemXPath("Start tour");

	static final String PEGA_7_EXPRESS_LOGO_IMG_XPATH = "//img[contains(@src,'pzexpress')]";
	static final String PEGA7_EXPRESS_LOGO_DATATEST_ID = "2016033102475004741528";
	static final String HELP_LINK_XAPTH = "//i[@class='pi pi-help']";

	/**
	 * Id of the frame that holds the header and work area; the implementations look up elements
	 * inside it.
	 */
	static final String FORM_FACTOR_FRAME_ID = "FormFactoriFrame";

	static final String APP_NAME_LINK_XPATH = "//a[@class='Header_nav']";
	static final String PEGA_EXPRESS_LINK_XPATH = "//a[@data-test-id='ExpressAppViewMenu']";

	static final String PEGA_EXPRESS_MENU_XPATH = "//a[@data-test-id='ExpressAppViewMenu']";
	/**
	 * This template and the drop-down template below carry an <appname> token that callers replace
	 * with the application name. The link matches text containing the name, while the drop-down
	 * entry needs the exact text.
	 */
	static final String NEW_APP_LINK_XPATH = "//a[contains(text(),'<appname>')]";
	static final String MANAGE_APPLICATION_VIEWS_DROP_DOWN_XPATH = "//span[@class='menu-item-title' and contains(text(),'Channels and interfaces')]";

	static final String NEW_APP_DROP_DOWN_XPATH = "//li//span[text()='<appname>']";
	
	public enum PreviewMode {

		DESKTOP("desktop"), 
		LAPTOP("laptop"), 
		TABLET("tablet"), 
		MOBILE("mobile");

		private String mode = null;
		private PreviewMode(String mode) {
			this.mode = mode;
		}
		public String getMode() {
			return mode;
		}
	}

	void setPreviewMode(PreviewMode mode);

	WorkObject createCase(String caseName);

	void logoff();

	void startTour();

	String getApplicationName();

	ManageApplicationViews getManageApplicationViews();

	ManageApplicationViews getManageApplicationViewsFromNewApp(String newAppName);

	void launchNewApp(String newAppName);
	
	boolean checkNewApp();
}
