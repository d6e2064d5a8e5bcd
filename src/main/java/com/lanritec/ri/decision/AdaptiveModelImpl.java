/*
 * Drives the adaptive model rule form with one method per user action, using the inherited element
 * lookups and the shared page driver. Predictors and outcomes reuse an empty input when one is
 * found and otherwise click the matching Add button first, while parameters always get a new row.
 * Memory tab fields are found by id; getters parse the value attribute as an int, and setters
 * replace the field content before typing. estimate and reset click their buttons and wait for the
 * page, and getEstimatedMemoryUsage then reads the result text.
 */
package com.lanritec.ri.decision;

import com.lanritec.framework.PegaWebElement;
import com.lanritec.framework.elmt.DropDown;
import com.lanritec.page.DataType;
import com.lanritec.ri.RuleInstanceImpl;

import org.openqa.selenium.By;
import org.openqa.selenium.Keys;
import org.openqa.selenium.WebElement;

public class AdaptiveModelImpl extends RuleInstanceImpl implements AdaptiveModel {
    private static final String COPYRIGHT = "Copyright (c) 2014  Example Vendor Co.";
    public static final String VERSION = "$Id: AdaptiveModelImpl.java 165715 2015-11-30 15:26:51Z JaneRoe $";

    public AdaptiveModelImpl(WebElement elmt, String elmtId) {
        super(elmt, elmtId);

    }

    public AdaptiveModelImpl(WebElement elmt) {
        super(elmt);
    }

    @Override
    public void switchTab(Tabs tabName) {
        switchTab(tabName.getValue());
    }

    /**
     * Clicks Add predictor only when no empty name field is found in the last predictor row, so a
     * blank row already on the form is filled instead. The name gets a leading dot and, unlike the
     * decision analytics form, no Tab. The type comes from the PredictorType index: ("Income",
     * SYMBOLIC) types ".Income" and selects index 1.
     */
    @Override
    public void addPredictor(String predictorName, PredictorType predictorType) {
        // find the first usable new predictor
        if (!verifyElement(By.xpath(PREDICTORS_INPUT_PROPERTYNAME_LAST))) {
            PegaWebElement butAddPredictor = findElement(By.xpath(PREDICTORS_ADD_PREDICTOR_BUTTON));
            butAddPredictor.click();
        }
        pegaDriver.waitForDocStateReady();

        PegaWebElement txtPredictorName = findElement(By.xpath(PREDICTORS_INPUT_PROPERTYNAME_LAST));

        txtPredictorName.sendKeys(new StringBuilder(".").append(predictorName).toString());

        pegaDriver.waitForDocStateReady();

        DropDown selPredictorType =
                pegaDriver.findSelectBox(By.xpath(PREDCITORS_INPUT_PROPERTYTYPE_LAST));
        selPredictorType.selectByIndex(predictorType.getValue());

        pegaDriver.waitForDocStateReady();

    }

    /**
     * Switches to the Outcomes tab and the active frame itself, so callers need not select the tab
     * first. The enum label picks the branch. Each branch reuses an empty behavior input or clicks
     * that side's Add outcome button and waits, then clicks the input and types the name plus Tab,
     * e.g. ("Accepted", POSITIVE). A null outcomeType throws NullPointerException; a null
     * outcomeName types "null".
     */
    @Override
    public void addOutcome(String outcomeName, Outcome outcomeType) {
        switchTab("Outcomes");
        pegaDriver.switchToActiveFrame();
        if (outcomeType.getValue().equals("Positive")) {
            if (!verifyElement(By.xpath(OUTCOMES_POSITIVE_BEHAVIOR_INPUT))) {
                findElement(By.xpath(POSITIVE_OUTCOME_ADD_BTN)).click();
                pegaDriver.waitForDocStateReady();
            }
            PegaWebElement txtPosOutcome = findElement(By.xpath(OUTCOMES_POSITIVE_BEHAVIOR_INPUT));
            txtPosOutcome.click();
            // the input is looked up again after the click before typing
            txtPosOutcome = findElement(By.xpath(OUTCOMES_POSITIVE_BEHAVIOR_INPUT));
            txtPosOutcome.sendKeys(new StringBuilder(String.valueOf(outcomeName)).append(Keys.TAB).toString());
        } else if (outcomeType.getValue().equals("Negative")) {
            if (!verifyElement(By.xpath(OUTCOMES_NEGATIVE_BEHAVIOR_INPUT))) {
                findElement(By.xpath(NEGATIVE_OUTCOME_ADD_BTN)).click();
                pegaDriver.waitForDocStateReady();
            }
            PegaWebElement txtNegOutcome = findElement(By.xpath(OUTCOMES_NEGATIVE_BEHAVIOR_INPUT));
            txtNegOutcome.click();

            txtNegOutcome = findElement(By.xpath(OUTCOMES_NEGATIVE_BEHAVIOR_INPUT));
            txtNegOutcome.sendKeys(
                    new StringBuilder(String.valueOf(outcomeName)).append(Keys.TAB).toString());
        }
    }

