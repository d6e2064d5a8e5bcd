/*
 * Declares the tab group panel setters. It also holds the element ids and the two enums whose
 * display strings must match the drop-down options exactly.
 */
package com.lanritec.page.ui.properties;

public interface TabGroupProperties extends Properties {

	void setStyleFormat(StyleFormat styleFormat);
	
	void setTabPosition(TabPosition tabProperties);
	
	static final String COPYRIGHT="Copyright (c) 2014  Example Vendor";
	static final String VERSION="$Id: TabGroupProperties.java 149641 2015-08-20 03:07:54Z DevUserA $";
	/**
	 * Element ids of the two select boxes, shared with the implementing class.
	 */
	static final String STYLE_FORMAT_ID = "pyContainerType";
	static final String TAB_POSITION_ID = "pyTabPosition";
	
	 enum StyleFormat {
		 
		 /**
		  * Each constant's string is the option text passed to selectByVisibleText, so it must
		  * match the page's wording exactly.
		  */
		 SUB ("Sub"), 
		 STANDRARD("Standard"),
		 OTHER ("Other");
		 
		 private String format;
		 
		 private StyleFormat (final String format) {
			 this.format = format;
		 }
		 
		 public String getFormat () {
			 return this.format;
		 }
	 }
	 
	 enum TabPosition {
		 TOP ("Top"),
		 BOTTOM ("Bottom"),
		 LEFT ("Left"),
		 RIGHT ("Right");
		 
		 private String tabPosition;
		 
		 private TabPosition (final String tabPosition) {
			 this.tabPosition = tabPosition;
		 }
		 
		 public String getTabPosition () {
			 return this.tabPosition;
		 }
	 }
	 
	
}
