/*
 * Runs the log viewer. Every action first switches to the top-level document and then finds
 * controls with the LogFileWindow locators; most clicks are followed by a document-ready wait.
 * Filter and paging settings are set by clearing a field and typing into it, and apply() submits
 * them. getRecentLogs moves to the last page when a next-page link exists and reads the innerHTML
 * of the log content. If a page link is still shown, it clicks the final one and appends that
 * page's content after the last page's.
 */
package com.lanritec.page;

import com.lanritec.TestEnvironment;
import com.lanritec.framework.PegaWebDriver;
import com.lanritec.framework.WindowImpl;

/**
 * 
 * @file LogFileWindowImpl.java
 * 
 * @description The log viewer: opens a log file, pages through it and filters it.
 * 
 */
public class LogFileWindowImpl extends WindowImpl implements LogFileWindow {

	/**
	 * Package-private; it is set from the test environment in the constructor.
	 */
	PegaWebDriver pegaDriver;
	public LogFileWindowImpl(TestEnvironment testEnv) {
		super(testEnv);
		this.pegaDriver = testEnv.getPegaDriver();
	}
	
	@Override
	public void openSecurityEventLog() {
		// The viewer's links and fields are looked up in the top-level document, so each method
		// resets out of any frame first.
		driver.switchTo().defaultContent();
		pegaDriver.findElement(LogFileWindow.SECURITY_EVENT_LOG_BY).click(false);
		pegaDriver.waitForDocStateReady(false);
	}

	@Override
	public void openAlertSecurityLog() {
		driver.switchTo().defaultContent();
		pegaDriver.findElement(LogFileWindow.ALERT_SECURITY_LOG_BY).click(false);
		pegaDriver.waitForDocStateReady(false);
	}

	@Override
	public void openLog() {
		driver.switchTo().defaultContent();
		pegaDriver.findElement(LogFileWindow.LOG_BY).click(false);
		pegaDriver.waitForDocStateReady(false);
	}

	@Override
	public void openAlertsLog() {
		driver.switchTo().defaultContent();
		pegaDriver.findElement(LogFileWindow.ALERTS_LOG_BY).click(false);
		pegaDriver.waitForDocStateReady(false);
	}

	@Override
	public void openClusterLog() {
		driver.switchTo().defaultContent();
		pegaDriver.findElement(LogFileWindow.CLUSTER_LOG_BY).click(false);
		pegaDriver.waitForDocStateReady(false);
	}

	@Override
	public void moveToLastPage() {		
		driver.switchTo().defaultContent();
		// The click happens only when a page link exists, so a single-page log is left as it is.
		if (pegaDriver.verifyElement(LAST_UNSELECTED_PAGE_BY)){
			pegaDriver.findElement(LAST_UNSELECTED_PAGE_BY).click();
			pegaDriver.waitForDocStateReady(false);
		}
	}

	@Override
	public void setLinesPerPage(String lines) {
		driver.switchTo().defaultContent();
		// Clearing first makes the typed value replace the old one rather than add to it.
		pegaDriver.findElement(LINES_PER_PAGE_BY).clear();
		pegaDriver.findElement(LINES_PER_PAGE_BY).sendKeys(lines);
	}

	@Override
	public void setNumberofPagesPresented(String pages) {
		driver.switchTo().defaultContent();
		pegaDriver.findElement(NUMBER_PER_PAGES_PRESENTED_BY).clear();
		pegaDriver.findElement(NUMBER_PER_PAGES_PRESENTED_BY).sendKeys(pages);
	}

	@Override
	public void setFilterBy(String user) {
		driver.switchTo().defaultContent();
		pegaDriver.findElement(FILTER_BY_BY).clear();
		pegaDriver.findElement(FILTER_BY_BY).sendKeys(user);
	}

	@Override
	public void apply() {
		driver.switchTo().defaultContent();
		pegaDriver.findElement(APPLY_BY).click(false);
		pegaDriver.waitForDocStateReady(false);
		pegaDriver.waitForDocStateReady(false);
	}

	@Override
	public void back() {
		driver.switchTo().defaultContent();
		pegaDriver.findElement(BACK_BY).click(false);
		pegaDriver.waitForDocStateReady(false);
	}

	@Override
	public String getRecentLogs() {
		// Example: on page 3 of 5, a next-page link exists, so moveToLastPage clicks the final
		// selectPage link before the content is read.
		if (!isAlreadyInLastPage()) {
			moveToLastPage();
		}		
		String lastPageLog = pegaDriver.findElement(LOG_CONTENT_BY).getAttribute("innerHTML");
		String lastButOnePageLog = "";
		// Once on the last page, the final selectPage link is followed as the page before it, by
		// the locator's name. With no such link, the second part stays an empty string.
		if (pegaDriver.verifyElement(LAST_UNSELECTED_PAGE_BY)){
			pegaDriver.findElement(LAST_UNSELECTED_PAGE_BY).click();
			pegaDriver.waitForDocStateReady(false);
			lastButOnePageLog = pegaDriver.findElement(LOG_CONTENT_BY).getAttribute("innerHTML");
		}
		// The result is ordered last page first, then the page before it.
		String lastTwoPageLog = lastPageLog+lastButOnePageLog;
		return lastTwoPageLog;
	}	
	
	/**
	 * 
	 * @description Checks if the frame is already in the last page
	 * 
	 * @return true if already in last page
	 * 
	 */
	private boolean isAlreadyInLastPage() {
		// The last page is taken to be the one with no next-page link on it.
		boolean isInLastPage = false;
		if (!pegaDriver.verifyElement(NEXT_PAGE_BY)) {
			isInLastPage = true;
		}
		return isInLastPage;
	}
}
