/*
 * Drives an availability window opened from a test environment. A default assignee is picked from
 * the substitutetype select box, the form is submitted, and the Operator Update window is closed.
 * The driver is taken from the environment once, in the constructor, and every method below uses
 * it.
 */
package com.lanritec.page;

import com.lanritec.TestEnvironment;
import com.lanritec.framework.PegaWebDriver;
import com.lanritec.framework.WindowImpl;

import org.openqa.selenium.By;

public class AvailabilityImpl extends WindowImpl implements Availability {

	/**
	 * COPYRIGHT
	 */
	public static final String COPYRIGHT = "Copyright (c) 2014  Acme Corp.";

	/**
	 * VERSION
	 */
	public static final String VERSION = "$Id: AvailabilityImpl.java 133417 2015-04-22 15:11:31Z JaneDoe $";
	
	/**
	 * To perform operations on page web driver
	 */
	private PegaWebDriver pegaDriver = null;

	/**
	 * Constructor
	 * @param testEnv TestEnvironment
	 */
	public AvailabilityImpl(TestEnvironment testEnv) {
		super(testEnv);
		pegaDriver = testEnv.getPegaDriver();
	}

	@Override
	public void setDefaultAssignee(String assignee) {
		pegaDriver.findSelectBox(By.id("substitutetype")).selectByVisibleText(assignee);
		}

	@Override
	public void submit() {
		pegaDriver.findElement(By.xpath(SUBMIT_BTN_XPATH)).click(false);
	}

	@Override
	public void closeWindow() {
		pegaDriver.findElement(By.xpath(OPERATOR_UPDATE_CLOSE_BTN_XPATH)).click(false);
 		// After closing, the browser is switched to window 2, so later calls act on that window.
 		testEnv.getBrowser().switchToWindow(2);
	}
	
}
