/*
 * Drives the document generation wizard: switching tabs, choosing which chapters to include, and
 * clicking the generate button. includeChapters clears the include-all checkbox and then checks
 * each named chapter, so selection works per chapter.
 */
package com.lanritec.page;

import com.lanritec.framework.PegaWebElement;
import com.lanritec.ri.WizardImpl;

import org.openqa.selenium.By;
import org.openqa.selenium.WebElement;

public class DocumentApplicationWizardImpl extends WizardImpl implements DocumentApplicationWizard {

    /**
     * Constant to store copyright text.
     */
    private static final String COPYRIGHT = "Copyright (c) 2014  Example Corp.";
    /**
     * Constant to store version of this class.
     */
    public static final String VERSION = "$Id: DocumentApplicationWizardImpl.java 174698 2016-02-08 08:24:26Z CaseyReed $";

    /**
     * Creates a new DocumentApplicationWizardImpl instance.
     *
     * @param elmt given element
     */
    public DocumentApplicationWizardImpl(final WebElement elmt) {
        super(elmt);
    }

    /**
     * Creates a new DocumentApplicationWizardImpl instance.
     *
     * @param elmt   given element
     * @param elmtId given element id
     */
    public DocumentApplicationWizardImpl(final WebElement elmt, final String elmtId) {
        super(elmt, elmtId);
    }

    @Override
    public void switchTab(final String tabName) {
        findElement(By.xpath("//a[span[text()='" + tabName + "']]")).click();
        pegaDriver.handleWaits().waitForNoThrobber();
        // A fixed ten-second pause follows the throbber wait, so every tab switch takes at least
        // that long.
        pegaDriver.handleWaits().sleep(10);
    }

    @Override
    public void generateDocument() {
        findElement(By.xpath(GENERATE_DOCUMENT_BUTTON_XPATH)).click(false);
    }

    @Override
    public void includeChapters(final String... chaptersToInclude) {
        // Include-all is unchecked first so that individual chapter checkboxes decide the content.
        // With no arguments, only this step happens.
        final PegaWebElement includeAllChapters = findElement(By.id(INCLUDE_ALL_CHAPTERS_ID));
        if (includeAllChapters.isSelected()) {
            includeAllChapters.click();
        }
        for (final String chapterToInclude : chaptersToInclude) {
            final PegaWebElement chapter = findElement(By.xpath("//div[contains(@data-ui-meta,'pzChapterSummary')][.//span[text()='"
                    + chapterToInclude + "']]//input[@type='checkbox']"));

            // A listed chapter is clicked only if it is unchecked, so a repeated name does not
            // toggle it off. Chapters that are not listed keep their current state.
            if (!chapter.isSelected()) {
                chapter.click();
            }
        }

    }

}
