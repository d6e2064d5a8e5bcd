/*
 * Library implementation that adds no behaviour; each constructor hands the element, and
 * optionally a source string, straight to RuleInstanceImpl.
 */
package com.lanritec.ri.technical;

import com.lanritec.ri.RuleInstanceImpl;

import org.openqa.selenium.WebElement;

/** Library rule instance implementation class
 *
 */
public class LibraryImpl extends RuleInstanceImpl implements Library {
	String COPYRIGHT = "Copyright (c) 2014  Example Corp.";
	String VERSION = "$Id: LibraryImpl.java 209101 2016-09-23 13:13:05Z JaneDoe $";

	public LibraryImpl(WebElement elmt) {
		super(elmt);
	}
	
	public LibraryImpl (WebElement elmt, String source) {
		super (elmt, source);
	}
}
