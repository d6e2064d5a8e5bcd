/*
 * Drives a browser-based process outline editor through Selenium on behalf of tests, acting on the
 * case-type editor passed to the constructor. Every action builds an XPath or id locator, often by
 * pasting caller-supplied names or row indexes into single-quoted XPath literals, and resolves it
 * through editCaseType, so a name must not contain a single quote. Methods that open a rule read
 * the driver's active frame id, wrap that frame in a rule object, give it the shared test
 * environment and hand it back. The two inner classes model modal dialogs and reuse the outer
 * editor, driver and environment: one edits a rich-text description, the other adds, edits and
 * removes form fields. Many steps save first or wait for the document to settle after a click, and
 * later calls rely on the page those waits leave behind.
 */
package com.lanritec.ri.process;

import com.lanritec.TestEnvironment;
import com.lanritec.framework.ModalDialogImpl;
import com.lanritec.framework.PegaWebDriver;
import com.lanritec.framework.PegaWebElement;
import com.lanritec.framework.elmt.DropDown;
import com.lanritec.ri.RuleInstance;
import com.lanritec.ri.Wizard;
import com.lanritec.ri.decision.DeclareExpression;
import com.lanritec.ri.decision.DeclareExpressionImpl;
import com.lanritec.ri.ui.FlowAction;
import com.lanritec.ri.ui.FlowActionImpl;
import com.lanritec.ri.ui.Section;
import com.lanritec.ri.ui.SectionImpl;

import java.util.List;

import org.openqa.selenium.By;
import org.openqa.selenium.Keys;
import org.openqa.selenium.WebDriverException;
import org.openqa.selenium.WebElement;
import org.openqa.selenium.support.ui.ExpectedConditions;
import org.openqa.selenium.support.ui.WebDriverWait;
import org.testng.Reporter;

/**
 * Keeps no UI state of its own beyond three references; elements are found again on each call
 * instead of being cached across page updates.
 */
public class ProcessOutlineViewImpl implements ProcessOutlineView {
  String        COPYRIGHT  = "Copyright (c) 2014  Example Corp.";
  String        VERSION    = "$Id: ProcessOutlineViewImpl.java 164538 2015-11-20 10:14:02Z jdoe $";

  OldEditCaseType editCaseType = null;
  TestEnvironment    testEnv        = null;
  PegaWebDriver      pegaDriver     = null;

  /**
   * editCaseType must be non-null, since it is dereferenced at once; the environment and the
   * driver are both taken from it, so all three refer to the same editor session.
   */
  public ProcessOutlineViewImpl(OldEditCaseType editCaseType) {
    this.editCaseType = editCaseType;
    this.testEnv = editCaseType.getTestEnvironment();
    this.pegaDriver = testEnv.getPegaDriver();
  }

  @Override
  public void openAssignmentDetails(String assignmentName) {
    // The name is matched with contains(), so "Review" also matches a shape named "Review loan";
    // the resulting locator is //input[contains(@id,'pyShapeName')][contains(@value,'Review')].
    String assignementXpath = new StringBuilder("//input[contains(@id,'pyShapeName')][contains(@value,'")
    .append(assignmentName).append("')]").toString();
    PegaWebElement assignment = editCaseType.findElement(By.xpath(assignementXpath));
    pegaDriver.handleWaits().waitForElementVisibility(assignment);
    // Waits for visibility first, then clicks through the script executor instead of a native
    // click, and finally waits for the document to settle.
    testEnv.getScriptExecutor().click(assignment);
    pegaDriver.waitForDocStateReady(4);
  }

  @Override
  public void setFlowActionName(int flowActionNo, String flowActionName) {
    // flowActionNo selects the table row by its pl_index attribute; for example 2 gives
    // //tr[@pl_index='2']//input[@type='text'][contains(@name,'ppyMOName')].
    String flowActionFieldXpath = new StringBuilder("//tr[@pl_index='")
    .append(flowActionNo).append("']//input[@type='text'][contains(@name,'ppyMOName')]")
    .toString();
    // The field is looked up again before each click, clear and type, so no element handle from
    // before the document-ready wait is reused afterwards.
    editCaseType.findElement(By.xpath(flowActionFieldXpath)).click();

    WebElement flowActionField = editCaseType.findElement(By.xpath(flowActionFieldXpath));
    flowActionField.clear();
    pegaDriver.waitForDocStateReady();

    editCaseType.findElement(By.xpath(flowActionFieldXpath)).click();
    flowActionField = editCaseType.findElement(By.xpath(flowActionFieldXpath));
    // String.valueOf turns a null name into the text "null"; the appended tab moves focus out of
    // the field once the name is typed.
    flowActionField.sendKeys(new StringBuilder(String.valueOf(flowActionName)).append("\t").toString());
  }

  @Override
  public ConfigureForm openConfigureForm(int flowActionNo) {
    String configureFormLinkXpath = new StringBuilder("//tr[@pl_index='")
    .append(flowActionNo)
    .append("']//a[contains(text(),'Configure form')]").toString();

    // Waits before the lookup so the row's links are queried only after the document reports
    // ready.
    pegaDriver.waitForDocStateReady(4);

    PegaWebElement configureLink = editCaseType.findElement(By.xpath(configureFormLinkXpath));
    configureLink.click();

    // The returned dialog wraps the same editor; its methods then act on the modal that the click
    // opened.
    ConfigureForm configureForm = new ConfigureFormImpl(editCaseType);
    return configureForm;
  }

