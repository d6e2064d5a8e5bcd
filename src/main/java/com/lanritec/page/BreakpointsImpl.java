/*
 * Fills the breakpoint window. Class, activity and step are each picked by visible text in a
 * select box found by name. A breakpoint is then set or removed with a button, and each button
 * action is followed by a medium wait.
 */
package com.lanritec.page;

import com.lanritec.TestEnvironment;
import com.lanritec.framework.WindowImpl;
import com.lanritec.util.WaitUtil;

import org.openqa.selenium.By;

public class BreakpointsImpl extends WindowImpl implements Breakpoints{

	/**
	 * COPYRIGHT
	 */
	private static final String COPYRIGHT = "Copyright (c) 2014  Acme Corp.";
	
	/**
	 * VERSION
	 */
	public static final String VERSION ="$Id: BreakpointsImpl.java 133697 2015-04-23 14:39:08Z JaneDoe $";

	/**
	 * Constructor.
	 * @param testEnv TestEnvironment
	 */
	public BreakpointsImpl(TestEnvironment testEnv) {
		super(testEnv);
	}
	
	@Override
	public void setClassName(String className) {
		findSelectBox(By.name(CLASS_NAME)).selectByVisibleText(className,false);
	}

	@Override
	public void setActivityName(String activityName) {
		findSelectBox(By.name(ACTIVITY_NAME)).selectByVisibleText(activityName,false);
	}

	@Override
	public void setWhereToBreak(String optionVisibleText) {
		findSelectBox(By.name(WHERE_TO_APPLY_BREAKPOINT_NAME)).selectByVisibleText(optionVisibleText,false);
	}

	@Override
	public void setBreak() {
		findElement(By.xpath(SET_BREAK_BUTTON_XPATH)).click(false);
		// Pauses for WaitUtil's medium wait after the click, before control returns to the caller.
		WaitUtil.waitForMedium();
	}
	
	@Override
	public void removeBreakpoint(String activityName) {
		// Matching uses contains, so the first row whose cell text includes activityName is the
		// one checked before Remove is pressed.
		String checkBoxXpath = "//tr[.//td[contains(text(),'"+activityName+"')]]//input";
		findElement(By.xpath(checkBoxXpath)).click(false);
		findElement(By.xpath(REMOVE_BUTTON_XPATH)).click(false);
		WaitUtil.waitForMedium();
	}
}
