/*
 * Drives a skin rule form in the browser through Selenium: the outer class switches between the
 * form's tabs, adds formats and checks whether a save showed errors, while two inner classes act
 * on the Component styles and Inheritance tabs. getInnerTab clicks the matching tab first and only
 * then returns a new inner-class instance, so calls on that instance assume its tab is already
 * showing. The inner classes reuse the outer instance's findElement, verifyElement and pegaDriver.
 * Most format actions follow one path: open the format's properties, click the Actions button,
 * then pick a menu item and, where needed, submit the modal.
 */
package com.lanritec.ri.ui;

import com.lanritec.framework.PegaWebElement;
import com.lanritec.framework.ScriptExecutor;
import com.lanritec.ri.RuleInstance;
import com.lanritec.ri.RuleInstanceImpl;
import com.lanritec.util.XPathUtil;

import org.openqa.selenium.By;
import org.openqa.selenium.Keys;
import org.openqa.selenium.WebElement;

/**
 * Implementation of the Skin Interface.
 */

public class SkinImpl extends RuleInstanceImpl implements Skin {

	private static final String COPYRIGHT = "Copyright (c) 2014  Example Corp";
	public static final String VERSION = "$Id: SkinImpl.java 208048 2016-08-23 14:52:27Z jdoe $";

	/**
	 * CTOR for Skin when passing in the html element.
	 * 
	 * 
	 */
	public SkinImpl(WebElement elmt) {
		super(elmt);
	}

	/**
	 * CTOR for Skin when passing in the html element and its id.
	 * 
	 * 
	 */
	public SkinImpl(WebElement elmt, String elmtId) {
		super(elmt, elmtId);
	}

	

	@Override
	public void changeComponent(String componentNameAsRenderedInUI) {
		// getInnerTab has already clicked the Component styles tab, so switchComponent runs
		// against that tab's content.
		Skin.ComponentStylesTab componentStylesTab = getInnerTab(ComponentStylesTab.class);
		componentStylesTab.switchComponent(componentNameAsRenderedInUI);
	}
	
	@Override
	public void addFormat(String formatName, String fontColor, String fontSize) {
		// The add link opens a modal, so the code waits for the document state and then for the
		// busy indicator to clear before the name field is used.
		findElement(By.xpath("//a[@title='Click to add a new format']")).click();
		pegaDriver.waitForDocStateReady(3);
		pegaDriver.handleWaits().waitForNoThrobber();
		ScriptExecutor scriptExecutor = testEnv.getScriptExecutor();
		PegaWebElement formatTextbox = findElement(By.id("pyNameTemp"));
		formatTextbox.click();
		// The name is typed through the script executor rather than through the element's own
		// sendKeys.
		scriptExecutor.sendKeys(formatTextbox,formatName);		
		// Submitting the modal creates the format. The Mixin overrides section is clicked only
		// when its expander is present, so an already open section is not toggled again.
		findElement(By.id("ModalButtonSubmit")).click();
		//expand the Mixin overrides
		if(verifyElement(By.xpath("//div[@title='Click to expand Mixin overrides']")) )
			findElement(By.xpath("//div[@title='Click to expand Mixin overrides']")).click();		
		// The font colour input is matched by a fragment of its name attribute and the size input
		// by its id. Both are then filled through the script executor, and nothing is saved here.
		PegaWebElement fontColorXpath = findElement(By.xpath("//input[contains(@name,'ppyText$gDefault$ppyColor')]"));
		testEnv.getScriptExecutor().sendKeys(fontColorXpath, fontColor);
		PegaWebElement fontSizeXPath = findElement(By.xpath("//input[@id='pySize']"));
		scriptExecutor.sendKeys(fontSizeXPath, fontSize);

	}

	/**
	 * Inner class for Component Styles inner tab
	 * 
	 */
	public class ComponentStylesTabImpl extends InnerTabImpl implements ComponentStylesTab {

		@Override
		public void switchComponent(String componentName) {
			// If the component link is not visible, the icon with the bars class is clicked first
			// to reveal the list. The link is then looked up again and clicked. The match is by
			// contained text, so a name like "Button" also matches a link "Buttons" if that link
			// comes first.
			if (!findElement(By.xpath(String.format("//a[contains(text(),'%s')]", componentName))).isVisible())
				findElement(By.xpath("//span/a/i[contains(@class,'bars')]")).click();
			findElement(By.xpath(String.format("//a[contains(text(),'%s')]", componentName))).click();
		}

