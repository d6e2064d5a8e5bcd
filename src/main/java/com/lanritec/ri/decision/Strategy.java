package com.lanritec.ri.decision;

import com.lanritec.elmt.StrategyShape;
import com.lanritec.express.dialog.ModalDialog;
import com.lanritec.ri.RuleInstance;
import com.lanritec.ri.process.Flow;
import com.lanritec.util.XPathUtil;

import org.openqa.selenium.By;

/**
 * Convenience methods for handling Strategy rules interaction
 */
public interface Strategy extends RuleInstance {
    /** This variable holds the copy right information for this program */
    public static final String COPYRIGHT = "Copyright (c) 2014  Example Corp.";

    /** This variable holds the version of the program in SCCS format */
    public static final String VERSION = "$Id: Strategy.java 174698 2016-02-08 08:24:26Z JohnDoe $";

    /** Label values used in this workbook */
    public enum Tabs{
        /**
         * The value is the tab's label text.
         */
        STRATEGY_PROERTYIES("Strategy Properties");

        private final String value;

        private Tabs(String value){
            this.value = value;
        }

        public String getValue(){
            return this.value;
        }
    }

    /** Label values used in this workbook */
    public enum BusinessIssue{
        /**
         * The value is the label text shown for the business issue.
         */
        RETENTION("Retention");

        private final String value;

        private BusinessIssue(String value){
            this.value = value;
        }

        public String getValue(){
            return this.value;
        }
    }

    /** Label values used in this workbook */
    public enum Group{
        /**
         * The value is the label text shown for the group.
         */
        DATAPACK("Datapack");

        private final String value;

        private Group(String value){
            this.value = value;
        }

        public String getValue(){
            return this.value;
        }
    }

    /**
     * Names as displayed on the canvas. All are bracketed except RESULTS.
     */
    public enum StrategyShapeName{
        PROPOSITION_DATA("[Proposition Data]"),FILTER("[Filter]"),DATA_IMPORT("[Data Import]"),SET_PROPERTY("[Set Property]"),GROUP_BY("[Group By]"),
        DECISION_TABLE("[Decision Table]"),ADAPTIVE_MODEL("[Adaptive Model]"),RESULTS("Results");

        private final String shapeName;

        private StrategyShapeName(String shapeName){
            this.shapeName = shapeName;
        }

        public String getName(){
            return this.shapeName;
        }
    }

    /**
     * Each value is a palette category and shape label joined by a colon, except RESULTS, which
     * has no category. The constants mirror StrategyShapeName one for one.
     */
    public enum StrategyType {
        PROPOSITION_DATA("Import:Proposition Data"),FILTER("Arbitration:Filter"),DATA_IMPORT("Import:Data Import"),SET_PROPERTY("Enrichment:Set Property"),
        GROUP_BY("Aggregation:Group by"),DECISION_TABLE("Business Rules:Decision Table"),ADAPTIVE_MODEL("Decision Analytics:Adaptive Model"),RESULTS("Results");

        private final String value;

        private StrategyType(String value){
            this.value = value;
        }

        public String getValue(){
            return this.value;
        }
    }

    public static final By ADD_STRATEGY_SHAPE = By.className("gfw-canvas-palette");
    /**
     * Matches only while the overlay's inline style is exactly 'display: block;'. Any other style
     * string, such as one without the trailing semicolon, will not match.
     */
    public static final String MONAME_XPATH = "//div[@id='modalOverlay' and @style='display: block;']//input[@id='pyMOName' and not(@title='Select Ticket')]";
    public static final String PAGENAME_ID = "pyPageName";
    public static final String WARNING_PREFIX = "//*[@data-test-id='2014121013444904241759']";
    public static final String ERROR_PREFIX = "//*[@id='RULE_KEY']//span[contains(text(),'Type:')]";

    public static final String BUSINESS_ISSUE_ID = "pyIssue";
    public static final String GROUP_ID = "pyGroup";

    public static final String MO_NAME_XPATH = "//input[contains(@data-config,'Data-MO')]";

    public static final String DIV_PROCESS_STRATEGY_XPATH = "//div[@id='strategy_g']";
    /**
     * Skips Save buttons under an ancestor whose style contains 'none', such as a hidden
     * container. Any style text containing 'none' is excluded the same way.
     */
    public static final String STRATEGY_SAVE_BUTTON_XPATH = "//button[contains(@class,'pzbutton') and contains(text(),'Save')][not(.//ancestor::div[contains(@style,'none')])]";
    public static final String STRATEGY_CLOSE_BUTTON_XPATH = "//i[contains(@class,'pi-close')]";

