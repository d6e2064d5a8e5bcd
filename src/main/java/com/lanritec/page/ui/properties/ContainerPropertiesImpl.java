/*
 * Fills in a container's property panel: it sets or clears the title input, and it picks the
 * container format from a dropdown by the option's visible text.
 */
package com.lanritec.page.ui.properties;

import com.lanritec.framework.PegaWebElement;

import org.openqa.selenium.By;
import org.openqa.selenium.Keys;

public class ContainerPropertiesImpl extends PropertiesImpl implements ContainerProperties {

	public static final String VERSION = "$Id: ContainerPropertiesImpl.java 149903 2015-08-21 02:56:00Z EvanFrost $";
	
	public ContainerPropertiesImpl(PegaWebElement elmt) {
		super(elmt);
	}

	public void setTitle(String title) {
		PegaWebElement titleElmt = elmt.findElement(By.id(TITLE_INPUT_ID));
		titleElmt.clear();

		// The field is always cleared first, so an empty title leaves it blank; otherwise TAB
		// follows the text to move focus out of the field.
		if(!title.equals("")) {
			titleElmt.sendKeys(title + Keys.TAB);
		}
	}

	public void setFormat(ContainerPropertiesFormat format) {
		// The enum's label must match the option text exactly, for example CUSTOM_HEADER selects
		// "Custom header".
		String formatName = format.getName();
		elmt.findSelectBox(By.id(FORMAT_DROPDOWN_ID)).selectByVisibleText(formatName);	
	}
}
