/*
 * Drives the browser UI that edits a case type's life cycle and settings: stages, alternate
 * stages, processes, steps, stage actions and the settings panels. Each action builds an XPath
 * with the caller's name spliced into a quoted literal, so names must not contain a single quote.
 * It then clicks or types, and waits for the document ready state and the throbber before the next
 * lookup, because the page re-renders after most changes. Many locators join two branches with `|`
 * so an item matches whether it shows as a link or as an editable input holding the same name. The
 * configure methods return small inner objects with no state of their own. These act on whatever
 * panel is open through the enclosing instance's findElement and pegaDriver, so use them right
 * after the call that opened that panel. Methods that open another rule or run a case read the
 * active frame id, wrap that frame in a new object given this instance's test environment, and may
 * switch the driver into it.
 */
package com.lanritec.ri.process.editcase;

import com.lanritec.framework.PegaWebElement;
import com.lanritec.framework.elmt.DropDown;
import com.lanritec.misc.WorkObject;
import com.lanritec.misc.WorkObjectImpl;
import com.lanritec.ri.RuleInstance;
import com.lanritec.ri.RuleInstanceImpl;
import com.lanritec.ri.datamodel.DataTransformImpl;
import com.lanritec.ri.datamodel.EditInputImpl;
import com.lanritec.ri.datamodel.EditValidateImpl;
import com.lanritec.ri.datamodel.FieldValueImpl;
import com.lanritec.ri.datamodel.PropertyImpl;
import com.lanritec.ri.decision.ConstraintsImpl;
import com.lanritec.ri.decision.DecisionTableImpl;
import com.lanritec.ri.decision.DecisionTreeImpl;
import com.lanritec.ri.decision.When;
import com.lanritec.ri.decision.WhenImpl;
import com.lanritec.ri.process.Flow;
import com.lanritec.ri.process.FlowImpl;
import com.lanritec.ri.reports.ReportDefinitionImpl;
import com.lanritec.ri.technical.ActivityImpl;
import com.lanritec.ri.ui.FlowActionImpl;
import com.lanritec.ri.ui.HarnessImpl;
import com.lanritec.ri.ui.NavigationImpl;
import com.lanritec.ri.ui.SectionImpl;
import com.lanritec.ri.ui.SkinImpl;
import com.lanritec.util.WaitUtil;
import com.lanritec.util.XPathUtil;

import org.openqa.selenium.By;
import org.openqa.selenium.JavascriptExecutor;
import org.openqa.selenium.Keys;
import org.openqa.selenium.WebDriverException;
import org.openqa.selenium.WebElement;
import org.testng.Reporter;

/**
 * findElement, verifyElement, save, switchTab, pegaDriver, testEnv and the upper-case XPath
 * constants are used unqualified, so they come from the superclass or the implemented interface.
 * The inner classes below reach them through the enclosing instance.
 */
public class EditCaseTypeImpl extends RuleInstanceImpl implements EditCaseType {

  String COPYRIGHT = "Copyright (c) 2014  Example Corp.";
  String VERSION = "$Id: EditCaseTypeImpl.java 208893 2016-09-16 09:24:07Z jdoe $";

  public EditCaseTypeImpl(WebElement elmt, String elmtId) {
    super(elmt, elmtId);
  }

  public EditCaseTypeImpl(WebElement elmt) {
    super(elmt);
  }

  public EditCaseType.StageConfiguration configureStage(String stageName) {
    // The Workflow tab is selected first so that the stage chevrons are in the page before the
    // stage is looked up.
    switchToWorkFlowTab();
    // Both branches look only inside a CT container whose style does not contain 'none', so hidden
    // copies of the stage markup are skipped. The first branch matches a link titled stageName and
    // the second a pyStageName input whose value is stageName.
    String stageXpath = new StringBuilder()
        .append(
            "//div[contains(@data-ui-meta,'RULE-HTML-SECTION EMBED-STAGE')]//div[@id='CT' and not(contains(@style,'none'))]//a[@title='")
        .append(stageName).append("']|")
        .append(
            "//div[contains(@data-ui-meta,'RULE-HTML-SECTION EMBED-STAGE')]//div[@id='CT' and not(contains(@style,'none'))]//input[@id='pyStageName' and @value='")
        .append(stageName).append("']").toString();
    PegaWebElement stageElmt = findElement(By.xpath(stageXpath));
    stageElmt.scrollIntoView();
    stageElmt.click();
    // Waits before returning, so the first lookup made through the returned object sees the stage
    // panel that this click opened.
    pegaDriver.handleWaits().waitForDocStateReady();
    // The returned object holds no state; its methods only make sense while this stage's
    // configuration panel stays open.
    EditCaseType.StageConfiguration stageConfiguration = new StageConfigurationImpl();
    return stageConfiguration;
  }

  public EditCaseType.ProcessConfiguration configureProcess(String processName) {
    // This wait for a ready page comes before the presence check, so the check sees the page as
    // the previous action left it.
    pegaDriver.waitForDocStateReady(2);
    // If an editable pyLabel input already holds processName, the stage display-name link is
    // clicked first and the page is left to settle. Only then is the process itself clicked.
    if (verifyElement(By.xpath(new StringBuilder().append("//input[@id='pyLabel' and @value='").append(processName)
        .append("']").toString()))) {
      findElement(By.xpath("//div[@node_name='pzDisplayStageName']//a")).click();
      pegaDriver.waitForDocStateReady(2);
    }
    // Matches either the link in the process list whose exact text is processName, or a pyLabel
    // input whose value is processName.
    PegaWebElement process = findElement(By.xpath(
        new StringBuilder().append("//div[@node_name='pzDisplayProcessesList']//a[text()='").append(processName)
            .append("']|//input[@id='pyLabel' and @value='").append(processName).append("']").toString()));
    process.click();
    pegaDriver.waitForDocStateReady(3);
    // Both the ready-state wait and the throbber wait must finish before the returned object
    // starts looking up fields in the process panel.
    pegaDriver.handleWaits().waitForNoThrobber();
    EditCaseType.ProcessConfiguration processConfiguration = new ProcessConfigurationImpl();
    return processConfiguration;
  }

  /**
   * Opens a step and returns a configuration object for it. The implementation is chosen by a
   * substring of type's class name; any other requested type, such as StepConfiguration itself,
   * gets a plain StepConfigurationImpl. A null type still clicks the step and then returns null.
   */
  @Override
  @SuppressWarnings("incomplete-switch")
  public <T extends StepConfiguration> T configureStep(String processName, String stepName, Class<T> type) {
    // The step is first looked for as a link titled stepName inside a pyShapeName section.
    String xpath = new StringBuilder()
        .append("//div[contains(@data-ui-meta,'pyShapeName')]//a[@title='").append(stepName).append("']").toString();

    // The visibility of the link form decides the locator. The input form, a pyShapeName input
    // titled stepName, is chosen only when the link exists but is not displayed.
    xpath = (findElement(By.xpath(xpath))).isDisplayed() ? xpath
        : new StringBuilder().append("//input[@id='pyShapeName' and @title='").append(stepName).append("']")
            .toString();

    pegaDriver.waitForDocStateReady(2);
    // The element is looked up again for the click rather than reused after scrolling, so the
    // click acts on the node as rendered after the scroll and the wait.
    findElement(By.xpath(xpath)).scrollIntoView();
    pegaDriver.waitForDocStateReady(2);
    findElement(By.xpath(xpath)).click();
    pegaDriver.waitForDocStateReady(4);
    pegaDriver.handleWaits().waitForNoThrobber();
    T stepConfig = null;
    if (type != null) {
      // The choice is made by substring of the fully qualified name and the tests run in order. A
      // requested class whose name contains none of the listed fragments, such as
      // StepConfiguration, falls through to StepConfigurationImpl. type.cast throws
      // ClassCastException if the created object is not an instance of type.
      String className = type.getName();
      System.out.println(className);
      if (className.contains("AssignmentStepConfiguration")) {
        stepConfig = type.cast(new AssignmentStepConfigurationImpl(this));
      } else if (className.contains("ApproveOrRejectStepConfiguration")) {
        stepConfig = type.cast(new ApproveOrRejectStepConfigurationImpl(this));
      } else if (className.contains("SendEmailStepConfiguration")) {
        stepConfig = type.cast(new SendEmailStepConfigurationImpl(this));
      } else if (className.contains("SubCaseStepConfiguration")) {
        stepConfig = type.cast(new SubCaseStepConfigurationImpl(this));
      } else if (className.contains("SurveyStepConfiguration")) {
        stepConfig = type.cast(new SurveyStepConfigurationImpl(this));
      } else if (className.contains("ProcessStepConfiguration")) {
        stepConfig = type.cast(new ProcessStepConfigurationImpl(this));
      } else {
        stepConfig = type.cast(new StepConfigurationImpl(this));
      }
    }
    return stepConfig;
  }

  @Override
  public void renameAStage(String existingName, String newStageName) {
    // This lookup is not limited to the visible stage container, so any link titled existingName
    // or pyStageName input with that value on the page can match.
    String existingStageXPath = new StringBuilder().append("//a[@title='").append(existingName)
        .append("']|//input[@id='pyStageName' and @value='").append(existingName).append("']")
        .toString();
    PegaWebElement stage = findElement(By.xpath(existingStageXPath));
    stage.scrollIntoView();
    stage.click();
    pegaDriver.waitForDocStateReady(2);
    pegaDriver.handleWaits().sleep(2);
    // The clear, type and TAB steps below each look up the visible pyStageName input again, with
    // waits in between, instead of reusing this reference. Each step therefore acts on the input
    // as currently rendered.
    PegaWebElement stageNameTextField = findElement(By.xpath(
        new StringBuilder().append(
            "//div[contains(@data-ui-meta,'RULE-HTML-SECTION EMBED-STAGE')]//div[@id='CT' and not(contains(@style,'none'))]//input[@id='pyStageName']")
            .toString()));
    stageNameTextField.clear();
    pegaDriver.waitForDocStateReady(2);
    pegaDriver.handleWaits().sleep(2);
    findElement(By.xpath(new StringBuilder().append(
        "//div[contains(@data-ui-meta,'RULE-HTML-SECTION EMBED-STAGE')]//div[@id='CT' and not(contains(@style,'none'))]//input[@id='pyStageName']")
        .toString())).sendKeys(newStageName);
    pegaDriver.handleWaits().sleep(2);
    pegaDriver.waitForDocStateReady(2);
    // TAB moves focus out of the field after the new name is typed. The ready and throbber waits
    // that follow let the page process the change before the caller goes on.
    findElement(By.xpath(new StringBuilder().append(
        "//div[contains(@data-ui-meta,'RULE-HTML-SECTION EMBED-STAGE')]//div[@id='CT' and not(contains(@style,'none'))]//input[@id='pyStageName']")
        .toString())).sendKeys(Keys.TAB);

    pegaDriver.waitForDocStateReady(2);
    pegaDriver.handleWaits().waitForNoThrobber();
  }

