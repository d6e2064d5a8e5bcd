/*
 * Automates the invoke-existing-activity step of a service wizard. It types the activity class,
 * ticks activity check boxes by label, expands an activity and ticks its input and output property
 * boxes. Each name is put into a format template from the interface, so one XPath serves any
 * label.
 */
package com.lanritec.wizard;

import org.openqa.selenium.By;
import org.openqa.selenium.WebElement;

public class InvokeExistingActivityRulesImpl extends
		ServiceWizardImpl implements
		InvokeExistingActivityRules {
    public static final String VERSION = "$Id: InvokeExistingActivityRulesImpl.java 174698 2016-02-08 08:24:26Z DevUserB $";

    public InvokeExistingActivityRulesImpl(WebElement elmt) {
        super(elmt);
    }

    public InvokeExistingActivityRulesImpl(WebElement elmt, String elmtId) {
        super(elmt, elmtId);
    }

	public void setActivityClass(String activityClass){
		findElement(By.id(ACTIVITY_CLASS_INPUT_ID)).sendKeys(activityClass);
		// Waits for the loading indicator to clear before any later lookup runs.
		pegaDriver.handleWaits().waitForNoThrobber();
	}

	public void selectActivities(String ...activitySet) {
		String activityCheckboxXpath = ACTIVITY_CHECKBOX_XPATH;
		
		for (String activityCheckbox : activitySet){
			// Each click toggles the box, so a name passed twice leaves it unchecked. For example,
			// "Name" yields
			// //tr[contains(@id,'pyActivity')][.//label[text()='Name']]//input[@type='checkbox'].
			findElement(By.xpath(String.format(activityCheckboxXpath, activityCheckbox))).click();
		}
		
	}
	
	public void expandActivity(String activityName){
		String expandActivityXpath = EXPAND_ACTIVITY_XPATH;
		
		// Matches any element whose text equals the name exactly, then waits for document ready
		// and for no loading indicator.
		findElement(By.xpath(String.format(expandActivityXpath, activityName))).click();
		pegaDriver.waitForDocStateReady();
		pegaDriver.handleWaits().waitForNoThrobber();
	}

	public void selectPrimaryPageInputParams(String[] inputProperties) {
		
		String inputPropertiesXpath = PRIMARY_PAGE_INPUT_PROPS_XPATH;
		
		for (String inputProperty : inputProperties){
			// The template uses contains(), so a name also matches longer labels that include it.
			findElement(By.xpath(String.format(inputPropertiesXpath, inputProperty))).click();
		}
	}


	public void selectPrimaryPageOutputParams(String[] outputProperties) {
		String outputPropertiesXpath = PRIMARY_PAGE_OUTPUT_PROPS_XPATH;
		
		for (String outputProperty : outputProperties){
			findElement(By.xpath(String.format(outputPropertiesXpath, outputProperty))).click();
		}
	}

	/* (non-Javadoc)
	 * @see com.lanritec.wizard.InvokeExistingActivityRules#checkInputProp_UseXMLForDataMapping()
	 */
	public void checkInputProp_UseXMLForDataMapping(){
		String inputPropertiesXpath = PRIMARY_PAGE_INPUT_PROPS_XPATH;		
		// Reuses the input-property template with a fixed label, so this option is found the same
		// way as any input property.
		findElement(By.xpath(String.format(inputPropertiesXpath, "Use XML for data mapping"))).click();
	}


	/* (non-Javadoc)
	 * @see com.lanritec.wizard.InvokeExistingActivityRules#checkOutputProp_UseXMLForDataMapping()
	 */
	public void checkOutputProp_UseXMLForDataMapping(){
		String outputPropertiesXpath = PRIMARY_PAGE_OUTPUT_PROPS_XPATH;		
		// Same lookup as the input option above, but inside the output-property section.
		findElement(By.xpath(String.format(outputPropertiesXpath, "Use XML for data mapping"))).click();
		
	}
}
