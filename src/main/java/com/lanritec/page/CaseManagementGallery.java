/*
 * Declares the gallery operations: selecting a process or rule by name, and opening a rule's form
 * as a typed RuleInstance chosen by the requested class.
 */
package com.lanritec.page;

import com.lanritec.ri.RuleInstance;
import com.lanritec.ri.Wizard;

/**
 * Represents Case management gallery view in PRPC
 */
public interface CaseManagementGallery extends Wizard {

    public static final String VERSION = "$Id: CaseManagementGallery.java 125139 2015-02-22 15:23:22Z DevUserA $";

    public <T extends RuleInstance> T openRuleForm(final String ruleName, final Class<T> type) throws Exception;

    public void openProcessOrRule(String processOrRule);

}
