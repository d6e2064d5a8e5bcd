/*
 * Types the business issue name, waits for the document to be ready, then clicks Create, using the
 * locators declared on CreateBusinessIssue.
 */
package com.lanritec.wizard;

import com.lanritec.ri.WizardImpl;

import org.openqa.selenium.By;
import org.openqa.selenium.Keys;
import org.openqa.selenium.WebElement;

/**
 * Handles various operation which can be performed with Create Business Issue wizard
 * 
 * 
 */
public class CreateBusinessIssueImpl extends WizardImpl implements
		CreateBusinessIssue {
	String COPYRIGHT = "Copyright (c) 2014  Example Corp.";
	String VERSION = "$Id: CreateBusinessIssueImpl.java 209147 2016-09-27 08:22:30Z DevUserB $";

	public CreateBusinessIssueImpl(WebElement elmt) {
		super(elmt);
	}

	public CreateBusinessIssueImpl(WebElement elmt, String elmtId) {
		super(elmt, elmtId);
	}

	@Override
	public void createBusinessIssue(String name) {
		// TAB is appended to the name so focus leaves the field before the wait and the click.
		findElement(By.id(BUSINESS_ISSUE_NAME_ID)).sendKeys(name + Keys.TAB);
		pegaDriver.waitForDocStateReady();
		findElement(By.xpath(CREATE_BUTTON_XPATH)).click();
	}

}
