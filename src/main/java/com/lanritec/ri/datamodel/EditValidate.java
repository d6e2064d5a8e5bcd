package com.lanritec.ri.datamodel;

import com.lanritec.ri.RuleInstance;

/**
 * Edit Validate rule
 */
public interface EditValidate extends RuleInstance {
	/**
	 * No methods beyond those inherited from RuleInstance.
	 */
	public static final String COPYRIGHT = "Copyright (c) 2014  Example Software Inc.";
	public static final String VERSION = "$Id: EditValidate.java 131616 2015-04-12 08:27:54Z SamTaylor $";
}
