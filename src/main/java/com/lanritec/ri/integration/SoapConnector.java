/*
 * Defines the locators and the one operation of a SOAP connector wizard: createSOAPConnector takes
 * a metadata type and a document URL and returns the connector and metadata wizard that follows.
 * The constants give the element ids and XPaths used to step through the wizard's pages.
 */
package com.lanritec.ri.integration;

import com.lanritec.ri.Wizard;
import com.lanritec.util.XPathUtil;

/**
 * Interface class for SOAP Connector.
 * 
 */
public interface SoapConnector extends Wizard {

    public static final String COPYRIGHT = "Copyright (c) 2014  Example Corp.";
    public static final String VERSION = "$Id: SoapConnector.java 191542 2016-05-08 06:02:37Z bob $";

    /**
     * Element ids of the wizard's form fields and selects, used with By.id.
     */
    public static final String SELECT_PURPOSE_ID = "pyAccelPurpose";
    public static final String SELECT_METADATA_TYPE_ID = "pyMetadataType";
    public static final String RULESET_NAME_ID = "pyTargetRuleSet";
    public static final String RULESET_VERSION_ID = "pyTargetRuleSetVersion";
    public static final String BASE_CLASS_ID = "pyClassName";
    public static final String DOC_URL_ID = "pyWSDLURL";
    /**
     * Matched with contains(text()), so an element whose text only includes the phrase is found as
     * well.
     */
    public static final String SELECTALL_BTN_XPATH = "//div[contains(text(),'Select All')]";
    public static final String CLEANUP_BTN_XPATH = "//span[@class='buttonText' and contains(text(), 'Clean Up')]";
    public static final String DELETEALL_BTN_XPATH = "//button[contains(text(),'Delete All')]";
    public static final String CLOSE_BTN_XPATH = "//div[@class='pzbtn-mid' and text()='Close']";

    /**
     * Both locate a Review Previous Runs span: REVIEW_RUNS_XPATH needs any class attribute and
     * contained text, while REVIEW_PREVIOUS_RUNS_XPATH needs a TitleBar class and the exact text.
     */
    public static final String REVIEW_RUNS_XPATH = "//span[@class and contains(text(),'Review Previous Runs')]";
    public static final String RULE_DUPLICATES_XPATH = "//span[@class and contains(text(),'Rule Duplicates')]";
    public static final String SERVICE_NAME_SELECT_BOX_ID = "ServiceName";
    public static final String PORT_SELECT_BOX_ID = "PortName";
    public static final String CHOOSE_XSD_FILE_XPATH = "//input[contains(@id,'XSDURL')]";
    public static final String REVIEW_PREVIOUS_RUNS_XPATH = "//span[contains(@class,'TitleBar') and text()='Review Previous Runs']";
    // "Next >>" and "Finish" button xpaths
    public static final String NEXT_BTN_XPATH = XPathUtil.getButtonpzButtonXpath("Next >>");
    public static final String FINISH_BTN_XPATH = XPathUtil.getButtonpzButtonXpath("Finish");


    /**
     * Each constant carries the visible text of a metadata type option, returned by getValue;
     * WSDL_FILE, for example, gives WSDL File.
     */
    public enum MetadataType {

        DOT_NET("DOT NET"),
        EJB_INTERFACE("EJB Interface"),
        JAVA_CLASS("Java Class"),
        SAP_JCO_CLASS("SAP JCo Class"),
        SAP_WSDL_FILE("SAP WSDL File"),
        SQL("SQL"),
        WSDL_FILE("WSDL File");

        private final String value;

        private MetadataType(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }


    /**
     * Creates the SOAP connector provided the WSDL document link.
     * 
     * @param type
     *            - The metadata type
     * @param urlWSDL
     *            - The WSDL document link
     * 
     * @return {@link ConnectorandMetadataWizard}
     */
    public abstract ConnectorandMetadataWizard createSOAPConnector(MetadataType type, String urlWSDL);

}
