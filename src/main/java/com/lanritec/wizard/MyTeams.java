/*
 * Declares page objects for a teams dashboard: MyTeams opens a team, starts adding one or toggles
 * the pulse feed, and openTeam hands back a MyTeam whose actions open the EditTeam, DeleteTeam and
 * EditMembers dialogs. Locator strings are interface constants, so their localized words are
 * looked up once, when the interface is initialized, and stay fixed after that.
 */
package com.lanritec.wizard;

import com.lanritec.framework.ModalDialog;
import com.lanritec.ri.Wizard;
import com.lanritec.util.LocalizationUtil;
import com.lanritec.util.XPathUtil;

public interface MyTeams extends Wizard {
  /**
   * Matches any button whose title contains the localized phrase, so a longer title that holds it
   * also matches.
   */
  public static final String TOGGLE_PULSE_BUTTON_XPATH = "//button[contains(@title,'" + LocalizationUtil.getLocalizedWord("Toggle pulse") + "')]";
  final static String ADD_BUTTON_XPATH = XPathUtil.getButtonStrongPzhcPzBtnXPath(LocalizationUtil.getLocalizedWord("Add team"));
  final static String VERSION = "$Id: MyTeams.java 196168 2016-06-06 18:47:56Z AlexJordan $";
  MyTeam openTeam(String teamName);

  void mouseHoverOnDefaultTeamIconInCaseWorkerPortal();

  void togglePulse();

  EditTeam clickOnAddTeam();

  public interface DeleteTeam extends ModalDialog {
    public static final String REASON_TEXT_AREA_XPATH = XPathUtil.getDataTestIDXpath("20160502061907088090745");
    void setReason(String reason);
  }

  public interface EditTeam extends ModalDialog {
    public static final String NAME_INPUT_XPATH = XPathUtil.getDataTestIDXpath("20150806213521079953452");

    /**
     * A bare element id used with By.id, while the name and manager fields are found by
     * data-test-id XPaths.
     */
    public static final String DESC_INPUT_ID = "pyDescription";
    public static final String MANAGER_INPUT_XPATH = XPathUtil.getDataTestIDXpath("20150806213521080155605");

    public void setName(String name);

    public void setDescription(String desc);

    public void setManager(String managerName);
  }

  public interface EditMembers extends ModalDialog {

  }

  interface MyTeam extends Wizard {
    public static final String EDIT_TEAM_INFO_BTN_XPATH = XPathUtil.getMenuItemXPath(LocalizationUtil.getLocalizedWord("Edit team information"));
    public static final String DELETE_TEAM_BTN_XPATH = XPathUtil.getMenuItemXPath(LocalizationUtil.getLocalizedWord("Delete team"));
    /**
     * Plain link text, not an XPath; the implementation passes it to By.linkText, which needs the
     * whole visible text to match.
     */
    public static final String EDIT_MEMBERS_LINK = LocalizationUtil.getLocalizedWord("Edit");
    public static final String MESSAGE_TEXTAREA_ID = "pyMessage";
    public static final String POST_BTN_XPATH = "//button[contains(text(),'" + LocalizationUtil.getLocalizedWord("Post") + "')]";
    public static final String REMOVE_POST_LINK_XPATH = "//a[contains(@title,'" + LocalizationUtil.getLocalizedWord("Remove post") + "')]";

    public EditTeam editTeamInformation();

    public DeleteTeam deleteTeam();

    public EditMembers editMembers();

    public void postAMessage(String message);

    public void clickOnPulseBox();

    void togglePulse();

  }
}
