package com.lanritec.wizard;

import com.lanritec.page.RulesWithWarnings;
import com.lanritec.ri.RuleInstance;
import com.lanritec.ri.Wizard;
import com.lanritec.util.XPathUtil;

import org.openqa.selenium.By;

public interface ApplicationGuardrails extends Wizard {
	public static final String VERSION = "$Id: ApplicationGuardrails.java 191151 2016-05-05 12:11:38Z AlexMorgan $";

	/**
	 * The class check matches these three class names as one substring, in this order. The count
	 * cell must carry them exactly so, and its span text is parsed as an int.
	 */
	public static final String SPAN_WARNINGS_COUNT_XPATH =
			"//td[contains(@class,'guardrails-summary-totals guardrails-count-col guardrails-rule-warnings')]" +
			"//span[@data-ctl='Text']";
	
	/**
	 * This is the button that refresh() clicks.
	 */
	public static final String BTN_REFRESH_XPATH = XPathUtil.getButtonPzBtnMidXPath("Refresh");

	/**
	 * Only COMPLIANCE_SCORE and COMPLIANCE_DETAILS give a tab object from openTab. The other
	 * values give null.
	 */
	public enum Tabs {
		COMPLIANCE_SCORE, COMPLIANCE_DETAILS, WARNING_SUMMARY, WARNING_DETAILS,
	}

	/**
	 * This method is to open the specific tab 
	 * @param tab
	 * @return <T extends ApplicationGuardrailsTab>  Application Guardrail Tabs
	 * 
	 */
	public <T extends ApplicationGuardrailsTab> T openTab(Tabs tab);

	/**
	 * Expands selected Rule type under summary of rules section
	 * 
	 * @param ruleType
	 *            Rule Type to expand. For example: 'Class','Rule-Obj-Flow'
	 */
	public void expandARuleType(String ruleType);

	/**
	 * Opens the Rule for the corresponding row
	 * 
	 * @param <T>
	 *            Type of the rule
	 * @param type
	 *            <cast> Class of the Rule. For example: Flow.class
	 * @param rowNo
	 *            Row number of which has to be opened
	 * @return {@link Class} Returns instance of a rule
	 */
	public <T extends RuleInstance> T openRule(Class<T> type, int rowNo);

	/**
	 * Open Rule for specified Rule name and Rule Type
	 * 
	 * @param <T>
	 *            Type of the rule
	 * @param type
	 *            <cast> Class of the Rule. For example: Flow.class.
	 * @param ruleName
	 *            Name of the rule
	 * @param ruleType
	 *            Type of the rule
	 * @return {@link Class} Returns instance of a rule
	 */
	public <T extends RuleInstance> T openRule(Class<T> type, String ruleName, String ruleType);

	/**
	 * Get the Total number of warnings
	 * 
	 * @return int Returns total number of warnings in integer
	 */
	public int getTotalWarningsCount();

	/**
	 * Get the number of warnings for a specific rule
	 * 
	 * @param rule
	 *            Name of the rule for which count has to be displayed. For
	 *            example: 'Flow','Case'. This is case sensitive.
	 * @return int Returns total number of warnings for the specified
	 *         rule in integer
	 */
	public int getWarningsCountForARule(String rule);

	/**
	 * This interface represents various tabs of Application Guardrails. 
	 * Will contains specific methods that operates only on that tab.
	 */
	public interface ApplicationGuardrailsTab {

	}

	/**
	 * ComplianceScore is the tab object returned for both COMPLIANCE_SCORE and COMPLIANCE_DETAILS.
	 */
	public interface ComplianceScore extends ApplicationGuardrailsTab {
		/**
		 * Xpath to select Rules with Warnings of a guardrails
		 */
		public static final By RULES_WITH_WARNINGS_BY = By.xpath("//div[contains(@data-ui-meta,'pyRulesWithWarnings')"
				+ " and not(contains(@data-ui-meta,'Unjustified'))]//a");

		/**
		 * This clicks the first link in the rules-with-warnings block and skips the unjustified
		 * variant. It then returns a page object for the list that opens.
		 */
		public RulesWithWarnings openRulesWithWarnings();
	}

}
