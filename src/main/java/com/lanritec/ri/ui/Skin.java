/*
 * Declares the page-object contract for a skin rule form: locator constants, adding a format, a
 * deprecated component change, and two nested tab contracts. ComponentStylesTab covers switching
 * components, overriding, disabling, re-enabling, deleting and saving formats under a new name,
 * and checking a format's state in the My Formats or Inherited tab. InheritanceTab adds a skin to
 * inherit from and checks whether one is listed. Many locators are %s templates that take a
 * component, format or skin name before use.
 */
package com.lanritec.ri.ui;

import com.lanritec.ri.RuleInstance;
import com.lanritec.util.XPathUtil;

public interface Skin extends RuleInstance {
	String COPYRIGHT = "Copyright (c) 2014  Example Corp.";
	String VERSION = "$Id: Skin.java 204796 2016-07-22 14:19:35Z jsmith $";
	
	String CHANGE_COMPONENT_XPATH = "//span/a/i[contains(@class,'bars')]";
	String ADD_NEW_FORMAT_XPATH = "//a[@title='Click to add a new format']";
	String FORMAT_NAME_TEXTBOX_ID = "pyNameTemp";
	String EXPAND_MIXIN_OVERRIDES_PROPERTIES_XPATH = "//div[@title='Click to expand Mixin overrides']";
	/**
	 * The font color input is matched by a fragment of its name attribute, so any input whose name
	 * contains that fragment matches. Font size uses an exact id.
	 */
	String FONT_COLOR_XPATH="//input[contains(@name,'ppyText$gDefault$ppyColor')]";
	String FONT_SIZE_XPATH="//input[@id='pySize']";
	String COMPONENT_STYLES_TAB_NAME = "Component styles";
	String INHERITANCE_TAB_NAME = "Inheritance";

	@Deprecated
	void changeComponent(String componentName);
	
	void addFormat(String formatName, String mixinName, String fontSize);
	
	interface ComponentStylesTab extends RuleInstance.InnerTab {
		
		String COMPONENT_LINK_XPATH = "//a[contains(text(),'%s')]";
		String ACTIONS_BTN_XPATH = "//div[contains(@class,' layout-body clearfix')]//button[@class='pzhc pzbutton' and contains(text(),'Actions')]";
		/**
		 * Built by XPathUtil.getMenuItemXPath when the interface is initialised, so, unlike the
		 * literal constants, it is not a compile-time constant. The Save As, Disable and Delete
		 * menu locators are built the same way.
		 */
		String OVERRIDE_SPAN_XPATH = XPathUtil.getMenuItemXPath("Override");
		String HEADER_DIV_XPATH = "//div[.//h2[contains(text(),'%s')]][@role='heading']";
		/**
		 * Has two %s placeholders, one for the heading text and one for the table aria-label, so
		 * formatting it needs two arguments. The union operator returns matches from either
		 * branch.
		 */
		String STYLE_DIV_XPATH = "(//div[.//h2[contains(text(),'%s')]][@role='heading']//following-sibling::div|//table[@aria-label='%s']//following-sibling::div)";
		String MIXIN_IMAGE_XPATH ="//div[.//h2[contains(text(),'%s')]][@role='heading']/parent::div/following-sibling::div//img|//label[text()='Mixin']/following-sibling::div//img";
		String MIXIN_NAME_XPATH = "//div[.//h2[contains(text(),'%s')]][@role='heading']//ancestor-or-self::div//label[contains(text(),'Mixin')]/following-sibling::div//div[@class='style-preview']|//label[contains(text(),'Mixin')]/following-sibling::div//div[@class='style-preview']";
		String SAME_FORMATTING_FOR_NORMAL_AND_HOVER_TEXT_CHECKBOX_ID = "pySame";
		String FORMAT_TAB_XPATH = "//h3[text()='%s']";
		String ACTIVE_TAB_XPATH = "//div[contains(@class, 'active')][.//h3[text()='%s']]";
		String FORMAT_HEADER_LINK_XPATH = "//a[@title='Click to rename or set usage annotations'][contains(text(),'%s')]";	
		String SAVE_AS_MENU_XPATH = XPathUtil.getMenuItemXPath("Save As");
		/**
		 * Holds the same id, pyNameTemp, as FORMAT_NAME_TEXTBOX_ID on Skin.
		 */
		String SKIN_NAME_TXTBOX_SAVE_AS_ID = "pyNameTemp";
		String DISABLE_MENU_XPATH = XPathUtil.getMenuItemXPath("Disable");
		String REENABLE_THIS_FORMAT_XPATH = "//a[text()='re-enable this format now']";
		String DELETE_MENU_XPATH = XPathUtil.getMenuItemXPath("Delete");
		String SUBMIT_BUTTON_ID = "ModalButtonSubmit";
		
		void switchComponent(String componentName);
		void openFormatProperties(String formatName);
		boolean isFormatPresentInTab(String formatName, FormatTab tab);
		void overrideFormat();
		boolean verifyFormatState(String formatName, FormatState state, FormatTab tab);
		void expandHeader(String rule);
		void changeMixin(String localColor,String newColor);
		String getMixinName(String string);
		void useSameFormtngForNrmalAndHoverTxt(boolean Value);
		boolean isUseSameFormtngForNrmlAndHverTxtChcked();
		void switchTab(FormatTab tab);
		boolean isTabDisplayed(FormatTab tab);
		void saveAsFormatName(String string, String string2);
		void clickActions();
		boolean isMenuPresent(String menuName);
		void disableFormat(String tempString);
		boolean isReenableLink();
		void deleteFormat(String tempString);
		void reenableFormat();
		
		
		/**
		 * getValue returns the state label, for example OVERRIDDEN gives "Overridden".
		 */
		enum FormatState {
			OVERRIDING("Overriding"), OVERRIDDEN("Overridden");
			
			private String value;
			private FormatState(String tempValue) {
				this.value=tempValue;
			}
			
			public String getValue() {
				return this.value;
			}
		}
		
		enum FormatTab {
			MY_FORMATS("My Formats"),INHERITED("Inherited");
			
			private String value;
			private FormatTab(String tempValue) {
				this.value=tempValue;
			}
			
			public String getValue() {
				return this.value;
			}
		}
	}
	
	interface InheritanceTab extends RuleInstance.InnerTab { 
		String ADD_SKIN_TO_INHERIT_FROM_LINK_XPATH = "//a[text()='Add a skin to inherit from']";
		String SKIN_NAME_AUTOCOMPLETE_ID = "pyPurpose";
		/**
		 * A %s template that checks data-test-id and link text with contains(). A skin name that
		 * is a substring of another name can therefore match both links.
		 */
		String SKIN_NAME_LINK = "//a[@data-test-id='SkinInheritanceOrderItem' and contains(text(),'%s')]";
		
		void addExistingSkin(String skin);
		boolean isSkinPresent(String skin);
	}
}
