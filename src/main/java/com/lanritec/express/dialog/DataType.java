package com.lanritec.express.dialog;

/**
 * This interface provides abstractions for changing settings and basic operations like ,adding/modifying records for this Data type.
 */

public interface DataType extends ModalDialog {
	String COPYRIGHT = "Copyright (c) 2014  Example Corp.";
	String VERSION = "$Id: DataType.java 203162 2016-07-13 05:10:19Z DevUserTwo $";

	/**
	 * These are element ids, for use with By.id rather than as XPath.
	 */
	String ALLOW_USERS_MODIFY_RECORDS_CHECKBOX_ID = "pyRecordManagementDelegated";
	String ROLE_SELECTBOX_ID = "pyRecordManagementRole";
	/**
	 * This is the same locator as Data.ADD_RECORD_XPATH. A type implementing both interfaces must
	 * qualify the name, because the simple name would be ambiguous.
	 */
	String ADD_RECORD_XPATH = "//a[contains(text(),'Add record')]";
	/**
	 * The settings icon is found by its click action, not by visible text.
	 */
	String SETTINGS_ICON_XPATH = "//i[contains(@data-click,'ActiveTab=Settings')]";

	/**
	 * 
	 * @param allow
	 *            : pass true if allow users to modify records should be
	 *            enabled, false otherwise
	 */
	void allowUsersToModifyRecords(boolean allow);

	/**
	 * 
	 * @param roleName
	 *            : pass the role name from the list of roles available in the
	 *            dropdown
	 */
	void selectRole(String roleName);

	/**
	 * method to switch between the tabs
	 * @param tabName
	 */
	void switchTab(String tabName);
	
	/**
	 * Adds the specified record to this DataType
	 * @param values
	 */
	void addRecord(String... values);
	
	/**
	 * Navigates to "Settings" section of the Properties
	 */
	void getSettings();

}
