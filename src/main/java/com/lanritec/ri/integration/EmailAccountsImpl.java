package com.lanritec.ri.integration;

import com.lanritec.framework.PegaWebElement;
import com.lanritec.framework.elmt.Frame;
import com.lanritec.ri.WizardImpl;
import com.lanritec.util.XPathUtil;

import org.openqa.selenium.By;
import org.openqa.selenium.Keys;
import org.openqa.selenium.WebElement;

/**
 * Page object for the email accounts list; each method leaves the driver switched into the frame
 * of the account it returns.
 */
public class EmailAccountsImpl extends WizardImpl implements EmailAccounts
{


    private static final String COPYRIGHT = "Copyright (c) 2014  Example Corp.";
    public static final String VERSION = "$Id: EmailAccountsImpl.java 194824 2016-05-27 07:00:27Z AuthorOne $";


   // initialize constructor and super class
    public EmailAccountsImpl(WebElement elmt)
    {
        super(elmt);
    }

    public EmailAccountsImpl(WebElement elmt,String elmtId)
    {
        super(elmt, elmtId);
    }

    /**
     *  Creates new Email Account with given name
     *  @param accName name of the Email Account to be created
     *  @return EditEmailAccount Interface to type Email Account with given name.
     */
    @Override
    public EditEmailAccount createEmailAccount(String accName){   
        
        // Click on Create button to open the Create Email Account Wizard
        findElement(By.xpath("//div[@class='pzbtn-mid' and contains(text(),'Create')]")).click();

        // Waits so that the frame opened by the click is the one reported as active.
        pegaDriver.waitForDocStateReady(3);
        String frameID = pegaDriver.getActiveFrameId(false);
        // The frame element is looked up before switching, while the driver is still outside that
        // frame.
        PegaWebElement elemt= pegaDriver.findElement(By.id(frameID));
        pegaDriver.switchTo().frame(frameID);

        // CreateEmailAccount Wizard frame pops and focus is shifted to that frame context.        
        EditEmailAccountImpl editEmailObj= new EditEmailAccountImpl(elemt, frameID);
        editEmailObj._setEnvironment(testEnv,frameID);

        // Enter Email Account Name and Click on Create and open button to open the Edit Email Account
        PegaWebElement accNameElmt = editEmailObj.findElement(By.id("pyAccountName"));
        accNameElmt.clear();
        // The trailing TAB leaves the field so its value is committed before the button is
        // clicked.
        accNameElmt.sendKeys(accName + Keys.TAB);
        accNameElmt.findElement(By.xpath("//div[@class='pzbtn-mid' and text()='Create and open']")).click();

        // The driver stays switched into the wizard frame after this returns.
        return editEmailObj;
    }


    /**
     *   Open the Email Account with the given name
     *  @param accountName name of the Email Account to be opened
     *  @return EditEmailAccount Interface of the Given Email Account.
     */
    @Override
    public EditEmailAccount openEmailAccount(String accountName){

        // Rows are matched on the whole account name, so only the row with exactly that name
        // matches.
        Frame innerFrame = findFrame("formbuilderredirect");

        // clicking on Email Account to open
        innerFrame.findElement(By.xpath("//td[normalize-space(text())=" + XPathUtil.literal(accountName) + "]")).click();

        // Switching focus to edit Email Account frame and creating the interface to deal with
        pegaDriver.waitForDocStateReady(3);
        String frameID = pegaDriver.getActiveFrameId(false);
        PegaWebElement elemt= pegaDriver.findElement(By.id(frameID));
        pegaDriver.switchTo().frame(frameID);

        // Bound to the frame id just switched into.
        EditEmailAccount editEmailAccount = new EditEmailAccountImpl(elemt,frameID);
        editEmailAccount._setEnvironment(testEnv,frameID);
        return editEmailAccount;
    }

}
