/*
 * Binds the SpecificationDocument type to the document application wizard behaviour it inherits
 * and adds no members of its own. Both constructors pass the wrapped element, and optionally its
 * id, straight to the parent.
 */
package com.lanritec.page;

import org.openqa.selenium.WebElement;

/**
 * Implementation class for SpecificationDocument.
 */
public class SpecificationDocumentImpl extends DocumentApplicationWizardImpl implements SpecificationDocument {

	/** COPYRIGHT statement. */	
	private static final String COPYRIGHT = "Copyright (c) 2014  Example Software Ltd.";

	/** VERSION statement. */
	public static final String VERSION = "$Id: SpecificationDocumentImpl.java 174698 2016-02-08 08:24:26Z DeveloperA $";

	public SpecificationDocumentImpl(WebElement elmt) {
		super(elmt);
	}

	public SpecificationDocumentImpl(WebElement elmt, String elmtId) {
		super(elmt, elmtId);
	}

}
