package com.lanritec.ri.integration;

import com.lanritec.ri.Wizard;
import com.lanritec.util.XPathUtil;

/**
 * Locators and steps of the email wizard. setEmailInformation and setEmailListenerInformation each
 * fill one page and then press Next, so they must be called in the wizard's page order.
 */
public interface EmailWizard extends Wizard
{
    public static final String COPYRIGHT = "Copyright (c) 2014  Example Corp.";
    public static final String VERSION = "$Id: EmailWizard.java 162485 2015-11-10 03:24:34Z AuthorTwo $";

    /**
     * Ids of select boxes. The implementation picks options by their value attribute, not by the
     * text shown.
     */
    public static final String SELECT_WORKTYPE_CLASS_ID = "DS_WorkClass";
    public static final String SELECT_STARTING_FLOWNAME_ID = "DS_FlowType";
    public static final String SELECT_ORGANISATION_ID = "DS_Organization";
    /**
     * Text inputs; the implementation clears them before typing, so any prefilled value is
     * replaced.
     */
    public static final String INPUT_RULESET_ID = "pyCorrRuleSet";
    public static final String INPUT_RULESET_VERSION_ID = "pyCorrRuleSetVersion";
    /**
     * The button is located by its label, and the whole label, including both '>' characters, is
     * part of the locator.
     */
    public static final String BTN_NEXT_XPATH=XPathUtil.getButtonPzBtnMidXPath("Next >>");
    /**
     * Fields of the email listener page, filled before its Next click.
     */
    public static final String INPUT_EMAIL_ACCOUNT_NAME = "pyEListEmailAccountName";
    public static final String INPUT_REQUESTOR_PASSWORD = "pyEListReqPassword";
    /**
     * The provider link is located by its data id rather than by its text.
     */
    public static final String LINK_EMAIL_PROVIDER_XPATH = XPathUtil.getAnchorXpathByDataID("20140923151919033762748");
    /**
     * Access group input of the service package page.
     */
    public static final String ACCESS_GROUP_ID="pyAccessGroup";

    /**
     * Allows the user to select class type from the drop down options available
     * @param classType - class type to be selected
     */
    public void selectClassType(String classType);

    /**
     * Allows the user to select the Starting flow name from the drop down options available
     * @param flowName - flow name to be selected
     */
    public void selectStartingFlowName(String flowName);

    /**
     * Allows the user to select Organization name from the drop down options available
     * @param orgName - Organization name to be set
     */
    public void selectOrganisation(String orgName);

    /**
     * Sets Rule set name in the text box
     * @param rulesetName  - Rule set name to be set
     */
    public void setRuleSetName(String rulesetName);

    /**
     * Sets Rule set version in the text box
     * @param rulesetVersion  - Rule set Version to be set
     */
    public void setRuleSetVersion(String rulesetVersion);

    /**
     * Sets the Email information by combining select narrative and input narrative mentioned above
     * @param classType - class type to be selected - refer selectClassType{}
     * @param flowName - flow name to be selected - refer selectStartingFlowName{}
     * @param orgName - Organization name to be selected - refer selectOrganisation{}
     * @param rulesetName  - Rule set name to be set - refer    setRuleSetName{}
     * @param rulesetVersion  - Rule set Version to be set - refer setRuleSetVersion{}
     */
    public void setEmailInformation (String classType, String flowName, String orgName
                                             , String rulesetName, String rulesetVersion);

    /**
     * Sets Email account name in the input field
     * @param emailAccntName - Input email account name
     */
    public void setEmailAccountName(String emailAccntName);

    /**
     * Sets the requestor password in the input field
     * @param password - Requestor Password
     */
    public void setRequestorPassword(String password);

    /**
     * Sets the Email listener information in the respective fields and clicks on Next button
     * @param emailAccntName - Name of the email account
     * @param password  - Requestor password
     */
    public void setEmailListenerInformation(String emailAccntName,String password);

    /**
     * Clicks on the Next button and navigate through different pages of the wizard
     */
    public void clickNext();

    /**
     * Set the Access group name for the Email service Package
     * @param accessGroup  - Name of the access group
     */
    public void setServiceAccessGroup(String accessGroup);


    /**
     * Gets a Interface to the Email Account Page of the Email Wizard section
     * @return Interface of the EditEmailAccount{}
     */
    public EditEmailAccount getEmailAccountDetails();


}
