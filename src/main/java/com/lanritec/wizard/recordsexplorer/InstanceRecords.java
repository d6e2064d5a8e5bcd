package com.lanritec.wizard.recordsexplorer;

import com.lanritec.ri.RuleInstance;
import com.lanritec.ri.Wizard;
import com.lanritec.util.XPathUtil;

/**
 * Represents 'Records Explorer' wizard in 'Records' landing page Instance Records is opened when clicked on Explorer tab
 * 
 */
public interface InstanceRecords extends Wizard
{

    /**
     * Revision keyword string.
     */
    final String VERSION = "$Id: InstanceRecords.java 174698 2016-02-08 08:24:26Z DevUser $";

    /**
     * The search input and the Run button are looked up inside the frame named by
     * FORM_BUILD_REDIRECT_FRAME_ID, not in the top-level document.
     */
    final String SEARCH_INPUT_XPATH = "//input[@id='value1' and @type='TEXT']";
    final String FORM_BUILD_REDIRECT_FRAME_ID = "formbuilderredirect";
    /**
     * The Run button must match both its id and its title 'Run'.
     */
    final String RUN_BUTTON_XPATH = "//button[@id='PushButton-BUTTON' and @title='Run']";

    /**
     * Both button XPaths are built from the visible button text, so changing the label text here
     * changes which button create() clicks.
     */
    final String CREATE_BTN_XPATH = XPathUtil.getButtonPzBtnMidXPath("Create");
    final String REFRESH_BTN_XPATH = XPathUtil.getButtonPzBtnMidXPath("Refresh");


    /**
     * Search rule based on the given key words
     * 
     * @param searchText
     *            key words for the search
     */
    void search(String searchText);

    /**
     * Click on a rule displayed in 'rule details' window that matches the row's content and the provided input. Input supports varied number of values.
     * 
     * @param ruleType
     *            type of Rule to return ( one of the Enums in {@link RuleInstance.Rule} like HARNESS, ACTIVITY etc.)
     * @param columnValuesInRow
     *            any value of the Column in the row to identify that row
     * @return {@link RuleInstance} that you could work upon after opening the rule
     */
    RuleInstance clickRow(RuleInstance.Rule ruleType, String... columnValuesInRow);

    /**
     * Click on 'Create' button, opens new Create-rule tab in the browser and return the {@link RuleInstance} that is passed as parameter<br>
     * Create button must be available in instance records wizard for this operation
     * 
     * @param ruleClass
     *            class name of the rule to return
     * @return rule of the type '<b>ruleClass</b>'
     */
    <T extends RuleInstance> T create(Class<T> ruleClass);

    /**
     * To apply a filter on the grid
     * 
     * @param ColumnName
     *            column name on which a filter is applied
     * @param ColumnValue
     *            value with which grid is filtered
     */
    void filter(String ColumnName, String ColumnValue);


}
