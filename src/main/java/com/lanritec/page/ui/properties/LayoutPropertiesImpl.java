/*
 * Drives the property panel of a layout in the rule designer. It does this by selecting dropdown
 * options, typing into inputs and ticking checkboxes through Selenium on behalf of tests. Every
 * method acts on the wrapped element `elmt` or on the shared `pegaDriver`, and most finish with
 * `waitForDocStateReady` so the next call sees a settled page. Many methods first switch to the
 * active frame or to the Presentation tab, because the controls they touch live there. The
 * refresh-condition methods assume `openRefreshConditionBuilder` has already opened the condition
 * builder.
 */
package com.lanritec.page.ui.properties;

import com.lanritec.framework.PegaWebDriver;
import com.lanritec.framework.PegaWebElement;
import com.lanritec.framework.elmt.DropDown;
import com.lanritec.util.XPathUtil;

import java.util.List;

import org.openqa.selenium.By;
import org.openqa.selenium.Keys;
import org.openqa.selenium.WebElement;
import org.openqa.selenium.support.ui.Select;
import org.testng.Reporter;

public class LayoutPropertiesImpl extends PropertiesImpl implements LayoutProperties {

	String COPYRIGHT = "Copyright (c) 2014  Example Vendor Ltd.";
	String VERSION = "$Id: LayoutPropertiesImpl.java 209189 2016-09-28 13:44:19Z DeveloperOne $";

	/**
	 * Taken from the wrapped element's test environment in the constructor, so it is the same
	 * driver that the inherited `testEnv` exposes.
	 */
	private PegaWebDriver pegaDriver = null;

	public LayoutPropertiesImpl(PegaWebElement elmt) {
		super(elmt);
		pegaDriver = elmt.getTestEnvironment().getPegaDriver();
	}

	@Override
	public void changeDynamicLayoutForamt(String layoutFormatVisibleText) {
		// Returns to the top document before entering the active frame, so the lookup works
		// whatever frame an earlier call left the driver in.
		pegaDriver.switchTo().defaultContent();
		pegaDriver.switchToActiveFrame();
		pegaDriver.handleWaits().waitForElementPresence(By.id("pyLayoutFormatDynamic"));
		pegaDriver.handleWaits().waitForElementVisibility(By.id("pyLayoutFormatDynamic"));
		Select select = new Select(elmt.findElement(By.id("pyLayoutFormatDynamic")).getWebElement());

		select.selectByVisibleText(layoutFormatVisibleText);
		// Waits for the page to settle after the layout format change, before the caller touches
		// fields that depend on the chosen format.
		pegaDriver.waitForDocStateReady(2);
	}

	@Override
	public void setPageContext(PageContext pageContext) {
		pegaDriver.waitForDocStateReady();
		// The XPath limits the match to a select inside the tab panel whose style contains
		// 'block', the visible one, so same-id controls on hidden tabs are skipped.
		pegaDriver.handleWaits().waitForElementVisibility(
				By.xpath("//div[@role='tabpanel' and contains(@style,'block')]//select[@id='pyPageContext']"));
		DropDown dropdown = pegaDriver
				.findSelectBox(By.xpath("//div[@role='tabpanel' and contains(@style,'block')]//select[@id='pyPageContext']"));
		dropdown.selectByVisibleText(pageContext.getValue());
	}

	@Override
	public void setPage(String page) {
		PegaWebElement pageElmt = pegaDriver
				.findElement(By.xpath("//div[@role='tabpanel' and contains(@style,'block')]//input[@id='pyUsingPage']"));
		// The trailing TAB moves focus out of the field once the page name is typed.
		pageElmt.sendKeys(page + Keys.TAB);
	}

	@Override
	public void setDataPageParameters(String... params) {
		// Waits only until the first parameter input is visible, then fills the inputs in page
		// order.
		pegaDriver.handleWaits().waitForElementVisibility(By.xpath("//input[@format='pzRuleCallParam']"));
		List<WebElement> parameters = pegaDriver.findElements(By.xpath("//input[@format='pzRuleCallParam']"));
		System.out.println(parameters.size() + "\t" + params.length);
		// Value i goes to the i-th parameter input. Passing more values than there are inputs
		// makes `get` throw `IndexOutOfBoundsException`, while extra inputs are left untouched.
		for (int i = 0; i < params.length; i++) {
			parameters.get(i).sendKeys(params[i] + Keys.TAB);
		}
	}

