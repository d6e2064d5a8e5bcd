/*
 * Creates a SOAP connector from a WSDL under the configured URL. It tests one operation with an
 * edited request, then opens a generated rule to check its type.
 */
package com.lanritec.technical;

import static org.testng.Assert.assertTrue;

import java.net.MalformedURLException;
import java.net.URL;

import org.testng.annotations.Test;

import com.lanritec.PlatformTest;
import com.lanritec.explorer.DesignerStudio;
import com.lanritec.page.ShowServiceEnvelope;
import com.lanritec.ri.RuleInstance;
import com.lanritec.ri.integration.ConnectorandMetadataWizard;
import com.lanritec.ri.integration.SoapConnector;
import com.lanritec.ri.integration.XMLStream;

/**
 * The SOAP connector wizard reads a WSDL of the stand-in, makes the connector's rules, and
 * tests the operation against the service, which answers the customer the request names.
 */
public class SoapConnectorTest extends PlatformTest {

	@Test
	public void wizardMakesTheConnectorAndItsTestCallsTheService() throws MalformedURLException {
		SoapConnector soapConnector = testEnv.getBrowser().getPortal(DesignerStudio.class).getTopNav()
				.openLandingPage(SoapConnector.class, "Integration", "Connectors", "Create SOAP Integration");
		// The WSDL address is resolved against the configured URL, replacing whatever follows the
		// base's last slash.
		ConnectorandMetadataWizard wizard = soapConnector.createSOAPConnector(SoapConnector.MetadataType.WSDL_FILE,
				new URL(new URL(testEnv.getConfiguration().getURL()), "web/technical/soap/customer.wsdl").toString());

		// Opens the test window for the operation at index 1.
		ShowServiceEnvelope envelope = wizard.clickTestMethod(1);
		assertTrue(envelope.getSOAPRequest().contains("<tns:GetCustomer>"));
		// The request template holds ? as the id placeholder, and replacing that exact text sets
		// C-1002. If the template were written any other way, the request would be sent unchanged.
		envelope.putSOAPRequest(envelope.getSOAPRequest().replace("<tns:id>?</tns:id>", "<tns:id>C-1002</tns:id>"));
		envelope.execute();
		// The response must carry the customer name the service returns for C-1002.
		assertTrue(envelope.getSOAPResponse().contains("<tns:name>Grace Hopper</tns:name>"));

		RuleInstance stream = wizard.openRule("XML Stream");
		// openRule returns a RuleInstance, and the XML Stream entry must come back as an
		// XMLStream.
		assertTrue(stream instanceof XMLStream);
	}
}
