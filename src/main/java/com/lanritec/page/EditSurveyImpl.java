/*
 * Implements the survey editor by clicking toolbar buttons and returning dialog objects anchored
 * to this page element. addQuestion reaches text and radio types as direct menu entries, while it
 * reaches date through 'Browse all types' and the 'Single answer' group. The inner dialogs use the
 * outer page's driver. Rich-text entry switches that driver into the editor iframe and back to the
 * active frame, so page lookups must not run while a dialog is inside the frame.
 */
package com.lanritec.page;

import com.lanritec.TestEnvironment;
import com.lanritec.framework.ModalDialogImpl;
import com.lanritec.framework.PegaWebElement;
import com.lanritec.ri.WizardImpl;

import org.openqa.selenium.By;
import org.openqa.selenium.WebElement;

/**
 * <p>
 * Represents the Edit Survey page
 * <p>
 *
 */
public class EditSurveyImpl extends WizardImpl implements EditSurvey {
    public static final String COPYRIGHT = "Copyright (c) 2014  Pegasystems Inc.";
    public static final String VERSION = "$Id: SystemSettingsImpl.java 205800 2016-07-28 14:48:17Z AlexMorgan $";

    public EditSurveyImpl(String elmtId, TestEnvironment testEnv) {
        super(elmtId, testEnv);
    }

    public EditSurveyImpl(WebElement elmt) {
        super(elmt);
    }

    public EditSurveyImpl(WebElement elmt, String elmtId) {
        super(elmt, elmtId);
    }

    

    @Override
    public QuestionPage addQuestionPage() {
    	// No wait follows the click; the dialog object is built at once, and its lookups rely on
    	// the element appearing in time.
    	findElement(ADD_QUESTION_PAGE).click();
    	// Passes this page as the element the dialog searches under.
    	return new QuestionPageImpl(this);
    }
    
    @Override
    public Question addQuestion(QuestionType questionType) {
       	findElement(ADD_QUESTION).click();
    	// The text and radio cases click a menu entry labelled with getName; the default branch
    	// adds nothing, and the caller still gets a dialog.
    	switch(questionType) {
    	case TEXT: 
    		findElement(By.xpath("//a[contains(@name,'AddQuestion') and text()='"+questionType.getName()+"']")).click();
    		break;
    	case RADIO_BUTTONS: 
    		findElement(By.xpath("//a[contains(@name,'AddQuestion') and text()='"+questionType.getName()+"']")).click();
    		break;
    	// DATE is not a direct entry: for it the code clicks 'Browse all types', then 'Single
    	// answer', then the span reading "Date".
    	case DATE: findElement(By.xpath("//a[contains(@name,'AddQuestion') and text()='Browse all types']")).click();
    		findElement(By.xpath("//span[text()='Single answer']")).click();
    		findElement(By.xpath("//span[text()='"+questionType.getName()+"']")).click();
    		break;
    	default: break;
    	}
    	return new QuestionImpl(this);

    }           
    
    class QuestionPageImpl extends ModalDialogImpl implements QuestionPage {

		public QuestionPageImpl(PegaWebElement elmt) {
			super(elmt);
		}

	    @Override
	    public void setName(String name) {
	    	elmt.findElement(NAME).sendKeys(name);
	    }
	    
	    @Override
	    public void setInstructions(String instructions) {
	    	WebElement frame = elmt.findElement(RICH_TEXT_EDITOR_FRAME).getWebElement();
	      
	    	// From here until switchToActiveFrame, every pegaDriver lookup searches inside the
	    	// editor iframe.
	    	pegaDriver.switchTo().frame(frame);
	    	pegaDriver.findElement(QUESTION_TEXT).click(false);
	    	pegaDriver.handleWaits().sleep(4);
	    	// The body is clicked again after the pause and before typing, so focus is in the
	    	// editor when the keys are sent.
	    	pegaDriver.findElement(QUESTION_TEXT).click(false);
	    	pegaDriver.findElement(QUESTION_TEXT).sendKeys(instructions);
	    	// Without switching back, later page lookups would still search inside the editor
	    	// iframe.
	    	pegaDriver.switchToActiveFrame();
	    }


	    @Override
	    public void save() {
	    	// Saves with the toolbar Save button, whereas QuestionImpl submits through
	    	// ModalButtonSubmit.
	    	elmt.findElement(EditSurveyImpl.SAVE).click();
	    }
    
    }    
    class QuestionImpl extends ModalDialogImpl implements Question {
		public QuestionImpl(PegaWebElement elmt) {
			super(elmt);
		}

	    @Override
	    public void setName(String name) {
	    	elmt.findElement(NAME).sendKeys(name);
	    }
	    
	    @Override
	    public void setQuestionText(String questionText) {
	    	WebElement frame = elmt.findElement(RICH_TEXT_EDITOR_FRAME).getWebElement();
	    	pegaDriver.switchTo().frame(frame);
	    	pegaDriver.findElement(QUESTION_TEXT).click(false);
	    	pegaDriver.handleWaits().sleep(4);
	    	pegaDriver.findElement(QUESTION_TEXT).click(false);
	    	pegaDriver.findElement(QUESTION_TEXT).sendKeys(questionText);
	    	pegaDriver.switchToActiveFrame();
	    }


	    @Override
	    public void save() {
	    	elmt.findElement(By.id("ModalButtonSubmit")).click();
	    }
    
    }    
}
