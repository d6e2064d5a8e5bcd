/*
 * Gives pages shown in a portal frame their shared behaviour: closing the page's work-area tab
 * through the Designer Studio portal, finding elements either in the page's frame or in the
 * driver's current context, reloading, saving and switching tabs. Each action that clicks or
 * reloads then waits for the document to be ready, so the caller can act on the new state at once.
 */
package com.lanritec.ri;

import com.lanritec.TestEnvironment;
import com.lanritec.explorer.DesignerStudio;
import com.lanritec.framework.PegaWebElement;
import com.lanritec.framework.elmt.Frame;
import com.lanritec.framework.elmt.FrameImpl;

import org.openqa.selenium.By;
import org.openqa.selenium.WebElement;
import org.testng.Reporter;

/**
 * A page shown in a frame of the portal.
 */
public class WizardImpl extends FrameImpl implements Wizard {

	public WizardImpl(WebElement elmt) {
		super(elmt);
	}

	public WizardImpl(WebElement elmt, String elmtId) {
		super(elmt, elmtId);
	}

	public WizardImpl(String frameId, TestEnvironment testEnv) {
		super(frameId, testEnv);
	}

	@Override
	public void _setDOMPointer(String domPointer) {
		this.domPointer = domPointer;
	}

	@Override
	public void close() {
		testEnv.getBrowser().getPortal(DesignerStudio.class).closeCurrentTab();
	}

	@Override
	public PegaWebElement findElement(By by, boolean switchToFrame) {
		// true goes through the frame-aware findElement; false searches with the driver in
		// whatever context it is in now.
		return switchToFrame ? findElement(by) : pegaDriver.findElement(by);
	}

	@Override
	public Frame findFrame(String frameId) {
		return findFrameByName(frameId);
	}

	/**
	 * Reloads the page's frame.
	 */
	public void refresh() {
		// A framed page is switched into first, so the reload script runs in the page's frame.
		if (isFrame()) {
			switchToFrame();
		}
		script("window.location.reload();");
		pegaDriver.waitForDocStateReady();
	}

	/**
	 * Saves the page with its Save button.
	 */
	public void save() {
		findElement(By.xpath(RuleInstance.SAVE_BUTTON_XPATH)).click();
		pegaDriver.waitForDocStateReady();
		Reporter.log("Saved " + getId(), true);
	}

	/**
	 * Opens a tab of the page by its label.
	 */
	public void switchTab(String label) {
		findElement(By.xpath(String.format(WIZARD_TAB_XPATH, label))).click();
		pegaDriver.waitForDocStateReady();
	}
}
