/*
 * Carries out the merge wizard steps. Both setRulesetVersion overloads select in the same select
 * box and then wait for the document to be ready. merge clicks the Merge button, found through the
 * wizard's own findElement, and waits the same way. setPassword instead looks up the password
 * field through the test environment's driver.
 */
package com.lanritec.page;

import com.lanritec.framework.elmt.DropDown;
import com.lanritec.ri.WizardImpl;

import org.openqa.selenium.By;
import org.openqa.selenium.WebElement;

/**
 * 
 * 
 * @file MergeBranchImpl.java
 * 
 * @description Implementation of MergeBranch
 * 
 */
public class MergeBranchImpl extends WizardImpl implements MergeBranch{

	private static final String COPYRIGHT = "Copyright (c) 2014  Example Corp.";
	public static final String VERSION = "$Id: MergeBranchImpl.java 122351 2015-01-29 14:37:51Z SamTaylor $";
	
	public MergeBranchImpl(WebElement elmt) {
		super(elmt);
	}

	public MergeBranchImpl(WebElement elmt, String elmtId) {
		super(elmt, elmtId);
	}

	@Override
	public void setRulesetVersion(int indexOfTheVersion) {
		DropDown rulesetDropdown = findSelectBox(By.id(RULESET_VERSION_DROPDOWN_ID));
		// The index is passed straight to the select box, so its range is whatever options the
		// dropdown currently holds.
		rulesetDropdown.selectByIndex(indexOfTheVersion);
		testEnv.getPegaDriver().waitForDocStateReady();
	}
	
	@Override
	public void setRulesetVersion(String selectionText) {
		DropDown rulesetDropdown = findSelectBox(By.id(RULESET_VERSION_DROPDOWN_ID));
		// The match is on exact option text; the wait afterwards lets the page settle before the
		// next step.
		rulesetDropdown.selectByVisibleText(selectionText);
		testEnv.getPegaDriver().waitForDocStateReady();
	}
	 
	@Override
	public void merge() {
		this.findElement(By.xpath(MERGE_BUTTON_XPATH)).click();
		testEnv.getPegaDriver().waitForDocStateReady();
	}
	
	@Override
	public void setPassword(String password) {
		// The field is not cleared first, so the password is typed after any text already in it.
		testEnv.getPegaDriver().findElement(By.id(PASSWORD_TEXTBOX_ID)).sendKeys(password);
		
	}

}
