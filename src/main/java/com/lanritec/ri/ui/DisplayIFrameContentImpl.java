/*
 * Drives the section designer canvas in browser tests. Most actions switch to the active frame,
 * then work inside the section display iframe to drag palette entries onto layout elements, and
 * wrap the dialogs or property panels that result in page objects. The drag methods and
 * findSectionIncludeDialog return an inner SectionIncludeImpl bound to this instance, so its
 * setters search through the enclosing object's findElement and findSelectBox and share its driver
 * and test environment. A drop has to happen first so that the dialog exists when its setters run.
 * The typed properties method opens the panel, returns to this instance's frame, and maps the
 * requested interface to an implementation.
 */
package com.lanritec.ri.ui;

import com.lanritec.framework.ModalDialogImpl;
import com.lanritec.framework.PegaWebElement;
import com.lanritec.framework.elmt.Frame;
import com.lanritec.page.ui.properties.ButtonProperties;
import com.lanritec.page.ui.properties.ButtonPropertiesImpl;
import com.lanritec.page.ui.properties.DropdownProperties;
import com.lanritec.page.ui.properties.DropdownPropertiesImpl;
import com.lanritec.page.ui.properties.DynamicContainerSettings;
import com.lanritec.page.ui.properties.DynamicContainerSettingsImpl;
import com.lanritec.page.ui.properties.FormattedTextProperties;
import com.lanritec.page.ui.properties.FormattedTextPropertiesImpl;
import com.lanritec.page.ui.properties.IconImageProperties;
import com.lanritec.page.ui.properties.IconImagePropertiesImpl;
import com.lanritec.page.ui.properties.LabelProperties;
import com.lanritec.page.ui.properties.LabelPropertiesImpl;
import com.lanritec.page.ui.properties.LayoutProperties;
import com.lanritec.page.ui.properties.LayoutPropertiesImpl;
import com.lanritec.page.ui.properties.LinkProperties;
import com.lanritec.page.ui.properties.LinkPropertiesImpl;
import com.lanritec.page.ui.properties.ParagraphProperties;
import com.lanritec.page.ui.properties.ParagraphPropertiesImpl;
import com.lanritec.page.ui.properties.Properties;
import com.lanritec.page.ui.properties.PropertiesImpl;
import com.lanritec.page.ui.properties.RepeatingGridLayoutProperties;
import com.lanritec.page.ui.properties.RepeatingGridLayoutPropertiesImpl;
import com.lanritec.page.ui.properties.SectionIncludeProperties;
import com.lanritec.page.ui.properties.SectionIncludePropertiesImpl;
import com.lanritec.page.ui.properties.TabGroupProperties;
import com.lanritec.page.ui.properties.TabGroupPropertiesImpl;
import com.lanritec.page.ui.properties.TextInputProperties;
import com.lanritec.page.ui.properties.TextInputPropertiesImpl;
import com.lanritec.ri.RuleInstanceImpl;
import com.lanritec.ri.Wizard;
import com.lanritec.util.XPathUtil;

import org.openqa.selenium.By;
import org.openqa.selenium.Keys;
import org.openqa.selenium.WebElement;
import org.testng.Reporter;

/**
 * Declared abstract, so only subclasses are instantiated; both constructors hand the wrapped
 * element, and the id when given, straight to RuleInstanceImpl.
 */
public abstract class DisplayIFrameContentImpl extends RuleInstanceImpl implements DisplayIFrameContent {
    String COPYRIGHT = "Copyright (c) 2014 \u00A0Pegasystems Inc.";		
    String VERSION = "$Id: DisplayIFrameContentImpl.java 207603 2016-08-11 05:37:25Z SampleUser $";
    
    public DisplayIFrameContentImpl(WebElement elmt) {
        super(elmt);
    }
    
    public DisplayIFrameContentImpl(WebElement elmt, String elmtId) {
        super(elmt, elmtId);
    }
    
    @Override
    public SectionInclude dragNewSectionOnElement(String sectionName, PegaWebElement element) {
        // Delegates with dropNextTo false, so the palette entry is dropped onto the element itself
        // at offset 0,0 rather than beside it.
        return this.dragNewSectionOnElement(sectionName, element, false);
    }
    
