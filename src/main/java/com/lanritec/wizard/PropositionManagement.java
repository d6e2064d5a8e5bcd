/*
 * Declares the proposition management page: XPath constants for its hierarchy tree, menus and
 * proposition grid, plus actions that expand or select tree nodes, open the property, issue, group
 * and proposition creation forms, and open decision data or conversion screens. Several constants
 * are templates: those with %s take one name through String.format, and those with
 * <BUSINESS_ISSUE>, <GROUP> or <DECISION_DATA_NAME> need the token replaced by the name. Labels
 * here are literal English text, not passed through localization.
 */
package com.lanritec.wizard;

import com.lanritec.framework.ModalDialog;
import com.lanritec.ri.Wizard;
import com.lanritec.ri.decision.DecisionData;
import com.lanritec.util.XPathUtil;

public interface PropositionManagement extends Wizard {
  public static final String VERSION = "$Id: PropositionManagement.java 209240 2016-09-29 09:19:27Z CaseyReed $";
  public static final String COPYRIGHT = "Copyright (c) 2014  Example Corp.";

  public static final String REFRESH_BUTTON_XPATH = XPathUtil.getButtonpzButtonXpath("Refresh");
  public static final String TOP_LEVEL_LINK_XPATH = "//li[contains(@data-ui-meta,'Hierarchy')]//span[text()='Top Level']";
  public static final String EXPAND_PROPERTIES_LOCATION_DIV_XPATH = "//div[@title='Disclose Properties location']";
  /**
   * Located by data-test-id attribute rather than by visible label.
   */
  public static final String ADD_MENU_XPATH = "//*[@data-test-id='20170517071221013220117']";
  public static final String ADD_PROPERTY_BUTTON_XPATH = XPathUtil.getButtonPzBtnMidXPath("Add property");
  public static final String NEW_PROPERTY_BUTTON_XPATH = XPathUtil.getMenuItemXPath("New property");
  public static final String NEW_BUSINESS_ISSUE_BUTTON_XPATH = XPathUtil.getMenuItemXPath("New business issue");
  public static final String NEW_GROUP_BUTTON_XPATH = XPathUtil.getMenuItemXPath("New group");
  public static final String SHOW_CONTEXT_LINK_XPATH = "//*[@data-test-id='201705170504180925232530']";
  public static final String RULESET_DIV_XPATH = "//div[contains(@data-ui-meta,'.pyRuleSet')]";
  public static final String TOP_LEVEL_CLASS_DIV_XPATH = "//div[contains(@data-ui-meta,'.pyTopLevelClass')]";
  public static final String CLASS_NAME_DIV_XPATH = "//div[contains(@data-ui-meta,'.pyClassName')]";
  /**
   * Finds the tree row whose name cell contains the text, then the expand anchor of a preceding
   * sibling row; contains() means 'Card' also matches 'Cards'.
   */
  public static final String EXPAND_NODE_XPATH = "//li[contains(@data-ui-meta,'.pyName')][.//td[contains(text(),'%s')]]//preceding-sibling::li//a[@class='expandNode']";
  /**
   * For example, String.format with 'Gold' selects the results row whose name span is exactly
   * 'Gold' and then its expand-pane span.
   */
  public static final String EXPAND_PROPOSITION_XPATH = "//tr[contains(@id,'pxResults')][.//td[contains(@data-ui-meta,'.pyName')]//span[text()='%s']]//td[contains(@class,'expandPane')]/span";
  /**
   * Only searches rows with expanded='true', so the proposition must be expanded first, for
   * instance through expandProposition.
   */
  public static final String PROPOSITION_PROPERTY_XPATH = "//tr[@expanded='true']//tr[contains(@id,'pyPropositionAttributes')][.//span[text()='%s']]";
  public static final String BUSINESS_ISSUE_SPAN_TEMPLATE_XPATH = "//li[contains(@data-ui-meta,'.pyName')][.//td[contains(text(),'<BUSINESS_ISSUE>')]]";
  /**
   * After finding the issue row it climbs to the nearest ancestor li whose class is exactly
   * 'gridRow ' with a trailing space, then looks for the group only inside it, so same-named
   * groups under other issues don't match.
   */
  public static final String GROUP_ISSUE_SPAN_TEMPLATE_XPATH = "//li[contains(@data-ui-meta,'.pyName')][.//td[contains(text(),'<BUSINESS_ISSUE>')]]/ancestor::li[@class='gridRow '][1]//li[contains(@data-ui-meta,'.pyName')][.//td[contains(text(),'<GROUP>')]]";
  public static final String CONVERT_GROUPS_BTN_XPATH = "//a[@data-test-id='20141111040703003136297']";
  public static final String UNVERSIONED_PROP_WARN_DIV_XAPTH = "//div[contains(text(),'groups which have unversioned propositions')]";
  public static final String DECISION_DATA_LINK_TEMPLATE_XAPTH = "//a[@title='Open decision data rule'][text()='<DECISION_DATA_NAME>']";
  public static final String NEW_PROP_DATA_BUTTON_XPATH = "//button[@title='Create new proposition']";

  public void openTopLevelLinkcontextMenu();

  public void cancelTopLevelLinkcontextMenu();

  public void expandPropertiesLocationTab();

  public void expandProposition(String proposition);

  public PropertyConfiguration newProperty();

  public CreateBusinessIssue newBusinessIssue();

  public CreateGroup newGroup();

  public NewProposition createNewProposition();

  void expandTopLevel();

  void expandBusinessIssue(String issueName);

  void selectTopLevel();

  void selectBusinessIssue(String issueName);

  void selectGroup(String issueName, String groupName);

  ConvertPropositionData openConvertPropositionData();

  /**
   * Get the Decision data of the given decision data name
   *
   * @param decisionDataName
   * @return Decision Data object
   */
  DecisionData openDecisionData(String decisionDataName);


  /**
   * Modal form for a new proposition: a name field and issue and group dropdowns found by id, and
   * a Submit control matched by exact class and text.
   */
  interface NewProposition extends ModalDialog {
    public static final String VERSION = "$Id: PropositionManagement.java 209240 2016-09-29 09:19:27Z CaseyReed $";
    public static final String COPYRIGHT = "Copyright (c) 2014  Example Corp.";

    public static final String PROPOSITION_NAME_ID = "pyName";
    public static final String BUSINESS_ISSUE_DROP_DOWN_ID = "pyIssue";
    public static final String GROUP_DROP_DOWN_ID = "pyGroup";
    public static final String SUBMIT_BUTTON_XPATH = "//div[@class='pzbtn-mid' and text()='Submit']";

    public void addNewProposition(String propositionName, String businessIssue, String group);
  }

}
