/*
 * Holds the locators and the one operation used to drive a decision tree rule form in the browser.
 * The constants are element ids and XPath expressions for the first "if" row's condition, its left
 * and right values, comparator, return choice and result. They also cover the default result field
 * and the form builder frame. DecisionTreeImpl looks elements up by these constants when it fills
 * a tree with sample values.
 */
package com.lanritec.ri.decision;

import com.lanritec.ri.RuleInstance;

public interface DecisionTree extends RuleInstance{
  public static final String COPYRIGHT = "Copyright (c) 2014  Example Corp.";
  public static final String VERSION = "$Id: DecisionTree.java 128169 2015-03-14 05:01:39Z DevUserTwo $";
  
  //First If
  public static final String FIRST_IF_PYEXPRESSION_ID = "pyExpression";
  /**
   * This is an XPath, not an id. It matches a span whose text contains the prompt, so extra text
   * around the prompt still matches.
   */
  public static final String CLICK_TO_ADD_CONDITION = "//span[contains(text(),'click here to add a condition')]";
  public static final String IF_CONDITION_LOGIC1_ID = "ul$PpyNewResults$ppyLogic$l1";
  /**
   * The left value is the parameter at index l1 of the first logic row. The right value is at l3,
   * and the comparator select sits at l2 between them.
   */
  public static final String FIRST_IF_LEFT_VALUE_XPATH = "//ul[@id='ul$PpyNewResults$ppyLogic$l1']//input[@name='$PpyNewResults$ppyLogic$l1$ppyFunctionData$ppyParameters$l1$ppyParametersParamValue']";
  public static final String FIRST_IF_COMPARATOR_XPATH = "//ul[@id='ul$PpyNewResults$ppyLogic$l1']//td[@hpref='$PpyNewResults$ppyLogic$l1$ppyFunctionData$ppyUIParameters$l2']//select";
  public static final String FIRST_IF_RIGHT_VALUE_XPATH = "//ul[@id='ul$PpyNewResults$ppyLogic$l1']//input[@name='$PpyNewResults$ppyLogic$l1$ppyFunctionData$ppyParameters$l3$ppyParametersParamValue']";
  public static final String FIRST_IF_RETURN_LABEL_XPATH = "//span[@label='return']";
  public static final String FIRST_IF_RETURN_SELECT_XPATH = "//ul[@id='ul$PpyNewResults$ppyLogic$l1']//select[@id='pyAction']";
  public static final String FIRST_IF_RESULT_LABEL_ID = "pyResultSpan";
  public static final String FIRST_IF_RESULT_INPUT_XPATH = "//ul[@id='ul$PpyNewResults$ppyLogic$l1']//input[@id='pyResult']";
  
  //Default Result
  public static final String DEFAULT_RESULT_LABEL_ID = "pyDefaultReturnSpan";
  /**
   * The first if's result input has this same id, so a plain id lookup can resolve to either
   * field.
   */
  public static final String DEFAULT_RESULT_INPUT_ID = "pyResult";
  
  public static final String FORM_BUILDER_FRAME_ID = "formbuilderredirect";
  
  /**
   * Create a Decision Tree with Sample Values.
   */
  public void createDecisionTreeWithSampleValues();
}
