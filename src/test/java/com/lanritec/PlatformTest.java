package com.lanritec;

import java.io.IOException;
import java.net.BindException;
import java.net.URL;

import org.testng.annotations.AfterClass;
import org.testng.annotations.AfterSuite;
import org.testng.annotations.BeforeClass;
import org.testng.annotations.BeforeSuite;

import platform.PlatformServer;

/**
 * Base of the tests: starts the stand-in platform once for the suite, and gives each test class a
 * browser logged in as the settings' operator.
 */
public abstract class PlatformTest {

	private static PlatformServer platform = null;

	protected TestEnvironment testEnv = null;

	@BeforeSuite(alwaysRun = true)
	public void startPlatform() throws IOException {
		int port = new URL(new TestEnvironmentImpl().getConfiguration().getURL()).getPort();
		try {
			platform = PlatformServer.start(port);
		} catch (BindException e) {
			// a stand-in started by hand is already serving the port
		}
	}

	@AfterSuite(alwaysRun = true)
	public void stopPlatform() {
		if (platform != null) {
			platform.stop();
		}
	}

	/**
	 * Opens a browser and logs in as the settings' operator.
	 */
	@BeforeClass(alwaysRun = true)
	public void logIn() {
		testEnv = new TestEnvironmentImpl();
		testEnv.getBrowser().open();
		Configuration config = testEnv.getConfiguration();
		testEnv.getBrowser().login(config.getUser(), config.getPassword());
	}

	@AfterClass(alwaysRun = true)
	public void closeBrowser() {
		if (testEnv != null) {
			testEnv.getBrowser().close();
		}
	}
}
