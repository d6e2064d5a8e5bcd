package com.lanritec.tools;

import static org.testng.Assert.assertEquals;
import static org.testng.Assert.assertTrue;

import com.lanritec.explorer.DesignerStudio;
import com.lanritec.wizard.EditTenant;
import com.lanritec.wizard.TenantManagement;

import org.openqa.selenium.By;
import org.testng.annotations.Test;

/**
 * Administering tenants: a new tenant is confirmed, its definition edited, and the overview
 * opens it again.
 */
public class TenantManagementTest extends ToolsTest {

	@Test
	public void createdTenantIsListedAndItsDefinitionKept() {
		String name = "toolstenant" + System.currentTimeMillis() % 100000;
		TenantManagement tenants = testEnv.getBrowser().getPortal(DesignerStudio.class).getTopNav()
				.openLandingPage(TenantManagement.class, "System", "Tenants", "Tenant Management");
		tenants.switchTab("New");
		tenants.createTenant(name, "Terry Tenant", "terry@example.com", "admin@" + name, "secret");
		assertEquals(tenants.getTenantIdentifier(), name);
		assertEquals(tenants.getContactFullName(), "Terry Tenant");
		assertTrue(tenants.getTenantURL().endsWith("/prweb/" + name + "/"));

		EditTenant definition = tenants.openTenantDefinition();
		definition.setEmailAddress("contact@" + name + ".example.com");
		definition.enableTenant(false);
		definition.save();
		definition.close();

		tenants.switchTab("Overview");
		EditTenant reopened = tenants.openTenantFromOverview(name);
		assertTrue(reopened.getTenantURL().endsWith("/prweb/" + name + "/"));
		assertEquals(reopened.findElement(By.id(EditTenant.INPUT_EMAIL_ADDRESS_ID)).getAttribute("value"), "contact@" + name + ".example.com");
		assertEquals(reopened.findElement(By.id(EditTenant.ENABLED_CHECKBOX_ID)).isSelected(), false);
		reopened.close();
	}
}
