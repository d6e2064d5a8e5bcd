/*
 * Declares the system-management portal contract: frame ids and names, CSS selectors, element
 * names and XPaths for the node list, listener, agent and administration pages, and the operations
 * on them. The open methods return nested page interfaces, so a caller reaches listener checks
 * through openListenerManagement and agent checks through openAgentsFromAgentMgmt. Fields in an
 * interface are implicitly public static final, and nested interfaces are implicitly static.
 */
package com.lanritec.explorer;

import com.lanritec.page.Portal;

public interface SystemManagement extends Portal {

	/** Version info */
	public static final String VERSION = "$Id: SystemManagement.java 209195 2016-09-28 16:02:13Z SamExample $";
	
  String FRAME_LEFT_ID = "left";
  String FRAME_RIGHT_TOP_ID = "righttop";
  String FRAME_LEFT_BOTTOM_ID = "leftbottom";
  String FRAME_RIGHT_BOTTOM_ID = "rightbottom";
  String FRAME_BOTTOM_NAME = "bottom";
  String FRAME_TOP_NAME = "top";
  String ADD_NODE_ICON_CSS = "img[alt='add a node']";
  String NODE_NAME_BY_NAME = "nodeName";
  String PRIMARY_URL_NAME = "prpcPrimaryServletURL";
  String SUBMIT_BTN_CSS = "input[value='Submit']";
  String CONNECTION_TYPE_NAME = "connectionType";
  /**
   * Matches any cell whose text contains a lowercase v anywhere.
   */
  String VERSION_TEXT_XPATH = "//td[contains(text(), 'v')]";
  String LSITENER_MANAGEMENT_LINK_XPATH = "//a[text()='Listener Management']";
  /**
   * text() must equal the node text exactly, including the leading space, for these two links to
   * match.
   */
  String AGENT_MANAGEMENT_LINK_XPATH = "//a[text()=' Agent Management']";
  String AGENTS_LINK_XPATH = "//a[text()='Agents']";
  String EXISTING_NODE_DEL_XPATH = "//a[contains(@onclick,'action=delete')]";
  /**
   * Takes the first-cell link of each leftnavbg row whose onclick mentions either
   * authenticate.action or retrievembeans.action.
   */
  String EXISTING_NODE_XPATH = "//tr[@class='leftnavbg']/td[1]/a[contains(@onclick,'authenticate.action') or contains(@onclick,'retrievembeans.action')]";
  String REQUESTOR_MANAGEMENT_LINK_TEXT = "Requestor Management";
  String ADMINISTRATION_LINK_XPATH = "//a[text()=' Administration']";
  String PULSE_STATUS_LINK_TXT="Pulse Status";
  /**
   * %s is a placeholder. Because contains is used, any option whose text includes the inserted
   * value matches, so a short tenant name can also match longer ones.
   */
  String SELECT_TENANT_OPTION_XPATH = "//option[contains(text(),'%s')]";
  
  void createNode(String nodeName, String primaryUrl, boolean withAdavnced);
  void openNode(String nodeName);
  boolean nodeExists();
  String getExistingNodeName();
  String getSMAVersion();
  ListenerManagement openListenerManagement();
  Agents openAgentsFromAgentMgmt();
  RequestorManagement openRequestorManagement();
  Administration openPulseStatusFromAdministration();
  
  public interface ListenerManagement {
    String AVAILABLE_LISTENER_DROPDOWN_ID = "availableListener";
    /**
     * Both conditions test any td in the row, so swapping the two inserted values still matches
     * the same row. The radio button is taken from that row's first cell.
     */
    String SELECT_LISTENER_RADIO_XPATH = "//tr[./td[text()='%s'] and ./td[text()='%s']]/td[1]/input[@type='radio']";
    String StART_BUTTON_ID = "Start";
    String IS_ALIVE_BUTTON_ID = "isAlive";
    String LISTENER_IS_ALIVE_MSG_XPATH = "//td[text()='Selected listener is alive']";
    String SELECT_TENANT_DD_ID = "tenantName";
    
    boolean isListenerListedAsRunning(String listenerName, String status);
    void startSelectedListener();
    void selectFromAvailableListeners(String listener);
    void selectListener(String listenerName, String status);
    void clickIsAlive();
    boolean isListenerAlive();
    boolean isSelectTenantHasTenant(String tenant);
  }
  public interface Agents {
    String IS_ALIVE_BUTTON_XAPTH = "//button[@id='isAliveQueue']";
    String START_BUTTON_XPATH = "//button[@id='StartQueue']";
    String AGENT_IS_ALIVE_MSG_XPATH = "//td[text()='true']";
    
    boolean isAgentRunning();
    void startAgent();
    void selectAgent(String tenantName, String agentName);
    void clickIsalive();
    boolean isSelectTenantDDExist();
  }
  public interface RequestorManagement {
  }
  
  public interface Administration {
    boolean isSelectTenantHasTenant(String tenantName);
  }
 }