  @Override
  public AddSpecification openActionSpecification(int flowActionNo) {
    String actionSpecificationLinkXpath = new StringBuilder("//tr[@pl_index='")
    .append(flowActionNo)
    .append("']//a[contains(text(),'View action specification')]").toString();

    // Same row-by-index pattern as openConfigureForm, but here the link text is 'View action
    // specification'.
    pegaDriver.waitForDocStateReady(4);

    PegaWebElement actionSpecificationLink = editCaseType.findElement(By.xpath(actionSpecificationLinkXpath));
    actionSpecificationLink.click();

    AddSpecification addSpec = new AddSpecificationImpl(editCaseType);
    return addSpec;
  }

  @Override
  public void addSpecification(String specificationText) {
    // The rich-text content is the body of the editor iframe, so the driver must first switch into
    // that iframe; it switches back to the active frame before saving through the editor.
    pegaDriver.switchTo().frame(pegaDriver.findElement(By.xpath("//iframe[contains(@title,'Rich Text Editor')]")).getWebElement());
    pegaDriver.findElement(By.tagName("body")).clear();
    pegaDriver.handleWaits().sleep(10);
    pegaDriver.handleWaits().sleep(2);
    pegaDriver.findElement(By.tagName("body")).sendKeys(specificationText);
    pegaDriver.switchToActiveFrame();
    editCaseType.save();
  }
  
  @Override
  public Section openSection(int flowActionNo) {
    // The section link is looked for in the row whose pl_index equals flowActionNo; after the
    // click the section opens in the frame the driver reports as active.
    pegaDriver.waitForDocStateReady(4);
    String configureFormLinkXpath = new StringBuilder("//tr[@pl_index='")
    .append(flowActionNo).append("']")
    .append("//a[contains(text(),'Open section')]").toString();

    PegaWebElement openSectionLink = editCaseType.findElement(By.xpath(configureFormLinkXpath));
   
   pegaDriver.waitForDocStateReady(4);
    openSectionLink.click();
    pegaDriver.waitForDocStateReady(2);

    // The active frame id is read only after the post-click wait, and the same id locates the
    // frame element and binds the new SectionImpl.
    String frameId = pegaDriver.getActiveFrameId(false);
    WebElement activeFrame = editCaseType.findElement(By.id(frameId)).getWebElement();

    return setEnvironment(new SectionImpl(activeFrame, frameId), frameId);
  }

  /**
   * Gives any rule object the shared test environment and its frame id, then switches the driver
   * to the active frame, and returns the same instance so callers can return it directly.
   */
  private <T extends RuleInstance> T setEnvironment(T t, String frameId){
    t._setEnvironment(testEnv, frameId);
    pegaDriver.switchToActiveFrame();
    return t;
  }


  @Override
  public Flow openASubFlowForMultiStep(String stepName) {
    // Saves before looking for the step; the XPath accepts only shape nodes whose list item has a
    // div styled with pySubflow, and matches the step name with contains().
    editCaseType.save();
    pegaDriver.waitForDocStateReady(4);
    String subFlowXpath = new StringBuilder("//ul[contains(@oaargs,'Embed-ShapeNode')][li//div[contains(@style,'pySubflow')]]")
    .append("//input[contains(@id,'pyShapeName')][contains(@value,'").append(stepName).append("')]").toString();
    PegaWebElement subFlow = editCaseType.findElement(By.xpath(subFlowXpath));
    pegaDriver.handleWaits().waitForElementVisibility(subFlow);
    subFlow.click();

    pegaDriver.waitForDocStateReady(4);
    // The sub-flow opens in a new active frame; its id both locates the frame element and is
    // passed to the FlowImpl wrapper.
    String activeFrameId = pegaDriver.getActiveFrameId(false);
    PegaWebElement activeFrame = pegaDriver.findElement(By.id(activeFrameId));
    pegaDriver.switchToActiveFrame();

    Flow flowObj = new FlowImpl(activeFrame, activeFrameId);
    flowObj._setEnvironment(testEnv, activeFrameId);

    return flowObj;
  }

  @Override
  public void selectAStep(String stepName) {
    // Treats the step as a top-level step, using the drag-handle locator.
    selectAStep(stepName, false);
  }

