/*
 * Drives the repeating grid layout property panel through the element inherited from
 * LayoutPropertiesImpl and a driver taken from its test environment. Checkbox setters read the
 * current selection and click only on a mismatch, so repeated calls leave the state unchanged.
 * Dropdowns are set by visible text, and text fields by typing, often followed by TAB. Many steps
 * switch to the active frame or wait for the document to be ready between actions. The two open
 * methods click an opener, read the active frame id, and return a Section or Property object bound
 * to that frame.
 */
package com.lanritec.page.ui.properties;

import com.lanritec.framework.PegaWebDriver;
import com.lanritec.framework.PegaWebElement;
import com.lanritec.framework.elmt.DropDown;
import com.lanritec.ri.datamodel.Property;
import com.lanritec.ri.datamodel.PropertyImpl;
import com.lanritec.ri.ui.Section;
import com.lanritec.ri.ui.SectionImpl;
import com.lanritec.util.XPathUtil;

import org.openqa.selenium.By;
import org.openqa.selenium.Keys;

public class RepeatingGridLayoutPropertiesImpl extends LayoutPropertiesImpl
		implements RepeatingGridLayoutProperties {

	String COPYRIGHT = "Copyright (c) 2014  Example Corp.";
	String VERSION = "$Id: RepeatingGridLayoutPropertiesImpl.java 209189 2016-09-28 13:44:19Z SamTaylor $";

	/**
	 * Set once in the constructor from the element's test environment; elmt and testEnv used below
	 * are inherited.
	 */
	private PegaWebDriver pegaDriver = null;

	public RepeatingGridLayoutPropertiesImpl(PegaWebElement elmt) {
		super(elmt);
		pegaDriver = elmt.getTestEnvironment().getPegaDriver();
	}

	/**
	 * Types through the script executor, presses DOWN to bring up matching options, then waits
	 * before choosing one by the number of dots in the input.
	 */
	public void setLayoutListOrGroup(String sLayoutListOrGroup) {
		pegaDriver.waitForDocStateReady();
		pegaDriver.switchToActiveFrame();
		PegaWebElement pageListProp = elmt.findElement(By.id("pyPageListProperty"));
		testEnv.getScriptExecutor().sendKeys(pageListProp, sLayoutListOrGroup);
		pageListProp.sendKeys(Keys.DOWN.toString());
		pegaDriver.handleWaits().sleep(3);
		pegaDriver.waitForDocStateReady(3);
		int occurrences = 0;
		for (char c : sLayoutListOrGroup.toCharArray()) {
			if (c == '.')
				occurrences++;
		}
		System.out.println("Count is :" + occurrences);

		// One dot: the dots are removed and the option containing the rest is clicked, e.g.
		// ".Items" selects the option containing "Items".
		if (occurrences == 1) {
			elmt.findElement(
					By.xpath("//option[contains(text(),'" + sLayoutListOrGroup.replace(".", "") + "')]")).click();
		} else if (occurrences > 1) {
			System.out.println("Value of the list Group : " + sLayoutListOrGroup);
			String[] test = sLayoutListOrGroup.split("\\.", 0);
			elmt.findElement(By.xpath("//option[contains(text(),'" + test[2] + "')]")).click();
		}

		// TAB moves focus off the field after the choice, and the wait below lets the panel
		// settle.
		pageListProp.sendKeys(Keys.TAB.toString());

		pegaDriver.waitForDocStateReady();

	}

	public void setLayoutGridSummary(String sLayoutGridSummary) {
		pegaDriver.switchToActiveFrame();
		// The summary input is located by a fixed data-test-id; TAB is appended to leave the
		// field.
		elmt.findElement(By.xpath("//input [@data-test-id='20141008022842020389626']")).sendKeys(sLayoutGridSummary
				+ Keys.TAB);
	}

	public void setLayoutRowOperations(String sLayoutRowOperations) {
		pegaDriver.switchToActiveFrame();
		// The label text must match a row-operation radio label under the
		// pzGrid_Operations_Row_EditMode node exactly.
		elmt.findElement(
				By.xpath("//div[@node_name='pzGrid_Operations_Row_EditMode']//label[text()='" + sLayoutRowOperations
						+ "']")).click();
		pegaDriver.waitForDocStateReady();
	}
	
	@Override
	public void changeDataPage(String existingDPName, String dpName) {
		pegaDriver.switchToActiveFrame();
		// Uses the first input whose name contains DPName and reads its current value.
		PegaWebElement dp_elmt = elmt.findElement(By.xpath("//input[contains(@name,'DPName')]"));
		String existinDataPage = dp_elmt.getAttribute("value");
		// Clears before typing so the new name replaces the old one instead of being added to it.
		if (existinDataPage.equalsIgnoreCase(existingDPName)) {
			dp_elmt.clear();
			dp_elmt.sendKeys(dpName);
		}
	}
	
	@Override
	public void setAppliesToClass(String appliesToClassName) {
		// Clears, clicks and types with TAB; the element is looked up again for each step, then
		// the page is waited on.
		elmt.findElement(By.id(RD_APPLIES_TO)).clear();
		elmt.findElement(By.id(RD_APPLIES_TO)).click();
		elmt.findElement(By.id(RD_APPLIES_TO)).sendKeys(appliesToClassName+Keys.TAB);
		pegaDriver.waitForDocStateReady();
	}

	@Override
	public void setReportDefinition(String reportDefinitionName) {
		elmt.findElement(By.id(RD_NAME)).clear();
		// Waits between clearing and clicking the report definition name field.
		pegaDriver.waitForDocStateReady();
		elmt.findElement(By.id(RD_NAME)).click();
		elmt.findElement(By.id(RD_NAME)).sendKeys(reportDefinitionName+Keys.TAB);
		pegaDriver.waitForDocStateReady();
	}

	@Override
	public void setDisplayGridHeader(Boolean checkOrUncheck) {
		// The checkbox is the input beside the label with this exact text; both branches below
		// amount to clicking when checkOrUncheck differs from the current state.
		boolean isSlected = elmt.findElement(By.xpath("//label[text()='Display grid header']/../input[@type='checkbox']")).isSelected();
		
		if(!checkOrUncheck && isSlected){
			elmt.findElement(By.xpath("//label[text()='Display grid header']/../input[@type='checkbox']")).click();
		}
		else if(checkOrUncheck && !isSlected){
			elmt.findElement(By.xpath("//label[text()='Display grid header']/../input[@type='checkbox']")).click();
		}
	}
	
	@Override
	public void setDisplayGridFooter(Boolean checkOrUncheck){
		boolean isSlected = elmt.findElement(By.xpath("//label[text()='Display grid footer']/../input[@type='checkbox']")).isSelected();
		if(!checkOrUncheck && isSlected){
			elmt.findElement(By.xpath("//label[text()='Display grid footer']/../input[@type='checkbox']")).click();
		}
		else if(checkOrUncheck && !isSlected){
			elmt.findElement(By.xpath("//label[text()='Display grid footer']/../input[@type='checkbox']")).click();
		}
	}
	
	public void setAllowColumnSorting(Boolean checkOrUncheck){
		// The label text includes the parenthesised note with its spaces, and must match it
		// exactly.
		boolean isSlected = elmt.findElement(By.xpath("//label[text()='Allow column sorting ( Additional settings on column )']/../input[@type='checkbox']")).isSelected();
		if(!checkOrUncheck && isSlected){
			elmt.findElement(By.xpath("//label[text()='Allow column sorting ( Additional settings on column )']/../input[@type='checkbox']")).click();
		}
		else if(checkOrUncheck && !isSlected){
			elmt.findElement(By.xpath("//label[text()='Allow column sorting ( Additional settings on column )']/../input[@type='checkbox']")).click();
		}
	}
	
	public void setAllowFiltering(Boolean checkOrUncheck){
		boolean isSlected = elmt.findElement(By.xpath("//label[text()='Allow filtering ( Additional settings on column )']/../input[@type='checkbox']")).isSelected();
		if(!checkOrUncheck && isSlected){
			elmt.findElement(By.xpath("//label[text()='Allow filtering ( Additional settings on column )']/../input[@type='checkbox']")).click();
		}
		else if(checkOrUncheck && !isSlected){
			elmt.findElement(By.xpath("//label[text()='Allow filtering ( Additional settings on column )']/../input[@type='checkbox']")).click();
		}
	}

	public void setAllowColumnResizing(Boolean checkOrUncheck){
		boolean isSlected = elmt.findElement(By.xpath("//label[text()='Allow column resizing']/../input[@type='checkbox']")).isSelected();
		if(!checkOrUncheck && isSlected){
			elmt.findElement(By.xpath("//label[text()='Allow column resizing']/../input[@type='checkbox']")).click();
		}
		else if(checkOrUncheck && !isSlected){
			elmt.findElement(By.xpath("//label[text()='Allow column resizing']/../input[@type='checkbox']")).click();
		}
	}

	@Override
	public void setWidthOfContent(String widthOfContent) {
		// Picks the option of the pyUnit dropdown whose visible text equals widthOfContent.
		elmt.findSelectBox(By.xpath("//select [@id='pyUnit']")).selectByVisibleText(widthOfContent);
	}
	
	@Override
	public void setStyle(String format) {
		elmt.findSelectBox(By.xpath("//select [@id='pyPrefix']")).selectByVisibleText(format);
	}

	@Override
	public void setStyleToOther(String styleName) {
		// Style must be "Other" before the STYLE_OTHER input is looked for; the wait comes between
		// the two steps.
		this.setStyle("Other");
		pegaDriver.waitForDocStateReady(5);
		elmt.findElement(By.xpath(STYLE_OTHER)).click();
		elmt.findElement(By.xpath(STYLE_OTHER)).sendKeys(
				styleName);	
	}
	
	@Override
	public void setDisplayCustomNoRowsMessage(boolean isChecked) {
		PegaWebElement displayNoRowsChckbox = elmt.
				findElement(By.id(DISPLAY_CUSTOM_MESSAGE_NO_ROWS_TO_DISPLAY_CHCKBOX_ID));
		// Clicks only when the wanted state differs from the current selection.
		if(isChecked != displayNoRowsChckbox.isSelected()){
			displayNoRowsChckbox.click();
		}
	}

	@Override
	public void setRuleForCustomNoRowsMessage(DisplayNoRowsMode mode, String ruleName) {
		String modeName = mode.getName();
		DropDown ruleCustomMessageDropdown = elmt.
				findSelectBox(By.id(RULE_CUSTOM_MESSAGE_NO_ROWS_TO_DISPLAY_DROPDOWN_ID));
		ruleCustomMessageDropdown.selectByVisibleText(modeName);
		if(modeName.equals("Section")){
			PegaWebElement secNoRowsTxtBox = elmt.
					findElement(By.id(SECTION_NO_ROWS_TXTBOX_ID));
			secNoRowsTxtBox.clear();
			secNoRowsTxtBox.sendKeys(ruleName);
		} else if(modeName.equals("Field Value")){
			PegaWebElement fieldValueNoRowsTxtBox = elmt.
					findElement(By.id(FIELD_VALUES_NO_ROWS_TXTBOX_ID));
			fieldValueNoRowsTxtBox.clear();
			fieldValueNoRowsTxtBox.sendKeys(ruleName);
		}
	}
	
	@Override
	public Section openSectionForCustomNoRowsMessage() {
		elmt.findElement(By.xpath(
				OPEN_SECTION_ICON_CUSTOM_NO_ROWS_MESSAGE_XPATH)).click();
		String activeFrameId = pegaDriver.getActiveFrameId(true);
		Section objSection = new SectionImpl(null, activeFrameId);
		objSection._setEnvironment(testEnv, activeFrameId);
		if (objSection.verifyElement(By.xpath("//div[@class='pzbtn-mid' and text()='Create and open']"))) {
			objSection.createAndOpen();
		}
		return objSection;
	}
	
	public void setDoNotDisplayGridHeaderWhenNoRows(boolean isChecked) {
		PegaWebElement doNotDisplayGridHeaderChckbox = elmt.
				findElement(By.id(DO_NOT_DISPLAY_GRID_HEADER_CHECKBOX_ID));
		if(isChecked != doNotDisplayGridHeaderChckbox.isSelected()){
			doNotDisplayGridHeaderChckbox.click();
		}
	}
	
	@Override
	public void setDisplayRowNumbers(boolean isChecked) {
		PegaWebElement checkboxElmt = elmt.
				findElement(By.id(DISPLAY_ROW_NUMBERS_CHECKBOX_ID));
		boolean isSelected = checkboxElmt.isSelected();
		if(isChecked != isSelected){
			checkboxElmt.click();
		}
	}
	
	@Override
	public void setEnableRowHovering(boolean isChecked) {
		PegaWebElement checkboxElmt = elmt.
				findElement(By.id(ENABLE_ROW_HOVERING_ID));
		boolean isSelected = checkboxElmt.isSelected();
		if(isChecked != isSelected){
			checkboxElmt.click();
		}
	}
	
	@Override
	public void setRowEditingOperation(RowEditing rowEditType) {
		String rowEdit = rowEditType.getName();
		// Each enum label maps to one radio label; for Master-Detail the clicked label is
		// "Master-detail".
		if (rowEdit.equals("None")  ) {
			elmt.findElement(By.xpath(XPathUtil.getRadioLabelXPath("None"))).click();
		} else if (rowEdit.equals("Inline")) {
			elmt.findElement(By.xpath(XPathUtil.getRadioLabelXPath("Inline"))).click();
		} else if (rowEdit.equals("Master-Detail")) {
			elmt.findElement(By.xpath(XPathUtil.getRadioLabelXPath("Master-detail"))).click();
		}
	}
	
	@Override
	public void setDisplayOfDetails(DisplayOfDetails displayMode) {
		String display = displayMode.getName();
		elmt.findSelectBox(By.id(DISPLAY_OF_DETAILS_DROPDOWN_ID))
			.selectByVisibleText(display);
	}
	
	@Override
	public void setDetailFlowAction(String flowAction) {
		// Types the flow action without clearing the field first.
		elmt.findElement(By.id(DETAIL_FLOWACTION_TXTBOX_ID)).sendKeys(flowAction);
	}
	
	@Override
	public void setDisplayDetailsReadOnly(boolean isChecked) {
		PegaWebElement displayDetailsReadOnlyChckbox = elmt.
				findElement(By.id(DISPLAY_DETAILS_READONLY_CHCKBOX_ID));
		if(isChecked != displayDetailsReadOnlyChckbox.isSelected()){
			displayDetailsReadOnlyChckbox.click();
		}
	}
	
	@Override
	public void setDisplayAnExpandCollapseIconPerRow(boolean isChecked) {
		PegaWebElement displayAnExpandCollapseIconPerRowChckbox = elmt.
				findElement(By.id(DISPLAY_EXPAND_COLLAPSE_ICON_PER_ROW_CHKBOX_ID));
		if(isChecked != displayAnExpandCollapseIconPerRowChckbox.isSelected()){
			displayAnExpandCollapseIconPerRowChckbox.click();
		}
	}
	
	/**
	 * Sets list or group property name
	 * 
	 * @param list
	 *            - List Or Group property name
	 */
	@Override
	public void setListOrGroup(String list) {
		// TODO: Handle ampersand and without ampersand.
		elmt.findElement(By.id("pyPageListProperty")).sendKeys(list);
	}

	/**
	 * Opens and gets object of List Or Group property
	 * 
	 * @param property
	 *            - variable type ex:String,Integer,...
	 * @param create
	 *            - whether to click "Create and open" first
	 * @return - Object of Property
	 */
	@Override
	public Property openListOrGroupProp(String property, boolean create) {
		// Opens the list-or-group property rule and binds a PropertyImpl to the active frame. The
		// Create and open button is found without a presence check, so create should be true only
		// when that button is shown.
		elmt.findElement(By.xpath(RepeatingGridLayoutProperties.PROP_RULE_OPENER_XPATH)).click();
		String activeFrameId = pegaDriver.getActiveFrameId(true);
		if (create)
			pegaDriver.findElement(By.xpath("//div[@class='pzbtn-mid' and text()='Create and open']")).click();

		pegaDriver.waitForDocStateReady();
		Property objProperty = new PropertyImpl(null, activeFrameId);
		objProperty._setEnvironment(testEnv, activeFrameId);
		return objProperty;
	}

	@Override
	public void setInlineEditMode(InlineEditMode inlineEditMode) {
		PegaWebElement radioElmt = null;
		// Compares the enum constants and clicks the radio with the matching label.
		if(InlineEditMode.CLICK_ROW_TO_EDIT.equals(inlineEditMode)){
			radioElmt = elmt.findElement(By.xpath(XPathUtil.getRadioLabelXPath("Click row to edit")));
		} else if(InlineEditMode.ROWS_ALWAYS_EDITABLE.equals(inlineEditMode)){
			radioElmt = elmt.findElement(By.xpath(XPathUtil.getRadioLabelXPath("Rows always editable")));
		}
		radioElmt.click();
	}
	
	/**
	 * Checks the given grid operation checkbox if it is not checked yet
	 * 
	 * @param GridOperations
	 *            - label of the grid operation
	 */
	@Override
	public void setLayoutGridOperations (String GridOperations) {
		
		// contains() matches any label that includes the given text, so a short label text can
		// match a longer operation name.
		String xpath = "//span[.//label[contains(text(),'" + GridOperations + "')]][@class='checkbox']/input[@type='checkbox']";
		pegaDriver.switchToActiveFrame();
		// Appending [@checked] tests whether the box is already ticked; the method only ever ticks
		// and never unticks.
		if (!elmt.verifyElement(By.xpath((xpath+"[@checked]")))) {
			elmt.findElement(By.xpath("//span[.//label[contains(text(),'" + GridOperations
					+ "')]][@class='checkbox']/input[@type='checkbox']")).click();
		}
		pegaDriver.waitForDocStateReady();

	}


}
