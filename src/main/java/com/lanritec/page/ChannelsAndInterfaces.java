package com.lanritec.page;

import com.lanritec.ri.Wizard;

/**
 * Wizard for channel interfaces; only the Web channel tile is located here.
 */
public interface ChannelsAndInterfaces extends Wizard {
	/*
	 * Xpath of channel type button to create web channel interface
	 */
	public static final String CHANNEL_TYPE_XPATH = "//button[@data-test-id='channel-type-tile'][text()='Web']";

	/*
	 * Creates web channel interface on channel wizard
	 */
	public WebChannelInterface createWebChannelInterface();

}
