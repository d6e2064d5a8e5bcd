/*
 * Binds the tracer settings window to the test environment through WindowImpl;
 * TracerImpl.getSettings creates it after switching to the Settings window.
 */
package com.lanritec.page;

import com.lanritec.TestEnvironment;
import com.lanritec.framework.WindowImpl;

public class TracerSettingsImpl extends WindowImpl implements TracerSettings {
	
	private static final String COPYRIGHT = "Copyright (c) 2014  Example Corp.";
	
	/**
	 * Version string of the Framework.
	 */
	public static final String VERSION = "$Id: TracerSettingsImpl.java 121818 2015-01-26 07:18:23Z JohnDoe $";

	public TracerSettingsImpl(TestEnvironment testEnv) {
		super(testEnv);
	}

}
