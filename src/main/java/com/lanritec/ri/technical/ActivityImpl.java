/*
 * Drives the activity rule editor in a browser through Selenium so tests can build, edit and run
 * activity steps. The outer class adds a step by clicking "Add a step", typing the method name and
 * step page into the row found by its base_ref attribute, and returning a step object whose
 * subtype depends on the chosen method. That object keeps a base_ref-derived XPath, and most later
 * edits to that step use it as their scope. The base name inside every base_ref is read once from
 * the first step on the page and cached in baseName, so the steps grid must be showing before the
 * first step is defined. The run helpers open the run window, switch browser windows by index and
 * return window wrappers for tracing and status.
 */
package com.lanritec.ri.technical;

import com.lanritec.TestEnvironment;
import com.lanritec.framework.Mouse;
import com.lanritec.framework.PegaWebElement;
import com.lanritec.framework.WindowImpl;
import com.lanritec.objectrepo.GlobalRepo;
import com.lanritec.page.Tracer;
import com.lanritec.page.TracerImpl;
import com.lanritec.ri.RuleInstanceImpl;
import com.lanritec.ri.datamodel.DataFlow;
import com.lanritec.ri.datamodel.DataFlowImpl;
import com.lanritec.ri.datamodel.Property;
import com.lanritec.ri.datamodel.PropertyImpl;
import com.lanritec.util.WaitUtil;

import java.util.List;
import java.util.Set;

import org.openqa.selenium.By;
import org.openqa.selenium.Keys;
import org.openqa.selenium.WebElement;
import org.openqa.selenium.support.ui.Select;
import org.testng.Reporter;

public class ActivityImpl extends RuleInstanceImpl implements Activity{
   
   private static final String COPYRIGHT = "Copyright (c) 2014  Example Corp.";
   public static final String VERSION = "$Id: ActivityImpl.java 209216 2016-09-29 06:24:15Z AlexSample $";
   
   /**
    * Prefix shared by every step's base_ref, e.g. pyNewResults in pyNewResults.pySteps(3). It is
    * null until the first define or getExistingStep call fills it through setBaseName, and is then
    * reused for the life of this object, so the page is read only once.
    */
   private String baseName = null;
   
   public ActivityImpl(WebElement elmt) {
      super(elmt);
   }
   
   public ActivityImpl(WebElement elmt, String elmtId) {
      super(elmt, elmtId);
   }
   
   /**
    * Waits for the "Add a step" link, then reads base_ref from the first list item with pl_index 1
    * and keeps the part before the first dot, so pyNewResults.pySteps(1) yields pyNewResults. The
    * value must contain a dot: indexOf returns -1 otherwise and substring throws.
    */
   private void setBaseName() {
      pegaDriver.handleWaits().waitForElementVisibility(By.linkText("Add a step"));
      List<WebElement> elements = findElements(By.xpath("//li[@pl_index='1']//li[@name='BASE_REF']"));
      
      if(elements.size() > 0) {
         WebElement element = elements.get(0);
      
         baseName = element.getAttribute("base_ref");
         baseName = baseName.substring(0, baseName.indexOf('.'));
      } else {
         // no step reference found, fall back to the default base name
         baseName = "pyNewResults";
      }
   }

/**
 * Opens the Security tab by its label and waits for the activity type select. It then picks the
 * option whose value attribute equals usage, not its visible text; Selenium's Select throws
 * NoSuchElementException when no option has that value.
 */
@Override
public void setUsage(String usage) {
pegaDriver.findElement(By.xpath("//label[text()='Security']")).click();
pegaDriver.handleWaits().waitForElementPresence(By.id("pyActivityType"));
WebElement activityType = pegaDriver.findElement(By.id("pyActivityType"));
Select actTypeSelect = new Select(activityType);
actTypeSelect.selectByValue(usage);
}
   
   /**
    * Appends the step at the end by delegating with insertInMiddle set to false.
    */
   public StepDefinition defineStep(int stepNumber, ActivityMethods method, String stepPageName) {
      return defineStep(stepNumber, method, stepPageName, false);
   }
   
   /**
    * Adds or fills step stepNumber with the given method and step page, then returns a typed step
    * object bound to that row. Step 1 is treated as already present, so only later numbers click
    * "Add a step". The method name and the page are each followed by TAB and a document-ready
    * wait, so the editor can load the method's parameter fields before the next input is typed.
    */
   public StepDefinition defineStep(int stepNumber, ActivityMethods method, String stepPageName, boolean insertInMiddle) {
      if(baseName == null) {
         setBaseName();
      }
      
      // For baseName pyNewResults and stepNumber 3 this gives pyNewResults.pySteps(3), and the
      // XPath below becomes //li[@base_ref='pyNewResults.pySteps(3)'].
      String baseRefAttribute = new StringBuilder(baseName)
            .append(".pySteps(")
            .append(stepNumber)
            .append(")")
            .toString();
      
      String baseXpath = new StringBuilder("//li[@base_ref='")
            .append(baseRefAttribute)
            .append("']")
            .toString();
      
      if(stepNumber != 1){
         // For an insert, the row before the target is selected first (step 2 when inserting step
         // 3), so the added row lands after it. The attribute and XPath are then rebuilt for the
         // target number, so the rest of the method addresses the new row.
         if(insertInMiddle) {
            //click on the step whose next step we have to add
            baseRefAttribute = new StringBuilder(baseName)
                  .append(".pySteps(")
                  .append(stepNumber-1)
                  .append(")")
                  .toString();
            
            baseXpath = new StringBuilder("//li[@base_ref='")
                  .append(baseRefAttribute)
                  .append("']")
                  .toString();
            
            findElement(By.xpath(new StringBuilder(baseXpath)
                  .append("//input[@id='pyStepsBlockName']")
                  .toString())).doClickWithMouse();
            pegaDriver.waitForDocStateReady(2);
            
            baseRefAttribute = new StringBuilder(baseName)
                  .append(".pySteps(")
                  .append(stepNumber)
                  .append(")")
                  .toString();
            
            baseXpath = new StringBuilder("//li[@base_ref='")
                  .append(baseRefAttribute)
                  .append("']")
                  .toString();
         }
         
         // The link is scrolled into view first so the click reaches it even when a long step list
         // has pushed it off screen.
         findElement(By.linkText("Add a step")).scrollIntoView();
         findElement(By.linkText("Add a step")).click();
         // Waits until a div whose index equals stepNumber appears inside the target row, which
         // shows the new row has rendered and its inputs can be found.
         pegaDriver.handleWaits().waitForElementPresence(By.xpath(new StringBuilder(baseXpath)
               .append("//div[@index='")
               .append(stepNumber)
               .append("']")
               .toString()));
         
      }
      
      // The method field is clicked and then located again before typing. The inputs are never
      // held in variables, so each lookup sees the row as it is after the previous action.
      findElement(By.xpath(new StringBuilder(baseXpath)
            .append("//input[@id='pyStepsActivityName']")
            .toString())).click();
      findElement(By.xpath(new StringBuilder(baseXpath)
            .append("//input[@id='pyStepsActivityName']")
            .toString())).sendKeys(method.getMethodName() + Keys.TAB);
      	pegaDriver.waitForDocStateReady();
      findElement(By.xpath(new StringBuilder(baseXpath)
            .append("//input[@id='pyStepsObjectName']")
            .toString())).sendKeys(stepPageName + Keys.TAB);
            pegaDriver.waitForDocStateReady();
      // The cast holds because every case of createRightStepDef builds a StepDefinitionImpl or a
      // subclass. setBaseRefAttribute binds the object to the same row used above, including after
      // a middle insert.
      StepDefinitionImpl stepDefImpl = (StepDefinitionImpl)createRightStepDef(method,stepNumber);
      stepDefImpl.setBaseRefAttribute(baseRefAttribute);
      
      return stepDefImpl;
   }
   
   /**
    * Builds a step object for a step already on the page without clicking anything, apart from the
    * first-time base name lookup. The method picks the subtype: step 2 with ObjOpen gives an
    * ObjOpenImpl bound to pyNewResults.pySteps(2) when the default base name applies.
    */
   public StepDefinition getExistingStep(int stepNumber, ActivityMethods method) {
	      if(baseName == null) {
	         setBaseName();
	      }
	      
	      String baseRefAttribute = new StringBuilder(baseName)
	            .append(".pySteps(")
	            .append(stepNumber)
	            .append(")")
	            .toString();
	           
	      StepDefinitionImpl stepDefImpl = (StepDefinitionImpl)createRightStepDef(method,stepNumber);
	      stepDefImpl.setBaseRefAttribute(baseRefAttribute);
	      
	      return stepDefImpl;
	   }
   
