/*
 * Declares the Decision Manager portal as a set of nested page contracts. openDashboard gives a
 * Dashboard, which creates or opens a Revision and opens a ChangeRequest by name or status. A
 * ChangeRequest in turn creates a Property rule. Each nested interface also holds the locator
 * strings, as XPath or element ids, that its implementations use for buttons, inputs and links.
 */
package com.lanritec.explorer;

import com.lanritec.page.Portal;
import com.lanritec.ri.RuleInstance;
import com.lanritec.ri.Wizard;
import com.lanritec.util.LocalizationUtil;
import com.lanritec.util.XPathUtil;

public interface DecisionManagerPortal extends Portal {
	
	/**
	 * A change request wizard. approve, submitCRWithComment and sendBack each take the note text;
	 * sendBack also takes a reason, which fits the reason select box.
	 */
	interface ChangeRequest extends Wizard{
		
		public static final String CREATE_BTN_XPATH = XPathUtil.getButtonPzBtnMidXPath("Create");
		public static final String DATAMODEL_SPAN_XPATH = "//span[text()='Data Model']";
		public static final String PROPERTY_SPAN_XPATH = "//span[text()='Property']" ;
		public static final String APPROVE_BTN_XPATH = "//button[text()='Approve']" ;
		public static final String COMMENT_TXTAREA_XPATH =  "//textarea[@data-test-id='2014092606294506791094']";
		public static final String COMMENT_TXTAREA_ID =  "pyNote";
		public static final String SUBMIT_BTN_XPATH =  "//button[@title='Submit change request']";
		/**
		 * The union of three titles matches whichever of the approval, approve or reassignment
		 * submit buttons the current step shows.
		 */
		public static final String SUBMIT_COMMENT_BTN_XPATH =  "//button[@title='Submit change request for approval']|"
				+ "//button[@title='Submit to approve change-request']|"
				+ "//button[@title='Submit change request for reassignment']";
		public static final String SENDBACK_BTN_XPATH = XPathUtil.getButtonPzBtnMidXPath("Send back");
		public static final String REASON_SELECTBOX_XPATH =  "//select[@data-test-id='2014092802591302998316']";
		public static final String UPDATE_BTN_XPATH = XPathUtil.getButtonPzBtnMidXPath("Update");
		public static final String WITHDRAW_BTN_XPATH = XPathUtil.getButtonPzBtnMidXPath("Withdraw");
		
		public Property createProperty();
		
		public void approve(String comment);
		
		public void submitCRWithComment(String comment);
		
		public void sendBack(String comment,String reason);
		
	}
	
	/**
	 * A revision wizard. Its methods name the steps of naming, continuing, including rules, moving
	 * next, submitting, assigning to an operator, creating a change request, downloading and
	 * withdrawing.
	 */
	interface Revision extends Wizard {
		
		public static final String REVISION_NAME_INPUT_XPATH =  "//input[@data-test-id='20140904060004789']";
		public static final String CONTINUE_BTN_XPATH = XPathUtil.getButtonPzBtnMidXPath("Continue");
		public static final String ACTIONS_BTN_XPATH = XPathUtil.getButtonPzBtnMidXPath("Actions") ;
		public static final String NEXT_BTN_XPATH = XPathUtil.getButtonPzBtnMidXPath("Next");
		public static final String SELECT_ALL_CHKBOX_XPATH = "//input[@type='checkbox']";
		public static final String EDIT_LINK_TEXT = "Edit";
		public static final String SUBMIT_BTN_XPATH = "//*[text()='Submit']";
		public static final String SUBMIT_BTN_WITHDRAW_XPATH = "//button[@title='Submit to withdraw the revision']";
		/**
		 * Unlike the generic SUBMIT_BTN_XPATH, this looks for Submit only inside a div whose class
		 * attribute equals this exact string, spaces included.
		 */
		public static final String SUBMIT_REVISION_XPATH = "//div[@class=' content layout-content-stacked  content-stacked false  clearfix']//*[text()='Submit']";
		public static final String MODEL_BTN_SUBMIT_ID = "ModalButtonSubmit";
		public static final String OPERATOR_CHKBOX_XPATH = "//label[@for='pyAssignToTypeResource']";
		public static final String SELECT_OPERATOR_ID = "pyAssignedOperator";
		
		public static final String CREATE_CHANGE_REQUEST_SPAN_XPATH = "//span[text()='Create change request']";
		
		public static final String TEXT_AREA = "//*[@id='pyNote']";
		
		public static final String DOWNLOAD_REVISION_BUTTON = "//*[text()='Download revision']";
		
		public void assignToOperator(String operatorName);
		
		public void setName(String name);
		
		public void clickContinue();
		
		public void includeAllRules();
		


		public void next();
		
		public void submit();
		
		public void editChangeRequest();
		
		public void submitModalDialog();
		
		public void getActions();
		
		public void createCR();
		
		public void submitRevisionWithComment(String comment);
		
		public void download();
		
		public void withdraw();
	}
	

	interface Dashboard extends Wizard {

		/**
		 * Picks the link whose text starts with R- inside a div holding a Current revision span.
		 */
		public static final String CURRENT_REVISION_XPATH = "//div[.//span[contains(text(),'Current revision')]]//a[starts-with(text(),'R-')]";

		/** The link of a change request, by its name. */
		public static final String CHANGE_REQUEST_LINK_XPATH = "//tr[.//*[text()='%s']]//a[starts-with(text(),'CR-')]";

		/** The link of the first change request listed with a status. */
		public static final String CHANGE_REQUEST_WITH_STATUS_XPATH = "(//tr[./td[normalize-space(.)='%s']]//a[starts-with(text(),'CR-')])[1]";
		
		public  Revision createNewRevision();
		
		/**
		 * CHANGE_REQUEST_LINK_XPATH has a %s slot, so it needs String.format with the name before
		 * use. It takes a CR- link from the row containing that text.
		 */
		public ChangeRequest openChangeRequest(String crName);
		
		public Revision openCurrentRevision();

		/**
		 * CHANGE_REQUEST_WITH_STATUS_XPATH is formatted with the status. It matches a cell whose
		 * whitespace-trimmed text equals it exactly, and takes only the first CR- link found.
		 */
		public ChangeRequest openChangeRequestWithStatus(String crStatus);
		
		

	}

	/**
	 * A property rule page. It redeclares setLabel from RuleInstance with a property-name
	 * parameter, and saveProperty returns a Property.
	 */
	interface Property extends RuleInstance{
		
		public Property saveProperty();
		
		@Override
		public void setLabel(String propertyName);
			
		public void setApplyTo(String className);
		
	}
	
	public static final String NEW_REVISION_XPATH = XPathUtil.getButtonPzBtnMidXPath("New revision");
	/**
	 * The menu label is localized when this constant is initialized, once per class loading, so it
	 * reflects the locale in effect at that moment.
	 */
	public static final String DASHBOARD_MENU_ITEM_XPATH = XPathUtil.getMenuItemXPath(LocalizationUtil.getLocalizedWord("Dashboard"));
	
	public Dashboard openDashboard();
	
	
}
