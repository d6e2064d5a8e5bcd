/*
 * Adds a division and a unit under an organization on the organizational chart and creates an
 * operator in that unit. It then searches for the operator, renames it and edits its access groups
 * before checking that it appears in the organization's operator list. A clock suffix gives each
 * run fresh unit names and an unused operator id.
 */
package com.lanritec.application;

import static org.testng.Assert.assertEquals;
import static org.testng.Assert.assertTrue;

import com.lanritec.PlatformTest;
import com.lanritec.explorer.DesignerStudio;
import com.lanritec.page.OrgAndSecurity;
import com.lanritec.ri.organisation.Operator;
import com.lanritec.tiles.TopNav;

import org.openqa.selenium.By;
import org.testng.annotations.Test;

/**
 * The organization structure and its operators.
 */
public class OrganizationTest extends PlatformTest {

	@Test
	public void operatorAddedToANewUnitIsListedAndRenamed() {
		String suffix = String.valueOf(System.currentTimeMillis() % 100000);
		String operatorId = "appop" + suffix + "@example.com";
		TopNav topNav = testEnv.getBrowser().getPortal(DesignerStudio.class).getTopNav();
		OrgAndSecurity chart = topNav.openLandingPage(OrgAndSecurity.class, "Org & Security", "Organization", "Organizational Chart");
		chart.addDivisionToOrganization("MyCo", "AppDivision" + suffix);
		chart.addUnitToDivision("AppDivision" + suffix, "AppUnit" + suffix);
		// The operator is placed by organization, division and unit, with a password, full name
		// and access group.
		chart.addOperator("MyCo", "AppDivision" + suffix, "AppUnit" + suffix, operatorId, "secret", "App Operator", "MyApp:Authors");

		chart.search("appop" + suffix);
		Operator operator = chart.openOperator(operatorId);
		operator.setFullName("App Operator Renamed");
		operator.save();
		assertEquals(operator.getDescription(), "App Operator Renamed");
		// Two access-group rows are added before removeAllAccessGroups, so the removal is tested
		// against more than one row. The access-group table must then contain no rows at all.
		operator.findElement(By.className(Operator.ADD_ACCESS_GROUP_ICON_CLASSNAME)).click();
		operator.findElement(By.className(Operator.ADD_ACCESS_GROUP_ICON_CLASSNAME)).click();
		operator.removeAllAccessGroups();
		assertTrue(operator.findElements(By.xpath("//table[@summary='pyaccessgroups_opid']//tr")).isEmpty());
		operator.close();

		assertTrue(chart.viewOperators("MyCo").isOperatorPresent(operatorId));
		// The operator list opens as a pop-up, which is closed before the top navigation is used
		// again. The operator menu must still show the session's own operator, not the one just
		// created.
		testEnv.getBrowser().closeCurrentPopUpAndGoBackToDefaultWindow();
		assertEquals(topNav.getOperatorMenu().getOperator().getDescription(), "Alex Author");
	}
}
