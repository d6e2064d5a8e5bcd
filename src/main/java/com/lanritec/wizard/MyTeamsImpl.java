/*
 * Drives the teams dashboard through Selenium: each action finds an element relative to its
 * wizard, clicks or types, then waits on the driver. openTeam switches the driver into the team's
 * active frame and returns a MyTeamImpl bound to it. The dialog classes are inner classes that
 * search through the enclosing MyTeamsImpl's findElement. Each dialog object is made on first
 * request and cached in a field, so later calls return that same object.
 */
package com.lanritec.wizard;

import com.lanritec.framework.ModalDialogImpl;
import com.lanritec.framework.PegaWebElement;
import com.lanritec.ri.WizardImpl;

import org.openqa.selenium.By;
import org.openqa.selenium.Keys;
import org.openqa.selenium.WebElement;

public class MyTeamsImpl extends WizardImpl implements MyTeams {

  private EditTeam editTeam;

  public static final String VERSION = "$Id: MyTeamsImpl.java 208831 2016-09-14 19:16:09Z SamBrooks $";

  public MyTeamsImpl(WebElement elmt) {
    super(elmt);
  }

  public MyTeamsImpl(WebElement elmt, String elmtId) {
    super(elmt, elmtId);
  }

  /**
   * Passes a null element to the superclass, so no root element is set here.
   */
  public MyTeamsImpl(){
    super(null);
  }

  @Override
  public MyTeam openTeam(String teamName) {
    // finding clickable element on my teams dashboard
    findElement(By.xpath("//span[contains(text(),'" + teamName + "')]")).click();
    // wait for the teams dash board side elements to be visible
    pegaDriver.waitForDocStateReady(3);
    // The opened team dashboard lives in the currently active frame, so its id is looked up each time
    String activeFrameId = pegaDriver.getActiveFrameId(false);
    // The element is found by the frame id before the switch, then the driver enters that frame so
    // the new MyTeamImpl and its lookups work inside it.
    PegaWebElement myTeamsElement = pegaDriver.findElement(By.id(activeFrameId));
    pegaDriver.switchTo().frame(activeFrameId);
    MyTeam myTeam = new MyTeamImpl(myTeamsElement, activeFrameId);
    myTeam._setEnvironment(testEnv, activeFrameId);
    return myTeam;
  }

  public void mouseHoverOnDefaultTeamIconInCaseWorkerPortal(){
    pegaDriver.findElement(By.xpath("//i[contains(@class,'team')]")).moveMouseToThis();
  }

  @Override
  public void togglePulse() {
    findElement(By.xpath(TOGGLE_PULSE_BUTTON_XPATH)).click();
    // Waits for the page load the click starts, reloads the driver's custom scripts and then
    // re-enters the active frame so later lookups run in that frame.
    pegaDriver.handleWaits().waitForPageLoaded();
    testEnv.getPegaDriver().loadCustomScripts();
    pegaDriver.switchToActiveFrame();
  }

  public EditTeam clickOnAddTeam() {
    findElement(By.xpath(ADD_BUTTON_XPATH)).click();
    pegaDriver.waitForDocStateReady(3);
    // Built once; every later call reuses this dialog object, bound to this MyTeamsImpl.
    if (editTeam == null) {
      editTeam = new EditTeamImpl(this);
    }
    return editTeam;
  }


  /**
   * Inner class, so each instance belongs to the MyTeamsImpl that created it; its three dialog
   * fields are cached per team object, separate from the outer editTeam.
   */
  public class MyTeamImpl extends WizardImpl implements MyTeam {
    private EditTeam editTeam;
    private DeleteTeam deleteTeam;
    private EditMembers editMembers;

    public MyTeamImpl(WebElement elmt) {
      super(elmt);
    }

    public MyTeamImpl(WebElement elmt, String elmtId) {
      super(elmt, elmtId);
    }

