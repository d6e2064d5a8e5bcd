package com.lanritec.elmt;

import com.lanritec.framework.Mouse;
import com.lanritec.framework.PegaWebElement;
import com.lanritec.framework.PegaWebElementImpl;
import com.lanritec.objectrepo.GlobalRepository;
import com.lanritec.ri.process.Flow;
import com.lanritec.ri.ui.FlowAction;
import com.lanritec.ri.ui.FlowActionImpl;

import java.util.List;

import org.openqa.selenium.By;
import org.openqa.selenium.Keys;
import org.openqa.selenium.WebElement;
import org.testng.Reporter;

/**
 * A connector between two shapes on a flow's canvas. Its element is the connector's label (or the
 * element its locator names); lookups in the canvas go through the flow.
 */
public class ConnectorImpl extends PegaWebElementImpl implements Connector {

	/**
	 * End handles of the selected connector; reConnect drags one of them onto another shape.
	 */
	public static final String CONNECTOR_HEAD_HANDLE_XPATH = "//*[@id='Foreground']//*[contains(@id,'Handle_Head')]";
	public static final String CONNECTOR_TAIL_HANDLE_XPATH = "//*[@id='Foreground']//*[contains(@id,'Handle_Tail')]";
	/**
	 * Labels of the connectors named &lt;NAME&gt;, as the flow finds them.
	 */
	public static final String CONNECTOR_BY_NAME_XPATH = "//*[contains(@class,'edge')]//*[@data-label='<NAME>']|//*[contains(@class,'edge')]//*[text()='<NAME>']";

	/**
	 * Label of the connector from the shape whose internal name is &lt;FROM&gt; to the one named
	 * &lt;TO&gt;.
	 */
	public static final String CONNECTOR_BETWEEN_SHAPES_XPATH = "//*[contains(@class,'edge') and @data-from='<FROM>' and @data-to='<TO>']//*[@class='label']";

	protected String connectorName;

	protected Flow flow;

	public ConnectorImpl(WebElement elmt, Flow flow) {
		super(elmt);
		this.flow = flow;
	}

	public ConnectorImpl(WebElement elmt, Flow flow, String connectorName) {
		super(elmt);
		this.flow = flow;
		this.connectorName = connectorName;
	}

	/**
	 * A connector found by locator alone is named by its label.
	 */
	@Override
	public String getName() {
		if (connectorName == null) {
			connectorName = getAttribute("data-label");
			if (connectorName == null)
				connectorName = getText();
		}
		return connectorName;
	}

	@Override
	public void delete() {
		moveMouseToThis();
		doClickWithMouse();
		pegaDriver.waitForDocStateReady(2);
		testEnv.getKeyboard().sendKeys(Keys.DELETE);
		pegaDriver.waitForDocStateReady(3);
		testEnv.getMouse().moveTo(10, 10);
		Reporter.log("Deleted connector " + connectorName, true);
	}

	/**
	 * where 1 moves the arrowhead, -1 the tail.
	 */
	@Override
	public void reConnect(int where, FlowShape shape) {
		// Selecting the connector shows its end handles.
		doClickWithMouse();
		pegaDriver.waitForDocStateReady(2);
		String handleXpath = (where < 0) ? CONNECTOR_TAIL_HANDLE_XPATH : CONNECTOR_HEAD_HANDLE_XPATH;
		PegaWebElement handle = flow.findElement(By.xpath(handleXpath));
		handle.moveMouseToThis();
		Mouse mouse = testEnv.getMouse();
		mouse.pressLeftButton();
		shape.moveMouseToThis();
		mouse.releaseLeftButton();
		pegaDriver.waitForDocStateReady(3);
		Reporter.log("Reconnected " + ((where < 0) ? "tail" : "head") + " of connector " + connectorName + " to "
				+ shape.getName(), true);
	}

	@Override
	public ConnectorProperties getConnectorProperties() {
		doDoubleClickWithMouse();
		pegaDriver.waitForDocStateReady(3);
		return new ConnectorPropertiesImpl();
	}

