/*
 * Reuses the text input property behaviour unchanged for number controls. The constructor only
 * stores the element's driver in a private field.
 */
package com.lanritec.page.ui.properties;

import com.lanritec.framework.PegaWebDriver;
import com.lanritec.framework.PegaWebElement;

public class NumberPropertiesImpl extends TextInputPropertiesImpl implements NumberProperties {

	String COPYRIGHT = "Copyright (c) 2014  Example Vendor Ltd.";
	String VERSION = "$Id: NumberPropertiesImpl.java 151629 2015-09-02 05:51:46Z DeveloperThree $";
	
	private PegaWebDriver pegaDriver = null;
	
	public NumberPropertiesImpl(PegaWebElement elmt) {
		super(elmt);
		pegaDriver=elmt.getTestEnvironment().getPegaDriver();
	}

}
