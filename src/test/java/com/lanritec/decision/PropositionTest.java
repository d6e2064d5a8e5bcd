/*
 * Works in the proposition management landing page. The first test builds a business issue, a
 * group with its decision data and two properties, then creates a proposition in that decision
 * data and reads its values from the result row. The second duplicates an existing proposition
 * under a new name, limits it to a period and checks the period shown in its row.
 */
package com.lanritec.decision;

import static org.testng.Assert.assertEquals;

import org.openqa.selenium.By;
import org.testng.annotations.Test;

import com.lanritec.PlatformTest;
import com.lanritec.explorer.DesignerStudio;
import com.lanritec.ri.decision.DecisionData;
import com.lanritec.tiles.TopNav;
import com.lanritec.wizard.PropositionManagement;

/**
 * A business issue, a group with its decision data and their properties made in Proposition
 * Management; a proposition created in the decision data; a proposition duplicated to be active
 * within a period.
 */
public class PropositionTest extends PlatformTest {

	@Test
	public void propositionIsCreatedInTheDecisionDataOfANewGroup() {
		TopNav topNav = testEnv.getBrowser().getPortal(DesignerStudio.class).getTopNav();
		PropositionManagement propositions = topNav.openLandingPage(PropositionManagement.class, "Decisioning", "Decisions", "Proposition Management");
		propositions.newBusinessIssue().createBusinessIssue("DecSales");
		propositions.newGroup().createGroup("DecBundles", true, "DecBundleOffers", "DecSales");
		// DecPrice is created with the group as a fourth argument and DecPoints without it; both
		// values still appear in the proposition's row.
		propositions.newProperty().createNewProperty("DecPrice", "Decimal", "DecSales", "DecBundles");
		propositions.newProperty().createNewProperty("DecPoints", "Integer", "DecSales");

		DecisionData data = propositions.openDecisionData("DecBundleOffers");
		// After the name and availability, the arguments come as property and value pairs:
		// DecPrice 19.99 and DecPoints 150, read back below from columns 3 and 4, with Always in
		// column 5.
		data.createPropositionForm().createNewProposition("DecFamilyBundle", "Always", "DecPrice", "19.99", "DecPoints", "150");
		String row = "//tr[contains(@id,'Result')][.//a[text()='DecFamilyBundle']]";
		assertEquals(data.findElement(By.xpath(row + "/td[3]")).getText(), "19.99");
		assertEquals(data.findElement(By.xpath(row + "/td[4]")).getText(), "150");
		assertEquals(data.findElement(By.xpath(row + "/td[5]")).getText(), "Always");
	}

	@Test
	public void duplicatedPropositionIsActiveWithinItsPeriod() {
		TopNav topNav = testEnv.getBrowser().getPortal(DesignerStudio.class).getTopNav();
		PropositionManagement propositions = topNav.openLandingPage(PropositionManagement.class, "Decisioning", "Decisions", "Proposition Management");
		DecisionData data = propositions.openDecisionData("DatapackOffers");
		data.performAction(DecisionData.Action.Duplicate, "DataBoost");
		data.reNameDuplicatePropositionAs("DataBoostMay");
		data.selectWithinADefinedTimePerionAction();
		data.enterStartAndEndDatesForPropositionAs("2025-05-01", "2025-05-31");
		data.createProposition();
		String row = "//tr[contains(@id,'Result')][.//a[text()='DataBoostMay']]";
		// td[last()-1] is the second-to-last cell, where the start and end dates are expected
		// joined by a spaced hyphen.
		assertEquals(data.findElement(By.xpath(row + "/td[last()-1]")).getText(), "2025-05-01 - 2025-05-31");
	}
}
