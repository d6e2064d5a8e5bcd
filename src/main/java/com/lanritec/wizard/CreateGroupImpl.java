/*
 * Fills and submits the create group form in order: name, versioned checkbox, decision data rule
 * name when versioned, business issue, then Create.
 */
package com.lanritec.wizard;

import com.lanritec.ri.WizardImpl;

import org.openqa.selenium.By;
import org.openqa.selenium.Keys;
import org.openqa.selenium.WebElement;

/**
 * Handles various operation which can be performed with Create Group wizard
 * 
 * 
 */
public class CreateGroupImpl extends WizardImpl implements CreateGroup {
	String COPYRIGHT = "Copyright (c) 2014  Example Corp.";
	String VERSION = "$Id: CreateGroupImpl.java 209147 2016-09-27 08:22:30Z DevUserB $";

	public CreateGroupImpl(WebElement elmt) {
		super(elmt);
	}

	public CreateGroupImpl(WebElement elmt, String elmtId) {
		super(elmt, elmtId);
	}

	@Override
	public void createGroup(String groupName, boolean versionedPropositionData,
			String decisionDataRule, String businessIssue) {
		findElement(By.id(GROUP_NAME_ID)).sendKeys(groupName + Keys.TAB);
		pegaDriver.waitForDocStateReady();
		// The checkbox is clicked only when its state differs from the requested one, so passing
		// true with the box already checked leaves it checked; the wait lets the form react to the
		// change.
		if (findElement(By.id(CREATE_VERSIONED_PROPDATA_CHECKBOX_ID))
				.isSelected() != versionedPropositionData) {
			findElement(By.id(CREATE_VERSIONED_PROPDATA_CHECKBOX_ID)).click();
			pegaDriver.waitForDocStateReady();
		}
		// Versioned proposition data is kept in a decision data rule of the given name.
		if (versionedPropositionData) {
			findElement(By.id(DECISION_DATA_RULE_INOUT_ID)).sendKeys(decisionDataRule + Keys.TAB);
		}

		findSelectBox(By.id(BUSINESS_ISSUE_DROPDOWN_ID)).selectByVisibleText(businessIssue);
		findElement(By.xpath(CREATE_BUTTON_XPATH)).click();
	}
}
