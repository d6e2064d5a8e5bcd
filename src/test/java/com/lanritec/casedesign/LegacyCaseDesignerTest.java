package com.lanritec.casedesign;

import static org.testng.Assert.assertEquals;
import static org.testng.Assert.assertTrue;

import com.lanritec.misc.WorkObject;
import com.lanritec.ri.process.OldEditCaseType;
import com.lanritec.ri.process.ProcessOutlineView;

import org.testng.annotations.Test;

/**
 * The legacy case designer: a stage's process outline, and running the case type.
 */
public class LegacyCaseDesignerTest extends CaseDesignTest {

	@Test
	public void processOutlineShowsTheStageAndTheCaseTypeRuns() {
		OldEditCaseType legacy = caseExplorer().openCase("CDLegacy");
		ProcessOutlineView outline = legacy.openProcessOutline("Review");
		assertEquals(outline.getActiveStage(), "Review");
		assertEquals(outline.getStages(), new String[] { "Intake", "Review" });
		outline.backToStages();

		long before = count("case", "caseType", "CDLegacy");
		WorkObject workObject = legacy.runCase();
		assertTrue(workObject != null);
		assertEquals(count("case", "caseType", "CDLegacy"), before + 1);
	}

	/** The outline finds a step, and a step's action, by the value attribute of their fields. */
	@Test
	public void renamedStepKeepsTheActionItIsGiven() {
		ProcessOutlineView outline = caseExplorer().openCase("CDLegacy").openProcessOutline("Review");
		outline.renameAStep("Manager review", "Lead review");
		outline.selectAStep("Lead review");
		outline.setStepActionName("CDApprove");
		assertTrue(outline.openFlowAction("CDApprove") != null);
	}
}
