package com.lanritec.ri.decision;

import com.lanritec.ri.RuleInstanceImpl;

import org.openqa.selenium.WebElement;

/**
 * File Name:  ConstraintsImpl.java
 *
 * <p>
 * Description: 	Constraints UI  Rule Instance implementation with all the method that are required to 
 * build test for URE rule forms
 */
public class ConstraintsImpl extends RuleInstanceImpl implements Constraints {

	private static final String COPYRIGHT = "Copyright (c) 2014  Example Corp.";
	public static final String VERSION = "$Id: ConstraintsImpl.java 121818 2015-01-26 07:18:23Z JaneDoe $";
	
	/**
	 * Binds this rule form wrapper to the given element and id; the one-argument constructor below
	 * passes only the element.
	 */
	public ConstraintsImpl(WebElement elmt, String elmtId) {
		super( elmt,  elmtId);
	}
	
	public ConstraintsImpl(WebElement elmt) {
		super( elmt);
	}
}
