/*
 * Drives a multi-step service-creation wizard in the browser, where each page is left through
 * next(), which waits for the document, clicks "Next >>" and waits again. createServicePackage
 * walks the whole flow in a fixed order: it picks the flow type, enables new-work creation,
 * selects all, picks CreateNewWork, adjusts the work-party selection, names the package and
 * finishes. Optional pages along the way are handled by presence checks. The elmt and elmtId
 * fields hold the frame the wizard works in, and next(Class) rebinds them to the active frame
 * before building the next page object. The single-field setters let callers step through the
 * wizard themselves.
 */
package com.lanritec.wizard;

import com.lanritec.framework.PegaWebElement;
import com.lanritec.ri.WizardImpl;
import com.lanritec.util.XPathUtil;

import org.openqa.selenium.By;
import org.openqa.selenium.NoSuchElementException;
import org.openqa.selenium.WebElement;
import org.testng.Reporter;

/**
 * 
 * Methods related to Service Wizard
 *
 */

public class ServiceWizardImpl extends WizardImpl implements ServiceWizard
{

	public static final String VERSION = "$Id: ServiceWizardImpl.java 191551 2016-05-08 09:07:36Z jsmith $"; 
	private String serivicePackName = null;
	/**
	 * Frame element this wizard works in; next(Class) replaces it with the frame that is active
	 * after the step.
	 */
	WebElement elmt;
	/**
	 * Id of the frame held in elmt; it stays null after the one-argument constructor until
	 * next(Class) sets it.
	 */
	String elmtId;
    
    public ServiceWizardImpl(final WebElement elmt)
    {
        super(elmt);
        this.elmt = elmt;
    }
    
    public ServiceWizardImpl(final WebElement elmtInput, final String elmtId)
    {
    	super(elmtInput,elmtId);
    	this.elmt=elmtInput;
    	this.elmtId=elmtId;
    }
		//Method for Creating Service Package Method 
		public void createServicePackage(String PackageName)
		{
			// Each next() call advances exactly one wizard page, so the number and order of next()
			// calls here must match the page sequence the wizard shows.
			next();
			// The result of this lookup is not kept; the select box is found again on the next
			// line to choose TaskSample.
			findSelectBox(By.xpath("//select[@id='pyFlowType']"));
			findSelectBox(By.xpath("//select[@id='pyFlowType']")).selectByVisibleText("TaskSample");
			findElement(By.xpath("//input[@id='pyCreateNewWork']")).click();
			next();
			findElement(By.xpath(XPathUtil.getButtonpzButtonXpath("Select All"))).click();
			next();
			findElement(By.xpath("//*[contains(text(),'CreateNewWork')]")).click();
			String XPath="//label[contains(text(),'.pyWorkParty()')]";
			// The work-party label may be absent. It is clicked only when present and its checkbox
			// is selected, which leaves it unticked.
			if(verifyElement(By.xpath(XPath)))
				if(findElement(By.id(findElement(By.xpath(XPath)).getAttribute("for"))).isSelected())
				{
					findElement(By.xpath(XPath)).click();
				}
			
			next();
			// An extra document wait runs before the package field is probed, because
			// verifyElement only reports what is present at that moment.
			pegaDriver.waitForDocStateReady(2);
			// When the package-name field is already on this page, an embedded group is expanded
			// and the work-party template row is ticked. If that row is missing, Reporter logs it
			// and the extra next() is skipped.
			if(verifyElement(By.id("pyServicePackage")))
			{	
				findElement(By.xpath("//span[@class='b_groupTitleBarIconSPAN']")).click();
				try
				{
					findElement(By.xpath("//tr[contains(@oaargs,'Embed-Accel-SelectionItem')][td//span[contains(text(),'.pyWorkParty().pyTemplateInputBox')]]//input[@type='checkbox' and contains(@id,'pyIsSelected')]")).click();
					next();
					
				}
				catch (NoSuchElementException e)
				{
					Reporter.log("Xpath : //span[text()='.pyWorkParty().pyTemplateInputBox']//..//../..//td//input[@type='checkbox'] doesn't exist");
				}
				
			}
			// Whether or not the optional block ran, one more step is taken before the
			// package-name field is cleared and filled.
			next();
			findElement(By.id("pyServicePackage")).clear();
			findElement(By.id("pyServicePackage")).sendKeys(PackageName);
			next();
			pegaDriver.waitForDocStateReady();
			// pe stays null when the duplicate-records heading is not found, because any exception
			// from the lookup is caught and only logged; a null pe chooses the direct Finish path.
			PegaWebElement pe = null;
			try
			{
				 pe = findElement(By.xpath("//h2[text()='Resolve Duplicate Records']"));
			}
			catch(Exception e)
			{
				Reporter.log("Xpath : //h2[text()='Resolve Duplicate Records'] doesn't exist",true);
			}
			if (pe==null)
			{
				
				findElement(By.xpath(XPathUtil.getButtonpzButtonXpath("Finish"))).click();
			}
			else
			{
				// When the Resolve Duplicate Records page appears, one more next() passes it
				// before Finish is clicked.
				next();
				findElement(By.xpath(XPathUtil.getButtonpzButtonXpath("Finish"))).click();
			}
			
			
		}
		
