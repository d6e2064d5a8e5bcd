/*
 * Drives a when-condition rule's web form through Selenium. A double click on the add-condition
 * link, or on an existing condition row, opens the condition dialog; the property, operator and
 * value fields are then filled and the dialog is submitted. Each method finds elements through
 * this rule's findElement and waits on the shared pegaDriver, so a dialog's inputs are used only
 * after they are rendered. openConditionBuilder returns an inner ConditionBuilderImpl bound to
 * this instance, and its methods search through the outer rule. addPagesAndClassesEntry switches
 * to the Pages & Classes tab and fills the row numbered by entryNum.
 */
package com.lanritec.ri.decision;

import com.lanritec.framework.ModalDialogImpl;
import com.lanritec.framework.PegaWebElement;
import com.lanritec.ri.RuleInstanceImpl;

import org.openqa.selenium.By;
import org.openqa.selenium.WebElement;
import org.openqa.selenium.support.ui.Select;

/**
 * RuleInstanceImpl of Rule-Obj-When
 */
public class WhenImpl extends RuleInstanceImpl implements When {

  private static final String COPYRIGHT = "Copyright (c) 2014  Example Corp.";

  public static final String VERSION = "$Id: WhenImpl.java 154406 2015-09-20 18:10:38Z DevUserA $";

  /**
   * @param elmt
   * @param elmtId
   */
  public WhenImpl(WebElement elmt, String elmtId) {
    super(elmt, elmtId);
  }

  /**
   * @param elmt
   */
  public WhenImpl(WebElement elmt) {
    super(elmt);
  }

  @Override
  public void setFirstValueRelationSecondValue(String property, String operator, String value) {

    // A double click on the add-condition link opens the condition dialog.
    PegaWebElement addCondElmt = this.findElement(By.xpath(ADD_CONDITION_XPATH));
    addCondElmt.doubleClick();

    // The wait is on the property input itself, so the fields exist before any sendKeys runs.
    this.pegaDriver.handleWaits().waitForElementVisibility(By.xpath(CONDITION_PROPERTY_XPATH));

    // set property
    this.findElement(By.xpath(CONDITION_PROPERTY_XPATH)).sendKeys(property);

    PegaWebElement selectElmt = this.findElement(By.id(CONDITION_OPERATOR_ID));
    Select comparators = new Select(selectElmt.getWebElement());
    // The operator must match an option's visible text exactly, for example "is equal to";
    // selectByVisibleText throws NoSuchElementException when no option matches.
    comparators.selectByVisibleText(operator);

    this.findElement(By.xpath(CONDITION_VALUE_XPATH)).sendKeys(value);

    // After the submit, the wait for a ready document lets the check below see the page as it is
    // after submitting.
    this.findElement(By.cssSelector("button#ModalButtonSubmit.buttonTdButton")).click();
    this.pegaDriver.waitForDocStateReady();

    // the first submit applies the condition, a second closes the dialog while it is still open
    if (this.verifyElement(By.cssSelector("button#ModalButtonSubmit.buttonTdButton"))) {
      System.out.println("trying method 2");
      // The button is looked up again because the page changed after the first submit.
      PegaWebElement submit = this.findElement(By.cssSelector("button#ModalButtonSubmit.buttonTdButton"));
      submit.click();
    }

  }

  @Override
  public void changeExistingFirstValueRelationSecondValue(String property, String operator, String value) {
    // clear the first value and set a new value
    // clear the third value and set a new value
    PegaWebElement existingCondElmt = this.findElement(By.xpath(EXISTING_CONDITION_XPATH));
    // Opens the dialog for the first condition cell that has child elements; the [*] predicate
    // skips empty cells.
    existingCondElmt.doubleClick();

    this.pegaDriver.handleWaits().waitForElementVisibility(By.xpath(CONDITION_PROPERTY_XPATH));

    // Clearing first replaces the old property, because sendKeys appends to any text already in
    // the field.
    this.findElement(By.xpath(CONDITION_PROPERTY_XPATH)).clear();

    // set property
    this.findElement(By.xpath(CONDITION_PROPERTY_XPATH)).sendKeys(property);

    PegaWebElement selectElmt = this.findElement(By.id(CONDITION_OPERATOR_ID));
    Select comparators = new Select(selectElmt.getWebElement());
    comparators.selectByVisibleText(operator);

    // The value field is also cleared so the new value replaces the old one rather than being
    // appended.
    this.findElement(By.xpath(CONDITION_VALUE_XPATH)).clear();
    this.findElement(By.xpath(CONDITION_VALUE_XPATH)).sendKeys(value);

    this.findElement(By.id("ModalButtonSubmit")).click();
  }

