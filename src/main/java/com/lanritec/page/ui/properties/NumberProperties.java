/*
 * Adds no operations of its own, so number controls reuse the text input property operations
 * unchanged.
 */
package com.lanritec.page.ui.properties;

public interface NumberProperties extends TextInputProperties{

	String COPYRIGHT = "Copyright (c) 2014  Example Vendor Ltd.";
	String VERSION = "$Id: NumberProperties.java 151629 2015-09-02 05:51:46Z DeveloperThree $";
	
	
}
