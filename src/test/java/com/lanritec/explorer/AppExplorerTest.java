package com.lanritec.explorer;

import static org.testng.Assert.assertEquals;
import static org.testng.Assert.assertTrue;

import com.lanritec.PlatformTest;
import com.lanritec.ri.RuleInstance;
import com.lanritec.ri.technical.Activity;

import org.testng.annotations.Test;

/**
 * Creating rules from App Explorer's Create menu and opening them again from its tree.
 */
public class AppExplorerTest extends PlatformTest {

	@Test
	public void createdRuleIsSavedAndOpensAgainFromTheTree() {
		AppExplorer appExplorer = testEnv.getBrowser().getPortal(DesignerStudio.class).getLeftNav().getAppExplorer();
		Activity activity = appExplorer.createActivity("TreeActivity");
		assertTrue(activity.isSaveSuccessful());
		activity.close();

		RuleInstance reopened = appExplorer.openRuleInstance("Technical/Activity/TreeActivity", RuleInstance.Rule.ACTIVITY);
		assertTrue(reopened instanceof Activity);
		assertEquals(reopened.getDescription(), "TreeActivity");
	}

	@Test
	public void ruleCreatedForAClassIsFiledUnderThatClass() {
		AppExplorer appExplorer = testEnv.getBrowser().getPortal(DesignerStudio.class).getLeftNav().getAppExplorer();
		appExplorer.createActivity("DataActivity", "MyCo-MyApp-Data").close();

		appExplorer.filterAClass("MyCo-MyApp-Data");
		RuleInstance reopened = appExplorer.openRuleInstance("Technical/Activity/DataActivity", RuleInstance.Rule.ACTIVITY);
		assertEquals(reopened.getDescription(), "DataActivity");
	}
}
