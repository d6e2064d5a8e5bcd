package com.lanritec.wizard;

import com.lanritec.framework.ModalDialog;
import com.lanritec.ri.Wizard;
import com.lanritec.ri.organisation.Application;

/**
 * Page contract for the mobile app details wizard: locator constants plus actions, with nested
 * interfaces for the dialogs it opens. Constants ending in ID or NAME hold a single attribute
 * value; the others are XPath expressions.
 */
public interface MobileAppDetails extends Wizard {

	public static final String COPYRIGHT = "Copyright (c) 2014  Example Corp.";
	public static final String VERSION = "$Id: MobileAppDetails.java 208786 2016-09-14 10:15:10Z jdoe $";
		
	//App types and business details section
	public static final String PEGA_7_APPLICATION_RADIO_ID = "pySelectAppTypePega7pega7";
	public static final String CUSTOM_MOBILE_APPLICATION_RADIO_ID = "pySelectAppTypeCustomcustom";
	public static final String PEGA_7_APPLICATION_TEXT_XPATH = "//span[text()='Pega 7 application']";
	/**
	 * The union matches either the span or the input with this id, whichever of the two the page
	 * renders.
	 */
	public static final String CUSTOM_MOBILE_APPLICATION_INPUT_XPATH = "//span[text()='pyTypeapplication']|//input[@id='pyTypeapplication']";
	public static final String APP_NAME_ID = "pyMobileAppName";
	public static final String APP_URL_ID = "pyMobileAppURL";
	public static final String PUBLISHER_ID = "pyMobileAppPublisher";
	public static final String DESCRIPTION_ID = "pyMobileFullDescription";
	
	//iOS Build Options
	public static final String IOS_VERSION_MAJOR_NAME = "$PApp$ppzIOS$ppyVersionMajor";
	public static final String IOS_VERSION_MINOR_NAME = "$PApp$ppzIOS$ppyVersionMinor";
	/**
	 * Patch sits under pyDisplayHarness while major and minor sit under App, so the three fields
	 * of one version do not share a property path.
	 */
	public static final String IOS_VERSION_PATCH_NAME = "$PpyDisplayHarness$ppzIOS$ppyVersionPatch";
	public static final String IOS_ADD_NEW_CERTIFICATE_XPATH = "//button[contains(@name,'pzMobileApplicationCertificateSetDropdown_pyDisplayHarness.pzIOS')]";
	public static final String IOS_PUSH_NOTIFICATIONS_P12_FILE_ID = "pyCurrentAPNSP12iOS";
	/**
	 * Limits the 'Add new' button to the APNS P12 dropdown node, as other dropdowns show the same
	 * label.
	 */
	public static final String IOS_ADD_NEW_PUSHNOTIFICATIONS_P12_XPATH = "//div[@node_name='pzMobileAPNSP12DropdownIOS']//div[@class='pzbtn-mid' and text()='Add new']";
	public static final String IOS_UPLOAD_APNSPRODUCTION_CERTIFICATE_ID = "pzMobileAPNSP12DropdownIOS";
	
	//Android Build Options
	public static final String ANDROID_VERSION_MAJOR_NAME = "$PApp$ppzAndroid$ppyVersionMajor";
	public static final String ANDROID_VERSION_MINOR_NAME = "$PApp$ppzAndroid$ppyVersionMinor";
	/**
	 * As on iOS, the patch field lives under pyDisplayHarness, not App.
	 */
	public static final String ANDROID_VERSION_PATCH_NAME = "$PpyDisplayHarness$ppzAndroid$ppyVersionPatch";
	/**
	 * Android matches a 'New' label inside its certificate set dropdown, not the 'Add new' label
	 * used for iOS push certificates.
	 */
	public static final String ANDROID_ADD_NEW_CERTIFICATE_XPATH = "//div[@node_name='pzMobileCertSetDropdownAndroid']//div[@class='pzbtn-mid' and text()='New']";
	
	//Push Notifications on Android
	public static final String GOOGLE_API_PROJECT_NUMBER_ID = "pyGCMProjectNumber";
	public static final String GOOGLE_CLOUD_MESSAGING_API_KEY_ID = "pyGCMServerAPIKey";
	
	//Working with Tabs
	public static final String IOS_TAB_XPATH = "//div[@class='header' and @role='tab']/*[text()='Apple iOS']";
	public static final String ANDROID_TAB_XPATH = "//div[@class='header' and @role='tab']/*[text()='Android']";
	
	//Build from the Mobile App Details Wizard tab
	public static final String IOS_BUILD_NOW_BUTTON_XPATH = "//button[contains(@name,'pzMobileApplicationPlatform_App.pzIOS')]";
	public static final String ANDROID_BUILD_NOW_BUTTON_XPATH = "//button[contains(@name,'pzMobileApplicationPlatform_App.pzAndroid')]";
	
