/*
 * Walks the REST integration wizard: it sets a resource URL and a name, runs a sample XML
 * response, then names the connector and the data page. It checks the generated rules, the
 * Connect-REST rule's resource path, and the data page's object type against the data class the
 * wizard reports.
 */
package com.lanritec.technical;

import static org.testng.Assert.assertEquals;
import static org.testng.Assert.assertTrue;

import java.net.MalformedURLException;
import java.net.URL;

import org.testng.annotations.Test;

import com.lanritec.PlatformTest;
import com.lanritec.explorer.DesignerStudio;
import com.lanritec.ri.integration.ConnectRest;
import com.lanritec.ri.integration.RestIntegration;
import com.lanritec.ri.integration.RestIntegration.AddARestResponse;

/**
 * The REST integration wizard reads a REST resource of the stand-in and creates its
 * Connect-REST rule and data page; the resource answers the customer its query picks.
 */
public class RestIntegrationTest extends PlatformTest {

	@Test
	public void wizardCreatesTheConnectorOfTheService() throws MalformedURLException {
		RestIntegration wizard = testEnv.getBrowser().getPortal(DesignerStudio.class).getTopNav()
				.openLandingPage(RestIntegration.class, "Integration", "Connectors", "Create REST Integration");
		// The relative path is resolved against the configured URL by java.net.URL rules, which
		// keep the base up to its last slash. The resource path asserted below is
		// /prweb/web/technical/rest/customer.xml, which is the result's path without the
		// ?id=C-1002 query.
		wizard.setRestServiceUrl(new URL(new URL(testEnv.getConfiguration().getURL()), "web/technical/rest/customer.xml?id=C-1002").toString());
		wizard.setRestServiceName("TechCustomers");
		wizard.clickNext();

		AddARestResponse response = wizard.addARestResponse();
		response.setContentType(AddARestResponse.ContentType.XML);
		response.run();
		// A 200 status shows that the sample call reached the resource.
		assertEquals(response.getResponseStatusCode(), "200");
		// read through the OS clipboard with java.awt.Robot
		assertTrue(response.getXmlResponse().contains("<name>Grace Hopper</name>"));
		response.close();
		wizard.clickNext();

		wizard.setConnectorName("TechGetCustomer");
		wizard.setDataPageName("TechCustomer");
		wizard.create();
		// Rule generation must reach RULES_GENERATION_PERCENT.
		assertEquals(wizard.getRuleGenPercentage(), RestIntegration.RULES_GENERATION_PERCENT);
		assertEquals(wizard.getDataSource(), "TechGetCustomer");
		// The data class is read here so the data page's object type can be compared with it at
		// the end.
		String dataClass = wizard.getDataClassId();

		ConnectRest connector = wizard.openDataSource();
		// The connector keeps the path but not the query.
		assertEquals(connector.getResourcePath(), "/prweb/web/technical/rest/customer.xml");
		connector.close();
		// The data page's object type must equal the data class the wizard reported.
		assertEquals(wizard.openDataPage().getObjectType(), dataClass);
	}
}
