package com.lanritec.util;

public class LocalizationUtil {

	/**
	 * Returns the word as the platform's user interface shows it. Runs are in English, the
	 * language the page objects are written in, so the word is returned as it is.
	 */
	public static String getLocalizedWord(String word) {
		return word;
	}
}
