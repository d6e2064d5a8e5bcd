/*
 * Fills the target, tab name, class, harness and read-only settings of a harness action, looking
 * up each control under the shared element.
 */
package com.lanritec.page.ui.actions;

import com.lanritec.framework.PegaWebElement;

import org.openqa.selenium.By;

/**
 * <pre>
 * 
 * Implementation for HarnessAction
 * </pre>
 * 
 */

public class HarnessActionImpl extends ActionsImpl implements HarnessAction
{

    public static final String VERSION = "$Id: HarnessActionImpl.java 162485 2015-11-10 03:24:34Z JordanLee $";

    public HarnessActionImpl(PegaWebElement elmt)
    {
        super(elmt);
    }

    @Override
    public void setTargetForHarnessOrSection(String visibleText)
    {
        // The target is picked by its visible label, so the text must match an option in the
        // pyTarget list.
        this.elmt.findSelectBox(By.xpath("//select[contains(@id,'pyTarget')]"))
                .selectByVisibleText(visibleText, true);
    }

    @Override
    public void setTabNameForHarnessAction(String tabNameToSet)
    {
        PegaWebElement tabName = this.elmt.findElement(By.xpath("//input[contains(@id,'pyTitle')]"));
        // The title field is focused by a click and cleared, so the typed text replaces
        // whatever the field already holds.
        tabName.click();
        tabName.clear();
        tabName.sendKeys(tabNameToSet);
        this.pegaDriver.waitForDocStateReady();
    }

    @Override
    public void setClassForHarnessAction(String classToSet)
    {
        // The field is cleared and the page waited on before the script executor types, so the new
        // class does not mix with old text.
        PegaWebElement classOfHarness = this.elmt.findElement(By.xpath("//input[@id='pyActivityClass']"));
        classOfHarness.clear();
        this.pegaDriver.waitForDocStateReady();
        this.testEnv.getScriptExecutor().sendKeys(classOfHarness, classToSet);
    }

    @Override
    public void setHarnessForHarnessAction(String harnessToSet)
    {
        // The input must have id pyHarnessName and a name containing HarnessName. The second wait
        // after typing lets the page take in the new harness name.
        PegaWebElement harness2Set = this.elmt.findElement(By.xpath("//input[(@id='pyHarnessName')and contains(@name,'HarnessName')]"));
        harness2Set.clear();
        this.pegaDriver.waitForDocStateReady();
        this.testEnv.getScriptExecutor().sendKeys(harness2Set, harnessToSet);
        this.pegaDriver.waitForDocStateReady();
    }

    @Override
    public void setReadOnlyRadio(String option)
    {
        // The match ignores case, so "YES" and "no" both work. Any other value clicks nothing, and
        // a null option throws NullPointerException.
        if (option.equalsIgnoreCase("yes"))
        {
            this.elmt.findElement(By.id(HarnessAction.YES_READONLY_RADIOBTN_ID))
                    .click();
        }
        else if (option.equalsIgnoreCase("No"))
        {
            this.elmt.findElement(By.id(HarnessAction.NO_READONLY_RADIOBTN_ID))
                    .click();
        }
    }
}
