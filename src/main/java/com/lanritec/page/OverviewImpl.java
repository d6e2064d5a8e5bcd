/*
 * Drives an application overview page: it edits the business objective, opens the specifications
 * and document wizards, and creates, opens and checks features shown as tiles. Every feature
 * method except verifyWorkItem starts at the top level through openTopLevelFeature, which clicks
 * the Main breadcrumb when it is shown. After that, tiles are clicked by exact title. Creating a
 * feature clicks the add button and fills a CreateFeatureImpl dialog that finds its fields through
 * the enclosing OverviewImpl. Opened wizards are new page objects bound to testEnv and the active
 * frame id.
 */
package com.lanritec.page;

import com.lanritec.framework.ModalDialogImpl;
import com.lanritec.framework.PegaWebElement;
import com.lanritec.ri.RuleInstance;
import com.lanritec.ri.WizardImpl;
import com.lanritec.wizard.Specifications;
import com.lanritec.wizard.SpecificationsImpl;

import org.openqa.selenium.By;
import org.openqa.selenium.WebElement;

/**
 * The Class OverviewImpl.
 */
public class OverviewImpl extends WizardImpl implements Overview {

	public static final String VERSION = "$Id: OverviewImpl.java 133132 2015-04-21 14:28:48Z OrionVale $";
	public static final String COPYRIGHT = "Copyright (c) 2014  Acme Corp.";

	public OverviewImpl(WebElement elmt) {
		super(elmt);
	}

	public OverviewImpl(WebElement elmt, String elmtId) {
		super(elmt, elmtId);
	}

	/**
	 * @see com.lanritec.page.Overview#editBusinessObjective(java.lang.String)
	 */
	@Override
	public void editBusinessObjective(String businessObjective) {

		// The edit-button xpath only matches buttons whose name is not empty. The box is cleared,
		// clicked for focus and typed into, then Save is clicked.
		findElement(By.xpath(Overview.EDIT_BUSINESS_OBJECTIVE_BTN_XPATH))
				.click();

		PegaWebElement businessObjText = findElement(By
				.id(Overview.BUSINESS_OBJECTIVE_TXTBOX_ID));
		businessObjText.clear();
		businessObjText.click();
		businessObjText.sendKeys(businessObjective);

		findElement(By.xpath(Overview.SAVE_BTN_XPATH)).click();

	}

	/**
	 * @see com.lanritec.page.Overview#openSpecifications()
	 */
	@Override
	public Specifications openSpecifications() {
		// The frame id is read right after the link click, with no document wait in between.
		findElement(By.linkText(SPECIFICATIONS_LINKTEXT)).click();
		String frameId = pegaDriver.getActiveFrameId(true);
		Specifications specs = new SpecificationsImpl(null, frameId);
		specs._setEnvironment(testEnv, frameId);
		return specs;
	}

	public Document openDocumentWizard(DocumentType documentType) {
		// The Actions menu is opened, and hovering over "Document application" reveals the submenu
		// that holds "All documentation". A document wait follows the hover and the click.
		findElement(By.xpath(RuleInstance.ACTIONS_BUTTON_XPATH)).click();
		pegaDriver.handleWaits().waitForElementVisibility(
				By.xpath(Overview.DOCUMENT_OPTION_XPATH));
		testEnv.getScriptExecutor().mouseOver(
				findElement(By.xpath(Overview.DOCUMENT_OPTION_XPATH)));
		pegaDriver.waitForDocStateReady();
		findElement(By.xpath(Overview.ALLDOCUMENTATION_XPATH)).click();
		pegaDriver.waitForDocStateReady();
		// A null documentType matches neither branch, so no document option is clicked but a
		// Document is still built from the active frame.
		if (documentType == DocumentType.ApplicationDocument) {
			findElement(By.xpath(APPLICATION_DOCUMENT_OPTION_XPATH)).click();
		} else if (documentType == DocumentType.ApplicationProfile) {
			findElement(By.xpath(APPLICATION_PROFILE_OPTION_XPATH)).click();
		}
		// Unlike the other open methods, this one passes the frame element itself and switches the
		// driver into the active frame before returning.
		String frameId = pegaDriver.getActiveFrameId(false);
		WebElement frameElement = pegaDriver.findElement(By.id(frameId));
		Document document = new DocumentImpl(frameElement, frameId);
		document._setEnvironment(testEnv, frameId);
		pegaDriver.switchToActiveFrame();
		return document;
	}
	
