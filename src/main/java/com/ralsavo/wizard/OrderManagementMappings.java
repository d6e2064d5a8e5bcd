/*
 * Declares the actions shared by the order-management mapping wizard screens: product type, class,
 * search, edit and adding a mapping. It also holds the element ids, link texts and button XPaths
 * that implementations use to find them.
 */
package com.ralsavo.wizard;

import com.lanritec.ri.Wizard;
import com.lanritec.util.XPathUtil;

public interface OrderManagementMappings extends Wizard {
    String VERSION = "$Id: OrderManagementMappings.java 142596 2015-07-02 09:10:42Z AlexSample $";
	//currentpages id
	public final static String PRODUCT_TYPE_ID="ProductType";
	/**
	 * Both button XPaths are built once, when the interface is initialised, from the button's
	 * label text; the search label is passed with a trailing space.
	 */
	public final static String SEARCH_BUTTON_XPATH=XPathUtil.getButtonPzBtnMidXPath("Search ");
	public final static String EDIT_LINK="Edit";
	public final static String PRODUCT_CLASS_ID="ClassName";
	public final static String FLOW_ID="FlowName";
	public final static String REFRESH_BUTN_XPATH=XPathUtil.getButtonPzBtnMidXPath("Refresh");
	public final static String ADD_MAPPING_LINK_TEXT="Add Mapping";
	public final static String STATUS_ID="Status";
	
	public void setProductType(String productType);
	
	public void search();
	
	public void edit();
	
	public void setClass(String className);
	
	public void addMapping();
}
