/*
 * Acts on page elements by running JavaScript through the environment's current driver, passing
 * elements and text as script arguments. Event scripts start with a guard that defines the
 * lanritecFire helper in the current document when it is missing, then set values and dispatch
 * input, change, mouse or keyboard events themselves.
 */
package com.lanritec.framework;

import com.lanritec.TestEnvironment;

import org.openqa.selenium.JavascriptExecutor;
import org.openqa.selenium.WebElement;

/**
 * Implementation of the ScriptExecutor on the environment's driver.
 */
public class ScriptExecutorImpl implements ScriptExecutor {

	/**
	 * The helper that fires events, which PegaWebDriver.loadCustomScripts() puts in a document.
	 */
	static final String CUSTOM_SCRIPTS = "window.lanritecFire = function(el, type, kind) {"
			+ " var ev = document.createEvent(kind || 'Events'); ev.initEvent(type, true, true); el.dispatchEvent(ev); };";

	/**
	 * Prefixed to each event script so that script also works in a document where the helper was
	 * never loaded.
	 */
	private static final String FIRE = "if (!window.lanritecFire) {" + CUSTOM_SCRIPTS + "}";

	private TestEnvironment testEnv = null;

	public ScriptExecutorImpl(TestEnvironment testEnv) {
		this.testEnv = testEnv;
	}

	private Object run(String script, Object... args) {
		return ((JavascriptExecutor) testEnv.getPegaDriver().getDriver()).executeScript(script, args);
	}

	@Override
	public void clear(PegaWebElement elmt) {
		run(FIRE + "arguments[0].value = ''; lanritecFire(arguments[0], 'input'); lanritecFire(arguments[0], 'change');",
				elmt.getWebElement());
	}

	@Override
	public void click(PegaWebElement elmt) {
		click(elmt.getWebElement());
	}

	@Override
	public void click(PegaWebElement elmt, boolean waitForDocStateReady) {
		click(elmt.getWebElement());
		if (waitForDocStateReady) {
			testEnv.getPegaDriver().waitForDocStateReady();
		}
	}

	@Override
	public void click(WebElement elmt) {
		// A PegaWebElement is unwrapped to its driver element, which is what executeScript can
		// pass to the page.
		run("arguments[0].click();", elmt instanceof PegaWebElement ? ((PegaWebElement) elmt).getWebElement() : elmt);
	}

	/**
	 * Runs the script in the browser window's top document, where DOM pointers such as
	 * window.frames['id'] start, whatever frame the driver is in.
	 */
	@Override
	public void executeJavaScript(String script) {
		// The script becomes the body of a function called with window.top as this, window and
		// document, so its own references resolve to the top document; the newline keeps a
		// trailing line comment in the script from hiding the closing brace.
		run("(function (window, document) {" + script + "\n}).call(window.top, window.top, window.top.document);");
	}

	@Override
	public void fireKeyboardEvent(PegaWebElement elmt, String eventType) {
		// No kind is passed, so the helper creates a generic 'Events' event carrying the given
		// type.
		run(FIRE + "lanritecFire(arguments[0], arguments[1]);", elmt.getWebElement(), eventType);
	}

	@Override
	public void mouseOver(PegaWebElement elmt) {
		run(FIRE + "lanritecFire(arguments[0], 'mouseover', 'MouseEvents'); lanritecFire(arguments[0], 'mouseenter', 'MouseEvents');",
				elmt.getWebElement());
	}

	@Override
	public void sendKeys(PegaWebElement elmt, String text) {
		run(FIRE + "arguments[0].focus(); arguments[0].value = arguments[1];"
				+ " lanritecFire(arguments[0], 'input'); lanritecFire(arguments[0], 'change');",
				elmt.getWebElement(), text);
	}
}
