/*
 * Saves a new web channel interface. It then creates a custom mobile app, gives it a new Android
 * certificate set with a freshly created signing certificate, and starts an Android build. After
 * the build-completed element appears, it reopens the app and looks for its download link. One
 * clock-based suffix is shared by every name, so the app reopened at the end is the one this run
 * created.
 */
package com.lanritec.application;

import static org.testng.Assert.assertTrue;

import com.lanritec.PlatformTest;
import com.lanritec.explorer.DesignerStudio;
import com.lanritec.page.WebChannelInterface;
import com.lanritec.ri.organisation.Application;
import com.lanritec.tiles.TopNav;
import com.lanritec.wizard.MobileAppDetails;
import com.lanritec.wizard.MobileAppDetails.AddNewAndroidCertificate;
import com.lanritec.wizard.MobileAppDetails.AddNewProvisioningOrSigningCert;

import org.openqa.selenium.By;
import org.testng.annotations.Test;

/**
 * Publishing to channels: a web interface and a mobile app with its certificate set and build.
 */
public class ChannelsTest extends PlatformTest {

	@Test
	public void webInterfaceIsSavedAndMobileAppIsBuilt() {
		String suffix = String.valueOf(System.currentTimeMillis() % 100000);
		TopNav topNav = testEnv.getBrowser().getPortal(DesignerStudio.class).getTopNav();
		WebChannelInterface web = topNav.openChannelsAndInterfaces().createWebChannelInterface();
		web.setName("AppWebPortal" + suffix);
		web.setDescription("Web interface of the application");
		web.setLayout("Header and left navigation");
		web.setHeader("Minimal header");
		web.save();
		assertTrue(web.isSaveSuccessful());

		// The same top navigation object is reused after the web interface save to reach the
		// mobile apps page.
		MobileAppDetails details = topNav.openMobileApps().createNewApp();
		details.setApplicationType(Application.MobileAppType.CUSTOM_MOBILE_APPLICATION);
		details.setCustomAppDetails("AppMobile" + suffix, "http://example.com/mobile");
		AddNewAndroidCertificate certificate = details.addNewAndroidCertificate();
		certificate.setAndroidAppID("com.example.app" + suffix);
		AddNewProvisioningOrSigningCert signing = certificate.addNewAndroidSigningCertificate();
		// The signing certificate is created inside the certificate dialog and confirmed with
		// ok(). Only then is it chosen by name for the certificate set.
		signing.addCreateFileDetails("AppSigning" + suffix, "secret", "secret");
		signing.ok();
		certificate.setAndroidSigningCertificate("AppSigning" + suffix);
		certificate.submit();
		details.clickAndroidBuildNowButton();
		// The test waits for the build-completed element before reopening, because the download
		// link is checked only on the reopened app.
		testEnv.getPegaDriver().handleWaits().waitForElementPresence(By.xpath(MobileAppDetails.ANDROID_APP_BUILD_COMPLETED_XPATH));

		MobileAppDetails reopened = topNav.openMobileApps().openExistingApp("AppMobile" + suffix);
		assertTrue(reopened.verifyElement(By.xpath(MobileAppDetails.ANDROID_DOWNLOAD_LINK)));
	}
}
