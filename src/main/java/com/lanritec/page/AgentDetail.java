package com.lanritec.page;

import com.lanritec.ri.Wizard;

/**
 * HTML Wrapper class to handle Agent detail window
 */
public interface AgentDetail extends Wizard {
    public static final String  VERSION                    = "$Id: AgentDetail.java 209066 2016-09-22 18:26:23Z DevUserB $";

    /**
     * The row whose pl_index is the node number (%d); the field and status lookups append their
     * cell paths to this row.
     */
    public final static String AGENT_NODES_TABLE_ROW_XPATH = "//table[@id='gridLayoutTable']//tr[@pl_index='%d']";
    public static final String  CHECKED_STATUS_TEXT        = "pi-check";

    /**
     * Each value is matched as a substring of a cell's data-attribute-name, not as a column
     * heading.
     */
    public enum Field{
        HOST_NAME("pyNodeName"),
        NODE_ID("Node ID/Type"),
        DATE_RUN("pxDateTime"),
        LAST_UPDATED("Last Updated");
        
        private String value;
        
        private Field(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }
    
    public abstract String getNodeInfo(int nodeNo, Field field);

    public abstract boolean getStatus(int nodeNo);

}
