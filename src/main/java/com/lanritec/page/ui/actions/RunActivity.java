package com.lanritec.page.ui.actions;

import com.lanritec.ri.technical.Activity;

public interface RunActivity extends Actions
{
    final String VERSION = "$Id: RunActivity.java 174698 2016-02-08 08:24:26Z JordanLee $";
    final String COPYRIGHT = "Copyright (c) 2014  Example Vendor";
    
    /**
     * Id of the activity input. With several rows, setActivity(name, index) narrows it by the row
     * marker in the input's name.
     */
    final String ACTIVITY_TXTBOX_ID = "pyActivity";
    /**
     * The open-rule icon inside the button whose onclick mentions pyActivity. openActivtyRule
     * clicks it.
     */
    final String OPEN_ACTIVITY_ICON_XPATH = "//button[contains(@onclick,'pyActivity')]//span[@class='iconOpenRule']";
    
    /**
     * Sets Activity name in Activity Text Box
     * 
     * @param activityName
     * Name of the activity to be set
     */
    public void setActivity(String activityName);
    
    /**
     * Sets the activity to the specific location provided in param
     * 
     * @param activityName
     *            Name of the activity to be set
     * @param index
     *            Index of the activity in which activity should be set
     */
    public void setActivity(String activityName,int index);
    
    /**
     * Opens activity rule
     * @return
     * Activity Object
     */
    public Activity openActivtyRule();
}
