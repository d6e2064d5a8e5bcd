/*
 * Fills in an email-account rule form through Selenium. Each setter finds a field by an id or
 * XPath constant from EditEmailAccount and usually clears it before typing. The two checkbox
 * setters click only when the current state differs from the wanted one. setSenderPassword and
 * setReceiverPassword first open a set-password overlay and submit it, while setUserAndPwd_Sender
 * and setUserAndPwd_Receiver type into the password fields directly. The two connectivity tests
 * click their button through the script executor, wait for a steps table and return the modal
 * wrapper element.
 */
package com.lanritec.ri.integration;

import com.lanritec.framework.PegaWebElement;
import com.lanritec.framework.elmt.DropDown;
import com.lanritec.ri.RuleInstanceImpl;

import org.openqa.selenium.By;
import org.openqa.selenium.WebElement;

public class EditEmailAccountImpl extends RuleInstanceImpl implements
		EditEmailAccount {

	String COPYRIGHT ="Copyright (c) 2014  Example Vendor Inc.";
	String VERSION ="$Id: EditEmailAccountImpl.java 181181 2016-03-11 08:39:16Z AuthorThree $";
	
	/**
	 * @param baseElmt
	 */
	public EditEmailAccountImpl(WebElement baseElmt) {
		super(baseElmt);
	}

	/**
	 * @param baseElmt
	 * @param iframeId
	 */
	public EditEmailAccountImpl(WebElement baseElmt, String iframeId) {
		super(baseElmt, iframeId);
	}

	
	@Override
	public void selectEmailProvider(String accountName) {
	  DropDown emailSelectBox =	findSelectBox(By.id(EMAIL_PROVIDER_ID));
      // The provider is chosen by its visible label, so accountName must equal the option text
      // exactly.
      emailSelectBox.selectByVisibleText(accountName);
		
	}

	@Override
	public void setSenderHost(String hostName) {
		PegaWebElement hostElmt = this.findElement(By.id(SENDER_HOST_ID));
		hostElmt.clear();
		hostElmt.sendKeys(hostName);
	}

	@Override
	public void setSenderFrom(String from) {
		PegaWebElement fromElmt = this.findElement(By.id(FROM_EMAIL_ID));
		fromElmt.clear();
		fromElmt.sendKeys(from);
		
	}

	@Override
	public void setSenderPassword(String pwd) {
		
		// The password field is looked up only after the Set password link is clicked, and the
		// overlay's Submit button is clicked afterwards.
		this.findElement(By.xpath(SENDER_SET_PASSWORD_LINK_XPATH)).click();
		PegaWebElement pwdElmt = this
				.findElement(By.id(EMAIL_PWD_ID));
		pwdElmt.clear();
		pwdElmt.sendKeys(pwd);
		findElement(By.xpath("//button[contains(@onclick,'doOverlayAction') and contains(text(),'Submit')]")).click();
		
		
	}

	@Override
	public void setReceiverIdentity(String userId) {
		
		PegaWebElement identity = this.findElement(By.id(RECEIVER_NAME_ID));
		identity.clear();
		identity.sendKeys(userId);
		
	}

	@Override
	public void setReceiverPassword(String pwd) {
		
		// Same sequence as setSenderPassword, using the receiver link and the pyReceiverPassword
		// field.
		this.findElement(By.xpath(RECEIVER_SET_PASSWORD_LINK_XPATH)).click();
		PegaWebElement pwdElmt = this.findElement(By.id(EMAIL_RECEIVER_PWD_ID));
		pwdElmt.clear();
		pwdElmt.sendKeys(pwd);
		this.findElement(By.xpath("//button[contains(@onclick,'doOverlayAction') and contains(text(),'Submit')]")).click();
		
	}

	@Override
	public void setSenderFullName(String name) {
		PegaWebElement fullName = findElement(By.id(SENDER_FULL_NAME_TEXTBOX_ID));
		fullName.clear();
		fullName.sendKeys(name);
		
	}

	@Override
	public void setSenderReplyTo(String identity) {
		PegaWebElement identityField = findElement(By.id(SENDER_REPLY_TO_ID));
		scriptExecutor.sendKeys(identityField, identity);
		
	}

	@Override
	public void setSenderUserId(String userId) {
		PegaWebElement userName = findElement(By.id(SMTP_USER_NAME_ID));
		userName.clear();
		userName.sendKeys(userId);
		
	}

	@Override
	public void setUserAndPwd_Sender(String userId, String userPassword) {
		
		PegaWebElement senderEmailTextbox = findElement(By.id(SENDER_FROM_ID));
		senderEmailTextbox.clear();
		// The same userId is typed into both the From address field and the SMTP user name field.
		senderEmailTextbox.sendKeys(userId);
		 
		PegaWebElement senderUserNameTextbox = findElement(By.id(SMTP_USER_NAME_ID));
		senderUserNameTextbox.clear();
		// The wait falls between clearing and typing, and the user name field is looked up again
		// afterwards instead of reusing senderUserNameTextbox.
		this.pegaDriver.waitForDocStateReady();
		findElement(By.id(SMTP_USER_NAME_ID)).sendKeys(userId);

		// Unlike setSenderPassword, no Set password link is clicked first, so the password field
		// must already be on the form.
		PegaWebElement passwordTextbox = this.findElement(By.id(EMAIL_PWD_ID));
		passwordTextbox.clear();
		passwordTextbox.sendKeys(userPassword);
		
	}

	@Override
	public void setUserAndPwd_Receiver(String userId, String userPassword) {
		
		PegaWebElement receiverEmailTextbox = findElement(By.id(RECEIVER_NAME_ID));
		receiverEmailTextbox.clear();
		receiverEmailTextbox.sendKeys(userId);
		
		// A short wait separates entering the user id from looking up the password field.
		pegaDriver.waitForDocStateReady(2);
		 
		PegaWebElement passwordTextbox = findElement(By.id(EMAIL_RECEIVER_PWD_ID));
		passwordTextbox.clear();
		passwordTextbox.sendKeys(userPassword);
		
	}

	@Override
	public void setSenderPort(int portNumber) {
		PegaWebElement senderPortField = findElement(By.id(SENDER_PORT_TEXTBOX_ID));
		senderPortField.clear();
		// The port is turned into text by string concatenation, e.g. 587 is typed as 587.
		senderPortField.sendKeys(portNumber+"");
	}

	@Override
	public void useSmtpsForSender(boolean isChecked) {
		PegaWebElement smtpsCheckbox = findElement(By.id(USE_SMTPS_FOR_SENDER_CHECKBOX_ID));
		// For example, if the box is selected and isChecked is false, one click clears it; if both
		// are true, nothing is clicked.
		boolean isSmptsChecked = smtpsCheckbox.isSelected();
		if(isSmptsChecked!=isChecked) //only when the state and my expectation at click is not same, click
			smtpsCheckbox.click();
		
	}

	@Override
	public void setReceiverHost(String reciverHostName) {
		PegaWebElement hostField = findElement(By.id(RECEIVER_HOST_ID));
		scriptExecutor.sendKeys(hostField, reciverHostName);
		
	}

	@Override
	public void setReceiverPort(String receiverPort) {
		PegaWebElement portField = findElement(By.id(RECEIVER_PORT_ID));
		scriptExecutor.sendKeys(portField, receiverPort);
	}

	@Override
	public void useSSLForReceiver(boolean isChecked) {
		PegaWebElement sslCheckbox = findElement(By.id(USE_SSL_FOR_RECEIVER_CHECKBOX_ID));
		boolean isSslChecked = sslCheckbox.isSelected();
		if(isSslChecked!=isChecked){ //only when the state and my expectation at click is not same, click
			// Only the receiver variant scrolls the checkbox into view before clicking.
			sslCheckbox.scrollIntoView();
			sslCheckbox.click();
		}
	}

	@Override
	public PegaWebElement testConnectivityForSender() {
		PegaWebElement testConnBtn = findElement(By.xpath(SENDER_TEST_CONNECTIVITY_BTN_XPATH));
		// The click goes through the script executor, and the method returns only after a table
		// with pl_prop .pySteps is present, so the returned modalWrapper holds the test result.
		this.testEnv.getScriptExecutor().click(testConnBtn);
		pegaDriver.handleWaits().waitForElementPresence(By.xpath("//table[@pl_prop='.pySteps']"));
		return findElement(By.id("modalWrapper"));
	}

	@Override
	public PegaWebElement testConnectivityForReceiver() {
		PegaWebElement testConnBtn = findElement(By.xpath(RECEIVER_TEST_CONNECTIVITY_BTN_XPATH));
		// Same flow as testConnectivityForSender, using the receiver's test button.
		this.testEnv.getScriptExecutor().click(testConnBtn);
		pegaDriver.handleWaits().waitForElementPresence(By.xpath("//table[@pl_prop='.pySteps']"));
		return findElement(By.id("modalWrapper"));
	}

	@Override
	public void setReceiverProtocol(String receiverProtocol) {
		DropDown protocolElmt = findSelectBox(By.id(RECEIVER_PROTOCOL_ID));
		// The protocol is chosen by its visible option label.
		protocolElmt.selectByVisibleText(receiverProtocol);
	}

}
