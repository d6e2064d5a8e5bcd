/*
 * Sets the SOAP connector's authentication profile by clearing the profile text field and typing
 * the new name followed by a TAB.
 */
package com.lanritec.ri.integration;

import com.lanritec.ri.RuleInstanceImpl;

import org.openqa.selenium.By;
import org.openqa.selenium.Keys;
import org.openqa.selenium.WebElement;

/**
 * Implementation of Rule-Connect-SOAP
 */
public class ConnectorSOAPImpl extends RuleInstanceImpl implements ConnectorSOAP {

  String COPYRIGHT = "Copyright (c) 2014  Example Corp.";

  String VERSION = "$Id: ConnectorSOAPImpl.java 139436 2015-06-10 01:54:39Z DevUserA $";

  /**
   * @param elmt
   * @param elmtId
   */
  public ConnectorSOAPImpl(WebElement elmt, String elmtId) {
    super(elmt, elmtId);
  }

  @Override
  public void setAuthenticationProfile(String profileName) {

    // Clearing first replaces any existing profile instead of appending to it; the trailing TAB
    // moves focus out of the field.
    this.findElement(By.id(AUTHENTICATION_PROFILE_TEXTFIELD_ID)).clear();
    this.findElement(By.id(AUTHENTICATION_PROFILE_TEXTFIELD_ID)).sendKeys(profileName + Keys.TAB);
  }
}
