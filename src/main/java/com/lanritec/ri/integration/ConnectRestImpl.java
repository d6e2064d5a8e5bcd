/*
 * Automates a REST connector rule form through Selenium. It reads the resource path, opens the
 * connectivity test dialog, enables authentication with a profile, enters a trust store name and
 * opens that trust store as a KeyStore. Text entries end with a TAB, followed by a wait for a
 * ready document. testConnectivity keeps one TestConnectivityImpl per instance, and openTrustStore
 * continues in whatever frame is active after its button is clicked.
 */
package com.lanritec.ri.integration;

import com.lanritec.framework.ModalDialogImpl;
import com.lanritec.framework.PegaWebElement;
import com.lanritec.ri.RuleInstanceImpl;
import com.lanritec.ri.Wizard;
import com.lanritec.ri.security.KeyStore;
import com.lanritec.ri.security.KeyStoreImpl;

import org.openqa.selenium.By;
import org.openqa.selenium.Keys;
import org.openqa.selenium.WebElement;

public class ConnectRestImpl extends RuleInstanceImpl implements ConnectRest {

  String COPYRIGHT = "Copyright (c) 2014  Example Corp.";

  String VERSION = "$Id: ConnectRestImpl.java 188513 2016-04-20 11:09:52Z DevUserC $";

  /**
   * Created on the first testConnectivity call and returned on every later one.
   */
  private TestConnectivityImpl testConnectivity;

  /**
   * @param elmt
   */
  public ConnectRestImpl(WebElement elmt) {
    super(elmt);
  }

  /**
   * @param elmt
   * @param elmtId
   */
  public ConnectRestImpl(WebElement elmt, String elmtId) {
    super(elmt, elmtId);
  }

  @Override
  public String getResourcePath() {
    // The input's value attribute holds the text currently in the field.
    return findElement(By.id(RESOURCE_PATH_TEXTBOX_ID)).getAttribute("value");
  }

  @Override
  public TestConnectivity testConnectivity() {
    PegaWebElement testConnectivityBtn = findElement(By.xpath(TEST_CONNECTIVITY_BTN_XPATH));
    // Scrolls the button into view and waits for the page to settle before clicking.
    testConnectivityBtn.scrollIntoView();
    pegaDriver.waitForDocStateReady();
    testConnectivityBtn.click();
    if (testConnectivity == null) {
      testConnectivity = new TestConnectivityImpl(this);
    }
    return testConnectivity;
  }

  class TestConnectivityImpl extends ModalDialogImpl implements TestConnectivity {

    /**
     * @param elmt
     */
    public TestConnectivityImpl(PegaWebElement elmt) {
      super(elmt);
    }

    @Override
    public void close() {
      // use the Cancel button if present, otherwise the close icon
      if (ConnectRestImpl.this.verifyElement(By.xpath("//button[@id='ModalButtonCancel']"))) {
        ConnectRestImpl.this.findElement(By.xpath("//button[@id='ModalButtonCancel']")).click();
      }
      else {
        // Matches either a close button containing a close-circle icon or a clickable close icon
        // itself.
        ConnectRestImpl.this.findElement(
            By.xpath("//button[contains(@data-click,'Close')][./i[contains(@class,'close-circle')]]|//i[contains(@data-click,'Close')]"))
            .click();
      }
    }
  }

  @Override
  public void addAuthentication(String authenticationProfile) {
    PegaWebElement element = findElement(By.id(USE_AUTHENTICATION_ID));
    // The checkbox is clicked only when unchecked, since clicking a checked box would turn
    // authentication off.
    if (!element.isSelected())
      element.click();
    // The appended TAB moves focus out of the field; the wait then lets the page react before
    // returning.
    findElement(By.id(AUTHENTICATION_PROFILE_ID)).sendKeys(authenticationProfile + Keys.TAB);
    pegaDriver.waitForDocStateReady();
  }

  @Override
  public void addTrustStore(String TrustStore) {
    findElement(By.id(INPUT_TRUST_STORE_ID)).sendKeys(TrustStore + Keys.TAB);
    pegaDriver.waitForDocStateReady();
  }

  @Override
  public KeyStore openTrustStore() {
    pegaDriver.waitForDocStateReady();
    findElement(By.xpath(OPEN_TRUST_STORE_RULE_XPATH)).click();
    // The button opens the rule in a frame; that frame's id is read so the wizard inside it can be
    // found.
    String activeFrameId = pegaDriver.getActiveFrameId(false);
    PegaWebElement activeFrame = pegaDriver.findElement(By.id(activeFrameId));
    Wizard wizard = pegaDriver.findWizard(activeFrameId);
   // When the trust store does not exist yet, the wizard shows Create and open, and clicking it
   // creates the rule.
   if(wizard.verifyElement(By.xpath("//div[@class='pzbtn-mid' and text()='Create and open']"))){
      wizard.findElement(By.xpath("//div[@class='pzbtn-mid' and text()='Create and open']")).click(); 
     }
    // The frame id is read again because creating the rule can change the active frame.
    activeFrameId = pegaDriver.getActiveFrameId(false);
    activeFrame = pegaDriver.findElement(By.id(activeFrameId));
    wizard = pegaDriver.findWizard(activeFrameId);
    KeyStore keyStore = new KeyStoreImpl(activeFrame, activeFrameId);
    // Gives the KeyStore the test environment and the id of the frame that holds it.
    keyStore._setEnvironment(testEnv, activeFrameId);

    wizard.findElement(By
        .xpath("//button[contains(@data-click,'Save') and @accesskey='S'][not(.//ancestor::div[contains(@style,'none')])]|//button[text()='Save']|//div[text()='Save']"));
    return keyStore;
  }

}
