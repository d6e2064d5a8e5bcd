/*
 * Drives the re-index layers of a system settings page through the browser. reIndexData,
 * reIndexWork and reIndexRule each follow the same steps: make sure their re-index button is
 * enabled, open its layer, choose "Only Classes listed below", type a class name into an
 * autocomplete field, pick the suggestion that matches it exactly, and press OK.
 * reIndexAllWorkItems opens the work layer and confirms without choosing classes. Element lookups
 * go through the inherited findElement, and waits and script-driven input use the inherited
 * pegaDriver and testEnv.
 */
package com.lanritec.page;

import com.lanritec.framework.PegaWebElement;
import com.lanritec.framework.ScriptExecutor;
import com.lanritec.ri.RuleInstanceImpl;
import com.lanritec.util.XPathUtil;

import org.openqa.selenium.By;
import org.openqa.selenium.Keys;
import org.openqa.selenium.WebElement;

/**
 * Extends RuleInstanceImpl, so findElement, pegaDriver and testEnv come from the wrapped rule
 * element given to either constructor.
 */
public class SystemSettingsImpl extends RuleInstanceImpl implements SystemSettings {

	private static final String COPYRIGHT = "Copyright (c) 2014  Example Corp.";
	
	/**
	 * Version string of the framework.
	 */
	public static final String VERSION = "$Id: SystemSettingsImpl.java 205800 2016-07-28 14:48:17Z JohnDoe $";

	public SystemSettingsImpl(WebElement elmt, String elmtId) {
		super(elmt, elmtId);
		
	}

	public SystemSettingsImpl(WebElement elmt) {
		super(elmt);
		
	}

	@Override
	public void reIndexData(String indexType, String classesToIndex,
			String classesToIndexList) {
		
		// Lets the document reach a ready state and then pauses for a fixed time, so the disabled
		// attribute read below reflects the rendered page.
		pegaDriver.waitForDocStateReady(2);
		pegaDriver.handleWaits().sleep(5);
		// The XPath union matches either capitalisation of the button title, so both label
		// variants are found.
		PegaWebElement reIndexDataLayerButton=findElement(By.xpath("//button[@title='Re-Index Data']|//button[@title='Re-index data']"));
		// A present disabled attribute means re-indexing is off. The pyEnable3 checkbox is clicked
		// only when it has no checked attribute, because clicking a ticked box would untick it.
		if(reIndexDataLayerButton.getAttribute("disabled")!=null){
			PegaWebElement reIndexDataCheckbox =findElement(By.id("pyEnable3"));
			if(reIndexDataCheckbox.getAttribute("checked")==null){
			reIndexDataCheckbox.click();
			}
		}
		
		pegaDriver.waitForDocStateReady(2);
		// After the checkbox is ticked the button may take time to enable, so the code waits for
		// it to be clickable before looking it up again and clicking it.
		pegaDriver.handleWaits().waitForElementClickable(By.xpath("//button[@title='Re-Index Data']|//button[@title='Re-index data']"));
		findElement(By.xpath("//button[@title='Re-Index Data']|//button[@title='Re-index data']")).click();
		// Limits the re-index to named classes. The class-name textbox filled next belongs to this
		// option.
		findElement(By.xpath(XPathUtil.getRadioLabelXPath("Only Classes listed below"))).click();
		
		ScriptExecutor scriptExecutor = testEnv.getScriptExecutor();
		
		PegaWebElement classToIndexTextbox = findElement(By.id("pyReIndexClassName1"));
		classToIndexTextbox.click();
		// The field is clicked first to give it focus, then filled through the script executor.
		// The pause and the DOWN key give the suggestion list time to appear before it is
		// searched.
		scriptExecutor.sendKeys(classToIndexTextbox,classesToIndexList);
		
		pegaDriver.handleWaits().sleep(2);
		
		classToIndexTextbox.sendKeys(Keys.DOWN);
		
		// The suggestion is matched by exact text equality with the typed value. For example,
		// "Work-Sample" selects only a highlighted span whose text is exactly "Work-Sample", so
		// the argument must be a single class name spelled as the list shows it.
		PegaWebElement matchHighlightLink = findElement(By.xpath("//span[@class='match-highlight'][text()='"+classesToIndexList+"']"));
		matchHighlightLink.click();
		
		// Confirms the layer by clicking the OK button through the script executor.
		testEnv.getScriptExecutor().click(findElement(By.xpath("//div[@class='pzbtn-mid' and contains(text(),'OK')]")), false);

	}

