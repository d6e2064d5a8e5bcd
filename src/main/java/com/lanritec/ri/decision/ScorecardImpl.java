package com.lanritec.ri.decision;

import com.lanritec.framework.elmt.DropDown;
import com.lanritec.ri.RuleInstanceImpl;

import org.openqa.selenium.By;
import org.openqa.selenium.Keys;
import org.openqa.selenium.WebElement;

/**
 * Locators are rebuilt from the constants on every call, so no element reference is kept between
 * steps.
 */
public class ScorecardImpl extends RuleInstanceImpl implements Scorecard {

    public ScorecardImpl(WebElement wrappedElement, String uniqueId) {
        super(wrappedElement, uniqueId);
    }

    public ScorecardImpl(WebElement wrappedElement) {
        super(wrappedElement);
    }

    @Override
    public void setCombinerFunction(String combinerFunction) {
        DropDown decision = findSelectBox(By.xpath(COMBINER_FUNCTION_DDOWN_XPATH));
        // valueOf is case sensitive. "sum" throws IllegalArgumentException and null throws
        // NullPointerException before the dropdown is touched.
        decision.selectByVisibleText(CombinerFunction.valueOf(combinerFunction).name());
    }

    @Override
    public void addPredictorRow(String predictorExpression) {
        String blankPredictorExpXpath = String.format(PREDICTOR_EXRESSION_INPUT_XPATH, "");

        // Step 01 add the predictor with blank value
        boolean isBlankPredictorPresent = verifyElement(By.xpath(String.format(PREDICTOR_EXRESSION_INPUT_XPATH, "")));
        // If the expression already exists, both steps are skipped, so calling this twice adds
        // nothing.
        boolean isPredictorAlreadyPresent = verifyElement(By.xpath(String.format(PREDICTOR_EXRESSION_INPUT_XPATH, predictorExpression)));

        // An existing blank row is reused rather than adding another. Otherwise the blank locator
        // would match more than one row.
        if(!isBlankPredictorPresent && !isPredictorAlreadyPresent) {
            findElement(By.xpath(ADD_PREDICTOR_EXPRESSION_XPATH)).click();
            pegaDriver.waitForDocStateReady();
        }

        // Step 02 enter the proper predictor expression value
        if(!isPredictorAlreadyPresent) {
            // TAB moves focus out of the field before the wait for the document to settle.
            findElement(By.xpath(blankPredictorExpXpath)).sendKeys(predictorExpression + Keys.TAB);
            pegaDriver.waitForDocStateReady();
        }
    }

    @Override
    public boolean deletePredictorRow(String predictorExpression) {
        By predictor = By.xpath(String.format(PREDICTOR_EXRESSION_INPUT_XPATH, predictorExpression));
        // A predictor that is not there is not deleted; otherwise true once its row is gone.
        if (!verifyElement(predictor)) {
            return false;
        }
        findElement(By.xpath(String.format(PREDICTOR_EXPRESSION_DELETE_BUTTON_XPATH, predictorExpression))).click();
        pegaDriver.waitForDocStateReady();
        return !verifyElement(predictor);
    }

    @Override
    public void addConditionRow(String predictorExpression, String conditionValue) {
        // A row is added unless the predictor still has one without a score; the value goes into
        // that row, whose operator and score setCondition and setScore fill in.
        if (!verifyElement(By.xpath(String.format(PREDICTOR_EXPRESSION_CONDITION_SCORE_INPUT_XPATH, predictorExpression, "")))) {
            findElement(By.xpath(String.format(PREDICTOR_EXPRESSION_CONDITION_ADD_BUTTON_XPATH, predictorExpression))).click();
            pegaDriver.waitForDocStateReady();
        }
        findElement(By.xpath(String.format(PREDICTOR_EXPRESSION_CONDITION_VALUE_INPUT_XPATH, predictorExpression, ""))).sendKeys(conditionValue);
    }

    @Override
    public boolean deleteConditionRow(String predictorExpression, String conditionValue) {
        // The row is known by its score, as the delete locator takes it: true once it is gone.
        By scoreRow = By.xpath(String.format(PREDICTOR_EXPRESSION_CONDITION_SCORE_INPUT_XPATH, predictorExpression, conditionValue));
        if (!verifyElement(scoreRow)) {
            return false;
        }
        findElement(By.xpath(String.format(PREDICTOR_EXPRESSION_CONDITION_DELETE_BUTTON_XPATH, predictorExpression, conditionValue))).click();
        pegaDriver.waitForDocStateReady();
        return !verifyElement(scoreRow);
    }

    @Override
    public void setCondition(String predictorExpression, String operator) {
        // The operator (its symbol, as UseOperator.getName gives it) of the row without a score.
        findSelectBox(By.xpath(String.format(PREDICTOR_EXPRESSION_CONDITION_OPERATOR_DDOWN_XPATH, predictorExpression, "")))
                .selectByVisibleText(operator);
    }

    @Override
    public void setConditionValue(String predictorExpression) {
        // The expression of the predictor row that is still blank.
        findElement(By.xpath(String.format(PREDICTOR_EXRESSION_INPUT_XPATH, ""))).sendKeys(predictorExpression + Keys.TAB);
        pegaDriver.waitForDocStateReady();
    }

