/*
 * Declares a portal rule form that sets its harness class and name and opens the named harness.
 */
package com.lanritec.ri.ui;

import com.lanritec.ri.RuleInstance;

public interface PortalRule extends RuleInstance {
	
	
    public static final String COPYRIGHT = "Copyright (c) 2014  Example Corp.";

	public static final String VERSION = "$Id: PortalRule.java 148517 2015-08-12 14:37:44Z JaneDoe $";
	
	/**
	 * These ids and the XPath are shared with the implementation. The XPath matches the button
	 * whose onclick both names ppyHarnessName and calls openRule.
	 */
	public static final String HARNESS_CLASS_ID		  			=  "pyHarnessClass";
	public static final String	HARNESS_NAME_ID					= "pyHarnessName";
	public static final String OPEN_HARNESS_BUTTON_XPATH		= "//button[contains(@onclick,'ppyHarnessName') and contains(@onclick,'openRule')]";

		
	public void setHarnessClass(String harnessAppliesTo);
	
	public void setHarnessName(String harnessName);
	
	public Harness openHarnessName();
}
