package com.lanritec.page.ui.properties;

import com.lanritec.framework.PegaWebDriver;
import com.lanritec.framework.PegaWebElement;
import com.lanritec.framework.elmt.DropDown;
import com.lanritec.util.XPathUtil;

import org.openqa.selenium.By;
import org.openqa.selenium.Keys;

/**
 * Implementation of ButtonProperties.
 * 
 */
public class ButtonPropertiesImpl extends PropertiesImpl implements ButtonProperties {
	
	/** The COPYRIGHT. */
	String COPYRIGHT = "Copyright (c) 2014  Pegasystems Inc.";
	
	/** The VERSION. */
	String VERSION = "$Id: ButtonPropertiesImpl.java 208792 2016-09-14 11:04:20Z DanaEllis $";
	
	/** The pega driver. */
	private PegaWebDriver pegaDriver = null;

	/**
	 * Instantiates a new button properties impl.
	 * 
	 * @param elmt the elmt
	 */
	public ButtonPropertiesImpl(PegaWebElement elmt) {
		super(elmt);

		pegaDriver = elmt.getTestEnvironment().getPegaDriver();
	}

	/**
	 * Set button caption.
	 * 
	 * @param caption the caption
	 */
	public void setButtonCaption(String caption) {
		PegaWebElement captionElmt = elmt.findElement(By.xpath(BUTTON_CAPTION_INPUT_XPATH));
		// The caption goes through the script executor, not the element's own sendKeys.
		testEnv.getScriptExecutor().sendKeys(captionElmt, caption);
	}

	/**
	 * Set image source type.
	 * 
	 * @param imagSourceType
	 *            the image source type
	 * @param imageSource
	 *            the image source
	 * @param imgPosition
	 *            the img position
	 */
	public void setImageSourceType(ImageSourceType imagSourceType, String imageSource, ImagePostion imgPosition) {
		// imageSource is read only for SIMPLE_IMAGE; a null imgPosition checks no radio.
		DropDown imgSourceTypeDropDown = elmt.findSelectBox(By.id(IMAGE_SOURCE_SELECT_ID));

		// select image source type option
		imgSourceTypeDropDown.selectByVisibleText(imagSourceType.getValue());
		// Wait after the type changes, before looking up the fields that follow from it.
		pegaDriver.waitForDocStateReady();

		if (ButtonProperties.ImageSourceType.SIMPLE_IMAGE.equals(imagSourceType)) {
			// select image from image path
			PegaWebElement imgSourceInput = elmt.findElement(By.id(IMAGE_SOURCE_INPUT_ID));
			imgSourceInput.sendKeys(imageSource + Keys.TAB);

			// Clicking the Cell Properties heading takes focus off the image input after the Tab.
			elmt.findElement(By.xpath("//div[./span[contains(text(),'Cell Properties')]]")).click();
		}

		pegaDriver.waitForDocStateReady();
		// The constant is on the left, so a null imgPosition gives false in both tests.
		if (ButtonProperties.ImagePostion.LEFT.equals(imgPosition)) {
			elmt.findElement(By.xpath(XPathUtil.getRadioLabelXPath(ButtonProperties.ImagePostion.LEFT.getValue())))
					.check();
		} else if (ButtonProperties.ImagePostion.RIGHT.equals(imgPosition)) {
			elmt.findElement(By.xpath(XPathUtil.getRadioLabelXPath(ButtonProperties.ImagePostion.RIGHT.getValue())))
					.check();
		}
		pegaDriver.waitForDocStateReady();
	}

	/**
	 * Method to set control format.
	 * 
	 * @param format
	 *            control format
	 */
	public void setControlFormat(Properties.ControlFormat format) {
		// A null formatName skips the free-text format box.
		setControlFormat(format, null);
	}

	/**
	 * Method to set control format.
	 * 
	 * @param format
	 *            control format
	 * @param formatName
	 *            the format name
	 */
	public void setControlFormat(Properties.ControlFormat format, String formatName) {
		switchTab("Presentation");

		DropDown controlFormatDropDown = elmt.findSelectBox(By.id("pyStyleName"));
		controlFormatDropDown.selectByVisibleText(format.getText());

		// The other-format box is only typed into once it is visible after the dropdown choice.
		if (formatName != null) {
			PegaWebElement otherFormatTextBox = elmt.findElement(By.id("pyStyleNameOther"));
			pegaDriver.handleWaits().waitForElementVisibility(otherFormatTextBox);
			otherFormatTextBox.click();

			testEnv.getScriptExecutor().sendKeys(otherFormatTextBox, formatName);
		}
	}

}
