/*
 * Declares the end user's profile page and the three dialogs reachable from it: edit profile,
 * availability and about. Most locators embed labels run through LocalizationUtil, so the XPaths
 * match the translated text rather than the English. These constants are not compile-time
 * constants, so Java computes them once, when the interface is first initialized, and the
 * localized words in force at that moment stay fixed for the run. Callers reach the edit profile
 * and availability dialogs through the Actions menu and the about dialog through an edit link, and
 * then work through the returned dialog interface.
 */
package com.lanritec.page;

import com.lanritec.framework.ModalDialog;
import com.lanritec.ri.Wizard;
import com.lanritec.util.LocalizationUtil;
import com.lanritec.util.XPathUtil;

/**
 * 
 * Represents the end user's profile page
 * 
 */
public interface EndUsersProfile extends Wizard {

	String COPYRIGHT = "Copyright (c) 2014  Pegasystems Inc.";
	String VERSION = "$Id: EndUsersProfile.java 208771 2016-09-13 18:47:37Z AlexMorgan $";

	/**
	 * Both titles share one header class and differ only in the localized text.
	 */
	String USER_PROFILE_TITLE_XPATH = "//span[@class='workarea_header_titles' and text()='"
			+ LocalizationUtil.getLocalizedWord("User profile") + "']";
	String PROFILE_MANAGER_TITLE_XPATH = "//span[@class='workarea_header_titles' and text()='"
			+ LocalizationUtil.getLocalizedWord("Manager") + "']";
	/**
	 * Matches the avatar icon by its exact class string and the localized title together.
	 */
	String MANAGER_ICON_XPATH = "//div[@title='Edit picture']//i[@class='icons avatar name-m' and @title='"
			+ LocalizationUtil.getLocalizedWord("Manager") + "']";

	/*
	 * User Profile
	 */
	String ACTIONS_BUTTON_XPATH = XPathUtil.getButtonpzButtonXpath(LocalizationUtil.getLocalizedWord("Actions"));
	/**
	 * These menu XPaths target items that appear only while the Actions menu is open.
	 */
	String EDIT_PROFILE_LINK_XPATH = XPathUtil.getMenuItemXPath(LocalizationUtil.getLocalizedWord("Edit profile"));
	String AVAILABILITYLINK_XPATH = XPathUtil.getMenuItemXPath(LocalizationUtil.getLocalizedWord("Availability"));
	String WORK_HEADER_XPATH = "//h2[text()='" + LocalizationUtil.getLocalizedWord("Work") + "']";	
	String TOGGLE_PULSE_XPATH = "//button[@title='" + LocalizationUtil.getLocalizedWord("Toggle pulse") + "']";	
	/**
	 * Matched by a fragment of the name attribute instead of a label, so it does not depend on the
	 * language; it opens the about dialog.
	 */
	String EDIT_LINK_XPATH = "//a[contains(@name,'pyUserCardDesc_D_pzOperatorInfo')]";

	/*
	 * Actions > Edit profile
	 */
	void openActionsMenu();
	EditProfile getEditProfile();
	Availability getAvailability();
	About openAboutModal();

	public interface EditProfile extends ModalDialog {

		/**
		 * Each header is searched inside the EditOperator node, so the same heading elsewhere on
		 * the page does not match.
		 */
		String PERSONAL_INFO_HEADER_XPATH = "//div[contains(@node_name,'EditOperator')]//h2[text()='"
				+ LocalizationUtil.getLocalizedWord("Personal information") + "']";
		String PROF_INFO_HEADER_XPATH = "//div[contains(@node_name,'EditOperator')]//h2[text()='"
				+ LocalizationUtil.getLocalizedWord("Professional information") + "']";
		String SKILLS_HEADER_XPATH = "//div[contains(@node_name,'EditOperator')]//h2[text()='"
				+ LocalizationUtil.getLocalizedWord("Skills") + "']";
		String NEW_SKILL_LINK_XPATH = "//a[text()='" + LocalizationUtil.getLocalizedWord("+ New skill") + "']";
		/**
		 * [last()] picks the most recently added skill row, the one that a new-skill click just
		 * created.
		 */
		String SKILL_INPUT_XPATH = "(//input[contains(@id,'pySkillLabel')])[last()]";
		String PROFICIENCY_INPUT_XPATH = "(//input[contains(@id,'pySkillRating')])[last()]";

		void addSkill(String skill, String proficiency);

		void clickOnNewSkill();

	}

	

	public interface Availability extends ModalDialog {

		String USER_UNAVAILABILITY_HEADER_XPATH = "//div[@node_name='pyOperatorAvailability']//h2[text()='"
				+ LocalizationUtil.getLocalizedWord("User unavailability") + "']";
		/**
		 * normalize-space lets the class match even when the attribute has extra spaces.
		 */
		String FROM_LABEL_XPATH = "//div[@node_name='pyOperatorAvailability']//div[normalize-space(@class)='cellIn' and text()='"
				+ LocalizationUtil.getLocalizedWord("From") + "']";
		String TO_LABEL_XPATH = "//div[@node_name='pyOperatorAvailability']//div[normalize-space(@class)='cellIn' and text()='"
				+ LocalizationUtil.getLocalizedWord("To") + "']";
		String ADD_DATES_WHEN_LINK_XPATH = "//a[text()='" + LocalizationUtil.getLocalizedWord("Add dates when unavailable") + "']";
		String SUB_OPERATOR_TYPE_LABEL_XPATH = "//label[@for='pySubstituteType']";
		/**
		 * Unlike the names around it, this is a bare id and not an XPath.
		 */
		String SUB_OPERATOR_TYPE_DD_ID = "pySubstituteType";
		String DECISION_TREE_TO_FIND_LABEL_XPATH = "//label[@for='pyDecisionTreeName']";
		String DEFAULT_TO_ASSIGNEE_LABEL_XPATH = "//label[@for='pyTempText']";
		String FROM_DATE_PICKER_XPATH = "//span[contains(@id,'ppyUnavailableFromSpan')]/img";
		String TO_DATE_PICKER_XPATH = "//span[contains(@id,'ppyUnavailableToSpan')]/img";
		
		
		/**
		 * index picks the row of date fields, which are found by ids with the index appended.
		 */
		void setUnAvailabilityDates(String from, String to, int index);

		
	}
	
	public interface About extends ModalDialog {

		String DESC_LABEL_XPATH = "//label[@for='pyDescription']";

	}
	

}