    @Override
    public void setScore(String predictorExpression, String score) {
        // The score of the row without one; the row is known by it from then on.
        findElement(By.xpath(String.format(PREDICTOR_EXPRESSION_CONDITION_SCORE_INPUT_XPATH, predictorExpression, "")))
                .sendKeys(score + Keys.TAB);
        pegaDriver.waitForDocStateReady();
    }

    @Override
    public void setWeight(String predictorExpression, String weightValue) {

        // The input is looked up again after the wait instead of reusing the cleared reference, so
        // a re-rendered row is not addressed through an old element.
        findElement(By.xpath(String.format(PREDICTOR_EXPRESSION_WEIGHT_INPUT_XPATH, predictorExpression))).clear();
        pegaDriver.waitForDocStateReady();
        findElement(By.xpath(String.format(PREDICTOR_EXPRESSION_WEIGHT_INPUT_XPATH, predictorExpression))).sendKeys(weightValue);
    }

    @Override
    public void setOtherWise(String predictorExpression, String value) {

        // Unlike setWeight, there is no wait between clear and typing here.
        findElement(By.xpath(String.format(PREDICTOR_EXPRESSION_OTHERWISE_INPUT_XPATH, predictorExpression))).clear();
        findElement(By.xpath(String.format(PREDICTOR_EXPRESSION_OTHERWISE_INPUT_XPATH, predictorExpression))).sendKeys(value);
    }

    @Override
    public void addConditionDetail(String predictorExpression, String conditionExpresson, String conditionValue,
            String conditionScore) {

        //Step 01 use a blank value for the score expression ,this will be the 1st row added by this method.
        boolean blankScorePresent = verifyElement(By.xpath(String.format(PREDICTOR_EXPRESSION_CONDITION_SCORE_INPUT_XPATH, predictorExpression, "")));
        // A new score row is added only when the predictor has no blank score row. Otherwise the
        // blank row is filled.
        if(!blankScorePresent) {
            findElement(By.xpath(String.format(PREDICTOR_EXPRESSION_CONDITION_ADD_BUTTON_XPATH, predictorExpression))).click();
        }
        // The score must be typed first, because the operator and value locators below find the
        // row by this score. If two rows share a score, they hit the first one.
        findElement(By.xpath(String.format(PREDICTOR_EXPRESSION_CONDITION_SCORE_INPUT_XPATH, predictorExpression, ""))).sendKeys(conditionScore + Keys.TAB);

        // Step 02 select the condition expression and condition value ,selected at 1st row
        findSelectBox(By.xpath(String.format(PREDICTOR_EXPRESSION_CONDITION_OPERATOR_DDOWN_XPATH, predictorExpression, conditionScore))).selectByVisibleText(conditionExpresson);
        findElement(By.xpath(String.format(PREDICTOR_EXPRESSION_CONDITION_VALUE_INPUT_XPATH, predictorExpression, conditionScore))).sendKeys(conditionValue);
    }

    @Override
    public void addResult(String resultName, String cutOffValue) {

        // "Otherwise" in any letter case fills the fixed Otherwise row, and no cut-off is entered.
        if("Otherwise".equalsIgnoreCase(cutOffValue)) {
            findElement(By.xpath(OTHERWISE_RESULT_NAME_INPUT_XPATH)).clear();
            findElement(By.xpath(OTHERWISE_RESULT_NAME_INPUT_XPATH)).sendKeys(resultName);
            return;
        }
        //Step 01 :Add the cut off value only if it is not already added, but start from Value="" i.e. blank. this will be the 1st row added by this method.
        boolean blankCutOffPresent = verifyElement(By.xpath(String.format(CUTOFF_VALUE_INPUT_XPATH, "")));

        //Step 0.1 Find the presence of cut off value ='0' ,Add result gives each new row that value/ step 01 .
        if(!blankCutOffPresent && !defaultZeroRowIsLast()) {
            //Step 1.1 Add a cut off
            findElement(By.xpath(ADD_RESULT_BUTTON_XPATH)).click();
        }
        // step 1.2 set the cutoff value = 0 if you are not able to add a blank row
        if(defaultZeroRowIsLast()) {
            // Clearing the "0" default turns that row into the blank row that the next step types
            // into.
            findElement(By.xpath("(" + String.format(CUTOFF_VALUE_INPUT_XPATH, "0") + ")[last()]")).clear();
        }
        // step 1.3 enter the real value
        findElement(By.xpath(String.format(CUTOFF_VALUE_INPUT_XPATH, ""))).sendKeys(cutOffValue + Keys.TAB);

        // Step 02 Add the result name
        findElement(By.xpath(String.format(RESULT_NAME_INPUT_XPATH, cutOffValue))).clear();
        // The locator matches the cut-off value attribute exactly, so this only finds the row
        // while the value stays as typed.
        findElement(By.xpath(String.format(RESULT_NAME_INPUT_XPATH, cutOffValue))).sendKeys(resultName);
    }

    /**
     * A "0" row that already has a result name holds a real result and is not the default row.
     */
    private boolean defaultZeroRowIsLast() {
        return verifyElement(By.xpath(String.format(CUTOFF_VALUE_INPUT_XPATH, "0")))
                && findElement(By.xpath("(" + String.format(RESULT_NAME_INPUT_XPATH, "0") + ")[last()]")).getAttribute("value").isEmpty();
    }
}
