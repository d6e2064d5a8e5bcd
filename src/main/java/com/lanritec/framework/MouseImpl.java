/*
 * Drives the pointer through the environment's driver actions, each built and performed at once,
 * then pauses for the current speed so slower speeds leave every step visible before the next.
 */
package com.lanritec.framework;

import com.lanritec.TestEnvironment;

import org.openqa.selenium.By;
import org.openqa.selenium.interactions.Action;

/**
 * The Mouse, through the driver's interactions.
 */
public class MouseImpl implements Mouse {

	private TestEnvironment testEnv = null;

	private Speed speed = Speed.NORMAL;

	public MouseImpl(TestEnvironment testEnv) {
		this.testEnv = testEnv;
	}

	private void perform(Action action) {
		action.perform();
		try {
			// NORMAL pauses 0 ms, SLOW 500 and VERYSLOW 1000; an interrupt ends the pause early
			// and sets the thread's flag again for the caller.
			Thread.sleep(speed.getPauseMillis());
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		}
	}

	@Override
	public void click() {
		perform(testEnv.getDriverActions().click().build());
	}

	@Override
	public void moveRelative(int xOffset, int yOffset) {
		perform(testEnv.getDriverActions().moveByOffset(xOffset, yOffset).build());
	}

	@Override
	public void moveTo(int x, int y) {
		// The offsets are taken relative to the html element of the document the driver is
		// currently in.
		perform(testEnv.getDriverActions()
				.moveToElement(testEnv.getPegaDriver().getDriver().findElement(By.tagName("html")), x, y).build());
	}

	@Override
	public void pressLeftButton() {
		perform(testEnv.getDriverActions().clickAndHold().build());
	}

	@Override
	public void releaseLeftButton() {
		perform(testEnv.getDriverActions().release().build());
	}

	@Override
	public void setSpeed(Speed speed) {
		this.speed = speed;
	}
}
