/*
 * Fills the dependency-mapping form by finding each field by its id inside the wrapped element.
 * Case type, dependent class and scope are autocomplete inputs: each is cleared through a plain
 * element lookup and then filled through the autocomplete helper. Status is a select box chosen by
 * value.
 */
package com.ralsavo.wizard;

import org.openqa.selenium.By;
import org.openqa.selenium.WebElement;

public class DependencyMappingsImpl extends OrderManagementMappingsImpl
		implements DependencyMappings {

	String VERSION = "$Id: DependencyMappingsImpl.java 174698 2016-02-08 08:24:26Z AlexSample $";

	public DependencyMappingsImpl(WebElement elmt) {
		super(elmt);
	}

	public DependencyMappingsImpl(WebElement elmt, String elmtId) {
		super(elmt, elmtId);
	}

	@Override
	public void setCaseType(String caseTypeName) {
		// Clearing comes before the autocomplete helper fills the field, so the new name is not
		// appended to whatever text was already there.
		findElement(By.id(DependencyMappings.CASETYPE_AUTOFILL_ID)).clear();
		findAutoComplete(By.id(DependencyMappings.CASETYPE_AUTOFILL_ID))
				.setValue(caseTypeName);
	}

	@Override
	public void setDependencyClass(String className) {
		findElement(By.id(DependencyMappings.DEPENDENCY_CLASS_AUTOFILL_ID))
				.clear();
		findAutoComplete(
				By.id(DependencyMappings.DEPENDENCY_CLASS_AUTOFILL_ID))
				.setValue(className);
	}

	@Override
	public void setDependencyStatus(String status) {
		// Status is picked with selectByValue rather than typed.
		findSelectBox(
				By.id(DependencyMappings.DEPENDENCY_STATUS_DROPDOWN_ID))
				.selectByValue(status);
	}

	@Override
	public void setDependencyScope(String dependencyScope) {
		findElement(By.id(DependencyMappings.DEPENDENCY_SCOPE_AUTOFILL_ID))
				.clear();
		findAutoComplete(
				By.id(DependencyMappings.DEPENDENCY_SCOPE_AUTOFILL_ID))
				.setValue(dependencyScope);
	}
}
