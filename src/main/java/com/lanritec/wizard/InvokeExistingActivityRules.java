package com.lanritec.wizard;

/**
 * 
 * InvokeExistingActivityRules is a wizard-interface to handle the Invoke existing activity rules
 * 
 */
public interface InvokeExistingActivityRules extends ServiceWizard {
	final String VERSION = "$Id: InvokeExistingActivityRules.java 174698 2016-02-08 08:24:26Z DevUserB $";
	
	final String ACTIVITY_CLASS_INPUT_ID ="pyClassName";
	/**
	 * %s is the activity label. The checkbox sits in a pyActivity row holding a label with exactly
	 * that text.
	 */
	final String ACTIVITY_CHECKBOX_XPATH = "//tr[contains(@id,'pyActivity')][.//label[text()='%s']]//input[@type='checkbox']";
	/**
	 * Matches any element whose whole text equals the name. expandActivity clicks the first match.
	 */
	final String EXPAND_ACTIVITY_XPATH = "//*[text()='%s']";
	/**
	 * The input and output XPaths differ only in the container's param_name. The %s match is by
	 * contains, so a name inside a longer property name can select either one.
	 */
	final String PRIMARY_PAGE_INPUT_PROPS_XPATH = "//div[@param_name='EXPANDEDSubSectionPropertySelectionContentB_1']//span[..//*[contains(text(),'%s')]]//input[@type='checkbox']";
	final String PRIMARY_PAGE_OUTPUT_PROPS_XPATH = "//div[@param_name='EXPANDEDSubSectionPropertySelectionContentBB_1']//span[..//*[contains(text(),'%s')]]//input[@type='checkbox']";
	
	/**
	 * Set activity class
	 * 
	 * @param activityClass
	 */
	public void setActivityClass(String activityClass);
	
	/**
	 * select activities
	 * 
	 * @param activitySet
	 */
	public void selectActivities(String ...activitySet);

	/**
	 * Expand Activity
	 * 
	 * @param activityName
	 */
	public void expandActivity(String activityName);
	
	/**
	 * Handle input properties check boxes
	 * 
	 * @param inputProperties
	 */
	public void selectPrimaryPageInputParams(String[] inputProperties);

	/**
	 * Handle output properties check boxes
	 * 
	 * @param outputProperties
	 */
	public void selectPrimaryPageOutputParams(String[] outputProperties);

	/**
	 *  Check Use XML for data mapping for input property
	 */
	public void checkInputProp_UseXMLForDataMapping();
	

	/**
	 * Check Use XML for data mapping for output property
	 */
	public void checkOutputProp_UseXMLForDataMapping();

}
