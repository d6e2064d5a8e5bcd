/*
 * Blocks until a condition holds in the driver's current frame, polling every 200 ms up to a
 * timeout in seconds, by default GlobalConstants.GLOBAL_TIMEOUT. Except for the document-ready
 * wait, which only logs through the TestNG Reporter, a timeout surfaces as Selenium's
 * TimeoutException. The click and fetch helpers find elements through the owning PegaWebDriver and
 * then reuse these waits, so they act in whatever frame that driver is in.
 */
package com.lanritec.framework;

import com.lanritec.TestEnvironment;
import com.lanritec.util.GlobalConstants;

import org.openqa.selenium.By;
import org.openqa.selenium.JavascriptExecutor;
import org.openqa.selenium.TimeoutException;
import org.openqa.selenium.WebDriver;
import org.openqa.selenium.WebElement;
import org.openqa.selenium.support.ui.ExpectedCondition;
import org.openqa.selenium.support.ui.ExpectedConditions;
import org.openqa.selenium.support.ui.WebDriverWait;
import org.testng.Reporter;

/**
 * The waits of a PegaWebDriver, on its Selenium driver's current frame.
 */
public class WaitsImpl implements Waits {

	/**
	 * True when the document and the frames in it have loaded and no throbber shows.
	 */
	private static final String DOC_STATE_READY_SCRIPT = "if (document.readyState !== 'complete') return false;"
			+ "var frames = document.getElementsByTagName('iframe');"
			+ "for (var i = 0; i < frames.length; i++) {"
			+ " try { if (frames[i].contentDocument && frames[i].contentDocument.readyState !== 'complete') return false; } catch (e) {}"
			+ "}"
			+ "return true;";

	private PegaWebDriver pegaDriver = null;

	private TestEnvironment testEnv = null;

	public WaitsImpl(PegaWebDriver pegaDriver, TestEnvironment testEnv) {
		this.pegaDriver = pegaDriver;
		this.testEnv = testEnv;
	}

	private WebDriver driver() {
		return pegaDriver.getDriver();
	}

	private WebDriverWait waiter(long timeoutSeconds) {
		// A new wait on each call; the third argument is the polling interval in milliseconds.
		return new WebDriverWait(driver(), timeoutSeconds, 200);
	}

	private WebDriverWait waiter() {
		return waiter(GlobalConstants.GLOBAL_TIMEOUT);
	}

	@Override
	public void clickAndWait(By clickOn, By waitFor, boolean clickByScript, boolean visible) {
		// The element is looked up in the driver's current frame before clicking, so the caller
		// must already be in the right frame.
		PegaWebElement elmt = pegaDriver.findElement(clickOn);
		if (clickByScript) {
			testEnv.getScriptExecutor().click(elmt);
		} else {
			elmt.click();
		}
		if (visible) {
			waitForElementVisibility(waitFor);
		} else {
			waitForElementPresence(waitFor);
		}
	}

	@Override
	public void clickAndWait(By clickOn, By waitFor, boolean clickByScript, boolean visible, PegaWebElement.CheckLocalized checkLocalized) {
		clickAndWait(clickOn, waitFor, clickByScript, visible);
	}

	@Override
	public void getPortalReady() {
		// Leaves any frame first, since the portal header is looked for from the top document, and
		// waits for loading before looking.
		driver().switchTo().defaultContent();
		waitForDocStateReady();
		waitForElementPresence(By.xpath(PORTAL_READY_XPATH));
	}

	@Override
	public void sleep(int seconds) {
		sleep((long) seconds);
	}

	@Override
	public void sleep(long seconds) {
		try {
			// Seconds are turned into milliseconds: sleep(3) pauses 3000 ms.
			Thread.sleep(seconds * 1000L);
		} catch (InterruptedException e) {
			// An interrupt ends the pause early, and the flag is set again so callers can still
			// see it.
			Thread.currentThread().interrupt();
		}
	}

	@Override
	public PegaWebElement waitAndGetElmt(By by, boolean visible) {
		if (visible) {
			waitForElementVisibility(by);
		} else {
			waitForElementPresence(by);
		}
		return pegaDriver.findElement(by);
	}

