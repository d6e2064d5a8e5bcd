package com.lanritec.ri.ui;

import com.lanritec.framework.PegaWebElement;
import com.lanritec.framework.elmt.Frame;
import com.lanritec.page.ui.properties.ContainerProperties;
import com.lanritec.page.ui.properties.ContainerPropertiesImpl;
import com.lanritec.page.ui.properties.SectionIncludeProperties;
import com.lanritec.page.ui.properties.SectionIncludePropertiesImpl;

import org.openqa.selenium.By;
import org.openqa.selenium.UnhandledAlertException;
import org.openqa.selenium.WebElement;

/******************************************************************************************
* The Harness model object is intended to model the Pega Harness Model object.  It will capture all 
* the Interactive HTML that is generated from Harness, and make it available for test cases.
* 
******************************************************************************************/

public class HarnessImpl extends DisplayIFrameContentImpl implements Harness
	{
	final private static String COPYRIGHT      = "Copyright (c) 2014  Example Corp.";
	final public static String  VERSION        = "$Id: HarnessImpl.java 208524 2016-09-07 10:08:07Z MorganReyes $";

	/***********************************************************************************************/
	// Constructor.  The WebElement can be any identifying element that allows for finding the
	// following <DIV> of the containing rule
	/***********************************************************************************************/
	public HarnessImpl(WebElement elmt)
		{
		super(elmt);
		}
	
	 /****************************************************************************************/
	// Constructor.  WebElement plus a frame Id
	/****************************************************************************************/
	 public HarnessImpl(WebElement elmt, String elmtId) 
		{
		super(elmt, elmtId);
		}

	
	/**
	 * Drags the screen layout from the element pane and drops it in the new
	 * harness
	 * 
	 * @param layoutSub -
	 *            Type of the Screen Layout
	 */
	@Override
	public void dragScreenLayout(ScreenLayoutSub layoutSub) {
		
		// Switch to Harness frame
		Frame sectionDisplayFrame = findFrame("sectionDisplay-IFRAME");
		
		// Getting the Screen Layout names 
		String layout = layoutSub.getName();
		
		//Waiting for DVRender
		pegaDriver.handleWaits().waitForElementPresence(By.id(DVRENDER_ID));
		
		// Getting the drop obj i.e dvRender
		PegaWebElement dvRender = sectionDisplayFrame.findElement(By
				.id(DVRENDER_ID));
		
		// Selecting Layout from element pane.
		PegaWebElement layoutList = sectionDisplayFrame
				.findElement(By.xpath("//li[@title='Layout']"));
		// Opening the Layout list reveals the Screen Layout entry, which is waited for before
		// lookup.
		layoutList.click();
		
		// Waiting for Screen Layout element
		pegaDriver.handleWaits().waitForElementPresence(By.xpath(SCREEN_LAYOUT_ELMT_XPATH));
		
		// Dragging the screen layout element
		PegaWebElement screenLayoutElem = sectionDisplayFrame
				.findElement(By.xpath("//a[@title='Screen Layout']"));
		// The drop can raise a browser alert; it is accepted so that the picker steps below are
		// not blocked by an UnhandledAlertException.
		try{
		screenLayoutElem.dragAndDrop(dvRender);
		}catch (UnhandledAlertException e) {
			pegaDriver.switchTo().alert().accept();
		}
		
		// Returning to the active Frame
		pegaDriver.switchToActiveFrame();
		
		// The layout name is matched exactly against the picker's span text; "Header Footer"
		// clicks only that tile, not "Header Footer Left".
		String SCREEN_LAYOUT_TYPE_XPATH = "//div[@node_name='pzLayoutIconContainer'][.//span[text()='" + layout + "']]//img";
		PegaWebElement screenLayoutType = findElement(By.xpath(SCREEN_LAYOUT_TYPE_XPATH));
		screenLayoutType.click();
		// Submitting the modal applies the chosen layout.
		findElement(By.id("ModalButtonSubmit")).click();
		}
	
	/**
	 * Drops it in the default container
	 * 
	 * @see com.lanritec.ri.ui.Harness.Layout
	 * @param layoutType -
	 *            Type of layout element, E.g.: Layout, Section, Tab, etc.
	 */
	@Override
	public void dragInDefaultContainer(Layout layoutType) {
		// Switch to Harness frame
		Frame sectionDisplayFrame = findFrame("sectionDisplay-IFRAME");
		
		// Getting the element type 
		String layout = layoutType.getName();
		
		// Getting the drop obj i.e newSection
		PegaWebElement dropObj = sectionDisplayFrame.findElement(By
				.xpath("//td[@id='center']//div[@id='dragSection-DIV']"));
		
		// Selecting Layout from element pane.
		PegaWebElement layoutList = sectionDisplayFrame
				.findElement(By.xpath(LAYOUT_LIST_XPATH));
		layoutList.click();
		
		// Dragging Layout element
		PegaWebElement layoutElem = sectionDisplayFrame
				.findElement(By.xpath("//a[@title='" + layout + "']"));
		// The drop target and the dragged entry were both found inside sectionDisplay-IFRAME, and
		// the list was opened first so the entry is present.
		layoutElem.dragAndDrop(dropObj);
		
		//Switch to active frame
		pegaDriver.switchToActiveFrame();
		
	}
	
	@Override
	public SectionInclude dragSectionInScreenLayout(String sectionName, Panel panel) {
		
		// Switch to Harness frame
		Frame displayFrame = findFrame("sectionDisplay-IFRAME");
		
		//obtaining the panel element after dragging a Border Layout
		PegaWebElement panelElmt = displayFrame.findElement(By.xpath("//td[@panel='"+panel.getName()+"']//div[@id='dragSection-DIV']"));
				
		// The panel element was found inside the display frame; control goes back to the active
		// frame before dragNewSectionOnElement runs.
		pegaDriver.switchToActiveFrame();
				
		//drag the section in the panel element.
		return dragNewSectionOnElement(sectionName, panelElmt);
	}

	@Override
	public boolean isSectionPresentInScreenLayout(String sectionName) {
		
		// Switch to Harness frame
		Frame displayFrame = findFrame("sectionDisplay-IFRAME");
		
		// verifyElement yields false when the section is absent. The frame is switched back before
		// returning, so callers stay in the active frame either way.
		boolean isPresent= displayFrame.verifyElement(By.xpath("//div[@data-node-id='"+sectionName+"'][@objclass='Rule-HTML-Section']"));
		
		pegaDriver.switchToActiveFrame();
		return isPresent;
	}
	
	@Override
	public ContainerProperties openContainerProperties(String containerText) 
		{	
		// The search starts from the active frame so that findFrame locates the display iframe
		// from a known context.
		pegaDriver.switchToActiveFrame();
		Frame frame = findFrame("sectionDisplay-IFRAME");
		// Clicking the container label selects it, which is what the gear icon below acts on; the
		// label must match containerText exactly.
		frame.findElement(By.xpath("//span[text()='" + containerText + "']")).click();
		frame.findElement(By.xpath("//span[@id='openPropPanelSPAN'][contains(@style,'')][not(@ondrop)][not(contains(@style,'none'))]")).click();
		pegaDriver.waitForDocStateReady(2);
		// The properties panel is read from the frame given by this rule's DOM pointer.
		pegaDriver.switchToActiveFrame(this.getDOMPointer());
		return new ContainerPropertiesImpl(this);
		}

	/**
	 * This method gives SectionIncludeProperties impl object - Use it to
	 * perform any operation on section include properties panel.
	 * 
	 * @param secInclText-
	 *            Name of the section include in the Harness/Rule with which
	 *            properties panel has to be opened.
	 * @return SectionIncludeProperties impl object
	 */
	@Override
	public SectionIncludeProperties openSectionIncludeProperties(String secInclText) 
		{	
		Frame frame = findFrame("sectionDisplay-IFRAME");
		// Unlike openContainerProperties, this matches by partial text, so the first span
		// containing secInclText is used.
		frame.findElement(By.xpath("//span[contains(text(),'" + secInclText + "')]")).click();
		frame.findElement(By.xpath("//span[@id='openPropPanelSPAN'][contains(@style,'')][not(@ondrop)][not(contains(@style,'none'))]")).click();
		pegaDriver.waitForDocStateReady(2);
		pegaDriver.switchToActiveFrame(this.getDOMPointer());
		return new SectionIncludePropertiesImpl(this);
		}

	@Override
	public void setShowContainerIcons(boolean isCheck) 
		{
		
		// The box is clicked only when its state differs from isCheck.
		PegaWebElement element = findElement(By.id("pyShowContainerIcons"));
		if (element.isSelected()!=isCheck)
			element.click();
		return;
		}
	
	@Override
	public void deleteTitleColFromContainer(String containerTitle) {
		// This local variable has the same value as Harness.TITLE_COL_XPATH and hides it inside
		// this method.
		String TITLE_COL_XPATH = "//td[@class='titleBarBackgroundExpanded']//div[@id='DVDragDropCell']";
		// Default Frame
		pegaDriver.switchTo().defaultContent();
		pegaDriver.switchToActiveFrame();
		
		// Switching to sectionDisplay-IFRAME
		Frame sectionDisplayFrame = findFrame("sectionDisplay-IFRAME");
		
		// Only the last fieldset titled containerTitle is used when several share the title;
		// right-click opens the context menu.
		sectionDisplayFrame.findElement(By.xpath("(//fieldset[.//span[text()='"+containerTitle+"']])[position()=last()]"+TITLE_COL_XPATH)).rightClick();
		pegaDriver.waitForDocStateReady();
		// The context menu is rendered outside the display iframe, so its item is looked up after
		// returning to the active frame.
		pegaDriver.switchToActiveFrame();
		findElement(By.xpath("//td[@id='ItemMiddle' and text()='Delete Column']")).click();
		pegaDriver.waitForDocStateReady(2);
		
		
	}
	
	}