  public WorkObject runCase() {
    // The run button opens the new case in another frame; the ready and throbber waits must finish
    // before the active frame id is read.
    findElement(By.xpath(RUN_BUTTON_XPATH)).click();
    pegaDriver.waitForDocStateReady(5);
    pegaDriver.handleWaits().waitForNoThrobber();
    String activeFrameID = pegaDriver.getActiveFrameId(false);
    // The frame element is found by the id just read, so the WorkObject is built on the frame that
    // is active after the run.
    WebElement activeFrame = pegaDriver.findElement(By.id(activeFrameID));
    // TestNG's Reporter.log with true also echoes the message to standard output.
    Reporter.log(new StringBuilder().append("Frame id for newly created work object::").append(activeFrameID).toString(),
        true);
    WorkObject wo = new WorkObjectImpl(activeFrame, activeFrameID);
    // The work object gets the same test environment as this editor. The driver is then switched
    // into the case frame, so later driver calls by the caller act inside the new case, not the
    // editor.
    wo._setEnvironment(testEnv, activeFrameID);
    pegaDriver.switchTo().frame(activeFrameID);
    return wo;
  }

  public void addStage(String stageName) {

    // STAGE is clicked only when the second-to-last stage item does not already hold an empty
    // pyStageName input. A blank stage that is already waiting for a name is filled in rather than
    // another being requested.
    if (!(verifyElement(By.xpath(
        "//li[@class='stage'][last()-1]//div[@node_name='pzDisplayStageName']//input[@id='pyStageName' and @value='']"))))
      findElement(By.xpath("//a[text()='STAGE' and not(@data-keydown)]")).click();

    PegaWebElement stageNameTxtFld = findElement(By.xpath(
        "//div[contains(@data-ui-meta,'RULE-HTML-SECTION EMBED-STAGE')]//div[@id='CT' and not(contains(@style,'none'))]//input[@id='pyStageName']"));

    // The field is cleared through the script executor only when its value is not empty; an empty
    // field is typed into directly. The value is read through a fresh lookup of the same XPath.
    if (!"".equals(findElement(By.xpath(
        "//div[contains(@data-ui-meta,'RULE-HTML-SECTION EMBED-STAGE')]//div[@id='CT' and not(contains(@style,'none'))]//input[@id='pyStageName']"))
        .getAttribute("value"))) {
      this.testEnv.getScriptExecutor().clear(stageNameTxtFld);
    }
    // The name and TAB are sent as one string, so focus leaves the field right after the last
    // character.
    stageNameTxtFld.sendKeys(new StringBuilder().append(stageName).append(Keys.TAB).toString());

    pegaDriver.waitForDocStateReady();

    // Save can match three ways: a button whose data-click contains Save with access key S and no
    // hidden ancestor div, or a button or div whose exact text is Save.
    findElement(By.xpath(
        "//button[contains(@data-click,'Save') and @accesskey='S'][not(.//ancestor::div[contains(@style,'none')])]|//button[text()='Save']|//div[text()='Save']"))
            .click();
    // verifyElement is used as a presence test, so when the optional "Got it" prompt does not
    // appear the method ends without error.
    if (verifyElement(By.xpath(GOT_IT_BTN_XPATH))) {
      findElement(By.xpath(GOT_IT_BTN_XPATH)).click();
    }
  }

  public void addAlternateStage(String stageName) {
    // setAltStageName names the new alternate stage and also clicks Save.
    findElement(By.xpath("//a[text()='ALTERNATE STAGE']")).click();
    setAltStageName(stageName);
  }

  public void deleteStage(String stageName) {
    // The array is passed as the varargs of String.format, so both %s placeholders receive
    // stageName.
    final String stageXpath = String.format(
        "//ul[@id='stages']//a[@title='%s']|//ul[@id='stages']//input[@id='pyStageName' and @value='%s']",
        new Object[] { stageName, stageName });
    pegaDriver.waitForDocStateReady(3);
    // Hovering over the stage comes before the icon lookup; the icon is the i element inside the
    // stage li whose BASE_REF part shows the name as a link title or input value.
    findElement(By.xpath(stageXpath)).mouseOver();
    findElement(By.xpath(new StringBuilder()
        .append(
            "//ul[@id='stages']//li[@class='stage'][.//div[@name='BASE_REF']//a[@title='")
        .append(stageName).append("']]//i|")
        .append(
            "//ul[@id='stages']//li[@class='stage'][.//div[@name='BASE_REF']//input[@id='pyStageName' and @value='")
        .append(stageName).append("']]//i")
        .toString())).click();
    // DELETE_STAGE_XPATH is the menu entry reached through the icon clicked above, so the order
    // hover, icon, entry must be kept.
    findElement(By.xpath(DELETE_STAGE_XPATH)).click();
    pegaDriver.waitForDocStateReady(3);
  }

  public void configureAlternateStages(String stageName) {
    findElement(By.xpath(ACTIONS_BUTTON_XPATH)).click();
    findElement(By.xpath(
        "//ul[contains(@style,'block')]//span[text()='Configure alternate stages']"))
            .click();
    setAltStageName(stageName);
  }

  public void convertToAlternateStage(String stageName) {
    final String stageXpath = String.format(
        "//ul[@id='stages']//a[@title='%s']|//ul[@id='stages']//input[@id='pyStageName' and @value='%s']",
        new Object[] { stageName, stageName });
    pegaDriver.waitForDocStateReady(3);
    // Uses the same hover-and-icon path as deleteStage but picks the set-as-alternate entry from
    // the menu.
    findElement(By.xpath(stageXpath)).mouseOver();
    findElement(By.xpath(new StringBuilder()
        .append(
            "//ul[@id='stages']//li[@class='stage'][.//div[@name='BASE_REF']//a[@title='")
        .append(stageName).append("']]//i|")
        .append(
            "//ul[@id='stages']//li[@class='stage'][.//div[@name='BASE_REF']//input[@id='pyStageName' and @value='")
        .append(stageName).append("']]//i")
        .toString())).click();
    findElement(By.xpath(SET_AS_ALTERNATE_STAGE_XPATH)).click();
    pegaDriver.waitForDocStateReady(3);
  }

  public void deleteProcess(String processName) {
    // Three branches, each limited to visible EMBED-STAGEPROCESS containers: a link titled
    // processName, a pyLabel input with that value, or an i icon with a name attribute inside a
    // container that has a span with that exact text.
    final String stepXpath = new StringBuilder()
        .append(
            "//div[contains(@data-ui-meta,'RULE-HTML-SECTION EMBED-STAGEPROCESS')]//div[@id='CT' and not(contains(@style,'none'))]//a[@title='")
        .append(processName).append("']|")
        .append(
            "//div[contains(@data-ui-meta,'RULE-HTML-SECTION EMBED-STAGEPROCESS')]//div[@id='CT' and not(contains(@style,'none'))]//input[@id='pyLabel' and @value='")
        .append(processName)
        .append("']|")
        .append("//div[contains(@data-ui-meta,'RULE-HTML-SECTION EMBED-STAGEPROCESS')]//div[@id='CT' and not(contains(@style,'none'))][.//span[text()='")
        .append(processName)
        .append("']]//i[@name]")
        .toString();

    PegaWebElement stepElmt = findElement(By.xpath(stepXpath));
    // doClickWithMouse is used here rather than click for selecting the process.
    stepElmt.doClickWithMouse();
    // A fixed medium wait, then ready and throbber waits, come before looking for the Remove icon,
    // which is sought only after the process has been selected.
    WaitUtil.waitForMedium();
    pegaDriver.handleWaits().waitForDocStateReady(3);
    pegaDriver.handleWaits().waitForNoThrobber();
    // The Remove control is an i with a name attribute whose data-click contains Remove, inside
    // the visible container that shows processName as a link title or a pyLabel value. No
    // confirmation dialog is handled afterwards.
    findElement(By.xpath(new StringBuilder()
        .append(
            "//div[contains(@data-ui-meta,'RULE-HTML-SECTION EMBED-STAGEPROCESS')]//div[@id='CT' and not(contains(@style,'none'))][.//a[@title='")
        .append(processName)
        .append("']]//i[@name and contains(@data-click,'Remove')]|")
        .append(
            "//div[contains(@data-ui-meta,'RULE-HTML-SECTION EMBED-STAGEPROCESS')]//div[@id='CT' and not(contains(@style,'none'))][.//input[@id='pyLabel' and @value='")
        .append(processName).append("']]//i[@name and contains(@data-click,'Remove')]")
        .toString())).click();
  }

  public void deleteStep(String stepName, String processName) {

    // The step matches by exact link text or by input value inside a visible Embed-Shape block
    // within an EMBED-SHAPE section.
    final String stepXpath = new String(String.format(
        "//div[contains(@data-ui-meta,'RULE-HTML-SECTION EMBED-SHAPE')]//div[@id='CT' and not(contains(@style,'none'))]//div[contains(@data-ui-meta,'Embed-Shape')]//a[text()='%s']|" +
            "//div[contains(@data-ui-meta,'RULE-HTML-SECTION EMBED-SHAPE')]//div[@id='CT' and not(contains(@style,'none'))]//div[contains(@data-ui-meta,'Embed-Shape')]//input[@value='%s']",
        stepName, stepName));
    findElement(By.xpath(stepXpath)).click();
    pegaDriver.waitForDocStateReady();

    // After the click, the remove control is sought in a CT container whose sec_baseref contains
    // pyShapeNodes and which holds an input with value stepName. This locator therefore expects
    // the selected step to appear as an input.
    final String xpath = new String(String.format(
        "//div[@id='CT'][.//input[@value='%s']][contains(@sec_baseref,'pyShapeNodes')]//*[contains(@data-click,'pxRemove')]",
        stepName));
    findElement(By.xpath(xpath)).click();
    pegaDriver.waitForDocStateReady(1);
    pegaDriver.handleWaits().waitForNoThrobber();
  }

