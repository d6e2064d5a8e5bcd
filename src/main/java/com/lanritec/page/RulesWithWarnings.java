package com.lanritec.page;

import com.lanritec.ri.Wizard;

/**
 * The list of rules with warnings, opened from the compliance score of the application guardrails.
 */
public interface RulesWithWarnings extends Wizard {

}
