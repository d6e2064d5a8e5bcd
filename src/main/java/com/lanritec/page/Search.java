package com.lanritec.page;

import com.lanritec.ri.RuleInstance;

/**
 * Quick search in the portal header.
 */
public interface Search {

	/**
	 * Searches for the text and opens the results in a new window; returns that window's handle.
	 */
	@Deprecated
	public String searchAndOpenResultsWindow(String searchText);

	/**
	 * Types the text into the search field and presses ENTER.
	 */
	public void searchRuleOrData(String searchText);

	/**
	 * Opens the search result of the given rule type, name and applies-to class as its rule form.
	 */
	public RuleInstance openARule(RuleInstance.Rule ruleType, String name, String appliesTo);
}
