/*
 * Drives the New Application wizard from the developer portal's top navigation in three ways and
 * checks the result. The first uses the wizard page object with an explicit organization. The
 * second uses the one-call overload, then reads the saved records back through the page's script.
 * The third builds the new application on an existing one. Each application name is a fixed prefix
 * plus the last five digits of the millisecond clock, so repeated runs use different names.
 */
package com.lanritec.application;

import static org.testng.Assert.assertEquals;
import static org.testng.Assert.assertTrue;

import com.lanritec.PlatformTest;
import com.lanritec.explorer.DesignerStudio;
import com.lanritec.wizard.ApplicationWizard;

import org.openqa.selenium.JavascriptExecutor;
import org.testng.annotations.Test;

/**
 * Creating an application with the New Application wizard.
 */
public class ApplicationWizardTest extends PlatformTest {

	@Test
	public void wizardCreatesTheApplicationForTheOrganization() {
		// The remainder keeps only the values 0 to 99999, so a clock reading of 123456789 gives
		// AppWizard56789.
		String name = "AppWizard" + System.currentTimeMillis() % 100000;
		ApplicationWizard wizard = testEnv.getBrowser().getPortal(DesignerStudio.class).getTopNav().createApplication(name);
		wizard.setOrganization("AppWizardOrg");

		// The organization is set before create(), and create() is expected to return that same
		// organization name.
		assertEquals(wizard.create(), "AppWizardOrg");
		assertTrue(wizard.isConfirmationMessageDisplayed(name));
		// The expected operator id is the application name lowercased and placed after the admin@
		// prefix.
		assertTrue(wizard.isOperatorDisplayed("admin@" + name.toLowerCase()));
	}

	@Test
	public void applicationIsCreatedWithItsBuiltOnObjectivesCaseTypesAndDataTypes() {
		String name = "AppFull" + System.currentTimeMillis() % 100000;
		// This overload fills the whole wizard in one call: the organization, the application it
		// is built on, and one objective, case type and data type. Its boolean result must be
		// true.
		assertTrue(testEnv.getBrowser().getPortal(DesignerStudio.class).getTopNav().createApplication(name, "AppFullOrg", "MyApp", "",
				new String[] { "Faster claims" }, new String[] { "Claim" }, new String[] { "Vehicle" }));

		// The script runs against the top-level document, so the driver leaves any frame first.
		testEnv.getPegaDriver().switchTo().defaultContent();
		// One script call returns a JSON array of three lookups: the application, its case types,
		// and the data class named organization-application-Data-Vehicle.
		String saved = String.valueOf(((JavascriptExecutor) testEnv.getPegaDriver().getDriver()).executeScript(
				"return JSON.stringify([PR.find({kind: 'application', name: arguments[0]}), PR.find({kind: 'caseType', application: arguments[0]}),"
				+ " PR.find({kind: 'class', name: 'AppFullOrg-' + arguments[0] + '-Data-Vehicle'})]);", name));
		// A lookup that finds nothing serializes as null, so a trailing null] means the Vehicle
		// data class is absent. The whole JSON becomes the failure message.
		assertTrue(saved.contains("\"builtOn\":\"MyApp\"") && saved.contains("\"businessObjectives\":\"Faster claims\"")
				&& saved.contains("\"name\":\"Claim\"") && !saved.endsWith("null]"), saved);
	}

	@Test
	public void wizardCreatesAnApplicationBuiltOnAnother() {
		String name = "AppOnMyApp" + System.currentTimeMillis() % 100000;
		ApplicationWizard wizard = testEnv.getBrowser().getPortal(DesignerStudio.class).getTopNav().createApplicationOnFramework(name, "MyApp");

		wizard.create();
		assertTrue(wizard.isConfirmationMessageDisplayed(name));
	}
}
