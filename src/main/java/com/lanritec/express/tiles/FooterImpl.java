/*
 * Toggles edit mode from the top-level document, using the driver taken from the test environment
 * at construction.
 */
package com.lanritec.express.tiles;

import com.lanritec.TestEnvironment;
import com.lanritec.framework.PegaWebDriver;

import org.openqa.selenium.By;

public class FooterImpl implements Footer {

	String COPYRIGHT = "Copyright (c) 2014  Example Corp.";
	String VERSION = "$Id: FooterImpl.java 180808 2016-03-09 13:53:10Z devuser1 $";
	
	private TestEnvironment testEnv = null;
	private PegaWebDriver pegaDriver = null;

	public FooterImpl(TestEnvironment testEnv) {
		this.testEnv = testEnv;
		pegaDriver = testEnv.getPegaDriver();
	}
	

	public void toggleEditing() {
		
		
		pegaDriver.waitForDocStateReady(2);
		
		pegaDriver.switchTo().defaultContent();
		
		pegaDriver.findElement(By.xpath(TURN_EDITING_BTN_XPATH)).click();
		// The browser is refreshed after the click, then the method waits for the document and for
		// the busy indicator, so callers see the page in its new mode.
		testEnv.getBrowser().refresh();
        pegaDriver.waitForDocStateReady(2);
        pegaDriver.handleWaits().waitForNoThrobber();
		
	}
	
	
	
}
