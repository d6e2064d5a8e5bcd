package com.lanritec.util;

public class GlobalConstants {

	/** Seconds that waits give up after. Page objects raise it for long jobs and set it back. */
	public static long GLOBAL_TIMEOUT = 60;

	/** Login of the content-storage service the application connects to (system property box.user). */
	public static final String BOX_USER_NAME = System.getProperty("box.user", "");

	/** Password for that login (system property box.password). */
	public static final String BOX_PASSWORD = System.getProperty("box.password", "");
}
