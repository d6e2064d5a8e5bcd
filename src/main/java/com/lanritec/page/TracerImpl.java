/*
 * Drives the tracer window through its frames. Toolbar actions run inside the MenuRow frame, while
 * the entry check and the remote-tracer check run inside the TraceEvent frame, and every
 * frame-switching method returns to the top-level document first so switches do not nest.
 * Breakpoints, watch and settings click a toolbar button, wait, switch the browser to the new
 * window by title, and return a page object bound to the same test environment. The row readers do
 * not switch frames: they search whatever context an earlier call left, such as TraceEvent after
 * isEntriesPresent.
 */
package com.lanritec.page;

import com.lanritec.TestEnvironment;
import com.lanritec.framework.PegaWebDriver;
import com.lanritec.framework.WindowImpl;
import com.lanritec.util.WaitUtil;

import org.openqa.selenium.By;
import org.openqa.selenium.WebElement;
import org.testng.Reporter;

public class TracerImpl extends WindowImpl implements Tracer {

	private static final String COPYRIGHT = "Copyright (c) 2014  Example Corp.";

	/**
	 * Version string of the Framework.
	 */
	public static final String VERSION = "$Id: TracerImpl.java 193612 2016-05-19 10:44:47Z JaneRoe $";

	/**
	 * Stores the resource instance of PegaWebDriver.
	 */
	private PegaWebDriver pegaDriver = null;

	public TracerImpl(TestEnvironment testEnv) {
		super(testEnv);
		pegaDriver = testEnv.getPegaDriver();
	}

	@Override
	public void clear() {

		pegaDriver.switchTo().defaultContent();
		pegaDriver.switchTo().frame(MENU_FRAME_NAME);
		pegaDriver.handleWaits().waitForElementVisibility(By.xpath(CLEAR_BUTTON_XPATH));
		pegaDriver.findElement(By.xpath(CLEAR_BUTTON_XPATH)).click(false);

	}

	@Override
	public boolean isEntriesPresent() {

		pegaDriver.switchTo().defaultContent();
		pegaDriver.switchTo().frame(TRACER_ENTRIES_TABLE_FRAME_NAME);
		// Returns true only when both the table and at least one td exist, so a table with no
		// cells counts as having no entries.
		if (!pegaDriver.verifyElement(By.xpath(TRACER_ENTRIES_TABLE_XPATH))) {
			return false;
		} else if (!pegaDriver.verifyElement(By.xpath(TRACER_ENTRIES_TABLE_TD_XPATH))) {
			return false;
		}
		return true;

	}

	@Override
	public Breakpoints getBreakpoints() {

		switchTo().defaultContent();
		pegaDriver.switchTo().frame(MENU_FRAME_NAME);
		pegaDriver.handleWaits().waitForElementVisibility(By.name(BREAKPOINTS_BUTTON_NAME));

		// The handle count is taken before the click so that the code can wait for exactly one
		// more window. For example, 2 handles before the click means waiting for 3.
		int countBefore = pegaDriver.getWindowHandles().size();
		pegaDriver.findElement(By.name(BREAKPOINTS_BUTTON_NAME)).click(false);

		WaitUtil.waitForMedium();
		WaitUtil.waitForMedium();
		pegaDriver.handleWaits().waitForWindowPresence(countBefore + 1);
		testEnv.getBrowser().switchToWindow("Breakpoint(s)");

		return new BreakpointsImpl(testEnv);

	}

	@Override
	public void play() {

		switchTo().defaultContent();
		switchTo().frame(MENU_FRAME_NAME);

		findElement(By.xpath(PLAY_BUTTON_XPATH)).click(false);
		WaitUtil.waitForMedium();
	}

	/**
	 * Unlike getBreakpoints, this does not wait on the window count; it relies on the two medium
	 * waits before switching to the "Watch" window.
	 */
	@Override
	public WatchVariables getWatch() {

		switchTo().defaultContent();
		switchTo().frame(MENU_FRAME_NAME);
		handleWaits().waitForElementVisibility(By.name(WATCH_BUTTON_NAME));

		findElement(By.name(WATCH_BUTTON_NAME)).click(false);

		WaitUtil.waitForMedium();
		WaitUtil.waitForMedium();

		testEnv.getBrowser().switchToWindow("Watch");

		return new WatchVariablesImpl(testEnv);

	}

