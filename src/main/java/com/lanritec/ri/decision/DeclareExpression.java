/*
 * Declares the contract for a page object that fills in a declare-expression rule form in the
 * browser, along with the locator strings its implementation uses to find each field. One addItem
 * variant fills in an if-condition followed by an expression, and the other sets only the
 * expression type and value. setCalculatedOption picks when the expression is computed, using an
 * enum that maps each choice to its option label.
 */
package com.lanritec.ri.decision;

import com.lanritec.ri.RuleInstance;

public interface DeclareExpression extends RuleInstance {
    static final String COPYRIGHT = "Copyright (c) 2014  Sample Co.";

    static final String VERSION = "$Id: DeclareExpression.java 125139 2015-02-22 15:23:22Z AlexMorgan $";
    
    /**
     * contains() matches on a substring of the title, so any link whose title includes the words
     * Add Item matches.
     */
    static final String ADD_ITEM_LINK_XPATH = "//a[contains(@title,'Add Item')]";

    static final String IF_CONDITION_PARAM1_XPATH = "//input[contains(@name,'$ppyConditions$l1$ppyFunctionData$ppyParameters$l1$ppyParametersParamValue')]";

    static final String IF_CONDITION_PARAM2_XPATH = "//input[contains(@name,'ppyConditions$l1$ppyFunctionData$ppyParameters$l3$ppyParametersParamValue')]";

    static final String IF_CONDITION_ID = "pySymbolComparators";

    static final String EXPRESSION_TYPE_NAME = "$PpyNewResults$ppyConditionList$l1$ppyExpressionType";

    static final String EXPRESSION_XPATH = "//input[contains(@name,'$ppyConditionList$l1$ppyFunctionData$ppyParameters$l1$ppyParametersParamValue')]";
    
    static final String EXPRESSION_TYPE_ID = "pyExpressionType";

    static final String EXPRESSION_ID = "pyParametersParamValue";

    static final String LABEL_INPUT_ID = "pyLabel";

    static final String CALC_EXPRESSION_SELECTBOX_ID = "pyMode";

    /**
     * conditionParam1 and conditionParam2 are typed into the two operand inputs. condition and
     * expressionType must equal the visible text of an option in their select boxes.
     */
    void addItem(String conditionParam1, String condition, String conditionParam2, String expressionType,
                 String expressionValue);

    /**
     * Sets only the expression type and value, without adding a row or filling in a condition.
     */
    void addItem(String expressionType, String expressionValue);
    
    void setCalculatedOption(CalculateValue calculatedValue);
    
    /**
     * Each constant carries the exact visible text of an option in the calculation-mode select
     * box, and that text is what gets selected. A label that differs from the UI by even one
     * character selects nothing.
     */
    enum CalculateValue {
        WHENEVER_INPUTS_CHANGE("Whenever inputs change"), 
        NO_VALUE_PRESENT("When used, if no value present"), 
        PROPERTY_MISSING("When used, if property is missing"), 
        WHENEVER_USED("Whenever used"), 
        APPLIED_RULE_COLLECTION("When applied by a Rule Collection"), 
        INVOKED_PROCEDURALLY("When invoked procedurally");
        
        private String calcValueOption;
        
        private CalculateValue(String calcValueOption){
            this.calcValueOption = calcValueOption;
        }
        
        /**
         * Returns the option label, for example "Whenever used" for WHENEVER_USED, not the
         * constant's Enum name().
         */
        public String getName(){
            return calcValueOption;
        }
        
    }
    

}
