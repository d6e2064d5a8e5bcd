package com.lanritec.page.ui.properties;

/**
 * Properties of a AutoComplete control.
 * 
 */
public interface AutoCompleteProperties extends TextInputProperties {

	/** The COPYRIGHT. */
	String COPYRIGHT = "Copyright (c) 2014  Pegasystems Inc.";

	/** The VERSION. */
	String VERSION = "$Id: AutoCompleteProperties.java 171109 2016-01-14 08:49:13Z AlexMorgan $";

	/**
	 * Change list source as data page.
	 * 
	 * @param dataPageName the data page name
	 */
	void changeListSouceAsDataPage(String dataPageName);

	/**
	 * Search results configuration.
	 * 
	 * @param add the add
	 * @param fieldToAdd the field to add
	 * @param isShow the is show
	 * @param isSetValue the is set value
	 * @param advOption the adv option
	 */
	public void searchResultsConfiguration(boolean add, String fieldToAdd,
			boolean isShow, boolean isSetValue, boolean advOption);
}
