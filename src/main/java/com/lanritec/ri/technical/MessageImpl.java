package com.lanritec.ri.technical;

import com.lanritec.ri.RuleInstanceImpl;

import org.openqa.selenium.By;
import org.openqa.selenium.WebElement;

/** Message rule instance implementation class
 *
 */
public class MessageImpl extends RuleInstanceImpl implements Message {
	String COPYRIGHT = "Copyright (c) 2015  Example Corp.";
	String VERSION = "$Id: MessageImpl.java 151629 2015-09-02 05:51:46Z JaneDoe $";

	public MessageImpl(WebElement elmt) {
		super(elmt);
	}
	
	public MessageImpl (WebElement elmt, String source) {
		super (elmt, source);
	}
	
	@Override
	public void selectCategory(String category) {
		// The category must match an option's visible text exactly.
		findSelectBox(By.id(CATEGORY_ID)).selectByVisibleText(category);
	}

	@Override
	public void setMessage(String message) {
		// The field is cleared first, so the new message replaces any existing text.
		findElement(By.id(MESSAGE_ID)).clear();
		findElement(By.id(MESSAGE_ID)).sendKeys(message);
	}

}
