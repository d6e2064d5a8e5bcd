package com.lanritec.ri.reports;

import com.lanritec.framework.ModalDialog;
import com.lanritec.ri.RuleInstance;
import com.lanritec.util.XPathUtil;

/**
 * Encapsulates a report rule instance.
 */
public interface ReportDefinition extends RuleInstance
{
    public final String COPYRIGHT = "Copyright (c) 2014  Sample Vendor";
    public final String VERSION = "$Id: ReportDefinition.java 208473 2016-09-06 11:18:49Z jdoe $";

    /**
     * This matches field-name inputs whose value is still empty, so it finds a column row that has
     * not been filled yet. Once a value is typed in, that row no longer matches.
     */
    public final String NEW_COLUMN_SOURCE_LOOKUP_XPATH = "//input[contains(@name,'ppyUIFields')" +
      "and contains(@name,'ppyFieldName')][@value='']";
    public final String ADD_COLUMN_LINK_TEXT = "Add column";
    public final String FILTER_CAPTION_ID = "pyFilterUICaption1";
    /**
     * The empty-value test keeps entries that are already filled out of the match. This locator
     * and the class locator below can each match more than one input.
     */
    public final String PAGES_AND_CLASSES_PAGE_XPATH = "//input[contains(@id, 'pyPagesAndClassesPage') and @value='']";
    public final String PAGES_AND_CLASSES_CLASS_XPATH = "//input[@id='pyPagesAndClassesClass' and @value='']";
    public final String DATA_ACCESS_TAB_NAME = "Data Access";
    public final String ADD_FILTER_LINK_TEXT = "Add filter";
    public final String CHART_TAB_NAME = "Chart";
    public final String REPORT_VIEWER_TAB = "Report Viewer";
    public final String PARAMETERS_TAB = "Parameters";
    public final String ADD_ITEM_LINK_XPATH = "//a[contains(@title,'Add item')]";
    /**
     * Unlike the description, type and default locators, this one finds the parameter row by its
     * empty name rather than by position.
     */
    public final String EMPTY_PARAM_TEXTFIELD_XPATH = "//input[contains(@id,'pyParametersParamName') and @value='']";
    /**
     * The parentheses make [last()] apply to the whole match set, so this picks the last such
     * input in the document, not the last one under each parent. The same holds for the next two
     * locators, which are meant to hit the same newest parameter row.
     */
    public final String DESCRIPTION_TEXTFIELD_XPATH = "(//input[contains(@id,'pyParametersParamDesc')])[last()]";
    public final String DATATYPE_SELECTBOX_XPATH = "(//select[contains(@name,'ParamType')])[last()]";
    public final String DEFAULT_VALUE_TEXTFIELD_XPATH = "(//input[contains(@id,'ParamDefaultValue')])[last()]";
    public final String EDIT_REPORT_BTN_XPATH = "//button[text()='Edit report']";

    /**
     * Adds column to report definition.
     *
     * @param fieldNm field name
     */
    public void addColumn(String fieldNm);

    /**
     * Adds column to report definition
     *
     * @param columnNm     column name
     * @param fieldName    fieldname
     * @param colAlignment column alignment
     * @param colFmt       column format
     * @param colWidth     column width
     */
    public void addColumn(String columnNm, String fieldName, String colAlignment, String colFmt, String colWidth);

    /**
     * Adds column to report definition
     *
     * @param columnNm  column name
     * @param fieldName fieldname
     */
    public void addColumn(String columnNm, String fieldName);

    /**
     * Sets Filter Condition
     *
     * @param filterCptn   filter caption
     * @param rowOperator  row operator
     * @param rowValue     row value
     * @param rowIndex     row index
     * @param nextRowValue next row value
     */
    public void setFilterCondition(String filterCptn, String rowOperator, String rowValue,
                                   int rowIndex, String nextRowValue);

    /**
     * Sets Filter Condition
     *
     * @param filterCptn   filter caption
     * @param rowOperator  row operator
     * @param rowValue     row value
     * @param rowIndex     row index
     */
    public void setFilterCondition(String filterCptn, String rowOperator, String rowValue,
                                   int rowIndex);

    /**
     * Adds pages and classes entries to Pages and Classes TAB.
     *
     * @param page  page name
     * @param cls   class name
     * @param index index number
     */
    public void addPagesAndClassesEntry(String page, String cls, int index);

    /**
     * Interface representing Chart Tab.
     */
    public interface ChartTab extends RuleInstance.InnerTab
    {
        /**
         * Interface fields are implicitly static final, so this value is computed once, when the
         * interface is initialised.
         */
        public final String INCLUDE_CHART_BTN_XPATH = XPathUtil.getButtonPzBtnMidXPath("Include chart");
        public final String ALL_CHART_TYPES_LINK_TEXT = "All chart types";
        public final String COLUMN_STACKED_XPATH = "//a[@data-test-id='20150303194157083096518']";
        /**
         * The text() comparison needs the cell text to be exactly this caption. Any change in
         * wording or spacing stops the match.
         */
        public final String DROP_ANY_CLMN_XPATH = "//td[text()='Drop Any column here']";
        public final String DROP_GROUP_BY_CLMN_XPATH = "//td[text()='Drop Group By column here']";
        /**
         * Unlike the other two drop areas, this target is a div rather than a table cell.
         */
        public final String DROP_AGGREGATE_CLMN_XPATH = "//div[text()='Drop Aggregate column here']";

