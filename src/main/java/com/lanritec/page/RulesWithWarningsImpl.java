package com.lanritec.page;

import com.lanritec.TestEnvironment;
import com.lanritec.ri.WizardImpl;

/**
 * Implementation of the RulesWithWarnings interface, bound to the frame that is active when it is
 * built.
 */
public class RulesWithWarningsImpl extends WizardImpl implements RulesWithWarnings {

	public RulesWithWarningsImpl(TestEnvironment testEnv) {
		super(testEnv.getPegaDriver().getActiveFrameId(false), testEnv);
	}
}
