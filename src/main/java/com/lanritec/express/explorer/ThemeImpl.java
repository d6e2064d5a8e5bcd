package com.lanritec.express.explorer;

import com.lanritec.framework.PegaWebElement;
import com.lanritec.ri.WizardImpl;
import com.lanritec.util.XPathUtil;

import org.openqa.selenium.By;
import org.openqa.selenium.Keys;
import org.openqa.selenium.WebElement;

/**
 * Page object for the theme wizard. Each action finds its control by visible button text or by the
 * pyLabel id.
 */
public class ThemeImpl extends WizardImpl implements Theme {
    String COPYRIGHT = "Copyright (c) 2014  Example Corp.";
    String VERSION   = "$Id: ThemeImpl.java 209115 2016-09-24 13:07:43Z DevUserOne $";

    /**
     * @param elmt The web element object to use to init this wizard.
     * @param elmtId The id of the element.
     */
    public ThemeImpl(WebElement elmt, String elmtId) {
        super(elmt, elmtId);
    }
    /**
     * @param elmt The web element object to use to init this wizard.
     */
    public ThemeImpl(WebElement elmt) {
        super(elmt);
    }
    @Override
    public void done() {
        pegaDriver.findElement(By.xpath("//button[text()='Done']")).click();
        
    }
    @Override
    public void setApplicationName(String appName) {
        // Waits until the field is visible before touching it. The field is then looked up again
        // after clear() rather than reusing the first handle.
        pegaDriver.handleWaits().waitForElementVisibility(By.id("pyLabel"));
        PegaWebElement textBox = pegaDriver.findElement(By.id("pyLabel"));
        textBox.clear();
        textBox = pegaDriver.findElement(By.id("pyLabel"));
        // Appending TAB moves focus out of the field once the name is typed.
        textBox.sendKeys(appName + Keys.TAB);
    }
    @Override
    public void save() {
        pegaDriver.findElement(By.xpath("//button[text()='Save']")).click();
        
    }
    @Override
    public void close() {
        // Moves into the active frame first, because the Close button is searched for in that
        // frame.
        pegaDriver.switchToActiveFrame();
        pegaDriver.findElement(By.xpath(XPathUtil.getButtonpzButtonXpath("Close"))).click();
    }
}
