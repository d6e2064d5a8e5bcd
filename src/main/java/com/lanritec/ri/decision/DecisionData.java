/*
 * Declares the steps and locators for a decision data rule form. The steps add and remove property
 * fields, switch to or open a custom form, create, duplicate and date propositions, and import
 * from or export to CSV. Locators are plain XPath, element ids, or XPath built by XPathUtil from
 * button and radio labels. Those containing %s are filled with a proposition name or an action by
 * String.format. The Action enum lists the row actions that performAction can choose.
 */
package com.lanritec.ri.decision;

import com.lanritec.ri.RuleInstance;
import com.lanritec.ri.ui.Section;
import com.lanritec.util.XPathUtil;
import com.lanritec.wizard.CreateProposition;

public interface DecisionData extends RuleInstance {

	public static final String COPYRIGHT = "Copyright (c) 2014  Example Corp.";
	public static final String VERSION = "$Id: DecisionData.java 209240 2016-09-29 09:19:27Z JohnDoe $";

	public static final String ADD_PROPERTY_XAPTH = "//button[@title='Add property']";
	
	public static final String FIELD_ENTRY_TEXT_BOX_XPATH = "//input[contains(@id,'pyID')]";
	
	public static final String NEW_PROPOSITION_BUTTON_XPATH = "//button[.//div[contains(.,'New')]]";
	
	public static final String USE_CUSTOM_FORM_XPATH =  XPathUtil
			.getButtonPzBtnMidXPath("Use custom form");

	public static final String OPEN_CUSTOM_FORM_XPATH =  XPathUtil
			.getButtonPzBtnMidXPath("Customize form");

	/**
	 * Taking [last()] makes deleteLastRow remove the bottom property row; the title must match
	 * exactly, trailing space included.
	 */
	public static final String REMOVE_PROPERTY_LAST_XPATH = "(//a[@title='Remove property '])[last()]";

	/**
	 * The %s is a proposition name: the path keeps result rows holding a link with exactly that
	 * text, then takes the checkbox inside that row.
	 */
	public static final String PROPOSITION_CHECKBOX_XPATH = "//tr[contains(@id,'Result')][.//a[text()='%s']]//input[@type='checkbox']";

	/**
	 * Uses the same row filter as the checkbox locator, then takes the link in that row whose text
	 * contains "Select ".
	 */
	public static final String SELECT_ACTION_XPATH = "//tr[contains(@id,'Result')][.//a[text()='%s']]//a[contains(text(),'Select ')]";
	
	public static final String ACTION_TYPE_XPATH = "//span[text()='%s']";
	
	public static final String NEW_PROPOSITION_ID = "pyName";
	
	public static final String WITH_IN_A_DEFINED_TIME_PERIOD_CHKBOX_ID = "pyIsPropositionActiveDate";
	
	public static final String CREATE_PROPOSITION_BTN_XPATH = XPathUtil.getButtonPzBtnMidXPath("Create");
	
	public static final String START_DATE_INPUT_ID = "StartDate";
	
	public static final String END_DATE_INPUT_ID = "EndDate";
	
	public static final String IMPORT_BUTTON_XPATH= XPathUtil.getButtonPzBtnMidXPath("Import");
	
	public static final String EXPORT_BUTTON_XPATH= XPathUtil.getButtonPzBtnMidXPath("Export");
	
	public static final String CHOOSE_FILE_ID = "$PRH_1$ppyFileName";
	
	public static final String LOAD_BTN_XPATH = XPathUtil.getButtonPzBtnMidXPath("Load");
	
	public static final String IMPORT_BTN_ON_POPUP_XPATH = XPathUtil.getButtonTdBtnXpath("  Import ");
	
	/**
	 * Each constant's label equals its own name. performAction formats the constant itself into
	 * ACTION_TYPE_XPATH, which renders that same name.
	 */
	public static enum Action {
		
		Edit("Edit"), Duplicate("Duplicate");
		
		private String actionType;
		
		private Action(String actionType){
			this.actionType=actionType;
		}

		public String getAction() {
			return actionType;
		}
		
	}
	public void addField(String identifier);

	public void enterField(String identifier);

	public CreateProposition createPropositionForm();

	public void useCustomForm();

	public Section openCustomForm();

	public void clickOnAddfieldWithDownArrowKey();

	public void deleteLastRow();

	public void selectAProposition(String propositionToDuplicate);
	
	public void performAction(Action action, String propositionToDuplicate);
	
	public void reNameDuplicatePropositionAs(String newPropositionNme);
	
	public void selectWithinADefinedTimePerionAction();
	
	public void createProposition();
	
	public void enterStartAndEndDatesForPropositionAs(String startDate, String endDate);
	
	public void loadData(String csvpath);

	public void clickImportOnImportData();

	public void ExportDecisionData();
	
	public int verifyPropositionsInDownloadedCSV(String firstValue, String secondValue);
}
