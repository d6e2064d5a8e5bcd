/*
 * Holds one test's settings, browser and driver helpers. The constructor reads the settings file
 * and makes the browser. The driver starts only when getPegaDriver is first called, and is started
 * again once its session has ended, e.g. after Browser.close quits it. Keyboard, mouse, robot
 * keyboard and script executor are each made on first use and then reused, while getDriverActions
 * builds new Actions over the current driver on every call.
 */
package com.lanritec;

import com.lanritec.framework.Keyboard;
import com.lanritec.framework.KeyboardImpl;
import com.lanritec.framework.Mouse;
import com.lanritec.framework.MouseImpl;
import com.lanritec.framework.PegaWebDriver;
import com.lanritec.framework.PegaWebDriverImpl;
import com.lanritec.framework.RobotKeyboard;
import com.lanritec.framework.RobotKeyboardImpl;
import com.lanritec.framework.ScriptExecutor;
import com.lanritec.framework.ScriptExecutorImpl;

import java.io.File;

import org.openqa.selenium.WebDriver;
import org.openqa.selenium.chrome.ChromeDriver;
import org.openqa.selenium.chrome.ChromeOptions;
import org.openqa.selenium.firefox.FirefoxDriver;
import org.openqa.selenium.ie.InternetExplorerDriver;
import org.openqa.selenium.interactions.Actions;
import org.openqa.selenium.remote.RemoteWebDriver;

/**
 * The environment of a test, made from a settings file: the file named by the system property
 * {@value TestEnvironment#CONFIG_FILE_PROPERTY}, or else {@value TestEnvironment#DEFAULT_CONFIG_FILE}.
 * The browser starts when the driver is first asked for, and again after it has been closed.
 */
public class TestEnvironmentImpl implements TestEnvironment {

	private File configFile = null;
	private Configuration configuration = null;
	private Browser browser = null;
	private PegaWebDriver pegaDriver = null;
	private ScriptExecutor scriptExecutor = null;
	private Mouse mouse = null;
	private Keyboard keyboard = null;
	private RobotKeyboard robotKeyboard = null;

	public TestEnvironmentImpl() {
		// Without the system property, the relative default path is used.
		this(System.getProperty(CONFIG_FILE_PROPERTY, DEFAULT_CONFIG_FILE));
	}

	public TestEnvironmentImpl(String configFile) {
		// The path is resolved against the working directory at construction, so getConfigFile
		// returns a full path.
		this.configFile = new File(configFile).getAbsoluteFile();
		this.configuration = new Configuration(this.configFile);
		this.browser = new BrowserImpl(this);
	}

	/**
	 * Starts the driver of the browser that the settings name: chrome, firefox or ie (any name
	 * starting with "i").
	 */
	private WebDriver createDriver() {
		// The settings must name a browser, since a null name fails at toLowerCase. Names are
		// checked in order: firefox, then a leading i for IE, and any other name gets Chrome.
		String name = configuration.getBrowserName().toLowerCase().trim();
		if (name.contains("firefox")) {
			return new FirefoxDriver();
		}
		if (name.startsWith("i")) {
			return new InternetExplorerDriver();
		}
		// The chromedriver path is set only when none was given and the file exists at that path,
		// so an explicit setting always wins.
		if (System.getProperty("webdriver.chrome.driver") == null && new File("/usr/bin/chromedriver").exists()) {
			System.setProperty("webdriver.chrome.driver", "/usr/bin/chromedriver");
		}
		ChromeOptions options = new ChromeOptions();
		// An installed chromium binary is used when present; otherwise ChromeOptions keeps its
		// default browser lookup.
		if (new File("/usr/bin/chromium").exists()) {
			options.setBinary("/usr/bin/chromium");
		}
		// Fixes the window's position and size so layouts match across runs, and adds flags for
		// running Chrome in containers without a GPU.
		options.addArguments("--no-sandbox", "--disable-gpu", "--disable-dev-shm-usage",
				"--disable-background-networking", "--no-first-run", "--window-position=0,0",
				"--window-size=1400,1000");
		return new ChromeDriver(options);
	}

	@Override
	public Browser getBrowser() {
		return browser;
	}

	@Override
	public File getConfigFile() {
		return configFile;
	}

	@Override
	public Configuration getConfiguration() {
		return configuration;
	}

	@Override
	public Actions getDriverActions() {
		return new Actions(getPegaDriver().getDriver());
	}

	@Override
	public Keyboard getKeyboard() {
		if (keyboard == null) {
			keyboard = new KeyboardImpl(this);
		}
		return keyboard;
	}

	@Override
	public Mouse getMouse() {
		if (mouse == null) {
			mouse = new MouseImpl(this);
		}
		return mouse;
	}

	@Override
	public PegaWebDriver getPegaDriver() {
		// A driver whose session id is null has been quit, so a new one is started. The cast holds
		// because each driver createDriver returns is a RemoteWebDriver.
		if (pegaDriver == null || ((RemoteWebDriver) pegaDriver.getDriver()).getSessionId() == null) {
			pegaDriver = new PegaWebDriverImpl(this, createDriver());
		}
		return pegaDriver;
	}

	@Override
	public RobotKeyboard getRobotKeyboard() {
		if (robotKeyboard == null) {
			// Unlike the other helpers, the robot keyboard is built without the environment.
			robotKeyboard = new RobotKeyboardImpl();
		}
		return robotKeyboard;
	}

	@Override
	public ScriptExecutor getScriptExecutor() {
		if (scriptExecutor == null) {
			scriptExecutor = new ScriptExecutorImpl(this);
		}
		return scriptExecutor;
	}
}
