/*
 * Declares the tenant management wizard's search-and-delete, create and confirmation tabs,
 * together with the element ids, names and XPath strings each action uses. Creating fills the
 * tenant fields and, in the seven-argument form, also a setup activity and its file list. The
 * confirmation getters read the new tenant's values back as text. openTenantDefinition and
 * openTenantFromOverview return an EditTenant for further editing.
 */
package com.lanritec.wizard;

import com.lanritec.ri.Wizard;
import com.lanritec.util.XPathUtil;

public interface TenantManagement extends Wizard {
	
    public static final String VERSION = "$Id: TenantManagement.java 209044 2016-09-22 12:02:45Z rjones $";
 
    //Search Tenant
    
    public static final String INPUT_SEARCH_TENANT_ID = "pyTenantName" ;
    /**
     * Button locators like this one are built from XPathUtil when the interface is initialised, so
     * they share its button XPath format.
     */
    public static final String BUTTON_DELETE_TENANT_XPATH = XPathUtil.getButtonPzBtnMidXPath("Delete Tenant");

    //Delete
    public static final String ICON_EXPAND_DELETE_TENANT_XPATH = "//div[@title='Click to expand Delete Tenant']//i";
    
    // New
    public static final String INPUT_TENANT_ORGANISATION_ID = "pyOrganization";
    /**
     * Holds the same id as INPUT_SEARCH_TENANT_ID, so the search box and the create form's
     * identifier field are found by one id.
     */
    public static final String INPUT_TENANT_IDENTIFIER_ID = "pyTenantName";
    public static final String INPUT_CONTACT_FULL_NAME_ID = "pyContactFullName";
    public static final String INPUT_CONTACT_EMAIL_ID = "pyContactEmail";
    
    public static final String INPUT_PROXY_ADMINISTRATOR_ID = "pyUserIdentifier";
    public static final String INPUT_PASSWORD_ID = "pyPwdCurrent";
    public static final String INPUT_CONFIRM_PASSWORD_ID = "pyPwdConfirmText";
    public static final String BUTTON_CREATE_TENANT_XPATH = XPathUtil.getButtonPzBtnMidXPath("Create Tenant");
    
    // Confirmation
    public static final String SPAN_TENANT_URL_XPATH = "//span[@data-test-id='20140930112543068051653']";
    public static final String SPAN_TENANT_IDENTIFIER_XPATH = "//span[@data-test-id='2014093011254306669519']";
    public static final String SPAN_TENANT_PROXY_ADMINISTRATOR_XPATH = "//span[@data-test-id='20140930112543066715857']";
    public static final String SPAN_TENANT_ORGANISATION_NAME_XPATH = "//span[@data-test-id='20140930112543067021419']";
    public static final String SPAN_TENANT_CONTACT_FULL_NAME_XPATH = "//span[@data-test-id='20140826153830595']";
    public static final String SPAN_TENANT_EMAIL_XPATH = "//span[@data-test-id='20140930112543066817624']";
    /**
     * Two XPaths joined by the XPath union operator, so the button is found whether it is rendered
     * in the pzBtnMid form or as a plain button with that text.
     */
    public static final String CREATE_ANOTHER_TENANT_XPATH = XPathUtil.getButtonPzBtnMidXPath("Create Another Tenant")+"|//button[text()='Create Another Tenant']";
    public static final String OPEN_TENANT_DEFINITION_XPATH = XPathUtil.getButtonPzBtnMidXPath("Open Tenant Definition")+"|//button[text()='Open Tenant Definition']";
    
    public static final String SETUP_ACTIVITY_ID = "pySetupActivity";
    /**
     * Name of the first value field in the setup activity's parameter list, filled by the
     * seven-argument createTenant.
     */
    public static final String SETUP_ACTIVITY_FILELIST_NAME = "$PpyLanding$ppySetupActivityParams$l1$ppyValue";
    
    
    // Search Tab - Deleting a Tenant
    public void searchTenant(String tenantName);    
    public void deleteTenant();
    public void expandDeleteTenant();
    
    // New Tab
    public void createTenant(String identifier, String contactFullName, String contactEmail, String proxyAdministrator, String password);
    
    // Confirm Tab
    public String getTenantURL();
    public String getTenantIdentifier();
    public String getProxyAdministrator();
    public String getOrganisationName();
    public String getContactFullName();
    public String getContactEmail();
	public void createAnotherTenant();
	public EditTenant openTenantDefinition();
	/**
	 * Opens the tenant whose shown name equals the given text in the overview list.
	 */
	public EditTenant openTenantFromOverview(String string);
	/**
	 * Works like the five-argument form, but also picks a setup activity and fills its file list.
	 */
	public void createTenant(String identifier, String contactFullName, String contactEmail, String proxyAdministrator, String password, String setUpActivity, String setUpActivityFileList);
    
}
