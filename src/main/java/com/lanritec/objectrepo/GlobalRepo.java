package com.lanritec.objectrepo;

/**
 * Locators shared by the framework.
 */
public class GlobalRepo {

	/** The Constant ACTIVE FRAME XPATH: the frame of the work area's selected tab. */
	public static final String ACTIVE_FRAME_XPATH = "//div[contains(@id,'module') and contains(@style,'block')]//iframe[contains(@id,'PegaGadget')]";
}
