/*
 * Drives the report editor in the browser through the inherited pegaDriver and Selenium locators
 * and keys. save fills the save dialog, and edit opens the editor. updateFilter edits a filter
 * condition through an embedded frame and then a second browser window. Through switchToEditor,
 * updateFilter stores the first window handle in mainWindowHandle, and closeAndSwitchBack later
 * closes the current window and returns to that handle. The remaining methods click single
 * controls found through the inherited findElement, many of them by localized text.
 */
package com.lanritec.explorer;

import com.lanritec.framework.PegaWebElement;
import com.lanritec.framework.elmt.DropDown;
import com.lanritec.ri.WizardImpl;
import com.lanritec.util.LocalizationUtil;

import java.util.Iterator;
import java.util.Set;

import org.openqa.selenium.By;
import org.openqa.selenium.Keys;
import org.openqa.selenium.WebElement;

/**
 * Implements the report editor.
 */
public class ReportEditorImpl extends WizardImpl implements ReportEditor {
  
  /**
   * Copyright info. 
   */
  private static final String COPYRIGHT = "Copyright (c) 2014  Example Corp.";

  /**
   * Version info.
   */
  public static final String VERSION = "$Id: ReportEditorImpl.java 201543 2016-07-01 05:36:06Z AlexExample $"; 
    
  /**
   * Null until switchToEditor runs, which in this class happens only inside updateFilter.
   * closeAndSwitchBack switches to whatever value it holds at that moment.
   */
  private String mainWindowHandle = null;  
  
  
  public ReportEditorImpl(WebElement elmt) {
	super(elmt); 
  }
  
  public ReportEditorImpl(WebElement elmt, String elmtId) {
	super(elmt, elmtId); 
  }
  
  public void save(String reportName, String reportTitle, 
		             String reportDesc, String categoryType, String reportCategory) {
		  
	// Click on the save button and then fill in the report details.
	PegaWebElement elemt = pegaDriver.findElement(By.xpath(SAVE_BUTTON_XPATH));
	pegaDriver.handleWaits().waitForElementVisibility(elemt);
	elemt.click();
   
	// The name field is waited on explicitly because it belongs to the dialog that the save click
	// opens.
	pegaDriver.handleWaits().waitForElementVisibility(By.id(REPORT_NAME_ID));
    PegaWebElement reportNameElmt = pegaDriver.findElement(By.id(REPORT_NAME_ID));
    // Clearing before sendKeys replaces any prefilled name or title rather than appending to it.
    reportNameElmt.clear();
    reportNameElmt.sendKeys(reportName);
    
    PegaWebElement reportTitleElmt = pegaDriver.findElement(By.id(REPORT_TITLE_ID));
    reportTitleElmt.clear();
    reportTitleElmt.sendKeys(reportTitle);
            
    // The description is typed without clear, so any text already in the field stays and the new
    // text is added to it.
    pegaDriver.findElement(By.id(REPORT_DESC_ID)).sendKeys(reportDesc);
    
    // Both drop-downs are chosen by visible text, so categoryType and reportCategory must equal an
    // option caption exactly.
    DropDown categType = pegaDriver.findSelectBox(By.id("pyOwnerType"));
    categType.selectByVisibleText(categoryType);
    
    DropDown categName = pegaDriver.findSelectBox(By.id("pyCategoryName"));
    categName.selectByVisibleText(reportCategory);
    
    pegaDriver.findElement(By.id("ModalButtonSubmit")).click();
    pegaDriver.waitForDocStateReady();
     
  }    
  
