package com.lanritec;

import com.lanritec.framework.Keyboard;
import com.lanritec.framework.Mouse;
import com.lanritec.framework.PegaWebDriver;
import com.lanritec.framework.RobotKeyboard;
import com.lanritec.framework.ScriptExecutor;

import java.io.File;

import org.openqa.selenium.interactions.Actions;

/**
 * The environment of a test: its settings, its browser and the driver objects that the page
 * objects share. Made from a settings file (see {@link TestEnvironmentImpl}).
 */
public interface TestEnvironment {

	/** System property naming the settings file. */
	String CONFIG_FILE_PROPERTY = "lanritec.config";

	/** Settings file used when the system property is not set. */
	String DEFAULT_CONFIG_FILE = "config/settings.properties";

	public Browser getBrowser();

	public File getConfigFile();

	public Configuration getConfiguration();

	public Actions getDriverActions();

	public Keyboard getKeyboard();

	public Mouse getMouse();

	public PegaWebDriver getPegaDriver();

	public RobotKeyboard getRobotKeyboard();

	public ScriptExecutor getScriptExecutor();
}
