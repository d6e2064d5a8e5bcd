/*
 * Drives a graphical process-flow editor in the browser through Selenium, as a rule instance that
 * tests can script. It drags shapes from the canvas palette, renames them through their properties
 * modal, and finds shapes and connectors by their on-canvas labels. Each finder returns a
 * FlowShape or Connector bound to the locator that found it. Nested property classes fill in the
 * fields of each shape's properties dialog, and the getShapeProperties factories pick the class to
 * use. Most steps wait for the document to be ready or for the busy indicator to clear before
 * looking up the next element, because the page redraws after each change.
 */
package com.lanritec.ri.process;

import com.lanritec.elmt.Connector;
import com.lanritec.elmt.ConnectorImpl;
import com.lanritec.elmt.FlowShape;
import com.lanritec.elmt.FlowShapeImpl;
import com.lanritec.framework.ModalDialogImpl;
import com.lanritec.framework.PegaWebElement;
import com.lanritec.framework.elmt.DropDown;
import com.lanritec.misc.WorkObject;
import com.lanritec.misc.WorkObjectImpl;
import com.lanritec.objectrepo.GlobalRepository;
import com.lanritec.page.PegaCKEditorImpl;
import com.lanritec.ri.RuleInstance;
import com.lanritec.ri.RuleInstanceImpl;
import com.lanritec.ri.Wizard;
import com.lanritec.ri.decision.DecisionTable;
import com.lanritec.ri.decision.DecisionTableImpl;
import com.lanritec.ri.sysadmin.UnitTestCase;
import com.lanritec.ri.sysadmin.UnitTestCaseImpl;
import com.lanritec.util.RuleUtil;
import com.lanritec.util.XPathUtil;

import org.openqa.selenium.By;
import org.openqa.selenium.Keys;
import org.openqa.selenium.WebElement;
import org.testng.Reporter;

/**
 * Flow rule editor page; every finder passes itself as the owning wizard to the shape, connector
 * and properties objects it creates, and passes on its test environment and frame document.
 */
public class FlowImpl extends RuleInstanceImpl implements Flow {

	protected String shapeName1;
	protected String shapeName2;

	public FlowImpl(WebElement elmt) {
		super(elmt);
	}

	public FlowImpl(WebElement elmt, String elmtId) {
		super(elmt, elmtId);
	}

	@Override
	public FlowShape dragShape(Shape shape, String shapeName) {
		// Drops the shape with zero x and y offsets relative to the canvas element.
		return dragShape(shape, shapeName,0,0);
	}

	@Override
	public void switchTab(String tabName) {
		// Matches the tab by an h3 heading that contains the given text, so a partial name is
		// enough and the first matching heading wins.
		pegaDriver.waitForDocStateReady(3);
		String h3ElmtXpath = "//h3[contains(text(),'" + tabName + "')]";

		pegaDriver.handleWaits().waitForElementVisibility(By.xpath(h3ElmtXpath));

		findElement(By.xpath(h3ElmtXpath)).scrollIntoView();

		// Pauses two seconds between scrolling the heading into view and clicking it.
		pegaDriver.handleWaits().sleep(2);

		// Looks the heading up again instead of reusing an earlier reference, so the click targets
		// the element as it is after the scroll.
		findElement(By.xpath(h3ElmtXpath)).click();
	}

