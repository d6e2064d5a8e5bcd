/*
 * Automates a report browser page: adding and deleting categories and reports, opening reports and
 * running report actions through the driver inherited from WizardImpl. Most names passed in are
 * converted with LocalizationUtil before they are matched against screen text, and the XPath
 * constants come from the ReportBrowser interface. Methods that open a report build a
 * ReportEditorImpl bound to the active frame id and the inherited test environment, so later calls
 * act inside that frame. The delete methods turn any WebDriverException in their click sequence
 * into a false result.
 */
package com.lanritec.explorer;

import com.lanritec.framework.PegaWebElement;
import com.lanritec.framework.elmt.DropDown;
import com.lanritec.objectrepo.GlobalRepository;
import com.lanritec.page.Chart;
import com.lanritec.page.ChartImpl;
import com.lanritec.ri.WizardImpl;
import com.lanritec.util.LocalizationUtil;

import org.openqa.selenium.By;
import org.openqa.selenium.Keys;
import org.openqa.selenium.NoSuchElementException;
import org.openqa.selenium.WebDriverException;
import org.openqa.selenium.WebElement;
import org.openqa.selenium.support.ui.Select;

/**
 * Implementation of the {@link ReportBrowser}.
 *
 */
public class ReportBrowserImpl extends WizardImpl implements ReportBrowser {

	private static final String COPYRIGHT = "Copyright (c) 2014  " + 
		"Pegasystems Inc.";
	public static final String VERSION = "$Id: ReportBrowserImpl.java 201468 2016-06-30 15:08:20Z DeveloperB $";

	  /**
	 * Constructor.
	 */
	public ReportBrowserImpl(WebElement elmt){
		super(elmt);
	}
	  /**
	 * Constructor.
	 */
	public ReportBrowserImpl(WebElement elmt, String elmtId){
		super(elmt, elmtId);
	}
	
	@Override
	public void addCategory(String categoryName, String categoryType) {
		// The add-category button is found through this page's own findElement. The name is then
		// typed with TAB and a doc-state wait runs before the optional type dropdown is used.
		findElement(By.xpath(ADD_CATEGORY_BUTTON)).click();

		PegaWebElement categName = findElement(By.id(CATEGORY_NAME_ID));
		categName.sendKeys(categoryName + Keys.TAB);
		pegaDriver.waitForDocStateReady();
	
		// A null categoryType leaves the owner type dropdown at its default.
		if (categoryType != null) {
			DropDown categTypeSel = findSelectBox(By.id(CATEGORY_TYPE_ID));
			categTypeSel.selectByVisibleText(categoryType);
            }
		findElement(By.id("ModalButtonSubmit")).click();		
	}

	@Override
	public boolean verifyElement(By locator)
	{
		// Only NoSuchElementException yields false; other WebDriver errors propagate. The search
		// runs in the driver's current context, not within this page's element.
		boolean isExist = true;
		try
		{
			pegaDriver.findElement(locator);
		}
		catch (NoSuchElementException e) 
		{ 
			isExist = false;
		}
		return isExist;
	}
	
	@Override
	public ReportEditor addReport(String caseType, String reportType){
		
		// After Add report is clicked, the call waits for the case type select, so the popup is
		// open before its dropdowns are read.
		pegaDriver.handleWaits().clickAndWait(By.xpath(ReportBrowser.ADD_REPORT_BUTTON), By.id(REPORT_CASE_TYPE_ID), false, false, 
				PegaWebElement.CheckLocalized.TRUE);
		PegaWebElement caseTypeElmt = pegaDriver.findElement(By.id(REPORT_CASE_TYPE_ID));
		Select caseTypeSel = new Select(caseTypeElmt.getWebElement());
		// Both selections match localized visible text; a text that is not among the options makes
		// Select throw NoSuchElementException.
		caseTypeSel.selectByVisibleText(LocalizationUtil.getLocalizedWord(caseType));

		PegaWebElement reportTypeElmt = pegaDriver.findElement(By.id(REPORT_TYPE_ID));
		Select reportTypeSel = new Select(reportTypeElmt.getWebElement());
		reportTypeSel.selectByVisibleText(LocalizationUtil.getLocalizedWord(reportType));
		
		pegaDriver.findElement(By.xpath(GlobalRepository.MODAL_BUTTON_SUBMIT_XPATH)).click();
		// After submit the report opens in the active frame; the editor is bound to that frame id
		// and the shared environment.
		String frameId = pegaDriver.getActiveFrameId(true);
		ReportEditorImpl editor = new ReportEditorImpl(null, frameId);
		editor._setEnvironment(this.testEnv, frameId);
		return editor;
	}
	
	@Override
	public ReportEditor openReport(String categoryName, String reportTitle){
		
		this.chooseCategory(LocalizationUtil.getLocalizedWord(categoryName),
				LocalizationUtil.getLocalizedWord(reportTitle));

		pegaDriver.findElement(By.linkText(LocalizationUtil.getLocalizedWord(reportTitle)))
			.click();

		String frameId = pegaDriver.getActiveFrameId(true);
		ReportEditorImpl editor = new ReportEditorImpl(null, frameId);
		editor._setEnvironment(this.testEnv, frameId);
		return editor;
	}
	
	private void chooseCategory(String categoryName, String reportTitle) {
		
		// Clicks the category link and waits until a link with the report title appears, so the
		// category's report list has loaded.
		pegaDriver.handleWaits().clickAndWait(By.linkText(categoryName), By.linkText(reportTitle), false, false);
		pegaDriver.waitForDocStateReady();
	}

