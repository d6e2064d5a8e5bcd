/*
 * Sets the style format and tab position of a tab group by choosing the matching option text in
 * each select box.
 */
package com.lanritec.page.ui.properties;

import com.lanritec.framework.PegaWebDriver;
import com.lanritec.framework.PegaWebElement;

import org.openqa.selenium.By;

public class TabGroupPropertiesImpl extends PropertiesImpl implements TabGroupProperties {

	String COPYRIGHT = "Copyright (c) 2014  Example Vendor";
	String VERSION = "$Id: TabGroupPropertiesImpl.java 149641 2015-08-20 03:07:54Z DevUserA $";
	private PegaWebDriver pegaDriver=null;
	
	public TabGroupPropertiesImpl(PegaWebElement elmt) {
		super(elmt);
	}
	
	@Override
	public void setStyleFormat (StyleFormat format) {
		// For example, StyleFormat.SUB selects the option whose visible text is "Sub".
		elmt.findSelectBox(By.id(STYLE_FORMAT_ID)).selectByVisibleText(format.getFormat());
	}
	
	@Override
	public void setTabPosition (TabPosition tabPosition) {
		elmt.findSelectBox(By.id(TAB_POSITION_ID)).selectByVisibleText(tabPosition.getTabPosition());
	}
}
