/*
 * Declares the settings a test can apply in a layout's property panel. These cover layout and
 * container formats (each with a free-text Other variant), page context and data-page source,
 * refresh conditions, header, caption, filtering, float, layout mode and template-region options.
 * The constants hold the ids and XPaths used to find each control. The nested enums pair each
 * choice with the text shown for it. Methods marked @Override redeclare operations already
 * declared in a parent interface.
 */
package com.lanritec.page.ui.properties;

import com.lanritec.util.XPathUtil;

/**
 * Interface description of Layout
 */
public interface LayoutProperties extends Properties {

    public static final String COPYRIGHT = "Copyright (c) 2014  Example Corp.";
    public static final String VERSION = "$Id: LayoutProperties.java 209189 2016-09-28 13:44:19Z SamGreen $";
    /**
     * Holds the same id as LAYOUT_FORMAT_DROPDOWN_ID; both name the layout format dropdown.
     */
    static final String LAYOUT_FORMAT_ID = "pyLayoutFormatDynamic";
    /**
     * Both XPaths are limited to the tab panel whose style contains block, meaning the visible
     * tab. This keeps identically named fields in hidden tabs from matching.
     */
    static final String PAGE_CONTEXT_XPATH = "//div[@role='tabpanel' and contains(@style,'block')]//select[@id='pyPageContext']";
    static final String PAGE_TXT_FIELD_XPATH = "//div[@role='tabpanel' and contains(@style,'block')]//input[@id='pyUsingPage']";
    static final String FLOAT_LAYOUT_ID = "pyFloatLayout";
    static final String LAYOUT_MODE_ID = "pyLayoutMode";

    /**
     * Matches by the format attribute, so one XPath can return every data-page parameter input at
     * once.
     */
    static final String DATA_PAGE_PARAMETERS_XPATH = "//input[@format='pzRuleCallParam']";
    /**
     * The title value ends with a space, and XPath equality is exact, so the trailing space is
     * required for a match.
     */
    static final String REFRESH_CONDITION_SETTINGS_XPATH = "//a[@title='Open condition builder ']";
    /**
     * Fields inside the refresh condition builder: the conjunction select, the first and second
     * operands and their operator dropdowns.
     */
    static final String REFRESH_CONDITION_CONJUNCTION_ID = "pyBooleanOperator";
    static final String SECOND_OPERAND_ID = "pySecondLeftOperand";
    static final String SECOND_OPERATOR_XPATH = "//select[@pn='.pySecondOperator']";
    static final String FIRST_OPERAND_ID = "pyFirstLeftOperand";
    static final String FIRST_OPERATOR_XPATH = "//select[@pn='.pyOperator']";
    /**
     * Computed once, when the interface is initialized, by XPathUtil from the button label "Save
     * Changes".
     */
    static final String SAVE_CHANGES_XPATH = XPathUtil.getButtonPzBtnMidXPath("Save Changes");

    /**
     * Any name containing ppyLayoutOtherFormat also contains LayoutOtherFormat. So every input
     * this XPath matches is matched by OTHER_LAYOUT_FORMAT_TXTBOX_XPATH too, which can match more.
     */
    public static final String LAYOUT_FORMAT_OTHER_XPATH = "//input[contains(@name,'ppyLayoutOtherFormat')]";
    
    static final String CONTAINER_FORMAT_DROPDOWN_ID = "pyContainerFormat";
    
    static final String LAYOUT_FORMAT_DROPDOWN_ID = "pyLayoutFormatDynamic";
    
    static final String OTHER_CONTAINER_FORMAT_TXTBOX_XPATH = "//input[contains(@name,'ContainerOtherFormat')]";
    
    static final String OTHER_LAYOUT_FORMAT_TXTBOX_XPATH = "//input[contains(@name,'LayoutOtherFormat')]";

    //Dynamic Layout Quick Connect Option
    static final String SOURCE_DROPDOWN_ID = "pySourceType";
    static final String DATAPAGE_TXTBOX_ID = "pyDPName";
    
    //Dynamic layout properties- Design
    static final String DL_TITLE_TYPE_ID = "pyTitleType";
    static final String DL_TITLE_ID = "pyTitle";
    /**
     * Both contains conditions must hold. The match is narrowed to inputs whose name includes
     * pyTitle and whose data-ctl includes Text.
     */
    static final String TITLE_TEXT_INPUT_XPATH = "//input[contains(@name,'pyTitle') and contains(@data-ctl,'Text')]";
    static final String HEADERTYPE_DROPDOWN_XPATH = "//select[contains(@id,'pyContainerTypeUpgrade') and contains(@data-ctl,'Dropdown')]";
    static final String LIST_OR_GROUP_ID = "pyPageListProperty";
    static final String INCLUDE_ICON_CHK_BOX_ID = "pyIncludeTitleIcon";
    static final String FILTERING_SELECT_BOX_ID = "pyColumnFilteringDropDown";
    static final String FILTERBY_SELECT_BOX_ID = "pyShowFilterUIBy";
    static final String USE_AS_TEMPLATE_REGION_ID = "pyIsRegion";
    static final String TEMPLATE_REGION_NAME_ID = "pyRegionName";
    static final String DISPLAY_HEADER_AND_TITLE_ID = "pyIncludeHeader";
    
    
    @Override
    void changeDynamicLayoutForamt(String layoutFormat);

