package com.lanritec.ri.decision;

import com.lanritec.page.DataType;
import com.lanritec.ri.RuleInstance;

/**
 * Page object for the adaptive model rule form. The String constants at the end are locators:
 * XPath expressions, plus element ids for the memory fields.
 */
public interface AdaptiveModel extends RuleInstance {
    public static final String COPYRIGHT = "Copyright (c) 2014  Example Vendor Co.";
    public static final String VERSION = "$Id: AdaptiveModel.java 209295 2016-09-30 08:46:36Z JohnDoe $";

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
    public void addPredictor(String predictorName, PredictorType predictorType);

    /**
     * Adds properties to the Positive or Negative outcome tab.
     *
     * @param outcomeName The name of the property_value combination.
     * @param outcomeType The outcome type represents whether it is positive or negative.
     */
    public void addOutcome(String outcomeName, Outcome outcomeType);

    /**
     * Get the predicted the number of numeric predictors variable
     *
     * @return the predicted number of numeric predictors
     */
    public int getMemoryNumberPredictorsNumeric();

    /**
     * Set the estimated the number of numeric predictors variable.
     *
     * @param intNumNumericPredictors estimated number of numeric predictors.
     */
    public void setMemoryNumberPredictorsNumeric(int intNumNumericPredictors);

    /**
     * Get the estimated the number of symbolic predictors variable
     *
     * @return the estimated number of symbolic predictors
     */
    public int getMemoryNumberPredictorsSymbolic();

    /**
     * Set the estimated the number of symbolic predictors variable.
     *
     * @param intNumSymbolicPredictors estimated number of symbolic predictors.
     */
    public void setMemoryNumberPredictorsSymbolic(int intNumSymbolicPredictors);

    /**
     * Get the average number of unique values per numeric predictor
     *
     * @return the average number of unique values per numeric predictor
     */
    public int getMemoryUniqueValuesNumeric();

    /**
     * Set the average number of unique values per numeric predictor
     *
     * @param strAvgNumUniqueValues the average number of unique values per numeric predictor.
     */
    public void setMemoryUniqueValuesNumeric(String strAvgNumUniqueValues);

    /**
     * Get the average number of unique values per symbolic predictor
     *
     * @return the average number of unique values per symbolic predictor
     */
    public int getMemoryUniqueValuesSymbolic();

    /**
     * Set the average number of unique values per symbolic predictor
     *
     * @param strAvgNumUniqueValues the average number of unique values per symbolic predictor.
     */
    public void setMemoryUniqueValuesSymbolic(String strAvgNumUniqueValues);

    /**
     * Get the average character length (string length of a symbol)
     *
     * @return the average character length
     */
    public int getMemoryAverageLength();

    /**
     * Set the average character length (string length of a symbol)
     *
     * @param strAverageLength the average length
     */
    public void setMemoryAverageLength(String strAverageLength);

    /**
     * Set the estimated number of adaptive models
     *
     * @param intNumExpectedModels the estimated number of adaptive models that will be needed
     */
    public void setExpectedNumberAdaptiveModels(int intNumExpectedModels);

    /**
     * Get the estimated number of adaptive models
     *
     * @return the estimated number of adaptive models
     */
    public int getExpectedNumberAdaptiveModels();

    /**
     * Triggers the estimate process as you click the estimate button
     */
    public void estimate();

    /**
     * Clicks on the reset button to clear the existing values from estimated memory usage section
     */
    public void reset();

    /**
     * Returns the full value of the estimated memory usage
     *
     * @return the estimated memory usage
     */
    public String getEstimatedMemoryUsage();

    /**
     * Adds parameters to the Parameters tab
     *
     * @param parameterName Name of the parameter.
     * @param parameterDescription Description of the parameter.
     * @param parameterType Type of the parameter.
     */
    public void addParameter(String parameterName, String parameterDescription, DataType.DataTypes parameterType);

    /**
     * Expands the Model context section to make visible the model context fields
     */
    public void expandModelContext();

    /**
     * Tab labels as seen on the adaptive model rule form.
     */
    public static enum Tabs {
        /**
         * Each value is the label passed to switchTab(String), so it must match the visible tab
         * text. AdaptiveModelImpl also passes "Outcomes" and "Parameters" as literals, so a label
         * change must be made there too.
         */
        PREDICTORS("Predictors"),
        OUTCOMES("Outcomes"),
        MEMORY("Memory"),
        PARAMETERS("Parameters");

        private final String value;

        private Tabs(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }

    /**
     * Predictor types, valued by their index in the predictor type drop down.
     */
    public static enum PredictorType {
        /**
         * These ints go straight to selectByIndex on the predictor type drop-down, so they follow
         * its option order: NUMERIC is index 2 and SYMBOLIC is index 1. Reordering the options
         * affects both addPredictor implementations.
         */
        NUMERIC(Integer.valueOf(2)), SYMBOLIC(Integer.valueOf(1));

        private final int value;

        private PredictorType(int value) {
            this.value = value;
        }

        public int getValue() {
            return this.value;
        }
    }

