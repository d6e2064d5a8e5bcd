package com.lanritec.ri.security;

import com.lanritec.ri.RuleInstance;
import com.lanritec.ri.ui.PortalRule;

/**
 * Page object for an access group form; the locators below are used by AccessGroupImpl.
 */
public interface AccessGroup extends RuleInstance {

	public static final String COPYRIGHT = "Copyright (c) 2014  Pegasystems Inc.";

	public static final String VERSION = "$Id: AccessGroup.java 190828 2016-05-04 11:47:29Z JaneDoe $";

	public static final String ACCESSGROUP_ADD_PORTAL_LINK_XPATH = "//a[contains(text(),'Add portal')]";

	/**
	 * Matches only a portal input with an empty value, the slot a new portal name is typed into.
	 */
	public static final String ACCESSGROUP_EMPTY_PORTAL_INPUT = "//input[contains(@name,'PortalLayout') and @value='']";

	/**
	 * Matches a work pool label input that is still blank, so an unused row can be reused.
	 */
	public static final String NEW_WORK_POOL_LOOK_UP_XPATH = "//input[contains(@name,'ppyLabel')][@value='']";

	public static final String ADD_WORK_POOL_LINK_XPATH = "//a[contains(@title,'Add item')]";

	public static final String APP_NAME_FIELD_ID = "pyDefaultAppName";

	public static final String APP_VERSION_FIELD_ID = "pyDefaultAppVersion";

	public static final String ACCESS_GROUP_NAME_TXT_BOX_ID = "pyAccessGroup";

	public static final String ADD_ROLE_LINK_TEXT = "Add role";

	public static final String ADD_ROLE_LINK_XPATH = "//a[contains(text(),'Add role')]";

	/**
	 * Picks the last blank role input, which is the row created by the most recent Add role click.
	 */
	public static final String ADD_ROLE_INPUT_XPATH = "(//input[@id='pyUserRoles' and @value=''])[last()]";

	/**
	 * Restricted to the roles table, so delete links in other grids are not counted.
	 */
	public static final String DELETE_ROLES_XPATH = "//table[@summary='pyUserRoles']//a[contains(@title,'Delete item')]";

	public static final String EXISTING_ROLES_ID = "pyUserRoles";

	public static final String AUTHENTICATION_TIMEOUT_TXTBOX_ID = "pyAuthenticationTimeout";

	/**
	 * Adds the portal.
	 */
	public void addNewPortal(String portalName);

	/**
	 * Sets the portal as default.
	 */
	public void setDefaultPortal(String portalName);

	/**
	 * Adds the work pool.
	 */
	public void addWorkPool(String workPoolName);

	/**
	 * Change default application and version.
	 *
	 * @param applicationName
	 *            the application name
	 * @param versionName
	 *            the version name
	 */
	public void changeDefaultApplication(String applicationName, String versionName);

	/**
	 * Delete portal.
	 *
	 * @param portalName
	 *            the portal name
	 */
	public void deletePortal(String portalName);

	/**
	 * Open portal.
	 */
	public PortalRule openPortal(String portalName);

	/**
	 * This method adds a role.
	 *
	 * @param role
	 *            - role value
	 */
	public void addRole(String role);

	/**
	 * This method deletes all the roles.
	 */
	public void deleteAllRoles();

	/**
	 *
	 * This method sets the required access group name.
	 *
	 * @param accessGroupName
	 *            - access group value which needs to be set
	 */
	public void setAccessGroupName(String accessGroupName);

	/**
	 * This method sets the value is timeout text box.
	 *
	 * @param timeoutValue
	 */
	public void setTimeoutValue(String timeoutValue);

}
