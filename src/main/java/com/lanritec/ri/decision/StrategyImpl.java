/*
 * Drives a strategy rule form in a browser through Selenium: it adds shapes from the canvas
 * palette with the mouse, opens and names them, connects them, and saves or closes the form.
 * Shapes are added by a private drag routine. It opens the palette menu, resolves a
 * colon-separated menu path and drops the shape at a point worked out from the canvas element's
 * bounds. The public methods then find the new shape by its default label, double-click it to open
 * its properties dialog and type a name. getShapeProperties maps a shape type to one of the inner
 * property classes, which fill dialog fields through the enclosing form. Most steps wait for the
 * document or sleep between mouse moves, so calls run one after another on the same open form.
 */
package com.lanritec.ri.decision;

import com.lanritec.elmt.StrategyShape;
import com.lanritec.elmt.StrategyShapeImpl;
import com.lanritec.framework.ModalDialogImpl;
import com.lanritec.framework.Mouse;
import com.lanritec.framework.PegaWebElement;
import com.lanritec.objectrepo.GlobalRepository;
import com.lanritec.ri.RuleInstance;
import com.lanritec.ri.RuleInstanceImpl;

import org.openqa.selenium.By;
import org.openqa.selenium.Keys;
import org.openqa.selenium.WebElement;
import org.testng.Reporter;

/**
 * Each shape is placed on the canvas element whose id comes from getPalleteID, and every inner
 * property class reads and writes fields through this same form.
 */
public class StrategyImpl extends RuleInstanceImpl implements Strategy {
	
	private static final String COPYRIGHT = "Copyright (c) 2014  Example Corp.";
	public static final String VERSION = "$Id: StrategyImpl.java 174698 2016-02-08 08:24:26Z jdoe $";
	
	public StrategyImpl(WebElement ruleInstanceTab, String id) {
		super(ruleInstanceTab, id);
	}

	public StrategyImpl(final WebElement webElement) {
		super(webElement);
	}
	
	@Override
	public void switchTab(final Tabs tabName) {
		// Passes the tab's display value to the String overload, which clicks the first span whose
		// text contains it.
		this.switchTab(tabName.getValue());
	}
	
	@Override
	public boolean hasWarningMessages() {
		// Gives true as soon as one element carries this test id and false when none match.
		int flag = findElements(By.xpath("//*[@data-test-id='2014121013444904241759']")).size();
		if (flag > 0) {
			return true;
		}
		return false;
	}
	
	@Override
	public boolean hasErrorMessages() {
		// Gives true when at least one error header node is present and false when none are found.
		int flag = findElements(By.xpath("//div[@node_name='pzRuleFormErrorHeader']")).size();		
		if (flag > 0) {
			return true;
		}
		return false;
	}
	
	@Override
	public void importPropositionData() {
		// Places a Proposition Data import shape on the canvas, under its default name.
		dragStrategyShape(StrategyType.PROPOSITION_DATA, 0, 0, false);
	}	
	
	/**
	 * Use WebDriver to find Strategy Rendered Shape
	 * 
	 * @param shapeName label text of the shape
	 */
	@Override
	public StrategyShape findStrategyShape(String shapeName) {
		By byShapeXpath = null;
		// Any name that contains "Import data", such as a longer label, is cut down to exactly
		// that text. The shortened text is used both for matching and as the name stored on the
		// returned shape.
		if (shapeName.contains("Import data")){
			shapeName = "Import data";
			// The XPath union matches elements whose label child contains the text, except those
			// with "Transition" in the id, and also any element with "Assignment" in the id.
			// findElement takes the first match.
			byShapeXpath = By.xpath("//*[*[@class='label']//*[contains(text(),'" + shapeName + "')]][not(contains(@id,'Transition'))]|//*[*[@class='label']//*[contains(text(),'" + shapeName + "')]][contains(@id,'Assignment')]");
		}else{
			byShapeXpath = By.xpath("//*[*[@class='label']//*[contains(text(),'" + shapeName + "')]][not(contains(@id,'Transition'))]|//*[*[@class='label']//*[contains(text(),'" + shapeName + "')]][contains(@id,'Assignment')]");			
		} 
		// Waits for the document before the lookup so the canvas has finished rendering.
		testEnv.getPegaDriver().waitForDocStateReady(2);
		WebElement shapeElmt = pegaDriver.findElement(byShapeXpath).getWebElement();
		StrategyShapeImpl strategyShapeObj = new StrategyShapeImpl(shapeElmt, this, shapeName);
		// Hands the locator and frame document to the shape along with the test environment.
		strategyShapeObj._setEnvironment(testEnv, byShapeXpath, getFrameDocument());
		return strategyShapeObj;
	}
	
