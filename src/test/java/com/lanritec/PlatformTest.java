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
		URL url = new URL(new TestEnvironmentImpl().getConfiguration().getURL());
		try {
			platform = PlatformServer.start(url.getPort());
		} catch (BindException e) {
			// the port is taken (e.g. by a stand-in started by hand): this run gets a stand-in of its own
			platform = PlatformServer.start(0);
			System.setProperty("lanritec.url", new URL(url.getProtocol(), url.getHost(), platform.getPort(), url.getFile()).toString());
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
