/*
 * Declares the portal page that tests drive. It holds the locators for the welcome video, the
 * guided tour, the runtime-editing toggle and the tour message heading. It also gives access to
 * the footer, top and left navigation tiles. Most locators are looked up inside the frame named by
 * DEFAULT_FRAME_ID, but the implementation matches the tour close icon and the editing toggle from
 * the top-level document.
 */
package com.lanritec.express.explorer;

import com.lanritec.express.tiles.Footer;
import com.lanritec.express.tiles.LeftNav;
import com.lanritec.express.tiles.TopNav;
import com.lanritec.page.Portal;
import com.lanritec.util.XPathUtil;

public interface Pega7Express extends Portal {

	String COPYRIGHT = "Copyright (c) 2014  Acme Software Ltd.";

	String VERSION = "$Id: Pega7Express.java 204990 2016-07-25 10:20:43Z JohnRoe $";

	public static final String DEFAULT_FRAME_ID = "FormFactoriFrame";

	public static final String WELCOME_VIDEO_IMG_XPATH = "//img[contains(@title,'Watch welcome video')]";

	public static final String WELCOME_VIDEO_CLOSE_BTN_ID = "container_close";

	public static String START_TOUR_XPATH = XPathUtil
			.getButtonPzBtnMidXPath("Start tour");

	public static String NEXT_BTN_XPATH = XPathUtil
			.getButtonPzBtnMidXPath("Next   ");

	public static String FINISH_BTN_XPATH = XPathUtil
			.getButtonPzBtnMidXPath("Finish");

	/**
	 * A union of two paths, so the close icon is found under either tour container node name.
	 */
	public static String TOUR_CLOSE_XPATH = "//div[@node_name='pzTourStopContainer']//a[@class='iconClose']"
			+ "|//div[@node_name='pxTourStopContainer']//a[@class='iconClose']";
	
	/**
	 * Matches the link only when its text is exactly 'Turn editing on' and its parent div has no
	 * style containing 'none'. The implementation reads the presence of this link as editing being
	 * off.
	 */
	public static String TURN_EDITING_ON_TEXT_XPATH = "//div[contains(@class, 'toggle-runtime-edit')]/div[not(contains(@style,'none'))]//a[text()='Turn editing on']";
	
	/**
	 * Uses the same visible-div filter as the locator above, but matches whichever link is shown,
	 * whatever its text.
	 */
	public static String TURN_EDITING_ON_OFF_TEXT_XPATH = "//div[contains(@class, 'toggle-runtime-edit')]/div[not(contains(@style,'none'))]//a";

	public static String TURN_EDITING_ON_OFF_BUTTON = "//div[starts-with(@class,'toggle-runtime-edit-config')]";
	
	public static String GUIDED_TOUR_MESG_SPAN_XPATH = "//div[@node_name='pxTourStopContainer']//h3";

	public Footer getFooter();

	/**
	 * Returns the LeftNav tile.
	 */
	public LeftNav getLeftNav();

	public TopNav getTopNav();

	public void playWelcomeVideo();

	public void closeWelcomeVideo();

	public void next();

	public void closeGuidedTour();

	public void turnEditingOn();

	public void turnEditingOff();

	/**
	 * True only when the trimmed text of the tour dialog heading equals message exactly.
	 */
	public boolean isGuidedTourGuideDialogPresent(String message);

	public void logout();
	
}