  @Override
  public void selectAStep(String stepName, boolean isStepAPartOfMultiStep) {
    // Saves, waits for the document and for the busy indicator to disappear before the step is
    // searched for.
    editCaseType.save();
    pegaDriver.waitForDocStateReady(4);
    pegaDriver.handleWaits().waitForNoThrobber();

    String stepXPath;

    if(isStepAPartOfMultiStep){
      // Multi-step branch: finds the name input whose value equals stepName exactly, inside nodes
      // whose drag handle is not styled as a sub-flow, and clicks the input itself.
      stepXPath = new StringBuilder("//ul[@objclass='Embed-ShapeNode'][li[div//div[@id='dragHandle' and not(contains(@style,'pySubflow'))]]]")
      .append("//input[contains(@id,'pyShapeName') and @value='").append(stepName).append("']").toString();
    } else {
      // Top-level branch: the name only filters the node, and the click lands on its drag handle;
      // "Approve" gives
      // //ul[@objclass='Embed-ShapeNode'][li[div//input[contains(@id,'pyShapeName') and
      // @value='Approve']]]//div[@id='dragHandle'].
      stepXPath = new StringBuilder("//ul[@objclass='Embed-ShapeNode'][li[div//input[contains(@id,'pyShapeName') and @value='").append(stepName)
      .append("']]]//div[@id='dragHandle']").toString();
    }

    PegaWebElement stepElement = editCaseType.findElement(By.xpath(stepXPath));
    stepElement.click();
    pegaDriver.waitForDocStateReady(3);
  }

  @Override
  public void addShapeToAStep(String stepName, Flow.Shape shape, boolean isStepAPartOfMultiStep) {
    // The flag does not change this locator; it only chooses which context-menu entry is hovered
    // below.
    String stepXPath = new StringBuilder("//ul[@objclass='Embed-ShapeNode'][li[div//div[@id='dragHandle' and not(contains(@style,'pySubflow'))]]]")
    .append("//input[contains(@id,'pyShapeName') and @value='").append(stepName).append("']").toString();

    editCaseType.save();

    PegaWebElement stepElement = editCaseType.findElement(By.xpath(stepXPath));
    // The right-click opens the context menu; hovering its entry opens the submenu that holds the
    // shape names.
    stepElement.rightClick();

    // UI of Expand and add and Add shape is different and hence finding diff xpath
    if(isStepAPartOfMultiStep){
      PegaWebElement addShape = editCaseType.findElement(By.xpath("//ul[@role='menu' and contains(@style,'block')]//span[contains(text(),'Add Shape')]"));
      testEnv.getScriptExecutor().mouseOver(addShape);
    } else {
      PegaWebElement expandAndAdd = editCaseType.findElement(By.xpath("//ul[@role='menu' and contains(@style,'block')]//span[contains(text(),'Expand and add')]"));
      testEnv.getScriptExecutor().mouseOver(expandAndAdd);
    }

    // Only a menu whose style contains 'block' (the shown one) and its active item are searched,
    // and the span text must equal shape.getName() exactly.
    PegaWebElement shapeElement = editCaseType.findElement(By.xpath(new StringBuilder("//ul[@role='menu' and contains(@style,'block')]")
    .append("/li[contains(@class,'menu-item-active')]//span[text()='").append(shape.getName()).append("']").toString()));
    shapeElement.click();
  }

  @Override
  public void changeRouting(RouteTo routeTo) {
    // A null emailID sets only the routing dropdown and types nothing.
    changeRouting(routeTo,null);
  }

  @Override
  public void changeRouting(RouteTo routeTo, String emailID) {
    // The option is chosen by its visible text from routeTo.getName(), while the branches below
    // compare routeTo.toString().
    DropDown routeToSelect = editCaseType.findSelectBox(By.id("pyRouteTo"));
    String routeOption = routeTo.getName();
    routeToSelect.selectByVisibleText(routeOption);

    // The emailID is typed only for "Operator" or "Workbasket"; any other routing ignores it. Only
    // the work-basket value gets a tab and a document wait.
    if (emailID != null) {
      if(routeTo.toString().equals("Operator")){
        editCaseType.findElement(By.id("pyOperator")).sendKeys(emailID);
      } else if (routeTo.toString().equals("Workbasket")){
        PegaWebElement emailElmt = editCaseType.findElement(By.id("pyWorkBasket"));
        emailElmt.sendKeys(new StringBuilder(emailID).append(Keys.TAB).toString());
        pegaDriver.waitForDocStateReady();
      }
    }
  }

  @Override
  public void addSLA(String sla) {
    // Clears before typing, so the SLA replaces any existing value instead of being appended to
    // it.
    PegaWebElement slaTextBox = editCaseType.findElement(By.id("pySLA"));
    slaTextBox.clear();
    slaTextBox.sendKeys(sla);
  }

  @Override
  public String[] getStages() {
    editCaseType.findElement(By.xpath("//ul[@id='stages']/li[contains(@class,'stage')]//a"));
    // The array has one slot per matched stage link, in the order findElements returns them; three
    // stages yield an array of length 3 holding their link texts.
    List<WebElement> stages = pegaDriver.findElements(By.xpath("//ul[@id='stages']/li[contains(@class,'stage')]//a"));
    
    String[] stagesText = new String[stages.size()];
    
    for (int i = 0; i < stages.size(); i++) {
      stagesText[i] = stages.get(i).getText();
    }
    
    return stagesText;
  }
  
  @Override
  public String getActiveStage() {
    // The class must equal 'stage active' exactly; an item with extra or reordered classes is not
    // treated as active.
    String activeStageText = editCaseType.findElement(By.xpath("//ul[@id='stages']/li[@class='stage active']//a")).getText();
    return activeStageText;
  }
 
