/*
 * Fills in a localization wizard: the field value ruleset and its version, one version for every
 * ruleset-version input, and a zip file sent through an upload iframe. It can also wait on a
 * percentage indicator and open the locale settings page in another window.
 */
package com.lanritec.wizard;

import com.lanritec.framework.elmt.Frame;
import com.lanritec.page.LocaleSettings;
import com.lanritec.page.LocaleSettingsImpl;
import com.lanritec.ri.WizardImpl;

import java.util.List;

import org.openqa.selenium.By;
import org.openqa.selenium.WebElement;

public class LocalizingApplicationImpl extends
		WizardImpl implements
		LocalizingApplication {
    public static final String VERSION = "$Id: LocalizingApplicationImpl.java 198674 2016-06-17 12:51:56Z DevUserA $";

    public LocalizingApplicationImpl(WebElement elmt) {
        super(elmt);
    }

    public LocalizingApplicationImpl(WebElement elmt, String elmtId) {
        super(elmt, elmtId);
    }

	public void setFieldValueRuleset(String ruleSet, String ruleSetVersion) {
		
		findSelectBox(By.id(FIELD_VALUE_RULESET_ID)).selectByVisibleText(ruleSet);
		// Waits for the page to settle after the selection before clearing and typing the version.
		pegaDriver.waitForDocStateReady();
		findElement(By.id(FIELD_VALUE_RULESET_VERSION_ID)).clear();
		findElement(By.id(FIELD_VALUE_RULESET_VERSION_ID)).sendKeys(ruleSetVersion);
		
	}


	public void setPegaRulesRuleSetVersions(String version) {
	
		List<WebElement> inputRulesetVersions = findElements(By.xpath("//input[contains(@id,'pyRuleSetVersionID')]"));
		
		// All matching inputs get the same version; when none are found nothing changes.
		for (WebElement inputRulesetVersion : inputRulesetVersions){
			inputRulesetVersion.clear();
			inputRulesetVersion.sendKeys(version);
		}
	}

	
	public void attachZipFile(String fileToAttach) {
		Frame attachFrame = findFrame("AttachFileIframe");
		attachFrame.findElement(By.id(ATTACH_FILE_ID)).sendKeys(fileToAttach);
		pegaDriver.waitForDocStateReady();
		// Switches back out of the upload iframe so later lookups search the active frame.
		pegaDriver.switchToActiveFrame();
	}
   
	public void waitFor100Percent(){
		// Not part of the interface; uses the wait's default time limit.
		pegaDriver.handleWaits().waitForTextPresence(By.xpath(PERCENTAGE_INDICATOR_SPAN_XPATH),"100%");
	}
	
    public LocaleSettings getLocaleSettings(){
    	findElement(By.xpath(LOCALE_SETTINGS_LINK_XPATH)).click();
    	// Switches the browser to window 2, so the returned page object and later calls act on
    	// that window.
    	testEnv.getBrowser().switchToWindow(2);
    	return new LocaleSettingsImpl(testEnv);
    }
}
