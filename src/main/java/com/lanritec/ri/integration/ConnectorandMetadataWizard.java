package com.lanritec.ri.integration;

import com.lanritec.page.ShowServiceEnvelope;
import com.lanritec.ri.RuleInstance;
import com.lanritec.ri.Wizard;
import com.lanritec.ri.datamodel.DataTransform;
import com.lanritec.ri.technical.Activity;
import com.lanritec.util.XPathUtil;

public interface ConnectorandMetadataWizard extends Wizard {
  String COPYRIGHT = "Copyright (c) 2014  Example Corp.";

  String VERSION = "$Id: ConnectorandMetadataWizard.java 208777 2016-09-14 08:51:56Z DevUserD $";

  static final String RULESET_NAME_INPUT_ID = "pyTargetRuleSet";

  static final String RULESET_VERSION_INPUT_ID = "pyTargetRuleSetVersion";

  static final String BASE_CLASS_INPUT_ID = "pyClassName";

  /**
   * Positional: the first and second inputs of table SL_Table in document order. An input added
   * earlier in the table shifts both.
   */
  static final String PARAM1_XPATH = "(//table[@id='SL_Table']//input)[1]";

  static final String PARAM2_XPATH = "(//table[@id='SL_Table']//input)[2]";

  static final String RUN_BTN_XPATH = XPathUtil.getButtonPzBtnMidXPath("Run");

  /**
   * Matches only when the Status row's label reads exactly "good"; any other status finds nothing.
   */
  static final String ACTIVITY_STATUS_XPATH = "//tr[.//td//label[text()='Status']]//label[text()='good']";

  static final String RUN_RULE_FRAME_ID = "RunRuleBottom";

  static final String META_DATA_TYPE_ID = "pyMetadataType";
  static final String NEXT_BUTTON_XPATH = "//button[@class='pzhc pzbutton' and contains(text(),'Next >>')]";

  static final String WSDL_URL_ID = "pyWSDLURL";

  static final String USER_ID_ID = "pyUserId";

  static final String PASSWORD_ID = "pyPassword";

  static final String SERVICE_NAME_ID = "ServiceName";

  static final String PORT_NAME_ID = "PortName";

  static final String USER_NAME_ID = "pyUserName";

  static final String SET_PWD_BTN_XPATH = XPathUtil.getButtonPzBtnMidXPath("Set password");

  static final String PROPOSED_RULE_NAME_ID = "pyProposedRuleName1";

  static final String FINISH_BUTTON_XPATH = XPathUtil.getButtonpzButtonXpath("Finish");

  /**
   * Only rows with an hpref attribute whose cell mentions Data Transform are searched, for a
   * button whose id contains ADDREQUEST.
   */
  static final String REQUEST_DT_OPEN_ICON_XPATH = "//tr[@hpref][.//td[contains(text(), 'Data Transform')]]//button[contains(@id, 'ADDREQUEST')]";

  static final String ACTIVITY_OPEN_ICON_XPATH = "//button[contains(@onclick, 'RULE-OBJ-ACTIVITY')]";

  /**
   * These five paths list the proposed rule names by type. Each uses contains() on the type cell,
   * so any type whose text includes the given word also matches.
   */
  static final String CLASSRULES_TO_CREATE_XPATH = "//tr[./td[contains(text(),'Class')]]//td[contains(@data-ui-meta,'pxName')]/span";

  static final String PROPERTYRULES_TO_CREATE_XPATH = "//tr[./td[contains(text(),'Property')]]//td[contains(@data-ui-meta,'pxName')]/span";

  static final String DATATRANSFORMRULES_TO_CREATE_XPATH ="//tr[./td[contains(text(),'Data Transform')]]//td[contains(@data-ui-meta,'pxName')]/span";

  static final String PARSEXMLRULE_TO_CREATE_XPATH =  "//tr[./td[contains(text(),'Parse XML')]]//td[contains(@data-ui-meta,'pxName')]/span";

  static final String STREAMXML_RULE_TOCREATE="//tr[./td[contains(text(),'XML Stream')]]//td[contains(@data-ui-meta,'pxName')]/span";

  static final String STREAMXMLs_CLASS_XPATH = "//a[contains(@data-click,'className')]";

