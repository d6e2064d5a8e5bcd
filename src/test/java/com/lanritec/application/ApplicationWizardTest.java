package com.lanritec.application;

import static org.testng.Assert.assertEquals;
import static org.testng.Assert.assertTrue;

import com.lanritec.PlatformTest;
import com.lanritec.explorer.DesignerStudio;
import com.lanritec.wizard.ApplicationWizard;

import org.testng.annotations.Test;

/**
 * Creating an application with the New Application wizard.
 */
public class ApplicationWizardTest extends PlatformTest {

	@Test
	public void wizardCreatesTheApplicationForTheOrganization() {
		String name = "AppWizard" + System.currentTimeMillis() % 100000;
		ApplicationWizard wizard = testEnv.getBrowser().getPortal(DesignerStudio.class).getTopNav().createApplication(name);
		wizard.setOrganization("AppWizardOrg");

		assertEquals(wizard.create(), "AppWizardOrg");
		assertTrue(wizard.isConfirmationMessageDisplayed(name));
		assertTrue(wizard.isOperatorDisplayed("admin@" + name.toLowerCase()));
	}

	@Test
	public void wizardCreatesAnApplicationBuiltOnAnother() {
		String name = "AppOnMyApp" + System.currentTimeMillis() % 100000;
		ApplicationWizard wizard = testEnv.getBrowser().getPortal(DesignerStudio.class).getTopNav().createApplicationOnFramework(name, "MyApp");

		wizard.create();
		assertTrue(wizard.isConfirmationMessageDisplayed(name));
	}
}
