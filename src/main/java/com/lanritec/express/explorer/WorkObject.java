/*
 * Declares the actions and read-outs a test performs on an open case screen, together with the
 * XPath locators used to reach them. Several locators join alternatives with the XPath union
 * operator "|", so one lookup matches whichever button markup is rendered. Actions that open a
 * designer return ConfigureView or CaseType page objects, and the interface extends Wizard so
 * implementations inherit its element handling.
 */
package com.lanritec.express.explorer;

import com.lanritec.express.dialog.CaseType;
import com.lanritec.express.dialog.ConfigureView;
import com.lanritec.ri.Wizard;
import com.lanritec.util.XPathUtil;

public interface WorkObject extends Wizard{
	String COPYRIGHT = "Copyright (c) 2014  Example Corp.";
    String VERSION   = "$Id: WorkObject.java 208881 2016-09-15 17:06:47Z DevUserThree $";
    /**
     * Union of two button XPath forms for the same label; either rendering satisfies the lookup.
     */
    String YES_SHOW_ME_HOW_XPATH = XPathUtil.getButtonPzBtnMidXPath("Yes, configure the view") + "|" + XPathUtil.getButtonpzButtonXpath("Yes, configure the view");
    /**
     * Three alternatives; the third matches any button whose text merely contains the label.
     */
    String NO_ADVANCE_THE_CASE_XPATH = XPathUtil.getButtonPzBtnMidXPath("No, advance the case") + "|" + XPathUtil.getButtonpzButtonXpath("No, advance the case") + "|" + "//button[contains(text(),'No, advance the case')]";
    String CONFIGURE_CASE_TYPE_LINK_XPATH = "//a[@title='Edit case type']";
    String VIEW_CASE_LIFECYCLE_LINK_XPATH = "//a[@title='View case lifecycle']";
    String APPROVE_BTN_XPATH = XPathUtil.getButtonpzButtonXpath("Approve");
    String ACTIONS_BTN_XPATH = XPathUtil.getButtonpzButtonXpath("Actions");
    String TITLE_SPAN_XPATH = "//h1[@class='header-title']";
    String CONFIGURE_FORM_LINK_XPATH = "//a[@title='Edit form']";
    /**
     * Finds the span carrying data-ctl inside a div that follows the span labelled Urgency.
     */
    String URGENCY_LABEL_XPATH = "//span[text()='Urgency']//following-sibling::div//span[@data-ctl]";
    String STATUS_SPAN_XPATH = "//div[contains(@class,'field-item dataLabelRead heading_2_dataLabelRead')]";
    /**
     * Excludes status containers that carry any style attribute.
     */
    String EXPRESS_WORK_OBJECT_STATUS_XPATH = "//div[contains(@data-ui-meta,'pyStatusWork') and not(@style)]//span";
    String ASSIGNMENT_TITLE_SPAN_XPATH = "//span[@class='assignment_title']";
    /**
     * Located by a fixed data-test-id value rather than by label text.
     */
    String OK_BTN_XPATH = "//button[@data-test-id='201507161318530264285765']";
    String DONE_BTN_XPATH = XPathUtil.getButtonpzButtonXpath("Done");
    String CREATE_BTN_XPATH = XPathUtil.getButtonPzBtnMidXPath("Create");
    String SUBMIT_BTN_XPATH = XPathUtil.getButtonpzButtonXpath("Submit") + "|" + XPathUtil.getButtonPzBtnMidXPath("Submit");
    /**
     * Targets a file input with an onchange handler whose name contains Evidence.
     */
    String ATTACH_EVIDENCE_BUTTON_XAPTH = "//input[@onchange and contains(@name, 'Evidence')]";
    /**
     * The download and delete links differ only by their title text.
     */
    String DOWNLAOD_EVIDENCE_LINK_XAPTH = "//a[contains(@data-click, 'Evidence') and @title='click to download the file']";
    String DELETE_EVIDENCE_LINK_XAPTH = "//a[contains(@data-click, 'Evidence') and @title='click to delete the file']";
    String ATTACHMENT_THUMBNAIL_IMG_XPATH = "//img[@data-test-id='20160802160548017927174']";
    String ATTACHMENT_OVERLAY_IMG_XPATH = "//img[@id='attachOverlayID']";
    String WO_STATUS_VALUE_XPATH = "//div[contains(@data-ui-meta,'pyStatusWork')]//div[@class='field-item dataValueRead']//span";
    /**
     * Limits the OK button to the overlay whose node_name contains pyOverlayTemplate.
     */
    String LIFE_CYCLE_OK_BUTTON_XPARTH = "//div[contains(@node_name,'pyOverlayTemplate')]//button[contains(text(),'OK')]";
    String CONFIGURE_FORM_BTN_XPATH = "//button[@data-test-id='configure-form-button']";
    /**
     * Finds the close icon in the editor header div that also contains the configure-form button.
     */
    String CLOSE_CONFIGURE_FORM_PANE_XPATH = "//div[.//*[@data-test-id='configure-form-button']][contains(@class,'layout-editor-header clearfix')]//i[@data-test-id='panel-close-button']";
    /**
     * Matches either header id class; getWorkObjectID in the implementation reads this one, not
     * the constant below.
     */
    String WORK_OBJECT_ID_SPAN_XPATH2 = "//span[@class='workarea_header_id' or @class='case_id']";
    String WORK_OBJECT_ID_SPAN_XPATH = "//span[@class='case_id']";
    String CONFIRMATION_MESG_DIV_XPATH = "//div[@data-node-id='pyConfirmMessage']//div[@string_type='label']";
	public ConfigureView yesShowMeHow();
	public void noAdvanceTheCase();
	public CaseType configureStage(String stageName);
	public void openCaseLifeCycleLink(String stageName);
	public void approve();
	public String getTitle();
	public ConfigureView configureThisForm();
	public String getWorkObjectID();
	public boolean verifyStageInCaseLifeCycle(String stageName);
	public boolean verifyStepInCaseLifeCycle(String stageName, String stepName);
	public CaseType configureCaseType();
	public String getUrgency();
	public String getStatus();
	public String getAssignmentTitle();
	public void switchToOtherAction(String action);
	public void done();
	public void closeConfigureFormPane();
	public String getConfirmationMessage();
    public void ok();
}
