/*
 * Implements the settings modal with the shared driver. Theme and Tools are each opened the same
 * way: click a link, wait for readiness, read the active frame id, build a wizard tied to that
 * frame, and pass it the environment through _setEnvironment. getTheme also switches the driver
 * into that frame. openTools instead passes the located frame element to the wizard.
 */
package com.lanritec.express.explorer;

import com.lanritec.TestEnvironment;
import com.lanritec.express.dialog.ModalDialogImpl;
import com.lanritec.ri.WizardImpl;

import org.openqa.selenium.By;
import org.openqa.selenium.WebElement;

public class SettingsImpl extends ModalDialogImpl implements Settings {

	String COPYRIGHT = "Copyright (c) 2014  Acme Software Ltd.";

	String VERSION = "$Id: SettingsImpl.java 209236 2016-09-29 08:55:23Z JaneDoe $";

	public SettingsImpl(TestEnvironment testEnv) {
		super(testEnv);
	}

	@Override
	public void switchTab(String tabName) {
		// tabName must match the heading text exactly and must not contain a single quote, because
		// it is inserted between single quotes in the XPath.
		pegaDriver.findElement(
				By.xpath("//h3[text()='" + tabName + "']")).click();
	}

	@Override
	public Theme getTheme() {
		pegaDriver.findElement(By.xpath("//a[text()='Theme']"))
		.click();
		pegaDriver.waitForDocStateReady();
		// Read after the readiness wait, so it names the frame that the Theme link opened.
		String frameId = pegaDriver.getActiveFrameId(false);
		pegaDriver.switchToActiveFrame();
		Theme theme = new ThemeImpl(null, frameId);
		theme._setEnvironment(super.testEnv, frameId);
		return theme;
	}
	
	@Override
	public Tools openTools() {
		pegaDriver.findElement(By.xpath("//a[text()='Tools']"))
				.click();
		pegaDriver.waitForDocStateReady();
		String frameId = pegaDriver.getActiveFrameId(false);
		Tools tools = new ToolsImpl(
				pegaDriver.findWizard(frameId), frameId);
		tools._setEnvironment(super.testEnv, frameId);
		return tools;
	}

	class ToolsImpl extends WizardImpl implements Tools {

		public ToolsImpl(WebElement elmt, String elmtId) {
			super(elmt, elmtId);
		}

		@Override
		public void packageApp() {
			
			By packageAppBy = By.xpath(TOOLS_PACKAGE_APP_XPATH);
			// Clicks the button when it is present and otherwise the 'Repackage app' link, so the
			// same call starts packaging in either page state.
			if(verifyElement(packageAppBy)) {
				findElement(packageAppBy).click();
			} else {
				findElement(By.linkText(RE_PACKAGE_APP_LINK_TEXT)).click();
			}
			
			pegaDriver.waitForDocStateReady(3);
			// Returns only after the progress bar is gone, so downloadApp can be called directly
			// afterwards.
			pegaDriver.handleWaits().waitForElementNotPresence(By.id(TOOLS_PROGRESSBAR_APPPACKAGE_ID));
		}

		@Override
		public void downloadApp() {
			findElement(By.xpath(DOWNLOAD_APP_LINK_XPATH)).click();
		}
	}
}
