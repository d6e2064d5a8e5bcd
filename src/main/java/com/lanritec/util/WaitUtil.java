package com.lanritec.util;

/**
 * Fixed pauses, for steps that have nothing to wait on.
 */
public class WaitUtil {

	public static void waitForShort() {
		sleep(2000);
	}

	public static void waitForMedium() {
		sleep(5000);
	}

	public static void waitForLong() {
		sleep(10000);
	}

	private static void sleep(long millis) {
		try {
			Thread.sleep(millis);
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		}
	}
}
