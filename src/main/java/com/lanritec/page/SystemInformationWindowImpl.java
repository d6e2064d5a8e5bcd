/*
 * Reads the build version values from a system information window through the driver held by the
 * test environment.
 */
package com.lanritec.page;

import com.lanritec.TestEnvironment;
import com.lanritec.framework.PegaWebDriver;
import com.lanritec.framework.WindowImpl;

import org.openqa.selenium.By;

public class SystemInformationWindowImpl extends WindowImpl implements SystemInformationWindow {
	String VERSION	= 	"$Id: SystemInformationWindowImpl.java 121818 2015-01-26 07:18:23Z DeveloperA $";
	
	private PegaWebDriver pegaDriver = null;
	
	public SystemInformationWindowImpl(TestEnvironment testEnv) {
		super(testEnv);
		// The driver is taken once here; both getters search the whole page through it instead of
		// through the window element.
		pegaDriver = testEnv.getPegaDriver();
	}

	
	@Override
	public String getMajorVersion() {
		return pegaDriver.findElement(By.xpath(BUILD_MAJOR_VERSION_XPATH)).getText();
	}

	@Override
	public String getMinorVersion() {
		return pegaDriver.findElement(By.xpath(BUILD_MINOR_VERSION_XPATH)).getText();
	}

}
