/*
 * Gives the developer portal its tab closing and its three tiles. Each tile is built over the
 * shared environment the first time its getter is called and is handed back on later calls.
 */
package com.lanritec.explorer;

import com.lanritec.TestEnvironment;
import com.lanritec.page.PortalImpl;
import com.lanritec.tiles.Footer;
import com.lanritec.tiles.FooterImpl;
import com.lanritec.tiles.LeftNav;
import com.lanritec.tiles.LeftNavImpl;
import com.lanritec.tiles.TopNav;
import com.lanritec.tiles.TopNavImpl;

import org.openqa.selenium.By;

/**
 * Implementation of the developer portal. Its tiles are created on first use and reused.
 */
public class DesignerStudioImpl extends PortalImpl implements DesignerStudio {

	private TopNav topNav = null;

	private LeftNav leftNav = null;

	private Footer footer = null;

	public DesignerStudioImpl(TestEnvironment testEnv) {
		super(testEnv);
	}

	@Override
	public void closeCurrentTab() {
		// The tab's close control is in the top document, so the driver leaves any rule-form frame
		// first. The wait afterwards lets the work area settle before the next step.
		switchTo().defaultContent();
		findElement(By.xpath(CLOSE_CURRENT_TAB_XPATH)).click();
		waitForDocStateReady();
	}

	@Override
	public TopNav getTopNav() {
		if (topNav == null) {
			// Built once, so later calls return the same tile.
			topNav = new TopNavImpl(testEnv);
		}
		return topNav;
	}

	@Override
	public LeftNav getLeftNav() {
		if (leftNav == null) {
			leftNav = new LeftNavImpl(testEnv);
		}
		return leftNav;
	}

	@Override
	public Footer getFooter() {
		if (footer == null) {
			footer = new FooterImpl(testEnv);
		}
		return footer;
	}
}
