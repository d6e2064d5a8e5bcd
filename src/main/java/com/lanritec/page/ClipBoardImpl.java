/*
 * Drives the clipboard viewer. expandCategory and openCategory find a category in the top-level
 * document by a title substring and click it; openCategory returns a ClipboardPageImpl for the
 * page that opens. switchMode opens the thread-mode link and picks the New or Standard menu item.
 * The private inner page class is non-static, so it uses the enclosing window's findElement and
 * verifyElement. Throbber waits and fixed sleeps surround the clicks so the next step sees a
 * settled page.
 */
package com.lanritec.page;

import com.lanritec.TestEnvironment;
import com.lanritec.framework.PegaWebDriver;
import com.lanritec.framework.PegaWebElement;
import com.lanritec.framework.WindowImpl;
import com.lanritec.objectrepo.GlobalRepository;
import com.lanritec.util.WaitUtil;
import com.lanritec.util.XPathUtil;

import org.openqa.selenium.By;
import org.openqa.selenium.WebElement;

public class ClipBoardImpl extends WindowImpl implements ClipBoard {

	public static final String COPYRIGHT = "Copyright (c) 2014  Example Corp.";

	public static final String VERSION = "$Id: ClipBoardImpl.java 193420 2016-05-18 09:45:18Z AlexSmith $";

	private PegaWebDriver pegaDriver = null;

	public ClipBoardImpl(TestEnvironment testEnv) {
		super(testEnv);
		this.pegaDriver = testEnv.getPegaDriver();
	}

	/**
	 * {@inheritDoc}
	 */

	@Override
	public void expandCategory(String clipboardCategoryTitle) {
		pegaDriver.handleWaits().waitForNoThrobber();
		// expander link of the clipboard category
		String categoryXPath = "//ul[@objclass='Pega-Clipboard'][.//span[contains(@title,'" + clipboardCategoryTitle
				+ "')]]//a";
		// The categories are looked up in the top-level document, not inside a frame.
		switchTo().defaultContent();
		PegaWebElement category = findElement(By.xpath(categoryXPath));
		pegaDriver.handleWaits().waitForElementVisibility(category);

		pegaDriver.handleWaits().waitForElementClickable(By.xpath(categoryXPath));
		pegaDriver.handleWaits().waitForPageLoaded();

		pegaDriver.handleWaits().waitForNoThrobber();
		pegaDriver.switchTo().defaultContent();

		WaitUtil.waitForMedium();

		// Clicks through the script executor on the element found before the waits, after the
		// medium pause.
		testEnv.getScriptExecutor().click(category);

		// The fixed 3-second sleep plus the throbber wait give the expanded list time to load
		// before the next call.
		pegaDriver.handleWaits().sleep(3);
		pegaDriver.handleWaits().waitForNoThrobber();
	}

	/**
	 * {@inheritDoc}
	 */

	@Override
	public ClipboardPage openCategory(String clipboardCategoryTitle) {
		// Unlike expandCategory, this clicks the titled span itself, which opens the category page
		// rather than expanding it.
		String categoryXPath = "//span[contains(@title,'" + clipboardCategoryTitle + "')]";
		switchTo().defaultContent();
		PegaWebElement category = findElement(By.xpath(categoryXPath));
		pegaDriver.handleWaits().waitForElementVisibility(category);

		pegaDriver.handleWaits().waitForNoThrobber();
		pegaDriver.handleWaits().waitForElementClickable(By.xpath(categoryXPath));
		pegaDriver.waitForDocStateReady();
		// The element is looked up again after the waits instead of reusing the one found above.
		this.findElement(By.xpath(categoryXPath)).click();
		pegaDriver.handleWaits().waitForNoThrobber();

		return new ClipboardPageImpl();
	}


	/**
	 * {@inheritDoc}
	 */
	@Override
	public void switchMode(Mode mode) {
		// The mode link is found first, then a 4-second sleep passes before the script executor
		// clicks it.
		WebElement modeLink = pegaDriver.findElement(By.xpath(MODE_XPATH)).getWebElement();
		pegaDriver.handleWaits().sleep(4);
		testEnv.getScriptExecutor().click(modeLink);

		// Now select the menu.
		String menuTitle = mode.getText();
		// The menu item is located by the mode's display text, so Mode.NEW looks for a menu item
		// titled New.
		WebElement newElement = pegaDriver.findElement(By.xpath(XPathUtil.getMenuItemXPath(menuTitle))).getWebElement();
		pegaDriver.handleWaits().sleep(2);
		testEnv.getScriptExecutor().click(newElement);

		// Now wait
		pegaDriver.handleWaits().waitForNoThrobber();
	}

	/**
	 * {@inheritDoc}
	 */
	private class ClipboardPageImpl implements ClipboardPage {

		/**
		 * {@inheritDoc}
		 */
		@Override
		public void edit() {
			findElement(By.xpath(GlobalRepository.EDIT_BUTTON_XPATH)).click();
		}

		/**
		 * {@inheritDoc}
		 */
		@Override
		public void refresh() {
			findElement(By.xpath(GlobalRepository.REFRESH_BUTTON_XPATH)).click();
		}

		/**
		 * {@inheritDoc}
		 */
		@Override
		public void save() {
			findElement(By.xpath(GlobalRepository.SAVE_BUTTON_XPATH)).click();
		}

		/**
		 * {@inheritDoc}
		 */
		@Override
		public void discard() {
			findElement(By.xpath(GlobalRepository.DISCARD_BUTTON_XPATH)).click();
		}

		/**
		 * {@inheritDoc}
		 */
		@Override
		public boolean verifyText(String expectedText) {
			// The text may appear anywhere inside a span's text; the result is whatever
			// verifyElement reports for that locator.
			String xPath = "//span[contains(text(), '" + expectedText + "')]";
			return verifyElement(By.xpath(xPath));
		}

		/**
		 * {@inheritDoc}
		 */
		@Override
		public String getValue(String propertyName) {
			// With propertyName pyID the XPath matches the grid cell whose link text is exactly
			// pyID and takes the cell after it; that cell's text is returned trimmed.
			String string = String.format(VALUE_SPAN_XPATH, propertyName);
			return findElement(By.xpath(string)).getText().trim();
		}

	}

}
