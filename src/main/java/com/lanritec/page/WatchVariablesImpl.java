/*
 * Fills the watch window's page and property inputs and submits the watch. It removes a watch by
 * ticking its row checkbox and pressing remove, with a medium wait after each submit.
 */
package com.lanritec.page;

import com.lanritec.TestEnvironment;
import com.lanritec.framework.WindowImpl;
import com.lanritec.util.WaitUtil;

import org.openqa.selenium.By;

public class WatchVariablesImpl extends WindowImpl implements WatchVariables {
	private static final String COPYRIGHT = "Copyright (c) 2014  Example Corp.";
	public static final String VERSION = "$Id: WatchVariablesImpl.java 121818 2015-01-26 07:18:23Z JohnSmith $";

	public WatchVariablesImpl(TestEnvironment testEnv) {
		super(testEnv);
	}

	@Override
	public void setPageName(String pageName) {
		// sendKeys adds to any text already in the field, because nothing clears it first.
		findElement(By.name(PAGE_NAME)).sendKeys(pageName);
	}
	
	@Override
	public void setPropertyName(String propertyName) {
		findElement(By.name(PROPERTY_NAME)).sendKeys(propertyName);
	}

	@Override
	public void setWatch() {
		findElement(By.xpath(SET_WATCH_BUTTON_XPATH)).click(false);
		WaitUtil.waitForMedium();
	}

	@Override
	public void removeWatchVariable(String propertyName) {
		// The first row with a cell containing the name is chosen, so "Amount" also matches
		// "TotalAmount". The name must not contain a single quote.
		String checkBoxXpath = "//tr[.//td[contains(text(),'" + propertyName + "')]]//input";
		findElement(By.xpath(checkBoxXpath)).click(false);
		findElement(By.xpath(REMOVE_BUTTON_XPATH)).click(false);
		WaitUtil.waitForMedium();
	}
}
