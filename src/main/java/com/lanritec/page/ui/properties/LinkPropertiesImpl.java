/*
 * Works a link control's property panel through Selenium, using the wrapped element `elmt` and a
 * driver taken from its test environment. It sets the caption type and text, the control format
 * and the image source from the interface constants. It can also read the caption back and open
 * the image catalog, returning a catalog object bound to the same element.
 */
package com.lanritec.page.ui.properties;

import com.lanritec.framework.PegaWebDriver;
import com.lanritec.framework.PegaWebElement;
import com.lanritec.framework.elmt.DropDown;

import org.openqa.selenium.By;
import org.openqa.selenium.Keys;

public class LinkPropertiesImpl extends PropertiesImpl implements LinkProperties {

	String COPYRIGHT = "Copyright (c) 2014  Example Vendor Ltd.";
	String VERSION = "$Id: LinkPropertiesImpl.java 154406 2015-09-20 18:10:38Z DeveloperTwo $";
	
	private PegaWebDriver pegaDriver = null;

	public LinkPropertiesImpl(PegaWebElement elmt) {
		super(elmt);
		pegaDriver=elmt.getTestEnvironment().getPegaDriver();
		
	}
	
	@Override
	public void setLinkCaption(LinkProperties.LinkCaption linkOption, String caption){
		// Chooses the caption type first, then clears the caption box and types the caption
		// followed by TAB, and waits for the page to settle.
		elmt.findSelectBox(By.id(LINK_CAPTION_DROPDOWN_ID)).selectByVisibleText(linkOption.getName());
		
		PegaWebElement linkTextbox = elmt.findElement(By.xpath(LINK_CAPTION_INPUT_XPATH));
		linkTextbox.clear();
		linkTextbox.sendKeys(caption+Keys.TAB);
		pegaDriver.waitForDocStateReady();
	}
	
	@Override
	public String getLinkCaption(){
		 // Reads the caption from the input's value attribute, using a locator that matches both
		 // its title and its id.
		 PegaWebElement linkCaption=	elmt.findElement(By.xpath("//input[(@title='Enter either field value or text') and (@id='pyLabel')]"));
		return linkCaption.getAttribute("value");
	}
	
	@Override
	public void setControlFormat(Properties.ControlFormat format) {
		setControlFormat(format,null);
	}
	
	@Override
	public void setControlFormat(ControlFormat format, String formatName) {
		// Opens the Presentation tab first. The "other" name box is filled through the script
		// executor only when `formatName` is not null.
		switchTab("Presentation");
		DropDown controlFormatDropDown = elmt.findSelectBox(By.id("pyStyleName"));
		controlFormatDropDown.selectByVisibleText(format.getText());

		if (formatName != null) {
			PegaWebElement otherFormatTextBox = elmt.findElement(By.id("pyStyleNameOther"));
		pegaDriver.handleWaits().waitForElementVisibility(otherFormatTextBox);
		otherFormatTextBox.click();
		testEnv.getScriptExecutor().sendKeys(otherFormatTextBox, formatName);
		}
		
	}
	
	@Override
	public void setImageSource(ImageSource source){
		elmt.findSelectBox(By.id(IMAGE_SOURCE_DROPDOWN_ID)).selectByVisibleText(source.getName());
	}
	
	@Override
	public ImageCatalog openImageCatalog() {
		// Clicks the image viewer button, then wraps the same element in an `ImageCatalogImpl` for
		// the caller to work the catalog.
		elmt.findElement(By.xpath("//button[@title='Show Image Viewer']//span")).click();
		return new PropertiesImpl.ImageCatalogImpl(elmt);
	}


}
