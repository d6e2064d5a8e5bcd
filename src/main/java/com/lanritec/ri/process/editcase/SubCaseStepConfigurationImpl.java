/*
 * Configures a sub-case step by picking the sub-case option and then the child case type from a
 * standard select list.
 */
package com.lanritec.ri.process.editcase;

import com.lanritec.framework.PegaWebElement;

import org.openqa.selenium.By;
import org.openqa.selenium.support.ui.Select;

public class SubCaseStepConfigurationImpl extends StepConfigurationImpl
		implements SubCaseStepConfiguration {

	public static final String	VERSION	= "$Id: SubCaseStepConfigurationImpl.java 179434 2016-03-02 10:02:24Z jdoe $";

	public SubCaseStepConfigurationImpl(PegaWebElement elmt) {
		super(elmt);
	}

	@Override
	public void createChildCase(String childCaseName) {
		// The loading indicator and the document wait bracket the click, so the case type list
		// exists before it is read.
		pegaDriver.handleWaits().waitForNoThrobber();
		elmt.findElement(By.xpath(CREATE_SUB_CASE_XPATH)).click();
		pegaDriver.waitForDocStateReady(3);
		// Selenium's Select throws if no option's visible text equals childCaseName exactly.
		Select select = new Select(elmt.findElement(By.id(CASETYPE_LIST_ID)).getWebElement());
		select.selectByVisibleText(childCaseName);
	}
	
}
