/*
 * Fills in a send-email step's configuration panel by locating each field by id within the panel
 * element held by the base class. Select boxes pick options by their visible label, while lookup
 * fields get the typed value plus Tab, followed by a wait for the page. Opening a correspondence
 * rule switches to the frame it opens and returns an object bound to that frame.
 */
package com.lanritec.ri.process.editcase;

import com.lanritec.framework.PegaWebElement;
import com.lanritec.ri.Wizard;
import com.lanritec.ri.process.Correspondence;
import com.lanritec.ri.process.CorrespondenceImpl;
import com.lanritec.ri.process.Flow;

import org.openqa.selenium.By;
import org.openqa.selenium.Keys;

public class SendEmailStepConfigurationImpl extends StepConfigurationImpl implements SendEmailStepConfiguration {

	public static final String VERSION = "$Id: SendEmailStepConfigurationImpl.java 185288 2016-04-03 18:26:31Z jdoe $";
	
	public SendEmailStepConfigurationImpl(PegaWebElement elmt) {
		super(elmt);
	}

	@Override
	public void selectSendTo(Flow.SendEmailShapeProperties.SendTo sendTo) {
		// Each enum value maps to a visible label of the pyEmailType select box; values other than
		// EmailAddress and Party fall through to default and change nothing.
		switch(sendTo){
		case EmailAddress: 
			elmt.findSelectBox(By.id("pyEmailType")).selectByVisibleText("Email address", true);
			break;
		case Party:
			elmt.findSelectBox(By.id("pyEmailType")).selectByVisibleText("Party", true);
			break;
		default:
			break;
		}
	}

	@Override
	public void setParties(String party) {
		// String.valueOf renders a null party as the text null rather than throwing; the trailing
		// Tab leaves the field before the wait for the document.
		elmt.findElement(By.id("pyPartyRole")).sendKeys(new CharSequence[]{new StringBuilder(String.valueOf(party)).append(Keys.TAB).toString()});
		pegaDriver.waitForDocStateReady(2);
	}

	@Override
	public void setSubject(String subject) {
		elmt.findElement(By.id("pySubject")).sendKeys(subject);
	}

	@Override
	public void selectMessage(Flow.SendEmailShapeProperties.Message message) {
		switch(message){
		case RichText: 	
			elmt.findSelectBox(By.id("pyMessageType")).selectByVisibleText("Custom");
			break;
		case Correspondence:
			elmt.findSelectBox(By.id("pyMessageType")).selectByVisibleText("Correspondence");
			break;
		default:
			break;
		}
	}

	@Override
	public void setCorrespondence(String corr) {
		// Same entry pattern as setParties: value, then Tab, then a wait for the document.
		elmt.findElement(By.id("pyCorrespondence")).sendKeys(new CharSequence[]{new StringBuilder(String.valueOf(corr)).append(Keys.TAB).toString()});
		pegaDriver.waitForDocStateReady(2);
	}

	/**
	 * This method is used to create a new correspondence of specified type or open an already existing correspondence 
	 * @param corrType the correspondence type entered when a new correspondence is created
	 */
	@Override
	public Correspondence openCorrespondenceRule(String corrType) {
		elmt.findElement(By.xpath("//tr[td[input[@id='pyCorrespondence']]]//button")).click();
		// Read right after the click, so the wizard and the returned object both target the newly
		// active frame.
		String frameid = pegaDriver.getActiveFrameId(false);
		PegaWebElement frame_PegaWebElement = pegaDriver.findElement(By.id(frameid));
		Wizard wizard = pegaDriver.findWizard(frameid);
		// The Create and open button shows only for a new rule, so the type is entered and the
		// rule created; otherwise the existing rule opens unchanged.
		if(wizard.verifyElement(By.xpath("//div[@class='pzbtn-mid' and text()='Create and open']"))){
			wizard.findElement(By.name("$PpyWorkPage$ppyRulePage$ppyCorrType")).sendKeys(new CharSequence[]{new StringBuilder(String.valueOf(corrType)).append(Keys.TAB).toString()});
			wizard.findElement(By.xpath("//div[@class='pzbtn-mid' and text()='Create and open']")).click();
		}
		Correspondence corr = new CorrespondenceImpl(frame_PegaWebElement, frameid);
		corr._setEnvironment(testEnv, frameid);
		wizard.findElement(By.xpath("//button[contains(@data-click,'Save') and @accesskey='S'][not(.//ancestor::div[contains(@style,'none')])]|//button[text()='Save']|//div[text()='Save']"));//Save button	in correspondence rule form	
		return corr;
	}
	
}
