/*
 * Each test creates a case type through the case explorer, adds a stage and then a process in that
 * stage, works on the process's steps, saves, and then checks the text that record returns for the
 * saved case type. The steps have to run in this order: the stage before its process, the process
 * before its steps are added or renamed, and save before record is read. Each assertion passes the
 * saved text as its message, so a failed check shows what was stored.
 */
package com.lanritec.casedesign;

import static org.testng.Assert.assertFalse;
import static org.testng.Assert.assertTrue;

import com.lanritec.ri.process.editcase.AssignmentStepConfiguration;
import com.lanritec.ri.process.editcase.EditCaseType;
import com.lanritec.ri.process.editcase.SendEmailStepConfiguration;

import org.testng.annotations.Test;

/**
 * Adding steps to a case type's process and configuring a step's form.
 */
public class CaseTypeStepsTest extends CaseDesignTest {

	@Test
	public void stepWithAFormFieldAndAWorkQueueIsSavedInTheCaseType() {
		String name = unique("CDOrder");
		EditCaseType caseType = caseExplorer().createCase(name);
		caseType.addStage("Intake");
		// The two arrays pair up by index, so this adds one process, Review, with false as its
		// flag.
		caseType.addProcess("Intake", new String[] { "Review" }, new Boolean[] { false });
		caseType.addStep("Review", EditCaseType.StepType.COLLECT_INFORMATION, null, "Enter details");
		AssignmentStepConfiguration step = caseType.configureStep("Review", "Enter details", AssignmentStepConfiguration.class);
		step.configureView().addField("Amount", "Decimal", "Required", true);
		step.configureView().addComplexTypeField("Customer", null, "D_CDCustomers", true, "C-1001", "Gold");
		// A new assignment step routes to the current user until it is given a work queue. This is
		// checked before the next call changes the routing, and checked again after saving.
		assertTrue(step.isItRoutingToCurrentUser());
		step.RouteToWorkBasket("Reviewers@MyCo");
		caseType.save();

		String saved = record("caseType", name);
		assertTrue(saved.contains("Enter details") && saved.contains("Amount") && saved.contains("Decimal"), saved);
		assertTrue(saved.contains("D_CDCustomers") && saved.contains("C-1001") && saved.contains("Gold"), saved);
		// Configuring the Review step first means the check below opens Enter details again. The
		// null class and the ignored result show that only the change of step matters here.
		caseType.configureStep("Review", "Review", null);
		assertFalse(caseType.configureStep("Review", "Enter details", AssignmentStepConfiguration.class).isItRoutingToCurrentUser());
	}

	/** renameAStep(step, name, stage) was empty. */
	@Test
	public void stepIsRenamedWithinItsStage() {
		String name = unique("CDRename");
		EditCaseType caseType = caseExplorer().createCase(name);
		caseType.addStage("Intake");
		caseType.addProcess("Intake", new String[] { "Review" }, new Boolean[] { false });
		caseType.renameAStep("Review", "Check papers", "Intake");
		caseType.save();

		String saved = record("caseType", name);
		assertTrue(saved.contains("Check papers"), saved);
	}

	/**
	 * configureStep gave every type other than assignments and approvals a plain step object; a
	 * correspondence the step names and that does not exist yet opened a create form without it.
	 */
	@Test
	public void sendEmailStepIsConfiguredAsItsOwnType() {
		String name = unique("CDNotice");
		EditCaseType caseType = caseExplorer().createCase(name);
		caseType.addStage("Intake");
		caseType.addProcess("Intake", new String[] { "Notify" }, new Boolean[] { false });
		caseType.addStep("Notify", EditCaseType.StepType.SEND_EMAIL, null, "Email customer");
		// configureStep returns the step object typed by the class it is given, here the
		// send-email step.
		SendEmailStepConfiguration email = caseType.configureStep("Notify", "Email customer", SendEmailStepConfiguration.class);
		email.setSubject("Order received");
		String letter = unique("CDReceipt");
		email.setCorrespondence(letter);
		caseType.save();

		String saved = record("caseType", name);
		assertTrue(saved.contains("Order received"), saved);
		// The correspondence named in setCorrespondence is opened as an Email rule and saved, so
		// the rule record under that name must hold Email as its pyCorrType.
		email.openCorrespondenceRule("Email").save();
		assertTrue(record("rule", letter).contains("\"pyCorrType\":\"Email\""), record("rule", letter));
	}
}
