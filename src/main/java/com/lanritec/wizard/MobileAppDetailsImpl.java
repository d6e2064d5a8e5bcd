/*
 * Drives the mobile app details wizard page through Selenium. Each method finds a control by id,
 * name or XPath and acts on it, then waits on pegaDriver for the document to settle or sleeps a
 * fixed number of seconds. App type, name, publisher, per-platform version, certificate set, build
 * and cancel controls act on the page directly. addNewIOSCertificate and addNewAndroidCertificate
 * open a dialog and return an inner object bound to this wizard. Those objects can open a
 * provisioning or signing file dialog in turn, so calls go wizard, certificate dialog, file
 * dialog, then ok and submit close the dialogs in reverse order.
 */
package com.lanritec.wizard;

import com.lanritec.framework.ModalDialogImpl;
import com.lanritec.framework.PegaWebElement;
import com.lanritec.framework.elmt.DropDown;
import com.lanritec.ri.WizardImpl;
import com.lanritec.ri.organisation.Application;
import com.lanritec.util.XPathUtil;

import org.openqa.selenium.By;
import org.openqa.selenium.Keys;
import org.openqa.selenium.WebElement;

/**
 * Implementation of the mobile app details wizard
 */
public class MobileAppDetailsImpl extends WizardImpl implements MobileAppDetails{
	/**
	 * Copyright statement
	 */
	private static final String COPYRIGHT = "Copyright (c) 2014  Sample Vendor Ltd.";
	/**
	 * Version
	 */
	public static final String VERSION = "$Id: MobileAppDetailsImpl.java 209307 2016-09-30 10:57:03Z AlexSample $";
	
	/**
	 * Wraps the given element and id; MobileAppsImpl builds this with a null element and the
	 * active frame id, then passes its environment on.
	 */
	public MobileAppDetailsImpl(WebElement elmt, String elmtId) {
		super(elmt, elmtId);		
	}
	

	public MobileAppDetailsImpl(PegaWebElement elmt) {
		super(elmt);
		
	}


	/**
	 * Set mobile application type
	 * @param mobileAppType
	 */
	@Override
	public void setApplicationType(Application.MobileAppType mobileAppType) {
		// Enum values other than the two handled fall to default and leave the page untouched.
		switch (mobileAppType){
		case PEGA_7_APPLICATION :
			// The Pega 7 option is a span matched by its exact visible text and clicked through
			// the script executor rather than with a native click.
			PegaWebElement pega7App = findElement(By.xpath("//span[text()='Pega 7 application']"));
			testEnv.getScriptExecutor().click(pega7App);
			pegaDriver.waitForDocStateReady();
			break;
		case CUSTOM_MOBILE_APPLICATION :			
			// Waits for the document before looking up the Custom radio label, while the Pega 7
			// branch looks up its option at once.
			pegaDriver.waitForDocStateReady(3);
			PegaWebElement customApp = findElement(By.xpath(XPathUtil.getRadioLabelXPath("Custom")));
			customApp.click();			
			pegaDriver.waitForDocStateReady();
			break;
		default:
			break;
		}
	}

	
	