	/**
	 * This id names the canvas element that is used both as the drop target and as the frame
	 * switched to after a drop.
	 */
	public String getPalleteID() {
		return "strategy_g";
	}

	/**
	 * This method will update the shapes name based on hash code
	 */
	private String updateShapeText(String shapeText){
		// Any text not matched below is returned unchanged.
		String updatedShapeText = shapeText;

		String text = shapeText;
		// Each case label is followed by an exact equals check, so a different string whose hash
		// collides falls through unchanged. Only "Proposition Data" becomes "Proposition", and
		// only "Data Import" becomes "Import".
		switch(shapeText.hashCode()) {
			//For shape "Proposition Data"
			case -1401676044:
				if(!text.equals("Proposition Data")){
					break;
				}
				updatedShapeText = "Proposition";
				break;		
			//For shape "Data Import"
			case -948605733:
				if(!text.equals("Data Import")){		
					break;
				}
				updatedShapeText = "Import";
				break;
			}
		return updatedShapeText;
	}
	
	/**
	 * This method will handle smart and advanced shapes by splitting shape text by colon
	 */
	private String handleSmartAndAdvancedShapes(String shapeText){
		
		// Hovers the menu entry whose title contains the part before the first colon, which opens
		// its submenu. For text with no colon, split yields the whole string, so the full title is
		// hovered.
		PegaWebElement smartShapes = findElement(By.xpath("//span[@class='menu-item-title' and contains(text(),'" + shapeText.split(":")[0] + "')]"));
		scriptExecutor.mouseOver(smartShapes);
		// indexOf gives -1 when there is no colon, so substring(0) keeps the whole text.
		// "Category:Item" becomes "Item".
		shapeText = shapeText.substring(shapeText.indexOf(":") + 1);
		return shapeText;
	}
	
	/**
	 * Places a shape by clicking a menu item, moving the pointer and clicking on the canvas. xEnd
	 * and yEnd are offsets from a point derived from the canvas bounds.
	 */
	private void dragStrategyShape(StrategyType shapeType, int xEnd, int yEnd, boolean beside) {
		String shapeText = shapeType.getValue();

		Reporter.log("Shape you are dragging: " + shapeText, true);
		pegaDriver.waitForDocStateReady(3);
		testEnv.getMouse().moveTo(1200, 800);
		findElement(ADD_STRATEGY_SHAPE).click();			
		// After this call only the final menu title remains, and the lookup below matches that
		// title exactly.
		shapeText = handleSmartAndAdvancedShapes(shapeText);
		pegaDriver.handleWaits().waitForDocStateReady(2);

		// All shapes with title in /*[contains(@class,'gfw-menu menu-vertical')]*/ area
		PegaWebElement shapeEle = findElement(By.xpath("//span[@class='menu-item-title' and text()='" + shapeText + "']"));
		// Strategy canvas location
		PegaWebElement pmViewer = findElement(By.id(getPalleteID()));
		// These stay 0 when no canvas element is found, so the drop point is then just (xEnd,
		// yEnd).
		int targetHeight = 0;
		int targetWidth = 0;
		int targetTop = 0;
		int targetLeft = 0;
		if (pmViewer != null) {
			targetHeight = pmViewer.getElementHeight();
			targetWidth = pmViewer.getElementWidth();
			targetTop = pmViewer.getElementTop();
			targetLeft = pmViewer.getElementLeft();

		}
		Mouse mouse = testEnv.getMouse();
		shapeEle.moveMouseToThis();
		testEnv.getPegaDriver().handleWaits().sleep(2);
		// The first click picks the shape up from the menu, and the second click at the target
		// point drops it.
		mouse.click();
		mouse.moveRelative(45,0);
		testEnv.getPegaDriver().handleWaits().sleep(3);
		// With a canvas at left 100, top 50, width 900, height 600 and zero offsets, beside drops
		// at (1000, 650). Otherwise integer thirds give (400, 250).
		if (beside){
			mouse.moveTo(targetLeft + targetWidth + xEnd, targetTop + targetHeight + yEnd);
		}else{
			mouse.moveTo(targetLeft + targetWidth / 3 + xEnd, targetTop + targetHeight / 3 + yEnd);
		}
		testEnv.getPegaDriver().handleWaits().sleep(3);
		mouse.click();
		testEnv.getPegaDriver().handleWaits().sleep(3);
		mouse.moveTo(800,20);
		testEnv.getPegaDriver().handleWaits().sleep(1);
		testEnv.getPegaDriver().waitForDocStateReady();
		if (pmViewer != null) {
			// Switches into the canvas frame so later lookups in the calling method run inside it.
			testEnv.getPegaDriver().switchToActiveFrame(pmViewer.getDOMPointer());
		}
	}
	
