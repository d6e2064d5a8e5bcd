/*
 * Writes an activity's steps on its form and checks their effect. The first test sets a literal on
 * a page and copies it to a second property in the next step. It then runs the activity and reads
 * the result in the status window. The second test defines a Property-Set step and an Obj-Browse
 * step, then opens the set property's rule from the form.
 */
package com.lanritec.technical;

import static org.testng.Assert.assertEquals;
import static org.testng.Assert.assertTrue;

import org.openqa.selenium.By;
import org.testng.annotations.Test;

import com.lanritec.PlatformTest;
import com.lanritec.explorer.DesignerStudio;
import com.lanritec.framework.PegaWebDriver;
import com.lanritec.ri.datamodel.Property;
import com.lanritec.ri.technical.Activity;
import com.lanritec.ri.technical.Activity.ActivityMethods;
import com.lanritec.ri.technical.Activity.RunWindow;
import com.lanritec.ri.technical.Activity.StepDefinition;

/**
 * An activity's steps are defined on its form, saved, and run from its run window.
 */
public class ActivityTest extends PlatformTest {

	@Test
	public void definedStepsRunFromTheRunWindow() {
		Activity activity = testEnv.getBrowser().getPortal(DesignerStudio.class).getLeftNav().getAppExplorer()
				.createActivity("TechGreetCustomer");
		StepDefinition setGreeting = activity.defineStep(1, ActivityMethods.PropertySet, "Customer");
		// The value is quoted so it is the literal text Hello, not a reference to another
		// property.
		setGreeting.addProperty(".Greeting", "\"Hello\"");
		StepDefinition copyGreeting = activity.defineStep(2, ActivityMethods.PropertySet, "Customer");
		// Step 2 copies .Greeting into .Message, so Message can only show Hello if step 1 ran
		// first.
		copyGreeting.addProperty(".Message", ".Greeting");
		activity.save();

		// The run window is opened only after the steps have been saved.
		RunWindow runWindow = activity.runActivity();
		runWindow.run();

		PegaWebDriver statusWindow = testEnv.getPegaDriver();
		// After the run, the driver is on the status window, which is identified by its title.
		assertEquals(statusWindow.getTitle(), RunWindow.ACTIVITY_STATUS_WINDOW_TITLE);
		assertEquals(statusWindow.findElement(By.xpath("//div[@data-page='Customer']//td[@data-property='Message']")).getText(),
				"Hello");
		// Switching back to window 1 moves the driver off the status window.
		testEnv.getBrowser().switchToWindow(1);
	}

	@Test
	public void propertyOfAPropertySetStepOpens() {
		Activity activity = testEnv.getBrowser().getPortal(DesignerStudio.class).getLeftNav().getAppExplorer()
				.createActivity("TechSetOrderTotal");
		activity.defineStep(1, ActivityMethods.PropertySet, "Order").addProperty(".TechOrderTotal", "10");

		// For the Obj-Browse method, defineStep returns an ObjBrowse, which is what provides
		// setLogic.
		Activity.ObjBrowse browse = (Activity.ObjBrowse) activity.defineStep(2, ActivityMethods.ObjBrowse, "Results");
		browse.setLogic("A AND B");
		// The logic is read back from the input whose name contains pLogic.
		assertEquals(activity.findElement(By.xpath("//input[contains(@name,'pLogic')]")).getAttribute("value"), "A AND B");

		Property property = activity.openProperty(".TechOrderTotal");
		// The opened rule's header must name the property TechOrderTotal and its class
		// MyCo-MyApp-Work.
		assertTrue(property.findElement(By.id("ruleHeader")).getText().startsWith("Property: TechOrderTotal [MyCo-MyApp-Work]"));
	}
}
