/*
 * Two tests cover security settings. The first adds a role and a timeout to the current operator's
 * access group, then reads the role inputs back through the operator menu. It also sets the
 * security events so that only Report run stays checked, and reopens the configuration page to
 * read the saved state. The second creates an OAuth client, two authentication profiles and an
 * access control policy, checking each save. One profile comes from the App explorer and one from
 * the Records explorer.
 */
package com.lanritec.application;

import static org.testng.Assert.assertEquals;
import static org.testng.Assert.assertFalse;
import static org.testng.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import com.lanritec.PlatformTest;
import com.lanritec.explorer.AppExplorer;
import com.lanritec.explorer.DesignerStudio;
import com.lanritec.page.SecurityEventConfiguration;
import com.lanritec.ri.security.AccessControlPolicy;
import com.lanritec.ri.security.AccessGroup;
import com.lanritec.ri.security.AuthenticationProfile;
import com.lanritec.ri.security.OAuth20ClientRegistration;
import com.lanritec.tiles.TopNav;
import com.lanritec.wizard.recordsexplorer.InstanceRecords;

import org.openqa.selenium.By;
import org.openqa.selenium.WebElement;
import org.testng.annotations.Test;

/**
 * Security: access groups, security events, OAuth clients, authentication profiles and access control
 * policies.
 */
public class SecurityTest extends PlatformTest {

	/**
	 * The menu path to the security event page, passed as an array where the other landing pages
	 * are opened with separate steps. It is shared so that both openings reach the same page.
	 */
	private static final String[] SECURITY_EVENTS_PATH = { "Org & Security", "Tools", "Security", "Security Event Configuration" };

	@Test
	public void accessGroupRoleAndSecurityEventsAreKept() {
		String role = "AppSecRole" + System.currentTimeMillis() % 100000;
		TopNav topNav = testEnv.getBrowser().getPortal(DesignerStudio.class).getTopNav();
		AccessGroup accessGroup = topNav.openCurrentOperatorAccessGroup();
		accessGroup.addRole(role);
		accessGroup.setTimeoutValue("45");
		accessGroup.save();
		accessGroup.close();
		// Each role row's input holds its role name in the value attribute. Collecting the names
		// lets a failure message list every role found.
		List<String> roles = new ArrayList<String>();
		for (WebElement input : topNav.getOperatorMenu().getAccessGroup().findElements(By.id(AccessGroup.EXISTING_ROLES_ID))) {
			roles.add(input.getAttribute("value"));
		}
		assertTrue(roles.contains(role), roles.toString());

		SecurityEventConfiguration events = topNav.openLandingPage(SecurityEventConfiguration.class, SECURITY_EVENTS_PATH);
		// All events are cleared first, so nothing checked before the test remains. Operator
		// logout is checked and then unchecked, and Operator login is never checked, so only
		// Report run should end up selected.
		events.clearAllEvents();
		events.checkEvent("Report run");
		events.checkEvent("Operator logout");
		events.unCheckEvent("Operator logout");
		events.submit();
		events.close();
		// The page is reopened so the checks read what submit stored rather than the form just
		// edited.
		events = topNav.openLandingPage(SecurityEventConfiguration.class, SECURITY_EVENTS_PATH);
		assertTrue(eventBox(events, "Report run").isSelected());
		assertFalse(eventBox(events, "Operator logout").isSelected());
		assertFalse(eventBox(events, "Operator login").isSelected());
	}

	@Test
	public void clientProfileAndPolicyAreCreatedFromTheExplorers() {
		String suffix = String.valueOf(System.currentTimeMillis() % 100000);
		AppExplorer appExplorer = testEnv.getBrowser().getPortal(DesignerStudio.class).getLeftNav().getAppExplorer();
		OAuth20ClientRegistration client = appExplorer.createOAuth20ClientRegistration("AppOAuthClient" + suffix);
		client.setOperator("author@example.com");
		client.save();
		String clientId = client.getClientID();
		// The secret must not be empty, and the client id must be unchanged after the
		// view-and-download step.
		assertFalse(client.getClientSecret().isEmpty());
		client.viewAndDownload("AppOAuthClient" + suffix + ".txt");
		assertEquals(client.getClientID(), clientId);
		client.close();

		AuthenticationProfile profile = appExplorer.createAuthenticationProfile("AppAuthProfile" + suffix, "Basic profile of the tests");
		profile.setUserName("service");
		profile.setPassword("secret");
		profile.setPreEmptiveAuth(true);
		profile.save();
		assertTrue(profile.isSaveSuccessful());
		profile.close();

		profile = testEnv.getBrowser().getPortal(DesignerStudio.class).getLeftNav().getRecordsExplorer()
				.createAuthenticationProfile("RecAuthProfile" + suffix, "Records profile", "NTLM");
		profile.save();
		assertTrue(profile.isSaveSuccessful());
		profile.close();

		AccessControlPolicy policy = testEnv.getBrowser().getPortal(DesignerStudio.class).getLeftNav().getRecordsExplorer()
				.openRecord(InstanceRecords.class, "Security", "Access Control Policy").create(AccessControlPolicy.class);
		policy.setLabel("AppPolicy" + suffix);
		policy.createAndOpen();
		policy.setAction("Update");
		policy.setPermitAccess("AppOwnerCondition");
		policy.addProperty(".pyOwner");
		policy.save();
		assertTrue(policy.isSaveSuccessful());
	}

	private WebElement eventBox(SecurityEventConfiguration events, String event) {
		// EVENT_CHECKBOX holds an <EVENT> placeholder, which is replaced with the event's label,
		// such as Report run, to give that event's checkbox path.
		return events.findElement(By.xpath(SecurityEventConfiguration.EVENT_CHECKBOX.replace("<EVENT>", event)));
	}
}
