/*
 * Base class for step configuration panels. The constructor captures the panel element and derives
 * the test environment and driver from it; subclasses reuse these fields.
 */
package com.lanritec.ri.process.editcase;

import com.lanritec.TestEnvironment;
import com.lanritec.framework.PegaWebDriver;
import com.lanritec.framework.PegaWebElement;

import org.openqa.selenium.By;

public class StepConfigurationImpl implements StepConfiguration {

	String COPYRIGHT="Copyright (c) 2014  Example Software"; 

	String VERSION = "$Id: StepConfigurationImpl.java 174698 2016-02-08 08:24:26Z jdoe $";
	
	protected PegaWebElement elmt = null;
	protected TestEnvironment testEnv = null;
	protected PegaWebDriver pegaDriver = null;

	public StepConfigurationImpl(PegaWebElement elmt) {
		this.elmt = elmt;
		this.testEnv = elmt.getTestEnvironment();
		this.pegaDriver = testEnv.getPegaDriver();
	}

	@Override
	public void switchTab(String tabName){
			// Searches the whole page through the driver and clicks the first tab whose label
			// contains tabName, so Gen would match General.
			pegaDriver.findElement(By.xpath(new StringBuilder("//li[@role='tab']//span[contains(text(),'").append(tabName).append("')]").toString())).click();
	}

} //StepConfigurationImpl
