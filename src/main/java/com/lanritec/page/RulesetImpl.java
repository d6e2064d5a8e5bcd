package com.lanritec.page;

import com.lanritec.ri.RuleInstanceImpl;

import org.openqa.selenium.By;
import org.openqa.selenium.WebElement;
import org.testng.Reporter;

/**
 * Implementation of the Ruleset rule form.
 */
public class RulesetImpl extends RuleInstanceImpl implements Ruleset {

	public RulesetImpl(WebElement elmt) {
		super(elmt);
	}

	public RulesetImpl(WebElement elmt, String elmtId) {
		super(elmt, elmtId);
	}

	@Override
	public void lockAppRuleset() {
		pegaDriver.waitForDocStateReady();
		// Only unchecked boxes are clicked, so versions locked before stay locked.
		for (WebElement lockBox : findElements(By.xpath(LOCK_VERSION_CHECKBOX_XPATH))) {
			if (!lockBox.isSelected()) {
				lockBox.click();
				pegaDriver.waitForDocStateReady();
			}
		}
		Reporter.log("Locked the ruleset versions, saving the ruleset", true);
		save();
	}
}
