/*
 * Fills the text input cell's property panel through Selenium locators under the wrapped element.
 * The constructor sets a private driver from the element's test environment. The setters use it
 * for waits and frame switching, while some methods call the test environment's driver instead.
 * Several setters switch to the Presentation tab or the active frame first, since their controls
 * only exist there. TAB keystrokes and waits let change handlers finish before the next field is
 * touched.
 */
package com.lanritec.page.ui.properties;

import com.lanritec.framework.PegaWebDriver;
import com.lanritec.framework.PegaWebElement;
import com.lanritec.framework.elmt.DropDown;

import org.openqa.selenium.By;
import org.openqa.selenium.Keys;
import org.testng.Reporter;

public class TextInputPropertiesImpl extends PropertiesImpl implements TextInputProperties {
	
	String COPYRIGHT = "Copyright (c) 2014  Example Vendor";
	String VERSION = "$Id: TextInputPropertiesImpl.java 178267 2016-02-25 11:29:48Z DevUserE $";
	private PegaWebDriver pegaDriver=null;
	
	public TextInputPropertiesImpl(PegaWebElement elmt) {
		super(elmt);
		pegaDriver=elmt.getTestEnvironment().getPegaDriver();
	}
	
	@Override
	public void setProperty(String property){
		/**
		 * Entering property value
		 */
		elmt.findElement(By.xpath("//input[contains(@name, '$ppyTable$ppyRows$l') and @id='pyValue']")).clear();
		elmt.findElement(By.xpath("//input[contains(@name, '$ppyTable$ppyRows$l') and @id='pyValue']")).sendKeys(property);
		// A document-ready wait plus a fixed five-unit sleep give the property suggestion list
		// time to appear after typing.
		pegaDriver.waitForDocStateReady(3);
		pegaDriver.handleWaits().sleep(5);
		/**
		 * clicking/Selecting modename
		 */
		 final By elmtBy=By.xpath("//option[contains(@value,'"+property.replace(".", "")+"')][@mode='String']");
		// The option is chosen only when it exists and is visible. Otherwise the typed text stays
		// as entered and only a log line is written.
		if (pegaDriver.verifyElement(elmtBy) && elmt.findElement(elmtBy).isVisible()) {
			Reporter.log("Options are displayed and it is identified by xpath:: "+elmtBy,true);
			elmt.findSelectBox(By.id("ISnsSelect")).selectByVisibleText(property.replace(".",""));
			pegaDriver.waitForDocStateReady();
		}else Reporter.log("Options are not displayed...",true);
		
		// The "Cell Properties" heading is clicked with the mouse after either branch, then the
		// page gets up to three units to settle.
		elmt.findElement(By.xpath("//span[contains(text(),'Cell Properties')]")).doClickWithMouse();
		pegaDriver.waitForDocStateReady(3);
	}

	@Override
	public void setWidth(String width) {
		// Switches to the active frame first because the width field is searched there. The same
		// holds for height, operator id and image name.
		pegaDriver.switchToActiveFrame();
		elmt.findElement(By.xpath(WIDTH_XPATH)).clear();
		elmt.findElement(By.xpath(WIDTH_XPATH)).sendKeys(width);
	}

	@Override
	public void setHeight(String height) {
		pegaDriver.switchToActiveFrame();
		elmt.findElement(By.xpath(HEIGHT_XPATH)).clear();
		elmt.findElement(By.xpath(HEIGHT_XPATH)).sendKeys(height);		
	}
	@Override
	public void setOperatorID(String operator_ID) {
		pegaDriver.switchToActiveFrame();
		elmt.findElement(By.xpath(OPEATORID_XPATH)).clear();
		elmt.findElement(By.xpath(OPEATORID_XPATH)).sendKeys(operator_ID);		
	}
	@Override
	public void setImageName(String imageName) {
		pegaDriver.switchToActiveFrame();
		elmt.findElement(By.xpath(IMAGENAME_XPATH)).clear();
		elmt.findElement(By.xpath(IMAGENAME_XPATH)).sendKeys(imageName);		
	}
	
	@Override
	public void changeEditOptions(String editOptionsText) {
		// The edit options select is looked up on the Presentation tab, so that tab is opened
		// first.
		switchTab("Presentation");	
		DropDown editOptions = elmt.findSelectBox(By.id(EDIT_OPTIONS_SELECT_ID)); 
		editOptions.selectByVisibleText(editOptionsText);
	}

	@Override
	public void changeEditOptions(EditOptions editOptions) {
		// Delegates using the option text the enum supplies.
		changeEditOptions(editOptions.getText());
	}
	
