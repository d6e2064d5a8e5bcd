package com.lanritec.explorer;

import com.lanritec.page.Portal;
import com.lanritec.tiles.Footer;
import com.lanritec.tiles.LeftNav;
import com.lanritec.tiles.TopNav;

/**
 * The developer portal: its header (TopNav), its explorers (LeftNav), its footer and the work
 * area whose tabs hold rule forms, wizards and landing pages.
 */
public interface DesignerStudio extends Portal {

	/** The Constant XPATH of the close control of the work area's selected tab. */
	String CLOSE_CURRENT_TAB_XPATH = "//div[@id='workarea']//li[contains(@id,'Tab') and @aria-selected='true']//*[@id='close']";

	/**
	 * Closes the work area's selected tab.
	 */
	public void closeCurrentTab();

	public TopNav getTopNav();

	public LeftNav getLeftNav();

	public Footer getFooter();
}
