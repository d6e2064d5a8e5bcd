package com.lanritec.wizard;

import com.lanritec.ri.Wizard;

/**
 * Adds no methods to Wizard, only the guardrail count locator.
 */
public interface Branch extends Wizard {
	/**
	 * Link reporting a count of one rule with guardrail warnings
	 */
	String RULES_WITH_WARNINGS_COUNT_XPATH = "//a[contains(@name,'BranchGuardrails') and text()='1']";

}
