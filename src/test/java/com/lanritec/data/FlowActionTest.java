/*
 * A BeforeClass method opens App Explorer once, and both tests share it, each naming its rules
 * with the RUN suffix. The first test builds a validate rule with a required IsNotEmpty condition
 * on .Name and a flow action that names it. It closes the flow action and reopens it to check the
 * saved validate and section names. The second test reaches a new flow action from the properties
 * of the Assignment-to-End connector of a new flow.
 */
package com.lanritec.data;

import static org.testng.Assert.assertEquals;
import static org.testng.Assert.assertTrue;

import com.lanritec.PlatformTest;
import com.lanritec.explorer.AppExplorer;
import com.lanritec.explorer.DesignerStudio;
import com.lanritec.ri.RuleInstance;
import com.lanritec.ri.process.Flow;
import com.lanritec.ri.process.Validate;
import com.lanritec.ri.ui.FlowAction;

import org.openqa.selenium.By;
import org.testng.annotations.BeforeClass;
import org.testng.annotations.Test;

/**
 * Configuring flow actions and the validate rules they use.
 */
public class FlowActionTest extends PlatformTest {

	private static final String RUN = Long.toString(System.currentTimeMillis() % 100000);

	private AppExplorer appExplorer;

	@BeforeClass
	public void openAppExplorer() {
		appExplorer = testEnv.getBrowser().getPortal(DesignerStudio.class).getLeftNav().getAppExplorer();
	}

	@Test
	public void flowActionKeepsTheValidateRuleItUses() {
		String validateName = "DataCheckCustomer" + RUN;
		String flowActionName = "DataReviewCustomer" + RUN;
		Validate validate = appExplorer.createValidateule(validateName);
		validate.addProperty(".Name");
		Validate.ValidationConditions conditions = validate.addContidtionToProperty(".Name");
		conditions.setRequired(true);
		conditions.setFunction("IsNotEmpty");
		conditions.submit();
		validate.save();
		assertTrue(validate.isSaveSuccessful());
		// The third cell of the .Name row shows the condition as Required followed by the function
		// name.
		assertEquals(validate.findElement(By.xpath("//tr[.//input[@value='.Name']]/td[3]")).getText(), "Required IsNotEmpty");

		FlowAction flowAction = appExplorer.createFlowAction(flowActionName, "CustomerDetails");
		flowAction.setValidateRule(validateName);
		flowAction.save();
		flowAction.close();

		FlowAction reopened = (FlowAction) appExplorer.openRuleInstance("Process/Flow Action/" + flowActionName, RuleInstance.Rule.FLOWACTION);
		assertEquals(reopened.findElement(By.id(FlowAction.VALIDATE_RULE_TXT_ID)).getAttribute("value"), validateName);
		assertEquals(reopened.findElement(By.id(FlowAction.SECTION_TXT_ID)).getAttribute("value"), "CustomerDetails");
	}

	@Test
	public void flowActionOfAConnectorIsCreatedFromItsProperties() {
		String flowActionName = "DataApproveOrder" + RUN;
		Flow flow = appExplorer.createFlow("DataOrderFlow" + RUN);
		com.lanritec.elmt.Connector.ConnectorProperties properties = flow.findConnector("Assignment", "End").getConnectorProperties();
		properties.setFlowAction(flowActionName);
		FlowAction flowAction = properties.openFlowAction();
		// The flow action is created from the form opened from the connector, and only after that
		// is it given its section.
		flowAction.createAndOpen();
		flowAction.setSection("OrderDetails");
		flowAction.save();
		assertTrue(flowAction.isSaveSuccessful());
		// The description is expected to equal the name given on the connector.
		assertEquals(flowAction.getDescription(), flowActionName);
	}
}
