package com.lanritec.technical;

import static org.testng.Assert.assertEquals;
import static org.testng.Assert.assertTrue;

import org.testng.annotations.Test;

import com.lanritec.PlatformTest;
import com.lanritec.explorer.AppExplorer;
import com.lanritec.explorer.DesignerStudio;
import com.lanritec.ri.integration.resources.ServiceFile;
import com.lanritec.ri.integration.resources.ServicePackage;
import com.lanritec.ri.integration.services.ServiceRest;
import com.lanritec.ri.technical.Activity;
import com.lanritec.wizard.InvokeExistingActivityRules;
import com.lanritec.wizard.ServiceWizard;

/**
 * The service wizard exposes an existing activity in a new service package; service packages
 * and REST services are made from App Explorer.
 */
public class ServicesTest extends PlatformTest {

	@Test
	public void serviceWizardExposesAnExistingActivity() {
		ServiceWizard wizard = testEnv.getBrowser().getPortal(DesignerStudio.class).getTopNav()
				.openLandingPage(ServiceWizard.class, "Integration", "Services", "Service Wizard");
		wizard.selectServicePurpose(ServiceWizard.ServicePurpose.InvokeExistingActivityRules, "SOAP");
		InvokeExistingActivityRules invoke = wizard.next(InvokeExistingActivityRules.class);
		invoke.setActivityClass("MyCo-MyApp-Data-TechCustomer");
		invoke.selectActivities("TechLookupCustomer");
		invoke.next();
		invoke.expandActivity("TechLookupCustomer");
		invoke.selectPrimaryPageInputParams(new String[] { "CustomerID" });
		invoke.selectPrimaryPageOutputParams(new String[] { "CustomerName" });
		invoke.next();
		invoke.selectServicePackageOption("Create new service package");
		invoke.setServicePackageName("TechCustomerPackage");
		invoke.next();
		invoke.finish();
		assertTrue(invoke.getWSDLURL().endsWith("/prweb/PRSOAPServlet/SOAP/TechCustomerPackage/Services?WSDL"), invoke.getWSDLURL());
	}

	/** The Create menu path of the service package had a trailing space, so no menu item matched. */
	@Test
	public void servicePackageIsCreatedFromAppExplorer() {
		AppExplorer appExplorer = testEnv.getBrowser().getPortal(DesignerStudio.class).getLeftNav().getAppExplorer();
		ServicePackage servicePackage = appExplorer.createServicePackage("Tech orders package", "TechOrders");
		assertTrue(servicePackage.getEndPointURL().endsWith("/prweb/PRSOAPServlet/SOAP/TechOrders/Services?WSDL"));
		servicePackage.close();
	}

	/** Opening a service's activity that exists waited for a Create and open button and failed. */
	@Test
	public void serviceActivityThatExistsOpens() {
		AppExplorer appExplorer = testEnv.getBrowser().getPortal(DesignerStudio.class).getLeftNav().getAppExplorer();
		ServiceRest service = appExplorer.createServiceRest("Tech customer lookup", "TechCustomerAPI", "lookup");
		service.expand(ServiceRest.Method.GET);
		service.setServiceActivity(ServiceRest.Method.GET, "TechLookupCustomer");
		Activity activity = service.openServiceActivity(ServiceRest.Method.GET);
		assertEquals(activity.getDescription(), "TechLookupCustomer");
		activity.close();
		service.close();
	}

	/** Records Explorer looked for Create in the top document, not in the tab that lists the records. */
	@Test
	public void serviceFileFromRecordsExplorerReachesItsSegmentActivity() {
		ServiceFile serviceFile = testEnv.getBrowser().getPortal(DesignerStudio.class).getLeftNav().getRecordsExplorer()
				.createServiceFile("TechCustomerFile", "TechFilePackage", "MyCo-MyApp-Data-TechCustomer");
		serviceFile.setProcessingMethod(ServiceFile.ProcessingMethod.RECORD_AT_A_TIME);
		serviceFile.addParseSegment("CUST", true, null, null, false, "TechLookupCustomer", false, false);
		serviceFile.save();
		Activity activity = serviceFile.openActivityFromParseSegment(1);
		assertEquals(activity.getDescription(), "TechLookupCustomer");
	}
}
