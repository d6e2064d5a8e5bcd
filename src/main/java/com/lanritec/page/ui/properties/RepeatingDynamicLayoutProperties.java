package com.lanritec.page.ui.properties;

/**
 * Interface for Repeating Dynamic Layout Properties.
 * 
 */
public interface RepeatingDynamicLayoutProperties extends LayoutProperties{
	
	public static final String COPYRIGHT = "Copyright (c) 2014  Example Systems Inc."; //$NON-NLS-1$

	/** public static final VERSION field */
	public static final String VERSION = "$Id: RepeatingDynamicLayoutProperties.java 151629 2015-09-02 05:51:46Z AlexMoe $";

}
