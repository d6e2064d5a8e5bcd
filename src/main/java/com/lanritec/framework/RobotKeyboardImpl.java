/*
 * Sends key presses at the operating-system level through one lazily created java.awt.Robot,
 * holding Shift around capitals and shifted symbols.
 */
package com.lanritec.framework;

import com.lanritec.exceptions.PegaWebDriverException;

import java.awt.AWTException;
import java.awt.Robot;
import java.awt.event.KeyEvent;

/**
 * The RobotKeyboard on java.awt.Robot.
 */
public class RobotKeyboardImpl implements RobotKeyboard {

	private Robot robot = null;

	private Robot robot() {
		// Built on first use; the 40 ms auto delay follows every press and release.
		if (robot == null) {
			try {
				robot = new Robot();
				robot.setAutoDelay(40);
			} catch (AWTException e) {
				throw new PegaWebDriverException(e);
			}
		}
		return robot;
	}

	private void press(int keyCode, boolean shift) {
		// Shift goes down before the key and comes up after it, so the key is read as shifted.
		if (shift) {
			robot().keyPress(KeyEvent.VK_SHIFT);
		}
		robot().keyPress(keyCode);
		robot().keyRelease(keyCode);
		if (shift) {
			robot().keyRelease(KeyEvent.VK_SHIFT);
		}
	}

	@Override
	public void enter() {
		press(KeyEvent.VK_ENTER, false);
	}

	@Override
	public void tab() {
		press(KeyEvent.VK_TAB, false);
	}

	@Override
	public void type(String text) {
		for (char c : text.toCharArray()) {
			int keyCode = KeyEvent.getExtendedKeyCodeForChar(c);
			boolean shift = Character.isUpperCase(c) || "~!@#$%^&*()_+{}|:\"<>?".indexOf(c) >= 0;
			if (shift && !Character.isLetter(c)) {
				// A shifted symbol is typed as the unshifted key at the same index of the second
				// string: '!' at index 1 maps to '1', and '~' at index 0 maps to '`'.
				keyCode = KeyEvent.getExtendedKeyCodeForChar("`1234567890-=[]\\;',./".charAt("~!@#$%^&*()_+{}|:\"<>?".indexOf(c)));
			}
			press(keyCode, shift);
		}
	}
}