	@Override
	public FlowShape dragShape(Shape shape, String shapeName,int xEnd,int yEnd) {
		// Returns the dragged shape already renamed to shapeName, with the locator built from that
		// new label.
		String shapeLabel = shape.getName();

		String shapeText;
		shapeText = shapeLabel;

		Reporter.log("Shape you are dragging: " + shapeText,true);
		
		pegaDriver.waitForDocStateReady(3);
		
		// Moves the mouse to the fixed point (1200, 800) before the palette is opened.
		testEnv.getMouse().moveTo(1200,800);

		// Opens the canvas palette so its menu items can be hovered and dragged.
		findElement(By.xpath("//*[@class='gfw-canvas-palette']")).click();

		// Hovers the palette group named before the colon and strips that prefix, for example
		// "Smart Shapes:Send Email" becomes "Send Email".
		shapeText = handleSmartAndAdvancedShapes(shapeText);

		// The menu item must match the stripped text exactly, and the drop target is the canvas
		// element whose id getPalleteID returns, offset by xEnd and yEnd.
		PegaWebElement shapeElement = findElement(By.xpath("//span[@class='menu-item-title' and text()='" + shapeText + "']"));
		PegaWebElement pmViewer = findElement(By.id(getPalleteID()));
		shapeElement.dragAndDrop(pmViewer, xEnd, yEnd);

		// The label a dropped shape gets can differ in case or plural from its menu text, so the
		// text is mapped before any locator is built.
		shapeText = updateShapeText(shapeText);

		By byShapeXpath = null;
		String draggedShapeLocator = null;
		String defaultShapeName = null;
		String renamedshapeElementLocator= null;
		String renamedShapeName= shapeName;

		// Unless a branch below replaces it, the new shape is expected to show its menu text as
		// its label.
		defaultShapeName = shapeText;

		//Create shape xpath

		//step1: newly dragged shape can be found by xpath based on default label value of the shape
		//step2: Once renamed the defaultName, the same shape can be found based on renammed label(as shape text is the renamed name)

		if (shapeText.equals("End")) {
			// An End shape has no label to match, so it is found through the selected typeEnd
			// class, which only the shape that was just dropped carries.
			draggedShapeLocator = "//*[contains(@class,'typeEnd selected')]";
		} else if (shapeText.equals("Wait")) {
			// Both Wait locators go down to the 'sleeper' child of the labelled node, while the
			// generic locators below match the labelled node itself.
			defaultShapeName = "Wait";
			draggedShapeLocator = "//*[./*[@class='label' and @data-label='" + defaultShapeName + "']]/*[@class='sleeper']";
			renamedshapeElementLocator = "//*[./*[@class='label' and @data-label='" + renamedShapeName + "']]/*[@class='sleeper']";
		} else if (shapeText.equals("Proposition Data")) {
			defaultShapeName = "Proposition";
		} else if (shapeText.equals("Send Email")) {
			defaultShapeName = "Send email";
		} else if (shapeText.equals("Change Stage")) {
			defaultShapeName = "Change stage";
		} else if (shapeText.equals("Assignment") || shapeText.equals("Decision") ||shapeText.equals("Subprocess") 
				||shapeText.equals("Utility")) {
			// These four shape types show their type in square brackets until renamed, for example
			// "Decision" is found as "[Decision]".
			defaultShapeName = "[" + shapeText + "]";
		} else if (shapeText.contains("Create another case(s)")) {
			defaultShapeName = "Create another";
		} else if (shapeText.contains("Persist Case")) {
			defaultShapeName = "Persist case";

		}
		else if(shapeText.contains("Push Notification")) {
			defaultShapeName = "Push notification to mobile device";
		}

		// Generic locator: an element whose label child has the given data-label, excluding
		// connector elements whose id contains 'Transition'.
		if (draggedShapeLocator == null) {
			draggedShapeLocator = "//*[./*[@class='label' and @data-label='" + defaultShapeName
					+ "']][not(contains(@id,'Transition'))]";
		}
		if (renamedshapeElementLocator == null) {
			renamedshapeElementLocator = "//*[./*[@class='label' and @data-label='" + renamedShapeName + "']]"
					+ "[not(contains(@id,'Transition'))]";
		}

		PegaWebElement shapeTextElmt = null;
		// Push notification shapes are always found by the full default label, whatever branch set
		// the locator.
		if(draggedShapeLocator.contains("Push notification"))
			shapeTextElmt = findElement(By.xpath("//*[./*[@class='label' and @data-label='Push notification to mobile device']]"+ "[not(contains(@id,'Transition'))]"));
		else
			shapeTextElmt = findElement(By.xpath(draggedShapeLocator));

		// Double-clicking the new shape opens its properties modal, where the name field is
		// edited.
		actions.doubleClick(shapeTextElmt.getWebElement()).build().perform();
		pegaDriver.waitForDocStateReady(3);
		
		// Only the name input inside the modal overlay that is currently displayed is used, and
		// inputs titled 'Select Ticket' are skipped.
		PegaWebElement moName = findElement(By.xpath("//div[@id='modalOverlay' and @style='display: block;']//input[@id='pyMOName' and not(@title='Select Ticket')]"));
		scriptExecutor.sendKeys(moName, shapeName);
		pegaDriver.waitForDocStateReady(1);

		// After submit the shape label changes, so the default-label locator no longer matches and
		// the renamed locator is used from here on.
		findElement(By.xpath(GlobalRepository.SUBMIT_BUTTON_XPATH)).click(true);

		byShapeXpath = By.xpath(renamedshapeElementLocator);

		WebElement shapeElmt = pegaDriver.findElement(byShapeXpath).getWebElement();

		// The shape keeps its locator and frame document so later calls on it can find it again.
		FlowShape flowShapeObj = new FlowShapeImpl(shapeElmt, this, shapeName);
		flowShapeObj._setEnvironment(testEnv, byShapeXpath,getFrameDocument());

		return flowShapeObj;
	}

	/**
	 * Maps two palette names to the label their shapes get on the canvas; any other text is
	 * returned unchanged.
	 */
	protected String updateShapeText(String shapeText) {
		String updatedShapeText = shapeText;
		String text = shapeText;
		switch(text) {
		case "Duplicate Search" : updatedShapeText = "Duplicate search";
		break;
		case "Cascading Approvals" : updatedShapeText = "Cascading approval";
		}

		return updatedShapeText;
	}
	
	/**
	 * For "Smart Shapes:" and "Advanced:" prefixes the hovered group is 'Smart Shapes' or
	 * 'Advanced Shapes'; any other prefix is used as the group title as is. The text after the
	 * first colon is returned.
	 */
	protected String handleSmartAndAdvancedShapes(String shapeText) {
		if (shapeText.startsWith("Smart Shapes:")) {
			PegaWebElement smartShapes = findElement(
					By.xpath("//span[@class='menu-item-title' and contains(text(),'Smart Shapes')]"));
			scriptExecutor.mouseOver(smartShapes);
		} else if (shapeText.startsWith("Advanced:")) {
			PegaWebElement smartShapes = findElement(
					By.xpath("//span[@class='menu-item-title' and contains(text(),'Advanced Shapes')]"));
			scriptExecutor.mouseOver(smartShapes);

		} else {

			PegaWebElement smartShapes = findElement(
					By.xpath("//span[@class='menu-item-title' and contains(text(),'" + shapeText.split(":")[0] + "')]"));

			scriptExecutor.mouseOver(smartShapes);
		}

		// indexOf returns -1 when there is no colon, so substring(0) returns the text unchanged;
		// for "Advanced:Utility" it returns "Utility".
		shapeText = shapeText.substring(shapeText.indexOf(":") + 1);
		return shapeText;
	}

	/**
	 * Tries three locators in turn and uses the first that matches: a Wait shape's label, an exact
	 * data-label match, then a text match on the label's descendants that also accepts Assignment
	 * elements.
	 */
	@Override
	public FlowShape findShape(String shapeName) {
		By byShapeXpath = null;
		// For a label whose parent id contains 'Wait', the second node of the label's preceding
		// siblings is taken as the shape element.
		if (verifyElement(By.xpath(
				"(//*[@class='label' and @data-label='" + shapeName + "'][./parent::*[contains(@id,'Wait')]]//preceding-sibling::*)[2]")))
			byShapeXpath = By.xpath(
					"(//*[@class='label' and @data-label='" + shapeName + "'][./parent::*[contains(@id,'Wait')]]//preceding-sibling::*)[2]");
		else if (verifyElement(By.xpath("//*[./*[@class='label' and @data-label='" + shapeName + "']]"
				+ "[not(contains(@id,'Transition'))]"))) {
			byShapeXpath = By.xpath("//*[./*[@class='label' and @data-label='" + shapeName + "']]"
					+ "[not(contains(@id,'Transition'))]");
		} else
			byShapeXpath = By.xpath("//*[*[@class='label']//*[contains(text(),'"
					+ shapeName + "')]][not(contains(@id,'Transition'))]|//*[*[@class='label']//*[contains(text(),'" + shapeName + "')]][contains(@id,'Assignment')]");

		// The chosen locator is fixed before this wait, so the page state after the wait is not
		// re-checked against the other candidates.
		testEnv.getPegaDriver().waitForDocStateReady(2);
		WebElement shapeElmt = pegaDriver.findElement(byShapeXpath).getWebElement();
		FlowShapeImpl flowShapeObj = new FlowShapeImpl(shapeElmt, this, shapeName);
		flowShapeObj._setEnvironment(testEnv, byShapeXpath,getFrameDocument());

		return flowShapeObj;
	}

