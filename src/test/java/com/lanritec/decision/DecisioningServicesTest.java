/*
 * Visits three decisioning landing pages from the designer studio's top navigation in one test:
 * adaptive models management, where models are cleared; the services page, where a node is added;
 * and the visual business director, where actual records are counted. Each page comes from
 * openLandingPage, given the page class to return and its menu path.
 */
package com.lanritec.decision;

import static org.testng.Assert.assertEquals;
import static org.testng.Assert.assertFalse;
import static org.testng.Assert.assertTrue;

import org.openqa.selenium.By;
import org.openqa.selenium.WebElement;
import org.testng.annotations.Test;

import com.lanritec.PlatformTest;
import com.lanritec.explorer.DesignerStudio;
import com.lanritec.page.AdaptiveModelsManagement;
import com.lanritec.page.VisualBusinessDirector;
import com.lanritec.tiles.TopNav;
import com.lanritec.wizard.DecisioningServices;

/**
 * The adaptive models cleared of their responses, an online node added to the adaptive
 * decision manager service, and the actuals counted by the visual business director.
 */
public class DecisioningServicesTest extends PlatformTest {

	@Test
	public void modelsAreClearedNodesAddedAndActualsCounted() {
		TopNav topNav = testEnv.getBrowser().getPortal(DesignerStudio.class).getTopNav();
		AdaptiveModelsManagement models = topNav.openLandingPage(AdaptiveModelsManagement.class, "Decisioning", "Monitoring", "Adaptive Models Management");
		models.showLastResponses();
		// Showing the last responses first confirms a response exists before the clear, so the
		// zero counts below reflect a change.
		assertTrue(models.verifyElement(By.xpath("//td[@class='last' and text()='Accepted']")));
		models.clearModels();
		// Every responses cell must read 0; if no cell matches, the loop asserts nothing.
		for (WebElement responses : models.findElements(By.xpath("//td[@class='responses']"))) {
			assertEquals(responses.getText(), "0");
		}

		DecisioningServices services = topNav.openLandingPage(DecisioningServices.class, "Decisioning", "Infrastructure", "Services");
		// nodeExists must be false before addADMNode and true after it, with the added node's
		// status reading the normal status text.
		assertFalse(services.nodeExists());
		assertEquals(services.addADMNode(), "10.0.0.11");
		assertEquals(services.getAddedADMNodeStatus(), DecisioningServices.TEXT_NODE_STATUS_NORMAL);
		assertTrue(services.nodeExists());

		VisualBusinessDirector director = topNav.openLandingPage(VisualBusinessDirector.class, "Decisioning", "Monitoring", "Visual Business Director");
		assertEquals(director.getActualRecordsCount(), "3");
	}
}
