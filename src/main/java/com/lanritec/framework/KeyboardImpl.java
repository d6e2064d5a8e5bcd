package com.lanritec.framework;

import com.lanritec.TestEnvironment;

import org.openqa.selenium.Keys;

/**
 * The Keyboard, through the driver's interactions.
 */
public class KeyboardImpl implements Keyboard {

	private TestEnvironment testEnv = null;

	public KeyboardImpl(TestEnvironment testEnv) {
		this.testEnv = testEnv;
	}

	/**
	 * A modifier key is pressed and released; any other key is typed.
	 */
	@Override
	public void keyPressAndRelease(Keys key) {
		if (key == Keys.SHIFT || key == Keys.CONTROL || key == Keys.ALT || key == Keys.META) {
			testEnv.getDriverActions().keyDown(key).keyUp(key).build().perform();
		} else {
			sendKeys(key);
		}
	}

	@Override
	public void sendKeys(Keys key) {
		testEnv.getDriverActions().sendKeys(key).build().perform();
	}

	@Override
	public void typeString(String text) {
		testEnv.getDriverActions().sendKeys(text).build().perform();
	}
}
