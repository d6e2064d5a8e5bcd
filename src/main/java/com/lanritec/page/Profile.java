package com.lanritec.page;

import com.lanritec.framework.Window;

/**
 * The operator's profile, opened from the operator menu in a second browser window.
 */
public interface Profile extends Window {

	/** The Constant Availability button XPATH. */
	String AVAILABILITY_BUTTON_XPATH = "//button[@class='buttonTdButton' and contains(text(),'Availability')]";

	/**
	 * Opens the operator's availability in a third browser window.
	 *
	 * @return the availability window
	 */
	public Availability openAvailability();
}
