/*
 * Drives one shape on a flow canvas by mouse and keyboard. makeConnection drags from an anchor of
 * this shape onto another shape, names the new connector in the properties dialog, and returns a
 * Connector that can find itself again by its label. The openProperties methods double-click the
 * shape and let FlowImpl read the dialog, and delete selects the shape and presses Delete. The
 * flow and shapeName fields are set only by the three-argument constructor, and every method but
 * getInternalName relies on one or both. On Firefox the drag gets an extra click and fixed sleeps.
 */
package com.lanritec.elmt;

import com.lanritec.framework.Mouse;
import com.lanritec.framework.PegaWebElement;
import com.lanritec.framework.PegaWebElementImpl;
import com.lanritec.framework.elmt.DropDown;
import com.lanritec.objectrepo.GlobalRepository;
import com.lanritec.ri.process.Flow;
import com.lanritec.ri.process.FlowImpl;

import org.openqa.selenium.By;
import org.openqa.selenium.Keys;
import org.openqa.selenium.WebElement;
import org.testng.Reporter;

/**
 * Description This class represents the methods for Flow shape
 */

public class FlowShapeImpl extends PegaWebElementImpl implements FlowShape {

	private static final String COPYRIGHT = "Copyright (c) 2014  Example Vendor";
	
	public static final String VERSION = "$Id: FlowShapeImpl.java 208492 2016-09-06 14:58:05Z AlexSample $";

	/**
	 * Returned by getName; delete uses it to choose how to select the shape, so it must be
	 * non-null there.
	 */
	protected String shapeName;
	
	/**
	 * Scope for element lookups; the openProperties methods cast it to FlowImpl, so it must be a
	 * FlowImpl instance.
	 */
	protected Flow flow;


	public FlowShapeImpl(WebElement elmt) {
		super(elmt);
	}


	/**
	 * Constructor to get Shape object 
	 * @param elmt
	 * @param flow
	 * @param shapeName
	 */
	public FlowShapeImpl(WebElement elmt, Flow flow, String shapeName) {
		super(elmt);
		this.shapeName = shapeName;
		this.flow = flow;
	}


	public FlowShapeImpl(WebElement elmt, String elmtId) {
		super(elmt, elmtId);
	}
	
	
	/**
	 * To make simple connection between two shapes 
	 */
	@Override
	public Connector makeConnection (FlowShape shape, String connectorName, String position){
		
		boolean isFirefox = testEnv.getBrowser().isFirefox();

		PegaWebElement connElmt;

		moveMouseToThis(-10,-10);

		// The anchor is matched by an id containing "Anchor_" followed by the caller's position
		// text.
		String connPointXpath = "//*[@id='Foreground']//*[contains(@id,'Anchor_"+ position+"')]";
		Reporter.log("ConnectionPointXPATH::"+connPointXpath, true);

		connElmt = flow.findElement(By.xpath(connPointXpath));
		// Firefox only: click and re-hover this shape and wait before the anchor is used.
		if (isFirefox){
			doClickWithMouse();
			moveMouseToThis(-11,-11);
			pegaDriver.handleWaits().sleep(3L);
		}

		connElmt.moveMouseToThis();

		if(isFirefox) 
			pegaDriver.handleWaits().sleep(2L);
		Mouse mouse = testEnv.getMouse();
		// Pressing on the anchor, moving onto the target and releasing draws the connector between
		// the two shapes.
		mouse.pressLeftButton();

		if (isFirefox)
			pegaDriver.handleWaits().sleep(2L);

		shape.moveMouseToThis();

		mouse.releaseLeftButton();

	    testEnv.getPegaDriver().waitForDocStateReady(3);


		// The first lookup's result is unused; the second lookup clicks the button that opens the
		// connector's properties.
		testEnv.getPegaDriver().findElement(TOOLBAR_PROPERTIES_BTN);
		testEnv.getPegaDriver().findElement(TOOLBAR_PROPERTIES_BTN).click();

		testEnv.getPegaDriver().waitForDocStateReady(3);
		
		PegaWebElement moName;
	    // Only the name input in the visible modal overlay is taken, skipping one titled 'Select
	    // Ticket'.
	    moName = flow.findElement(By.xpath("//div[@id='modalOverlay' and @style='display: block;']//input[@id='pyMOName' and not(@title='Select Ticket')]"));
		
		scriptExecutor.sendKeys(moName, connectorName);
		testEnv.getPegaDriver().waitForDocStateReady(4);

		flow.findElement(By.xpath(GlobalRepository.SUBMIT_BUTTON_XPATH)).click(true);

		mouse.moveTo(50,20);
		
	    testEnv.getPegaDriver().waitForDocStateReady(2);

		// Back in the flow's frame, the new connector is located by a data-label or text equal to
		// connectorName.
		testEnv.getPegaDriver().switchToActiveFrame( flow.getDOMPointer());

	    By byShapeXpath =  By.xpath("//*[contains(@class,'edge')]//*[@data-label='"+connectorName+"']|//*[contains(@class,'edge')]//*[text()='"+connectorName+"']");

		pegaDriver.handleWaits().waitForElementPresence(byShapeXpath);

	    flow.findElement(By.xpath("//div[@id='processFlow_g']")).click();

        WebElement connElem = driver.findElement(byShapeXpath);
     
	  	Connector connObj = new ConnectorImpl(connElem, flow, connectorName);
	  	// The Connector gets its locator and the flow's frame document so it can find its element
	  	// again.
	  	connObj._setEnvironment(testEnv, byShapeXpath, flow.getFrameDocument());

	  	return connObj;
	}