  public void renameAProcess(String existingName, String newName) {

    // Uses contains on the link text, so a process whose name includes existingName as a substring
    // can also match; for example, existingName "Review" matches a link reading "Review claim".
    findElement(By.xpath(new StringBuilder().append(
        "//div[contains(@data-ui-meta,'RULE-HTML-SECTION EMBED-STAGEPROCESS')]//div[@id='CT' and not(contains(@style,'none'))]//div[contains(@data-ui-meta,'Embed-StageProcess')]//a[contains(text(),'")
        .append(existingName).append("')]").toString())).click();

    PegaWebElement processInput = findElement(By.xpath(new StringBuilder().append(
        "//div[contains(@data-ui-meta,'RULE-HTML-SECTION EMBED-STAGEPROCESS')]//div[@id='CT' and not(contains(@style,'none'))]//input[contains(@id,'pyLabel')]")
        .toString()));
    // A one-second pause precedes the clear, and ready and throbber waits follow it before typing.
    pegaDriver.handleWaits().sleep(1);
    processInput.clear();
    pegaDriver.waitForDocStateReady(2);
    pegaDriver.handleWaits().waitForNoThrobber();

    // The input is looked up again after the clear and the waits, so the new name goes into the
    // field as re-rendered.
    processInput = findElement(By.xpath(new StringBuilder().append(
        "//div[contains(@data-ui-meta,'RULE-HTML-SECTION EMBED-STAGEPROCESS')]//div[@id='CT' and not(contains(@style,'none'))]//input[contains(@id,'pyLabel')]")
        .toString()));
    processInput.sendKeys(newName);

    pegaDriver.waitForDocStateReady(2);
    pegaDriver.handleWaits().waitForNoThrobber();
  }

  public void renameAStep(String existingName, String newName) {

    // Matches the step link whose text contains existingName, inside visible Embed-Shape blocks.
    findElement(By.xpath(new StringBuilder().append(
        "//div[contains(@data-ui-meta,'RULE-HTML-SECTION EMBED-SHAPE')]//div[@id='CT' and not(contains(@style,'none'))]//div[contains(@data-ui-meta,'Embed-Shape')]//a[contains(text(),'")
        .append(existingName).append("')]").toString())).click();

    PegaWebElement stepInputElmt = findElement(By.xpath(new StringBuilder().append(
        "//div[contains(@data-ui-meta,'RULE-HTML-SECTION EMBED-SHAPE')]//div[@id='CT' and not(contains(@style,'none'))]//input[contains(@id,'pyShapeName')]")
        .toString()));

    // The same script-executor call with an empty string comes before typing in addStep, addAction
    // and addProcess. The new name is then typed as keystrokes followed by TAB.
    this.testEnv.getScriptExecutor().sendKeys(stepInputElmt, "");
    pegaDriver.waitForDocStateReady();
    stepInputElmt.sendKeys(new StringBuilder().append(newName).append(Keys.TAB).toString());
  }

  /**
   * Same as renameAStep(existingName, newName), with the step looked up only inside the stage
   * named stageName.
   */
  public void renameAStep(String existingName, String newName, String stageName) {

    // Unlike the two-argument version, this uses an exact text match. The step path is appended
    // directly after STAGE_XPATH, formatted with stageName in both placeholders, so the step link
    // is searched for under the matched stage.
    findElement(By.xpath(new StringBuilder().append(String.format(STAGE_XPATH, stageName, stageName)).append(
        "//div[contains(@data-ui-meta,'RULE-HTML-SECTION EMBED-SHAPE')]//div[@id='CT' and not(contains(@style,'none'))]//div[contains(@data-ui-meta,'Embed-Shape')]//a[text()='")
        .append(existingName).append("']").toString())).click();

    // The name input itself is not limited to the stage; it is the visible pyShapeName input in an
    // EMBED-SHAPE section.
    PegaWebElement stepInputElmt = findElement(By.xpath(new StringBuilder().append(
        "//div[contains(@data-ui-meta,'RULE-HTML-SECTION EMBED-SHAPE')]//div[@id='CT' and not(contains(@style,'none'))]//input[contains(@id,'pyShapeName')]")
        .toString()));

    this.testEnv.getScriptExecutor().sendKeys(stepInputElmt, "");
    pegaDriver.waitForDocStateReady();
    stepInputElmt.sendKeys(new StringBuilder().append(newName).append(Keys.TAB).toString());
  }

  public CaseConfiguration configureCase() {
    // Switches to the Settings tab before building the configuration object, which works on that
    // tab's content.
    switchTab("Settings");
    return new CaseConfigurationImpl(this);
  }

  /**
   * Returns false only when findElement throws a WebDriverException. The stage must appear as a
   * pyStageName-style input whose value is stageName under a div whose class contains terminal; a
   * stage shown only as a link is not matched.
   */
  public boolean isThisAResoultionStage(String stageName) {
    boolean isPresent = true;
    try {
      findElement(By.xpath(new StringBuilder().append(
          "//ul[@id='stages']//div[contains(@class,'terminal')]//input[@value='").append(stageName).append("']")
          .toString()));
    } catch (WebDriverException exception) {
      isPresent = false;
    }
    return isPresent;
  }

  public Flow openProcess(String processName) {
    // The process is looked for in a visible pzDisplayProcessLabel block, as a link titled
    // processName or an input with that value.
    String processXpath = new StringBuilder().append(
        "//div[contains(@data-ui-meta,'pzDisplayProcessLabel')]//div[@id='CT' and not(contains(@style,'none'))]//a[@title='")
        .append(processName).append("']|")
        .append(
            "//div[contains(@data-ui-meta,'pzDisplayProcessLabel')]//div[@id='CT' and not(contains(@style,'none'))]//input[@value='")
        .append(processName).append("']")
        .toString();
    PegaWebElement stepElmt = findElement(By.xpath(processXpath));
    stepElmt.click();
    pegaDriver.waitForDocStateReady(3);
    findElement(By.xpath(OPEN_FLOW_BUTTON_XPATH)).click();
    pegaDriver.waitForDocStateReady(4);
    // The flow opens in another frame; its id is read after the 4-second ready wait that follows
    // the open button.
    String frameID = pegaDriver.getActiveFrameId(true);
    // The Flow has no element of its own, only the frame id and this test environment. Unlike
    // getRuleInstance, the driver is not switched into that frame here.
    Flow flowObj = new FlowImpl(null, frameID);
    flowObj._setEnvironment(this.testEnv, frameID);
    return flowObj;
  }

  /**
   * Reads the currently active frame, unwraps its element with getWebElement, builds the rule
   * object matching ruleType, then gives it the environment and switches the driver into that
   * frame. Callers click an open-rule button first, so the active frame is the opened rule.
   */
  protected RuleInstance getRuleInstance(RuleInstance.Rule ruleType) {
    String frameId = this.pegaDriver.getActiveFrameId(false);
    WebElement activeFrame = this.pegaDriver.findElement(By.id(frameId)).getWebElement();
    return setEnvironment(createRightRuleObj(ruleType, activeFrame, frameId), frameId);
  }

  /**
   * Maps each listed rule type to its implementation, built on the given frame; any other value
   * gets a plain RuleInstanceImpl. A null ruleType makes the enum switch throw
   * NullPointerException. Callers cast the result, for example (When) after asking for WHEN.
   */
  protected RuleInstance createRightRuleObj(RuleInstance.Rule ruleType, WebElement activeFrame, String activeFrameId) {
    RuleInstance ruleObj = null;
    switch (ruleType) {
    case DATATRANSFORM:
      ruleObj = new DataTransformImpl(activeFrame, activeFrameId);
      break;
    case EDITINPUT:
      ruleObj = new EditInputImpl(activeFrame, activeFrameId);
      break;
    case EDITVALIDATE:
      ruleObj = new EditValidateImpl(activeFrame, activeFrameId);
      break;
    case FIELDVALUE:
      ruleObj = new FieldValueImpl(activeFrame, activeFrameId);
      break;
    case PROPERTY:
      ruleObj = new PropertyImpl(activeFrame, activeFrameId);
      break;
    case CONSTRAINT:
      ruleObj = new ConstraintsImpl(activeFrame, activeFrameId);
      break;
    case ACTIVITY:
      ruleObj = new ActivityImpl(activeFrame, activeFrameId);
      break;
    case HARNESS:
      ruleObj = new HarnessImpl(activeFrame, activeFrameId);
      break;
    case SECTION:
      ruleObj = new SectionImpl(activeFrame, activeFrameId);
      break;
    case FLOWACTION:
      ruleObj = new FlowActionImpl(activeFrame, activeFrameId);
      break;
    case FLOW:
      ruleObj = new FlowImpl(activeFrame, activeFrameId);
      break;
    case NAVIGATION:
      ruleObj = new NavigationImpl(activeFrame, activeFrameId);
      break;
    case SKIN:
      ruleObj = new SkinImpl(activeFrame, activeFrameId);
      break;
    case DECISIONTABLE:
      ruleObj = new DecisionTableImpl(activeFrame, activeFrameId);
      break;
    case DECISIONTREE:
      ruleObj = new DecisionTreeImpl(activeFrame, activeFrameId);
      break;
    case WHEN:
      ruleObj = new WhenImpl(activeFrame, activeFrameId);
      break;
    case REPORTDEFINITION:
      ruleObj = new ReportDefinitionImpl(activeFrame, activeFrameId);
      break;
    default:
      ruleObj = new RuleInstanceImpl(activeFrame, activeFrameId);
    }

    return ruleObj;
  }

  /**
   * Generic so the caller keeps the concrete type. The environment is set before the driver
   * switches into the active frame, so the object and the driver both point at that frame when it
   * is returned.
   */
  private <T extends RuleInstance> T setEnvironment(T ruleInstance, String frameId) {
    ruleInstance._setEnvironment(this.testEnv, frameId);
    this.pegaDriver.switchToActiveFrame();
    return ruleInstance;
  }

