/*
 * Declares a work object page listing top offers, with a select id for choosing the customer and
 * an XPath whose matches are counted as offers.
 */
package com.lanritec.ri.decision;

import com.lanritec.misc.WorkObject;
import com.lanritec.tiles.TopNav;

public interface DMSampleTopOffersDisplayOffers extends WorkObject {

	public static final String COPYRIGHT = "Copyright (c) 2015  Example Corp.";
	public static final String VERSION = "$Id: DMSampleTopOffersDisplayOffers.java 174698 2016-02-08 08:24:26Z JaneDoe $";

	public static final String SELECT_CUSTOMER = "CustomerID";
	
	public static final String TOPOFFERS_COUNT = "//*[@data-test-id='20141107152331030164538']";

	public int getNumberOfOffers();
	
	public void selectCustomer(String customerName);
	
	public WorkObject createCase(String caseName, TopNav topNav);
}
