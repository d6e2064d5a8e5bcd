package com.lanritec.page;

import com.lanritec.ri.Wizard;

/**
 * The Interface Organization represents setting on Organization record
 * 
 */
public interface Organization extends Wizard {

	/**
	 * Adds nothing to Wizard and marks the organization record form.
	 */
	public static final String COPYRIGHT = "Copyright (c) 2014  Acme Corp.";
	public static final String VERSION = "$Id: Organization.java 121818 2015-01-26 07:18:23Z MapleHart $";
}
