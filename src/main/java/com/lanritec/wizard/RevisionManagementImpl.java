package com.lanritec.wizard;

import com.lanritec.config.ObjectsBean;
import com.lanritec.framework.PegaWebElement;
import com.lanritec.ri.WizardImpl;

import org.openqa.selenium.By;
import org.openqa.selenium.WebElement;

/**
 * Implementation class of Revision management
 *
 */

public class RevisionManagementImpl extends WizardImpl implements RevisionManagement {

	public RevisionManagementImpl(WebElement elmt, String elmtId) {
		super(elmt, elmtId);
	}

	public RevisionManagementImpl(WebElement elmt) {
		super(elmt);
	}

	/**
	 * Method to create a new overlay
	 * @return the new overlay
	 */
	@Override
	public AppOverlay newOverlay() {
		this.findElement(By.xpath(NEW_OVERLAY_BTN_XPATH)).click();
		// The frame id is read after the click, and that frame's element becomes the root of the
		// returned overlay.
		String frameId = pegaDriver.getActiveFrameId(false);
		PegaWebElement frameElement = pegaDriver.findElement(By.id(frameId));
		AppOverlay appOverlay = new AppOverlayImpl(frameElement, frameId);
		// Set environment
		appOverlay._setEnvironment(testEnv, frameId);
		// The wait comes after the environment is set, so callers receive the overlay only once
		// the page is ready.
		pegaDriver.waitForDocStateReady();
		return appOverlay;
	}
	
	/**
	 * @param overlay name of the overlay to edit
	 * @return the opened overlay
	 */
	@Override
	public AppOverlay edit(String overlay) {
		// Callers pass the base name, and the timestamped form is what appears in the table.
		overlay = ObjectsBean.getTimestampedValue(overlay);
		// The row must contain the name and carry pl_index. The Edit link inside that row is the
		// one clicked.
		String editBtnXpath = "//tr[.//*[contains(text(),'" + overlay + "')] and @pl_index]" + "//a[contains(text(),'Edit')]";
		this.findElement(By.xpath(editBtnXpath)).click();
		this.findElement(By.xpath(RULES_AVLBLE_FOR_RM)).click();
		String frameId = pegaDriver.getActiveFrameId(false);
		PegaWebElement frameElement = pegaDriver.findElement(By.id(frameId));
		AppOverlay appOverlay = new AppOverlayImpl(frameElement, frameId);
		// Set environment
		appOverlay._setEnvironment(testEnv, frameId);
		pegaDriver.waitForDocStateReady();
		return appOverlay;
	}

	/**
	 * To refresh the revision mgmt work area to show the latest content
	 */
	@Override
	public void refresh()
	{
		// Switch to active frame
		pegaDriver.switchToActiveFrame();
		// The frame is switched first, then the Refresh button is awaited there before it is
		// clicked.
		pegaDriver.handleWaits().waitForElementPresence(By.xpath(REFRESH_OVERLAY_BTN_XPATH));
		this.findElement(By.xpath(REFRESH_OVERLAY_BTN_XPATH)).click();
	}
	
}
