/*
 * Declares the operations and locator strings for a dialog that manages application channel views.
 * It covers adding a web view, naming it, picking a template and header, menu and work-area
 * sections, then saving, opening or deleting it. The implementation fills the placeholder
 * templates at run time.
 */
package com.lanritec.express.dialog;

import com.lanritec.util.XPathUtil;

public interface ManageApplicationViews extends ModalDialog {

    String COPYRIGHT = "Copyright (c) 2014  Example Corp.";
    String VERSION = "$Id: ConfigureView.java 199916 2016-06-23 09:04:31Z BrookeSample $";
    String ADD_NEW_WEB_APP_XPATH = "//button[contains(text(),'Web')]";
    String ADD_NEW_MOBILE_APP_XPATH = "//button[contains(text(),'Mobile')]";
    String APP_NAME_INPUT_XPATH = "//input[@id='pyAppViewName']";
    String APP_DESCRIPTION_INPUT_XPATH = "//textarea[@id='pyDescription']";
    /**
     * <template> is a literal placeholder replaced with the template name before lookup; APP_XPATH
     * uses <newapp> the same way for the app name.
     */
    String TEMPLATE_XPATH = "//span[text()='<template>']";
    String APP_XPATH = "//span[@data-test-id='channel-label' and text()='<newapp>']";
    /**
     * These three values are passed to By.id as element ids, not used as XPath expressions.
     */
    String SELECT_HEADER_DROP_DOWN_XPATH = "pyAppViewHeaderSection";
    String SELECT_MENU_DROP_DOWN_XPATH = "pyAppViewLeftSection";
    String WORK_AREA_DROP_DOWN_XPATH = "pyAppViewPageViewSection";
    String MANAGE_APPLICATION_VIEWS_DONE_XPATH = XPathUtil.getButtonpzButtonXpath("Done");
    String MANAGE_APPLICATION_VIEWS_CLOSE_XPATH = XPathUtil.getButtonpzButtonXpath("Close");
    String DELETE_NEW_APP_XPATH = "//span[contains(text(),'Delete channel interface')]";
    String DELETE_CONFIRM_XPATH = " //button[contains(text(),'Delete')]";

    void addNewApp();

    void enterNewAppName(String newAppName);

    void selectTemplate(String template);

    void selectHeader(String header);

    void selectMenu(String menu);

    void selectWorkArea(String workArea);

    @Override
    void done();

    void close();

    void deleteNewApp(String appName);

    void save();

    void openApp(String appName);

}
