package com.lanritec.framework;

import java.util.List;

import org.openqa.selenium.By;
import org.openqa.selenium.Keys;
import org.openqa.selenium.WebElement;

/**
 * Implementation of an AutoComplete field.
 */
public class AutoCompleteImpl extends PegaWebElementImpl implements AutoComplete {

	public AutoCompleteImpl(WebElement elmt) {
		super(elmt);
	}

	/**
	 * Clicks the offered value with the text, if the list shows it within a few seconds.
	 */
	private boolean pick(String value) {
		String xpath = value.indexOf('\'') < 0 ? String.format(RESULT_ITEM_XPATH, value)
				: String.format(RESULT_ITEM_XPATH.replace("'%s'", "%s"), xpathLiteral(value));
		By item = By.xpath(xpath);
		for (int i = 0; i < 10; i++) {
			List<WebElement> items = pegaDriver.findElements(item);
			for (WebElement offered : items) {
				if (offered.isDisplayed()) {
					offered.click();
					pegaDriver.waitForDocStateReady();
					return true;
				}
			}
			try {
				Thread.sleep(300);
			} catch (InterruptedException e) {
				Thread.currentThread().interrupt();
			}
		}
		return false;
	}

	/**
	 * Builds an XPath string literal for a value that contains an apostrophe.
	 */
	private static String xpathLiteral(String value) {
		if (value.indexOf('"') < 0) {
			return "\"" + value + "\"";
		}
		return "concat('" + value.replace("'", "', \"'\", '") + "')";
	}

	@Override
	public void selectValue(String value) {
		clear();
		sendKeys(value);
		pick(value);
	}

	@Override
	public void setValue(String value) {
		setValue(value, true);
	}

	@Override
	public void setValue(String value, boolean pressTab) {
		clear();
		sendKeys(value);
		if (!pick(value) && pressTab) {
			sendKeys(Keys.TAB);
		}
	}
}
