/*
 * Adds a status setter and a current-mapping check to the shared mapping screen.
 */
package com.ralsavo.wizard;

public interface PONRMappings extends OrderManagementMappings {
    String VERSION = "$Id: PONRMappings.java 142596 2015-07-02 09:10:42Z AlexSample $";
    public void setStatus(String status);
    public boolean verifyCurrentMappingExists(String productType);
}
