package com.lanritec.page;

import com.lanritec.framework.Window;
import com.lanritec.ri.Wizard;

/**
 *Allows Accessing Search Results in Search result Page.
 *
 */
public interface SearchResultsWindow extends Window {

    /**
     * Copyright
     */
    public static final String COPYRIGHT = "Copyright (c) 2014  Acme Works";
    /**
     * Version
     */
    public static final String VERSION = "$Id: SearchResultsWindow.java 125139 2015-02-22 15:23:22Z JaneRoe $";

    /**
     * Input Param: Search Rule Name, Returns true/false depending on status.
     */
    public boolean expandSearchItem(String itemName);

    /**
     * Input Param: Search Rule Name, Returns Wizard in Current Frame.
     */
    public Wizard openSearchItem(String itemName);

    /**
     * Input Param: Search Rule Name, Returns Ruleset Version.
     */
    public String getRuleSetVersion(String itemName);

    /**
     * Input Param: Search Rule Name, Returns Updated By.
     */
    public String getUpdatedBy(String itemName);

    /**
     * Input Param: Search Rule Name, Returns Availabilty.
     */
    public String getAvailability(String itemName);
}
