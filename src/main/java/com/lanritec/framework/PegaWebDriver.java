package com.lanritec.framework;

import com.lanritec.framework.elmt.DropDown;
import com.lanritec.framework.elmt.Frame;
import com.lanritec.ri.Wizard;

import org.openqa.selenium.By;
import org.openqa.selenium.WebDriver;

/**
 * The driver that page objects use: a WebDriver whose finders return PegaWebElements, and which
 * knows the platform's frames and its ways of being busy.
 */
public interface PegaWebDriver extends WebDriver {

	/**
	 * Finds an element in the current frame, waiting for it to be present.
	 *
	 * @throws com.lanritec.exceptions.PegaElementNotFoundException if it does not appear in time
	 */
	@Override
	public PegaWebElement findElement(By by);

	public AutoComplete findAutoComplete(By by);

	public DropDown findSelectBox(By by);

	/**
	 * Returns the frame with the given id or name, wherever it is nested.
	 */
	public Frame findFrame(String frameId);

	/**
	 * Returns the wizard shown in the frame with the given id or name.
	 */
	public Wizard findWizard(String frameId);

	/**
	 * Returns the id of the work area's active frame, leaving the driver in it when switchToFrame
	 * is true and in the top document otherwise.
	 */
	public String getActiveFrameId(boolean switchToFrame);

	/**
	 * The underlying Selenium driver.
	 */
	public WebDriver getDriver();

	public Waits handleWaits();

	/**
	 * Loads the framework's helper scripts into the current document.
	 */
	public void loadCustomScripts();

	/**
	 * Switches to the work area's active frame.
	 */
	public void switchToActiveFrame();

	/**
	 * Switches to the frame that a DOM pointer such as window.frames['id'] names, or to the frame
	 * with that id.
	 */
	public void switchToActiveFrame(String domPointer);

	/**
	 * Returns whether the element is present in the current frame, without waiting.
	 */
	public boolean verifyElement(By by);

	/**
	 * Returns whether the element is present and visible in the current frame, without waiting.
	 */
	public boolean verifyElementVisible(By by);

	public void waitForDocStateReady();

	public void waitForDocStateReady(boolean waitForThrobber);

	public void waitForDocStateReady(int timeoutSeconds);

	public void waitForDocStateReady(int timeoutSeconds, boolean waitForThrobber);
}
