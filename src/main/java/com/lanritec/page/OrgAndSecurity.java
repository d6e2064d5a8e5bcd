/*
 * Contract for the organisation and security wizard. Its methods create an organisation, add
 * divisions, units and operators through context menu items, open an organisation or operator,
 * list operators, refresh the view, and search. Menu and button locators come from XPathUtil
 * helpers given the visible label. Field constants hold element ids for the operator form.
 */
package com.lanritec.page;

import com.lanritec.ri.Wizard;
import com.lanritec.ri.organisation.Operator;
import com.lanritec.util.XPathUtil;

import org.openqa.selenium.By;

public interface OrgAndSecurity extends Wizard {
	public final static String COPYRIGHT = "Copyright (c) 2014  Example Corp.";
	public final static String VERSION = "$Id: OrgAndSecurity.java 164698 2015-11-21 07:00:20Z ChrisBrown $";
	/**
	 * The existing organisation is found by the exact text of a span.
	 */
	public final static String EXISTING_ORG_XPATH ="//span[text()='pega.com']";
	public final static String ADD_ORGANIZATION_XPATH = XPathUtil.getMenuItemXPath("Add organization");
	/**
	 * The OK label is passed to the helper with its surrounding spaces kept.
	 */
	public final static String OK_BTN_XPATH = XPathUtil.getButtonTdBtnXpath("  OK ");
	public final static String ADD_DIVISION_TO_ORGANIZATION_XPATH = XPathUtil.getMenuItemXPath("Add division to organization");
	public final static String OPEN_ORG_XPATH = XPathUtil.getMenuItemXPath("Open");
	public final static String VIEW_OPERATORS_XPATH = XPathUtil.getMenuItemXPath("View Operators");
	public final static String ADD_OPERATOR_XPATH = XPathUtil.getMenuItemXPath("Add Operator");
	public final static String UNIT_LABEL_XPATH = "//span[text()='Unit Name']";
	public final static String ORGANIZATION_TXT_FIELD_ID="pyOrganization";
	public final static String DIVISION_TXT_FIELD_ID="pyOrgDivision";
	public final static String UNIT_TXT_FIELD_ID="pyOrgUnit";
	public final static String OPERATOR_TXT_FIELD_ID="pyUserIdentifier";
	public final static String PWD_TXT_FIELD_ID="pyPwdCurrent";
	public final static String FULLNAME_TXT_FIELD_ID="pyUserName";
	public final static String ACCESS_GROUP_TXT_FIELD_ID="pyAccessGroup";
	public final static String REFRESH_BTN_XPATH = XPathUtil.getButtonPzBtnMidXPath("Refresh");
	public final static String ADD_UNIT_TO_DIVISION_XPATH=XPathUtil.getMenuItemXPath("Add unit to division");

	/**
	 * Uses the same id as OPERATOR_TXT_FIELD_ID, so it finds the same element id in whichever form
	 * is open.
	 */
	public final static By SEARCH_TEXT_FIELD = By.id("pyUserIdentifier");
	public final static By SEARCH_BUTTON = By.xpath(XPathUtil.getButtonPzBtnMidXPath("Search"));	
	

	public void createOrganization(String organizationName);
	
	public void addDivisionToOrganization(String organizationName, String divisionName);
	
	public void addUnitToDivision(String organizationName, String divisionName);
	
	/**
	 * Returns an Organization view for the organisation that was opened.
	 */
	public Organization openOrganization(String organizationName);

	/**
	 * Takes the organisation path from organisation to unit, plus the operator's ID, password,
	 * full name and access group.
	 */
	public void addOperator(String organizationName, String divisionName, String unitName, String operatorID, String password, String fullName, String accessGroup);

	/**
	 * Returns an OperatorsList that can be checked with isOperatorPresent.
	 */
	public OperatorsList viewOperators(String organizationName);
	
	public void refresh();
	
	public void search(String searchText);
	
	public Operator openOperator(String operatorID);
			
}