    /**
     * Matches a page input with no value attribute at all. An input with value="" is not matched.
     */
    public static final By BLANK_PAGE_NAME = By.xpath("//input[@id='pyPagesAndClassesPage' and not(@value)]");
    /**
     * XPath [last()] picks the most recently added class input.
     */
    public static final By BLANK_CLASS_NAME = By.xpath("(//input[@id='pyPagesAndClassesClass'])[last()]");
    public static final By ADD_CLASS_AND_PAGE = By.xpath("//*[@data-test-id='20160331083451026927130']");

    public static final By RESULTS_SHAPE = By.xpath("//*[@id='Output']//*[@data-label='Results']");
    /**
     * <SHAPE_NAME> is a literal token meant for string replacement, not String.format. Elements
     * with Transition in their id are excluded so a connector carrying the same label is not
     * matched.
     */
    public static final String GENERIC_STRATEGY_SHAPE_XPATH = "//*[./*[@class='label' and @data-label='<SHAPE_NAME>']]"
            + "[not(contains(@id,'Transition'))]";
    /**
     * XPath indexes start at 1, so this is the first child of the first marker under Foreground.
     */
    public static final By STRATEGY_SHAPE_LEFT_MARKER = By.xpath("(//*[@id='Foreground']//*[contains(@id,'marker')]/*)[1]");

    public boolean hasWarningMessages();

    public boolean hasErrorMessages();

    // =================== ACTIONS ==========================================================================

    public void switchTab(Tabs Tab);

    public void importPropositionData();

    public StrategyShape addDataImportShape();

    /**
     * Drags a shape to canvas
     * @param type - strategy shape type
     * @param shapeName - displayed name on the canvas
     * @param isDoubleClick - flag to indicate shape should be opened using double click
     * @return Returns the Strategy Shape properties
     */
    public <T extends StrategyShapeProperties> T dragAndOpenStrategyShape(StrategyType type, String shapeName, int x, int y, boolean isDoubleClick);

    /**
     * Drags a shape to canvas and opens the shape property modal window
     * @param type - strategy shape type
     * @param shapeName - displayed name on the canvas
     * @return Returns the Strategy Shape properties
     */
    public <T extends StrategyShapeProperties> T dragAndOpenStrategyShape(StrategyType type, String shapeName, int x, int y);

    /**
     * Drags a shape to canvas and opens the shape property modal window
     * @param type - strategy shape type
     * @param shapeName - displayed name on the canvas
     * @return Returns the Strategy Shape properties
     */
    public <T extends StrategyShapeProperties> T dragAndOpenStrategyShape(StrategyType type, String shapeName);

    /**
     * Drags strategy shape connection from source to target
     * @param sourceType - source strategy shape type
     * @param sourceShapeName - source strategy shape displayed name on the canvas
     * @param targetShapeName - target shape displayed name on the canvas
     * @return Returns the Strategy Shape properties
     */
    public <T extends StrategyShapeProperties> T dragAndConnectToStrategyShape(StrategyType sourceType, String sourceShapeName, int x, int y, boolean isSequential, String targetShapeName);

    /**
     * Drags strategy shape connection from source to target
     * @param sourceType - source strategy shape type
     * @param sourceShapeName - source strategy shape displayed name on the canvas
     * @param targetShapeName - target shape displayed name on the canvas
     * @return Returns the Strategy Shape properties
     */
    public <T extends StrategyShapeProperties> T dragAndConnectToStrategyShape(StrategyType sourceType, String sourceShapeName, int x, int y, String targetShapeName);

    /**
     * Drags strategy shape connection from source to target
     * @param sourceType - source strategy shape type
     * @param sourceShapeName - source strategy shape displayed name on the canvas
     * @param targetShapeName - target shape displayed name on the canvas
     * @return Returns the Strategy Shape properties
     */
    public <T extends StrategyShapeProperties> T dragAndConnectToStrategyShape(StrategyType sourceType, String sourceShapeName, String targetShapeName);

    /**
     * Draws a connection between strategy shapes
     * @param sourceShapeName - source shape displayed name on the canvas
     * @param targetShapeName - target shape displayed name on the canvas
     */
    public void connectStrategyShapes(String sourceShapeName, String targetShapeName);

    /**
     * Drags a shape to canvas
     * @param type - strategy shape type
     * @param shapeName - displayed name on the canvas
     * @return Returns the Strategy Shape
     */
    @Deprecated
    public StrategyShape dragStrategyShape(StrategyType type, String shapeName, int x, int y);

    /**
     * Drags a shape to canvas and opens the shape property modal window
     * @param type - strategy shape type
     * @param shapeName - displayed name on the canvas
     * @return Returns the Strategy Shape
     */
    @Deprecated
    public StrategyShape dragStrategyShape(StrategyType type, String shapeName);

    public StrategyShape findStrategyShape(String shape);

    // =================== MODAL SHAPE PROPERTIES =================================================================

