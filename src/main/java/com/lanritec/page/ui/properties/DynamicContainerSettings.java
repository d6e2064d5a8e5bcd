package com.lanritec.page.ui.properties;

import com.lanritec.framework.ModalDialog;
import com.lanritec.ri.ui.Section;

/**
 * Dynamic container setting modal dialog.
 * 
 */
public interface DynamicContainerSettings extends ModalDialog {
	/** The VERSION. */
	String VERSION = "$Id: DynamicContainerSettings.java 178287 2016-02-25 12:13:39Z GaryHolt $";

	/** The PURPOSE_TEXTFIELD_ID. */
	public static final String PURPOSE_TEXTFIELD_ID = "pyFileName";

	/** The MODE_DROPDOWN_ID. */
	public static final String MODE_DROPDOWN_ID = "pyDCMode";

	/** The MAX_DOCS_TEXTFIELD_ID. */
	public static final String MAX_DOCS_TEXTFIELD_ID = "pyMaxDocs";

	/** The PURPOSE_OPEN_RULE_ICON_XPATH. */
	public static final String PURPOSE_OPEN_RULE_ICON_XPATH = "//table[@id='workareadialog']//button[contains(@onclick,'pyFileName')]";

	/** The OK_BTN_ID. */
	public static final String OK_BTN_ID = "ModalButtonSubmit";

	/** The size to content. */
	public static final String SIZE_TO_CONTENT_CHECKBOX_ID = "pyIsDCResponsive";

	/** The Constant DEFAULT_VIEW_SELECT_ID. */
	public static final String DEFAULT_VIEW_SELECT_ID = "pyRuleType";

	/** The Constant HARNESS_ID. */
	public static final String HARNESS_ID = "pyFileSource";

	/**
	 * The Enum Mode.
	 */
	public enum Mode {
		/** The SINGLE_DOCUMENT. */
		SINGLE_DOCUMENT("Single Document"),

		/** The MULTI_DOCUMENT. */
		MULTI_DOCUMENT("Multi Document");

		/**
		 * Instantiates a new mode.
		 * 
		 * @param text
		 *            the text
		 */
		private Mode(String text) {
			// Text must equal the mode dropdown option exactly, because selectMode picks by
			// visible text. setMode takes the same labels as free text.
			this.text = text;
		}

		/**
		 * Gets the text.
		 * 
		 * @return the text
		 */
		public String getText() {
			// Returns the label used for the visible-text match.
			return text;
		}

		/** The text. */
		private String text;
	}

	/**
	 * The Enum DefaultView.
	 */
	public enum DefaultView {

		/** The SECTION. */
		SECTION("Section"),

		/** The HARNESS. */
		HARNESS("Harness");

		/**
		 * Instantiates a new default view.
		 * 
		 * @param view
		 *            the view
		 */
		private DefaultView(String view) {
			// The view text is matched against the default view dropdown options by
			// setDefaultView, so it must equal the label exactly.
			this.view = view;
		}

		/**
		 * Gets the view.
		 * 
		 * @return the view
		 */
		public String getView() {
			// Returns the label used for the visible-text match.
			return view;
		}

		/** The view. */
		private String view;
	}

	/**
	 * Sets the purpose.
	 * 
	 * @param purpose
	 *            the new purpose
	 */
	public void setPurpose(String purpose);

	/**
	 * Sets the mode.
	 * 
	 * @param mode
	 *            the new mode
	 */
	public void setMode(String mode);

	/**
	 * Sets the max numof docs.
	 * 
	 * @param numOfDocs
	 *            the new max numof docs
	 */
	public void setMaxNumOfDocs(Integer numOfDocs);

	/**
	 * Open purpose rule.
	 * 
	 * @return the section
	 */
	public Section openPurposeRule();

	/**
	 * Ok.
	 */
	public void ok();

	/**
	 * Sets the default view.
	 * 
	 * @param defaultView
	 *            the new default view
	 */
	public void setDefaultView(DefaultView defaultView);

	/**
	 * Size to content.
	 * 
	 * @param check
	 *            the check
	 */
	public void sizeToContent(boolean check);

	/**
	 * Sets the harness.
	 * 
	 * @param harness
	 *            the new harness
	 */
	void setHarness(String harness);

	/**
	 * Select mode.
	 * 
	 * @param mode
	 *            the mode
	 */
	public void selectMode(Mode mode);

	/**
	 * Okey.
	 */
	public void okey();

}