	/**
	 * Same sequence as reIndexData, applied to the Re-Index Work button and its layer.
	 */
	@Override
	public void reIndexWork(String indexType, String classesToIndex,
			String classesToIndexList) {
		
		pegaDriver.waitForDocStateReady(2);
		pegaDriver.handleWaits().sleep(5);
		
		PegaWebElement reIndexWorkLayerButton=findElement(By.xpath("//button[@title='Re-Index Work']|//button[@title='Re-index work']"));
		if(reIndexWorkLayerButton.getAttribute("disabled")!=null){
				PegaWebElement reIndexWorkCheckbox =findElement(By.id("pyEnable3"));
				if(reIndexWorkCheckbox.getAttribute("checked")==null){
				reIndexWorkCheckbox.click();
				}
			}
		pegaDriver.waitForDocStateReady(2);
		pegaDriver.handleWaits().waitForElementClickable(By.xpath("//button[@title='Re-Index Work']|//button[@title='Re-index work']"));
		findElement(By.xpath("//button[@title='Re-Index Work']|//button[@title='Re-index work']")).click();	
		
		findElement(By.xpath(XPathUtil.getRadioLabelXPath("Only Classes listed below"))).click();
		
		ScriptExecutor scriptExecutor = testEnv.getScriptExecutor();
		
		PegaWebElement classToIndexTextbox = findElement(By.id("pyReIndexClassName1"));
		classToIndexTextbox.click();
		scriptExecutor.sendKeys(classToIndexTextbox,classesToIndexList);
		
		pegaDriver.handleWaits().sleep(2);
		
		classToIndexTextbox.sendKeys(Keys.DOWN);
		
		PegaWebElement matchHighlightLink = findElement(By.xpath("//span[@class='match-highlight'][text()='"+classesToIndexList+"']"));
		matchHighlightLink.click();
		
		testEnv.getScriptExecutor().click(findElement(By.xpath("//div[@class='pzbtn-mid' and contains(text(),'OK')]")), false);

	}

	/**
	 * Same sequence as reIndexData, applied to the Re-Index Rule button and its layer.
	 */
	@Override
	public void reIndexRule(String indexType, String classesToIndex,
			String classesToIndexList) {
		
		pegaDriver.waitForDocStateReady(2);
		pegaDriver.handleWaits().sleep(5);
		
		PegaWebElement reIndexRuleLayerButton=findElement(By.xpath("//button[@title='Re-Index Rule']|//button[@title='Re-index rule']"));
		if(reIndexRuleLayerButton.getAttribute("disabled")!=null){
				PegaWebElement reIndexRuleCheckbox =findElement(By.id("pyEnable3"));
				if(reIndexRuleCheckbox.getAttribute("checked")==null){
				reIndexRuleCheckbox.click();
				}
			}
		pegaDriver.waitForDocStateReady(2);
		pegaDriver.handleWaits().waitForElementClickable(By.xpath("//button[@title='Re-Index Rule']|//button[@title='Re-index rule']"));
		findElement(By.xpath("//button[@title='Re-Index Rule']|//button[@title='Re-index rule']")).click();	
		findElement(By.xpath(XPathUtil.getRadioLabelXPath("Only Classes listed below"))).click();
		
		ScriptExecutor scriptExecutor = testEnv.getScriptExecutor();
		
		PegaWebElement classToIndexTextbox = findElement(By.id("pyReIndexClassName1"));
		classToIndexTextbox.click();
		scriptExecutor.sendKeys(classToIndexTextbox,classesToIndexList);
		
		pegaDriver.handleWaits().sleep(2);
		
		classToIndexTextbox.sendKeys(Keys.DOWN);
		
		PegaWebElement matchHighlightLink = findElement(By.xpath("//span[@class='match-highlight'][text()='"+classesToIndexList+"']"));
		matchHighlightLink.click();
		
		testEnv.getScriptExecutor().click(findElement(By.xpath("//div[@class='pzbtn-mid' and contains(text(),'OK')]")), false);

	}

	/**
	 * Does not wait for the document first. If the work button is disabled, it clicks pyEnable3
	 * directly, and it never selects the classes option, so the layer is confirmed with its
	 * default scope.
	 */
	@Override
	public void reIndexAllWorkItems() {
		
		if(findElement(By.xpath("//button[@title='Re-Index Work']|//button[@title='Re-index work']")).getAttribute("disabled")!=null){
			findElement(By.id("pyEnable3")).click();
		}
		
		// Waits for visibility and then clickability, since the button may appear before it
		// becomes enabled.
		pegaDriver.handleWaits().waitForElementVisibility(By.xpath("//button[@title='Re-Index Work']|//button[@title='Re-index work']"));
		pegaDriver.handleWaits().waitForElementClickable(By.xpath("//button[@title='Re-Index Work']|//button[@title='Re-index work']"));
		findElement(By.xpath("//button[@title='Re-Index Work']|//button[@title='Re-index work']")).click();
		pegaDriver.waitForDocStateReady(3);
		
		// Waits until the OK button of the opened layer is clickable, then clicks it through the
		// script executor's single-argument form.
		pegaDriver.handleWaits().waitForElementClickable(By.xpath("//div[@class='pzbtn-mid' and contains(text(),'OK')]"));
		testEnv.getScriptExecutor().click(findElement(By.xpath("//div[@class='pzbtn-mid' and contains(text(),'OK')]")));

	}
	
}
