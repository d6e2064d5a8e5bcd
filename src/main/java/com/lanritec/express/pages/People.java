/*
 * Declares the contract and locators for a page that invites people to an application by email and
 * role, checks whether a user is listed with a role, and changes a user's role. The nested enum
 * maps each role to the visible text of its select-box option, and the implementation compares and
 * selects by that text.
 */
package com.lanritec.express.pages;

import com.lanritec.ri.Wizard;
import com.lanritec.util.XPathUtil;

public interface People extends Wizard {

	public static final String COPYRIGHT = "Copyright (c) 2014  Example Corp.";
	public static final String VERSION = "$Id: People.java 167364 2015-12-11 13:34:46Z devuser1 $";

	/**
	 * Each constant carries the exact option label, so selecting by visible text fails if a label
	 * here differs from the page.
	 */
	enum Role {
		
		AUTOHRS("Authors"), 
		MANAGER("Manager"), 
		PASSPORT_ADMINISTRATOR("Passport Administrator"), 
		USER("User"),
		AUTHORS_SERVICE_REQUEST_AG("Authors service request AG"),
		USERS_SERVICE_REQUEST_AG("Users service request AG");

		private String text = null;
		private Role(String text) {
			this.text = text;
		}
		public String getText() {
			return text;
		}
	}

	static final String INVITE_MESG_TEXTBOX_ID = "pyInviteUserMessage";
	
	static final String EMAIL_TEXT_BOX_ID = "pyAddUserToAppSearch";
	
	static final String INVITE_ROLE_SELECT_BOX_ID = "pyAddUserToAppAccessGroup";
	
	static final String INCLUDE_PERSONAL_MESG_LINK_TEXT = "Include a personal message";
	
	/**
	 * Built by a helper from the button caption, so it depends on that helper's markup pattern.
	 */
	static final String SEND_INVITATION_BTN_XPATH = XPathUtil.getButtonPzBtnMidXPath("Send invitation");
	
	static final String ROLE_SELECT_BOX_ID = "pyAccessGroupAdditional";
	
	static final String INVITATION_CONFIRMATION_MESG_SPAN_XPATH = "//span[text()='The invitation has been sent.']";
	
	/**
	 * Matches the Done button only inside a container whose style does not contain 'none', which
	 * skips hidden copies of the section.
	 */
	static final String DONE_BTN_XPATH = "//div[contains(@pyclassname,'User-People') and contains(@data-ui-meta,'DoneSection')]//div[contains(@data-ui-meta,'User-People') and not (contains(@style,'none'))]//button[contains(@class,'pzbutton') and contains(text(),'Done')]";
	//Invite people to the application
	static final String INVITE_PEOPLE_TO_APPLICATION_LINK_XPATH = XPathUtil.getDataTestIDXpath("20180207130236032834214");
	
	static final String CLOSE_MODLA_BUTTON_XPAYH = "//a[@title='Close this modal']";
	
	void invite(String emailId, Role role, String message);
	
	/**
	 * The implementation matches the role as a substring of the row's role text, not as an exact
	 * value.
	 */
	boolean isUserPresent(String userName, String role);
	
	void assignRoleToUser(String userName, String role);
}
