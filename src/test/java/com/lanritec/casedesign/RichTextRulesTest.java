/*
 * Each test saves a rule written in the rich text editor and then reads the stored rule back with
 * record to check its text. In the first test the paragraph is saved and closed before the
 * correspondence inserts it by name, and the correspondence's record must then contain that name.
 */
package com.lanritec.casedesign;

import static org.testng.Assert.assertTrue;

import com.lanritec.explorer.AppExplorer;
import com.lanritec.framework.PegaWebElement;
import com.lanritec.page.PegaCKEditor;
import com.lanritec.ri.RuleInstance;
import com.lanritec.ri.process.Correspondence;
import com.lanritec.ri.process.CorrespondenceFragment;
import com.lanritec.ri.ui.Paragraph;
import com.lanritec.tiles.TopNav;

import org.testng.annotations.Test;

/**
 * Writing paragraphs, correspondence and correspondence fragments in the rich text editor.
 */
public class RichTextRulesTest extends CaseDesignTest {

	@Test
	public void correspondenceHoldsItsMessageAndTheParagraphItInserts() {
		AppExplorer appExplorer = designerStudio().getLeftNav().getAppExplorer();
		String paragraphName = unique("CDPara");
		Paragraph paragraph = appExplorer.createParagraph(paragraphName);
		PegaCKEditor editor = paragraph.getRichTextEditor();
		editor.setBodyContent("Thank you for your order");
		// Replacing order with claim turns the body into Thank you for your claim, which is the
		// text the check after saving looks for.
		editor.replaceContentInBody("order", "claim");
		paragraph.save();
		paragraph.close();

		String letterName = unique("CDLetter");
		Correspondence letter = appExplorer.createCorrespondence(letterName, "Email", "Dear customer");
		letter.getRichTextEditor().insertRule("Paragraph", paragraphName);
		letter.save();

		assertTrue(record("rule", paragraphName).contains("Thank you for your claim"));
		String saved = record("rule", letterName);
		assertTrue(saved.contains("Dear customer") && saved.contains(paragraphName) && saved.contains("\"pyCorrType\":\"Email\""), saved);
	}

	@Test
	public void fragmentFoundBySearchKeepsItsNewText() {
		TopNav topNav = designerStudio().getTopNav();
		// The search results element is passed to openSearchItem, which picks the CDFooter item
		// and returns it as a rule instance that is then cast to a correspondence fragment.
		PegaWebElement results = topNav.search("CDFooter");
		CorrespondenceFragment fragment = (CorrespondenceFragment) topNav.openSearchItem(results, "CDFooter",
				RuleInstance.Rule.CORRESPONDENCE_FRAGMENT);
		fragment.getPegaCKEditor().setBodyContent("Best wishes");
		fragment.save();
		assertTrue(record("rule", "CDFooter").contains("Best wishes"));
	}
}
