/*
 * Sets the guided tour parameters on the property panel by finding each control with the interface
 * XPaths. Inputs are cleared before typing. Null arguments leave their field as it is, and the
 * checkbox is clicked only when its state differs from the one requested.
 */
package com.lanritec.page.ui.properties;

import com.lanritec.framework.PegaWebDriver;
import com.lanritec.framework.PegaWebElement;

import org.openqa.selenium.By;

public class PZGuidedTourAutoStartPropertiesImpl extends TextInputPropertiesImpl implements
		PZGuidedTourAutoStartProperties {

	String COPYRIGHT = "Copyright (c) 2014  Example Vendor Ltd.";
	String VERSION = "$Id: PZGuidedTourAutoStartPropertiesImpl.java 162485 2015-11-10 03:24:34Z DeveloperTwo $";
	private PegaWebDriver pegaDriver = null;

	public PZGuidedTourAutoStartPropertiesImpl(PegaWebElement elmt) {
		super(elmt);
		pegaDriver = elmt.getTestEnvironment().getPegaDriver();
	}

	@Override
	public void setTourParams(String tourClass, String tourName, boolean isSetAutoLaunch) {

		// A null class or name skips that field, so callers can change one value and keep the
		// other.
		if (tourClass != null) {
			PegaWebElement tourClassElmt = elmt.findElement(By.xpath(TOUR_CLASS_XPATH));
			tourClassElmt.clear();
			tourClassElmt.sendKeys(tourClass);
		}
		
		if (tourName != null) {
			PegaWebElement tourNameElmt = elmt.findElement(By.xpath(TOUR_NAME_XPATH));
			tourNameElmt.clear();
			tourNameElmt.sendKeys(tourName);
		}
		
		PegaWebElement isSetAutoLaunchElmt = elmt.findElement(By.xpath(AUTO_LAUNCH_ALWAYS_XPATH));
		// The click happens only on a mismatch, which makes the call idempotent. For example, a
		// box that is already ticked with `isSetAutoLaunch` true is left alone, while a ticked box
		// with false is clicked once.
		if(isSetAutoLaunchElmt.isSelected()!=isSetAutoLaunch){
			isSetAutoLaunchElmt.click();
		}
		
	}

}
