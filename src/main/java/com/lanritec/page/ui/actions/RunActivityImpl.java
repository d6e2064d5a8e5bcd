/*
 * Sets activity names in a run-activity action and opens the named activity rule in its own frame.
 */
package com.lanritec.page.ui.actions;

import com.lanritec.framework.PegaWebElement;
import com.lanritec.ri.technical.Activity;
import com.lanritec.ri.technical.ActivityImpl;

import org.openqa.selenium.By;

public class RunActivityImpl extends ActionsImpl implements RunActivity
{

    public static final String VERSION = "$Id: RunActivityImpl.java 174698 2016-02-08 08:24:26Z JordanLee $";

    public RunActivityImpl(PegaWebElement elmt)
    {
        super(elmt);
    }

    @Override
    public void setActivity(String activityName)
    {
        PegaWebElement activitytxtbox = this.elmt.findElement(By.id(ACTIVITY_TXTBOX_ID));
        // Clearing first makes the typed name replace the field's text; no TAB or wait follows.
        activitytxtbox.clear();
        activitytxtbox.sendKeys(activityName);
    }

    @Override
    public Activity openActivtyRule()
    {
        this.elmt.findElement(By.xpath(RunActivity.OPEN_ACTIVITY_ICON_XPATH))
                .click();
        String activeFrameId = pegaDriver.getActiveFrameId(true);
        // Unlike the base class methods, no frame element is looked up; the activity is built with
        // a null element and the active frame id only.
        Activity activityObj = new ActivityImpl(null, activeFrameId);
        activityObj._setEnvironment(elmt.getTestEnvironment(), activeFrameId);
        return activityObj;
    }

    @Override
    public void setActivity(String activityName, int index)
    {
        // The index picks the row by name: for index 2 the XPath asks for a pyActivity input whose
        // name contains "$l2".
        PegaWebElement activitytxtbox = this.elmt.findElement(By.xpath("//input[@id='pyActivity' and contains(@name, '$l"+index+"')]"));
        activitytxtbox.clear();
        activitytxtbox.sendKeys(activityName);
    }

}
