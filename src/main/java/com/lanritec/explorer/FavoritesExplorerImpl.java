/*
 * Keeps the environment and the driver taken from it at construction; it declares no operations.
 */
package com.lanritec.explorer;

import com.lanritec.TestEnvironment;
import com.lanritec.framework.PegaWebDriver;

/**
 * Implementation of the FavoritesExplorer interface.
 */
public class FavoritesExplorerImpl implements FavoritesExplorer {

	private PegaWebDriver pegaDriver = null;

	private TestEnvironment testEnv = null;

	public FavoritesExplorerImpl(TestEnvironment testEnv) {
		this.testEnv = testEnv;
		// The driver is read once here, so one the environment starts later is not seen through
		// this field.
		this.pegaDriver = testEnv.getPegaDriver();
	}
}