  @Override
  public void renameAStep(String oldStepName, String newStepName) {
    // Treats the step as a top-level step.
    renameAStep(oldStepName, newStepName, false);
  }

  @Override
  public void renameAStep(String oldStepName, String newStepName, boolean isStepAPartOfMultiStep) {
    // Saves and waits before locating the old name, so the name input is looked for only after the
    // save has finished.
    editCaseType.save();
    pegaDriver.waitForDocStateReady(4);

    String stepXPath;

    if(isStepAPartOfMultiStep){
      stepXPath = new StringBuilder("//ul[@objclass='Embed-ShapeNode'][li[div//div[@id='dragHandle' and not(contains(@style,'pySubflow'))]]]")
      .append("//input[contains(@id,'pyShapeName') and @value='").append(oldStepName).append("']").toString();
    } else {
      // The top-level branch matches the name input under any shape node, sub-flow nodes included,
      // while the multi-step branch excludes nodes whose drag handle has the sub-flow style.
      stepXPath = new StringBuilder("//ul[@objclass='Embed-ShapeNode']/li/div//input[contains(@id,'pyShapeName') and @value='")
      .append(oldStepName).append("']").toString();
    }

    PegaWebElement stepElement = editCaseType.findElement(By.xpath(stepXPath));
    stepElement.click();

    // The new name is typed by the script executor; the input is then found again by the old-name
    // locator and sent a tab, after which the document wait follows.
    testEnv.getScriptExecutor().sendKeys(stepElement, newStepName);

    stepElement = editCaseType.findElement(By.xpath(stepXPath));
    stepElement.sendKeys(Keys.TAB);

    pegaDriver.waitForDocStateReady(4);
  }

  @Override
  public void setStepActionName(String name) {
    PegaWebElement actionText = editCaseType.findElement(By.xpath("//div[@node_name='pzFlowActionsView']//input[@id='pyMOName']"));
    // Clears through the script executor and then clicks; after a short pause, clicking the
    // 'Actions' label takes focus off the field before the document wait.
    testEnv.getScriptExecutor().clear(actionText);
    actionText.click(false);
    actionText.sendKeys(name);
    pegaDriver.handleWaits().sleep(2);
    editCaseType.findElement(By.xpath("//div[text()='Actions']")).click();
    pegaDriver.waitForDocStateReady(4);
  }

  @Override
  public void setStepAssignmentInstruction(String assgnDesc) {
    // Expands the 'Assignment details' section first, scrolled into view, so the instructions
    // input inside it can be reached.
    PegaWebElement detailEle = editCaseType.findElement(By.xpath("//*[text()='Assignment details']"));
    detailEle.scrollIntoView();
    detailEle.click();
    PegaWebElement assignEle = editCaseType.findElement(By.xpath("//div//td[@id='SL_Input']//input[contains(@name,'$ppyCallParams$pInstructions')]"));
    testEnv.getScriptExecutor().sendKeys(assignEle, assgnDesc);
  }

  /**
   * param[0] is read only when notifyActivity equals "Notify" in any case, so that case needs at
   * least one param; extra params are never read.
   */
  @Override
  public void addNotifyToStep(String notifyActivity, String ... param) {
    editCaseType.findElement(By.xpath("//div[@title='Click to expand Notifications']")).scrollIntoView();
    editCaseType.findElement(By.xpath("//div[@title='Click to expand Notifications']")).click();
    editCaseType.findElement(By.id("pyImplementation")).clear();
    // The activity name is followed by a tab, and the document wait lets the dependent
    // correspondence field appear before it is filled.
    editCaseType.findElement(By.id("pyImplementation")).sendKeys(new StringBuilder(String.valueOf(notifyActivity)).append(Keys.TAB).toString());
    pegaDriver.waitForDocStateReady();
    if("Notify".equalsIgnoreCase(notifyActivity)){
      editCaseType.findElement(By.xpath("//input[contains(@name, '$pCorrName')]")).clear();
      editCaseType.findElement(By.xpath("//input[contains(@name, '$pCorrName')]")).sendKeys(param[0]);
    }
    // The locator is a union of three Save-button forms; the button is only scrolled into view,
    // not clicked, so saving is left to the caller.
    editCaseType.findElement(By.xpath("//button[contains(@data-click,'Save') and @accesskey='S'][not(.//ancestor::div[contains(@style,'none')])]|//button[text()='Save']|//div[text()='Save']")).scrollIntoView();
  }
  
  /**
   * Being a non-static inner class, it reuses the outer instance's driver.
   */
  public class AddSpecificationImpl extends ModalDialogImpl implements AddSpecification{
    public AddSpecificationImpl(Wizard wizard) {
      super(wizard);
    }

    @Override
    public void addDescription(String description) {
      // Unlike addSpecification, only the editor iframe inside a visible modal overlay is
      // targeted, and nothing is saved afterwards.
      pegaDriver.switchTo().frame(pegaDriver.findElement(By.xpath("//div[@id='modalOverlay' and contains(@style,'block')]//iframe[contains(@title,'Rich Text Editor')]")).getWebElement());
      pegaDriver.findElement(By.tagName("body")).clear();
      pegaDriver.findElement(By.tagName("body")).sendKeys(description);
      pegaDriver.switchToActiveFrame();
    }
  }