	@Override
	public void openRefreshConditionBuilder() {
		pegaDriver.handleWaits().waitForElementVisibility(By.xpath("//a[@title='Open condition builder ']"));
		pegaDriver.findElement(By.xpath("//a[@title='Open condition builder ']")).click();
	}

	// Backward Compatible for Single condition
	@Override
	public void addRefreshCondition(String operand, String condition, boolean performSave) {
		// A null conjunction sends the call down the first-condition branch of the four-argument
		// overload.
		addRefreshCondition(null, operand, condition, performSave);
	}

	// Multiple conditions: a non-null conjunction adds a second condition
	@Override
	public void addRefreshCondition(String conjunction, String operand, String condition, boolean performSave) {

		// With a conjunction, the method picks the boolean operator by value and waits. Only then
		// does it fill the second operand and operator, which this branch expects to be present
		// after the conjunction is chosen.
		if (conjunction != null) {
			DropDown selectConjunction = pegaDriver.findSelectBox(By.id("pyBooleanOperator"));
			selectConjunction.selectByValue(conjunction);
			pegaDriver.waitForDocStateReady(3);
			// Set second left operand
			elmt.findElement(By.id("pySecondLeftOperand")).sendKeys(operand + Keys.TAB);
			DropDown operator = elmt.findSelectBox(By.xpath("//select[@pn='.pySecondOperator']"));
			operator.selectByValue(condition);
		} else {

			// First-condition path: click the operand field with the mouse, then type the operand
			// followed by DOWN to bring up the suggestion list.
			pegaDriver.waitForDocStateReady(5);
			PegaWebElement operandElmt = elmt.findElement(By.id("pyFirstLeftOperand"));
			operandElmt.doClickWithMouse();

			pegaDriver.waitForDocStateReady(3);
			elmt.findElement(By.id("pyFirstLeftOperand")).sendKeys(operand + Keys.DOWN);
			pegaDriver.waitForDocStateReady(3);

			// Check whether the options are displayed and if so select the matching property, with any "." removed from the operand

			pegaDriver.handleWaits().sleep(5);
			// Every dot is removed to build the option match. For example, ".pyLabel" becomes
			// "pyLabel", giving //option[contains(@value,'pyLabel')][@mode='String'].
			String option = operand.contains(".") ? operand.replace(".", "") : operand;
			By elmtBy = By.xpath("//option[contains(@value,'" + option + "')][@mode='String']");
			// The suggestion is picked only when a matching option exists and is visible.
			// Otherwise the typed operand stays as entered and only a log line is written.
			if (pegaDriver.verifyElement(elmtBy) && elmt.findElement(elmtBy).isVisible()) {
				Reporter.log("Options are displayed and it is identified by xpath:: " + elmtBy, true);
				elmt.findSelectBox(By.id("ISnsSelect")).selectByVisibleText(option);
				pegaDriver.waitForDocStateReady();
			} else {
				Reporter.log("Options are not displayed...", true);
			}

			DropDown operator = elmt.findSelectBox(By.xpath("//select[@pn='.pyOperator']"));
			operator.selectByValue(condition);
		}

		// Saving is optional, but the wait after it runs either way.
		if (performSave) {
			// Click on the save button
			elmt.findElement(By.xpath(SAVE_CHANGES_XPATH)).click();
		}
		pegaDriver.waitForDocStateReady(3);
	}

	@Override
	public void setControlFormat(ControlFormat format) {
		setControlFormat(format, null);
	}

	@Override
	public void setControlFormat(ControlFormat format, String formatName) {
		// Picks the control format by its visible text. The extra name box is filled only when
		// `formatName` is not null, so the one-argument overload just changes the dropdown.
		pegaDriver.handleWaits().waitForElementVisibility(By.id("pyStyleName"));

		DropDown controlFormatDropDown = elmt.findSelectBox(By.id("pyStyleName"));
		controlFormatDropDown.selectByVisibleText(format.getText());

		if (formatName != null) {
			PegaWebElement otherFormatTextBox = elmt.findElement(By.id("pyStyleNameOther"));
			pegaDriver.handleWaits().waitForElementVisibility(otherFormatTextBox);
			otherFormatTextBox.click();
			// The name is entered through the test environment's script executor after clicking
			// the box, not through the element's `sendKeys`.
			testEnv.getScriptExecutor().sendKeys(otherFormatTextBox, formatName);
		}
	}

