package com.lanritec.ri.decision;

import com.lanritec.ri.RuleInstance;
import com.lanritec.util.XPathUtil;

import org.openqa.selenium.By;

/**
 * The interface provides methods to access the Adaptive model form of the given model from the decision analytics.
 */
public interface AdaptiveModelDecAnalytics extends RuleInstance {
    /**
     * Switches to the given tab.
     *
     * @param tabName Tab's name whose values can be found in the enum.
     */
    public void switchTab(Tabs tabName);

    /**
     * Adds properties to the Predictors tab.
     *
     * @param predictorName Name of the predictor property.
     * @param predictorType The predictor type.
     */
    public void addPredictor(String predictorName, AdaptiveModel.PredictorType predictorType);

    /**
     * Expands the Model context section to make visible the model context fields
     */
    public void expandModelContext();

    /**
     * Tab labels as seen on the adaptive model rule form.
     */
    public static enum Tabs {
        /**
         * Labels passed to switchTab(String). This form has Adaptive model and Monitoring tabs
         * where AdaptiveModel.Tabs has Predictors and Memory.
         */
        ADAPTIVE_MODEL("Adaptive model"),
        OUTCOMES("Outcomes"),
        MONITORING("Monitoring"),
        PARAMETERS("Parameters");

        private final String value;

        private Tabs(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }

    public static final String PREDICTORS_ADD_PREDICTOR_BUTTON =
            "//*[@data-test-id='2015060804350306066346']";
    /**
     * There is no empty-value filter here, so the last row matches whatever it holds; addPredictor
     * therefore always clicks add first.
     */
    public static final String PREDICTORS_INPUT_PROPERTYNAME_LAST =
            "//*[contains(@id, '$PpyDisplayHarness$ppyPredictors$')][last()]" + "//*[contains(@id,'pyPredictorName')]";
    public static final String PREDCITORS_INPUT_PROPERTYTYPE_LAST =
            "//*[contains(@id, '$PpyDisplayHarness$ppyPredictors$')][last()]" + "//*[contains(@id, 'pyPredictorType')]";
    public static final String ADDED_PREDICTOR_XPATH = "//input[@value='%s']";
    public static final String EXPAND_MODEL_CONTEXT_XPATH = "//div[@title='Disclose Model context']//i";

    public static final String POS_OUTCOME_VALUE_XPATH = "//input[@value='%s']";
    /**
     * Built once, when the interface is initialised.
     */
    public static final By ADD_OUTCOME_BUTTON = By.xpath(XPathUtil.getButtonPzBtnMidXPath("Add outcome"));

    public static final String ADVANCED_DATA_SCIENCE_LABEL_XPATH = "//*[text()='Advanced data science settings']";
    public static final String ADVANCED_TECHNICAL_SETTINGS_LABEL_XPATH =
            "//*[text()='Advanced technical settings']";

    public static final String REFRESH_REPORTING_DATA_XPATH =
            XPathUtil.getButtonXpathByDataID("20140919035637044216626");
}
