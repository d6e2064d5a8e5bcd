/*
 * Edit Validate rule form. Both constructors hand the element, and optionally its id, to
 * RuleInstanceImpl; the class adds no behaviour of its own.
 */
package com.lanritec.ri.datamodel;

import com.lanritec.ri.RuleInstanceImpl;

import org.openqa.selenium.WebElement;

/**
 * Edit Validate rule
 */
public class EditValidateImpl extends RuleInstanceImpl implements EditValidate {
	private static final String COPYRIGHT = "Copyright (c) 2014  Example Software Inc.";
	public static final String VERSION = "$Id: EditValidateImpl.java 121818 2015-01-26 07:18:23Z SamTaylor $";

	public EditValidateImpl(WebElement elmt, String elmtId) {
		super(elmt, elmtId);
	}

	public EditValidateImpl(WebElement elmt) {
		super(elmt);
	}
}
