package com.lanritec.ri.decision;

import com.lanritec.framework.PegaWebElement;
import com.lanritec.framework.elmt.DropDown;
import com.lanritec.framework.elmt.Frame;
import com.lanritec.ri.RuleInstanceImpl;
import com.lanritec.ri.Wizard;

import org.openqa.selenium.By;
import org.openqa.selenium.Keys;
import org.openqa.selenium.WebElement;

/**
 * Page object for the decision table rule form. Most methods look up cells in the active frame,
 * type into the floating input that opens on a clicked cell, and then wait for the document to
 * settle.
 */
public class DecisionTableImpl extends RuleInstanceImpl implements DecisionTable {
  private static final String COPYRIGHT = "Copyright (c) 2014  Example Corp.";
  public static final String VERSION = "$Id: DecisionTableImpl.java 208365 2016-09-01 11:51:14Z DevUserOne $";

  /**
   * Constructor for Decision Table with Web Element and element id
   * @param elmt,elmtId
   */
  public DecisionTableImpl(WebElement elmt, String elmtId) {
    super(elmt, elmtId);
  }

  /**
   * Constructor for Decision Table with Web Element
   * @param elmt
   */
  public DecisionTableImpl(WebElement elmt) {
    super(elmt);
  }

  /**
   * This Method will add the specified number of Rows to the Decision Table;
   * it clicks the first cell in the Decision Table
   * and inserts the rows after it
   * @param noOfRows
   */
  @Override
  public void addRowsToDecisionTable(int noOfRows) {
    // The first cell is clicked even when noOfRows is zero or negative; the loop then makes no
    // clicks. The button is looked up once and reused on every click.
    WebElement firstCellInDT = findElement(By.xpath(FIRST_CELL_IN_DT_XPATH));
    firstCellInDT.click(); //click on first cell
    WebElement insertRowsAfter_Button = findElement(By.id(INSERT_ROW_AFTER_BUTTON_ID));

    for (int i = 0; i < noOfRows; i++) {
      insertRowsAfter_Button.click();
      // Waiting after each click keeps the next click from landing before the grid has redrawn.
      pegaDriver.waitForDocStateReady();
    }

  }

  /**
   * This Method will add specified number of Columns to the decision Table;
   * it clicks the first cell in the Decision Table
   * and inserts the Columns after it
   * @param noOfCols
   */
  @Override
  public void addColsToDecisionTable(int noOfCols) {
    // Same sequence as addRowsToDecisionTable, but with the insert-column-after button.
    WebElement firstCellInDT = findElement(By.xpath(FIRST_CELL_IN_DT_XPATH));
    firstCellInDT.click(); //click on first cell
    WebElement insertColsAfter_Button = findElement(By.id(INSERT_COL_AFTER_BUTTON_ID));

    for (int i = 0; i < noOfCols; i++) {
      insertColsAfter_Button.click();
      pegaDriver.waitForDocStateReady();
    }
  }

  /**
   * Sets each header of the Decision Table, in order, to the given property
   * @param headerProperties
   */
  @Override
  public void addHeaderPropertiesToDecisionTable(String[] headerProperties) {
    // Array index i maps to header position i + 1, because XPath positions start at 1. For
    // example, properties[0] goes to header [1].
    for (int i = 0; i < headerProperties.length; i++) {
      // Each pass starts from the active frame, because the previous pass's dialog and save change
      // the frame context.
      pegaDriver.switchToActiveFrame();
      String currentHeaderXpath = "//td[@id='header-TD'][" + (i + 1) + "]//nobr[@id='header-NOBR']";
      PegaWebElement header = findElement(By.xpath(currentHeaderXpath));
      header.click();
      pegaDriver.waitForDocStateReady();
      Frame displayModalDialog = findFrame(FRAME_DISPLAY_MODEL_DIALOG_ID);
      WebElement prop = displayModalDialog.findElement(By.id(INPUT_PROPERTY_IN_DECISION_TABLE_PROPERTY_CHOOSER_ID));
      prop.sendKeys(headerProperties[i]);

      PegaWebElement save = displayModalDialog.findElement(By.id(SAVE_BUTTON_PROPERTY_IN_DECISION_TABLE_PROPERTY_CHOOSER_ID));
      save.click(false);
      pegaDriver.waitForDocStateReady();
      pegaDriver.switchToActiveFrame();
    }
  }

