/*
 * Implements the portal page by driving the browser through the driver taken from the test
 * environment. Each action first switches back to the top-level document. It then acts there, or
 * it looks up the wizard frame DEFAULT_FRAME_ID and finds elements inside that frame, so callers
 * need not track which frame is active. The navigation tiles are built on first request and kept
 * per instance. Several actions end with a readiness wait or a fixed sleep so that the next call
 * sees a settled page.
 */
package com.lanritec.express.explorer;

import com.lanritec.Browser;
import com.lanritec.TestEnvironment;
import com.lanritec.express.tiles.Footer;
import com.lanritec.express.tiles.FooterImpl;
import com.lanritec.express.tiles.LeftNav;
import com.lanritec.express.tiles.LeftNavImpl;
import com.lanritec.express.tiles.TopNav;
import com.lanritec.express.tiles.TopNavImpl;
import com.lanritec.framework.PegaWebDriver;
import com.lanritec.framework.PegaWebElement;
import com.lanritec.framework.elmt.Frame;
import com.lanritec.page.PortalImpl;

import org.openqa.selenium.By;
import org.openqa.selenium.TimeoutException;

public class Pega7ExpressImpl extends PortalImpl implements Pega7Express {

	String COPYRIGHT = "Copyright (c) 2014  Acme Software Ltd.";

	String VERSION = "$Id: Pega7ExpressImpl.java 174698 2016-02-08 08:24:26Z JaneDoe $";

	private Footer footer = null;
	private TopNav topNav = null;
	private LeftNav leftNav = null;
	/**
	 * Taken from the environment at construction, so every action on this instance uses that one
	 * driver.
	 */
	private PegaWebDriver pegaDriver;

	public Pega7ExpressImpl(TestEnvironment testEnv) {
		super(testEnv);
		this.pegaDriver = testEnv.getPegaDriver();
	}

	/**
	 * Returns the footer tile. A new Footer object will be created the first
	 * time this method is called.
	 */
	@Override
	public Footer getFooter() {
		if (footer == null) {
			footer = new FooterImpl(testEnv);
		}
		return footer;
	}

	/**
	 * Returns the LeftNav tile. A new LeftNav object will be created the first
	 * time this method is called.
	 */
	@Override
	public LeftNav getLeftNav() {
		if (leftNav == null) {
			leftNav = new LeftNavImpl(testEnv);
		}
		return leftNav;
	}

	/**
	 * Built on the first call and reused after that, like the footer and left navigation tiles.
	 */
	@Override
	public TopNav getTopNav() {
		if (topNav == null) {
			topNav = new TopNavImpl(testEnv);
		}
		return topNav;
	}

	@Override
	public void playWelcomeVideo() {

		// Resets to the top document before locating the frame, because an earlier call may have
		// left the driver inside a frame.
		pegaDriver.switchTo().defaultContent();
		Frame frame = pegaDriver.findWizard(DEFAULT_FRAME_ID);
		frame.findElement(By.xpath(WELCOME_VIDEO_IMG_XPATH)).click();
	}

	@Override
	public void closeWelcomeVideo() {
		pegaDriver.switchTo().defaultContent();
		Frame frame = pegaDriver.findWizard(DEFAULT_FRAME_ID);
		frame.findElement(By.id(WELCOME_VIDEO_CLOSE_BTN_ID)).click();
		// Waits for the document to be ready before returning, so the next action runs against the
		// page after the video has closed.
		pegaDriver.waitForDocStateReady(2);
	}

	@Override
	public void next() {
		pegaDriver.switchTo().defaultContent();
		Frame frame = pegaDriver.findWizard(DEFAULT_FRAME_ID);
		frame.findElement(By.xpath(NEXT_BTN_XPATH)).click();
		pegaDriver.waitForDocStateReady(1);
	}

	@Override
	public void closeGuidedTour() {
		// Lets the page settle before checking for the tour, so the close icon has a chance to
		// appear.
		pegaDriver.waitForDocStateReady(5);
		pegaDriver.switchTo().defaultContent();
		// The close icon is clicked only when it is present. With no tour open, this method just
		// refreshes the page.
		if (pegaDriver.verifyElement(By.xpath(TOUR_CLOSE_XPATH))) {
			pegaDriver.findElement(By.xpath(TOUR_CLOSE_XPATH)).click();
		}

		testEnv.getBrowser().refresh();
		// wait for the page to reload before switching frames
		pegaDriver.waitForDocStateReady(5);
		// Returns the driver to the top document, because the reload drops the earlier frame
		// context.
		pegaDriver.switchTo().defaultContent();
	}
	
	@Override
	public void turnEditingOn() {
		
		pegaDriver.switchTo().defaultContent();
		
		// A 'Turn editing on' link means editing is off, so the toggle is clicked only in that
		// state. Calling this twice leaves editing on.
		if(pegaDriver.verifyElement(By.xpath(TURN_EDITING_ON_TEXT_XPATH))) {
			pegaDriver.findElement(By.xpath(TURN_EDITING_ON_OFF_BUTTON)).click();
		}
		
		// A fixed sleep of 5 runs even when no click happened.
		pegaDriver.handleWaits().sleep(5);
	}

	@Override
	public void turnEditingOff() {

		pegaDriver.switchTo().defaultContent();

		// The inverse check: the toggle is clicked whenever the 'Turn editing on' link is absent,
		// which this method takes to mean editing is on.
		if(!pegaDriver.verifyElement(By.xpath(TURN_EDITING_ON_TEXT_XPATH))) {
			pegaDriver.findElement(By.xpath(TURN_EDITING_ON_OFF_BUTTON)).click();
		}

		pegaDriver.handleWaits().sleep(5);
	}

	@Override
	public boolean isGuidedTourGuideDialogPresent(String message) {

		pegaDriver.switchTo().defaultContent();

		Frame frame = pegaDriver.findWizard(DEFAULT_FRAME_ID);

		By by = By.xpath(GUIDED_TOUR_MESG_SPAN_XPATH);

		// Only a TimeoutException from the lookup, which means no heading was found, becomes
		// false. Other exceptions propagate to the caller.
		try {
			PegaWebElement elmt = frame.findElement(by);
			String msg = elmt.getText();
			if (msg != null) {
				// Only the page text is trimmed. The message argument must match exactly,
				// including case and any spaces.
				if (msg.trim().equals(message)) {
					return true;
				} else {
					return false;
				}
			} else {
				return false;
			}
		} catch (TimeoutException e) {
			return false;
		}
	}

	@Override
	public void logout() {
		
		pegaDriver.switchTo().defaultContent();
		
		Frame frame = pegaDriver.findWizard(DEFAULT_FRAME_ID);
		// The union covers the operator image in three header layouts plus two links identified by
		// test id, so the same click target is found across portal variants.
		frame.findElement(By.xpath("(//div[contains(@data-ui-meta,'ExpressHeader')]|//div[contains(@data-ui-meta,'StudioHeader')]|//div[contains(@node_name,'PortalHeader')])//i[@data-test-id='px-opr-image-ctrl']"
		+ "|//a[@data-test-id='201504060444150304189882']|//a[@data-test-id='2014110318003603997207']")).click();
		// Must follow the header click above, which opens the area holding the shared log-off
		// entry.
		frame.findElement(By.xpath(Browser.BROWSER_IMPL_LOG_OFF_XPATH)).click(false);
	}
	
}
