/*
 * Reads one node row of the agent detail grid: both lookups format the shared row XPath with the
 * node number and append a cell path beneath it.
 */
package com.lanritec.page;

import com.lanritec.ri.WizardImpl;

import org.openqa.selenium.By;
import org.openqa.selenium.WebElement;

/**
 * Implementation class for AgentDetail
 */
public class AgentDetailImpl extends WizardImpl implements AgentDetail {
    
    public static final String VERSION  = "$Id: AgentDetailImpl.java 209066 2016-09-22 18:26:23Z DevUserB $";

    public AgentDetailImpl(WebElement wizardElmt) {
        super(wizardElmt);
    }

    public AgentDetailImpl(WebElement wizardElmt, String wizardId) {
        super(wizardElmt, wizardId);
    }

    @Override
    public String getNodeInfo(int nodeNo, Field field) {
        // For node 2 and HOST_NAME this yields the row XPath with pl_index='2' followed by
        // //td[contains(@data-attribute-name,'pyNodeName')]//span, and the span text is returned
        // trimmed.
        String xpath = new StringBuilder(
                String.format(AGENT_NODES_TABLE_ROW_XPATH, nodeNo))
                        .append("//td[contains(@data-attribute-name,'")
                        .append(field.getValue()).append("')]//span")
                        .toString();
        return findElement(By.xpath(xpath)).getText().trim();
    }

    @Override
    public boolean getStatus(int nodeNo) {
        String xpath = String.format(AGENT_NODES_TABLE_ROW_XPATH, nodeNo)
                + "//td[contains(@data-ui-meta,'pxIcon')]//i";
        String src = findElement(By.xpath(xpath)).getAttribute("class");
        // The icon counts as checked when its class attribute contains pi-check anywhere in it.
        if(src.contains(CHECKED_STATUS_TEXT)) {
            return true;
        } else {
            return false;
        }
    }

}
