/*
 * Wraps a Selenium driver so that finders return PegaWebElements that remember their locator and
 * document, and adds frame navigation and page-settling waits. findElement polls until
 * ELEMENT_TIMEOUT runs out. Frame lookups start at the top document and search nested frames by id
 * or name, and DOM pointer strings are parsed into that path of names. Waits go through one
 * WaitsImpl made with this driver. The WebDriver methods pass through to the wrapped driver,
 * except that manage() adds a fallback for maximize.
 */
package com.lanritec.framework;

import com.lanritec.TestEnvironment;
import com.lanritec.exceptions.PegaElementNotFoundException;
import com.lanritec.framework.elmt.DropDown;
import com.lanritec.framework.elmt.DropDownImpl;
import com.lanritec.framework.elmt.Frame;
import com.lanritec.framework.elmt.FrameImpl;
import com.lanritec.objectrepo.GlobalRepo;
import com.lanritec.ri.Wizard;
import com.lanritec.ri.WizardImpl;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.openqa.selenium.By;
import org.openqa.selenium.Cookie;
import org.openqa.selenium.Dimension;
import org.openqa.selenium.JavascriptExecutor;
import org.openqa.selenium.NoSuchFrameException;
import org.openqa.selenium.Point;
import org.openqa.selenium.WebDriver;
import org.openqa.selenium.WebDriverException;
import org.openqa.selenium.WebElement;
import org.openqa.selenium.logging.Logs;
import org.testng.Reporter;

/**
 * The PegaWebDriver over the environment's Selenium driver. Portals and windows extend it, so that
 * their page objects find elements as the driver does.
 */
public class PegaWebDriverImpl implements PegaWebDriver {

	/** Seconds that findElement waits for an element to be present. */
	public static final int ELEMENT_TIMEOUT = 20;

	/** The XPath of a frame with a given id or name. */
	private static final String FRAME_XPATH = "//iframe[@id='%1$s' or @name='%1$s']|//frame[@id='%1$s' or @name='%1$s']";

	/**
	 * Captures each quoted name in a pointer such as window.frames['a'].frames["b"]; for that
	 * input the matches are a, then b.
	 */
	private static final Pattern FRAME_NAME = Pattern.compile("frames\\[['\"]([^'\"]+)['\"]\\]");

	protected TestEnvironment testEnv = null;

	protected WebDriver driver = null;

	/**
	 * Made once in the constructor and returned by handleWaits, so every wait of this driver uses
	 * the same instance.
	 */
	private Waits waits = null;

	/**
	 * A driver over the environment's browser.
	 */
	public PegaWebDriverImpl(TestEnvironment testEnv) {
		// The Selenium driver is taken from the environment's own PegaWebDriver, so both act on
		// the same browser and its current frame.
		this(testEnv, testEnv.getPegaDriver().getDriver());
	}

	public PegaWebDriverImpl(TestEnvironment testEnv, WebDriver driver) {
		this.testEnv = testEnv;
		this.driver = driver;
		this.waits = new WaitsImpl(this, testEnv);
	}

	/**
	 * Wraps a Selenium element found by the locator in the current document.
	 */
	protected PegaWebElement wrap(WebElement elmt, By by) {
		PegaWebElement pegaElmt = new PegaWebElementImpl(elmt);
		pegaElmt._setEnvironment(testEnv, by, "document");
		return pegaElmt;
	}

	@Override
	public PegaWebElement findElement(By by) {
		// The deadline is fixed before the first look: 20 s times 1000 gives 20000 ms from now.
		// The first match is wrapped with "document" as its document pointer, even when the driver
		// is inside a frame.
		long end = System.currentTimeMillis() + ELEMENT_TIMEOUT * 1000L;
		while (true) {
			try {
				List<WebElement> found = driver.findElements(by);
				if (!found.isEmpty()) {
					return wrap(found.get(0), by);
				}
			} catch (WebDriverException e) {
				if (System.currentTimeMillis() > end) {
					throw new PegaElementNotFoundException("Element not found: " + by + ": " + e.getMessage());
				}
			}
			if (System.currentTimeMillis() > end) {
				throw new PegaElementNotFoundException("Element not found: " + by);
			}
			// Polling every 250 ms means a missing element is looked for about 80 times before the
			// exception.
			try {
				Thread.sleep(250);
			} catch (InterruptedException e) {
				Thread.currentThread().interrupt();
			}
		}
	}

	@Override
	public List<WebElement> findElements(By by) {
		return driver.findElements(by);
	}

	@Override
	public AutoComplete findAutoComplete(By by) {
		// The found element is unwrapped and given to an AutoCompleteImpl with the same locator
		// and document pointer that wrap would give.
		AutoCompleteImpl autoComplete = new AutoCompleteImpl(findElement(by).getWebElement());
		autoComplete._setEnvironment(testEnv, by, "document");
		return autoComplete;
	}