    @Override
    public void switchTab(String tabName){
        // Tab headers are found from the active frame, and tabName must equal the h3 text exactly
        // because the XPath compares it with text()=.
        pegaDriver.switchToActiveFrame();
        findElement(By.xpath("//div[@role='tab']/h3[text()='"+tabName+"']")).click();
        pegaDriver.waitForDocStateReady(3);
    }
    
    @Override
    public SectionInclude dragNewSectionOnElement(String sectionName, PegaWebElement element, boolean dropNextTo) {
    	// Switch to pegaframe
        pegaDriver.switchToActiveFrame();
        // Required to temporarily switch to section display iFrame to drag elements on to the layout
        Frame displayFrame = findFrame(SECTION_DISPLAY_IFRAME_ID);
        // Switch to Layout tab
        PegaWebElement layoutList = displayFrame.findElement(By.xpath("//li[@title='Layout']"));
        // Clicking the Layout tab is what lists the palette's layout entries; the wait that
        // follows holds until the Embedded section entry is present, before it is looked up.
        layoutList.click();
        pegaDriver.handleWaits().waitForElementPresence(By.xpath("//a[@title='Embedded section']"));
        PegaWebElement layoutElem = displayFrame.findElement(By.xpath("//a[@title='Embedded section']"));
        // Scrolling first keeps the drag source visible when the drag starts.
        layoutElem.scrollIntoView();
        if(dropNextTo) {
        	// The drop point is the middle of the element's right edge: for left 100, width 200,
        	// top 50 and height 40, x is 300 and y is 50 + 20 = 70.
        	int x = element.getElementLeft()+element.getElementWidth();
        	int y = element.getElementTop()+element.getElementHeight()/2;
        	layoutElem.dragAndDrop(x,y,false);
	    } else {
	    	// Drops onto the element with a zero offset, then waits for the page to settle so the
	    	// Section Include dialog can load.
	    	layoutElem.dragAndDrop(element, 0, 0);
	        pegaDriver.waitForDocStateReady(5);
	    }
        
        // The drop should result in Section Include dialog being displayed, create and return the object
        return new SectionIncludeImpl(this);
    }

    
    /**
     * Same steps as the boolean overload, but without scrolling; xEnd and yEnd go to dragAndDrop
     * as the drop position for the target element.
     */
    @Override
    public SectionInclude dragNewSectionOnElement(String sectionName, PegaWebElement element, int xEnd, int yEnd){
    	// Switch to pegaframe
        pegaDriver.switchToActiveFrame();
        // Required to temporarily switch to section display iFrame to drag elements on to the layout
        Frame displayFrame = findFrame(SECTION_DISPLAY_IFRAME_ID);
        // Switch to Layout tab
        PegaWebElement layoutList = displayFrame.findElement(By.xpath("//li[@title='Layout']"));
        layoutList.click();
        pegaDriver.handleWaits().waitForElementPresence(By.xpath("//a[@title='Embedded section']"));
        
        PegaWebElement layoutElem = displayFrame.findElement(By.xpath("//a[@title='Embedded section']"));
        layoutElem.dragAndDrop(element,xEnd,yEnd);
        pegaDriver.waitForDocStateReady(5);
        // The drop should result in Section Include dialog being displayed, create and return the object
        return new SectionIncludeImpl(this);
    }
    
    /**
     * Wraps this instance without dragging anything, so the dialog must already be open for the
     * setters to find their fields.
     */
    @Override
    public SectionInclude findSectionIncludeDialog() {
        return new SectionIncludeImpl(this);
    }
    
    @Override
    public DynamicContainerSettings findDynamicContainerDialog() {
        return new DynamicContainerSettingsImpl(this);
    }
    
    
    /**
     * Non-static so it can reach the enclosing canvas through DisplayIFrameContentImpl.this; most
     * field lookups go through that outer object, while setClipboardPage and changeUseSection
     * search from the dialog's own elmt.
     */
    class SectionIncludeImpl extends ModalDialogImpl implements SectionInclude {

        public SectionIncludeImpl(PegaWebElement elmt) {
            super(elmt);
        }

