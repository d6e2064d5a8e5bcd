/*
 * Works on the rules behind case types through the portal. Where the screen alone does not show
 * what was saved, it reads the stored record back through record from the base class. The tests
 * cover the coverable classes of a parent after a child case type is added, a work party prompt,
 * the goal and deadline of a service level, and opening a case type rule from the case management
 * gallery.
 */
package com.lanritec.casedesign;

import static org.testng.Assert.assertEquals;
import static org.testng.Assert.assertTrue;

import com.lanritec.page.CaseManagementGallery;
import com.lanritec.ri.RuleInstance;
import com.lanritec.ri.process.CaseType;
import com.lanritec.ri.process.ServiceLevel;
import com.lanritec.ri.process.WorkParties;

import org.testng.annotations.Test;

/**
 * The rules that support case types: the case type rule, work parties, service levels and
 * the case management gallery.
 */
public class CaseRulesTest extends CaseDesignTest {

	@Test
	public void caseTypeRuleCoversTheChildCaseType() {
		String child = unique("CDChild");
		caseExplorer().createSubCase("CDParent", child);
		CaseType caseTypeRule = caseExplorer().openCaseTypeRule("CDParent");
		// The child's class is the fixed class prefix followed by the unique name. Only the start
		// of the coverable classes is compared, because the suffix changes each run.
		caseTypeRule.verifyCoverableWorkTypes("MyCo-MyApp-Work-" + child);
		assertTrue(caseTypeRule.getCoverableClasses().startsWith("MyCo-MyApp-Work-CDChild"));
	}

	@Test
	public void workPartyPromptIsSaved() {
		WorkParties parties = (WorkParties) designerStudio().getLeftNav().getAppExplorer()
				.openRuleInstance("Process/Work Parties/pyCaseManagementDefault", RuleInstance.Rule.WORK_PARTIES);
		String prompt = unique("Client");
		parties.setPartyPrompt("Customer", prompt);
		parties.save();
		assertTrue(parties.isSaveSuccessful());
		// The prompt is unique per run, so finding it in the stored rule proves this save reached
		// it.
		assertTrue(record("rule", "pyCaseManagementDefault").contains(prompt));
	}

	@Test
	public void serviceLevelOfTheLegacyDesignerKeepsItsTimes() {
		ServiceLevel serviceLevel = caseExplorer().openCase("CDLegacy").openAdvancedOptions();
		// The record is later expected to hold 2 as the goal's days and 30 as the deadline's
		// minutes. These match the first argument of the goal and the third argument of the
		// deadline.
		serviceLevel.setGoalTime(2, 4, 0, 0);
		serviceLevel.setDeadlineTime(5, 0, 30, 0);
		serviceLevel.save();
		assertTrue(serviceLevel.isSaveSuccessful());
		String saved = record("rule", "pyCaseTypeDefault");
		// The flattened property keys, with their $P, $g and $p separators, are matched as literal
		// text inside the JSON string.
		assertTrue(saved.contains("\"$PpyEscalations$gGoal$ppyDays\":\"2\"") && saved.contains("\"$PpyEscalations$gDeadline$ppyMinutes\":\"30\""), saved);
	}

	@Test
	public void galleryOpensTheCaseTypeRule() throws Exception {
		CaseManagementGallery gallery = designerStudio().getTopNav().openLandingPage(CaseManagementGallery.class,
				"Case Management", "Tools", "Case Management Gallery");
		// The case type's entry is opened in the gallery before its rule form is requested by the
		// same name.
		gallery.openProcessOrRule("CDLegacy");
		CaseType caseTypeRule = gallery.openRuleForm("CDLegacy", CaseType.class);
		assertEquals(caseTypeRule.getDescription(), "CDLegacy");
	}
}
