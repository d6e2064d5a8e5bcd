/*
 * Field Value rule contract, which adds only the id of the field name input to RuleInstance.
 */
package com.lanritec.ri.datamodel;

import com.lanritec.ri.RuleInstance;

/**
 * The interface of Field Value rule
 */
public interface FieldValue extends RuleInstance {
	public static final String COPYRIGHT = "Copyright (c) 2014  Example Software Inc.";
	public static final String VERSION = "$Id: FieldValue.java 131616 2015-04-12 08:27:54Z SamTaylor $";

	public static final String FIELD_NAME_ID = "pyFieldName";
}