	/**
	 * Takes the first element whose id contains 'Start' and names the result "Start".
	 */
	@Override
	public FlowShape findStartShape() {
		By byShapeXpath = By.xpath("//*[contains(@id,'Start')]");
		WebElement shapeElmt = pegaDriver.findElement(byShapeXpath).getWebElement();
		FlowShapeImpl flowShapeObj = new FlowShapeImpl(shapeElmt, this, "Start");
		flowShapeObj._setEnvironment(testEnv, byShapeXpath,getFrameDocument());

		return flowShapeObj;
	}

	@Override
	public FlowShape findEndShape() {
		// Matches on 'END' in the id; findEndShape(String) instead matches the typeEnd class and a
		// label text.
		By byShapeXpath = By.xpath("//*[contains(@id,'END')]");
		testEnv.getPegaDriver().waitForDocStateReady(2);
		WebElement shapeElmt = pegaDriver.findElement(byShapeXpath).getWebElement();
		FlowShapeImpl flowShapeObj = new FlowShapeImpl(shapeElmt, this, "End");
		flowShapeObj._setEnvironment(testEnv, byShapeXpath,getFrameDocument());
		return flowShapeObj;
	}

	@Override
	public FlowShape findEndShape(String label) {

		// Any End shape whose label text contains the given string matches, so a short label can
		// match several End shapes, and the first one is used.
		By byShapeXpath = By.xpath("//*[contains(@class,'typeEnd')][.//*[@class='label'][.//*[contains(text(),'"
				+ label + "')]]]");
		testEnv.getPegaDriver().waitForDocStateReady(2);
		WebElement shapeElmt = pegaDriver.findElement(byShapeXpath).getWebElement();
		FlowShapeImpl flowShapeObj = new FlowShapeImpl(shapeElmt, this, "End");
		flowShapeObj._setEnvironment(testEnv, byShapeXpath,getFrameDocument());
		return flowShapeObj;
	}

	/**
	 * Renames the End shape found by its 'END' id through the same double-click, name field and
	 * submit steps that dragShape uses.
	 */
	@Override
	public void setEndShapeName(String shapeName) {
		By byShapeXpath = By.xpath("//*[contains(@id,'END')]");
		testEnv.getPegaDriver().waitForDocStateReady(2);
		PegaWebElement shapeElmt = findElement(byShapeXpath);
		shapeElmt.doDoubleClickWithMouse();
		PegaWebElement moName = findElement(By.xpath("//div[@id='modalOverlay' and @style='display: block;']//input[@id='pyMOName' and not(@title='Select Ticket')]"));
		scriptExecutor.sendKeys(moName, shapeName);
		findElement(By.xpath(GlobalRepository.SUBMIT_BUTTON_XPATH)).click(true);
	}

	@Override
	public void renameEndShape(String oldName, String newName) {
		// The old name only has to be contained in the label text.
		By byShapeXpath = By.xpath("//*[contains(@class,'typeEnd')][.//*[@class='label'][.//*[contains(text(),'"
				+ oldName + "')]]]");
		testEnv.getPegaDriver().waitForDocStateReady(2);
		PegaWebElement shapeElmt = findElement(byShapeXpath);
		shapeElmt.doDoubleClickWithMouse();
		PegaWebElement moName = findElement(By.xpath("//div[@id='modalOverlay' and @style='display: block;']//input[@id='pyMOName' and not(@title='Select Ticket')]"));
		scriptExecutor.sendKeys(moName, newName);
		findElement(By.xpath(GlobalRepository.SUBMIT_BUTTON_XPATH)).click(true);
	}
	@Override
	public String getResolveFlagTagName() {
		// Returns the tag of the resolved-status marker drawn beside the shape labelled exactly
		// 'Resolve-Reject'.
		String tagName = findElement(
				By.xpath("//*[@class='label'][.//*[text()='Resolve-Reject']]/following-sibling::*//*[@class='statusResolvedModifier']/*[@x]"))
				.getTagName();
		return tagName;
	}

	/**
	 * Each end is resolved through findShape first, so the lookup fails if either shape name
	 * cannot be found.
	 */
	@Override
	public Connector findConnector(String fromShape, String toShape) {
		// The connector is found by the internal names of the shapes at its two ends.
		By byShapeXpath = By.xpath(ConnectorImpl.CONNECTOR_BETWEEN_SHAPES_XPATH
				.replace("<FROM>", findShape(fromShape).getInternalName())
				.replace("<TO>", findShape(toShape).getInternalName()));
		// The connector carries no name here, unlike the result of the name-based overload.
		WebElement connElem = pegaDriver.findElement(byShapeXpath).getWebElement();
		Connector connObj = new ConnectorImpl(connElem, this);
		connObj._setEnvironment(testEnv, byShapeXpath, getFrameDocument());
		return connObj;
	}

	@Override
	public void setConnectorName(By by, String connectorName) {
		// Clears the name field before typing, so the new name replaces the old one instead of
		// being appended, and waits for the busy indicator after submit.
		testEnv.getPegaDriver().waitForDocStateReady(4);
		PegaWebElement connectorElmt = findElement(by);
		connectorElmt.doDoubleClickWithMouse();
		pegaDriver.waitForDocStateReady(3);
		PegaWebElement moName = findElement(By.xpath("//div[@id='modalOverlay' and @style='display: block;']//input[@id='pyMOName' and not(@title='Select Ticket')]"));
		scriptExecutor.clear(moName);
		moName.sendKeys(connectorName);
		findElement(By.xpath(GlobalRepository.SUBMIT_BUTTON_XPATH)).click(true);
		pegaDriver.handleWaits().waitForNoThrobber();
	}

