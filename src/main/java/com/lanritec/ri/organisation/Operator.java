/*
 * Declares the operator rule form: locator strings for its fields, buttons and grids, and the
 * actions a test can take on it, such as naming the operator, managing access and work groups,
 * setting e-mail, locale and password, and saving a copy. The XPath and id constants are there for
 * implementing classes to locate elements with; two of them are built by XPathUtil. The nested
 * UpdatePassword dialog carries its two password field ids and the entry action.
 */
package com.lanritec.ri.organisation;

import com.lanritec.framework.ModalDialog;
import com.lanritec.ri.RuleInstance;
import com.lanritec.util.XPathUtil;

public interface Operator extends RuleInstance {

	String COPYRIGHT = "Copyright (c) 2014  Example Software Inc.";
	public static final String VERSION = "$Id: Operator.java 209070 2016-09-22 18:57:39Z jdoe $";

	/**
	 * Matches the button that opens the toolbar save menu by two parts of its data-click
	 * attribute.
	 */
	final String OPERATOR_SAVE_ACTIONS_BUTTON_XPATH = "//button[contains(@data-click,'showMenu') and contains(@data-click,'pzRuleFormToolbarSaveMenu')]";

	/**
	 * [last()] picks the final Save as span when the page holds several.
	 */
	final String OPERATOR_SAVE_AS_XPATH = "(//span[text()='Save as'])[last()]";

	final String OPERATOR_INPUT_OPERATOR_ID = "pyUserIdentifier";

	final String OPERATOR_INPUT_OPERATOR_FULL_NAME_ID = "pyUserName";

	final String ACCESS_GROUP_TEXTBOX_ID = "pyLabel1"; 

	final String ADD_ACCESS_GROUP_ICON_CLASSNAME = "iconInsert"; 

	final String ACCESS_GROUP_TEXTBOX_XPATH = "//input[@title='Access Group'][@value='']"; // may also match other empty Access Group inputs

	final String UPDATE_BTN_XPATH = XPathUtil.getButtonPzBtnMidXPath("Update");

	final String UPADTE_MODALDIALOG_BTN_XPATH = XPathUtil.getButtonTdBtnXpath("  Update ");

	/**
	 * Matches each link in the access group table whose title starts with Delete item.
	 */
	final String DELETE_ACCESS_GROUP_LINK_XPATH = "//table[@summary='pyaccessgroups_opid']//a[starts-with(@title,'Delete item')]";

	final String NO_ACCESS_GROUPS_DIV_XPATH = "//div[@data-node-id='pyGridNoResultsMessage']";

	final String EMAIL_ID_TEXTBOX_ID = "pyEmailAddress";

	final String WORK_GROUP_ID = "pyWorkGroupName"; 

	final String ADD_WORK_GROUP_ICON_XPATH		= "//a[contains(@title, 'Add a work group')]";

	public static final String DEFAULT_AG_RADIO_BTN_NAME	= "$PpyNewResults$ppyWorkGroupList$l$ppyRadioButtonAG";

	/**
	 * Format template: %s takes the item text, matched with contains.
	 */
	public static final String OPERATOR_ITEM_XPATH = "//span[contains(text(),'%s')]";
	public static final String ACCESS_GROUP_DIV_XPATH = "//div[text()='Access Group']";
	public static final String CONTACT_INFO_H2_XPATH = "//h2[text()='Contact Information']";

	public static interface UpdatePassword extends ModalDialog
	{
		final String NEW_PASSWORD_ID = "pyPwdNew"; 

		final String CONFIRM_NEW_PASSWORD_ID = "pyPwdConfirmText"; 

		void enterNewPassword(String password);

	}


	void setFullName(String fullName);

	void addAccessGroup(String... strAccessGroup);

	void addNewAccessGroup(String... strAccessGroup);

	void setAccessGroup(String strAccessGroup);

	void setDefaultAccessGroup(String defaultAccessGroup);

	void setOrgUnit(String strGroup);

	void selectAccessGroup(String accessGroup);

	/**
	 * Updates the operator's full name, organization unit and e-mail id.
	 */
	void updateOrganizationDetails(String fullName, String orgUnit, String emailId);

	/**
	 * Narrows the inherited saveAs so it returns an Operator.
	 */
	@Override
	Operator saveAs(String ruleName, String ruleSetName);

	void updatePassword(String password);    

	void addWorkGroup(String workGroup);

	void changeAccessGroup(String oldAccessGroup,String newAccessGroup);

	void removeAllAccessGroups();

	void setEmailId(String emailId);

	void setDefaultLocale(String locale);

}