		@Override
		public void openFormatProperties(String format) {
			findElement(By.linkText(format)).click();
			// The method returns only after a rename link whose text contains the format name is
			// present, which shows that the properties view for that format is open.
			pegaDriver.handleWaits().waitForElementPresence(By.xpath(String.format("//a[@title='Click to rename or set usage annotations'][contains(text(),'%s')]", format)));
		}
		@Override
		public void overrideFormat() {
			// The format is overridden through the Actions menu, followed by a short
			// document-state wait.
			findElement(By.xpath("//div[contains(@class,' layout-body clearfix')]//button[@class='pzhc pzbutton' and contains(text(),'Actions')]"))
			.click();
			findElement(By.xpath(OVERRIDE_SPAN_XPATH)).click();
			pegaDriver.waitForDocStateReady(2);
		}
		@Override
		public boolean isFormatPresentInTab(String formatName, FormatTab formatTab) {
			// The first placeholder takes the tab heading and the second the format name, so only
			// links inside the active panel whose h3 equals the tab text are found. For a tab
			// value "T" and format "F", the query becomes //div[contains(@class,
			// 'active')][.//h3[text()='T']]//a[contains(text(),'F')].
			String xPath = "//div[contains(@class, 'active')][.//h3[text()='%s']]//a[contains(text(),'%s')]";
			xPath = String.format(xPath, formatTab.getValue(), formatName);
			return verifyElement(By.xpath(xPath));
		}

		@Override
		public boolean verifyFormatState(String formatName, FormatState formatState, FormatTab formatTab) {
			// The query starts at the format link, climbs to its enclosing item div and then
			// searches earlier sibling divs for a div whose text equals the state value. The state
			// is joined in before String.format runs, while the tab and format fill the two
			// placeholders.
			String xpath = 
					  "//div[contains(@class, 'active')][.//h3[text()='%s']]//a[contains(text(),'%s')]"
					+ "//ancestor::div[contains(@class,'set-width-auto')][contains(@class,'item')]" 
					+ "/preceding-sibling::div//div[text()='" + formatState.getValue() + "']";
			By by = By.xpath(String.format(xpath, formatTab.getValue(), formatName));
			// Existence is checked first, so findElement is never called for a missing element and
			// the result is false. If the element exists, its visibility decides the result.
			if (verifyElement(by))
				return findElement(by).isDisplayed();
			return false;
		}

	
		@Override
		public void expandHeader(String header) {
			// The header is matched by contained text on a div with role heading, and the click
			// toggles that section.
			String xPath = String.format("//div[.//h2[contains(text(),'%s')]][@role='heading']", header);
			findElement(By.xpath(xPath)).click();
			
		}


		@Override
		public void changeMixin(String style, String mixinName) {
			// This XPath finds the mixin image in the section that follows the style's heading.
			String xPath = String.format("//div[.//h2[contains(text(),'%s')]][@role='heading']/parent::div/following-sibling::div//img", style);
			// The image is scrolled into view before the click, and it is looked up a second time
			// for the click itself.
			PegaWebElement image = findElement(By.xpath(xPath));
			image.scrollIntoView();
			findElement(By.xpath(xPath)).click();
			// The mixin is picked from the opened list by the text of its span.
			findElement(By.xpath(XPathUtil.getSpanXpathByText(mixinName))).click();
			pegaDriver.waitForDocStateReady();
			
		}

		@Override
		public String getMixinName(String style) {
			// This XPath looks in the same section as changeMixin, so the preview of the given
			// style is read. Surrounding whitespace is trimmed.
			String xPath = String.format("//div[.//h2[contains(text(),'%s')]][@role='heading']/parent::div/following-sibling::div//label[contains(text(),'Mixin')]/following-sibling::div//div[@class='style-preview']",style); 	
			// This reads the Mixin preview in the same section that changeMixin uses.
			return findElement(By.xpath(xPath)).getText().trim();
		}

		@Override
		public void useSameFormtngForNrmalAndHoverTxt(boolean isSelect) {
			// The checkbox is clicked only when its state differs from isSelect, so repeated calls
			// with the same value leave it unchanged.
			if(isUseSameFormtngForNrmlAndHverTxtChcked() != isSelect)
				findElement(By.id("pySame")).click();
		}

		@Override
		public boolean isUseSameFormtngForNrmlAndHverTxtChcked() {
			return findElement(By.id("pySame")).isSelected();
		}

		/**
		 * Switches to the given format tab and waits for its panel
		 */
		@Override
		public void switchTab(FormatTab formatTab) {
			
			// After the heading is clicked, the method waits until a panel marked active contains
			// that heading.
			findElement(By.xpath(String.format("//h3[text()='%s']",formatTab.getValue()))).click();
			pegaDriver.handleWaits().waitForElementPresence(By.xpath(String.format("//div[contains(@class, 'active')][.//h3[text()='%s']]",formatTab.getValue())));
						
		}

		@Override
		public boolean isTabDisplayed(FormatTab formatTab) {
			// This returns false without calling findElement when the heading is absent; otherwise
			// the heading's visibility decides.
			By by = By.xpath(String.format("//h3[text()='%s']",formatTab.getValue()));
			if (verifyElement(by))
				return findElement(by).isDisplayed();
			return false;
		}

		@Override
		public void saveAsFormatName(String sourceFormat, String targetFormat) {
			// The source format's properties are opened first, because the Save As menu item
			// belongs to the properties view.
			openFormatProperties(sourceFormat);
			findElement(By.xpath("//div[contains(@class,' layout-body clearfix')]//button[@class='pzhc pzbutton' and contains(text(),'Actions')]"))
			.click();
			findElement(By.xpath(SAVE_AS_MENU_XPATH)).click();
			// The name field is cleared so that the target name replaces any text already in it.
			findElement(By.id("pyNameTemp")).clear();
			findElement(By.id("pyNameTemp")).sendKeys(targetFormat);
			findElement(By.id("ModalButtonSubmit")).click();
			
		}

