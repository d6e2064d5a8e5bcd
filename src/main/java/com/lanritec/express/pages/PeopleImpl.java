/*
 * Drives the invite dialog and the user list through lookups inherited from the wizard base.
 * invite opens the dialog, types the email, keeps selecting the role until it sticks, clicks Add
 * and closes the modal. isUserPresent and assignRoleToUser first switch to the active frame and
 * then build XPath from their arguments. done clicks Done and returns focus to the active frame.
 */
package com.lanritec.express.pages;

import com.lanritec.framework.PegaWebElement;
import com.lanritec.ri.WizardImpl;

import org.openqa.selenium.By;
import org.openqa.selenium.WebElement;

public class PeopleImpl extends WizardImpl implements People {

	public PeopleImpl(WebElement elmt, String elmtId) {
		super(elmt, elmtId);
	}

	@Override
	public void invite(String emailId, Role role, String message) {

		PegaWebElement invitePeopleLink;
		invitePeopleLink = findElement(By.xpath(INVITE_PEOPLE_TO_APPLICATION_LINK_XPATH));
		invitePeopleLink.click();
		pegaDriver.handleWaits().waitForElementPresence(By.id("pyAddUserToAppSearch"));
		findElement(By.id(EMAIL_TEXT_BOX_ID)).sendKeys(emailId);
		pegaDriver.waitForDocStateReady(1);
		// Re-selects the role for as long as the first selected option's text differs from the
		// role's label, so a label that never becomes selected keeps this loop running.
		while(!findSelectBox(By.id(INVITE_ROLE_SELECT_BOX_ID)).getFirstSelectedOption().getText().equals(role.getText())) {
			findSelectBox(By.id(INVITE_ROLE_SELECT_BOX_ID)).selectByVisibleText(role.getText());
		}
		findElement(By.xpath("//button[@class='Confirm pzhc pzbutton' and contains(text(),'Add')]")).click();
		// Closes the modal after Add so that the page beneath it can be used by the next call.
		findElement(By.xpath(CLOSE_MODLA_BUTTON_XPAYH)).click();
		
	}

	@Override
	public boolean isUserPresent(String userName, String role) {
		pegaDriver.switchToActiveFrame();
		// Names and roles are placed inside single-quoted XPath literals, so they must not contain
		// a single quote. For example, userName "ann" with role "User" matches a row that has a
		// link with the exact text 'ann' and any span containing 'User'.
		final String USER_PRESENT_XPATH = new StringBuilder().append("//table[@prim_page='D_pzManageTeamsUsersAndRoles']//tr[.//a[text()='").append(userName).append("']][.//span[contains(text(), '").append(role).append("')]]").toString();
		return verifyElement(By.xpath(USER_PRESENT_XPATH));
	}

	@Override
	public void assignRoleToUser(String userName, String role) {
		pegaDriver.switchToActiveFrame();
		pegaDriver.waitForDocStateReady(1);
		// @pl_index limits the match to indexed grid rows, and clicking the row opens that user's
		// role selector.
		pegaDriver.findElement(By.xpath(new StringBuilder().append("//tr[.//a[text()='").append(userName).append("'] and @pl_index]").toString())).click();
		pegaDriver.waitForDocStateReady(1);
		pegaDriver.handleWaits().waitForElementPresence(By.id("pyAccessGroupAdditional"));
		pegaDriver.findSelectBox(By.id("pyAccessGroupAdditional")).selectByVisibleText(role);
	}
	
	public void done() {
		// After the click it waits for the document, then switches to the active frame so that
		// later lookups target it.
		findElement(By.xpath(DONE_BTN_XPATH)).click(false);
		pegaDriver.waitForDocStateReady();
		pegaDriver.switchToActiveFrame();
	}
}
