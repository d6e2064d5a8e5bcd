/*
 * Drives a select element through Selenium's Select, built fresh from the wrapped PegaWebElement
 * on each call. Selecting by value or by visible text waits by default for the document and its
 * frames to finish loading through the environment's PegaWebDriver; selecting by index never
 * waits.
 */
package com.lanritec.framework.elmt;

import com.lanritec.framework.PegaWebElement;

import java.util.List;

import org.openqa.selenium.Keys;
import org.openqa.selenium.WebElement;
import org.openqa.selenium.support.ui.Select;

/**
 * A DropDown over a select element.
 */
public class DropDownImpl implements DropDown {

	private PegaWebElement elmt = null;

	public DropDownImpl(PegaWebElement elmt) {
		this.elmt = elmt;
	}

	private Select select() {
		// Not cached, so each call reads the element's current options; Select rejects an element
		// that is not a select.
		return new Select(elmt.getWebElement());
	}

	@Override
	public void click() {
		elmt.click();
	}

	@Override
	public WebElement getFirstSelectedOption() {
		return select().getFirstSelectedOption();
	}

	@Override
	public List<WebElement> getOptions() {
		return select().getOptions();
	}

	@Override
	public void selectByIndex(int index) {
		select().selectByIndex(index);
	}

	@Override
	public void selectByValue(String value) {
		// Waiting is the default: selectByValue("x") acts as selectByValue("x", true).
		selectByValue(value, true);
	}

	@Override
	public void selectByValue(String value, boolean waitForDocStateReady) {
		select().selectByValue(value);
		if (waitForDocStateReady) {
			elmt.getTestEnvironment().getPegaDriver().waitForDocStateReady();
		}
	}

	@Override
	public void selectByVisibleText(String text) {
		selectByVisibleText(text, true);
	}

	@Override
	public void selectByVisibleText(String text, boolean waitForDocStateReady) {
		select().selectByVisibleText(text);
		if (waitForDocStateReady) {
			elmt.getTestEnvironment().getPegaDriver().waitForDocStateReady();
		}
	}

	@Override
	public void sendKeys(Keys key) {
		elmt.sendKeys(key);
	}

	@Override
	public void sendKeys(String text) {
		elmt.sendKeys(text);
	}
}
