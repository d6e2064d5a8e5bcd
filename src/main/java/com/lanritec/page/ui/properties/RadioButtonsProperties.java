package com.lanritec.page.ui.properties;

/**
 * Interface for Radio Buttons Field Properties.
 * 
 */
public interface RadioButtonsProperties extends TextInputProperties {

	/** public static final VERSION field */
	public static final String VERSION = "$Id: RadioButtonsProperties.java 154406 2015-09-20 18:10:38Z JaneDoe $";

}
