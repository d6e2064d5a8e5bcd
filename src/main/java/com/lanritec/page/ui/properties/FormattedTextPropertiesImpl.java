/*
 * Backs the formatted-text control's property panel with the text-input behaviour inherited from
 * its parent, plus one setter that overwrites a display-label field.
 */
package com.lanritec.page.ui.properties;

import com.lanritec.framework.PegaWebElement;

import org.openqa.selenium.By;

/** * 
 *  Implementation class of FormattedTextProperties
 */
public class FormattedTextPropertiesImpl extends TextInputPropertiesImpl implements FormattedTextProperties {

    public static final String VERSION = "$Id: FormattedTextPropertiesImpl.java 179436 2016-03-02 10:05:49Z JaneDoe $";

    public FormattedTextPropertiesImpl(PegaWebElement elmt) {
        super(elmt);
    }

    /**
     * The XPath begins with //, so each lookup searches the whole page, not just below elmt. The
     * field is found twice: once to clear it and once to type the new text.
     */
    @Override public void setDisplayText(String labelForFormattedText) {
        elmt.findElement(By.xpath("//input[contains(@name,'LabelFieldValue')]")).clear();
        elmt.findElement(By.xpath("//input[contains(@name,'LabelFieldValue')]")).sendKeys(labelForFormattedText);
    }

}
