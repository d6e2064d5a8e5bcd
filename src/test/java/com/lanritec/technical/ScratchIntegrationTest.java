package com.lanritec.technical;

import static org.testng.Assert.assertEquals;
import static org.testng.Assert.assertTrue;

import org.openqa.selenium.By;
import org.testng.annotations.Test;

import com.lanritec.PlatformTest;
import com.lanritec.explorer.DesignerStudio;
import com.lanritec.explorer.RecordsExplorer;
import com.lanritec.ri.integration.*;
import com.lanritec.ri.integration.RestIntegration.*;
import com.lanritec.ri.integration.resources.*;
import com.lanritec.ri.datamodel.DataPage;
import com.lanritec.ri.security.KeyStore;
import com.lanritec.ri.technical.Activity;

public class ScratchIntegrationTest extends PlatformTest {

	@Test
	public void rest() {
		RestIntegration wizard = testEnv.getBrowser().getPortal(DesignerStudio.class).getTopNav()
				.openLandingPage(RestIntegration.class, "Integration", "Connectors", "Create REST Integration");
		wizard.setRestServiceUrl(testEnv.getConfiguration().getURL() + "web/technical/rest/customer.xml?id=C-1001");
		wizard.setRestServiceName("ScrCustomers");
		wizard.addExisitngAuthentication("ScrAuth");
		wizard.connect();
		wizard.clickNext();
		wizard.selectMethod(RestIntegration.Method.POST, true);
		TestDataSource t = wizard.test(RestIntegration.Method.GET);
		t.test();
		t.switchResponseTab(RestIntegration.ResponseTab.RAW);
		System.out.println("RAW: " + t.getResponseContent());
		t.saveData("ScrSample");
		t.close();
		ConfigureReqRespnse c = wizard.configure(RestIntegration.Method.GET);
		c.switchTab("Response");
		System.out.println("VIEW: " + c.viewContents("Response 1"));
		c.close();
		wizard.clickNext();
		wizard.setIntegratinClsId("MyCo-MyApp-Int-Scr");
		wizard.setConnectorName("ScrGet");
		wizard.setDataPageName("ScrCustomer");
		wizard.create();
		System.out.println("INT " + wizard.getIntegrationClassId() + " DATA " + wizard.getDataClassId() + " RS " + wizard.getIntegrationRuleset() + "/" + wizard.getDataRuleset() + " SAVED " + wizard.getSavedRecords() + " DP " + wizard.getDataPage());
		ConnectRest cr = wizard.openDataSource();
		ConnectRest.TestConnectivity tc = cr.testConnectivity();
		System.out.println("CONN " + cr.findElement(By.id("connectivityResult")).getText());
		tc.close();
		cr.addTrustStore("ScrTrust");
		KeyStore ks = cr.openTrustStore();
		System.out.println("KS " + ks.getClass());
	}

	@Test
	public void records() {
		RecordsExplorer re = testEnv.getBrowser().getPortal(DesignerStudio.class).getLeftNav().getRecordsExplorer();
		ServiceFile sf = re.createServiceFile("ScrFileService", "ScrFilePkg", "MyCo-MyApp-Data-TechCustomer");
		sf.setPrimaryPageClass("MyCo-MyApp-Data-TechCustomer");
		sf.setProcessingMethod(ServiceFile.ProcessingMethod.RECORD_AT_A_TIME);
		sf.addParseSegment("CUST", true, "Clipboard", ".CustomerID", false, "TechLookupCustomer", true, false);
		sf.save();
		assertTrue(sf.isSaveSuccessful());
		Activity a = sf.openActivityFromParseSegment(1);
		System.out.println("SEG ACT " + a.getDescription());
		a.close();
		sf.close();
		FileListener fl = re.createFileListener("ScrListener");
		fl.setSourceLocation("/data/in");
		fl.setSourceNameMask("*.csv");
		fl.save();
		System.out.println("FL saved " + fl.isSaveSuccessful());
		fl.close();
		re.createRESTService("ScrRestSvc", "x", "y").close();
		EmailWizard ew = testEnv.getBrowser().getPortal(DesignerStudio.class).getTopNav().openLandingPage(EmailWizard.class, "Integration", "Email", "Email Wizard");
		ew.setEmailInformation("MyCo-MyApp-Work", "pyStartCase", "MyCo", "MyApp", "01-01-01");
		ew.setEmailListenerInformation("ScrInbox", "pw");
		EditEmailAccount acc = ew.getEmailAccountDetails();
		acc.selectEmailProvider("Gmail");
		acc.setSenderHost("smtp.example.com");
		acc.setSenderPassword("pw");
		acc.setReceiverPassword("pw");
		ew.clickNext();
		ew.setServiceAccessGroup("MyApp:Authors");
		ew.clickNext();
		com.lanritec.ri.integration.resources.EmailListener el = re.openRecord(com.lanritec.ri.integration.resources.EmailListener.class, "Integration-Resources", "Email Listener");
		System.out.println("EL ok " + el);
	}
}
