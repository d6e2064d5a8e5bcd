package com.lanritec.exceptions;

/**
 * Thrown by the finders when an element does not appear in time.
 */
public class PegaElementNotFoundException extends RuntimeException {

	public PegaElementNotFoundException(String message) {
		super(message);
	}
}
