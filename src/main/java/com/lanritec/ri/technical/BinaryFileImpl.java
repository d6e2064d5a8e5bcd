package com.lanritec.ri.technical;

import com.lanritec.objectrepo.GlobalRepository;
import com.lanritec.ri.RuleInstanceImpl;
import com.lanritec.util.XPathUtil;

import org.openqa.selenium.By;
import org.openqa.selenium.WebElement;
import org.testng.Reporter;

/**
 * Implementation of the BinaryFile rule form.
 */
public class BinaryFileImpl extends RuleInstanceImpl implements BinaryFile {

	/**
	 * Opens the upload dialog, whose file input takes the file's path.
	 */
	public static final String UPLOAD_FILE_BUTTON_XPATH = XPathUtil.getButtonPzBtnMidXPath("Upload file");
	public static final String CHOOSE_FILE_PATH_ID = "$PpyFileAttachment$ppyFilePath";

	public BinaryFileImpl(WebElement elmt) {
		super(elmt);
	}

	public BinaryFileImpl(WebElement elmt, String elmtId) {
		super(elmt, elmtId);
	}

	@Override
	public void uploadFile(String filepath) {
		findElement(By.xpath(UPLOAD_FILE_BUTTON_XPATH)).click();
		pegaDriver.waitForDocStateReady();
		pegaDriver.handleWaits().waitForElementPresence(By.id(CHOOSE_FILE_PATH_ID));
		// The path goes straight into the file input; no OS file chooser is opened.
		findElement(By.id(CHOOSE_FILE_PATH_ID)).sendKeys(filepath);
		findElement(By.xpath(GlobalRepository.SUBMIT_BUTTON_XPATH)).click();
		pegaDriver.waitForDocStateReady(3);
		pegaDriver.handleWaits().waitForNoThrobber();
		Reporter.log("Uploaded " + filepath + " to the binary file", true);
	}
}
