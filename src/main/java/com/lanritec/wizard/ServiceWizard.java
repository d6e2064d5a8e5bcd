package com.lanritec.wizard;

import com.lanritec.ri.Wizard;
import com.lanritec.util.XPathUtil;

/**
 * Interface of Service Wizard
 */

public interface ServiceWizard extends Wizard {

    public static final String VERSION = "$Id: ServiceWizard.java 191615 2016-05-09 08:33:33Z ChrisLee $";

    public static final String DUPLICATE_RECORDS_HEADER_XPATH = "//h2[text()='Resolve Duplicate Records']";
    /**
     * Select and input locators beginning with $PpyWorkPage are form field names and must match
     * exactly.
     */
    public static final String SERVICE_PURPOSE_SELECT_NAME = "$PpyWorkPage$ppyServicePurpose";
    public static final String SERVICE_TYPE_SELECT_NAME = "$PpyWorkPage$ppyServiceType";
    public static final String SERVICE_PKG_OPTIONS_SELECT_NAME = "$PpyWorkPage$ppyServicePackageOptions";
    /**
     * The package name input and the processing mode list are located by id. The access group
     * input is located by name.
     */
    public static final String SERVICE_PKG_NAME_INPUT_ID = "pyServicePackage";
    public static final String SERVICE_ACCESS_GRP_INPUT_NAME = "$PpyWorkPage$ppyNewServicePackage$ppyAccessGroup";
    public static final String PROCESSING_MODE_LIST_ID = "pyProcessingMode";

    public static final String FINISH_BUTTON_XPATH = XPathUtil.getButtonpzButtonXpath("Finish");
    /**
     * The WSDL link is located by a fixed data-test-id.
     */
    public static final String WSDL_LINK_XPATH = "//a[@data-test-id='201511270459200664284819']";

    public static final String BUTTON_DONE_XPATH = XPathUtil.getButtonPzBtnMidXPath("Done");

    /**
     * Each constant holds the visible text of a purpose option in Step 1 of the wizard.
     */
    public enum ServicePurpose {

        CreateAndManageWork("Create and manage work"),
        InvokeExistingActivityRules("Invoke existing activity rules"),
        ProcessInputOrOutputData("Process input or output data");

        private String purposeName;

        ServicePurpose(String purposeName) {
            this.purposeName = purposeName;
        }

        /**
         * Returns the option text exactly as it must appear in the drop-down, for example "Create
         * and manage work".
         */
        public String getPurposeName() {
            return purposeName;
        }
    }

    /**
     * Creates service rule with purpose as invoke existing activity rules and sets the package name, access group and processing mode
     *
     * @param packageName
     */
    public void createServicePackage(String packageName);

    /**
     * Select service purpose from dropdown present in Step1 of Service wizard
     *
     * @param servicePurpose and service type
     */
    public void selectServicePurpose(ServicePurpose servicePurpose,String serviceType);


    /**
     * Selects new service package or existing service package in Step2 of service wizard depending on packageOption
     *
     * @param packageOption
     */
    public void selectServicePackageOption(String packageOption);

    /**
     * Sets service package in Step2 of service wizard
     *
     * @param packageName
     */
    public void setServicePackageName(String packageName);

    /**
     * Sets service access group in Step2 of service wizard
     *
     * @param accessGroup
     */
    public void setServiceAccessGroup(String accessGroup);

    /**
     * Selects processing mode in Step3 of Service wizard.
     *
     * @param processingMode
     */
    public void selectProcessingMode(String processingMode);

    /**
     * Clicks on next button and stays on the same wizard instance.
     */
    public void next();

    /**
     * Clicks on next button and returns new wizard instance ideal for wizard flows where form changes after next button.
     *
     * @param wizardType
     */
    public <T extends ServiceWizard> T next(Class<T> wizardType);

    /**
     * Clicks finish button in Step3 of service wizard
     */
    public void finish();

    /**
     * retrieves the wsdl file location
     * @return String wsdlURL
     */
    public String getWSDLURL();

    /**
     * Clicks done button in the case of a service rule getting saved.
     */
    public void done();
}
