/*
 * Implements the coverable work types actions with Selenium. Most methods switch to the active
 * frame before looking up elements, since the section is reached through that frame;
 * verifyCoverableWorkTypes does not switch and uses whatever frame is current.
 */
package com.lanritec.ri.process;

import com.lanritec.ri.RuleInstanceImpl;

import org.openqa.selenium.By;
import org.openqa.selenium.WebElement;
import org.openqa.selenium.interactions.Actions;

public class CaseTypeImpl extends RuleInstanceImpl implements CaseType {

	public CaseTypeImpl(WebElement elmt) {
		super(elmt);
	}

	public CaseTypeImpl(WebElement elmt, String elmtId) {
		super(elmt, elmtId);
	}

	public void expandCoverableWorkTypes() {
		pegaDriver.switchToActiveFrame();
		WebElement expandCoverableWorkTypes = pegaDriver.handleWaits()
				.waitAndGetElmt(By.xpath(EXPAND_COLLAPSE_ICON_FOR_PYCOVERABLEWORKTYPES_XPATH), true);
		expandCoverableWorkTypes.click();
		
	}

	public String getCoverableClasses() {
		pegaDriver.switchToActiveFrame();
		return findElement(By.xpath(COVERABLEWORKTYPES_TEXTBOX_XPATH)).getAttribute("value").toString();
	}
	 
	public void addManualInstantiationToChildCase(){
		pegaDriver.waitForDocStateReady();
		pegaDriver.switchToActiveFrame();
		
		// The checkbox is hovered with Actions first, and the click follows after a fixed pause.
		WebElement manualInstatiationChkBox = pegaDriver.handleWaits().waitAndGetElmt(By.xpath(MANUAL_INSTATIATION_CHKBOX_FOR_COVERABLEWORKTYPES_XPATH), true).getWebElement();
		
		
		Actions actions = new Actions(pegaDriver.getDriver());
		actions.moveToElement(manualInstatiationChkBox).build().perform();
		pegaDriver.handleWaits().sleep(2);
		
		manualInstatiationChkBox.click();
		
	}
	
	/**
	 * Same hover, pause and click as the manual checkbox, but without the initial document-ready
	 * wait.
	 */
	public void addAutoInstantiationToChildCase(){
		pegaDriver.switchToActiveFrame();
				
		WebElement autoInstatiationChkBox = pegaDriver.handleWaits().waitAndGetElmt(By.xpath(AUTO_INSTATIATION_CHKBOX_FOR_COVERABLEWORKTYPES_XPATH), true).getWebElement();
		
		Actions actions = new Actions(pegaDriver.getDriver());
		
		actions.moveToElement(autoInstatiationChkBox).build().perform();
		pegaDriver.handleWaits().sleep(2);
		
		
		autoInstatiationChkBox.click();
		
	}
	
	/**
	 * Each lookup's result is discarded, so the check rests on what findElement does when nothing
	 * matches. contains() is a substring test, so 'Work-A' is also satisfied by an input holding
	 * 'Work-AB'.
	 */
	public void verifyCoverableWorkTypes(String... worktypes){
		// each work type must be present among the coverable classes
		for(String workType : worktypes){
			this.findElement(By.xpath("//input[contains(@name,'ppyCoverableClasses') and contains(@value,'"+workType+"')]"));
		}
	}

}
