package com.lanritec.ri.integration.resources;

import com.lanritec.ri.RuleInstanceImpl;

import org.openqa.selenium.By;
import org.openqa.selenium.Keys;
import org.openqa.selenium.WebElement;

/**
 * @see FileListener
 * @see RuleInstance
 */
public class FileListenerImpl extends RuleInstanceImpl implements FileListener {

    public static final String VERSION = "$Id: FileListenerImpl.java 190528 2016-05-03 11:05:08Z DevUserA $";

    public FileListenerImpl(WebElement elmt, String elmtId) {
        super(elmt, elmtId);
    }

    public FileListenerImpl(WebElement elmt) {
        super(elmt);
    }

    /**
     * Set value for Source location
     *
     * @param location
     */
    @Override
    public void setSourceLocation(String location) {
        // Waits for the document to be ready before the field is cleared and typed into.
        pegaDriver.waitForDocStateReady();
        findElement(By.id(SOURCE_LOCATION_INPUT_ID)).clear();
        // The input is looked up again instead of reused. The trailing TAB moves focus out of the
        // field once the text is typed.
        findElement(By.id(SOURCE_LOCATION_INPUT_ID)).sendKeys(location + Keys.TAB);
    }

    /**
     * Set value for Source name mask
     *
     * @param mask
     */
    @Override
    public void setSourceNameMask(String mask) {
        pegaDriver.waitForDocStateReady();
        findElement(By.id(SOURCE_NAME_MASK_INPUT_ID)).clear();
        findElement(By.id(SOURCE_NAME_MASK_INPUT_ID)).sendKeys(mask + Keys.TAB);
    }

    /**
     * Select package from Service package select control
     *
     * @param servicePackage
     */
    @Override
    public void selectServicePackage(String servicePackage) {
        pegaDriver.waitForDocStateReady();
        // Only document readiness is awaited here, not visibility of the select.
        findSelectBox(By.id(SERVICE_PACKAGE_SELECT_ID)).selectByVisibleText(servicePackage);
    }

    /**
     * Select class from Service class select control
     *
     * @param serviceClassName
     */
    @Override
    public void selectServiceClass(String serviceClassName) {
        pegaDriver.waitForDocStateReady();
        // Unlike the package select, this control is also waited on until visible.
        // selectByVisibleText needs an option whose text matches exactly.
        pegaDriver.handleWaits().waitForElementVisibility(By.id(SERVICE_CLASS_SELECT_ID));
        findSelectBox(By.id(SERVICE_CLASS_SELECT_ID)).selectByVisibleText(serviceClassName);
    }

    /**
     * Select method from Service method select control
     *
     * @param serviceMethod
     */
    @Override
    public void selectServiceMethod(String serviceMethod) {
        pegaDriver.waitForDocStateReady();
        // Waits for visibility as the class select does; the method name must match an option's
        // visible text exactly.
        pegaDriver.handleWaits().waitForElementVisibility(By.id(SERVICE_METHOD_SELECT_ID));
        findSelectBox(By.id(SERVICE_METHOD_SELECT_ID)).selectByVisibleText(serviceMethod);
    }
}