	@Override
	public void setToolBarOptions (boolean incrDecrIndent, boolean undoRedo, boolean copyPaste, 
			boolean alignment, boolean spellCheck, boolean maximize, boolean link, boolean subSuperScript,
			boolean source, boolean image, boolean table) {
		
		// Each checkbox is clicked only when its current state differs from the requested flag, so
		// repeated calls do not flip it back. For example, undoRedo true with the box unchecked
		// causes one click, while a box already checked is left alone.
		PegaWebElement inceDecrCheckbox = elmt.findElement(By.id(INCRDECR_CHCKBOX_ID));
		if (incrDecrIndent != inceDecrCheckbox.isSelected()) {
			inceDecrCheckbox.click();
		}
		
		PegaWebElement undoRedoCheckbox = elmt.findElement(By.id(UNDOREDO_CHCKBOX_ID));
		if (undoRedo != undoRedoCheckbox.isSelected()) {
			undoRedoCheckbox.click();
		}
		
		PegaWebElement copyPasteCheckbox = elmt.findElement(By.id(COPYPASTE_CHCKBOX_ID));
		if (copyPaste != copyPasteCheckbox.isSelected()) {
			copyPasteCheckbox.click();
		}
		
		PegaWebElement alignmentCheckbox = elmt.findElement(By.id(ALIGNMENT_CHCKBOX_ID));
		if (alignment != alignmentCheckbox.isSelected()) {
			alignmentCheckbox.click();
		}
		
		PegaWebElement spellCheckbox = elmt.findElement(By.id(SPELL_CHCKBOX_ID));
		if (spellCheck != spellCheckbox.isSelected()) {
			spellCheckbox.click();
		}
		
		PegaWebElement maximizeCheckbox = elmt.findElement(By.id(MAX_CHCKBOX_ID));
		if (maximize != maximizeCheckbox.isSelected()) {
			maximizeCheckbox.click();
		}
		
		PegaWebElement linkCheckbox = elmt.findElement(By.id(LINK_CHCKBOX_ID));
		if (link != linkCheckbox.isSelected()) {
			linkCheckbox.click();
		}
		
		PegaWebElement subScriptCheckbox = elmt.findElement(By.id(SUBSUPERSCRIPT_CHBOX_ID));
		if (subSuperScript != subScriptCheckbox.isSelected()) {
			subScriptCheckbox.click();
		}
				
		PegaWebElement sourceCheckbox = elmt.findElement(By.id(SOURCE_CHCKBOX_ID));
		if (source != sourceCheckbox.isSelected()) {
			sourceCheckbox.click();
		}
		
		PegaWebElement imageCheckbox = elmt.findElement(By.id(IMG_CHCKBOX_ID));
		if (image != imageCheckbox.isSelected()) {
			imageCheckbox.click();
		}
		
		PegaWebElement tableCheckbox = elmt.findElement(By.id(TABLE_CHCKBOX_ID));
		if (table != tableCheckbox.isSelected()) {
			tableCheckbox.click();
		}
		
	}
	@Override
	public void setLabelFormat(String format){
		//Switch to presentation Tab
		switchTab("Presentation");	
		PegaWebElement controlFormat=elmt.findElement(By.xpath(LABEL_FORMAT_TXTBOX_XPATH));
		controlFormat.clear();
		// The TAB after the format commits the label format field.
		controlFormat.sendKeys(format+Keys.TAB);
	}
	@Override
	public void setDefaultValue(String defaultValue){
		PegaWebElement defaultElmt=elmt.findElement(By.id(DEFAULT_VALUE_ID));
		defaultElmt.clear();
		defaultElmt.sendKeys(defaultValue);		
	}
	
	@Override
	public void setControlFormat(String format) {
		//Switch to presentation Tab
		switchTab("Presentation");	
		PegaWebElement controlFormat=elmt.findElement(By.xpath(CONTROL_FORMAT_TXTBOX_XPATH));
		controlFormat.clear();
		// The first TAB commits the control format. After a sleep and a wait, a second TAB moves
		// focus again, followed by a longer wait for the panel to refresh.
		controlFormat.sendKeys(format+Keys.TAB);
		pegaDriver.handleWaits().sleep(2);
		testEnv.getPegaDriver().waitForDocStateReady(2);
		controlFormat.sendKeys(Keys.TAB);
		testEnv.getPegaDriver().waitForDocStateReady(3);
	}
	
	@Override
	public void setReadOnlyFormatType(ReadOnlyFormatType type) {
		
		// The XPath takes the last format-type select on the page, as described for
		// READONLY_FORMAT_TYPE_DROPDOWN_XPATH.
		elmt.findSelectBox(By.xpath(READONLY_FORMAT_TYPE_DROPDOWN_XPATH)).selectByVisibleText(type.getValue());
	}
	
	@Override
	public void setTextAlignment(TextAlignment alignment) {
		
		elmt.findSelectBox(By.xpath(TEXT_ALIGNMENT_XPATH)).selectByVisibleText(alignment.getAlignment());
	}
	
	@Override
	public void setSymbol(Symbol symbol) {
		
		elmt.findSelectBox(By.id(SYMBOL_ID)).selectByVisibleText(symbol.getSymbol());
	}

	@Override
	public void setDecimalPlaces(String decimalPlaces) {
		
		// Decimal places are chosen by visible option text, so the string must match an offered
		// option, such as "2".
		elmt.findSelectBox(By.id(DECIMAL_PLACES_ID)).selectByVisibleText(decimalPlaces);
	}
	
	@Override
	public void setPlaceHolderAsOther(String placeHolder) {
		// The placeholder type is set to "Other" before the placeholder field is filled. The TAB
		// and wait then commit the text.
		elmt.findSelectBox(By.id(PLACE_HOLDER_TYPE_ID)).selectByVisibleText("Other", true);
		elmt.findElement(By.id(PLACE_HOLDER_ID)).sendKeys(placeHolder+Keys.TAB);
		testEnv.getPegaDriver().waitForDocStateReady();
		
	}

	@Override
	public void setSpecifySizeCustom(String width, String units) {
		// The custom size option is clicked before the width and unit fields are filled.
		elmt.findElement(By.id(SPECIFY_SIZE_CUSTOM_ID)).click();
		PegaWebElement element = elmt.findElement(By.id(CUSTOM_SIZE_WIDTH_ID));
		element.clear();
		element.sendKeys(width);
		elmt.findSelectBox(By.id(CUSTOM_SIZE_WIDTH_UNITS_ID)).selectByVisibleText(units);;		
	}
}