		@Override
		public void setPageContext(String context) {
			 // On browsers other than Firefox the select box is clicked open before the option is
			 // chosen; on Firefox it is chosen directly.
			 if(!testEnv.getBrowser().isFirefox()){
					 DisplayIFrameContentImpl.this.findSelectBox(By.id(SectionInclude.PAGE_CONTEXT_ID)).click();
				 }
			// context must match an option's visible text exactly.
			DisplayIFrameContentImpl.this.findSelectBox(By.id(SectionInclude.PAGE_CONTEXT_ID)).selectByVisibleText(context);
			pegaDriver.waitForDocStateReady();
		}

		@Override
		public void setApplyClass(String className) {
			PegaWebElement appliesToClass = DisplayIFrameContentImpl.this.findElement(By.id(SectionInclude.APPLIES_TO_CLASS));
			// The class name is entered through the script executor instead of being typed as
			// keystrokes.
			testEnv.getScriptExecutor().sendKeys(appliesToClass, className);			
		}

		@Override
		public void setDataPage(String page) {
			// Appending TAB moves focus out of the field, so the page can react to the new value
			// before the wait.
			DisplayIFrameContentImpl.this.findElement(By.id(SectionInclude.DATA_PAGE_ID))
					.sendKeys(page + Keys.TAB);

			pegaDriver.waitForDocStateReady(2);
		}
		
		@Override
		public void setUserID(String userid) {
			// Clearing first makes the typed ID replace any existing value instead of adding to
			// it.
			DisplayIFrameContentImpl.this.findElement(By.id(SectionInclude.USER_ID_VALUE_ID)).clear();
			DisplayIFrameContentImpl.this.findElement(By.id(SectionInclude.USER_ID_VALUE_ID)).sendKeys(userid);
		}
		
		@Override
		public void setSectionByName(String name) {
			// The field is clicked to focus it, then the name and a TAB are typed to commit it.
			DisplayIFrameContentImpl.this.findElement(By.id(SectionInclude.SECTION_NAME_ID)).click();
			DisplayIFrameContentImpl.this.findElement(By.id(SectionInclude.SECTION_NAME_ID)).sendKeys(name + Keys.TAB);
			pegaDriver.waitForDocStateReady(3);
		}

		@Override
		public void setDataPageParam(String... params) {
			// Parameter rows are addressed by a 1-based index in the input name: params[0] goes to
			// row l1 and params[1] to row l2. Each value is typed, then after a 1 sleep a TAB is
			// sent to the same input. With no params nothing is sent.
			int lineNumber = 1;
			for (String value : params) {
				DisplayIFrameContentImpl.this.findElement(
						By.xpath("//input[contains(@name, 'ppyDataPageParams$l"
								+ lineNumber + "$ppyValue')]")).sendKeys(value);
				pegaDriver.handleWaits().sleep(1);
				DisplayIFrameContentImpl.this.findElement(
						By.xpath("//input[contains(@name, 'ppyDataPageParams$l"
								+ lineNumber + "$ppyValue')]")).sendKeys(Keys.TAB);
				lineNumber++;
			}

		}
		
		@Override
		public Section clickIconOpenSection(){
			// click on the open rule icon of the used section
			DisplayIFrameContentImpl.this.findElement(By.xpath(SectionInclude.SECTION_ICON_OPEN_RULE_XPATH)).click();
			// Opening the rule changes the active frame; its id, read with false, is used both to
			// locate the frame element and to find the wizard.
			String activeFrameId = pegaDriver.getActiveFrameId(false);
			PegaWebElement activeFrame = pegaDriver.findElement(By.id(activeFrameId));
			// Confirm with "Create and open" if that button is displayed
			Wizard wizard = pegaDriver.findWizard(activeFrameId);
			// The Create and open button is clicked only when verifyElement finds it, so the flow
			// works whether or not that button is displayed.
			if(wizard.verifyElement(By.xpath("//div[@class='pzbtn-mid' and text()='Create and open']")))
				wizard.findElement(By.xpath("//div[@class='pzbtn-mid' and text()='Create and open']")).click();
			// The section is bound to the newly active frame, and its environment is set to that
			// frame id so later calls run inside it.
			Section sectionObj = new SectionImpl(activeFrame, activeFrameId);
			sectionObj._setEnvironment(testEnv, activeFrameId);
			// section displayed, look up its save button
			wizard.findElement(By.xpath("//button[contains(@data-click,'Save') and @accesskey='S'][not(.//ancestor::div[contains(@style,'none')])]|//button[text()='Save']|//div[text()='Save']"));
			return sectionObj;
		}