  @Override
  public void switchStage(String stageName) {
    // The stage link text must equal stageName exactly.
    editCaseType.findElement(By.xpath(new StringBuilder("//ul[@id='stages']//a[text()='")
    .append(stageName).append("']").toString())).click();
  }

  @Override
  public FlowAction openFlowAction(String flowActionName) {
    // The row is chosen by a contains() match on its input value; the open icon's title attribute
    // is matched with its trailing space as written.
    String ruleOpenerXpath = new StringBuilder("//table[@id='bodyTbl_right']//tr[.//input[contains(@value,'")
    .append(flowActionName).append("')]]//i[@title='Open Action ']").toString();
    pegaDriver.handleWaits().waitForElementClickable(By.xpath(ruleOpenerXpath));
    editCaseType.findElement(By.xpath(ruleOpenerXpath)).click();

    String activeFrameId = pegaDriver.getActiveFrameId(false);
    PegaWebElement frameElement = pegaDriver.findElement(By.id(activeFrameId));

    // Switches by the frame id directly; the same id binds the FlowActionImpl.
    pegaDriver.switchTo().frame(activeFrameId);

    FlowAction flowAction = new FlowActionImpl(frameElement, activeFrameId);
    flowAction._setEnvironment(testEnv, activeFrameId);
    // When the opened frame offers 'Create and open', that step is run before the flow action is
    // returned.
    if(flowAction.verifyElement(By.xpath("//div[@class='pzbtn-mid' and text()='Create and open']"))){
      flowAction.createAndOpen();
    }
    return flowAction;
  }

  @Override
  public void setRuleName(String ruleName) {
    // Types without clearing first, so the name is appended to whatever the field already holds.
    editCaseType.findElement(By.id("pyImplementation")).sendKeys(ruleName);
  }
  
  @Override
  public void backToStages() {
    editCaseType.findElement(By.xpath("//div[@class='pzbtn-mid' and text()='Back to stages']")).click();
  }

  /**
   * Non-static inner class; all lookups go through the outer editCaseType and pegaDriver.
   */
  public class ConfigureFormImpl extends ModalDialogImpl implements ConfigureForm {
    public ConfigureFormImpl(PegaWebElement elmt) {
      super(elmt);
    }

    @Override
    public void addField(String fieldName, String fieldType, String fieldMode, boolean saveForm) {
      try {
        editCaseType.findElement(By.linkText("Add new field"), false).click();
      } catch (WebDriverException e) {
        // Ignored: the form may not show this link.
      }

      // Creates the row by name first; a null type or mode leaves that setting untouched.
      setFieldName(fieldName);
      if (fieldType != null) {
        setFieldType(fieldName, fieldType);
      }
      if (fieldMode != null) {
        setFieldMode(fieldName, fieldMode);
      }

      if (saveForm) {
        pegaDriver.waitForDocStateReady(3); // Giving some buffer time before closing   the dialog
        // With saveForm false the dialog stays open, so several fields can be added before
        // saveForm or closeFormConfigurations.
        editCaseType.findElement(By.id("ModalButtonOk")).click();
      }
    }



    private void setFieldName(String fieldName) {
      String fieldNameXpath = null;
      // The union covers both ways an empty label input is rendered (placeholder attribute with an
      // empty value, or the placeholder text as its value) and skips sub-field inputs.
      fieldNameXpath = "//input[@id='pyLabel' and not(contains(@name,'$ppySubFields')) and @value='' and @placeholder='Enter field here ...']" +
      "|//input[@id='pyLabel' and not(contains(@name,'$ppySubFields')) and @value='Enter field here ...']";

      // Clicking '+ Add field' creates the empty row that the label locator then finds.
      editCaseType.findElement(By.xpath("//a[text()='+ Add field']")).click();

      editCaseType.findElement(By.xpath(fieldNameXpath)).sendKeys(new StringBuilder(String.valueOf(fieldName)).append(Keys.TAB).toString());
    }

    private void setFieldType(String fieldName, String fieldType) {
      setFieldType(fieldName,fieldType,false);
    }

    private void setFieldType(String fieldName, String fieldType, boolean isSubField) {
      // The row is found by the label input's exact value; "Age" gives
      // //table[@id='bodyTbl_right']//tr[.//input[@type='text'][@value='Age']]//select[@id='pyPropertyType'].
      String fieldTypeXpath = new StringBuilder("//table[@id='bodyTbl_right']//tr[.//input[@type='text'][@value='")
      .append(fieldName).append("']]//select[@id='pyPropertyType']").toString();
      // For sub-fields the row must also have an id containing pySubFields.
      if(isSubField){
        fieldTypeXpath = new StringBuilder("//table[@id='bodyTbl_right']//tr[contains(@id, 'pySubFields')][.//input[@type='text'][@value='")
        .append(fieldName).append("']]//select[@id='pyPropertyType']").toString();
      }
      pegaDriver.handleWaits().waitTillElementIsEnabled(By.xpath(fieldTypeXpath));
      DropDown fieldTypeSel = editCaseType.findSelectBox(By.xpath(fieldTypeXpath));
      fieldTypeSel.selectByVisibleText(fieldType);
    }

