package com.lanritec.elmt;

import com.lanritec.framework.PegaWebElement;
import com.lanritec.ri.ui.FlowAction;

public interface Connector extends PegaWebElement {

    String COPYRIGHT = "Copyright (c) 2014  Sample Corp.";
    String VERSION = "$Id: Connector.java 185921 2016-04-06 11:26:55Z RobinExample $";

    /**
     * Returns name of the connector
     * 
     * @return
     */
    String getName();

    /**
     * delete the connector
     */
    void delete();

    /**
     * Re-Connect the shape: For instance if the shape is arrowhead has connection to shape1 tail has connection to shape2, then tail can be reconnected to shape1
     * by calling reConnect(1, shape1) / reConnect(-1, shape1);
     * 
     * @param where
     * @param shape
     */
    void reConnect(int where, FlowShape shape);

    /**
     * @return connectorProperties fly out: 'alternate-single' alternate-double
     */
    ConnectorProperties getConnectorProperties();

    /**
     * @return connectorProperties fly out: 'alternate-single' alternate-double
     */
    ConnectorProperties getConnectorProperties(int index);

    /**
     * Most XPaths here are scoped to the visible modal overlay, so copies of the same fields
     * elsewhere on the page are not matched.
     */
    public interface ConnectorProperties {
        String CONDITION_TYPE_XPATH = "//div[@id='modalOverlay' and contains(@style,'display')]//select[@id='pyConditionType']";
        String PY_EXPRESSION_XPATH = "//div[@id='modalOverlay' and contains(@style,'display')]//input[@pn='.pyExpression']";
        String LIKELIHOOD_XPATH = "//div[@id='modalOverlay' and contains(@style,'display')]//input[@id='pyLikelihood']";
        /**
         * Unlike the others, this one requires 'block' in the overlay style rather than just
         * 'display'.
         */
        String APPLY_DATA_TRANSFORM_RADIO_BUTTON_XPATH = "//div[@id='modalOverlay' and contains(@style,'block')]//input[@value='Apply Data Transform']";
        /**
         * Not scoped to the overlay, so these match the first such element anywhere on the page.
         */
        String INPUT_RESULT_XPATH = "//input[@pn='.pyExpression']";
        String OPEN_FLOWACTION_XPATH = "//table[.//input[@pn='.pyExpression'] and @id='SL_Table']//span[@class='iconOpenRule']";
        /**
         * The id contains a space and must be kept exactly as written.
         */
        String SET_PROPERTIES_RADIO_BUTTON_ID = "pyPropertiesOrModelSet Properties";
        String PROPERTY_NAME_ID = "pyPropertiesName";
        String PROPERTY_VALUE_ID = "pyPropertiesValue";

        /**
         * Configure Connector properties fly out
         * 
         * @param FlowActionName
         */
        void setFlowAction(String FlowActionName);

        /**
         * Configure Connector properties fly out
         * 
         * @param conditionType
         * @example conditionType could be one of the below: None, When, Fail, Succeed, Always
         */
        void setConditionType(String conditionType);

        /**
         * Configure Connector properties fly out
         * 
         * @param conditionType
         * @param whenText
         */
        void setConditionType(String conditionType, String whenText);

        /**
         * Configure Connector properties fly out
         * 
         * @param likelihood
         */
        void setLikeliHood(int likelihood);

        /**
         * Configure Connector properties fly out
         * 
         * @param dataTransformName
         */
        void applyDataTransform(String dataTransformName);

        /**
         * Configure Connector properties fly out
         * 
         */
        void submit();

        /**
         * to set the result of the connector
         * 
         * @param result
         */
        void setResult(String result);

        /**
         * to open the flow action associated to the connector
         */
        FlowAction openFlowAction();

        /**
         * to click on Set properties radio button
         * 
         */
        void clickSetProperties();

        /**
         * To pass the name and value to properties in the fly-out
         * 
         * @param propertyName
         * @param propertyValue
         */
        void setProperty(String propertyName, String propertyValue);

        /**
         * The counterpart of setProperty; the property to delete is given by its name.
         */
        void deleteProperty(String propertyName);
    }
}
