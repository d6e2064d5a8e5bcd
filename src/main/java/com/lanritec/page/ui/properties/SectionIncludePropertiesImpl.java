/*
 * Drives the property panel of an included section in a UI rule editor, locating each control
 * under the wrapped element `elmt` inherited from PropertiesImpl. Most setters find an input,
 * clear or click it and type a value. Some add TAB and wait for the document to be ready, so the
 * field's change handler finishes before the next call. openSectionByName opens the named section
 * in the active frame, creates it first when the dialog offers that, and returns a Section bound
 * to that frame's id.
 */
package com.lanritec.page.ui.properties;

import com.lanritec.framework.PegaWebElement;
import com.lanritec.ri.Wizard;
import com.lanritec.ri.ui.Section;
import com.lanritec.ri.ui.SectionImpl;

import org.openqa.selenium.By;
import org.openqa.selenium.Keys;

public class SectionIncludePropertiesImpl extends PropertiesImpl implements SectionIncludeProperties {
	private static final String COPYRIGHT = "Copyright (c) 2014  Example Vendor";
	public static final String VERSION = "$Id: SectionIncludePropertiesImpl.java 189001 2016-04-24 16:19:15Z DevUserB $";

	public SectionIncludePropertiesImpl(PegaWebElement elmt) {
		super(elmt);
	}
	
	@Override
	public void setUseSection(String section2use){
		// The XPath matches the include input only inside the tab panel whose style contains
		// "block", which is the visible one. The click gives it focus before the script executor
		// types the value.
		elmt.findElement(By.xpath("//div[@role='tabpanel' and contains(@style,'block')]//input[@id='pyInclude']")).click();
		testEnv.getScriptExecutor().sendKeys(elmt.findElement(By.xpath("//div[@role='tabpanel' and contains(@style,'block')]//input[@id='pyInclude']")),section2use);
	}

	@Override
	public void setSectionName(String sectionName) {
		// This union XPath matches the section-name input whichever of the two change handlers it
		// carries. The clear, click and sendKeys calls each find it again. The trailing TAB moves
		// focus away so the handler runs, and the wait lets the page settle.
		elmt.findElement(By.xpath("//input[contains(@onchange_custom ,'pzSetIncludeFromValue')]|//input[contains(@onchange_custom ,'pzGetSectionParams')]")).clear();
		elmt.findElement(By.xpath("//input[contains(@onchange_custom ,'pzSetIncludeFromValue')]|//input[contains(@onchange_custom ,'pzGetSectionParams')]")).click();
		elmt.findElement(By.xpath("//input[contains(@onchange_custom ,'pzSetIncludeFromValue')]|//input[contains(@onchange_custom ,'pzGetSectionParams')]")).sendKeys(sectionName+Keys.TAB);
		pegaDriver.waitForDocStateReady();
	}

	@Override
	public void expandAdvancedPresentationOptions() {
		elmt.findElement(By.xpath("//input[@id='pyDisplayAdvancedOptions']")).click();
	}

	@Override
	public void setCellWidth(String width) {
		PegaWebElement element=elmt.findElement(By.id("pyWidth"));
		element.clear();
		element.sendKeys(width);
	}
	
	@Override
	public void setCellHeight(String height) {
		PegaWebElement element=elmt.findElement(By.id("pyHeight"));
		element.clear();
		element.sendKeys(height);
	}

	
	@Override
	public Section openSectionByName(){
		elmt.findElement(By.xpath("//button[contains(@onclick,'SectionIncludePage$ppySectionName')]")).click();
		// The frame id is used three times: to find the frame element, to find its wizard, and to
		// bind the returned Section and its environment.
		String activeFrameId = pegaDriver.getActiveFrameId(false);
        PegaWebElement activeFrame = pegaDriver.findElement(By.id(activeFrameId));
        Wizard wizard=pegaDriver.findWizard(activeFrameId);
        /*****If the section doesn't exist, then the below "create and open" button is clicked, then the flow continues*****/
        
        if(wizard.verifyElement(By.xpath("//div[@class='pzbtn-mid' and text()='Create and open']"))){
        	wizard.findElement(By.xpath("//div[@class='pzbtn-mid' and text()='Create and open']")).click();
        }
        Section section = new SectionImpl(activeFrame,activeFrameId);
        section._setEnvironment(testEnv, activeFrameId);
        // Before returning, the Save control of the opened form is looked up, matched by any of
        // three markups. The first alternative skips buttons inside a hidden ancestor.
        wizard.findElement(By.xpath("//button[contains(@data-click,'Save') and @accesskey='S'][not(.//ancestor::div[contains(@style,'none')])]|//button[text()='Save']|//div[text()='Save']"));
        return section;
    }
	
	/**Sets the authentication profile in the Section Include rule
	 * @param authenticationProfile
	 */
	@Override
	public void setAuthenticationProfile(String authenticationProfile){
		// The TAB after the profile name commits the value, and the wait covers the refresh that
		// follows.
		elmt.findElement(By.id("pyAuthenticationProfile")).sendKeys(authenticationProfile+Keys.TAB);
		pegaDriver.waitForDocStateReady();
	}
}
