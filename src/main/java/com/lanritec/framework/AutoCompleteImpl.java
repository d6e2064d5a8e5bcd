/*
 * Types a value into an auto-complete field, then polls for an offered item whose text equals the
 * value and clicks the first displayed one. setValue sends TAB when nothing is offered and
 * pressTab is true; selectValue leaves the typed text as it is.
 */
package com.lanritec.framework;

import java.util.List;

import org.openqa.selenium.By;
import org.openqa.selenium.Keys;
import org.openqa.selenium.WebElement;

import com.lanritec.util.XPathUtil;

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
		// The constant's quoted placeholder becomes a bare %s, so the quotes around the value are
		// whatever XPathUtil.literal returns.
		By item = By.xpath(String.format(RESULT_ITEM_XPATH.replace("'%s'", "%s"), XPathUtil.literal(value)));
		// Ten tries with 300 ms pauses give the list about three seconds to show the item.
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
