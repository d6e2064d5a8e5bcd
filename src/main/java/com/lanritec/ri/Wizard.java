package com.lanritec.ri;

import com.lanritec.TestEnvironment;
import com.lanritec.framework.PegaWebElement;
import com.lanritec.framework.elmt.Frame;

import org.openqa.selenium.By;

/**
 * A page shown in a frame of the portal: a wizard, a landing page, a dialog or a rule form.
 */
public interface Wizard extends Frame {

	/** The Constant Actions button XPATH. */
	String ACTION_BUTTON_XPATH = "//button[contains(@class,'pzbutton') and normalize-space(.)='Actions']|//div[@class='pzbtn-mid' and text()='Actions']";

	/** The Constant XPATH of a tab of the page; %s is its label. */
	String WIZARD_TAB_XPATH = "//div[@role='tab']/h3[normalize-space(text())='%1$s']|//li[@role='tab']//*[normalize-space(text())='%1$s']";

	/**
	 * Sets the DOM pointer of the page's frame, e.g. window.frames['id'].
	 */
	public void _setDOMPointer(String domPointer);

	/**
	 * Sets the environment and the id of the page's frame.
	 */
	public void _setEnvironment(TestEnvironment testEnv, String frameId);

	/**
	 * Closes the page's tab of the work area.
	 */
	public void close();

	/**
	 * Finds an element.
	 *
	 * @param switchToFrame false to look in the driver's current frame instead of the page's
	 */
	public PegaWebElement findElement(By by, boolean switchToFrame);

	/**
	 * Returns the frame with the given id or name inside this page.
	 */
	public Frame findFrame(String frameId);

	/**
	 * The DOM pointer of the page's document.
	 */
	public String getFrameDocument();

	/**
	 * Opens a tab of the page by its label.
	 */
	public void switchTab(String label);

	/**
	 * Saves the page with its Save button.
	 */
	public void save();
}
