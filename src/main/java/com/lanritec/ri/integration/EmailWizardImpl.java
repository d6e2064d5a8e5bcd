package com.lanritec.ri.integration;

import com.lanritec.framework.PegaWebElement;
import com.lanritec.framework.elmt.DropDown;
import com.lanritec.ri.WizardImpl;

import org.openqa.selenium.By;
import org.openqa.selenium.WebElement;

/**
 * Fills the email wizard pages on the current frame. Each page must be fully set before clickNext,
 * since Next moves to the following page.
 */
public class EmailWizardImpl extends WizardImpl implements EmailWizard
{
    public static final String COPYRIGHT = "Copyright (c) 2014  Example Corp.";
    public static final String VERSION = "$Id: EmailWizardImpl.java 162485 2015-11-10 03:24:34Z AuthorTwo $";
    /**
     * Created on the first getEmailAccountDetails call and reused for every later call.
     */
    private EditEmailAccountImpl emailAccount;

    // initialize constructor and super class
    public EmailWizardImpl(WebElement elmt)
    {
        super(elmt);
    }

    public EmailWizardImpl(WebElement elmt,String elmtId)
    {
        super(elmt, elmtId);
    }

    @Override
    public void selectClassType(String classType) {

        // Selects the class type from the dropdown options set.
       DropDown elemWorkType = findSelectBox(By.id(SELECT_WORKTYPE_CLASS_ID));
       // selectByValue needs the option's value attribute, not its visible text. The same holds
       // for the flow name and organisation selects.
       elemWorkType.selectByValue(classType);

    }

    @Override
    public void selectStartingFlowName(String flowName) {

        // Selects the starting flow name for the email from the set options.
        DropDown elemStartingFlow = findSelectBox(By.id(SELECT_STARTING_FLOWNAME_ID));
        elemStartingFlow.selectByValue(flowName);

    }

    @Override
    public void selectOrganisation(String orgName) {

        // Selects the organization name from the given options.
        DropDown elemOrganisation = findSelectBox(By.id(SELECT_ORGANISATION_ID));
        elemOrganisation.selectByValue(orgName);

    }

    @Override
    public void setRuleSetName(String rulesetName) {

        // Sets the rule set name for email service
        PegaWebElement elemRulesetName = findElement(By.id(INPUT_RULESET_ID));
        // Clearing first stops the new name being appended to text already in the field.
        elemRulesetName.clear();
        elemRulesetName.sendKeys(rulesetName);
    }

    @Override
    public void setRuleSetVersion(String rulesetVersion) {

        //  Sets the ruleset version for the email service.
        PegaWebElement elemRulesetVersion = findElement(By.id(INPUT_RULESET_VERSION_ID));
        elemRulesetVersion.clear();
        elemRulesetVersion.sendKeys(rulesetVersion);
    }

    @Override
    public void setEmailInformation(String classType, String flowName, String orgName, String rulesetName,
            String rulesetVersion) {

        // Sets the email information through the select and input narrative
        selectClassType(classType);
        selectStartingFlowName(flowName);
        selectOrganisation(orgName);
        setRuleSetName(rulesetName);
        setRuleSetVersion(rulesetVersion);

        //clicking on the next button
        clickNext();
    }


    @Override
    public void setEmailAccountName(String emailAccntName) {

        //  Entering the email account name in the input field
        PegaWebElement elemEmailAccntName = findElement(By.id(INPUT_EMAIL_ACCOUNT_NAME));
        elemEmailAccntName.clear();
        elemEmailAccntName.sendKeys(emailAccntName);

    }

    @Override
    public void setRequestorPassword(String password) {

        // Setting the requestor password in input field
        PegaWebElement elemReqPassword = findElement(By.id(INPUT_REQUESTOR_PASSWORD));
        elemReqPassword.clear();
        elemReqPassword.sendKeys(password);

    }

    /**
     * Name and password go first because clickNext leaves this page.
     */
    @Override
    public void setEmailListenerInformation(String emailAccntName, String password) {

        //Inputting the email account name and requestor password
        setEmailAccountName(emailAccntName);
        setRequestorPassword(password);

        //clicking on the next button
        clickNext();
    }

    @Override
    public void clickNext() {
        findElement(By.xpath(BTN_NEXT_XPATH)).click();
    }

    /**
     *   Set the Access group name for the Email service Package
     *  @param accessGroup  - Name of the access group
     */
    @Override
    public void setServiceAccessGroup(String accessGroup) {
        PegaWebElement accessGrpElmt = findElement(By.id(ACCESS_GROUP_ID));
        accessGrpElmt.clear();
        accessGrpElmt.sendKeys(accessGroup);
    }


    /**
     *   Create and get a Interface to the Email Account Page of the Email Wizard section
     *  @return Interface of the EditEmailAccount{}
     */
    @Override
    public EditEmailAccount getEmailAccountDetails(){

        // Only the first call switches into the active frame. Later calls return the cached object
        // without switching, so the driver must still be in that frame.
        if (null==emailAccount){
            String frameId=pegaDriver.getActiveFrameId(false);
            // The frame element is looked up before the driver moves into the frame.
            PegaWebElement frameElement = pegaDriver.findElement(By.id(frameId));
            pegaDriver.switchTo().frame(frameId);
            emailAccount = new EditEmailAccountImpl(frameElement,frameId);
            emailAccount._setEnvironment(testEnv,frameId);
        }

        return emailAccount;
    }

}
