package com.lanritec.ri.datamodel;

import com.lanritec.framework.PegaWebElement;
import com.lanritec.ri.RuleInstanceImpl;
import com.lanritec.ri.Wizard;
import com.lanritec.util.XPathUtil;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.openqa.selenium.By;
import org.openqa.selenium.Keys;
import org.openqa.selenium.WebElement;
import org.openqa.selenium.support.ui.Select;

public class PropertyImpl extends RuleInstanceImpl implements Property {

	private static final String COPYRIGHT = "Copyright (c) 2014  Acme Software Ltd.";
	public static final String VERSION = "$Id: PropertyImpl.java 209171 2016-09-27 17:19:57Z JaneRoe $";

	public PropertyImpl(WebElement elmt) {
		super(elmt);
	}

	public PropertyImpl(WebElement elmt, String elmtId) {
		super(elmt, elmtId);
	}

	/**
	 * Add a local list of values <br/>
	 * Expand the <em>Display and validation</em> section and select table type
	 * "Local List" Add values to local list
	 * 
	 * @param values
	 */
	@Override
	public void addLocalList(String... values) {

		expandDisplayAndValidation();
		chooseTableType("Local List");

		// Rows are numbered from 1. Three values fill pyLabel1, pyLabel2 and pyLabel3, and only
		// two new rows are added.
		int rowNum = 0;
		for (String value : values) {
			rowNum++;
			PegaWebElement valueField = pegaDriver.findElement(By
					.id("pyLabel" + rowNum));
			valueField.clear();
			valueField.sendKeys(value);
			PegaWebElement addNewRow = findElement(By
					.xpath(".//a[@title='Add a row ']"));
			pegaDriver.handleWaits().waitForElementVisibility(addNewRow);
			// No row is added after the last value, so no empty row is left at the end.
			if (rowNum < values.length) {
				testEnv.getScriptExecutor().click(addNewRow);
				// Wait so that the next pyLabel field exists before it is looked up.
				pegaDriver.waitForDocStateReady();
			}
		}
	}

	/**
	 * Select the given table type in the table option dropdown
	 * 
	 * @param type
	 */
	private void chooseTableType(String type) {
		PegaWebElement pyTableElmt = pegaDriver.findElement(By
				.id("pyTableOption"));
		pegaDriver.handleWaits().waitForElementVisibility(pyTableElmt);
		Select pyTableSel = new Select(pyTableElmt.getWebElement());
		// Throws if no option has exactly this visible text.
		pyTableSel.selectByVisibleText(type);
	}

	/**
	 * Expand the <em>Display and validation</em> section
	 */
	@Override
	public void expandDisplayAndValidation() {
		PegaWebElement expandIcon = findElement(By.id("EXPAND-PLUSMINUS"));
		// The header is clicked only while the section is collapsed, so repeated calls never close
		// it again.
		if (expandIcon.getAttribute("class").contains("Collapsed")) {
			findElement(By.xpath("//span[text()='Display and validation']"))
					.click();
		}
	}

	/**
	 * Update the <em>UI Control</em> with the given control.
	 * 
	 * @param controlName
	 */
	@Override
	public void updateUIControl(String controlName) {
		findElement(By.id("pyStreamName")).clear();
		findElement(By.id("pyStreamName")).sendKeys(controlName + Keys.TAB);
	}

	@Override
	public String getUIControlName() {
		return findElement(By.id("pyStreamName")).getAttribute("value");
	}

	/**
	 * Update the <em>UIValidation</em> with the given control
	 * 
	 * @param validationType
	 */
	@Override
	public void setUseValidate(String validationType) {
		findElement(By.id("pyEditValidate")).clear();
		findElement(By.id("pyEditValidate")).sendKeys(validationType);
	}

	/**
	 * input a list of prompt values using the standard key
	 * 
	 * @param values
	 */
	@Override
	public void addPromptList(Map<String, String> values) {

		expandDisplayAndValidation();
		chooseTableType("Prompt List");
		int rowNum = 0;
		// Rows follow the map's key iteration order; a LinkedHashMap keeps the insertion order.
		Set<String> keys = values.keySet();
		for (Iterator<String> i = keys.iterator(); i.hasNext();) {
			rowNum++;
			String standardVal = i.next();
			String promptVal = values.get(standardVal);
			// standard value and local value
			PegaWebElement standardField = pegaDriver.findElement(By.id("pyStandardValue" + rowNum));
			standardField.sendKeys(standardVal);
			PegaWebElement promptField = pegaDriver.findElement(
					By.xpath("//input[contains(@name, '$ppyPromptTableList$l" + rowNum + "$ppyLocalizedValue')]"));
			promptField.sendKeys(promptVal);

			// Add a row after each set of entry
			PegaWebElement addNewRow = findElement(By.xpath(".//a[@title='Add a row ']"));
			pegaDriver.handleWaits().waitForElementVisibility(addNewRow);
			testEnv.getScriptExecutor().click(addNewRow);
			pegaDriver.waitForDocStateReady();
		}
	}

