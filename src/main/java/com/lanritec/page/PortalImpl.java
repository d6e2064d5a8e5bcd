package com.lanritec.page;

import com.lanritec.TestEnvironment;
import com.lanritec.framework.PegaWebDriverImpl;

/**
 * A portal page object: a PegaWebDriver on the portal's window.
 */
public class PortalImpl extends PegaWebDriverImpl implements Portal {

	public PortalImpl(TestEnvironment testEnv) {
		super(testEnv);
	}
}
