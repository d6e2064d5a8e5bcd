package com.lanritec.elmt;

import com.lanritec.framework.Mouse;
import com.lanritec.framework.PegaWebElement;
import com.lanritec.framework.PegaWebElementImpl;
import com.lanritec.ri.decision.Strategy;
import com.lanritec.ri.decision.StrategyImpl;
import com.lanritec.ri.process.Flow;
import com.lanritec.ri.process.FlowImpl;

import org.openqa.selenium.By;
import org.openqa.selenium.WebElement;
import org.testng.Reporter;

/**
 * Description This class represents the methods for Strategy shape
 */
public class StrategyShapeImpl extends PegaWebElementImpl implements StrategyShape {

	protected String shapeName;
	/**
	 * Only the three-argument constructor sets this; the connection methods and openProperties
	 * search through it.
	 */
	protected Strategy strategy;


	public StrategyShapeImpl(WebElement elmt, String elementId){
		super(elmt, elementId);
	}

	public StrategyShapeImpl(WebElement elmt, Strategy strategy, String shapeName)
	{
		super(elmt);
		this.shapeName = shapeName;
		this.strategy = strategy;
	}

	public StrategyShapeImpl(String shapeName, WebElement elmt)
	{
		super(elmt);
		this.shapeName = shapeName;
	}

	public StrategyShapeImpl(WebElement elmt)
	{
		super(elmt);
	}

	/**
	 * To make connection between two shapes and name the connector in its properties
	 */
	@Override
	public void makeConnection (StrategyShape shape, String connectorName, StrategyShape.Position position){


		boolean isFirefox = testEnv.getBrowser().isFirefox();

		moveMouseToThis(-10,-10);

		String connPointXpath = "//*[contains(@id,'marker')]//*[" + position.getPosition() + "]";
		Reporter.log("ConnectionPointXPATH::"+connPointXpath, true);

		PegaWebElement connElmt = strategy.findElement(By.xpath(connPointXpath));
		// Firefox only: the shape is clicked, hovered again at a one-pixel different offset, and
		// the run pauses before it reaches the anchor.
		if (isFirefox){
			doClickWithMouse();
			moveMouseToThis(-11,-11);
			pegaDriver.handleWaits().sleep(3L);
		}

		connElmt.moveMouseToThis();

		if(isFirefox)
			pegaDriver.handleWaits().sleep(2L);

		Mouse mouse = testEnv.getMouse();
		// The press must come after the hover on the anchor. Releasing over the target shape
		// completes the drag that draws the connector.
		mouse.pressLeftButton();

		if (isFirefox)
			pegaDriver.handleWaits().sleep(2L);

		shape.moveMouseToThis();

		mouse.releaseLeftButton();

		String connectorXPath = "//*[contains(@class,'edge') and contains(@class,'selected')]//*";
		Reporter.log("ConnectorXPATH::"+connectorXPath, true);

		testEnv.getPegaDriver().waitForDocStateReady(4);

		// The link acts on the selected shape, so the new connector must still be selected after
		// the drag.
		PegaWebElement lnkViewProperties = strategy.findElement(By.xpath("//a[contains(@title,'View properties for the selected shape')]"));
		lnkViewProperties.doClickWithMouse();

		testEnv.getPegaDriver().waitForDocStateReady(3);

		PegaWebElement moName;

		// The connector name field is the input whose data-config contains Data-MO.
		moName = strategy.findElement(By.xpath("//input[contains(@data-config,'Data-MO')]"));

		scriptExecutor.sendKeys(moName, connectorName);

		testEnv.getPegaDriver().waitForDocStateReady(4);

		strategy.findElement(By.id("ModalButtonSubmit")).click(true);

		mouse.moveTo(50,20);

		testEnv.getPegaDriver().waitForDocStateReady(2);

		// Focus returns to the strategy frame after the modal closes, before the canvas is
		// clicked.
		testEnv.getPegaDriver().switchToActiveFrame( strategy.getDOMPointer());

		strategy.findElement(By.xpath("//div[@id='strategy_g']")).click();

	}

	/**
	 * Opens the shape's properties dialog by double-click and reads it as a flow shape's dialog
	 * (its name, its rule, the rule it opens), through the strategy's frame.
	 */
	@Override
	public Flow.ShapeProperties openProperties(StrategyShapes shape) {
		doDoubleClickWithMouse();
		pegaDriver.waitForDocStateReady(3);
		FlowImpl canvas = new FlowImpl(null);
		canvas._setEnvironment(testEnv, null);
		canvas._setDOMPointer(strategy.getDOMPointer());
		return canvas.getShapeProperties();
	}


	/**
	 * Opens the shape's properties dialog by double-click, types shapeName as its name, as
	 * Strategy.dragAndOpenStrategyShape does, and returns the dialog of the shape's type (the
	 * StrategyShapes constants are named as the StrategyType ones). The dialog stays open for the
	 * caller to fill in and submit.
	 */
	@Override
	public <T extends Strategy.StrategyShapeProperties> T openProperties(StrategyShapes aShape, String shapeName) {
		doDoubleClickWithMouse();
		pegaDriver.waitForDocStateReady(3);
		scriptExecutor.sendKeys(strategy.findElement(By.xpath(Strategy.MONAME_XPATH)), shapeName);
		pegaDriver.waitForDocStateReady(1);
		return ((StrategyImpl) strategy).getShapeProperties(Strategy.StrategyType.valueOf(aShape.name()));
	}

	@Override
	public void makeSingleConnection(StrategyShape shape, Position position) {

		// The drag is the same as in makeConnection, with no properties form opened and no name
		// typed.
		boolean isFirefox = testEnv.getBrowser().isFirefox();
		moveMouseToThis(-10,-10);

		String connPointXpath = "//*[contains(@id,'marker')]//*[" + position.getPosition() + "]";
		Reporter.log("ConnectionPointXPATH::"+connPointXpath, true);

		PegaWebElement connElmt = strategy.findElement(By.xpath(connPointXpath));
		if (isFirefox){
			doClickWithMouse();
			moveMouseToThis(-11,-11);
			pegaDriver.handleWaits().sleep(3L);
		}

		connElmt.moveMouseToThis();

		if(isFirefox) 
			pegaDriver.handleWaits().sleep(2L);

		Mouse mouse = testEnv.getMouse();
		mouse.pressLeftButton();

		if (isFirefox)
			pegaDriver.handleWaits().sleep(2L);

		shape.moveMouseToThis();
		mouse.releaseLeftButton();

		String connectorXPath = "//*[contains(@class,'edge') and contains(@class,'selected')]//*";
		Reporter.log("ConnectorXPATH::"+connectorXPath, true);

		testEnv.getPegaDriver().waitForDocStateReady(4);


	}

}
