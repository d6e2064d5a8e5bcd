/*
 * Declares the contract for driving a process-flow editor page through Selenium. Implementations
 * place shapes on the canvas, look up shapes and connectors by name or by a By locator, set flow
 * options, and run the flow to get a WorkObject back. Locator constants hold either XPath
 * expressions or bare element ids. Many XPaths only match inside a modal overlay that is currently
 * displayed. Each nested ShapeProperties interface models one shape's property dialog and adds
 * that shape's locators and setters to the shared base.
 */
package com.lanritec.ri.process;

import com.lanritec.elmt.Connector;
import com.lanritec.elmt.FlowShape;
import com.lanritec.framework.ModalDialog;
import com.lanritec.misc.WorkObject;
import com.lanritec.ri.RuleInstance;
import com.lanritec.ri.sysadmin.UnitTestCase;
import com.lanritec.util.XPathUtil;

import org.openqa.selenium.By;

public interface Flow extends RuleInstance{

	public static final String COPYRIGHT = "Copyright (c) 2014  Example Corp.";
	public static final String VERSION = "$Id: Flow.java 208673 2016-09-12 12:01:44Z jdoe $";
	
	/**
	 * This is not a compile-time constant, because XPathUtil builds it when Flow is first
	 * initialized. An exception thrown there shows up on first access to one of Flow's
	 * non-constant fields.
	 */
	public static final String ADD_NEW_BUTTON_XPATH=XPathUtil.getButtonPzBtnMidXPathWithoutDisplayNone("Add new");
	
	/**
	 * These are the palette entries that dragShape accepts. Each constant carries a label string,
	 * and getName() returns that label unchanged.
	 */
	public enum Shape{
		
		
		Assignment("Assignment"),
		Decision("Decision"),
		Subprocess("Subprocess"),
		Utility("Utility"),
		Start("Start"),
		End("End"),
		
		/**
		 * Labels with a colon join two parts, e.g. SendEmail gives 'Smart Shapes:Send email'. The
		 * first part is shared by related entries, while the basic shapes above have one part
		 * only.
		 */
		Approval("Smart Shapes:Approval"),
		ChangeStage("Smart Shapes:Change stage"),
		SendEmail("Smart Shapes:Send email"),
		PersistCase("Smart Shapes:Persist case"),
		CreateCase("Smart Shapes:Create case"),
		Wait("Smart Shapes:Wait"),
		PushNotification("Smart Shapes:Push notification"),
		
		/**
		 * The constant names start with StrategyRule_, but their labels start with 'Import' or
		 * 'Arbitration'. Only the label from getName() carries the page text, not the constant's
		 * name().
		 */
		StrategyRule_PropositionData("Import:Proposition Data"),
		StrategyRule_Filter("Arbitration:Filter"),
		StrategyRule_ImportData("Import:Data Import")
		
		;
		
		
		private String shapeName;
		
		Shape(String shapeName){
			
			this.shapeName = shapeName;
			
		}
		
		public String getName(){
			
			return this.shapeName;
			
		}
		
	}
	
	/**
	 * The overloads differ only in whether an x, y drop position is given. No range for the
	 * coordinates is stated here.
	 */
	public abstract FlowShape dragShape(Shape shape,String name);
	public abstract FlowShape dragShape(Shape shape,String name,int x, int y);
	public abstract FlowShape findShape(String name);
	public abstract FlowShape findStartShape();
	public abstract FlowShape findEndShape();
	public abstract void setConnectorName(By by, String name);
	public abstract void setStartEndConnNames(String sorceShapeName,String targetShapeName);
	/**
	 * There are three connector lookups: by one shape name, by the shapes at both ends, or by a
	 * ready-made Selenium locator.
	 */
	public abstract Connector findConnector(String shape);
	public abstract Connector findConnector(String sourceShape, String targetShape);
	public abstract Connector findConnector(By by);
	/**
	 * skipCreateHarness, createsANewWorkObject and temporaryObject take the wanted state as a
	 * boolean. toggleDraftMode takes no argument, so its result depends on the mode the page is
	 * already in.
	 */
	public abstract void skipCreateHarness(boolean skip);		
	public abstract void createsANewWorkObject(boolean create);	
	public abstract void toggleDraftMode();
	public abstract void setStartConnName(String startConnName);
	public abstract void setEndConnName(String endConnName);
	public abstract void setHarness(String harnessName);
	/**
	 * Returns the WorkObject produced by running the flow.
	 */
	public abstract WorkObject runFlow();
	public abstract void enableLikelyHood();
	public abstract FlowShape findEndShape(String name);
	public abstract void setEndShapeName(String EndShapeName);
	public abstract void renameEndShape(String oldName,String newName);
	public abstract String getResolveFlagTagName();
	public abstract void temporaryObject(boolean tempObj);
	public abstract void setFlowActionToConnector(By by, String actionName);
	public abstract UnitTestCase addTestCase();
	
