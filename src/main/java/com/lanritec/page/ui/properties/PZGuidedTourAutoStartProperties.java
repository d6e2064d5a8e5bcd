/*
 * Extends the text input operations with one call that sets a guided tour's class, name and
 * auto-launch flag. The controls are located by the XPath constants.
 */
package com.lanritec.page.ui.properties;

public interface PZGuidedTourAutoStartProperties extends TextInputProperties{

	String COPYRIGHT = "Copyright (c) 2014  Example Vendor Ltd.";
	String VERSION = "$Id: PZGuidedTourAutoStartProperties.java 162485 2015-11-10 03:24:34Z DeveloperTwo $";
	/**
	 * Each locator matches a control whose name contains the given parameter path.
	 */
	String TOUR_CLASS_XPATH="//input[@type='text' and contains(@name,'$ppyHTMLParams$pTourClass')]";
	String TOUR_NAME_XPATH="//input[@type='text' and contains(@name,'$ppyHTMLParams$pTourName')]";
	String AUTO_LAUNCH_ALWAYS_XPATH="//input[@type='checkbox' and contains(@name,'$ppyHTMLParams$pAutoLaunchAlways')]";
	
	public void setTourParams(String tourClass, String tourName, boolean isSetAutoLaunch);
}