	/**
	 * Set application name
	 * @param appName
	 * @param appURL
	 */
	@Override
	public void setCustomAppDetails(String appName, String appURL){
		PegaWebElement appNameElem = findElement(By.id("pyMobileAppName"));
    	appNameElem.clear();
    	pegaDriver.waitForDocStateReady();
    	// The field is looked up again after the wait, so the keys go to the current element even
    	// if the page redrew it after the clear.
    	appNameElem = findElement(By.id("pyMobileAppName"));
    	appNameElem.sendKeys(appName);	    	    	
	}
	
	
	/**
	 * Set application publisher
	 * @param publisher
	 */
	@Override
	public void setPublisher(String publisher){
		// Clearing first makes the publisher replace any existing value rather than be appended to
		// it.
		PegaWebElement publisherElem = findElement(By.id("pyMobileAppPublisher"));
		publisherElem.clear();
		publisherElem.sendKeys(publisher);
	}
	
	
	/**
	 * Set iOS application version
	 * @param appIOSMajorVersion
	 * @param appIOSMinorVersion
	 * @param appIOSPatchVersion
	 */
	@Override
	public void setIOSVersion(String appIOSMajorVersion, String appIOSMinorVersion, String appIOSPatchVersion){
		// Major and minor follow the same steps: clear, wait, then look the field up again by name
		// before typing, for the same reason as in setCustomAppDetails.
		PegaWebElement majorElem = findElement(By.name("$PApp$ppzIOS$ppyVersionMajor"));
		majorElem.clear();
		pegaDriver.waitForDocStateReady(2);
		findElement(By.name("$PApp$ppzIOS$ppyVersionMajor")).sendKeys(appIOSMajorVersion);
	
		PegaWebElement minorElem = findElement(By.name("$PApp$ppzIOS$ppyVersionMinor"));
		minorElem.clear();
		pegaDriver.waitForDocStateReady(2);
		findElement(By.name("$PApp$ppzIOS$ppyVersionMinor")).sendKeys(appIOSMinorVersion);
		
		// After a two-second sleep, Tab moves focus out of the minor field.
		pegaDriver.handleWaits().sleep(2);
		findElement(By.name("$PApp$ppzIOS$ppyVersionMinor")).sendKeys(Keys.TAB);
		
		// A null patch version skips the patch field entirely, while major and minor are written
		// on every call.
		if(appIOSPatchVersion!=null){
			// The patch field's name sits under a different page prefix from the major and minor
			// fields.
			PegaWebElement patchElem = findElement(By.name("$PpyDisplayHarness$ppzIOS$ppyVersionPatch"));
			patchElem.clear();
			pegaDriver.waitForDocStateReady(2);
			findElement(By.name("$PpyDisplayHarness$ppzIOS$ppyVersionPatch")).sendKeys(appIOSPatchVersion);
			pegaDriver.handleWaits().sleep(2);
			findElement(By.name("$PpyDisplayHarness$ppzIOS$ppyVersionPatch")).sendKeys(Keys.TAB);
		}
		    	
		pegaDriver.waitForDocStateReady(2);
	}
	
	
	@Override
	public void setIOSCertificateSetName(String certificateSetName) {
		// Both platforms' certificate set selects carry the id pyCertificateSet, so the name test
		// on IOS picks the iOS one; certificateSetName must match an option's visible text.
		findSelectBox(By.xpath("//select[@id='pyCertificateSet'][contains(@name,'IOS')]")).selectByVisibleText(certificateSetName);
		

	}
	
	
	@Override
	public AddNewIOSCertificate addNewIOSCertificate() {
		// Clicks the New button beside the iOS certificate set with a mouse click, then waits
		// again before returning a dialog object that takes this wizard as its element.
		pegaDriver.waitForDocStateReady(4);
    	PegaWebElement addNewCertificateButton = findElement(By.xpath("//button[contains(@name,'pzMobileApplicationCertificateSetDropdown_pyDisplayHarness.pzIOS')]"));
    	addNewCertificateButton.doClickWithMouse();	
    	pegaDriver.waitForDocStateReady();
    	return new AddNewIOSCertificateImpl(this);
	}
	
	


	


	@Override
	public AddNewAndroidCertificate addNewAndroidCertificate() {
		pegaDriver.waitForDocStateReady(4);
    	// The Android New control is a div labelled New inside the pzMobileCertSetDropdownAndroid
    	// node, not a named button as on iOS.
    	PegaWebElement addNewCertificateButton = findElement(By.xpath("//div[@node_name='pzMobileCertSetDropdownAndroid']//div[@class='pzbtn-mid' and text()='New']"));
    	addNewCertificateButton.doClickWithMouse();	
    	pegaDriver.waitForDocStateReady();
    	return new AddNewAndroidCertificateImpl(this);
	}
	
	
	