		@Override
		public void next() 
		{
			// Waiting before the click keeps the button lookup off a page that is still loading,
			// and waiting after it lets the caller act on the next page at once.
			pegaDriver.waitForDocStateReady();
			findElement(By.xpath(XPathUtil.getButtonpzButtonXpath("Next >>"))).click();
			pegaDriver.waitForDocStateReady();
		}
	  		
		public void selectServicePurpose(ServicePurpose servicePurpose, String serviceType)
		{
			// Both select boxes are matched by visible text, so the purpose name from
			// ServicePurpose and serviceType must equal the option labels exactly.
			findSelectBox(By.name("$PpyWorkPage$ppyServicePurpose")).selectByVisibleText(servicePurpose.getPurposeName());
			findSelectBox(By.name("$PpyWorkPage$ppyServiceType")).selectByVisibleText(serviceType);
		}
		
		public void selectServicePackageOption(String servicePackageOption)
		{
			findSelectBox(By.name("$PpyWorkPage$ppyServicePackageOptions")).selectByVisibleText(servicePackageOption);
		}
		
		public void setServicePackageName(String packageName)
		{
			PegaWebElement servicePackageNameElmt = findElement(By.id("pyServicePackage"));
			servicePackageNameElmt.clear();
			servicePackageNameElmt.sendKeys(packageName);
		}
				
		public void setServiceAccessGroup(String serviceAccessGroup)
		{
			PegaWebElement servicePackageNameElmt = findElement(By.name("$PpyWorkPage$ppyNewServicePackage$ppyAccessGroup"));
			servicePackageNameElmt.clear();
			servicePackageNameElmt.sendKeys(serviceAccessGroup);
		}
		
		public void selectProcessingMode(String processingMode)
		{
			findSelectBox(By.id("pyProcessingMode")).selectByVisibleText(processingMode);
		}
		
		
		/**
		 * Advances one step, then rebinds elmt and elmtId to the frame the driver reports active
		 * so the returned page object works in that frame. An InvokeExistingActivityRulesImpl is
		 * built when the requested class name contains InvokeExistingActivity, and it gets this
		 * wizard's testEnv and the new frame id before a last wait.
		 */
		public <T extends ServiceWizard> T next(Class<T> serviceRuleClass) 
		{
			   T mo=null;
			   next();
			   elmtId = pegaDriver.getActiveFrameId(false);
			   elmt = pegaDriver.findElement(By.id(elmtId));
				String className = serviceRuleClass.getName();
				System.out.println("classname" + className);
				if (className.contains("InvokeExistingActivity")) {
					System.out.println("Hello");
					mo = serviceRuleClass.cast(new InvokeExistingActivityRulesImpl(elmt, elmtId));

				}

				mo._setEnvironment(testEnv, elmtId);
				pegaDriver.waitForDocStateReady(2);
				return mo;

			}
		/**
		 * Unlike next(), this waits after the click for the document and for the throbber to
		 * disappear, so callers can read the result page at once.
		 */
		public void finish(){
			findElement(By.xpath(FINISH_BUTTON_XPATH)).click();
			pegaDriver.waitForDocStateReady();
			pegaDriver.handleWaits().waitForNoThrobber();
		}
		
	@Override
	public String getWSDLURL() 
	{
		// Returns the visible text of the link that holds the WSDL URL, found by its data-test-id.
		return findElement(By.xpath("//a[@data-test-id='201511270459200664284819']")).getText();  
	}

	@Override
	public void done() 
	{
		findElement(By.xpath(BUTTON_DONE_XPATH)).click(false);
		pegaDriver.waitForDocStateReady(true);

	}

}
