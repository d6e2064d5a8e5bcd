package com.lanritec.exceptions;

import org.openqa.selenium.NoSuchElementException;

/**
 * Thrown by the finders when an element does not appear in time. It is a NoSuchElementException,
 * so the page objects that catch a missing element catch it.
 */
public class PegaElementNotFoundException extends NoSuchElementException {

	public PegaElementNotFoundException(String message) {
		super(message);
	}
}