  private void switchToEditor() {   
    // Polls up to 120 times, with sleep(1) between polls, until at least two window handles exist.
    // If a second window never appears, the second next() call below throws
    // NoSuchElementException.
    int counter = 120;
    Set<String> windowHandles = pegaDriver.getWindowHandles();
    int handlesSize = windowHandles.size();
    while(handlesSize < 2 && counter > 0) {
      counter--;
      pegaDriver.handleWaits().sleep(1);
      windowHandles = pegaDriver.getWindowHandles();
      handlesSize = windowHandles.size();      
    }
    Iterator<String> windowHandlesI = windowHandles.iterator();    
    // the main window comes first; closeAndSwitchBack returns to it
    mainWindowHandle = windowHandlesI.next();
    String reportEditorHandle = windowHandlesI.next();
    pegaDriver.switchTo().window(reportEditorHandle);
    pegaDriver.handleWaits().waitForPageLoaded();
  }

  public void closeAndSwitchBack() {
    // close() shuts only the window the driver is currently on, after which the driver has to be
    // switched to a live window, here the saved main handle.
    pegaDriver.handleWaits().sleep(2);
    pegaDriver.close();
    pegaDriver.switchTo().window(mainWindowHandle);
  }
  
  public void edit() {    
    pegaDriver.handleWaits().waitForElementVisibility(By.xpath(EDIT_REPORT_BUTTON));
    pegaDriver.findElement(By.xpath(EDIT_REPORT_BUTTON)).click();
    // Later lookups run inside whatever frame switchToActiveFrame selects.
    pegaDriver.switchToActiveFrame();
  }
  
  public void updateFilter(String function, String filterCaption, String timePeriod) {
	edit();
    // The filter that gets edited is always the one captioned by UPDATED_IN_7DAYS_LINK_TEXT; this
    // method cannot reach any other filter.
    pegaDriver.handleWaits().clickAndWait(By.linkText(UPDATED_IN_7DAYS_LINK_TEXT), By.id(Edit_UDF_ID),false,false);
    pegaDriver.findElement(By.id(Edit_UDF_ID)).click();
    pegaDriver.handleWaits().sleep(3);
    pegaDriver.handleWaits().waitForElementPresence(By.id(REPORT_RAF_FRAME));
    // The function field lives inside the ReportRAF_Frame frame, so the driver must enter that
    // frame before looking up SELECT_FUNCTION_NAME.
    pegaDriver.switchTo().frame(REPORT_RAF_FRAME);
    PegaWebElement funcElmt = pegaDriver.findElement(By.name(SELECT_FUNCTION_NAME));
    funcElmt.sendKeys(function);
    pegaDriver.handleWaits().sleep(3);
    // ARROW_DOWN followed by ENTER picks the first suggestion offered for the typed function name,
    // with fixed pauses between the typing and each key.
    funcElmt.sendKeys(Keys.ARROW_DOWN);
    pegaDriver.handleWaits().sleep(3);
    funcElmt.sendKeys(Keys.ENTER);
    pegaDriver.handleWaits().waitForElementVisibility(By.xpath(SELECT_FUNC_SUBMIT));
    pegaDriver.findElement(By.xpath(SELECT_FUNC_SUBMIT)).click();    
    // Returns to the top-level document before switchToEditor moves the driver to the second
    // window.
    pegaDriver.switchTo().defaultContent();
    switchToEditor();
    // With the literal on the left, a null function skips this branch instead of throwing. For
    // this function, timePeriod must equal an option's text exactly: a timePeriod of Today builds
    // //option[text()='Today'] under the time-period select.
    if ("Current Date Time".equals(function)) {
      pegaDriver.handleWaits().waitForElementVisibility(By.xpath(SELECT_VALUES_BTN));
      pegaDriver.findElement(By.xpath(SELECT_VALUES_BTN)).click();
      pegaDriver.handleWaits().waitForElementVisibility(By.xpath(TIME_PERIOD_XPATH));
      pegaDriver.findElement(By.xpath(TIME_PERIOD_XPATH + "//option[text()='" + timePeriod + "']")).click();
      pegaDriver.findElement(By.id("ModalButtonSubmit")).click();
    }
    pegaDriver.handleWaits().waitForElementVisibility(By.id(FILTER_CAPTION_ID));
    PegaWebElement filterCaptinElmt = pegaDriver.findElement(By.id(FILTER_CAPTION_ID));
    // The caption replaces any existing text. Apply Changes is then clicked through the
    // unlocalized APPLY_CHANGES_BUTTON constant.
    filterCaptinElmt.clear();
    filterCaptinElmt.sendKeys(filterCaption);
    pegaDriver.findElement(By.xpath(APPLY_CHANGES_BUTTON)).click();
  }  
  
