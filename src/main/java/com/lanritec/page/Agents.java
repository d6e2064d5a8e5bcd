/*
 * Declares the locators and operations for the agents list wizard: selecting rows by agent name,
 * starting them, reading the running count from a status cell, filtering by name and opening one
 * agent's detail wizard, which is returned as an AgentDetail.
 */
package com.lanritec.page;

import com.lanritec.ri.Wizard;
import com.lanritec.util.XPathUtil;

/**
 * HTML Wrapper class to handle Agents window
 */
public interface Agents extends Wizard {
    public static final String  VERSION                        = "$Id: Agents.java 209066 2016-09-22 18:26:23Z DevUserB $";
    public static final String  START_BTN_XPATH                = XPathUtil.getButtonpzButtonXpath("Start");
    public static final String  YES_BTN_XPATH                  = XPathUtil
                                                                       .getButtonPzBtnMidXPath("Yes");
    public static final String  NO_BTN_XPATH                   = XPathUtil
                                                                       .getButtonPzBtnMidXPath("No");
    
    public static final String  RUNNING_STATUS_TEXT            = "Running";
    public static final String  STOPPED_STATUS_TEXT            = "Stopped";
    /**
     * The first %s is the exact agent link text and the second is the status word; the row must
     * also carry pl_index, and the span only needs to contain the word.
     */
    public static final String  STATUS_SPAN_XPATH              = "//table[@id='gridLayoutTable']//tr[.//a[text()='%s']][@pl_index]//span[contains(text(),'%s')]";
    public static final String  FILTER_BY_AGENT_NAME_XPATH     = "//th[.//div[text()='Agent name']]//a[@title='Click to filter']";
    public static final String  FILTER_SEARCH_TEXTBOX_ID       = "pySearchText";
    /**
     * Buttons that carry a data-test-id attribute are never matched, whatever their text.
     */
    public static final String  APPLY_BTN_XPATH                = "//button[contains(@class,'pzbutton') and contains(text(),'Apply') and not(@data-test-id)]";

    public abstract void selectAgents(String...agents);

    public abstract void start(boolean parseBoolean);

    public abstract boolean getAgentStatus(String string);

    public abstract AgentDetail openAgentDetail(String agent);

    public abstract void filterByAgentName(String agentName);  

}
