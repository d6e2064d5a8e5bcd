/*
 * Types the proposition name, ticks the always-active checkbox when active is "Always", enters two
 * property values into fields found by caller-supplied ids, then clicks Create.
 */
package com.lanritec.wizard;

import com.lanritec.ri.WizardImpl;

import org.openqa.selenium.By;
import org.openqa.selenium.Keys;
import org.openqa.selenium.WebElement;

/**
 * Handles various operation which can be performed with Create Proposition wizard
 * 
 * 
 */
public class CreatePropositionImpl extends WizardImpl implements
		CreateProposition {
	String COPYRIGHT = "Copyright (c) 2014  Example Corp.";
	String VERSION = "$Id: CreateGroupImpl.java 209147 2016-09-27 08:22:30Z DevUserB $";

	public CreatePropositionImpl(WebElement elmt) {
		super(elmt);
	}

	public CreatePropositionImpl(WebElement elmt, String elmtId) {
		super(elmt, elmtId);
	}

	@Override
	public void createNewProposition(String propositionName, String active,
			String priceProperty, String priceValue, String pointsProperty,
			String pointsValue) {
		findElement(By.id(PROPOSITION_NAME_ID))
				.sendKeys(propositionName + Keys.TAB);

		// If already unchecked, then check it. If already checked, no change
		// required.
		if ("Always".equals(active)
				&& !findElement(By.id(PROPOSITION_IS_ACTIVE_ALWAYS_CHECKBOX_ID))
						.isSelected()) {
			findElement(By.id(PROPOSITION_IS_ACTIVE_ALWAYS_CHECKBOX_ID))
					.click();
		}

		// priceProperty and pointsProperty are used directly as element ids; each value is
		// followed by TAB to leave the field.
		findElement(By.id(priceProperty)).sendKeys(priceValue + Keys.TAB);
		findElement(By.id(pointsProperty)).sendKeys(pointsValue + Keys.TAB);
		findElement(By.xpath(CREATE_BUTTON_XPATH)).click(false);
		// A fixed sleep follows the click, since no document or throbber wait is made here.
		pegaDriver.handleWaits().sleep(2);
	}

}
