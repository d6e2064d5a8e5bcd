package com.lanritec;

/**
 * The browser that a test drives: it opens the platform, logs in and off, hands out portals and
 * moves between the browser's windows.
 */
public interface Browser {

	/** The Constant login form user id field ID. */
	String LOGIN_USER_ID = "txtUserID";

	/** The Constant login form password field ID. */
	String LOGIN_PASSWORD_ID = "txtPassword";

	/** The Constant login form submit button ID. */
	String LOGIN_BUTTON_ID = "sub";

	/** The Constant login error message XPATH. */
	String LOGIN_ERROR_XPATH = "//div[@id='errorDiv']";

	/** The Constant operator menu XPATH in the header of a portal. */
	String OPERATOR_MENU_XPATH = "(//div[contains(@data-ui-meta,'ExpressHeader')]|//div[contains(@data-ui-meta,'StudioHeader')]|//div[contains(@node_name,'PortalHeader')])//i[@data-test-id='px-opr-image-ctrl']";

	/** The Constant Log off menu item XPATH. */
	String BROWSER_IMPL_LOG_OFF_XPATH = "//span[@class='menu-item-title' and text()='Log off']";

	/**
	 * Opens the platform's URL from the settings in a new browser.
	 */
	public void open();

	/**
	 * Logs in on the login page.
	 *
	 * @param user the operator
	 * @param password the password
	 * @return true if a portal was reached, false if the login page refused the operator
	 */
	public boolean login(String user, String password);

	/**
	 * Logs off through the operator menu of the current portal.
	 */
	public void logout();

	/**
	 * Closes the browser and its driver.
	 */
	public void close();

	/**
	 * Returns the portal of the given type, in the current window.
	 *
	 * @param portalType an interface of a portal, e.g. DesignerStudio.class
	 * @return the portal
	 */
	public <T> T getPortal(Class<T> portalType);

	public void closeCurrentPopUpAndGoBackToDefaultWindow();

	public boolean isFirefox();

	public boolean isIE9();

	public void refresh();

	/**
	 * Switches to the first window whose title contains the text.
	 */
	public void switchToWindow(String title);

	/**
	 * Switches to a window by its order of opening, the first window being 1.
	 */
	public void switchToWindow(int index);
}