   /**
    * Maps the activity method to the inner class that exposes its parameter fields; CallActivity,
    * for example, maps to CallARuleImpl. Any method without a case here falls back to a plain
    * StepDefinitionImpl, which offers only the shared step actions.
    */
   private StepDefinition createRightStepDef(ActivityMethods method, int stepNumber) {
      StepDefinition stepDef = null;
      switch (method) {
      case PropertySet:
         stepDef = new PropertySetImpl(stepNumber);
         break;
      case DataFlowExecute:
         stepDef = new DataFlowExecuteImpl(stepNumber);
         break;
      case ObjSave:
         stepDef = new ObjSaveImpl(stepNumber);
         break;
      case ObjBrowse:  
    	 stepDef = new ObjBrowseImpl(stepNumber);
    	 break;
      case ObjOpen:
    	  stepDef = new ObjOpenImpl(stepNumber);
    	  break;
      case PageCopy:
    	  stepDef = new PageCopyImpl(stepNumber);
    	  break;
      case ObjRefreshAndLock:
    	  stepDef = new ObjRefreshAndLockImpl(stepNumber);
    	  break;
      case ObjDelete:
    	  stepDef = new ObjDeleteImpl(stepNumber);
    	  break;
      case CallActivity:
    	  stepDef = new CallARuleImpl(stepNumber);
    	  break;
      case ObjDeleteByHandle:
          stepDef = new ObjDeleteByHandleImpl(stepNumber);
          break;
      case PropertySetMessages:
          stepDef = new PropertySetMessagesImpl(stepNumber);
          break;
      default:
         stepDef = new StepDefinitionImpl(stepNumber);
         break;
      }
      return stepDef;
   }
   
   /**
    * Adds one row on the Pages & Classes tab and then returns to the Steps tab. Row 1 is filled in
    * place, while higher numbers click Add item first. The page name goes into the input whose id
    * ends in entryNum, but the class goes into the last class input. Entries must therefore be
    * added in increasing order, e.g. 1 then 2, for both values to land in the same row.
    */
   public void addPagesAndClassesEntry(String pageName, String className, int entryNum) {
      switchTab("Pages & Classes");
      
      if (entryNum > 1) {
         findElement(By.xpath("//div[contains(@datasource, 'pyPagesAndClasses')]//a[@title='Add item ']")).click();
      }
      findElement(By.id("pyPagesAndClassesPage" + entryNum)).sendKeys(pageName);
      
      PegaWebElement classField = findElement(By.xpath("(//input[@id='pyPagesAndClassesClass'])[last()]"));
      classField.click();
      classField.sendKeys(className);
      
      switchTab("Steps");
   }
   
   /**
    * Runs the activity in one pass. It opens the Actions menu and clicks Run, matched either as a
    * menu span or as a button div. It then switches to browser window 2, clicks that window's run
    * button through the script executor, and switches to window 3. Unlike runActivity it returns
    * nothing, and the driver is left on window 3.
    */
   public void run() {
      // A fixed pause lets the editor settle before the Actions button is looked up.
      pegaDriver.handleWaits().sleep(3);
      PegaWebElement actionsButton = findElement(By.xpath(ACTIONS_BUTTON_XPATH));
      actionsButton.click();
      pegaDriver.handleWaits().waitForElementVisibility(By.xpath(
    		  "//ul[contains(@style,'block')]//span[text()='Run']|" +
    	        "//div[@class='pzbtn-mid' and text()='Run']"));
      PegaWebElement runLink = findElement(By.xpath("//ul[contains(@style,'block')]//span[text()='Run']|" +
  	        "//div[@class='pzbtn-mid' and text()='Run']"));
      runLink.click();
      testEnv.getBrowser().switchToWindow(2);
      WebElement run = pegaDriver.findElement(By.xpath(RUN_BUTTON_IN_RUN_WINDOW_XPATH)).getWebElement();
      pegaDriver.handleWaits().sleep(4);
      testEnv.getScriptExecutor().click(run);
      testEnv.getBrowser().switchToWindow(3);
   }
   
   public void clickWhen(int stepNo) {
      String whenButtonXpath = new StringBuilder("//li[@pl_index='")
         .append(stepNo)
         .append("']//button[contains(text(),'When')]")
         .toString();
      findElement(By.xpath(whenButtonXpath)).click();
   }
   
   /**
    * Same pl_index lookup for the Loop button, followed by a short wait for document readiness.
    */
   public void clickLoop(int stepNo) {
      String loopButtonXpath = new StringBuilder("//li[@pl_index='")
         .append(stepNo)
         .append("']//button[contains(text(),'Loop')]")
         .toString();
      
      findElement(By.xpath(loopButtonXpath)).click();
      pegaDriver.waitForDocStateReady(2);
   }
   
   /**
    * Jump counterpart of clickWhen, located by pl_index with no wait after the click.
    */
   public void clickJump(int stepNo) {
      String jumpButtonXpath = new StringBuilder("//li[@pl_index='")
         .append(stepNo)
         .append("']//button[contains(text(),'Jump')]")
         .toString();
      findElement(By.xpath(jumpButtonXpath)).click();
   }
   
   public void clickCancel() {
      findElement(By.xpath(CANCEL_BUTTON_XPATH)).click();
   }
   
   /**
    * Waits for the page, clicks the expand icon of the step at pl_index stepNo through the script
    * executor, then waits longer. The inner StepDefinitionImpl.expand does the same job scoped by
    * base_ref.
    */
   public void expandStep(int stepNo) {
      pegaDriver.waitForDocStateReady(3);
      String expandStepXpath = new StringBuilder("//li[@pl_index='")
         .append(stepNo)
         .append("']//*[contains(@title,'Expand to see method parameters')]")
         .toString();
      
      PegaWebElement expandStep = findElement(By.xpath(expandStepXpath));
      testEnv.getScriptExecutor().click(expandStep);
      pegaDriver.waitForDocStateReady(5);
   }
   
   /**
    * save
    */
   public void save() {
      // Clicks the first element that matches any of three Save forms. The first is a button with
      // a Save click handler and access key S that is not inside a hidden div. The others are a
      // button whose text is Save and a div whose text is Save. The hidden-ancestor test stops a
      // concealed copy of the button from being chosen.
      findElement(By.xpath(
            "//button[contains(@data-click,'Save') and @accesskey='S'][not(.//ancestor::div[contains(@style,'none')])]|" +
            "//button[text()='Save']|" +
            "//div[text()='Save']")).click();
      pegaDriver.waitForDocStateReady(3);
   }
   
   /**
    * Opens the Run window the same way as run, but stops once window 2 is current and its title
    * contains Run. It returns a RunWindowImpl, so the caller chooses whether to open the tracer or
    * run.
    */
   public RunWindow runActivity() {
      pegaDriver.handleWaits().sleep(3);
      PegaWebElement actionsButton = findElement(By.xpath(ACTIONS_BUTTON_XPATH));
      actionsButton.click();
      pegaDriver.handleWaits().waitForElementVisibility(By.xpath(
    		  "//ul[contains(@style,'block')]//span[text()='Run']|" +
    	        "//div[@class='pzbtn-mid' and text()='Run']"));
      PegaWebElement runLink = findElement(By.xpath("//ul[contains(@style,'block')]//span[text()='Run']|" +
  	        "//div[@class='pzbtn-mid' and text()='Run']"));
      runLink.click();
      testEnv.getBrowser().switchToWindow(2);
      pegaDriver.handleWaits().waitTillTitleContains("Run");
      return new RunWindowImpl(testEnv); 
   }
   
   /**
    * Appends at the end by delegating with insertInMiddle set to false.
    */
   @Override
   public CallARule defineCallARule(int stepNumber, String ruleName, String stepPageName) {
      return defineCallARule(stepNumber, ruleName, stepPageName, false);
   }
   
   @Override
   public CallARule defineCallARule(int stepNumber, String ruleName, String stepPageName, boolean insertInMiddle) {
      String baseRefAttribute;
      
      if (baseName == null) {
         setBaseName();
      }
      
      baseRefAttribute = new StringBuilder(baseName)
            .append(".pySteps(")
            .append(stepNumber)
            .append(")")
            .toString();
      
      String baseXpath = new StringBuilder("//li[@base_ref='")
            .append(baseRefAttribute)
            .append("']")
            .toString();
      
      
      findElement(By.xpath("//span[text()='Steps']")).click();
      
      // Middle insert works as in defineStep: the previous row is selected, then the attribute and
      // XPath are rebuilt for the target step before "Add a step" is clicked.
      if (stepNumber != 1){
         if(insertInMiddle) {
            //click on the step whose next step we have to add
            baseRefAttribute = new StringBuilder(baseName)
                  .append(".pySteps(")
                  .append(stepNumber-1)
                  .append(")")
                  .toString();
            
            baseXpath = new StringBuilder("//li[@base_ref='")
                  .append(baseRefAttribute)
                  .append("']")
                  .toString();
            
            findElement(By.xpath(new StringBuilder(baseXpath)
                  .append("//input[@id='pyStepsBlockName']")
                  .toString())).doClickWithMouse();
            pegaDriver.waitForDocStateReady(2);
            
            baseRefAttribute = new StringBuilder(baseName)
                  .append(".pySteps(")
                  .append(stepNumber)
                  .append(")")
                  .toString();
            
            baseXpath = new StringBuilder("//li[@base_ref='")
                  .append(baseRefAttribute)
                  .append("']")
                  .toString();
         }
         
         findElement(By.linkText("Add a step")).click();
         pegaDriver.handleWaits().waitForElementPresence(By.xpath(new StringBuilder("//div[@index='")
               .append(stepNumber)
               .append("']")
               .toString()));
      }
      
      findElement(By.xpath(new StringBuilder(baseXpath)
            .append("//input[@id='pyStepsActivityName']")
            .toString())).click();
      findElement(By.xpath(new StringBuilder(baseXpath)
            .append("//input[@id='pyStepsActivityName']")
            .toString())).sendKeys(ActivityMethods.CallActivity.getMethodName() + " " + ruleName);
            pegaDriver.waitForDocStateReady();
            if (stepPageName != null) {
            findElement(By.xpath(new StringBuilder(baseXpath)
                  .append("//input[@id='pyStepsObjectName']")
                  .toString())).sendKeys(stepPageName + Keys.TAB);
                  pegaDriver.waitForDocStateReady();
            }
            
      // The result is a CallARuleImpl whatever createRightStepDef would choose, and it is bound to
      // the target step's base_ref even after a middle insert.
      CallARuleImpl callARuleImpl = new CallARuleImpl(stepNumber);      
      callARuleImpl.setBaseRefAttribute(baseRefAttribute);
      
      return callARuleImpl;
   }
   