    private void setFieldMode(String fieldName, String fieldMode) {
      setFieldMode(fieldName, fieldMode,false);
    }

    private void setFieldMode(String fieldName, String fieldMode, boolean isSubField) {
      String fieldModeXpath = new StringBuilder("//table[@id='bodyTbl_right']//tr[.//input[@type='text'][@value='")
      .append(fieldName).append("']]//select[@id='pyFieldMode']").toString();

      if(isSubField){
        fieldModeXpath = new StringBuilder("//table[@id='bodyTbl_right']//tr[contains(@id, 'pySubFields')][.//input[@type='text'][@value='")
        .append(fieldName).append("']]//select[@id='pyFieldMode']").toString();
      }

      // The wait for the select to be enabled happens even when "Optional" means nothing is
      // selected.
      pegaDriver.handleWaits().waitTillElementIsEnabled(By.xpath(fieldModeXpath));

      // Short pause before selecting the mode
      pegaDriver.handleWaits().sleep(1);

      if(!fieldMode.equalsIgnoreCase("Optional")){ //Default mode is optional, so nothing to select for it.
        DropDown fieldModeSel = editCaseType.findSelectBox(By.xpath(fieldModeXpath));
        fieldModeSel.selectByVisibleText(fieldMode);
      }
    }

    @Override
    public void addCalculatedField(String fieldName, String fieldType, String calculationExpression, boolean saveForm) {
      try {
        editCaseType.findElement(By.linkText("Add new field"), false).click();
      } catch (WebDriverException e) {
        // Ignored: the form may not show this link.
      }

      setFieldName(fieldName);
      setFieldType(fieldName, fieldType);
      // The mode is set to calculated before the 'Configure calculation' link in the row is looked
      // for.
      setFieldMode(fieldName, "Calculated (read-only)");
      // Calculation is read only. Open the calculation to set the value
      String configureCalculationXpath = new StringBuilder("//table[@id='bodyTbl_right']//tr[.//input[@type='text'][@value='")
          .append(fieldName).append("']]")
          .append("//a[contains(@title,'Configure calculation')]").toString();

      // Waits for the link to become visible, then finds it again before clicking.
      testEnv.getPegaDriver().handleWaits().waitForElementVisibility(editCaseType.findElement(By.xpath(configureCalculationXpath)));
      editCaseType.findElement(By.xpath(configureCalculationXpath)).click();

      // 'Custom' is chosen in the function list before the calculation field is clicked and
      // filled.
      editCaseType.findSelectBox(By.id("pyFunction")).selectByVisibleText("Custom");

      editCaseType.findElement(By.id("pyFieldCalculation")).click();
      // Reporter.log with true writes the expression to the TestNG report and to standard output.
      Reporter.log(new StringBuilder("Calculated expression : ").append(calculationExpression).toString(), true);

      pegaDriver.handleWaits().sleep(1);
      PegaWebElement elmt = editCaseType.findElement(By.id("pyFieldCalculation"));
      // On Firefox the expression is typed by the script executor; other browsers use native
      // typing followed by a tab.
      if(testEnv.getBrowser().isFirefox()){
        editCaseType.getTestEnvironment().getScriptExecutor().sendKeys(elmt, calculationExpression);
      } else {
        elmt.sendKeys(new StringBuilder(String.valueOf(calculationExpression)).append("\t").toString());
      }

      // Submits the calculation overlay; the form itself is submitted only when saveForm is true,
      // and the document wait runs in both cases.
      editCaseType.findElement(By.xpath("//button[contains(@onclick,'doOverlayAction') and contains(text(),'Submit')]")).click();

      if(saveForm) {
        editCaseType.findElement(By.id("ModalButtonSubmit")).click();
      }
      pegaDriver.waitForDocStateReady();
    }
    @Override
    public DeclareExpression addCalculatedField(String fieldName, String fieldType) {
      setFieldName(fieldName);
      setFieldType(fieldName, fieldType);
      setFieldMode(fieldName, "Calculated (read-only)");
      // Calculation is read only. Open the calculation to set the value
      String configureCalculationXpath = new StringBuilder("//table[@id='bodyTbl_right']//tr[.//input[@type='text'][@value='")
          .append(fieldName).append("']]")
          .append("//a[contains(@title,'Configure calculation')]").toString();
      editCaseType.findElement(By.xpath(configureCalculationXpath)).click();

      editCaseType.findElement(By.xpath("//a[contains(text(),'Open')]")).click();

      String frameId = pegaDriver.getActiveFrameId(false);
      WebElement activeFrame = editCaseType.findElement(By.id(frameId)).getWebElement();

      // Qualified with ProcessOutlineViewImpl.this to call the outer helper, which also switches
      // the driver to the active frame.
      return ProcessOutlineViewImpl.this.setEnvironment(new DeclareExpressionImpl(activeFrame, frameId), frameId);
    }

