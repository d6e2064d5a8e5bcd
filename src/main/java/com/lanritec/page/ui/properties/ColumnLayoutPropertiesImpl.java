package com.lanritec.page.ui.properties;

import com.lanritec.framework.PegaWebElement;
import com.lanritec.ri.ui.Section;

import org.openqa.selenium.By;

/**
 * Implementation of ColumnLayoutProperties.
 * 
 *
 */
public class ColumnLayoutPropertiesImpl extends LayoutPropertiesImpl implements ColumnLayoutProperties {

	/**
	 * ColumnLayout constructor.
	 * 
	 * @param elmt
	 *            PegaWebElement to use
	 */
	public ColumnLayoutPropertiesImpl(PegaWebElement elmt) {
		super(elmt);
	}

	/**
	 * Select column template.
	 * 
	 * @param colType the col type
	 */
	public void selectColumnTemplate(Section.ColumnLayoutType colType) {
		// The template picker opens from the extension image button; the span text must equal
		// colType.getName() exactly. submit() then applies the choice.
		elmt.findElement(By.xpath(EXT_IMG_BTN_XPATH)).click();
		elmt.findElement(By.xpath("//span[text()='" + colType.getName() + "']")).click();
		// Submit
		submit();
	}
}
