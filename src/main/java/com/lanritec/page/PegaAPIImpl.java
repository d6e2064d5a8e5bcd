/*
 * Drives a browser page that documents REST endpoints. It expands categories, clicks endpoint
 * links, presses the visible "Try it out!" button, answers a credentials prompt with simulated
 * keystrokes and reads the JSON response for the case-types call. Every lookup goes through the
 * PegaWebDriver taken from testEnv at construction. Fixed sleeps after clicks give the page time
 * to react before the next step.
 */
package com.lanritec.page;

import com.lanritec.TestEnvironment;
import com.lanritec.framework.PegaWebDriver;
import com.lanritec.framework.PegaWebElement;
import com.lanritec.framework.RobotKeyboard;
import com.lanritec.framework.WindowImpl;

import org.openqa.selenium.By;

/**
 * The PegaAPI which contains all the response in JSON format. 
 * 
 */
public class PegaAPIImpl extends WindowImpl implements PegaAPI {

	public String COPYRIGHT = "Copyright (c) 2014  Acme Corp.";
	
	public String VERSION = "$Id: PegaAPIImpl.java 174698 2016-02-08 08:24:26Z MapleHart $";

	private PegaWebDriver pegaDriver = null;

	
	/**
	 * This constructor instantiates PegaAPIImpl Object
	 * 
	 * @param testEnv
	 *            - The TestEnvironment for this PegaAPIImpl object.
	 */
	public PegaAPIImpl(TestEnvironment testEnv) {
		super(testEnv);
		// Cached once so every method uses this driver.
		pegaDriver = testEnv.getPegaDriver();
	}
	
	/**
	 * @see com.lanritec.page.PegaAPI#showOrHide(java.lang.String)
	 */
	@Override
	public void showOrHide(String category){
		
		// The anchor is matched on both data-id equal to category and the text Show/Hide. It is
		// scrolled into view, then located again and clicked.
		pegaDriver.findElement(By.xpath("//a[@data-id='"+ category +"' and text()='Show/Hide']")).scrollIntoView();
		pegaDriver.findElement(By.xpath("//a[@data-id='"+ category +"' and text()='Show/Hide']")).click(false);
	}	
	
	/**
	 * @see com.lanritec.page.PegaAPI#click()
	 */
	@Override
	public void click(String linkText)
	{
		pegaDriver.findElement(By.linkText(linkText)).click(false);
		// A fixed pause of 1 through handleWaits follows the click.
		pegaDriver.handleWaits().sleep(1);
	}
	
	/**
	 * @see com.lanritec.page.PegaAPI#tryItOut()
	 */
	@Override
	public void tryItOut(){
		pegaDriver.findElement(By.xpath(TRY_IT_OUT_BTN_XPATH)).scrollIntoView();
		// The xpath only matches the button inside a content div whose style does not contain
		// 'none', that is, in an expanded section.
		pegaDriver.findElement(By.xpath(TRY_IT_OUT_BTN_XPATH)).click(false);
		pegaDriver.handleWaits().sleep(1);
	}
	
	/**
	 * @see com.lanritec.page.PegaAPI#authenticate()
	 */
	@Override
	public void authenticate(String user, String pwd){
		// Keys go to whatever has focus, starting after a pause of 5. The sequence is user, TAB,
		// password, TAB, TAB, Enter, so it relies on the prompt's focus order, and any change in
		// that order sends text to other controls.
		pegaDriver.handleWaits().sleep(5);
		RobotKeyboard robotKeyboard = testEnv.getRobotKeyboard();
		robotKeyboard.type(user);
		pegaDriver.handleWaits().sleep(1);
		robotKeyboard.tab();
		pegaDriver.handleWaits().sleep(1);
		robotKeyboard.type(pwd);
		pegaDriver.handleWaits().sleep(1);
		robotKeyboard.tab();
		pegaDriver.handleWaits().sleep(2);
		robotKeyboard.tab();
		pegaDriver.handleWaits().sleep(2);
		robotKeyboard.enter();
		pegaDriver.handleWaits().sleep(1);
		pegaDriver.handleWaits().waitForNoThrobber();	
	}
	
	/**
	 * @see com.lanritec.page.PegaAPI#getResponseBodyForCaseTypes()
	 * @return responseBody
	 */
	@Override
	public String getResponseBodyForCaseTypes(){
		PegaWebElement autoCompletediv;
		pegaDriver.findElement(By.xpath(TRY_IT_OUT_BTN_XPATH)).scrollIntoView();
		// Scrolls the Try it out button into view, then reads the text of the case-types response
		// code block, which is the JSON body.
		autoCompletediv = pegaDriver.findAutoComplete(By.xpath(PegaAPI.GET_CASE_TYPES_RESPONSE_DIV_XPATH));				
		return autoCompletediv.getText();
	}
}
