package com.lanritec.framework;

import org.openqa.selenium.WebElement;

/**
 * Acts on elements by JavaScript instead of by native events.
 */
public interface ScriptExecutor {

	/**
	 * Empties a field and fires its change event.
	 */
	public void clear(PegaWebElement elmt);

	public void click(PegaWebElement elmt);

	/**
	 * Clicks by script.
	 *
	 * @param waitForDocStateReady true to wait for the page to settle after the click
	 */
	public void click(PegaWebElement elmt, boolean waitForDocStateReady);

	public void click(WebElement elmt);

	/**
	 * Runs a script in the top document of the browser window.
	 */
	public void executeJavaScript(String script);

	/**
	 * Fires a keyboard event of the given type (e.g. "keydown") on the element.
	 */
	public void fireKeyboardEvent(PegaWebElement elmt, String eventType);

	public void mouseOver(PegaWebElement elmt);

	/**
	 * Sets the text of a field and fires its input and change events.
	 */
	public void sendKeys(PegaWebElement elmt, String text);
}
