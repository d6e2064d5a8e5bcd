/*
 * Fills the text analyzer form by finding each field by its id from TextAnalyzer. For text fields
 * it types the value and then Tab. The checkbox is clicked only when its state differs from the
 * wanted one.
 */
package com.lanritec.ri.decision;

import com.lanritec.TestEnvironment;
import com.lanritec.framework.PegaWebElement;
import com.lanritec.ri.RuleInstanceImpl;

import org.openqa.selenium.By;
import org.openqa.selenium.Keys;
import org.openqa.selenium.WebElement;

public  class TextAnalyzerImpl extends RuleInstanceImpl implements TextAnalyzer {

    public TextAnalyzerImpl(WebElement wrappedElement, String uniqueId) {
        super(wrappedElement, uniqueId);
    }

    public TextAnalyzerImpl(String modalId, TestEnvironment wrapper) {
        super(modalId, wrapper);
    }

    @Override
    public void setSentimentDetection(boolean flag){
        PegaWebElement elmt = findElement(By.id(SENTIMENT_DETECTION_CHKBOX_ID));
        // A click toggles the box, so without this check a true flag on an already ticked box
        // would untick it.
        if(flag != elmt.isSelected())
            elmt.click();

    }
    @Override
    public void setLexicon(String LexiconName){
        // Nothing clears the field first, so typed text is added to whatever the input already
        // holds.
        findElement(By.id(LEXICON_INPUT_ID)).sendKeys(LexiconName + Keys.TAB);
    }

    @Override
    public void setSentimentModel(String SentimentModel){
        findElement(By.id(SENTIMENT_MODEL_INPUT_ID)).sendKeys(SentimentModel + Keys.TAB);
    }

    @Override
    public void setInputText(String inputText){
        findElement(By.id(INPUTTEXT_TXT_ID)).sendKeys(inputText + Keys.TAB);
    }

    @Override
    public void setOutCome(String outcome){
        findElement(By.id(OUTCOME_TXT_ID)).sendKeys(outcome  + Keys.TAB);
    }

}
