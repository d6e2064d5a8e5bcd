package com.lanritec.express.dialog;

import com.lanritec.util.XPathUtil;

/**
 * Case Manager All work object dialog interface. Provides the interface for creating and
 * deleting case types from Case Manager.
 *
 */
public interface AllCaseTypes extends ModalDialog {
  
  /**
   * Interface fields are implicitly public static final, so these locators are shared by every
   * implementation. OK_BUTTON_XPATH is computed once, when the interface is initialized.
   */
  String COPYRIGHT = "Copyright (c) 2014  Acme Corp.";
  
  /**constant for version number*/
  String VERSION = "$Id: AllCaseTypes.java 208526 2016-09-07 10:50:03Z JohnRoe $";
  
  /**The xpath identifier for the button that creates a new case type.*/
  String CREATE_NEW_CASE_TYPE_XPATH = "//button[@data-test-id='express-slider-cases-new']";
  
  /**The pyLabel id for the create new case type id*/
  String CASE_TYPE_LABEL_ID = "pyLabel";
  
  /**The Warning mesaage div xapth of the all case types when you delete the case type*/
  String WARNING_MESG_DIV_XPATH= "//div[@node_name='pzDeleteCaseTypeWarnMessage']";
  
  /**The Delete case types xapth of the all case types when you delete the case type*/
  String DELETE_CASETYPES_XPATH= "//span[@class='menu-item-title'and text()='Delete case type']";
 
 /**The button on confirmation dialog of Delete case type*/
  String OK_BUTTON_XPATH = XPathUtil.getButtonPzBtnMidXPath("OK");
  
  /**
   * Creates a new case type with the given name and clicks Next.
   * @param caseName The name of a case to be created from the Case Manager page.
   * @return CaseType
   */
  CaseType createNewCaseType(String caseName);
  
  /**
   * Opens the class for an existing case type .
   * @param caseName The name of an question case type displayed in the case explorer.
   * @return CaseType
   */
  CaseType openCaseType(String caseName);
  
  /**
   * Deletes the case type .
   * @param caseName The name of an question case type displayed in the case explorer.
   */
  void deleteCaseType(String caseName);
  
  /**
   * Closes the case explorer slider if it is shown.
   */
  void closeCaseExplorerSlider();
  
  /**
   * create the new case type and directly clicks on Next button. 
   * @param caseName as the name that need to create
   */
  void createNewCaseTypeAndSubmit(String caseName);
  
}
