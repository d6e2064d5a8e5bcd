/*
 * Types the tracer settings window as a Window that adds no actions of its own.
 */
package com.lanritec.page;

import com.lanritec.framework.Window;

public interface TracerSettings extends Window {
	
	String COPYRIGHT = "Copyright (c) 2014  Example Corp.";
	
	/**
	 * Version string of the framework.
	 * 
	 */
	String VERSION = "$Id: TracerSettings.java 121818 2015-01-26 07:18:23Z JohnDoe $";

}
