package com.lanritec.ri.datamodel;

import com.lanritec.ri.RuleInstanceImpl;

import org.openqa.selenium.WebElement;

/**
 * PropertyQualifierImpl for PropertyQualifier
 * 
 */
public class PropertyQualifierImpl extends RuleInstanceImpl implements
		PropertyQualifier {

	private static final String COPYRIGHT = "Copyright (c) 2014  Acme Software Ltd.";
	public static final String VERSION = "$Id: PropertyQualifierImpl.java 133132 2015-04-21 14:28:48Z JaneRoe $";

	/**
	 * params @elmt - wizard element handler; @elmtId - Defines an RI unique
	 * handler location
	 */
	public PropertyQualifierImpl(WebElement elmt, String elmtId) {
		super(elmt, elmtId);
	}

	public PropertyQualifierImpl(WebElement elmt) {
		super(elmt);
	}
}
