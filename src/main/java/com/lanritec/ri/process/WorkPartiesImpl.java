/*
 * Edits the work party form: finds the table row whose id contains WorkPartyDef and that holds an
 * input with the given value, replaces the text of that row's Prompt input, then waits for the
 * page to reach ready state.
 */
package com.lanritec.ri.process;

import com.lanritec.ri.RuleInstanceImpl;

import org.openqa.selenium.By;
import org.openqa.selenium.WebElement;

public class WorkPartiesImpl extends RuleInstanceImpl implements WorkParties {
	
	String COPYRIGHT = "Copyright (c) 2014  Example Vendor";
	String VERSION = "$Id: WorkPartiesImpl.java 183177 2016-03-22 13:15:00Z SamExample $";
	
	public WorkPartiesImpl(WebElement elmt) {
		super(elmt);
	
	}

	public WorkPartiesImpl(WebElement elmt, String elmtId) {
		super(elmt, elmtId);
	}
	
	public void setPartyPrompt(String uniqueParamValue, String partyPropmpt) {
		
		// The row is looked up twice with the same XPath, once to clear and once to type.
		this.findElement(By.xpath("//tr[contains(@id,'WorkPartyDef')][.//input[@value='"+uniqueParamValue+"']]//input[contains(@name,'Prompt')]")).clear();
		this.findElement(By.xpath("//tr[contains(@id,'WorkPartyDef')][.//input[@value='"+uniqueParamValue+"']]//input[contains(@name,'Prompt')]")).sendKeys(partyPropmpt);
		pegaDriver.waitForDocStateReady();
	}

	

}