  /**
   * Condition Builder
   */
  public class ConditionBuilderImpl extends ModalDialogImpl implements When.ConditionBuilder {

    /**
     * @param elmt
     */
    public ConditionBuilderImpl(PegaWebElement elmt) {
      // The outer WhenImpl is passed as the dialog's element, so the builder works within the same
      // rule form.
      super(elmt);
    }

    @Override
    public void changeConditionType(String conditionType) {
      // Waits until the advanced-conditions icon is visible, then clicks it to show the
      // condition-type menu.
      this.pegaDriver.handleWaits().waitForElementVisibility(
          By.xpath("//img[contains(@title,'Configure advanced conditions here')]"));
      WhenImpl.this.findElement(By.xpath(ConditionBuilder.CONFIGURE_ADVANCED_CONDITIONS_XPATH)).click();

      // Only a menu whose style contains display: block matches, so hidden menus with the same
      // label are ignored; conditionType is trimmed, so surrounding spaces do not affect the
      // match.
      WhenImpl.this.findElement(By.xpath("//ul[@role='menu' and contains(@style,'display: block')]//a[span/span[contains(text(),'"
          + conditionType.trim() + "')]]")).click();
    }

    @Override
    public void addExpressionBuilder(String propOrExpr) {
      // sendKeys appends to any text already in the expression builder input.
      WhenImpl.this.findElement(By.id(ConditionBuilder.EXPRESSION_BUILDER_INPUT_ID)).sendKeys(propOrExpr);
    }

  }

  /* (non-Javadoc)
   * @see com.lanritec.ri.decision.When#openConditionBuilder() */
  @Override
  public ConditionBuilder openConditionBuilder() {
    // Opens the same dialog as setFirstValueRelationSecondValue but leaves filling it to the
    // caller through the returned builder.
    PegaWebElement addCondElmt = this.findElement(By.xpath(ADD_CONDITION_XPATH));
    addCondElmt.doubleClick();
    this.pegaDriver.handleWaits().waitForElementVisibility(By.xpath(CONDITION_PROPERTY_XPATH));
    return new ConditionBuilderImpl(this);
  }

  /* (non-Javadoc)
   * @see com.lanritec.ri.decision.When#addPagesAndClassesEntry(java.lang.String, java.lang.String, int) */
  @Override
  public void addPagesAndClassesEntry(String pageName, String className, int entryNum) {
    this.findElement(By.xpath("//label[text()='Pages & Classes']")).click();
    // Row 1 is expected to exist already, and each call with entryNum above 1 adds one row; to
    // fill row 3, calls for 2 and then 3 must come first.
    if (entryNum > 1) {
      this.findElement(By.xpath("//div[contains(@datasource, 'pyPagesAndClasses')]//a[@title='Add item ']")).click();
    }
    // Field names embed entryNum, so entryNum 2 targets the $l2 row's page and class fields.
    this.findElement(
        By.name("$PpyNewResults$ppyPagesAndClasses$l" + entryNum + "$ppyPagesAndClassesPage")).sendKeys(
        pageName);
    PegaWebElement classField = this.findElement(
        By.name("$PpyNewResults$ppyPagesAndClasses$l" + entryNum + "$ppyPagesAndClassesClass"));
    classField.click();
    classField.sendKeys(className);

  }

}
