package com.lanritec.wizard;

import com.lanritec.ri.Wizard;
import com.lanritec.util.XPathUtil;

/**
 * Mobile Apps wizard
 */
public interface MobileApps extends Wizard{
	/**
	 * Copyright statement
	 */
	static final String COPYRIGHT = "Copyright (c) 2014  Sample Vendor Ltd.";
	/**
	 * Version
	 */
	static final String VERSION = "$Id: MobileApps.java 208400 2016-09-02 11:23:33Z JordanExample $";



	/**
	 * Interface fields are implicitly public static final, so both XPaths are built once when
	 * MobileApps is initialised.
	 */
	String NEW_BUTTON_XPATH = XPathUtil.getButtonPzBtnMidXPath("New");
	String CREATE_MOBILE_APP_BUTTON_XPATH =  XPathUtil.getCreateApplicationViewButtonXPath("Mobile");



	/**
	 * Click on 'create new app' link
	 */
	MobileAppDetails createNewApp();

	
	/**
	 * Click on the application name
	 * @param appName
	 */
	MobileAppDetails openExistingApp(String appName);

	


}