	/**
	 * Matches the pyMOName input only inside a modal overlay whose inline style is exactly
	 * 'display: block;'. Any extra style declaration stops the match. Any such input titled
	 * 'Select Ticket' is excluded.
	 */
	public static final String MONAME_XPATH = "//div[@id='modalOverlay' and @style='display: block;']//input[@id='pyMOName' and not(@title='Select Ticket')]";
	/**
	 * Constants ending in _ID are bare id values, not XPaths, so they suit an id lookup such as
	 * By.id.
	 */
	public static final String PAGENAME_ID = "pyPageName";
	public static final String DECISIONTYPE_XPATH = "//div[@id='modalOverlay' and @style='display: block;']//select[@id='pyDecisionClass']";
	public static final String SKIP_CREATE_HARNESS_ID = "pySkipNewHarness";
	public static final String TEMPORARY_OBJECT_CHKBOX_ID = "pyCreatesTemporaryObject";
	public static final String CREATE_WORK_OBJECT_ID = "pyCanCreateWorkObject";
	public static final String DRAFT_MODE_LINK_XPATH = "//a[contains(@title,'Turn Draft Mode')]";
	public static final String HARNESS_INPUT_ON_PROCESS_TAB_ID = "pyStartingHarness";
	public static final String OPEN_ACTIVITY_XPATH = "//span[text()='Open Activity' and @class='menu-item-title']";
	public static final String LINK_ENABLE_LIKELY_HOOD_XPATH = "//a[contains(@title,'Display Likelihood')]";
	/**
	 * Starts from any element with class exactly 'label' that contains a node with text
	 * 'Resolve-Reject'. It then walks to that element's following siblings and picks the children
	 * of 'statusResolvedModifier' elements that carry an x attribute.
	 */
	public static final String RESOLVE_FLAG_XPATH = "//*[@class='label'][.//*[text()='Resolve-Reject']]/following-sibling::*//*[@class='statusResolvedModifier']/*[@x]";
	/**
	 * Both class values must match exactly, including the leading space in ' layout-body
	 * clearfix'. A div with the same classes in another order or spacing is not found.
	 */
	public static final String ERROR_MESSAGE_DIV_XPATH = "//div[@class='layout layout-noheader layout-noheader-errors']/div[@class=' layout-body clearfix']";

	
	public static final String APPROVAL_TYPE_SELECT_ID_IN_APPROVAL_SHAPE="pyStepApprovalType";

	/**
	 * Both connector locators pick descendants with ns='shape' and any class attribute inside the
	 * transition with the given id. The end locator is a union over two ids, so it matches
	 * whichever of them the page contains.
	 */
	public static final String START_CONNECTOR_XPATH="//*[@id='Transition1']//*[@ns='shape'and @class]";
	public static final String END_CONNECTOR_XPATH="//*[@id='TRANSITION54']//*[@ns='shape'and @class]|//*[@id='Transition2']//*[@ns='shape'and @class]";
	
	
	public static  final String LINK_TITLE_VIEW_PROPERTIES_FOR_THE_SELECTED_LINK="//a[contains(@title,'View properties for the selected shape')]";

	public static  final String DIV_PROCESS_FLOW_XPATH="//div[@id='processFlow_g']";

	/**
	 * Finds the input that shares a parent div with the label whose text is exactly 'Flow action',
	 * by stepping from the label up to that parent.
	 */
	public static final String SET_FLOW_ACTION_XPATH = "//label[text()='Flow action']/parent::div//input";
	
	/**
	 * Common contract for a shape's property dialog, inheriting dialog handling from ModalDialog.
	 * Every interface below extends it, so each one also offers setWorkStatus, setName, done,
	 * openRule and the other members here.
	 */
	public interface ShapeProperties extends ModalDialog{
		
		public static final String SELECTED_OPERATOR_ROUTE_TO_PROCESS_OUTLINE_VIEW_XPATH  = "//select[@id='pyRouteTo']/option[@selected]";	
		public static final String SERVICE_LEVEL_TEXTBOX_PROCESS_OUTLINE_VIEW_ID="pySLA";		
		public static final String INPUT_WORK_STATUS_ID = "pyWorkStatus";
		
