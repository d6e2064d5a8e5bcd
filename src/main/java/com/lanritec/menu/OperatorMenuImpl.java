/*
 * Drives the operator menu in the page header. Each method clicks one menu item found by a fixed
 * XPath, waits for the result and returns a page object for what opened. Preferences and favorites
 * add short sleeps and visibility waits. Profile switches to another browser window. Access group
 * and operator read the active frame id and bind the new object to that frame through
 * _setEnvironment. The driver is cached from the environment in the constructor and shared by all
 * methods.
 */
package com.lanritec.menu;

import com.lanritec.TestEnvironment;
import com.lanritec.framework.PegaWebDriver;
import com.lanritec.framework.PegaWebElement;
import com.lanritec.page.Preferences;
import com.lanritec.page.PreferencesImpl;
import com.lanritec.page.Profile;
import com.lanritec.page.ProfileImpl;
import com.lanritec.ri.Wizard;
import com.lanritec.ri.organisation.Operator;
import com.lanritec.ri.organisation.OperatorImpl;
import com.lanritec.ri.security.AccessGroup;
import com.lanritec.ri.security.AccessGroupImpl;

import org.openqa.selenium.By;

/**
 * This class contains implementation for Operator menu which is present on
 * header.
 * 
 * 
 */
public class OperatorMenuImpl implements OperatorMenu {
    
    /* ---------- COPYRIGHT ---------- */

    public static final String COPYRIGHT = "Copyright (c) 2014  Pegasystems Inc.";
    
    /* ---------- VERSION ---------- */

    public static final String VERSION = "$Id: OperatorMenuImpl.java 207640 2016-08-11 09:39:07Z SamTaylor $";

    /* ---------- Fields ---------- */

    /** Object of PegaWebDriver. */
    private PegaWebDriver pegaDriver = null;

    /** Object of TestEnvironment. */
    private TestEnvironment testEnv = null;

    /**
     * CTOR.
     * 
     * @param testEnv
     *            Test environment.
     */
    public OperatorMenuImpl(TestEnvironment testEnv) {
        this.testEnv = testEnv;
        this.pegaDriver = testEnv.getPegaDriver();
    }

    @Override
    public Preferences getPreferences() {
    	pegaDriver.handleWaits().sleep(1);
        pegaDriver.handleWaits().waitForElementVisibility(By.xpath(OPERATOR_MENU_PREFERENCES_XPATH));
        pegaDriver.findElement(By.xpath(OPERATOR_MENU_PREFERENCES_XPATH)).click();
        // The pause after the click gives the preferences tab time to open before the page object
        // is created.
        pegaDriver.handleWaits().sleep(1);
        return new PreferencesImpl(testEnv);
    }
    
    /**
     * Hovers over My Favorites so its submenu shows, then reports whether a menu-item-title span
     * whose text equals favorite exactly is visible.
     */
    @Override
	public boolean checkFavorites(String favorite){
    	pegaDriver.handleWaits().sleep(1);
    	pegaDriver.handleWaits().waitForElementVisibility(By.xpath(OPERATOR_MENU_MYFAVORITES_XPATH));
    	PegaWebElement favoriteElmt = pegaDriver.findElement(By.xpath(OPERATOR_MENU_MYFAVORITES_XPATH));
    	testEnv.getScriptExecutor().mouseOver(favoriteElmt);
		pegaDriver.handleWaits().sleep(1);
    	// The name is quoted by toXPathLiteral instead of being pasted between single quotes, so a
    	// name such as O'Brien still yields a valid expression: "O'Brien".
    	boolean isVisible =pegaDriver.findElement(By.xpath( "//span[@class='menu-item-title'][text()="+toXPathLiteral(favorite)+"]")).isVisible();
		return isVisible;
    }

    /**
     * Quotes a value as an XPath string literal, so quotes in the value cannot
     * change the expression.
     */
    private static String toXPathLiteral(String value) {
        // String.valueOf turns a null value into the text "null", so null input gives the literal
        // 'null' instead of an exception.
        String text = String.valueOf(value);
        if (!text.contains("'")) {
            return "'" + text + "'";
        }
        if (!text.contains("\"")) {
            return "\"" + text + "\"";
        }
        // Values holding both quote kinds are split at each single quote. For example, a'b"c
        // becomes concat('a',"'",'b"c').
        return "concat('" + text.replace("'", "',\"'\",'") + "')";
    }

    @Override
    public Profile getProfile() {
        pegaDriver.findElement(By.xpath(OPERATOR_MENU_PROFILE_XPATH)).click();
        testEnv.getBrowser().switchToWindow(2);
        // The profile opens in another window, so the code waits for that page to load and for its
        // Availability button before returning ProfileImpl.
        pegaDriver.handleWaits().waitForPageLoaded();
        // Wait for Element Presence.
        pegaDriver.handleWaits().waitForElementPresence(
        		By.xpath("//button[@class='buttonTdButton' and contains(text(),'Availability')]"));
        return new ProfileImpl(testEnv);
    }

    @Override
    public AccessGroup getAccessGroup() {
        pegaDriver.findElement(By.xpath(ACCESS_GROUP_XPATH)).click();
        pegaDriver.waitForDocStateReady(3);
        String frameID = pegaDriver.getActiveFrameId(false);
        // The frame element is looked up before switching into the frame, because after the
        // switch, lookups search inside the frame's document.
        PegaWebElement frameElmt =pegaDriver.findElement(By.id(frameID));
        pegaDriver.switchTo().frame(frameID);
        AccessGroup accessGroup = new AccessGroupImpl(frameElmt, frameID);
        accessGroup._setEnvironment(testEnv, frameID);
        return accessGroup;
    }
    
    @Override
    public Operator getOperator() {
    	// This is the same as openOperator except that it clicks with the mouse. Neither method
    	// switches into the operator frame; both only pass its id to the returned object.
    	pegaDriver.findElement(By.xpath(OPERATOR_MENU_ITEM_XPATH)).doClickWithMouse();
    	pegaDriver.waitForDocStateReady(3);
        String frameID = pegaDriver.getActiveFrameId(false);
        Wizard wizard = pegaDriver.findWizard(frameID);
        Operator operator = new OperatorImpl(wizard, frameID);
        operator._setEnvironment(testEnv, frameID);
        return operator;
    }
    
    /**
     * Clicks on the operator link and returns the operator object.
     * @return operator
     */
    @Override
    public Operator openOperator() {
    	pegaDriver.findElement(By.xpath(OPERATOR_MENU_ITEM_XPATH)).click();
    	pegaDriver.waitForDocStateReady(3);
    	
        String frameID = pegaDriver.getActiveFrameId(false);
        Wizard wizard = pegaDriver.findWizard(frameID);
        Operator operator = new OperatorImpl(wizard, frameID);
        operator._setEnvironment(testEnv, frameID);
        return operator;
    }
}
