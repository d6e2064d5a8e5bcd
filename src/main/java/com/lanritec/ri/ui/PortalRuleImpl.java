/*
 * Fills the harness fields of a portal rule form and opens the named harness in the active frame,
 * returning a harness handle bound to that frame.
 */
package com.lanritec.ri.ui;

import com.lanritec.framework.PegaWebElement;
import com.lanritec.ri.RuleInstanceImpl;
import com.lanritec.ri.Wizard;

import org.openqa.selenium.By;
import org.openqa.selenium.WebElement;

public class PortalRuleImpl extends RuleInstanceImpl implements PortalRule {
	
	public String COPYRIGHT = "Copyright (c) 2014  Example Corp.";

	public String VERSION = "$Id: PortalRuleImpl.java 148517 2015-08-12 14:37:44Z JaneDoe $";
	
	public PortalRuleImpl(WebElement testEnv) {
		super(testEnv);
	}
	
	public PortalRuleImpl(WebElement elmt,String elmtId) {
		super(elmt,elmtId);
	}

	@Override
	public void setHarnessClass(String harnessAppliesTo) {
		PegaWebElement harnessClass = findElement(By.id(HARNESS_CLASS_ID));
		harnessClass.clear();
		harnessClass.sendKeys(harnessAppliesTo);
	}

	@Override
	public void setHarnessName(String harnessName) {
		// The rule is saved before the harness name is replaced. The field is looked up by the
		// literal id, which is the same text HARNESS_NAME_ID holds.
		save();
		PegaWebElement harnessNameField = findElement(By.id("pyHarnessName"));
		System.out.println("**************Harness Name: "+harnessName+"***************");
		harnessNameField.clear();
		harnessNameField.sendKeys(harnessName);
	}

	@Override
	public Harness openHarnessName() {
		findElement(By.xpath(OPEN_HARNESS_BUTTON_XPATH)).click();
		// The harness opens in whichever frame is active after the click. That frame id is used
		// for the frame element, for the wizard, and for the returned HarnessImpl, which also
		// receives this instance's test environment.
		String activeFrameId = pegaDriver.getActiveFrameId(false);
		PegaWebElement activeFrame = pegaDriver.findElement(By.id(activeFrameId));
		Wizard wizard = pegaDriver.findWizard(activeFrameId);
		// a missing harness is offered for creation first
		if(wizard.verifyElement(By.xpath("//div[@class='pzbtn-mid' and text()='Create and open']")))
		{
			wizard.findElement(By.xpath("//div[@class='pzbtn-mid' and text()='Create and open']")).click();
		}
		Harness harness = new HarnessImpl(activeFrame,activeFrameId);
		harness._setEnvironment(testEnv,activeFrameId);
		wizard.findElement(By.xpath("//button[contains(@data-click,'Save') and @accesskey='S'][not(.//ancestor::div[contains(@style,'none')])]|//button[text()='Save']|//div[text()='Save']"));
		return harness;
	}

}
