package com.lanritec.ri.process.editcase;

import com.lanritec.framework.PegaWebElement;

import org.openqa.selenium.By;
import org.openqa.selenium.Keys;

public class AssignmentStepConfigurationImpl extends StepConfigurationImpl
		implements AssignmentStepConfiguration {

	public static final String VERSION = "$Id: AssignmentStepConfigurationImpl.java 192790 2016-05-13 08:52:26Z JohnDoe $";

	public AssignmentStepConfigurationImpl(final PegaWebElement elmt) {
		super(elmt);
	}

	/**
	 * Configures view for all assignments.
	 * 
	 * @return the opened Configure view dialog
	 */
	@Override
	public ConfigureView configureView() {
	
		// Waits for the page and the throbber both before and after the click, so the dialog
		// wrapper is built on elmt once loading has finished.
		pegaDriver.waitForDocStateReady();
		pegaDriver.handleWaits().waitForNoThrobber();

		PegaWebElement ele = elmt.findElement(By.xpath(CONFIGURE_VIEW_BTN_XPATH_DS));
		ele.click();

		pegaDriver.waitForDocStateReady();
		pegaDriver.handleWaits().waitForNoThrobber();

		ConfigureView configureForm = new ConfigureViewImpl(elmt);

		return configureForm;
	
	}
	
	/**
	 * Route an assignment to a specified work basket.
	 * 
	 * @param emailID
	 */
	@Override
	public void RouteToWorkBasket(final String emailID) {

		// Selecting Work queue comes first and is followed by the waits, so the work queue field
		// is typed into only after that change has settled.
		elmt.findSelectBox(By.id(ROUTE_TO_SELECT_ID)).selectByVisibleText("Work queue");

		pegaDriver.handleWaits().waitForNoThrobber();
		pegaDriver.waitForDocStateReady(2);

		elmt.findAutoComplete(By.id(WORKBASKET_TXTFIELD_ID)).sendKeys(emailID);

	}

	/**
	 * Returns true or false
	 * 
	 * @return - returns <code>true</code> if it is routing to current user
	 */
	@Override
	public boolean isItRoutingToCurrentUser() {

		return elmt.verifyElement(By.xpath(ROUTE_TO_CURRENTUSER_OPTION_XPATH))
				&& elmt.findElement(By.xpath(ROUTE_TO_CURRENTUSER_OPTION_XPATH)).isSelected();
	}
	
	/**
	 * Sets the Description for the Assignment 
	 * 
	 * @param actualDescription 
	 * 
	 */
	@Override
	public void setDescription(final String actualDescription) {

		// Clicking the placeholder link opens the rich text editor, whose body is inside an
		// iframe.
		elmt.findElement(By.linkText(DESC_LINK_TEXT)).click();
		pegaDriver.waitForDocStateReady();
		pegaDriver.handleWaits().waitForNoThrobber();

		// Focus moves into the editor frame to type into its body, and must return to the active
		// frame before the OK button can be found.
		pegaDriver.switchTo().frame(
				elmt.findElement(By.xpath(DESC_IFRAME_XPATH))
						.getWebElement());

		pegaDriver.findElement(By.tagName("body")).sendKeys(
				actualDescription);

		pegaDriver.waitForDocStateReady();

		pegaDriver.switchToActiveFrame();

		// Several OK buttons can match; the last one in document order is clicked.
		pegaDriver.findElement(By.xpath("(//div[@class='pzbtn-mid' and contains(text(),'OK')])[position()=last()]")).click();
		pegaDriver.waitForDocStateReady();
		pegaDriver.handleWaits().waitForNoThrobber();
	}
	

	/**
	 * Check or uncheck "Consider Goal and Deadline dates" checkbox so that its state matches the given flag.
	 * 
	 * @param flag
	 *            <code>true</code> to check
	 *            <code>"Consider Goal and Deadline dates" checkbox</code>;
	 *            Set <code>false</code> to uncheck.
	 */
	@Override
	public void considerGoalAndDeadline(final boolean flag) {
		// Clicks only when the state differs, so calling with the current state leaves the
		// checkbox untouched.
		if (pegaDriver.findElement(By.id(GOAL_DEADLINE_CHKBOX_ID)).isSelected() != flag) {
			pegaDriver.findElement(By.id(GOAL_DEADLINE_CHKBOX_ID)).click();
			pegaDriver.waitForDocStateReady();
		}

	}

	/**
	 * Set an existing service-level agreement.
	 * 
	 * @param sla
	 */
	@Override
	public void setExistingSLA(final String sla) {
		// Use existing has to be chosen first, and the method waits for the SLA field to become
		// visible before typing; TAB commits the entry.
		pegaDriver.findSelectBox(By.id(SLA_TYPE_DROPDOWN_ID)).selectByVisibleText(
				"Use existing");
		pegaDriver.waitForDocStateReady(2);
		pegaDriver.handleWaits().waitForElementVisibility(
				By.id(SLA_TXT_FIELD_ID));

		pegaDriver.findElement(By.id(SLA_TXT_FIELD_ID)).sendKeys(sla + Keys.TAB);		
	}
	
	/**
	 * Select "Specific user" under "Route to" select box and enter the Specific
	 * user name in the "User ID" text box.
	 * 
	 * @param user
	 */

	@Override
	public void setRoutingToSpecificUser(final String user) {
		// Specific user is chosen and the page settles before the user ID field is filled; TAB
		// leaves the field to commit it.
		elmt.findSelectBox(By.id(ROUTE_TO_SELECT_ID)).selectByVisibleText("Specific user");
		pegaDriver.handleWaits().waitForNoThrobber();
		pegaDriver.waitForDocStateReady(2);

		pegaDriver.findElement(By.id(USER_TEXT_BOX_ID)).sendKeys(user + Keys.TAB);

	}


}
