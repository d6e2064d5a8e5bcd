package com.lanritec.tools;

import com.lanritec.PlatformTest;
import com.lanritec.framework.PegaWebDriver;

import org.testng.annotations.AfterMethod;

/**
 * Base of the tools tests: the tools open windows of their own, which are closed after each test
 * so that the next one starts from the portal's window alone.
 */
public abstract class ToolsTest extends PlatformTest {

	@AfterMethod(alwaysRun = true)
	public void closeToolWindows() {
		PegaWebDriver driver = testEnv.getPegaDriver();
		testEnv.getBrowser().switchToWindow(1);
		String portal = driver.getWindowHandle();
		for (String handle : driver.getWindowHandles()) {
			if (!handle.equals(portal)) {
				driver.switchTo().window(handle);
				driver.close();
			}
		}
		driver.switchTo().window(portal);
		driver.switchTo().defaultContent();
	}
}
