/*
 * Describes the work-item panel where stories, bugs and feedback items are created, edited,
 * attached to, marked and listed. Top-level methods act on the panel itself, while the create and
 * open methods return typed handles whose setters, attachment helpers and status changes act on
 * one item. Attachment methods return small helper interfaces that hold the locators of their own
 * dialogs. Locators are either plain XPath strings, some with %s slots filled by String.format, or
 * ready-made By objects, and the nested enums translate between constants and the labels shown in
 * the page.
 */
package com.lanritec.page;

import com.lanritec.framework.Window;
import com.lanritec.util.XPathUtil;

import org.openqa.selenium.By;

public interface AgileWorkbench extends Window {

	public static final String COPYRIGHT = "Copyright (c) 2014  Example Vendor";
	public static final String VERSION = "$Id: Tracer.java 193612 2016-05-19 10:44:47Z DevUserC $";
    
    public static final String INSTALL_CAPTURE_PLUGIN_LINKTEXT = "Install the plugin";
    public static final String REFRESH_AGILEWORKBENCH_XPATH    = "//button[@title='Refresh']";
    public static final String CLOSE_AGILEWORKBENCH_XPATH      = "//button[@title='Close Agile Workbench']";
    public static final String ADD_AGILEWORKBENCH_XPATH      =   "//button[@title='Create work item']";
    public static final String CREATE_STORY_XPATH = XPathUtil.getMenuItemXPath("Create Story");
    public static final String CREATE_BUG_XPATH = XPathUtil.getMenuItemXPath("Create Bug");
    public static final String CREATE_FEEDBACK_XPATH = XPathUtil.getMenuItemXPath("Create Feedback");
    
    
    public static final String NAME_ID = "pyLabel";
    public static final String DESCRIPTION_ID = "pyDescription";
    public static final String ASSOCIATED_FEATURE_XPATH = "//button[contains(@data-click,'pzFeatureSelector')]";
    /**
     * Picks the feature link with that exact text, skipping any copy that sits inside an ancestor
     * whose style attribute contains the text none.
     */
    public static final String FEATURE_SELECTION_XPATH = "//tr[contains(@id,'pxCategoryItems')]//a[text()='%s'][not(./ancestor::*[contains(@style,'none')])]";
    /**
     * Selects the icon in the feature row whose link text matches, rather than the link itself.
     */
    public static final String FEATURE_OPEN_XPATH="//tr[contains(@id,'pxCategoryItems')][.//a[text()='%s']]//i";
    public static final String SELECT_BUTTON_XPATH = XPathUtil.getButtonpzButtonXpath("Select");
    public static final String OWNER_ID = "pyOwner";
    public static final String DUE_DATE_XPATH = "//span[contains(@name,'pyDueDate')]";
    public static final String DUE_DATE_TODAY_XPATH = "//a[@id='todayLink']";
    public static final String COMPLEXITY_DROPDOWN_ID = "pyComplexity";
    /**
     * The %s is a 1-based position over all star icons in the document, because the parentheses
     * apply the index to the whole match; for example 3 picks the third star found.
     */
    public static final String PRIORITY_XPATH = "(//*[@node_name='pzStarPriority']//i)[%s]";
    public static final String SEVERITY_XPATH = "(//*[@node_name='pzStarSeverity']//i)[%s]";
    
    public static final String ADD_ATTACHMENT_XPATH = "//*[@data-test-id='2017010901451506879210']";
    public static final String RECORD_VIDEO_XPATH = "//button[contains(@data-click,'videoCapture')]";
    public static final String CAPTURE_SCREEN_XPATH = "//button[contains(@data-click,'screenCapture')]";
    public static final String ATTACH_FILES_XPATH = "//button[contains(@data-click,'AttachContent')]";
    public static final String ATTACH_URL_XPATH = "//button[contains(@data-click,'AttachAUrl')]";
    public static final String PULSE_TEXTAREA_ID = "pyMessage";
    public static final String PULSE_POST_XPATH = "//button[@title='Post your message']";
    public static final String START_A_CONVERSATION_XPATH = "//*[@node_name='pyDisplayContextPosts']//span[text()='Start a conversation']";
    