  /**
   * This method adds processes to stage.
   * 
   * @param stageName
   *          : {@link String} Stage name.
   * @param processNames
   *          : Process names {@link String}[] array.
   * @param isParallel
   *          : isParallel {@link Boolean} [] array.
   */
  @Override
  public void addProcess(String stageName, String[] processNames, Boolean[] isParallel) {
    // The pointer is moved to the page origin before anything is looked up, so it does not rest
    // over a stage.
    testEnv.getMouse().moveTo(0, 0);
    pegaDriver.waitForDocStateReady(2);
    pegaDriver.handleWaits().waitForNoThrobber();

    /* To add Processes when Add Process link is present Otherwise no need to add */
    if (verifyElement(By.xpath("//div[text()='Add processes?']"))) {
      // The prompt is clicked through the script executor. ADD_PROCESSES_BUTTON_XPATH is clicked
      // next, and any "Got it" tip is dismissed before the waits.
      testEnv.getScriptExecutor().click(findElement(By.xpath("//div[text()='Add processes?']")));
      pegaDriver.waitForDocStateReady(1);

      findElement(By.xpath(ADD_PROCESSES_BUTTON_XPATH)).click();
      pegaDriver.waitForDocStateReady(1);
      if (verifyElement(By.xpath(GOT_IT_BTN_XPATH)))
        findElement(By.xpath(GOT_IT_BTN_XPATH)).click();
      pegaDriver.waitForDocStateReady(1);
      pegaDriver.handleWaits().waitForNoThrobber();
    }

    // startIndex becomes 1 when the first process is created through addFirstProcess, so
    // processNames[0] is not added twice. For names {"A","B"} on a stage with no process, "A"
    // comes from addFirstProcess and the loop adds only "B", reading isParallel[1].
    int startIndex = 0;

    // The outer parentheses make any suffix appended later apply to both branches. One branch is
    // any element whose class is exactly 'stage' or 'stage alternate manual' containing a link
    // with the name; the other is such an li with a pyStageName input of that value.
    String stageXpath = String.format(
        "(//*[@class='stage' or @class='stage alternate manual'][.//a[text()='%s']]" + "|" + // Actual Stage
            "//li[@class='stage' or @class='stage alternate manual'][.//input[@value='%s'][@id='pyStageName']])", // Added
                                                                                                                 // stage.
        stageName, stageName);

    String addProcessXpath = stageXpath + "//a[@title='Add process to the stage']";
    // The presence check here is a separate call from the one in the if below, so the link is
    // tested twice.
    System.out.println("Is first process: " + verifyElement(By.xpath(addProcessXpath)));

    if (verifyElement(By.xpath(addProcessXpath))) {
      // With the add link present and processNames empty, processNames[0] throws
      // ArrayIndexOutOfBoundsException. isParallel must have at least as many entries as
      // processNames, since the loop indexes both with i.
      addFirstProcess(stageName, processNames[0], true);
      startIndex = 1;
    }
    int len = processNames.length;
    for (int i = startIndex; i < len; i++) {
      // The stage is found and hovered again on each pass, since the stage list re-renders after
      // each process is added and the arrow icon is looked for inside it.
      PegaWebElement stageNameLink = findElement(By.xpath(stageXpath));
      this.testEnv.getScriptExecutor().mouseOver(stageNameLink);

      // Same union as stageXpath, narrowed to the i icon whose data-click contains
      // AddProcessToStage.
      String configureStageXpath = String.format("(//*[@class='stage' or @class='stage alternate manual'][.//a[text()='%s']]" + "|"
          + "//li[@class='stage' or @class='stage alternate manual'][.//input[@value='%s'][@id='pyStageName']])"
          + "//i[contains(@data-click,'AddProcessToStage')]", stageName, stageName);

      PegaWebElement elemStageConfigureArrow = findElement(By.xpath(configureStageXpath));
      PegaWebElement elemAddProcess = null;
      elemStageConfigureArrow.click();

      // equals(false) autoboxes false; a null entry throws NullPointerException. False picks "Add
      // sequential process" or, where only that label exists, "Add process"; true picks "Add
      // parallel process".
      if (isParallel[i].equals(false))
        elemAddProcess = findElement(By.xpath("//span[text()='Add sequential process'] | //span[text()='Add process']"));
      else
        elemAddProcess = findElement(By.xpath("//span[text()='Add parallel process']"));

      // Hovering over the chosen entry opens its submenu, and the wait lets it render before "New
      // process" is looked up.
      this.testEnv.getScriptExecutor().mouseOver(elemAddProcess);
      pegaDriver.waitForDocStateReady();

      // Only a "New process" span whose nearest ul ancestor has a style containing block matches,
      // so entries in closed menus are ignored.
      findElement(
          By.xpath("//span[contains(text(),'New process') and ./ancestor::ul[1][contains(@style,'block')]]"))
              .click();
      pegaDriver.waitForDocStateReady();

      PegaWebElement elemNewProcess = findElement(By.xpath(new StringBuilder().append(
          "//div[contains(@data-ui-meta,'RULE-HTML-SECTION EMBED-STAGEPROCESS')]//div[@id='CT' and not(contains(@style,'none'))]//input[contains(@id,'pyLabel')]")
          .toString()));

      // The new pyLabel input is clicked and emptied through the script executor before the name
      // and TAB are typed into it.
      elemNewProcess.click();
      this.testEnv.getScriptExecutor().sendKeys(elemNewProcess, "");

      pegaDriver.waitForDocStateReady();
      elemNewProcess.sendKeys(processNames[i] + Keys.TAB);
      pegaDriver.waitForDocStateReady();
      pegaDriver.handleWaits().waitForNoThrobber();

    }
  }

  private void addFirstProcess(String stageName, String processName, boolean isPrimaryStage) {
    // Same stage union as in addProcess; the two suffixes below locate the stage's add-process
    // link and its STEP link.
    String stageXpath = String.format("(//*[@class='stage' or @class='stage alternate manual'][.//a[text()='%s']]" + "|" + // Actual
                                                                                                                        // Stage
        "//li[@class='stage' or @class='stage alternate manual'][.//input[@value='%s'][@id='pyStageName']])", // Added
                                                                                                             // stage.
        stageName, stageName);

    String addProcessXpath = stageXpath + "//a[@title='Add process to the stage']";
    String addStepXpath = stageXpath + "//a[text()='STEP']";

    PegaWebElement addProcessLink = findElement(By.xpath(addProcessXpath));
    addProcessLink.scrollIntoView();
    pegaDriver.waitForDocStateReady(2);
    // executeScript returns a whole number as a Long, hence the cast. The width sets where the
    // pointer lands on the link.
    long width = (long) ((JavascriptExecutor) this.driver).executeScript("return arguments[0].scrollWidth",
        addProcessLink.getWebElement());
    /* Hover over the link so that the "STEP" link appears */
    addProcessLink.moveMouseToThis(-((int) width / 2) + 20, 0);
    // STEP is looked up only after it becomes visible, since it appears only while the pointer is
    // over the link.
    pegaDriver.handleWaits().waitForElementVisibility(By.xpath(addStepXpath));

    PegaWebElement addStepLink = findElement(By.xpath(addStepXpath));
    addStepLink.click();
    pegaDriver.waitForDocStateReady(2);
    // The step type is chosen by the link whose exact text is COLLECT_INFORMATION's toString.
    findElement(By.xpath(new StringBuilder().append("//a[text()='")
        .append(EditCaseType.StepType.COLLECT_INFORMATION.toString()).append("']").toString())).doClickWithMouse();
    pegaDriver.waitForDocStateReady(2);
    // The new step takes processName as its name; TAB moves focus out before the save.
    findElement(By.xpath(
        "//div[contains(@data-ui-meta,'RULE-HTML-SECTION EMBED-SHAPE')]//div[@id='CT' and not(contains(@style,'none'))]//input[contains(@id,'pyShapeName')]"))
            .sendKeys(new StringBuilder().append(processName).append(Keys.TAB).toString());
    save();
    pegaDriver.waitForDocStateReady(2);
    pegaDriver.handleWaits().waitForNoThrobber();
    // The existingName passed is stageName, so a process whose link text contains the stage name
    // is expected after the save. That process is then renamed to processName.
    renameAProcess(stageName, processName);
  }

  public void addProcessToAlternateStages(String stageName, String[] processName) {
    int len = processName.length;
    for (int i = 0; i < len; i++) {
      // Matches only an li whose class is exactly 'stage alternate manual' with a link whose text
      // is stageName; a stage shown as an input is not matched here.
      final String XPATH_STAGE_CONFIGURE_ARROW = new StringBuilder()
          .append("//li[@class='stage alternate manual'][.//a[text()='").append(stageName)
          .append("']]//i[contains(@data-click,'AddProcessToStage')]")
          .toString();
      PegaWebElement elemStageConfigureArrow = findElement(By.xpath(XPATH_STAGE_CONFIGURE_ARROW));
      PegaWebElement elemAddProcess = null;
      elemStageConfigureArrow.click();

      // Alternate stages go straight to "Add process", with no sequential or parallel choice and
      // no "New process" submenu. Only one ready wait separates the items.
      elemAddProcess = findElement(By.xpath("//span[text()='Add process']"));

      elemAddProcess.click();
      PegaWebElement elemNewProcess = findElement(By.xpath(new StringBuilder().append(
          "//div[contains(@data-ui-meta,'RULE-HTML-SECTION EMBED-STAGEPROCESS')]//div[@id='CT' and not(contains(@style,'none'))]//input[contains(@id,'pyLabel')]")
          .toString()));

      elemNewProcess.click();
      this.testEnv.getScriptExecutor().sendKeys(elemNewProcess, "");
      pegaDriver.waitForDocStateReady();
      elemNewProcess.sendKeys(processName[i] + Keys.TAB);
    }
  }

  /**
   * Holds no state; each method acts on the Integration panel opened by configureIntegration.
   */
  class IntegrationImpl implements Integration {

    public void generateMashupCode() {
      // The link is located by a fixed data-test-id attribute rather than by its text.
      findElement(By.xpath("//a[@data-test-id='20150803054132027584905']")).click();
    }

    public void generateCode() {
      findElement(By.xpath(GENERATE_CODE_BTN_XPATH)).click();
    }
  }

  public Integration configureIntegration() {
    // Each configureX method for a settings panel clicks that item's span in a content-item list
    // and returns a stateless inner object that acts on the opened panel.
    findElement(By.xpath("//div[contains(@class,'content-item')]//span[text()='Integration']")).click();
    return new IntegrationImpl();
  }

