/*
 * Declares a RuleInstance subtype that adds no methods, only two string constants.
 */
package com.lanritec.ri.datamodel;

import com.lanritec.ri.RuleInstance;

/**
 * PropertyQualifier for PropertyQualifierImpl
 * 
 */
public interface PropertyQualifier extends RuleInstance {

	public static final String COPYRIGHT = "Copyright (c) 2014  Acme Software Ltd.";
	public static final String VERSION = "$Id: PropertyQualifier.java 131616 2015-04-12 08:27:54Z JohnDoe $";
}
