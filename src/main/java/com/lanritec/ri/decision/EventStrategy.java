/*
 * Declares the contract for a page object that edits an event-strategy rule on a graphical canvas.
 * It supplies locators for the canvas shapes and their plus icons, enums whose strings are the
 * labels shown on screen, and nested interfaces for each shape's properties dialog, each one a
 * modal dialog with its own locators and actions. A caller first opens an existing shape or adds a
 * new one after a plus icon, which returns a properties object of the type the caller asks for.
 * The caller then uses that dialog's setters.
 */
package com.lanritec.ri.decision;

import com.lanritec.framework.ModalDialog;
import com.lanritec.ri.RuleInstance;
import com.lanritec.util.XPathUtil;

import org.openqa.selenium.By;

public interface EventStrategy extends RuleInstance{
    public static final String COPYRIGHT = "Copyright (c) 2018  Sample Co.";
    public static final String VERSION = "$Id:$";
    /**
     * Matches an element with id Source only if it contains a descendant whose text is exactly
     * Real-time data.
     */
    public static final String REAL_TIME_DATA_SHAPE_XPATH = "//*[@id='Source'][.//*[text()='Real-time data']]";
    /**
     * Without an index this matches the modifier of every default edge. PLUS_ICON_XPATH adds a
     * position to pick a single one.
     */
    public static final String FIRST_PLUS_ICON_XPATH = "//*[contains(@class,'edge defaultEdge')]/*[@class='modifier']";
    /**
     * %s is filled with a 1-based position. The parentheses apply the index to the whole result
     * set rather than per parent, so "2" selects the second modifier in document order.
     */
    public static final String PLUS_ICON_XPATH = "(//*[contains(@class,'edge defaultEdge')]/*[@class='modifier'])[%s]";
    /**
     * Ids given to newly added shapes. Window and Aggregate are matched by exact id, while Filter
     * is matched by an id containing Filter1.
     */
    public static final String NEW_WINDOW_COMPONENT_ID = "Window1";
    public static final String NEW_FILTER_COMPONENT_XPATH = "//*[contains(@id,'Filter1')]";
    public static final String NEW_AGGREGATE_COMPONENT_ID = "Aggregate1";

    /**
     * Each value is the text a shape shows on the canvas, for example "Emit" for EMIT.
     */
    public enum EventStrategyShape {
        REAL_TIME_DATA("Real-time data"), EMIT("Emit");

        private final String value;

        private EventStrategyShape(String value) {
            this.value = value;
        }

        public String getValue() {
            return this.value;
        }
    }
    
    /**
     * Each component string is used as the exact text of the span clicked in the add-shape menu,
     * for example "Aggregate".
     */
    public enum EventStrategyComponent  {
        FILTER("Filter"), WINDOW("Window"), LOOKUP("Lookup"), AGGREGATE("Aggregate");
        
        private String component;
        
        private EventStrategyComponent(String component) {
            this.component = component;
        }
        
        public String getComponent() {
            return this.component;
        }
    }

    /**
     * The base type for every shape dialog. NAME_INPUT_BY is built by XPathUtil from a
     * data-test-id.
     */
    public interface EventStrategyShapeProperties extends ModalDialog {
        public static final By NAME_INPUT_BY = By.xpath(XPathUtil.getDataTestIDXpath("2014112510044100515496"));

    }

    public interface RealTimeDataProperties extends EventStrategyShapeProperties{
        public static final By EVENT_KEY_SELECT_BY = By.xpath(XPathUtil.getDataTestIDXpath("20160311114528080950562"));
        public static final By ADD_FIELD_BTN_BY = By.xpath(XPathUtil.getDataTestIDXpath("201712221350000863206725"));

        /**
         * eventKey must equal the visible text of an option in the event key select.
         */
        void setEventKey(String eventKey);
     }
    
    public interface FilterProperties extends EventStrategyShapeProperties{
        static final By ADD_CONDITION_LINK_BY = By.xpath(XPathUtil.getDataTestIDXpath("20141107114903064133289"));
        /**
         * The [last()] predicate picks the final matching element, so each addCondition call after
         * the add link fills in the most recent row.
         */
        static final By FILTER_CONDITIONS_INPUT_BY = By.xpath("(//*[contains(@id,'pyLeftExpr')])[last()]");
        static final By OPERATOR_SELECT_BY = By.xpath("(//*[contains(@id,'pyOperator')])[last()]");
        static final By VALUE_INPUT_BY = By.xpath("(//*[contains(@id,'pyRightExpr')])[last()]");

        public void addCondition(String realTimeDataCondition, String operator, String value);
     }
    
    public interface WindowProperties extends EventStrategyShapeProperties{
        public static final By COUNT_FOR_INPUT_BY = By.xpath(XPathUtil.getDataTestIDXpath("20141107113750099319956"));
        /**
         * %s is replaced by a WindowType value. The text must match exactly, for example
         * 'Tumbling', on an element whose class contains radio.
         */
        public static final String WINDOW_TYPE_XPATH = "//*[contains(@class,'radio') and text()='%s']";
        
        /**
         * The values are the radio button labels that setWindowType clicks.
         */
        public static enum WindowType {
            TUMBLING("Tumbling"), SLIDING("Sliding");

            private final String value;

            private WindowType(String value) {
                this.value = value;
            }

            public String getValue() {
                return this.value;
            }        
        }
        
        void setCountFor(String countFor);
        
        void setWindowType(WindowType windowType);
     }
    
    public interface AggregateProperties extends EventStrategyShapeProperties{
        static final By ADD_AGGRTEGATE_LINK_XPATH = By.xpath(XPathUtil.getDataTestIDXpath("20141107115040098536480"));
        /**
         * Like the filter locators, [last()] points at the newest aggregate row after the add link
         * is clicked.
         */
        static final By METHOD_SELECT_BY = By.xpath("(//select[contains(@id,'pyMethod')])[last()]");
        static final By AGGREGATE_INPUT_BY = By.xpath("(//*[contains(@id,'pyResultProperty')])[last()]");

        public void addAggregate(String method, String input);
     }
    
    
    <T extends EventStrategyShapeProperties> T openEventStrategyShape(EventStrategyShape eventStrategyShape);
    
    <T extends EventStrategyShapeProperties> T addShapeAfterFirstShapeAndOpen(EventStrategyComponent eventStrategyComponent);
    
    <T extends EventStrategyShapeProperties> T addShapeAfterNthShapeAndOpen(String number, EventStrategyComponent eventStrategyComponent);
}
