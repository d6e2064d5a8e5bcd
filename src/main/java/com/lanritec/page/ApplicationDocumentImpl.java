/*
 * Implements the document-application wizard step that sets the detail level, captures
 * screenshots, pages through results and opens a screenshot-data dialog for each case type.
 * defineScreenshotData clicks the link in that case type's row and returns an inner dialog object
 * bound to this page. The dialog's setWorkID types into the work ID field through the outer page's
 * element lookup.
 */
package com.lanritec.page;

import com.lanritec.framework.ModalDialogImpl;
import com.lanritec.framework.PegaWebElement;

import org.openqa.selenium.By;
import org.openqa.selenium.WebElement;

public class ApplicationDocumentImpl extends DocumentApplicationWizardImpl implements
		ApplicationDocument {

	/**
	 * COPYRIGHT
	 */
	private static final String COPYRIGHT = "Copyright (c) 2014  Acme Corp.";

	/**
	 * VERSION
	 */
	public static final String VERSION = "$Id: ApplicationDocumentImpl.java 208861 2016-09-15 11:37:21Z JaneDoe $";
	
	/**
	 * ApplicationDocumentImpl
	 * @param elmt WebElement
	 */
	public ApplicationDocumentImpl(WebElement elmt) {
		super(elmt);
	}

	/**
	 * ApplicationDocumentImpl
	 * @param elmt WebElement
	 * @param elmtId String
	 */
	public ApplicationDocumentImpl(WebElement elmt, String elmtId) {
		super(elmt, elmtId);
	}
	
	/**
	 *@param levelOfDetail String
	 */
	@Override
	public void selectLevelOfDetail(String levelOfDetail){
		// The select box is clicked open before the option is chosen, and it is looked up again
		// for each of the two actions.
		findSelectBox(By.id(DETAIL_LEVEL_ID)).click();
		findSelectBox(By.id(DETAIL_LEVEL_ID)).selectByVisibleText(levelOfDetail);
	}

	@Override
	public DefineScreenshotData defineScreenshotData(String caseType) {
		// caseType goes into the XPath as it is, matching the pyWorkTypes row whose span text
		// equals it exactly.
		findElement(By.xpath("//tr[contains(@id,'pyWorkTypes')][td//span[text()='"+caseType+"']]//a[contains(@name,'pzDefineScreenshotData')]")).click();
		return new DefineScreenShotDataImpl(this);
	}
	
	public class DefineScreenShotDataImpl extends ModalDialogImpl implements DefineScreenshotData{

		/**
		 * DefineScreenShotDataImpl
		 * @param elmt PegaWebElement
		 */
		public DefineScreenShotDataImpl(PegaWebElement elmt) {
			super(elmt);
		}

		@Override
		public void setWorkID(String workID) {
			ApplicationDocumentImpl.this.findElement(By.id(WORKID_ID)).sendKeys(workID);
			// Clicking the label after typing moves focus away from the work ID input.
			ApplicationDocumentImpl.this.findElement(By.xpath(WORK_ID_LABEL_XPATH)).click();
		}
		
	}

	@Override
	public void captureAllScreenshots() {
		findElement(By.xpath(CAPTURE_ALL_SCREENSHOTS_XPATH)).click();
	}

	@Override
	public void getLastPage() {
		findElement(By.xpath(LAST_PAGE_BUTTON_XPATH)).click();
		
	}

	@Override
	public void getNextPage() {
		findElement(By.xpath(NEXT_PAGE_BUTTON_XPATH)).click();
		
	}

}
