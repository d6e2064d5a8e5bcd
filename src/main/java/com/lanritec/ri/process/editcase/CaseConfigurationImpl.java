package com.lanritec.ri.process.editcase;

import com.lanritec.framework.PegaWebElement;
import com.lanritec.ri.Wizard;

import org.openqa.selenium.By;
import org.openqa.selenium.Keys;

/**
 * Case Type Configurations - Contains form elements and functionalities
 * available on Definition tab case type configurations overlay
 */
public class CaseConfigurationImpl implements CaseConfiguration {

  String COPYRIGHT = "Copyright (c) 2014  Example Inc.";

  String VERSION = "$Id: CaseConfigurationImpl.java 188991 2016-04-24 11:43:46Z JaneRoe $";

  private Wizard                                                wizard;

  public CaseConfigurationImpl(Wizard wizard) {
    this.wizard = wizard;
  }

  /**
   * Inner classes, so each category works through the enclosing wizard.
   */
  class CategoryImpl implements Category {
    String name;

    public CategoryImpl(String name) {
      this.name = name;
    }

    @Override
    public String getName() {
      return this.name;
    }

  }

  class GoalAndDeadLineImpl extends CategoryImpl implements GoalAndDeadLine {
    public GoalAndDeadLineImpl(String name) {
      super(name);
    }
  }

  class GeneralImpl extends CategoryImpl implements General {

    public GeneralImpl(String name) {
      super(name);
    }

    /**
     * Checks or unchecks the "Enable offline capabilities" checkbox
     * <code>true</code> to enable them.
     * 
     * @param isEnable
     */
    @Override
    public void enableOffline(boolean isEnable) {
      PegaWebElement elmt = wizard.findElement(By.id(ENABLE_OFFLINE_CHECKBOX_ID));
      // Clicks only on a mismatch, so repeating the call with the same value changes nothing.
      if (elmt.isSelected() != isEnable) {
        elmt.click();
      }
    }

    /**
     * Checks or unchecks "Skip Create view" checkbox
     * 
     * @param skip
     *          true to check, false to uncheck
     */
    @Override
    public void skipCreateView(boolean skip) {
      if (wizard.findElement(By.id("pySkipNewHarness")).isSelected() != skip) {
        wizard.findElement(By.id("pySkipNewHarness")).click();
      }
    }

  }

  class LockingImpl extends CategoryImpl implements Locking {
    public LockingImpl(String name) {
      super(name);
    }

    /**
     * Select the appropriate locking option for the case type
     * 
     * @param lockWhen
     */
    @Override
    public void lockWhen(LockWhen lockWhen) {
      // Picks the option by clicking the label whose text contains the option value.
      wizard.findElement(By.xpath("//label[contains(text(), '" + lockWhen.getValue() + "')]")).click();
    }

  }

  class CalculationsImpl extends CategoryImpl implements Calculations {
    public CalculationsImpl(String name) {
      super(name);
    }

    @Override
    public void addCalculation(String propertyName) {
      wizard.findElement(By.xpath(ADD_CALCULATION_LINK_XPATH)).click();
      wizard.findElement(By.id(PROPERTY_TO_CALCULATE_AUTO_CMPLTE_ID)).sendKeys(propertyName + Keys.TAB);
    }

    @Override
    public void addProperty(String className, String propertyName) {
      // Waits first so rows from an earlier call are rendered before the selects are counted.
      wizard.getTestEnvironment().getPegaDriver().waitForDocStateReady();

      // With more than one case type select present, or a single row whose name box is already
      // filled, a new row is added first; otherwise the single empty row is filled. Either way the
      // last select and the last name box receive the values.
      if (wizard.findElements(By.xpath(CASE_TYPE_SELECT_XPATH)).size() > 1
          || !wizard.findElement(By.xpath(PROPERTY_NAME_TEXTBOX_XPATH)).getAttribute("value").isEmpty()) {
        wizard.findElement(By.xpath(ADD_PROPERTY_LINK_XPATH)).click();
      }
      wizard.findSelectBox(By.xpath(LAST_CASE_TYPE_SELECT_XPATH)).selectByVisibleText(className);
      wizard.findElement(By.xpath(PROPERTY_NAME_TEXTBOX_XPATH)).sendKeys(propertyName + Keys.TAB);
    }

    @Override
    public void ok() {
      // Scrolls the OK button into view and waits before clicking, since the button may sit below
      // the visible part of the overlay.
      wizard.findElement(By.xpath("//button[@class='buttonTdButton'][contains(text(),'OK')]")).scrollIntoView();
      wizard.getTestEnvironment().getPegaDriver().waitForDocStateReady();
      wizard.findElement(By.xpath("//button[@class='buttonTdButton'][contains(text(),'OK')]")).click();
    }

  }

  /**
   * Opens category in configuration dialog
   * 
   * @param category
   *          Category to be opened, type of interface will be different based
   *          on the category
   */
  @Override
  @SuppressWarnings("unchecked")
  public <T extends Category> T openCategory(Categories category) {
    // The category is clicked before its wrapper is built, so the returned object acts on the
    // opened panel.
    String categoryName = category.getCategory();
    wizard.findElement(By.xpath("//div//span[text()='" + categoryName + "']")).click();
    // The cast to T is unchecked; asking for a type other than the one built for this category
    // fails with ClassCastException at the caller.
    if (category == Categories.GENERAL) {
      return (T) new GeneralImpl(categoryName);
    }
    else if (category == Categories.GOAL_AND_DEAD_LINE) {
      return (T) new GoalAndDeadLineImpl(categoryName);
    }
    else if (category == Categories.LOCKING) {
      return (T) new LockingImpl(categoryName);
    }
    else if (category == Categories.CALCULATIONS) {
      return (T) new CalculationsImpl(categoryName);
    }
    else {
      // Fallback for a constant without its own branch; the returned object offers only getName.
      return (T) new CategoryImpl("");
    }
  }
}
