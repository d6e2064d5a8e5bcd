/*
 * Fills in a service level rule form through the browser: the rule name, the class it applies to,
 * the four time parts of the goal and of the deadline, and the action chosen for each slot. Each
 * text setter clears a field, types the value and then TAB to move focus off it. The action
 * methods work on the row or select box whose id or name contains the slot text, with "Passed
 * deadline" turned into "Late" first.
 */
package com.lanritec.ri.process;

import com.lanritec.framework.PegaWebElement;
import com.lanritec.ri.RuleInstanceImpl;

import org.openqa.selenium.By;
import org.openqa.selenium.Keys;
import org.openqa.selenium.WebElement;
import org.testng.Reporter;

public class ServiceLevelImpl extends RuleInstanceImpl implements ServiceLevel {

    String VERSION = "$Id: ServiceLevelImpl.java 130577 2015-04-05 19:17:59Z JohnDoe $";


    public ServiceLevelImpl(WebElement elmt) {
        super(elmt);
    }

    public ServiceLevelImpl(WebElement elmt, String elmtId) {
        super(elmt, elmtId);
    }

    public void setServiceLevelName(String name) {
    	PegaWebElement labelElmt = findElement(By.id("pyLabel"));
    	labelElmt.clear();
    	// TAB moves focus out of the field before the one-second sleep; the class setter below
    	// does the same.
    	labelElmt.sendKeys(name + Keys.TAB);
    	pegaDriver.handleWaits().sleep(1);

    }

    public void setApplyTo(String className) {
        PegaWebElement classLabelElmt = findElement(By.id(CLASS_LABEL_ID));
        classLabelElmt.clear();
        classLabelElmt.click();
        classLabelElmt.sendKeys(className + Keys.TAB);
        pegaDriver.handleWaits().sleep(1);
    }

    /**
     * Each part is typed as its decimal digits, for example days 2 gives "2" then TAB; goal and
     * deadline fields are told apart only by "Goal" or "Deadline" in their name, and unlike the
     * name and class setters there is no sleep here.
     */
    public void setGoalTime(int days, int hrs, int mins, int secs) {
        PegaWebElement daysElmt = findElement(By.xpath(GOAL_DAYS_XPATH));
        daysElmt.clear();
        daysElmt.sendKeys(Integer.toString(days) + Keys.TAB);
        PegaWebElement hrsElmt = findElement(By.xpath(GOAL_HRS_XPATH));
        hrsElmt.clear();
        hrsElmt.sendKeys(Integer.toString(hrs) + Keys.TAB);
        PegaWebElement minsElmt = findElement(By.xpath(GOAL_MINS_XPATH));
        minsElmt.clear();
        minsElmt.sendKeys(Integer.toString(mins) + Keys.TAB);
        PegaWebElement secsElmt = findElement(By.xpath(GOAL_SECS_XPATH));
        secsElmt.clear();
        secsElmt.sendKeys(Integer.toString(secs) + Keys.TAB);
    }

    public void setDeadlineTime(int days, int hrs, int mins, int secs) {
        PegaWebElement daysElmt = findElement(By.xpath(DEADLINE_DAYS_XPATH));
        daysElmt.clear();
        daysElmt.sendKeys(Integer.toString(days) + Keys.TAB);
        PegaWebElement hrsElmt = findElement(By.xpath(DEADLINE_HRS_XPATH));
        hrsElmt.clear();
        hrsElmt.sendKeys(Integer.toString(hrs) + Keys.TAB);
        PegaWebElement minsElmt = findElement(By.xpath(DEADLINE_MINS_XPATH));
        minsElmt.clear();
        minsElmt.sendKeys(Integer.toString(mins) + Keys.TAB);
        PegaWebElement secsElmt = findElement(By.xpath(DEADLINE_SECS_XPATH));
        secsElmt.clear();
        secsElmt.sendKeys(Integer.toString(secs) + Keys.TAB);

    }

    public void selectAction(String serviceLevel, String action) {
    	// The check ignores case, so "passed DEADLINE" also becomes "Late"; any other slot text,
    	// such as "Goal", is matched as given.
    	if(serviceLevel.equalsIgnoreCase("Passed deadline")){
    		serviceLevel="Late";
    	}
    	// The "Select Action" label in the slot's row is clicked before the select box in that
    	// slot is set by its visible text.
    	findElement(By.xpath("//tr[contains(@id,'"+serviceLevel+"')]//span[contains(text(),'Select Action')]")).click();
    	findSelectBox(By.xpath("//select[contains(@name,'"+serviceLevel+"')]")).selectByVisibleText(action);

	}

	public void addAction(String serviceLevel, String action) {
		// The three "Add an action" links are chosen by position: first for Goal, second for
		// Deadline, third for Passed deadline; any other slot text clicks no link but still runs
		// the select lookup below.
		if (serviceLevel.equalsIgnoreCase("Goal")) {
			Reporter.log("inside goal level",true);
			findElement(By.xpath("(//a[@title='Add an action '])[1]")).click();
		} else if (serviceLevel.equalsIgnoreCase("Deadline")) {
			Reporter.log("inside deadline level",true);
			findElement(By.xpath("(//a[@title='Add an action '])[2]")).click();
		} else if (serviceLevel.equalsIgnoreCase("Passed deadline")) {
			Reporter.log("inside passed deadline level",true);
			findElement(By.xpath("(//a[@title='Add an action '])[3]")).click();
			serviceLevel = "Late";
		}
		pegaDriver.handleWaits().sleep(1);
		// [last()] sets the last select in document order whose name contains the slot text, so
		// when a slot holds several actions only the lowest one changes.
		findSelectBox(By.xpath("(//select[contains(@name,'" + serviceLevel + "')])[last()]")).selectByVisibleText(action);

	}

}
