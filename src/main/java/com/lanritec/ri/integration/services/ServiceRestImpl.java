/*
 * Drives a REST service rule form in the browser by finding inputs inside the wrapped element and
 * typing into or clicking them. Verb-specific ids and XPaths are built by inserting the Method
 * text into fixed templates, so each call touches only that verb's section. Edits that can refresh
 * the page are followed by waitForDocStateReady, so the next lookup runs against the settled page.
 * openServiceActivity moves the test into the frame the click opens and returns an Activity bound
 * to it.
 */
package com.lanritec.ri.integration.services;

import com.lanritec.framework.PegaWebElement;
import com.lanritec.ri.RuleInstanceImpl;
import com.lanritec.ri.Wizard;
import com.lanritec.ri.technical.Activity;
import com.lanritec.ri.technical.ActivityImpl;

import org.openqa.selenium.By;
import org.openqa.selenium.Keys;
import org.openqa.selenium.WebElement;

public class ServiceRestImpl extends RuleInstanceImpl implements
		ServiceRest {

	String COPYRIGHT = "Copyright (c) 2015  Example Software Ltd.";
	String VERSION = "$Id: ServiceRestImpl.java 174698 2016-02-08 08:24:26Z JaneDoe $";

	public ServiceRestImpl(WebElement elmt) {
		super(elmt);
	}
	public ServiceRestImpl(WebElement elmt, String elmtId) {
		super(elmt,elmtId);
	}
		
	public void setPageClass(String pageClass) {
		this.findElement(By.id(PAGE_CLASS_ID)).clear();
		// The TAB moves focus off the field, and the wait lets the page finish reacting before the
		// caller goes on.
		this.findElement(By.id(PAGE_CLASS_ID)).sendKeys(pageClass+Keys.TAB);
		pegaDriver.waitForDocStateReady();
	}
	public void setPageName(String pageName) {
		this.findElement(By.id(PAGE_NAME_ID)).clear();
		this.findElement(By.id(PAGE_NAME_ID)).sendKeys(pageName);
	}
	public void expand(Method method) {
		// For GET this becomes //div[contains(@aria-label,'expand GET')]//i, the icon inside that
		// verb's expander.
		this.findElement(By.xpath(new StringBuilder("//div[contains(@aria-label,'expand ").append(method.getMethod()).append("')]//i").toString())).click();
		
	}
	public void setServiceActivity(Method method, String serviceActivityName) {
		// For POST the id is pyPOSTServiceActivity. The field is not cleared first, so any text
		// already in it stays ahead of the new name.
		this.findElement(By.id(new StringBuilder("py").append(method.getMethod()).append("ServiceActivity").toString())).sendKeys(serviceActivityName+Keys.TAB);
		pegaDriver.waitForDocStateReady();
	}
	public Activity openServiceActivity(Method method) {
		this.findElement(By.xpath(new StringBuilder("//tr[td/input[@id='py").append(method.getMethod()).append("ServiceActivity']]//span[@class='iconOpenRule']").toString())).click();		
		// The frame element, the wizard and the Activity are all tied to the same active frame id,
		// the one the open-rule click brought up.
		String activeFrameId = pegaDriver.getActiveFrameId(false);
	    PegaWebElement activeFrame = pegaDriver.findElement(By.id(activeFrameId));
	    Wizard wizard = pegaDriver.findWizard(activeFrameId);
	    pegaDriver.waitForDocStateReady();
	    // confirm creation when the "Create and open" button is offered
	    if(wizard.verifyElement(By.xpath("//div[@class='pzbtn-mid' and text()='Create and open']")))
        wizard.findElement(By.xpath("//div[@class='pzbtn-mid' and text()='Create and open']")).click();
		// Built after the optional 'Create and open' click, so it wraps the frame that holds the
		// opened activity.
		Activity activity = new ActivityImpl(activeFrame,activeFrameId);
		activity._setEnvironment(testEnv, activeFrameId);
		wizard.findElement(By.xpath("//button[contains(@data-click,'Save') and @accesskey='S'][not(.//ancestor::div[contains(@style,'none')])]|//button[text()='Save']|//div[text()='Save']"));
		return activity;
	}
	public void switchRequestResponseTab(Method method,String tabName) {
		// For PUT and a tabName of 'Request', this targets an li under the pyPUT node whose span
		// contains 'Request'. The tab is matched by substring.
		this.findElement(By.xpath(new StringBuilder("//div[@node_name='py").append(method.getMethod()).append("']//li[.//span[contains(text(),'").append(tabName).append("')]]").toString())).click();
		
	}
	/**
	 * Each argument left null skips its field. All three inputs sit in the 'Message data' block of
	 * the verb's Response section.
	 */
	public void addResponseMessageData(Method method,
			String description, String mapFrom, String mapFromKey) {
		WebElement desc = null;
		WebElement mf = null;
		WebElement mfk = null;
		String locator ; 
		if(description!=null){
			desc = this.findElement(By.xpath(new StringBuilder("//div[@node_name='py").append(method.getMethod()).append("Response']//div[contains(@param_name,'pyResponseInner')][.//*[contains(text(),'Message data')]]//input[@id='pyDesc']").toString()));
			desc.clear();
			desc.sendKeys(description);
		}
		if(mapFrom!=null){
			locator = new StringBuilder("//div[@node_name='py").append(method.getMethod()).append("Response']//div[contains(@param_name,'pyResponseInner')][.//*[contains(text(),'Message data')]]//input[@id='pyMapFrom']").toString();
			mf = this.findElement(By.xpath(locator));
			mf.clear();
			pegaDriver.waitForDocStateReady();
			// look the field up again once the page has settled after clearing
			mf = this.findElement(By.xpath(locator));
			mf.sendKeys(mapFrom);
			// Waiting again after typing means the key field below is looked up on a settled page.
			pegaDriver.waitForDocStateReady();
		}
		if(mapFromKey!=null){
			locator = new StringBuilder("//div[@node_name='py").append(method.getMethod()).append("Response']//div[contains(@param_name,'pyResponseInner')][.//*[contains(text(),'Message data')]]//input[@id='pyMapFromKey']").toString();
			mfk = this.findElement(By.xpath(locator));
			mfk.clear();
			pegaDriver.waitForDocStateReady();
			mfk = this.findElement(By.xpath(locator));
			mfk.sendKeys(mapFromKey);
			pegaDriver.waitForDocStateReady();
		}
		
	}

}
