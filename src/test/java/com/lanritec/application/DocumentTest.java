/*
 * Opens the document wizard from the application overview, picks the application profile type,
 * includes only the Requirements chapter and generates the document. It then checks for a
 * generated-file link named after the application and for a chapter list that shows Requirements.
 */
package com.lanritec.application;

import static org.testng.Assert.assertTrue;

import com.lanritec.PlatformTest;
import com.lanritec.explorer.DesignerStudio;
import com.lanritec.page.ApplicationProfileDocument;
import com.lanritec.page.Document;
import com.lanritec.page.Overview;

import org.openqa.selenium.By;
import org.testng.annotations.Test;

/**
 * Generating application documents.
 */
public class DocumentTest extends PlatformTest {

	@Test
	public void profileDocumentIsGeneratedWithTheChosenChapters() {
		Overview overview = testEnv.getBrowser().getPortal(DesignerStudio.class).getTopNav().openOverview();
		Document document = overview.openDocumentWizard(Overview.DocumentType.ApplicationProfile);
		// selectDocumentType is given the page class to return, which makes the profile-specific
		// chapter and generate methods available.
		ApplicationProfileDocument profile = document.selectDocumentType(ApplicationProfileDocument.class,
				Document.DocumentType.APPLICATION_PROFILE);
		profile.includeChapters("Requirements");
		profile.generateDocument();
		assertTrue(profile.verifyElement(By.xpath("//a[@class='generated' and text()='MyApp_Applicationprofile.docx']")));
		assertTrue(profile.verifyElement(By.xpath("//span[@id='generatedChapters' and text()='Requirements']")));
	}
}
