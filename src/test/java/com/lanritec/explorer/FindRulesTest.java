package com.lanritec.explorer;

import static org.testng.Assert.assertEquals;
import static org.testng.Assert.assertTrue;

import com.lanritec.PlatformTest;
import com.lanritec.framework.PegaWebElement;
import com.lanritec.ri.RuleInstance;
import com.lanritec.ri.Wizard;
import com.lanritec.ri.technical.Activity;
import com.lanritec.tiles.TopNav;
import com.lanritec.wizard.recordsexplorer.InstanceRecords;

import org.testng.annotations.Test;

/**
 * Finding and opening saved rules: by search and from Records Explorer.
 */
public class FindRulesTest extends PlatformTest {

	@Test
	public void savedRuleOpensFromSearchAndFromRecordsExplorer() {
		DesignerStudio studio = testEnv.getBrowser().getPortal(DesignerStudio.class);
		studio.getLeftNav().getAppExplorer().createActivity("FoundActivity").close();

		TopNav topNav = studio.getTopNav();
		PegaWebElement results = topNav.search("FoundActivity");
		assertEquals(topNav.getNumOfSearchResults(results), Integer.valueOf(1));
		Wizard fromSearch = topNav.openSearchItem(results, "FoundActivity", RuleInstance.Rule.ACTIVITY);
		assertTrue(fromSearch instanceof Activity);
		assertEquals(((RuleInstance) fromSearch).getDescription(), "FoundActivity");
		fromSearch.close();

		InstanceRecords activities = studio.getLeftNav().getRecordsExplorer().openRecord(InstanceRecords.class, "Technical", "Activity");
		RuleInstance fromRecords = activities.clickRow(RuleInstance.Rule.ACTIVITY, "FoundActivity");
		assertTrue(fromRecords instanceof Activity);
		assertEquals(fromRecords.getDescription(), "FoundActivity");
	}
}
