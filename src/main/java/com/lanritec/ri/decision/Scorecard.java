/*
 * Declares the operations and XPath locators used to edit a scorecard rule form through Selenium:
 * the combiner function, predictors with their score rows, weights and otherwise values, and
 * result cut-offs. Most locators are format strings. Their %s slots take a predictor expression
 * first and a score second. A row is reached through the Predictors block that holds that
 * expression input, then through the ScoreValues row that holds that score input. Passing an empty
 * string addresses a predictor or row that is still blank, which is how a newly added row is
 * filled before it has a value.
 */
package com.lanritec.ri.decision;

import com.lanritec.ri.RuleInstance;

public interface Scorecard extends RuleInstance {

	/** This variable holds the copy right information for this program */
	public static final String COPYRIGHT = "Copyright (c) 2017  Example Corp.";

	/** This variable holds the version of the program in SCCS format */
	public static final String VERSION = "$Id: Scorecard.java 208548 2017-07-14 10:57:26Z JaneDoe $";

	/*
	 * XPaths
	 */
	public static final String COMBINER_FUNCTION_DDOWN_XPATH           = "//*[@data-test-id='2015010606441206675206']";
	/**
	 * Clicking this adds a predictor block whose expression input is empty; the next locator,
	 * formatted with an empty string, then finds that block.
	 */
	public static final String ADD_PREDICTOR_EXPRESSION_XPATH          = "//*[@data-test-id='2015010606441206824256']";
	/**
	 * One slot: the predictor expression, matched exactly against the input's value attribute.
	 */
	public static final String PREDICTOR_EXRESSION_INPUT_XPATH         = "//input[contains(@id,'PredictorExpression') and @value='%s']";
	/**
	 * Two slots, predictor expression then score. For example, formatting with "Age" and "10"
	 * gives the value input of the row scored 10 under the Age predictor.
	 */
	public static final String PREDICTOR_EXPRESSION_CONDITION_VALUE_INPUT_XPATH		 = "//*[contains(@id,'Predictors')][.//input[contains(@id,'PredictorExpression') and @value='%s']]"
	                                                             + "//tr[contains(@id,'ScoreValues')][.//input[@id='pyScoreExpression' and @value='%s']]"
	                                                             + "//input[contains(@id,'pyValue')]";
	/**
	 * Matches the score input itself rather than a field beside it, so the same locator also
	 * serves as a presence check for a row with a given score or a blank one.
	 */
	public static final String PREDICTOR_EXPRESSION_CONDITION_SCORE_INPUT_XPATH		 = "//*[contains(@id,'Predictors')][.//input[contains(@id,'PredictorExpression') and @value='%s']]"
	                                                             + "//input[@id='pyScoreExpression' and @value='%s']";
	/**
	 * The operator select of the row chosen by predictor and score. It is filled by visible text,
	 * which is an operator symbol.
	 */
	public static final String PREDICTOR_EXPRESSION_CONDITION_OPERATOR_DDOWN_XPATH		 = "//*[contains(@id,'Predictors')][.//input[contains(@id,'PredictorExpression') and @value='%s']]"
                                                                 + "//tr[contains(@id,'ScoreValues')][.//input[@id='pyScoreExpression' and @value='%s']]"
                                                                 + "//select[contains(@id,'pyOperator')]";
    /**
     * The remove control inside one score row; the predictor-level delete locator excludes these
     * through its ancestor test.
     */
    public static final String PREDICTOR_EXPRESSION_CONDITION_DELETE_BUTTON_XPATH		 = "//*[contains(@id,'Predictors')][.//input[contains(@id,'PredictorExpression') and @value='%s']]"
                                                                 + "//tr[contains(@id,'ScoreValues')][.//input[@id='pyScoreExpression' and @value='%s']]"
                                                                 + "//*[contains(@data-click,'remove')]";
	/**
	 * One slot, the predictor expression. The add control lies inside that predictor's block, so
	 * the new score row belongs to it.
	 */
	public static final String PREDICTOR_EXPRESSION_CONDITION_ADD_BUTTON_XPATH		     = "//*[contains(@id,'Predictors')][.//input[contains(@id,'PredictorExpression') and @value='%s']]"
	                                                             + "//*[contains(@title,'Add item')]";
	/**
	 * The predictor block's own remove control, not those of its score rows.
	 */
	public static final String PREDICTOR_EXPRESSION_DELETE_BUTTON_XPATH				 = "//*[contains(@id,'Predictors')][.//input[contains(@id,'PredictorExpression') and @value='%s']]"
	                                                             + "//*[contains(@data-click,'remove')][not(ancestor::tr[contains(@id,'ScoreValues')])]";
	/**
	 * One slot, the predictor expression; it selects that predictor's weight input.
	 */
	public static final String PREDICTOR_EXPRESSION_WEIGHT_INPUT_XPATH					 = "//*[contains(@id,'Predictors')][.//input[contains(@id,'PredictorExpression') and @value='%s']]"
	                                                             + "//input[contains(@id,'pyPropertyWeight')]";
	public static final String PREDICTOR_EXPRESSION_OTHERWISE_INPUT_XPATH				 = "//*[contains(@id,'Predictors')][.//input[contains(@id,'PredictorExpression') and @value='%s']]"
	                                                             + "//input[contains(@id,'pyDefaultScoreExpression')]";
	/**
	 * Clicking this adds a result row, which the cut-off locator then finds by its IntervalTo
	 * value.
	 */
	public static final String ADD_RESULT_BUTTON_XPATH                                   = "//*[@data-test-id='20141202143941075640116']";
	/**
	 * An empty string finds the row whose cut-off is still blank.
	 */
	public static final String CUTOFF_VALUE_INPUT_XPATH                                  = "//input[contains(@id,'IntervalTo') and @value='%s']";
	/**
	 * One slot, the cut-off value, which picks the result row whose name input is wanted.
	 */
	public static final String RESULT_NAME_INPUT_XPATH                                   = "//*[contains(@id,'ActionMappings')][.//input[contains(@id,'IntervalTo') and @value='%s']]"
	                                                                               + "//input[contains(@id,'ActionName')]";
	/**
	 * No slot. The Otherwise row has no cut-off input to match, so it is found by its label text.
	 */
	public static final String OTHERWISE_RESULT_NAME_INPUT_XPATH                         = "//*[contains(@id,'ActionMappings')][.//*[text()='Otherwise']]"
	                                                                               + "//input[contains(@id,'ActionName')]";

