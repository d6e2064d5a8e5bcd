package com.lanritec.casedesign;

import static org.testng.Assert.assertTrue;

import com.lanritec.explorer.CaseExplorer;
import com.lanritec.ri.process.editcase.CaseConfiguration;
import com.lanritec.ri.process.editcase.EditCaseType;

import org.testng.annotations.Test;

/**
 * J20: designing a case type from the Cases explorer: stages, their configuration and the case
 * settings.
 */
public class CaseTypeDesignTest extends CaseDesignTest {

	@Test
	public void caseTypeWithAResolvingStageIsSavedAndOpensAgain() {
		String name = unique("CDClaim");
		CaseExplorer caseExplorer = caseExplorer();
		EditCaseType caseType = caseExplorer.createCase(name);
		caseType.addStage("Intake");
		caseType.configureStage("Intake").resolveTheCase("Resolved-Completed");
		CaseConfiguration.Locking locking = caseType.configureCase().openCategory(CaseConfiguration.Categories.LOCKING);
		locking.lockWhen(CaseConfiguration.Locking.LockWhen.AN_ACTION_TAKEN_ON_CASE);
		caseType.save();
		caseType.close();

		EditCaseType reopened = caseExplorer.openCaseType(name);
		assertTrue(reopened.isThisAResoultionStage("Intake"));
		String saved = record("caseType", name);
		assertTrue(saved.contains("\"pyLockingMode\":\"optimistic\""), saved);
	}
}
