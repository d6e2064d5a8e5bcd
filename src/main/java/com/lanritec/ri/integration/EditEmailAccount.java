package com.lanritec.ri.integration;

import com.lanritec.framework.PegaWebElement;
import com.lanritec.ri.RuleInstance;

/**
 * This interface encapsulates the Edit Email Account rule form
 * of email account rule type
 *
 */
public interface EditEmailAccount extends RuleInstance {
	
	public static final String COPYRIGHT ="Copyright (c) 2014  Example Vendor Inc.";
	public static final String VERSION ="$Id: EditEmailAccount.java 191541 2016-05-08 05:54:50Z AuthorTwo $";

	public static final String EMAIL_PROVIDER_BTN_XPATH ="//a[contains(text(),'Select email provider')]";
	public static final String EMAIL_PROVIDER_DIALOG_TEXT_XPATH="//div[@id='modaldialog_hd']//span[contains(text(),'Select Email Provider')]";
	
	/**
	 * Ids are used with By.id. The xpath constants locate controls that are found by text, name or
	 * test id instead.
	 */
	public static final String RECEIVER_PORT_ID="pyReceiverPort";
	public static final String SMTP_USER_NAME_ID="pySMTPUserName";
	public static final String RECEIVER_NAME_ID ="pyReceiverUserID";
	/**
	 * Same id as SENDER_FROM_ID, so both constants address one field.
	 */
	public static final String FROM_EMAIL_ID ="pyEmailAddress";
	/**
	 * This id is used for the sender password both inside the Set password overlay and in
	 * setUserAndPwd_Sender.
	 */
	public static final String EMAIL_PWD_ID ="pyPassword";
	public static final String EMAIL_RECEIVER_PWD_ID ="pyReceiverPassword";
	public static final String EMAIL_PROVIDER_ID="pyEmailProvider";
	/**
	 * text() must equal the label exactly, including its leading and trailing spaces.
	 */
	public static final String SUBMIT_BTN_XPATH="//button[text()='  Submit ']";
	public static final String SET_OUTBOUND_PASSWORD_BTN_XPATH="//a[contains(text(),'Set password') and contains(@name,'pyOutbound')]";
	public static final String SET_INBOUND_PASSWORD_BTN_XPATH="//a[contains(text(),'Set password') and contains(@name,'pyInbound')]";
	/**
	 * Same xpath as SENDER_TEST_CONNECTIVITY_BTN_XPATH.
	 */
	public static final String OUTBOUND_TEST_CONNECTIVITY_BTN_XPATH="//button[contains(@name,'pzEmailSenderInner')]";
	/**
	 * Same xpath as RECEIVER_TEST_CONNECTIVITY_BTN_XPATH.
	 */
	public static final String INBOUND_TEST_CONNECTIVITY_BTN_XPATH="//button[contains(@name,'pzShowRecieverInformation')]";
	/**
	 * The success check is the same for sender and receiver: a Status row whose value is Good.
	 */
	public static final String TEST_SMTP_SUCCESS_XPATH="//div[@node_name='pzStatusDetail']//div[span[text()='Status']]//span[text()='Good']";
	public static final String CLOSE_MODEL_XPATH="//button[@id='container_close' and @title='close modal']";
	public static final String TEST_INBOUND_SUCCESS_XPATH="//div[@node_name='pzStatusDetail']//div[span[text()='Status']]//span[text()='Good']";
	public static final String SENDER_PORT_TEXTBOX_ID="pySMTPPort";
	public static final String USE_SMTPS_FOR_SENDER_CHECKBOX_ID="pyUseSSL";
	public static final String USE_SSL_FOR_RECEIVER_CHECKBOX_ID="pyReceiverUseSSL";
	/**
	 * Link text only, for locating by link text instead of by xpath.
	 */
	public static final String EMAIL_PROVIDER_LINK_TEXT="Select email provider";
	public static final String SENDER_FROM_ID="pyEmailAddress";
	public static final String SENDER_HOST_ID="pyHost";
	public static final String SENDER_SET_PASSWORD_LINK_XPATH="//a[@data-test-id='SenderSetPW']";
	public static final String SENDER_FULL_NAME_TEXTBOX_ID="pyFromFullName";
	public static final String RECEIVER_SET_PASSWORD_LINK_XPATH="//a[@data-test-id='ReceiverSetPW']";
	public static final String SENDER_REPLY_TO_ID="pyReplyTo";
	public static final String RECEIVER_HOST_ID="pyReceiverHost";
	public static final String RECEIVER_PROTOCOL_ID="pyReceiverProtocol";
	public static final String SENDER_TEST_CONNECTIVITY_BTN_XPATH="//button[contains(@name,'pzEmailSenderInner')]";
	public static final String RECEIVER_TEST_CONNECTIVITY_BTN_XPATH="//button[contains(@name,'pzShowRecieverInformation')]";

	/**
	 * This method is to select the email provider
	 * @param accountName
	 */
	public abstract void selectEmailProvider(String accountName);
	
	/**
	 * This method is to set providerHosthostName
	 * @param hostName
	 */
	public abstract void setSenderHost(String hostName);
	
	/**
	 * This method is to set fromEmailAddress
	 * @param sender_from
	 */
	public abstract void setSenderFrom(String sender_from);
	
	/**
	 * This method is to set user password
	 * @param pwd
	 */
	public abstract void setSenderPassword(String pwd);
	
	/**
	 * This method is to set the full name of the sender
	 * @param fullname
	 */
	public abstract void setSenderFullName(String fullname);
	/**
	 * This method is to set senders reply to address
	 * @param reply_to
	 */
	public abstract void setSenderReplyTo(String reply_to);
	
	/**
	 * This method is to set username
	 * @param identity
	 */
	public abstract void setReceiverIdentity(String identity);
	
	/**
	 * This method is to set user password
	 * @param pwd
	 */
	public abstract void setReceiverPassword(String pwd);
	
	
	/**
	 * This method is to set senders User Identity
	 * @param userId
	 */
	public void setSenderUserId(String userId);
	
	/**
	 * Set User and Password for Sender.
	 * @param userId
	 * @param userPassword
	 */
	public void setUserAndPwd_Sender(String userId,String userPassword);
	
	/**
	 * Set User and Password for Receiver.
	 * @param userId
	 * @param userPassword
	 */
	public void setUserAndPwd_Receiver(String userId,String userPassword);
	
	/**
	 * Set the Port for sender email
	 * @param portNumber
	 */
	public void setSenderPort(int portNumber);
	
	/**
	 * Use Smtps for Sender.
	 * @param isChecked
	 */
	public void useSmtpsForSender(boolean isChecked);
	
	/**
	 * @param reciverHostName
	 */
	public void setReceiverHost(String reciverHostName);
	
	/**
	 * @param receiverPort
	 */
	public void setReceiverPort(String receiverPort);

	/**
	 * Leaves the receiver SSL checkbox in the state given by isChecked.
	 */
	public void useSSLForReceiver(boolean isChecked);

	/**
	 * Returns the dialog that holds the test steps, once that dialog has appeared.
	 */
	public PegaWebElement testConnectivityForSender();
	
	public PegaWebElement testConnectivityForReceiver();
	
	/**
	 * receiverProtocol must equal a visible option label.
	 */
	public void setReceiverProtocol(String receiverProtocol);

}
