/*
 * Locators and the single creation call for the dialog that makes an adaptive model. Fields are
 * found by data-test-id or by name fragments, and createAdaptiveModel fills them and returns the
 * resulting model.
 */
package com.lanritec.page;

import com.lanritec.framework.elmt.Frame;
import com.lanritec.ri.decision.AdaptiveModelDecAnalytics;
import com.lanritec.util.XPathUtil;

public interface CreateAdaptiveModelDialogue extends Frame {

	String NAME_FIELD_XPATH = "//input[@data-test-id='20160805050236059811605']";

	String POSITIVE_OUTCOME_FIELD_XPATH = "//input[contains(@name,'AdaptiveOutcome$ppyPositiveBehavior')]";

	String NEGATIVE_OUTCOME_FIELD_XPATH = "//input[contains(@name,'AdaptiveOutcome$ppyNegativeBehavior')]";

	String APPLY_TO_FIELD_XPATH = "//input[@data-test-id='20160926010953067882930']";

	/**
	 * The Create button's XPath is built by XPathUtil from its data id rather than written out.
	 */
	String CREATE_BUTTON_XPATH = XPathUtil.getButtonXpathByDataID("20160811015225099538668");

	AdaptiveModelDecAnalytics createAdaptiveModel(String name, String posOut, String negOut, String applyTo);

}
