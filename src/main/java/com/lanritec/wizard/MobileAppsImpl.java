/*
 * Drives the Mobile apps landing page. Both methods click a control that opens an app, wait for
 * the document, read the active frame id and return a MobileAppDetailsImpl bound to that frame.
 */
package com.lanritec.wizard;

import com.lanritec.ri.WizardImpl;

import org.openqa.selenium.By;
import org.openqa.selenium.WebElement;

/**
 * Implementation of the Mobile Apps wizard
 */
public class MobileAppsImpl extends WizardImpl implements MobileApps { 
	/**
	 * Copyright statement
	 */
	private static final String COPYRIGHT = "Copyright (c) 2014  Sample Vendor Ltd.";
	/**
	 * Version
	 */
	public static final String VERSION = "$Id: MobileAppsImpl.java 208400 2016-09-02 11:23:33Z JordanExample $";

	
	
	
	public MobileAppsImpl(WebElement elmt) {
		super(elmt);
	}

	public MobileAppsImpl(WebElement elmt, String elmtId) {
		super(elmt, elmtId);
	}


	
	
	/**
	 * Click on 'create new app' link
	 */
	@Override
	public MobileAppDetails createNewApp(){
		// Uses CREATE_MOBILE_APP_BUTTON_XPATH, inherited from the MobileApps interface.
		findElement(By.xpath(CREATE_MOBILE_APP_BUTTON_XPATH)).click();
		pegaDriver.waitForDocStateReady();
		// The frame id is read only after the wait; the details object gets a null element plus
		// that id, and _setEnvironment passes testEnv to it before it is returned.
		String activeFrameId = pegaDriver.getActiveFrameId(true);
		MobileAppDetails mobileAppDetails = new MobileAppDetailsImpl(null, activeFrameId);
   		mobileAppDetails._setEnvironment(testEnv, activeFrameId);
		return mobileAppDetails;
	}
	

	
	/**
	 * Click on the application name
	 * @param appName
	 */
	@Override
	public MobileAppDetails openExistingApp(String appName){
		// Picks the app by a span whose text equals appName exactly.
		findElement(By.xpath("//span[text()='" + appName + "']")).click();
		pegaDriver.waitForDocStateReady();
		String activeFrameId = pegaDriver.getActiveFrameId(true);
		MobileAppDetails mobileAppDetails = new MobileAppDetailsImpl(null, activeFrameId);
   		mobileAppDetails._setEnvironment(testEnv, activeFrameId);
		return mobileAppDetails;
	}
	
	
	
}
