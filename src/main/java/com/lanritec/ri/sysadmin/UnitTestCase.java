/*
 * Declares the page-object operations for editing a unit test case rule and reading its run
 * result, along with the XPath locators used to find its controls on the page.
 */
package com.lanritec.ri.sysadmin;

import com.lanritec.ri.RuleInstance;
import com.lanritec.util.XPathUtil;

public interface UnitTestCase extends RuleInstance 
{
	public static final String VERSION = "$Id: UnitTestCase.java 174698 2016-02-08 08:24:26Z AuthorA $";
	
	/**
	 * Matches the result span whether the run failed or passed by accepting either the alert or
	 * the success class, but only under the test case run result node.
	 */
	public static final String SPAN_TEST_CASE_RESULT = "//div[@node_name='pzTestCaseRunResult']//span[@class='alert' or @class='success']";
	public static final String ADD_PROPERTIES_LINK_XPATH = "//*[@data-test-id='20141031042603040535413']";
	public static final String ADD_ROW_PROPERTY_LINK_XPATH = "//*[@data-test-id='201607290837250799541']";
	/**
	 * Matches only inputs whose value attribute is empty, so an empty row is picked over filled
	 * ones.
	 */
	public static final String BLANK_PROPERTY_TEXTBOX_XPATH = "//*[@id='pyPropertyAbsolutePath' and @value='']";
	public static final String BLANK_EXPECTED_VALUE_TEXTBOX_XPATH = "//*[@id='pyExpectedValue' and @value='']";
	public static final String RESULTS_DONE_BTN_XPATH = XPathUtil.getButtonPzBtnMidXPath("Done");
	/**
	 * Format template in which the %s is replaced by a property name, selecting the control inside
	 * the expected-results row containing that text.
	 */
	public static final String ACTUAL_RESULTS_PLUS_BUTTON_XPATH = "//tr[contains(@id,'ExpectedResults')][.//*[contains(text(),'%s')]]//*[@data-test-id='20150818031157068424972']"; 
	public static final String LABEL_TEXTBOX_XPATH = "//*[@data-test-id='2015010604214205349799']";
	public static final String THREAD_DROPDOWN_XPATH = "//*[@data-test-id='201606090303220980295118']";
	public static final String PAGE_AUTOCOMPLETE_XATH = "//*[@data-test-id='2016060902572503918780']";

	public void selectVerifications ( String... propeties );

	public String getTestCaseExecutionResult();
	
	public void addProperty ( String propertyName, String expectedValue ); 
	
	public void addProperty ( String propertyName, String expectedValue, String threadName, String pageName );
	
	public void addExistingProperty ( String propertyName ); 
	
	public void addExistingProperty ( String propertyName, String threadName, String pageName );
	
	public void updateTestCaseLabel ( String label );
		
	public void updateThread ( String threadName );
	
	public void setPage ( String pageName );
}