    @Override
    public EditTeam editTeamInformation() {
      pegaDriver.switchToActiveFrame();
      findElement(By.xpath(ACTION_BUTTON_XPATH)).click();
      findElement(By.xpath(EDIT_TEAM_INFO_BTN_XPATH)).click();
      if (editTeam == null) {
        // EditTeamImpl is an inner class of MyTeamsImpl, so this dialog's field lookups go through
        // the outer MyTeamsImpl, not through this team object.
        editTeam = new EditTeamImpl(this);
      }
      return editTeam;
    }

    @Override
    public DeleteTeam deleteTeam() {
      pegaDriver.switchToActiveFrame();
      findElement(By.xpath(ACTION_BUTTON_XPATH)).click();
      findElement(By.xpath(DELETE_TEAM_BTN_XPATH)).click();
      pegaDriver.waitForDocStateReady();
      if (deleteTeam == null) {
        deleteTeam = new DeleteTeamImpl(this);
      }
      return deleteTeam;
    }

    @Override
    public EditMembers editMembers() {
      findElement(By.linkText(EDIT_MEMBERS_LINK)).click();
      if (editMembers == null) {
        editMembers = new EditMembersImpl(this);
      }
      return editMembers;
    }

    @Override
    public void clickOnPulseBox() {
      findElement(By.id(MESSAGE_TEXTAREA_ID)).click();
      pegaDriver.waitForDocStateReady();
    }

    @Override
    public void postAMessage(String message) {
      // The textarea is clicked and the page allowed to settle before typing; it is then looked up
      // again rather than reusing the first reference.
      findElement(By.id(MESSAGE_TEXTAREA_ID)).click();
      pegaDriver.waitForDocStateReady();
      findElement(By.id(MESSAGE_TEXTAREA_ID)).sendKeys(message);
      findElement(By.xpath(POST_BTN_XPATH)).click();
      pegaDriver.waitForDocStateReady(2);
    }

    @Override
    public void togglePulse() {
      // Same steps as the outer togglePulse, except that the driver is not switched back to the
      // active frame afterwards.
      findElement(By.xpath(MyTeamsImpl.TOGGLE_PULSE_BUTTON_XPATH)).click();
      pegaDriver.handleWaits().waitForPageLoaded();
      testEnv.getPegaDriver().loadCustomScripts();
    }
  }

  public class EditTeamImpl extends ModalDialogImpl implements MyTeams.EditTeam {
    public EditTeamImpl(PegaWebElement elmt) {
      super(elmt);
    }

    @Override
    public void setName(String name) {
      MyTeamsImpl.this.findElement(By.xpath(NAME_INPUT_XPATH)).clear();
      MyTeamsImpl.this.findElement(By.xpath(NAME_INPUT_XPATH)).sendKeys(name);
    }

    @Override
    public void setDescription(String desc) {
      MyTeamsImpl.this.findElement(By.id(DESC_INPUT_ID)).clear();
      MyTeamsImpl.this.findElement(By.id(DESC_INPUT_ID)).sendKeys(desc);
    }

    @Override
    public void setManager(String managerName) {
      // Unlike setName, this field is not cleared first; the Tab afterwards moves focus out of the
      // field.
      MyTeamsImpl.this.findElement(By.xpath(MANAGER_INPUT_XPATH)).sendKeys(managerName);
      MyTeamsImpl.this.findElement(By.xpath(MANAGER_INPUT_XPATH)).sendKeys(Keys.TAB);

    }
  }

  public class DeleteTeamImpl extends ModalDialogImpl implements DeleteTeam{
    public DeleteTeamImpl(PegaWebElement elmt){
      super(elmt);
    }
    @Override
    public void setReason(String aReason) {
      MyTeamsImpl.this.findElement(By.xpath(REASON_TEXT_AREA_XPATH)).sendKeys(aReason);
    }
  }

  public class EditMembersImpl extends ModalDialogImpl implements EditMembers {
    public EditMembersImpl(PegaWebElement elmt) {
      super(elmt);
    }

  }

}
