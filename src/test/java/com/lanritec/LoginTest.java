/*
 * Tests login on the browser that PlatformTest logs in before the class: one test reads the
 * application name from the portal header, logs out, expects a wrong password to fail with a "not
 * recognized" message and then logs back in; the other closes and reopens the browser before
 * logging in.
 */
package com.lanritec;

import static org.testng.Assert.assertFalse;
import static org.testng.Assert.assertTrue;

import com.lanritec.explorer.DesignerStudio;

import org.openqa.selenium.By;
import org.testng.annotations.Test;

/**
 * Logging in to the platform: the right password reaches the developer portal, a wrong one is
 * refused on the login page.
 */
public class LoginTest extends PlatformTest {

	@Test
	public void rightPasswordReachesPortalAndWrongOneIsRefused() {
		Browser browser = testEnv.getBrowser();
		DesignerStudio portal = browser.getPortal(DesignerStudio.class);
		assertTrue(portal.getTopNav().getCurrentApplicationName(false).length() > 0, "the developer portal shows the application");
		browser.logout();

		assertFalse(browser.login(testEnv.getConfiguration().getUser(), "wrong password"));
		assertTrue(testEnv.getPegaDriver().findElement(By.xpath(Browser.LOGIN_ERROR_XPATH)).getText().contains("not recognized"));
		// Ending logged in leaves the shared browser usable by the other test.
		assertTrue(browser.login(testEnv.getConfiguration().getUser(), testEnv.getConfiguration().getPassword()));
	}

	@Test
	public void closedBrowserOpensAgain() {
		Browser browser = testEnv.getBrowser();
		browser.close();
		browser.open();
		assertTrue(browser.login(testEnv.getConfiguration().getUser(), testEnv.getConfiguration().getPassword()));
	}
}
