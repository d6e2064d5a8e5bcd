package com.lanritec.misc;

import com.lanritec.ri.Wizard;
import com.lanritec.ri.process.editcase.ConfigureView;
import com.lanritec.util.LocalizationUtil;
import com.lanritec.util.XPathUtil;

import java.io.IOException;

/**
 * This interface represents a work object. It extends Wizard so it has almost
 * same methods along with few additional required properties. It represents any
 * main WorkObject.
 * 
 * 
 */
public interface WorkObject extends Wizard {

    /** Copyright notice. */
    final static String COPYRIGHT = "Copyright (c) 2014  Pegasystems Inc.";

    /** Version Number. */
    final static String VERSION = "$Id: WorkObject.java 209063 2016-09-22 17:37:47Z AlexMorgan $";
    /** ACTIONS_BUTTON_XPATH xpath */
    final static String ACTIONS_BUTTON_XPATH =
    		XPathUtil.getButtonpzButtonXpath(LocalizationUtil.getLocalizedWord("Actions"))
    		+ "|" + XPathUtil.getButtonPzBtnMidXPath(LocalizationUtil.getLocalizedWord("Actions")) + "|"
    		+ XPathUtil.getButtonPzBtnMidXPath(LocalizationUtil.getLocalizedWord("Other actions"));

    /** xpath of other actions button. */
    final static String OTHER_ACTIONS_BUTTON_XPATH =
    		"//button[div//div[contains(text(),'Other actions')]]"
    		+ "|//button[div//div[contains(text(),'Actions')]]"
    		+ "|//button[contains(@data-click,'pyWorkActionsPerform') and contains(text(),'Actions')]"
    		+ "|//button[contains(@data-click,'pyWorkActionsPopulateReview') and contains(text(),'Actions')]";

    /** xpath of Add Work link in other actions popup. */
    final static String ADD_WORK_IN_OTHER_ACTIONS_XPATH =

    		"//*[@role='menu' or @role='navigation' and not(contains(@style,'none'))]//*[*[contains(text(),'Add Work')]]";

    /**
     * Matches every link in the case breadcrumb. A single findElement returns the first one in
     * document order.
     */
    final static String PARENT_LINK_IN_CHILCASE_XPATH =

    		"//div[contains(@data-ui-meta,'pyCaseBreadCrumb')]//a";

    /**
     * Covers two header layouts: an h1 whose class contains header-title, or a span whose class is
     * exactly case_title.
     */
    final static String CASE_TITLE_XPATH = "//h1[contains(@class,'header-title')]|//span[@class='case_title']";

    final static String REFRESH_WO_XPATH =

    		"//*[@role='menu' or @role='navigation' and not(contains(@style,'none'))]//*[*[contains(text(),'Refresh')]]";

    /**
     * Substring match, so a menu entry such as 'Approve this selection' also matches. 'Approval'
     * entries do not match, because 'Approval' does not contain 'Approve'.
     */
    final static String APPROVE_OTHER_ACTIONS_XPATH =

    		"//*[@role='menu' or @role='navigation' and not(contains(@style,'none'))]//*[*[contains(text(),'Approve')]]";


    final static String APPROVAL_OTHER_ACTIONS_XPATH =

    		"//*[@role='menu' or @role='navigation' and not(contains(@style,'none'))]//*[*[contains(text(),'Approval')]]";

    /**
     * Any element type whose own text contains the phrase matches.
     */
    final static String APPROVE_THIS_SELECTION_XPATH = "//*[contains(text(),'Approve this selection')]";

    /** xpath of Work Object Frame at Agent Portal */
    final static String WO_FRAME_XPATH = "//div[contains(@id, 'module') and @style='display: block;']//iframe";

    /** submit button xpath. */
    final static String SUBMIT_BUTTON_XPATH =
    		XPathUtil.getButtonpzButtonXpath(LocalizationUtil.getLocalizedWord("Submit"))
    		+ "|" + XPathUtil.getButtonPzBtnMidXPath(LocalizationUtil.getLocalizedWord("Submit"))
    		+ "|//button[contains(text(),'"+LocalizationUtil.getLocalizedWord("Submit")+"')]";
    /** approve button xpath. */
    final static String APPROVE_BUTTON_XPATH = "//div[@class='pzbtn-mid' and text()='Approve']|//button[contains(text(),'Approve')]";

    /** notes textbox id. */
    final static String NOTES_TEXTBOX_ID = "pyNote";

