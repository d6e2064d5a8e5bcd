/*
 * Implements the specifications page on top of ApplicationProfileImpl, driving it through XPath
 * clicks and handing dialog work to small ModalDialogImpl wrappers built from this wizard.
 * createSpecification opens the add dialog and fills it through AddEditSpecificationImpl, which
 * forwards each field to an AddEditDialog. filterByCaseType clears every case-type filter, ticks
 * one, applies and reloads. viewReleatedImplementation clicks a row's icon and returns the
 * implementations dialog.
 */
package com.lanritec.wizard;

import com.lanritec.framework.ModalDialogImpl;
import com.lanritec.ri.Wizard;
import com.lanritec.util.XPathUtil;

import org.openqa.selenium.By;
import org.openqa.selenium.WebElement;

public class SpecificationsImpl extends ApplicationProfileImpl implements Specifications
{
	public static final String VERSION = "$Id: SpecificationsImpl.java 121818 2015-01-26 07:18:23Z jsmith $";
	
	public SpecificationsImpl(WebElement element){
		super(element);
	}

	public SpecificationsImpl(WebElement element, String dialogID) {
		super(element,dialogID);
	}
	
	private class AddEditSpecificationImpl extends ModalDialogImpl implements AddEditSpecification
	{
		/**
		 * Helper that does the actual field entry; each setter of this wrapper forwards to it.
		 */
		AddEditDialog addEditDialog;
		
		public AddEditSpecificationImpl(Wizard wizardInstance)
		{
			super(wizardInstance);
			this.addEditDialog = new AddEditDialog();
		}
		
		@Override
		public void setName(String name)
		{
			this.addEditDialog.setName(name);
		}

		@Override
		public void setShortDescription(String shortDescription)
		{
			this.addEditDialog.setShortDescription(shortDescription);
		}

		@Override
		public void addAttachments(String urlLink, String attachmentDescription)
		{
			this.addEditDialog.addAttachments(urlLink, attachmentDescription);			
		}
	}
	
	@Override
	public void createSpecification(String specName, String shortDesc, String attachmentLink, String attachmentdesc)
	{
		findElement(By.xpath(XPathUtil.getButtonXpathByDataID("201409190506570269277418"))).click();
		// Waits twice for the document after opening the add dialog, before any field is filled.
		pegaDriver.waitForDocStateReady();
		pegaDriver.waitForDocStateReady();
		AddEditSpecification specification = new AddEditSpecificationImpl(this);
		specification.setName(specName);
		specification.setShortDescription(shortDesc);
		
		// An attachment is added only when a link is given, and a missing description is passed as
		// null. A null link skips attachments whatever the description.
		if(attachmentLink!=null && attachmentdesc!=null)
			specification.addAttachments(attachmentLink, attachmentdesc);
		if(attachmentLink!=null && attachmentdesc==null)
			specification.addAttachments(attachmentLink, null);

	}
	
	@Override
	public void filterByCaseType(String caseOrSupportingType)
	{
		findElement(By.xpath(CASE_TYPE_FILTER_XPATH)).click();
		// Clearing all choices first makes the chosen case type the only active filter.
		findElement(By.xpath(CASE_TYPE_FILTER_CLEAR_ALL_LINK_XPATH)).click();
		
		String checkboxXpath = "//tr[contains(@id,'ppyCaseTypeFilterChoices')][td//span[text()='"+caseOrSupportingType+"']]//input[@type='checkbox']";
		findElement(By.xpath(checkboxXpath)).click();
		findElement(By.xpath(APPLY_BUTTON_CASE_TYPE_FILTER_XPATH)).click();
		reloadFilters();
	}

	@Override
	public Implementations viewReleatedImplementation(String specName)
	{
		// Spaces are removed from the name before it is matched against the row's oaargs, so "My
		// Spec" matches pyPurpose=MySpec.
		String xpath = "//tr[contains(@id,'PD_ApplicationUseCases') and contains(@oaargs,'pyPurpose="+specName.replaceAll(" ", "")+"')]//img[contains(@title,'View Related Implementations')]";
		System.out.println(xpath);
		findElement(By.xpath(xpath)).click();
		Implementations impl = new ImplementationsImpl(this);
		return impl;
	}
	
	class ImplementationsImpl extends ModalDialogImpl implements Implementations
	{		
		public ImplementationsImpl(Wizard wizardInstance)
		{
			super(wizardInstance);
		}
	}
}
