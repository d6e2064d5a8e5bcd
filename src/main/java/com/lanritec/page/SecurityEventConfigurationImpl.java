/*
 * Drives a security event configuration wizard. Each of three event groups (authentication, data
 * access, security administration) has a select-all and a clear control. Single events are toggled
 * by name through a templated checkbox XPath, and submit sends the form. Every action looks up its
 * element again through the inherited findElement, so no element is held between calls.
 */
package com.lanritec.page;

import com.lanritec.framework.PegaWebElement;
import com.lanritec.ri.WizardImpl;

import org.openqa.selenium.By;
import org.openqa.selenium.WebElement;

public class SecurityEventConfigurationImpl extends WizardImpl implements SecurityEventConfiguration {

	public SecurityEventConfigurationImpl(WebElement elmt, String elmtId) {
		super(elmt, elmtId);
	}

	public SecurityEventConfigurationImpl(WebElement elmt) {
		super(elmt);
	}

	@Override
	public void selectAllAuthenticationEvents() {
		findElement(AUTHENTICATION_EVENTS_SELECTALL).click();
	}

	@Override
	public void selectAllDataAccessEvents() {
		findElement(DATA_ACCESS_EVENTS_SELECTALL).click();

	}

	@Override
	public void selectAllSecurityAdministrationEvents() {
		findElement(SECURITY_ADMINISTRATION_EVENTS_SELECTALL).click();
	}

	@Override
	public void clearAuthenticationEvents() {
		findElement(AUTHENTICATION_EVENTS_CLEAR).click();
	}

	@Override
	public void clearDataAccessEvents() {
		findElement(DATA_ACCESS_EVENTS_CLEAR).click();
	}

	@Override
	public void clearSecurityAdministrationEvents() {
		findElement(SECURITY_ADMINISTRATION_EVENTS_CLEAR).click();
	}

	@Override
	public void clearAllEvents() {
		// Clears the three groups one after another, each through its own clear control.
		this.clearAuthenticationEvents();
		this.clearDataAccessEvents();
		this.clearSecurityAdministrationEvents();
	}

	@Override
	public void checkEvent(String eventName) {
		// Puts the name in place of the <EVENT> placeholder, so "Login" yields the template with
		// Login there. The click happens only when the box is unchecked, so repeated calls leave
		// it checked instead of toggling it.
		PegaWebElement checkBox = findElement(By.xpath(EVENT_CHECKBOX.replace("<EVENT>", eventName)));
		if (!checkBox.isSelected()) {
			checkBox.click();
		}
	}

	@Override
	public void unCheckEvent(String eventName) {
		PegaWebElement checkBox = findElement(By.xpath(EVENT_CHECKBOX.replace("<EVENT>", eventName)));
		if (checkBox.isSelected()) {
			checkBox.click();
		}
	}

	@Override
	public void submit() {
		findElement(SUBMIT_BUTTON).click();		
	}

	
}