	//Build from an iOS/Android tab
	public static final String IOS_BUILD_AGAIN_BUTTON_XPATH = "//div[@node_name='pzMobileAppiOSTab']//div[@class='pzbtn-mid' and text()='Build again' and @data-click]";
	public static final String ANDROID_BUILD_AGAIN_BUTTON_XPATH = "//div[@node_name='pzMobileAppAndroidTab']//div[@class='pzbtn-mid' and text()='Build again' and @data-click]";
	
	//Submit a Build Request
	public static final String SUBMIT_BUTTON_XPATH = "//div[contains(@class,'centerOverlay') and contains(@style,'visibility: visible;')]//div[@class='pzbtn-mid' and text()='Submit']";
	
	/**
	 * Status messages are matched by substring inside the platform's base_ref block, so the same
	 * wording shown for the other platform never matches here.
	 */
	public static final String IOS_APP_IS_BUILDING_XPATH = "//div[@base_ref='.pzIOS']//div[contains(text(),'We are building your app. Come back in a few minutes')]";
	public static final String IOS_APP_BUILD_COMPLETED_XPATH = "//div[@base_ref='.pzIOS']//div[contains(text(),'Built with push support')]";
	public static final String IOS_DOWNLOAD_LINK = "//div[@base_ref='.pzIOS']//a[contains(text(),'Download')]";
	/**
	 * Cancel and retry links carry no platform in their text, so the platform is read from the
	 * data-click attribute.
	 */
	public static final String IOS_CANCEL_BUILD_LINK_XPATH = "//a[contains(@data-click,'pzIOS') and text()='Cancel build']";
	public static final String ANDROID_CANCEL_BUILD_LINK_XPATH = "//a[contains(@data-click,'pzAndroid') and text()='Cancel build']";
	public static final String IOS_TRYAGAIN_BUILD_LINK_XPATH = "//a[contains(@data-click,'pzIOS') and text()='Try Again']";
	public static final String ANDROID_TRYAGAIN_BUILD_LINK_XPATH = "//a[contains(@data-click,'pzAndroid') and text()='Try Again']";
	
	public static final String ANDROID_APP_IS_BUILDING_XPATH = "//div[@base_ref='.pzAndroid']//div[contains(text(),'We are building your app. Come back in a few minutes')]";
	public static final String ANDROID_APP_BUILD_COMPLETED_XPATH = "//div[@base_ref='.pzAndroid']//div[contains(text(),'Built with push support')]";
	public static final String ANDROID_DOWNLOAD_LINK = "//div[@base_ref='.pzAndroid']//a[contains(text(),'Download')]";
	/**
	 * The QR code is drawn on a canvas and has no text to read, so only the canvas element is
	 * located.
	 */
	public static final String ANDROID_QR_CANVAS_XPATH = "//div[contains(@show_when,'android')]//div[contains(@id,'QR_android')]//canvas";
	/**
	 * Both platform selects share the id pyCertificateSet; only the name attribute tells them
	 * apart.
	 */
	public static final String IOS_CERTIFICATE_SELECT_XPATH = "//select[@id='pyCertificateSet'][contains(@name,'IOS')]";
	public static final String ANDROID_CERTIFICATE_SELECT_XPATH = "//select[@id='pyCertificateSet'][contains(@name,'Android')]";
	
	public static final String IOS_TOGGLE_CHKBOX_ID = "pyIOSEnabled";
	public static final String ANDROID_TOGGLE_CHKBOX_ID = "pyAndroidEnabled";
	
	/**
	 * Both 'Advanced' headers carry the same text; base_ref picks the platform.
	 */
	public static final String EXPAND_IOS_LINK_XPATH = "//div[@base_ref='.pzIOS']//h2[text()='Advanced']";
	public static final String EXPAND_ANDROID_LINK_XPATH = "//div[@base_ref='.pzAndroid']//h2[text()='Advanced']";
	
	/**
	 * Select one of the options of application type on the wizard
	 * @param appType
	 */
	public void setApplicationType(Application.MobileAppType appType);
	
	/**
	 * Set the custom app details on the mobile app details wizard
	 * @param appName
	 * @param appUrl
	 */
	public void setCustomAppDetails(String appName,String appUrl);
	
	/**
	 * Set the publisher
	 * @param publisher
	 */
	public void setPublisher(String publisher);
	
	
	/**
	 * Set the major version, minor version and patch with the input values version.major, version.minor and version.patch
	 * @param majorVersion
	 * @param minorVersion
	 * @param versionPatch
	 */
	public void setIOSVersion(String majorVersion,String minorVersion,String versionPatch);
	
	/**
	 * Click on the iOS 'Build now' button.
	 */
	public void clickIOSBuildNowButton();
	