   /**
    * Adds a Page-New step at the end, with no middle-insert option. It types the method name
    * followed by TAB, fills the step page only when one is given, and returns a PageNewImpl bound
    * to pySteps(stepNumber).
    */
   @Override
   public PageNew definePageNewAsActivityMethod(int stepNumber, String stepPageName) {
      String baseRefAttribute;
      
      if(baseName == null) {
         setBaseName();
      }

      baseRefAttribute = new StringBuilder(baseName)
            .append(".pySteps(")
            .append(stepNumber)
            .append(")")
            .toString();
      
      String baseXpath = new StringBuilder("//li[@base_ref='")
            .append(baseRefAttribute)
            .append("']")
            .toString();
      
      findElement(By.xpath("//span[text()='Steps']")).click();

      
      if(stepNumber != 1){
         findElement(By.linkText("Add a step")).click();
         pegaDriver.handleWaits().waitForElementPresence(By.xpath(new StringBuilder("//div[@index='")
               .append(stepNumber)
               .append("']")
               .toString()));
      }
      
      findElement(By.xpath(new StringBuilder(baseXpath)
            .append("//input[@id='pyStepsActivityName']")
            .toString())).click();
      findElement(By.xpath(new StringBuilder(baseXpath)
            .append("//input[@id='pyStepsActivityName']")
            .toString())).sendKeys(ActivityMethods.PageNew.getMethodName() + Keys.TAB);
            pegaDriver.waitForDocStateReady();
      if (stepPageName != null) {
         findElement(By.xpath(new StringBuilder(baseXpath)
               .append("//input[@id='pyStepsObjectName']")
               .toString())).sendKeys(stepPageName + Keys.TAB);
               pegaDriver.waitForDocStateReady();
      }
            
      PageNewImpl pageNewImpl = new PageNewImpl(stepNumber);
      pageNewImpl.setBaseRefAttribute(baseRefAttribute);
      
      return pageNewImpl;
   }
   
	/**
	 * Like defineCallARule, the collection name follows the method name after a space in the same
	 * field. The step page is skipped when it is null, empty or only whitespace, because trim
	 * leaves an empty string in each of those cases.
	 */
	public Collect defineCollect(int stepNumber, String collectionName, String stepPageName) {
    String baseRefAttribute;
    
    if (baseName == null) {
       setBaseName();
    }
    
    baseRefAttribute = new StringBuilder(baseName)
          .append(".pySteps(")
          .append(stepNumber)
          .append(")")
          .toString();
    
    String baseXpath = new StringBuilder("//li[@base_ref='")
          .append(baseRefAttribute)
          .append("']")
          .toString();
    
    findElement(By.xpath("//span[text()='Steps']")).click();

    
    if (stepNumber != 1){
       findElement(By.linkText("Add a step")).click();
       pegaDriver.handleWaits().waitForElementPresence(By.xpath(new StringBuilder("//div[@index='")
             .append(stepNumber)
             .append("']")
             .toString()));
    }
    
    findElement(By.xpath(new StringBuilder(baseXpath)
          .append("//input[@id='pyStepsActivityName']")
          .toString())).click();
    findElement(By.xpath(new StringBuilder(baseXpath)
          .append("//input[@id='pyStepsActivityName']")
          .toString())).sendKeys(ActivityMethods.Collect.getMethodName() + " " + collectionName);
          pegaDriver.waitForDocStateReady();
    if (stepPageName != null && !stepPageName.trim().equals("")) {
       findElement(By.xpath(new StringBuilder(baseXpath)
             .append("//input[@id='pyStepsObjectName']")
             .toString())).sendKeys(stepPageName + Keys.TAB);
            pegaDriver.waitForDocStateReady();
    }
          
    CollectImpl collectImpl = new CollectImpl(stepNumber);
    collectImpl.setBaseRefAttribute(baseRefAttribute);
    
    return collectImpl;
   }
   
   
   /**
    * Creates a step row with nothing filled in. For stepNo above 1 it clicks "Add a step" before
    * the base name lookup. It neither waits for the new row nor types anything, leaving the row to
    * the setters of the returned object.
    */
   @Override
   public StepDefinition defineEmptyStep(int stepNo) {
   	
   	if(stepNo != 1){
         findElement(By.linkText("Add a step")).click();
      }
   	StepDefinitionImpl stepDefImpl = new StepDefinitionImpl(stepNo);
   	String baseRefAttribute;
      
      if (baseName == null) {
         setBaseName();
      }
      
      baseRefAttribute = new StringBuilder(baseName)
            .append(".pySteps(")
            .append(stepNo)
            .append(")")
            .toString();
      stepDefImpl.setBaseRefAttribute(baseRefAttribute);
   	
   	return stepDefImpl;
   }
   
   /**
    * Same flow as definePageNewAsActivityMethod but with the CallCorrespondence method name. It
    * returns a CallCorrespondenceImpl whose setters fill the correspondence parameters.
    */
   @Override
	public CallCorrespondence defineCallCorrespondence(int stepNumber,
			String stepPageName) {
    String baseRefAttribute;
    
    if (baseName == null) {
       setBaseName();
    }
    
    baseRefAttribute = new StringBuilder(baseName)
          .append(".pySteps(")
          .append(stepNumber)
          .append(")")
          .toString();
    
    String baseXpath = new StringBuilder("//li[@base_ref='")
          .append(baseRefAttribute)
          .append("']")
          .toString();
    
    findElement(By.xpath("//span[text()='Steps']")).click();
    
    if (stepNumber != 1){
       findElement(By.linkText("Add a step")).click();
       pegaDriver.handleWaits().waitForElementPresence(By.xpath(new StringBuilder("//div[@index='")
       .append(stepNumber)
       .append("']")
       .toString()));
    }
    
    findElement(By.xpath(new StringBuilder(baseXpath)
          .append("//input[@id='pyStepsActivityName']")
          .toString())).click();
    findElement(By.xpath(new StringBuilder(baseXpath)
          .append("//input[@id='pyStepsActivityName']")
          .toString())).sendKeys(ActivityMethods.CallCorrespondence.getMethodName() + Keys.TAB);
          pegaDriver.waitForDocStateReady();
    if (stepPageName != null) {
       findElement(By.xpath(new StringBuilder(baseXpath)
             .append("//input[@id='pyStepsObjectName']")
             .toString())).sendKeys(stepPageName + Keys.TAB);
            pegaDriver.waitForDocStateReady();
    }
          
    CallCorrespondenceImpl callCorrespondenceImpl = new CallCorrespondenceImpl(stepNumber);
    callCorrespondenceImpl.setBaseRefAttribute(baseRefAttribute);
    
    return callCorrespondenceImpl;
   }
   
   /**
    * Types // into the step's label field, which is found by its full name rather than through
    * baseName: stepNo 2 gives $PRH_1$ppySteps$l2$ppyStepsBlockName. uncommentStep clears that same
    * field, which removes any other label text as well.
    */
   @Override
   public void commentStep(int stepNo) {
      findElement(By.name("$PRH_1$ppySteps$l" + stepNo + "$ppyStepsBlockName")).sendKeys("//");
   }
   
   @Override
   public void uncommentStep(int stepNo) {
      findElement(By.name("$PRH_1$ppySteps$l" + stepNo + "$ppyStepsBlockName")).clear();
   }
   
   /**
    * Saves the activity first. It then clicks the open-rule icon two cells to the right of the
    * cell holding an input whose value equals propertyName, and waits for the rule to open. The
    * now-active frame's id and element are both passed to a new PropertyImpl, together with this
    * test environment.
    */
   @Override
	public Property openProperty(String propertyName) {
   	save();
	   findElement(By.xpath("//td[.//input[@value='" + propertyName + "']]/following-sibling::td[2]//span[@class='iconOpenRule']")).click();
	   
	   pegaDriver.waitForDocStateReady();
	   
	   String activeFrameId = pegaDriver.getActiveFrameId(false);
	   
      // The frame element comes from GlobalRepo's active-frame XPath, while its id comes from the
      // driver.
      WebElement activeFrame = pegaDriver.findElement(By.xpath(GlobalRepo.ACTIVE_FRAME_XPATH)).getWebElement();
      Property property = new PropertyImpl(activeFrame, activeFrameId);
      property._setEnvironment(testEnv, activeFrameId);
      return property;
	}
   
 
   // A single step of the activity, located by its base_ref attribute.
   private class StepDefinitionImpl implements StepDefinition {
      /**
       * Step position among its siblings. It feeds the name- and full_base_ref-based locators that
       * are not scoped by baseXpath.
       */
      private int stepNo;
      /**
       * Both fields stay empty until setBaseRefAttribute is called; each factory method in the
       * outer class calls it right after construction. With an empty baseXpath the scoped locators
       * reduce to bare //input paths and match anywhere on the page.
       */
      private String baseXpath = "";
      private String baseRefAttribute = "";
      