	@Override
	public void clickIOSBuildNowButton() {
		// If the iOS build button is displayed it is used, otherwise the clickable Build again
		// control in the iOS tab is used. Either target is scrolled into view, followed by a
		// two-second sleep, then clicked through the script executor. The method returns only
		// after the document wait and once no throbber shows.
		if(findElement(By.xpath("//button[contains(@name,'pzMobileApplicationPlatform_App.pzIOS')]")).isDisplayed()){
			findElement(By.xpath("//button[contains(@name,'pzMobileApplicationPlatform_App.pzIOS')]")).scrollIntoView();
			pegaDriver.handleWaits().sleep(2);
			testEnv.getScriptExecutor().click(findElement(By.xpath("//button[contains(@name,'pzMobileApplicationPlatform_App.pzIOS')]")));
			}
		else{
			findElement(By.xpath("//div[@node_name='pzMobileAppiOSTab']//div[@class='pzbtn-mid' and text()='Build again' and @data-click]")).scrollIntoView();
			pegaDriver.handleWaits().sleep(2);
			testEnv.getScriptExecutor().click(findElement(By.xpath("//div[@node_name='pzMobileAppiOSTab']//div[@class='pzbtn-mid' and text()='Build again' and @data-click]")));
		}
		pegaDriver.waitForDocStateReady(4);
		pegaDriver.handleWaits().waitForNoThrobber();
		
	}
	
	
	@Override
	public void setAndroidVersion(String appAndroidMajorVersion, String appAndroidMinorVersion,String appAndroidPatchVersion){
		// Same steps as setIOSVersion with Android field names, except that a document wait comes
		// first and no Tab follows the minor version.
		pegaDriver.waitForDocStateReady();
		PegaWebElement majorElem = findElement(By.name("$PApp$ppzAndroid$ppyVersionMajor"));
		majorElem.clear();
		pegaDriver.waitForDocStateReady(2);
		findElement(By.name("$PApp$ppzAndroid$ppyVersionMajor")).sendKeys(appAndroidMajorVersion);
		
		PegaWebElement minorElem = findElement(By.name("$PApp$ppzAndroid$ppyVersionMinor"));
		minorElem.clear();
		pegaDriver.waitForDocStateReady(2);
		findElement(By.name("$PApp$ppzAndroid$ppyVersionMinor")).sendKeys(appAndroidMinorVersion);
		pegaDriver.handleWaits().sleep(2);
		
		// A null patch version skips the patch field; the patch name again uses the
		// pyDisplayHarness prefix.
		if(appAndroidPatchVersion!=null){
			PegaWebElement patchElem = findElement(By.name("$PpyDisplayHarness$ppzAndroid$ppyVersionPatch"));
			patchElem.clear();
			pegaDriver.waitForDocStateReady(2);
			findElement(By.name("$PpyDisplayHarness$ppzAndroid$ppyVersionPatch")).sendKeys(appAndroidPatchVersion);
			pegaDriver.handleWaits().sleep(2);
			findElement(By.name("$PpyDisplayHarness$ppzAndroid$ppyVersionPatch")).sendKeys(Keys.TAB);
		}
		
		pegaDriver.waitForDocStateReady(2); 
	}
	
	

	@Override
	public void setAndroidCertificateSetName(String certificateSetName) { 
		findSelectBox(By.xpath("//select[@id='pyCertificateSet'][contains(@name,'Android')]")).selectByVisibleText(certificateSetName);
	}


