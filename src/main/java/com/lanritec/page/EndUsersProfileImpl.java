/*
 * Implements the profile page by opening the Actions menu or the edit link and returning a dialog
 * object anchored to this page. The inner dialog classes are non-static, so they search through
 * the outer page with EndUsersProfileImpl.this, and the skill and date fields are found from the
 * page instead of from the dialog element. Adding a skill clicks New skill, waits for the newest
 * skill row, and then fills its name and proficiency.
 */
package com.lanritec.page;

import com.lanritec.framework.ModalDialogImpl;
import com.lanritec.framework.PegaWebElement;
import com.lanritec.ri.WizardImpl;

import org.openqa.selenium.By;
import org.openqa.selenium.WebElement;

/**
 * 
 * Implements EndUsersProfile
 * 
 */
public class EndUsersProfileImpl extends WizardImpl implements EndUsersProfile {

	String COPYRIGHT = "Copyright (c) 2014  Pegasystems Inc.";
	String VERSION = "$Id: EndUsersProfileImpl.java 201326 2016-06-30 06:58:08Z SamRivera $";

	public EndUsersProfileImpl(WebElement elmt) {
		super(elmt);
	}

	public EndUsersProfileImpl(WebElement elmt, String elmtId) {
		super(elmt, elmtId);
	}

	/**
	 * Navigates to actions menu
	 */
	@Override
	public void openActionsMenu() {
		findElement(By.xpath(ACTIONS_BUTTON_XPATH)).click();
	
	}
	
	/**
	 * Navigates to edit profile dialog
	 */
	@Override
	public EditProfile getEditProfile() {
		// Opens the menu first, since the Edit profile item is present only in the open menu.
		openActionsMenu();
		findElement(By.xpath(EDIT_PROFILE_LINK_XPATH)).click();
		return new EditProfileImpl(this);
	}
	
	

	/**
	 * Navigates to availability dialog
	 */
	@Override
	public Availability getAvailability() {
		openActionsMenu();
		findElement(By.xpath(AVAILABILITYLINK_XPATH)).click();
		return new AvailabilityImpl(this);
	}
	
	@Override
	public About openAboutModal() {	
		// Goes straight to the edit link, with no menu step.
		findElement(By.xpath(EDIT_LINK_XPATH)).click();
		return new AboutImpl(this);
	}

	public class EditProfileImpl extends ModalDialogImpl implements EditProfile {

		public EditProfileImpl(PegaWebElement elmt) {
			super(elmt);
		}

		@Override
		public void addSkill(String skill, String proficiency) {
			// skill
			clickOnNewSkill();
			// Waits for the newly added row to show before typing into it; the [last()] locator
			// targets that row.
			pegaDriver.handleWaits().waitForElementVisibility(By.xpath(SKILL_INPUT_XPATH));
			// The skill field is filled through an autocomplete helper, while the proficiency
			// field below gets plain keystrokes.
			EndUsersProfileImpl.this.findAutoComplete(By.xpath(SKILL_INPUT_XPATH)).setValue(skill);
			// proficiency
			EndUsersProfileImpl.this.findElement(By.xpath(PROFICIENCY_INPUT_XPATH)).sendKeys(proficiency);

		}

		@Override
		public void clickOnNewSkill() {
			EndUsersProfileImpl.this.findElement(By.xpath(NEW_SKILL_LINK_XPATH)).click();
			// Waits for the document to be ready so the new row exists before addSkill looks for
			// it.
			pegaDriver.waitForDocStateReady();
		}
	}

	public class AvailabilityImpl extends ModalDialogImpl implements Availability {

		public AvailabilityImpl(PegaWebElement elmt) {
			super(elmt);
		}

		@Override
		public void setUnAvailabilityDates(String from, String to, int index) {
			// from
			EndUsersProfileImpl.this.findElement(By.id("pyUnavailableFrom" + index)).sendKeys(from);
			// to
			EndUsersProfileImpl.this.findElement(By.id("pyUnavailableTo" + index)).sendKeys(to);
		}		

	}

	/**
	 * Has no behaviour of its own; it only wraps the about dialog for ModalDialogImpl's inherited
	 * actions.
	 */
	public class AboutImpl extends ModalDialogImpl implements About {
		
		public AboutImpl(PegaWebElement elmt) {
			super(elmt);
		}
		
	}
	
}
