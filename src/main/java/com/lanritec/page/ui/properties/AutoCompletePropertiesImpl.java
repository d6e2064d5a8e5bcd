package com.lanritec.page.ui.properties;

import com.lanritec.framework.PegaWebDriver;
import com.lanritec.framework.PegaWebElement;

import org.openqa.selenium.By;
import org.openqa.selenium.Keys;

/**
 * Implementation of AutoCompleteProperties.
 * 
 */
public class AutoCompletePropertiesImpl extends TextInputPropertiesImpl implements AutoCompleteProperties {

	/** The COPYRIGHT. */
	String COPYRIGHT = "Copyright (c) 2014  Pegasystems Inc.";
	
	/** The VERSION. */
	String VERSION = "$Id: AutoCompletePropertiesImpl.java 208803 2016-09-14 13:37:57Z BrianCole $";
	
	/** The pega driver. */
	private PegaWebDriver pegaDriver = null;

	/**
	 * Instantiates a new auto complete properties impl.
	 * 
	 * @param elmt the elmt
	 */
	public AutoCompletePropertiesImpl(PegaWebElement elmt) {
		// The driver is taken from the element's own test environment, so frame switching below
		// applies to the browser that holds this element.
		super(elmt);

		pegaDriver = elmt.getTestEnvironment().getPegaDriver();
	}


	/**
	 * Change list souce as data page.
	 * 
	 * @param dataPageName the data page name
	 */
	public void changeListSouceAsDataPage(String dataPageName) {
		// Reset to the top document, then enter the active frame, so the lookups below run in the
		// current frame wherever the previous call left focus.
		pegaDriver.switchTo().defaultContent();
		pegaDriver.switchToActiveFrame();
		elmt.findSelectBox(By.id("pyListSource")).selectByVisibleText("Data page");
		pegaDriver.handleWaits().waitForNoThrobber();
		pegaDriver.handleWaits().sleep(5);
		elmt.findElement(By.id("pySourceName")).click();
		String pageNameWithPath = dataPageName;
		// Down arrow and Tab are typed after the name: the first moves into the suggestion list,
		// the second leaves the field.
		elmt.findElement(By.id("pySourceName")).sendKeys(pageNameWithPath + Keys.DOWN + Keys.TAB);
		pegaDriver.waitForDocStateReady(2);
		// Focus out
		elmt.findElement(By.xpath("//label[.//text()='Data page']")).click();
		pegaDriver.handleWaits().waitForNoThrobber();
		pegaDriver.handleWaits().sleep(5);
	}

	/**
	 * Search results configuration.
	 * 
	 * @param add the add
	 * @param fieldToAdd the field to add
	 * @param isShow the is show
	 * @param isSetValue the is set value
	 * @param advOption the adv option
	 */
	public void searchResultsConfiguration(boolean add, String fieldToAdd, boolean isShow, boolean isSetValue,
			boolean advOption) {
		pegaDriver.switchTo().defaultContent();
		pegaDriver.switchToActiveFrame();

		PegaWebElement field;
		// rowNum is an XPath position predicate; without add it targets the last additional field
		// row.
		String rowNum = "last()"; // last additional field (which is to be
									// added) by default (row number is taken
									// into count)

		elmt.findElement(By.id("pyDisplayProperty"));

		// When adding, rowNum is the count of existing pyDisplayProperty inputs plus one, e.g. 2
		// existing fields gives "3".
		if (add) {

			// add additional field
			rowNum = pegaDriver.findElements(By.id("pyDisplayProperty")).size() + 1 + "";

			pegaDriver.waitForDocStateReady();
			elmt.findElement(By.linkText("Add additional fields")).click();
		}

		field = elmt
				.findElement(By.xpath("//tr[contains(@id,'ppyAdditionalFields')][" + rowNum + "]//input[@id='pyDisplayProperty']"));

		field.sendKeys(fieldToAdd + Keys.TAB);

		// Clicking another label moves focus off the field after the Tab, before the checkboxes
		// are read.
		elmt.findElement(By.xpath("//*[text()='List source']")).click();

		if (add) {

			// show
			pegaDriver.waitForDocStateReady();
			field = elmt
					.findElement(By.xpath("//tr[contains(@id,'ppyAdditionalFields')][" + rowNum + "]//input[contains(@id,'pyShow')]"));
			// check() is called only when isShow and the current selection differ; if they already
			// agree, nothing is clicked.
			if ((isShow || field.isSelected()) && !(isShow && field.isSelected()))
				field.check();

			// set value on select
			pegaDriver.waitForDocStateReady();
			field = elmt
					.findElement(By.xpath("//tr[contains(@id,'ppyAdditionalFields')][" + rowNum + "]//input[contains(@id,'pySetValueOnSelect')]"));
			if ((isSetValue || field.isSelected()) && !(isSetValue && field.isSelected()))
				field.check();
		}

		// use for search
		pegaDriver.waitForDocStateReady();
		field = elmt
				.findElement(By.xpath("//tr[contains(@id,'ppyAdditionalFields')][" + rowNum + "]//input[contains(@id,'pyUseForSearch')]"));
		// This runs whether or not add is set, so without add it changes the last row.
		if ((advOption || field.isSelected()) && !(advOption && field.isSelected()))
			field.check();
	}
}