	/**
	 * Returns null for any type without a case. The unchecked cast means the caller's T must match
	 * the class chosen here, or a ClassCastException is thrown at the caller's assignment.
	 */
	public @SuppressWarnings("unchecked") <T extends StrategyShapeProperties> T getShapeProperties(StrategyType shapeType) {
		T shapeProperties = null;
		switch (shapeType) {
			case PROPOSITION_DATA:
				shapeProperties = (T) new PropositionDataStrategyPropertiesImpl(this);
				break;
			case FILTER:
				shapeProperties = (T) new FilterStrategyPropertiesImpl(this);
				break;
			case DATA_IMPORT:
				shapeProperties = (T) new DataImportStrategyPropertiesImpl(this);
				break;
			case SET_PROPERTY:
				shapeProperties = (T) new SetPropertyStrategyPropertiesImpl(this);
				break;
			case GROUP_BY:
				shapeProperties = (T) new GroupByStrategyPropertiesImpl(this);
				break;
			case DECISION_TABLE:
				shapeProperties = (T) new DecisionTableStrategyPropertiesImpl(this);
				break;
			case ADAPTIVE_MODEL:
				shapeProperties = (T) new AdaptiveModelStrategyPropertiesImpl(this);
				break;
			case RESULTS:
				shapeProperties = (T) new ResultsStrategyPropertiesImpl(this);
				break;
		}
		return shapeProperties;
	}
	
	public @Override <T extends StrategyShapeProperties> T dragAndOpenStrategyShape(StrategyType shapeType,
			String shapeName, int xEnd, int yEnd, boolean beside) {
		
		dragStrategyShape(shapeType, xEnd, yEnd, beside);
		// Needs a StrategyShapeName constant with the same name as the StrategyType constant;
		// valueOf throws IllegalArgumentException otherwise. The default label is used because the
		// shape has not been renamed yet.
		String defaultShapeName = StrategyShapeName.valueOf(shapeType.name()).getName();
		String draggedShapeXpath = "//*[./*[@class='label' and @data-label='<SHAPE_NAME>']][not(contains(@id,'Transition'))]"
				.replace("<SHAPE_NAME>", defaultShapeName);
		PegaWebElement shapeTextElmt = findElement(By.xpath(draggedShapeXpath));
		// Double-clicking the placed shape opens its properties dialog.
		actions.doubleClick(shapeTextElmt.getWebElement()).build().perform();
		pegaDriver.waitForDocStateReady(3);
		
		// To enter a name in jipsy
		PegaWebElement moName = findElement(By.xpath("//div[@id='modalOverlay' and @style='display: block;']//input[@id='pyMOName' and not(@title='Select Ticket')]"));
		// The name is only typed into the visible dialog's name field. It takes effect when
		// submitProperties is called on the returned object.
		scriptExecutor.sendKeys(moName, shapeName);
		pegaDriver.waitForDocStateReady(1);
		T shapeProperties = getShapeProperties(shapeType);
		return shapeProperties;
	}
	