	/**
	 * Using this method, users can select available certificates which is derived from application, if users want to provide generated certificate 'P12 certificate' to these options with these input string, then with help methods 
	 * 'addNewIOSCertificate' provide the details to new file option,  			
	 * @param certificateSetName
	 */
	public void setIOSCertificateSetName(String certificateSetName);
	
	/**
	 * Set the major version, minor version and patch with the input values version.major, version.minor and version.patch
	 * @param majorVersion
	 * @param minorVersion
	 * @param versionPatch
	 */
	public void setAndroidVersion(String majorVersion,String minorVersion,String versionPatch);
	
	/**
	 * Click on the Android 'Build now' button.
	 */
	public void clickAndroidBuildNowButton();
	
	/**
	 * Using this method, users can select available certificates which is derived from application, if users want to provide generated certificate to these options with these input string, then with help methods 
	 * 'addNewAndroidCertificate' provide the details to new file option,  			
	 * @param certificateSetName
	 */
	public void setAndroidCertificateSetName(String certificateSetName);
	
	/**
	 * Toggle the iOS app section on or off
	 */
	public void toggleIOSAppSection();
	
	/**
	 * Expand the IOS 'Advanced' section to view the iOS Build Options
	 */
	public void expandAdvancedIOSSettings();
	
	/**
	 * Toggle the Android app section on or off
	 */
	public void toggleAndroidAppSection();
	
	/**
	 * Expand the Android 'Advanced' section to view the Android Build Options
	 */
	public void expandAdvancedAndroidSettings();
	
	/**
	 * Switches the tab to ios or any other according to received input
	 * @param tabName Value to swtich to 
	 */
	public void switchTab(String tabName);
	
	/**
	 * Click on Add new in the certificate drop down to add available and expected options
	 */
	public AddNewIOSCertificate addNewIOSCertificate();
	
	/**
	 * Click on Add new in the certificate drop down to add available and expected options
	 */
	public AddNewAndroidCertificate addNewAndroidCertificate();
	
	public void rebuildiOS();
	
	public void canceliOSBuild();
	
	public void rebuildAndroid();
	
	public void cancelAndroidBuild();

	/*
	 * Add New IOS certificate to add:
	 * 1.App ID 
	 * 2. Provisioning file information
	 * 3. Signing Certificate 
	 */
	public interface AddNewIOSCertificate extends ModalDialog{
		
		/**
		 * Plain ids here; these fields live in the dialog returned by addNewIOSCertificate.
		 */
		public static final String IOS_UNIQUE_APP_ID = "pyIOSAppID";
		//IOS Provisioning File fields
		public static final String IOS_PROVISIONING_FILE_ID = "pyIosMobileProvisioning";
		/**
		 * The data-click filter ties this 'New' button to the provisioning profile usage, keeping
		 * it apart from the signing certificate 'New' button.
		 */
		public static final String IOS_ADD_NEW_PROVISIONING_FILE_BUTTON_XPATH = "//button[text()='New'][contains(@data-click,'ios&usage=profile')]";
		//IOS Signing Certificate data.
		public static final String IOS_SIGNING_CERTIFICATE_ID = "pyIosSigningCertificate";
		/**
		 * Matched through the button name, since its label 'New' alone also appears on the
		 * provisioning file button.
		 */
		public static final String IOS_ADD_NEW_SIGNING_CERTIFICATE = "//button[contains(@name,'pzLPMobileCertificateSigningIos')]//div[@class='pzbtn-mid' and text()='New']";	
		
		/**
		 * Set the unique App id with the input as appId
		 * @param appId
		 */
		public void setIOSAppID(String appId);
		
		/**
		 * Using this method, we can choose file as *.mobile_prov to choose .mobile_prof select the drop-down on the input field, where user can redirect to the model dialog that indicate the to choose .mobile_prof file 
		 * @param provisioningFile
		 */
		public void setIOSProvisioningFile(String provisioningFile);
		
		/**
		 * Add new file of .mobile_prov, by clicking on add new option, a modal dialog will popup, Using the methods provided in the modal dialog interface to choose the newly created file and provide the details
		 * @return 
		 */
		public AddNewProvisioningOrSigningCert addNewIOSProvisioningFile();
		
		/**
		 * Using this method, we can choose file as *.p12 file select the drop-down on the input field, where user can redirect to the model dialog that indicate the to choose .p12 file
		 * @param signingCertificate
		 */
		public void setIOSSigningCertificate(String signingCertificate);
		
		/**
		 * Add new file of /*.p12 /*.pfx certificate, by clicking on add new option, a modal dialog will popup, Using the methods provided in the modal dialog interface to choose the newly created file and provide the details
		 * @return
		 */
		public AddNewProvisioningOrSigningCert addNewIOSSigningCertificate();
		
	}
	
	/*
	 * Add New Android certificate to add:
	 * 1.App ID 
	 * 2. Signing Certificate
	 */
	public interface AddNewAndroidCertificate extends ModalDialog{
		
