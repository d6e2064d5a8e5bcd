/*
 * Builds the properties helper for a repeating dynamic layout: the element goes to the layout
 * properties base, and the driver is taken from the element's test environment.
 */
package com.lanritec.page.ui.properties;

import com.lanritec.framework.PegaWebDriver;
import com.lanritec.framework.PegaWebElement;

/**
 * Implementation class for Repeating Dynamic Layout Properties.
 * 
 */
public class RepeatingDynamicLayoutPropertiesImpl extends LayoutPropertiesImpl implements RepeatingDynamicLayoutProperties {
	String COPYRIGHT = "Copyright (c) 2014  Example Systems Inc."; //$NON-NLS-1$
	String VERSION = "$Id: RepeatingDynamicLayoutPropertiesImpl.java 151629 2015-09-02 05:51:46Z AlexMoe $";
	private PegaWebDriver pegaDriver = null;
	
	public RepeatingDynamicLayoutPropertiesImpl(PegaWebElement elmt) {
		super(elmt);
		pegaDriver = elmt.getTestEnvironment().getPegaDriver();
	}
	
}
