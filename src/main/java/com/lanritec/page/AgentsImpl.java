/*
 * Drives the agents list grid by building XPaths from agent names and clicking or reading the
 * matching elements. Opening an agent's link moves focus to a new wizard frame, which is located
 * through the driver and wrapped as an AgentDetail sharing this page's test environment.
 */
package com.lanritec.page;

import com.lanritec.exceptions.PegaWebDriverException;
import com.lanritec.framework.PegaWebElement;
import com.lanritec.ri.Wizard;
import com.lanritec.ri.WizardImpl;

import org.openqa.selenium.By;
import org.openqa.selenium.Keys;
import org.openqa.selenium.WebElement;

/**
 * Implementation class for Agents
 */
public class AgentsImpl extends WizardImpl implements Agents {
    
    public static final String VERSION  = "$Id: AgentsImpl.java 209231 2016-09-29 08:35:25Z DevUserB $";

    public AgentsImpl(WebElement wizardElmt) {
        super(wizardElmt);
    }

    public AgentsImpl(WebElement wizardElmt, String wizardId) {
        super(wizardElmt, wizardId);
    }

    @Override
    public void selectAgents(String...agents) {
        // Each name clicks the checkbox of the grid row whose link text equals it exactly and
        // which has an id attribute; an empty argument list clicks nothing.
        for(int i = 0, length = agents.length ; i < length ; i++) {
            String xpath = new StringBuilder("//table[@id='gridLayoutTable']")
                    .append("//tr[.//a[text()='").append(agents[i]).append("']][@id]")
                    .append("//input[@type='checkbox']").toString();
            findElement(By.xpath(xpath)).click();
        }
    }

    @Override
    public void start(boolean parseBoolean) {
           findElement(By.xpath(START_BTN_XPATH)).click();
    }

    @Override
    public boolean getAgentStatus(String agent) {
        PegaWebElement statusImageElmt = findElement(By.xpath(String.format(
                STATUS_SPAN_XPATH, agent, RUNNING_STATUS_TEXT)));
        try {
            String text = statusImageElmt.getText().trim();
            // For a span reading 'Running 3' the remainder is 3 and the result is true; 'Running
            // 0' gives false, and text with no number after the word fails parsing and is rethrown
            // wrapped.
            text = text.replace(RUNNING_STATUS_TEXT, "").trim();
            int number = Integer.parseInt(text);
            if(number <= 0) {
                return false;
            } else {
                return true;
            }
        } catch(NumberFormatException e) {
            e.printStackTrace();
            throw new PegaWebDriverException(e);
        }
    }

    @Override
    public AgentDetail openAgentDetail(String agent) {
        // click on agent link
        findElement(By.linkText(agent)).click();
        // get wizard 
        String frameId = pegaDriver.getActiveFrameId(false);
        Wizard wizard = pegaDriver.findWizard(frameId);
        // convert to agent detail object         
        AgentDetail agentDetail = new AgentDetailImpl(wizard, frameId);
        agentDetail._setEnvironment(testEnv, frameId);
        return agentDetail;
    }

    @Override
    public void filterByAgentName(String agentName) {
        // Click on filter link
        findElement(By.xpath(FILTER_BY_AGENT_NAME_XPATH)).click();
        findElement(By.id(FILTER_SEARCH_TEXTBOX_ID)).sendKeys(agentName + Keys.TAB);
        findElement(By.xpath(APPLY_BTN_XPATH)).click();
        // wait for the document to be ready
        pegaDriver.waitForDocStateReady();
    }

}
