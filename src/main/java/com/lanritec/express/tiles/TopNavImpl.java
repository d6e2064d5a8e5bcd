/*
 * Performs header actions. Most methods start from the top-level document and then work inside the
 * form-factor frame, either through a wizard found by its id or by switching into the frame
 * directly. createCase returns a work object bound to that frame, and the application-view methods
 * return a new dialog object. Methods that take an application name substitute it into a template
 * locator before the lookup.
 */
package com.lanritec.express.tiles;

import com.lanritec.TestEnvironment;
import com.lanritec.express.dialog.ManageApplicationViews;
import com.lanritec.express.dialog.ManageApplicationViewsImpl;
import com.lanritec.express.explorer.WorkObject;
import com.lanritec.express.explorer.WorkObjectImpl;
import com.lanritec.framework.PegaWebDriver;
import com.lanritec.framework.PegaWebElement;
import com.lanritec.ri.Wizard;

import org.openqa.selenium.By;

public class TopNavImpl implements TopNav {

	String COPYRIGHT = "Copyright (c) 2014  Example Corp.";
	String VERSION = "$Id: TopNavImpl.java 187339 2016-04-13 11:43:42Z devuser1 $";

	private TestEnvironment testEnv = null;
	private PegaWebDriver pegaDriver = null;

	public TopNavImpl(TestEnvironment testEnv) {
		this.testEnv = testEnv;
		pegaDriver = testEnv.getPegaDriver();
	}

	public void setPreviewMode(PreviewMode mode) {
		pegaDriver.switchTo().defaultContent();
		// For example, LAPTOP builds //i[contains(@class,'laptop')] and clicks the icon whose
		// class contains that word.
		pegaDriver.findElement(By.xpath("//i[contains(@class,'" + mode.getMode() + "')]")).click();
	}

	public WorkObject createCase(String caseName) {
		pegaDriver.waitForDocStateReady();

		pegaDriver.switchTo().defaultContent();

		Wizard wizard = pegaDriver.findWizard(TopNav.FORM_FACTOR_FRAME_ID);

		PegaWebElement createMenu = wizard.findElement(By.linkText(CREATE_MENU_LINK));
		// New is clicked only when the expanded-menu locator is absent, so the click is skipped
		// when the menu is already open.
		if(!wizard.verifyElement(By.xpath(CREATE_MENU_LINK_EXPANDED_XPATH)))
			createMenu.click();
		// A fixed wait lets the menu items render before the case type is located.
		pegaDriver.handleWaits().sleep(4);
		// The case name must equal the span text exactly, and the span must sit in a menu item
		// whose click action creates new work.
		PegaWebElement caseLabel = wizard.findElement(By.xpath("//a[@role='menuitem' and contains(@data-click,'createNewWork')]//span[text()='" + caseName + "']"));
		// Clicked through the script executor rather than with a native click.
		testEnv.getScriptExecutor().click(caseLabel);
		pegaDriver.waitForDocStateReady(3);
		pegaDriver.switchTo().defaultContent();
		wizard = pegaDriver.findWizard(TopNav.FORM_FACTOR_FRAME_ID);
		// Created with no element, then bound to the environment and the form-factor frame id, so
		// the work object resolves its elements in that frame.
		WorkObject wo = new WorkObjectImpl(null, TopNav.FORM_FACTOR_FRAME_ID);
		wo._setEnvironment(testEnv, FORM_FACTOR_FRAME_ID);
		return wo;
	}

	public void logoff() {
		pegaDriver.waitForDocStateReady();
		pegaDriver.switchTo().defaultContent();
		Wizard wizard = pegaDriver.findWizard(FORM_FACTOR_FRAME_ID);
		wizard.findElement(By.xpath(OPERATOR_MENU_LINK_XPATH)).click();
		wizard.findElement(By.xpath(LOG_OFF_LINK_XPATH)).click(false);
		pegaDriver.switchTo().defaultContent();
		// Returns only once the login field with id txtUserID is visible in the top-level
		// document, which marks the end of the session.
		pegaDriver.handleWaits().waitForElementVisibility(By.id("txtUserID"));
	}

	public void startTour() {
		pegaDriver.waitForDocStateReady();
		pegaDriver.switchTo().defaultContent();
		Wizard wizard = pegaDriver.findWizard(FORM_FACTOR_FRAME_ID);
		wizard.findElement(By.xpath(OPERATOR_MENU_LINK_XPATH)).click();
		wizard.findElement(By.xpath(START_TOUR_LINK_XPATH)).click(false);
		pegaDriver.switchTo().defaultContent();
	}

	public String getApplicationName() {
		pegaDriver.switchTo().defaultContent();
		// Switches into the frame directly rather than through a wizard, so the driver is still
		// inside that frame when the method returns; the name is trimmed.
		pegaDriver.switchTo().frame(FORM_FACTOR_FRAME_ID);
		return pegaDriver.findElement(By.xpath(APP_NAME_LINK_XPATH)).getText().trim();
	}

	public ManageApplicationViews getManageApplicationViews() {
		// Runs in whatever context the driver is currently in, with no frame switch beforehand.
		pegaDriver.findElement(By.xpath(PEGA_EXPRESS_LINK_XPATH)).click();
		pegaDriver.findElement(By.xpath(MANAGE_APPLICATION_VIEWS_DROP_DOWN_XPATH)).click();
		return new ManageApplicationViewsImpl(testEnv);
	}

	public ManageApplicationViews getManageApplicationViewsFromNewApp(String newAppName) {
		String newAppLinkXPath = NEW_APP_LINK_XPATH;
		// For example, the name Sales turns the template into //a[contains(text(),'Sales')].
		newAppLinkXPath = newAppLinkXPath.replace("<appname>", newAppName);
		pegaDriver.findElement(By.xpath(newAppLinkXPath)).click();
		pegaDriver.findElement(By.xpath(MANAGE_APPLICATION_VIEWS_DROP_DOWN_XPATH)).click();
		return new ManageApplicationViewsImpl(testEnv);
	}

	public void launchNewApp(String newAppName) {
		pegaDriver.findElement(By.xpath(PEGA_EXPRESS_MENU_XPATH)).click();
		String newAppNameLink = NEW_APP_DROP_DOWN_XPATH;
		// The menu is opened first so that the entry exists; for example, Sales gives
		// //li//span[text()='Sales'].
		newAppNameLink = newAppNameLink.replace("<appname>", newAppName);
		pegaDriver.findElement(By.xpath(newAppNameLink)).click();		
	}
	
	public boolean checkNewApp()
	{
		pegaDriver.findElement(By.xpath(PEGA_EXPRESS_MENU_XPATH)).click();
		return pegaDriver.verifyElement(By.xpath(NEW_APP_DROP_DOWN_XPATH));
	}
}
