/*
 * Implements the application-views dialog on the shared modal base; each method issues one or a
 * few clicks or keystrokes through the inherited page driver. A typical flow is addNewApp,
 * enterNewAppName, selectTemplate, the three select calls, then save or done. selectTemplate and
 * the select calls do not switch frames, so they rely on an earlier call having switched into the
 * active frame.
 */
package com.lanritec.express.dialog;

import com.lanritec.TestEnvironment;
import com.lanritec.ri.RuleInstance;

import org.openqa.selenium.By;

public class ManageApplicationViewsImpl extends ModalDialogImpl implements ManageApplicationViews {

    String COPYRIGHT = "Copyright (c) 2014  Example Corp.";
    String VERSION = "$Id: CaseTypeImpl.java 208096 2016-08-24 15:58:15Z CaseySample $";

    public ManageApplicationViewsImpl(TestEnvironment testEnv) {
        super(testEnv);
    }

    @Override
    public void addNewApp() {
        pegaDriver.switchToActiveFrame();
        pegaDriver.findElement(By.xpath(ADD_NEW_WEB_APP_XPATH)).click();
    }

    @Override
    public void enterNewAppName(String newAppName) {
        pegaDriver.switchToActiveFrame();
        pegaDriver.findElement(By.xpath(APP_NAME_INPUT_XPATH)).sendKeys(newAppName);
        // The same text is typed into both the name and the description fields.
        pegaDriver.findElement(By.xpath(APP_DESCRIPTION_INPUT_XPATH)).sendKeys(newAppName);
    }

    @Override
    public void selectTemplate(String template) {
        // For template "Blank" the locator becomes //span[text()='Blank'].
        String templateLink = TEMPLATE_XPATH.replace("<template>", template);
        pegaDriver.findElement(By.xpath(templateLink)).click(false);
    }

    @Override
    public void selectHeader(String header) {
        pegaDriver.findSelectBox(By.id(SELECT_HEADER_DROP_DOWN_XPATH)).selectByVisibleText(header);

    }

    @Override
    public void selectMenu(String menu) {

        pegaDriver.findSelectBox(By.id(SELECT_MENU_DROP_DOWN_XPATH)).selectByVisibleText(menu);
    }

    @Override
    public void selectWorkArea(String workArea) {
        pegaDriver.findSelectBox(By.id(WORK_AREA_DROP_DOWN_XPATH)).selectByVisibleText(workArea);
    }

    @Override
    public void save() {
        pegaDriver.switchToActiveFrame();
        // The union matches a Save button with accesskey S that has no ancestor with "none" in its
        // style, or any button or div whose text is exactly Save.
        pegaDriver.findElement(
                By.xpath("//button[contains(@data-click,'Save') and @accesskey='S']"
                        + "[not(.//ancestor::div[contains(@style,'none')])]|//button[text()='Save']|//div[text()='Save']"))
                .click();

    }

    @Override
    public void done() {
        pegaDriver.switchToActiveFrame();
        pegaDriver.findElement(By.xpath(MANAGE_APPLICATION_VIEWS_DONE_XPATH)).click();
    }

    @Override
    public void close() {
        pegaDriver.switchToActiveFrame();
        pegaDriver.findElement(By.xpath(MANAGE_APPLICATION_VIEWS_CLOSE_XPATH)).click();
    }

    @Override
    public void openApp(String appName) {
        pegaDriver.switchToActiveFrame();
        // appName replaces <newapp> and must equal the channel label text exactly.
        pegaDriver.findElement(By.xpath(APP_XPATH.replace("<newapp>", appName))).click();
    }

    @Override
    public void deleteNewApp(String appName) {
        // Three clicks in order: the Actions menu, the delete entry, then the confirm button. A
        // document wait follows each of the first two so the next item can render before it is
        // looked up.
        pegaDriver.switchToActiveFrame();
        pegaDriver.findElement(By.xpath(RuleInstance.ACTIONS_BUTTON_XPATH)).click();
        pegaDriver.waitForDocStateReady();
        pegaDriver.findElement(By.xpath(DELETE_NEW_APP_XPATH)).click();
        pegaDriver.waitForDocStateReady();
        pegaDriver.findElement(By.xpath(DELETE_CONFIRM_XPATH)).click(); 

    }

}
