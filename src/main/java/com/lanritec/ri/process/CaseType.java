/*
 * Declares the actions and XPath locators for the coverable work types section of a case type
 * form: expanding it, ticking manual or automatic start for child cases, reading its class field
 * and checking listed work types.
 */
package com.lanritec.ri.process;

import com.lanritec.ri.RuleInstance;

public interface CaseType extends RuleInstance {

	public static final String COPYRIGHT = "Copyright (c) 2014  Acme Software Inc.";
	public static final String VERSION = "$Id: CaseType.java 149424 2015-08-19 05:20:26Z AlexRivera $";

	/**
	 * Each of the first three locators is limited to the node named pyCoverableWorkTypesDetails,
	 * so same-named controls elsewhere on the form are not matched.
	 */
	public static final String EXPAND_COLLAPSE_ICON_FOR_PYCOVERABLEWORKTYPES_XPATH = "//div[contains(@node_name,'pyCoverableWorkTypesDetails')]//*[@id='EXPAND-PLUSMINUS']";
	public static final String MANUAL_INSTATIATION_CHKBOX_FOR_COVERABLEWORKTYPES_XPATH = "//div[contains(@node_name,'pyCoverableWorkTypesDetails')]//input[contains(@id,'pyManualStart')]";
	public static final String AUTO_INSTATIATION_CHKBOX_FOR_COVERABLEWORKTYPES_XPATH = "//div[contains(@node_name,'pyCoverableWorkTypesDetails')]//input[contains(@id,'pyAutomaticStart')]";
	public static final String COVERABLEWORKTYPES_TEXTBOX_XPATH = "//input[contains(@name,'CoverableClasses') and @id='pyClass']";

	public void expandCoverableWorkTypes();
	public void addManualInstantiationToChildCase();
	public void addAutoInstantiationToChildCase();
	public void verifyCoverableWorkTypes(String... worktypes);
	public String getCoverableClasses();

}
