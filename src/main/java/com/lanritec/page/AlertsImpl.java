/*
 * Concrete alerts window; it only passes the test environment to the window base class and adds no
 * behaviour.
 */
package com.lanritec.page;

import com.lanritec.TestEnvironment;
import com.lanritec.framework.WindowImpl;

/**
 * HTML Wrapper class to handle Alerts window
 */
public class AlertsImpl extends WindowImpl implements Alerts {
	private static final String COPYRIGHT = "Copyright (c) 2014  Example Vendor";
	public static final String VERSION = "$Id: AlertsImpl.java 121818 2015-01-26 07:18:23Z DevUserB $";

	public AlertsImpl(TestEnvironment testEnv) {
		super(testEnv);
	}

}