  public GoalAndDeadline configureGoalAndDeadline() {
    // Unlike the other settings items, this span is matched anywhere on the page, not only inside
    // a content-item block.
    findElement(By.xpath("//span[text()='Goal & deadline']")).click();
    GoalAndDeadline goalAndDeadline = new GoalAndDeadlineImpl();
    return goalAndDeadline;
  }

  public void switchToWorkFlowTab() {
    // Calls the inherited switchTab. Inside StageConfigurationImpl the name switchTab refers to
    // that class's own method instead.
    switchTab("Workflow");
  }

  public void addStages() {
    // XPathUtil builds the button locator from its label text.
    findElement(By.xpath(XPathUtil.getButtonStrongPzhcPzBtnXPath("Add life cycle"))).click();
  }

  public void gotIt() {
    findElement(By.xpath(XPathUtil.getButtonPzBtnMidXPath("Got it"))).click();
  }

  public void clickAddStages() {
    findElement(By.xpath(ADD_STAGES_XPATH)).click();
  }

  class LockingImpl implements Locking {

    public void setOptimistic() {
      // Both methods click without reading the current state first, unlike the toggles in
      // GoalAndDeadlineImpl and EmailInstantiationTmpl.
      findElement(By.id("pyLockingModeOptimistic")).click();
    }

    public void selectDoNotLockPArentWhenChildIsOpen() {
      findElement(By.id("pyDoNotLockParent")).click();
    }
  }

  public Locking configureLocking() {
    findElement(By.xpath("//div[contains(@class,'content-item')]//span[text()='Locking']")).click();
    return new LockingImpl();
  }

  class PartiesImpl implements Parties {

    public void addParty() {
      findElement(By.xpath("//a[contains(text(),'Add party')]")).click();
    }

    public void addParty(String role, String typeVisibleText, String desc, String dataTransform,
        boolean displayOncreation, boolean required, boolean allowMultiple) {
      findElement(By.id("pyPartyRole")).sendKeys(role);
      // The party type is chosen from the pyPartyClass select by visible text. A three-second
      // pause follows before the label and data transform are typed.
      DropDown partyType = findSelectBox(By.id("pyPartyClass"));
      partyType.selectByVisibleText(typeVisibleText);
      pegaDriver.handleWaits().sleep(3);
      findElement(By.id("pyPartyLabel")).sendKeys(desc);
      findElement(By.id("pyPartyClassModel")).sendKeys(dataTransform);
      // Each flag clicks its box only when true. False leaves the box as it is, so a box that is
      // already ticked stays ticked.
      if (displayOncreation) {
        findElement(By.id("pyPartyRoleVisibleOnEntry")).click();
      }
      if (required) {
        findElement(By.id("pyRequired")).click();
      }
      if (allowMultiple) {
        findElement(By.id("pyAllowMultiple")).click();
      }
      // OK_XPATH closes the dialog, followed by a three-second pause.
      findElement(By.xpath(OK_XPATH)).click();
      pegaDriver.handleWaits().sleep(3);
    }
  }

  public Parties configureParties() {
    findElement(By.xpath("//div[contains(@class,'content-item')]//span[text()='Parties']")).click();
    return new PartiesImpl();
  }

  class DataPropagationImpl implements DataPropagation {

    public void setDataPropagation(String setValue, String toValue, String className) {
      // Matches the "+ Add property" link in the propagate list whose heading contains "Into "
      // followed by className.
      String addProperty = new StringBuilder()
          .append("//div[@node_name='pzCDCaseHierarchyPropagateList'][.//h2[contains(text(),'Into ").append(className)
          .append("')]]//a[text()='+ Add property']").toString();
      // When the link is hidden, the section is expanded through the EXPAND-PLUSMINUS icon of the
      // block whose heading contains className alone, without "Into ".
      if (!findElement(By.xpath(addProperty)).isVisible()) {
        findElement(By.xpath(new StringBuilder()
            .append("//div[@id='EXPAND-PLUSMINUS'][.//h2[contains(text(),'").append(className).append("')]]//i")
            .toString())).click();
      }
      findElement(By.xpath(addProperty)).click();

      // Each of From and To is clicked and then typed with a trailing TAB, each through a fresh
      // lookup.
      findElement(By.id("pyFrom")).click();
      findElement(By.id("pyFrom")).sendKeys(new StringBuilder().append(setValue).append(Keys.TAB).toString());

      findElement(By.id("pyTo")).click();
      findElement(By.id("pyTo")).sendKeys(new StringBuilder().append(toValue).append(Keys.TAB).toString());

      findElement(By.xpath(OK_BTN_XPATH)).click();
    }

    public void deleteDataPropagation(String className) {
      // The link title literal ends in a space and refers to row 1, so each call targets only the
      // first row under the className heading.
      findElement(By.xpath(new StringBuilder()
          .append("//div[.//h2[contains(text(),'Into ").append(className).append("')]]//a[@title='Delete this row 1 ']")
          .toString())).click();
    }

    public void expandDataPropagationChildCase(String className) {
      String addProperty = new StringBuilder()
          .append("//div[@node_name='pzCDCaseHierarchyPropagateList'][.//h2[contains(text(),'Into ").append(className)
          .append("')]]//a[text()='+ Add property']").toString();
      // Same expand check as setDataPropagation, without adding a row.
      if (!findElement(By.xpath(addProperty)).isVisible()) {
        findElement(By.xpath(new StringBuilder()
            .append("//div[@id='EXPAND-PLUSMINUS'][.//h2[contains(text(),'").append(className).append("')]]//i")
            .toString())).click();
      }
    }
  }

  public DataPropagation configureDataPropagation() {
    findElement(By.xpath("//div[contains(@class,'content-item')]//span[text()='Data propagation']")).click();
    return new DataPropagationImpl();
  }

  @SuppressWarnings("incomplete-switch")
  public <T extends StepConfiguration> T addStep(String processName, EditCaseType.StepType stepType,
      EditCaseType.StepCategory category,
      String stepName) {
    // STEP is the link inside the table row (a tr with pl_index) that contains a link whose exact
    // text is processName.
    findElement(By.xpath(new StringBuilder()
        .append("//a[text()='").append(processName).append("']/ancestor::tr[@pl_index]")
        .append("//a[text()='STEP']").toString())).click();
    T type = null;
    pegaDriver.waitForDocStateReady(1);
    // With no category, the step type's toString is clicked as a link in the first menu through
    // the script executor. With a category, the path goes through the last "More" link and the
    // category span.
    if (category == null) {
      this.testEnv.getScriptExecutor()
          .click(findElement(By.xpath(new StringBuilder().append("//a[text()='").append(stepType.toString())
              .append("']").toString())));
    } else {
      findElement(By.xpath("(//a[text()='More'])[position()=last()]")).doClickWithMouse();
      pegaDriver.waitForDocStateReady();
      findElement(By.xpath(new StringBuilder().append("//span[text()='").append(category.getValue()).append("']")
          .toString())).click();
      pegaDriver.waitForDocStateReady(3);
      // USER_ACTIONS and UTILITIES pick the item named by stepType, and PROCESSES picks the item
      // named by stepName. Any other category clicks nothing here and goes straight to
      // SELECTSTEP_XPATH.
      if ((category == EditCaseType.StepCategory.USER_ACTIONS)
          || (category == EditCaseType.StepCategory.UTILITIES)) {
        findElement(By.xpath(new StringBuilder().append("//span[text()='").append(stepType.toString()).append("']")
            .toString())).click();
      } else if (category == EditCaseType.StepCategory.PROCESSES)
        findElement(By.xpath(new StringBuilder().append("//span[text()='").append(stepName).append("']").toString()))
            .click();
      pegaDriver.waitForDocStateReady(1);
      findElement(By.xpath(SELECTSTEP_XPATH)).click();
    }
    PegaWebElement elemNewStep;
    // The new step is renamed only when stepName is non-null and not empty; otherwise it keeps the
    // name the page gave it.
    if ((stepName != null) && (stepName.length() > 0)) {
      elemNewStep = findElement(By.xpath(
          "//div[contains(@data-ui-meta,'RULE-HTML-SECTION EMBED-SHAPE')]//div[@id='CT' and not(contains(@style,'none'))]//input[contains(@id,'pyShapeName')]"));
      findElement(By.xpath(
          "//div[contains(@data-ui-meta,'RULE-HTML-SECTION EMBED-SHAPE')]//div[@id='CT' and not(contains(@style,'none'))]//input[contains(@id,'pyShapeName')]"))
              .click();
      this.testEnv.getScriptExecutor().sendKeys(elemNewStep, "");
      pegaDriver.waitForDocStateReady();
      // The input is looked up again after the script clear and the wait, so the name is typed
      // into the field as re-rendered.
      elemNewStep = findElement(By.xpath(
          "//div[contains(@data-ui-meta,'RULE-HTML-SECTION EMBED-SHAPE')]//div[@id='CT' and not(contains(@style,'none'))]//input[contains(@id,'pyShapeName')]"));
      elemNewStep.sendKeys(new StringBuilder().append(stepName).append(Keys.TAB).toString());
      pegaDriver.waitForDocStateReady(2);
      pegaDriver.handleWaits().waitForNoThrobber();
      pegaDriver.waitForDocStateReady(2);
    }
    // A null stepType throws NullPointerException here. The (T) casts are unchecked, so a mismatch
    // with the caller's T shows up as ClassCastException where the result is assigned. Unlike
    // configureStep, there is no mapping for assignment or approve-or-reject steps; they get
    // StepConfigurationImpl.
    switch (stepType) {
    case SEND_EMAIL:
      type = (T) new SendEmailStepConfigurationImpl(this);
      break;

    case PROCESSES:
      type = (T) new ProcessStepConfigurationImpl(this);
      break;

    case CREATE_CASES:
      type = (T) new SubCaseStepConfigurationImpl(this);
      break;

    case SURVEY:
      type = (T) new SurveyStepConfigurationImpl(this);
      break;

    default:
      type = (T) new StepConfigurationImpl(this);
    }
    return type;
  }

  /**
   * Acts on the panel opened by configureGoalAndDeadline; every lookup goes through pegaDriver
   * directly.
   */
  class GoalAndDeadlineImpl implements GoalAndDeadline {

