/*
 * Field Value rule form. Both constructors hand the element, and optionally its id, to
 * RuleInstanceImpl; the class adds no behaviour of its own.
 */
package com.lanritec.ri.datamodel;

import com.lanritec.ri.RuleInstanceImpl;

import org.openqa.selenium.WebElement;

/**
 * The implementation of Field Value rule
 */
public class FieldValueImpl extends RuleInstanceImpl implements FieldValue {
	private static final String COPYRIGHT = "Copyright (c) 2014  Example Software Inc.";
	public static final String VERSION = "$Id: FieldValueImpl.java 121818 2015-01-26 07:18:23Z SamTaylor $";

	public FieldValueImpl(WebElement elmt, String elmtId) {
		super(elmt, elmtId);
	}

	public FieldValueImpl(WebElement elmt) {
		super(elmt);
	}
}
