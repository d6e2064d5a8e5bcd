package com.lanritec.page.ui.actions;

import com.lanritec.ri.datamodel.DataTransform;
import com.lanritec.ri.technical.Activity;
import com.lanritec.ri.ui.Harness;

/**
 * Each method clicks the open/create button beside one rule-name field and returns an object bound
 * to the frame the rule form then opens in.
 */
public interface Actions
{
    final String VERSION = "$Id: Actions.java 180042 2016-03-04 12:39:27Z SamTaylor $";

    /**
     * Open/Create new harness rule by clicking on plus/pencil for harness
     * 
     * @return Harness object
     */
    public Harness openOrCreateHarness();

    /**
     * Open/Create new activity rule by clicking on plus/pencil on activity
     * 
     * @return Activity
     */
    public Activity openOrCreateActivity();
    
    /**
     * Open/Create new data transform rule by clicking on plus/pencil on data transform
     * @return DataTransform
     */
    public DataTransform openOrCreateDataTransform();
}
