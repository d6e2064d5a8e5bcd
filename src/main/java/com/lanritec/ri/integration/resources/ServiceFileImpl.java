package com.lanritec.ri.integration.resources;

import com.lanritec.framework.PegaWebElement;
import com.lanritec.objectrepo.GlobalRepo;
import com.lanritec.ri.RuleInstanceImpl;
import com.lanritec.ri.technical.Activity;
import com.lanritec.ri.technical.ActivityImpl;

import org.openqa.selenium.By;
import org.openqa.selenium.Keys;
import org.openqa.selenium.WebElement;

public class ServiceFileImpl extends RuleInstanceImpl implements ServiceFile {
    String COPYRIGHT = "Copyright (c) 2014  Example Software Inc.";
    String VERSION = "$Id: ServiceFileImpl.java 188666 2016-04-21 09:19:22Z DevUserA $";


    public ServiceFileImpl(WebElement elmt, String elmtId) {
        super(elmt, elmtId);
    }

    public ServiceFileImpl(WebElement elmt) {
        super(elmt);
    }

    /**
     * Set the text for Primary page class
     *
     * @param className
     */
    @Override
    public void setPrimaryPageClass(String className) {
        // Waits for presence only, not visibility, before clearing the field.
        pegaDriver.handleWaits().waitForElementPresence(By.id(PRIMARY_PAGE_CLASS_INPUT_ID));
        findElement(By.id(PRIMARY_PAGE_CLASS_INPUT_ID)).clear();
        findElement(By.id(PRIMARY_PAGE_CLASS_INPUT_ID)).sendKeys(className + Keys.TAB);
    }

    /**
     * Set value for processing method
     *
     * @param method
     */
    @Override
    public void setProcessingMethod(ProcessingMethod method) {
        // Selects by the enum's label text, not by its name.
        findSelectBox(By.id(PROCESSING_METHOD_SELECT_ID)).selectByVisibleText(method.getValue());
    }

    /**
     * Add new row (if newRowRequired is true) \ set parameters for parse segment
     *
     * @param RecordType
     * @param once
     * @param mapTo
     * @param mapToKey
     * @param auth
     * @param activity
     * @param keepPage
     */
    @Override
    public void addParseSegment(String RecordType, boolean once, String mapTo, String mapToKey, boolean auth, String activity, boolean keepPage, boolean newRowRequired) {
        // Fields are found through [last()] xpaths, so a new row is added before anything is set.
        // Passing false edits the last existing row.
        if (newRowRequired)
            findElement(By.xpath(ADD_NEW_ROW_LINK_XPATH)).click();
        if (RecordType != null)
            findElement(By.xpath(RECORD_TYPE_XPATH)).sendKeys(RecordType + Keys.TAB);
        // Clicked only when the state differs, so the box ends up equal to once. Null strings
        // leave their fields untouched, but all three booleans are always applied.
        if (once != findElement(By.xpath(ONCE_CHKBOX_XPATH)).isSelected())
            findElement(By.xpath(ONCE_CHKBOX_XPATH)).click();
        if (mapTo != null) {
            // Map To is waited on until visible before typing; the other fields are not.
            pegaDriver.handleWaits().waitForElementVisibility(By.xpath(MAP_TO_XPATH));
            findElement(By.xpath(MAP_TO_XPATH)).sendKeys(mapTo + Keys.TAB);
        }
        if (mapToKey != null)
            findElement(By.xpath(MAP_TO_KEY_XPATH)).sendKeys(mapToKey + Keys.TAB);
        if (auth != findElement(By.xpath(AUTH_CHKBOX_XPATH)).isSelected())
            findElement(By.xpath(AUTH_CHKBOX_XPATH)).click();
        if (activity != null)
            findElement(By.xpath(ACTIVITY_INPUT_XPATH)).sendKeys(activity + Keys.TAB);
        if (keepPage != findElement(By.xpath(KEEP_PAGE_CHKBOX_XPATH)).isSelected())
            findElement(By.xpath(KEEP_PAGE_CHKBOX_XPATH)).click();
    }

    /**
     * Get the opened  Activity instance from parse segment
     * @param segNo, segment no. in the parse segment
     * @return Activity
     */
    @Override
    public Activity openActivityFromParseSegment(int segNo)
    {
        // The id must end with pyUseOnce<segNo>, so segNo 1 does not match pyUseOnce12. [last()]
        // keeps the last such row that carries pl_index.
        String onceId = "pyUseOnce" + segNo;
        PegaWebElement activityIconOpenElmt = findElement(By.xpath("(//tr[.//td//input[substring(@id, string-length(@id) - string-length('"+onceId+"') + 1) = '"+onceId+"'] and @pl_index]//span[@class='iconOpenRule'])[last()]"));
        activityIconOpenElmt.click();
        pegaDriver.waitForDocStateReady();
        // The opened rule becomes the active frame; its id and element build the Activity, and
        // testEnv is passed on with the same frame id.
        String ruleFormId = pegaDriver.getActiveFrameId(false);
        WebElement ruleFormElmt = pegaDriver.findElement(By.xpath(GlobalRepo.ACTIVE_FRAME_XPATH)).getWebElement();
        Activity activity = new ActivityImpl(ruleFormElmt, ruleFormId);
        activity._setEnvironment(testEnv, ruleFormId);
        return activity;

    }

}