		/**
		 * Plain ids for the fields of the dialog returned by addNewAndroidCertificate.
		 */
		public static final String ANDROID_UNIQUE_APP_ID = "pyAndroidAppID";
		public static final String ANDROID_SIGNING_CERTIFICATE = "pyAndroidSigningCertificate";
		/**
		 * Scoped by the button name so it cannot match the iOS signing 'New' button.
		 */
		public static final String ANDROID_ADD__NEWSIGNING_CERTIFICATE = "//button[contains(@name,'pzLPMobileCertificateSigningAndroid')]//div[@class='pzbtn-mid' and text()='New']";
		
		/**
		 * Set the android app id for the android app with the provided input as appId 
		 * @param appId
		 */
		public void setAndroidAppID(String appId);
		
		/**
		 * Using this method, we can choose file as *.keyStore to choose select the drop-down on the input field, where user can redirect to the model dialog that indicate the to choose .keyStore 
		 * @param signingCertificate
		 */
		public void setAndroidSigningCertificate(String signingCertificate);
		
		/**
		 * Add new signing certificate file, by clicking on add new option, a modal dialog will popup, Using the methods provided in the modal dialog interface to choose the newly created file and provide the details
		 * @return
		 */
		public AddNewProvisioningOrSigningCert addNewAndroidSigningCertificate();		
		
	}
	
	/*
	 * Add New Provisioning Or Signing Cert to upload certificates
	 */
	public interface AddNewProvisioningOrSigningCert extends ModalDialog{
		
		/**
		 * Each overlay locator is scoped to the centerOverlay whose inline style says visible, so
		 * fields left in hidden, already closed dialogs that stay in the page never match.
		 */
		public static final String FILE_PATH_XPATH = "//div[contains(@class,'centerOverlay') and contains(@style,'visibility: visible;')]//input[contains(@id,'pyFilePath')]";
		public static final String FILE_NAME_XPATH = "//div[contains(@class,'centerOverlay') and contains(@style,'visibility: visible;')]//input[contains(@id,'pyFileName')]";
		public static final String ENCRYPTION_PASSWORD_XPATH = "//div[contains(@class,'centerOverlay') and contains(@style,'visibility: visible;')]//input[@id='pyCertPassword']";
		/**
		 * This and the next two match on the modalOverlay whose style contains 'block' rather than
		 * the visible centerOverlay, so they resolve only while that overlay is displayed.
		 */
		public static final String CONFIRM_ENCRYPTION_PASSWORD_XPATH = "//div[@id='modalOverlay' and contains(@style,'block')]//input[@id='pyP12PasswordConfirm']";
		/**
		 * The id holds the option label, spaces included, and is compared for exact equality, so
		 * any change to the label text breaks the match.
		 */
		public static final String UPLOAD_EXISTING_P12_CERTIFICATE_XPATH = "//div[@id='modalOverlay' and contains(@style,'block')]//input[@id='pyMobileIOSUploadOrCreateModeUpload existing P12 certificate']";
		public static final String CREATE_NEW_P12_CERTIFICATE_XPATH = "//div[@id='modalOverlay' and contains(@style,'block')]//input[@id='pyMobileIOSUploadOrCreateModeCreate new P12 certificate']";
		public static final String OK_BUTTON_XPATH = "//div[contains(@class,'centerOverlay') and contains(@style,'visibility: visible;')]//div[@class='pzbtn-mid' and text()='OK']";		
		/**
		 * Using this methods, we can toggle the radion button for the Upload existing P12 certificate
		 */
		public void setUploadExistingP12Certificate();
		
		/**
		 * Using this methods, we can toggle the radion button for the Create new P12 certificate
		 */
		public void setCreateNewP12Certificate();
		
		/**
		 * Add the input file and file name to upload the file and file name the wizard accordingly
		 * @param filePath
		 * @param fileName
		 */
		public void addFileDetailsToUpload(String filePath,String fileName);		
		
		/**
		 * Add the input file, with encryption password to upload the file and file name the wizard accordingly
		 * @param filePath
		 * @param fileName
		 * @param Encryptionpassword
		 */
		public void addFileDetailsToUpload(String filePath,String fileName,String Encryptionpassword);
		
		/**
		 * Add the input file, with encryption password and confirmation password to upload the file and file name the wizard accordingly
		 * @param filePath
		 * @param fileName
		 * @param Encryptionpassword
		 * @param confirmEncryptionPassword
		 */
		public void addFileDetailsToUpload(String filePath,String fileName,String Encryptionpassword,String confirmEncryptionPassword);
		
		/**
		 * Provide the new certificate details with givvin certificate details
		 * @param filePath
		 * @param fileName
		 * @param password
		 */
		public void addCreateFileDetails(String filePath,String fileName,String password);
	}	

}
