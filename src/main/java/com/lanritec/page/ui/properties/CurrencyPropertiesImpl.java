package com.lanritec.page.ui.properties;

import com.lanritec.framework.PegaWebDriver;
import com.lanritec.framework.PegaWebElement;

/**
 * Implementation of CurrencyProperties
 * 
 */
public class CurrencyPropertiesImpl extends TextInputPropertiesImpl implements CurrencyProperties {

	/** The COPYRIGHT. */
	String COPYRIGHT = "Copyright (c) 2014  Pegasystems Inc.";
	
	/** The VERSION. */
	String VERSION = "$Id: CurrencyPropertiesImpl.java 154406 2015-09-20 18:10:38Z EvanFrost $";
	
	/** The pega driver. */
	private PegaWebDriver pegaDriver = null;

	/**
	 * Instantiates a new currency properties impl.
	 * 
	 * @param elmt the elmt
	 */
	public CurrencyPropertiesImpl(PegaWebElement elmt) {
		// Currency controls reuse the text input settings unchanged. The constructor only caches
		// the element's driver.
		super(elmt);

		pegaDriver = elmt.getTestEnvironment().getPegaDriver();
	}
}
