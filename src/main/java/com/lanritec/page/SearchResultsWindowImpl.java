package com.lanritec.page;

import com.lanritec.TestEnvironment;
import com.lanritec.framework.WindowImpl;
import com.lanritec.ri.Wizard;
import com.lanritec.ri.WizardImpl;

import org.openqa.selenium.By;

/**
 * Implements class to have the actual implementation of the SearchResultsWindow interface, which allows user to 
 * Access the Search Results Page.
 *
 */
public class SearchResultsWindowImpl extends WindowImpl implements SearchResultsWindow {

    String VERSION = "$Id: SearchResultsWindowImpl.java 133132 2015-04-21 14:28:48Z AlexPoe $";

    /**
     * Constructor
     * 
     * @param testEnv
     *            - {@link TestEnvironment}
     */
    public SearchResultsWindowImpl(final TestEnvironment testEnv) {
        super(testEnv);
    }

    /**
     * Expand the given search item.
     * 
     * @param itemName
     *            The item to expand
     * @return {@code true} if item expanded, otherwise {@code false}
     */
    @Override
    public boolean expandSearchItem(final String itemName) {
    	boolean itemExpanded = false;
    	// The table's class must equal "gridTable " exactly, including the trailing space. A table
    	// carrying any further class matches no row.
    	final String expandItemXPath = new StringBuilder("//table[@class='gridTable ']//tr[.//a[text()='").append(itemName).append("']]//span[contains(@class,'expandRowDetails')]").toString();
    	// A missing expand icon gives false rather than an exception, and nothing is clicked.
    	if(verifyElement(By.xpath(expandItemXPath))){
    		findElement(By.xpath(expandItemXPath)).click();
    		itemExpanded = true;
    	}
        return itemExpanded;
    }
    
    /**
     * Open the Search Result item by given name.
     * 
     * @param itemName
     *            Name of Search Result item to open.
     * @return Wizard instance
     */
    @Override
    public Wizard openSearchItem(final String itemName){
    	// Matches any link on the page with exactly this text, not only inside the results table.
    	// The first match is clicked.
    	final String itemXPath = new StringBuilder("//a[text()='").append(itemName).append("']").toString();
    	findElement(By.xpath(itemXPath)).click();
    	testEnv.getBrowser().closeCurrentPopUpAndGoBackToDefaultWindow();
    	// The frame id is read only after returning to the default window, so it belongs to that
    	// window.
    	final String frameID = getActiveFrameId(true);
    	// No element is passed; the wizard is identified by the frame id alone.
    	final Wizard wizard = new WizardImpl(null, frameID);
    	wizard._setEnvironment(testEnv, frameID);
		return wizard;
    	
    }
    
    /**
     * To get ruleset version of selected item.
     * 
     * @param itemName
     *            Name of Search Result item whose ruleset version need to verified.
     * @return Ruleset Version
     */
    @Override
    public String getRuleSetVersion(final String itemName){
    	// The detail cell is read from the row directly after the item's row, not from the item
    	// row itself.
    	String rulesetXpath=new StringBuilder("//table[@class='gridTable ']//tr[.//a[text()='").append(itemName).append("']]/following-sibling::tr[1]//td[contains(@data-ui-meta,'pyRuleSet')]").toString();
    	return findElement(By.xpath(rulesetXpath)).getText().trim();
    }
    
    /**
     * To get the name of the user who have updated selected item.
     * 
     * @param itemName
     *            Name of Search Result item whose name of the user who have updated the item to verified.
     * @return Name of the user who have updated the item
     */
    @Override
    public String getUpdatedBy(final String itemName){
    	String rulesetXpath=new StringBuilder("//table[@class='gridTable ']//tr[.//a[text()='").append(itemName).append("']]/following-sibling::tr[1]//td[contains(@data-ui-meta,'pxUpdateOperator')]//span").toString();
    	return findElement(By.xpath(rulesetXpath)).getText().trim();
    }
    
    /**
     * To get Availabilty of selected item.
     * 
     * @param itemName
     *            Name of Search Result item whose Availability need to verified.
     * @return Availability of item
     */
    @Override
    public String getAvailability(final String itemName){
    	String rulesetXpath=new StringBuilder("//table[@class='gridTable ']//tr[.//a[text()='").append(itemName).append("']]/following-sibling::tr[1]//div[contains(@data-ui-meta,'pyRuleAvailable')]//span").toString();
    	return findElement(By.xpath(rulesetXpath)).getText().trim();
    }
    
}