      /**
       * Creates the step definition for the given step number.
       */
      private StepDefinitionImpl(int stepNo) {
         this.stepNo = stepNo;
      }
      
      @Override
      public int getStepNo() {
         return stepNo;
      }
      
      /**
       * expand
       */
      public void expand() {
         // Looks for an expand icon inside this step, ignoring any whose ancestor has display
         // none, written with or without a space. It clicks a found icon with the mouse. After
         // another wait, if a visible expand icon is still found, it is clicked again with a plain
         // click, covering a first click that did not expand the step. If no icon is found,
         // nothing is clicked.
         pegaDriver.waitForDocStateReady();
     	   pegaDriver.handleWaits().waitForNoThrobber();
         String expandStepXpath = new StringBuilder(baseXpath)
               .append("//*[contains(@title,'Expand to see method parameters')][not(./ancestor::*[contains(@style, 'display: none') or contains(@style, 'display:none')])]")
               .toString();
        if(verifyElement(By.xpath(expandStepXpath))){
           clickOnIcon(expandStepXpath);
        }
        pegaDriver.waitForDocStateReady();
        if(verifyElement(By.xpath(expandStepXpath))){
           findElement(By.xpath(expandStepXpath)).click();
        }
      }
      
      /**
       * collapse
       */
      public void collapse() {
         // Unlike expand, the collapse icon is clicked with no presence check, so this relies on
         // the step being expanded.
         String collapseStepXpath = new StringBuilder(baseXpath)
         .append("//*[contains(@title,'Collapse method parameters')]")
         .toString();
         clickOnIcon(collapseStepXpath);
      }
      
      /**
       * Mouse-clicks the icon, then waits for document readiness and for the loading indicator to
       * go away, so the next lookup sees the step after it has re-rendered.
       */
      private void clickOnIcon(String xpath) {
    	  PegaWebElement expandStep = ActivityImpl.this.findElement(By.xpath(xpath));
    	  expandStep.doClickWithMouse();
         pegaDriver.waitForDocStateReady(4);
         pegaDriver.handleWaits().waitForNoThrobber();
      }
      
      protected String getBaseXpath() {
         return baseXpath;
      }
      
      /**
       * Sets the "base_ref" attribute
       * @param baseRefAttribute
       */
      protected void setBaseRefAttribute(String baseRefAttribute) {
         // Keeps the XPath in line with the attribute: pyNewResults.pySteps(4) gives
         // //li[@base_ref='pyNewResults.pySteps(4)']. Every scoped locator of this step and its
         // subclasses derives from this value.
         this.baseRefAttribute = baseRefAttribute;
         this.baseXpath = new StringBuilder("//li[@base_ref='")
               .append(baseRefAttribute)
               .append("']")
               .toString();
      }
      
      protected String getBaseRefAttribute() {
         return this.baseRefAttribute;
      }
      
      /**
       * Adds the following properties to the existing set.
       * 
       * @param propertyName    Name of the property
       * @param propertyValue   Value of the property
       */
      public void addProperty(String propertyName, String propertyValue) {
    	 // Clicks Add item in the embedded steps section whose full_base_ref contains pySteps(N)
    	 // for this step's number. It then fills the last name input and the last value input
    	 // inside this step's row, which are the newly added ones. Each field is clicked and then
    	 // found again before typing, and the value is followed by TAB to leave the field.
    	 pegaDriver.waitForDocStateReady(4);
         findElement(By.xpath(new StringBuilder(
	         "//div[@pyclassname='Embed-ActivitySteps' and contains(@full_base_ref,'pySteps(")
	         .append(getStepNo())
	         .append(")')]//a[contains(@title,'Add item')]")
	         .toString())).scrollIntoView();
         findElement(By.xpath(new StringBuilder(
	         "//div[@pyclassname='Embed-ActivitySteps' and contains(@full_base_ref,'pySteps(")
	         .append(getStepNo())
	         .append(")')]//a[contains(@title,'Add item')]")
	         .toString())).click();
      
    	 pegaDriver.waitForDocStateReady(3);
    		
         // The outer parentheses make [position()=last()] apply to all matches in document order
         // rather than within each parent, so the newest row's input is chosen.
         findElement(By.xpath(new StringBuilder("(")
        		 .append(baseXpath)
        		 .append("//input[starts-with(@id,'Propert') and contains(@id,'Name')])" 
        				 + "[position()=last()]")
        		 .toString())).click();
         
         findElement(By.xpath(new StringBuilder("(")
        		 .append(baseXpath)
        		 .append("//input[starts-with(@id,'Propert') and contains(@id,'Name')])" 
        				 + "[position()=last()]")
        		 .toString())).sendKeys(propertyName);
         
        findElement(By.xpath(new StringBuilder("(")
       		 .append(baseXpath)
       		 .append("//input[starts-with(@id,'Propert') and contains(@id,'Value')])" 
       				 + "[position()=last()]")
       		 .toString())).click();
        
         findElement(By.xpath(new StringBuilder("(")
        		 .append(baseXpath)
        		 .append("//input[starts-with(@id,'Propert') and contains(@id,'Value')])" 
        				 + "[position()=last()]")
        		 .toString())).sendKeys(propertyValue + Keys.TAB);
      }
      
      /**
       * Allows us to specify a condition to be evaluated before the step is run.
       * 
       * @param when        Expression to be evaluated
       * @param ifTrue      Method to be run if the [when] expression evaluates to TRUE
       * @param trueParam   Parameter associated with the [ifTrue] method
       * @param ifFalse     Method to be run if the [when] expression evaluates to FALSE
       * @param falseParam  Parameter associated with the [ifFalse] method
       */
      public void addWhenCondition(String when, String ifTrue, String trueParam, String ifFalse, String falseParam) {
         // Opens this step's When dialog and ticks the enable checkbox only when it is unticked,
         // so a second call does not switch the condition off.
         clickWhen();
         String ENABLE_CONDITION_CHKBOX = new StringBuilder("//input[@type='checkbox' and contains(@name,'$ppySteps$l")
               .append(getStepNo())
               .append("$ppyStepsPreCondition')]")
               .toString();                
         if(findElement(By.xpath(ENABLE_CONDITION_CHKBOX)).isSelected() == false) {
            findElement(By.xpath(ENABLE_CONDITION_CHKBOX)).click();                  
         }        
         
         // Each locator picks the last matching control for this step. The When and parameter
         // inputs must also be empty, so a filled row is passed over: with one filled When row
         // nothing matches, and a new row is added below.
         String WHEN_XPATH = new StringBuilder("(//input[contains(@name,'$ppySteps$l")
               .append(getStepNo())
               .append("') and @id='pyStepsPreCondParamsWhen' and @value=''])[last()]")
               .toString();
         String IF_TRUE_XPATH = new StringBuilder("(//select[contains(@name,'$ppySteps$l")
               .append(getStepNo())
               .append("') and contains(@id,'pyStepsPreCondParamsWhenTrue')])[last()]")
               .toString();
         String TRUE_PARAM_XPATH = new StringBuilder("(//input[contains(@name,'$ppySteps$l")
               .append(getStepNo())
               .append("') and contains(@id,'pyStepsPreCondParamsWhenTruePrms') and @value=''])[last()]")
               .toString();
         String IF_FALSE_XPATH = new StringBuilder("(//select[contains(@name,'$ppySteps$l")
               .append(getStepNo())
               .append("') and contains(@id,'pyStepsPreCondParamsWhenFalse')])[last()]")
               .toString();
         String FALSE_PARAM_XPATH = new StringBuilder("(//input[contains(@name,'$ppySteps$l")
               .append(getStepNo())
               .append("') and contains(@id,'pyStepsPreCondParamsWhenFalsePrms') and @value=''])[last()]")
               .toString();
                  
        	 // When no empty When input exists, a row is added through the precondition section's
        	 // Add item link; otherwise the existing empty row is reused.
        	 if(!verifyElement(By.xpath(WHEN_XPATH))) {
            findElement(By.xpath(new StringBuilder("//div[@pyclassname='Embed-ActivitySteps' and contains(@full_base_ref,'pySteps(")
            .append(getStepNo())                   
            .append(")') and @data-node-id='pzPreCondition']//a[contains(@title,'Add item')]")
            .toString())).click();           
         }
         // A null argument leaves its control untouched, and the selects are matched by visible
         // text. Submit closes the overlay even when no field was set.
         if(when != null) {
            findElement(By.xpath(WHEN_XPATH)).sendKeys(when);
         }
         if(ifTrue != null) {
            findSelectBox(By.xpath(IF_TRUE_XPATH)).selectByVisibleText(ifTrue);
         }
         if(trueParam != null) {
            findElement(By.xpath(TRUE_PARAM_XPATH)).sendKeys(trueParam);                    
         }
         if(ifFalse != null) {
            findSelectBox(By.xpath(IF_FALSE_XPATH)).selectByVisibleText(ifFalse);
         }
         if(falseParam != null) {
            findElement(By.xpath(FALSE_PARAM_XPATH)).sendKeys(falseParam);
         } 
         findElement(By.xpath("//button[contains(@onclick,'doOverlayAction') and contains(text(),'Submit')]")).click();
      }