  /**
   * Fills the property value cell of each row of the Decision Table
   * with the given values
   */
  @Override
  public void addPropertyValuesToDecisionTable(String[] propertyValues) {
    Wizard frame = pegaDriver.findWizard(pegaDriver.getActiveFrameId(false));
    // Value i goes to grid row i + 1, in the propValElementStyle cell of that row.
    for (int i = 0; i < propertyValues.length; i++) {
      //this is for incrementing the values of the row and properties from the given value array
      WebElement returnCell = frame.findElement(By.xpath("//tr[@id='grid-TR'][" + (i + 1) + "]//td[@id='grid-TD' and @class='propValElementStyle']//nobr[@id='grid-NOBR' and contains(@onclick,'gridElement')]"))
          .getWebElement();

      returnCell.click();
      WebElement inputValue = frame.findElement(By.id(INPUT_AFTER_CLICKING_CELL_IN_DT_ID));
      inputValue.sendKeys(propertyValues[i]);
    }
  }
  /**
   * This particular method adds Values in the Decision Table by specifying values in 
   * Values[][] --> We can input Values in the Decision Table
   * @param decisionTableValueArray
   */
  @Override
  public void addValuesToDecisionTableCells(String[][] decisionTableValueArray) {
    Frame frame = pegaDriver.findFrame(pegaDriver.getActiveFrameId(false));
    // Array row i and column j map to grid row i + 1 and condition cell j + 1. For example, [1][0]
    // fills the first condition cell of row 2. A row fills only as many cells as it has entries.
    for (int i = 0; i < decisionTableValueArray.length; i++) {//this is for incrementing the values of the row and properties from the given value array
      for (int j = 0; j < decisionTableValueArray[i].length; j++) {

        WebElement valueCell = frame.findElement(By.xpath("//tr[@id='grid-TR'][" + (i + 1) + "]//td[@id='grid-TD' and @class='gridElementStyle']["
            + (j + 1) + "]//nobr[@id='grid-NOBR' and contains(@onclick,'gridElement')]")).getWebElement();

        valueCell.click();
        WebElement inputValue = frame.findElement(By.id(INPUT_AFTER_CLICKING_CELL_IN_DT_ID));
        inputValue.sendKeys(decisionTableValueArray[i][j]);
        // On IE9, TAB is sent after typing so the value is committed before the next cell is
        // clicked.
        if (testEnv.getBrowser().isIE9()) {
          inputValue.sendKeys(Keys.TAB);
        }
      }
    }
  }

  /**
   * This particular method adds Return Values to the Decision Table
   * @param returnVaues
   */
  @Override
  public void addReturnValuesToDecisionTable(String[] returnVaues) {
    Frame frame = pegaDriver.findFrame(pegaDriver.getActiveFrameId(false));
    // Value i goes to the return cell of grid row i + 1.
    for (int i = 0; i < returnVaues.length; i++) {
      //this is for incrementing the values of the row and properties from the given value array
      WebElement returnCell = frame.findElement(By.xpath("//tr[@id='grid-TR'][" + (i + 1) + "]//td[@id='grid-TD' and @class='returnElementStyle']"
          + "//nobr[@id='grid-NOBR' and contains(@onclick,'gridElement')]")).getWebElement();

      returnCell.click();
      WebElement inputValue = frame.findElement(By.id(INPUT_AFTER_CLICKING_CELL_IN_DT_ID));
      inputValue.sendKeys(returnVaues[i]);
    }
  }
  
