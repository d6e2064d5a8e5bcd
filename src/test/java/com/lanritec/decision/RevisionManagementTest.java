/*
 * Creates an application overlay on the revision management landing page with one rule included,
 * then opens it again through edit, includes a second rule and saves. The included rules text must
 * list both in that order, one per line, and the overlay message must read Saved.
 */
package com.lanritec.decision;

import static org.testng.Assert.assertEquals;

import org.openqa.selenium.By;
import org.testng.annotations.Test;

import com.lanritec.PlatformTest;
import com.lanritec.explorer.DesignerStudio;
import com.lanritec.tiles.TopNav;
import com.lanritec.wizard.AppOverlay;
import com.lanritec.wizard.RevisionManagement;

/**
 * An application overlay created with a rule for revision management, then edited to hold
 * another.
 */
public class RevisionManagementTest extends PlatformTest {

	@Test
	public void overlayIsCreatedAndGetsMoreRules() {
		TopNav topNav = testEnv.getBrowser().getPortal(DesignerStudio.class).getTopNav();
		RevisionManagement revisions = topNav.openLandingPage(RevisionManagement.class, "Decisioning", "Infrastructure", "Revision Management");
		AppOverlay overlay = revisions.newOverlay();
		overlay.createOverlay("DecOverlay");
		// A rule is first selected and then added with includeForRM; the same pair repeats below
		// for the second rule.
		overlay.selectRuleforRM("DecScorecard");
		overlay.includeForRM();
		overlay.create();

		AppOverlay edited = revisions.edit("DecOverlay");
		edited.selectRuleforRM("DatapackOffers");
		edited.includeForRM();
		edited.save();
		assertEquals(edited.findElement(By.id("includedRules")).getText(), "DecScorecard\nDatapackOffers");
		assertEquals(edited.findElement(By.id("overlayMessage")).getText(), "Saved");
	}
}