    @Override
    public void addComplexTypeField (String fieldName, String complexType, boolean saveForm){
      // The explicit null array keeps params null, so the non-autopopulate branch is taken;
      // calling the varargs overload with no extra arguments instead passes an empty array and
      // takes the autopopulate branch with no parameters filled.
      String[] params = null;
      addComplexTypeField(fieldName, complexType,null, saveForm, params);
    }

    @Override
    public void addComplexTypeField (String fieldName, String complexType, String dataType, boolean saveForm){
      String[] params = null;
      addComplexTypeField(fieldName, complexType, dataType, saveForm, params);
    }

    @Override
    public void addComplexTypeField (String fieldName, String complexType, String dataType, boolean saveForm, String... params){

      try {
        editCaseType.findElement(By.linkText("Add new field"), false).click();
      } catch (WebDriverException e) {
        // Ignored: the form may not show this link.
      }

      setFieldName(fieldName);

      // A null dataType only sets the row's type; a dataType with params autopopulates from a data
      // page; a dataType without params sets a data class through the autocomplete field.
      if(dataType != null) {
        if (params!=null) {
          String changeDataTypeXpath = new StringBuilder("//table[@id='bodyTbl_right']//tr[.//input[@type='text'][@value='")
              .append(fieldName).append("']]")
              .append("//a[contains(@title,'Click to change the data type')]").toString();
          editCaseType.findElement(By.xpath(changeDataTypeXpath)).click();

          //select autopopulate option
          editCaseType.findElement(By.id("pyTempAutoPopulate")).click();

          //select data page
          DropDown selectSource = editCaseType.findSelectBox(By.id("pyTempDataPageName"));
          selectSource.selectByVisibleText(dataType);

          //input param values
          for (int index = 1; index <= params.length; index++) {
            editCaseType.findElement(By.xpath(new StringBuilder("//table[@pl_prop='.pzRuleParameters']//tr[@pl_index='")
                .append(index).append("']//input[@id='pyValue']").toString())).sendKeys(new CharSequence[]{params[index - 1]});
            pegaDriver.waitForDocStateReady(1);
            editCaseType.findElement(By.xpath(new StringBuilder("//table[@pl_prop='.pzRuleParameters']//tr[@pl_index='")
                .append(index).append("']//input[@id='pyValue']").toString())).sendKeys(new CharSequence[]{Keys.TAB});
            pegaDriver.waitForDocStateReady(2);
          }
        } else {
          // Without params the type defaults to "Field group" when complexType is null.
          setFieldType(fieldName, ((complexType != null) ? complexType : "Field group"));

          String changeDataTypeXpath = new StringBuilder("//table[@id='bodyTbl_right']//tr[.//input[@type='text'][@value='")
              .append(fieldName).append("']]")
              .append("//a[contains(@title,'Click to change the data type')]").toString();
          editCaseType.findElement(By.xpath(changeDataTypeXpath)).click();

          pegaDriver.handleWaits().waitForElementVisibility(By.id("pyTempDataClassLabel"));
          // The data-class input is cleared, clicked and typed into, and after a pause the down
          // key opens the suggestions; the suggestion whose highlighted text equals dataType
          // exactly is then clicked.
          testEnv.getScriptExecutor().clear(editCaseType.findElement(By.id("pyTempDataClassLabel")));
          editCaseType.findElement(By.id("pyTempDataClassLabel")).click();
          editCaseType.findElement(By.id("pyTempDataClassLabel")).sendKeys(dataType);
          pegaDriver.handleWaits().sleep(1);
          editCaseType.findElement(By.id("pyTempDataClassLabel")).sendKeys(Keys.DOWN);

          String matchingDatatype = new StringBuilder("//span[@class='match-highlight'][text()='").append(dataType).append("']").toString();
          pegaDriver.handleWaits().waitForElementVisibility(By.xpath(matchingDatatype));  // Wait for the matching suggestion before clicking it
          editCaseType.findElement(By.xpath(matchingDatatype)).click();
        }

        pegaDriver.handleWaits().sleep(2);
        // Both data-type branches end by clicking the Submit button that has no id attribute, with
        // a real mouse click after scrolling it into view.
        editCaseType.getTestEnvironment().getPegaDriver().handleWaits().waitForElementClickable(By.xpath("//button[contains(text(),'Submit') and not(@id)]"));
        editCaseType.findElement(By.xpath("//button[contains(text(),'Submit') and not(@id)]")).scrollIntoView();
        editCaseType.findElement(By.xpath("//button[contains(text(),'Submit') and not(@id)]")).doClickWithMouse();
        pegaDriver.waitForDocStateReady(4);        
      } else {
        // Without a data type the type defaults to "Object" when complexType is null.
        setFieldType(fieldName, ((complexType != null) ? complexType : "Object"));
      }

      if(saveForm)
      {
        pegaDriver.handleWaits().waitForElementVisibility(By.id("ModalButtonOk"));
        editCaseType.findElement(By.id("ModalButtonOk")).click();
      }
    }

