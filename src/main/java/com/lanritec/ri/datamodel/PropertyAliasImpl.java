package com.lanritec.ri.datamodel;

import com.lanritec.ri.RuleInstanceImpl;

import org.openqa.selenium.WebElement;

/**
 * PropertyAliasImpl for PropertyAlias
 * 
 */
public class PropertyAliasImpl extends RuleInstanceImpl implements
		PropertyAlias {

	private static final String COPYRIGHT = "Copyright (c) 2014  Acme Software Ltd.";
	public static final String VERSION = "$Id: PropertyAliasImpl.java 133132 2015-04-21 14:28:48Z JaneRoe $";

	/**
	 * params @elmt - wizard element handler; @elmtId - Defines an RI unique
	 * handler location
	 */
	public PropertyAliasImpl(WebElement elmt, String elmtId) {
		super(elmt, elmtId);
	}

	public PropertyAliasImpl(WebElement elmt) {
		super(elmt);
	}
}