	@Override
	public void clickAndroidBuildNowButton() {
		// Mirrors clickIOSBuildNowButton, using the Android build button and the Build again
		// control in the Android tab.
		if(findElement(By.xpath("//button[contains(@name,'pzMobileApplicationPlatform_App.pzAndroid')]")).isDisplayed()){
			findElement(By.xpath("//button[contains(@name,'pzMobileApplicationPlatform_App.pzAndroid')]")).scrollIntoView();
			pegaDriver.handleWaits().sleep(2);
			testEnv.getScriptExecutor().click(findElement(By.xpath("//button[contains(@name,'pzMobileApplicationPlatform_App.pzAndroid')]")));
			}
		else{
			findElement(By.xpath("//div[@node_name='pzMobileAppAndroidTab']//div[@class='pzbtn-mid' and text()='Build again' and @data-click]")).scrollIntoView();
			pegaDriver.handleWaits().sleep(2);
			testEnv.getScriptExecutor().click(findElement(By.xpath("//div[@node_name='pzMobileAppAndroidTab']//div[@class='pzbtn-mid' and text()='Build again' and @data-click]")));
		}
		pegaDriver.waitForDocStateReady(4);
		pegaDriver.handleWaits().waitForNoThrobber();
		
	}
	
	

	@Override
	public void switchTab(String tabName){
		// Matches a label whose text equals tabName exactly.
		findElement(By.xpath("//label[text()='"+tabName+"']")).click();
	}


	@Override
	public void toggleIOSAppSection() {
		// Clicks the label for pyIOSEnabled once, through the script executor, with no wait
		// afterwards.
		testEnv.getScriptExecutor().click(findElement(By.xpath("//label[@for='pyIOSEnabled']")));
	}


	@Override
	public void expandAdvancedIOSSettings() {
		pegaDriver.waitForDocStateReady(1);
		// The Advanced heading is scoped to the block whose base_ref is .pzIOS, because the
		// Android block has its own Advanced heading.
		findElement(By.xpath("//div[@base_ref='.pzIOS']//h2[text()='Advanced']")).click();
	}


	@Override
	public void toggleAndroidAppSection() {
		// Clicks the pyAndroidEnabled label three times with two-second pauses, unlike the single
		// click in toggleIOSAppSection, and waits for the document after the last click.
		findElement(By.xpath("//label[@for='pyAndroidEnabled']")).doClickWithMouse();
		pegaDriver.handleWaits().sleep(2);
		findElement(By.xpath("//label[@for='pyAndroidEnabled']")).doClickWithMouse();
		pegaDriver.handleWaits().sleep(2);
		findElement(By.xpath("//label[@for='pyAndroidEnabled']")).doClickWithMouse();
		pegaDriver.waitForDocStateReady();
	}


	@Override
	public void expandAdvancedAndroidSettings() {
		pegaDriver.waitForDocStateReady(1);
		findElement(By.xpath("//div[@base_ref='.pzAndroid']//h2[text()='Advanced']")).click();
	}
	
	@Override
	public void rebuildiOS(){
		// Clicks the iOS build button twice in a row, with no wait between or after the clicks.
		findElement(By.xpath("//button[contains(@name,'pzMobileApplicationPlatform_App.pzIOS')]")).click();
		findElement(By.xpath("//button[contains(@name,'pzMobileApplicationPlatform_App.pzIOS')]")).click();
	}
	@Override
	public void canceliOSBuild() {
		pegaDriver.waitForDocStateReady();
		// Waits for the iOS Cancel build link to be visible, then for the document, before
		// clicking; the link is matched by pzIOS in data-click and its exact text.
		pegaDriver.handleWaits().waitForElementVisibility(By.xpath("//a[contains(@data-click,'pzIOS') and text()='Cancel build']"));
		pegaDriver.waitForDocStateReady(5);
		findElement(By.xpath("//a[contains(@data-click,'pzIOS') and text()='Cancel build']")).click();
	}
	
	
	@Override
	public void rebuildAndroid(){
		findElement(By.xpath("//button[contains(@name,'pzMobileApplicationPlatform_App.pzAndroid')]")).click();
		findElement(By.xpath("//button[contains(@name,'pzMobileApplicationPlatform_App.pzAndroid')]")).click();
	}
	

	@Override
	public void cancelAndroidBuild() {
		pegaDriver.waitForDocStateReady();
		// Clicks the Android Cancel build link right after the document wait, without the
		// visibility wait used for iOS.
		findElement(By.xpath("//a[contains(@data-click,'pzAndroid') and text()='Cancel build']")).click();
		
	}
	

	
/**
 * Class for adding a new provisioning or signing certificate
 *
 */
	public class AddNewProvisioningOrSigningCertImpl extends ModalDialogImpl implements AddNewProvisioningOrSigningCert{
		