	/**
	 * CreateFeatureImpl class
	 *
	 */
	public class CreateFeatureImpl extends ModalDialogImpl implements
			CreateFeature {

		/**
		 * createFeature and createSubFeature pass the OverviewImpl itself as the dialog element.
		 */
		public CreateFeatureImpl(PegaWebElement elmt) {
			super(elmt);
		}

		/**
		 * @see com.lanritec.page.Overview.CreateFeature#setFeature(java.lang.String)
		 */
		@Override
		public void setFeature(String featureName) {
			// Lookups go through OverviewImpl.this, so the dialog fields are searched in the
			// enclosing page's context.
			OverviewImpl.this.findElement(By.id(Overview.CreateFeature.FEATURE_NAME_TEXTBOX_ID))
					.sendKeys(featureName);
		}

		/**
		 * @see com.lanritec.page.Overview.CreateFeature#setDescription(java.lang.String)
		 */
		@Override
		public void setDescription(String featureDesc) {
			OverviewImpl.this.findElement(
					By.id(Overview.CreateFeature.FEATURE_DESCRIPTION_TEXTAREA_ID))
					.sendKeys(featureDesc);
		}

		/**
		 * @see com.lanritec.page.Overview.CreateFeature#create()
		 */
		@Override
		public void create() {
			// Clicks the submit button by its id.
			OverviewImpl.this.findElement(By.id(Overview.CreateFeature.CREATE_BUTTON_ID)).click();
		}
	}

	/**
	 * @see com.lanritec.page.Overview#createFeature()
	 */
	@Override
	public void createFeature(String featureName) {

		// Returns to the top level first, so the feature is created beside the top-level tiles
		// wherever the page was before.
		openTopLevelFeature();

		findElement(By.xpath(ADD_FEATURE_BUTTON_XPATH)).click();

		CreateFeature createfeature = new CreateFeatureImpl(this);
		createfeature.setFeature(featureName);
		createfeature.create();

	}

	/**
	 * @see com.lanritec.page.Overview#createSubFeature()
	 */
	@Override
	public void createSubFeature(String featureName, String... featureHierarchy) {

		// With an empty hierarchy only the top-level return happens, so this behaves like
		// createFeature.
		openSubFeature(featureHierarchy);

		findElement(By.xpath(ADD_FEATURE_BUTTON_XPATH)).click();

		CreateFeature createfeature = new CreateFeatureImpl(this);
		createfeature.setFeature(featureName);
		createfeature.create();

	}

	/**
	 * When no Main breadcrumb is present the page is taken to be at the top level already and
	 * nothing is clicked.
	 */
	private void openTopLevelFeature() {

		// Go back to the top level through the Main breadcrumb, if it is shown
		if (verifyElement(By.xpath(MAIN_BREADCRUMB_LINK_XPATH))) {
			findElement(By.xpath(MAIN_BREADCRUMB_LINK_XPATH)).click();
			pegaDriver.waitForDocStateReady();
		}
	}

	/**
	 * @see com.lanritec.page.Overview#openFeature()
	 */
	@Override
	public void openFeature(String featureName) {
		openTopLevelFeature();
		// No wait follows the click, so the feature may still be loading when this returns.
		findElement(By.xpath(String.format(FEATURE_NAME_XPATH, featureName)))
				.click();
	}

	/**
	 * @see com.lanritec.page.Overview#verifyWorkItem()
	 */
	@Override
	public boolean verifyWorkItem(String workItem) {
		// Does no navigation and checks only the page as it is now, for a work item link titled
		// exactly workItem.
		return verifyElement(By.xpath(String.format(WORK_ITEM_XPATH, workItem)));
	}

	/**
	 * @see com.lanritec.page.Overview#openSubFeature()
	 */
	@Override
	public void openSubFeature(String... featureHierarchy) {
		openTopLevelFeature();
		// Tiles are clicked in order from the top, with a document wait after each. For example,
		// ("A", "B") clicks tile A, waits, then clicks tile B inside it.
		for (String feature : featureHierarchy) {
			findElement(By.xpath(String.format(FEATURE_NAME_XPATH, feature)))
					.click();
			pegaDriver.waitForDocStateReady();
		}
	}

	/**
	 * @see com.lanritec.page.Overview#verifyFeature()
	 */
	@Override
	public boolean verifyFeature(String featureName) {
		openTopLevelFeature();
		// Checks only that a tile with this exact title exists at the top level.
		return verifyElement(By.xpath(String
				.format(FEATURE_NAME_XPATH, featureName)));
	}

	/**
	 * @see com.lanritec.page.Overview#verifySubFeature()
	 */
	@Override
	public boolean verifySubFeature(String featureName,
			String... featureHierarchy) {
		// Checks for the tile inside the last level of the hierarchy. With an empty hierarchy this
		// is the same as verifyFeature.
		openSubFeature(featureHierarchy);
		return verifyElement(By.xpath(String
				.format(FEATURE_NAME_XPATH, featureName)));
	}
}
