/*
 * Declares the survey editor page: locators for its toolbar buttons, the question types it can
 * add, and two modal dialogs, one for a question page and one for a single question. Callers open
 * a dialog with addQuestionPage or addQuestion and then fill it and save it through the returned
 * interface.
 */
package com.lanritec.page;

import com.lanritec.framework.ModalDialog;
import com.lanritec.ri.Wizard;

import org.openqa.selenium.By;

/**
 * <p>
 * Represents the Edit Survey page
 * <p>
 *
 */
public interface EditSurvey extends Wizard {
    /**
     * getName returns the exact on-screen menu label, which is matched verbatim in XPath text
     * tests, so each label must equal the visible text.
     */
    public enum QuestionType {
        TEXT("Text"),
        RADIO_BUTTONS("Radio buttons"),
        DATE("Date");

        private String questionType;

        private QuestionType(String questionType) {
            this.questionType = questionType;
        }

        public String getName() {
            return this.questionType;
        }
    }

    

    public interface QuestionPage extends ModalDialog {
    	By NAME = By.id("pyLabel");		
		By RICH_TEXT_EDITOR_FRAME = By.xpath("//iframe[contains(@title,'Rich Text Editor')]");
		/**
		 * Resolved only after the driver has switched into the editor frame, where //body is the
		 * editable area.
		 */
		By QUESTION_TEXT = By.xpath("//body");
    	void setName(String name);
    	
    	void setInstructions(String instructions);
    	
    	void save();
    }
    /**
     * Shares its locators with QuestionPage, but takes question text instead of instructions.
     */
    public interface Question extends ModalDialog {
    	By NAME = By.id("pyLabel");		
		By RICH_TEXT_EDITOR_FRAME = By.xpath("//iframe[contains(@title,'Rich Text Editor')]");
		By QUESTION_TEXT = By.xpath("//body");
    	void setName(String name);
    	
    	void setQuestionText(String questionText);
    	
    	void save();
    }
    
    By ADD_QUESTION_PAGE = By.xpath("//button[text()='Add question page']");
    By ADD_QUESTION = By.xpath("//button[text()='Add question']");
    By SAVE = By.xpath("//button[@title='Save']");
    
    QuestionPage addQuestionPage();
    
    Question addQuestion(QuestionType questionType);
}
