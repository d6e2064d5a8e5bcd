package com.lanritec.page;

/**
 * Adds no members. It only gives the profile document step its own type.
 */
public interface ApplicationProfileDocument extends DocumentApplicationWizard {

	
	/**
	 * COPYRIGHT	
	 */
	public static final String COPYRIGHT = "Copyright (c) 2014  Acme Corp.";
	
	/**
	 * VERSION
	 */
	public static final String VERSION = "$Id: ApplicationProfileDocument.java 174698 2016-02-08 08:24:26Z JohnSmith $";
}
