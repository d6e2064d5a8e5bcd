/*
 * Binds the application-profile document wizard to the shared DocumentApplicationWizardImpl
 * behaviour. It adds no methods of its own, so both constructors just pass the web element, and
 * optionally its id, to the superclass.
 */
package com.lanritec.page;

import org.openqa.selenium.WebElement;

public class ApplicationProfileDocumentImpl extends DocumentApplicationWizardImpl implements
	ApplicationProfileDocument {

	/**
	 * COPYRIGHT
	 */
	private static final String COPYRIGHT = "Copyright (c) 2014  Acme Corp.";

	/**
	 * VERSION
	 */
	public static final String VERSION = "$Id: ApplicationProfileDocumentImpl.java 174698 2016-02-08 08:24:26Z JohnSmith $";
	
	/**
	 * ApplicationProfileDocumentImpl
	 * @param elmt WebElement
	 */
	public ApplicationProfileDocumentImpl(WebElement elmt) {
		super(elmt);
	}

	/**
	 * ApplicationProfileDocumentImpl
	 * @param elmt WebElement
	 * @param elmtId String
	 */
	public ApplicationProfileDocumentImpl(WebElement elmt, String elmtId) {
		super(elmt, elmtId);
	}
	


}
