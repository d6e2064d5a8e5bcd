/*
 * Drives the platform's login page, portals and windows through the environment's driver, which it
 * asks the environment for on every call instead of keeping it, so a driver the environment has
 * replaced is used from then on. open loads the configured URL and resets the window list, login
 * and logout work from the top document, and getPortal builds a portal object by reflection. The
 * numbered switchToWindow keeps windows in the order they were first seen, and
 * closeCurrentPopUpAndGoBackToDefaultWindow relies on that order to return to window 1.
 */
package com.lanritec;

import com.lanritec.exceptions.PegaWebDriverException;
import com.lanritec.framework.PegaWebDriver;

import java.util.ArrayList;
import java.util.List;

import org.openqa.selenium.By;
import org.openqa.selenium.WebDriver;
import org.testng.Reporter;

/**
 * Implementation of the Browser over the environment's driver.
 */
public class BrowserImpl implements Browser {

	private TestEnvironment testEnv = null;

	/** Handles of the windows in the order they were first seen. */
	private List<String> windowOrder = new ArrayList<String>();

	public BrowserImpl(TestEnvironment testEnv) {
		this.testEnv = testEnv;
	}

	private WebDriver driver() {
		return testEnv.getPegaDriver().getDriver();
	}

	@Override
	public void open() {
		String url = testEnv.getConfiguration().getURL();
		Reporter.log("Opening " + url, true);
		driver().get(url);
		// Each open starts a new window order with the current window as window 1, so handles from
		// an earlier browser do not stay in the list.
		windowOrder.clear();
		windowOrder.add(driver().getWindowHandle());
	}

	@Override
	public boolean login(String user, String password) {
		PegaWebDriver pegaDriver = testEnv.getPegaDriver();
		// The login fields are looked up in the top document, so a frame left selected by an
		// earlier step does not hide them.
		pegaDriver.switchTo().defaultContent();
		pegaDriver.findElement(By.id(LOGIN_USER_ID)).clear();
		pegaDriver.findElement(By.id(LOGIN_USER_ID)).sendKeys(user);
		pegaDriver.findElement(By.id(LOGIN_PASSWORD_ID)).sendKeys(password);
		pegaDriver.findElement(By.id(LOGIN_BUTTON_ID)).click();
		pegaDriver.waitForDocStateReady();
		// Success is judged by the user id field being gone once the page settles. If the login
		// page comes back, the field is still there and false is returned.
		boolean loggedIn = !pegaDriver.verifyElement(By.id(LOGIN_USER_ID));
		Reporter.log("Login of " + user + (loggedIn ? " succeeded" : " was refused"), true);
		return loggedIn;
	}

	@Override
	public void logout() {
		PegaWebDriver pegaDriver = testEnv.getPegaDriver();
		pegaDriver.switchTo().defaultContent();
		pegaDriver.findElement(By.xpath(OPERATOR_MENU_XPATH)).click();
		pegaDriver.findElement(By.xpath(BROWSER_IMPL_LOG_OFF_XPATH)).click();
		// Waiting for the user id field means logout returns only once the login page is back,
		// ready for the next login.
		pegaDriver.handleWaits().waitForElementPresence(By.id(LOGIN_USER_ID));
	}

	@Override
	public void close() {
		testEnv.getPegaDriver().quit();
	}

	@Override
	public <T> T getPortal(Class<T> portalType) {
		testEnv.getPegaDriver().switchTo().defaultContent();
		try {
			// The implementation is found by naming: the interface's full name plus Impl, e.g.
			// com.lanritec.explorer.DesignerStudio gives com.lanritec.explorer.DesignerStudioImpl.
			// That class must have a public constructor taking a TestEnvironment, and any
			// reflective failure is rethrown as PegaWebDriverException.
			Class<?> impl = Class.forName(portalType.getName() + "Impl");
			return portalType.cast(impl.getConstructor(TestEnvironment.class).newInstance(testEnv));
		} catch (ReflectiveOperationException e) {
			throw new PegaWebDriverException(e);
		}
	}

	@Override
	public void closeCurrentPopUpAndGoBackToDefaultWindow() {
		// Closes only the current window, then returns to the first window still open in the kept
		// order.
		driver().close();
		switchToWindow(1);
	}

	@Override
	public boolean isFirefox() {
		return testEnv.getConfiguration().getBrowserName().toLowerCase().contains("firefox");
	}

	@Override
	public boolean isIE9() {
		String name = testEnv.getConfiguration().getBrowserName().toLowerCase();
		// Lowercasing makes the check ignore case, so "IE9" and "ie 9" both count: the name starts
		// with i and contains 9.
		return name.startsWith("i") && name.contains("9");
	}

	@Override
	public void refresh() {
		driver().navigate().refresh();
		testEnv.getPegaDriver().waitForDocStateReady();
	}

	@Override
	public void switchToWindow(String title) {
		// Pauses through the driver's wait helper before reading the handles, so a window opened
		// just before can be listed.
		testEnv.getPegaDriver().handleWaits().sleep(1);
		for (String handle : driver().getWindowHandles()) {
			driver().switchTo().window(handle);
			// The title is matched as a substring and the first match in the driver's handle order
			// wins. If no window matches, the driver stays on the last window it tried when the
			// exception is thrown.
			if (driver().getTitle().contains(title)) {
				return;
			}
		}
		throw new PegaWebDriverException("No window titled " + title);
	}

	@Override
	public void switchToWindow(int index) {
		testEnv.getPegaDriver().handleWaits().waitForWindowPresence(index);
		// Handles of closed windows are dropped and new ones are appended, so positions follow the
		// order in which windows were first seen. E.g. with A, B and C seen and B then closed,
		// index 2 names C.
		windowOrder.retainAll(driver().getWindowHandles());
		for (String handle : driver().getWindowHandles()) {
			if (!windowOrder.contains(handle)) {
				windowOrder.add(handle);
			}
		}
		// The index starts at 1, so index - 1 picks the list position. An index past the open
		// windows makes List.get throw IndexOutOfBoundsException.
		driver().switchTo().window(windowOrder.get(index - 1));
		testEnv.getPegaDriver().waitForDocStateReady();
	}
}
