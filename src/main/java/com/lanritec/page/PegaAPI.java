package com.lanritec.page;

import com.lanritec.framework.Window;

/**
 * Window over the API explorer page. Callers expand a category, open an operation, run it with
 * tryItOut and read the JSON response.
 */
public interface PegaAPI extends Window {
public static final String COPYRIGHT = "Copyright (c) 2014  Acme Corp.";
	
	public static final String VERSION = "$Id: PegaAPI.java 190508 2016-05-03 09:45:40Z CedarQuill $";

	/**
	 * Only the button inside a content block whose style lacks 'none' matches, so collapsed
	 * operations are skipped.
	 */
	public static final String TRY_IT_OUT_BTN_XPATH = "//div[@class='content' and not(contains(@style, 'none'))]//input[@value='Try it out!']";
	
	/**
	 * Scoped to the case-types block by id, while GET_CASES_RESPONSE_DIV_XPATH matches a response
	 * body anywhere on the page.
	 */
	public static final String GET_CASE_TYPES_RESPONSE_DIV_XPATH = "//div[@id='casetypes_getCaseTypes_content']//div[@class='block response_body json']//code";
	
	public static final String GET_CASES_RESPONSE_DIV_XPATH = "//div[@class='block response_body json']//code";
	
	/**
	 * The link texts below are the labels passed to click().
	 */
	public static final String CASE_TYPES_LINK_TEXT = "casetypes";
	
	public static final String GET_CASE_TYPES_LINK_TEXT = "Get case types";
	
	public static final String CASES_LINK_TEXT = "cases";
	
	public static final String GET_CASES_LINK_TEXT = "Get cases";
	
	/**
	 * To Show/Hide the api data of a category. 
	 * 
	 * @param category
	 *            - category name	
	 */
	public void showOrHide(String category);
	
	/**
	 * To click on Api link.  
	 * @param linkText
	 * 	            - API to be selected
	 */
	public void click(String linkText);
	
	/**
	 * To click on Try it out button
	 */
	public void tryItOut();
	
	/**
	 * @param user
	 * 	           - user name
	 * @param pwd  
	 *             - password
	 */
	public void authenticate(String user, String pwd);
	
	/**
	 * To get the response body for all case types
	 */
	public String getResponseBodyForCaseTypes();
}
