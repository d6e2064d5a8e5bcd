/*
 * Tab property panel with no setters of its own. The constructor fills the inherited driver from
 * the element's test environment.
 */
package com.lanritec.page.ui.properties;

import com.lanritec.framework.PegaWebElement;

public class TabPropertiesImpl extends PropertiesImpl implements TabProperties {

	String COPYRIGHT = "Copyright (c) 2014  Example Vendor";
	String VERSION = "$Id: TabPropertiesImpl.java 180746 2016-03-09 10:06:17Z DevUserC $";
	
	public TabPropertiesImpl(PegaWebElement elmt) {
		super(elmt);
		pegaDriver = elmt.getTestEnvironment().getPegaDriver();
	}

}