		@Override
		public void setClipboardPage(String clipboardName) {
			DisplayIFrameContentImpl.this.findElement(By.id(SectionInclude.CLIPBOARD_PAGE_ID)).sendKeys(clipboardName);
			pegaDriver.waitForDocStateReady(2);
			DisplayIFrameContentImpl.this.findElement(By.id(SectionInclude.CLIPBOARD_PAGE_ID)).sendKeys(Keys.TAB);
			// Dots are removed to form the option text, e.g. ".MyPage" becomes "MyPage".
			String option = clipboardName.contains(".")?clipboardName.replace(".", ""):clipboardName;
			By elmtBy = By.xpath("//option[contains(@value,'"+option+"')][@mode='String']");
			// An option is selected only when it exists and is visible under the dialog; otherwise
			// the result is logged and the typed value is left as it is.
			if(pegaDriver.verifyElement(elmtBy)&&elmt.findElement(elmtBy).isVisible()) {
				Reporter.log("Options are displayed and it is identified by xpath:: "+elmtBy, true);
				elmt.findSelectBox(By.id("ISnsSelect")).selectByVisibleText(option);
				pegaDriver.waitForDocStateReady();
			} else {
				Reporter.log("Options are not displayed...", true);
			}
			pegaDriver.waitForDocStateReady(2);
		}
		
		@Override
		public void ok() {
			// Confirms the dialog with its submit button.
			DisplayIFrameContentImpl.this.findElement(By.xpath(SectionInclude.SECTIONRULE_SUBMIT_XPATH)).click();
		}
		
		@Override
		public void changeUseSection(String newSectionToUse) {
			// Switch to pegaframe
			pegaDriver.switchToActiveFrame();
			// The Use section input is found from the dialog element after switching to the active
			// frame.
			PegaWebElement useSection_elmt = elmt.findElement(By.xpath(
					"//input[contains(@name,'SectionBody') and contains(@id,'pyInclude')]"));
			// Cleared and settled before the script executor enters the new section name.
			useSection_elmt.clear();
			pegaDriver.waitForDocStateReady();
			testEnv.getScriptExecutor().sendKeys(useSection_elmt, newSectionToUse);
			pegaDriver.waitForDocStateReady();
		}
    }
    
    @Override
    public Properties openHighlightedCellProperties() {
    	//Switch to Pega frame
         pegaDriver.switchToActiveFrame();
         Frame displayFrame = findFrame(SECTION_DISPLAY_IFRAME_ID);
         // The span without an inline style attribute is the one clicked to open the panel;
         // control then returns to this instance's DOM pointer, since the panel is read from
         // there.
         displayFrame.findElement(By.xpath("//span[@id='openPropPanelSPAN'][not(@style)]")).click();    
         pegaDriver.switchToActiveFrame(this.getDOMPointer());
         return new PropertiesImpl(this);               
    }
    