	public @Override <T extends StrategyShapeProperties> T dragAndOpenStrategyShape(StrategyType shapeType, String shapeName, int xEnd, int yEnd) {
		// Drops the shape at the canvas third point rather than beside it.
		return dragAndOpenStrategyShape(shapeType, shapeName, xEnd, yEnd, false);
	}

	public @Override <T extends StrategyShapeProperties> T dragAndOpenStrategyShape(StrategyType shape,
			String shapeName) {
		// Zero offsets place the shape at the canvas third point itself.
		return dragAndOpenStrategyShape(shape, shapeName, 0, 0);
	}

	public @Override StrategyShape dragStrategyShape(StrategyType shape, String shapeName) {
		// Zero offsets make the four-argument overload click the menu item instead of dragging it.
		return this.dragStrategyShape(shape, shapeName, 0, 0);		
	}
	
	public @Override <T extends StrategyShapeProperties> T dragAndConnectToStrategyShape(StrategyType shapeType, String shapeName, int xEnd, int yEnd, boolean beside, String sourceShapeName) {
		
		dragStrategyShape(shapeType, xEnd, yEnd, beside);
		String defaultShapeName = StrategyShapeName.valueOf(shapeType.name()).getName();
		String draggedShapeXpath = "//*[./*[@class='label' and @data-label='<SHAPE_NAME>']][not(contains(@id,'Transition'))]"
				.replace("<SHAPE_NAME>", defaultShapeName);
		// The connection is made before the dialog is opened, so the target is still found by its
		// default label. If several shapes share that label, the first match is used.
		connectStrategyShapes(sourceShapeName, defaultShapeName);
		actions.doubleClick(findElement(By.xpath(draggedShapeXpath)).getWebElement()).build().perform();
		pegaDriver.waitForDocStateReady(3);
		
		// To enter a new name in jipsy
		PegaWebElement moName = findElement(By.xpath("//div[@id='modalOverlay' and @style='display: block;']//input[@id='pyMOName' and not(@title='Select Ticket')]"));
		scriptExecutor.sendKeys(moName, shapeName);
		pegaDriver.waitForDocStateReady(1);
		T shapeProperties = getShapeProperties(shapeType);
		return shapeProperties;
	}
	
	public @Override <T extends StrategyShapeProperties> T dragAndConnectToStrategyShape(StrategyType shapeType, String shapeName, int xEnd, int yEnd, String sourceShape) {
		return dragAndConnectToStrategyShape(shapeType, shapeName, xEnd, yEnd, false, sourceShape);
	}
	
	public @Override <T extends StrategyShapeProperties> T dragAndConnectToStrategyShape(StrategyType shapeType, String shapeName, String sourceShape) {
		return dragAndConnectToStrategyShape(shapeType, shapeName, 0, 0, false, sourceShape);
	}
	
