/*
 * Declares the operation that sets the authentication profile on a SOAP connector rule form, along
 * with the id of the profile text field.
 */
package com.lanritec.ri.integration;

import com.lanritec.ri.RuleInstance;

/**
 * Connector SOAP rule instance
 */
public interface ConnectorSOAP extends RuleInstance {

  String COPYRIGHT = "Copyright (c) 2014  Example Corp.";

  String VERSION = "$Id: ConnectorSOAP.java 139436 2015-06-10 01:54:39Z DevUserA $";

  static final String AUTHENTICATION_PROFILE_TEXTFIELD_ID = "pyAuthenticationProfile";

  /**
   * set Authentication profile
   * 
   * @param profileName
   */
  void setAuthenticationProfile(String profileName);

}