	@Override
	public void setStartEndConnNames(String startConnName, String endConnName) {
		// Renames the start connector, then the end connector, then waits for the page.
		setStartConnName(startConnName);
		setEndConnName(endConnName);
		pegaDriver.waitForDocStateReady(3);
	}

	@Override
	public void setStartConnName(String startConnName) {
		// The start connector is taken to be the element with id 'Transition1'.
		setConnectorName(
				By.xpath("//*[@id='Transition1']//*[@ns='shape'and @class]"),
				startConnName);

		// On Firefox the rule is saved right after the rename; on other browsers nothing is saved
		// here.
		if(testEnv.getBrowser().isFirefox())
			save();
	}

	@Override
	public void setEndConnName(String endConnName) {
		// The end connector is accepted under either of two ids, 'TRANSITION54' or 'Transition2'.
		setConnectorName(
				By.xpath("//*[@id='TRANSITION54']//*[@ns='shape'and @class]|//*[@id='Transition2']//*[@ns='shape'and @class]"),
				endConnName);

		if(testEnv.getBrowser().isFirefox())
			save();
	}

	@Override
	public Connector findConnector(String connName) {

		// Matches any edge whose descendant has the name inside its data-label or its text, so a
		// partial name is enough and the first match is used.
		By byShapeXpath = By.xpath("//*[contains(@class,'edge')]//*[contains(@data-label,'" + connName + "')]"
				+ "|//*[contains(@class,'edge')]//*[contains(text(),'" + connName + "')]");
		WebElement connElem = pegaDriver.findElement(byShapeXpath).getWebElement();
		Connector connObj = new ConnectorImpl(connElem, this, connName);
		connObj._setEnvironment(testEnv, byShapeXpath,getFrameDocument());

		return connObj;
	}

	@Override
	public Connector findConnector(By byShapeXpath) {
		// Wraps whatever element the caller's locator finds, with no name.
		WebElement connElem = pegaDriver.findElement(byShapeXpath).getWebElement();
		Connector connObj = new ConnectorImpl(connElem, this);
		connObj._setEnvironment(testEnv, byShapeXpath,getFrameDocument());

		return connObj;
	}

	@Override
	public void temporaryObject(boolean isTemporary) {
		// The checkbox is clicked only when its state differs from the request: a missing
		// 'checked' attribute means unchecked.
		PegaWebElement temporaryObject = findElement(By.id("pyCreatesTemporaryObject"));
		String checkedValue = temporaryObject.getAttribute("checked");
		// For example, checked with isTemporary false gives a click, and unchecked with
		// isTemporary false does nothing.
		if (((checkedValue != null) && (!isTemporary)) || ((checkedValue == null) && (isTemporary))) {
			temporaryObject.click();
		}

	}

	@Override
	public void skipCreateHarness(boolean isSkipped) {
		// Same toggle rule as temporaryObject, applied to the skip-new-harness checkbox.
		PegaWebElement skipCreateHarness = findElement(By.id("pySkipNewHarness"));
		String checkedValue = skipCreateHarness.getAttribute("checked");
		if (((checkedValue != null) && (!isSkipped)) || ((checkedValue == null) && (isSkipped))) {
			skipCreateHarness.click();
		}

	}

	@Override
	public void toggleDraftMode() {
		// Waits for an svg element, which the canvas needs to draw, before the draft mode link is
		// used.
		pegaDriver.waitForDocStateReady(5);
		pegaDriver.handleWaits().waitForElementVisibility(By.tagName("svg"));


		PegaWebElement draftModeLink = findElement(
				By.xpath("//a[contains(@title,'Turn Draft Mode')]"));
		// The title is read before the click, because the click flips it between ON and OFF.
		String title = findElement(
				By.xpath("//a[contains(@title,'Turn Draft Mode')]")).getAttribute("title");
		testEnv.getScriptExecutor().click(draftModeLink);

		// A title that contained OFF before the click should now offer Draft Mode ON, so the
		// method waits for that link to appear, and the other way round.
		if (title.contains("OFF")) {
			pegaDriver.handleWaits().waitForElementPresence(By.xpath("//a[contains(@title,'Turn Draft Mode ON')]"));

		}else{
			pegaDriver.handleWaits().waitForElementPresence(By.xpath("//a[contains(@title,'Turn Draft Mode OFF')]"));

		}

		pegaDriver.waitForDocStateReady(4);
		
	}

	@Override
	public void setFlowActionToConnector(By by,final String flowactionName) {
		// Opens the connector's properties by double-click, replaces the Flow action value and
		// submits.
		testEnv.getPegaDriver().waitForDocStateReady(4);
		PegaWebElement connectorElmt = findElement(by);
		connectorElmt.doDoubleClickWithMouse();
		pegaDriver.waitForDocStateReady(3);
		PegaWebElement flowAction = findElement(By.xpath("//label[text()='Flow action']/parent::div//input"));
		scriptExecutor.clear(flowAction);
		flowAction.sendKeys(flowactionName);

		findElement(By.xpath(GlobalRepository.SUBMIT_BUTTON_XPATH)).click(true);
		pegaDriver.handleWaits().waitForNoThrobber();
	}

	/**
	 * Returns the base properties dialog, with none of the extra setters the shape-specific
	 * classes add.
	 */
	public ShapeProperties getShapeProperties() {
		ShapeProperties props = new ShapePropertiesImpl(this);
		return props;
	}

	@Override
	public void setHarness(String harnessName) {
		// Clears the starting-harness field before typing the new value.
		PegaWebElement harnessInput = findElement(By.id("pyStartingHarness"));
		harnessInput.clear();
		harnessInput.sendKeys(harnessName);
	}

	@Override
	public WorkObject runFlow() {
		// Run is chosen either from an open actions menu or from a plain Run button, whichever the
		// xpath union finds first.
		findElement(By.xpath(ACTIONS_BUTTON_XPATH)).click();
		findElement(By.xpath("//ul[contains(@style,'block')]//span[text()='Run']|//div[@class='pzbtn-mid' and text()='Run']")).click();
		// The run opens in a new frame; its id is read before switching into it so the work object
		// can be bound to that frame.
		String activeFrameId = pegaDriver.getActiveFrameId(false);
		PegaWebElement activeFrame = pegaDriver.findElement(By.id(activeFrameId));

		WorkObject objWorkObj = new WorkObjectImpl(activeFrame, activeFrameId);
		objWorkObj._setEnvironment(testEnv, activeFrameId);
		pegaDriver.switchToActiveFrame();
		return objWorkObj;
	}

