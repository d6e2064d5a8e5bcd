package com.lanritec.ri.ui;

import com.lanritec.ri.RuleInstance;
import com.lanritec.ri.datamodel.DataTransform;

/**
 * Flow action dialog form within the Pega modal dialog frame
 */
public interface FlowAction extends RuleInstance {
	static final String COPYRIGHT = "Copyright (c) 2014 \u00A0Pegasystems Inc.";		
    public static final String VERSION = "$Id: FlowAction.java 162485 2015-11-10 03:24:34Z OtherUser $";
    public static final String APPLY_DT_PRE_PROCESSING_TXTBOX_ID = "pyPreProcessingTransformRule";
    public static final String APPLY_DT_POST_PROCESSING_TEXTBOX_ID = "pyActionTransformRule";
    /**
     * The open-rule icon is taken from the SL_Table that contains the post-processing transform
     * input, which ties it to that field rather than to other icons on the form.
     */
    public static final String OPEN_DT_RULE_POST_PROCESSING_BUTTON_XPATH = "//table[@id='SL_Table'][.//input[@id='pyActionTransformRule']]//span[@class='iconOpenRule']";
    public static final String VALIDATE_RULE_TXT_ID = "pyValidateActivity";
	//************************* RUN ACTIVITY ELEMENT LOCATORS
	public static final String RUN_ACTIVITY_POST_PROCESSING_TEXTBOX_ID = "pyLocalActionActivity";
	
	    /**
    *  Checkbox to hide the default action buttons.
    */
	public static final String CHECKBOX_HIDE_DEFAULT_ACTIONS_ID = "pyShowFAButtons";
	
	/**
	 * Same id as CHECKBOX_HIDE_DEFAULT_ACTIONS_ID, so both constants locate the same checkbox.
	 */
	public final static String HIDE_DEFAULT_ACTION_SECTION_BUTTONS_CHKBOX_ID = "pyShowFAButtons";
	
		/** Section to use with the flow action. */
	public static final String SECTION_TXT_ID = "pyInclude";
	
	//PRE-PROCESSING 
	public static final String RUN_ACTIVITY_PREPROCESSING_TXTBOX_ID = "pyPreProcessingActivity";
	
	/**
	 * Apply a data transform rule to this flow action prior to form submission.
	 * @param transformRule
	 */
	public void applyDTBefore(String transformRule);
		
	/**
	 * Apply a data transform rule to this flow action after form submission.
	 * At this stage, you could open the data transform rule to apply.
	 * @param transformRule
	 * @return DT rule
	 */
		public DataTransform applyDTAfterAndOpen(String transformRule);
  
		/**
	 * Select activity that will be run after the flow action completes.
	 * @param activityName
	 */
		public void applyRunActivityPost(String activityName);
		
	    /**
	     * Open the complete section form
     * @param string the section name
	     * @return the opened section
     */
		public Section openSection(String string);
	    
	    /**
     * This will just put the text in the field so the specific test can check values rather than open the rule
	    * @param ruleName
	    */
		public void setValidateRule(String ruleName);
		
	    /**
	     * Hide the default action buttons - pre-defined explicitly for common actions such as submit/save etc.
	    * @param hide
	     */
		public void setHideDefaultActionSectionButtons(Boolean hide);
		
		// Section to use with the flow action
		public void setSection(String value);
		
		/**
		 * Select activity that will be run prior to the flow action completes.
		 * @param activityName
		 */
		public void applyRunActivityPreProccessing(String activityName);
		@Override
		public void switchTab(String tabName);
	 
}
