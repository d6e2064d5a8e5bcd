/*
 * Window contract with one query: whether a given operator ID is shown in the list.
 */
package com.lanritec.page;

import com.lanritec.framework.Window;

public interface OperatorsList extends Window {

	public final static String COPYRIGHT = "Copyright (c) 2014  Example Corp.";
	public final static String VERSION = "$Id: OperatorsList.java 121818 2015-01-26 07:18:23Z AlexSmith $";

	public boolean isOperatorPresent(String operatorID);

}
