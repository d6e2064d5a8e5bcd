/*
 * Drives a data-type modal dialog through the inherited page driver. It toggles the
 * record-management checkbox, chooses a role, switches tabs, types and submits a new record row,
 * and closes with Done. Most actions switch into the active frame first and wait for the document
 * afterwards. This done overrides the base version: it clicks a pzButton-style Done locator and
 * does not return to the default content first.
 */
package com.lanritec.express.dialog;

import com.lanritec.TestEnvironment;
import com.lanritec.util.XPathUtil;

import java.util.List;

import org.openqa.selenium.By;
import org.openqa.selenium.Keys;
import org.openqa.selenium.WebElement;

public class DataTypeImpl extends ModalDialogImpl implements DataType {

    public DataTypeImpl(TestEnvironment testEnv) {
        super(testEnv);
    }

    String COPYRIGHT = "Copyright (c) 2014  Example Corp.";
    String VERSION = "$Id: DataTypeImpl.java 174698 2016-02-08 08:24:26Z AlexSample $";

    @Override
    public void allowUsersToModifyRecords(boolean flag) {
        pegaDriver.switchToActiveFrame();

        // Clicks only when the checkbox state differs from flag, so repeated calls with the same
        // value leave the box as it is instead of toggling it back.
        if (pegaDriver.findElement(By.id("pyRecordManagementDelegated")).isSelected() != flag) {
            pegaDriver.findElement(By.id("pyRecordManagementDelegated")).click(false);
            pegaDriver.waitForDocStateReady();
        }

    }

    @Override
    public void selectRole(String role) {
        // No frame switch here, so the select box is looked up in whatever frame an earlier call
        // left active.
        pegaDriver.waitForDocStateReady(1);
        pegaDriver.findSelectBox(By.id("pyRecordManagementRole")).selectByVisibleText(role);

    }

    @Override
    public void switchTab(String tabName) {
        pegaDriver.switchToActiveFrame();
        // tabName must equal the element's visible text exactly and contain no single quote, since
        // it sits inside a quoted XPath literal.
        pegaDriver.findElement(By.xpath("//*[text()='" + tabName + "']")).click(false);
        pegaDriver.waitForDocStateReady();
    }

    @Override
    public void addRecord(String... record) {
        pegaDriver.switchToActiveFrame();
        pegaDriver.findElement(By.xpath("//a[contains(text(),'Add record')]")).click(false);
        pegaDriver.waitForDocStateReady();

        // Collects the editor inputs in document order, skipping the dirty-check field; values
        // from record are typed into them by position.
        List<WebElement> textboxes = pegaDriver.findElements(By
                .xpath("//tr[contains(@id,'RecordEditor')]//input[not(@id='pyRecordDirtyCheck')]"));

        int i = 0;
        // With three textboxes and record ("a","b","c"), "a" and "b" each get TAB and "c" at index
        // 2 gets TAB TAB ENTER. With fewer values than boxes, no ENTER is sent; with more, get
        // throws IndexOutOfBoundsException.
        for (String cell : record) {
            // the last textbox also submits the record
            if (i == textboxes.size() - 1) {
                textboxes.get(i++).sendKeys(cell + Keys.TAB + Keys.TAB + Keys.ENTER);
            }

            else {
                textboxes.get(i++).sendKeys(cell + Keys.TAB);
            }

        }

        // Waits for the submit round trip to finish before later calls look up elements.
        pegaDriver.handleWaits().waitForNoThrobber();
        pegaDriver.waitForDocStateReady(2);
    }

    @Override
    public void getSettings() {
        pegaDriver.switchToActiveFrame();
        switchTab("Settings");
        pegaDriver.waitForDocStateReady();

    }

    @Override
    public void done() {
        pegaDriver.waitForDocStateReady(2);
        pegaDriver.findElement(By.xpath(XPathUtil.getButtonpzButtonXpath("Done"))).click();
        pegaDriver.handleWaits().waitForNoThrobber();

    }

}
