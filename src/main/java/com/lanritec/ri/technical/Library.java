/*
 * Marker type for a library rule: it adds no methods to RuleInstance, only two string constants.
 */
package com.lanritec.ri.technical;

import com.lanritec.ri.RuleInstance;

/** Library rule instance
 *
 */
public interface Library extends RuleInstance {
	String COPYRIGHT = "Copyright (c) 2014  Example Corp.";
	String VERSION = "$Id: Library.java 209101 2016-09-23 13:13:05Z JaneDoe $";
}