	public ShapeProperties getShapeProperties(String strShapeType) {
		ShapeProperties props = null;
		// Checks run in order on substrings, so a name containing both "Decision" and "Wait" gets
		// the Decision dialog; anything unmatched falls back to the base dialog.
		if (strShapeType.contains("Decision")) {
			props = new DecisionShapePropertiesImpl(this);
		} else if (strShapeType.contains("RunInteraction")) {
			props = new RunInteractionShapePropertiesImpl(this);
		} else if (strShapeType.contains("Create Case")) {
			props = new CreateCaseShapePropertiesImpl(this);
		} else if (strShapeType.contains("Wait")) {
			props = new WaitShapePropertiesImpl(this);
		} else {
			props = new ShapePropertiesImpl(this);
		}

		return props;
	}

	@Override
	public void enableLikelyHood() {
		findElement(
				By.xpath("//a[contains(@title,'Display Likelihood')]")).doClickWithMouse();
	}

	@Override
	public void createsANewWorkObject(boolean doCreate) {
		PegaWebElement createWorkObject = findElement(By.id("pyCanCreateWorkObject"));
		// Reads the checkbox from its 'checked' attribute and clicks only when that differs from
		// doCreate, then waits for the page and the busy indicator.
		boolean checkedValue = (createWorkObject.getAttribute("checked") != null);
		Reporter.log("check box is enabled? : " + checkedValue + "  what user wants is : " + doCreate, true);
		if (checkedValue != doCreate) {
			createWorkObject.click();
			pegaDriver.waitForDocStateReady(2);
			pegaDriver.handleWaits().waitForNoThrobber();

		}
	}

	public ShapeProperties getShapeProperties(FlowShape.Shapes shape) {
		ShapeProperties props = null;
		// Enum-based factory; it also covers Assignment, SendEmail, push notifications and
		// Utility, which the string-based overload does not. Other values get the base dialog.
		switch (shape) {
		case Decision:
			props = new DecisionShapePropertiesImpl(this);
			break;
		case Assignment:
			props = new AssignmentShapePropertiesImpl(this);
			break;
		case RunInteraction:
			props = new RunInteractionShapePropertiesImpl(this);
			break;
		case Wait:
			props = new WaitShapePropertiesImpl(this);
			break;
		case CreateCase:
			props = new CreateCaseShapePropertiesImpl(this);
			break;
		case SendEmail:
			props = new SendEmailShapePropertiesImpl(this);
			break;
		case PushNotificationToMobile:
			props = new PushNotificationShapePropertiesImpl(this);
			break;
		case Utility:
			props = new UtilityShapePropertiesImpl(this);
			break;
		default:
			props = new ShapePropertiesImpl(this);
			break;
		}

		return props;
	}

	public String getPalleteID() {

		// Id of the canvas element that dragShape drops shapes onto.
		return "processFlow_g";

	}

	@Override
	public UnitTestCase addTestCase() {
		// Opens the add-new dialog, picks 'Create test case', and binds the test case to the frame
		// that is active after that click.
		findElement(By.xpath(ADD_NEW_BUTTON_XPATH)).click();
		pegaDriver.switchToActiveFrame();
		pegaDriver.findElement(By.xpath(XPathUtil.getButtonPzBtnMidXPath("Create test case"))).click();
		String frameID = pegaDriver.getActiveFrameId(false);

		PegaWebElement actFrame = pegaDriver.findElement(By.id(frameID));

		UnitTestCase objTC = new UnitTestCaseImpl(actFrame, frameID);
		pegaDriver.switchToActiveFrame();
		objTC._setEnvironment(testEnv, frameID);
		return objTC;
	}

	/**
	 * Properties dialog of an Assignment shape.
	 */
	public class AssignmentShapePropertiesImpl extends ShapePropertiesImpl implements AssignmentShapeProperties {
		public AssignmentShapePropertiesImpl(Wizard wizard) {
			super(wizard);
		}

		@Override
		public void selectRouteTo(String routeTo) {

			// Route-to is a select matched by its visible option text.
			DropDown selectBox = findSelectBox(By
					.id("pyRouteTo"));
			selectBox.selectByVisibleText(routeTo);
		}

		@Override
		public void setOperatorId(String operatorId) {
			PegaWebElement operator = findElement(By
					.id("pyOperator"));
			// The operator id is typed through the script executor rather than a native sendKeys.
			testEnv.getScriptExecutor().sendKeys(operator, operatorId);
		}

		@Override
		public void setWorkStatus(String workStatus) {
			pegaDriver.waitForDocStateReady(3);
			// Expands the 'Assignment details' section before using the work status field it
			// contains.
			findElement(By.xpath("//div[contains(@title,'Assignment details')]")).scrollIntoView();
			findElement(By.xpath("//div[contains(@title,'Assignment details')]")).click();
			findElement(By.id("pyWorkStatus")).clear();
			findElement(By.id("pyWorkStatus")).sendKeys(workStatus);
		}

		@Override
		public void setRouter(String router) {
			// Typed only into a pyImplementation input whose title mentions Router.
			findElement(By.xpath("//input[@id='pyImplementation' and contains(@title,'Router')]")).sendKeys(router);
			pegaDriver.waitForDocStateReady(1);
		}

		@Override
		public void selectAssignmentType(String assignmentType) {
			// Unlike the other dropdowns here, this one matches the option value, not its visible
			// text.
			DropDown selectBox = findSelectBox(By.id("pyImplementation"));
			selectBox.selectByValue(assignmentType);
		}
	}

	public class CreateCaseShapePropertiesImpl extends ShapePropertiesImpl implements CreateCaseShapeProperties {
		public CreateCaseShapePropertiesImpl(Wizard wizard) {
			super(wizard);
		}

