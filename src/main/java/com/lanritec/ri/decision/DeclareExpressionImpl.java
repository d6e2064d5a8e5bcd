/*
 * Carries out the declare-expression actions by locating widgets with the interface's locators and
 * then clicking, typing or selecting in a fixed order. Each input is clicked and then looked up
 * again before keys are sent. The short addItem variant types its value through the test
 * environment's script executor instead of sendKeys. switchTab picks a section by matching its
 * heading text.
 */
package com.lanritec.ri.decision;

import com.lanritec.ri.RuleInstanceImpl;

import org.openqa.selenium.By;
import org.openqa.selenium.WebElement;

public class DeclareExpressionImpl extends RuleInstanceImpl implements DeclareExpression {

    private static final String COPYRIGHT = "Copyright (c) 2014  Sample Co.";

    public static final String VERSION = "$Id: DeclareExpressionImpl.java 133417 2015-04-22 15:11:31Z SamTaylor $";

    public DeclareExpressionImpl(WebElement elmt, String elmtId) {
        super(elmt, elmtId);
    }

    public DeclareExpressionImpl(WebElement elmt) {
        super(elmt);
    }

    @Override
    public void addItem(String conditionParam1, String condition, String conditionParam2, String expressionType,
                        String expressionValue) {
        // The Add Item link is clicked before any other lookup, because the locators that follow
        // target the row's condition and expression inputs.
        findElement(By.xpath(ADD_ITEM_LINK_XPATH)).click();
        // Each input is clicked first and then found again for sendKeys, so typing works on a
        // fresh lookup rather than a held reference.
        findElement(By.xpath(IF_CONDITION_PARAM1_XPATH)).click();
        findElement(By.xpath(IF_CONDITION_PARAM1_XPATH)).sendKeys(conditionParam1);
        findSelectBox(By.id(IF_CONDITION_ID)).selectByVisibleText(condition);
        findElement(By.xpath(IF_CONDITION_PARAM2_XPATH)).click();
        findElement(By.xpath(IF_CONDITION_PARAM2_XPATH)).sendKeys(conditionParam2);
        // This select is found by its name attribute, whereas the short addItem variant finds its
        // expression-type select by id.
        findSelectBox(By.name(EXPRESSION_TYPE_NAME)).selectByVisibleText(expressionType);
        findElement(By.xpath(EXPRESSION_XPATH)).click();
        findElement(By.xpath(EXPRESSION_XPATH)).sendKeys(expressionValue);
    }
    
    @Override
    public void addItem(String expressionType, String expressionValue) {
        findSelectBox(By.id(EXPRESSION_TYPE_ID)).selectByVisibleText(expressionType);
        findElement(By.id(EXPRESSION_ID)).click();
        // Unlike every other input here, the value goes through the script executor rather than
        // WebElement.sendKeys.
        testEnv.getScriptExecutor().sendKeys(findElement(By.id(EXPRESSION_ID)), expressionValue);
    }

    @Override
    public void switchTab(String tabName) {
        // tabName is placed inside a single-quoted XPath literal, so it must not contain a single
        // quote. Because contains() does partial matching, "Page" would also match a heading
        // reading "Pages".
        findElement(By.xpath("//h3[contains(text(),'" + tabName + "')]")).click();
    }

    @Override
    public void setCalculatedOption(CalculateValue calculatedValue) {
        // Selects by the enum's label from getName(), not by its constant name.
        findSelectBox(By.id(CALC_EXPRESSION_SELECTBOX_ID)).selectByVisibleText(calculatedValue.getName());
    }

}
