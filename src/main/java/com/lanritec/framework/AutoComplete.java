package com.lanritec.framework;

/**
 * A text field that offers matching values in a list as it is typed into.
 */
public interface AutoComplete extends PegaWebElement {

	/** The Constant XPATH of an offered value; %s is its text. */
	String RESULT_ITEM_XPATH = "//div[contains(@class,'autocompleteAG')]//*[normalize-space(text())='%s']";

	/**
	 * Types the start of a value and picks the offered value with that text.
	 */
	public void selectValue(String value);

	/**
	 * Sets the value, picking it from the offered values when it is offered.
	 */
	public void setValue(String value);

	/**
	 * Sets the value.
	 *
	 * @param pressTab true to leave the field with TAB when the value is not offered
	 */
	public void setValue(String value, boolean pressTab);
}