    /**
     * Integer.parseInt throws NumberFormatException when the value attribute is empty or not a
     * whole number: "12" gives 12, but "12.5" fails. The other Memory getters parse the same way.
     */
    @Override
    public int getMemoryNumberPredictorsNumeric() {
        PegaWebElement intMemoryPredictorNumeric = findElement(By.id(MEMORY_NUMBERIC_PREDICTORS));
        return Integer.parseInt(intMemoryPredictorNumeric.getAttribute("value"));
    }

    /**
     * Clears before typing so the number replaces the old text instead of appending to it; 5 is
     * typed as "5".
     */
    @Override
    public void setMemoryNumberPredictorsNumeric(int intNumPredictors) {
        PegaWebElement intMemoryPredictorNumeric = findElement(By.id(MEMORY_NUMBERIC_PREDICTORS));
        intMemoryPredictorNumeric.clear();
        intMemoryPredictorNumeric.sendKeys(new CharSequence[]{Integer.toString(intNumPredictors)});
    }

    @Override
    public int getMemoryNumberPredictorsSymbolic() {
        PegaWebElement intMemoryPredictorSymbolic = findElement(By.id(MEMORY_SYMBOLIC_PREDICTORS));
        return Integer.parseInt(intMemoryPredictorSymbolic.getAttribute("value"));
    }

    @Override
    public void setMemoryNumberPredictorsSymbolic(int intNumPredictors) {
        PegaWebElement intMemoryPredictorSymbolic = findElement(By.id(MEMORY_SYMBOLIC_PREDICTORS));
        intMemoryPredictorSymbolic.clear();
        intMemoryPredictorSymbolic.sendKeys(new CharSequence[]{Integer.toString(intNumPredictors)});
    }

    @Override
    public int getMemoryUniqueValuesNumeric() {
        PegaWebElement intMemoryUniqueNumeric = findElement(By.id(MEMORY_UNIQUE_VALUES_NUMERIC));
        return Integer.parseInt(intMemoryUniqueNumeric.getAttribute("value"));
    }

    /**
     * Replaces the content with Ctrl+A then Delete instead of clear(), then types the caller's
     * string unchanged.
     */
    @Override
    public void setMemoryUniqueValuesNumeric(String strAvgNumUniqueValues) {
        PegaWebElement intMemoryUniqueNumeric = findElement(By.id(MEMORY_UNIQUE_VALUES_NUMERIC));
        intMemoryUniqueNumeric.sendKeys(new CharSequence[]{Keys.CONTROL + "a"});
        intMemoryUniqueNumeric.sendKeys(new CharSequence[]{Keys.DELETE});
        intMemoryUniqueNumeric.sendKeys(new CharSequence[]{strAvgNumUniqueValues});
    }

    @Override
    public int getMemoryUniqueValuesSymbolic() {
        PegaWebElement intMemoryUniqueSymbolic = findElement(By.id(MEMORY_UNIQUE_VALUES_SYMBOLIC));
        return Integer.parseInt(intMemoryUniqueSymbolic.getAttribute("value"));
    }

    @Override
    public void setMemoryUniqueValuesSymbolic(String strAvgNumUniqueValues) {
        PegaWebElement intMemoryUniqueNumeric = findElement(By.id(MEMORY_UNIQUE_VALUES_SYMBOLIC));
        intMemoryUniqueNumeric.clear();
        intMemoryUniqueNumeric.sendKeys(new CharSequence[]{strAvgNumUniqueValues});
    }

