/*
 * Declares the theme editor wizard: an application name set through the pyLabel box, plus done,
 * save and close actions, with close redeclared from Wizard.
 */
package com.lanritec.express.explorer;

import com.lanritec.ri.Wizard;

public interface Theme extends Wizard {

	public static String COPYRIGHT = "Copyright (c) 2014  Acme Software Ltd.";

	public static String VERSION = "$Id: Theme.java 209115 2016-09-24 13:07:43Z ChrisLee $";

	public static String APP_NAME_TEXTBOX_ID = "pyLabel";

	public void setApplicationName(String applicationName);

	public void done();

	public void save();

	@Override
	public void close();
}
