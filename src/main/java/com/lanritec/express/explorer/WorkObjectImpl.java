/*
 * Drives an open case screen through Selenium: clicking its buttons, reading its header fields,
 * and opening form and case-type configuration. Element lookups go through the inherited
 * findElement, while pegaDriver calls move the driver between the top document and the
 * FormFactoriFrame frame. Many methods reset to default content and re-enter that frame before
 * searching, because an earlier step may have left the driver elsewhere. Designer actions return a
 * ConfigureViewImpl wrapping this object, or a CaseTypeImpl built from the wizard of whatever
 * frame is active after the click.
 */
package com.lanritec.express.explorer;

import com.lanritec.express.dialog.CaseType;
import com.lanritec.express.dialog.CaseTypeImpl;
import com.lanritec.express.dialog.ConfigureView;
import com.lanritec.express.dialog.ConfigureViewImpl;
import com.lanritec.ri.Wizard;
import com.lanritec.ri.WizardImpl;
import com.lanritec.util.XPathUtil;

import org.openqa.selenium.By;
import org.openqa.selenium.WebElement;

public class WorkObjectImpl extends WizardImpl implements WorkObject{
	String COPYRIGHT = "Copyright (c) 2014  Example Corp.";
    String VERSION   = "$Id: WorkObjectImpl.java 208684 2016-09-12 16:43:26Z DevUserFour $";
    /**
     * When non-null, configureCaseType returns this instead of building a new CaseType.
     */
    private CaseType caseType;

	/**
     * @param elmt The web element object to use to init this wizard.
     */
    public WorkObjectImpl(WebElement elmt) {
        super(elmt);
    }
    
    /**
     * @param elmt The web element object to use to init this wizard.
     * @param elmtId The id of the element.
     */
    public WorkObjectImpl(WebElement elmt, String elmtId) {
        super(elmt, elmtId);
    }


	@Override
	public ConfigureView yesShowMeHow(){
		// Waits for presence first because the prompt can appear after the step has loaded.
		pegaDriver.handleWaits().waitForElementPresence(By.xpath(YES_SHOW_ME_HOW_XPATH));
		findElement(By.xpath(YES_SHOW_ME_HOW_XPATH)).click();
		// Leaves the driver on the top document before the configure view is built around this
		// object.
		pegaDriver.switchTo().defaultContent();
		return new ConfigureViewImpl(this);
	}
	
	@Override
	public void noAdvanceTheCase(){
		pegaDriver.handleWaits().waitForElementPresence(By.xpath(NO_ADVANCE_THE_CASE_XPATH));
		findElement(By.xpath(NO_ADVANCE_THE_CASE_XPATH)).click();
		// Lets the page and throbber settle after advancing, then re-enters FormFactoriFrame so
		// later lookups find the case's next screen.
		pegaDriver.waitForDocStateReady(2);
		pegaDriver.handleWaits().waitForNoThrobber();
		pegaDriver.switchTo().defaultContent();
		pegaDriver.switchTo().frame("FormFactoriFrame");
	}

	@Override
	public CaseType configureStage(String stageName) {
		// By.linkText needs the full visible link text, so stageName must match it exactly.
		findElement(By.linkText(stageName)).click();
		pegaDriver.handleWaits().waitForElementPresence(By.xpath(CONFIGURE_CASE_TYPE_LINK_XPATH));
		findElement(By.xpath(CONFIGURE_CASE_TYPE_LINK_XPATH)).click();
		// Read after the click so it names the frame the case type editor opened in.
		String activeFrame = pegaDriver.getActiveFrameId(false);
        Wizard wizard = pegaDriver.findWizard(activeFrame);
        // The local variable shadows the field, so a new instance is returned each call and the
        // field stays unchanged.
        CaseType caseType = new CaseTypeImpl(wizard);
        caseType._setEnvironment(testEnv, activeFrame);
        return caseType;
	}
	
	@Override
	public String getTitle(){
		return findElement(By.xpath(TITLE_SPAN_XPATH)).getText();
	}
	
	@Override
	public ConfigureView configureThisForm(){
		findElement(By.xpath(CONFIGURE_FORM_LINK_XPATH)).click();
		pegaDriver.switchTo().defaultContent();
		findElement(By.xpath(CONFIGURE_FORM_BTN_XPATH)).click();
		return new ConfigureViewImpl(this);
	}
	
	public void submit(){
		pegaDriver.switchTo().defaultContent();
		pegaDriver.findWizard("FormFactoriFrame");
		// The Submit locator is a union, so either button form is accepted.
		pegaDriver.handleWaits().waitForElementPresence(By.xpath(SUBMIT_BTN_XPATH));
		findElement(By.xpath(SUBMIT_BTN_XPATH)).click();
	}

    @Override
    public void openCaseLifeCycleLink(String stageName) {
        pegaDriver.waitForDocStateReady();
        pegaDriver.switchTo().defaultContent();
        // Re-enters the case frame before searching, because the stage link lives there.
        pegaDriver.switchTo().frame("FormFactoriFrame");
        //click on stage
        findElement(By.xpath("//a[text()='" + stageName + "']")).click();
    }
    
