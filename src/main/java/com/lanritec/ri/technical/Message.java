package com.lanritec.ri.technical;

import com.lanritec.ri.RuleInstance;

/** Message rule instance
 *
 */
public interface Message extends RuleInstance {
	String COPYRIGHT = "Copyright (c) 2015  Example Corp.";
	String VERSION = "$Id: Message.java 151629 2015-09-02 05:51:46Z JaneDoe $";
	/**
	 * Element ids for the category select and the message text field, used with By.id in
	 * MessageImpl.
	 */
	String CATEGORY_ID = "pyCategory";
	String MESSAGE_ID = "pyMessageText";
	
	/**
	 * selects message category
	 * @param category
	 */
	void selectCategory(String category);
	
	/** Sets message text
	 * 
	 * @param message
	 */
	void setMessage(String message);
}
