/*
 * Drives the case worker profile area through the shared PegaWebDriver. The top-level methods
 * click through the profile actions menu or the user card, then return inner-class objects (edit
 * profile, availability, about, tags) that act on the dialog just opened. The inner classes are
 * non-static, so they use the outer instance's driver, and a caller must get one from its matching
 * getter, which does the opening clicks, before calling its methods. The pulse methods toggle the
 * pulse panel, post a message, and open the tags view of a posted message.
 */
package com.lanritec.page;

import com.lanritec.TestEnvironment;
import com.lanritec.explorer.CaseWorkerPortal;
import com.lanritec.framework.ModalDialog;
import com.lanritec.framework.PegaWebDriver;
import com.lanritec.util.LocalizationUtil;
import com.lanritec.wizard.MyTeams;

import org.openqa.selenium.By;

public class CaseWorkerProfileImpl implements CaseWorkerProfile {

	String COPYRIGHT = "Copyright (c) 2014  Example Corp.";

	String VERSION = "$Id: EndUsersProfileImpl.java 201326 2016-06-30 06:58:08Z JohnDoe $";

	TestEnvironment testEnv;

	PegaWebDriver pegaDriver;

	public CaseWorkerProfileImpl(TestEnvironment testEnv) {

		// Only the driver is taken from the environment, and every lookup in this class and its
		// inner classes goes through it.
		this.pegaDriver = testEnv.getPegaDriver();
	}

	/**
	 * Opens ActionsMenu by clicking on user profile picture
	 */
	@Override
	public void openActionsMenu() {
		pegaDriver.findElement(By.xpath(EndUsersProfile.ACTIONS_BUTTON_XPATH)).click();
	}

	/**
	 * clicks on edit profile option present in user profile actions menu
	 */

	@Override
	public EditProfile getEditProfile() {
		// The edit link sits inside the actions menu, so the menu is opened first; without that
		// the link is not there to click.
		openActionsMenu();
		pegaDriver.findElement(By.xpath(EndUsersProfile.EDIT_PROFILE_LINK_XPATH)).click();

		return new EditProfileImpl();
	}

	/**
	 * clicks on availability option present in user profile actions menu
	 */
	@Override
	public Availability getAvailability() {
		// Same order as getEditProfile: open the menu, then click the availability entry in it.
		this.openActionsMenu();
		this.pegaDriver.findElement(By.xpath(EndUsersProfile.AVAILABILITYLINK_XPATH)).click();

		return new AvailabilityImpl();
	}

	/**
	 * clicks on the user card description to open the about modal
	 */
	@Override
	public About openAboutModal() {
		pegaDriver.findElement(By.xpath("//a[contains(@name,'pyUserCardDesc_D_pzOperatorInfo')]")).click();
		// Waits for the modal title so the returned AboutImpl acts on a dialog that is already
		// shown.
		pegaDriver.handleWaits().waitForElementVisibility(By.xpath("//span[@id='modaldialog_hd_title']"));

		return new AboutImpl();
	}

	public class EditProfileImpl implements CaseWorkerProfile.EditProfile {

		/**
		 * For End User profile add skill modal
		 * 
		 */
		@Override
		public void addSkill(String skillName, String ratingLevel) {
			clickOnNewSkill();
			// The [last()] index picks the newest skill row, the one clickOnNewSkill just
			// appended, so each call fills a fresh row rather than overwriting an earlier one.
			pegaDriver.handleWaits().waitForElementVisibility(By.xpath("(//input[contains(@id,'pySkillLabel')])[last()]"));
			pegaDriver.findAutoComplete(By.xpath("(//input[contains(@id,'pySkillLabel')])[last()]")).setValue(skillName);
			pegaDriver.findElement(By.xpath(EndUsersProfile.EditProfile.PROFICIENCY_INPUT_XPATH)).sendKeys(ratingLevel);
		}

		

		/**
		 * clicks on cancel button for profile modal
		 */
		@Override
		public void cancel() {
			pegaDriver.findElement(By.xpath(ModalDialog.BTN_CANCEL_XPATH)).click();

		}

		@Override
		public void clickOnNewSkill() {
			pegaDriver.findElement(By.xpath(EndUsersProfile.EditProfile.NEW_SKILL_LINK_XPATH)).click();
			// Waits for the document to be ready so the appended row exists before addSkill waits
			// for and fills it.
			pegaDriver.waitForDocStateReady();
		}
	}

	public class AvailabilityImpl implements CaseWorkerProfile.Availability {

		/**
		 * setUnAvailability dates in the availability modal
		 */
		@Override
		public void setUnAvailabilityDates(String unavailableFrom, String unavailableTo, int inputDateIndex) {

			// The index is appended to the element ids, so inputDateIndex 1 targets
			// pyUnavailableFrom1 and pyUnavailableTo1.
			pegaDriver.findElement(By.id("pyUnavailableFrom"+inputDateIndex)).sendKeys(unavailableFrom);
			pegaDriver.findElement(By.id("pyUnavailableTo"+inputDateIndex)).sendKeys(unavailableTo);
		}

		/**
		 * clicks on cancel button on profile modal
		 */
		@Override
		public void cancel() {
			pegaDriver.findElement(By.xpath(ModalDialog.BTN_CANCEL_XPATH)).click();

		}

		/**
		 * clicks on submit button on profile modal
		 */
		@Override
		public void submit() {
			pegaDriver.findElement(By.xpath(ModalDialog.SUBMIT_BTN_XPATH)).click();
		}
	}

	public class AboutImpl implements CaseWorkerProfile.About {

		/**
		 * cancel button on profile modal
		 */
		@Override
		public void cancel() {
			pegaDriver.findElement(By.xpath(ModalDialog.BTN_CANCEL_XPATH)).click();

		}

	}

	public class TagsImpl implements CaseWorkerProfile.Tags {
		@Override
		public void cancel() {
			// The tags view is closed through its container_close control, not the modal cancel
			// button the other dialogs use.
			pegaDriver.findElement(By.id("container_close")).click();
		}
	}

	@Override
	public void togglePulse() {
		pegaDriver.findElement(By.xpath(CaseWorkerPortal.PULSE_FROM_USER_PROFILE_XPATH)).click();
		
	}

	@Override
	public void postAPulseMessage(String message) {
		// The field is clicked first to focus it, then the same id is looked up again to type into
		// it.
		pegaDriver.findElement(By.id("pyMessage")).click();
		pegaDriver.findElement(By.id("pyMessage")).sendKeys(message);
		pegaDriver.findElement(By.xpath(MyTeams.MyTeam.POST_BTN_XPATH)).click();
	}

	@Override
	public Tags getTagForPulseMessage(String message) {
		// Clicks the localized Tags link of the post whose displayed text equals message exactly.
		// The message is placed inside a single-quoted XPath literal, so it must not contain a
		// single quote.
		pegaDriver.findElement(By.xpath("//div[@data-node-id='pyPostDetails'][.//div[@class='pulse-display-post' and text()='" + message + "']]//a[text()='"+ LocalizationUtil.getLocalizedWord("Tags")+"']")).click();
		return new TagsImpl();
	}
}