		/**
		 * A non-static inner class, so each instance is tied to the enclosing wizard; fields are
		 * located through elmt.
		 */
		public AddNewProvisioningOrSigningCertImpl(PegaWebElement elmt) {
			super(elmt);
			
		}
		
		
		/**
		 * Clicking on option to upload an existing p12 certificate
		 */
		@Override
		public void setUploadExistingP12Certificate() {
			// Each locator here starts with //, so it searches the whole document even when called
			// on elmt; the visible overlay predicate is what limits the match to the open dialog.
			PegaWebElement uploadExistingRadioButton = elmt.findElement(By.xpath("//div[@id='modalOverlay' and contains(@style,'block')]//input[@id='pyMobileIOSUploadOrCreateModeUpload existing P12 certificate']"));
			uploadExistingRadioButton.click();			
		}
		
		
		
		/**
		 * Clicking on option to create a new p12 file
		 */
		@Override
		public void setCreateNewP12Certificate() {
			PegaWebElement createNewP12RadioButton = elmt.findElement(By.xpath("//div[@id='modalOverlay' and contains(@style,'block')]//input[@id='pyMobileIOSUploadOrCreateModeCreate new P12 certificate']"));
			createNewP12RadioButton.click();			
		}


		
		/**
		 * Add file details to the file upload section
		 * @param fileName
		 * @param filePath
		 */
		@Override
		public void addFileDetailsToUpload(String fileName, String filePath) {
			// Passes null password and confirmation, which the four-argument form skips.
			addFileDetailsToUpload(fileName, filePath, null, null);
			
		}
		
		
		/**
		 * Add file details to the file upload section
		 * @param fileName
		 * @param filePath
		 * @param password
		 */
		@Override
		public void addFileDetailsToUpload(String fileName, String filePath, String password) {
			// Passes a null confirmation, which the four-argument form skips.
			addFileDetailsToUpload(fileName, filePath, password, null);
			
		}
		
		
		/**
		 * Add file details to the file upload section
		 * @param fileName
		 * @param filePath
		 * @param password
		 * @param confirmPassword
		 */
		@Override
		public void addFileDetailsToUpload(String fileName, String filePath,String password, String confirmPassword) {
			// Each null argument leaves its field untouched. Name, password and confirmation are
			// cleared before typing, while the file path is typed without a clear.
			if(fileName!=null){
				PegaWebElement fileNameElem = elmt.findElement(By.xpath("//div[contains(@class,'centerOverlay') and contains(@style,'visibility: visible;')]//input[contains(@id,'pyFileName')]"));
				fileNameElem.clear();
				fileNameElem.sendKeys(fileName);				
			}
			if(filePath!=null){
				PegaWebElement filePathElem = elmt.findElement(By.xpath("//div[contains(@class,'centerOverlay') and contains(@style,'visibility: visible;')]//input[contains(@id,'pyFilePath')]"));
				filePathElem.sendKeys(filePath);
			}
			if(password!=null){
				PegaWebElement passwordElem = elmt.findElement(By.xpath("//div[contains(@class,'centerOverlay') and contains(@style,'visibility: visible;')]//input[@id='pyCertPassword']"));
				passwordElem.clear();
				passwordElem.sendKeys(password);				
			}
			if(confirmPassword!=null){
				// The confirmation field is found under the modal overlay whose style shows block,
				// unlike the other three, found under the visible centerOverlay.
				PegaWebElement confirmPasswordElem = elmt.findElement(By.xpath("//div[@id='modalOverlay' and contains(@style,'block')]//input[@id='pyP12PasswordConfirm']"));
				confirmPasswordElem.clear();
				confirmPasswordElem.sendKeys(confirmPassword);
			}
		}
		
		
		
