package com.lanritec.ri.decision;

import com.lanritec.ri.RuleInstance;
import com.lanritec.util.XPathUtil;

/**
 * Drives a decision table rule form through the browser. The constants are the locators and
 * element ids that the implementation uses.
 */
public interface DecisionTable extends RuleInstance{
  String COPYRIGHT = "Copyright (c) 2014  Example Corp.";
  String VERSION = "$Id: DecisionTable.java 208548 2016-09-07 19:35:26Z DevUserOne $";

  String PLACEHOLDER_DT_HEADER_FIRSTCOLUMN_XPATH = "//td[@id='header-TD'][1]//nobr[@id='header-NOBR']";
  String PLACEHOLDER_DT_FIRSTROW_FIRSTCOLUMN_XPATH = "//tr[@id='grid-TR'][1]//td[@id='grid-TD' and @class='gridElementStyle'][1]//nobr[@id='grid-NOBR' and contains(@onclick,'gridElement')]";
  /**
   * This matches the first row's return cell by its class, returnElementStyle, not by its
   * position. It finds that cell however many condition columns the table has.
   */
  String PLACEHOLDER_DT_RETURN_FOR_FIRSTROW_XPATH = "//tr[@id='grid-TR'][1]//td[@id='grid-TD' and @class='returnElementStyle']//nobr[@id='grid-NOBR' and contains(@onclick,'gridElement')]";

  String INPUT_AFTER_CLICKING_CELL_IN_DT_ID = "FloatingInput";
  String INPUT_PROPERTY_IN_DECISION_TABLE_PROPERTY_CHOOSER_ID = "property";
  String SAVE_BUTTON_PROPERTY_IN_DECISION_TABLE_PROPERTY_CHOOSER_ID = "SAVEBUTTON";
  /**
   * This is the same expression as PLACEHOLDER_DT_FIRSTROW_FIRSTCOLUMN_XPATH. Editing one does not
   * change the other.
   */
  String FIRST_CELL_IN_DT_XPATH = "//tr[@id='grid-TR'][1]//td[@id='grid-TD' and @class='gridElementStyle'][1]//nobr[@id='grid-NOBR' and contains(@onclick,'gridElement')]";

  //Grid Heading Buttons
  String INSERT_ROW_BEFORE_BUTTON_ID = "INSERTROWBEFORE-BUTTON";
  String INSERT_ROW_AFTER_BUTTON_ID = "INSERTROWAFTER-BUTTON";
  String DELETE_ROW_BUTTON_ID = "DELETEROW-BUTTON";
  String INSERT_COL_BEFORE_BUTTON_ID = "INSERTCOLUMNBEFORE-BUTTON";
  String INSERT_COL_AFTER_BUTTON_ID = "INSERTCOLUMNAFTER-BUTTON";
  String DELETE_COL_BUTTON_ID = "DELETECOLUMN-BUTTON";
  
  String SPAN_RUN_AGAIN_XPATH = "//span[text()='Run Again']";
  String SET_PROP_VALUE_ID = "SHOWPROPERTYSETS-BUTTON";
  String FRAME_DISPLAY_MODEL_DIALOG_ID = "pzDisplayModalDialog";
  /**
   * last() picks the rightmost header, so setPropertyHeaderValue always acts on the column added
   * last.
   */
  String CURRENT_HEADER_XPATH = "//td[@id='header-TD'][last()]//nobr[@id='header-NOBR']";
  String LABEL_ON_MODEL_XPATH = "//label[text()='Label']";
  String FIRST_HEADER_XPATH = "//td[@id='header-TD'][1]//nobr[@id='header-NOBR']";
  String USE_OPERATOR_DROPDOWN_ID = "pyDefaultOperator";
  String USE_RANGE_ID = "pyUseRange";
  String MIN_OPERATOR_DROPDOWN_ID = "pyMinRange";
  String MAX_OPERATOR_DROPDOWN_ID = "pyMaxRange";
  String EXPORT_BUTTON_XPATH = XPathUtil.getButtonPzBtnMidXPath("Export");
  String IMPORT_BUTTON_XPATH = XPathUtil.getButtonPzBtnMidXPath("Import");
  String CHOOSE_FILE_INPUT_ID = "$PpyNewResults$ppyFilePath";
  String UPLOAD_FILE_BUTTON_ID = "ModalButtonSubmit";
  /**
   * The text match is exact, and the trailing space in 'Return ' is part of it.
   */
  String RETURN_VALUE_IN_RUN_WINDOW_XPATH = "//p[text()='Return ']//b";
  
 
  /**
   * Add N number of Columns to the Decision Table
   */
  void addColsToDecisionTable(int noOfCols);