	@Override
	public String getName() {
		return shapeName;
	}



	/**
	 * To open shape properties
	 */
	@Override
	public Flow.ShapeProperties openProperties() {
		doDoubleClickWithMouse();
	    pegaDriver.waitForDocStateReady(3);
		// Reads the dialog of the shape's type; the overloads below differ only in the key passed
		// to FlowImpl.
		return ((FlowImpl)flow).getShapeProperties();
	}


	/**
	 * Method sets decision Shape type for specified
	 * @param decisionType
	 */
	@Override
	public void setDecisionType(String decisionType){
		
		DropDown decision = flow.findSelectBox(By.xpath("//div[@id='modalOverlay' and @style='display: block;']//select[@id='pyDecisionClass']"));
		decision.selectByVisibleText(decisionType,  false);
		
		pegaDriver.waitForDocStateReady();

	}

	
	/**
	 * Clicks submit button in Diplay Flow shape/End shape/ Decision Shape Properties form
	 * 
	 */
	@Override
	public void submit(){
		
		flow.findElement(By.xpath(GlobalRepository.SUBMIT_BUTTON_XPATH)).click();
		
	}
	

	@Override
	public String getInternalName() {
		// The canvas gives each shape its internal name as its element id.
		return getAttribute("id");
	}


	/**
	 * Method to delete the shapes
	 */
	@Override
	public void delete(){


		boolean isFirefox = testEnv.getBrowser().isFirefox();
		
		moveMouseToThis(-5,-5);
		
		if(isFirefox)
			pegaDriver.handleWaits().sleep(3L);

		
		if (	getName().startsWith("End")	||
				getName().startsWith("end")	||
				getName().equalsIgnoreCase("start")){
			
			doClickWithMouse();
			
			
			pegaDriver.waitForDocStateReady(2);

			testEnv.getKeyboard().sendKeys(Keys.DELETE);
			
			pegaDriver.waitForDocStateReady(3);

		} else{
			// Finds the shape whose label contains the name, excluding elements whose id contains
			// Transition. With name "Review", a shape labelled "Review Order" also matches, so
			// another shape can be selected.
			String shapeXpath = "//*[*[@class='label']//*[contains(text(),'"+getName()+"')]][not(contains(@id,'Transition'))]";
			Reporter.log("shapeXpath::"+shapeXpath, true);

			PegaWebElement shapeElmt = flow.findElement(By.xpath(shapeXpath));

			shapeElmt.moveMouseToThis();
			shapeElmt.doClickWithMouse();
			
			pegaDriver.waitForDocStateReady(2);
			
			testEnv.getKeyboard().sendKeys(Keys.DELETE);
			
			pegaDriver.waitForDocStateReady(3);
			// Moves the mouse off the canvas once the shape is deleted.
			testEnv.getMouse().moveTo(10,10);
		}

	}


	/**
	 * method to return Shape properties form for specified shape name
	 */
	@Override
	public Flow.ShapeProperties openProperties(String shapeName) {
		doDoubleClickWithMouse();
	    pegaDriver.waitForDocStateReady(3);
		return ((FlowImpl)flow).getShapeProperties(shapeName);
	}


	/**
	 * method to return Shape properties form for specified shape type
	 */
	@Override
	public Flow.ShapeProperties openProperties(FlowShape.Shapes shape) {
		doDoubleClickWithMouse();
	    pegaDriver.waitForDocStateReady(3);
		return ((FlowImpl)flow).getShapeProperties(shape);
	}

}
