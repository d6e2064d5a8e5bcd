/*
 * Drives an application-distribution wizard page that exports an archive. Callers set the export
 * mode and ruleset through select boxes, then press export, accept any confirmation alert and
 * download the archive link that appears to a local path. The three-argument performExport runs
 * the selection steps and then hands off to the one-argument version, which does the click, the
 * waits and the download.
 */
package com.lanritec.page;

import com.lanritec.framework.elmt.DropDown;
import com.lanritec.ri.WizardImpl;
import com.lanritec.util.GlobalConstants;
import com.lanritec.util.HTTPUtil;

import org.openqa.selenium.By;
import org.openqa.selenium.WebElement;
import org.openqa.selenium.support.ui.ExpectedConditions;
import org.openqa.selenium.support.ui.WebDriverWait;
import org.testng.Reporter;

public class ApplicationDistributionImpl extends WizardImpl implements ApplicationDistribution {

	public static final String VERSION = "$Id: ApplicationDistributionImpl.java 154406 2015-09-20 18:10:38Z JohnSmith $";

	public ApplicationDistributionImpl(WebElement elmt) {
		super(elmt);
	}

	public ApplicationDistributionImpl(WebElement elmt, String elmtId) {
		super(elmt, elmtId);
	}

	@Override
	public void performExport(String rapNameWithLocation) {
		pegaDriver.handleWaits().sleep(1L);
		findElement(By.xpath(BUTTON_PERFORM_EXPORT)).click(false);
		
		
		// Waits up to 10 seconds for an alert and accepts it; if none appears, the exception is
		// caught and only logged, and the export goes on.
		try {
			WebDriverWait wait = new WebDriverWait(driver, 10);
			wait.until(ExpectedConditions.alertIsPresent());
			pegaDriver.switchTo().alert().accept();
		} catch (Exception e) {
			Reporter.log("Alert apeared- as the rap already exist with the same name. Overwriting the RAP!!!!");
		}
		WebDriverWait wait = new WebDriverWait(driver, GlobalConstants.GLOBAL_TIMEOUT);
		wait.until(ExpectedConditions.elementToBeClickable(By.id("lblMessage")));
		// The download URL is the href of the ProgLabel link shown once export finishes, and
		// HTTPUtil fetches it into rapNameWithLocation using testEnv.
		String fileURL = findElement(By.xpath("//*[@class='ProgLabel'][@href]")).getAttribute("href");
		HTTPUtil.exportFile(fileURL, rapNameWithLocation, testEnv);
	}
	
	@Override
	public void selectRuleSet(String rulesetName) {
		DropDown slctRuleSet = findSelectBox(By.id("pyRuleSet"));
		slctRuleSet.selectByVisibleText(rulesetName);
	}
	
	@Override
	public void setFileName(String strFileName) {
		// sendKeys adds to any text already in the file-name input, which is not cleared first.
		findElement(By.xpath("//input[@data-test-id='20141128024419036426331']")).sendKeys(strFileName);
	}

	@Override
	public void performExport(String ruleset, String exportMode, String exportArchivePath) {
		findSelectBox(By.id("pyExportMode")).selectByVisibleText(exportMode);
		// Waits for document-ready after the mode change, so the ruleset is picked on the settled
		// page.
		pegaDriver.waitForDocStateReady(2);
		selectRuleSet(ruleset);
		performExport(exportArchivePath);
	}	
	
	@Override
	public void setExportMode(ApplicationDistribution.ExportMode exportMode) {
		findSelectBox(By.id("pyExportMode")).selectByVisibleText(exportMode.getText());
		pegaDriver.waitForDocStateReady(2);
	}

}
