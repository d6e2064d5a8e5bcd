/*
 * Adds a flow-name setter to the shared mapping screen actions.
 */
package com.ralsavo.wizard;

public interface ProductClassMappings extends OrderManagementMappings {
    String VERSION = "$Id: ProductClassMappings.java 142596 2015-07-02 09:10:42Z AlexSample $";
    public void setFlow(String flowName);
}
