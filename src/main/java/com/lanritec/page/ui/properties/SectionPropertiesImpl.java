/*
 * Sets the visibility rule on a section's property panel. The constructor takes the driver from
 * the element's test environment before any method uses it.
 */
package com.lanritec.page.ui.properties;

import com.lanritec.framework.PegaWebDriver;
import com.lanritec.framework.PegaWebElement;

import org.openqa.selenium.By;

public class SectionPropertiesImpl extends PropertiesImpl implements
		SectionProperties {

	private static final String COPYRIGHT = "Copyright (c) 2014  Example Vendor";
	public static final String VERSION = "$Id: SectionPropertiesImpl.java 154406 2015-09-20 18:10:38Z DevUserA $";
	private PegaWebDriver pegaDriver=null;
	
	public SectionPropertiesImpl(PegaWebElement elmt) {
		super(elmt);
		pegaDriver=elmt.getTestEnvironment().getPegaDriver();
	}
	
	@Override
	public void setVisibility(VisibilityCondition conditionType, String condition) {
		elmt.findSelectBox(By.id("pyVisible")).click();
		elmt.findSelectBox(By.id("pyVisible")).selectByVisibleText(conditionType.getName());
		// A fixed two-unit sleep and then a document-ready wait give the form time to redraw for
		// the chosen condition type.
		pegaDriver.handleWaits().sleep(2);
		pegaDriver.waitForDocStateReady();
		// Only a non-ALWAYS condition type needs the condition text. For ALWAYS the condition
		// argument is ignored and may be null.
		if(!conditionType.equals(VisibilityCondition.ALWAYS))
			elmt.findElement(By.id("pyCondition")).sendKeys(condition);
		// Clicks the title inside the modal overlay whose style is exactly display: block, so only
		// the open dialog is matched.
		elmt.findElement(By.xpath("//div[@id='modalOverlay' and @style='display: block;']//span[contains(@id,'title')]")).click();
	}

}
