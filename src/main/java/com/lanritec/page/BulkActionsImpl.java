/*
 * Drives the bulk-actions panel through the inherited findElement and findSelectBox lookups and
 * the shared pegaDriver, using the locators declared in BulkActions. A creation run selects the
 * Create action and a case type, adds rows with addCase and submits them with createCases. Update
 * and process runs select their radio, add filters and click Filter Cases. openWorkObject is the
 * one method that moves the driver into another frame, so calls made after it act inside that
 * frame.
 */
package com.lanritec.page;

import com.lanritec.framework.PegaWebElement;
import com.lanritec.misc.WorkObject;
import com.lanritec.misc.WorkObjectImpl;
import com.lanritec.ri.WizardImpl;
import com.lanritec.util.LocalizationUtil;

import org.openqa.selenium.By;
import org.openqa.selenium.Keys;
import org.openqa.selenium.WebElement;

public class BulkActionsImpl extends WizardImpl implements BulkActions {

    public static final String VERSION = "$Id: BulkActionsImpl.java 207346 2016-08-08 14:34:32Z DevUserB $";

    public BulkActionsImpl(WebElement elmt) {
        super(elmt);
    }

    public BulkActionsImpl(WebElement elmt, String elmtId) {
        super(elmt, elmtId);
    }


    public void selectBulkAction(BulkAction bulkAction) {
        switch (bulkAction) {
            case CREATE:
                findElement(By.xpath(CREATE_RADIO_BTN_LABEL_XPATH)).click();
                break;
            case UPDATE:
                selectUpdateAction();
                break;
            case PROCESS:
                selectProcessAction();
                break;
        }
        // This runs after every branch, so selection through the enum waits for the page, while
        // direct calls to selectUpdateAction or selectProcessAction do not.
        pegaDriver.waitForDocStateReady();
    }

    public void selectUpdateAction() {
        findElement(By.xpath(UPDATE_RADIO_BTN_LABEL_XPATH)).click();
    }

    public void selectProcessAction() {
        findElement(By.xpath(PROCESS_RADIO_BTN_LABEL_XPATH)).click();
    }

    public void selectCaseType(String caseType) {
        findSelectBox(By.id(CASE_TYPE_SELECTION_DROP_DOWN_ID)).selectByVisibleText(LocalizationUtil.getLocalizedWord(caseType));
    }

    public void addCase(String label, String description, Status status) {
        findElement(By.partialLinkText(ADD_CASE_LINK_TEXT)).click();
        PegaWebElement labelField = findElement(By.xpath(LABEL_FIELD_XPATH));
        // The label is cleared before typing so it replaces any prefilled text. The description is
        // typed without clearing, so it is added to whatever the area already holds.
        labelField.clear();
        labelField.click();
        labelField.sendKeys(label);
        findElement(By.xpath(DESCRIPTION_TEXT_AREA_XPATH)).sendKeys(description);
        findSelectBox(By.xpath(STATUS_DROP_DOWN_XPATH)).selectByVisibleText(status.getValue());
    }

    public void createCases() {
        findElement(By.xpath(CREATE_CASES_BTN)).click();
    }

    public WorkObject openWorkObject(String workObjectID) {
        findElement(By.linkText(workObjectID)).click();

        // The frame element is looked up before switchTo, because once Selenium is inside a frame
        // its lookups are scoped to that frame's document.
        String frameId = pegaDriver.getActiveFrameId(false);
        PegaWebElement frameElmt = pegaDriver.findElement(By.id(frameId));
        pegaDriver.switchTo().frame(frameId);
        WorkObject workObject = new WorkObjectImpl(frameElmt, frameId);
        workObject._setEnvironment(testEnv, frameId);
        return workObject;
    }

    public void addFilter(String propertyName[], String PropertyValues[]) {
        // get length of the array and fill in the details.
        int len = propertyName.length;

        for (int counter = 0; counter < len; counter++) {
            // Filter inputs are numbered from one, so counter 0 targets pyFilterName1 and counter
            // 2 targets pyFilterName3. Each pass first clicks Add Filter to create that input.
            final String INPUT_FILTER_PROPERTY_ID = "pyFilterName" + (counter + 1);

            findElement(By.linkText(LINK_ADD_FILTER_TEXT)).click();
            // The down-arrow key is sent after the name; once the page is ready, the span showing
            // that exact name is clicked, and TAB after the value moves focus out of the field.
            findElement(By.id(INPUT_FILTER_PROPERTY_ID)).sendKeys(propertyName[counter] + Keys.DOWN);
            pegaDriver.waitForDocStateReady();
            findElement(By.xpath("//span[text()='" + propertyName[counter] + "']")).click();
            findElement(By.xpath(INPUT_FILTER_PROPERTY_VALUE_XPATH)).sendKeys(PropertyValues[counter] + Keys.TAB);
        }
        // This is clicked once after the loop, so with empty arrays it filters with no rows added.
        findElement(By.xpath(BTN_FILTER_CASES_XPATH)).click();
    }

    @Override
    public void close() {
        findElement(By.xpath(CLOSE_BULKACTIONS_BUTTON_XPATH)).click(false);
    }

}
