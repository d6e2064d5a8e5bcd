package com.lanritec.wizard;

import com.lanritec.ri.Wizard;
import com.lanritec.util.XPathUtil;

/**
 * Interface for revision management
 */
public interface RevisionManagement extends Wizard {
	
	/**
	 * Clicked by edit after the overlay row's Edit link, before the frame id is read.
	 */
	public static String RULES_AVLBLE_FOR_RM = "//span[text()='Rules available for revision management']";
	/**
	 * The New and Refresh buttons are located by their label text.
	 */
	public static String NEW_OVERLAY_BTN_XPATH = XPathUtil.getButtonPzBtnMidXPath("New");
	public static String REFRESH_OVERLAY_BTN_XPATH = XPathUtil.getButtonPzBtnMidXPath("Refresh");
	
	/**
	 * Method to create a new overlay
	 * @return the new overlay
	 */
	public AppOverlay newOverlay();

	/**
	 * @param overlay name of the overlay to edit
	 * @return the opened overlay
	 */
	public AppOverlay edit(String overlay);

	/**
	 * To refresh the revision mgmt work area to show the latest content
	 */
	public void refresh();

}
