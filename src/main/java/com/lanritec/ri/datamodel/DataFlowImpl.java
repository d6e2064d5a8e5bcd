/*
 * Data flow rule form; all its behaviour comes from RuleInstanceImpl.
 */
package com.lanritec.ri.datamodel;

import com.lanritec.ri.RuleInstanceImpl;

import org.openqa.selenium.WebElement;

/**
 * Implementation of the DataFlow rule form.
 */
public class DataFlowImpl extends RuleInstanceImpl implements DataFlow {

	public DataFlowImpl(WebElement elmt) {
		super(elmt);
	}

	/**
	 * getActiveRuleInstance calls this constructor by reflection.
	 */
	public DataFlowImpl(WebElement elmt, String elmtId) {
		super(elmt, elmtId);
	}
}