  /**
   * The value typed last is still in the floating input; TAB leaves the input, which writes the
   * value into the table's XML.
   */
  @Override
  public void updateXML() {
    Frame frame = pegaDriver.findFrame(pegaDriver.getActiveFrameId(false));
    frame.findElement(By.id(INPUT_AFTER_CLICKING_CELL_IN_DT_ID)).sendKeys(Keys.TAB);
    pegaDriver.waitForDocStateReady();
  }

  @Override
  public void run() {
    //Sleeping for 3s before opening the Actions menu
    pegaDriver.handleWaits().sleep(3);
    PegaWebElement actionsButton = findElement(By.xpath(ACTIONS_BUTTON_XPATH));
    actionsButton.click();
    // The union matches either a Run entry in the open menu list (the one shown with display
    // block) or a Run button. The same expression is used for the wait and the lookup.
    pegaDriver.handleWaits().waitForElementVisibility(By.xpath("//ul[contains(@style,'block')]//span[text()='Run']|//div[@class='pzbtn-mid' and text()='Run']"));
    PegaWebElement runLink = findElement(By.xpath("//ul[contains(@style,'block')]//span[text()='Run']|//div[@class='pzbtn-mid' and text()='Run']"));
    runLink.click();
    //Switching to new Run Dialog Window
    //2-denotes that the second window in the test considered as the current selenium window
    testEnv.getBrowser().switchToWindow(2);

  }
  
  @Override
  public void addValueToDecisionTableInAParticularCell(String value, int row, int column) {
    Frame frame = pegaDriver.findFrame(pegaDriver.getActiveFrameId(false));
    // Unlike the array-based methods, row and column here are already 1-based. Row 1, column 1 is
    // the first condition cell.
    WebElement valueCell = frame.findElement(By.xpath("//tr[@id='grid-TR'][" + (row) + "]//td[@id='grid-TD' and @class='gridElementStyle']["
        + (column) + "]//nobr[@id='grid-NOBR' and contains(@onclick,'gridElement')]")).getWebElement();

    valueCell.click();
    WebElement inputValue = frame.findElement(By.id(INPUT_AFTER_CLICKING_CELL_IN_DT_ID));
    inputValue.sendKeys(value);
  }
  
  @Override
  public void addReturnValueToDecisionTableForAParticularRow(String value, int row) {
    Frame frame = pegaDriver.findFrame(pegaDriver.getActiveFrameId(false));
    // row is 1-based, as in the XPath position.
    WebElement valueCell = frame.findElement(
        By.xpath("//tr[@id='grid-TR'][" + (row) + "]//td[@id='grid-TD' and @class='returnElementStyle']"
                  + "//nobr[@id='grid-NOBR' and contains(@onclick,'gridElement')]")).getWebElement();

    valueCell.click();
    WebElement inputValue = frame.findElement(By.id(INPUT_AFTER_CLICKING_CELL_IN_DT_ID));
    inputValue.sendKeys(value);
  }

  /**
   * This Method invokes pop-up to set properties and sets the property based on the value provided
   */
  @Override
  public void setPropertyHeaderValue(String property) {
    // For Show properties
    pegaDriver.switchToActiveFrame();
    // The property sets view is opened before the header is clicked.
    PegaWebElement showPropertiesLink = findElement(By.id(SET_PROP_VALUE_ID));
    showPropertiesLink.click();

    // The value always goes to the rightmost header, not to a chosen column.
    PegaWebElement header = findElement(By.xpath(CURRENT_HEADER_XPATH));
    header.click();

    Frame displayModalDialog = findFrame(FRAME_DISPLAY_MODEL_DIALOG_ID);
  
    displayModalDialog.findElement(By.id(INPUT_PROPERTY_IN_DECISION_TABLE_PROPERTY_CHOOSER_ID)).sendKeys(property);
    displayModalDialog.findElement(By.xpath(LABEL_ON_MODEL_XPATH)).click(); // clicking Label

    PegaWebElement save = displayModalDialog.findElement(By.id(SAVE_BUTTON_PROPERTY_IN_DECISION_TABLE_PROPERTY_CHOOSER_ID));
    save.click(false);
    pegaDriver.waitForDocStateReady();
    pegaDriver.switchToActiveFrame();
  }

