/*
 * Loads the settings file once, at construction, then answers each setting by key. A system
 * property named lanritec.<key> overrides the file's value. The operating-system checks read
 * os.name instead of the file.
 */
package com.lanritec;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * The settings of a test run, read from a Java properties file: browser name, platform URL,
 * operator and password.
 */
public class Configuration {

	private final Properties props = new Properties();

	public Configuration(File configFile) {
		try (InputStream in = new FileInputStream(configFile)) {
			props.load(in);
		} catch (IOException e) {
			// A missing or unreadable file fails construction, so a Configuration always holds a
			// loaded file.
			throw new IllegalArgumentException("Cannot read settings file " + configFile, e);
		}
	}

	private String get(String key) {
		// E.g. -Dlanritec.browser=firefox wins over the file's browser key. With neither set, null
		// is returned.
		return System.getProperty("lanritec." + key, props.getProperty(key));
	}

	public String getBrowserName() {
		return get("browser");
	}

	public String getURL() {
		return get("url");
	}

	public String getUser() {
		return get("user");
	}

	public String getPassword() {
		return get("password");
	}

	public boolean isLinux() {
		return System.getProperty("os.name").toLowerCase().contains("linux");
	}

	public boolean isWindows() {
		return System.getProperty("os.name").toLowerCase().startsWith("windows");
	}
}
