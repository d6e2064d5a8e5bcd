package com.lanritec.framework;

/**
 * The mouse pointer, moved in the current frame's page coordinates.
 */
public interface Mouse {

	/**
	 * How fast the pointer moves: slower speeds pause after each move.
	 */
	public enum Speed {
		VERYSLOW(1000), SLOW(500), NORMAL(0);

		private final int pauseMillis;

		Speed(int pauseMillis) {
			this.pauseMillis = pauseMillis;
		}

		public int getPauseMillis() {
			return pauseMillis;
		}
	}

	/**
	 * Clicks where the pointer is.
	 */
	public void click();

	public void moveRelative(int xOffset, int yOffset);

	/**
	 * Moves the pointer to a point of the current page.
	 */
	public void moveTo(int x, int y);

	public void pressLeftButton();

	public void releaseLeftButton();

	public void setSpeed(Speed speed);
}
