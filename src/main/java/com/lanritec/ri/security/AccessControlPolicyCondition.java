/*
 * Declares setters for an access control policy condition's column source, relationship and value,
 * with the XPath locators for those fields.
 */
package com.lanritec.ri.security;

import com.lanritec.ri.RuleInstance;

public interface AccessControlPolicyCondition extends RuleInstance {
	// Static String
	public static final String COLUMN_SOURCE_SELECT_XPATH = "//*[contains(@id,'pyConditionValue')][contains(@class,'autocomplete_input')]";
	/**
	 * Shares the pyConditionValue id match with the column source locator and is told apart from
	 * it by the leftJustifyStyle class.
	 */
	public static final String VALUE_INPUT_XPATH = "//*[contains(@id,'pyConditionValue')][contains(@class,'leftJustifyStyle')]";
	public static final String RELATIONSHIP_DROPDOWN_XPATH = "//*[contains(@id,'pyConditionOperation')]";

	// Methods
	public void setColumnSource(String columnSource);

	public void setRelationship(String relationship);

	public void setValue(String value);

}
