package com.lanritec.ri.integration;

import com.lanritec.framework.ModalDialog;
import com.lanritec.ri.RuleInstance;
import com.lanritec.ri.security.KeyStore;
import com.lanritec.util.XPathUtil;

/**
 * Provides an interface for creating, updating, saving, and closing a connect REST instance.
 */
public interface ConnectRest extends RuleInstance {

  String COPYRIGHT = "Copyright (c) 2014  Example Corp.";

  String VERSION = "$Id: ConnectRest.java 188018 2016-04-17 16:45:44Z DevUserB $";

  static final String RESOURCE_PATH_TEXTBOX_ID = "pyResourcePath";

  static final String TEST_CONNECTIVITY_BTN_XPATH = XPathUtil.getButtonPzBtnMidXPath("Test connectivity");

  /**
   * addAuthentication clicks this checkbox only when it is not already selected.
   */
  static final String USE_AUTHENTICATION_ID = "pyUseAuthentication";

  /**
   * Same id as the authentication profile field on the SOAP connector form.
   */
  static final String AUTHENTICATION_PROFILE_ID = "pyAuthenticationProfile";

  /**
   * The name typed here is followed by TAB in addTrustStore.
   */
  static final String INPUT_TRUST_STORE_ID = "pyTruststoreName";

  /**
   * The button inside the trust store field's container opens the named trust store rule. It is
   * used by openTrustStore.
   */
  static final String OPEN_TRUST_STORE_RULE_XPATH = "//div[contains(@data-ui-meta,'pyTruststoreName')]//button";

  /**
   * Returns the value of the Resource path for connect REST.
   * 
   * @return URL of the server
   */
  String getResourcePath();

  /**
   * Opens the Connect REST connectivity test dialog.
   */
  TestConnectivity testConnectivity();

  /**
   * Enables authentication and enters the given authentication profile.
   * 
   * @param authenticationProfile
   */
  void addAuthentication(String authenticationProfile);

  /**
   * Enters the given trust store name.
   * 
   * @param TrustStore
   */
  void addTrustStore(String TrustStore);

  /**
   * Opens the trust store rule, creating it if needed.
   * 
   * @return KeyStore
   */
  KeyStore openTrustStore();

  /**
   * Represents the connect REST's "Test Connectivity" modal dialog form
   */
  public interface TestConnectivity extends ModalDialog {

  };

}
