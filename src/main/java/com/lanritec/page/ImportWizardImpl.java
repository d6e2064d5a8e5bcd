/*
 * Drives an import wizard from file selection to completion. It types the archive location into
 * the file name field and accepts a confirmation alert if one appears within 10 seconds. It then
 * loops, clicking whichever Next button is on screen, until a Done button appears. At that point
 * it waits for the progress labels to show completion and clicks Done. Element lookups mix the
 * inherited findElement and verifyElement with calls made directly on pegaDriver.
 */
package com.lanritec.page;

import com.lanritec.ri.WizardImpl;
import com.lanritec.util.GlobalConstants;
import com.lanritec.util.XPathUtil;

import org.openqa.selenium.By;
import org.openqa.selenium.WebElement;
import org.openqa.selenium.support.ui.ExpectedConditions;
import org.openqa.selenium.support.ui.WebDriverWait;
import org.testng.Reporter;

public class ImportWizardImpl extends WizardImpl implements
		ImportWizard {

	public static final String VERSION = "$Id: ImportWizardImpl.java 208648 2016-09-12 09:04:09Z JohnDoe $";

	public ImportWizardImpl(WebElement elmt) {
		super(elmt);
	}


	public ImportWizardImpl(WebElement elmt, String elmtId) {
		super(elmt, elmtId);
	}

	@Override
	public void importRap(String rapLocation) {
		// The location must be a path the browser machine can read, since it is typed straight
		// into the field.
		findElement(By.id("$PpyWorkPage$ppyFileName")).sendKeys(rapLocation);
		// Any exception here is caught, including the timeout when no alert shows within 10
		// seconds, so the import goes on whether or not an alert was raised.
		try{
			WebDriverWait wait = new WebDriverWait(driver, 10);
			wait.until(ExpectedConditions.alertIsPresent());
			pegaDriver.switchTo().alert().accept();
			wait = new WebDriverWait(driver, GlobalConstants.GLOBAL_TIMEOUT);
		}
		catch(Exception e){
			Reporter.log("Alert apeared- as the rap already exist in the system. Re-Importing the RAP!!!!");
		}
		pegaDriver.waitForDocStateReady(6);
		// The loop runs while any of the three button styles is present. It ends only through the
		// break after Done, or when none of the three is found.
		while(verifyElement(By.xpath("//button[not(contains(@data-click,'disabled'))][div//div[@class='pzbtn-mid' and contains(text(),'Next >>')]]")) 
				|| verifyElement(By.xpath("//button[@class='Strong pzhc pzbutton' and contains(text(),'Done')]"))
				|| verifyElement(By.xpath("//button[@class='Strong pzhc pzbutton' and contains(text(),'Next >>')]"))){
			pegaDriver.waitForDocStateReady(1);
			// Branches are tried in this order, so an enabled pzbtn-mid Next button is taken
			// before a Done button on the same screen.
			if(verifyElement(By.xpath("//button[not(contains(@data-click,'disabled'))][div//div[@class='pzbtn-mid' and contains(text(),'Next >>')]]"))){
				pegaDriver.handleWaits().waitForElementClickable(By.xpath("//button[not(contains(@data-click,'disabled'))][div//div[@class='pzbtn-mid' and contains(text(),'Next >>')]]"));
				// Each of the two checkboxes is ticked only if it is shown on this step; otherwise
				// it is skipped.
				if(verifyElement(By.xpath(XPathUtil.getDataTestIDXpath("2016082616355206161944")))){
					pegaDriver.findElement(By.xpath(XPathUtil.getDataTestIDXpath("2016082616355206161944"))).check();
				}
				if(verifyElement(By.xpath(XPathUtil.getDataTestIDXpath("201711091224510211156122")))){
					pegaDriver.findElement(By.xpath(XPathUtil.getDataTestIDXpath("201711091224510211156122"))).check();
				}
				findElement(By.xpath("//button[not(contains(@data-click,'disabled'))][div//div[@class='pzbtn-mid' and contains(text(),'Next >>')]]")).click();			
				// The sleep, document-ready and throbber waits let the next step load before the
				// loop condition is checked again, so the same button is not clicked twice.
				pegaDriver.handleWaits().sleep(4);
				pegaDriver.waitForDocStateReady();
				pegaDriver.waitForDocStateReady(1);
				pegaDriver.handleWaits().waitForNoThrobber();
			}
			else if(verifyElement(By.xpath("//button[@class='Strong pzhc pzbutton' and contains(text(),'Done')]"))){
				// Raises the global timeout to 600 while waiting for 100 percent or zero seconds
				// left, then puts back its previous value.
				final long raise = 600 - GlobalConstants.GLOBAL_TIMEOUT;
				// Worked example: with GLOBAL_TIMEOUT at 60, raise is 540, the wait runs with 600,
				// and the finally block takes it back to 60.
				GlobalConstants.GLOBAL_TIMEOUT += raise;
				try {
					pegaDriver.handleWaits().waitForElementPresence(By.xpath("//label[@id='lblPercentage' and contains(text(),'100')]|//label[@id='lblTimeLeft' and text()='0 seconds']"));
				} finally {
					GlobalConstants.GLOBAL_TIMEOUT -= raise;
				}
				pegaDriver.handleWaits().waitForElementClickable(By.xpath("//button[@class='Strong pzhc pzbutton' and contains(text(),'Done')]"));
				findElement(By.xpath("//button[@class='Strong pzhc pzbutton' and contains(text(),'Done')]")).click(false);
				// Done is the last step, so the loop stops here instead of checking the buttons
				// again.
				break;
			}
			else if(verifyElement(By.xpath("//button[@class='Strong pzhc pzbutton' and contains(text(),'Next >>')]"))){
				// This branch handles the other Next button style; unlike the first branch, it
				// ticks no checkboxes first.
				pegaDriver.handleWaits().waitForElementClickable(By.xpath("//button[@class='Strong pzhc pzbutton' and contains(text(),'Next >>')]"));
				findElement(By.xpath("//button[@class='Strong pzhc pzbutton' and contains(text(),'Next >>')]")).click();
				pegaDriver.handleWaits().sleep(1);
				pegaDriver.waitForDocStateReady(1);
				pegaDriver.handleWaits().waitForNoThrobber();
			} 
		}
	}
}
