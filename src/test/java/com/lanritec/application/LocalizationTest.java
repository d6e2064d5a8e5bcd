/*
 * Walks the export-translations wizard for Spanish, then continues the translation from the
 * translations-in-progress page. There it picks the ruleset for field values and sets the locale.
 * The locale settings are opened a second time after their pop-up is closed, so the final check
 * reads the stored locale rather than the one just chosen.
 */
package com.lanritec.application;

import static org.testng.Assert.assertEquals;

import com.lanritec.PlatformTest;
import com.lanritec.explorer.DesignerStudio;
import com.lanritec.page.LocaleSettings;
import com.lanritec.page.TranslationWizardInProgress;
import com.lanritec.tiles.TopNav;
import com.lanritec.wizard.ExportTranslations;
import com.lanritec.wizard.LocalizingApplication;

import org.openqa.selenium.By;
import org.testng.annotations.Test;

/**
 * Localizing the application: the translation wizard, its continuation and the locale settings.
 */
public class LocalizationTest extends PlatformTest {

	@Test
	public void translationWizardLeadsToTheLocaleSettings() {
		TopNav topNav = testEnv.getBrowser().getPortal(DesignerStudio.class).getTopNav();
		ExportTranslations translations = topNav.openLandingPage(ExportTranslations.class, "Application", "Localization", "Export translations");
		translations.selectLanguage("Spanish");
		// TestNG compares the two arrays element by element, so Spanish must be the only selected
		// language.
		assertEquals(translations.getSelectedLaungages(), new String[] { "Spanish (es_ES)" });
		translations.next();
		translations.includeAllPegaRuleSets(false);
		translations.enableRecordsForTranslation();
		// Enabling records for translation must report zero errors before the wizard moves on to
		// the download step.
		assertEquals(translations.getErrorsCountWhileEnabling(), 0);
		translations.next();
		translations.downloadTranslationFiles();
		translations.close();

		LocalizingApplication localizing = topNav
				.openLandingPage(TranslationWizardInProgress.class, "Application", "Localization", "Translations in progress")
				.openWizardInOpenState();
		// The ruleset is chosen together with its version, and the select box must then show the
		// ruleset name as its first selected option.
		localizing.setFieldValueRuleset("AppDistRS", "01-01-02");
		assertEquals(localizing.findSelectBox(By.id(LocalizingApplication.FIELD_VALUE_RULESET_ID)).getFirstSelectedOption().getText(), "AppDistRS");
		LocaleSettings localeSettings = localizing.getLocaleSettings();
		localeSettings.setLocaleSettings("Spanish (es_ES)");
		localeSettings.update();
		// Closing the pop-up returns the driver to the default window, which is where the locale
		// settings are opened again.
		testEnv.getBrowser().closeCurrentPopUpAndGoBackToDefaultWindow();

		localizing.getLocaleSettings();
		assertEquals(testEnv.getPegaDriver().findSelectBox(By.xpath(LocaleSettings.USE_LOCALE_XPATH)).getFirstSelectedOption().getText(),
				"Spanish (es_ES)");
	}
}