	/**
	 * Delete all the local list values.
	 */
	@Override
	public void deleteAllLocalListValues() {
		this.expandDisplayAndValidation();

		// List of All input fields displayed on property modal window
		List<WebElement> objInputFields = findElements(By
				.xpath("//input[contains(@name,'pyListValues') and contains(@id,'pyLabel')]"));

		// Get All delete links
		List<WebElement> objDeleteLinks = findElements(By.xpath("//a[contains(@title,'Delete item')]"));

		// The code will delete rows starting from last to first
		final int len = objInputFields.size();

		// Read the ids and titles before any row is deleted, while the elements are still attached.
		String[] fieldIds = new String[len];
		String[] linkTitles = new String[len];
		for (int i = 0; i < len; i++) {
			fieldIds[i] = objInputFields.get(i).getAttribute("id");
			linkTitles[i] = objDeleteLinks.get(i).getAttribute("title");
		}

		// Deleting from the last row back leaves the earlier rows where they were. Each input
		// field is paired by index with a delete link. With no fields, the loop does nothing.
		for (int index = len - 1; index >= 0; index--) {
			// The stored ids and titles only supply the locators; each click locates the element
			// again after the page refresh.
			findElement(By.id(fieldIds[index])).doClickWithMouse();
			pegaDriver.waitForDocStateReady();
			findElement(By.xpath("//a[@title='" + linkTitles[index] + "']"))
					.doClickWithMouse();
			pegaDriver.waitForDocStateReady();
		}

	}

	@Override
	public Property changePropertyType(PropertyType type) {
		// Stays null for every type except PAGELIST.
		Property prop = null;
		findElement(By.linkText("change")).click();
		// click the type select option
		findElement(By.linkText(type.getText())).click();

		// todo : return the appropriate object
		switch (type) {
		case PAGELIST:
			// Inner class, so the new object is bound to this instance; it gets no element of its
			// own and shares this rule's id.
			prop = new PageListImpl(null, getId());
			prop._setEnvironment(testEnv, getId());
			break;
		default:
			break;
		}
		return prop;
	}

	@Override
	public void referToDataPage(String dataPageName) {
		findElement(By.xpath(XPathUtil.getRadioLabelXPath("Refer to a data page"))).click();
		PegaWebElement elemInput = findElement(By.id("pyDataObject"));
		elemInput.clear();
		elemInput.sendKeys(dataPageName + Keys.TAB);
	}

	@Override
	public DataPage openDataPage() {
		findElement(By.xpath("//div[@node_name='pzDataObject']//tr[.//input[@id='pyDataObject']]"
				+ "//span[@class='iconOpenRule']")).click();
		// The opened data page becomes the active frame; its id locates the wizard and identifies
		// the new object.
		String frameId = pegaDriver.getActiveFrameId(false);
		Wizard datPage = pegaDriver.findWizard(frameId);
		DataPage objDataPage = new DataPageImpl(datPage, frameId);
		objDataPage._setEnvironment(testEnv, frameId);
		return objDataPage;
	}

	@Override
	public void setAccessWhen(String value) {
		pegaDriver.handleWaits().waitForElementVisibility(By.id("pyRuleAccessWhen"));
		findElement(By.id("pyRuleAccessWhen")).clear();
		findElement(By.id("pyRuleAccessWhen")).sendKeys(value + Keys.TAB);
	}

	@Override
	public void setPageDefintion(String pageDef) {
		// The field is not cleared first, so the text is appended to any value already there.
		findElement(By.id("pyPageClass")).sendKeys(pageDef + Keys.TAB);
	}

	/**
	 * Pagelist implementation for Property
	 */
	public class PageListImpl extends PropertyImpl implements PageList {

		public PageListImpl(WebElement elmt, String elmtId) {
			super(elmt, elmtId);
		}

		@Override
		public void setPageDefinition(String pageDef) {
			findElement(By.id("pyPageClass")).sendKeys(pageDef);
		}

		@Override
		public void setDataPage(String dataPage) {
			findElement(By.id("pyDataObject")).sendKeys(dataPage + Keys.TAB);
			// click anything outside the data page element
			findElement(By.id("pyPageClass")).click();
			// Lets the refresh triggered by the change finish before the next step.
			testEnv.getPegaDriver().handleWaits().waitForDocStateReady();
		}

		@Override
		public void selectDataAccess(DataAccess access) {
			switch (access) {
			case MANUAL:
				findElement(By.xpath(XPathUtil
						.getRadioLabelXPath("Manual")))
						.click();
				break;
			case REFERDATAPAGE:
				findElement(
						By.xpath(XPathUtil
								.getRadioLabelXPath("Refer to a data page")))
						.click();
				break;
			case CPYDATAFRMDATAPAGE:
				findElement(
						By.xpath(XPathUtil
								.getRadioLabelXPath("Copy data from a data page")))
						.click();
				break;
			default:
				break;

			}
		}

		@Override
		public void setKeys(String key, int index) {
			// tab after the key so that the key value changes
			findElement(By.name("$PpyNewResults$ppyDOKeyList$l" + index + "$ppyValue")).sendKeys(key + Keys.TAB);
			// Clicking the heading moves focus away from the key field.
			findElement(By.xpath("//h2[text()='Data access']")).click();
		}

		@Override
		public void setParameter(String parameterName, String paramValue) {
			// Matches the first row whose label contains the name as a substring, so "Id" also
			// matches "CustomerId".
			PegaWebElement elem = findElement(By.xpath(String
					.format("//tr[@id][.//span[contains(text(),'%s')]]//input[@id='pyValue']",
							parameterName)));
			elem.clear();
			elem.sendKeys(paramValue + Keys.TAB);
		}
	}
}
