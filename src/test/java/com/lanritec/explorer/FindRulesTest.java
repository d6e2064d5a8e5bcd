/*
 * Creates an activity and finds it again by several routes: the top navigation search and its
 * result list, the Search page, and Records Explorer, each expected to open an Activity with the
 * same description. The second test reads a result's ruleset version, author and availability from
 * the search results, runs searches with different filter choices, some passed as null, and opens
 * the result from a separate results window.
 */
package com.lanritec.explorer;

import static org.testng.Assert.assertEquals;
import static org.testng.Assert.assertTrue;

import com.lanritec.PlatformTest;
import com.lanritec.framework.PegaWebElement;
import com.lanritec.page.Search;
import com.lanritec.page.SearchResultsWindow;
import com.lanritec.ri.RuleInstance;
import com.lanritec.ri.Wizard;
import com.lanritec.ri.technical.Activity;
import com.lanritec.tiles.TopNav;
import com.lanritec.tiles.TopNav.SearchBy;
import com.lanritec.tiles.TopNav.SearchIn;
import com.lanritec.tiles.TopNav.SearchMethod;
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
		// Exactly one result is expected, so any other rule matching the name would make the count
		// differ.
		assertEquals(topNav.getNumOfSearchResults(results), Integer.valueOf(1));
		Wizard fromSearch = topNav.openSearchItem(results, "FoundActivity", RuleInstance.Rule.ACTIVITY);
		assertTrue(fromSearch instanceof Activity);
		// openSearchItem returns a Wizard, so the cast to RuleInstance is needed to read the
		// description.
		assertEquals(((RuleInstance) fromSearch).getDescription(), "FoundActivity");
		fromSearch.close();

		Search search = topNav.getSearch();
		search.searchRuleOrData("FoundActivity");
		// This route names the rule type and class as well as the name.
		RuleInstance opened = search.openARule(RuleInstance.Rule.ACTIVITY, "FoundActivity", "MyCo-MyApp-Work");
		assertTrue(opened instanceof Activity);
		assertEquals(opened.getDescription(), "FoundActivity");
		opened.close();

		InstanceRecords activities = studio.getLeftNav().getRecordsExplorer().openRecord(InstanceRecords.class, "Technical", "Activity");
		RuleInstance fromRecords = activities.clickRow(RuleInstance.Rule.ACTIVITY, "FoundActivity");
		assertTrue(fromRecords instanceof Activity);
		assertEquals(fromRecords.getDescription(), "FoundActivity");
	}

	@Test
	public void searchShowsRuleDetailsAndFiltersByTheDialogChoices() {
		DesignerStudio studio = testEnv.getBrowser().getPortal(DesignerStudio.class);
		studio.getLeftNav().getAppExplorer().createActivity("FilteredActivity").close();

		TopNav topNav = studio.getTopNav();
		PegaWebElement results = topNav.search("FilteredActivity");
		assertEquals(topNav.getRulesetVersion(results, "FilteredActivity"), "MyApp 01-01-01");
		assertEquals(topNav.getUpdatedBy(results, "FilteredActivity"), "author@example.com");
		assertEquals(topNav.getAvailability(results, "FilteredActivity"), "Available");
		// A starts-with name search over rules finds the one activity, an exact match on the
		// partial name finds none, and searching data instead of rules finds none.
		assertEquals(topNav.getNumOfSearchResults(topNav.search("Filtered", SearchIn.RULES, SearchBy.NAME, SearchMethod.STARTS_WITH, null)), Integer.valueOf(1));
		assertEquals(topNav.getNumOfSearchResults(topNav.search("Filtered", null, SearchBy.NAME, SearchMethod.EXACT_MATCH, null)), Integer.valueOf(0));
		assertEquals(topNav.getNumOfSearchResults(topNav.search("FilteredActivity", SearchIn.DATA, null, null, null)), Integer.valueOf(0));

		// The boolean overload returns a SearchResultsWindow instead of the results element.
		SearchResultsWindow window = topNav.search("FilteredActivity", true);
		assertEquals(window.getRuleSetVersion("FilteredActivity"), "MyApp 01-01-01");
		window.openSearchItem("FilteredActivity");
	}
}
