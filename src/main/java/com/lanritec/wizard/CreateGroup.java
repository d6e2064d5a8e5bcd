/*
 * Declares the create group wizard: ids for the group name, the versioned proposition data
 * checkbox, the business issue drop-down and the decision data rule input, plus Create and Close
 * button XPaths for createGroup.
 */
package com.lanritec.wizard;

import com.lanritec.ri.Wizard;
import com.lanritec.util.XPathUtil;

/**
 * Create Group Wizard
 * 
 * 
 */
public interface CreateGroup extends Wizard {
	String COPYRIGHT = "Copyright (c) 2014  Example Corp.";
	String VERSION = "$Id: CreateGroup.java 209147 2016-09-27 08:22:30Z DevUserB $";

	/**
	 * Same id value as the business issue name field in CreateBusinessIssue.
	 */
	String GROUP_NAME_ID = "pyDecisioningItemName";
	String CREATE_VERSIONED_PROPDATA_CHECKBOX_ID = "pyIsCreateVersionedProposition";
	String BUSINESS_ISSUE_DROPDOWN_ID = "pyDecisioningIssue";
	String DECISION_DATA_RULE_INOUT_ID = "pyDPRuleName";
	String CREATE_BUTTON_XPATH = XPathUtil.getButtonTdBtnXpath("Create");
	String CLOSE_BUTTON_XPATH = XPathUtil.getButtonTdBtnXpath("Close");

	/**
	 * 
	 * @param groupName
	 * @param versionedPropositionData
	 * @param decisionDataRule
	 * @param businessIssue
	 */
	void createGroup(String groupName, boolean versionedPropositionData,
			String decisionDataRule, String businessIssue);
}
