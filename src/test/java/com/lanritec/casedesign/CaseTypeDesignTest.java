/*
 * Creates case types in the Cases explorer, edits them in the case type designer and checks the
 * stored record for the values each edit should save. The record is read back as JSON through
 * record. The three tests cover a resolving stage with locking, one setting in each category of
 * the Settings tab, and a calculation with two properties. Every case type name comes from unique,
 * so each run works on new case types.
 */
package com.lanritec.casedesign;

import static org.testng.Assert.assertTrue;

import com.lanritec.explorer.CaseExplorer;
import com.lanritec.ri.process.editcase.CaseConfiguration;
import com.lanritec.ri.process.editcase.EditCaseType;

import org.testng.annotations.Test;

/**
 * Designing a case type from the Cases explorer: stages, their configuration and the case
 * settings.
 */
public class CaseTypeDesignTest extends CaseDesignTest {

	@Test
	public void caseTypeWithAResolvingStageIsSavedAndOpensAgain() {
		String name = unique("CDClaim");
		CaseExplorer caseExplorer = caseExplorer();
		EditCaseType caseType = caseExplorer.createCase(name);
		caseType.addStage("Intake");
		// Intake is made a resolving stage with the Resolved-Completed status, and it must still
		// be marked as resolving after the case type is reopened.
		caseType.configureStage("Intake").resolveTheCase("Resolved-Completed");
		CaseConfiguration.Locking locking = caseType.configureCase().openCategory(CaseConfiguration.Categories.LOCKING);
		// Locking when an action is taken on the case is expected to be stored as pyLockingMode
		// optimistic.
		locking.lockWhen(CaseConfiguration.Locking.LockWhen.AN_ACTION_TAKEN_ON_CASE);
		caseType.save();
		caseType.close();

		EditCaseType reopened = caseExplorer.openCaseType(name);
		assertTrue(reopened.isThisAResoultionStage("Intake"));
		String saved = record("caseType", name);
		assertTrue(saved.contains("\"pyLockingMode\":\"optimistic\""), saved);
	}

	/**
	 * The designer had no Instantiation, Data propagation, Email instantiation, Integration or
	 * Specialization settings, and a process just named could not be configured.
	 */
	@Test
	public void settingsOfEveryCategoryAreSaved() {
		String name = unique("CDSettings");
		CaseExplorer caseExplorer = caseExplorer();
		caseExplorer.createCase(name);
		// The child case type with the Kid suffix is the target of data propagation below, so it
		// is created before the parent is opened.
		caseExplorer.createSubCase(name, name + "Kid");
		EditCaseType caseType = caseExplorer.openCaseType(name);
		caseType.addStage("Intake");
		// Adds one process, Review, under Intake, with false as its one flag. Its start-when
		// condition is then set through configureProcess.
		caseType.addProcess("Intake", new String[] { "Review" }, new Boolean[] { false });
		caseType.configureProcess("Review").setStartWhen("CDHasDocs");
		// The remaining configure calls belong to the Settings tab, so the designer switches to it
		// first.
		caseType.switchTab(EditCaseType.SETTINGS_TAB_NAME);
		caseType.configureInstantiation().addCondition("CDParent", "Resolved");
		caseType.configureDataPropagation().setDataPropagation(".pyLabel", ".pyDescription", name + "Kid");
		EditCaseType.EmailInstantiation email = caseType.configureEmailInstantiation();
		email.selectStartingProcess("Review");
		email.setEmailAccount("CDInbox");
		EditCaseType.Integration integration = caseType.configureIntegration();
		integration.generateMashupCode();
		integration.generateCode();
		EditCaseType.Specialization specialization = caseType.configureSpecialization();
		specialization.setCircumstanceProperty(".CustomerName");
		specialization.addCircumstance("Gold");
		caseType.save();

		String saved = record("caseType", name);
		// Each listed string must appear somewhere in the saved JSON. The failure message names
		// the missing string and shows the whole record.
		for (String field : new String[] { "CDParent", ".pyDescription", "\"pyEmailStartingFlow\":\"Review\"", "CDInbox", "flowName=Review", "Gold", "CDHasDocs" }) {
			assertTrue(saved.contains(field), field + " in " + saved);
		}
	}

	/** A second property of a calculation went into the first row instead of a new one. */
	@Test
	public void calculationKeepsEveryProperty() {
		String name = unique("CDCalc");
		EditCaseType caseType = caseExplorer().createCase(name);
		String className = "MyCo-MyApp-Work-" + name;
		CaseConfiguration.Calculations calculations = caseType.configureCase().openCategory(CaseConfiguration.Categories.CALCULATIONS);
		// Both properties are added to the one Total calculation. The check fails unless both
		// class-qualified names, such as MyCo-MyApp-Work-CDCalc1A2B.Price and its Tax counterpart,
		// are saved.
		calculations.addCalculation("Total");
		calculations.addProperty(className, "Price");
		calculations.addProperty(className, "Tax");
		calculations.ok();
		caseType.save();

		String saved = record("caseType", name);
		assertTrue(saved.contains(className + ".Price") && saved.contains(className + ".Tax"), saved);
	}
}