	@Override
    public <T extends Properties> T openHightlightedCellProperties(Class<T> type) {
    	//switch to pegaframe
    	pegaDriver.switchToActiveFrame();
    	Frame displayFrame = findFrame(SECTION_DISPLAY_IFRAME_ID);
    	displayFrame.findElement(By.xpath("//span[@id='openPropPanelSPAN'][not(@style)]")).click();
        pegaDriver.waitForDocStateReady(3);
    	pegaDriver.switchToActiveFrame(this.getDOMPointer()); 
    	// Each branch compares type exactly with one interface. Any other class falls back to
    	// PropertiesImpl, and type.cast throws ClassCastException if PropertiesImpl does not
    	// implement the requested type.
    	T propertiesType = null;
    	if(type.equals(TextInputProperties.class)){
    		propertiesType = type.cast(new TextInputPropertiesImpl(this));
    	}else if(type.equals(LabelProperties.class)){
    		propertiesType = type.cast(new LabelPropertiesImpl(this));
    	}else if(type.equals(LayoutProperties.class)){
    		propertiesType = type.cast(new LayoutPropertiesImpl(this));
    	}else if(type.equals(RepeatingGridLayoutProperties.class)){
    		propertiesType = type.cast(new RepeatingGridLayoutPropertiesImpl(this));
    	}else if(type.equals(ButtonProperties.class)){
    		propertiesType = type.cast(new ButtonPropertiesImpl(this));
    	}else if(type.equals(IconImageProperties.class)){
    		propertiesType = type.cast(new IconImagePropertiesImpl(this));
    	}else if(type.equals(LinkProperties.class)){
    		propertiesType = type.cast(new LinkPropertiesImpl(this));
    	}else if(type.equals(TabGroupProperties.class)){
    		propertiesType = type.cast(new TabGroupPropertiesImpl(this));
    	}else if(type.equals(ParagraphProperties.class)){
    		propertiesType = type.cast(new ParagraphPropertiesImpl(this));
    	}else if(type.equals(SectionIncludeProperties.class)){
    		propertiesType = type.cast(new SectionIncludePropertiesImpl(this));
    	}else if(type.equals(FormattedTextProperties.class)){
    		propertiesType = type.cast(new FormattedTextPropertiesImpl(this));
    	}else if(type.equals(DropdownProperties.class)){
    		propertiesType = type.cast(new DropdownPropertiesImpl(this));
    	}else{
    		propertiesType = type.cast(new PropertiesImpl(this));
    	}
    	return propertiesType;
    }
    
    @Override
    public void dragLayout(Frame sectionDisplayFrame,Section.Layout layout,PegaWebElement target){
    	// The layout's name is used as the palette entry's title in the XPath.
    	String layoutText = layout.getName();
    	PegaWebElement layoutList = sectionDisplayFrame.findElement(By.xpath("//li[@title='Layout']"));
        layoutList.click();
        // Names containing "tab" or "accordion" are case-sensitive matches; those entries sit
        // under Legacy structures, which is expanded and scrolled to, with a 4 sleep before the
        // drag.
        if(layoutText.contains("tab") || layoutText.contains("accordion")){
        	sectionDisplayFrame.findElement(By.xpath("//div[@title='Click to expand Legacy structures']/i")).click();
        	sectionDisplayFrame.findElement(By.xpath("//a[@title='Freeform tables']")).scrollIntoView();
        	pegaDriver.handleWaits().sleep(4);
        }
        PegaWebElement layoutElem = sectionDisplayFrame.findElement(By.xpath("//a[@title='"+layoutText+"']"));
        layoutElem.dragAndDrop(target);
        // After the drop, control returns to the active frame.
        pegaDriver.switchToActiveFrame();
    }
    
    @Override
    public Frame getFrameforSectionInclude(Section section){
    	// The display iframe is found from the given section, not from this instance.
    	Frame displayFrame = section.findFrame(SECTION_DISPLAY_IFRAME_ID);
    	return displayFrame;
    }
    
    @Override
    public PegaWebElement getWebElementforSectionInclude(Frame displayFrame,String layoutNumber){
    	// XPathUtil turns layoutNumber into the layout's XPath within the given frame.
    	PegaWebElement layout = displayFrame.findElement(By.xpath(XPathUtil.getLayoutXpath(layoutNumber)));
    	return layout;
    }
    
    //frame for TextInput Properties
    @Override
    public Frame getFrameforTextInputProperties(Section section){
    	Frame displayFrame = section.findFrame(SECTION_DISPLAY_IFRAME_ID);
    	return displayFrame;
    } 
    
    @Override
    public PegaWebElement getWebElementforTextInputProperties(Frame displayFrame){
    	// Always returns the element with the fixed id dragSimpleLayout-DIV from the given frame.
    	PegaWebElement layoutElmt = displayFrame.findElement(By.id("dragSimpleLayout-DIV"));
    	return layoutElmt;
    }

}