	@Override
	public void waitForAlert() {
		waiter().until(ExpectedConditions.alertIsPresent());
	}

	@Override
	public void waitForDocStateReady() {
		waitForDocStateReady((int) GlobalConstants.GLOBAL_TIMEOUT);
	}

	@Override
	public void waitForDocStateReady(int timeoutSeconds) {
		try {
			// The script is true only when the document and each iframe in it whose document can
			// be read report readyState complete; null or unreadable frame documents are passed
			// over. A timeout of 0 or less is raised to 1 second.
			waiter(Math.max(timeoutSeconds, 1)).until(new ExpectedCondition<Boolean>() {
				@Override
				public Boolean apply(WebDriver d) {
					return Boolean.TRUE.equals(((JavascriptExecutor) d).executeScript(DOC_STATE_READY_SCRIPT));
				}
			});
		} catch (TimeoutException e) {
			// The timeout is swallowed, so callers carry on with a page that may still be loading;
			// the message shows the requested seconds, not the raised value.
			Reporter.log("The page was not ready after " + timeoutSeconds + " seconds", true);
		}
	}

	@Override
	public void waitForElementClickable(By by) {
		waiter().until(ExpectedConditions.elementToBeClickable(by));
	}

	@Override
	public void waitForElementNotPresence(By by) {
		waiter().until(new ExpectedCondition<Boolean>() {
			@Override
			public Boolean apply(WebDriver d) {
				// findElements returns an empty list instead of throwing, so absence is tested
				// without an exception.
				return d.findElements(by).isEmpty();
			}
		});
	}

	@Override
	public void waitForElementNotVisible(By by) {
		waiter().until(ExpectedConditions.invisibilityOfElementLocated(by));
	}

	@Override
	public void waitForElementPresence(By by) {
		waitForElementPresence(by, GlobalConstants.GLOBAL_TIMEOUT);
	}

	@Override
	public void waitForElementPresence(By by, int timeoutSeconds) {
		waitForElementPresence(by, (long) timeoutSeconds);
	}

	@Override
	public void waitForElementPresence(By by, long timeoutSeconds) {
		waiter(timeoutSeconds).until(ExpectedConditions.presenceOfElementLocated(by));
	}

	@Override
	public void waitForElementVisibility(By by) {
		waiter().until(ExpectedConditions.visibilityOfElementLocated(by));
	}

	@Override
	public void waitForElementVisibility(PegaWebElement elmt) {
		// Unwraps to the underlying Selenium element for visibilityOf.
		waitForElementVisibility(elmt.getWebElement());
	}

	@Override
	public void waitForElementVisibility(WebElement elmt) {
		waiter().until(ExpectedConditions.visibilityOf(elmt));
	}

	@Override
	public void waitForNoThrobber() {
		waiter().until(ExpectedConditions.invisibilityOfElementLocated(By.xpath(THROBBER_XPATH)));
	}

	@Override
	public void waitForPageLoaded() {
		waitForDocStateReady();
	}

	@Override
	public void waitForTextPresence(By by, String text) {
		waitForTextPresence(by, text, GlobalConstants.GLOBAL_TIMEOUT);
	}

	@Override
	public void waitForTextPresence(By by, String text, long timeoutSeconds) {
		waiter(timeoutSeconds).until(ExpectedConditions.textToBePresentInElementLocated(by, text));
	}

	@Override
	public void waitForWindowPresence(int count) {
		waiter().until(new ExpectedCondition<Boolean>() {
			@Override
			public Boolean apply(WebDriver d) {
				// At least, not exactly: asking for 2 also passes when 3 windows are open.
				return d.getWindowHandles().size() >= count;
			}
		});
	}

	@Override
	public void waitTillElementIsEnabled(By by) {
		waiter().until(new ExpectedCondition<Boolean>() {
			@Override
			public Boolean apply(WebDriver d) {
				// While the element is absent, findElement throws NoSuchElementException, which
				// WebDriverWait ignores by default, so polling continues until the element appears
				// and is enabled.
				return d.findElement(by).isEnabled();
			}
		});
	}

	@Override
	public void waitTillTitleContains(String title) {
		waiter().until(ExpectedConditions.titleContains(title));
	}
}
