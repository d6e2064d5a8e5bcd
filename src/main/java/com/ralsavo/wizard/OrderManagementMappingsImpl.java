/*
 * Drives a mapping wizard screen through elements found inside the wrapped element, and serves as
 * the base for the dependency, PONR and product-class screens. Setters clear a field and then type
 * into it, and the class field gets a trailing TAB. Tab switching waits for the document to be
 * ready and for the tab link to appear before clicking it.
 */
package com.ralsavo.wizard;

import com.lanritec.framework.PegaWebElement;
import com.lanritec.ri.WizardImpl;

import org.openqa.selenium.By;
import org.openqa.selenium.Keys;
import org.openqa.selenium.WebElement;

public class OrderManagementMappingsImpl extends WizardImpl implements
		OrderManagementMappings {

    public static final String VERSION = "$Id: OrderManagementMappingsImpl.java 142596 2015-07-02 09:10:42Z AlexSample $";
	
    public OrderManagementMappingsImpl(WebElement elmt){
        super(elmt);
    }
	
	public OrderManagementMappingsImpl(WebElement elmt, String elmtId){
        super(elmt, elmtId);
    }

    /* (non-Javadoc)
     * @see com.ralsavo.wizard.OrderManagementMappings#setProductType(java.lang.String)
     */
    @Override
    public void setProductType(String product) {
        PegaWebElement productType = findElement(By.id(PRODUCT_TYPE_ID));
        productType.clear();
        // After clearing, it waits 4 through the driver's wait helper and then looks the field up
        // again instead of reusing the earlier reference, so the keys go to the element present
        // after the pause.
        this.pegaDriver.handleWaits().sleep(4);
        productType = findElement(By.id(PRODUCT_TYPE_ID));
        productType.sendKeys(product);
    }
   
	public void search() {
		findElement(By.xpath(SEARCH_BUTTON_XPATH)).click();
	}
	
	/* (non-Javadoc)
	 * @see com.ralsavo.wizard.OrderManagementMappings#edit()
	 */
    @Override
    public void edit() {
		findElement(By.linkText(EDIT_LINK)).click();
	}
	
    /* (non-Javadoc)
     * @see com.ralsavo.wizard.OrderManagementMappings#setClass(java.lang.String)
     */
    @Override
	public void setClass(String className) {
		PegaWebElement productClass = findElement(By.id(PRODUCT_CLASS_ID));
        productClass.clear();
        // Appending TAB after the class name moves focus out of the field once the text is typed.
        productClass.sendKeys(className+Keys.TAB);
	}

	public void refresh(){
		findElement(By.xpath(REFRESH_BUTN_XPATH)).click();
	}
	/* (non-Javadoc)
	 * @see com.ralsavo.wizard.OrderManagementMappings#addMapping()
	 */
    @Override
    public void addMapping() {
	    findElement(By.linkText(ADD_MAPPING_LINK_TEXT)).click();
	}

    @Override
    public void switchTab(String tabName) {
    	this.pegaDriver.waitForDocStateReady();    	
    	// The tab link is matched by a label whose text contains tabName, so a name that is a
    	// substring of another tab's label can match that tab as well.
    	this.pegaDriver.handleWaits().waitForElementPresence(By.xpath("//a[.//label[contains(text(),'"+tabName+"')]]"));
        findElement(By.xpath("//a[.//label[contains(text(),'"+tabName+"')]]")).click();		
	}
}
