package com.lanritec.ri.decision;

import com.lanritec.ri.RuleInstance;

/**
 * Page object for a collection rule form. Steps are chosen with selectStep and edited through the
 * returned StepProperties.
 */
public interface Collection extends RuleInstance {
    public static final String COPYRIGHT = "Copyright (c) 2014  Example Vendor Co.";
    public static final String VERSION = "$Id: Collection.java 149641 2015-08-20 03:07:54Z AlexPoe $";

    /**
     * Select the step.
     *
     * @param stepNo 1 selects first step
     *
     * @return StepProperties object of the selected step
     */
    public StepProperties selectStep(int stepNo);

    /**
     * Contains editable properties of steps
     */
    public interface StepProperties {
        /**
         * Set execute on context type
         *
         * @param executeOnContext ExecuteContext value
         */
        public void setExecuteContext(ExecuteContext executeOnContext);

        /**
         * Set value of the name parameter of the step
         *
         * @param name step name
         */
        public void setName(String name);

        /**
         * Set 'Other page' in execute on and select the page
         *
         * @param pageName name of the page
         */
        public void setExecuteContextToOtherPage(String pageName);

        // Element locators
        public static final String EXECUTE_ON_SELECT_BOX_ID = "pyExecuteContext";
        /**
         * These two ids are used with By.id. The name parameter input is found by XPath on its
         * name attribute.
         */
        public static final String PAGE_TEXTBOX_ID = "pyStepsObjectName";
        public static final String NAME_PARAM_TEXTBOX_XPATH =
                "//input[contains(@name,'ppyStepsCallParams')]";

    }

    /**
     * Values of 'Execute on' for collection step
     */
    public enum ExecuteContext {
        /**
         * Each text must equal an option label, because setExecuteContext selects by visible text.
         */
        CURRENT_PAGE("Current page"),
        LIST_OR_GROUP("List / group"),
        OTHER_PAGE("Other page");

        //value to set in select box
        private String text;

        private ExecuteContext(String text) {
            this.text = text;
        }

        public String getText() {
            return text;
        }

    }
}