    /**
     * Outcome type labels as used in addOutcome
     */
    public static enum Outcome {
        /**
         * AdaptiveModelImpl.addOutcome picks its branch by comparing getValue() with "Positive"
         * and "Negative", so these strings and those literals must stay equal.
         */
        POSITIVE("Positive"), NEGATIVE("Negative");

        private final String value;

        private Outcome(String value) {
            this.value = value;
        }

        public String getValue() {
            return this.value;
        }
    }

    public static final String PREDICTORS_ADD_PREDICTOR_BUTTON =
            "//*[@data-test-id='2015060804350306066346']";
    /**
     * Matches the name input of the last predictor row under either page path, but only while its
     * value attribute is empty. addPredictor relies on this to reuse an empty row instead of
     * adding another.
     */
    public static final String PREDICTORS_INPUT_PROPERTYNAME_LAST =
            "//*[contains(@id, '$PpyNewResults$ppyPredictors$') or contains(@id, "
                    + "'$PRH_1$ppyPredictors$')][last()]//*[@id='pyPredictorName' and @value='']";
    /**
     * Uses the same row match as above without the empty-value filter, so it finds the last row's
     * type drop-down whatever it holds.
     */
    public static final String PREDCITORS_INPUT_PROPERTYTYPE_LAST =
            "//*[contains(@id, '$PpyNewResults$ppyPredictors$') or contains(@id, "
                    + "'$PRH_1$ppyPredictors$')][last()]//*" + "[contains(@id,'pyPredictorType')]";
    public static final String ADDED_PREDICTOR_XPATH = "//input[@value='%s']";
    public static final String ADDED_MODEL_IDENTIFIER_XPATH = "//input[@value='.pyIssue']";

    /**
     * Only an empty positive outcome input matches, so addOutcome clicks Add outcome only when no
     * empty input is present.
     */
    public static final String OUTCOMES_POSITIVE_BEHAVIOR_INPUT =
            "//*[contains(@id,'PositiveBehavior')]//*[@id='pyValue' and @value='']";
    /**
     * Targets the inner label div of the Add outcome button whose title mentions positive outcome.
     * The negative locator differs only in that title text.
     */
    public static final String POSITIVE_OUTCOME_ADD_BTN =
            "//button[contains(@title,'positive outcome')]//div[@class='pzbtn-mid' and text()='Add outcome']";
    public static final String OUTCOMES_NEGATIVE_BEHAVIOR_INPUT =
            "//*[contains(@id,'NegativeBehavior')]//*[@id='pyValue' and @value='']";
    public static final String NEGATIVE_OUTCOME_ADD_BTN =
            "//button[contains(@title,'negative outcome')]//div[@class='pzbtn-mid' and text()='Add outcome']";
    public static final String EXPAND_MODEL_CONTEXT_XPATH = "//div[@title='Disclose Model context']//i";

    /**
     * These are element ids used with By.id, not XPath; the parentheses are part of the id.
     */
    public static final String MEMORY_NUMBERIC_PREDICTORS = "pyEstimationParams(numericPredictors)";
    public static final String MEMORY_SYMBOLIC_PREDICTORS = "pyEstimationParams(symbolicPredictors)";
    public static final String MEMORY_UNIQUE_VALUES_NUMERIC = "pyEstimationParams(numericValues)";
    public static final String MEMORY_UNIQUE_VALUES_SYMBOLIC = "pyEstimationParams(symbolicValues)";
    public static final String MEMORY_AVERAGE_LENGTH = "pyEstimationParams(avgSymbolicLength)";
    public static final String MEMORY_EXPECTED_NUMBER_ADAPTIVE_MODELS = "pyEstimationParams(numberOfModels)";

    public static final String MEMORY_ESTIMATE_BUTTON = "//*[@data-test-id='201508041131100043291243']";
    public static final String MEMORY_RESET_BUTTON = "//*[@data-test-id='2015081007411904432420337']";
    /**
     * Matches either of two data-test-ids. getEstimatedMemoryUsage reads the text of whichever
     * element the lookup returns.
     */
    public static final String MEMORY_ESTIMATED_MEMORY_USAGE =
            "//*[@data-test-id='201508041144180296206751' or @data-test-id='20150813092704008452168']";

    public static final String PARAMETERS_ADD_PARAMETER_BUTTON =
            "//*[@data-test-id='201507011109000196625593']";
    /**
     * Parameter rows are matched only under the RH_1 path, always in the last row, so a newly
     * added parameter is expected to appear there.
     */
    public static final String PARAMETERS_PARAMETER_NAME_LAST =
            "//*[contains(@id, '$PRH_1$ppyParameters$')][last()]//*" + "[contains(@id,'pyParametersParamName')]";
    public static final String PARAMETERS_PARAMETER_DESC_LAST =
            "//*[contains(@id, '$PRH_1$ppyParameters$')][last()]//*" + "[contains(@id,'pyParametersParamDesc')]";
    public static final String PARAMETERS_PARAMETER_TYPE_LAST =
            "//*[contains(@id, '$PRH_1$ppyParameters$')][last()]//*" + "[contains(@id,'pyParametersParamType')]";
}
