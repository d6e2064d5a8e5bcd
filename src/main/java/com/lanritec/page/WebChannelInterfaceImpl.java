/*
 * Fills a channel interface form by element id. Text fields use sendKeys, the layout uses a
 * formatted tile XPath, and the three sections use select boxes matched on visible text.
 */
package com.lanritec.page;

import com.lanritec.ri.RuleInstanceImpl;

import org.openqa.selenium.By;
import org.openqa.selenium.WebElement;

public class WebChannelInterfaceImpl extends RuleInstanceImpl implements WebChannelInterface {

	public WebChannelInterfaceImpl(WebElement elmt) {
		super(elmt);
	}
	
	public WebChannelInterfaceImpl(WebElement elmt, String elmtId) {
		super(elmt, elmtId);
	}

	@Override
	public void setName(String name) {
		findElement(By.id(CHANNEL_INTERFACE_NAME_ID)).sendKeys(name);
	}

	@Override
	public void setDescription(String desc) {
		findElement(By.id(DESCRIPTION_ID)).sendKeys(desc);
	}

	@Override
	public void setLayout(String layoutName) {
		// For example, setLayout("Two columns") clicks the img inside the pyAppViewTile tile whose
		// span text is exactly "Two columns".
		findElement(By.xpath(String.format(LAYOUT_HEADER_LEFT_XPATH, layoutName))).click();
	}
	
	@Override
	public void setHeader(String headerName) {
		// The option's visible text must equal headerName exactly; the menu and work area setters
		// below work the same way.
		findSelectBox(By.id(HEADER_SELECT_ID)).selectByVisibleText(headerName);
	}

	@Override
	public void setMenu(String menu) {
		findSelectBox(By.id(MENU_SELECT_ID)).selectByVisibleText(menu);
	}

	@Override
	public void setWorkarea(String workArea) {
		findSelectBox(By.id(WORKAREA_ID)).selectByVisibleText(workArea);
	}
}
