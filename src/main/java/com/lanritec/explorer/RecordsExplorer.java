package com.lanritec.explorer;

import com.lanritec.ri.Wizard;
import com.lanritec.ri.datamodel.DataTransform;
import com.lanritec.ri.integration.resources.FileListener;
import com.lanritec.ri.integration.resources.ServiceFile;
import com.lanritec.ri.integration.resources.ServicePackage;
import com.lanritec.ri.integration.services.ServiceRest;
import com.lanritec.ri.security.AuthenticationProfile;

/**
 * Records explorer: the tree of record categories and the instances listed under each.
 */
public interface RecordsExplorer {

	/** Expands every category on the path and opens its last entry. */
	public void navigateTo(String... path);

	/** Creates a data transform with the given name. */
	public DataTransform createDataTransform(String dtName);

	/** Creates a data transform with the given name in the ruleset chosen by its visible text. */
	public DataTransform createDataTransform(String dtName, String ruleSetNameVisibleText);

	/** Creates a service package with the given name. */
	public ServicePackage createServicePackage(String spName);

	/** Refreshes the records explorer. */
	public void refresh();

	/** Opens the record list at the path and returns it as the given type. */
	public <T extends Wizard> T openRecord(Class<T> pageType, String... path);

	/** Creates a REST service with the given name. */
	public ServiceRest createRESTService(String serviceName, String customerServicePackageName, String customerClassName);

	/** Creates a file service with the given name, package and class. */
	public ServiceFile createServiceFile(String sfName, String packageName, String className);

	/** Creates a file listener with the given name. */
	public FileListener createFileListener(String listenerName);

	/** Creates an authentication profile with the given name, description and type. */
	public AuthenticationProfile createAuthenticationProfile(String authName, String authDescription, String authType);
}
