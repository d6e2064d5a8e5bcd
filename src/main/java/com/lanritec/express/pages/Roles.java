/*
 * Contract for adding a named role, with locators for its add link and label input.
 */
package com.lanritec.express.pages;

import com.lanritec.ri.Wizard;

public interface Roles extends Wizard {

	static final String ADD_ROLE_LINK_XPATH = "//a[contains(text(),'Add role')]";

	static final String ROLE_INPUT_ID = "pyLabel";

	void addRole(String roleName);

}
