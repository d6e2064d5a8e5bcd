package com.lanritec.express.dialog;

import com.lanritec.TestEnvironment;
import com.lanritec.ri.Wizard;

import org.openqa.selenium.By;
import org.openqa.selenium.Keys;

/**
 * The is the page object implementation for work objects displayed when All Case Types is
 * clicked.
 * 
 */
public class AllCaseTypesImpl extends ModalDialogImpl implements AllCaseTypes {
  
  /**
   * Instance field that hides the interface constant of the same name. VERSION below does the
   * same.
   */
  String COPYRIGHT = "Copyright (c) 2014  Acme Corp.";
  
  /**constant for version number*/
  String VERSION = "$Id: AllCaseTypesImpl.java 208540 2016-09-07 14:45:23Z JohnRoe $";
  
  /**
   * Constructor of AllCaseTypesImpl class.
   * @param testEnv The PegaTestEnvironment.
   */
  public AllCaseTypesImpl(final TestEnvironment testEnv) {
    super(testEnv);
  }
  
  /**
   * Creates a new case type with the given name and clicks Next.
   *
   * @param caseName The name of the case type to be created.
   * @return A CaseType object that represents the opened case type wizard.
   */
  @Override
  public CaseType createNewCaseType(final String caseName) {
    
    // Same steps as createNewCaseTypeAndSubmit; keep both in step.
    pegaDriver.findElement(By.xpath(CREATE_NEW_CASE_TYPE_XPATH)).click();
    pegaDriver.findElement(By.id(CASE_TYPE_LABEL_ID)).sendKeys(caseName);
    // TAB moves focus out of the label field, then the doc-state wait lets the page settle before
    // Next.
    pegaDriver.findElement(By.id(CASE_TYPE_LABEL_ID)).sendKeys(Keys.TAB);
    pegaDriver.waitForDocStateReady();
    pegaDriver.findElement(By.xpath(CaseType.NEXT_BUTTON_XPATH)).click();
    
    // The wizard is looked up in whichever frame is active after Next. The same frame id goes to
    // the CaseType so its later calls target it.
    String activeFrame=pegaDriver.getActiveFrameId(false);
    Wizard wizard = pegaDriver.findWizard(activeFrame);
    CaseType caseType = new CaseTypeImpl(wizard);
    caseType._setEnvironment(testEnv, activeFrame);
    return caseType;
  }
  
  /**
   * Creates a new case type with the given name and clicks Next.
   *
   * @param caseName The name of the case type to be created.
   */
  @Override
  public void createNewCaseTypeAndSubmit(final String caseName) {
    
    pegaDriver.findElement(By.xpath(CREATE_NEW_CASE_TYPE_XPATH)).click();
    pegaDriver.findElement(By.id(CASE_TYPE_LABEL_ID)).sendKeys(caseName);
    pegaDriver.findElement(By.id(CASE_TYPE_LABEL_ID)).sendKeys(Keys.TAB);
    pegaDriver.waitForDocStateReady();
    pegaDriver.findElement(By.xpath(CaseType.NEXT_BUTTON_XPATH)).click();
  }
  
  /**
   * Opens the case type for an existing class of case type . 
   *
   * @param caseName  of a work class case type displayed in the work form.
   * @return A CaseType object that represents the selected work
   *         class form.
   */
  @Override
  public CaseType openCaseType(final String caseName) {
    pegaDriver.findElement(By.linkText(caseName)).click();
    pegaDriver.waitForDocStateReady(4);
    String activeFrame=pegaDriver.getActiveFrameId(false);
    Wizard wizard = pegaDriver.findWizard(activeFrame);
    CaseType caseType = new CaseTypeImpl(wizard);
    caseType._setEnvironment(testEnv, activeFrame);
    return caseType;
  }
  
  /**
   * Delete the case type.
   *
   * @param caseName The name of a case type.
   */
  @Override
  public void deleteCaseType(final String caseName) {
    // Hover first; the menu icon is then reached through the link's enclosing li.
    pegaDriver.findElement(By.linkText(caseName)).moveMouseToThis();
    // caseName must not contain a single quote, because it sits in an XPath literal. Anchor text
    // must match exactly.
    pegaDriver.findElement(By.xpath("//a[text()='"+caseName+"']//ancestor-or-self::li//i")).click();    
    pegaDriver.handleWaits().waitForNoThrobber();
    // The menu item and OK button are clicked with the mouse rather than with a plain click.
    pegaDriver.findElement(By.xpath(DELETE_CASETYPES_XPATH)).doClickWithMouse();
    pegaDriver.waitForDocStateReady();
    pegaDriver.findElement(By.xpath(OK_BUTTON_XPATH)).doClickWithMouse();
    pegaDriver.handleWaits().waitForNoThrobber();
    pegaDriver.waitForDocStateReady(10);
  }
  
  /**
   * {@inheritDoc}
   */
  @Override
  public void closeCaseExplorerSlider() {
    // Clicks only when the close icon is present, so calling this with the slider closed does
    // nothing.
    if(pegaDriver.verifyElement(By.xpath("//i[@data-test-id='express-slider-close']"))){
    pegaDriver.findElement(By.xpath("//i[@data-test-id='express-slider-close']")).click();
    }
  }
}