      /**
       * Changes the "page in steps" of the current step.
       * @param pageName
       */
      public void setStepPage(String pageName) {
         // The field is not cleared, so the page name is typed after any text already there,
         // followed by TAB and a wait.
         findElement(By.xpath(new StringBuilder(baseXpath)
               .append("//input[@id='pyStepsObjectName']")
               .toString())).sendKeys(pageName + Keys.TAB);
         	pegaDriver.waitForDocStateReady(3);
      }
       
      /**
       * Basically, defines the loop properties for the step.
       * @param repeatDef
       */
      public void setRepeatDefinition(Activity.RepeatDefinition repeatDef) {
         // Opens this step's Loop dialog and picks the repeat option by the enum's display text.
         // The dialog is left open; setRepeatModeToForEachEmbeddedPage submits it afterwards.
         clickLoop();
         findSelectBox(By.id("pyStepsRepeatDefHasRepeat")).selectByVisibleText(repeatDef.getText());
      }
             
      /**
       * Chooses the for-each-embedded-page loop and can list classes. The first name goes into row
       * l1; each further name adds a row and fills l2, l3 and so on, so three names fill l1 to l3.
       * A null or empty argument skips the class rows. The dialog is submitted in every case.
       */
      public void setRepeatModeToForEachEmbeddedPage(String... className) {
        setRepeatDefinition(Activity.RepeatDefinition.FOR_EACH_EMBEDDED_PAGE);
        pegaDriver.waitForDocStateReady(2);
        if (className !=null && className.length>0) {
          findElement(By.xpath("//input[contains(@name,'l1$ppyForEachClass')]")).click();
          findElement(By.xpath("//input[contains(@name,'l1$ppyForEachClass')]")).sendKeys(className[0]+Keys.TAB);
          
          for (int i = 1 ; i < className.length; i++) {
            findElement(By.xpath("//a[contains(@title,'Add Row')]")).click();
            pegaDriver.waitForDocStateReady(2);
            findElement(By.xpath("//input[contains(@name,'l"+(i+1)+"$ppyForEachClass')]")).sendKeys(className[i]+Keys.TAB);
          } 
        }
        pegaDriver.waitForDocStateReady(2);
        findElement(By.xpath("//button[@class='buttonTdButton' and contains(text(),'Submit')]")).click();
	 }
      
      /**
       * Clicks on the "Loop..." button in a step
       */
      public void clickLoop() {
         String loopButtonXpath = new StringBuilder(baseXpath)
         .append("//button[contains(text(),'Loop')]")
         .toString();
        
         findElement(By.xpath(loopButtonXpath)).click();
         pegaDriver.waitForDocStateReady(2);
      }
      
      /**
       * Clicks on the "When..." button in a step
       */
      public void clickWhen() {
         pegaDriver.waitForDocStateReady(5);
         String whenButtonXpath = new StringBuilder(baseXpath)
         .append("//button[contains(text(),'When')]").toString();
         findElement(By.xpath(whenButtonXpath)).click();
         pegaDriver.waitForDocStateReady(2);
      }
      
      @Override
      public StepDefinition defineStep(int stepNumber, ActivityMethods method, String stepPageName) {
         // These locals shadow this step's baseXpath field, so the locators below address the
         // child row, not this one.
         String baseRefAttributeAttr, baseXpath; 
         baseRefAttributeAttr = new StringBuilder(this.getBaseRefAttribute())
               .append(".pySteps(")
               .append(stepNumber)
               .append(")")
               .toString();
         
         baseXpath = new StringBuilder("//li[@base_ref='")
               .append(baseRefAttributeAttr)
               .append("']")
               .toString();
         
         findElement(By.xpath("//span[text()='Steps']")).click();
         
         if (stepNumber != 1) {
            findElement(By.linkText("Add a step")).click();
            pegaDriver.handleWaits().waitForElementPresence(By.xpath(new StringBuilder("//div[@index='")
                  .append(stepNumber)
                  .append("']")
                  .toString()));
         }
         
         findElement(By.xpath(new StringBuilder(baseXpath)
               .append("//input[@id='pyStepsActivityName']")
               .toString())).click();
         findElement(By.xpath(new StringBuilder(baseXpath)
               .append("//input[@id='pyStepsActivityName']")
               .toString())).sendKeys(method.getMethodName() + Keys.TAB);
         pegaDriver.waitForDocStateReady();
         findElement(By.xpath(new StringBuilder(baseXpath)
               .append("//input[@id='pyStepsObjectName']")
               .toString())).sendKeys(stepPageName + Keys.TAB);
               pegaDriver.waitForDocStateReady();
         StepDefinitionImpl stepDefImpl = (StepDefinitionImpl)createRightStepDef(method,stepNumber);
         stepDefImpl.setBaseRefAttribute(baseRefAttributeAttr);
            
         return stepDefImpl;
      }
      
      /**
       * Types into the first PropertiesName input in this row; PropertySetImpl overrides this to
       * target the last row instead.
       */
      @Override
      public void setPropertyName(String propertyName) {
         findElement(By.xpath(new StringBuilder(baseXpath)
               .append("//input[@id='PropertiesName']")
               .toString())).sendKeys(propertyName);
      }
      
      @Override
      public void setPropertyValue(String propertyValue) {
         findElement(By.xpath(new StringBuilder(baseXpath)
               .append("//input[@id='PropertiesValue']")
               .toString())).sendKeys(propertyValue);
      }
      
      /**
       * Moves from this step's li up to its parent element, clicks the collapseNode link found
       * under that parent, then waits.
       */
      @Override
      public void collapseStepTree() {
         String xpathExpression = new StringBuilder(baseXpath)
               .append("/..")
               .append("//a[@class='collapseNode']")
               .toString();
         
         findElement(By.xpath(xpathExpression)).click();
         pegaDriver.waitForDocStateReady(3);
         
      }
      
      /**
       * Mouse-clicks the step's label field, the same action the outer defineStep uses to select a
       * row before a middle insert.
       */
      @Override
      public void selectStep() {
         findElement(By.xpath(new StringBuilder(baseXpath)
               .append("//input[@id='pyStepsBlockName']")
               .toString())).doClickWithMouse();
         pegaDriver.waitForDocStateReady(2);
      }
      
      /**
       * Drags this step's field area onto the label field of stepDef's row to nest it there.
       * stepDef must be a StepDefinitionImpl from this class, or the cast throws
       * ClassCastException.
       */
      @Override
      public void makeSubStepOf(StepDefinition stepDef) {
         String basePath = ((StepDefinitionImpl) stepDef).getBaseXpath();
         String parentStepXpath = new StringBuilder(basePath)
               .append("//input[@id='pyStepsBlockName']")
               .toString();
         String childStepXpath = new StringBuilder(baseXpath)
               .append("//div[@string_type='field']")
               .toString();
         
         PegaWebElement parentElmt = findElement(By.xpath(parentStepXpath));
         PegaWebElement childElmt = findElement(By.xpath(childStepXpath));
         
         childElmt.dragAndDrop(parentElmt);

      }
   }
   
   private class ObjSaveImpl extends StepDefinitionImpl implements Activity.ObjSave {
      public ObjSaveImpl(int stepNo) {
         super(stepNo);
      }

      /**
       * Changes the Write Now checkbox only when its state differs from check, using a script
       * click and a wait. The locator is not scoped by baseXpath, so the first matching checkbox
       * on the page is used.
       */
      public void writeNow(boolean check) {
         PegaWebElement elmt = findElement(By.xpath("//input[@type='checkbox' and contains(@name,'WriteNow')]"));
         if(check != elmt.isSelected()) {
        	 testEnv.getScriptExecutor().click(elmt);
        	 pegaDriver.waitForDocStateReady();
         }
      }

      /**
       * Same set-to-value logic for Only If New, but with a native click and no wait.
       */
      public void onlyIfNew(boolean check) {
         PegaWebElement elmt = findElement(By.xpath("//input[@type='checkbox' and contains(@name,'OnlyIfNew')]"));
         if(check != elmt.isSelected()) {
            elmt.click();
         }
      }
   }
   
   private class DataFlowExecuteImpl extends StepDefinitionImpl implements Activity.DataFlowExecute {
      public DataFlowExecuteImpl(int stepNo) {
         super(stepNo);
      }

      /**
       * Types the name after any existing text in the first DataFlowName input on the page, then
       * tabs out.
       */
      public void setDataFlowName(String dataFlowName) {
    	 findElement(By.xpath("//input[contains(@name,'DataFlowName')]")).sendKeys(dataFlowName +Keys.TAB);  
      }
      