		@Override
		public void selectCaseCategory(CaseCategory type) {

			// Case and ChildCase pick their radio by label text, while MultipleChildCases clicks
			// its element by id.
			switch (type) {
			case Case:
				findElement(By.xpath(XPathUtil.getRadioLabelXPath("Create case"))).click();
				break;
			case ChildCase:
				findElement(By.xpath(XPathUtil.getRadioLabelXPath("Create child case(s)"))).click();
				break;
			case MultipleChildCases:
				findElement(By.id("pySubCaseTypeMultipleCases")).click();

				break;
			}
		}

		@Override
		public void selectCaseType(String caseName, CaseCategory category) {

			// Both child-case categories choose from the same pyCaseTypeOther list; only a
			// top-level Case uses pyTopCaseClassNameOther.
			switch (category) {
			case Case:
				findSelectBox(By.id("pyTopCaseClassNameOther")).selectByVisibleText(caseName);
				break;
			case ChildCase:
				findSelectBox(By.id("pyCaseTypeOther")).selectByVisibleText(caseName);
				break;
			case MultipleChildCases:
				findSelectBox(By.id("pyCaseTypeOther")).selectByVisibleText(caseName);
				break;
			}
		}
	}

	public class DecisionShapePropertiesImpl extends ShapePropertiesImpl implements DecisionShapeProperties {
		public DecisionShapePropertiesImpl(Wizard wizard) {
			super(wizard);
		}

		@Override
		public void setDecisionType(String decisionType) {
			// Looks only inside the modal overlay that is currently displayed.
			DropDown decision = findSelectBox(By.xpath("//div[@id='modalOverlay' and @style='display: block;']//select[@id='pyDecisionClass']"));
			decision.selectByVisibleText(decisionType);

		}

		@Override
		public void setAuditNote(String strAuditNote) {
			findElement(By.id("pyAuditNote")).sendKeys(strAuditNote);
			pegaDriver.waitForDocStateReady();
		}

		@Override
		public void submit() {

			// Clicks submit with the flag false, then waits for the page to be ready.
			findElement(By.xpath(BTN_SUBMIT_XPATH)).click(false);
			testEnv.getPegaDriver().waitForDocStateReady();
		}

		@Override
		public String getAuditNote() {

			// Reads the audit note from the field's value attribute.
			return findElement(By.id("pyAuditNote")).getAttribute("value");
		}

	}

	public class PushNotificationShapePropertiesImpl extends ShapePropertiesImpl implements PushNotificationShapeProperties {
		public PushNotificationShapePropertiesImpl(Wizard wizard) {
			super(wizard);
		}

		@Override
		public void setTo(RecepientType type,String name) {

			// Sets the recipient type, then waits before typing the name, then presses TAB to move
			// focus out of the field.
			findSelectBox(By.id("pyNotifyType")).selectByVisibleText(type.getType());
			pegaDriver.waitForDocStateReady(3);
			findElement(By.id("pyAssignedOperator")).sendKeys(name + (Keys.TAB));
		}

		@Override
		public void setMessage(String message) {
			findElement(By.id("pyAlertMessage")).sendKeys(message + (Keys.TAB));
		}

		@Override
		public void setBadgeCount(String value) {
			PegaWebElement elmt = findElement(By.id("pyBadgeCount"));
			elmt.clear();
			elmt.sendKeys(value + (Keys.TAB));
		}

		@Override
		public void setSoundAlert(boolean isNeeded) {
			PegaWebElement elmt = findElement(By.id("pySoundAlert"));
			// Clicks only when the checkbox state differs from isNeeded, so calling it twice with
			// the same value keeps that state.
			if(isNeeded != elmt.isSelected())
				elmt.click();
		}

	}
	public class RunInteractionShapePropertiesImpl extends ShapePropertiesImpl implements RunInteractionShapeProperties {
		/**
		 * Each of these fields holds an element id, which the getters pass to By.id.
		 */
		String DEFINE_INTERACTION_ON_INTERACTION_PROPERTIES_XPATH = "pyDefinedOn"; 
		String PAGE_PROPERTY_ON_INTERACTION_PROPERTIES_XPATH = "pyRunOn";
		String CLASS_ON_INTERACTION_PROPERTIES_XPATH = "pyRunOnClass";
		String RULE_ON_INTERACTION_PROPERTIES_XPATH = "pyInteractionRule";

		public RunInteractionShapePropertiesImpl(Wizard wizard) {
			super(wizard);
		}

		@Override
		public String getDefinedOn() {
			return findElement(By.id(DEFINE_INTERACTION_ON_INTERACTION_PROPERTIES_XPATH)).getAttribute("value");
		}

		@Override
		public String getPageProperty() {
			return findElement(By.id(PAGE_PROPERTY_ON_INTERACTION_PROPERTIES_XPATH)).getAttribute("value");
		}

		@Override
		public String getClassName() {
			return findElement(By.id(CLASS_ON_INTERACTION_PROPERTIES_XPATH)).getAttribute("value");
		}

		@Override
		public String getRule() {
			return findElement(By.id(RULE_ON_INTERACTION_PROPERTIES_XPATH)).getAttribute("value");
		}

	}

