/*
 * Declares the dependency-mapping form. It adds element ids and setters for case type, dependent
 * class, dependency status and dependency scope on top of the shared order-management mapping
 * actions.
 */
package com.ralsavo.wizard;

public interface DependencyMappings extends OrderManagementMappings {

    String VERSION = "$Id: DependencyMappings.java 142596 2015-07-02 09:10:42Z AlexSample $";
	// currentpages id
	public static final String CASETYPE_AUTOFILL_ID = "CaseType";
	public static final String DEPENDENCY_CLASS_AUTOFILL_ID = "DependentClass";
	public static final String DEPENDENCY_STATUS_DROPDOWN_ID = "DependentStatus";
	public static final String DEPENDENCY_SCOPE_AUTOFILL_ID = "DependencyScope";

	public void setCaseType(String caseTypeName);

	public void setDependencyClass(String className);

	public void setDependencyStatus(String status);

	public void setDependencyScope(String dependencyScope);

}
