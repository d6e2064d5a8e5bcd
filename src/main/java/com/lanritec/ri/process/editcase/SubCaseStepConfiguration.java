/*
 * Contract for a sub-case step panel; the constants locate its option labels for top case, sub
 * case and multiple cases, plus the case type list.
 */
package com.lanritec.ri.process.editcase;

public interface SubCaseStepConfiguration extends StepConfiguration
{
	
	public String	VERSION	= "$Id: SubCaseStepConfiguration.java 174698 2016-02-08 08:24:26Z jdoe $";

	public static final String CREATEACASE_XPATH 			= "//label[@for='pySubCaseTypeTopCase']";
	public static final String CREATE_SUB_CASE_XPATH 		= "//label[@for='pySubCaseTypeSubCase']";
	public static final String CREATE_MULTIPLE_CASES_XPATH 	= "//label[@for='pySubCaseTypeMultipleCases']";
	public static final String CASETYPE_LIST_ID 			= "pyCaseTypeOther";
	
	public void createChildCase(String childCaseName);
	
}
