/*
 * Fills the property-creation form: each overload types the name, waits, picks the type and any
 * issue or group by visible option text, then clicks Create. The three overloads repeat the same
 * steps in the same order, each adding one dropdown to the one before.
 */
package com.lanritec.wizard;

import com.lanritec.ri.WizardImpl;

import org.openqa.selenium.By;
import org.openqa.selenium.Keys;
import org.openqa.selenium.WebElement;

public class PropertyConfigurationImpl extends WizardImpl implements PropertyConfiguration {
  String VERSION = "$Id: PropertyConfigurationImpl.java 209147 2016-09-27 08:22:30Z CaseyReed $";
  String COPYRIGHT = "Copyright (c) 2014  Example Corp.";

  public PropertyConfigurationImpl(WebElement elmt) {
    super(elmt);
  }

  public PropertyConfigurationImpl(WebElement elmt, String elmtId) {
    super(elmt, elmtId);
  }

  @Override
  public void createNewProperty(String propertyName, String propertyType) {
    // Tab is appended to the name so focus leaves the field before the page settles and the type
    // is chosen.
    findElement(By.name(PROP_NAME_NAME)).sendKeys(propertyName + Keys.TAB);
    pegaDriver.waitForDocStateReady();
    // selectByVisibleText needs an exact option label; Selenium throws if none matches.
    findSelectBox(By.id(PROP_TYPE_DROPDOWN_ID)).selectByVisibleText(propertyType);
    findElement(By.xpath(CREATE_BUTTON_XPATH)).click();
  }

  @Override
  public void createNewProperty(String propertyName, String propertyType, String businessIssue) {
    findElement(By.name(PROP_NAME_NAME)).sendKeys(propertyName + Keys.TAB);
    pegaDriver.waitForDocStateReady();
    findSelectBox(By.id(PROP_TYPE_DROPDOWN_ID)).selectByVisibleText(propertyType);
    this.findSelectBox(By.id("pyStrategyIssueValue")).selectByVisibleText(businessIssue);
    findElement(By.xpath(CREATE_BUTTON_XPATH)).click();
  }

  @Override
  public void createNewProperty(String propertyName, String propertyType, String businessIssue, String group) {
    findElement(By.name(PROP_NAME_NAME)).sendKeys(propertyName + Keys.TAB);
    pegaDriver.waitForDocStateReady();
    findSelectBox(By.id(PROP_TYPE_DROPDOWN_ID)).selectByVisibleText(propertyType);
    this.findSelectBox(By.id("pyStrategyIssueValue")).selectByVisibleText(businessIssue);
    // The issue and group dropdown ids are inline literals, not interface constants.
    this.findSelectBox(By.id("pyStrategyGroupValue")).selectByVisibleText(group);
    findElement(By.xpath(CREATE_BUTTON_XPATH)).click();
  }

}
