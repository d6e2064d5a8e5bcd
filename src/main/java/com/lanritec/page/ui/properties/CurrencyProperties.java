package com.lanritec.page.ui.properties;

/**
 * Currency Properties.
 * 
 */
public interface CurrencyProperties extends TextInputProperties {

	/** The COPYRIGHT. */
	String COPYRIGHT = "Copyright (c) 2014  Pegasystems Inc.";
	
	/** The VERSION. */
	String VERSION = "$Id: CurrencyProperties.java 154406 2015-09-20 18:10:38Z EvanFrost $";

}
