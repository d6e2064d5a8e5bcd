/*
 * Adds one field per addProperty call: it clicks Add field, then fills the label and identifier of
 * the new row. With a property type it sets that type and picks the data type from an autocomplete
 * list. Without one it picks the data type straight from the type select. Each call ends with save
 * and refresh.
 */
package com.lanritec.page;

import com.lanritec.framework.PegaWebElement;
import com.lanritec.ri.WizardImpl;

import org.openqa.selenium.By;
import org.openqa.selenium.Keys;
import org.openqa.selenium.WebElement;
import org.testng.Reporter;

public class CreatePropertiesImpl extends WizardImpl implements CreateProperties {

    public static final String VERSION = "$Id: CreatePropertiesImpl.java 166625 2015-12-08 06:27:01Z SamTaylor $";

    public CreatePropertiesImpl(WebElement element) {
        super(element);
    }

    public CreatePropertiesImpl(WebElement element, String shellName) {
        super(element, shellName);
    }

    @Override
    public void addProperty(String propertyName, String propertyIdenitfier, String dataType) {
        // Passing null sends dataType to the type select instead of the autocomplete.
        addProperty(propertyName, propertyIdenitfier, dataType, null);
    }

    @Override
    public void addProperty(String propertyName, String propertyIdenitfier, String dataType, String propertyType) {

        pegaDriver.waitForDocStateReady(4);
        this.findElement(By.xpath(ADD_FIELD_LINK_XPATH)).click();

        // TAB leaves the label box before the document-ready wait.
        this.findElement(By.xpath(PROPERTY_NAME_TXT_BOX_XPATH)).sendKeys(propertyName + Keys.TAB);
        pegaDriver.waitForDocStateReady();

        PegaWebElement identifier = this.findElement(By.xpath(PROPERTY_IDENTIFIER_XPATH));
        // The identifier is cleared through the script executor first, so the typed value replaces
        // whatever the row already holds.
        testEnv.getScriptExecutor().clear(identifier);
        identifier.sendKeys(propertyIdenitfier + Keys.TAB);

        if (propertyType != null) {
            pegaDriver.waitForDocStateReady();
            // On Firefox only Field group and Field group (repeating) are handled, by opening the
            // select and mouse-clicking the option; any other value leaves the select unchanged
            // there. Other browsers select by visible text.
            if (testEnv.getBrowser().isFirefox()) {
                Reporter.log(("Browser Name:" + testEnv.getBrowser().isFirefox()));
                if (propertyType.equals("Field group")) {
                    this.findSelectBox(By.xpath(PROPERTY_TYPE_XPATH)).click();
                    this.findElement(By.xpath("//option[text()='Field group']")).doClickWithMouse();
                    pegaDriver.waitForDocStateReady();
                } else if (propertyType.equals("Field group (repeating)")) {
                    this.findSelectBox(By.xpath(PROPERTY_TYPE_XPATH)).click();
                    this.findElement(By.xpath("//option[text()='Field group (repeating)']")).doClickWithMouse();
                    pegaDriver.waitForDocStateReady();
                }
            } else {
                this.findSelectBox(By.xpath(PROPERTY_TYPE_XPATH)).selectByVisibleText(propertyType);
            }
         
            pegaDriver.waitForDocStateReady();
            PegaWebElement dataTypeElmt = findElement(By.id(DATA_TYPE_TXT_BOX_ID));
            // The data type is typed into the autocomplete and DOWN opens its suggestions. After
            // the waits, the first highlighted suggestion containing dataType is clicked; for
            // example, Customer clicks the first suggestion whose highlighted span contains
            // Customer.
            testEnv.getScriptExecutor().sendKeys(dataTypeElmt, dataType);
            dataTypeElmt.sendKeys(Keys.DOWN);
            
            pegaDriver.handleWaits().sleep(3);
            pegaDriver.waitForDocStateReady(3);
            this.findElement(By.xpath("//span[@class='match-highlight'][contains(text(),'" + dataType + "')]")).click();
        } else {
            // Without a property type, dataType is used as the visible option text in the property
            // type select.
            this.findSelectBox(By.xpath(PROPERTY_TYPE_XPATH)).selectByVisibleText(dataType);
        }

        pegaDriver.handleWaits().waitForNoThrobber();

        // Save and then refresh the wizard once the throbber is gone.
        save();
        refresh();
    }

}
