/*
 * Drives the tenant management wizard through Selenium: searching for a tenant through
 * autocomplete, deleting it after confirming a modal, filling and submitting the create form,
 * reading the confirmation page, and opening a tenant for editing. The five-argument createTenant
 * delegates to the seven-argument form with null setup values, which skips the setup-activity
 * fields. Both open methods click a link, take the frame the driver reports active, and build an
 * EditTenantImpl bound to that frame and this wizard's testEnv. The last tenant opened is kept in
 * editTenant.
 */
package com.lanritec.wizard;

import com.lanritec.framework.PegaWebElement;
import com.lanritec.ri.WizardImpl;

import org.openqa.selenium.By;
import org.openqa.selenium.Keys;
import org.openqa.selenium.WebElement;

public class TenantManagementImpl extends WizardImpl implements TenantManagement {
	
	public static final String VERSION = "$Id: TenantManagementImpl.java 209044 2016-09-22 12:02:45Z rjones $";
	/**
	 * Last EditTenant opened; each open call replaces it.
	 */
	private EditTenantImpl editTenant;
			
	/**
     * Constructor for a wrapper of TenantManagement.
     * 
     * @param element domElement to initialize the wrapper
     */	

	public TenantManagementImpl(WebElement element) {
		super(element);
	}
	
	/**
     * Constructor for a wrapper of TenantManagement.
     * 
     * @param element domElement to initialize the wrapper
     * @param elementID ID to initialize the wrapper
     */	

    public TenantManagementImpl(WebElement element, String elementID) {
        super(element,elementID);
    }
    
    public void searchTenant(String tenantName)
    {
    	// Clicks the search box, types the name through the script executor and presses Down to
    	// show suggestions. After a fixed sleep and a document wait, it clicks the highlighted
    	// suggestion whose text contains tenantName.
    	findElement(By.id(INPUT_SEARCH_TENANT_ID)).click();
    	PegaWebElement serchTenantTextbox=findElement(By.id(INPUT_SEARCH_TENANT_ID));
    	testEnv.getScriptExecutor().sendKeys(serchTenantTextbox, tenantName);
    	serchTenantTextbox.sendKeys(Keys.DOWN);
    	pegaDriver.handleWaits().sleep(3L);
    	pegaDriver.waitForDocStateReady(3);
    	findElement(By.xpath("//span[@class='match-highlight'][contains(text(),'"+tenantName+"')]")).click();
    }
    
    public void deleteTenant()
    {
    	findElement(By.xpath(BUTTON_DELETE_TENANT_XPATH)).click();
    	// Confirms the delete in the modal before waiting for the page and for the throbber to go.
    	findElement(By.id("ModalButtonSubmit")).click();
    	pegaDriver.waitForDocStateReady(3);
    	pegaDriver.handleWaits().waitForNoThrobber();
    }
    
    public void expandDeleteTenant()
    {
    	findElement(By.xpath(ICON_EXPAND_DELETE_TENANT_XPATH)).click();
    }
    
    public void createTenant(String identifier, String contactFullName, String contactEmail, String proxyAdministrator, String password)
    {
    	createTenant(identifier, contactFullName, contactEmail, proxyAdministrator, password, null, null);
    }
    
    public void createTenant(String identifier, String contactFullName, String contactEmail, String proxyAdministrator, String password, String setUpActivity, String setUpActivityFileList)
    {
    	pegaDriver.waitForDocStateReady();
    	// The identifier box is cleared and clicked before typing so earlier text is replaced; the
    	// other fields are typed into as they stand.
    	findElement(By.id(INPUT_TENANT_IDENTIFIER_ID)).clear();
    	findElement(By.id(INPUT_TENANT_IDENTIFIER_ID)).click();
    	findElement(By.id(INPUT_TENANT_IDENTIFIER_ID)).sendKeys(identifier);
    	findElement(By.id(INPUT_CONTACT_FULL_NAME_ID)).sendKeys(contactFullName);
    	findElement(By.id(INPUT_CONTACT_EMAIL_ID)).sendKeys(contactEmail);
    	
    	findElement(By.id(INPUT_PROXY_ADMINISTRATOR_ID)).sendKeys(proxyAdministrator);
    	PegaWebElement passwordField = findElement(By.id(INPUT_PASSWORD_ID));
    	passwordField.sendKeys(password);
    	PegaWebElement confirmPasswordField = findElement(By.id(INPUT_CONFIRM_PASSWORD_ID));
    	// The same password goes into both the password and the confirmation field.
    	confirmPasswordField.sendKeys(password);
    	
    	// With a null setUpActivity neither the select box nor the file list is touched, which is
    	// how the five-argument overload skips them; setUpActivityFileList is read only here.
    	if(setUpActivity!=null)
    	{
    		findSelectBox(By.id(SETUP_ACTIVITY_ID)).selectByVisibleText(setUpActivity);
    		findElement(By.name(SETUP_ACTIVITY_FILELIST_NAME)).sendKeys(setUpActivityFileList);
    	}	
    		
    	findElement(By.xpath(BUTTON_CREATE_TENANT_XPATH)).click();
    }
    
    public String getTenantURL()
    {
    	return findElement(By.xpath(SPAN_TENANT_URL_XPATH)).getText();
    }
    
    public String getTenantIdentifier()
    {
    	return findElement(By.xpath(SPAN_TENANT_IDENTIFIER_XPATH)).getText();
    }
    
    public String getProxyAdministrator()
    {
    	return findElement(By.xpath(SPAN_TENANT_PROXY_ADMINISTRATOR_XPATH)).getText();
    }
    
    public String getOrganisationName()
    {
    	return findElement(By.xpath(SPAN_TENANT_ORGANISATION_NAME_XPATH)).getText();
    }
    
    public String getContactFullName()
    {
    	return findElement(By.xpath(SPAN_TENANT_CONTACT_FULL_NAME_XPATH)).getText();
    }
    
    public String getContactEmail()
    {
    	return findElement(By.xpath(SPAN_TENANT_EMAIL_XPATH)).getText();
    }

	@Override
	public void createAnotherTenant() {
		findElement(By.xpath(CREATE_ANOTHER_TENANT_XPATH)).click();
	}
	
	public EditTenant openTenantFromOverview(String tenantName){
		findElement(By.xpath("//span[contains(@data-click,'openRuleByClassAndName') and text()='"+tenantName+"']")).click();
		// Takes the frame the tenant rule opened in; the EditTenantImpl is built with a null
		// element and only that frame id, then given the test environment.
		String frameId = pegaDriver.getActiveFrameId(true);
		editTenant = new EditTenantImpl(null, frameId);
		editTenant._setEnvironment(testEnv, frameId);
		return editTenant;
	}
	
	public EditTenant openTenantDefinition(){
		findElement(By.xpath(OPEN_TENANT_DEFINITION_XPATH)).click();
        String frameId = pegaDriver.getActiveFrameId(true);
		// Same frame binding as openTenantFromOverview, after Open Tenant Definition is clicked on
		// the confirmation page.
		editTenant = new EditTenantImpl(null,frameId);
		editTenant._setEnvironment(testEnv, frameId);
		return editTenant;
	}

}