	@Override
	public void changeDynamicLayoutFormatToOther(String layoutFormat) {
		// Reuses the format selection with the visible text "Other". That method switches frames
		// and waits, so the other-format input is looked for in the active frame.
		changeDynamicLayoutForamt("Other");
		PegaWebElement otherLayoutFormatTextBox = elmt
				.findElement(By.xpath("//input[contains(@name,'ppyLayoutOtherFormat')]"));
		pegaDriver.handleWaits().waitForElementVisibility(otherLayoutFormatTextBox);
		otherLayoutFormatTextBox.click();
		testEnv.getScriptExecutor().sendKeys(otherLayoutFormatTextBox, layoutFormat);
	}

	@Override
	public void setContainerFormat(ContainerFormat format) {
		setContainerFormat(format, null);
	}

	@Override
	public void setContainerFormat(ContainerFormat format, String formatName) {
		pegaDriver.switchToActiveFrame();
		DropDown containerFormatDropDown = elmt.findSelectBox(By.id("pyContainerFormat"));
		containerFormatDropDown.selectByVisibleText(format.getText());
		pegaDriver.waitForDocStateReady();
		// The name box is handled only when the chosen format's text is "Other", compared without
		// regard to case. It is cleared first so the old value is replaced, and TAB then leaves
		// the field.
		if (format.getText().equalsIgnoreCase("Other")) {
			PegaWebElement otherContainerFormatTextBox = elmt
					.findElement(By.xpath("//input[contains(@name,'ContainerOtherFormat')]"));
			pegaDriver.handleWaits().waitForElementVisibility(otherContainerFormatTextBox);
			otherContainerFormatTextBox.clear();
			otherContainerFormatTextBox.sendKeys(formatName);
			otherContainerFormatTextBox.sendKeys(Keys.TAB);
			testEnv.getPegaDriver().waitForDocStateReady();
		}
	}

	// Change the float to right or left based on the type; select None to set
	// back to default
	@Override
	public void changeFloat(String floatType) {

		// The float is chosen by option value, not visible text, unlike `selectFloat`, which uses
		// visible text after switching to the Presentation tab.
		pegaDriver.findSelectBox(By.xpath("//select[@id='pyFloatLayout']")).selectByValue(floatType);
	}

	// set the layout width of dynamic layout to Auto
	@Override
	public void setLayoutWidthToAuto() {
		pegaDriver.findElement(By.id("pyLayoutAutoWidth")).click();
		testEnv.getPegaDriver().waitForDocStateReady();
	}

	@Override
	public void setSource(Source sourceType) {
		String source = sourceType.getName();
		// Selects the source by the name of the `Source` constant and waits for the page to
		// settle.
		elmt.findSelectBox(By.id("pySourceType")).selectByVisibleText(source);
		testEnv.getPegaDriver().waitForDocStateReady();

	}

	@Override
	public void setDataPage(String dataPageName) {
		// Clears, clicks and then types the name followed by TAB, finding the field again before
		// each step.
		elmt.findElement(By.id("pyDPName")).clear();
		elmt.findElement(By.id("pyDPName")).click();
		elmt.findElement(By.id("pyDPName")).sendKeys(dataPageName + Keys.TAB);
		testEnv.getPegaDriver().waitForDocStateReady();
	}

	@Override
	public void setLayoutFormat(LayoutFormat layoutformat2select, String otherLayOutFormat) {
		pegaDriver.switchToActiveFrame();
		DropDown layoutFormatDropDown = elmt.findSelectBox(By.id("pyLayoutFormatDynamic"));
		layoutFormatDropDown.selectByVisibleText(layoutformat2select.getText());
		pegaDriver.waitForDocStateReady();
		// The other-format text is typed only when the format is "Other" and a value was supplied.
		// With "Other" and null, only the dropdown changes.
		if (layoutformat2select.getText().equalsIgnoreCase("Other") && (otherLayOutFormat != null)) {
			PegaWebElement otherLayoutFormatTextBox = elmt
					.findElement(By.xpath("//input[contains(@name,'LayoutOtherFormat')]"));
			pegaDriver.handleWaits().waitForElementVisibility(otherLayoutFormatTextBox);
			otherLayoutFormatTextBox.clear();
			otherLayoutFormatTextBox.sendKeys(otherLayOutFormat);
			otherLayoutFormatTextBox.sendKeys(Keys.TAB);
			testEnv.getPegaDriver().waitForDocStateReady();
		}
	}