    /**
     * Matches any element whose data-click contains pzMarkAsNav; the MARK_AS_* entries below are
     * menu items built from their visible labels.
     */
    public static final String MARK_AS_XPATH = "//*[contains(@data-click,'pzMarkAsNav')]";
    public static final String MARK_AS_DONE_XPATH = XPathUtil.getMenuItemXPath("Done");
    public static final String MARK_AS_DOING_XPATH = XPathUtil.getMenuItemXPath("Doing");
    public static final String MARK_AS_TO_DO_XPATH = XPathUtil.getMenuItemXPath("To do");
    public static final String MARK_AS_REJECTED_XPATH = XPathUtil.getMenuItemXPath("Rejected");
    public static final String MARK_AS_STORY_XPATH = XPathUtil.getMenuItemXPath("New Story");
    public static final String MARK_AS_BUG_XPATH = XPathUtil.getMenuItemXPath("New Bug");
    
    public static final String SAVE_BUTTON_XPATH = XPathUtil.getButtonpzButtonXpath("Save");
    public static final String REOPEN_XPATH = XPathUtil.getButtonpzButtonXpath("Re-open");
    public static final String CANCEL_XPATH = XPathUtil.getButtonpzButtonXpath("Cancel");
    /**
     * Labels are the visible option texts; getEnum reverses them by exact, case-sensitive match,
     * so 'Must have' gives MUST_HAVE, 'must have' gives null, and a null argument throws
     * NullPointerException from the switch.
     */
    public enum Priority{
    	FUTURE("Future"),
    	NICE_TO_HAVE("Nice to have"),
    	MUST_HAVE("Must have");
    	private String priority;
    	Priority(String priority){
    		this.priority=priority;
    	}
    	public String getPriority(){
    		return priority;
    	}
    	public static Priority getEnum(String priority){
    		switch(priority){
    			case "Future" :return FUTURE;	
    			case "Nice to have" :return NICE_TO_HAVE;
    			case "Must have": return MUST_HAVE;
    		}
    		return null;
    			
    	}
    }
    /**
     * Same label mapping as Priority: getEnum returns null for any text other than the three exact
     * labels.
     */
    public enum Complexity{
    	LOW("Low"),
    	MEDIUM("Medium"),
    	HIGH("High");
    
    	private String complexity;
    	Complexity(String complexity){
    		this.complexity=complexity;
    	}
    	public String getComplexity(){
    		return complexity;
    	}
    	public static Complexity getEnum(String complexity){
    		switch(complexity){
    			case "Low" :return LOW;	
    			case "Medium" :return MEDIUM;
    			case "High": return HIGH;
    		}
    		return null;
    			
    	}
    	 
    }

    /**
     * The two values returned by getUnResolvedStatus on each item handle.
     */
    public enum Unresolved{
    	DOING,
    	TO_DO
    	
    }
    
    /**
     * Four labels; getEnum follows the same exact-match-or-null rule as Priority and Complexity.
     */
    public enum Severity{  
    	LOW("Low"),
    	MEDIUM("Medium"),
    	HIGH("High"),
    	BLOCKER("Blocker");
    
    	private String severity;
    	Severity(String severity){
    		this.severity=severity;
    	}
    	public String getSeverity(){
    		return severity;
    	} 
    	public static Severity getEnum(String severity){
    		switch(severity){
    			case "Low" :return LOW;	
    			case "Medium" :return MEDIUM;
    			case "High": return HIGH;
    			case "Blocker": return BLOCKER;
    			
    		}
    		return null;
    			
    	}
    }
    /**
     * Only one category is defined, taken by AttachURL.selectAttachmentCategory.
     */
    public enum AttachmentCategory{
    	URL;
    	
    }
    
