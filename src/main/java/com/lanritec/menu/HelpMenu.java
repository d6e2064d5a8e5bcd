package com.lanritec.menu;

import com.lanritec.page.SystemInformationWindow;
import com.lanritec.util.XPathUtil;

/**
 * This interface represents Help menu items.
 * 
 * 
 */
public interface HelpMenu {

	/**
	 * Revision marker in keyword form; keep the surrounding dollar signs so version control can
	 * keep expanding it.
	 */
	public static final String VERSION = "$Id: HelpMenu.java 121818 2015-01-26 07:18:23Z AlexMorgan $";

	/** Span xpath of Help->about Pega Platform link. */
	public final static String SPAN_ABOUT_PEGA_XPATH = XPathUtil
			.getMenuItemXPath("About Pega Platform");

	/**
	 * Opens System Information window. <BR>
	 * Call will switch focus to new window. After opening window returned
	 * object is ready to use.
	 * 
	 * @return object of SystemInformationWindow
	 */
	SystemInformationWindow getSystemInformationWindow();
}
