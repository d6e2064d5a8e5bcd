/*
 * Adds a role from the top-level document: it leaves any frame, waits for the page, clicks the add
 * link and types the name into the label field.
 */
package com.lanritec.express.pages;

import com.lanritec.ri.WizardImpl;

import org.openqa.selenium.By;
import org.openqa.selenium.Keys;
import org.openqa.selenium.WebElement;

public class RolesImpl extends WizardImpl implements Roles {

	public RolesImpl(WebElement elmt, String elmtId) {
		super(elmt, elmtId);
	}

	@Override
	public void addRole(String roleName) {
		
		pegaDriver.switchTo().defaultContent();
		pegaDriver.waitForDocStateReady();

		findElement(By.xpath(ADD_ROLE_LINK_XPATH)).click();
		// The two Tab keys move focus off the field after typing, and the wait that follows lets
		// the page react before the method returns.
		findElement(By.id(ROLE_INPUT_ID)).sendKeys(roleName + Keys.TAB + Keys.TAB);
		pegaDriver.waitForDocStateReady();
	}

}
