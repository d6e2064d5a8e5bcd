/*
 * Fills in the data class rule form by locating each field through its id constant from DataClass
 * and typing the given text.
 */
package com.lanritec.ri.sysadmin;

import com.lanritec.framework.PegaWebElement;
import com.lanritec.ri.RuleInstanceImpl;

import org.openqa.selenium.By;
import org.openqa.selenium.WebElement;

/**
 * implementation class for DataClass
 */
public class DataClassImpl extends RuleInstanceImpl implements DataClass {
	String  COPYRIGHT = "Copyright (c) 2014  Example Vendor";
	String  VERSION = "$Id: DataClassImpl.java 140339 2015-06-16 12:56:14Z DevUserTwo $";
	
	public DataClassImpl(WebElement elmt, String frameID){
		super(elmt, frameID);
	}
	
	public DataClassImpl(WebElement elmt){
		super(elmt);
	}
	
	@Override
	public void setVersion(String versionName){
		findElement(By.id(RULESET_VERSION_ID)).sendKeys(versionName);
	}

	@Override
	public void setParentClass(String className) {
		// Only this field is cleared before typing, so an earlier value is replaced rather than
		// extended. The other setters type into whatever their field already holds.
		PegaWebElement parentClassName = findElement(By.id(PARENT_CLASS_ID));
		parentClassName.clear();
		parentClassName.sendKeys(className);
	}

	@Override
	public void setDescription(String description) {
		findElement(By.id(DESCRIPTION_TXTBOX_ID)).sendKeys(description);
	}

	@Override
	public void setUsage(String usuage) {
		findElement(By.id(USAGE_TXTBOX_ID)).sendKeys(usuage);
	}
}