	@Override
	public DropDown findSelectBox(By by) {
		return new DropDownImpl(findElement(by));
	}

	/**
	 * Switches from the top document into the frames named in order. A name that is not a frame
	 * of the current document is searched for in the frames below it.
	 *
	 * @return the last frame's element, looked up in the document that holds it
	 */
	protected WebElement switchToFramePath(List<String> frameNames) {
		// Each path starts from the top document, so the caller's current frame does not matter,
		// and the driver ends inside the last named frame.
		driver.switchTo().defaultContent();
		WebElement frameElmt = null;
		for (String name : frameNames) {
			frameElmt = switchToNestedFrame(name, 0);
			// When a name is not found below the frame reached so far, the search restarts at the
			// top, so the path [a, b] still works when b is not nested in a.
			if (frameElmt == null) {
				driver.switchTo().defaultContent();
				frameElmt = switchToNestedFrame(name, 0);
			}
			if (frameElmt == null) {
				throw new NoSuchFrameException("No frame " + name);
			}
		}
		return frameElmt;
	}

	/**
	 * Searches the current document and the frames below it for the named frame, and switches
	 * into it.
	 */
	private WebElement switchToNestedFrame(String name, int depth) {
		// A match in the current document wins and the driver switches into it; child frames are
		// searched only when there is none.
		List<WebElement> frames = driver.findElements(By.xpath(String.format(FRAME_XPATH, name)));
		if (!frames.isEmpty()) {
			driver.switchTo().frame(frames.get(0));
			return frames.get(0);
		}
		// Children are searched only while depth is at most 4, so at most five levels of frames
		// below the starting document are looked into.
		if (depth > 4) {
			return null;
		}
		List<WebElement> children = driver.findElements(By.xpath("//iframe|//frame"));
		for (int i = 0; i < children.size(); i++) {
			try {
				driver.switchTo().frame(children.get(i));
			} catch (WebDriverException e) {
				// A child frame that cannot be entered is skipped.
				continue;
			}
			WebElement found = switchToNestedFrame(name, depth + 1);
			if (found != null) {
				return found;
			}
			// After a subtree without the name, the driver returns to this document and reads the
			// frame list again before trying the next index.
			driver.switchTo().parentFrame();
			children = driver.findElements(By.xpath("//iframe|//frame"));
		}
		return null;
	}

	/**
	 * The frame names of a DOM pointer such as window.frames['a'].frames['b'], or the pointer
	 * itself when it is a plain frame id.
	 */
	protected static List<String> frameNames(String domPointer) {
		// For "window.frames['a'].frames['b'].document" this gives [a, b]; a plain "main" gives
		// [main]; a blank pointer or one starting with "document" gives an empty list, meaning the
		// top document.
		List<String> names = new ArrayList<String>();
		Matcher m = FRAME_NAME.matcher(domPointer);
		while (m.find()) {
			names.add(m.group(1));
		}
		if (names.isEmpty() && !domPointer.trim().isEmpty() && !domPointer.startsWith("document")) {
			names.add(domPointer.trim());
		}
		return names;
	}

	@Override
	public Frame findFrame(String frameId) {
		List<String> path = new ArrayList<String>();
		path.add(frameId);
		// The FrameImpl gets the frame element as found in its parent document, while the driver
		// is left inside the frame.
		FrameImpl frame = new FrameImpl(switchToFramePath(path), frameId);
		frame._setEnvironment(testEnv, frameId);
		return frame;
	}

	@Override
	public Wizard findWizard(String frameId) {
		List<String> path = new ArrayList<String>();
		path.add(frameId);
		WizardImpl wizard = new WizardImpl(switchToFramePath(path), frameId);
		wizard._setEnvironment(testEnv, frameId);
		return wizard;
	}

	@Override
	public String getActiveFrameId(boolean switchToFrame) {
		driver.switchTo().defaultContent();
		// The active frame is looked for in the top document with the usual 20-second wait; its id
		// is returned and also logged to TestNG's report and the console.
		WebElement frame = findElement(By.xpath(GlobalRepo.ACTIVE_FRAME_XPATH)).getWebElement();
		String frameId = frame.getAttribute("id");
		if (switchToFrame) {
			driver.switchTo().frame(frame);
		}
		Reporter.log("Active frame: " + frameId, true);
		return frameId;
	}

	@Override
	public WebDriver getDriver() {
		return driver;
	}

	@Override
	public Waits handleWaits() {
		return waits;
	}

	@Override
	public void loadCustomScripts() {
		((JavascriptExecutor) driver).executeScript(ScriptExecutorImpl.CUSTOM_SCRIPTS);
	}

