package com.lanritec.framework;

/**
 * Keys typed by the operating system into the focused window.
 */
public interface RobotKeyboard {

	public void enter();

	public void tab();

	/**
	 * Types the text, character by character.
	 */
	public void type(String text);
}
