package com.lanritec.exceptions;

/**
 * Thrown when the driver or a page object cannot go on.
 */
public class PegaWebDriverException extends RuntimeException {

	public PegaWebDriverException(String message) {
		super(message);
	}

	public PegaWebDriverException(Exception cause) {
		super(cause);
	}
}
