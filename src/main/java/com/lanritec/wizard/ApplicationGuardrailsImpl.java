/*
 * Drives the Application Guardrails wizard: reads warning counts as integers, expands rule-type
 * rows, refreshes, and opens rules from drill-down rows or links. Opened rules are returned as
 * objects bound to whichever frame is active after the click. Tab objects are inner classes, so
 * they search with the enclosing wizard's findElement and share its testEnv.
 */
package com.lanritec.wizard;

import com.lanritec.framework.PegaWebElement;
import com.lanritec.page.RulesWithWarnings;
import com.lanritec.page.RulesWithWarningsImpl;
import com.lanritec.ri.RuleInstance;
import com.lanritec.ri.RuleInstanceImpl;
import com.lanritec.ri.WizardImpl;
import com.lanritec.ri.process.FlowImpl;

import org.openqa.selenium.By;
import org.openqa.selenium.WebElement;

public class ApplicationGuardrailsImpl extends WizardImpl implements
		ApplicationGuardrails {

	public static final String VERSION = "$Id: ApplicationGuardrailsImpl.java 191151 2016-05-05 12:11:38Z AlexMorgan $";

	public ApplicationGuardrailsImpl(WebElement elmt) {
		super(elmt);
	}

	public ApplicationGuardrailsImpl(WebElement elmt, String iframeId) {
		super(elmt, iframeId);
	}

	public class ApplicationGuardrailsTabImpl implements ApplicationGuardrailsTab {
	}

	@Override
	public void expandARuleType(String ruleType) {
		// Matches a row carrying oaargs that contains an element whose text equals ruleType
		// exactly, then clicks that row's expand control.
		findElement(
				By.xpath("//tr[@oaargs][.//*[text()='" + ruleType + "']]"
						+ "//span[@title='press enter to expand row']")).click();
	}

	@Override
	public <T extends RuleInstance> T openRule(Class<T> type, int rowNo) {
		T ruleInstance = null;
		// rowNo is spliced into the row id, so rowNo 3 selects the results row whose id ends in
		// $l3; that row must already be present on the page.
		findElement(
				By.xpath("//tr[@id='$PpgRepPgSubSectionpzGuardrailsSummaryDrillDownBB$ppxResults$l"
						+ rowNo + "']"
						+ "//a[contains(@onclick, 'openRule(')]")).click();
		String className = type.getName();
		// Read after the click, so the returned rule is tied to the frame active once it opens;
		// the element argument stays null and the environment is supplied afterwards.
		String iframeId = pegaDriver.getActiveFrameId(true);
		// Only a type whose class name contains Flow gets a FlowImpl. Any other type gets a plain
		// RuleInstanceImpl.
		if (className.contains("Flow")) {
			ruleInstance = type.cast(new FlowImpl(null, iframeId));
		} else {
			ruleInstance = type.cast(new RuleInstanceImpl(null, iframeId));
		}
		ruleInstance._setEnvironment(testEnv, iframeId);
		return ruleInstance;
	}

	@Override
	public int getTotalWarningsCount() {
		String strCount = findElement(
				By.xpath(SPAN_WARNINGS_COUNT_XPATH)).getText();
		// Throws NumberFormatException if the span text is not a plain integer, for example blank
		// or grouped digits.
		return Integer.parseInt(strCount);

	}

	@Override
	public int getWarningsCountForARule(String rule) {
		String strCount = findElement(
				By.xpath("//tr[contains(@id,'pySummaryStatistics')][.//div[text()='"
						+ rule
						+ "']]/td[contains(@class,'guardrails-rule-warnings')]//span[@class]"))
				.getText();
		return Integer.parseInt(strCount);
	}

	@Override
	public <T extends RuleInstance> T openRule(Class<T> type, String ruleName,
			String ruleType) {
		T ruleInstance = null;
		// ruleType is upper-cased before it is matched inside onclick, while ruleName must equal
		// the link title exactly; scrolling first brings the link into view.
		PegaWebElement elem = findElement(By.xpath("//a[contains(@onclick,'"
				+ ruleType.toUpperCase() + "') and (@title='" + ruleName
				+ "')]"));
		elem.scrollIntoView();
		elem.click();
		String className = type.getName();
		String iframeId = pegaDriver.getActiveFrameId(true);
		if (className.contains("Flow")) {
			ruleInstance = type.cast(new FlowImpl(null, iframeId));
		} else {
			ruleInstance = type.cast(new RuleInstanceImpl(null, iframeId));
		}
		ruleInstance._setEnvironment(testEnv, iframeId);
		return ruleInstance;
	}
	
	@Override
	public void refresh() {
		findElement(By.xpath(BTN_REFRESH_XPATH)).click();
	}

	@SuppressWarnings("unchecked")
	@Override
	public <T extends ApplicationGuardrailsTab> T openTab(Tabs tab) {
		T particularClass = null;
		// COMPLIANCE_SCORE falls through to COMPLIANCE_DETAILS, so both give a
		// ComplianceScoreImpl; the two warning tabs give null.
		switch (tab) {
		case COMPLIANCE_SCORE:
			;
		case COMPLIANCE_DETAILS:
			particularClass = (T) new ComplianceScoreImpl();
			break;
		default:
			break;
		}
		return particularClass;

	}

	public class ComplianceScoreImpl extends ApplicationGuardrailsTabImpl implements ComplianceScore {

		@Override
		public RulesWithWarnings openRulesWithWarnings() {
			findElement(RULES_WITH_WARNINGS_BY).click();
			return new RulesWithWarningsImpl(testEnv);
		}
	}

}