	public @Override void connectStrategyShapes(String sourceShapeName, String targetShapeName) {
		
		// Both ends are found by an exact data-label match, skipping elements whose id contains
		// "Transition".
		String sourceShapeXpath = "//*[./*[@class='label' and @data-label='<SHAPE_NAME>']][not(contains(@id,'Transition'))]"
				.replace("<SHAPE_NAME>", sourceShapeName);
		String targetShapeXpath = "//*[./*[@class='label' and @data-label='<SHAPE_NAME>']][not(contains(@id,'Transition'))]"
				.replace("<SHAPE_NAME>", targetShapeName);
		Mouse mouse = testEnv.getMouse();
		// The source is hovered first, and the marker is looked up only after that hover.
		findElement(By.xpath(sourceShapeXpath)).moveMouseToThis();
		pegaDriver.waitForDocStateReady(3);
		PegaWebElement leftMarker = findElement(STRATEGY_SHAPE_LEFT_MARKER);
		leftMarker.moveMouseToThis();
		testEnv.getPegaDriver().handleWaits().sleep(2);
		mouse.click();
		pegaDriver.waitForDocStateReady(3);
		PegaWebElement shapeTextElmt = findElement(By.xpath(targetShapeXpath));
		// The marker is fetched again after the click and wait instead of reusing the earlier
		// element, which may no longer be attached to the page.
		leftMarker = findElement(STRATEGY_SHAPE_LEFT_MARKER);
		// Dragging the marker onto the target shape draws the connector between the two.
		actions.dragAndDrop(leftMarker.getWebElement(), shapeTextElmt.getWebElement()).build().perform();
		pegaDriver.waitForDocStateReady(1);
	}
		
	/**
	 * Opens the palette through the canvas palette element and, unlike the private routine, places
	 * the shape with a click or with a drag to an offset. It then returns the shape found by its
	 * new name.
	 */
	public @Override StrategyShape dragStrategyShape(StrategyType shape, String shapeName, int xEnd, int yEnd) {
		
		String shapeText = shape.getValue();
		PegaWebElement shapeTextElmt = null;
		
		Reporter.log("Shape you are dragging: " + shapeText, true);
		pegaDriver.waitForDocStateReady(3);
		testEnv.getMouse().moveTo(1200,800);
		findElement(By.xpath("//*[@class='gfw-canvas-palette']")).click();;
		shapeText = handleSmartAndAdvancedShapes(shapeText);
		PegaWebElement decision = findElement(By.xpath("//span[@class='menu-item-title' and text()='" + shapeText + "']"));
		// A Data Import item gets this extra click before the placement step below.
		if (shapeText.equals("Data Import")){
			decision.click();
		}
		PegaWebElement pmViewer = findElement(By.id(getPalleteID()));
		// With both offsets zero the item is only clicked and placement is left to the
		// application. Otherwise it is dragged to (xEnd, yEnd) relative to the canvas element.
		if(xEnd == 0 && yEnd == 0){
			decision.click();
		}
		else{
			decision.dragAndDrop(pmViewer, xEnd, yEnd);
		}
		
		// The shortened texts are matched with contains() in the locators below.
		shapeText = updateShapeText(shapeText);
		
		By byShapeXpath = null;
		String draggedShapeLocator = null;
		String renamedshapeElementLocator = null;
		//For shape "Proposition Data"
		if(shapeText.equals("Proposition")){		
			shapeText = "Proposition";
			draggedShapeLocator = "//*[*[@class='label']//*[contains(text(),'" + shapeText + "')]][not(contains(@id,'Transition'))]";			
			renamedshapeElementLocator = "//*[*[@class='label']//*[contains(text(),'" + shapeName + "')]][not(contains(@id,'Transition'))]";
		}
		//For shape "Data Import"
		else if(shapeText.equals("Import")){		
			shapeText = "Data Import";
			draggedShapeLocator = "//*[*[@class='label']//*[contains(text(),'Import')]][not(contains(@id,'Transition'))]";
			renamedshapeElementLocator = "//*[*[@class='label']//*[contains(text(),'" + shapeName + "')]][not(contains(@id,'Transition'))]";
		}
		//For other shapes, found first by their default label
		else{
			// Other shapes are matched by their exact default label from StrategyShapeName.
			draggedShapeLocator = "//*[./*[@class='label' and @data-label='" + StrategyShapeName.valueOf(shape.name()).getName() + "']][not(contains(@id,'Transition'))]";
			renamedshapeElementLocator = "//*[*[@class='label']//*[contains(text(),'" + shapeName + "')]][not(contains(@id,'Transition'))]";
		}
		
		// To double click on shape
		if (shape.equals(StrategyType.FILTER) || shape.equals(StrategyType.DATA_IMPORT)){
			if(shape.equals(StrategyType.DATA_IMPORT)){
				shapeTextElmt = findElement(By.xpath(draggedShapeLocator));
				actions.doubleClick(shapeTextElmt.getWebElement()).build().perform();
				pegaDriver.waitForDocStateReady(3);
				
				// To enter a name in jipsy
				PegaWebElement moName = findElement(By.xpath("//div[@id='modalOverlay' and @style='display: block;']//input[@id='pyMOName' and not(@title='Select Ticket')]"));
				scriptExecutor.sendKeys(moName, shapeName);
				pegaDriver.waitForDocStateReady(1);
				
				//To enter .Sales_5 existing page name item
				
				findElement(By.id("pyPageName")).sendKeys(".Sales_5");
				findElement(By.xpath(GlobalRepository.SUBMIT_BUTTON_XPATH)).click(true);
			}			
		}else{
			// All remaining types are opened, named and submitted, so the lookup below finds them
			// by their new name.
			shapeTextElmt = findElement(By.xpath(draggedShapeLocator));
			actions.doubleClick(shapeTextElmt.getWebElement()).build().perform();
			pegaDriver.waitForDocStateReady(3);
			
			// To enter a name in jipsy
			PegaWebElement moName = findElement(By.xpath("//div[@id='modalOverlay' and @style='display: block;']//input[@id='pyMOName' and not(@title='Select Ticket')]"));
			scriptExecutor.sendKeys(moName, shapeName);
			pegaDriver.waitForDocStateReady(1);
			
			findElement(By.xpath(GlobalRepository.SUBMIT_BUTTON_XPATH)).click(true);
		}
		// A Filter shape is not opened or named here, so it keeps its default label
		if (shape.equals(StrategyType.FILTER)){
			renamedshapeElementLocator = draggedShapeLocator;
		}
		// The final lookup matches any label that contains the caller's shapeName.
		byShapeXpath = By.xpath(renamedshapeElementLocator);
		
		WebElement shapeElmt = pegaDriver.findElement(byShapeXpath).getWebElement();
		StrategyShape strategyShape = new StrategyShapeImpl(shapeElmt, this, shapeName);
		strategyShape._setEnvironment(testEnv, byShapeXpath, getFrameDocument());
		return strategyShape;
	}

