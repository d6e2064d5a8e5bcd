/*
 * Creates a survey from its landing page dialog, then adds a question page and a text question to
 * the survey that the dialog's save returns, saving each one before the survey rule's record is
 * read. All four entered strings must appear in that record, and the assertion reports the record
 * when it fails.
 */
package com.lanritec.casedesign;

import static org.testng.Assert.assertTrue;

import com.lanritec.page.EditSurvey;
import com.lanritec.page.SurveyManagement;

import org.testng.annotations.Test;

/**
 * Building a survey from the Survey Management landing page.
 */
public class SurveyTest extends CaseDesignTest {

	@Test
	public void surveyWithAQuestionPageAndAQuestionIsSaved() {
		String name = unique("CDSurvey");
		// The three strings are the menu path to the landing page.
		SurveyManagement surveys = designerStudio().getTopNav().openLandingPage(SurveyManagement.class,
				"Case Management", "Surveys", "Survey Management");
		SurveyManagement.SurveyDialog dialog = surveys.createSurvey();
		dialog.setName(name);
		EditSurvey survey = dialog.save();

		EditSurvey.QuestionPage page = survey.addQuestionPage();
		page.setName("Contact");
		page.setInstructions("Tell us how to reach you");
		page.save();
		EditSurvey.Question question = survey.addQuestion(EditSurvey.QuestionType.TEXT);
		question.setName("Email");
		question.setQuestionText("Your email address?");
		question.save();

		String saved = record("rule", name);
		assertTrue(saved.contains("Contact") && saved.contains("Tell us how to reach you") && saved.contains("Email")
				&& saved.contains("Your email address?"), saved);
	}
}
