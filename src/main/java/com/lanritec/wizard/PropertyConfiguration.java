/*
 * Declares a property-creation form: locator constants for the label field, type dropdown and
 * Create and Close buttons, and three createNewProperty overloads that each add one more
 * selection, first business issue, then group.
 */
package com.lanritec.wizard;

import com.lanritec.ri.Wizard;
import com.lanritec.util.XPathUtil;

public interface PropertyConfiguration extends Wizard {
  public static final String VERSION = "$Id: PropertyConfiguration.java 209147 2016-09-27 08:22:30Z CaseyReed $";
  public static final String COPYRIGHT = "Copyright (c) 2014  Example Corp.";

  /**
   * Matched by the element's name attribute through By.name, not by id.
   */
  public static final String PROP_NAME_NAME = "$PAttribute$ppyLabel";
  public static final String PROP_TYPE_DROPDOWN_ID = "pyStringType";
  public static final String CREATE_BUTTON_XPATH = XPathUtil.getButtonTdBtnXpath("Create");
  public static final String CLOSE_BUTTON_XPATH = XPathUtil.getButtonTdBtnXpath("Close");

  public void createNewProperty(String propertyName, String propertyType);

  public void createNewProperty(String propertyName, String propertyType, String businessIssue);

  public void createNewProperty(String propertyName, String propertyType, String businessIssue, String group);

}