  static final String MESSAGE_CHKBOX_ID = "pyIsSelected";

  /**
   * Each constant holds the label shown for that metadata type. JAVA_BEAN's label contains a
   * space.
   */
  enum MetadataTypeForDataMappingRules {

    XSD("XSD"), DTD("DTD"), JAVA_BEAN("Java Bean");

    private final String value;

    MetadataTypeForDataMappingRules(String value) {
      this.value = value;
    }

    public String getValue() {
      return value;
    }
  }

  enum WaysToLoadXMLSchema {

    /**
     * Each value is "pyDocSource" followed by the option label. Example: DOCUMENT_URL gives
     * "pyDocSource" + "Document URL".
     */
    DOCUMENT_URL("pyDocSourceDocument URL"), LOCAL_FILE_NAME("pyDocSourceLocal File Name"), DOCUMENT_CONTENT(
        "pyDocSourceDocument Content");

    private final String value;

    WaysToLoadXMLSchema(String value) {
      this.value = value;
    }

    public String getValue() {
      return value;
    }
  }

  /**
   * Opens an activity
   * 
   * @param className
   * @param activityName
   * @param ruleSet
   * @return Activity instance
   */
  Activity openActivity(String className, String activityName, String ruleSet);

  void selectMetaDataType(SoapConnector.MetadataType metadataType);

  void setUserId(String userId);

  void setRuleset(String ruleSetName);

  void setRuleSetVersilon(String ruleSetVersion);

  void setBaseClass(String className);

  void setPassword(String password);

  void setDocumentUrl(String documentUrl);

  void next();

  void setPurpose(String purpose);

  void setMetadataType(String metadataType);

  /**
   * Selects metadata type for data mapping rules
   * 
   * @param metadataType
   */
  void selectMetadataTypeForDataMappingRules(MetadataTypeForDataMappingRules metadataType);

  /**
   * Loads XML Schema Document
   * 
   * @param way
   * @param loadWaysParam
   */
  void loadXMLSchemaDocument(WaysToLoadXMLSchema way, String loadWaysParam);

  /**
   * Selects all properties
   */
  void selectAll();

  /**
   * Proceeds on previous run rules
   */
  void proceedOnReviewPreviousRuns();

  /**
   * Finishes creation of rules
   */
  void finishGeneratingRules();

  /**
   * Set SOAP Connector service name
   */
  void selectServiceName(String serviceName);

  /**
   * Set SOAP Connector port name
   */
  void selectPortName(String portName);

  /**
   * Selects a method from a SOAP connector method list
   * 
   * @param index method index in method list [1...N]
   */
  void selectMethod(int index);

  /**
   * Fills SOAP Connector authentication rule fields
   * 
   * @param rule
   * @param index
   * @param userName
   * @param password
   */
  void setAuthenticationRule(String rule, int index, String userName, String password);

  /**
   * Convenience method to click "Test Method".
   * 
   * @param index method index in method list [1...N]
   * @return a reference to the confirmation panel
   */
  ShowServiceEnvelope clickTestMethod(int index);

  /**
   * Set proposed SOAP Connector rule name
   * 
   * @param name proposed rule name
   */
  void setProposedRuleName(String name);

  /**
   * Opens generated request data transform
   * 
   * @return request data transform instance
   */
  DataTransform openRequestDT();

  /**
   * Opens generated activity
   * 
   * @return Activity instance
   */
  Activity openActivity();

  /**
   * Finishes rule generation
   */
  void finish();
  
  /** Proceeds duplicate rules after xml stream rule generation
  */
  void proceedOnRuleDuplicates();
  
  /** selects xml schema document 
   * 
   * @param xmlschemaDocumentName
   * */
  void selectXmlSchemaDocument(String xmlschemaDocumentName);
  
  /** set the document content in xml stream wizard
   * 
   * @param documentContent
   * */
  
  void setDocumentContent(String documentContent);
  
  /**
   * selects the Message type pages occuring in the xml stream class
   * 
   */
  void selectMessage();
  
  /** opens the rule 
   * 
   * @param ruleName
   * @return Rule Instance
   * */
  RuleInstance openRule(String ruleName) ;

}
