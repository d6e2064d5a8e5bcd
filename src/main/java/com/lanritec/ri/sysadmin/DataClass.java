package com.lanritec.ri.sysadmin;

import com.lanritec.ri.RuleInstance;

/**
 * an interface class for DataClass
 */
public interface DataClass extends RuleInstance {
	/**
	 * Element ids of the data class form; each setter types into one of them by id.
	 */
	String  COPYRIGHT = "Copyright (c) 2014  Example Vendor";
	String  VERSION = "$Id: DataClass.java 140339 2015-06-16 12:56:14Z DevUserTwo $";
	String  RULESET_VERSION_ID = "pyInitialVersion";
	String  PARENT_CLASS_ID = "pyDerivesFrom";
	String  DESCRIPTION_TXTBOX_ID = "pyDescription";
	String  USAGE_TXTBOX_ID = "pyUsage";
		
	/**
	 * to set a version to dataClass
	 * @param versionName
	 */
	void setVersion(String versionName);
	
	/**
	 * to set the parent class
	 * @param className
	 */
	void setParentClass(String className);
	
	/**
	 * to set the description
	 * @param description
	 */
	void setDescription(String description);
	
	/**
	 * to set the usage
	 * @param usuage
	 */
	void setUsage(String usuage);
}
