/*
 * Declares the element ids and setters for a text analyzer rule form: a sentiment detection
 * checkbox, plus text inputs for the lexicon, sentiment model, input text and outcome page.
 */
package com.lanritec.ri.decision;

import com.lanritec.ri.RuleInstance;

public interface TextAnalyzer extends RuleInstance{

	public static final String SENTIMENT_DETECTION_CHKBOX_ID   = "pySentimentSelected";
	public static final String LEXICON_INPUT_ID                = "pyLexicon";
	public static final String SENTIMENT_MODEL_INPUT_ID        = "pySentimentModel";
    public static final String INPUTTEXT_TXT_ID                = "pyInputText";
	public static final String OUTCOME_TXT_ID                  = "pyResultPage";

	public void setSentimentDetection(boolean flag);
	public void setLexicon(String LexiconName);
	public void setSentimentModel(String SentimentModel);
	public void setInputText(String inputText);
	public void setOutCome(String outcome);
}