  /**
   * Adds a condition on the first header of the decision table without a property page name
   * @param headerProperties --> the property name, without the leading dot
   * @param useOperator --> the operator to select
   */
  @Override
  public void addConditionInHeaderProperties(String headerProperties, UseOperator useOperator) {
    // A null page name makes the property just "." + name, for example ".Age".
    addConditionInHeaderProperties(null, headerProperties , useOperator);
  }
  
  @Override
  public void addConditionInHeaderProperties(String propertyPageName, String headerProperties, UseOperator useOperator) {
    // For example, "Age" gives ".Age", and with page "Customer" it gives "Customer.Age".
    String fullPropName = "."+headerProperties;
    if(propertyPageName != null){
      fullPropName = propertyPageName + fullPropName;
    }
    // Clicking on first header on the decision table
    pegaDriver.switchToActiveFrame();
    findElement(By.xpath(FIRST_HEADER_XPATH)).click();
    pegaDriver.waitForDocStateReady();
    Frame displayModalDialog = findFrame(FRAME_DISPLAY_MODEL_DIALOG_ID);
    WebElement prop = displayModalDialog.findElement(By.id(INPUT_PROPERTY_IN_DECISION_TABLE_PROPERTY_CHOOSER_ID));
    prop.sendKeys(fullPropName);

    // Selecting the operator value
    DropDown useOperatorDropDown = displayModalDialog.findSelectBox(By.id(USE_OPERATOR_DROPDOWN_ID));
    // The option is chosen by its visible text, so getName() must match the drop-down label
    // exactly.
    useOperatorDropDown.selectByVisibleText(useOperator.getName());

    // The dialog frame is looked up again after the operator is chosen, and the save button is
    // then found in that fresh lookup.
    displayModalDialog = findFrame(FRAME_DISPLAY_MODEL_DIALOG_ID);
    PegaWebElement save = displayModalDialog.findElement(By.id(SAVE_BUTTON_PROPERTY_IN_DECISION_TABLE_PROPERTY_CHOOSER_ID));
    save.click(false);
    pegaDriver.waitForDocStateReady();
    pegaDriver.switchToActiveFrame();
  }
 
  @Override
  public void addConditionInHeaderPropertiesWithRange(String headerProperties, UseOperator minOperator, UseOperator maxOperator) {
   addConditionInHeaderPropertiesWithRange(null, headerProperties, minOperator, maxOperator);
  }
  
  @Override
  public void addConditionInHeaderPropertiesWithRange(String propertyPageName, String headerProperties, UseOperator minOperator,
      UseOperator maxOperator) {
    String fullPropName = "."+headerProperties;
    if(propertyPageName != null){
      fullPropName = propertyPageName + fullPropName;
    }
    // Unlike the overload without a range, this does not switch to the active frame first. The
    // caller must already be in the table's frame.
    findElement(By.xpath(FIRST_HEADER_XPATH)).click();
    pegaDriver.waitForDocStateReady();
    Frame displayModalDialog = findFrame(FRAME_DISPLAY_MODEL_DIALOG_ID);

    //clicking on the use range option to add a range;
    displayModalDialog.findElement(By.id(USE_RANGE_ID)).click();
    WebElement prop = displayModalDialog.findElement(By.id(INPUT_PROPERTY_IN_DECISION_TABLE_PROPERTY_CHOOSER_ID));
    prop.sendKeys(fullPropName);

    //Selecting the minimum operator;
    DropDown minOperatorDropDown = displayModalDialog.findSelectBox(By.id(MIN_OPERATOR_DROPDOWN_ID));
    minOperatorDropDown.selectByVisibleText(minOperator.getName());
    
    //Selecting the maximum operator;
    displayModalDialog = findFrame(FRAME_DISPLAY_MODEL_DIALOG_ID);
    DropDown maxOperatorDropDown = displayModalDialog.findSelectBox(By.id(MAX_OPERATOR_DROPDOWN_ID));
    maxOperatorDropDown.selectByVisibleText(maxOperator.getName());
    
    displayModalDialog = findFrame(FRAME_DISPLAY_MODEL_DIALOG_ID);
    PegaWebElement save = displayModalDialog.findElement(By.id(SAVE_BUTTON_PROPERTY_IN_DECISION_TABLE_PROPERTY_CHOOSER_ID));
    save.click(false);
    pegaDriver.waitForDocStateReady();
    pegaDriver.switchToActiveFrame();
  }

