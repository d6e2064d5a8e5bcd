/*
 * Defines the actions a test can take on a modal dialog in the browser, together with the locators
 * for its buttons and title that implementations search for. The Cancel and Submit locators are
 * built once, when the interface is loaded, from words looked up through LocalizationUtil. The
 * Create, Done and Next locators use fixed text. Several locators join alternative markup with the
 * XPath union "|", so whichever button variant the page renders will match.
 */
package com.lanritec.framework;

import com.lanritec.util.LocalizationUtil;
import com.lanritec.util.XPathUtil;

public interface ModalDialog {
	public static final String COPYRIGHT = "Copyright (c) 2014  Pegasystems Inc.";
	public static final String VERSION = "$Id: ModalDialog.java 196091 2016-06-06 11:11:24Z SampleAuthor $";
	
	/**
	 * Create and Done pass their labels unlocalized, unlike Cancel and Submit.
	 */
	public static final String BTN_CREATE_XPATH = XPathUtil.getButtonPzBtnMidXPath("Create");
	public static final String BTN_DONE_XPATH = XPathUtil.getButtonPzBtnMidXPath("Done");
	/**
	 * A union of three alternatives: a pzbtn-mid div inside the modal overlay, the overlay's
	 * ModalButtonCancel button, and the td-button form, all keyed on the localized Cancel word.
	 */
	public static final String BTN_CANCEL_XPATH = "//div[@id='modalOverlay']//div[@class='pzbtn-mid' and text()='"+LocalizationUtil.getLocalizedWord("Cancel")+"']|//div[@id='modalOverlay']//button[@id='ModalButtonCancel']|"+XPathUtil.getButtonTdBtnXpath(LocalizationUtil.getLocalizedWord("Cancel"));
	/**
	 * The label is matched with its leading and trailing spaces exactly as written here.
	 */
	public static final String NEXT_BUTTON_XPATH = XPathUtil.getButtonTdBtnXpath("  Next>> ");
	public static final String OK_BUTTON_ID = "btnOk";
	public static final String MODAL_DIALOG_TITLE_SPAN_XPATH = "//span[@id='modaldialog_hd_title']";
	
	//Forgiving submit button xpath for all scenarios
	public static final String SUBMIT_BTN_XPATH = XPathUtil.getButtonTdBtnXpath(LocalizationUtil.getLocalizedWord("Submit")) + "|" + XPathUtil.getButtonpzButtonXpath(LocalizationUtil.getLocalizedWord("Submit")) + "|" + XPathUtil.getButtonPzBtnMidXPath(LocalizationUtil.getLocalizedWord("Submit"));

	public static final String CLOSE_BTN_ID = "container_close";
	public static final String SAVE_BTN_ID = "ModalButtonSubmit";
	
	/**
	 * Matches on English text only, so it depends on the page showing that label.
	 */
	public static final String UPLOAD_FILE_XPATH = "//button[contains(text(),'Upload file')]";

	public void create();
	public void cancel();
	public void submit();
	public void done();
	public void submit(boolean doWait);
	public void close();
	public void next();
	public void ok();
	public String getTitle();
	public void uploadfile();
}
