/*
 * Exercises the Guardrails landing page and the Distribution export and import pages, each opened
 * through the top navigation's menu path. The guardrail tests expand a rule type and open a rule
 * from it, either by name or by position. The export test writes a ruleset archive to a temporary
 * file and checks its bytes for the activity name. It then deletes the activity, imports the
 * archive and reopens the activity. The temporary file is deleted whether the steps pass or fail.
 */
package com.lanritec.application;

import static org.testng.Assert.assertEquals;
import static org.testng.Assert.assertTrue;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import com.lanritec.PlatformTest;
import com.lanritec.explorer.AppExplorer;
import com.lanritec.explorer.DesignerStudio;
import com.lanritec.page.ApplicationDistribution;
import com.lanritec.page.ImportWizard;
import com.lanritec.ri.RuleInstance;
import com.lanritec.ri.process.Flow;
import com.lanritec.tiles.TopNav;
import com.lanritec.wizard.ApplicationGuardrails;

import org.testng.annotations.Test;

/**
 * Guardrail compliance, export and import of the application.
 */
public class DistributionTest extends PlatformTest {

	@Test
	public void guardrailsCountTheWarningsAndOpenTheRule() {
		ApplicationGuardrails guardrails = testEnv.getBrowser().getPortal(DesignerStudio.class).getTopNav()
				.openLandingPage(ApplicationGuardrails.class, "Application", "Quality", "Guardrails");
		// At least two Flow warnings are expected. The total over all rule types must be no
		// smaller than the Flow count alone.
		int flowWarnings = guardrails.getWarningsCountForARule("Flow");
		assertTrue(flowWarnings >= 2);
		assertTrue(guardrails.getTotalWarningsCount() >= flowWarnings);

		// The Flow group is expanded before a rule is opened from it by name and rule type.
		guardrails.expandARuleType("Flow");
		Flow flow = guardrails.openRule(Flow.class, "AppGuardFlow", "Flow");
		assertEquals(flow.getDescription(), "AppGuardFlow");
	}

	@Test
	public void guardrailsOpenARuleOtherThanAFlow() {
		ApplicationGuardrails guardrails = testEnv.getBrowser().getPortal(DesignerStudio.class).getTopNav()
				.openLandingPage(ApplicationGuardrails.class, "Application", "Quality", "Guardrails");
		guardrails.expandARuleType("Activity");
		assertEquals(guardrails.openRule(RuleInstance.class, "AppDistActivity", "Activity").getDescription(), "AppDistActivity");

		// The landing page is opened again before the second lookup. That lookup takes the rule at
		// position 1 under Activity and expects it to be the same activity found by name above.
		guardrails = testEnv.getBrowser().getPortal(DesignerStudio.class).getTopNav()
				.openLandingPage(ApplicationGuardrails.class, "Application", "Quality", "Guardrails");
		guardrails.expandARuleType("Activity");
		assertEquals(guardrails.openRule(RuleInstance.class, 1).getDescription(), "AppDistActivity");
	}

	@Test
	public void exportedRulesetComesBackWithTheImport() throws IOException {
		DesignerStudio studio = testEnv.getBrowser().getPortal(DesignerStudio.class);
		TopNav topNav = studio.getTopNav();
		// createTempFile creates an empty file whose name starts with app-dist- and ends with
		// .zip. The finally block removes it on both success and failure.
		File archive = File.createTempFile("app-dist-", ".zip");
		try {
			ApplicationDistribution export = topNav.openLandingPage(ApplicationDistribution.class, "Application", "Distribution", "Export");
			export.setExportMode(ApplicationDistribution.ExportMode.BY_RULESET);
			// The ruleset mode is set on the page and its display text is also passed to
			// performExport, together with the absolute path the archive is written to.
			export.performExport("AppDistRS", ApplicationDistribution.ExportMode.BY_RULESET.getText(), archive.getAbsolutePath());
			assertTrue(new String(Files.readAllBytes(archive.toPath()), StandardCharsets.UTF_8).contains("AppDistActivity"));
			export.close();

			AppExplorer appExplorer = studio.getLeftNav().getAppExplorer();
			// Deleting the activity before the import means the reopen below proves the import
			// restored it.
			appExplorer.openRuleInstance("Technical/Activity/AppDistActivity", RuleInstance.Rule.ACTIVITY).delete();

			topNav.openLandingPage(ImportWizard.class, "Application", "Distribution", "Import").importRap(archive.getAbsolutePath());
			RuleInstance imported = appExplorer.openRuleInstance("Technical/Activity/AppDistActivity", RuleInstance.Rule.ACTIVITY);
			assertEquals(imported.getDescription(), "AppDistActivity");
		} finally {
			archive.delete();
		}
	}
}
