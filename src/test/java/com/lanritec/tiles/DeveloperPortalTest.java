/*
 * Checks the developer portal's navigation: the current application in the header, the Relevant
 * Records landing page under Application and Inventory, the Recent explorer, and switching
 * applications. The first test creates an activity beforehand so the landing page and the explorer
 * have a known rule to list.
 */
package com.lanritec.tiles;

import static org.testng.Assert.assertEquals;
import static org.testng.Assert.assertTrue;

import com.lanritec.PlatformTest;
import com.lanritec.explorer.DesignerStudio;
import com.lanritec.page.RelevantRecordsImpl;
import com.lanritec.ri.technical.Activity;

import org.openqa.selenium.By;
import org.testng.annotations.Test;

/**
 * Reaching and navigating the developer portal: its header, a landing page of the Configure menu
 * and the explorers.
 */
public class DeveloperPortalTest extends PlatformTest {

	@Test
	public void headerMenusLandingPagesAndExplorersAreReached() {
		DesignerStudio studio = testEnv.getBrowser().getPortal(DesignerStudio.class);
		// The portal opens on MyApp, which is also the application the switch test returns to.
		assertEquals(studio.getTopNav().getCurrentApplicationName(false), "MyApp");

		Activity activity = studio.getLeftNav().getAppExplorer().createActivity("PortalActivity");
		TopNav topNav = studio.getTopNav();
		// navigateToLandingPage only reaches the page; openLandingPage below returns it as a page
		// object that can be queried.
		topNav.navigateToLandingPage("Application", "Inventory", "Relevant Records");
		assertTrue(topNav.isLandingPagePresent("Inventory"));

		RelevantRecordsImpl records = topNav.openLandingPage(RelevantRecordsImpl.class, "Application", "Inventory", "Relevant Records");
		assertTrue(records.verifyElement(By.xpath("//a[text()='PortalActivity']")), "the landing page lists the new rule");

		// The Recent explorer should now list PortalActivity, the rule created above and still
		// open.
		studio.getLeftNav().getRecentExplorer();
		assertTrue(testEnv.getPegaDriver().verifyElement(By.xpath("//div[@id='explorer']//a[@title='PortalActivity']")),
				"Recent explorer lists the rule just opened");
		// The activity's form stays open through all the checks and is closed only at the end.
		activity.close();
	}

	/** Switch Application's items carry data-click, and the switch holds for the operator. */
	@Test
	public void switchedApplicationIsTheCurrentOne() {
		TopNav topNav = testEnv.getBrowser().getPortal(DesignerStudio.class).getTopNav();
		topNav.switchApplication("Benefits");
		// The reload checks that the switch was kept, not merely shown on screen.
		testEnv.getPegaDriver().navigate().refresh();
		assertEquals(topNav.getCurrentApplicationName(false), "Benefits");
		// Switching back leaves MyApp as the current application.
		topNav.switchApplication("MyApp");
		assertEquals(topNav.getCurrentApplicationName(false), "MyApp");
	}
}
