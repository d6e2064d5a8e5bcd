package com.lanritec.ri.integration.resources;

import com.lanritec.page.PegaCKEditor;
import com.lanritec.ri.RuleInstanceImpl;
import com.lanritec.util.XPathUtil;

import org.openqa.selenium.By;
import org.openqa.selenium.Keys;
import org.openqa.selenium.WebElement;

/**
 * Implements  methods associated with the 'Service Package' rule form
 *
 * @see ServicePackage
 * @see RuleInstance
 */
public class ServicePackageImpl extends RuleInstanceImpl implements ServicePackage {
    String COPYRIGHT = "Copyright (c) 2015  Example Software Inc.";
    String VERSION = "$Id: ServicePackageImpl.java 174698 2016-02-08 08:24:26Z DevUserB $";
    private PegaCKEditor pegaCKEditor = null;

    public ServicePackageImpl(WebElement elmt) {
        super(elmt);

    }

    public ServicePackageImpl(WebElement elmt, String elmtId) {
        super(elmt, elmtId);
    }

    /**
     * Method to set Service Access Group value
     * @param accessGroup
     */
    @Override
    public void setServiceAccessGroup(String accessGroup) {
        findElement(By.id(SERVICE_ACCESS_GROUP_ID)).clear();
        findElement(By.id(SERVICE_ACCESS_GROUP_ID)).sendKeys(accessGroup + Keys.TAB);
        // Waits after the TAB, so later steps run against a page that has finished loading.
        pegaDriver.waitForDocStateReady();
    }

    /**
     * Method to set/uncheck Requires Authentication checkbox
     * @param requiresAuthentication
     */
    @Override
    public void setRequiresAuthentication(boolean requiresAuthentication) {

        // Clicked only when the state differs, so passing the current value leaves the checkbox as
        // it is.
        boolean isSelected = findElement(By.id(REQUIRES_AUTHENTICATION_CHECKBOX_ID)).isSelected();
        if (requiresAuthentication != isSelected)
            findElement(By.id(REQUIRES_AUTHENTICATION_CHECKBOX_ID)).click();
    }

    /**
     * Method to click the 'Refresh methods' button
     */
    @Override
    public void refreshMethods() {
        // The button is found by its label text, so the xpath depends on the caption 'Refresh
        // methods'.
        findElement(By.xpath(XPathUtil.getButtonPzhcBtnXPath("Refresh methods"))).click();
    }

    /**
     * Method to get end point URL in string format
     * @return the href of the end point URL link
     */
    @Override
    public String getEndPointURL() {
        WebElement element= findElement(By.xpath(SERVICE_END_POINT_URL_XPATH));
        // Selenium's getAttribute returns null when the link has no href.
        return element.getAttribute("href");
    }

    /**
     * Method to open the Test end point URL link
     */
    @Override
    public void openTestEndPointURL() {
      findElement(By.xpath(TEST_END_POINT_URL_XPATH)).click();
    }

}