      /**
       * Picks the data flow from the field's suggestion list. It clears the input, types the name
       * through the script executor and presses DOWN to open the list. After waiting, it clicks
       * the first option whose text contains dataFlowName and tabs out.
       */
      public void setDataFlowName1(String dataFlowName) {
          pegaDriver.waitForDocStateReady(3);
          PegaWebElement dataFlowInput = findElement(By.xpath("//input[contains(@name,'DataFlowName')]"));
          dataFlowInput.clear();
          testEnv.getScriptExecutor().sendKeys(dataFlowInput, dataFlowName);
          dataFlowInput.sendKeys(Keys.DOWN);
          pegaDriver.handleWaits().sleep(3);
          pegaDriver.waitForDocStateReady(3);
          findElement(By.xpath("//option[contains(text(),'"+dataFlowName+"')]")).click();
          dataFlowInput.sendKeys(Keys.TAB);
    	 
      }
      
      /**
       * Clicks the button in the table row holding an input whose value equals dataFlowName. It
       * then wraps the frame that became active as a DataFlowImpl; unlike openProperty, the frame
       * is found by its id.
       */
      public DataFlow openDataFlow(String dataFlowName) {
          String BTN_RULE_OPENER_XPATH = "//tr[./td[./input[@value='" + dataFlowName + "']]]//button";
          findElement(By.xpath(BTN_RULE_OPENER_XPATH)).click();
          String activeFrameId = pegaDriver.getActiveFrameId(false);
          WebElement activeFrame = pegaDriver.findElement(By.id(activeFrameId)).getWebElement();
          DataFlow dataflow = new DataFlowImpl(activeFrame, activeFrameId);
          dataflow._setEnvironment(testEnv, activeFrameId);
          return dataflow;
      }
      
      /**
       * Waits, then chooses the operation in the pyOperationIndex select by its visible text.
       */
      public void setOperation(java.lang.String operation){
    	  pegaDriver.waitForDocStateReady(5);
    	  findSelectBox(By.id("pyOperationIndex"));
          findSelectBox(By.id("pyOperationIndex")).selectByVisibleText(operation);
      }
      
      /**
       * Clicks the pyUsePageList1 input before typing the result page name into pyBatchPageName,
       * followed by TAB.
       */
      public void setResultPage(java.lang.String resultpage){
    	  pegaDriver.waitForDocStateReady(5);
    	  findElement(By.xpath("//input[@id='pyUsePageList1']")).click();
    	  findElement(By.xpath("//input[@id='pyBatchPageName']")).sendKeys(resultpage+Keys.TAB);
      }
   }
   
   private class CallARuleImpl extends StepDefinitionImpl implements CallARule {
      public CallARuleImpl(int stepNo) {
         super(stepNo);
      }
      
      /**
       * An exception from typing the name is printed and rethrown, so the pause after it does not
       * run.
       */
      public void setReportName(String RD_Name)
      {
    	  findElement(By.xpath("//input[contains(@name, 'pyReportName')]")).click();
    	  try{
          findElement(By.xpath("//input[contains(@name, 'pyReportName')]")).sendKeys(RD_Name);
    	  }catch (Exception e)
  		{
  			e.printStackTrace();
  			throw new RuntimeException(e);
  		}
          pegaDriver.handleWaits().sleep(3);
      }
      
      /**
       * Clicks the report class field, appends the class name and pauses; unlike setReportName,
       * exceptions are not caught.
       */
      public void setReportClass(String RD_Class_Name)
      {
    	  findElement(By.xpath("//input[contains(@name, 'pyReportClass')]")).click();
          findElement(By.xpath("//input[contains(@name, 'pyReportClass')]")).sendKeys(RD_Class_Name);
          pegaDriver.handleWaits().sleep(3);
      }
      
      public void setpyPageName(String pyPageName)
      {
    	  findElement(By.xpath("//input[contains(@name, 'pyPageName')]")).click();
          findElement(By.xpath("//input[contains(@name, 'pyPageName')]")).sendKeys(pyPageName);
          pegaDriver.handleWaits().sleep(3);
      }
   }
   
   private class CallCorrespondenceImpl extends StepDefinitionImpl implements CallCorrespondence {
      public CallCorrespondenceImpl(int stepNo) {
         super(stepNo);
      }
      
      @Override
      public void setCorrespondenceName(String corrName) {
         // Types the correspondence name through the script executor rather than with native
         // keystrokes.
         testEnv.getScriptExecutor().sendKeys(findElement(By.id("CorrName")),corrName);
      }

      @Override
		public void setPartyRole(String partyRole) {
			testEnv.getScriptExecutor().sendKeys(
					findElement(By.xpath("//input[contains(@name,'pPartyRole')]")),partyRole);
		}

		@Override
		public void setEmailSubject(String subject) {
			// Clears the field first, so the subject replaces any existing text; setToPartyRoles
			// and setFromParty work the same way.
			PegaWebElement emailSubjTextbox=findElement(By.xpath("//input[contains(@name,'pEmailSubject')]"));
			emailSubjTextbox.clear();
			emailSubjTextbox.sendKeys(subject);
		}

		@Override
		public void setSendAllAttachments(boolean isSend) {
			// Clicks only when the current state differs from isSend, so the call sets the
			// checkbox instead of toggling it; the class test limits the match to the checkbox
			// input.
			PegaWebElement sendAllAttchmntsCheckbox=findElement(By.xpath("//input[contains(@name,'SendAllAttachments')][@class='checkbox']"));
			boolean isSelected=sendAllAttchmntsCheckbox.isSelected();
			if (isSelected!=isSend) {
				sendAllAttchmntsCheckbox.click();
			}
		}

		@Override
		public void setToPartyRoles(String toPartyRoles) {
			PegaWebElement toPartyRolesTextbox=findElement(By.xpath("//input[contains(@name,'To_PartyRoles')]"));
			toPartyRolesTextbox.clear();
			toPartyRolesTextbox.sendKeys(toPartyRoles);
		}

		@Override
		public void setSendNow(Boolean isSendNow) {
			// Writes Boolean.toString of the argument, true or false, into the field after
			// clearing it; a null argument throws NullPointerException at toString.
			PegaWebElement sendNowTextbox=findElement(By.xpath("//input[contains(@name,'SendNow')]"));
			sendNowTextbox.clear();
			sendNowTextbox.sendKeys(isSendNow.toString());
		}

		@Override
		public void setFromParty(String fromParty) {
			PegaWebElement fromPartyTextbox=findElement(By.xpath("//input[contains(@name,'FromParty')]"));
			fromPartyTextbox.clear();
			fromPartyTextbox.sendKeys(fromParty);
		}

   }

   private class CollectImpl extends StepDefinitionImpl implements Collect {
   	/*
   	 * Note that Collect doesn't override any methods.
   	 */
		public CollectImpl(int stepNo) {
			super(stepNo);
		}
   }
   
   private class ObjBrowseImpl extends StepDefinitionImpl implements Activity.ObjBrowse {
      public ObjBrowseImpl(int stepNo) {
         super(stepNo);
      }

      /**
       * Scoped to this step's row; the page name is appended, then the method waits.
       */
      public void setPageName(String pageName) {
         findElement(By.xpath(new StringBuilder(
               getBaseXpath())
               .append("//input[contains(@name, 'pPageName')]")
               .toString())).sendKeys(pageName);
         	pegaDriver.waitForDocStateReady(3);
      }

      public void setObjClass(String objClass) {
         findElement(By.xpath(new StringBuilder(getBaseXpath())
               .append("//input[@id='ObjClass']")
               .toString())).sendKeys(objClass);        
      }
      
      /**
       * Clicks with no state check, so each call flips the checkbox.
       */
      public void toggleUseLightWeightListOption() {
         findElement(By.xpath(new StringBuilder(getBaseXpath())
            .append("//input[contains(@name, 'pUseLightWeightList') and @type='checkbox']")
            .toString()))
            .click();
      }

      public void setField(String field) {
         findElement(By.xpath(new StringBuilder(getBaseXpath())
               .append("//input[contains(@name, 'pField')]")
               .toString()))
               .sendKeys(field);
      }
      
