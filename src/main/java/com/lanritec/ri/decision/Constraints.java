/*
 * Declares a rule-instance type that adds nothing to RuleInstance except two string constants.
 */
package com.lanritec.ri.decision;

import com.lanritec.ri.RuleInstance;

public interface Constraints extends RuleInstance {
    public static final String COPYRIGHT = "Copyright (c) 2014  Example Vendor Co.";
    public static final String VERSION = "$Id: Constraints.java 131616 2015-04-12 08:27:54Z AlexPoe $";
}