	public class SendEmailShapePropertiesImpl extends ShapePropertiesImpl implements
			SendEmailShapeProperties {
		/**
		 * The flow is kept so the rich-text editor can be bound to it.
		 */
		Flow flow = null;

		public SendEmailShapePropertiesImpl(Flow flow) {
			super(flow);
			this.flow = flow;
		}

		@Override
		public void selectSendTo(SendTo type) {
			// Maps each recipient kind to its visible option text in the email-type list.
			switch (type) {
			case Party:
				findSelectBox(By.id("pyEmailType"))
						.selectByVisibleText("Party");
				break;
			case EmailAddress:
				findSelectBox(By.id("pyEmailType"))
						.selectByVisibleText("Email address");
				break;

			}
		}

		@Override
		public void setParties(String party) {
			findSelectBox(By.id("pyPartyRole")).selectByVisibleText(party);
			pegaDriver.waitForDocStateReady(2);
		}

		@Override
		public void setSubject(String subject) {
			findElement(By.id("pySubject")).sendKeys(subject);
		}

		@Override
		public void setRichTextMessage(String message) {

			PegaCKEditorImpl pegaCKEditor = new PegaCKEditorImpl(flow);
			pegaCKEditor.setBodyContent(message);
		}

		@Override
		public void selectMessage(Message type) {
			switch (type) {
			case Correspondence:
				findSelectBox(By.id("pyMessageType"))
						.selectByVisibleText("Correspondence");
				break;
			case RichText:
				// RichText selects the option shown as "Custom".
				findSelectBox(By.id("pyMessageType"))
						.selectByVisibleText("Custom");
				break;
			}
		}

		@Override
		public void setCorrespondence(String corr) {
			findElement(By.id("pyCorrespondence")).sendKeys(corr + (Keys.TAB));
			pegaDriver.waitForDocStateReady(2);
		}

		@Override
		public Correspondence openCorrespondenceRule(String corrType) {
			// Opens the correspondence rule from the button in the row of the pyCorrespondence
			// input; the rule then shows in the active frame.
			elmt.findElement(
					By.xpath("//tr[td[input[@id='pyCorrespondence']]]//button"))
					.click();
			String activeFrameId = pegaDriver.getActiveFrameId(false);
			PegaWebElement activeFrame = pegaDriver.findElement(By
					.id(activeFrameId));
			// The wizard is bound to the new active frame.
			Wizard wizard = pegaDriver.findWizard(activeFrameId);

			wizard.findElement(By.xpath("//div[@class='pzbtn-mid' and text()='Create and open']"));
			// A 'Create and open' button means the rule has to be created first: the type is
			// entered with TAB and the button is clicked; if the button is absent this step is
			// skipped.
			if (wizard.verifyElement(By.xpath("//div[@class='pzbtn-mid' and text()='Create and open']"))) {
				wizard.findElement(By.name("$PpyWorkPage$ppyRulePage$ppyCorrType"))
						.sendKeys(corrType + (Keys.TAB));
				wizard.findElement(
						By.xpath("//div[@class='pzbtn-mid' and text()='Create and open']")).click();
			}
			// The returned object is bound to the frame id read right after the opener click.
			Correspondence correspondence = new CorrespondenceImpl(
					activeFrame, activeFrameId);
			correspondence._setEnvironment(testEnv, activeFrameId);
			wizard.findElement(By
					.xpath("//button[contains(@data-click,'Save') and @accesskey='S'][not(.//ancestor::div[contains(@style,'none')])]|//button[text()='Save']|//div[text()='Save']"));
			return correspondence;
		}

	}

	public class UtilityShapePropertiesImpl extends ShapePropertiesImpl implements UtilityShapeProperties  {

		public UtilityShapePropertiesImpl(Wizard wizard) {
			super(wizard);
		}

		@Override
		public void setRule(String activityName) {
			// Replaces the rule name and presses TAB to move focus out of the field.
			findElement(By.id("pyImplementation")).clear();
			findElement(By.id("pyImplementation")).sendKeys(activityName + (Keys.TAB));
		}

	}

	public class WaitShapePropertiesImpl extends ShapePropertiesImpl implements WaitShapeProperties {
		public WaitShapePropertiesImpl(Wizard wizard) {
			super(wizard);
		}

		@Override
		public void selectWaitType(String type) {
			// Wait type and case type are picked by visible text; the reach status is typed,
			// followed by TAB and a wait.
			findSelectBox(By.id("pyWaitType")).selectByVisibleText(type);
		}

		@Override
		public void selectCasesOfType(String caseType) {
			findSelectBox(By.id("pyDependentOnOther")).selectByVisibleText(caseType);
		}

		@Override
		public void setReachStatus(String status) {

			findElement(By.id("pyDependencyStatus")).sendKeys(status + (Keys.TAB));
			pegaDriver.waitForDocStateReady(2);
		}

	}

	/**
	 * Base properties dialog, built on ModalDialogImpl for the given wizard. It is the fallback
	 * for shapes without their own class, and every shape-specific class extends it.
	 */
	protected class ShapePropertiesImpl extends ModalDialogImpl implements ShapeProperties {
		public ShapePropertiesImpl(Wizard wizard) {
			super(wizard);
		}

		@Override
		public void inputRuleOnProperties(String ruleName) {
			// Appends the name without clearing the field, then waits up to 5 seconds.
			findElement(By.id("pyImplementation")).sendKeys(ruleName);
			pegaDriver.waitForDocStateReady(5);

		}

		/**
		 * Opens the rule named on the Rule field, presses 'Create and open', and always returns a
		 * decision table bound to the new frame.
		 */
		@Override
		public RuleInstance openANewRuleFromProperties() {
			findElement(By.xpath("//label[.//*[text()='Rule']]//following-sibling::*//*[@class='iconOpenRule']"))
					.doClickWithMouse();
			pegaDriver.waitForDocStateReady(4);
			pegaDriver.switchToActiveFrame();
			PegaWebElement createAndOpenBtn = findElement(
					By.xpath("//div[@class='pzbtn-mid' and text()='Create and open']"));
			createAndOpenBtn.click();
			String activeFrameId = pegaDriver.getActiveFrameId(false);
			PegaWebElement activeFrame = pegaDriver.findElement(By.id(activeFrameId));

			DecisionTable decisionTableObj = new DecisionTableImpl(activeFrame, activeFrameId);
			decisionTableObj._setEnvironment(testEnv, activeFrameId);
			return decisionTableObj;
		}

		/**
		 * This is generic impl of opening new rule from any properties dialog
		 * 
		 * @param rule
		 * @return
		 */
		@Override
		public RuleInstance openANewRuleFromProperties(Rule rule) {
			// Same steps as the overload without parameters, but RuleUtil builds the rule instance
			// to return from the rule kind passed in.
			pegaDriver.waitForDocStateReady(4);
			findElement(By.xpath("//label[.//*[text()='Rule']]//following-sibling::*//*[@class='iconOpenRule']"))
					.click();
			pegaDriver.waitForDocStateReady(4);
			pegaDriver.switchToActiveFrame();

			Wizard wizard = pegaDriver.findWizard(pegaDriver.getActiveFrameId(false));

			PegaWebElement createAndOpenBtn = wizard
					.findElement(By.xpath("//div[@class='pzbtn-mid' and text()='Create and open']"));
			createAndOpenBtn.click();
			String activeFrameId = pegaDriver.getActiveFrameId(false);
			PegaWebElement activeFrame = pegaDriver.findElement(By.id(activeFrameId));
			RuleInstance activity = RuleUtil.createRightRuleInstance(rule, activeFrame, activeFrameId);
			activity._setEnvironment(testEnv, activeFrameId);
			// Switches into the active frame again after binding, so later calls act in the opened
			// rule.
			pegaDriver.switchToActiveFrame();

			return activity;
		}

