/*
 * Exercises the application rule on the platform that PlatformTest starts: packaging a new branch
 * from the application form and from the App explorer, merging into a locked ruleset version with
 * a wrong then the right password, and locking an activity's ruleset versions.
 */
package com.lanritec.application;

import static org.testng.Assert.assertFalse;
import static org.testng.Assert.assertTrue;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import com.lanritec.PlatformTest;
import com.lanritec.explorer.DesignerStudio;
import com.lanritec.page.MergeBranch;
import com.lanritec.page.Ruleset;
import com.lanritec.ri.RuleInstance;
import com.lanritec.ri.organisation.Application;

import org.openqa.selenium.By;
import org.openqa.selenium.WebElement;
import org.testng.annotations.Test;

/**
 * The application rule: its branches, their packages and merges.
 */
public class ApplicationTest extends PlatformTest {

	@Test
	public void branchWithARuleIsPackagedIntoTheGivenFile() throws IOException {
		// Current time modulo 100000, so a clock ending in ...78901 gives "78901" and names
		// usually differ between runs.
		String suffix = String.valueOf(System.currentTimeMillis() % 100000);
		String branch = "AppBranch" + suffix;
		DesignerStudio studio = testEnv.getBrowser().getPortal(DesignerStudio.class);
		Application application = studio.getTopNav().openApplication();
		application.addBranch(branch);
		studio.getLeftNav().getAppExplorer().createActivityInBranch("AppBranchActivity" + suffix, branch).close();

		// Only the file name goes to packageBranch, yet the file is read from the configuration
		// file's folder, so the package is expected to land there.
		File archive = new File(testEnv.getConfigFile().getParentFile(), "app-package-" + suffix + ".zip");
		File fromExplorer = new File(testEnv.getConfigFile().getParentFile(), "app-package-explorer-" + suffix + ".zip");
		try {
			application.packageBranch(branch, archive.getName());
			assertTrue(new String(Files.readAllBytes(archive.toPath()), StandardCharsets.UTF_8).contains("AppBranchActivity" + suffix));
			studio.getLeftNav().getAppExplorer().packageBranch(branch, fromExplorer.getName());
			assertTrue(new String(Files.readAllBytes(fromExplorer.toPath()), StandardCharsets.UTF_8).contains("AppBranchActivity" + suffix));
		} finally {
			archive.delete();
			fromExplorer.delete();
		}
	}

	@Test
	public void mergeIntoALockedVersionTakesOnlyItsPassword() {
		Application application = testEnv.getBrowser().getPortal(DesignerStudio.class).getTopNav().openApplication();
		assertFalse(application.isErrormessageDisplayed());
		MergeBranch merge = application.mergeBranch("AppMergeBranch");
		merge.setRulesetVersion("AppLockedRS 01-01-01");
		merge.setPassword("wrong");
		merge.merge();
		// A wrong password must not produce any message starting with "Merged".
		assertFalse(merge.verifyElement(By.xpath("//div[@class='message' and starts-with(text(),'Merged')]")));

		merge.setPassword("unlock");
		merge.merge();
		// The exact text pins both the count of one rule and the target version.
		assertTrue(merge.verifyElement(By.xpath("//div[@class='message' and text()='Merged 1 rules into AppLockedRS 01-01-01']")));
	}

	@Test
	public void rulesetVersionsLockedFromARuleStayLocked() {
		RuleInstance rule = testEnv.getBrowser().getPortal(DesignerStudio.class).getLeftNav().getAppExplorer()
				.openRuleInstance("Technical/Activity/AppLockRule", RuleInstance.Rule.ACTIVITY);
		Ruleset ruleset = rule.openRuleset();
		ruleset.lockAppRuleset();
		ruleset.close();

		// Reopened so the lock boxes are read afresh, not from the form that locked them.
		ruleset = rule.openRuleset();
		// Checked first, as the loop alone would pass with no lock boxes at all.
		assertFalse(ruleset.findElements(By.xpath(Ruleset.LOCK_VERSION_CHECKBOX_XPATH)).isEmpty());
		for (WebElement lock : ruleset.findElements(By.xpath(Ruleset.LOCK_VERSION_CHECKBOX_XPATH))) {
			assertTrue(lock.isSelected());
		}
	}
}
