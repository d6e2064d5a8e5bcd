package com.lanritec.ri.integration.resources;

import com.lanritec.ri.RuleInstance;

/**
 * @see FileListenerImpl
 * @see RuleInstance
 */
public interface FileListener extends RuleInstance {
    /**
     * Interface fields are implicitly public static final. The id constants below are looked up
     * with By.id in FileListenerImpl, so each must match the element id on the rule form exactly.
     */
    final String VERSION = "$Id: FileListener.java 190528 2016-05-03 11:05:08Z DevUserA $";
    /**
     * The id for Source location input
     */
    final String SOURCE_LOCATION_INPUT_ID = "pySourceLocation";
    /**
     * The id for Source name mask input
     */
    final String SOURCE_NAME_MASK_INPUT_ID = "pySourceNameMask";
    /**
     * The id for Service package drop down
     */
    final String SERVICE_PACKAGE_SELECT_ID = "pyServicePackage";
    /**
     * The id for Service class drop down
     */
    final String SERVICE_CLASS_SELECT_ID = "pyServiceClass";
    /**
     * The id for Service method drop down
     */
    final String SERVICE_METHOD_SELECT_ID = "pyServiceMethod";

    /**
     * Set value for Source location
     *
     * @param location
     */
    void setSourceLocation(String location);

    /**
     * Set value for Source name mask
     *
     * @param mask
     */
    void setSourceNameMask(String mask);

    /**
     * Select package from Service package select control
     *
     * @param servicePackage
     */
    void selectServicePackage(String servicePackage);

    /**
     * Select class from Service class select control
     *
     * @param serviceClassName
     */
    void selectServiceClass(String serviceClassName);

    /**
     * Select method from Service method select control
     *
     * @param serviceMethod
     */
    void selectServiceMethod(String serviceMethod);
}
