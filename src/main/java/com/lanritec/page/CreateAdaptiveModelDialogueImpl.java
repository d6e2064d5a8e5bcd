/*
 * Fills the adaptive model dialog inside the active frame and submits it. It then wraps the frame
 * that is active after Create in an AdaptiveModelDecAnalyticsImpl, saves that model, and returns
 * it.
 */
package com.lanritec.page;

import com.lanritec.TestEnvironment;
import com.lanritec.config.ObjectsBean;
import com.lanritec.framework.elmt.FrameImpl;
import com.lanritec.ri.decision.AdaptiveModelDecAnalytics;
import com.lanritec.ri.decision.AdaptiveModelDecAnalyticsImpl;

import org.openqa.selenium.By;
import org.openqa.selenium.Keys;

public class CreateAdaptiveModelDialogueImpl extends FrameImpl implements CreateAdaptiveModelDialogue {

	public CreateAdaptiveModelDialogueImpl(String sourceXPath, TestEnvironment testEnv) {
		super(sourceXPath, testEnv);
	}

	@Override
	public AdaptiveModelDecAnalytics createAdaptiveModel(String name, String posOut, String negOut, String applyTo) {
		this.testEnv.getPegaDriver().switchToActiveFrame();

		// The name typed into the dialog is the value ObjectsBean returns for the argument, not
		// the argument as given.
		name = ObjectsBean.putTimeStampedValue(name);

		this.findElement(By.xpath(NAME_FIELD_XPATH)).sendKeys(name);

		this.findElement(By.xpath(POSITIVE_OUTCOME_FIELD_XPATH)).sendKeys(posOut);

		// The negative outcome is typed through the script executor, unlike the other fields,
		// which get native keystrokes.
		this.testEnv.getScriptExecutor()
				.sendKeys(this.findElement(By.xpath(NEGATIVE_OUTCOME_FIELD_XPATH)), negOut);

		this.findElement(By.xpath(APPLY_TO_FIELD_XPATH)).sendKeys(applyTo);

		this.testEnv.getPegaDriver().waitForDocStateReady();

		// TAB leaves the applyTo field, and the document-ready waits on both sides let the page
		// finish handling it before Create is clicked.
		this.findElement(By.xpath(APPLY_TO_FIELD_XPATH)).sendKeys(Keys.TAB);

		this.testEnv.getPegaDriver().waitForDocStateReady();

		this.findElement(By.xpath(CREATE_BUTTON_XPATH)).click();

		// The active frame id is read after Create, so the returned model is bound to the frame
		// that opens then.
		String activeFrame = pegaDriver.getActiveFrameId(true);
		AdaptiveModelDecAnalytics obj = new AdaptiveModelDecAnalyticsImpl(activeFrame, testEnv);

		obj.save();

		return obj;
	}

}
