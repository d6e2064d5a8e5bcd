/*
 * Declares the settings modal. It switches tabs by heading text, opens the theme editor, and opens
 * the tools wizard that packages the application and downloads the result. Tools can start
 * packaging in two ways, the 'Package application' button or the 'Repackage app' link. The
 * progress bar id lets the implementation wait until packaging ends.
 */
package com.lanritec.express.explorer;

import com.lanritec.express.dialog.ModalDialog;
import com.lanritec.ri.Wizard;
import com.lanritec.util.XPathUtil;

public interface Settings extends ModalDialog {

	public static String COPYRIGHT = "Copyright (c) 2014  Acme Software Ltd.";

	public static String VERSION = "$Id: Settings.java 209236 2016-09-29 08:55:23Z JaneDoe $";

	public static String THEME_TAB_XPATH = "//h3[text()='Theme']";
	
	public static String MOBILEAPP_TAB_XPATH = "//h3[text()='Mobile app']";
	
	public static String THEME_XPATH = "//a[text()='Theme']";
	
	public static String TOOLS_PROGRESSBAR_APPPACKAGE_ID = "progressbarAppPackage";
	
	/**
	 * Matches either the download icon itself or an anchor above it whose normalized text is
	 * exactly 'Download'.
	 */
	public static String DOWNLOAD_APP_LINK_XPATH = "//i[contains(@class,'pi-download')]//ancestor-or-self::a[normalize-space(.)='Download']";

	public void switchTab(String tabName);
	
	public Theme getTheme();
	
	public Tools openTools();

	public static interface Tools extends Wizard {
		
		public static String TOOLS_PACKAGE_APP_XPATH = XPathUtil.getButtonPzBtnMidXPath("Package application");
				
		public static String RE_PACKAGE_APP_LINK_TEXT = "Repackage app";
		
		public void packageApp();
		
		public void downloadApp();
	}
}
