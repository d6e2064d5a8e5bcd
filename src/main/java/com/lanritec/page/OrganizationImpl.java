/*
 * Page object for an opened organization record that adds nothing to WizardImpl; both constructors
 * pass their arguments straight to it.
 */
package com.lanritec.page;

import com.lanritec.ri.WizardImpl;

import org.openqa.selenium.WebElement;

public class OrganizationImpl extends WizardImpl implements Organization {

	public static final String VERSION = "$Id: OrganizationImpl.java 121818 2015-01-26 07:18:23Z MapleHart $";

	public OrganizationImpl(WebElement elmt) {
		super(elmt);
	}

	public OrganizationImpl(WebElement elmt, String elmtId) {
		super(elmt, elmtId);
	}
}
