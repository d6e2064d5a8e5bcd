package com.lanritec.page.ui.properties;

import com.lanritec.framework.PegaWebElement;

/**
 * Radio Buttons implementation class for Radio Buttons Field Properties.
 * 
 */
public class RadioButtonsPropertiesImpl extends TextInputPropertiesImpl implements RadioButtonsProperties {

	/**
	 * This private instance field hides the interface's static VERSION inside this class.
	 */
	private String VERSION = "$Id: RadioButtonsPropertiesImpl.java 154406 2015-09-20 18:10:38Z JaneDoe $";

	/**
	 * Instantiates a new radio buttons properties impl.
	 * 
	 * @param elmt
	 *            the elmt
	 */
	public RadioButtonsPropertiesImpl(PegaWebElement elmt) {
		super(elmt);
	}

}
