/*
 * Contract for the locale settings window: a select in the Use Locale row, found by its label
 * text, and an Update control.
 */
package com.lanritec.page;

import com.lanritec.framework.Window;

public interface LocaleSettings extends Window {
	public final static String VERSION = "$Id: LocaleSettings.java 198674 2016-06-17 12:51:56Z JaneRoe $";
	public final static String USE_LOCALE_XPATH = "//tr[td[contains(text(),'Use Locale')]]//select";
	public final static String UPDATE_XPATH = "//span[text()='Update']";
	
	public void setLocaleSettings(String useLocale);
	
	public void update();
}