    @Override
    public void addFieldToComplexTypeField(String fieldName, String fieldType, String fieldMode, String pageName) {
      // Finds an empty sub-field label inside the embedded-fields cell whose input holds pageName;
      // the union covers the same two empty renderings used by setFieldName.
      String newFieldNameInPageXpath = new StringBuilder("//td[contains(@full_base_ref,'FlowActionsSection.pyEmbeddedFields')]")
      .append("[div//input[@value='").append(pageName).append("']]")
      .append("//input[@id='pyLabel' and contains(@name,'$ppySubFields') and @value='' and @placeholder='Enter field here ...']")
      .append("|").append("//td[contains(@full_base_ref,'FlowActionsSection.pyEmbeddedFields')]")
      .append("[div//input[@value='").append(pageName).append("']]")
      .append("//input[@id='pyLabel' and contains(@name,'$ppySubFields') and @value='Enter field here ...']").toString();

      String addFieldNameInXpath = new StringBuilder("//td[contains(@full_base_ref,'FlowActionsSection.pyEmbeddedFields')]")
      .append("[.//input[@value='").append(pageName).append("']]")
      .append("//a[contains(text(),'Add field to')]").toString();

      editCaseType.findElement(By.xpath(addFieldNameInXpath)).click();

      // Waits up to 2 seconds for the empty sub-field input; on any failure, including the
      // timeout, the 'Add field to' link is clicked once more before the input is clicked.
      WebDriverWait wait = new WebDriverWait(pegaDriver.getDriver(),2);
      try{
        wait.until(ExpectedConditions.presenceOfElementLocated(By.xpath(newFieldNameInPageXpath)));
      } catch(Exception e){
        editCaseType.findElement(By.xpath(addFieldNameInXpath)).click();
      }
      editCaseType.findElement(By.xpath(newFieldNameInPageXpath)).click();
      editCaseType.findElement(By.xpath(newFieldNameInPageXpath)).sendKeys(new StringBuilder(String.valueOf(fieldName)).append("\t").toString());
      if(fieldType != null){
        // The true flag limits the type and mode lookups to rows whose id contains pySubFields.
        setFieldType(fieldName, fieldType,true);
      }

      if(fieldMode != null) {
        setFieldMode(fieldName, fieldMode,true);
      }
    }

    @Override
    public void editFieldInComplexTypeField(String existingFieldName, String newFieldName, String fieldType, String fieldMode, String pageName) {

      // The group is located through its 'Fields for <pageName>' heading, and the existing label
      // by its exact value.
      String existingFieldNameInPageXpath = new StringBuilder("//div[@pyclassname='Embed-Fields']")
      .append("[.//span[contains(text(),'Fields for ").append(pageName).append("')]]")
      .append("//input[@id='pyLabel'][@value='").append(existingFieldName).append("']").toString();
      editCaseType.findElement(By.xpath(existingFieldNameInPageXpath)).click();
      // Cleared through the script executor, then clicked and typed; type and mode are set through
      // the overloads without the sub-field row filter, using the new name.
      testEnv.getScriptExecutor().clear(editCaseType.findElement(By.xpath(existingFieldNameInPageXpath)));
      editCaseType.findElement(By.xpath(existingFieldNameInPageXpath)).click();
      editCaseType.findElement(By.xpath(existingFieldNameInPageXpath)).sendKeys(newFieldName);
      if(fieldType != null){
        setFieldType(newFieldName, fieldType);
      }
      if(fieldMode != null){
        setFieldMode(newFieldName, fieldMode);		
      }
    }

    @Override
    public void saveForm(){
      pegaDriver.waitForDocStateReady();
      // Clicks the OK button inside the visible modal overlay, after a document wait.
      editCaseType.findElement(By.xpath("//div[@id='modalOverlay' and contains(@style,'block')]//button[@id='ModalButtonOk']")).click();
    }


    @Override
    public void removeFieldInPage(String fieldName, String pageName) {

      // pageName "Address" and fieldName "City" target the delete link in the City row of the
      // table inside the Address field-group row.
      String deleteLinkXpath = new StringBuilder("//tr[contains(@oaargs,'Embed-Fields')][.//input[@id='pyLabel'][@value='")
      .append(pageName).append("']]//table[@id='bodyTbl_right']//tr[.//input[@id='pyLabel'][@value='")
      .append(fieldName).append("']]//a[contains(@title,'Delete item')]").toString();

      editCaseType.findElement(By.xpath(deleteLinkXpath)).click();
    }


    @Override
    public void removeAllFieldsInPage(String pageName) {

      String deleteLinkXpath = new StringBuilder("//tr[contains(@oaargs,'Embed-Fields')][.//input[@id='pyLabel'][@value='")
      .append(pageName).append("']]//table[@id='bodyTbl_right']//a[contains(@class,'iconDelete')]").toString();

      // The first click is unconditional; the loop then keeps clicking the first remaining delete
      // icon until verifyElement reports none left.
      editCaseType.findElement(By.xpath(deleteLinkXpath)).click();

      while(editCaseType.verifyElement(By.xpath(deleteLinkXpath))){
        editCaseType.findElement(By.xpath(deleteLinkXpath)).click();
      }
    }

    @Override
    public void closeFormConfigurations() {
      // Clicks the modal's cancel button by id, without any wait beforehand.
      editCaseType.findElement(By.id("ModalButtonCancel")).click();
    }
  }
}