	public @Override void save() {
		
		// Only a Save button that is not inside a hidden div is clicked. The waits for document
		// state and for the throbber to disappear let the save finish before the next step.
		findElement(By.xpath("//button[contains(@class,'pzbutton') and contains(text(),'Save')][not(.//ancestor::div[contains(@style,'none')])]")).click();
		pegaDriver.waitForDocStateReady(2);
		pegaDriver.handleWaits().waitForNoThrobber();
	}

	public @Override void close() {		
		findElement(By.xpath("//i[contains(@class,'pi-close')]")).click(false);			
	}

	public @Override StrategyShape addDataImportShape() {
		// A Data Import shape is placed and found by its default text, "Import data".
		dragStrategyShape(StrategyType.DATA_IMPORT, 0, 0, false);
		return findStrategyShape("Import data");
	}
	
	public @Override void switchTab(String tabName) {
		pegaDriver.handleWaits().waitForDocStateReady();
		pegaDriver.switchTo().activeElement();
		// Clicks the first span whose text contains tabName, so a name that is a substring of
		// another label can match that label instead.
		findElement(By.xpath("//span[contains(text(),'" + tabName + "')]")).click();
	}	

	public @Override void addPageAndClass(String aPageName, String aClassName) {		
		// A blank page row that is already shown is reused; a new row is added only when none is
		// visible.
		if (!(this.verifyElement(BLANK_PAGE_NAME))) {
			findElement(ADD_CLASS_AND_PAGE).click();			
		}				
		findElement(BLANK_PAGE_NAME).sendKeys(aPageName);
		// The class field is clicked before any text is typed into it.
		findElement(BLANK_CLASS_NAME).click();
		findElement(BLANK_CLASS_NAME).sendKeys(aClassName);		
	}


