/*
 * Declares the remote tracer connection window, whose only action presses the Cancel button.
 */
package com.lanritec.page;

import com.lanritec.framework.Window;

public interface TracerConnectionInformation extends Window{
	
	String COPYRIGHT = "Copyright (c) 2014  Example Corp.";
	
	/**
	 * Version string of the Framework.
	 */
	String VERSION = "$Id: TracerConnectionInformation.java 121818 2015-01-26 07:18:23Z JohnDoe $";
	
	String CANCEL_REMORE_TRACER_BTN_XPATH="//button[text()='Cancel']";
	
	void cancelRemoteTracer();

}