        /**
         * Click on include chart button.
         */
        public void includeChart();

        /**
         * Selects Chart type.
         */
        public void selectChartType(ChartType chartType);

        /**
         * Drag and Drop the column to Chart Area.
         *
         * @param columnName columnName to be dragged and dropped to Chart area.
         * @param columnType Column Type of Chart area
         */
        public void dropColumn(String columnName, ColumnType columnType);

        /**
         * Enum representing various chart types.
         *
         */
        public enum ChartType {
            COLUMN_STACKED
        }

        /**
         * Enum representing various chart's columns types.
         *
         */
        public enum ColumnType {
            ANY, GROUP_BY, AGGREGATE
        }
    }

    /**
     * Interface representing the Data Access TAB.
     */
    public interface DataAccessTab extends RuleInstance.InnerTab
    {
        public final String ADD_CLASS_JOIN_ENTRY_LINK_TEXT = "Add class join";
        /**
         * Only text inputs whose id starts with pyPrefix and whose value is still empty can match.
         */
        public final String PREFIX_TEXTBOX_XPATH = "//input[@type='text'][starts-with(@id,'pyPrefix')][@value='']";
        /**
         * The [position()=last()] on the parenthesised set picks the empty class-name input that
         * comes last in the page, so earlier unfilled join rows are skipped.
         */
        public final String CLASS_NAME_AUTO_COMPLTE_XPATH =
          "(//input[@type='text'][starts-with(@id,'pyJoinClassName')][@value=''])[position()=last()]";
        public final String TYPE_SELECT_XPATH = "//select[starts-with(@id,'pyJoinType')]";

        /**
         * Adds class Join entry to the Class Joins page.
         *
         * @param cls classname
         * @param join join classname
         * @param type join type.
         */
        public void addClassJoin(String cls, String join, ClassJoinType type);

        /**
         * Adds Empty class join entry.
         *
         */
        public void addEmptyClassJoinEntry();

        /**
         * Gets edit conditions dialog.
         *
         * @return {@link EnterFilterConditionsDialog} object.
         */
        public EnterFilterConditionsDialog getEditConditonsDialog(int colIdx);
    }

    /**
     * Enum representing various types of class join.
     *
     */
    public enum ClassJoinType
    {
        ONLY_INCLUDE_MATCHING_ROWS("Only include matching rows"),
        INCLUDE_ALL_ROWS_IN_THIS_CLASS("Include all rows in this class"),
        INCLUDE_ALL_ROWS_IN_JOINED_CLASS("Include all rows in joined class");

        private String text;

        /**
         * The label is set only here and never changed afterwards, so getText always returns the
         * same string for a given constant.
         */
        ClassJoinType(String text)
        {
            this.text = text;
        }

        /**
         * Gets text.
         *
         * @return text
         */
        public String getText()
        {
            return text;
        }
    }

    /**
     * Interface representing Filter Conditions dialog
     */
    public interface EnterFilterConditionsDialog extends ModalDialog
    {
        public final String FILTER_CONDTN_TEXTBOX_ID = "pyFilterLogic";
        /**
         * This is limited to inputs inside gridLayoutTable whose names also contain pyJoinInfo,
         * and the last one is taken. The two locators below use the same scoping to reach the same
         * join filter row.
         */
        public final String CONDITION_TEXTBOX_XPATH =
          "(//table[@id='gridLayoutTable']//input[contains(@id,'pyLogicLabel')][contains(@name,'pyJoinInfo')])[position()=last()]";
        public final String COLUMN_AUTO_CMPLTE_XPATH =
          "(//table[@id='gridLayoutTable']//input[contains(@name,'ppyFilterName')][contains(@name,'pyJoinInfo')])[position()=last()]";
        public final String VALUE_TEXTBOX_XPATH =
          "(//table[@id='gridLayoutTable']//input[contains(@name,'ppyFilterValue')][contains(@name,'pyJoinInfo')])[position()=last()]";
        public final String ADD_JOIN_FILTER_LINK_TEXT = "Add join filter";

        /**
         * Sets filter condition.
         *
         * @param condition condition
         */
        public void setFilterConditions(String condition);

        /**
         * Adds join filter.
         *
         * @param column column
         * @param operator operator
         * @param value value
         */
        public void addJoinFilter(String column, String operator, String value);
    }

    /**
     * Interface representing the Parameters tab.
     */
    public interface ParametersTab extends RuleInstance.InnerTab
    {
        /**
         * Adds parameter
         *
         * @param name parameter name
         * @param description parameter description
         * @param datatype parameter datatype
         * @param defaultValue default value
         */
        public void addParameter(String name, String description, String datatype, String defaultValue);
    }

    /**
     * Interface representing ReportViewer Tab.
     *
     */
    public interface ReportViewerTab extends RuleInstance.InnerTab
    {
        public final String CATEGORY_SELECT_ID = "pyCategory";
        public final String DISPLAY_IN_REPORT_BRWSR_CHECK_BOX_ID = "pyIsCertified";

        /**
         * Checks Display in Report Browser Check box.
         */
        public void checkDisplayInReportBrwsr();

        /**
         * Selects Report Category from Drop down
         *
         * @param value report Category value
         */
        public void selectReportCategory(String value);
    }
}
