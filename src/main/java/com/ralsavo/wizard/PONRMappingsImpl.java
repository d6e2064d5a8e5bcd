/*
 * Drives the PONR mapping screen, adding a status field and a guard around adding a mapping. If
 * the Add Mapping link is missing or the wait for it times out, it reads the product type from the
 * table header. It then switches to the current-mappings tab to look for that type. If the type is
 * found, a descriptive test exception replaces the Selenium one; otherwise the original exception
 * is rethrown.
 */
package com.ralsavo.wizard;

import com.lanritec.framework.PegaWebElement;
import com.lanritec.testng.exceptions.PegaTestNGException;

import org.openqa.selenium.By;
import org.openqa.selenium.WebElement;

public class PONRMappingsImpl extends OrderManagementMappingsImpl implements
        PONRMappings {

    public static final String VERSION = "$Id: PONRMappingsImpl.java 142596 2015-07-02 09:10:42Z AlexSample $";

    public PONRMappingsImpl(WebElement elmt) {
        super(elmt);
    }

    public PONRMappingsImpl(WebElement elmt, String elmtId) {
        super(elmt, elmtId);
    }

    @Override
    public void setStatus(String status) {
        PegaWebElement statusElement = findElement(By.id(STATUS_ID));
        statusElement.clear();
        statusElement.sendKeys(status);
    }
    
    
    @Override
    public void addMapping(){
        
        try{
            super.addMapping();
        }catch(org.openqa.selenium.NoSuchElementException nse){
            // The header text loses its first "Type: " prefix and is trimmed, so "Type: Broadband
            // " becomes "Broadband " and then "Broadband".
            String productType = findElement(By.xpath("//th[contains(@data-ui-meta,'.ProductType')]//span[contains(text(),'Type:')]")).getText().replaceFirst("Type: ", "").trim();
            if(verifyCurrentMappingExists(productType))
                throw new PegaTestNGException("Product type mapping for "+productType+" already exists. Remove the existing mappings before adding new one");
            else throw nse;
        }catch(org.openqa.selenium.TimeoutException toe){
            // Handled the same way as the missing-element case: the same header lookup, the same
            // existence check, and a rethrow of the timeout if no match is found.
            String productType = findElement(By.xpath("//th[contains(@data-ui-meta,'.ProductType')]//span[contains(text(),'Type:')]")).getText().replaceFirst("Type: ", "").trim();
            if(verifyCurrentMappingExists(productType))
                throw new PegaTestNGException("Product type mapping for "+productType+" already exists. Remove the existing mappings before adding new one");
            else throw toe;
        }
    }

    @Override
    public boolean verifyCurrentMappingExists(String productType) {
        
        // Switching tabs leaves the screen on the current-mappings tab whether or not a match is
        // found.
        this.switchTab("View Current Mappings");
        // The span text must equal productType exactly, and only cells in the current PONR
        // mappings table are searched.
        return verifyElement(By.xpath("//table[@pl_prop='.CurrentPONRMappings']//td[contains(@data-ui-meta,'.ProductType')]//span[text()='"+productType+"']"));
    }

}
