/*
 * Edits a tenant through its form. It reads the system URL, sets the enabled checkbox, replaces
 * the contact name and email, and saves.
 */
package com.lanritec.wizard;

import com.lanritec.framework.PegaWebElement;
import com.lanritec.ri.WizardImpl;

import org.openqa.selenium.By;
import org.openqa.selenium.WebElement;

public class EditTenantImpl extends WizardImpl implements EditTenant {
	public static final String VERSION = "$Id: EditTenantImpl.java 209044 2016-09-22 12:02:45Z DevUserD $";

	public EditTenantImpl(WebElement elmt) {
		super(elmt);
	}

	public EditTenantImpl(WebElement elmt, String elmtId) {
		super(elmt, elmtId);
	}

	@Override
	public String getTenantURL(){
		return findElement(By.xpath(SYSTEM_URL_XPATH)).getText();
	}

	@Override
	public void enableTenant(boolean isEnable){
		PegaWebElement isEnabled = findElement(By.id(ENABLED_CHECKBOX_ID));
		// Clicks only when the current state differs from the request, so enableTenant(true) on a
		// checked box leaves it checked.
		if(isEnabled.isSelected() != isEnable){
			isEnabled.click();
		}
	}

	@Override
	public void setEmailAddress(String emailAddress){
		PegaWebElement emailAddressElement = findElement(By.id(INPUT_EMAIL_ADDRESS_ID));
		// Clearing first makes the new address replace the old text instead of being appended to
		// it.
		emailAddressElement.clear();
		emailAddressElement.sendKeys(emailAddress);
	}

	@Override
	public void setFullName(String fullName){
		PegaWebElement fullNameElement = findElement(By.id(INPUT_FULL_NAME_ID));
		fullNameElement.clear();
		fullNameElement.sendKeys(fullName);
	}

	@Override
	public void save(){
		String suffixElement = "[not(.//ancestor::div[contains(@style,'none')])]";
		// A union of three matches, of which findElement takes the first in document order. The
		// first alternative skips Save buttons inside a div whose style contains "none".
		String saveButton = "//button[contains(@data-click,'Save') and @accesskey='S']" + suffixElement + "|//button[text()='Save']|//div[text()='Save']";
		findElement(By.xpath(saveButton)).click(); 	
		pegaDriver.waitForDocStateReady(2);
		pegaDriver.handleWaits().waitForNoThrobber();
	}
}