    /** notes textbox xpath. */
    final static String NOTES_TEXTBOX_XPATH = "//textarea[@id='pyNote' and @data-test-id='']";

    /** bth no thank's button. */
    final static String NOTHANKS_BUTTON_XPATH = "//div[@class='pzbtn-mid' and text()='Advance this case']|//div[@class='pzbtn-mid' and text()='No, advance the case']";

    /** Summary. */
    final static String SUMMARY_NAME = "$PpyWorkPage$ppyDescription";

    /** Create or Done Button */
    final static String CREATE_BTN_XPATH = XPathUtil.getButtonPzBtnMidXPath("Create") + "|" + XPathUtil.getButtonTdBtnXpath(" Create") 
    										+ "|" + XPathUtil.getButtonPzBtnMidXPath("Done") + "|" + XPathUtil.getButtonpzButtonXpath("Done")
    										+ "|//button[contains(@data-click,'doFormSubmit')]";

    /** Done Button */
    final static String DONE_BTN_XPATH = XPathUtil.getButtonPzBtnMidXPath(LocalizationUtil.getLocalizedWord("Done")) + "|" + XPathUtil.getButtonpzButtonXpath(LocalizationUtil.getLocalizedWord("Done"));
    /**
     * Same as the first alternative of CREATE_BTN_XPATH, without the Done and form-submit
     * fallbacks.
     */
    final static String PZ_MID_CREATE_BTN_XPATH = XPathUtil
            .getButtonPzBtnMidXPath("Create");

    /**
     * Same alternatives as CASE_TITLE_XPATH, except the h1 class must equal header-title exactly
     * rather than contain it.
     */
    final static String CASE_ID_XPATH = "//h1[@class='header-title']|//span[@class='case_title']";
    /**
     * Union of three button forms; any one that is present gives a match.
     */
    final static String BTN_NO_THANKS_MAY_BE_LATER_XPATH = XPathUtil
            .getButtonPzBtnMidXPath("No, advance the case")
            + "|"
            + XPathUtil.getButtonPzBtnMidXPath("Advance this case") + "|" +
            XPathUtil.getButtonpzButtonXpath("Advance this case");

    /**
     * Label of the stage-history row whose image source contains youarehere, which marks the
     * current step.
     */
    final static String CURRENT_STEP_XPATH = "//div[@pyclassname='Embed-StageProcessHistory'][.//img[contains(@src,'youarehere')]]//label";

    /**
     * Continue button in both XPathUtil builder forms, joined with | so either one matches.
     */
    final static String CONTINUE_BTN_XPATH = XPathUtil
            .getButtonPzBtnMidXPath("Continue")
            + "|"
            +
            XPathUtil.getButtonpzButtonXpath("Continue");
            

    /**
     * Exact text match, so a link reading 'Add Item ' or 'Add item' does not match.
     */
    final static String ADD_ITEM_LINK_XPATH = "//a[text()='Add Item']";

    /**
     * The first alternative reads the link after a Status label. The second reads pyStatusWork
     * spans, skipping any span whose text contains Status.
     */
    final static String WORK_OBJECT_STATUS_DIV_XPATH = "//*[text()='Status']/following-sibling::*//a|//div[contains(@data-ui-meta,'pyStatusWork')]//span[not(contains(text(),'Status'))]";

    /**
     * The label contains an apostrophe, so the XPath literal uses double quotes.
     */
    final static String YES_I_WILL_ADD_VIEW_NOW_XPATH = "//div[@class='pzbtn-mid' and text()=\"Yes, I'll add a view now\"]";

    final static String WORK_PARTY_SELECT_ID = "pyPartyClassPrompt";

    final static String ADVANCE_THIS_CASE_BUTTON_XPATH = XPathUtil.getButtonpzButtonXpath("Advance this case");

    final static String REJECT_BTN_XPATH = XPathUtil.getButtonPzBtnMidXPath("Reject");

    /**
     * Same data-test-id as END_USER_PORTAL_STATUS_LINK_XPATH, so both locate the same element.
     */
    final static String STATUS_LINK_XPATH = "//span[@data-test-id='2016083016191602341167946']";
    
    final static String END_USER_PORTAL_STATUS_LINK_XPATH = "//span[@data-test-id='2016083016191602341167946']";

