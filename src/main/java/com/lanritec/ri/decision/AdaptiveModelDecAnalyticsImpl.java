/*
 * Drives the adaptive model form opened from decision analytics through the inherited element
 * lookups. switchTab maps the enum to its label, addPredictor fills a newly added last predictor
 * row, and expandModelContext clicks the disclosure icon.
 */
package com.lanritec.ri.decision;

import com.lanritec.TestEnvironment;
import com.lanritec.framework.PegaWebElement;
import com.lanritec.framework.elmt.DropDown;
import com.lanritec.ri.RuleInstanceImpl;

import org.openqa.selenium.By;
import org.openqa.selenium.Keys;
import org.openqa.selenium.WebElement;

/**
 * The implementation class providing the methods to access the adaptive model form.
 *
 */
public class AdaptiveModelDecAnalyticsImpl extends RuleInstanceImpl implements AdaptiveModelDecAnalytics {
    public AdaptiveModelDecAnalyticsImpl(WebElement elmt, String elmtId) {
        super(elmt, elmtId);
    }

    public AdaptiveModelDecAnalyticsImpl(WebElement elmt) {
        super(elmt);
    }

    public AdaptiveModelDecAnalyticsImpl(String frameID, TestEnvironment testEnv) {
        super(frameID, testEnv);
    }

    @Override
    public void switchTab(Tabs tabName) {
        switchTab(tabName.getValue());
    }

    /**
     * Always clicks Add predictor, then types the name with a leading dot followed by Tab into the
     * last row's name field, and picks the type by drop-down index. For example, ("Age", NUMERIC)
     * types ".Age" plus Tab and selects index 2.
     */
    @Override
    public void addPredictor(String predictorName, AdaptiveModel.PredictorType predictorType) {
        // click on add predictor
        PegaWebElement butAddPredictor = findElement(By.xpath(PREDICTORS_ADD_PREDICTOR_BUTTON));
        butAddPredictor.click();
        // expecting the new added predictor be in the last row
        PegaWebElement txtPredictorName = findElement(By.xpath(PREDICTORS_INPUT_PROPERTYNAME_LAST));
        txtPredictorName.sendKeys(new CharSequence[]{"." + predictorName + Keys.TAB});
        pegaDriver.waitForDocStateReady();
        DropDown selPredictorType =
                pegaDriver.findSelectBox(By.xpath(PREDCITORS_INPUT_PROPERTYTYPE_LAST));
        selPredictorType.selectByIndex(predictorType.getValue());
        pegaDriver.waitForDocStateReady();
    }

    @Override
    public void expandModelContext() {
        findElement(By.xpath(EXPAND_MODEL_CONTEXT_XPATH)).click();
    }
}