    public void considerGoalAndDeadline(boolean consider) {
      // Clicks only when the checkbox state differs from consider, so calling twice with the same
      // value leaves it unchanged.
      if (pegaDriver.findElement(By.id("pyConsiderSLA")).isSelected() != consider) {
        pegaDriver.findElement(By.id("pyConsiderSLA")).click();
        pegaDriver.waitForDocStateReady();
      }
    }

    public void setExisingSLA(String sla) {
      // A null sla leaves the SLA fields untouched. Otherwise "Use existing" is chosen and the
      // page settles before the name goes into pySLA.
      if (sla != null) {
        pegaDriver.findSelectBox(By.id("pySLAType")).selectByVisibleText("Use existing");
        pegaDriver.waitForDocStateReady(1);
        pegaDriver.findElement(By.id("pySLA")).sendKeys(sla);
      }
    }

    /**
     * days and time are handled independently and null skips that field. The goal and deadline
     * inputs share the ids pyDays and pyHoursAndMinutes and are told apart by a name containing
     * Goal or Deadline.
     */
    public void setGoal(String days, String time) {
      if (days != null) {
        pegaDriver.findElement(By.xpath("//input[@id='pyDays'][contains(@name,'Goal')]")).clear();
        pegaDriver.waitForDocStateReady(3);
        pegaDriver.findElement(By.xpath("//input[@id='pyDays'][contains(@name,'Goal')]"))
            .sendKeys(new StringBuilder().append(days).append(Keys.TAB).toString());
        pegaDriver.waitForDocStateReady(1);
      }
      if (time != null) {
        pegaDriver.findElement(By.xpath("//input[@id='pyHoursAndMinutes'][contains(@name,'Goal')]")).clear();
        pegaDriver.waitForDocStateReady(3);
        pegaDriver.findElement(By.xpath("//input[@id='pyHoursAndMinutes'][contains(@name,'Goal')]"))
            .sendKeys(new StringBuilder().append(time).append(Keys.TAB).toString());
      }
    }

    public void setDeadline(String days, String time) {
      // Same rules as setGoal, applied to the inputs whose name contains Deadline.
      if (days != null) {
        pegaDriver.findElement(By.xpath("//input[@id='pyDays'][contains(@name,'Deadline')]")).clear();
        pegaDriver.waitForDocStateReady(3);
        pegaDriver.findElement(By.xpath("//input[@id='pyDays'][contains(@name,'Deadline')]"))
            .sendKeys(new StringBuilder().append(days).append(Keys.TAB).toString());
        pegaDriver.waitForDocStateReady(1);
      }
      if (time != null) {
        pegaDriver.findElement(By.xpath("//input[@id='pyHoursAndMinutes'][contains(@name,'Deadline')]")).clear();
        pegaDriver.waitForDocStateReady(3);
        pegaDriver.findElement(By.xpath("//input[@id='pyHoursAndMinutes'][contains(@name,'Deadline')]"))
            .sendKeys(new StringBuilder().append(time).append(Keys.TAB).toString());
      }
    }
  }

  public void considerGoalAndDeadline(boolean consider) {
    // Opens the Goal & deadline item first, then applies the same toggle rule as
    // GoalAndDeadlineImpl.considerGoalAndDeadline.
    findElement(By.xpath("//span[text()='Goal & deadline']")).click();
    if (pegaDriver.findElement(By.id("pyConsiderSLA")).isSelected() != consider) {
      pegaDriver.findElement(By.id("pyConsiderSLA")).click();
      pegaDriver.waitForDocStateReady();
    }
  }

  /**
   * Writes only the two day fields, through the script executor, with no waits and no time values.
   */
  public void setGoalAndDeadLine(String goal, String deadLine) {
    PegaWebElement goalElmt = findElement(By.xpath("//input[@id='pyDays' and contains(@name,'Goal')]"));
    this.testEnv.getScriptExecutor().sendKeys(goalElmt, goal);
    PegaWebElement deadLineElmt = findElement(By.xpath("//input[@id='pyDays' and contains(@name,'Deadline')]"));
    this.testEnv.getScriptExecutor().sendKeys(deadLineElmt, deadLine);
  }

  private void setAltStageName(String stageName) {
    // This lookup's result is not kept. The field is found again after the short and ready waits,
    // and that second reference is used.
    findElement(By.xpath(
        "//div[contains(@data-ui-meta,'RULE-HTML-SECTION EMBED-STAGE')]//div[@id='CT' and not(contains(@style,'none'))]//input[@id='pyStageName']"));
    WaitUtil.waitForShort();
    pegaDriver.waitForDocStateReady(3);
    PegaWebElement stageNameTxtFld = findElement(By.xpath(
        "//div[contains(@data-ui-meta,'RULE-HTML-SECTION EMBED-STAGE')]//div[@id='CT' and not(contains(@style,'none'))]//input[@id='pyStageName']"));
    stageNameTxtFld.click(false);

    // The name is set through the script executor with no TAB, then the same three-way Save
    // locator as addStage is clicked.
    this.testEnv.getScriptExecutor().sendKeys(stageNameTxtFld, stageName);
    pegaDriver.waitForDocStateReady();
    findElement(By.xpath(
        "//button[contains(@data-click,'Save') and @accesskey='S'][not(.//ancestor::div[contains(@style,'none')])]|//button[text()='Save']|//div[text()='Save']"))
            .click();
  }

  public void setFitstStageName(String name) {
    // Targets the same second-to-last stage slot that addStage checks for a blank name, and types
    // the name followed by TAB.
    pegaDriver.findElement(By.xpath(
        "//li[@class='stage'][last()-1]//div[@node_name='pzDisplayStageName']//input[@id='pyStageName']"))
            .sendKeys(new StringBuilder().append(name).append(Keys.TAB).toString());
    pegaDriver.waitForDocStateReady();
  }

  public boolean isAlternateStage(String stageName) {
    // The class must be exactly 'stage alternate manual'. The stage may show as a link with the
    // name or as a pyStageName input with that value.
    return verifyElement(By.xpath(new StringBuilder()
        .append("//li[@class='stage alternate manual'][.//a[text()='")
        .append(stageName)
        .append("']]|")
        .append("//li[@class='stage alternate manual'][.//input[@value='")
        .append(stageName).append("'][@id='pyStageName']]")
        .toString()));
  }

  class InstantiationImpl implements EditCaseType.Instantiation {

    public InstantiationImpl() {
    }

    public void selectAutomaticallyBySysWhen() {
      // Uses check rather than click on the automatic-start option, then waits for a ready page.
      findElement(By.id("pyAutomaticStart")).check();
      pegaDriver.handleWaits().waitForDocStateReady();
    }

    /**
     * The dependency option radio is chosen before the condition select, and the wait between lets
     * the select appear.
     */
    public void selectAllOfTheBelowCondMet() {
      findElement(By.xpath("//input[@id='pyAutomaticStartOption' and @value='DependencyFulfillment']")).click();
      pegaDriver.handleWaits().waitForDocStateReady(2);
      findSelectBox(By.id("pyAutoStartDependencyCondition")).selectByVisibleText("All");
    }

    public void addCondition(String caseName, String condition) {
      findElement(By.xpath("//a[text()='+ Add condition']")).click();
      // The case is entered in the autocomplete field found by its name attribute, and the status
      // is chosen by visible text before OK.
      findAutoComplete(By.name("$PCaseConfigTemp$ppyLabel")).setValue(caseName, false);
      findSelectBox(By.id("pyDependencyStatus")).selectByVisibleText(condition);
      PegaWebElement okBtn=findElement(By.xpath("//div[@id='modaldialog_con']//button[contains(text(),'OK')]"));
      // OK is clicked through the inherited scriptExecutor field, found inside the modal dialog
      // container.
      scriptExecutor.click(okBtn);
    }

    public void selectManualInstantiation() {
      findElement(By.id("pyManualStart")).check();
    }
  }

  public EditCaseType.Instantiation configureInstantiation() {
    findElement(By.xpath("//div[contains(@class,'content-item')]//span[text()='Instantiation']")).click();
    return new InstantiationImpl();
  }

  class SpecializationImpl implements EditCaseType.Specialization {

    public SpecializationImpl() {
    }

    /**
     * The property is typed with a trailing TAB into pyCircumstanceProp.
     */
    public void setCircumstanceProperty(String proeprty) {
      findElement(By.id("pyCircumstanceProp"))
          .sendKeys(new StringBuilder().append(proeprty).append(Keys.TAB).toString());
    }

    public void addCircumstance(String circumstance) {
      // The driver is switched into the active frame and left there before the add link is waited
      // for and clicked.
      pegaDriver.switchToActiveFrame();
      pegaDriver.waitForDocStateReady();
      pegaDriver.handleWaits().waitForElementClickable(By.xpath("//a[@title='Add specialization']"));
      findElement(By.xpath("//a[@title='Add specialization']")).click();
      pegaDriver.waitForDocStateReady();
      // The value goes into the pyCircumstanceValue input whose value is empty, which is the row
      // just added when no other empty row exists.
      findElement(By.xpath("//input[contains(@id,'pyCircumstanceValue') and @value='']"))
          .sendKeys(new StringBuilder().append(circumstance).append(Keys.TAB).toString());
    }
  }

  public EditCaseType.Specialization configureSpecialization() {
    findElement(By.xpath("//div[contains(@class,'content-item')]//span[text()='Specialization']")).click();
    return new SpecializationImpl();
  }

  public void addUserActionToStage(String stageName, String actionName) {
    // Matches an li with class exactly 'stage' whose chevron holds the name. Note the parameter
    // order (stageName, actionName), the reverse of addUserActionToAlternateStage.
    String addActionXpath = "//li[@class='stage'][.//div[@class='chevron']//*[text()='" + stageName
        + "']]//a[@title='Add action']";
    addUserAction(actionName, addActionXpath);
  }

  public void addUserActionToAlternateStage(String actionName, String stageName) {
    // The alternate-stage locator uses the alternate_stage div instead of the chevron and takes
    // (actionName, stageName).
    String addActionXpath = "//li[@class='stage alternate manual'][.//div[@class='alternate_stage']//*[text()='"
        + stageName + "']]//a[@title='Add action']";
    addUserAction(actionName, addActionXpath);
  }

