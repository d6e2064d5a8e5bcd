/*
 * Opens a data type for editing from a wizard page and returns an edit page object bound to
 * FormFactoriFrame.
 */
package com.lanritec.express.explorer;

import com.lanritec.ri.WizardImpl;

import org.openqa.selenium.By;
import org.openqa.selenium.WebElement;

public class ApplicationConfigurationImpl extends WizardImpl implements ApplicationConfiguration {

    public ApplicationConfigurationImpl(WebElement elmt) {
        super(elmt);

    }

    public ApplicationConfigurationImpl(WebElement elmt, String elmtId) {
        super(elmt, elmtId);

    }

    String COPYRIGHT = "Copyright (c) 2014  Example Corp.";
    String VERSION = "$Id: ApplicationConfigurationImpl.java 162485 2015-11-10 03:24:34Z AlexSample $";

    @Override
    public EditDataType edit(String dataTypeName) {
        // Clicks the button inside the id-bearing row whose span text equals dataTypeName. The
        // returned object has no element, and its environment comes from this wizard's testEnv.
        this.findElement(By.xpath("//tr[.//span[text()='" + dataTypeName + "'] and @id]" + "//Button"))
                .click();
        EditDataType edt = new EditDataTypeImpl(null, "FormFactoriFrame");
        edt._setEnvironment(testEnv, "FormFactoriFrame");
        return edt;
    }

}
