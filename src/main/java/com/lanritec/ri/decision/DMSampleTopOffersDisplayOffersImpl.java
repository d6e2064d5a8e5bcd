/*
 * Implements the top offers page by picking a customer by visible text, counting matches of the
 * offers XPath, and building a fresh page object bound to the driver's active frame.
 */
package com.lanritec.ri.decision;

import com.lanritec.misc.WorkObjectImpl;
import com.lanritec.objectrepo.GlobalRepo;
import com.lanritec.tiles.TopNav;

import org.openqa.selenium.By;
import org.openqa.selenium.WebElement;

public class DMSampleTopOffersDisplayOffersImpl extends WorkObjectImpl implements DMSampleTopOffersDisplayOffers{
	private static final String COPYRIGHT = "Copyright (c) 2014  Example Corp.";
	public static final String VERSION = "$Id: DMSampleTopOffersDisplayOffersImpl.java 174698 2016-02-08 08:24:26Z JaneDoe $";
	
	public DMSampleTopOffersDisplayOffersImpl(WebElement elmt, String elmtId) {
		super(elmt, elmtId);
	}

	@Override
	public DMSampleTopOffersDisplayOffers createCase(String caseName, TopNav topNav) {
		// Both the frame id and its element are read from the driver's current active frame, so
		// the returned object is bound to whichever frame is active when this is called.
		String activeFrameId = pegaDriver.getActiveFrameId(false);
		WebElement activeFrame =pegaDriver.findElement(By.xpath(GlobalRepo.ACTIVE_FRAME_XPATH)).getWebElement();
		return new DMSampleTopOffersDisplayOffersImpl(activeFrame, activeFrameId);
	}

	@Override
	public int getNumberOfOffers() {
		// Counts every element matching the offers XPath, giving 0 when none are on the page.
		return findElements(By.xpath(TOPOFFERS_COUNT)).size();
	}	
	
	@Override
	public void selectCustomer(String customerName) {
		findSelectBox(By.id(SELECT_CUSTOMER)).selectByVisibleText(customerName);

	}
	
}
