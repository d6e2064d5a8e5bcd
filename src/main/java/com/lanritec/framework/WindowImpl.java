package com.lanritec.framework;

import com.lanritec.TestEnvironment;
import com.lanritec.util.XPathUtil;

/**
 * A window page object: a PegaWebDriver on the window the browser has switched to.
 */
public class WindowImpl extends PegaWebDriverImpl implements Window {

	/** The Constant Run button XPATH of a run window. */
	public static final String BUTTON_RUN_XPATH = XPathUtil.getButtonPzBtnMidXPath("Run") + "|//button[normalize-space(text())='Run']";

	public WindowImpl(TestEnvironment testEnv) {
		super(testEnv);
	}
}
