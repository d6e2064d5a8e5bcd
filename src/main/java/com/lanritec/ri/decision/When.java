package com.lanritec.ri.decision;

import com.lanritec.framework.ModalDialog;
import com.lanritec.ri.RuleInstance;

public interface When extends RuleInstance {

  public static final String COPYRIGHT = "Copyright (c) 2014  Example Corp.";

  public static final String VERSION = "$Id: When.java 154406 2015-09-20 18:10:38Z DevUserA $";

  /**
   * Double-clicking this placeholder opens the condition dialog. It is searched relative to the
   * rule form (leading ".").
   */
  static final String ADD_CONDITION_XPATH = ".//nobr[contains(text(), 'Double click to add condition')]";

  /**
   * The $l1 and $l3 suffixes pick the property input and the value input of the condition. The
   * comparator between them is a select found by CONDITION_OPERATOR_ID instead.
   */
  static final String CONDITION_PROPERTY_XPATH = ".//input[contains(@name, '$ppyParameters$l1')]";

  static final String CONDITION_VALUE_XPATH = ".//input[contains(@name, '$ppyParameters$l3')]";

  static final String CONDITION_OPERATOR_ID = "pySymbolComparators";

  /**
   * The trailing [*] keeps only condition cells with at least one child element, so an empty
   * condition cell is not matched.
   */
  static final String EXISTING_CONDITION_XPATH = "//td[contains(@data-ui-meta,'.pyConditionString')][*]";

  /**
   * Opens a new Condition Definition dialog (ConditionBuilder) from any RuleForm or Harness frame
   * and performs the equivalent of the "Set value" operation.
   * 
   * @param property The property to compare
   * @param operator The comparator operator, such as "is equal to," from the pulldown list
   * @param value The value to compare, which can be a string or a number.
   */
  public void setFirstValueRelationSecondValue(String property, String operator, String value);

  /**
   * Opens and returns a new Condition Definition dialog (ConditionBuilder).
   */
  public When.ConditionBuilder openConditionBuilder();

  /**
   * Change existing condition with different conditions and values
   */
  public void changeExistingFirstValueRelationSecondValue(String property, String operator, String value);

  /**
   * Adds a page and class entry on the Pages & Classes tab of the when rule
   * 
   * @param pageName entered
   * @param className entered
   * @param entryNum entered
   */
  public void addPagesAndClassesEntry(String pageName, String className, int entryNum);

  public interface ConditionBuilder extends ModalDialog {

    static final String CONFIGURE_ADVANCED_CONDITIONS_XPATH = "//img[contains(@title,'Configure advanced conditions here')]";

    /**
     * Restricted to the menu currently shown (display: block) so hidden copies of the same menu
     * item are skipped. changeConditionType builds the same prefix with a variable label.
     */
    static final String EXPRESSION_EVALUATES_TO_TRUE_XPATH = ("//ul[@role='menu' and contains(@style,'display: block')]"
        + "//a[span/span[contains(text(),'expression evaluates to true')]]");

    static final String EXPRESSION_BUILDER_INPUT_ID = "pyExpressionBuilder";

    /**
     * This method is used to configure advanced conditions
     * 
     * @param conditionType
     */
    public void changeConditionType(String conditionType);

    /**
     * This method is used to give the expression builder condition
     * 
     * @param propOrExpr
     */
    public void addExpressionBuilder(String propOrExpr);

  }
}