  @Override
  public void exportDecisionTable() {
    pegaDriver.waitForDocStateReady(5);
    findElement(By.xpath(EXPORT_BUTTON_XPATH)).click();
  }

  @Override
  public void importFileInDecisionTable(String fileName) {
    findElement(By.xpath(IMPORT_BUTTON_XPATH)).click();
    pegaDriver.waitForDocStateReady();
    pegaDriver.handleWaits().waitForNoThrobber();
    // fileName is typed into the file input as given, so it must be a path the browser's host can
    // open.
    pegaDriver.findElement(By.id(CHOOSE_FILE_INPUT_ID)).sendKeys(fileName);
    pegaDriver.findElement(By.id(UPLOAD_FILE_BUTTON_ID)).click();
    pegaDriver.waitForDocStateReady(5);
  }

  @Override
  public void setPropertyValueInRunWindow(String propertyName,String value) {
    // The run window frame is looked up from the top-level document, so the code first leaves
    // whatever frame is current.
    pegaDriver.switchTo().defaultContent(); //Switching to Default Content before looking up the Run window frame
    Wizard wizard = pegaDriver.findWizard("RunRuleBottom");
    // The field is cleared first, so the new value replaces the old one instead of being appended
    // to it.
    wizard.findElement(By.xpath("//input[@id='"+propertyName+"']")).clear();
    wizard.findElement(By.xpath("//input[@id='"+propertyName+"']")).sendKeys(value);
  }

  @Override
  public void runAgainInRunWindow() {
    pegaDriver.findElement(By.xpath(SPAN_RUN_AGAIN_XPATH)).click(false);
  }
  
  @Override
  public String getReturnValue() {
    // Returns the text of the bold element inside the paragraph whose text is exactly 'Return '.
    String value = pegaDriver.findElement(By.xpath(RETURN_VALUE_IN_RUN_WINDOW_XPATH)).getText();
    return value;
  }
  
  /**
   * This method is used to save the decision table;
   */
  @Override
  public void save() {
    pegaDriver.waitForDocStateReady();
    // The union accepts a Save button with access key S that is not under a hidden div, or any
    // button or div whose text is exactly 'Save'.
    pegaDriver.findElement(By.xpath("//button[contains(@data-click,'Save') and @accesskey='S'][not(.//ancestor::div[contains(@style,'none')])]|//button[text()='Save']|//div[text()='Save']")).click();
    pegaDriver.waitForDocStateReady(5);
  }

  /**
   * This method is a utility method to switch to the tab whose heading contains the given name
   */
  @Override
  public void switchTab(String tabName) {
    pegaDriver.handleWaits().waitForDocStateReady();
    pegaDriver.switchTo().activeElement();
    // Headings are matched with contains(), so a partial name clicks the first heading that
    // contains it.
    findElement(By.xpath("//h3[contains(text(),'"+tabName+"')]")).click();    
  }
}