		public static final String EMAIL_TO_ID = "pyTo";
		public static final String EMAIL_SUBJECT_ID = "pySubject";
		/**
		 * The index applies to the whole parenthesized result, so this takes the second rich text
		 * editor iframe on the page, counted in document order.
		 */
		public static final String EMAIL_MESSAGE_XPATH = "(//iframe[contains(@title,'Rich Text Editor')])[2]";
		public static final String CHANGE_STAGE_SELECT_STAGE_ID = "pyGotoStageOther";
		public static final String CHANGE_STAGE_AUDIT_NOTE_ID = "pyAuditNote";
		public static final String SELECT_A_STAGE_RADIO_ID = "pyChangeStagesOptiongoto";
		public static final String EXPAND_STATUS = "//div[contains(@title,'Disclose Status')]";

		/**
		 * A rule can be reached from the dialog in three ways: by typing its name, or by opening a
		 * new one with or without an explicit Rule type.
		 */
		public   void inputRuleOnProperties(String ruleName);
		public   RuleInstance openANewRuleFromProperties();
		public   RuleInstance openANewRuleFromProperties(Rule ruleType);
		
		public static final String CLICK_TO_EDIT_MESSAGE_XPATH = "//a[text()='Click to edit message ']";
		public abstract void setCascadingApprovalBasedOnAuthorityMatrix(String approvalStep,String approvalType,String matrix);

		public abstract void setRule(String rule);
		/**
		 * The label keeps its padding, '  Done ', and is passed to XPathUtil unchanged. The other
		 * td-button labels in this document are padded the same way.
		 */
		public static final String DONE_BUTTON_XPATH=XPathUtil.getButtonTdBtnXpath("  Done ");

		public void setWorkStatus(String status);
		public String getWorkStatus();
		public void done();
		public RuleInstance openRule(String name,Rule ruleType);
		public void setSendEmailProperties(String toId,String subject, String messageXPath);
		public void setChangeStagePropertiesSelectAStage(String targetStage,String auditNote);
		public String getRuleName();
		public void setName(String ruleName);
	}
	
	/**
	 * This EXPAND_STATUS hides the ShapeProperties constant of the same name.
	 * AssignmentShapeProperties.EXPAND_STATUS therefore resolves to the 'Assignment details'
	 * locator, while ShapeProperties.EXPAND_STATUS stays 'Disclose Status'.
	 */
	public interface AssignmentShapeProperties extends ShapeProperties{
		public static final String ROUTE_TO_ID = "pyRouteTo";
		public static final String OPERATOR_ID = "pyOperator";
		public static final String EXPAND_STATUS = "//div[contains(@title,'Assignment details')]";
		/**
		 * ROUTER_XPATH and ASSIGNMENT_TYPE_SELECT_ID both point at id pyImplementation. The XPath
		 * also needs a title containing 'Router', so it only matches that element while such a
		 * title is present.
		 */
		public static final String  ROUTER_XPATH = "//input[@id='pyImplementation' and contains(@title,'Router')]";
		
		public static final String ASSIGNMENT_TYPE_SELECT_ID = "pyImplementation";
		
		public abstract void selectRouteTo(String value);
		public abstract void setOperatorId(String operator);
		public abstract void setRouter(String routerName);
		public abstract void selectAssignmentType(String type);
	}
	
	public interface DecisionShapeProperties extends ShapeProperties{
		public static final String INPUT_AUDIT_NOTE_ID = "pyAuditNote";
		/**
		 * Built by XPathUtil when the interface is initialized, like the other XPathUtil-derived
		 * constants.
		 */
		public static final String BTN_SUBMIT_XPATH= XPathUtil.getButtonPzBtnMidXPath("Submit");

		public void setDecisionType(String decisionType);
		public void setAuditNote(String note);
		public String getAuditNote();
	}
	
	public interface UtilityShapeProperties extends ShapeProperties{
		/**
		 * Holds the same id as the assignment type field. The two interfaces keep separate
		 * constants, so editing one leaves the other as it is.
		 */
		public static final String RULE_AUTO_CMPLTE_ID = "pyImplementation";		
		/**
		 * Same signature as setRule in ShapeProperties, so one implementation method serves both
		 * declarations.
		 */
		public abstract void setRule(String rule);
	}
	
	public interface PushNotificationShapeProperties extends ShapeProperties{
		public static final String RECEPIENT_TYPE_SELECT_BOX_ID = "pyNotifyType";
		public static final String TO_FIELD_AUTO_CMPLTE_ID = "pyAssignedOperator";
		public static final String MESSAGE_AUTO_CMPLTE_ID = "pyAlertMessage";
		public static final String BADGE_COUNT_AUTO_CMPLTE_ID = "pyBadgeCount";
		public static final String SOUND_ALERT_CHECKBOX_ID = "pySoundAlert";
		
