package com.lanritec.ri.datamodel;

import com.lanritec.ri.RuleInstance;

/**
 * Data flow rule form.
 */
public interface DataFlow extends RuleInstance {

}