	/**
	 * The constant names double as the drop-down's visible labels. ScorecardImpl selects
	 * valueOf(name).name(), so any other name throws IllegalArgumentException.
	 */
	enum CombinerFunction {
		Sum, Min, Max, Average
	}

	enum UseOperator {

		/**
		 * Each symbol is what the condition operator select shows.
		 */
		EQUAL_TO("="), LESS_THAN("<"), LESS_THAN_EQUAL_TO("<="), GREATER_THAN_EQUAL_TO(">="), GREATER_THAN(">"), NOT_EQUAL_TO("!=");

		private String useOperator;

		private UseOperator(String useOperator) {
			this.useOperator = useOperator;
		}

		/**
		 * For example, LESS_THAN_EQUAL_TO returns "<=".
		 */
		public String getName() {
			return this.useOperator;
		}
	}

    public void setCombinerFunction(String combinerFunction);
    public void addPredictorRow(String predictorExpression);
    public boolean deletePredictorRow(String predictorExpression);
    public void addConditionRow(String predictorExpression, String conditionValue);
    public boolean deleteConditionRow(String predictorExpression, String conditionValue);
    /**
     * The score is entered first; the operator and value are then located through that score.
     */
    public void addConditionDetail(String predictorExpression, String conditionExpresson, String conditionValue, String conditionScore);
    public void setCondition(String predictorExpression, String scoreValue);
    public void setConditionValue(String predictorExpression);
    public void setScore(String predictorExpression, String conditionValue);
    public void setWeight(String predictorExpression, String weightValue);
    public void setOtherWise(String predictorExpression, String value);
    /**
     * A cut-off of "Otherwise", in any case, names the Otherwise row instead of adding one.
     */
    public void addResult(String resultName, String cutOffValue);
}
