package com.lanritec.page;

/**
 * SpecificationDocument interface
 *
 */
public interface SpecificationDocument extends DocumentApplicationWizard {

	/** COPYRIGHT statement. */
	public static final String COPYRIGHT = "Copyright (c) 2014  Example Software Ltd.";

	/** VERSION statement. */
	public static final String VERSION   = "$Id: SpecificationDocument.java 174698 2016-02-08 08:24:26Z DeveloperA $";

}
