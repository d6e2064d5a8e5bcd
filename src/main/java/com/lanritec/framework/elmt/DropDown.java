package com.lanritec.framework.elmt;

import java.util.List;

import org.openqa.selenium.Keys;
import org.openqa.selenium.WebElement;

/**
 * A select box.
 */
public interface DropDown {

	public void click();

	public WebElement getFirstSelectedOption();

	public List<WebElement> getOptions();

	public void selectByIndex(int index);

	public void selectByValue(String value);

	/**
	 * Selects by value.
	 *
	 * @param waitForDocStateReady true to wait for the page to settle after the change
	 */
	public void selectByValue(String value, boolean waitForDocStateReady);

	public void selectByVisibleText(String text);

	/**
	 * Selects by visible text.
	 *
	 * @param waitForDocStateReady true to wait for the page to settle after the change
	 */
	public void selectByVisibleText(String text, boolean waitForDocStateReady);

	public void sendKeys(Keys key);

	public void sendKeys(String text);
}