    /**
     * Restricted to the modal dialog container, so OK buttons elsewhere on the page are ignored.
     */
    final static String OK_BTN_XPATH = "//div[@id='modaldialog_con']//div[@class='pzbtn-mid' and text()='OK']";

    /**
     * Format template: %s is the step name. For example, String.format with "Review" gives
     * ...[.//span[text()='Review']]... A match means the step shows the completed icon.
     */
    final static String STEP_STATUS_DIV_XPATH = "//div[contains(@class,'step_name')][.//span[text()='%s']]/following-sibling::div//i[contains(@class,'pi-completed-process')]";

    /** Open assignments. */
    final static String OPEN_ASSIGNMENTS_DIV_XPATH = "//div[contains(@param_name,'EXPANDEDSubSectionpyCaseAssetsB')][.//h2[text()='Open assignments']]";

    /** Assignment title. */
    final static String ASSIGNMENT_TITLE_SPAN_XPATH = "//span[@class='assignment_title']";

    /**
     * Either the case_title span, or a span whose class contains workarea_header_titles.
     */
    final static String CHILD_CASE_ID_XPATH = "//span[@class='case_title']|//span[contains(@class,'workarea_header_titles')]";

    /** span file from device xpath */
    final static String SPAN_FILE_FROM_DEVICE_XPATH = "//span[text()='" + LocalizationUtil.getLocalizedWord("File from device")+"']";
    
    /** span URL xpath */
    final static String SPAN_URL_XPATH = "//span[text()='" + LocalizationUtil.getLocalizedWord("URL")+"']";
    
    /** span Box xpath */
    final static String SPAN_BOX_XPATH = "//ul[@role='menu' and @style='display: block;']//span[text()='"+LocalizationUtil.getLocalizedWord("Box1.com")+"']";
    
    /** Add Attachment link text */
    final static String LINK_ATTACH_NEW_TEXT = LocalizationUtil.getLocalizedWord("Add attachment...");
    
    /** Close Attachments dialog Button. */
    final static String BTN_CLOSE_ATTACHEMENTS_DIALOG = "//button[@title='"+LocalizationUtil.getLocalizedWord("close modal")+"']";
    
 // notes textbox id.
    final static String INPUT_SUBJECT_ID = "pyNote";

    /** URL textbox id. */
    final static String INPUT_URL_ID = "pyURL";
   
  /** Manage link text. */
  final static String LINK_MANAGE_TEXT = LocalizationUtil.getLocalizedWord("Manage");
  /** Get Approval link. */
  final static String LINK_GET_APPROVAL_XPATH = "//a[contains(text(),'"+ LocalizationUtil.getLocalizedWord("Approval") +"')]|//a//span[contains(text(),'"+ LocalizationUtil.getLocalizedWord("Approval") +"')]";
  
  /** Span change stage. */
  final static String SPAN_CHANGE_STAGE_XPATH = "//span[text()='" + LocalizationUtil.getLocalizedWord("Change stage")+"']";
  
  /** Approve button xpath. */
  final static String BTN_APPROVE_XPATH = XPathUtil.getButtonpzButtonXpath(LocalizationUtil.getLocalizedWord("Approve"));
  
  /**
   * One class name per header layout. Each is an exact class match, so a span that also carries
   * other classes does not match.
   */
  final static String WORK_OBJECT_ID_SPAN_XPATH = "//span[@class='case_id']|//span[@class='work_identifier']|//span[@class='workarea_header_id']";
  
  /** select file xpath */
  final static String SELECT_FILE_XPATH = "//input[@title='Select file(s)']";
  
  final static String PULSE_BUTTON_XPATH = "//button[@title='Toggle pulse']";
  
  /**
   * Matches every file input on the page, not only the one in the pulse area.
   */
  final static String UPLOAD_FILE_FROM_DEVICE_PULSE_INPUT_XPATH = "//input[@type='file']";
  
  /**
   * <foldername> is a literal token that must be replaced with the folder name before use;
   * unreplaced, it only matches a folder named <foldername>.
   */
  final static String COLLAPSE_CHILD_ROWS_XPATH = "//ul[@objclass='Pega-API-Storage-Folder'][.//span[text()='<foldername>']]"
						+ "//a[contains(@title,'Expand to show child rows')]";
  
  /**
   * <filename> is a literal token that must be replaced with the file name before use.
   */
  final static String BOX_FILE_NAME_XPATH = "//span[text()='<filename>']";
  
