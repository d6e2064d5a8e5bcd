package com.lanritec.framework;

import org.openqa.selenium.By;
import org.openqa.selenium.WebElement;

/**
 * The waits of a PegaWebDriver, in its current frame. Timeouts are in seconds.
 */
public interface Waits {

	/** The Constant THROBBER XPATH: the platform's busy indicator. */
	String THROBBER_XPATH = "//img[contains(@src,'pxthrobber')]|//div[contains(@class,'throbber')]";

	/** The Constant portal ready XPATH: the header of a portal. */
	String PORTAL_READY_XPATH = "//div[contains(@data-ui-meta,'StudioHeader')]|//div[contains(@node_name,'PortalHeader')]|//div[contains(@data-ui-meta,'ExpressHeader')]";

	/**
	 * Clicks the element and waits for the expected one.
	 *
	 * @param clickOn what to click
	 * @param waitFor what to wait for
	 * @param clickByScript true to click by script instead of a native click
	 * @param visible true to wait for visibility, false for presence
	 */
	public void clickAndWait(By clickOn, By waitFor, boolean clickByScript, boolean visible);

	public void clickAndWait(By clickOn, By waitFor, boolean clickByScript, boolean visible, PegaWebElement.CheckLocalized checkLocalized);

	public void getPortalReady();

	public void sleep(int seconds);

	public void sleep(long seconds);

	public PegaWebElement waitAndGetElmt(By by, boolean visible);

	public void waitForAlert();

	public void waitForDocStateReady();

	public void waitForDocStateReady(int timeoutSeconds);

	public void waitForElementClickable(By by);

	public void waitForElementNotPresence(By by);

	public void waitForElementNotVisible(By by);

	public void waitForElementPresence(By by);

	public void waitForElementPresence(By by, int timeoutSeconds);

	public void waitForElementPresence(By by, long timeoutSeconds);

	public void waitForElementVisibility(By by);

	public void waitForElementVisibility(PegaWebElement elmt);

	public void waitForElementVisibility(WebElement elmt);

	public void waitForNoThrobber();

	public void waitForPageLoaded();

	public void waitForTextPresence(By by, String text);

	public void waitForTextPresence(By by, String text, long timeoutSeconds);

	/**
	 * Waits until the browser has at least the given number of windows.
	 */
	public void waitForWindowPresence(int count);

	public void waitTillElementIsEnabled(By by);

	public void waitTillTitleContains(String title);
}
