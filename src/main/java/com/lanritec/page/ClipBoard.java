package com.lanritec.page;

import com.lanritec.framework.Window;

/**
 * Clipboard window; categories are found by a substring of their title.
 */
public interface ClipBoard extends Window {

	String COPYRIGHT = "Copyright (c) 2014  Example Corp.";

	String VERSION = "$Id: ClipBoard.java 188991 2016-04-24 11:43:46Z ChrisBrown $";

	String MODE_XPATH = "//a[@title='Viewing thread']";

	/**
	 * Value of the pxResultCount row under pxResults; span[not(a)] skips the span that holds the
	 * property link.
	 */
	String PXRESULTS_VALUE_XPATH = "//tr[contains(@id, 'ppxResults')][.//a[text()='pxResultCount']]//span[not(a)]";

	/**
	 * Click and expand a category
	 * 
	 * @param clipboardCategoryTitle
	 */
	void expandCategory(String clipboardCategoryTitle);

	/**
	 * Click and open a category
	 * 
	 * @param clipboardCategoryTitle
	 * @return {@link ClipboardPage}
	 */
	ClipboardPage openCategory(String clipboardCategoryTitle);

	/**
	 * Page objects to handle logic related to clipboard page.
	 */
	interface ClipboardPage {
		/**
		 * %s is the Data Label property name. For example, pyID yields
		 * ...[.//a[text()='pyID']]/following-sibling::td, the value cell beside it.
		 */
		final static String VALUE_SPAN_XPATH = "//td[contains(@class, 'dataLabelRead gridCell')][.//a[text()='%s']]/following-sibling::td";

		/**
		 * Click the Edit button
		 */
		void edit();

		/**
		 * Click the Refresh button
		 */
		void refresh();

		/**
		 * Click the Save button
		 */
		void save();

		/**
		 * Click the Discard button
		 */
		void discard();

		/**
		 * Validate if the text exist within the portal.
		 * 
		 * @param expectedText
		 *            the text
		 * @return true if it exist or else false.
		 */
		boolean verifyText(String expectedText);

		/**
		 * Get the value placed against property name
		 * 
		 * @param propertyName
		 *            the property name whose value needs to be fetched, can be seen in Data Label column in the UI
		 * @return the value as string
		 */
		String getValue(String propertyName);
	}

	/**
	 * Changes the thread view through the Viewing thread link's menu.
	 */
	void switchMode(Mode mode);

	/**
	 * text is the menu item label that is clicked; NEW selects "New".
	 */
	enum Mode {
		NEW("New"), STANDARD("Standard");

		private final String text;

		Mode(String text) {
			this.text = text;
		}

		public String getText() {
			return text;
		}
	}
}
