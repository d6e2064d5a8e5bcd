/*
 * Rule form for work party definitions, whose single operation sets the prompt of a party row
 * picked by a unique parameter value.
 */
package com.lanritec.ri.process;

import com.lanritec.ri.RuleInstance;

public interface WorkParties extends RuleInstance {

	public static final String COPYRIGHT = "Copyright (c) 2014  Example Vendor";
	public static final String VERSION = "$Id: WorkParties.java 183174 2016-03-22 13:11:49Z SamExample $";


	public void setPartyPrompt(String uniqueParamValue, String partyPrompt);
}