		/**
		 * Add file details for creation of a new file
		 * @param fileName
		 * @param password
		 * @param confirmPassword
		 */
		@Override
		public void addCreateFileDetails(String fileName, String password, String confirmPassword) {		
			// Passes a null file path, so only name, password and confirmation are filled.
			addFileDetailsToUpload(fileName, null, password, confirmPassword);
		}



		/**		
		 * Click on the ok button to confirm changes
		 */
		@Override
		public void ok() {
			// Waits until the OK button in the visible overlay is shown before clicking it.
			testEnv.getPegaDriver().handleWaits().waitForElementVisibility(By.xpath("//div[contains(@class,'centerOverlay') and contains(@style,'visibility: visible;')]//div[@class='pzbtn-mid' and text()='OK']"));
			elmt.findElement(By.xpath("//div[contains(@class,'centerOverlay') and contains(@style,'visibility: visible;')]//div[@class='pzbtn-mid' and text()='OK']")).click();			
		}



	}








	/**
	 * Class holding methods for creating an iOS certificate
	 *
	 */
	public class AddNewIOSCertificateImpl extends ModalDialogImpl implements AddNewIOSCertificate{
		
		/**
		 * Built by addNewIOSCertificate with the wizard itself as elmt; field lookups go through
		 * the enclosing wizard's findElement and findSelectBox.
		 */
		public AddNewIOSCertificateImpl(PegaWebElement elmt) {
			super(elmt);
		}
		
		
		@Override
		public void setIOSAppID(String uniqueAppID) {
			// The app id field is cleared, then looked up again after the wait before typing, as
			// in the wizard's version setters.
			PegaWebElement uniqueAppIDElem = MobileAppDetailsImpl.this.findElement(By.id("pyIOSAppID"));
	    	uniqueAppIDElem.clear();
	    	pegaDriver.waitForDocStateReady(2);
	    	MobileAppDetailsImpl.this.findElement(By.id("pyIOSAppID")).sendKeys(uniqueAppID);
			
		}
		

		@Override
		public void setIOSProvisioningFile(String fileName) {
			// The provisioning file is chosen by the option's visible text, so fileName must match
			// it exactly.
			DropDown provisioningFileElem = MobileAppDetailsImpl.this.findSelectBox(By.id("pyIosMobileProvisioning"));
			provisioningFileElem.selectByVisibleText(fileName);
			
		}
		
		
		@Override
		public AddNewProvisioningOrSigningCert addNewIOSProvisioningFile() {
			pegaDriver.waitForDocStateReady(4);
	    	// The provisioning New button is told apart by ios&usage=profile in its data-click and
	    	// is clicked through the script executor; the returned file dialog wraps elmt rather
	    	// than a newly located dialog.
	    	PegaWebElement addNewProvisioningFileButton = MobileAppDetailsImpl.this.findElement(By.xpath("//button[text()='New'][contains(@data-click,'ios&usage=profile')]"));
	    	testEnv.getScriptExecutor().click(addNewProvisioningFileButton);	
	    	pegaDriver.waitForDocStateReady();
	    	return new AddNewProvisioningOrSigningCertImpl(elmt);
		}



		@Override
		public void setIOSSigningCertificate(String fileName) {
			DropDown p12FileElem = MobileAppDetailsImpl.this.findSelectBox(By.id("pyIosSigningCertificate"));
			p12FileElem.selectByVisibleText(fileName);
			
		}
		
		@Override
		public AddNewProvisioningOrSigningCert addNewIOSSigningCertificate() {
			pegaDriver.waitForDocStateReady(4);
	    	// The signing New control sits inside the pzLPMobileCertificateSigningIos button and
	    	// gets a mouse click, unlike the script-executor click used for provisioning.
	    	PegaWebElement addNewDistributionP12FileButton = MobileAppDetailsImpl.this.findElement(By.xpath("//button[contains(@name,'pzLPMobileCertificateSigningIos')]//div[@class='pzbtn-mid' and text()='New']"));
	    	addNewDistributionP12FileButton.doClickWithMouse();	
	    	pegaDriver.waitForDocStateReady();
	    	return new AddNewProvisioningOrSigningCertImpl(elmt);
		}


