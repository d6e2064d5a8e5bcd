/*
 * Drives the Live UI inspector of the application under test through the environment's driver: it
 * toggles the inspector, hovers elements, and opens the rule behind an inspected element. A rule
 * is opened either from the info panel or from the ancestors overlay, and the result is wrapped in
 * a Section, Harness or Property object. Each open method first runs a private navigation helper
 * that ends by switching into the active frame. It then reads the active frame id and binds the
 * new object to the test environment with it. Inspector controls are always located after
 * switching to the top-level document, so callers need not reset the frame context first.
 */
package com.lanritec.page;

import com.lanritec.TestEnvironment;
import com.lanritec.framework.PegaWebDriver;
import com.lanritec.framework.PegaWebElement;
import com.lanritec.ri.datamodel.Property;
import com.lanritec.ri.datamodel.PropertyImpl;
import com.lanritec.ri.ui.Harness;
import com.lanritec.ri.ui.HarnessImpl;
import com.lanritec.ri.ui.Section;
import com.lanritec.ri.ui.SectionImpl;

import org.openqa.selenium.By;

public class UIInspectorImpl implements UIInspector {
	private static final String COPYRIGHT = "Copyright (c) 2014  Example Corp.";
	public static final String VERSION = "$Id: UIInspectorImpl.java 191583 2016-05-08 11:59:43Z JohnSmith $";

	private PegaWebDriver pegaDriver = null;
	private TestEnvironment testEnv = null;

	/**
	 * The driver is taken from the environment once, so testEnv must already hold a driver when
	 * this object is built.
	 */
	public UIInspectorImpl(TestEnvironment testEnv) {
		this.testEnv = testEnv;
		this.pegaDriver = testEnv.getPegaDriver();
	}
	
	@Override
	public void toggleUIInspector() {
		pegaDriver.switchTo().defaultContent();
		pegaDriver.handleWaits().sleep(2);
		// The same three-way XPath union is used to wait for and then find the toggle: a link with
		// that title, or a button or link carrying the inspector test id.
		pegaDriver.handleWaits().waitForElementVisibility(By.xpath("//a[@title='Toggle Live UI on or off']|//button[contains(@data-test-id,'UIInspectorButton')]|//a[@data-test-id='UIInspectorButton']"));
		PegaWebElement liveUI = pegaDriver.findElement(By.xpath("//a[@title='Toggle Live UI on or off']|//button[contains(@data-test-id,'UIInspectorButton')]|//a[@data-test-id='UIInspectorButton']"));
		testEnv.getDriverActions().click(liveUI.getWebElement()).build().perform();
		//post UIinspector toggle we need some rest 										
		pegaDriver.handleWaits().sleep(1);
	}
	
	@Override
	public void inspectElement(PegaWebElement elementToInspect, String... framesToBeSwtiched) {
		// The element lives in the frames named, outermost first; they are entered from the
		// top-level document before hovering it.
		pegaDriver.switchTo().defaultContent();
		// With no frame names the loop does nothing, and the element is hovered in the top-level
		// document.
		for (String frame : framesToBeSwtiched) {
			pegaDriver.switchTo().frame(frame);
		}
		inspectElement(elementToInspect);
	}
	
	@Override
	public void inspectElement(PegaWebElement elementToInspect) {
		testEnv.getScriptExecutor().mouseOver(elementToInspect);
		pegaDriver.waitForDocStateReady();
	}
	
	@Override
	public Section inspectElementAndOpenSection(PegaWebElement elementToInspect,
			String sectionName) {
		inspectElementAndOpenRule(elementToInspect, sectionName);
		// The frame id read here both locates the frame element the section wraps and binds the
		// section's environment.
		String activeFrameId = pegaDriver.getActiveFrameId(false);
		PegaWebElement activeFrame = pegaDriver.findElement(By.id(activeFrameId));
		pegaDriver.switchToActiveFrame();
		Section sectionObj = new SectionImpl(activeFrame, activeFrameId);
		sectionObj._setEnvironment(testEnv, activeFrameId);
		return sectionObj;
	}
	
	@Override
	public Harness inspectElementAndOpenAncestorHarness(
			PegaWebElement elementToInspect, String harnessName,
			boolean isDSWindow) {
		openRuleOnTogglingItsAncestors(elementToInspect, harnessName);
		// Outside the Designer Studio window the driver moves to window 1 to read the frame, then
		// to the window numbered by the handle count; for example, with 3 handles it returns to
		// window 3.
		if(!isDSWindow) {
			testEnv.getBrowser().switchToWindow(1);
		}
		String activeFrameId = pegaDriver.getActiveFrameId(false);
		pegaDriver.switchToActiveFrame();
		// Unlike the info-panel route, the harness wraps the inspected element and name rather
		// than the active frame.
		Harness harnessObj = new HarnessImpl(elementToInspect, harnessName);
		harnessObj._setEnvironment(testEnv, activeFrameId);
		if(!isDSWindow) {
			testEnv.getBrowser().switchToWindow(pegaDriver.getWindowHandles().size());
		}
		return harnessObj;
	}
	