    @Override
    public int getMemoryAverageLength() {
        PegaWebElement intMemoryAvgLength = findElement(By.id(MEMORY_AVERAGE_LENGTH));
        return Integer.parseInt(intMemoryAvgLength.getAttribute("value"));
    }

    @Override
    public void setMemoryAverageLength(String strAverageLength) {
        PegaWebElement webMemoryAvgLength = findElement(By.id(MEMORY_AVERAGE_LENGTH));
        webMemoryAvgLength.clear();
        webMemoryAvgLength.sendKeys(new CharSequence[]{strAverageLength});
    }

    @Override
    public int getExpectedNumberAdaptiveModels() {
        PegaWebElement objExpectedModels = findElement(By.id(MEMORY_EXPECTED_NUMBER_ADAPTIVE_MODELS));
        return Integer.parseInt(objExpectedModels.getAttribute("value"));
    }

    @Override
    public void setExpectedNumberAdaptiveModels(int intNumExpectedModels) {
        PegaWebElement objExpectedModels = findElement(By.id(MEMORY_EXPECTED_NUMBER_ADAPTIVE_MODELS));
        objExpectedModels.sendKeys(new CharSequence[]{Keys.CONTROL + "a"});
        objExpectedModels.sendKeys(new CharSequence[]{Keys.DELETE});
        objExpectedModels.sendKeys(new CharSequence[]{Integer.toString(intNumExpectedModels)});
    }

    /**
     * Waits after the click so that a following getEstimatedMemoryUsage runs only once the page is
     * ready.
     */
    @Override
    public void estimate() {
        PegaWebElement butEstimate = findElement(By.xpath(MEMORY_ESTIMATE_BUTTON));
        butEstimate.click();
        pegaDriver.waitForDocStateReady();
    }

    @Override
    public void reset() {
        PegaWebElement butEstimate = findElement(By.xpath(MEMORY_RESET_BUTTON));
        butEstimate.click();
        pegaDriver.waitForDocStateReady();
    }

    /**
     * Returns the raw visible text of the element matching either test id in the locator, without
     * parsing.
     */
    @Override
    public String getEstimatedMemoryUsage() {
        PegaWebElement intMemoryUsage = findElement(By.xpath(MEMORY_ESTIMATED_MEMORY_USAGE));
        return intMemoryUsage.getText();
    }

    /**
     * Always clicks Add parameter; unlike addPredictor, it does not check for a blank row. The
     * name, description and type are then set in the last parameter row.
     */
    @Override
    public void addParameter(String parameterName, String parameterDescription, DataType.DataTypes parameterType) {
        switchTab("Parameters");
        //click on add parameter
        PegaWebElement butAddParameter = findElement(By.xpath(PARAMETERS_ADD_PARAMETER_BUTTON));
        butAddParameter.click();

        //typing in parameter name
        //expecting the new added parameter be in the last row
        PegaWebElement txtParameterName = findElement(By.xpath(PARAMETERS_PARAMETER_NAME_LAST));
        txtParameterName.sendKeys(new CharSequence[]{parameterName});

        PegaWebElement txtParameterDesc = findElement(By.xpath(PARAMETERS_PARAMETER_DESC_LAST));
        // A null description falls back to the name, so ("rate", null, type) types "rate" into
        // both fields.
        txtParameterDesc.sendKeys(new CharSequence[]{parameterDescription != null ? parameterDescription : parameterName});

        DropDown selParameterType =
                pegaDriver.findSelectBox(By.xpath(PARAMETERS_PARAMETER_TYPE_LAST));
        // Moves the box to a fixed option first: index 6 for TIME_OF_DAY and 7 for any other type.
        // The requested type is chosen below.
        if (parameterType == DataType.DataTypes.TIME_OF_DAY) {
            selParameterType.selectByIndex(6);
        } else {
            selParameterType.selectByIndex(7);
        }
        // Looks up the box again after the first selection, then chooses the final type by the
        // visible label from parameterType.getValue().
        selParameterType = pegaDriver.findSelectBox(By.xpath(PARAMETERS_PARAMETER_TYPE_LAST));
        selParameterType.selectByVisibleText(parameterType.getValue(), true);
    }

    /**
     * Clicks the disclosure icon once, without checking whether the section is already open.
     */
    @Override public void expandModelContext() {
        findElement(By.xpath(EXPAND_MODEL_CONTEXT_XPATH)).click();
    }
}
