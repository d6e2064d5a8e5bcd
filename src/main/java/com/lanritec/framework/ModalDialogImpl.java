/*
 * Carries out the dialog actions by finding buttons relative to a wrapped element and clicking
 * them. Actions that start a server round trip then wait for the document state or for the busy
 * indicator to clear. The constructor takes the environment and driver from the wrapped element,
 * and every method shares them. It also builds rule-instance objects for the current frame:
 * getRuleInstance reads the frame id, createRightRuleObj picks a class by rule type, and
 * setEnvironment binds the environment and switches the driver back to that frame.
 */
package com.lanritec.framework;

import com.lanritec.TestEnvironment;
import com.lanritec.objectrepo.GlobalRepository;
import com.lanritec.ri.RuleInstance;
import com.lanritec.ri.RuleInstanceImpl;
import com.lanritec.ri.datamodel.DataFlowImpl;
import com.lanritec.ri.datamodel.DataTransformImpl;
import com.lanritec.ri.datamodel.EditInputImpl;
import com.lanritec.ri.datamodel.EditValidateImpl;
import com.lanritec.ri.datamodel.FieldValueImpl;
import com.lanritec.ri.datamodel.PropertyImpl;
import com.lanritec.ri.decision.AdaptiveModelImpl;
import com.lanritec.ri.decision.ConstraintsImpl;
import com.lanritec.ri.decision.DecisionTableImpl;
import com.lanritec.ri.decision.DecisionTreeImpl;
import com.lanritec.ri.decision.ScorecardImpl;
import com.lanritec.ri.decision.WhenImpl;
import com.lanritec.ri.process.FlowImpl;
import com.lanritec.ri.reports.ReportDefinitionImpl;
import com.lanritec.ri.technical.ActivityImpl;
import com.lanritec.ri.ui.FlowActionImpl;
import com.lanritec.ri.ui.HarnessImpl;
import com.lanritec.ri.ui.NavigationImpl;
import com.lanritec.ri.ui.SectionImpl;
import com.lanritec.ri.ui.SkinImpl;

import org.openqa.selenium.By;
import org.openqa.selenium.JavascriptExecutor;
import org.openqa.selenium.WebDriver;
import org.openqa.selenium.WebElement;

public class ModalDialogImpl implements ModalDialog {
	/**
	 * These instance fields hide the interface constants of the same name.
	 */
	String COPYRIGHT = "Copyright (c) 2014  Pegasystems Inc.";
	String VERSION = "$Id: ModalDialogImpl.java 167893 2015-12-16 10:38:39Z SampleAuthor $";
	
	protected TestEnvironment testEnv = null;
	protected PegaWebElement elmt = null;
	protected PegaWebDriver pegaDriver = null; 
	
	/**
	 * The element must not be null, since the environment and driver are read from it straight
	 * away and stay fixed for this object's lifetime.
	 */
	public ModalDialogImpl(PegaWebElement elmt) {
		this.elmt = elmt;
		testEnv = this.elmt.getTestEnvironment();
		pegaDriver = testEnv.getPegaDriver();
	}

	public void create() {
		elmt.findElement(By.xpath(BTN_CREATE_XPATH)).click();
	}
	
	public void cancel() {
		elmt.findElement(By.xpath(BTN_CANCEL_XPATH)).click();
	}
	
	public void submit() {
		submit(true);
	}
	
	/**
	 * Waits for the document and for the submit button to be visible, then clicks it. It uses
	 * GlobalRepository's locator, not this interface's SUBMIT_BTN_XPATH.
	 */
	public void submit(boolean doWait) {
		// Fire a mouseover and then click the submit button through JavaScript
		testEnv.getPegaDriver().waitForDocStateReady(2);
		testEnv.getPegaDriver().handleWaits().waitForElementVisibility(By.xpath(GlobalRepository.SUBMIT_BUTTON_XPATH));
		WebDriver driver = pegaDriver.getDriver();
		// Dispatches a bubbling mouseover using the standard createEvent API, or fireEvent where
		// only that older API exists, so hover handlers run before the scripted click.
		String script = "if(document.createEvent){var evObj = document.createEvent('MouseEvents');evObj.initEvent('mouseover',true, false); arguments[0].dispatchEvent(evObj);} else if(document.createEventObject) { arguments[0].fireEvent('onmouseover');}";
		((JavascriptExecutor)driver).executeScript(script, elmt.findElement(By.xpath(GlobalRepository.SUBMIT_BUTTON_XPATH)).getWebElement());
		((JavascriptExecutor)driver).executeScript("arguments[0].click();",elmt.findElement(By.xpath(GlobalRepository.SUBMIT_BUTTON_XPATH)).getWebElement());
		// With doWait false the method returns right after the click, and the caller must wait for
		// the result itself.
		if(doWait)
		{
			testEnv.getPegaDriver().waitForDocStateReady(3);
			pegaDriver.handleWaits().waitForNoThrobber();
		}
	
	}
	
	/**
	 * Tries three close controls in order: the global close button if present and visible, then a
	 * close-circle or Close data-click control if present and visible, and otherwise the
	 * ModalButtonCancel button, which is clicked without any check.
	 */
	public void close() {
			if (elmt.verifyElement(By.xpath(GlobalRepository.CLOSE_BUTTON_XPATH)) && elmt.findElement(By.xpath(GlobalRepository.CLOSE_BUTTON_XPATH)).isVisible() ) {
			elmt.findElement(By.xpath(GlobalRepository.CLOSE_BUTTON_XPATH)).click();
		} else if (elmt.verifyElement(By.xpath("//button[contains(@data-click,'Close')][./i[contains(@class,'close-circle')]]|//i[contains(@data-click,'Close')]")) && elmt.findElement(By.xpath("//button[contains(@data-click,'Close')][./i[contains(@class,'close-circle')]]|//i[contains(@data-click,'Close')]")).isVisible() ) {
			elmt.findElement(By.xpath("//button[contains(@data-click,'Close')][./i[contains(@class,'close-circle')]]|//i[contains(@data-click,'Close')]")).click();
		} else {
			elmt.findElement(By.xpath("//button[@id='ModalButtonCancel']")).click();
		}
		// Waits for the document state in all three cases.
		testEnv.getPegaDriver().waitForDocStateReady(3);
	}
	