  private void addUserAction(String actionName, String addActionXpath) {
    // Hovers through the script executor first so the Add action link is rendered, then finds it
    // again for the scroll and pointer move.
    this.testEnv.getScriptExecutor().mouseOver(findElement(By.xpath(addActionXpath)));
    PegaWebElement addActionLink = findElement(By.xpath(addActionXpath));
    addActionLink.scrollIntoView();
    pegaDriver.waitForDocStateReady(2);

    long width = (long) ((JavascriptExecutor) this.driver).executeScript("return arguments[0].scrollWidth",
        addActionLink.getWebElement());
    // Same pointer offset as addFirstProcess: half the link's scroll width to the left of the
    // origin that moveMouseToThis uses, plus 20 pixels.
    addActionLink.moveMouseToThis(-((int) width / 2) + 20, 0);
    pegaDriver.handleWaits().waitForElementVisibility(By.xpath(addActionXpath));

    PegaWebElement addStepLink = findElement(By.xpath(addActionXpath));
    addStepLink.click();
    pegaDriver.waitForDocStateReady(2);

    // The action is always picked through the last "More" link and the "User actions" category,
    // then confirmed through SELECTSTEP_XPATH and saved.
    findElement(By.xpath("(//a[text()='More'])[position()=last()]")).doClickWithMouse();
    pegaDriver.waitForDocStateReady();
    findElement(By.xpath("//span[text()='User actions']")).click();
    pegaDriver.waitForDocStateReady();

    findElement(By.xpath(new StringBuilder().append("//span[text()='").append(actionName).append("']").toString()))
        .click();
    pegaDriver.waitForDocStateReady(1);
    findElement(By.xpath(SELECTSTEP_XPATH)).click();

    save();
    pegaDriver.waitForDocStateReady(2);
    pegaDriver.handleWaits().waitForNoThrobber();
  }

  @Override
  @SuppressWarnings("incomplete-switch")
  public <T extends StepConfiguration> T addAction(String stageName, EditCaseType.StepType actionType,
      EditCaseType.StepCategory category, String actionName) {
    // Only an li with class exactly 'stage' matches, so alternate stages cannot be targeted by
    // this method.
    findElement(By.xpath(new StringBuilder()
        .append("//li[@class='stage'][.//a[text()='").append(stageName).append("']]//a[text()='ACTION']").toString()))
            .click();
    T type = null;
    pegaDriver.waitForDocStateReady(1);
    // Menu selection follows the same category rules as addStep, with actionName used as the item
    // for PROCESSES.
    if (category == null) {
      this.testEnv.getScriptExecutor()
          .click(findElement(
              By.xpath(new StringBuilder().append("//a[text()='").append(actionType.toString()).append("']")
                  .toString())));
    } else {
      findElement(By.xpath("(//a[text()='More'])[position()=last()]")).doClickWithMouse();
      pegaDriver.waitForDocStateReady();
      findElement(By.xpath(new StringBuilder().append("//span[text()='").append(category.getValue()).append("']")
          .toString())).click();
      pegaDriver.waitForDocStateReady(3);
      if ((category == EditCaseType.StepCategory.USER_ACTIONS)
          || (category == EditCaseType.StepCategory.UTILITIES)) {
        findElement(
            By.xpath(new StringBuilder().append("//span[text()='").append(actionType.toString()).append("']")
                .toString())).click();
      } else if (category == EditCaseType.StepCategory.PROCESSES)
        findElement(By.xpath(
            new StringBuilder().append("//span[text()='").append(actionName).append("']").toString())).click();
      pegaDriver.waitForDocStateReady(1);
      findElement(By.xpath(SELECTSTEP_XPATH)).click();
    }
    pegaDriver.waitForDocStateReady(2);
    // The new action's label input is the pyActionLabel in the last ppyLocalActions row of that
    // stage.
    final String INPUT_NEW_ACTION_XPATH = new StringBuilder()
        .append("//li[@class='stage'][.//a[text()='").append(stageName)
        .append("']]//tr[contains(@id,'ppyLocalActions')][last()]//input[@id='pyActionLabel']")
        .toString();
    PegaWebElement elemNewStep;
    // Renamed only when actionName is non-null and not empty, using the same
    // script-clear-then-type sequence as addStep.
    if ((actionName != null) && (actionName.length() > 0)) {
      elemNewStep = findElement(By.xpath(INPUT_NEW_ACTION_XPATH));
      findElement(By.xpath(INPUT_NEW_ACTION_XPATH)).click();
      this.testEnv.getScriptExecutor().sendKeys(elemNewStep, "");
      pegaDriver.waitForDocStateReady();
      elemNewStep = findElement(By.xpath(INPUT_NEW_ACTION_XPATH));
      elemNewStep.sendKeys(new StringBuilder().append(actionName).append(Keys.TAB).toString());
      pegaDriver.waitForDocStateReady(2);
      pegaDriver.handleWaits().waitForNoThrobber();
      pegaDriver.waitForDocStateReady(2);
    }

    // Unlike addStep there is no SURVEY case, so a survey action gets a plain
    // StepConfigurationImpl.
    switch (actionType) {
    case SEND_EMAIL:
      type = (T) new SendEmailStepConfigurationImpl(this);
      break;

    case PROCESSES:
      type = (T) new ProcessStepConfigurationImpl(this);
      break;

    case CREATE_CASES:
      type = (T) new SubCaseStepConfigurationImpl(this);
      break;

    default:
      type = (T) new StepConfigurationImpl(this);
    }
    return type;
  }

  class EmailInstantiationTmpl implements EmailInstantiation {

    public EmailInstantiationTmpl() {
    }

    public void selectStartingProcess(String startingProcess) {
      // The starting flow is chosen by visible text, and the page is left to settle afterwards.
      findSelectBox(By.id("pyEmailStartingFlow")).selectByVisibleText(startingProcess);
      pegaDriver.waitForDocStateReady();
    }

    public void setEmailAccount(String emailAccount) {
      // Cleared through the script executor, then the account name and TAB are typed through a
      // fresh lookup.
      testEnv.getScriptExecutor().clear(findElement(By.id("pyEmailAccountNameForUIValidation")));
      findElement(By.id("pyEmailAccountNameForUIValidation"))
          .sendKeys(new StringBuilder().append(emailAccount).append(Keys.TAB).toString());
      pegaDriver.waitForDocStateReady(2);
      pegaDriver.handleWaits().waitForNoThrobber();
    }

    public void enableEmailListener(boolean enable) {
      PegaWebElement emailListenerCheckElement = findElement(By.id("pyListenerStatus1"));
      // Clicks only when the checkbox state differs from enable, so the call can be repeated
      // safely.
      if (emailListenerCheckElement.isSelected() != enable) {
        emailListenerCheckElement.click();
        pegaDriver.waitForDocStateReady(3);
      }
    }
  }

  public EditCaseType.EmailInstantiation configureEmailInstantiation() {
    findElement(By.xpath("//div[contains(@class,'content-item')]//span[text()='Email instantiation']")).click();
    return new EmailInstantiationTmpl();
  }

  public void switchToOptionalActions() {
    // The tabs are chosen by clicking the label bound to each tab control.
    findElement(By.xpath("//label[@for='pyLifeCycleTabsAdhoc']")).click();
  }

  public void switchToLifeCycle() {
    findElement(By.xpath("//label[@for='pyLifeCycleTabsLifecycle']")).click();
  }

  public boolean isCaseWideActionPresent(String actionName) {
    // Exact link text match inside case-wide action rows. A link with any ancestor whose style
    // contains 'none' is excluded, so hidden copies do not count.
    return verifyElement(By.xpath(String.format(
        "//tr[contains(@id,'pyCaseWideLocalActions')]//a[text()='%s'][not(./ancestor::*[contains(@style,'none')])]",
        new Object[] { actionName })));
  }

  public void clickOnCaseWideAction(String actionName) {
    // Uses the same locator as isCaseWideActionPresent, so it clicks the visible match.
    findElement(By.xpath(String.format(
        "//tr[contains(@id,'pyCaseWideLocalActions')]//a[text()='%s'][not(./ancestor::*[contains(@style,'none')])]",
        new Object[] { actionName }))).click();
  }

  public void showReUsableFields(boolean check) {
    PegaWebElement element = findElement(SHOW_REUSABLE_FIELDS);
    // The condition equals isSelected() != check: selected with check false, or unselected with
    // check true, clicks; the other two cases do nothing.
    if ((element.isSelected()) && (!check) || (!element.isSelected()) && (check)) {
      element.click();
    }
  }

  /**
   * Stateless; acts on the process panel that configureProcess opened.
   */
  class ProcessConfigurationImpl implements ProcessConfiguration {

    public ProcessConfigurationImpl() {
    }

    public void selectCaseType(String caseName) {
      DropDown slctCaseType = findSelectBox(By.id("pyCaseTypeOther"));
      // The select is clicked and allowed to settle before the option is chosen by visible text.
      slctCaseType.click();
      pegaDriver.waitForDocStateReady(3);
      slctCaseType.selectByVisibleText(caseName);
      pegaDriver.handleWaits().waitForNoThrobber();
    }

    public Flow openProcess() {

      // Unlike the outer openProcess, this does not select a process first; it expects the process
      // panel to be open already.
      findElement(By.xpath(OPEN_FLOW_BUTTON_XPATH)).click();
      pegaDriver.waitForDocStateReady(5);
      String frameID = pegaDriver.getActiveFrameId(true);
      Flow flowObj = new FlowImpl(null, frameID);
      flowObj._setEnvironment(testEnv, frameID);
      return flowObj;
    }

    public void setStartWhen(String whenRuleName) {
      pegaDriver.waitForDocStateReady(2);

      // Any exception from the script clear, including a failed lookup, is followed by a switch
      // into the active frame and a normal clear there.
      try {
        testEnv.getScriptExecutor().clear(findElement(By.xpath("//input[@id='pyStartWhen']")));
      } catch (Exception e) {
        pegaDriver.switchToActiveFrame();
        findElement(By.xpath("//input[@id='pyStartWhen']")).clear();
      }
      pegaDriver.waitForDocStateReady(2);
      // The rule name is typed with a trailing TAB after a fresh lookup.
      findElement(By.xpath("//input[@id='pyStartWhen']"))
          .sendKeys(new StringBuilder().append(whenRuleName).append(Keys.TAB).toString());
    }
  }