	/**
	 * index is the 1-based position among the connectors that carry this connector's name.
	 */
	@Override
	public ConnectorProperties getConnectorProperties(int index) {
		List<WebElement> connectors = flow.findElements(By.xpath(CONNECTOR_BY_NAME_XPATH.replace("<NAME>", getName())));
		testEnv.getDriverActions().doubleClick(connectors.get(index - 1)).build().perform();
		pegaDriver.waitForDocStateReady(3);
		return new ConnectorPropertiesImpl();
	}

	/**
	 * The connector properties fly-out; its fields are looked up in the flow.
	 */
	public class ConnectorPropertiesImpl implements ConnectorProperties {

		@Override
		public void setFlowAction(String FlowActionName) {
			PegaWebElement flowAction = flow.findElement(By.xpath("//label[text()='Flow action']/parent::div//input"));
			scriptExecutor.clear(flowAction);
			flowAction.sendKeys(FlowActionName);
			pegaDriver.waitForDocStateReady();
		}

		@Override
		public void setConditionType(String conditionType) {
			flow.findSelectBox(By.xpath(CONDITION_TYPE_XPATH)).selectByVisibleText(conditionType);
			pegaDriver.waitForDocStateReady(2);
		}

		@Override
		public void setConditionType(String conditionType, String whenText) {
			setConditionType(conditionType);
			PegaWebElement expression = flow.findElement(By.xpath(PY_EXPRESSION_XPATH));
			scriptExecutor.clear(expression);
			expression.sendKeys(whenText);
		}

		@Override
		public void setLikeliHood(int likelihood) {
			PegaWebElement likelihoodElmt = flow.findElement(By.xpath(LIKELIHOOD_XPATH));
			likelihoodElmt.clear();
			likelihoodElmt.sendKeys(String.valueOf(likelihood) + Keys.TAB);
		}

		/**
		 * The data transform is entered in the name field that shows once its radio button is
		 * chosen.
		 */
		@Override
		public void applyDataTransform(String dataTransformName) {
			flow.findElement(By.xpath(APPLY_DATA_TRANSFORM_RADIO_BUTTON_XPATH)).click();
			pegaDriver.waitForDocStateReady(2);
			flow.findElement(By.id("pyModelName")).sendKeys(dataTransformName + Keys.TAB);
		}

		@Override
		public void submit() {
			flow.findElement(By.xpath(GlobalRepository.SUBMIT_BUTTON_XPATH)).click(true);
			pegaDriver.handleWaits().waitForNoThrobber();
		}

		@Override
		public void setResult(String result) {
			PegaWebElement resultElmt = flow.findElement(By.xpath(INPUT_RESULT_XPATH));
			scriptExecutor.clear(resultElmt);
			resultElmt.sendKeys(result);
		}

		@Override
		public FlowAction openFlowAction() {
			flow.findElement(By.xpath(OPEN_FLOWACTION_XPATH)).click();
			pegaDriver.waitForDocStateReady(4);
			String activeFrameId = pegaDriver.getActiveFrameId(false);
			PegaWebElement activeFrame = pegaDriver.findElement(By.id(activeFrameId));
			FlowAction flowAction = new FlowActionImpl(activeFrame, activeFrameId);
			flowAction._setEnvironment(testEnv, activeFrameId);
			pegaDriver.switchToActiveFrame();
			return flowAction;
		}

		@Override
		public void clickSetProperties() {
			flow.findElement(By.id(SET_PROPERTIES_RADIO_BUTTON_ID)).click();
			pegaDriver.waitForDocStateReady(2);
		}

		@Override
		public void setProperty(String propertyName, String propertyValue) {
			flow.findElement(By.id(PROPERTY_NAME_ID)).sendKeys(propertyName + Keys.TAB);
			flow.findElement(By.id(PROPERTY_VALUE_ID)).sendKeys(propertyValue + Keys.TAB);
			pegaDriver.waitForDocStateReady();
		}

		@Override
		public void deleteProperty(String propertyName) {
			flow.findElement(By.xpath("//div[@id='modalOverlay']//tr[.//input[@id='" + PROPERTY_NAME_ID + "' and @value='"
					+ propertyName + "']]//a[@class='iconDelete']")).click();
			pegaDriver.waitForDocStateReady();
		}
	}
}