	/**
	 * Waits for the busy indicator, because Next loads the following step.
	 */
	public void next() {
		elmt.findElement(By.xpath(NEXT_BUTTON_XPATH)).click();
		pegaDriver.handleWaits().waitForNoThrobber();
	}	
	
	/**
	 * Looks up the active frame's id without switching to it, finds that frame's element, and
	 * returns a rule object bound to both.
	 */
	protected RuleInstance getRuleInstance(RuleInstance.Rule ruleType) {
		String frameId = pegaDriver.getActiveFrameId(false);
		WebElement activeFrame = pegaDriver.findElement(By.id(frameId)).getWebElement();
		return setEnvironment(createRightRuleObj(ruleType, activeFrame, frameId), frameId);
	}
	
	/**
	 * Each listed rule type maps to its own implementation. Any other type falls back to
	 * RuleInstanceImpl, so the result is never null. A null ruleType throws NullPointerException
	 * at the switch.
	 */
	protected RuleInstance createRightRuleObj(RuleInstance.Rule ruleType, WebElement activeFrame, String activeFrameId) {
		RuleInstance ruleObj = null;
		switch(ruleType) {
			case DATATRANSFORM:
				ruleObj = new DataTransformImpl(activeFrame, activeFrameId);
				break;
			case EDITINPUT:
				ruleObj = new EditInputImpl(activeFrame, activeFrameId);
				break;
			case EDITVALIDATE:
				ruleObj = new EditValidateImpl(activeFrame, activeFrameId);
				break;
			case FIELDVALUE:
				ruleObj = new FieldValueImpl(activeFrame, activeFrameId);
				break;
			case PROPERTY:
				ruleObj = new PropertyImpl(activeFrame, activeFrameId);
				break;
			case CONSTRAINT:
				ruleObj = new ConstraintsImpl(activeFrame, activeFrameId);
				break;
			case ACTIVITY:
				ruleObj = new ActivityImpl(activeFrame, activeFrameId);
				break;
			case HARNESS:
				ruleObj = new HarnessImpl(activeFrame, activeFrameId);
				break;
			case SECTION:
				ruleObj = new SectionImpl(activeFrame, activeFrameId);
				break;
			case FLOWACTION:
				ruleObj = new FlowActionImpl(activeFrame, activeFrameId);
				break;
			case FLOW:
				ruleObj = new FlowImpl(activeFrame, activeFrameId);
				break;
			case NAVIGATION:
				ruleObj = new NavigationImpl(activeFrame, activeFrameId);
				break;
			case SKIN:
				ruleObj = new SkinImpl(activeFrame, activeFrameId);
				break;
			case ADAPTIVEMODEL:
				ruleObj = new AdaptiveModelImpl(activeFrame, activeFrameId);
				break;
			case DECISIONTABLE:
				ruleObj = new DecisionTableImpl(activeFrame, activeFrameId);
				break;
			case DECISIONTREE:
				ruleObj = new DecisionTreeImpl(activeFrame,activeFrameId);
				break;
			case SCORECARD:
				ruleObj = new ScorecardImpl(activeFrame, activeFrameId);
				break;
			case WHEN:
				ruleObj = new WhenImpl(activeFrame, activeFrameId);
				break;
			case REPORTDEFINITION:
				ruleObj = new ReportDefinitionImpl(activeFrame,activeFrameId);
				break;
			case Data_Flow:
				ruleObj = new DataFlowImpl(activeFrame,activeFrameId);
				break;
			default:
				ruleObj = new RuleInstanceImpl(activeFrame, activeFrameId);
				break;
		}
		return ruleObj;
	}
	
	/**
	 * Returns the same object with its concrete type kept. It attaches the environment and frame
	 * id, then switches the driver to the active frame so later calls act inside it.
	 */
	private <T extends RuleInstance> T setEnvironment(T t, String frameId) {
		t._setEnvironment(testEnv, frameId);
		pegaDriver.switchToActiveFrame();
		return t;
	}
	
	/**
	 * Finds the button by id and waits for the busy indicator afterward.
	 */
	public void ok() {
		elmt.findElement(By.id(OK_BUTTON_ID)).click();
		pegaDriver.handleWaits().waitForNoThrobber();
	}
	
	public String getTitle()
	{
		// Trims the span text, so surrounding whitespace in the title is dropped.
		return elmt.findElement(By.xpath(MODAL_DIALOG_TITLE_SPAN_XPATH)).getText().trim();
	}
	
	public void done() {
		// Clicks only and does not wait afterward.
		elmt.findElement(By.xpath(BTN_DONE_XPATH)).click();
	}
	
	public void uploadfile()
	{
		elmt.findElement(By.xpath(UPLOAD_FILE_XPATH)).click();
		// Waits with the driver's no-argument document-ready check.
		pegaDriver.waitForDocStateReady();
		
	}

	/**
	 * Same flow as ok(), but finds the button with RuleInstance's OK locator instead of the btnOk
	 * id.
	 */
	public void okey() {
		elmt.findElement(By.xpath(RuleInstance.BUTTON_OK_XPATH)).click();
		pegaDriver.handleWaits().waitForNoThrobber();
	}
	
}
