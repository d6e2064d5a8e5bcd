package com.lanritec.ri.sysadmin;

import com.lanritec.ri.RuleInstance;

/**
 * DSS dialog For updating the DSS values
 */
public interface DynamicSystemSettings extends RuleInstance {
	String  COPYRIGHT = "Copyright (c) 2014  Example Vendor";
	String  VERSION = "$Id: DynamicSystemSettings.java 162485 2015-11-10 03:24:34Z DevUserTwo $";
	
	String VALUE_ID = "pySetting";
	/**
	 * modify the dss value
	 * @param value
	 */
	void setValue(String value);
	
	/**
	 * to return the dss value
	 */
	String getValue();
}
