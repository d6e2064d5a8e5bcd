/*
 * Base class for the action-type editors in this package. It keeps the element that lookups start
 * from, plus the test environment and driver taken from it. Its three methods click the
 * open/create button beside a harness, activity or data transform field. Each then reads the
 * active frame id and presses "Create and open" in that frame's wizard when the button is shown.
 * It then wraps the frame in a rule object bound to the same environment. Subclasses reuse the
 * protected fields to fill in their own form fields.
 */
package com.lanritec.page.ui.actions;

import com.lanritec.TestEnvironment;
import com.lanritec.framework.PegaWebDriver;
import com.lanritec.framework.PegaWebElement;
import com.lanritec.ri.Wizard;
import com.lanritec.ri.datamodel.DataTransform;
import com.lanritec.ri.datamodel.DataTransformImpl;
import com.lanritec.ri.technical.Activity;
import com.lanritec.ri.technical.ActivityImpl;
import com.lanritec.ri.ui.Harness;
import com.lanritec.ri.ui.HarnessImpl;

import org.openqa.selenium.By;

public class ActionsImpl implements Actions
{
    String COPYRIGHT = "Copyright (c) 2014  Example Vendor";
    String VERSION = "$Id: ActionsImpl.java 190613 2016-05-03 15:10:55Z AlexMorgan $";

    protected PegaWebDriver pegaDriver;
    
    protected PegaWebElement elmt;
    protected TestEnvironment testEnv;

    /**
     * Order matters: testEnv is read from the element and the driver from testEnv, so elmt must be
     * non-null and carry a test environment.
     */
    public ActionsImpl(PegaWebElement elmt)
    {
        this.elmt = elmt;
        this.testEnv = elmt.getTestEnvironment();
        this.pegaDriver = this.testEnv.getPegaDriver();
    }

    @Override
    public Harness openOrCreateHarness()
    {
        Harness harness;

        // clicking on open harness(i.e) pencil/plus icon
        elmt.findElement(By.xpath("//tr[td[input[@id='pyHarnessName']]]//button"))
                .doClickWithMouse();

        // The frame id is read after the click, so it names the frame the click brought forward;
        // one id then serves the frame element, the wizard and the rule object.
        String activeFrameId = pegaDriver.getActiveFrameId(false);
        PegaWebElement activeFrame = pegaDriver.findElement(By.id(activeFrameId));

        Wizard wizard = this.pegaDriver.findWizard(activeFrameId);
        // The button is pressed only when the wizard shows it; otherwise the frame is wrapped as
        // it is, which lets one method serve both open and create.
        if (wizard.verifyElement(By.xpath("//div[@class='pzbtn-mid' and text()='Create and open']")))
        {
            wizard.findElement(By.xpath("//div[@class='pzbtn-mid' and text()='Create and open']"))
                    .click();
        }

        // The rule object gets the frame element and id, then the environment and id again through
        // _setEnvironment.
        harness = new HarnessImpl(activeFrame, activeFrameId);
        harness._setEnvironment(this.testEnv, activeFrameId);

        wizard.findElement(By.xpath("//button[contains(@data-click,'Save') and @accesskey='S'][not(.//ancestor::div[contains(@style,'none')])]|//button[text()='Save']|//div[text()='Save']"));

        return harness;
    }

    public Activity openOrCreateActivity()
    {

        Activity activity;

        // clicking on open activity(i.e) pencil/plus icon
        elmt.findElement(By.xpath("//tr[td[input[@id='pyActivity']]]//button"))
                .click();

        String activeFrameId = pegaDriver.getActiveFrameId(false);
        PegaWebElement activeFrame = pegaDriver.findElement(By.id(activeFrameId));

        Wizard wizard = this.pegaDriver.findWizard(activeFrameId);
        if (wizard.verifyElement(By.xpath("//div[@class='pzbtn-mid' and text()='Create and open']")))
        {
            wizard.findElement(By.xpath("//div[@class='pzbtn-mid' and text()='Create and open']"))
                    .click();
        }

        activity = new ActivityImpl(activeFrame, activeFrameId);
        activity._setEnvironment(this.testEnv, activeFrameId);

        wizard.findElement(By.xpath("//button[contains(@data-click,'Save') and @accesskey='S'][not(.//ancestor::div[contains(@style,'none')])]|//button[text()='Save']|//div[text()='Save']"));

        return activity;
    }

    @Override
    public DataTransform openOrCreateDataTransform()
    {
        DataTransform dataTransform;
        // clicking on open data transform(i.e) pencil/plus icon
        pegaDriver.waitForDocStateReady();
        // Unlike the other two methods, this one waits for the document first, and its field is
        // matched by the pn attribute rather than by id.
        elmt.findElement(By.xpath("//tr[td[input[@pn='.pyPreDataTransform.pyName']]]//button"))
                .click();
        String activeFrameId = pegaDriver.getActiveFrameId(false);
        PegaWebElement activeFrame = pegaDriver.findElement(By.id(activeFrameId));

        Wizard wizard = this.pegaDriver.findWizard(activeFrameId);

        if (wizard.verifyElement(By.xpath("//div[@class='pzbtn-mid' and text()='Create and open']")))
        {
            wizard.findElement(By.xpath("//div[@class='pzbtn-mid' and text()='Create and open']"))
                    .click();
        }

        dataTransform = new DataTransformImpl(activeFrame, activeFrameId);
        dataTransform._setEnvironment(this.testEnv, activeFrameId);

        wizard.findElement(By.xpath("//button[contains(@data-click,'Save') and @accesskey='S'][not(.//ancestor::div[contains(@style,'none')])]|//button[text()='Save']|//div[text()='Save']"));

        return dataTransform;
        
    }
}
