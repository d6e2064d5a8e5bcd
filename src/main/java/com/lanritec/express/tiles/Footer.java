/*
 * Contract for toggling edit mode, with a locator that matches the toggle only while its style
 * does not contain 'none'.
 */
package com.lanritec.express.tiles;

public interface Footer {

    static final String COPYRIGHT = "Copyright (c) 2014  Example Corp.";
	static final String VERSION = "$Id: Footer.java 180808 2016-03-09 13:53:10Z devuser1 $";
	
	static final String TURN_EDITING_BTN_XPATH = "//div[@data-tour-id='tour-edittogglebutton' and not(contains(@style, 'none'))]";
	
	void toggleEditing();
}
