/*
 * Creates an email account from its landing page with sender and receiver settings, saves it, and
 * tests the sender. It then checks that the receiver host is kept when the account is reopened
 * from the list.
 */
package com.lanritec.technical;

import static org.testng.Assert.assertEquals;

import org.openqa.selenium.By;
import org.testng.annotations.Test;

import com.lanritec.PlatformTest;
import com.lanritec.explorer.DesignerStudio;
import com.lanritec.ri.integration.EditEmailAccount;
import com.lanritec.ri.integration.EmailAccounts;

/**
 * An email account is created from the Email Accounts landing page, its sender is tested, and
 * it opens again from the list with what was saved.
 */
public class EmailAccountTest extends PlatformTest {

	@Test
	public void emailAccountIsSetUpAndOpensAgain() {
		EmailAccounts accounts = testEnv.getBrowser().getPortal(DesignerStudio.class).getTopNav()
				.openLandingPage(EmailAccounts.class, "Integration", "Email", "Email Accounts");
		EditEmailAccount account = accounts.createEmailAccount("TechSupportMail");
		account.setSenderHost("smtp.example.com");
		account.setSenderPort(587);
		account.useSmtpsForSender(true);
		account.setUserAndPwd_Sender("support@example.com", "secret");
		account.setReceiverHost("imap.example.com");
		account.setReceiverPort("993");
		account.setReceiverProtocol("IMAP");
		account.setUserAndPwd_Receiver("support@example.com", "secret");
		// Saving comes before the sender test and before closing, so the reopened account has
		// these values to show.
		account.save();
		// The sender test's SMTP result field must read Good.
		assertEquals(account.testConnectivityForSender().findElement(By.xpath(EditEmailAccount.TEST_SMTP_SUCCESS_XPATH)).getText(), "Good");
		account.close();

		// The account is reopened by name from the same landing page, giving a new form.
		EditEmailAccount reopened = accounts.openEmailAccount("TechSupportMail");
		// The receiver host field must show the value saved above.
		assertEquals(reopened.findElement(By.id(EditEmailAccount.RECEIVER_HOST_ID)).getAttribute("value"), "imap.example.com");
	}
}