  /**
   * Add N number of Rows to Decision Table
   */
  void addRowsToDecisionTable(int noOfRows);

  /**
   * This method will add a Value to the Decision Table at the Particular Row and Column  
   * @param value
   * @param row
   * @param column
   */
  void addValueToDecisionTableInAParticularCell(String value,int row,int column);
  /**
   * This method will add Return Value to the Decision Table at the Particular Row
   * @param value
   * @param row
   */
  void addReturnValueToDecisionTableForAParticularRow(String value,int row);
  
   
  /**
   * This method adds Values in the Decision Table, one row of the array per table row
   */
  void addValuesToDecisionTableCells(String[][] decisionTableValueArray);
  
  /**
   * This method adds Return Values to the Decision Table, one value per row
   * @param values
   */
  void addReturnValuesToDecisionTable(String[] values);
  
  /**
   * This method will add Header Properties to the Decision Table on the click a particular column
   * @param properties
   */
  void addHeaderPropertiesToDecisionTable(String[] properties);
  
  /**
   * This method will set the propertyHeaderValue in the Decision Table on the click of last column
   * @param properties
   */
  void setPropertyHeaderValue(String properties);
  
  /**
   * Types values into the property-value cells, one value per row, starting at the first row.
   */
  void addPropertyValuesToDecisionTable(String[] values);
   /**
    * This method will update the XML contents of the Decision Table 
    */
  void updateXML();
  
  @Override
  void close();

  /**
   * Eg. When Use Operator is set to Equal (=), the UseOperator value passed over during adding Condition Statement will be EQUAL_TO 
   */
  public enum UseOperator {
    /**
     * Each constant holds the visible text of its drop-down option, and that text is passed to
     * selectByVisibleText. Renaming a constant is harmless. Changing its symbol must match the
     * option text exactly.
     */
    EQUAL_TO("="), 
    LESS_THAN("<"),
    LESS_THAN_EQUAL_TO("<="),
    GREATER_THAN_EQUAL_TO(">="),
    GREATER_THAN(">"),
    NOT_EQUAL_TO("!=");

    private String useOperator;
    
    private UseOperator(String useOperator){
      this.useOperator = useOperator;
    }
    
    /**
     * This returns the symbol, not the enum name. For example, LESS_THAN_EQUAL_TO gives "<=".
     */
    public String getName(){
      return useOperator;
    }
    
  }
  
  /**
   * Sets the first header property to .PropertyName and selects the given UseOperator
   * 
   * @param headerProperties
   * @param useOperator
   */
  void addConditionInHeaderProperties(String headerProperties, UseOperator useOperator);
  /**
   * Sets the first header property to PropPage.PropertyName and selects the given UseOperator
   * 
   * @param propertyPageName
   * @param headerProperties
   * @param useOperator
   */
  void addConditionInHeaderProperties(String propertyPageName, String headerProperties, UseOperator useOperator);
 
  /**
   * Create a range under the first header property with the given Min and Max operators
   * @param headerProperties
   * @param minOperator
   * @param maxOperator
   */
  void addConditionInHeaderPropertiesWithRange(String headerProperties, UseOperator minOperator, UseOperator maxOperator);
  /**
   * With a page name, the property becomes page + "." + name. For example, "Customer" and "Age"
   * give "Customer.Age".
   */
  void addConditionInHeaderPropertiesWithRange(String propertyPageName, String headerProperties, UseOperator minOperator,
      UseOperator maxOperator);
  
  /**
   * Will export the current state of the decision table
   */
  void exportDecisionTable();
  
  /**
   * Import File will take in the file name specified by the tester and import it into the current Decision Table
   * @param fileName
   */
  void importFileInDecisionTable(String fileName);
  
  
  /**
   * Methods below act on the Run Window
   */
  /**
   * Sets the Property value in the Run Window
   * @param propName
   * @param value
   */
  void setPropertyValueInRunWindow(String propName, String value);

  /**
   * Clicks on the Run Again button in the Run Window
   */
  void runAgainInRunWindow();
  
  /**
   * Retrieves the return value in the Run Window
   */
  String getReturnValue();
  
  @Override
  void save();
}