  /**
   * Stateless; acts on the stage panel that configureStage opened.
   */
  class StageConfigurationImpl implements EditCaseType.StageConfiguration {

    public StageConfigurationImpl() {
    }

    @Override
    public void addOptionalProcess(String processName) {
      // Delegates with no when rule, so no pyStartWhen field is filled in.
      addOptionalProcess(processName, null);
    }

    @Override
    public Flow addAndOpenOptionalProcess(String processName) {
      // The Add process link has no title attribute, which sets it apart from stage links that
      // carry one.
      PegaWebElement addNewProcess = findElement(
          By.xpath("//div[@id='RULE_KEY']//a[contains(text(),'Add process') and not(@title)]"));
      addNewProcess.click();
      // The last pyFlowName input is taken as the row the click just appended.
      PegaWebElement lastProcessTextBox = findElement(By.xpath("(//input[@id='pyFlowName'])[last()]"));
      lastProcessTextBox.sendKeys(processName);
      lastProcessTextBox.sendKeys(Keys.TAB);
      pegaDriver.waitForDocStateReady();

      // openOptionalProcess goes through getRuleInstance, which switches the driver into the
      // flow's frame; the driver stays there after this method returns. No OK is clicked here,
      // unlike addOptionalProcess.
      Flow optionalProcessFlow = openOptionalProcess(processName);
      optionalProcessFlow.createAndOpen();
      optionalProcessFlow.setStartEndConnNames("Start", "End");
      optionalProcessFlow.save();
      return optionalProcessFlow;
    }

    @Override
    public void addOptionalProcess(String processName, String whenRule) {
      PegaWebElement addNewProcess = findElement(
          By.xpath("//div[@id='RULE_KEY']//a[contains(text(),'Add process') and not(@title)]"));
      addNewProcess.click();
      PegaWebElement lastProcessTextBox = findElement(By.xpath("(//input[@id='pyFlowName'])[last()]"));
      lastProcessTextBox.sendKeys(processName);
      lastProcessTextBox.sendKeys(Keys.TAB);
      pegaDriver.waitForDocStateReady(3);
      // The when rule goes into the last pyStartWhen input, the new row's field, only when it is
      // non-null, and no TAB follows it.
      if (whenRule != null) {
        pegaDriver.handleWaits().sleep(1);
        pegaDriver.waitForDocStateReady();
        findElement(By.xpath("(//input[@id='pyStartWhen'])[last()]")).click();
        pegaDriver.waitForDocStateReady(3);
        findElement(By.xpath("(//input[@id='pyStartWhen'])[last()]")).sendKeys(whenRule);
      }
      pegaDriver.waitForDocStateReady();
      findElement(By.xpath(OK_BTN_XPATH)).click();
    }

    /**
     * The name is rewritten only when processName is non-null and differs from oldProcessName. The
     * when rule is rewritten only when the field holds a value different from a non-null whenRule.
     */
    @Override
    public void changeOptionalProcess(String oldProcessName, String processName, String whenRule) {
      // The existing process is opened by exact link text.
      findElement(By.linkText(oldProcessName)).click();

      // The last pyFlowName and pyStartWhen inputs are taken as the fields of the process just
      // opened.
      PegaWebElement lastProcessTextBox = findElement(By.xpath("(//input[@id='pyFlowName'])[last()]"));
      if (processName != null) {
        if (!oldProcessName.equals(processName)) {
          lastProcessTextBox.clear();
          lastProcessTextBox.click();
          lastProcessTextBox.sendKeys(processName);
        }
      }
      PegaWebElement whenRuleField = findElement(By.xpath("(//input[@id='pyStartWhen'])[last()]"));
      String existingWhenRule = whenRuleField.getAttribute("value");
      if ((whenRule != null) && (existingWhenRule != null) && (!existingWhenRule.equals(whenRule))) {
        whenRuleField.clear();
        whenRuleField.click();
        // The throbber wait comes between click and typing for the when rule, a step
        // changeLocalAction does not have.
        pegaDriver.handleWaits().waitForNoThrobber();
        whenRuleField.sendKeys(whenRule);
      }
      pegaDriver.waitForDocStateReady();
      findElement(By.xpath(OK_BTN_XPATH)).click();
    }

    @Override
    public void addLocalAction(String localActionName, String whenRule) {
      PegaWebElement addLocalActionLink = findElement(
          By.xpath("//div[@id='RULE_KEY']//a[contains(text(),'Add local action')]"));
      addLocalActionLink.click();
      // The action name is typed without TAB into the last pyActionName input; a non-null when
      // rule goes into the last pyWhen input.
      PegaWebElement lastProcessTextBox = findElement(By.xpath("(//input[@id='pyActionName'])[last()]"));
      lastProcessTextBox.sendKeys(localActionName);
      if (whenRule != null) {
        PegaWebElement whenRuleField = findElement(By.xpath("(//input[@id='pyWhen'])[last()]"));
        whenRuleField.click();
        whenRuleField.sendKeys(whenRule);
      }
      pegaDriver.waitForDocStateReady();
      findElement(By.xpath(OK_BTN_XPATH)).click();
    }

    @Override
    public void changeLocalAction(String oldActionName, String localActionName, String whenRule) {
      // Same rename and when-rule rules as changeOptionalProcess, applied to pyActionName and
      // pyWhen.
      findElement(By.linkText(oldActionName)).click();
      PegaWebElement lastProcessTextBox = findElement(By.xpath("(//input[@id='pyActionName'])[last()]"));
      if (localActionName != null) {
        if (!oldActionName.equals(localActionName)) {
          lastProcessTextBox.clear();
          lastProcessTextBox.click();
          lastProcessTextBox.sendKeys(localActionName);
        }
      }
      PegaWebElement whenRuleField = findElement(By.xpath("(//input[@id='pyWhen'])[last()]"));
      String existingWhenRule = whenRuleField.getAttribute("value");
      if ((whenRule != null) && (existingWhenRule != null) && (!existingWhenRule.equals(whenRule))) {
        whenRuleField.clear();
        whenRuleField.click();
        whenRuleField.sendKeys(whenRule);
      }
      pegaDriver.waitForDocStateReady();
      findElement(By.xpath(OK_BTN_XPATH)).click();
    }

    public void setSkipStageWhen(String whenRuleName) {
      // Cleared, then the rule name and TAB are typed through a second lookup.
      findElement(By.id("pySkipStageWhen")).clear();
      findElement(By.id("pySkipStageWhen"))
          .sendKeys(new StringBuilder().append(whenRuleName).append(Keys.TAB).toString());
    }

    public When openWhenRuleOfSkipStage(String whenRule) {
      // The opener is the button in the same row as the pySkipStageWhen input. After a 5-second
      // wait the active frame is wrapped as a When.
      final String SPAN_RULE_OPENER_XPATH = "//tr[./td[./input[@id='pySkipStageWhen']]]//button";
      findElement(By.xpath(SPAN_RULE_OPENER_XPATH)).click();
      pegaDriver.waitForDocStateReady(5);
      return (When) getRuleInstance(RuleInstance.Rule.WHEN);
    }

    public Flow openOptionalProcess(String processName) {
      // The label for pyFlowName is clicked before the button in the cell after the input whose
      // value is processName.
      findElement(By.xpath("//label[@for='pyFlowName']")).click();
      final PegaWebElement openRuleForProcessTextBox = findElement(By.xpath(new StringBuilder()
          .append("//td[input[@id='pyFlowName' and @value='").append(processName).append("']]/following-sibling::td/button")
          .toString()));
      openRuleForProcessTextBox.click();
      return (Flow) getRuleInstance(RuleInstance.Rule.FLOW);
    }

    public When openWhenRuleOfOptProcess(String whenRule) {
      // The opener is the button in the cell after the pyStartWhen input whose value is whenRule.
      final PegaWebElement whenRuleOpener = findElement(By.xpath(new StringBuilder()
          .append("//td[input[@id='pyStartWhen' and @value='")
          .append(whenRule).append("']]/following-sibling::td/button")
          .toString()));
      whenRuleOpener.click();
      return (When) getRuleInstance(RuleInstance.Rule.WHEN);
    }

    public void resolveTheCase(String resolutionStatus) {
      // Opens the General tab before picking the "Resolve the case" radio by label. A null status
      // leaves pyStageWorkStatus untouched.
      findElement(By.xpath("//li[@role='tab' and @title='General']")).click();
      PegaWebElement radioBtn = findElement(By.xpath(XPathUtil.getRadioLabelXPath("Resolve the case")));
      radioBtn.click();
      PegaWebElement elemResolutionStatus = findElement(By.id("pyStageWorkStatus"));
      if (resolutionStatus != null)
        testEnv.getScriptExecutor().sendKeys(elemResolutionStatus, resolutionStatus);
    }

    public void resolveTheCase(String resolutionStatus, boolean isAlternate) {
      if (!isAlternate) {
        resolveTheCase(resolutionStatus);
      } else {
        // For alternate stages, the General tab is not clicked and the radio comes from
        // RESOLVE_THE_CASE_RADIO_XPATH.
        PegaWebElement radioBtn = findElement(By.xpath(RESOLVE_THE_CASE_RADIO_XPATH));
        radioBtn.click();
        PegaWebElement elemResolutionStatus = findElement(By.id("pyStageWorkStatus"));
        if (resolutionStatus != null)
          testEnv.getScriptExecutor().sendKeys(elemResolutionStatus, resolutionStatus);
      }
    }

    /**
     * Declaring switchTab here hides every outer switchTab overload inside this class. It clicks
     * any span whose exact text is label.
     */
    public void switchTab(String label) {
      findElement(By.xpath(new StringBuilder().append("//span[text()='").append(label).append("']").toString()))
          .click();
    }

    public boolean isDeleteOpenAssignmntsUpnReslutonCheckd() {
      PegaWebElement checkbox = findElement(By.id("pyCleanupProcess"));

      // Reports the current checked state of pyCleanupProcess without changing it.
      return checkbox.isSelected();
    }

    public void setEntryValidation(String validateRule) {
      // Opens the Validation tab, then clears pyValidate and types the rule without TAB.
      findElement(By.xpath("//li[@role='tab' and @title='Validation']")).click();
      findElement(By.id("pyValidate")).clear();
      findElement(By.id("pyValidate")).sendKeys(validateRule);
    }
  }
}
