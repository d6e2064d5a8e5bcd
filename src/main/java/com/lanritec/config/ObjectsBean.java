package com.lanritec.config;

import com.lanritec.page.CreateAdaptiveModelDialogue;

import java.util.HashMap;
import java.util.Map;

/**
 * Housekeeping data shared by the page objects of a run: names made unique with a time stamp, and
 * objects that later steps fetch again.
 */
public class ObjectsBean {

	private static final Map<String, String> timestampedValues = new HashMap<String, String>();

	private static CreateAdaptiveModelDialogue createAdaptiveModelDialogue;

	/**
	 * Appends a time stamp to the name, remembers the result under the name and returns it.
	 */
	public static String putTimeStampedValue(String name) {
		String value = name + System.currentTimeMillis();
		timestampedValues.put(name, value);
		return value;
	}

	/**
	 * Returns the value that putTimeStampedValue made for the name, or the name itself when none
	 * was made.
	 */
	public static String getTimestampedValue(String name) {
		String value = timestampedValues.get(name);
		return value == null ? name : value;
	}

	public static void setCreateAdaptiveModelDialogue(CreateAdaptiveModelDialogue dialogue) {
		createAdaptiveModelDialogue = dialogue;
	}
}
