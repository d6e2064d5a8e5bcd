/*
 * Declares the setters for an access control policy rule's action, permit-access condition and
 * properties, plus the locators its implementation uses.
 */
package com.lanritec.ri.security;

import com.lanritec.ri.RuleInstance;

public interface AccessControlPolicy extends RuleInstance{
	public static final String ACTION_SELECT_ID = "pyActionName";
	public static final String PERMIT_ACCESS_INPUT_ID = "pyPolicyCondition";
	public static final String ADD_PROPERTY_LINK_XPATH = "//a[text()='Add property']";

	public void setAction(String action);

	public void setPermitAccess(String permitAccess);

	public void addProperty(String property);

}
