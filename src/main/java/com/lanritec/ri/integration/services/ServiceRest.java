/*
 * Declares the browser actions a test can take on a REST service rule form: setting the primary
 * page class and name, expanding a verb's section, and choosing, opening and mapping that verb's
 * service activity. An implementation builds its element lookups from the Method constants and the
 * locator constants here.
 */
package com.lanritec.ri.integration.services;

import com.lanritec.ri.RuleInstance;
import com.lanritec.ri.technical.Activity;

public interface ServiceRest extends RuleInstance {
	
	public final static String COPYRIGHT = "Copyright (c) 2015  Example Software Ltd.";
	public final static String VERSION = "$Id: ServiceRest.java 174698 2016-02-08 08:24:26Z JaneDoe $"; 

	public enum Method{GET("GET"),POST("POST"),PUT("PUT"),DELETE("DELETE");

	private String method;

	Method(String method){
		this.method = method;
	}

	public String getMethod(){
		return this.method;
	}
		};
		
	public final static String PAGE_CLASS_ID = "pyPrimaryPageClass";
	public final static String PAGE_NAME_ID = "pyPrimaryPageName";
	public final static String EXECUTE_BTN_XPATH = "//button[@id='Execute']";
	/**
	 * Picks the row right after the 'Overall Result' row. With 3 rows before that row it is row 4,
	 * so count+2 selects row 5 and then its 'Success' cell.
	 */
	public final static String OVERALL_SUCCESS_RESULT_XPATH = "//tbody[tr[td/div[text()='Overall Result']]]/tr[count(//tr[td/div[text()='Overall Result']]/preceding-sibling::tr)+2]//td[text()='Success']";
	public final static String INVOKE_ACTIVITY_SUCCESS_RESULT = "//tr[td[text()='Invoke Service Activity']]/td[text()='Success']";
		
	public abstract void setPageClass(String pageClass);
	public abstract void setPageName(String pageName);
	public abstract void expand(Method method);
	public abstract void setServiceActivity(Method method, String serviceActivityName);	
	public abstract Activity openServiceActivity(Method method);
	public abstract void switchRequestResponseTab(Method method, String tabName);
	public abstract void addResponseMessageData(Method method, String description, String mapFrom, String mapFromKey);
	
}