    public static interface StrategyShapeProperties extends ModalDialog {
        public static final By SUBMIT_BTN_BY = By.xpath(XPathUtil.getButtonPzBtnMidXPath("Submit"));
        public static final By ASSOCIATED_RULE_TEXTBOX = By.id("pyReferencedRuleName");
        /**
         * The gear icon is found in the same table row as the referenced-rule textbox.
         */
        public static final By ASSOCIATED_RULE_GEAR_ICON = By.xpath("//tr[.//*[@id='pyReferencedRuleName']]"
                + "//span[contains(@class,'iconOpenRule')]");
        /**
         * <STRATEGY_SHAPE_NAME> is a literal token to replace. Only labelled elements that carry
         * an id attribute match.
         */
        public static final String STRATEGY_SHAPE_XPATH = "//*[*[@class='label' and @data-label='<STRATEGY_SHAPE_NAME>'] and @id]";

        public StrategyShape submitProperties();
        public void setPage(String pageName);
    }

    public static interface PropositionDataStrategyProperties extends StrategyShapeProperties {
        /**
         * Same id as BUSINESS_ISSUE_ID; keep the two in step.
         */
        public static final By BUSINESS_ISSUE_BY = By.id("pyIssue");
        public void setBusinessIssue(String businessIssue);
    }

    public static interface SetPropertyStrategyProperties extends StrategyShapeProperties {
        /**
         * ADD_AGGREGATOR_BY uses the same test id but scopes it under the Aggregators header. This
         * locator is not scoped.
         */
        public static final By ADD_ITEM_BY = By.xpath("//*[@data-test-id='2015071603054009744126']");
        /**
         * The new-row locators depend on the row's pyName input still having an empty value
         * attribute.
         */
        public static final By NEW_ACTION_TYPE_BY = By.xpath("//tr[.//input[@id='pyName' and @value=''] and contains(@id,'pyParameters')]//select[contains(@id,'pyActionName')]");
        public static final By NEW_TARGET_BY = By.xpath("//input[@id='pyName' and @value='']");
        public static final By NEW_SOURCE_BY = By.xpath("//tr[.//input[@id='pyName' and @value=''] and contains(@id,'pyParameters')]//input[contains(@id,'pyExpression')]");
        public void addSetAction(String paramName, String paramValue);
        public void addCommentAction(String comment);
    }

    public static interface GroupByStrategyProperties extends StrategyShapeProperties {
        public static final By ADD_AGGREGATOR_BY = By.xpath("//div[.//h2[text()='Aggregators'] and @node_type='HEADER']/following-sibling::*//*[@data-test-id='2015071603054009744126']");
        /**
         * [last()] assumes the aggregator row just added is the last one. Add the row before
         * filling these fields.
         */
        public static final By LAST_PROPERTY = By.xpath("(//input[@id='pyResultProperty'])[last()]");
        public static final By LAST_METHOD = By.xpath("(//select[contains(@id,'pyMethod')])[last()]");
        public static final By LAST_SOURCE = By.xpath("(//input[@id='pySourceProperty'])[last()]");
        public static final By REMAINING_PROPERTIES_SELECT = By.id("pyDeduplicationSelect");
        public void addAggregator(String property, String method, String source);
        public void selectRemainingProperties(String remainingProperties);
    }

    public static interface FilterStrategyProperties extends StrategyShapeProperties {
        /**
         * Same id as FILTER_COND_INPUT_ID, held as a By here and as a String there.
         */
        public static final By FILTERCONDITION_TEXTBOX = By.id("pyFilterCondition");
        public void setFilterCondition(String filterCondition);
    }

    public static interface DecisionTableStrategyProperties extends StrategyShapeProperties {
        /**
         * The radio is found by its label text.
         */
        public static final By STRATEGY_RESULT_RADIO = By.xpath("//label[text()='Strategy result']");
        public void selectStrategyResult();
        public void setDecisionTable(String decisionTableName);
        public DecisionTable openDecisionTableRule();
    }

    public static interface AdaptiveModelStrategyProperties extends StrategyShapeProperties {
        public void setAdaptiveModel(String adaptiveModelName);
        public AdaptiveModel openAdaptiveModelRule();
    }

    public static interface DataImportStrategyProperties extends StrategyShapeProperties{
        public void setPageName(String pageName);
    }

    /**
     * This extends Flow.ShapeProperties, not StrategyShapeProperties, so it has no
     * submitProperties or setPage.
     */
    public static interface FilterShapeProperties extends Flow.ShapeProperties {
        public static final String FILTER_COND_INPUT_ID = "pyFilterCondition";
        public void setFilterCondition(String filterCondition);
    }

    /**
     * Declares no members of its own and only fixes the type returned for a Results shape.
     */
    public static interface ResultsStrategyProperties extends StrategyShapeProperties {}

    /**
     * Adds a new page and class
     * @param page - page name
     * @param strClass - class name
     */
    public void addPageAndClass(String page, String strClass);
}