	@Override
	public void switchToActiveFrame() {
		getActiveFrameId(true);
	}

	@Override
	public void switchToActiveFrame(String domPointer) {
		List<String> names = frameNames(domPointer);
		// An empty path, as from "document", leaves the driver in the top document.
		if (names.isEmpty()) {
			driver.switchTo().defaultContent();
		} else {
			switchToFramePath(names);
		}
	}

	@Override
	public boolean verifyElement(By by) {
		// Unlike findElement this does not poll, and reports only what is present at the moment of
		// the call.
		return !driver.findElements(by).isEmpty();
	}

	@Override
	public boolean verifyElementVisible(By by) {
		// An element that goes away between the find and the check counts as not visible instead
		// of failing the call.
		for (WebElement elmt : driver.findElements(by)) {
			try {
				if (elmt.isDisplayed()) {
					return true;
				}
			} catch (WebDriverException e) {
				// gone while looking: not visible
			}
		}
		return false;
	}

	@Override
	public void waitForDocStateReady() {
		waitForDocStateReady(ELEMENT_TIMEOUT, false);
	}

	@Override
	public void waitForDocStateReady(boolean waitForThrobber) {
		waitForDocStateReady(ELEMENT_TIMEOUT, waitForThrobber);
	}

	@Override
	public void waitForDocStateReady(int timeoutSeconds) {
		waitForDocStateReady(timeoutSeconds, false);
	}

	@Override
	public void waitForDocStateReady(int timeoutSeconds, boolean waitForThrobber) {
		// The document-ready wait always runs first and the throbber wait only when asked, so
		// waitForDocStateReady() waits up to 20 seconds with no throbber check.
		handleWaits().waitForDocStateReady(timeoutSeconds);
		if (waitForThrobber) {
			handleWaits().waitForNoThrobber();
		}
	}

	@Override
	public void get(String url) {
		driver.get(url);
	}

	@Override
	public String getCurrentUrl() {
		return driver.getCurrentUrl();
	}

	@Override
	public String getTitle() {
		return driver.getTitle();
	}

	@Override
	public String getPageSource() {
		return driver.getPageSource();
	}

	@Override
	public void close() {
		driver.close();
	}

	@Override
	public void quit() {
		driver.quit();
	}

	@Override
	public Set<String> getWindowHandles() {
		return driver.getWindowHandles();
	}

	@Override
	public String getWindowHandle() {
		return driver.getWindowHandle();
	}

	@Override
	public TargetLocator switchTo() {
		return driver.switchTo();
	}

	@Override
	public Navigation navigate() {
		return driver.navigate();
	}

	@Override
	public Options manage() {
		// Each call wraps a new view of the driver's options, in which only the window's maximize
		// behaves differently.
		return new ScreenSizedOptions(driver.manage());
	}

	/**
	 * The driver's options, whose window is given the screen's size where the driver refuses
	 * Selenium 2's maximize command (chromedriver does).
	 */
	private class ScreenSizedOptions implements Options {

		private final Options options;

		ScreenSizedOptions(Options options) {
			this.options = options;
		}

		public void addCookie(Cookie cookie) { options.addCookie(cookie); }
		public void deleteCookieNamed(String name) { options.deleteCookieNamed(name); }
		public void deleteCookie(Cookie cookie) { options.deleteCookie(cookie); }
		public void deleteAllCookies() { options.deleteAllCookies(); }
		public Set<Cookie> getCookies() { return options.getCookies(); }
		public Cookie getCookieNamed(String name) { return options.getCookieNamed(name); }
		public Timeouts timeouts() { return options.timeouts(); }
		public ImeHandler ime() { return options.ime(); }
		public Logs logs() { return options.logs(); }

		public Window window() {
			final Window window = options.window();
			return new Window() {
				public void setSize(Dimension size) { window.setSize(size); }
				public void setPosition(Point position) { window.setPosition(position); }
				public Dimension getSize() { return window.getSize(); }
				public Point getPosition() { return window.getPosition(); }
				public void fullscreen() { window.fullscreen(); }

				public void maximize() {
					try {
						window.maximize();
					} catch (WebDriverException refused) {
						// When maximize throws, the window is moved to the origin and sized to the
						// screen's available width and height read by script, e.g. 1920 by 1040 on
						// a 1920 by 1080 screen with a 40-pixel taskbar.
						List<?> screen = (List<?>) ((JavascriptExecutor) driver).executeScript("return [screen.availWidth, screen.availHeight];");
						window.setPosition(new Point(0, 0));
						window.setSize(new Dimension(((Number) screen.get(0)).intValue(), ((Number) screen.get(1)).intValue()));
					}
				}
			};
		}
	}
}
