/*
 * Creates two decision rules through App Explorer. A Twitter data set gets a keyword, is run with
 * the Browse operation, and its result count is read. A text analyzer with sentiment detection is
 * saved with an input text, its result is checked, and it is reopened to read its lexicon back.
 */
package com.lanritec.decision;

import static org.testng.Assert.assertEquals;
import static org.testng.Assert.assertTrue;

import org.openqa.selenium.By;
import org.testng.annotations.Test;

import com.lanritec.PlatformTest;
import com.lanritec.explorer.AppExplorer;
import com.lanritec.explorer.DesignerStudio;
import com.lanritec.ri.RuleInstance;
import com.lanritec.ri.datamodel.EditDataSet;
import com.lanritec.ri.decision.TextAnalyzer;

/**
 * A Twitter data set run over its keywords; a text analyzer that detects sentiment.
 */
public class SocialMediaTest extends PlatformTest {

	@Test
	public void twitterDataSetBrowsesThePostsOfItsKeywords() {
		AppExplorer appExplorer = testEnv.getBrowser().getPortal(DesignerStudio.class).getLeftNav().getAppExplorer();
		EditDataSet dataSet = appExplorer.createDataSet("DecTweets", EditDataSet.DataSetType.TWITTER);
		dataSet.addKeyword("data pack");
		dataSet.setSelectableKey("PostID");
		assertTrue(dataSet.isSaveSuccessful());

		EditDataSet.RunWindow runWindow = dataSet.runDataSet();
		runWindow.selectOperation("Browse");
		EditDataSet.ResultsWindow results = runWindow.run();
		assertTrue(results != null);
		// The count is read before the pop-ups close but compared only after, so a wrong count
		// still leaves the browser on the default window.
		String found = testEnv.getPegaDriver().findElement(By.id("resultCount")).getText();
		testEnv.getBrowser().closeCurrentPopUpAndGoBackToDefaultWindow();
		// Window 2 is switched to and closed as well, so two pop-ups are closed in all.
		testEnv.getBrowser().switchToWindow(2);
		testEnv.getBrowser().closeCurrentPopUpAndGoBackToDefaultWindow();
		// of the Twitter posts, only one speaks of the data pack
		assertEquals(found, "1 records");
	}

	@Test
	public void textAnalyzerDetectsTheSentimentOfAText() {
		AppExplorer appExplorer = testEnv.getBrowser().getPortal(DesignerStudio.class).getLeftNav().getAppExplorer();
		TextAnalyzer analyzer = appExplorer.createTextAnalyzer("+Create/Decision/Text Analyzer", "DecSentiment");
		analyzer.setSentimentDetection(true);
		analyzer.setLexicon("pyDefaultLexicon");
		analyzer.setSentimentModel("pyDefaultSentimentModel");
		analyzer.setInputText("Network was slow all day, bad service");
		analyzer.setOutCome("SentimentResult");
		analyzer.save();
		assertTrue(analyzer.isSaveSuccessful());
		// The sample text is expected to be scored negative.
		assertEquals(analyzer.findElement(By.id("sentimentResult")).getText(), "negative");
		analyzer.close();

		RuleInstance reopened = appExplorer.openRuleInstance("Decision/Text Analyzer/DecSentiment", RuleInstance.Rule.TEXTANALYZER);
		assertTrue(reopened instanceof TextAnalyzer);
		assertEquals(reopened.findElement(By.id("pyLexicon")).getAttribute("value"), "pyDefaultLexicon");
	}
}
