/*
 * Declares the create proposition wizard: ids for the name field and the always-active checkbox,
 * the Create button XPath, and a method taking a name, an activity setting, and two property ids
 * with their values.
 */
package com.lanritec.wizard;

import com.lanritec.ri.Wizard;
import com.lanritec.util.XPathUtil;

/**
 * Create Proposition Wizard
 * 
 * 
 */
public interface CreateProposition extends Wizard {
	String COPYRIGHT = "Copyright (c) 2014  Example Corp.";
	String VERSION = "$Id: CreateGroup.java 209147 2016-09-27 08:22:30Z DevUserB $";
	String PROPOSITION_NAME_ID = "pyName";
	String PROPOSITION_IS_ACTIVE_ALWAYS_CHECKBOX_ID = "pyIsPropositionActiveAlways";
	String CREATE_BUTTON_XPATH = XPathUtil.getButtonPzBtnMidXPath("Create");

	/**
	 * 
	 * @param propositionName
	 * @param active
	 * @param priceProperty
	 * @param priceValue
	 * @param pointsProperty
	 * @param pointsValue
	 */
	void createNewProposition(String propositionName, String active,
			String priceProperty, String priceValue, String pointsProperty,
			String pointsValue);
}
