/*
 * Adds decisioning service nodes on a landing page and reads back their status. Each add method
 * clicks the service's add button and picks an online candidate in the modal, either by IP address
 * or by the fixed first checkbox. It then submits and polls the matching status getter, calling
 * refresh() between checks. Every status getter reads the first member row of its service's table.
 */
package com.lanritec.wizard;

import com.lanritec.ri.WizardImpl;
import com.lanritec.util.WaitUtil;

import org.openqa.selenium.By;
import org.openqa.selenium.WebElement;

/**
 * This class provides implementation for methods in decisioning wizard
 * @see DecisioningServices
 */
public class DecisioningServicesImpl extends WizardImpl implements DecisioningServices{

	
	public DecisioningServicesImpl(WebElement elmt) {
		super(elmt);
	}

	public DecisioningServicesImpl(WebElement elmt, String elmtId) {
		super(elmt, elmtId);
	}
	String COPYRIGHT = "Copyright (c) 2014  Example Corp.";
	String VERSION = "$Id: DecisioningServicesImpl.java 209089 2016-09-23 09:26:41Z DevUserC $";
	
	/*
	 * This method will add ADM node and return the ipaddress of added node
	 */
	@Override
	public String addADMNode() {
		
		// Stays empty until replaced by the IP text of the first online candidate row. The
		// checkbox is clicked only when not already selected.
		String ipAddr="";
		findElement(By.xpath(ADD_NODE_BUTTON_XPATH)).click();
		pegaDriver.waitForDocStateReady();
		if(!findElement(By.xpath(ONLINE_NODE_CHECKBOX_XPATH)).isSelected())
		{
			findElement(By.xpath(ONLINE_NODE_CHECKBOX_XPATH)).click();
		}
		ipAddr= findElement(By.xpath(ONLINE_NODE_IP_ADDR_XPATH)).getText();
		findElement(By.id("ModalButtonSubmit")).click();
		pegaDriver.waitForDocStateReady();
		// Polls at most 20 times. Each pass with counter 1 to 20 waits long and refreshes, and the
		// loop stops early once the status reads NORMAL. If it never does, the address is still
		// returned without error.
		int counter =1;
		while(!DecisioningServices.TEXT_NODE_STATUS_NORMAL.equals(getAddedADMNodeStatus()) && counter<=20)
		{
			WaitUtil.waitForLong();
			refresh();
			counter++;
		}

		return ipAddr;
	}
	
	
	/*
	 * This method will add ADM node and return the ipaddress of added node
	 */
	@Override
	public String addADMNode(String ipAddress) {
		findElement(By.xpath(ADD_NODE_BUTTON_XPATH)).click();
		pegaDriver.waitForDocStateReady();
		// The row is matched by substring on the trimmed address plus the Online image, and its
		// radio is clicked. The untrimmed argument is what gets returned.
		findElement(By.xpath("//table[@pl_prop='.pzCandidates']//tr[.//div[contains(text(),'"+ipAddress.trim()+"')] and .//img[contains(@src,'Online')]]/td[contains(@data-ui-meta,'pxRadioButtons')]//input[@type='radio']")).click();
		findElement(By.id("ModalButtonSubmit")).click();
		pegaDriver.waitForDocStateReady();
		int counter =1;
		while(!DecisioningServices.TEXT_NODE_STATUS_NORMAL.equals(getAddedADMNodeStatus()) && counter<=20)
		{
			WaitUtil.waitForLong();
			refresh();
			counter++;
		}

		return ipAddress;
	}
	
	
	/**
	 * This method will add DF node and returns the ipaddress of this added node
	 */
	
