/*
 * Drives a rule form's toolbar on activities reached from App Explorer. Save as makes a copy of
 * the same type, a rule of a locked ruleset moves between checked in and checked out, and a
 * deleted rule is no longer found by search. Each test gets App Explorer through appExplorer(),
 * which asks the portal for it on every call.
 */
package com.lanritec.ri;

import static org.testng.Assert.assertEquals;
import static org.testng.Assert.assertFalse;
import static org.testng.Assert.assertTrue;

import com.lanritec.PlatformTest;
import com.lanritec.explorer.AppExplorer;
import com.lanritec.explorer.DesignerStudio;
import com.lanritec.ri.technical.Activity;

import org.testng.annotations.Test;

/**
 * A rule form's toolbar: save, save as, check out, check in, delete, close.
 */
public class RuleFormTest extends PlatformTest {

	/**
	 * Reaches App Explorer through the developer portal's left navigation each time it is called.
	 */
	private AppExplorer appExplorer() {
		return testEnv.getBrowser().getPortal(DesignerStudio.class).getLeftNav().getAppExplorer();
	}

	@Test
	public void saveAsMakesASecondRuleOfTheSameType() {
		Activity activity = appExplorer().createActivity("FormActivity");
		// The copy gets the new name, which its form later shows as the description.
		RuleInstance copy = activity.saveAs("FormActivityCopy");
		assertTrue(copy instanceof Activity, "save as keeps the rule's type");
		copy.save();
		assertTrue(copy.isSaveSuccessful());
		assertEquals(copy.getDescription(), "FormActivityCopy");
		copy.close();
		activity.close();
	}

	@Test
	public void ruleOfALockedRulesetIsCheckedInAndOutAgain() {
		// The rule is opened through a Create menu path rather than createActivity, so a ruleset
		// can be chosen before the rule is created.
		RuleInstance rule = appExplorer().openNewRuleForm(RuleInstance.Rule.ACTIVITY, "+Create/Technical/Activity", "LockedActivity");
		rule.selectRuleset("MyAppLocked");
		rule.createAndOpen();
		rule.save();
		// An absent check-out button is how the form shows that the rule is already checked out.
		assertFalse(rule.isCheckOutPresent(), "a new rule of a locked ruleset is checked out to its author");

		rule.checkIn("first version");
		assertTrue(rule.isCheckOutPresent(), "a checked-in rule offers check out");

		// Each check out must be followed by a check in before the check-out button returns; this
		// is done twice, with two different comments.
		rule.checkOut();
		assertFalse(rule.isCheckOutPresent());
		rule.checkIn("second version");
		assertTrue(rule.isCheckOutPresent());
		rule.close();
	}

	@Test
	public void deletedRuleIsNoLongerFound() {
		Activity activity = appExplorer().createActivity("DoomedActivity");
		activity.delete();
		DesignerStudio studio = testEnv.getBrowser().getPortal(DesignerStudio.class);
		// A search for the deleted name must return zero results.
		assertEquals(studio.getTopNav().getNumOfSearchResults(studio.getTopNav().search("DoomedActivity")), Integer.valueOf(0));
	}
}
