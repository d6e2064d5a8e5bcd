/*
 * Sets the operator's default assignee in the Availability window reached from the profile, then
 * checks after a reload that the profile shows it.
 */
package com.lanritec.menu;

import static org.testng.Assert.assertEquals;

import com.lanritec.PlatformTest;
import com.lanritec.explorer.DesignerStudio;
import com.lanritec.page.Availability;
import com.lanritec.page.Profile;

import org.openqa.selenium.By;
import org.testng.annotations.Test;

/**
 * The operator's profile window and its availability, from the operator menu.
 */
public class OperatorProfileTest extends PlatformTest {

	@Test
	public void defaultAssigneeSetInAvailabilityShowsInTheProfile() {
		Profile profile = testEnv.getBrowser().getPortal(DesignerStudio.class).getTopNav().getOperatorMenu().getProfile();
		Availability availability = profile.openAvailability();
		availability.setDefaultAssignee("Manager");
		availability.submit();
		availability.closeWindow();
		// Reloading drops whatever the closed window left on screen, so the value read next comes
		// from the page as freshly loaded.
		testEnv.getPegaDriver().navigate().refresh();
		// The element with id defaultAssignee must read Manager, the value submitted above.
		assertEquals(testEnv.getPegaDriver().findElement(By.id("defaultAssignee")).getText(), "Manager");
	}
}
