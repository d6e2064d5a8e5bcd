package com.lanritec.objectrepo;

import com.lanritec.util.XPathUtil;

/**
 * Locators of controls that many screens share: dialog buttons and the pulse post form.
 */
public class GlobalRepository {

	/** The submit of a modal dialog or form: its ModalButtonSubmit, a button reading Submit or a pzbtn-mid Submit. */
	public static final String SUBMIT_BUTTON_XPATH = "//button[@id='ModalButtonSubmit']|//button[normalize-space(text())='Submit']|"
			+ XPathUtil.getButtonPzBtnMidXPath("Submit");

	public static final String MODAL_BUTTON_SUBMIT_XPATH = "//button[@id='ModalButtonSubmit']";

	/** The close control of a modal dialog. */
	public static final String CLOSE_BUTTON_XPATH = "//button[@id='container_close']|//button[@title='close modal']";

	public static final String EDIT_BUTTON_XPATH = "//button[normalize-space(text())='Edit']|" + XPathUtil.getButtonPzBtnMidXPath("Edit");

	public static final String REFRESH_BUTTON_XPATH = "//button[normalize-space(text())='Refresh']|" + XPathUtil.getButtonPzBtnMidXPath("Refresh");

	public static final String SAVE_BUTTON_XPATH = "//button[normalize-space(text())='Save']|" + XPathUtil.getButtonPzBtnMidXPath("Save");

	public static final String DISCARD_BUTTON_XPATH = "//button[normalize-space(text())='Discard']|" + XPathUtil.getButtonPzBtnMidXPath("Discard");

	/** The button of the about dialog that opens the system information window. */
	public static final String BUTTON_SYSTEM_INFORMATION_XPATH = "//button[normalize-space(text())='System Information']|"
			+ XPathUtil.getButtonPzBtnMidXPath("System Information");

	/* The pulse post form: a tab for each kind of post, each with its own fields, and Share. */

	public static final String PEGA_PULSE_SWITCH_TO_MESSAGE_TAB_XPATH = XPathUtil.getTabHeaderXpath("Message");

	public static final String PEGA_PULSE_SWITCH_TO_FILE_TAB_XPATH = XPathUtil.getTabHeaderXpath("File");

	public static final String PEGA_PULSE_SWITCH_TO_LINK_TAB_XPATH = XPathUtil.getTabHeaderXpath("Link");

	public static final String PEGA_PULSE_POST_MESSAGE_TEXTAREA_XPATH = "//textarea[@id='pyMessage']";

	public static final String PEGA_PULSE_POST_BROWSE_FILE_BUTTON_ID = "pyBrowseFile";

	public static final String PEGA_PULSE_POST_FILE_MESSAGE_TEXTAREA_XPATH = "//textarea[@id='pyFileMessage']";

	public static final String PEGA_PULSE_POST_LINK_URL_TEXTBOX_ID = "pyURL";

	public static final String PEGA_PULSE_POST_LINK_NAME_TEXTBOX_ID = "pyLinkName";

	public static final String PEGA_PULSE_POST_LINK_MESSAGE_TEXTAREA_XPATH = "//textarea[@id='pyLinkMessage']";

	/** Callers click every displayed match. */
	public static final String PEGA_PULSE_SHARE_BUTTON_XPATH = "//button[normalize-space(text())='Share']";
}