  public void expandAllGroupHedings() {    
    findElement(By.xpath(EXPAND_ALL_GRP_LINK_XPATH)).click();
  }

  public void collapseAllGroupHedings() {    
    findElement(By.xpath(COLLAPSE_ALL_GRP_LINK_XPTH)).click();
  }
  
  /**
   * Callers pass the unlocalized tab caption. It is localized here, and the span text must equal
   * the result exactly.
   */
  public void switchTab(String tabName) {     
	findElement(By.xpath("//span[@class='textIn' and text()='" + LocalizationUtil.getLocalizedWord(tabName)+ "']")).
	  click(PegaWebElement.CheckLocalized.TRUE);
  } 
  
  public void switchDataTab(String tabName) {     
	findElement(By.xpath("//*[contains(@class,'standard radioLabel') and text()='" + LocalizationUtil.getLocalizedWord(tabName)+ "']")).
	  click(PegaWebElement.CheckLocalized.TRUE);
  }   
      
  public void nextHint() {    
    findElement(By.xpath(NEXT_HINT_LINK_XPATH)).click();
  }

  public void prevHint() {    
    findElement(By.xpath(PREV_HINT_LINK_XPATH)).click();
  } 
  
  public void changeLogic() {    
    findElement(By.xpath(CHANGE_LOGIC_BUTTON_XPATH)).click(PegaWebElement.CheckLocalized.TRUE);
  }  

  public void cancelChangeLogic() {    
    findElement(By.xpath(CANCEL_CHANGE_LOGIC_BUTTON_XPATH)).click();
  } 
  
  public void editChart() {    
    findElement(By.xpath(EDIT_CHART_BUTTON_XPATH)).click();
  }
  
  public void openPullDownMenu(String pullDownMenuTitle) {
	findElement(By.xpath("//a[normalize-space(@title)='" + LocalizationUtil.getLocalizedWord(pullDownMenuTitle) + "']")).
	  doClickWithMouse();
  }
  
  public void drillDown() {
	findElement(By.xpath("//span[contains(@onkeydown,'submitDrillDown')][contains(@class,'rightJustify')]")).click();
  }
  
  public void sort(String columnName, String mechanism) {
	// The steps run in this order: hover the header whose div text equals columnName, click the
	// pui_colmenu link in that th, hover Sort to reveal its submenu, then click the item captioned
	// by mechanism, which is not localized.
	findElement(By.xpath("//th//div[text()='" + columnName + "']")).mouseOver();
	findElement(By.xpath("//th[.//div[text()='" + columnName + "']]//a[@id='pui_colmenu']")).click();
	findElement(By.xpath(SORT_XPATH)).mouseOver();
	findElement(By.xpath("//span[@class='menu-item-title' and text()='" + mechanism + "']")).click();
  }  
  
  public void summarize(String columnName) {
    findElement(By.xpath("//th//div[text()='" + columnName + "']")).mouseOver();
    findElement(By.xpath("//th[.//div[text()='" + columnName + "']]//a[@id='pui_colmenu']")).click();
    // Clicks the last summarize link on the page, then confirms through submit().
    findElement(By.xpath(SUMMARIZE_XPATH)).click();
    submit();
  }   
  
  public void submit() {
    // SUMMARIZE_SUBMIT_BTN_XPATH is built from the unlocalized word Submit, unlike most buttons in
    // this class.
    findElement(By.xpath(SUMMARIZE_SUBMIT_BTN_XPATH)).click();
  }  
}
