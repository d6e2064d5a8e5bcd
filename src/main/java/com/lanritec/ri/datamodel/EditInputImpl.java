/*
 * Edit Input rule form. Both constructors pass the element, and optionally its id, to
 * RuleInstanceImpl; the class adds no behaviour of its own.
 */
package com.lanritec.ri.datamodel;

import com.lanritec.ri.RuleInstanceImpl;

import org.openqa.selenium.WebElement;

/**
 * Edit Input rule
 */
public class EditInputImpl extends RuleInstanceImpl implements EditInput {
	private static final String COPYRIGHT = "Copyright (c) 2014  Example Software Inc.";
	public static final String VERSION = "$Id: EditInputImpl.java 121818 2015-01-26 07:18:23Z SamTaylor $";

	public EditInputImpl(WebElement elmt, String elmtId) {
		super(elmt, elmtId);
	}

	public EditInputImpl(WebElement elmt) {
		super(elmt);
	}
}
