package com.lanritec.page.ui.properties;

import com.lanritec.ri.ui.Section;

/**
 * Column layout properties.
 *
 */
public interface ColumnLayoutProperties extends LayoutProperties {

	/** The Constant EXT_IMG_BTN_XPATH. */
	public static final String EXT_IMG_BTN_XPATH = "//img[contains(@class, 'pzbtn-extimg')]";
	
	/**
	 * Select column template.
	 * 
	 * @param colType the col type
	 */
	public void selectColumnTemplate(Section.ColumnLayoutType colType);
}
