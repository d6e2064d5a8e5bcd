package com.lanritec.ri.ui;

import com.lanritec.page.ui.properties.LinkProperties;
import com.lanritec.page.ui.properties.Properties;
import com.lanritec.ri.RuleInstance;

	/***********************************************************************************************
	* This will give an interface for Navigation Rule instance. Here all the behaviors
	* of Navigation rule such as (setting various fields like classname, label, action and other 
	* properties of actions) are captured.
	*  
	***********************************************************************************************/

public interface Navigation extends RuleInstance
	{
	/**
	 * Interface fields are implicitly public, static and final, so implementations use these ids
	 * and paths directly.
	 */
	public final static String COPYRIGHT = "Copyright (c) 2014  Example Corp.";
	public final static String VERSION   = "$Id: Navigation.java 162485 2015-11-10 03:24:34Z CaseyNorth $";
	
	// Xpath of the cell in actions column
	public static final String CLICK_ON_ENTRY_TO_EDIT_COL_XPATH = "//td[@class='dataValueRead']//nobr[contains(text(),'Click on entry to edit')]";
	
	//Id of node label text box in navigation properties panel
	public final static String INPUT_PYLABEL_ID = "pyCaptionPrompt";
	
	//Actions label xpath 
	public static final String ACTIONS_LABEL_XPATH = "//span[@id='TABANCHOR']//span[text()='Actions']";
	
	/**
	 * This is the link text for adding an action to a node.
	 */
	public static final String ADD_AN_ACTION_LINK = "Add an action";

	//"All actions" link text
	public static final String ALL_ACTIONS_LINK = "All actions";
	
	//"Set value"link text
	public static final String SET_VALUE_LINK = "Set value";
	
	//"Display: Refresh" link text
	public static final String DISPLAY_REFRESH_LINK = "Display: Refresh";
	
	//Xpath of value text box in set value properties panel
	public static final String VALUE_IN_SET_VALUE_XPATH = "//div[contains(@data-ui-meta,'SETVALUE')]//input[contains(@name,'ppyNameValuePairs$l1$ppyValue')]";
	
	//Xpath of property text box in set value properties panel
	public static final String PROPERT_IN_SET_VALUE_XPATH = "//div[contains(@data-ui-meta,'SETVALUE')]//input[contains(@name,'ppyNameValuePairs$l1$ppyName')]";
	
	//Xpath of ok button in Properties panel
	public static final String OK_BTN_IN_PROPERTIES_PANEL_XPATH = "//button[contains(@data-click,'saveNavigationPane')][*//*[text()='OK']]" ;
	
	//Xpath of cancel button in Properties panel
	public static final String CANCEL_BTN_IN_PROPERTIES_PANEL_XPATH = "//button[contains(@data-click,'cancelNavigationPane')][*//*[text()='Cancel']]" ;
	
	/**
	 * Selects the checkbox input inside the span whose label contains "Disable submit on refresh".
	 */
	public static final String DISABLE_SUBMIT_ON_REFRESH_CHKBOX_XPATH = "//span[label[contains(text(),'Disable submit on refresh')]]/input[@type='checkbox']"; 
	
	/**
	 * One cell matches per element row, so findElement returns the Actions cell of the first row.
	 */
	public static final String TEXT_IN_ACTIONS_CELL = "//table[@id='bodyTbl_right']//tr[contains(@id,'ppyElements')]/td[last()]";
	/**
	 * Requiring type='text' keeps the match to the text input carrying the pyClassName id.
	 */
	public static final String CLASSNAME_IN_ACTIONSTAB_XPATH="//input[@id='pyClassName' and @type='text']";
	
	
	//Id of select box for specifying target in properties panel
	public final static String TARGET_SELECT_ID = "pyTarget";
	
	//Id of TAb name box.
	public final static String TAB_INPUT_ID = "pyTitle";

	//Id of harness name box
	public static final String HARNESS_INPUT_ID = "pyHarnessName";
	
	//Name id of harness class name
	public static final String HARNESS_CLASSNAME_ID = "pyActivityClass";
	
	//Id of select box for setting visibility of property panel.
	public final static String VISIBILITY_SELECT_ID = "pyVisible";
	
	//Id of When text box, shown if visibility is Condition(When). Need to add value attribute
	public final static String WHEN_AUTO_COMPLTE_ID = "pyWhen";
	
	//Id of radio button to make Subprocess tab readonly
	public final static String READ_ONLY_YES_RADIO_BTN_ID = "pyReadOnlyYes";
	
	//Id of radio button to make subprocess tab editable
	public final static String READ_ONLY_NO_RADIO_BTN_ID = "pyReadOnlyNo";


	//Visibility condition types
	public static enum Visibility {ALWAYS("Always"),CONDITION_WHEN("Condition (when rule)");
		/**
		 * The text is the option label as shown in the visibility select box.
		 */
		private String text;
		
		Visibility(String text)
			{
			this.text= text;
			}
		/**
		 * getText has package access, so only classes in com.lanritec.ri.ui can read the label.
		 */
		String getText()
			{
			return this.text;
			}
	}
	
	/***********************************************************************************************/
	/**
	* Use this to set label for a Navigation rule.
	* @param label, Value of Label field to set. Use a unique label each time it is created.
	**/
	@Override
	public void setLabel(String label);
	
	/**
	 * Opens the label and display panel of a node/subnode.
	 * Expects open properties panel of required node and switch to that frame.
	 */
	public void openLabelAndDisplayPanel();
	
	/**
	 * Add an action to a node.If subnode, expand the node to add label.
	 * @param actionName - the name of the action to add.
	 * @param isBelowNode - true/false.If true, adds action below the node else adds to the right.
	 */
	public void addAction(String actionName,boolean isBelowNode);
	
	/**
	 * Add a set value action to a node.
	 * @param nameValuePairs - 2d array with name, value pairs of set value
	 */
	public void addSetValueAction(String [][] nameValuePairs);
	
	/**
	 * Click on ok or cancel button on node's properties panel.
	 * @param isOk- true/false. If true click on Ok else click on Cancel
	 */
	public void okOrCancel(boolean isOk);
	
	/**
	 * Click on node's label from a harness/section.
	 * Harness/section should be in active frame.
	 * @param label- Label of the node to click on to open properties.
	 * Assumes label to be unique
	 */

	public void openLabel(String label);
	
	/**
	 * Click on node's label from a harness/section using parent label.
	 * Harness/section should be in active frame.
	 * @param label- Label of the node to click on to open properties.
	 * Assumes label to be unique
	 * @param parentLabel - Label of parent node
	 */

	public void openLabel(String label, String parentLabel);
	
	/**
	 * Expand an Action cell and work on the actions added to that cell.
	 * Useful for adding multiple actions to a node at the same level.
	 * @param actionName - The action name on which to click to expand.
	 */
	public void expandAction(String actionName);
	
	/**
	 * Adds the classname in 'All Actions' tab.
	 * @param className - the class name of Properties object.
	 */
	public void setClassName(final String className);
	

	/**
	 * Adds a below node and expects properties panel of Add below node to be active.
	 */
	public void addBelow();
	
	/**
	 * Adds a child node and expects properties panel of Add child node to be active.
	 */
	public void addChild();
	
	/**
	 * Clicks on a node and returns the Properties panel.
	 * Harness/section should be in active frame.
	 * @param label- Label of the node to click on to open properties.
	 * Assumes label to be unique
	 * @return Properties object
	 */

	public Properties clickOnNode(String label);
	
	/**
	 * Add a node action in Actions>All Actions panel and opens 
	 * corresponding properties panel.
	 * @param actionName- The action to add.
	 * @param isBelowNode - If true, adds the action below node, else on the right.
	 * @return Properties object containing the Properties panel
	 */
	public Properties addActionAsProperties(String actionName, boolean isBelowNode);
	
	/**
	 * This method gives an LinkPropertiesImpl object.
	 * This gives all the methods exposed by the LinkProperties interface.
	 * Using this handler, one can configure LinkProprties panel.
	 */
   public LinkProperties getLinkPropHandler();
   
   /**
	 * This switches the tab in Properties panel to a required tab.
	 * @param tabName - Name of the required tab. E.g: Actions
	 */
	public void switchTabInProperties(String tabName);
	
	
	/**
	 * Select a target for all actions tab
	 * @param target - The text of the target as users will see it 
	 */
	public void setTarget(String target);
	
	/**
	 * Click properties of TAB node and enter tab name.
	 * @param tabName -Name of the tab
	 */
	public void setTabName(String tabName);
	
	/**
	 * Click properties of subprocess node and enter harness name.
	 * @param harnessName - Name of the HTML harness.
	 */
	public void setHarnessName(String harnessName);
	
	/**
	 * Click properties of subprocess node and enter harness class name.
	 * @param harnessClassName - Class name of the HTML harness.
	 */
	public void setHarnessClassName(String harnessClassName);
	
	/**
	 * Set visibility for the required node properties panel.
	 * @param visibility - Visibility enum such as Always, Condition etc.
	 * @param condition - Condition name if Visibility is of condition type, else leave blank. 
	 */
	public void setVisibility(Visibility visibility, String condition);
	
	public void setReadOnly(boolean isReadOnly);
	
	public void setFlowName(String flowName);
	
	
}