      /**
       * Inserts a condition into the activity.
       * 
       * @param label       e.g. "A", "B", etc.
       * @param select      whether includes this condition
       * @param field       property to be compared against
       * @param condition   
       * @param value
       * @param sort
       */
      public void addCondition(String label, boolean select, String field, String condition, String value, String sort) {
        // Fills one browse condition row for this step. Each locator targets the last matching
        // control whose name contains $ppySteps$l plus the step number, e.g. $ppySteps$l3 for step
        // 3. The label, field and value inputs must also still be empty. When no empty field input
        // exists, a row is added first.
        String LABEL_XPATH = new StringBuilder("(//input[contains(@name,'$ppySteps$l")
            .append(getStepNo())
            .append("') and contains(@name,'pLabel') and @value=''])[last()]")
            .toString();
         
         String FIELD_XPATH = new StringBuilder("(//input[contains(@name,'$ppySteps$l")
         .append(getStepNo())
         .append("') and contains(@name,'pField') and @value=''])[last()]")
         .toString();
         
         String SELECT_XPATH = new StringBuilder("(//input[contains(@name,'$ppySteps$l")
         .append(getStepNo())
         .append("') and contains(@name,'pSelect')])[last()]")
         .toString();

         String CONDITION_XPATH = new StringBuilder("(//select[contains(@name,'$ppySteps$l")
         .append(getStepNo())
         .append("') and contains(@name,'pCondition')])[last()]")
         .toString();

         String VALUE_XPATH = new StringBuilder("(//input[contains(@name,'$ppySteps$l")
         .append(getStepNo())
         .append("') and contains(@name,'pValue') and @value=''])[last()]")
         .toString();

         String SORT_XPATH = new StringBuilder("(//select[contains(@name,'$ppySteps$l")
         .append(getStepNo())
         .append("') and contains(@name,'pSort')])[last()]")
         .toString();
         
         findElement(By.xpath(new StringBuilder("//input[contains(@name,'$ppySteps$l")
            .append(getStepNo())
            .append("') and contains(@name,'pField')]")
            .toString()));
         
        
         if(!verifyElement(By.xpath(FIELD_XPATH))) {
            findElement(By.xpath(new StringBuilder("//div[@pyclassname='Embed-ActivitySteps' and contains(@full_base_ref,'pySteps(")
            .append(getStepNo())                   
            .append(")')]//a[contains(@title,'Add item')]")
            .toString())).click();
         }
         
        
         // A null string leaves its control untouched; the condition and sort selects are matched
         // by visible text.
         if(label != null) {
            findElement(By.xpath(LABEL_XPATH)).sendKeys(label);
         }
         // When select is true the box is ticked if needed. When select is false the box is left
         // as it is rather than unticked.
         if(select) {
            boolean isSelected = findElement(By.xpath(SELECT_XPATH)).isSelected();
            if(select != isSelected) {
               findElement(By.xpath(SELECT_XPATH)).click(); 
            }
         }
         if(field != null) {
            findElement(By.xpath(FIELD_XPATH)).sendKeys(field);
         }
         if(condition != null) {
            findSelectBox(By.xpath(CONDITION_XPATH)).selectByVisibleText(condition);
         }
         if(value != null) {
            findElement(By.xpath(VALUE_XPATH)).sendKeys(value);
         }
         if(sort != null) {
            findSelectBox(By.xpath(SORT_XPATH)).selectByVisibleText(sort);    
         } 
         
         // This is the outer activity's save, so each added condition saves the whole rule.
         save();    
      }
      
      /**
       * Addresses the Logic input by a full name built from the cached baseName: pyNewResults and
       * step 2 give $PpyNewResults$ppySteps$l2$ppyStepsCallParams$pLogic. The base name must
       * already have been read by a define call.
       */
      public void setLogic(String logic) {
         findElement(By.name(new StringBuilder("$P").append(baseName).append("$ppySteps$l")
         .append(getStepNo())
         .append("$ppyStepsCallParams$pLogic")
         .toString())).sendKeys(logic);
      }
      
      /**
       * Sets the maximum number of records.
       * @param MaxNumber
       */
      public void setMaxRecords(String MaxNumber) {
          findElement(By.xpath("//input[contains(@name,'MaxRecords')]")).sendKeys(MaxNumber);
      }

	@Override
	public void setRowKey(String rowKey) {
		// Clears through the script executor, then finds the input again and types the row key.
		testEnv.getScriptExecutor().clear(findElement(By.xpath("//input[contains(@name, 'pRowKey')]")));
		findElement(By.xpath("//input[contains(@name, 'pRowKey')]")).sendKeys(rowKey);
	}

	@Override
	public void toggleGetRowKey(boolean enable) {
		PegaWebElement getRowKeyCheckElement = findElement(By.xpath("//input[contains(@name, 'pGetRowKey') and @type='checkbox']"));
		// Clicks and waits only when the checkbox state differs from enable.
		if (getRowKeyCheckElement.isSelected() != enable) {
			getRowKeyCheckElement.click();
			pegaDriver.waitForDocStateReady();
		}
	}
	
	@Override
	public void addNewConditionRow() {
		// String.format puts the step number into the full_base_ref test, e.g. pySteps(3), so only
		// this step's Add item link matches.
		String addItemLinkXpath = String.format("//div[@pyclassname='Embed-ActivitySteps' and contains(@full_base_ref,'pySteps(%d)')]//a[contains(@title,'Add item')]",getStepNo());
		findElement(By.xpath(addItemLinkXpath)).click();
	}
   }
  
   /**
    * ObjDeleteByHandle
    *
    */
   private class ObjDeleteByHandleImpl extends StepDefinitionImpl implements ObjDeleteByHandle {
      public ObjDeleteByHandleImpl(int stepNo) {
         super(stepNo);
      }

      @Override
      public void setInstanceHandle(String instanceHandle) {
         // The name fragment ties the input to this step: step 4 matches names containing
         // $ppySteps$l4$ppyStepsCallParams$pInstanceHandle.
         findElement(By.xpath(new StringBuilder("//input[contains(@name,'$ppySteps$l")
               .append(getStepNo())
               .append("$ppyStepsCallParams$pInstanceHandle')]")
               .toString()))
               .sendKeys(instanceHandle);
      }

      @Override
      public void setLock(boolean isLock) {
         PegaWebElement element = findElement(By.xpath(new StringBuilder("//input[@type='checkbox' and contains(@name,'$ppySteps$l")
               .append(getStepNo())
               .append("$ppyStepsCallParams$pLock')]")
               .toString()));

         // The condition holds exactly when isLock differs from the current state, so one click
         // brings the box to the requested value; setImmediate below uses the same test.
         if (!isLock && element.isSelected() || isLock && !element.isSelected()) {
            element.click();
         }
      }

      @Override
      public void setImmediate(boolean isImmediate) {
         PegaWebElement element = findElement(By.xpath(new StringBuilder("//input[@type='checkbox' and contains(@name,'$ppySteps$l")
               .append(getStepNo())
               .append("$ppyStepsCallParams$pImmediate')]")
               .toString()));

         if (!isImmediate && element.isSelected() || isImmediate && !element.isSelected()) {
            element.click();
         }
      }
   }
   
   /**
    * ObjDelete
    *
    */
   private class ObjDeleteImpl extends StepDefinitionImpl implements ObjDelete {
      public ObjDeleteImpl(int stepNo) {
         super(stepNo);
      }

      /**
       * Page-wide locator; a click happens only when the Remove state differs from toCheck, and
       * setImmediate follows the same pattern.
       */
      public void setRemove(boolean toCheck) {
    	  PegaWebElement removeCheckbox = findElement(By.xpath("//input[@type='checkbox' and contains(@name,'Remove')]"));
    	  if(toCheck != removeCheckbox.isSelected()) {
	         removeCheckbox.click();
	      }
      }
      
      public void setImmediate(boolean isImmediate) {
     	 PegaWebElement immediateCheckbox = findElement(By.xpath("//input[@type='checkbox' and contains(@name,'Immediate')]"));
         if(isImmediate != immediateCheckbox.isSelected()) {
            immediateCheckbox.click();
         }
      }
      
   }

   /**
    * ObjOpen
    *
    */
   private class ObjOpenImpl extends StepDefinitionImpl implements ObjOpen {
      public ObjOpenImpl(int stepNo) {
         super(stepNo);
      }

      /**
       * Scoped to this step: the field is clicked, then found again and the name appended;
       * setPropertyValue does the same for PropertyValue.
       */
      public void setPropertyName(String propertyName) {
    	  findElement(By.xpath(new StringBuilder(getBaseXpath())
			  	.append("//input[@id='PropertyName']")
				.toString())).click();
    	  findElement(By.xpath(new StringBuilder(getBaseXpath())
				  	.append("//input[@id='PropertyName']")
					.toString())).sendKeys(propertyName);
      }
      
      public void setPropertyValue(String propertyValue) {
    	  findElement(By.xpath(new StringBuilder(getBaseXpath())
			  	.append("//input[@id='PropertyValue']")
				.toString())).click();
    	  findElement(By.xpath(new StringBuilder(getBaseXpath())
				  	.append("//input[@id='PropertyValue']")
					.toString())).sendKeys(propertyValue);
         
      }

      public void setOpenClass(String className) {
         findElement(By.xpath(new StringBuilder(getBaseXpath())
               .append("//input[@id='OpenClass']")
               .toString())).sendKeys(className);
      }
      
      /**
       * Reads the state from the presence of the checked attribute rather than from isSelected,
       * and clicks only when it differs from isLockRequired; release works the same way.
       */
      public void lock(boolean isLockRequired) {
        PegaWebElement lockElmt = findElement(By.xpath("//input[@title='Lock the record that you are opening']"));
        boolean isChecked = lockElmt.getAttribute("checked") != null;
        
        if(isChecked != isLockRequired) {
           lockElmt.click();
        }
      }
      
      public void release(boolean isReleaseRequired) {
        PegaWebElement releaseElmt = findElement(By.xpath("//input[@title='Release the lock when we commit the changes']"));
        boolean isChecked = releaseElmt.getAttribute("checked") != null;
        
        if(isChecked != isReleaseRequired) {
           releaseElmt.click();
        }
      }
   }

   /**
    * ObjRefreshAndLock
    *
    */
  private class ObjRefreshAndLockImpl extends StepDefinitionImpl implements ObjRefreshAndLock {
     public ObjRefreshAndLockImpl(int stepNo) {
        super(stepNo);
     }

