/*
 * Sets the flow on the product-class mapping screen by finding the field by its id, clearing it,
 * and typing the flow name followed by TAB so that focus leaves the field.
 */
package com.ralsavo.wizard;

import com.lanritec.framework.PegaWebElement;

import org.openqa.selenium.By;
import org.openqa.selenium.Keys;
import org.openqa.selenium.WebElement;

public class ProductClassMappingsImpl extends OrderManagementMappingsImpl
        implements ProductClassMappings {

    public static final String VERSION = "$Id: ProductClassMappingsImpl.java 142596 2015-07-02 09:10:42Z AlexSample $";

    public ProductClassMappingsImpl(WebElement elmt) {
        super(elmt);
    }
	
	public ProductClassMappingsImpl(WebElement elmt, String elmtId){
        super(elmt, elmtId);
    }

    /* (non-Javadoc)
     * @see com.ralsavo.wizard.ProductClassMappings#setFlow(java.lang.String)
     */
    @Override
    public void setFlow(String flowName) {
        PegaWebElement productClass = findElement(By.id(FLOW_ID));
        productClass.clear();
        productClass.sendKeys(flowName+Keys.TAB);
    }
}
