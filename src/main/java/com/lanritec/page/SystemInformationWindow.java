/*
 * Declares a window that reports the build major and minor version strings.
 */
package com.lanritec.page;

import com.lanritec.framework.Window;

public interface SystemInformationWindow extends Window {
	/** COPYRIGHT statement. */
	public static final String	COPYRIGHT	= "Copyright (c) 2014  Example Software Ltd.";
	/** VERSION statement. */
	public static final String	VERSION		= 	"$Id: SystemInformationWindow.java 121818 2015-01-26 07:18:23Z DeveloperA $";
	
	/**
	 * Selects the second cell of the table row that has a cell whose text is exactly
	 * BuildMajorVersion, so the value is read beside its label.
	 */
	public static final String BUILD_MAJOR_VERSION_XPATH = "//tr[./td[text()='BuildMajorVersion']]//td[2]";
	public static final String BUILD_MINOR_VERSION_XPATH = "//tr[./td[text()='BuildMinorVersion']]//td[2]";
	
	String getMajorVersion();
	String getMinorVersion();
}
