package com.lanritec.wizard;

import com.lanritec.ri.Wizard;
import com.lanritec.util.XPathUtil;

public interface DecisioningServices extends Wizard {

	String COPYRIGHT = "Copyright (c) 2014  Example Corp.";
	String VERSION = "$Id: DecisioningServices.java 209089 2016-09-23 09:26:41Z DevUserC $";
	/**
	 * Status text the add methods poll for after submitting a node.
	 */
	String TEXT_NODE_STATUS_NORMAL = "NORMAL";
	/**
	 * One add button per service, matched by a fragment of the button name.
	 */
	String ADD_NODE_BUTTON_XPATH = "//button[contains(@name,'pyDeployment_pyLanding.pyServiceADM')]";  
	String ADD_DDSNODE_BUTTON_XPATH = "//button[contains(@name,'pyDeployment_pyLanding.pyServiceDDS')]";
	String ADD_DFNODE_BUTTON_XPATH = "//button[contains(@name,'pyDeployment_pyLanding.pyServiceDF')]";
	String ADD_VBDNODE_BUTTON_XPATH = "//button[contains(@name,'pyDeployment_pyLanding.pyServiceVBD')]";
	String ONLINE_NODE_RADIO_XPATH = "//table[@pl_prop='.pzCandidates']//tr[.//img[contains(@src,'Online')]]/td[contains(@data-ui-meta,'pxRadioButtons')]//input[@type='radio']";
	/**
	 * Matched by this fixed id alone. The IP-address path instead picks the row with an Online
	 * image, so the checkbox and the returned address refer to the same node only when that row
	 * carries this id.
	 */
	String ONLINE_NODE_CHECKBOX_XPATH = "//*[@id='pySelected1']";
	String ONLINE_NODE_IP_ADDR_XPATH = "//table[@pl_prop='.pzCandidates']//tr[.//img[contains(@src,'Online')]]/td[@data-attribute-name='IP address']";
	/**
	 * Row shown only while the member grid is empty. nodeExists is true when it is absent.
	 */
	String NO_NODESADDED_TR_XPATH = "//table[@pl_prop='.pzMembers']//tr[@id='Grid_NoResults']";
	/**
	 * Each service's status is read from one fixed member row id, so only that row's status is
	 * ever checked.
	 */
	String ADDED_NODE_STATUS_XPATH = "//tr[@id='$PpyLanding$ppyServiceADM$ppzMembers$l1']/td[@data-importance='primary']";
	String ADDED_DDSNODE_STATUS_XPATH = "//tr[@id='$PpyLanding$ppyServiceDDS$ppzMembers$l1']/td[@data-importance='primary']";
	String ADDED_DFNODE_STATUS_XPATH = "//tr[@id='$PpyLanding$ppyServiceDF$ppzMembers$l1']/td[@data-importance='primary']";
	String ADDED_VBDNODE_STATUS_XPATH = "//tr[@id='$PpyLanding$ppyServiceVBD$ppzMembers$l1']/td[@data-importance='primary']";
	/**
	 * Refresh button found by its visible label.
	 */
	String REFRESH_LINK_XPATH= XPathUtil.getButtonPzBtnMidXPath("Refresh");
	/**
	 * This method is to add ADM node
	 * @return its ip addresss
	 */
	public String addADMNode();
	/**
	 * This method is to add ADM node
	 * @param nodeIpAddress ipaddress of the node
	 * @return ipaddresss
	 */
	public String addADMNode(String nodeIpAddress);
	/**
	 * This method is to add DF node
	 * @param nodeIPAddress
	 * @return ipaddresss
	 */
	public String addDFNode(String nodeIPAddress);
	/**
	 * This method is to add VBD node
	 * @param nodeIPAddress
	 * @return ipaddresss
	 */
	public String addVBDNode(String nodeIPAddress);
	/**
	 * This method is to add DDS node
	 * @return ipaddresss
	 */
	public String addDDSNode();
	
	/**
	 * This method will check if node already existing
	 */
	public boolean nodeExists();

	/**
	 * This method will return added ADM node status
	 * @return ADMNode Status
	 */
	public String getAddedADMNodeStatus();	
	
	
	/**
	 * This method will return added DDS node status
	 * @return DDSNode Status 
	 */
	public String getAddedDDSNodeStatus();
	
	
	/**
	 * This method will return added DF node status
	 * @return DFNode Status 
	 */
	public String getAddedDFNodeStatus();
	
	
	/**
	 * This method will return added VBD node status
	 * @return VBDNode status
	 */
	public String getAddedVBDNodeStatus();

	/**
	 * This will return ipaddr of DF node
	 * @return ipaddress
	 */
	
	public String addDFNode();
	/**
	 * This will return ipaddr of VBD node
	 * @return ipaddress
	 */
	
	public String addVBDNode();

}
