package com.lanritec.util;

import java.util.concurrent.ThreadLocalRandom;

public class DataUtil {

	/**
	 * Returns the prefix followed by a random nine-digit number, e.g. "v418207736".
	 */
	public static String getRandomNumberString(String prefix) {
		return prefix + ThreadLocalRandom.current().nextInt(100000000, 1000000000);
	}
}
