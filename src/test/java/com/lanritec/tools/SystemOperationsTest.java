/*
 * Five independent tests, each opening its screen from the developer portal of the inherited
 * browser session. Agents, system operations and search settings come from the top menu, the
 * dynamic system setting from Records Explorer, and the extract from App Explorer. Each test
 * checks its result by reading the screen back. Where a value must persist, the reading follows a
 * save and a refresh.
 */
package com.lanritec.tools;

import static org.testng.Assert.assertEquals;
import static org.testng.Assert.assertTrue;

import com.lanritec.explorer.DesignerStudio;
import com.lanritec.page.AgentDetail;
import com.lanritec.page.Agents;
import com.lanritec.page.LogFileWindow;
import com.lanritec.page.SystemOperations;
import com.lanritec.page.SystemSettings;
import com.lanritec.ri.RuleInstance;
import com.lanritec.ri.sysadmin.DynamicSystemSettings;
import com.lanritec.ri.sysadmin.Extract;
import com.lanritec.tiles.TopNav;
import com.lanritec.wizard.recordsexplorer.InstanceRecords;

import org.openqa.selenium.By;
import org.testng.annotations.Test;

/**
 * Operating the system from the developer portal: agents, log files, re-indexing, dynamic
 * system settings and extracts.
 */
public class SystemOperationsTest extends ToolsTest {

	/**
	 * Looks up the portal on every call instead of holding it, so each test gets the top menu of
	 * the page it is on.
	 */
	private TopNav topNav() {
		return testEnv.getBrowser().getPortal(DesignerStudio.class).getTopNav();
	}

	@Test
	public void startedAgentRunsOnTheNode() {
		Agents agents = topNav().openLandingPage(Agents.class, "System", "Operations", "Agents");
		agents.filterByAgentName("SendCorrespondence");
		agents.selectAgents("SendCorrespondence");
		agents.start(true);
		assertTrue(agents.getAgentStatus("SendCorrespondence"));

		AgentDetail detail = agents.openAgentDetail("SendCorrespondence");
		// Row 1 of the detail is read for both checks; its node field is expected as "node-1 /
		// WebUser".
		assertTrue(detail.getStatus(1));
		assertEquals(detail.getNodeInfo(1, AgentDetail.Field.NODE_ID), "node-1 / WebUser");
		detail.close();
	}

	@Test
	public void logViewerOpensEachLog() {
		SystemOperations operations = topNav().openLandingPage(SystemOperations.class, "System", "Operations", "System Operations");
		SystemOperations.Logs logs = operations.openTab(SystemOperations.Tabs.LOGS);
		LogFileWindow logFiles = logs.openLogFiles();

		// Each log is opened from the list and left with back() before the next. The first three
		// must end with their entry; the cluster log need only contain its entry.
		logFiles.openLog();
		// The filter is applied before reading, so the last entry shown is the matching line.
		logFiles.setFilterBy("Server started");
		logFiles.apply();
		assertTrue(logFiles.getRecentLogs().endsWith("system Server started"));
		logFiles.back();
		logFiles.openAlertsLog();
		assertTrue(logFiles.getRecentLogs().endsWith("system Alert log opened"));
		logFiles.back();
		logFiles.openAlertSecurityLog();
		assertTrue(logFiles.getRecentLogs().endsWith("system Security alert log opened"));
		logFiles.back();
		logFiles.openClusterLog();
		assertTrue(logFiles.getRecentLogs().contains("system Cluster log opened"));
	}

	@Test
	public void reIndexOfAClassMakesTheRuleIndexAvailable() {
		SystemSettings settings = topNav().openLandingPage(SystemSettings.class, "System", "Settings", "Search");
		// Adds MyCo-MyApp-Work to the included classes and re-indexes it. The status and document
		// count are then read through the page's own XPaths.
		settings.reIndexRule("INCLUDE", SystemSettings.INCLUDE_CLASSES, "MyCo-MyApp-Work");
		assertEquals(settings.findElement(By.xpath(SystemSettings.XPATH_INDEXSTATUS_RULE)).getText(), SystemSettings.INDEXSTATUS_AVAILABLE);
		// The count is shown as text; a non-numeric text throws NumberFormatException and fails
		// the test.
		assertTrue(Integer.parseInt(settings.findElement(By.xpath(SystemSettings.XPATH_ID_NO_OF_DOCUMENT_RULE)).getText()) > 0);
	}

	@Test
	public void dynamicSystemSettingKeepsItsValue() {
		InstanceRecords records = testEnv.getBrowser().getPortal(DesignerStudio.class).getLeftNav().getRecordsExplorer()
				.openRecord(InstanceRecords.class, "SysAdmin", "Dynamic System Settings");
		// clickRow returns a general rule instance; the cast holds because the chosen row is a
		// dynamic system setting keyed indexing/batchSize.
		DynamicSystemSettings setting = (DynamicSystemSettings) records.clickRow(RuleInstance.Rule.DYNAMIC_SYSTEM_SETTINGS, "indexing/batchSize");
		setting.setValue("250");
		setting.save();
		// Saves and refreshes before reading, so a value that was typed but not kept would not
		// pass.
		setting.refresh();
		assertEquals(setting.getValue(), "250");
		setting.close();
	}

	@Test
	public void extractKeepsItsOutputAndProperties() {
		Extract extract = testEnv.getBrowser().getPortal(DesignerStudio.class).getLeftNav().getAppExplorer().createExtract("ToolsExtract");
		extract.setOutputFormat("CSV");
		extract.setOutputDirectory("exports");
		extract.setOutputFileName("rules.csv");
		Extract.PropertyConfigurations properties = extract.getPropertyConfigurations();
		properties.selectProperty("name");
		properties.setToFileName("names.csv");
		// The property dialog is submitted before the manifest settings are set.
		properties.submit();
		extract.includeManifest(true);
		extract.setManifestFileFormat("CSV");
		extract.setCSVManifestFileName("manifest.csv");
		extract.save();
		extract.refresh();
		assertEquals(extract.findElement(By.id(Extract.OUTPUT_FORMAT_SELECT_ID)).getAttribute("value"), "CSV");
		assertEquals(extract.findElement(By.id(Extract.OUTPUT_FILE_NAME_ID)).getAttribute("value"), "rules.csv");
		assertEquals(extract.findElement(By.id(Extract.CSV_MANIFEST_FILE_NAME)).getAttribute("value"), "manifest.csv");
		// The property configuration is read back as a JSON object that maps the selected property
		// to its file name.
		assertEquals(extract.findElement(By.id("pyPropertyConfigurations")).getAttribute("value"), "{\"name\":\"names.csv\"}");
		extract.close();
	}
}