  /**
   * Same button as BOX_SUBMIT_ID, given as an XPath instead of a bare id.
   */
  final static String BOX_SUBMIT_XPATH = "//button[@id='ModalButtonSubmit']";
  
  final static String BOX_SUBMIT_ID = "ModalButtonSubmit";
  
  final static String POST_PULSE_ATTACHMENT_XPATH = "//button[@title='Post your message']";
  
  /**
   * Matches any textarea, so a single findElement returns the first one on the page.
   */
  final static String PULSE_MESSAGE_XPATH = "//textarea";
  
  final static String PULSE_UPLOAD_EXTERNAL = "//a[text()='Upload external']";
  
  final static String AUDIT_TAB_XPATH = "//h2[text()='Audit']";
  
  final static String IMPORT_LINK_XPATH = "//a[text()='Import']";
  
  final static String FILE_PATH_INPUT_NAME = "$PpyWorkPage$ppyFilePath";
  
  final static String NEXT_BTN_ID = "nextButton";
  
  /**
   * Same id as FINISH_BTN_ID, so on any one page both constants find the same element.
   */
  final static String IMPORT_BTN_ID = "submitButton";
  
  final static String START_VALIDATION_BTN_ID = "startValidation";
  
  final static String FINISH_BTN_ID = "submitButton";
  
  final static String EXPORT_LINK_XPATH = "//a[text()='Export']";
  
  final static String ADD_RECORD_LINK_XPATH = "//a[contains(text(),'Add record')]";
  
  final static String SAVE_BUTTON_XPATH = "//button[@data-test-id='201505111439070710127795']";
  
  
	/** Lock Icon xpath. */
	final static String LOCK_ICON_XPATH = "//img[contains(@name,'pyCaseLock')]";
	
	  /** Participants manage link xpath. */
	  final static String LINK_PARTICIPANTS_MANAGE_TEXT = "//div[@node_type='HEADER'][.//*[text()='"+LocalizationUtil.getLocalizedWord("Participants")+"']]" +
			  "/following-sibling::*//*[text()='"+ LocalizationUtil.getLocalizedWord("Manage") +"']";

    /* ---------- Methods ---------- */

    /**
     * Method to get WorkObject ID of the work object where current object is
     * present. The work object ID is displayed in work header part.
     * 
     * @return WorkObject ID.
     */
    String getWorkObjectID();

    /**
     * create child object.
     * @param option option
     * @return WorkObject
     */
    WorkObject createChildObjectFromAddWork(String option);

    /**
     * Click on save button.
     */
    public void save();

    /**
     * Refresh Work Object.
     */
    void refreshWorkObject();

    /**
     * Get other actions from header.
     */
    void getOtherActions();
    
    void pegaPulsePostMessage(String message);
	
	/**
	 * Declares IOException, unlike the other pegaPulse methods.
	 */
	void pegaPulsePostFile(String message,String filepath)	throws IOException;
	
	void pegaPulsePostLink(String url, String linkText,	String message);
	
	void pegaPulseVerifyMessage(String message);
	
	/**
	 * The comment comes first and the message second; pegaPulseVerifyComment takes them in the
	 * reverse order.
	 */
	void pegaPulseAddCommentToAMessage(String AddComment, String message);
	
	void pegaPulseVerifyComment(String message,	String comment);
    
    /**
     * Set referral summary.
     * 
     * @param summary
     *            Summary.
     */
    void setSummary(String summary);

    /**
     * Click on done button.
     */
    public void done();

    /**
     * Click on no thanks may be later button.
     */
    void clickNoThanksMayBeLater();

    /**
     * Submit in step where buttons are submit and cancel.
     * 
     * @param validate
     *            If required value selected or set.
     */
    void submit(boolean validate);

    /**
     * Perform other actions like uploading document by supplying sub menu which
     * should not have nested.
     * 
     * @param actionText
     *            other action text.
     */
    void performOtherAction(String actionText);

    /**
     * Get Current step from case content.
     * 
     * @return current step.
     */
    String getCurrentStep();

    /**
     * 
     * @return Assigned to text
     */
    String getAssignedToText(String openAssignmentText);

    /**
     * Click on continue button on some UI step.
     */
    public void clickContinue();

    /**
     * Select Party app-Application case-Other-Add Party step.
     * 
     * @param argPartyName
     *            Party name.
     */
    public void selectParty(String argPartyName);

    /**
     * Open email with the given subject from attachments.
     */
    ViewEmail openEmailFromAttachments(String subject);