		@Override
		public void submit() {
			// Submits expecting the dialog to close, so the document wait runs.
			submit(true);
			
		}
		
		
		@Override
		public void submit(boolean isCloseExpected) {
			testEnv.getPegaDriver().handleWaits().waitForElementVisibility(By.xpath("//div[contains(@class,'centerOverlay') and contains(@style,'visibility: visible;')]//div[@class='pzbtn-mid' and text()='Submit']"));
			// When isCloseExpected is false, the method returns right after the click with no
			// document wait.
			elmt.findElement(By.xpath("//div[contains(@class,'centerOverlay') and contains(@style,'visibility: visible;')]//div[@class='pzbtn-mid' and text()='Submit']")).click(false);
			if(isCloseExpected)
				testEnv.getPegaDriver().waitForDocStateReady(3);
		}


	


		

		
		
	}
	
	
	
	
	/**
	 * Class holding methods for creating an Android certificate
	 *
	 */
	public class AddNewAndroidCertificateImpl extends ModalDialogImpl implements AddNewAndroidCertificate{
		
		/**
		 * Android counterpart of the iOS dialog, built by addNewAndroidCertificate; it offers app
		 * id and signing certificate but no provisioning file step.
		 */
		public AddNewAndroidCertificateImpl(PegaWebElement elmt) {
			super(elmt);
		}
		
		
		@Override
		public void setAndroidAppID(String uniqueAppID) {
			// Clears the Android app id, waits, and looks the field up again before typing.
			PegaWebElement uniqueAppIDElem = MobileAppDetailsImpl.this.findElement(By.id("pyAndroidAppID"));
	    	uniqueAppIDElem.clear();
	    	pegaDriver.waitForDocStateReady(2);
	    	MobileAppDetailsImpl.this.findElement(By.id("pyAndroidAppID")).sendKeys(uniqueAppID);
			
		}
		

		@Override
		public void setAndroidSigningCertificate(String fileName) {
			DropDown p12FileElem = MobileAppDetailsImpl.this.findSelectBox(By.id("pyAndroidSigningCertificate"));
			p12FileElem.selectByVisibleText(fileName);
			
		}
		
		@Override
		public AddNewProvisioningOrSigningCert addNewAndroidSigningCertificate() {
			pegaDriver.waitForDocStateReady(4);
	    	// The Android signing New control is found inside the
	    	// pzLPMobileCertificateSigningAndroid button; the returned file dialog wraps elmt.
	    	PegaWebElement addNewDistributionP12FileButton = MobileAppDetailsImpl.this.findElement(By.xpath("//button[contains(@name,'pzLPMobileCertificateSigningAndroid')]//div[@class='pzbtn-mid' and text()='New']"));
	    	addNewDistributionP12FileButton.doClickWithMouse();	
	    	pegaDriver.waitForDocStateReady();
	    	return new AddNewProvisioningOrSigningCertImpl(elmt);
		}


		@Override
		public void submit() {
			submit(true);
			
		}
		
		
		@Override
		public void submit(boolean isCloseExpected) {
			testEnv.getPegaDriver().handleWaits().waitForElementVisibility(By.xpath("//div[contains(@class,'centerOverlay') and contains(@style,'visibility: visible;')]//div[@class='pzbtn-mid' and text()='Submit']"));
			// Same Submit steps as the iOS dialog: wait for the visible Submit control, click, and
			// wait for the document only if a close is expected.
			elmt.findElement(By.xpath("//div[contains(@class,'centerOverlay') and contains(@style,'visibility: visible;')]//div[@class='pzbtn-mid' and text()='Submit']")).click(false);
			if(isCloseExpected)
				testEnv.getPegaDriver().waitForDocStateReady(3);
		}


	


		

		
		
	}


	
	
	
	
	}
