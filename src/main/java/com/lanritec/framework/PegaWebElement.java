package com.lanritec.framework;

import com.lanritec.TestEnvironment;
import com.lanritec.framework.elmt.DropDown;

import org.openqa.selenium.By;
import org.openqa.selenium.WebElement;

/**
 * An element of the platform's pages, with the ways page objects act on it: clicks by the driver,
 * by the mouse or by script, drags, and finders that return PegaWebElements.
 */
public interface PegaWebElement extends WebElement {

	/**
	 * Whether a click checks the element's text against its localized form.
	 */
	public enum CheckLocalized {
		TRUE, FALSE
	}

	/**
	 * Sets the environment, the locator that finds the element again, and the DOM pointer of the
	 * document that holds it (e.g. "document" or "window.frames['id'].document").
	 */
	public void _setEnvironment(TestEnvironment testEnv, By by, String frameDocument);

	/**
	 * Checks a check box or radio button, if not yet checked.
	 */
	public void check();

	public void click(CheckLocalized checkLocalized);

	/**
	 * Clicks the element.
	 *
	 * @param waitForDocStateReady true to wait for the page to settle after the click
	 */
	public void click(boolean waitForDocStateReady);

	public void doClickWithMouse();

	public void doDoubleClickWithMouse();

	public void doubleClick();

	public void dragAndDrop(PegaWebElement target);

	public void dragAndDrop(PegaWebElement target, int xOffset, int yOffset);

	public void dragAndDrop(PegaWebElement target, int xOffset, int yOffset, boolean byMouse);

	public void dragAndDrop(PegaWebElement target, int xSource, int ySource, int xOffset, int yOffset, boolean byMouse);

	/**
	 * Drags the element by the offsets.
	 */
	public void dragAndDrop(int xOffset, int yOffset, boolean byMouse);

	public AutoComplete findAutoComplete(By by);

	@Override
	public PegaWebElement findElement(By by);

	public DropDown findSelectBox(By by);

	/**
	 * A JavaScript expression that gives this element (for a frame: its window).
	 */
	public String getDOMPointer();

	public int getElementHeight();

	public int getElementLeft();

	public int getElementTop();

	public int getElementWidth();

	public TestEnvironment getTestEnvironment();

	/**
	 * The Selenium element under this one.
	 */
	public WebElement getWebElement();

	public boolean isVisible();

	/**
	 * Fires a mouse over on the element by script.
	 */
	public void mouseOver();

	/**
	 * Moves the mouse pointer to the middle of the element.
	 */
	public void moveMouseToThis();

	/**
	 * Moves the mouse pointer to the offsets from the middle of the element.
	 */
	public void moveMouseToThis(int xOffset, int yOffset);

	public void rightClick();

	public void scrollIntoView();

	/**
	 * Returns whether an element is present under this one, without waiting.
	 */
	public boolean verifyElement(By by);
}
