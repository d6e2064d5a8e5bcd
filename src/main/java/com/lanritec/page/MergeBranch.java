/*
 * Contract for the branch merge wizard. It picks a target ruleset version by index or visible text
 * from the pyTargetRuleSetVersion select, enters the ruleset version password, and clicks Merge.
 */
package com.lanritec.page;

import com.lanritec.ri.Wizard;

public interface MergeBranch extends Wizard{

	public final static String COPYRIGHT = "Copyright (c) 2014  Example Corp.";
	public final static String VERSION = "$Id: MergeBranch.java 125139 2015-02-22 15:23:22Z AlexSmith $";
	public final static String RULESET_VERSION_DROPDOWN_ID = "pyTargetRuleSetVersion";			
	public final static String MERGE_BUTTON_XPATH= "//div[@class='pzbtn-mid' and text()='Merge']"; 
	public final static String PASSWORD_TEXTBOX_ID = "pyRuleSetVersionPassword";	
	
	public void setRulesetVersion(int indexOfTheVersion);
	
	public void merge();

	public void setPassword(String password);

	public void setRulesetVersion(String selectionText);
}
