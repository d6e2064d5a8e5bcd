/*
 * Declares the settings for an included section in the editor. These cover choosing how and which
 * section to use, setting cell width and height, opening the chosen section, and setting an
 * authentication profile. The constants supply the locators and ids that implementations use.
 */
package com.lanritec.page.ui.properties;

import com.lanritec.ri.ui.Section;

/**
 * Section Include properties for Limit Editor Frame
 *
 */
public interface SectionIncludeProperties extends Properties{
	
	static final String COPYRIGHT = "Copyright (c) 2014  Example Corp.";
	static final String VERSION = "$Id: SectionIncludeProperties.java 189001 2016-04-24 16:19:15Z ChrisLee $";

	/**
	 * Matches the pyInclude input only inside the tab panel whose style contains block.
	 */
	final static String USESECTION_XPATH="//div[@role='tabpanel' and contains(@style,'block')]//input[@id='pyInclude']";
	final static String ADVANCED_PRESENTATION_OPTIONS="//input[@id='pyDisplayAdvancedOptions']";
	final static String CELL_WIDTH = "pyWidth";
	final static String CELL_HEIGHT = "pyHeight";
	final static String OK_BTN_ID = "ModalButtonSubmit";

	/**
	 * XPath union matching an input with either of two onchange_custom handlers.
	 */
	final static String SECTION_BY_NAME = "//input[contains(@onchange_custom ,'pzSetIncludeFromValue')]"
			+"|//input[contains(@onchange_custom ,'pzGetSectionParams')]"; //DiffRulenames
	final static String OPEN_SECTION_BY_NAME = "//button[contains(@onclick,'SectionIncludePage$ppySectionName')]";
	static final String INPUT_AUTHENTICATION_PROFILE_ID = "pyAuthenticationProfile";
	static final String SELECT_PAGE_CONTEXT_ID = "pyPageContext";

	public static final String INPUT_DATA_PAGE_ID = "pyUsingPage";
	
	public void setUseSection(String useSection);

	public void setSectionName(String sectionName);

	public void expandAdvancedPresentationOptions();
	
	public void setCellWidth(String width);
	
	public void setCellHeight(String height);

	public Section openSectionByName();

	public void setAuthenticationProfile(String profileName);
}