	@Override
	public void setCaption(Caption CaptionTech) {
		pegaDriver.switchToActiveFrame();
		pegaDriver.waitForDocStateReady(2);
		// Clicks the radio option whose locator `XPathUtil` builds from the caption's name. The
		// short wait before it lets the active frame load.
		elmt.findElement(By.xpath(XPathUtil.getRadioLabelXPath(CaptionTech.getName()))).click();
		pegaDriver.waitForDocStateReady();
	}

	@Override
	public void setTitleText(String Title) {
		// Clicks, clears and types the title plus TAB, locating the text input afresh for each
		// action.
		elmt.findElement(By.xpath("//input[contains(@name,'pyTitle') and contains(@data-ctl,'Text')]")).click();
		elmt.findElement(By.xpath("//input[contains(@name,'pyTitle') and contains(@data-ctl,'Text')]")).clear();
		elmt.findElement(By.xpath("//input[contains(@name,'pyTitle') and contains(@data-ctl,'Text')]"))
				.sendKeys(Title + Keys.TAB);
	}

	@Override
	public void chkIncludeiconWithTitle() {
		pegaDriver.findElement(By.id("pyIncludeTitleIcon")).click(false);
	}

	@Override
	public void setHeaderType(HeaderType headerType2Set) {
		pegaDriver.switchToActiveFrame();
		DropDown headerType_DD = elmt
				.findSelectBox(By.xpath("//select[contains(@id,'pyContainerTypeUpgrade') and contains(@data-ctl,'Dropdown')]"));
		headerType_DD.selectByVisibleText(headerType2Set.getText());
		pegaDriver.waitForDocStateReady();

	}

	@Override
	public void selectFloat(String side) {
		// The float dropdown is on the Presentation tab, so that tab is opened first.
		switchTab("Presentation");
		elmt.findSelectBox(By.id("pyFloatLayout")).selectByVisibleText(side);

	}
	
	@Override
	public void selectLayoutMode(String layoutMode) {
		// Opens the Presentation tab first, because the layout mode dropdown sits there.
		switchTab("Presentation");
		elmt.findSelectBox(By.id("pyLayoutMode")).selectByVisibleText(layoutMode);

	}
	
	@Override
	public void setLayoutGridOperations(String GridOperations) {
		// Finds the checkbox whose enclosing span has a label containing the given text.
		String xpath = "//span[.//label[contains(text(),'" + GridOperations + "')]][@class='checkbox']/input[@type='checkbox']";
		pegaDriver.switchToActiveFrame();
		// Clicks only when the box lacks a checked attribute. Repeated calls therefore leave the
		// option on instead of toggling it off.
		if(!elmt.verifyElement(By.xpath(xpath+"[@checked]"))){
			elmt.findElement(By.xpath("//span[.//label[contains(text(),'" + GridOperations + "')]][@class='checkbox']/input[@type='checkbox']")).click();
		}
		pegaDriver.waitForDocStateReady();
	}

	@Override
	public void setFilteringAndFilterBy(String filtering, String filterBy) {
		elmt.findSelectBox(By.id("pyColumnFilteringDropDown")).selectByVisibleText(filtering);
		// A fixed pause between the two dropdowns, then the filter-by option is chosen by visible
		// text.
		pegaDriver.handleWaits().sleep(2);
		elmt.findSelectBox(By.id("pyShowFilterUIBy")).selectByVisibleText(filterBy);
		pegaDriver.waitForDocStateReady();
	}

	@Override
	public void setLabelAndLabelFormat(String label, String labelFormat) {
		elmt.findElement(By.xpath("//td[@id='SL_Input']/input[@pn='.pyValue']")).sendKeys(label + Keys.TAB);
		// Pauses between typing the label and the label format, each followed by TAB.
		pegaDriver.handleWaits().sleep(2);
		elmt.findElement(By.xpath("//*[@id='pyLabelFor']")).sendKeys(labelFormat + Keys.TAB);
		pegaDriver.waitForDocStateReady();
	}

	@Override
	public void useAsTemplateRegion(String regionName) {
		// Ticks the region checkbox and waits before typing the region name into its field.
		elmt.findElement(By.id("pyIsRegion")).click();
		pegaDriver.waitForDocStateReady(2);
		elmt.findElement(By.id("pyRegionName")).sendKeys(regionName);
	}

	@Override
	public void setDisplayHeaderAndTitle() {
		// A single click toggles the include-header checkbox, with no check of its current state.
		pegaDriver.findElement(By.id("pyIncludeHeader")).click();
	}

}