    /**
     * Each tab is reached through the label that follows the element carrying the tab's id, so the
     * click lands on the label rather than on that element.
     */
    public static final By STORIES_TAB = By.xpath("//*[@id='pzItemTypeStories']/following-sibling::label");
    public static final By BUGS_TAB = By.xpath("//*[@id='pzItemTypeBugs']/following-sibling::label");
    public static final By FEEDBACK_TAB = By.xpath("//*[@id='pzItemTypeFeedback']/following-sibling::label");
    public static final By FILTER_ITEMS = By.xpath("//*[contains(@data-click,'pzFilter')]");
    public static final By SHOW_RESOLVED = By.id("pyShowCompleted");
    
    public static final By AGILE_WORKBENCH_TEXT = By.xpath("//div[text()='Agile Workbench']");
    /**
     * Link of a listed item by exact name; the three patterns differ only in the row's node_name.
     */
    public static final String STORY_XPATH = "//*[@node_name='pzUserStoryRow']//a[text()='%s']";
    public static final String BUG_XPATH = "//*[@node_name='pzBugRow']//a[text()='%s']";
    public static final String FEEDBACK_XPATH = "//*[@node_name='pzFeedbackRow']//a[text()='%s']";
    
    /**
     * Each status pattern first selects the item's row by exact link text, then looks inside it: a
     * button under a pz-pi-gap div for unresolved items, or an element whose src contains
     * pzcheckdone or pzcheckrejected for finished ones.
     */
    public static final String UNRESOLVED_STORY_XPATH = "//*[@node_name='pzUserStoryRow'][.//a[text()='%s']]//div[contains(@class,'pz-pi-gap')]//button";
    public static final String DONE_STORY_XPATH = "//*[@node_name='pzUserStoryRow'][.//a[text()='%s']]//*[contains(@src,'pzcheckdone')]";
    public static final String REJECTED_STORY_XPATH = "//*[@node_name='pzUserStoryRow'][.//a[text()='%s']]//*[contains(@src,'pzcheckrejected')]";
    
    /**
     * Same three status patterns as for stories, applied to bug rows.
     */
    public static final String UNRESOLVED_BUG_XPATH = "//*[@node_name='pzBugRow'][.//a[text()='%s']]//div[contains(@class,'pz-pi-gap')]//button";
    public static final String DONE_BUG_XPATH = "//*[@node_name='pzBugRow'][.//a[text()='%s']]//*[contains(@src,'pzcheckdone')]";
    public static final String REJECTED_BUG_XPATH = "//*[@node_name='pzBugRow'][.//a[text()='%s']]//*[contains(@src,'pzcheckrejected')]";
    
    /**
     * Same three status patterns, applied to feedback rows.
     */
    public static final String UNRESOLVED_FEEDBACK_XPATH = "//*[@node_name='pzFeedbackRow'][.//a[text()='%s']]//div[contains(@class,'pz-pi-gap')]//button";
    public static final String DONE_FEEDBACK_XPATH = "//*[@node_name='pzFeedbackRow'][.//a[text()='%s']]//*[contains(@src,'pzcheckdone')]";
    public static final String REJECTED_FEEDBACK_XPATH = "//*[@node_name='pzFeedbackRow'][.//a[text()='%s']]//*[contains(@src,'pzcheckrejected')]";
    
    
    /**
     * Handle for one bug, returned by createBug and openBug; its attachment methods hand back the
     * helper interfaces declared below.
     */
    public interface Bug{

		void setBugName(String name);

		void setBugDescription(String description);

		void associatedBugFeature(String feature);

		void setBugSeverity(Severity severity);

		void setBugOwner(String owner);

		RecordVideo recordBugVideo();

		CaptureScreen captureBugScreen();

		AttachFile attachBugFiles();

		AttachURL attachBugURL();

		void addBugPulse(String pulseText);

		void saveBug();

		void markAsDoing();

		void markAsToDo();
	
		void markAsDone();

		void rejectBug();

		void reOpenBug();

		Unresolved getUnResolvedStatus(String featureName);
    	
    }
    /**
     * Handle for one story; unlike Bug it has a due date, complexity and priority but no severity.
     */
    public interface Story{

		void setStoryName(String name);

		void setStoryDescription(String description);

		void associatedStoryFeature(String feature);

		void setStoryDueDate();

		void setStoryOwner(String owner);

		void selectStoryComplexity(Complexity complexity);

		void setStoryPriority(Priority priority);

