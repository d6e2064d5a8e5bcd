/*
 * Creates activities through App Explorer and reopens them from its tree by path, checking each
 * reopened rule's type and description. One test also pins and unpins classes in two ways before
 * creating a rule from a type's row.
 */
package com.lanritec.explorer;

import static org.testng.Assert.assertEquals;
import static org.testng.Assert.assertFalse;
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
		// Created for a named class and closed at once; the tree is then filtered to that class
		// before the rule is opened by its path.
		appExplorer.createActivity("DataActivity", "MyCo-MyApp-Data").close();

		appExplorer.filterAClass("MyCo-MyApp-Data");
		RuleInstance reopened = appExplorer.openRuleInstance("Technical/Activity/DataActivity", RuleInstance.Rule.ACTIVITY);
		assertEquals(reopened.getDescription(), "DataActivity");
	}

	/** Classes pinned by their pin icon or the Edit button's dialog, unpinned both ways; a rule created from a type's row. */
	@Test
	public void pinnedClassesAreKeptAndRemovedAndATypeRowCreatesItsRule() {
		AppExplorer appExplorer = testEnv.getBrowser().getPortal(DesignerStudio.class).getLeftNav().getAppExplorer();
		appExplorer.filterAClass("MyCo-MyApp-Data");
		appExplorer.pinAClass("MyCo-MyApp-Data");
		appExplorer.filterAClass("MyCo-MyApp-Work");
		appExplorer.refreshAppExplorer();
		appExplorer.pinAClass("MyCo-MyApp-Work");
		// Both classes must be pinned at the same time, so pinning the second must not drop the
		// first.
		assertTrue(appExplorer.verifyPinnedClass("MyCo-MyApp-Data") && appExplorer.verifyPinnedClass("MyCo-MyApp-Work"));
		appExplorer.unPinAClass("MyCo-MyApp-Data");
		appExplorer.unPinAClassFromPinnedClasses("MyCo-MyApp-Work");
		// After one class is unpinned by its icon and the other from the pinned list, neither may
		// remain; the || fails the assertion if either does.
		assertFalse(appExplorer.verifyPinnedClass("MyCo-MyApp-Data") || appExplorer.verifyPinnedClass("MyCo-MyApp-Work"));

		// The Edit button variant takes several classes in one call and is undone the same way.
		appExplorer.pinAClassEditBtn("MyCo-MyApp-Data", "MyCo-MyApp-Work");
		assertTrue(appExplorer.verifyPinnedClass("MyCo-MyApp-Data") && appExplorer.verifyPinnedClass("MyCo-MyApp-Work"));
		appExplorer.unpinAClassFromEditBtn("MyCo-MyApp-Data", "MyCo-MyApp-Work");
		assertFalse(appExplorer.verifyPinnedClass("MyCo-MyApp-Data") || appExplorer.verifyPinnedClass("MyCo-MyApp-Work"));

		// The result is typed as RuleInstance and must be an Activity described by the given name.
		RuleInstance created = appExplorer.createRuleAfterNavigate("Technical/Activity", "NavActivity", RuleInstance.Rule.ACTIVITY);
		assertTrue(created instanceof Activity);
		assertEquals(created.getDescription(), "NavActivity");
	}
}
