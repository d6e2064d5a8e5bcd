package com.lanritec.page;

import com.lanritec.TestEnvironment;
import com.lanritec.ri.WizardImpl;

/**
 * Implementation of the Preferences interface, bound to the frame that is active when it is built.
 */
public class PreferencesImpl extends WizardImpl implements Preferences {

	public PreferencesImpl(TestEnvironment testEnv) {
		super(testEnv.getPegaDriver().getActiveFrameId(false), testEnv);
	}
}