		@Override
		public void clickActions() {
			findElement(By.xpath("//div[contains(@class,' layout-body clearfix')]//button[@class='pzhc pzbutton' and contains(text(),'Actions')]"))
			.click();
			
		}

		@Override
		public boolean isMenuPresent(String menuName) {
			// The XPath comes from XPathUtil, and the result reports only presence, not
			// visibility.
			String menuXpath = XPathUtil.getMenuItemXPath(menuName);
			boolean isMenuPresent = verifyElement(By.xpath(menuXpath));
			return isMenuPresent;
		}

		@Override
		public void disableFormat(String formatName) {
			// This opens the properties view and then picks the disable item from the Actions
			// menu. After this, isReenableLink can confirm the result.
			openFormatProperties(formatName);
			findElement(By.xpath("//div[contains(@class,' layout-body clearfix')]//button[@class='pzhc pzbutton' and contains(text(),'Actions')]"))
			.click();
			findElement(By.xpath(SkinImpl.DISABLE_MENU_XPATH)).click();
			
		}

		@Override
		public boolean isReenableLink() {
			// Presence of the re-enable link is the only sign checked here that the format is
			// disabled.
			boolean isReenableLinkVisible = verifyElement(By.xpath("//a[text()='re-enable this format now']"));
			return isReenableLinkVisible;
		}

		@Override
		public void deleteFormat(String formatName) {
			openFormatProperties(formatName);
			findElement(By.xpath("//div[contains(@class,' layout-body clearfix')]//button[@class='pzhc pzbutton' and contains(text(),'Actions')]"))
			.click();
			// Unlike disableFormat, the delete menu item is followed by a modal submit that
			// confirms the deletion.
			findElement(By.xpath(SkinImpl.DELETE_MENU_XPATH)).click();
			findElement(By.id("ModalButtonSubmit")).click();
			
		}

		@Override
		public void reenableFormat() {
			findElement(By.xpath("//a[text()='re-enable this format now']")).click();
			
		}

		
	}

	/**
	 * Inner class for Inheritance inner tab
	 *
	 */
	public class InheritanceTabImpl extends InnerTabImpl implements
			InheritanceTab {

		@Override
		public void addExistingSkin(String skinName) {
			// The add link is clicked only when it is visible, and the autocomplete field is
			// filled in either case.
			if (findElement(By.xpath("//a[text()='Add a skin to inherit from']")).isVisible())
				findElement(By.xpath("//a[text()='Add a skin to inherit from']")).click();
			findAutoComplete(By.id("pyPurpose")).selectValue(skinName);
			// TAB is sent to leave the field, then the code waits for the document before
			// returning.
			findElement(By.id("pyPurpose")).sendKeys(Keys.TAB);
			pegaDriver.waitForDocStateReady(3);			
		}
	
	

		@Override
		public boolean isSkinPresent(String skinName) {
			// Inheritance entries are matched by contained text, so a short skin name can match a
			// longer one.
			String xPath = String.format("//a[@data-test-id='SkinInheritanceOrderItem' and contains(text(),'%s')]",skinName);
			boolean isSkinPresent = verifyElement(By.xpath(xPath));
			return isSkinPresent;
		}

	}

	/**
	 * Returns the appropriate inner tab implementation for the passed in inner
	 * tab class. Switches to appropriate tab once created.
	 * 
	 * 
	 * 
	 */
	@SuppressWarnings("unchecked")
	@Override
	public <T extends RuleInstance.InnerTab> T getInnerTab(Class<T> innerTab) {
		// The result stays null for any class other than the two handled, and no tab is switched
		// in that case.
		T tab = null;
		if (innerTab.equals(ComponentStylesTab.class)) {
			switchTab("Component styles");
			tab = innerTab.cast(new ComponentStylesTabImpl());
		} else if (innerTab.equals(InheritanceTab.class)) {
			switchTab("Inheritance");
			tab = innerTab.cast(new InheritanceTabImpl());
		}
		return tab;
	}

	/**
	 * The save is treated as successful when no error summary is shown
	 */

	@Override
	public boolean isSaveSuccessful() {
		// A save counts as successful when no error summary element is present. Nothing is waited
		// for, so the result depends on the page state when this method is called.
		return !verifyElement(By.xpath("//div[contains(@data-repeat-source,'pxMessageSummary.pxErrors')]"));	
		
	}

	@Override
	public void switchTab(String tabName) {
		// The tab heading is matched by exact text, scrolled into view and then clicked, with the
		// element looked up separately for each step.
		pegaDriver.waitForDocStateReady(3);
		findElement(By.xpath("//div[@role='tab']/h3[text()='" + tabName + "']")).scrollIntoView();
		findElement(By.xpath("//div[@role='tab']/h3[text()='" + tabName + "']")).click();		
	}
}
