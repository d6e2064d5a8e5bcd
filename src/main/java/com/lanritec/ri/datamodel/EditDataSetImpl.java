/*
 * Fills the edit data set form: the selectable key (then saves), the Google API key, added
 * keywords, and the retrieve video URL checkbox. Running takes two calls in order. runDataSet
 * opens Actions, then Run, switches to window 2 and returns a RunWindowImpl. That window's run()
 * clicks Run, switches to window 3 and returns a ResultsWindowImpl. The window classes are inner
 * classes, so they reach the outer pegaDriver through EditDataSetImpl.this.
 */
package com.lanritec.ri.datamodel;

import com.lanritec.TestEnvironment;
import com.lanritec.framework.PegaWebElement;
import com.lanritec.framework.WindowImpl;
import com.lanritec.ri.RuleInstanceImpl;

import org.openqa.selenium.By;
import org.openqa.selenium.Keys;
import org.openqa.selenium.WebElement;

/**
 * <b>Edit Data Set</b> handle page. This page is the container for editing data
 * set.
 */
public class EditDataSetImpl extends RuleInstanceImpl implements EditDataSet {
	/**
	 * Adds nothing to WindowImpl; it only marks the window that run() switches to.
	 */
	public class ResultsWindowImpl extends WindowImpl implements ResultsWindow {

		public ResultsWindowImpl(TestEnvironment testEnv) {
			super(testEnv);
		}

	}

	public class RunWindowImpl extends WindowImpl implements RunWindow {
		public RunWindowImpl(TestEnvironment testEnv) {
			super(testEnv);
		}

		@Override
		public void selectOperation(String operation) {
			findSelectBox(By.xpath(OPERATION_SELECTBOX_XPATH)).selectByVisibleText(operation);
		}

		@Override
		public ResultsWindow run() {
			// A fixed pause comes before the visibility wait. The union XPath matches Run either
			// as a span in an open menu or as a button div.
			EditDataSetImpl.this.pegaDriver.handleWaits().sleep(3);
			EditDataSetImpl.this.pegaDriver.handleWaits().waitForElementVisibility(
				By.xpath(
						"//ul[contains(@style,'block')]//span[text()='Run']|//div[@class='pzbtn-mid' and text()='Run']"));
			PegaWebElement runLink = findElement(By.xpath(
					"//ul[contains(@style,'block')]//span[text()='Run']|//div[@class='pzbtn-mid' and text()='Run']"));
			runLink.click();
			// Assumes the results window is the third one, after the main window and the Run
			// window.
			testEnv.getBrowser().switchToWindow(3);
			EditDataSetImpl.this.pegaDriver.handleWaits().waitTillTitleContains("Data Set");
			return new ResultsWindowImpl(testEnv);
		}
	}

	public EditDataSetImpl(WebElement elmt, String elmtId) {
		super(elmt, elmtId);
	}

	public EditDataSetImpl(WebElement elmt) {
		super(elmt);
	}

	@Override
	public void setSelectableKey(String keyName) {
		// The field is cleared, then "." plus the key and a TAB are typed; for example
		// "CustomerID" becomes ".CustomerID". The rule is saved afterwards.
		findAutoComplete(By.id(EditDataSet.SELECTABLE_KEYS_ID)).clear();
		findAutoComplete(By.id(EditDataSet.SELECTABLE_KEYS_ID))
				.sendKeys(new StringBuilder(".").append(keyName).append(Keys.TAB).toString());
		save();
	}

	@Override
	public void setGoogleAPIKey(String APIKey) {
		// String.valueOf turns a null key into the text "null".
		findElement(By.xpath(EditDataSet.GOOGLE_API_KEY_INPUT_XPATH))
				.sendKeys(new StringBuilder(String.valueOf(APIKey)).append(Keys.TAB).toString());
	}

	@Override
	public void addKeyword(String keywork) {
		// Clicking the add link creates a new keyword row. The [last()] locator then fills that
		// newest pyLabel input.
		findElement(By.xpath(EditDataSet.ADD_KEYWORD_LINK_XPATH)).click();
		findElement(By.xpath(EditDataSet.KEYWORD_INPUT_XPATH))
				.sendKeys(new StringBuilder(String.valueOf(keywork)).append(Keys.TAB).toString());
	}

	@Override
	public RunWindow runDataSet() {
		pegaDriver.handleWaits().sleep(3);
		PegaWebElement actionsButton = findElement(By.xpath(ACTIONS_BUTTON_XPATH));
		actionsButton.click();
		pegaDriver.handleWaits().waitForElementVisibility(
			By.xpath(
					"//ul[contains(@style,'block')]//span[text()='Run']|//div[@class='pzbtn-mid' and text()='Run']"));
		PegaWebElement runLink = findElement(By.xpath(
				"//ul[contains(@style,'block')]//span[text()='Run']|//div[@class='pzbtn-mid' and text()='Run']"));
		runLink.click();
		testEnv.getBrowser().switchToWindow(2);
		pegaDriver.handleWaits().waitTillTitleContains("Run");
		return new RunWindowImpl(testEnv);
	}

	@Override
	public void setRetrieveVideoURL(boolean flag) {
		PegaWebElement elmt = findElement(By.xpath(EditDataSet.RETRIVE_VIDEO_URL_CHKBOX_XPATH));
		// Clicks only when the current state differs from flag, so repeated calls leave the
		// checkbox as requested.
		if (flag != elmt.isSelected()) {
			elmt.click();
		}
	}
}
