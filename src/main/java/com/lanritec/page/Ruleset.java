package com.lanritec.page;

import com.lanritec.ri.RuleInstance;

/**
 * Ruleset rule form.
 */
public interface Ruleset extends RuleInstance {

	/**
	 * The Lock check box of each version row on the ruleset form.
	 */
	public static final String LOCK_VERSION_CHECKBOX_XPATH = "//tr[contains(@id,'pyRuleSetVersions')]//input[@type='checkbox' and @id='pyRuleSetVersionLocked']";

	/**
	 * Locks every version of the ruleset that is not locked yet and saves the form.
	 */
	public void lockAppRuleset();
}
