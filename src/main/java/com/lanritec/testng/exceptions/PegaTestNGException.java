package com.lanritec.testng.exceptions;

/**
 * Thrown when a test's data does not fit the state it finds.
 */
public class PegaTestNGException extends RuntimeException {

	public PegaTestNGException(String message) {
		super(message);
	}
}