	/**
	 * The inner property classes are built with the strategy form itself as their element, and
	 * each runs its lookups through StrategyImpl.this.
	 */
	public class PropositionDataStrategyPropertiesImpl extends StrategyShapePropertiesImpl implements PropositionDataStrategyProperties {

		public PropositionDataStrategyPropertiesImpl(final PegaWebElement aElmt) {
			super(aElmt);		
		}
		
		@Override
		public void setBusinessIssue(String issueName) {
			// selectByVisibleText needs an option whose text matches exactly and throws
			// NoSuchElementException otherwise.
			StrategyImpl.this.findSelectBox(BUSINESS_ISSUE_BY).selectByVisibleText(issueName);
		}
		
	}

	public class GroupByStrategyPropertiesImpl extends StrategyShapePropertiesImpl implements GroupByStrategyProperties {

		public GroupByStrategyPropertiesImpl(final PegaWebElement aElmt) {
			super(aElmt);			
		}		

		@Override
		public void addAggregator(String property, String method, String source) {			
			// Each call adds a row and then fills the last row's property, method and source
			// fields, so it always fills the row it just created.
			StrategyImpl.this.driver.findElement(ADD_AGGREGATOR_BY).click();					
			pegaDriver.handleWaits().waitForDocStateReady();
			// The appended TAB moves focus out of the field after typing.
			StrategyImpl.this.findElement(LAST_PROPERTY).sendKeys(property + Keys.TAB);
			StrategyImpl.this.findSelectBox(LAST_METHOD).selectByVisibleText(method);
			StrategyImpl.this.findElement(LAST_SOURCE).sendKeys(source + Keys.TAB);			
		}

		@Override
		public void selectRemainingProperties(String type) {
			StrategyImpl.this.findSelectBox(REMAINING_PROPERTIES_SELECT).selectByVisibleText(type);
			pegaDriver.handleWaits().waitForDocStateReady();
		}
				
	}

	public class SetPropertyStrategyPropertiesImpl extends StrategyShapePropertiesImpl implements SetPropertyStrategyProperties {

		public SetPropertyStrategyPropertiesImpl(final PegaWebElement aElmt) {
			super(aElmt);			
		}
		
		@Override
		public void addSetAction(String target, String source) {
			StrategyImpl.this.findElement(ADD_ITEM_BY).click();
			pegaDriver.handleWaits().waitForDocStateReady();
			// The action type is chosen first, and only then are the new row's target and source
			// fields filled.
			StrategyImpl.this.findSelectBox(NEW_ACTION_TYPE_BY).selectByVisibleText("Set");
			StrategyImpl.this.findElement(NEW_TARGET_BY).sendKeys(target);
			StrategyImpl.this.findElement(NEW_SOURCE_BY).sendKeys(source);
		}

		@Override
		public void addCommentAction(String aComment) {
			StrategyImpl.this.findElement(ADD_ITEM_BY).click();
			pegaDriver.handleWaits().waitForDocStateReady();
			// A comment has no source: its text goes into the new row's first field.
			StrategyImpl.this.findSelectBox(NEW_ACTION_TYPE_BY).selectByVisibleText("Comment");
			StrategyImpl.this.findElement(NEW_TARGET_BY).sendKeys(aComment);
		}

	}

	public class FilterStrategyPropertiesImpl extends StrategyShapePropertiesImpl implements FilterStrategyProperties {


		public FilterStrategyPropertiesImpl(final PegaWebElement aElmt) {
			super(aElmt);
		}		
		
		@Override
		public void setFilterCondition(String condition) {			
			StrategyImpl.this.findElement(FILTERCONDITION_TEXTBOX).sendKeys(condition);			
		}
							
	}	

	public class DataImportStrategyPropertiesImpl extends StrategyShapePropertiesImpl implements DataImportStrategyProperties {
	
		public DataImportStrategyPropertiesImpl(final PegaWebElement aElmt) {
			super(aElmt);
		}		

		@Override
		public void setPageName(String pageName) {
			StrategyImpl.this.findElement(By.id(PAGENAME_ID)).sendKeys(pageName);
			pegaDriver.handleWaits().waitForDocStateReady();
		}
	}

