/*
 * Declares how tests drive a service package rule form, and the element ids and XPath locators an
 * implementation looks up to fill its fields, read its endpoint link and follow its Test link.
 */
package com.lanritec.ri.integration.resources;

import com.lanritec.ri.RuleInstance;

/**
 * Defines methods associated with the 'Service Package' rule form
 *
 * @see ServicePackageImpl
 * @see RuleInstance
 */
public interface ServicePackage extends RuleInstance {
    public final String COPYRIGHT = "Copyright (c) 2015  Example Software Inc.";
    public final String VERSION = "$Id: ServicePackage.java 174698 2016-02-08 08:24:26Z DevUserB $";
    final static String SERVICE_ACCESS_GROUP_ID = "pyAccessGroup";
    final static String REQUIRES_AUTHENTICATION_CHECKBOX_ID = "pyRequiresAuthentication";
    /**
     * Matches the link inside the cell whose metadata mentions pyEndpointURL; getEndPointURL
     * returns that link's href.
     */
    final static String SERVICE_END_POINT_URL_XPATH = "//td[contains(@data-ui-meta,'pyEndpointURL')]//a";
    /**
     * A link matches only if its text is exactly Test and its name contains pzDeployment.
     */
    final static String TEST_END_POINT_URL_XPATH = "//a[text()='Test' and contains(@name,'pzDeployment')]";

    public void setServiceAccessGroup(String accessGroup);

    public void setRequiresAuthentication(boolean requiresAuthentication);

    public void refreshMethods();

    public String getEndPointURL();

    public void openTestEndPointURL();

}
