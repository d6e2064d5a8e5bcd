package com.lanritec.framework;

import org.openqa.selenium.Keys;

/**
 * Keys typed into whatever element has the focus.
 */
public interface Keyboard {

	public void keyPressAndRelease(Keys key);

	public void sendKeys(Keys key);

	public void typeString(String text);
}
