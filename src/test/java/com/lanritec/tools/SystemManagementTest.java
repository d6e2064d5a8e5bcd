/*
 * Runs one test that leaves the class's session and logs in again as a system administrator. It
 * then walks the system management portal in page order: version, node, agents, listeners. Each
 * group of calls works on what the group before it opened or selected, so the steps cannot be
 * reordered.
 */
package com.lanritec.tools;

import static org.testng.Assert.assertEquals;
import static org.testng.Assert.assertTrue;

import com.lanritec.Browser;
import com.lanritec.explorer.SystemManagement;

import org.testng.annotations.Test;

/**
 * The system management portal, reached as the portal of its operator: a node is added and
 * opened, and an agent and a listener are started on it.
 */
public class SystemManagementTest extends ToolsTest {

	@Test
	public void agentAndListenerStartOnAnAddedNode() {
		Browser browser = testEnv.getBrowser();
		// Logs out first so the login below is made as the administrator rather than the operator
		// from the settings.
		browser.logout();
		assertTrue(browser.login("sysadmin@example.com", "rules"));
		SystemManagement systemManagement = browser.getPortal(SystemManagement.class);
		// Only the leading "v" of the version is checked, not the number.
		assertTrue(systemManagement.getSMAVersion().startsWith("v"));

		systemManagement.createNode("toolsnode", "http://localhost/prweb/PRServlet", true);
		assertTrue(systemManagement.nodeExists());
		assertEquals(systemManagement.getExistingNodeName(), "toolsnode");
		// The node is opened before the agent and listener pages are reached from the portal.
		systemManagement.openNode("toolsnode");

		SystemManagement.Agents agents = systemManagement.openAgentsFromAgentMgmt();
		agents.selectAgent("MyApp", "Purges temporary files");
		agents.startAgent();
		agents.clickIsalive();
		assertTrue(agents.isAgentRunning());

		SystemManagement.ListenerManagement listeners = systemManagement.openListenerManagement();
		listeners.selectFromAvailableListeners("InboxListener");
		listeners.startSelectedListener();
		// The listener is found in the running list by its class and name, then selected by the
		// same pair for the is-alive check.
		assertTrue(listeners.isListenerListedAsRunning("Data-Admin-Connect-EmailListener", "InboxListener"));
		listeners.selectListener("Data-Admin-Connect-EmailListener", "InboxListener");
		listeners.clickIsAlive();
		assertTrue(listeners.isListenerAlive());
	}
}
