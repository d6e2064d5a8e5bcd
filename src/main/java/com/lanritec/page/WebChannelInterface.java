/*
 * Contract for editing a channel interface rule form. It covers the name, the description, a
 * layout tile chosen by label, and the header, menu and work area chosen from select boxes.
 */
package com.lanritec.page;

import com.lanritec.ri.RuleInstance;

public interface WebChannelInterface extends RuleInstance {

	String CHANNEL_INTERFACE_NAME_ID = "pyAppViewName";
	String DESCRIPTION_ID = "pyDescription";
	/**
	 * %s is replaced by the layout's exact visible label, and the image inside that tile is the
	 * click target.
	 */
	String LAYOUT_HEADER_LEFT_XPATH = "//div[@data-node-id='pyAppViewTile'][.//span[text()='%s']]//img";
	String HEADER_SELECT_ID = "pyAppViewHeaderSection";
	String MENU_SELECT_ID = "pyAppViewLeftSection";
	String WORKAREA_ID = "pyAppViewPageViewSection";
	String DELETE_CHANNEL_INTERFACE_BUTTON = "//button[@data-test-id='delete-app-view']";
	
	public void setName(String name);
	
	public void setDescription(String desc);
	
	public void setLayout(String layoutName);
	
	public void setHeader(String headerName);
	
	public void setMenu(String menu);
	
	public void setWorkarea(String workArea);
	
}
