package com.lanritec.ri.sysadmin;

import com.lanritec.framework.PegaWebDriver;
import com.lanritec.ri.RuleInstanceImpl;

import org.openqa.selenium.By;
import org.openqa.selenium.Keys;
import org.openqa.selenium.WebElement;

public class UnitTestCaseImpl extends RuleInstanceImpl implements UnitTestCase 
{
	public static final String VERSION = "$Id: UnitTestCaseImpl.java 176714 2016-02-17 13:03:57Z AuthorB $";

	private PegaWebDriver pegadriver;

	public UnitTestCaseImpl(WebElement elmt) { super(elmt); }
	
	public UnitTestCaseImpl(WebElement elmt, String elmtID) { super(elmt, elmtID); }
	
	@Override
	public void selectVerifications ( String... verificationPropeties ) 
	{
		String TR_PROPERTY_XPATH = "//tr[contains(@id,'ExpectedResults')][.//a[contains(text(),'%s')]]";
		String TR_PROPERTY_XPATH_FORMATTED = "";
		String intRowIndex ="";
	
	
		// %s takes the pl_index read from the row whose link matched, so the checkbox clicked is
		// in that same row.
		String CHECKBOX_VERIFICATION_PROPERTY_XPATH = "//tr[@pl_index='%s']//i[contains(@title,'Add to Expected results')]";
		String CHECKBOX_VERIFICATION_PROPERTY_XPATH_FORMATTED = "";

		// An empty argument list clicks nothing; each name is matched as a substring of the row's
		// link text.
		for ( String prop : verificationPropeties )
		{
			// Prepare the XPATH with property value..
			TR_PROPERTY_XPATH_FORMATTED = String.format( TR_PROPERTY_XPATH, prop);
			
			//Get the row index of the property and construct XPATH for checkbox
			intRowIndex = findElement(By.xpath(TR_PROPERTY_XPATH_FORMATTED)).getAttribute("pl_index");
			
			
			CHECKBOX_VERIFICATION_PROPERTY_XPATH_FORMATTED = String.format( CHECKBOX_VERIFICATION_PROPERTY_XPATH, intRowIndex);

			// Click on the checkbox by using formatted XPATH..
			findElement(By.xpath(CHECKBOX_VERIFICATION_PROPERTY_XPATH_FORMATTED)).click();
		}
	}

	@Override
	public String getTestCaseExecutionResult() 
	{
		// Wait for the result to display
		testEnv.getPegaDriver().handleWaits().waitForElementVisibility( findElement(By.xpath( SPAN_TEST_CASE_RESULT ))	);

		// Get the result text
		return findElement(By.xpath( SPAN_TEST_CASE_RESULT )).getText();
	}
		
	public void done()
	{
		//click on done button....
		findElement(By.xpath(RESULTS_DONE_BTN_XPATH)).scrollIntoView();
		// Scrolled into view before clicking; afterwards Save is only scrolled to, never clicked
		// here.
		findElement(By.xpath(RESULTS_DONE_BTN_XPATH)).click();
		
		//scroll to the save button..
    	findElement(By.xpath("//button[contains(@data-click,'Save') and @accesskey='S'][not(.//ancestor::div[contains(@style,'none')])]|//button[text()='Save']|//div[text()='Save']")).scrollIntoView();
	}
	
	public void submit(){
		findElement(By.id("ModalButtonSubmit")).click();
		pegaDriver.handleWaits().waitForDocStateReady();
	}
	@Override
	public void updateTestCaseLabel(String label) {
		// TAB moves focus out of the textbox, as for property entries.
		findElement(By.xpath(LABEL_TEXTBOX_XPATH)).sendKeys(label+Keys.TAB);
		
	}
	
	@Override
	public void updateThread ( String thread ) 
	{
		findSelectBox(By.xpath( THREAD_DROPDOWN_XPATH )).selectByVisibleText(thread);
    	pegaDriver.handleWaits().waitForDocStateReady();
	}
	
	@Override
	public void setPage(String page) 
	{
		findElement(By.xpath(PAGE_AUTOCOMPLETE_XATH)).clear();
		// Waits after clearing and again after typing, so each following lookup sees the updated
		// page.
		pegaDriver.handleWaits().waitForDocStateReady();
		findElement(By.xpath(PAGE_AUTOCOMPLETE_XATH)).sendKeys(page+Keys.TAB);
		pegaDriver.handleWaits().waitForDocStateReady();
	}

	@Override
	public void addExistingProperty ( String propertyName )
	{
		// Null thread and page skip both selections and leave the current ones in place.
		addExistingProperty(propertyName, null, null);
	}
	
	@Override
	public void addExistingProperty ( String propertyName, String threadName, String pageName )
	{
		// Click "Add Properties" link
		findElement(By.xpath( ADD_PROPERTIES_LINK_XPATH )).click();
		
		//Select thread and page
		if(null!=threadName) updateThread(threadName);
		if(null!=pageName) setPage(pageName);
		
		// Click the plus sign corresponding to the property
		String propertyPlusButtonXpath = String.format(ACTUAL_RESULTS_PLUS_BUTTON_XPATH,propertyName);
		findElement(By.xpath(propertyPlusButtonXpath)).click(); 
		pegaDriver.handleWaits().waitForDocStateReady();
		// Every call ends with done(), so each property added starts again from the Add Properties
		// link.
		done();
	}
	
	@Override
	public void addProperty ( String propertyName, String expectedValue ) 
	{
		addProperty(propertyName, expectedValue, null, null);
	}
	
	@Override
	public void addProperty ( String propertyName, String expectedValue, String threadName, String pageName )
	{
		// Click "Add Properties" link
		findElement(By.xpath( ADD_PROPERTIES_LINK_XPATH )).click();
		
		//Select thread and page
		if(null!=threadName) updateThread(threadName);
		if(null!=pageName) setPage(pageName);
		
		// Click the "Add Row" property 
		findElement(By.xpath( ADD_ROW_PROPERTY_LINK_XPATH )).click();
		
		// Enter the property name and move out of that textbox ( by pressing TAB )
		findElement(By.xpath( BLANK_PROPERTY_TEXTBOX_XPATH )).sendKeys( propertyName + Keys.TAB );
		// Wait after each TAB so the next lookup runs on the settled page; the expected value box
		// is matched only while still empty.
		pegaDriver.handleWaits().waitForDocStateReady();
		
		// Enter the expected value and move out of that textbox ( by pressing TAB )
		findElement(By.xpath( BLANK_EXPECTED_VALUE_TEXTBOX_XPATH )).sendKeys( expectedValue  + Keys.TAB );
		pegaDriver.handleWaits().waitForDocStateReady();
		
		done();
	}
}
