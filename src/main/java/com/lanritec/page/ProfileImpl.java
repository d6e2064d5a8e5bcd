package com.lanritec.page;

import com.lanritec.TestEnvironment;
import com.lanritec.framework.WindowImpl;

/**
 * Implementation of the Profile interface; the caller has switched to the profile window.
 */
public class ProfileImpl extends WindowImpl implements Profile {

	public ProfileImpl(TestEnvironment testEnv) {
		super(testEnv);
	}
}
