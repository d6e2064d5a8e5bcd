package com.lanritec.wizard;

import com.lanritec.config.ObjectsBean;
import com.lanritec.framework.PegaWebElement;
import com.lanritec.ri.WizardImpl;

import org.openqa.selenium.By;
import org.openqa.selenium.Keys;
import org.openqa.selenium.WebElement;

/**
 * This class implements all the methods to interact with App Overlay wizard
 * 
 */

public class AppOverlayImpl extends WizardImpl implements AppOverlay {

	public AppOverlayImpl(WebElement elmt, String iframeId) {
		super(elmt, iframeId);
	}

	public AppOverlayImpl(WebElement elmt) {
		super(elmt);
	}

	@Override
	public void createOverlay(String overlayName) {

		// The same Create button is clicked again by create() to finish the overlay.
		findElement(By.xpath(CREATE_OVERLAY_BTN_XPATH)).click();

		// Generate a timestamp value and append it to the name of input parm
		// and add it to housekeeping data
		overlayName = ObjectsBean.putTimeStampedValue(overlayName);

		// Enter the name of App Overlay
		PegaWebElement nameElmt = findElement(By.xpath(OVERLAY_NAME_INPUT_XPATH));
		
		// By this point overlayName already carries the time stamp. The same suffixed value is
		// typed here and into the ruleset field below.
		testEnv.getScriptExecutor().sendKeys(nameElmt, overlayName);

		// Tab out to generate Ruleset name
		findElement(By.id("pyRevisionRulesetName")).sendKeys(overlayName + Keys.TAB);

		// Click on Next to go to Step2
		findElement(By.xpath(NEXT_OVERLAY_BTN_XPATH)).click();

		// Click on Next to go to Step3
		findElement(By.xpath(NEXT_OVERLAY_BTN_XPATH)).click();

	}

	@Override
	public void selectRuleforRM(String ruleName) {
		// This ticks the checkbox in the first indexed row whose text contains ruleName as a
		// substring. A name that is part of another rule's name can therefore match that other
		// row.
		findElement(
				By.xpath("//tr[.//*[contains(text(),'" + ruleName + "')] and @pl_index]" + "//input[@type='checkbox']"))
						.click();
	}

	@Override
	public void includeForRM() {
		
		pegaDriver.handleWaits().waitForElementVisibility(By.xpath(INCLUDE_FOR_RM_BTN_XPATH));
		
		findElement(By.xpath(INCLUDE_FOR_RM_BTN_XPATH)).click();

	}

	@Override
	public void create() {

		// Unlike createOverlay, this waits for the Create button to become visible before clicking
		// it.
		pegaDriver.handleWaits().waitForElementVisibility(By.xpath(CREATE_OVERLAY_BTN_XPATH));
		
		findElement(By.xpath(CREATE_OVERLAY_BTN_XPATH)).click(false);
	}

	@Override
	public void save() {

		pegaDriver.handleWaits().waitForElementVisibility(By.xpath(SAVE_BTN_XPATH));

		findElement(By.xpath(SAVE_BTN_XPATH)).click();

	}

}