		RecordVideo recordStoryVideo();

		CaptureScreen captureStoryScreen();

		AttachFile attachStoryFiles();

		AttachURL attachStoryURL();

		void addStoryPulse(String pulseText);

		void saveStory();

		void markAsDoing();

		void markAsToDo();
	
		void markAsDone();

		void rejectStory();

		void reOpenStory();

		Unresolved getUnResolvedStatus(String featureName);
    	
    }

    /**
     * Handle for one feedback item; its status methods are markAsStory and markAsBug instead of
     * the Doing, To do and Done transitions that Story and Bug declare.
     */
    public interface Feedback{

		void setFeedbackName(String name);

		void setFeedbackDescription(String description);

		void associatedFeedbackFeature(String feature);

		void setFeedbackPriority(Priority priority);

		RecordVideo recordFeedbackVideo();

		CaptureScreen captureFeedbackScreen();

		AttachFile attachFeedbackFiles();

		AttachURL attachFeedbackURL();

		void addFeedbackPulse(String pulseText);

		void saveFeedback();

		void markAsStory();

		void markAsBug();

		void rejectFeedback();

		void reOpenFeedback();

		Unresolved getUnResolvedStatus(String featureName);
    	
    }

	/**
	 * Controls over a recording, located by the fixed button ids declared here.
	 */
	public  interface RecordVideo{
    	public static final String STOP_RECORDING_BUTTON_ID = "fbStop_GI";
    	public static final String CANCEL_RECORDING_BUTTON_ID = "fbCancel_GI";
    	public static final String RESTART_RECORDING_BUTTON_ID = "fbRestart_GI";

		void startRecording(int seconds);

		void stopRecording();

		void cancelRecording();

		void restartRecording(int seconds);
    }

    public interface CaptureScreen{
 
    	/**
    	 * text() must equal the label exactly, trailing space included, so a label without that
    	 * space would not match.
    	 */
    	public static final String CAPTURE_SCREEN_XPATH = "//button[text()='Capture screen ']";
    	
    	void capture();
    }

    public interface AttachFile{
    	
    	public static final String SELECT_FILES_XPATH = "//*[contains(@id,'pyAttachmentPage')]";
    	
    	/**
    	 * Same id as AttachURL.SUBMIT_BUTTON_ID, and as the confirm button clicked in
    	 * AdaptiveModelsManagementImpl.
    	 */
    	public static final String ATTACH_BUTTON_ID = "ModalButtonSubmit";

		void selectFile(String selectFile);
    }

    public interface AttachURL{
		public static final String SUBJECT_ID = "pyNote";
		public static final String URL_ID = "pyURL";
		public static final String SUBMIT_BUTTON_ID = "ModalButtonSubmit";		
		public static final String CATEGORY_SELECT_ID = "pyAttachmentCategory";

		 void setSubject(String subject);

		void setURL(String url);

		void selectAttachmentCategory(AttachmentCategory attachmentCategory);
		void submit();
    }

	/**
	 * Each create method returns a handle for one item type; the open methods further down return
	 * handles for an existing item and take its name.
	 */
	Story createStory();

	Bug createBug();

	Feedback createFeedback();

	void installCapturePlugin();

	void refresh();

	void close();

	/**
	 * These panel-level setters take the same parameters as the per-type handle methods but name
	 * no item type.
	 */
	void setName(String name);

	void setDescription(String description);

	void associatedFeature(String feature);

	void setDueDate();

	RecordVideo recordVideo();

	CaptureScreen captureScreen();

	AttachFile attachFiles();

	AttachURL attachURL();

	void addPulse(String string);

	void save();

	void viewStories();

	void viewBugs();

	void viewFeedbacks();

	Story openStory(String storyName);

	Bug openBug(String bugName);

	Feedback openFeedback(String feedbackName);
	
	/** method to toogle the filter as show resolved items.
	 * */
	public void toogleFilterAsShowResolved();
	
	/**
	 * rejects the story/bug/feedback.
	 */
	public void reject();
	
	/**
	 * re-opens the rejected story/bug/feedback.
	 */
	public void reOpen();

}