    /**
     * Represents create new view dialog.
     * <p>
     * This element opens after clicking on configure view dialog where warning
     * comes "Do you really want to delete existing view(s)?". For this dialog
     * there is only one option which is create new view This dialog only have
     * three buttons Create new view, Edit existing view and Cancel
     * </p>
     * 
     */
    public interface ViewConfiguration {
        /**
         * Matches the image whose data-click contains CreateNew.
         */
        String CREATE_NEW_VIEW_XPATH = "//img[contains(@data-click,'CreateNew')]";

        /**
         * click on create new view button from configure view dialog.
         */
        ConfigureView createNewView();

    }

    /**
     * Represents view email dialog. This dialog opens when you click on subject
     * line from attachment tab
     */
    public interface ViewEmail {
        /**
         * get subject line
         */
        String getSubjectLine();

        void closeWindow();
    }

    /**
     * Click on Yes I will add a view now button from again we want to add one
     * thing.
     * 
     * @return ViewConfiguration.
     */
    public ViewConfiguration yesIWillAddNow();

    /**
     * perform advance the case action.
     */
    public void AdvanceThisCase();

    /**
     * perform approve action.
     */
    public void clickApprove();

    /**
     * Click on step link.
     * 
     * @param stepName
     *            Step name.
     */
    public void clickOnStepLinkFromCaseContents(String stepName);

    /**
     * Reject case.
     */
    public void reject();

    /**
     * Click status link from case contents and get status.
     * 
     * @return String case status.
     */
    public String getStatus();

    /**
     * Ok button from dialog pop up.
     */
    public void ok();

    /**
     * Set text in notes text area of add notes dialog.
     * 
     * @param notes
     *            Notes.
     */
    public void setNotes(String notes);

    /**
     * @param slaName
     *            SLA name.
     * @return true if sla is present otherwise false.
     */
    public boolean isSLAPresent(String slaName);

    /**
     * @param assigneeText
     *            Assignee text.
     * @return true if assignee is present otherwise false.
     */
    public boolean isAssigneePresent(String assigneeText);

    /**
     * @param stepName
     *            Step name.
     * @param steCompletedImgName
     *            Image name of completed step.
     * @return true if a step is completed.
     */
    public boolean isStepCompleted(String stepName,
            String steCompletedImgName);

    /**
     * @param openAssignmentText
     *            Open assignment text.
     */
    public WorkObject openOtherAssignment(String openAssignmentText);

    /**
     * Get actions from header.
     */
    void getActions();

    /**
     * @param openAssignmentText
     *            Open assignment text
     * @return true if open assignment is present otherwise false.
     */
    boolean isOpenAssignmentPresent(String openAssignmentText);

    /**
     * @return
     * 
     *         String work object ID of the open assignment case.
     */
    public String getWorkObjectIdForOpenAssignCase(
            String openAssignmentText);

    /**
     * Open attach new menu.
     */
    public void openAttachNewMenu();

    
    /* Attach file from Device, URL and Box dialogs. */

    public void openAttachFilesFromDeviceDialog();

    
    public void openAttachFilesFromURLDialog();

    
    public void openAttachFileFromBox();
    
    public void closeAttachments();
    
    /** Open manage . */
    public void getManageDialog();

    /** Open Participants manage dialog . */
    public void getParticipantsManageDialog();

    /** Open Get Approval Assignment. */
    public void openGetApprovalAssignment();

    /** Click on Change stage. */
    public void changeStage();

    /** Approve.*/
    public void approve();
    
    
  	/**
  	 * Declares IOException, like pegaPulsePostFile and uploadFileFromDevicePulse.
  	 */
  	void selectFile(String fileName)throws IOException;

  	void pulse();

  	

  	/**
  	 * The path comes before the message here, the reverse of pegaPulsePostFile(message, filepath).
  	 */
  	void uploadFileFromDevicePulse(String filepath, String message)throws IOException;
  	
	void expandFolderInBox(String folderName);
  	
  	void selectFileInBox(String fileName);
  	
  	void submitBox();
  	
  	void clickAttachOnDialog();
  	
  	void pulseUploadExternalFromBox();
  	
  	void pulsePost(String Message);
  	
  	void boxlogin(String username, String password);

  	void clickAudit();

	/**
	 * Takes a file path but declares no IOException, unlike the other file methods.
	 */
	void importCSVFile(String csvFilePath);
}
