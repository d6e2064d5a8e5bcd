/*
 * Chooses a locale by the visible text of an option in the Use Locale select, then clicks Update
 * and sleeps 10. Closing this window switches the browser back to window 1 and its active frame.
 */
package com.lanritec.page;

import com.lanritec.TestEnvironment;
import com.lanritec.framework.PegaWebDriver;
import com.lanritec.framework.WindowImpl;

import org.openqa.selenium.By;

/**
 * 
 * @file LocaleSettingsImpl.java
 * 
 * @description Implementation of the locale settings page
 * 
 */
public class LocaleSettingsImpl extends WindowImpl implements LocaleSettings{

	private static final String COPYRIGHT = "Copyright (c) 2014  Example Corp.";
	public static final String VERSION = "$Id: LocaleSettingsImpl.java 198674 2016-06-17 12:51:56Z JaneRoe $";
	
	private PegaWebDriver pegaDriver = null;
	
	public LocaleSettingsImpl(TestEnvironment testEnv) {
		super(testEnv);
		// The driver is taken once from the test environment and reused by every action in this
		// window.
		pegaDriver = testEnv.getPegaDriver();
	}

	@Override
	public void setLocaleSettings(String useLocale) {
		// selectByVisibleText needs the option's exact visible text, so a partial locale name will
		// not match.
		pegaDriver.findSelectBox(By.xpath(USE_LOCALE_XPATH)).selectByVisibleText(useLocale);
		
	}

	@Override
	public void update() {
		pegaDriver.findElement(By.xpath(UPDATE_XPATH)).click(false);
		pegaDriver.handleWaits().sleep(10);
		
	}

	@Override
	public void close() {
		pegaDriver.close();
		// The current window is closed first, and only then is focus moved to window 1 and its
		// active frame so later calls have a live target.
		testEnv.getBrowser().switchToWindow(1);
		pegaDriver.switchToActiveFrame();
		
	}

}