	@Override
	public void switchToActiveFrame(){
		// Picks the iframe inside the module div whose inline style is display: block and moves
		// driver focus into it.
		PegaWebElement activeFrame = pegaDriver.findElement(By.xpath(".//div[contains(@id, 'module') and @style='display: block;']//iframe"));
		pegaDriver.switchTo().frame(activeFrame.getWebElement());
	}
	
	@Override
	public boolean deleteReport(String categoryName, String reportTitle) {
		
		boolean isSuccessful = true;
		// Category and title are used as given, without localization. chooseCategory runs outside
		// the try, so a failure there propagates instead of returning false.
		this.chooseCategory(categoryName, reportTitle);
		try{
			// Selects the shortcuts row that holds a link whose text is exactly reportTitle and
			// clicks its 'Take action' link, which opens the menu containing Delete.
			String delBtnXpath = "//tr[contains(@id, '$PD_pzReportBrowser7$ppzRBShortcuts')]" +
			"[.//a[text()='" + reportTitle + "']]" +
			"//a[contains(@title, 'Take action')]";
			pegaDriver.findElement(By.xpath(delBtnXpath)).click();

			// Click the delete menu item
			pegaDriver.handleWaits().clickAndWait(
					By.xpath(ReportBrowserImpl.REPORT_DEL_MENU_ITEM),
					By.id("ModalButtonSubmit"), false, false);

			// Click the ok button
			pegaDriver.findElement(By.id("ModalButtonSubmit"))
					.click();
			pegaDriver.handleWaits().sleep(5);
		}
		catch (WebDriverException e) { 
			// NoSuchElementException is a WebDriverException, so a missing row, menu item or
			// button gives false.
			isSuccessful = false;
		}
		return isSuccessful;
	}

	@Override
	public boolean deleteCategory(String categoryName) {
		
		boolean isSuccessful = true;
		try{
			// Same sequence as deleteReport, but over the all-categories list and without choosing
			// a category first.
			String delBtnXpath = "//tr[contains(@id, '$PD_pzReportBrowser7$ppzRBAllCategories')]" +
			"[.//a[text()='" + categoryName + "']]" +
			"//a[contains(@title, 'Take action')]";
			pegaDriver.findElement(By.xpath(delBtnXpath)).click();

			// Click the delete menu item
			pegaDriver.handleWaits().clickAndWait(
					By.xpath(ReportBrowserImpl.REPORT_DEL_MENU_ITEM),
					By.id("ModalButtonSubmit"), false, false);

			// Click the ok button
			pegaDriver.findElement(By.id("ModalButtonSubmit"))
					.click();
			pegaDriver.handleWaits().sleep(5);
		}
		catch (WebDriverException e) { 
			isSuccessful = false;
		}
		return isSuccessful;
	}
	
	//All reports button
	@Override
	public void openAllReports() {
		pegaDriver.findElement(
				By.linkText(ReportBrowser.ALLREPORTS_LINK_TEXT)).click();
		pegaDriver.waitForDocStateReady();
	}


	@Override
	public Chart openAReport(String reportName) {
		pegaDriver.findElement(
				By.linkText(LocalizationUtil.getLocalizedWord(reportName))).click();
		pegaDriver.waitForDocStateReady();
		// The chart object is built from the test environment alone, not from this page's frame.
		return new ChartImpl(testEnv);
	}
	

	@Override
    public void openReportActions() {
		pegaDriver.waitForDocStateReady();
		pegaDriver.findElement(
            By.xpath(ACTIONS_BUTTON_XPATH)).click();
		pegaDriver.waitForDocStateReady();
    }
	
	@Override
	public void doReportActionAs(String action) {
		// Matches the first span whose text contains the localized action, so a shorter action
		// name can also match a longer entry that contains it.
		String saveAs_Xpath = String.format("//span[contains(text(),'%s')]", LocalizationUtil.getLocalizedWord(action));
		pegaDriver.findElement(
            By.xpath(saveAs_Xpath)).click();
		pegaDriver.waitForDocStateReady();
	}
	
	@Override
	public void clickAddReport() {
		pegaDriver.findElement(By.xpath(ReportBrowser.ADD_REPORT_BUTTON)).click();
	}
	
	@Override
	public void clickAddCategory() {
		findElement(By.xpath(ReportBrowser.ADD_CATEGORY_BUTTON)).click(PegaWebElement.CheckLocalized.TRUE);
	}
	
	@Override
	public void clickGearIcon(String category){
		// Targets the row that has a link with exactly the localized category name and a pl_index
		// attribute, then clicks its update icon.
		findElement(By.xpath("//tr[.//a[text()='" + LocalizationUtil.getLocalizedWord(category) + "'] and @pl_index]//a[@class='iconUpdate']")).click();
	}

	@Override
	public ReportEditor openReportFromResults(String reportName) {
		// The report name is matched exactly and is not localized; the link must be visible before
		// it is clicked.
		pegaDriver.handleWaits().waitForElementVisibility(By.xpath("//a[text()='" + reportName + "']"));
		findElement(By.xpath("//a[text()='" + reportName + "']")).click();
		String frameId = pegaDriver.getActiveFrameId(true);
		ReportEditorImpl editor = new ReportEditorImpl(null, frameId);
		editor._setEnvironment(this.testEnv, frameId);
		return editor;
	}
}
