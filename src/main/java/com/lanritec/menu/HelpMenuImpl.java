/*
 * Opens the platform's System Information window from the Help menu: it clicks the About menu
 * item, then the system information button, then moves browser focus to another window and wraps
 * it in a page object. The driver and environment are taken once in the constructor and reused on
 * each call.
 */
package com.lanritec.menu;

import com.lanritec.TestEnvironment;
import com.lanritec.framework.PegaWebDriver;
import com.lanritec.objectrepo.GlobalRepository;
import com.lanritec.page.SystemInformationWindow;
import com.lanritec.page.SystemInformationWindowImpl;

import org.openqa.selenium.By;

/**
 * This class contains implementation for Help menu items.
 * 
 * 
 */
public class HelpMenuImpl implements HelpMenu {

	/* ---------- VERSION ---------- */
	public static final String VERSION = "$Id: HelpMenuImpl.java 121818 2015-01-26 07:18:23Z AlexMorgan $";

	/* ---------- Fields ---------- */

	/** Object of PegaWebDriver. */
	private PegaWebDriver pegaDriver = null;

	/** Object of TestEnvironment. */
	private TestEnvironment testEnv = null;

	/**
	 * CTOR.
	 * 
	 * @param testEnv
	 *            Test environment.
	 */
	public HelpMenuImpl(TestEnvironment testEnv) {
		this.testEnv = testEnv;
		this.pegaDriver = testEnv.getPegaDriver();
	}

	@Override
	public SystemInformationWindow getSystemInformationWindow() {
		pegaDriver.findElement(By.xpath(SPAN_ABOUT_PEGA_XPATH)).click();
		pegaDriver.findElement(
				By.xpath(GlobalRepository.BUTTON_SYSTEM_INFORMATION_XPATH))
				.click();
		// Focus is switched before the page object is built, so the returned window is used in the
		// newly opened browser window.
		testEnv.getBrowser().switchToWindow(2);
		return new SystemInformationWindowImpl(testEnv);
	}
}
