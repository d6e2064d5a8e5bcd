/*
 * Declares the two entry points that return the People and Roles page objects under Users.
 */
package com.lanritec.express.explorer;

import com.lanritec.express.pages.People;
import com.lanritec.express.pages.Roles;

public interface Users {
	String COPYRIGHT = "Copyright (c) 2014  Example Corp.";
	String VERSION = "$Id: Users.java 167364 2015-12-11 13:34:46Z DevUserTwo $";

	public People getPeople();

	public Roles getRoles();
}
