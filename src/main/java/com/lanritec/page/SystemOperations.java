/*
 * Declares the system operations wizard. Its tab strip is scrolled with arrow controls, and its
 * tabs are opened by enum value into typed tab objects. Only the logs tab declares an action.
 */
package com.lanritec.page;

import com.lanritec.ri.Wizard;

import org.openqa.selenium.By;

public interface SystemOperations extends Wizard {
	
	/**
	 * Leaves out arrows that carry the inactive class, so these locators match only while further
	 * scrolling in that direction is possible.
	 */
	public static final By LEFT_ARROW = By.xpath("//div[contains(@class,'left-arrow') and not(contains(@class,'tab-arrow-inactive'))]");
	public static final By RIGHT_ARROW = By.xpath("//div[contains(@class,'right-arrow') and not(contains(@class,'tab-arrow-inactive'))]");
	
	public void moveToFirstTab();
	public void moveToLastTab();
	
	public enum Tabs{
		CLUSTER_MANAGEMENT,
		NODE_INFORMATION,
		NODE_CLASSIFICATION,
		AGENT_MANAGEMENT,
		REQUESTOR_MANAGEMENT,
		JOB_MANAGEMENT,
		LISTENER_MANAGEMENT,
		QUEUE_MANAGEMENT,
		REQUESTOR_POOLS,
		CONFIGURATION_SETTINGS,
		LOGS
	}
	<T extends SystemOperationsTab> T openTab(Tabs tab);
	
	public interface SystemOperationsTab{

	}
	public interface Logs extends SystemOperationsTab{
		public static final By LOG_FILES = By.linkText("Log files");
		public LogFileWindow openLogFiles();
	}
	
}
