package com.lanritec.page;

import com.lanritec.framework.ModalDialog;
import com.lanritec.ri.Wizard;
import com.lanritec.util.XPathUtil;
import com.lanritec.wizard.Specifications;

/**
 * The Interface Overview. Pega application Overview Wizard contains Specifications wizard. It is used to create features in the application. 
 * 
 */
public interface Overview extends Wizard {

	public static final String COPYRIGHT = "Copyright (c) 2014  Acme Corp.";
	public static final String VERSION = "$Id: Overview.java 185330 2016-04-04 08:25:49Z CedarQuill $";
	/**
	 * openDocumentWizard hovers this entry to expand its submenu, then clicks
	 * ALLDOCUMENTATION_XPATH and then one of the two options below.
	 */
	public static final String DOCUMENT_OPTION_XPATH = "//span[text()='Document application']";
	public static final String APPLICATION_DOCUMENT_OPTION_XPATH = "//span[text()='Application document']";
	public static final String APPLICATION_PROFILE_OPTION_XPATH = "//span[text()='Application profile']";
	
	/**
	 * Only a button with a non-empty name inside the BusinessObjectives section matches.
	 */
	public static final String EDIT_BUSINESS_OBJECTIVE_BTN_XPATH = "//div[contains(@param_name,'BusinessObjectives')]//button[@name!='']";
	public static final String BUSINESS_OBJECTIVE_TXTBOX_ID = "pyName1";
	public static final String SAVE_BTN_XPATH = XPathUtil.getButtonPzBtnMidXPath("Save");
	public static final String SPECIFICATIONS_LINKTEXT = "Specifications";
	/**
	 * Excludes any copy of the add button that sits under an ancestor whose style contains 'none',
	 * so a hidden duplicate is never clicked.
	 */
	public static final String ADD_FEATURE_BUTTON_XPATH ="//*[contains(@name,'pzCreateFeatureIcon')][not(./ancestor::*[contains(@style,'none')])]";
	public static final String MAIN_BREADCRUMB_LINK_XPATH="//*[@title='Main']";
	public static final String FEATURE_NAME_XPATH = "//*[contains(@data-ui-meta,'pzLandingPageFeatureTile')]//p[@title='%s']";
	public static final String WORK_ITEM_XPATH = "//*[@node_name='pzFeaturesOverviewWorkitemsLayout']//a[@title='%s']";
	public static final String ALLDOCUMENTATION_XPATH = "//span[text()='All documentation']";
	
	/**
	 * To edit Business objective in overview wizard.
	 *  
	 * @param businessObjective
	 *            - The business objective to be set
	 */
	public void editBusinessObjective(String businessObjective);

	/**
	 * This method opens the Specifications wizard.
	 * 
	 * @return the specifications wizard
	 */
	public Specifications openSpecifications();

	/**
	 * This method is used to document the application.
	 * 
	 * @param documentType
	 *            - The document type to be set
	 * @return the document
	 */
	public Document openDocumentWizard(DocumentType documentType);
	
	/**
	 * openDocumentWizard clicks an option only for these two values. A null type clicks neither.
	 */
	public enum DocumentType {
		ApplicationProfile, ApplicationDocument;
	}

	/**
	 * The Interface CreateFeature is used to set Feature Name, Description in the Create Overview Wizard popup.
	 */
	public interface CreateFeature extends ModalDialog {
		public static final String FEATURE_NAME_TEXTBOX_ID = "pyFeatureName";
		public static final String FEATURE_DESCRIPTION_TEXTAREA_ID = "pyFeatureDescription";
		public static final String CREATE_BUTTON_ID = "ModalButtonSubmit";
		
		/**
		 * Sets the Feature in Create Overview EditBox.
		 * 
		 * @param featureName
		 *            - The featureName to be set
		 */
		public void setFeature(String featureName);
		
		/**
		 * Sets the Description in Create Overview EditBox.
		 * 
		 * @param featureDesc
		 *            - The description to be set
		 */
		public void setDescription(String featureDesc);
	}

	/**
	 * To create Feature in overview wizard.
	 *  
	 * @param featureName
	 *            - The feature name to be set
	 */
	public void createFeature(String featureName);

	/**
	 * To create sub feature in overview wizard.
	 *  
	 * @param featureName
	 *            - The feature name to be set
	 * @param featureHierarchy
	 *            - The feature hierarchy to be traversed
	 */
	public void createSubFeature(String featureName, String... featureHierarchy);

	/**
	 * To Verify the feature.
	 *  
	 * @param featureName
	 *            - The featureName
	 */
	public boolean verifyFeature(String featureName);

	/**
	 * To Verify the sub feature.
	 *  
	 * @param featureName
	 *            - The featureName
	 * @param featureHierarchy
	 *            - The feature hierarchy to be traversed
	 */
	public boolean verifySubFeature(String featureName, String... featureHierarchy);
	
	/**
	 * To open sub feature
	 * 
	 * @param featureHierarchy
	 *            - The feature hierarchy to be traversed
	 * */
	public void openSubFeature(String... featureHierarchy);
	
	/** 
	 * TO open feature
	 * @param featureName 
	 * 			- feature name to be opened*/
	public void openFeature(String featureName);
	
	/**
	 * Verify Work Item
	 * 
	 * @param workItem : To check the work item
	 * @return boolean
	 */
	public boolean verifyWorkItem(String workItem);
}