    @Override
    void setPageContext(PageContext pageContext);

    @Override
    public void setPage(String page);

    @Override
    public void setDataPageParameters(String... parameters);

    @Override
    void openRefreshConditionBuilder();

    @Override
    void addRefreshCondition(String firstOperand, String secondOperand, boolean isAnd);

    /**
     * Overload of the method above that adds an explicit operator string between the two operands.
     */
    @Override
    void addRefreshCondition(String firstOperand, String operator, String secondOperand, boolean isAnd);
    
    @Override
    public void setControlFormat(ControlFormat controlFormat);
    
    @Override
    public void setControlFormat(ControlFormat controlFormat, String otherFormat);
    
    @Override
    void changeDynamicLayoutFormatToOther(String otherFormat);
    
    @Override
    public void setContainerFormat(ContainerFormat containerFormat);
    
    @Override
    public void setContainerFormat(ContainerFormat containerFormat, String otherFormat);
    
    void changeFloat(String floatValue);
    
    void setLayoutWidthToAuto();
    
    //Dynamic Layout Quick Connect Option
    void setSource(Source source);
    
    public void setDataPage(String dataPage);
    
    public void setLayoutFormat(LayoutFormat layoutFormat, String otherFormat);
    
    public void setCaption(Caption caption);
    
    public void setTitleText(String titleText);
    
    public void setHeaderType(HeaderType layoutHeader);
   
    public void selectFloat(String Float);
    
    public void selectLayoutMode(String LayoutMode);
    
    void setLayoutGridOperations(String doIt);
    
    public void setFilteringAndFilterBy(String filteringDrop,String filteringAdd);
    
    public void setLabelAndLabelFormat(String labelAdd,String labelFormatAdd);
    
    public void useAsTemplateRegion(String templateRegionName);
    
    public void chkIncludeiconWithTitle();
    
    void setDisplayHeaderAndTitle();
    
    /**
     * getName returns the displayed source label; for example, DATAPAGE gives "Data Page".
     */
    public static enum Source {
        PROPERTY("Property"),
        DATAPAGE("Data Page"),
        REPORT_DEFINITION("Report Definition");

        private String sourceType;
        private Source(String sourceType) {
            this.sourceType = sourceType;
        }

        public String getName() {
            return this.sourceType;
        }
    }
    
    /**
     * Each constant carries the text of a page-context choice; for example, USE_DATA_PAGE yields
     * "Use data page".
     */
    public enum PageContext {
        USE_DATA_PAGE("Use data page"), USE_CURRENT_PAGE_CONTEXT("Use current page context"), USE_CLIPBOARD_PAGE("Use clipboard page"), USE_PAGE_DEFINED_BY_PROPERTY("Use page defined by property");
        private final String value;

        PageContext(String value) {
            this.value = value;
        }

        public String getValue() {
            return this.value;
        }
    }
    
    /**
     * OTHER is paired with setLayoutFormat's otherFormat string, which carries the custom format
     * name.
     */
    public enum LayoutFormat {
        DEFAULT("Default"), OTHER("Other"), STACKED("Stacked"), INLINE("Inline"), INLINEGRIDDOUBLE("Inline grid double"), INLINEGRIDTRIPLE("Inline grid triple");

        private final String text;

        LayoutFormat(String text) {
            this.text = text;
        }

        public String getText() {
            return this.text;
        }
    }
    
    
    /**
     * As with LayoutFormat, OTHER goes with the setContainerFormat overload that accepts an
     * otherFormat string.
     */
    public enum ContainerFormat {
        NONE("None"), DEFAULT("Default"), OTHER("Other");

        private final String text;

        ContainerFormat(String text) {
            this.text = text;
        }

        public String getText() {
            return this.text;
        }
    }
    
    /**
     * getText gives the visible header label that setHeaderType selects, such as "Collapsible".
     */
    public enum HeaderType {
        BAR("Bar"), COLLAPSIBLE("Collapsible"), FIELDSET("Fieldset");

        private final String text;

        HeaderType(String text) {
            this.text = text;
        }

        public String getText() {
            return this.text;
        }
    }
    
    /**
     * The constructor parameter is named id, but it stores the display text that getName returns,
     * such as "Header".
     */
    public enum Caption {
        NONE("None"), HEADER("Header"), LABEL("Label");
        private final String name;

        Caption(String id) {
            name = id;
        }

        public String getName() {
            return name;
        }
    }
    
}
