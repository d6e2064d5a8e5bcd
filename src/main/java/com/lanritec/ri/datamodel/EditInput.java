/*
 * Edit Input rule contract, which adds only the id of its Java code field to RuleInstance.
 */
package com.lanritec.ri.datamodel;

import com.lanritec.ri.RuleInstance;

/**
 * Edit Input rule
 */
public interface EditInput extends RuleInstance {
	public static final String COPYRIGHT = "Copyright (c) 2014  Example Software Inc.";
	public static final String VERSION = "$Id: EditInput.java 131616 2015-04-12 08:27:54Z SamTaylor $";

	public static final String JAVA_CODE_ID = "pyJavaCode";
}