	@Override
	public void approve() {
		pegaDriver.handleWaits().waitForElementPresence(By.xpath(APPROVE_BTN_XPATH));
		findElement(By.xpath(APPROVE_BTN_XPATH)).click();
	}

	@Override
	public String getWorkObjectID(){
		// Uses the two-class locator, so both header id styles are read.
		String workObjectID = findElement(By.xpath(WORK_OBJECT_ID_SPAN_XPATH2)).getText();
		// Strips every parenthesis, for example "(W-12)" becomes "W-12".
		workObjectID = workObjectID.replace("(", "").replace(")", "");
		return workObjectID;
	}
	
	@Override
	public boolean verifyStageInCaseLifeCycle(String stageName){
		// Uses starts-with, so stageName "Approval" also matches a link reading "Approval 1";
		// returns verifyElement's result for that locator.
		return verifyElement(By.xpath("//div[@node_name='pyStageName']//a[starts-with(text(),'" + stageName + "')]"));
	}
	
	@Override
	public boolean verifyStepInCaseLifeCycle(String stageName, String stepName){
		// The step is searched only within the container of the matching stage, and contains lets
		// a partial step name match.
		return verifyElement(By.xpath("//div[@node_name='pyStageName'][.//a[starts-with(text(),'" + stageName + "')]]//div[@node_name='pyStageProcessesList']//*[contains(text(),'" + stepName + "')]"));
	}
	
	@Override
	public CaseType configureCaseType() {
		// Re-enters the case frame because the edit link is inside it, then returns to the top
		// document for the editor frame lookup.
		pegaDriver.waitForDocStateReady(3);
	    pegaDriver.switchTo().defaultContent();
	    pegaDriver.switchTo().frame("FormFactoriFrame");
	    findElement(By.xpath(CONFIGURE_CASE_TYPE_LINK_XPATH)).click();
	    pegaDriver.switchTo().defaultContent();
		// Builds a CaseTypeImpl from the frame active after the click only when no cached instance
		// exists.
		if(caseType == null){
			String activeFrame = pegaDriver.getActiveFrameId(false);
	        Wizard wizard = pegaDriver.findWizard(activeFrame);
			CaseType caseTypeImpl = new CaseTypeImpl(wizard);
			caseTypeImpl._setEnvironment(testEnv, activeFrame);
			return caseTypeImpl;
		}else{
			return caseType;
		}
	}

	@Override
	public String getUrgency() {
		pegaDriver.waitForDocStateReady();
		pegaDriver.handleWaits().waitForNoThrobber();
	    pegaDriver.switchTo().defaultContent();
	    pegaDriver.switchTo().frame("FormFactoriFrame");
	    // Trimmed so surrounding whitespace in the rendered value does not affect comparisons.
	    return findElement(By.xpath(URGENCY_LABEL_XPATH)).getText().trim();
	}

	@Override
	public String getStatus() {
		return findElement(By.xpath(STATUS_SPAN_XPATH)).getText().trim();
	}

	@Override
	public String getAssignmentTitle() {
	    pegaDriver.waitForDocStateReady();
        pegaDriver.handleWaits().waitForNoThrobber();
        pegaDriver.switchTo().defaultContent();
        pegaDriver.switchTo().frame("FormFactoriFrame");
        return findElement(By.xpath(ASSIGNMENT_TITLE_SPAN_XPATH)).getText().trim();
	}

	@Override
	public void switchToOtherAction(String action) {
		pegaDriver.waitForDocStateReady();
        pegaDriver.handleWaits().waitForNoThrobber();
        pegaDriver.switchTo().defaultContent();
        pegaDriver.switchTo().frame("FormFactoriFrame");
        // Fixed pause before opening the Actions menu, on top of the document and throbber waits.
        pegaDriver.handleWaits().sleep(5L);
		findElement(By.xpath(ACTIONS_BTN_XPATH)).click();
		pegaDriver.waitForDocStateReady(2);
		pegaDriver.handleWaits().waitForNoThrobber();
		// The frame is re-entered after the menu opens, then the item is chosen through the
		// menu-item XPath built from the action label.
		pegaDriver.switchTo().defaultContent();
		pegaDriver.switchTo().frame("FormFactoriFrame");
		findElement(By.xpath(XPathUtil.getMenuItemXPath(action))).click();
	}

    @Override
    public void done() {
        findElement(By.xpath(DONE_BTN_XPATH)).click();
    }
    
    @Override
    public void ok() {
        findElement(By.xpath(OK_BTN_XPATH)).click();
    }
    
	@Override
	public void closeConfigureFormPane(){
		pegaDriver.switchTo().defaultContent();
		// The pane's close icon is searched from the top document, then the method waits for the
		// page to settle.
		findElement(By.xpath(CLOSE_CONFIGURE_FORM_PANE_XPATH)).click();
		pegaDriver.waitForDocStateReady();
	}
	
    @Override
    public String getConfirmationMessage() {
        // Returns the trimmed confirmation label text.
        return findElement(By.xpath(CONFIRMATION_MESG_DIV_XPATH)).getText().trim();
    }
}
