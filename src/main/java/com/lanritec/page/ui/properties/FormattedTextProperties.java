package com.lanritec.page.ui.properties;

/**
 * Formatted text properties.
 * 
 */
public interface FormattedTextProperties extends TextInputProperties {
	/** The VERSION. */
	String VERSION = "$Id: FormattedTextProperties.java 179388 2016-03-02 08:26:02Z DanaEllis $";

	/** The Constant DISPLAY_TEXT_XPATH. */
	public static final String DISPLAY_TEXT_XPATH = "//input[contains(@name,'LabelFieldValue')]";

	/**
	 * Sets the display text.
	 * 
	 * @param text
	 *            the new display text
	 */
	public void setDisplayText(String text);

}