		/**
		 * Labels returned by getType(), one per kind of recipient that setTo accepts.
		 */
		public static enum RecepientType{
			APPLICATION("Application"),
			ACCESS_GROUP("Acess Group"),
			INDIVIDUAL("Individual")
			;
			
			private String type;
			
			RecepientType(String type){
				this.type = type;
			}
			
			public String getType() {
				return this.type;
			}
		}
		
		/**
		 * Pairs the recipient kind with the To value in a single call.
		 */
		public abstract void setTo(RecepientType recepientType,String to);
		public abstract void setMessage(String message);
		public abstract void setBadgeCount(String count);
		public abstract void setSoundAlert(boolean s);
	}
	
	public interface WaitShapeProperties extends ShapeProperties{
		public static final String WAIT_TYPE_ID = "pyWaitType";
		public static final String CASES_TYPE_ID = "pyDependentOnOther";
		public static final String REACH_STATUS_ID = "pyDependencyStatus";
		
		public abstract void selectWaitType(String waitType);
		public abstract void selectCasesOfType(String type);
		public abstract void setReachStatus(String status);
		
	}
	
	public interface SendEmailShapeProperties extends ShapeProperties{
		public static final String EMAIL_ADDRESS_RADIO_ID = "pyEmailTypeToEmailAddress";
		public static final String PARTY_RADIO_ID = "pyEmailTypeToParty";
		public static final String PARTIES_ID = "pyPartyRole";
		public static final String SUBJECT_ID = "pySubject";
		public static final String RICH_TEXT_RADIO_ID = "pyMessageTypeRichText";
		public static final String CORRESPONDENCE_RADIO_ID = "pyMessageTypeCorrespondence";
		public static final String CORRESPONDENCE_INPUT_ID = "pyCorrespondence";
		
		public static final String SEND_TO_SELECTBOX_ID = "pyEmailType";
		public static final String MESSAGE_SELECTBOX_ID = "pyMessageType";
		
		/**
		 * SendTo and Message carry no label field, so the only text they hold is name(), e.g.
		 * 'EmailAddress' or 'RichText'.
		 */
		public static enum SendTo{
			EmailAddress,
			Party
		}
		
		public abstract void selectSendTo(SendTo sendTo);
		public abstract void setParties(String parties);
		public abstract void setSubject(String subject);
		public abstract void selectMessage(Message message);
		public abstract void setCorrespondence(String correspondence);
		/**
		 * Returns a Correspondence object for the named rule, separate from this dialog.
		 */
		public abstract Correspondence openCorrespondenceRule(String correspondence);
		public abstract void setRichTextMessage(String message);
		
		public static enum Message{
			RichText,
			Correspondence
		}
	}
	
	/**
	 * CHILD_CASE_TYPE_ID and MULTIPLE_CASE_TYPE_ID hold the same id, 'pyCaseTypeOther', so those
	 * two categories resolve to one field. Only CASE_TYPE_ID differs.
	 */
	public interface CreateCaseShapeProperties extends ShapeProperties{
		public static final String CASE_RADIO_BTN_ID = "pySubCaseTypeTopCase";
		public static final String CHILD_CASE_RADIO_BTN_ID = "pySubCaseTypeSubCase";
		public static final String MULTIPLE_CASES_RADIO_BTN_ID = "pySubCaseTypeMultipleCases";

		public static final String CASE_TYPE_ID = "pyTopCaseClassNameOther";
		public static final String CHILD_CASE_TYPE_ID = "pyCaseTypeOther";
		public static final String MULTIPLE_CASE_TYPE_ID = "pyCaseTypeOther";
		
		
		public static enum CaseCategory{
			Case,
			ChildCase,
			MultipleChildCases
		}
		
		/**
		 * selectCaseType takes the category as well. An implementation can therefore choose among
		 * the three case-type id constants above.
		 */
		public abstract void selectCaseCategory(CaseCategory caseType);
		public abstract void selectCaseType(String caseType,CaseCategory caseCategory);
		
	}
	
	/**
	 * Read-only view: it adds getters only, with no setters beyond those inherited.
	 */
	public interface RunInteractionShapeProperties extends ShapeProperties{
		public abstract String getRule();
		public abstract String getClassName();
		public abstract String getPageProperty();
		public abstract String getDefinedOn();
		
	}
	
}
