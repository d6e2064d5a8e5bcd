/*
 * Closes the remote tracer dialog by switching back to the top-level document, entering the
 * TraceEvent frame and clicking the Cancel button.
 */
package com.lanritec.page;

import com.lanritec.TestEnvironment;
import com.lanritec.framework.PegaWebDriver;
import com.lanritec.framework.WindowImpl;

import org.openqa.selenium.By;

public class TracerConnectionInformationImpl extends WindowImpl implements TracerConnectionInformation {
	
	private static final String COPYRIGHT = "Copyright (c) 2014  Example Corp.";
	
	/**
	 * Version string of the Framework.
	 */
	public static final String VERSION = "$Id: TracerConnectionInformationImpl.java 121818 2015-01-26 07:18:23Z JohnDoe $";
	
	/**
	 * Stores the resource instance of PegaWebDriver.
	*/
	private PegaWebDriver	pegaDriver	= null;

	public TracerConnectionInformationImpl(TestEnvironment testEnv) {
		super(testEnv);
		pegaDriver = testEnv.getPegaDriver();
	}

	@Override
	public void cancelRemoteTracer() {
		// Frame names are resolved relative to the current context, so the code returns to the
		// top-level document first; otherwise a call made from inside another frame would not find
		// TraceEvent.
		pegaDriver.switchTo().defaultContent();
		pegaDriver.switchTo().frame("TraceEvent");
		pegaDriver.findElement(By.xpath(CANCEL_REMORE_TRACER_BTN_XPATH)).click();
	}

	

}
