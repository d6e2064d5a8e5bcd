/*
 * Edits and reads the single value field of a dynamic system setting form, found by the VALUE_ID
 * constant.
 */
package com.lanritec.ri.sysadmin;

import com.lanritec.ri.RuleInstanceImpl;

import org.openqa.selenium.By;
import org.openqa.selenium.WebElement;

public class DynamicSystemSettingsImpl extends RuleInstanceImpl implements DynamicSystemSettings{
	String  COPYRIGHT = "Copyright (c) 2014  Example Vendor";
	String  VERSION = "$Id: DynamicSystemSettingsImpl.java 162485 2015-11-10 03:24:34Z DevUserTwo $";
	
	
	public DynamicSystemSettingsImpl(WebElement elmt, String frameName){
		super(elmt, frameName);
	}
	
	public DynamicSystemSettingsImpl(WebElement elmt){
		super(elmt);
	}

	@Override
	public void setValue(String value) {
		// Clearing first makes the new value replace the old one. getValue reads the input's value
		// attribute, which reflects what is currently typed in the field.
		findElement(By.id(VALUE_ID)).clear();
		findElement(By.id(VALUE_ID)).sendKeys(value);
	}

	@Override
	public String getValue() {
		return findElement(By.id(VALUE_ID)).getAttribute("value");
	}

}