	@Override
	public Section inspectElementAndOpenAncestorSection(
			PegaWebElement elementToInspect, String sectionName, boolean isDSWindow) {
		openRuleOnTogglingItsAncestors(elementToInspect, sectionName);
		if(!isDSWindow) {
			testEnv.getBrowser().switchToWindow(1);
		}
		String activeFrameId = pegaDriver.getActiveFrameId(false);
		System.out.println("Active frame ID: " + activeFrameId);
		// Here the frame switch and the return to the last window both happen only when not in the
		// Designer Studio window.
		Section secObj = new SectionImpl(elementToInspect, sectionName);
		secObj._setEnvironment(testEnv, activeFrameId);
		if(!isDSWindow) {
			pegaDriver.switchToActiveFrame();
			testEnv.getBrowser().switchToWindow(pegaDriver.getWindowHandles().size());
		}
		return secObj;
	}
	
	private void inspectElementAndOpenRule(PegaWebElement elementToInspect,
			String ruleToOpen) {
		pegaDriver.handleWaits().sleep(3);
		// The element is hovered before it is clicked, and the click happens only after the
		// document reports ready.
		pegaDriver.handleWaits().waitForElementVisibility(elementToInspect);
		elementToInspect.mouseOver();
		pegaDriver.waitForDocStateReady();
		elementToInspect.click();
		
		pegaDriver.switchTo().defaultContent();
		PegaWebElement infoPanel = pegaDriver.findElement(By.id("idpanel-info-panel-icon"));
		pegaDriver.handleWaits().waitForElementVisibility(infoPanel);
		infoPanel.click();
		
		// The rule name is placed between single quotes in the XPath, so it must not contain one.
		// Matching is by substring, so the first panel span whose text contains the name is
		// clicked.
		PegaWebElement openRule = pegaDriver.findElement(By.xpath("//span[contains(@id,'RuntimeInfoPanel') and contains(text(),'"+ruleToOpen+"')]"));
		openRule.click();
		pegaDriver.waitForDocStateReady(5);
		pegaDriver.switchToActiveFrame();
	}
	
	private void openRuleOnTogglingItsAncestors(PegaWebElement elementToInspect, String ruleToOpen) {
		pegaDriver.waitForDocStateReady();
		elementToInspect.mouseOver();
		pegaDriver.waitForDocStateReady();
		elementToInspect.click();
		pegaDriver.switchTo().defaultContent();
		PegaWebElement toggleImmediateAncetors = pegaDriver.findElement(By.xpath("//a[contains(@class,'runtime-edit-icon Ancestors')]"));
		pegaDriver.handleWaits().waitForElementVisibility(toggleImmediateAncetors);
		toggleImmediateAncetors.click(); 
		pegaDriver.waitForDocStateReady(2);
		
		pegaDriver.switchTo().defaultContent();
		// Hovering the overlay entry, matched by substring, comes before the icon lookup, which
		// finds the open icon inside that entry.
		PegaWebElement rule2OpenOnToggle = pegaDriver.findElement(By.xpath("//div[contains(@class,'overlay')]//a[.//span[contains(text(),'"+ruleToOpen+"')]]"));
		rule2OpenOnToggle.mouseOver();
		pegaDriver.waitForDocStateReady(3);
		
		pegaDriver.switchTo().defaultContent();
		// This match is exact and includes a leading space. For example, "MySection" only matches
		// a span whose text is " MySection".
		PegaWebElement openRule = pegaDriver.findElement(By.xpath("//div[contains(@class,'overlay')]//a[.//span[text()=' "+ruleToOpen+"']]//span[contains(@title,'Open rule in Designer Studio')]"));
		openRule.click();
		pegaDriver.waitForDocStateReady(5);
		pegaDriver.switchToActiveFrame();
	}

	@Override
	public Property inspectElementAndOpenProperty(
			PegaWebElement elementToInspect, String propertyName) {
		// This follows the same info-panel route as the section method, but wraps the frame in a
		// Property.
		this.inspectElementAndOpenRule(elementToInspect, propertyName);
		String activeFrameId = pegaDriver.getActiveFrameId(false);
		PegaWebElement activeFrame = pegaDriver.findElement(By.id(activeFrameId));
		pegaDriver.switchToActiveFrame();
		Property propertyObj = new PropertyImpl(activeFrame, activeFrameId);
		propertyObj._setEnvironment(testEnv, activeFrameId);
		return propertyObj;
	}
}
