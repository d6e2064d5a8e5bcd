/*
 * Declares the create business issue wizard: the name field id, Create and Close button XPaths
 * built by XPathUtil, and one method creating an issue by name.
 */
package com.lanritec.wizard;

import com.lanritec.ri.Wizard;
import com.lanritec.util.XPathUtil;

/**
 * Create business issue Wizard
 * 
 *
 */
public interface CreateBusinessIssue extends Wizard {
	String COPYRIGHT = "Copyright (c) 2014  Example Corp.";
	String VERSION = "$Id: CreateBusinessIssue.java 209147 2016-09-27 08:22:30Z DevUserB $";

	String BUSINESS_ISSUE_NAME_ID = "pyDecisioningItemName";
	String CREATE_BUTTON_XPATH = XPathUtil.getButtonTdBtnXpath("Create");
	String CLOSE_BUTTON_XPATH = XPathUtil.getButtonTdBtnXpath("Close");

	/**
	 * Create Busines issue with name
	 * 
	 * @param name
	 */
	void createBusinessIssue(String name);
}