		@Override
		public void setCascadingApprovalBasedOnAuthorityMatrix(String decisionTable, String pageListProp, String approverProp) {
			// The approval-type dropdown only offers 'Authority matrix' after 'Cascading' is
			// chosen, so the two selections stay in this order with waits between them.
			pegaDriver.waitForDocStateReady();
			DropDown approvalTypeSelect = findSelectBox(By.id("pyStepApprovalType"));
			approvalTypeSelect.selectByVisibleText("Cascading");
			pegaDriver.waitForDocStateReady(2);
			pegaDriver.handleWaits().waitForNoThrobber();
			DropDown approvalSelect = findSelectBox(By.id("pyApprovalType"));
			approvalSelect.selectByVisibleText("Authority matrix");
			pegaDriver.waitForDocStateReady(2);


			PegaWebElement decisionTableForMatrix = findElement(By.id("pyDecisionTable"));
			decisionTableForMatrix.sendKeys(decisionTable);

			PegaWebElement pageListProperty = findElement(By.id("pyApprovalList"));
			pageListProperty.sendKeys(pageListProp);
			pegaDriver.waitForDocStateReady(2);

			PegaWebElement approverProperty = findElement(By.id("pyApprover"));
			// The approver property is typed through the script executor, while the other two
			// fields use native sendKeys.
			scriptExecutor.sendKeys(approverProperty, approverProp);

		}

		@Override
		public void setRule(String ruleName) {
			// Waits for the page and the busy indicator both before and after clearing, since
			// clearing the field can trigger a refresh; TAB then moves focus out after typing.
			pegaDriver.waitForDocStateReady(2);
			pegaDriver.handleWaits().waitForNoThrobber();
			findElement(By.id("pyImplementation")).clear();
			pegaDriver.handleWaits().waitForDocStateReady(2);
			pegaDriver.handleWaits().waitForNoThrobber();

			findElement(By.id("pyImplementation")).sendKeys(ruleName + (Keys.TAB));
			pegaDriver.waitForDocStateReady(2);
		}

		@Override
		public void setWorkStatus(String workStatus) {
			pegaDriver.waitForDocStateReady(3);
			// Expands the 'Disclose Status' section only when it is present; the work status field
			// is used either way.
			if(verifyElement(By.xpath("//div[contains(@title,'Disclose Status')]"))) {
				findElement(By.xpath("//div[contains(@title,'Disclose Status')]")).scrollIntoView();
				findElement(By.xpath("//div[contains(@title,'Disclose Status')]")).click();
			}

			findElement(By.id("pyWorkStatus")).clear();
			findElement(By.id("pyWorkStatus")).sendKeys(workStatus);
		}

		@Override
		public void submit() {
			findElement(By.xpath(DecisionShapeProperties.BTN_SUBMIT_XPATH)).click(false);
			testEnv.getPegaDriver().waitForDocStateReady();
		}

		@Override
		public String getWorkStatus() {
			return findElement(By.id("pyWorkStatus")).getAttribute("value");
		}

		@Override
		public RuleInstance openRule(String ruleName,Rule ruleType) {
			// Finds the opener button in the table row whose input holds exactly ruleName, and
			// getRuleInstance builds the result for ruleType.
			String BTN_RULE_OPENER_XPATH = "//tr[./td[./input[@value='" + ruleName + "']]]//button";
			findElement(By.xpath(BTN_RULE_OPENER_XPATH)).click();
			return getRuleInstance(ruleType);
		}
		@Override
		public void setSendEmailProperties(String to, String subject, String message) {
			// Fills To and Subject, then opens the message editor and types into the body of the
			// second rich-text iframe.
			PegaWebElement emailTo = findElement(By.id("pyTo"));
			emailTo.clear();
			emailTo.sendKeys(to);

			PegaWebElement emailSubject = findElement(By.id("pySubject"));
			emailSubject.clear();
			emailSubject.sendKeys(subject);
			pegaDriver.findElement(By.xpath("//a[text()='Click to edit message ']")).click(false);
			pegaDriver.switchTo().frame(pegaDriver.findElement(By.xpath("(//iframe[contains(@title,'Rich Text Editor')])[2]")).getWebElement());
			pegaDriver.findElement(By.tagName("body")).clear();
			pegaDriver.findElement(By.tagName("body")).sendKeys(message);
			pegaDriver.switchToActiveFrame();
		}

		@Override
		public void setChangeStagePropertiesSelectAStage(String stageToSelect, String auditNote) {
			// Chooses the 'Select a stage' radio first, because the stage list is only used after
			// that choice.
			findElement(By.xpath(XPathUtil.getRadioLabelXPath("Select a stage"))).click();
			System.out.println("stageName:"+stageToSelect);
			pegaDriver.waitForDocStateReady(5);

			findSelectBox(By.id("pyGotoStageOther")).selectByVisibleText(stageToSelect);
			PegaWebElement auditNoteElement = findElement(By.id("pyAuditNote"));
			auditNoteElement.clear();
			auditNoteElement.sendKeys(auditNote);
		}

		@Override
		public String getRuleName() {
			return findElement(By.id("pyImplementation")).getAttribute("value");
		}

		@Override
		public void setName( String shapeName) {
			// Types the name into the name field of the modal that is currently displayed, without
			// submitting it.
			pegaDriver.waitForDocStateReady(3);
			PegaWebElement moName = findElement(By.xpath("//div[@id='modalOverlay' and @style='display: block;']//input[@id='pyMOName' and not(@title='Select Ticket')]"));
			scriptExecutor.sendKeys(moName, shapeName);
			pegaDriver.waitForDocStateReady(1);
		}

		@Override
		public void done() {
			// Clicks Done, then waits up to 3 seconds for the page.
			pegaDriver.findElement(By.xpath(DONE_BUTTON_XPATH)).click();
			pegaDriver.waitForDocStateReady(3);
		}
	}

}