	@Override
	public String addDFNode(String ipAddress) {
		findElement(By.xpath(ADD_DFNODE_BUTTON_XPATH)).click();
		pegaDriver.waitForDocStateReady();
		// Same row selection as addADMNode(String), but DF candidates are picked through a
		// checkbox column rather than a radio button.
		findElement(By.xpath("//table[@pl_prop='.pzCandidates']//tr[.//div[contains(text(),'"+ipAddress.trim()+"')] and .//img[contains(@src,'Online')]]/td[contains(@data-ui-meta,'pxCheckbox')]//input[@type='checkbox']")).click();
		findElement(By.id("ModalButtonSubmit")).click();
		pegaDriver.waitForDocStateReady();
		int counter =1;
		while(!DecisioningServices.TEXT_NODE_STATUS_NORMAL.equals(getAddedDFNodeStatus()) && counter<=20)
		{
			WaitUtil.waitForLong();
			refresh();
			counter++;
		}

		return ipAddress;
	}
	
	
	/**
	 * This method will add VBD node and returns the ipaddress of this added node
	 */
	@Override
	public String addVBDNode(String ipAddress) {
		findElement(By.xpath(ADD_VBDNODE_BUTTON_XPATH)).click();
		pegaDriver.waitForDocStateReady();
		findElement(By.xpath("//table[@pl_prop='.pzCandidates']//tr[.//div[contains(text(),'"+ipAddress.trim()+"')] and .//img[contains(@src,'Online')]]/td[contains(@data-ui-meta,'pxCheckbox')]//input[@type='checkbox']")).click();
		findElement(By.id("ModalButtonSubmit")).click();
		pegaDriver.waitForDocStateReady();
		int counter =1;
		while(!DecisioningServices.TEXT_NODE_STATUS_NORMAL.equals(getAddedVBDNodeStatus()) && counter<=20)
		{
			WaitUtil.waitForLong();
			refresh();
			counter++;
		}

		return ipAddress;
	}
	
	
	@Override
	public String addDFNode() {
		String ipAddr="";
		findElement(By.xpath(ADD_DFNODE_BUTTON_XPATH)).click();
		pegaDriver.waitForDocStateReady();
		// Unlike addADMNode(), this clicks the fixed checkbox without reading its state first.
		findElement(By.xpath(ONLINE_NODE_CHECKBOX_XPATH)).click();
		ipAddr= findElement(By.xpath(ONLINE_NODE_IP_ADDR_XPATH)).getText();
		findElement(By.id("ModalButtonSubmit")).click();
		pegaDriver.waitForDocStateReady();
		int counter =1;
		while(!DecisioningServices.TEXT_NODE_STATUS_NORMAL.equals(getAddedDFNodeStatus()) && counter<=20)
		{
			WaitUtil.waitForLong();
			refresh();
			counter++;
		}

		return ipAddr;
	}
	
	@Override
	public String addVBDNode() {
		String ipAddr="";
		findElement(By.xpath(ADD_VBDNODE_BUTTON_XPATH)).click();
		pegaDriver.waitForDocStateReady();
		findElement(By.xpath(ONLINE_NODE_CHECKBOX_XPATH)).click();
		ipAddr= findElement(By.xpath(ONLINE_NODE_IP_ADDR_XPATH)).getText();
		findElement(By.id("ModalButtonSubmit")).click();
		pegaDriver.waitForDocStateReady();
		int counter =1;
		while(!DecisioningServices.TEXT_NODE_STATUS_NORMAL.equals(getAddedVBDNodeStatus()) && counter<=20)
		{
			WaitUtil.waitForLong();
			refresh();
			counter++;
		}

		return ipAddr;
	}
	
	@Override
	public String addDDSNode() {
		
		String ipAddr="";
		findElement(By.xpath(ADD_DDSNODE_BUTTON_XPATH)).click();
		pegaDriver.waitForDocStateReady();
		findElement(By.xpath(ONLINE_NODE_CHECKBOX_XPATH)).click();
		ipAddr= findElement(By.xpath(ONLINE_NODE_IP_ADDR_XPATH)).getText();
		findElement(By.id("ModalButtonSubmit")).click();
		pegaDriver.waitForDocStateReady();
		// Uses the same 20-pass limit as the other add methods, and returns the read address even
		// if NORMAL never appears.
		int counter =1;
		while(!DecisioningServices.TEXT_NODE_STATUS_NORMAL.equals(getAddedDDSNodeStatus()) && counter<=20)
		{
			WaitUtil.waitForLong();
			refresh();
			counter++;
		}

		return ipAddr;
		
	}
	
	@Override
	public boolean nodeExists() {
		
			// True when verifyElement reports that the member table's no-results row is absent.
			return !verifyElement(By.xpath(NO_NODESADDED_TR_XPATH));	
			
	}
	
	
	@Override
	public String getAddedADMNodeStatus(){
		// Trimming lets the equals check against NORMAL in the add loops ignore surrounding
		// whitespace.
		return findElement(By.xpath(ADDED_NODE_STATUS_XPATH)).getText().trim();	
		}
	
	
	@Override
	public String getAddedDDSNodeStatus() {
		return findElement(By.xpath(ADDED_DDSNODE_STATUS_XPATH)).getText().trim();	
	}
	
	
	@Override
	public String getAddedDFNodeStatus() {
		return findElement(By.xpath(ADDED_DFNODE_STATUS_XPATH)).getText().trim();
	}
	
	
	@Override
	public String getAddedVBDNodeStatus() {
		return findElement(By.xpath(ADDED_VBDNODE_STATUS_XPATH)).getText().trim();	
	}
	
	@Override
	public void refresh(){
		// Waits for document readiness after the click, so the caller's next status read runs on
		// the reloaded page.
		findElement(By.xpath(REFRESH_LINK_XPATH)).click();
		pegaDriver.waitForDocStateReady();
		}
}
