package com.lanritec.page;

import com.lanritec.framework.Window;

import org.openqa.selenium.By;

/**
 * 
 * @file LogFileWindow.java
 * 
 * @description The log viewer: opens a log file, pages through it and filters it.
 * 
 */
public interface LogFileWindow extends Window {
	
	/**
	 * Locators for the log viewer. The link locators match on part of the file name.
	 */
	public final static By SECURITY_EVENT_LOG_BY = By.partialLinkText("SecurityEvent.log");
	public final static By ALERT_SECURITY_LOG_BY = By.partialLinkText("ALERTSECURITY.log");
	public final static By LOG_BY = By.partialLinkText("SERVER.log");
	public final static By ALERTS_LOG_BY = By.partialLinkText("ALERT.log");
	public final static By CLUSTER_LOG_BY = By.partialLinkText("CLUSTER.log");
	/**
	 * These fields take typed text, which is why the setters accept strings.
	 */
	public final static By LINES_PER_PAGE_BY = By.name("linesPerPage");
	public final static By NUMBER_PER_PAGES_PRESENTED_BY = By.name("pagesPerChapter");
	public final static By FILTER_BY_BY = By.name("filterString");
	public final static By APPLY_BY = By.xpath("//input[@value='Apply']");
	public final static By BACK_BY = By.xpath("//input[@value='Back']");
	/**
	 * Matches the last page-selection link in document order. It is used both to jump to the last
	 * page and, once there, to step back one page.
	 */
	public final static By LAST_UNSELECTED_PAGE_BY = By.xpath("//a[contains(@onclick,'selectPage')][last()]");
	public final static By NEXT_PAGE_BY = By.xpath("//a[contains(@onclick,'selectNextPage')]");
	/**
	 * Its innerHTML holds the log text of the page being shown.
	 */
	public final static By LOG_CONTENT_BY = By.id("LogContentDiv");
	/**
	 * 
	 * @description Opens the security event log
	 * 
	 */
	public void openSecurityEventLog();
	
	/**
	 * 
	 * @description Opens the alert security log
	 * 
	 */
	public void openAlertSecurityLog();
	
	/**
	 * 
	 * @description Opens the log
	 * 
	 */
	public void openLog();
	
	/**
	 * 
	 * @description Opens the alerts log
	 * 
	 */
	public void openAlertsLog();
	
	/**
	 * 
	 * @description Opens the cluster log
	 * 
	 */
	public void openClusterLog();
	
	/**
	 * 
	 * @description Moves to the last page
	 * 
	 */
	public void moveToLastPage();
	
	/**
	 * 
	 * @description Sets the lines per page
	 * 
	 * @param lines lines per page
	 * 
	 */
	public void setLinesPerPage(String lines);
	
	/**
	 * 
	 * @description Sets the number of pages to be presented
	 * 
	 * @param pages number of pages to be presented
	 * 
	 */
	public void setNumberofPagesPresented(String pages);
	
	/**
	 * 
	 * @description Sets the log to be filtered
	 * 
	 * @param user logs with user as text to be filtered
	 * 
	 */
	public void setFilterBy(String user);
	
	/**
	 * 
	 * @description Applies the changes
	 * 
	 */
	public void apply();
	
	/**
	 * 
	 * @description Clicks the Back button
	 * 
	 */
	public void back();
	
	/**
	 * 
	 * @description Gets the last two page logs
	 * 
	 * @return string containing last two page logs
	 * 
	 */
	public String getRecentLogs();
	
}