	@Override
	public TracerSettings getSettings() {

		pegaDriver.switchTo().defaultContent();
		pegaDriver.switchTo().frame(MENU_FRAME_NAME);
		pegaDriver.findElement(By.name(SETTING_BUTTON_NAME)).click(false);

		WaitUtil.waitForMedium();
		WaitUtil.waitForMedium();

		testEnv.getBrowser().switchToWindow("Settings");
		
		return new TracerSettingsImpl(testEnv);
	}

	/**
	 * Does not switch windows. The returned object enters the TraceEvent frame itself when
	 * cancelling.
	 */
	@Override
	public TracerConnectionInformation getRemoteTracer() {

		pegaDriver.switchTo().defaultContent();
		pegaDriver.switchTo().frame(MENU_FRAME_NAME);
		pegaDriver.findElement(By.name(REMOTE_TRACER_BUTTON_NAME)).click(false);

		WaitUtil.waitForMedium();
		WaitUtil.waitForMedium();

		return new TracerConnectionInformationImpl(testEnv);
	}

	@Override
	public void pause() {
		switchTo().defaultContent();
		pegaDriver.switchTo().frame(MENU_FRAME_NAME);
		pegaDriver.findElement(By.name(PAUSE_BUTTON_NAME)).click(false);
		WaitUtil.waitForMedium();
	}

	@Override
	public void save() {
		switchTo().defaultContent();
		pegaDriver.switchTo().frame(MENU_FRAME_NAME);
		// Clicks the underlying WebElement through the script executor rather than through the
		// wrapper's own click.
		WebElement save = pegaDriver.findElement(By.name(SAVE_BUTTON_NAME)).getWebElement();
		testEnv.getScriptExecutor().click(save);
		WaitUtil.waitForMedium();

	}

	@Override
	public int getNumberOfTracedEvents() {

		// The total is the text of the first row's eventLineNumber cell, parsed as an int. The
		// cell is looked up twice, once for the log and once for the value, and non-numeric text
		// throws NumberFormatException.
		String FIRST_ROW_EVENT_NUMBER_XPATH = String.format(TD_EVENT_NUMBER_XPATH, "1");
		Reporter.log("Total Number of events" + findElement(By.xpath(FIRST_ROW_EVENT_NUMBER_XPATH)).getText(), true);
		return (Integer.parseInt(findElement(By.xpath(FIRST_ROW_EVENT_NUMBER_XPATH)).getText()));

	}

	@Override
	public String getStepMethodName(int rowNumber) {

		// %s formats the int directly. For example, rowNumber 3 gives
		// "//tr[@id='eventRow'][3]//td[8]", the eighth cell of the third event row.
		String STEP_METHOD_NAME_XPATH = String.format(TD_STEP_METHOD_NAME, rowNumber);
		Reporter.log("step method name" + findElement(By.xpath(STEP_METHOD_NAME_XPATH)).getText(), true);
		return (findElement(By.xpath(STEP_METHOD_NAME_XPATH)).getText());

	}

	@Override
	public String getStepPageName(int rowNumber) {

		String STEP_PAGE_NAME_XPATH = String.format(TD_STEP_PAGE_NAME, rowNumber);
		Reporter.log("step page name" + findElement(By.xpath(STEP_PAGE_NAME_XPATH)).getText(), true);
		return (findElement(By.xpath(STEP_PAGE_NAME_XPATH)).getText());

	}

	@Override
	public String getElementInstanceName(int rowNumber) {

		String STEP_INSTANCE_NAME_XPATH = String.format(TD_STEP_INSTANCE_NAME, rowNumber);
		Reporter.log("Instance name" + findElement(By.xpath(STEP_INSTANCE_NAME_XPATH)).getText(), true);
		return (findElement(By.xpath(STEP_INSTANCE_NAME_XPATH)).getText());

	}

	@Override
	public boolean verifyRemoteTracerOpened() {
		pegaDriver.switchTo().defaultContent();
		pegaDriver.switchTo().frame(TRACER_ENTRIES_TABLE_FRAME_NAME);
		// An open remote tracer is detected by its dialog title span inside the TraceEvent frame.
		return pegaDriver.verifyElement(By.xpath(REMOTE_TRACER_TITLE_XPATH));
	}

}
