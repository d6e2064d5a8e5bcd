/*
 * Declares the specifications page of a wizard: creating a specification with an optional
 * attachment, filtering the list by case type, and opening the related-implementations dialog for
 * a named specification. The XPath constants locate the case-type filter controls. The nested
 * interfaces model the two modal dialogs the page opens.
 */
package com.lanritec.wizard;

import com.lanritec.framework.ModalDialog;
import com.lanritec.ri.Wizard;

public interface Specifications extends Wizard
{
	public static final String VERSION = "$Id: Specifications.java 125139 2015-02-22 15:23:22Z jsmith $";
	public static final String CASE_TYPE_FILTER_XPATH = "//a[contains(@name,'pzCaseTypeFilterInner')]";
	public static final String CASE_TYPE_FILTER_CLEAR_ALL_LINK_XPATH = "//a[contains(@name,'pzDisplayCaseTypeFilters') and text()='Clear All']";
	/**
	 * Matches only the row labelled Ex7Candidate; the filter method in SpecificationsImpl builds
	 * its own XPath for any case type.
	 */
	public static final String FILTER_CHECKBOX_XPATH = "//tr[contains(@id,'ppyCaseTypeFilterChoices')][td//span[text()='Ex7Candidate']]//input[@type='checkbox']";
	public static final String APPLY_BUTTON_CASE_TYPE_FILTER_XPATH = "//button[contains(@name,'pzDisplayCaseTypeFilterWrapper')]";

	public void createSpecification(String name, String description, String urlLink, String attachmentDescription);
	public void filterByCaseType(String caseOrSupportingType );
	public Implementations viewReleatedImplementation(String specName);
	public Requirements switchToRequirementsTab();
	public void reloadFilters();

	public interface Implementations extends ModalDialog
	{
		
	}

	public interface AddEditSpecification extends ModalDialog
	{
		public void setName(String name);
		public void setShortDescription(String description);
		public void addAttachments(String urlLink, String attachmentDescription);
	}
}