	public class DecisionTableStrategyPropertiesImpl extends StrategyShapePropertiesImpl implements DecisionTableStrategyProperties {		
		
		public DecisionTableStrategyPropertiesImpl(final PegaWebElement aElmt) {
			super(aElmt);	
		}
		
		@Override
		public void selectStrategyResult() {
			StrategyImpl.this.findElement(STRATEGY_RESULT_RADIO).click();
		}		

		@Override
		public void setDecisionTable(String decisionTableName) {
			StrategyImpl.this.findElement(ASSOCIATED_RULE_TEXTBOX).sendKeys(decisionTableName);		
		}

		@Override
		public DecisionTable openDecisionTableRule() {		
			// The gear icon opens the associated rule. The cast throws ClassCastException if
			// getRuleInstance returns another type.
			StrategyImpl.this.findElement(ASSOCIATED_RULE_GEAR_ICON).click();
			return (DecisionTable) getRuleInstance(RuleInstance.Rule.DECISIONTABLE);
		}		
	}

	public class AdaptiveModelStrategyPropertiesImpl extends StrategyShapePropertiesImpl implements AdaptiveModelStrategyProperties {

		public AdaptiveModelStrategyPropertiesImpl(final PegaWebElement aElmt) {
			super(aElmt);
		}		

		@Override
		public void setAdaptiveModel(String adaptiveModelName) {
			StrategyImpl.this.findElement(ASSOCIATED_RULE_TEXTBOX).sendKeys(adaptiveModelName);			
		}

		@Override
		public AdaptiveModel openAdaptiveModelRule() {
			// Same flow as for decision tables, cast to AdaptiveModel.
			StrategyImpl.this.findElement(ASSOCIATED_RULE_GEAR_ICON).click();
			return (AdaptiveModel) getRuleInstance(RuleInstance.Rule.ADAPTIVEMODEL);
		}		
	}

	public class ResultsStrategyPropertiesImpl extends StrategyShapePropertiesImpl implements ResultsStrategyProperties {

		public ResultsStrategyPropertiesImpl(final PegaWebElement aElmt) {
			super(aElmt);
		}	

	}

	/**
	 * Common base for the shape dialogs. Its submitProperties closes the dialog and returns the
	 * shape under the name the dialog held.
	 */
	public class StrategyShapePropertiesImpl extends ModalDialogImpl implements StrategyShapeProperties {

		public StrategyShapePropertiesImpl(final PegaWebElement elmt) {
			super(elmt);			
		}
		
		public @Override StrategyShape submitProperties() {			
			// The name is read before submitting because the dialog that holds it closes on
			// submit, and the lookup below needs that name.
			String strategyShapeName = StrategyImpl.this.findElement(By.xpath("//div[@id='modalOverlay' and @style='display: block;']//input[@id='pyMOName' and not(@title='Select Ticket')]"))
					.getAttribute("value");
			StrategyImpl.this.findElement(SUBMIT_BTN_BY).click();
			pegaDriver.handleWaits().waitForDocStateReady();
			// Matches an element with an id whose label child has exactly that data-label.
			By stragegyShapeXpath = By.xpath("//*[*[@class='label' and @data-label='<STRATEGY_SHAPE_NAME>'] and @id]"
					.replace("<STRATEGY_SHAPE_NAME>", strategyShapeName));
			WebElement shapeElmt = pegaDriver.findElement(stragegyShapeXpath).getWebElement();
			StrategyShapeImpl strategyShapeObj = new StrategyShapeImpl(strategyShapeName, shapeElmt);
			strategyShapeObj._setEnvironment(testEnv, stragegyShapeXpath, StrategyImpl.this.getFrameDocument());
			return strategyShapeObj;
		}

		public @Override void setPage(String pageName) {
			// Waits for the document after typing the page name.
			StrategyImpl.this.findElement(By.id("pyPageName")).sendKeys(pageName);
			pegaDriver.handleWaits().waitForDocStateReady();
		}		
		
	}	
		
}