     /**
      * Clicks the ReleaseOnCommit checkbox only when its state differs from toCheck.
      */
     public void setReleaseAndCommit(boolean toCheck) {
    	 PegaWebElement releaseAndCommitCheckbox = findElement(By.xpath("//input[@type='checkbox' and contains(@name,'ReleaseOnCommit')]"));
    	 if(toCheck != releaseAndCommitCheckbox.isSelected()) {
    		 releaseAndCommitCheckbox.click();
     }
  }
 }

   /**
    * PageCopy
    */
   private class PageCopyImpl extends StepDefinitionImpl implements PageCopy {
      public PageCopyImpl(int stepNo) {
         super(stepNo);
      }

      /**
       * Clears first, so the page name replaces any existing text.
       */
      public void setCopyInto(String pageName) {
    	  PegaWebElement copyIntoTextbox=findElement(By.xpath("//input[contains(@name,'CopyInto')]"));
    	  copyIntoTextbox.clear();
    	  copyIntoTextbox.sendKeys(pageName);
      }
      
      /**
       * Only a CopyFrom input that carries a pn attribute matches; the page name is typed through
       * the script executor.
       */
      public void setCopyFrom(String pageName) {
    	 PegaWebElement copyFrom = findElement(By.xpath("//input[contains(@name, 'CopyFrom') and @pn]"));
    	 testEnv.getScriptExecutor().sendKeys(copyFrom, pageName);
      }
   }
  
  /**
   * PageNew
   */
  private class PageNewImpl extends StepDefinitionImpl implements PageNew {
    public PageNewImpl(int stepNo) {
      super(stepNo);
   }
    
    /**
     * Types the class into this step's NewClass input, then waits.
     */
    public void setNewClass(String newClassName) {
      findElement(By.xpath(new StringBuilder(getBaseXpath())
            .append("//input[@id='NewClass']")
            .toString()))
            .sendKeys(newClassName);
      	 pegaDriver.waitForDocStateReady(3);
    }
   }
   
   /**
    * PropertySet
    */
   private class PropertySetImpl extends StepDefinitionImpl implements PropertySet {
      public PropertySetImpl(int stepNo) {    
         super(stepNo);  
      }

      /**
       * Targets the last PropertiesName input in this step, so after addProperty or addItem adds a
       * row, the newest row is filled.
       */
      public void setPropertyName(String propertyName) {
         findElement(By.xpath(new StringBuilder("(")
        		 .append(getBaseXpath())
        		 .append("//input[@id='PropertiesName']")
        		 .append(")[last()]")
        		 .toString()))
               .sendKeys(propertyName);
      }
      
      public void setPropertyValue(String propertyValue) {
         findElement(By.xpath(new StringBuilder("(")
        		 .append(getBaseXpath())
        		 .append("//input[@id='PropertiesValue']")
        		 .append(")[last()]")
        		 .toString()))
               .sendKeys(propertyValue);
      }
      
      
      /**
       * Fills a property value with the expression builder. It opens the second Build Expression
       * control (a button or a link) and clicks Browse. It then opens Functions and picks the
       * library and function by visible text. Finally it types the parameters and a closing
       * parenthesis into the editor area and submits.
       */
      public void setPropertyValueUsingExpressionBuilder(String libraryVisibleText, String functionVisibleText, String parameters) {
         findElement(By.xpath("(//button[@title='Build Expression'])[2]|(//a[@title='Build an expression '])[2]")).click();
         pegaDriver.waitForDocStateReady(2);
         
         testEnv.getScriptExecutor().click(findElement(By.xpath("//a[text()='Browse']")));
         pegaDriver.waitForDocStateReady(2);
         // Retries Browse, moving the mouse onto it first, while the Functions node is not
         // displayed. The loop stops after five retries, and the method goes on regardless.
         int i=0;
         while(!(findElement(By.xpath("//span[text()='Functions']")).isDisplayed())) {
        	 Reporter.log("Tring to click on Browse again...",true);
        	 findElement(By.xpath("//a[text()='Browse']")).moveMouseToThis();
        	 pegaDriver.handleWaits().sleep(2);
        	 findElement(By.xpath("//a[text()='Browse']")).doClickWithMouse();
        	 pegaDriver.waitForDocStateReady(2);
        	 i++;
        	 if (i==5) {
				break;
			}
         }
         
         findElement(By.xpath("//span[text()='Functions']")).doClickWithMouse();
         pegaDriver.waitForDocStateReady();
         findElement(By.xpath("//span[text()='"+libraryVisibleText+"']")).click();
         pegaDriver.waitForDocStateReady();
                         
         // The function row is found by its visible name and its icon is clicked after scrolling.
         // The test environment's mouse is set to very slow speed and the method pauses before the
         // click.
         PegaWebElement function = findElement(By.xpath("//tr[contains(@id,'NavigationNode')][.//span[text()='"+functionVisibleText+"']]//i[contains(@data-ctl,'Icon')]"));
         function.scrollIntoView();
         testEnv.getMouse().setSpeed(Mouse.Speed.VERYSLOW);
         pegaDriver.handleWaits().sleep(2);
         function.click();
         	


         pegaDriver.handleWaits().sleep(2);
         PegaWebElement functionsArea = findElement(By.xpath("//div[@class='CodeMirror-scroll']"));
         functionsArea.sendKeys(parameters);
         functionsArea.sendKeys(")");         
         pegaDriver.handleWaits().sleep(1);
         findElement(By.xpath("//button[@class='buttonTdButton' and contains(text(),'Submit')]")).click();
         
      }

		/**
		 * Adds a property row in this step's section, so setPropertyName and setPropertyValue,
		 * which target the last row, fill the new one.
		 */
		public void addItem() {
			 findElement(By.xpath(String.format("//div[@pyclassname='Embed-ActivitySteps' and contains(@full_base_ref,'pySteps(%d)')]//a[contains(@title,'Add item')]",getStepNo()))).click();      
		}
   }
   
   /**
    * PropertySetMessages
    */
   private class PropertySetMessagesImpl extends StepDefinitionImpl implements PropertySetMessages {
	   public PropertySetMessagesImpl(int stepNo) {
		   super(stepNo);    
      }
	   
	   /**
	    * Clears the message field, then finds it again and types the message followed by TAB.
	    */
	   public void setMessage(String message) {
		   findElement(By.xpath("//input[contains(@name,'pMessage')]")).clear();
		   findElement(By.xpath("//input[contains(@name,'pMessage')]")).sendKeys(message + Keys.TAB);
      }
	   
	   /**
	    * Skips the input whose id is Field, then clears, pauses and types the field name followed
	    * by TAB.
	    */
	   public void setField(String field) {
		   findElement(By.xpath("//input[contains(@name,'pField') and not(@id='Field')]")).clear();
		   pegaDriver.handleWaits().sleep(2);
		   findElement(By.xpath("//input[contains(@name,'pField') and not(@id='Field')]")).sendKeys(field + Keys.TAB);
      }

	   /**
	    * Waits, clears the category input, pauses, then types the category followed by TAB.
	    */
	   public void setCategory(String category) {
		   pegaDriver.waitForDocStateReady(2);
		   findElement(By.xpath("//input[contains(@name,'pCategory')]")).clear();
		   pegaDriver.handleWaits().sleep(1);
		   findElement(By.xpath("//input[contains(@name,'pCategory')]")).sendKeys(category + Keys.TAB);
      }
   }
      
   /**
    * RunWindowImpl
    */
   private class RunWindowImpl extends WindowImpl implements RunWindow {
      public RunWindowImpl(TestEnvironment testEnv) {
         super(testEnv);
      }

      /**
       * Clicks the Tracer button, waits a medium interval, switches to the window titled Tracer
       * and wraps it as a TracerImpl.
       */
      public Tracer getTracer() {
    	 ActivityImpl.this.pegaDriver.findElement(By.xpath(TRACER_BUTTON_XPATH)).click(false);
         WaitUtil.waitForMedium();
         testEnv.getBrowser().switchToWindow("Tracer");
          return new TracerImpl(testEnv);
      }
      
      /**
       * Clicks Run, waits through waitForWindowPresence(3), then switches to the handle at index 2
       * of the handle set turned into an array. It pauses before returning the status window
       * wrapper.
       */
      public ActivityStatusWindow run() {
    	 ActivityImpl.this.pegaDriver.findElement(By.xpath(RUN_BUTTON_XPATH)).click(false);
    	 WaitUtil.waitForMedium();
    	 ActivityImpl.this.pegaDriver.handleWaits().waitForWindowPresence(3);
	     Set<String> windowHandles = ActivityImpl.this.pegaDriver.getWindowHandles();
	     ActivityImpl.this.pegaDriver.switchTo().window(windowHandles.toArray()[2].toString());   	       
	     ActivityImpl.this.pegaDriver.handleWaits().sleep(20);
	     return new ActivityStatusWindowImpl(testEnv);
      }
   }
   
   /**
    * Declares no members of its own; it gives the status window the ActivityStatusWindow type on
    * top of WindowImpl.
    */
   private class ActivityStatusWindowImpl extends WindowImpl implements ActivityStatusWindow {
      public ActivityStatusWindowImpl(TestEnvironment testEnv) {
         super(testEnv);
      }
   }
}
