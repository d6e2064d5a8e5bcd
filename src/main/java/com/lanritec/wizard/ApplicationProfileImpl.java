/*
 * Drives the Application Profile wizard: switches its tabs, reloads business-settings filters and
 * fills an add/edit dialog. Each tab switch reads the active frame id afterwards and builds the
 * tab object with that frame and the wizard's testEnv, so later calls on it run in that frame.
 */
package com.lanritec.wizard;

import com.lanritec.ri.WizardImpl;
import com.lanritec.util.XPathUtil;

import org.openqa.selenium.By;
import org.openqa.selenium.WebElement;

public class ApplicationProfileImpl extends WizardImpl implements
		ApplicationProfile {
	
	public static final String VERSION = "$Id: ApplicationProfileImpl.java 164812 2015-11-22 13:09:38Z ChrisLee $";
	

	public ApplicationProfileImpl(WebElement elmt) {
		super(elmt);
	}

	public ApplicationProfileImpl(WebElement elmt, String iFrameId) {
		super(elmt, iFrameId);
	}

	/**
	 * Inner class, so its fields are located through the enclosing wizard's findElement.
	 */
	public class AddEditDialog {

		public void setName(String name) {
			findElement(By.id("pyPurpose")).sendKeys(name);
		}

		public void setShortDescription(String shortDescription) {
			findElement(By.id("pyLabel")).sendKeys(shortDescription);
		}

		public void addAttachments(String attachmentLink,String attachmentdesc){
			// Opens the attachment section by its title, which only matches while zero attachments
			// are shown, then waits for the document to settle; each input is clicked before
			// typing.
			findElement(By.xpath("//div[@title='Disclose Attachments (0)']")).click();
			pegaDriver.waitForDocStateReady();
			findElement(By.xpath(XPathUtil.getInputXpathByDataID("20141204020845085314721"))).click();
			findElement(By.xpath(XPathUtil.getInputXpathByDataID("20141204020845085314721"))).sendKeys(attachmentLink);
			findElement(By.xpath(XPathUtil.getInputXpathByDataID("20141204020845085415562"))).click();
			findElement(By.xpath(XPathUtil.getInputXpathByDataID("20141204020845085415562"))).sendKeys(attachmentdesc);
			
		}
		
		
	}

	@Override
	public Requirements switchToRequirementsTab() {

		// Click on Requirements tab
		switchTab("Requirements");
		String iframeId = pegaDriver.getActiveFrameId(true);
		Requirements req = new RequirementsImpl(null, iframeId);
		req._setEnvironment(testEnv, iframeId);
		return req;

	}

	@Override
	public Specifications switchToSpecificationsTab() {

		// Click on Specifications tab
		switchTab("Specifications");
		String iframeId = pegaDriver.getActiveFrameId(true);
		Specifications specs = new SpecificationsImpl(null, iframeId);
		specs._setEnvironment(testEnv, iframeId);
		return specs;
	}

	
	public void reloadFilters(){
		// The XPath only matches the Reload button inside the business-settings tab panel whose
		// style currently contains block.
		findElement(By.xpath(RELOAD_FILTERS)).click();
	}
	
}
