/*
 * Fills a decision tree form with fixed sample values by clicking and typing into the active
 * frame. It uses the driver and lookups inherited from RuleInstanceImpl.
 */
package com.lanritec.ri.decision;

import com.lanritec.framework.PegaWebElement;
import com.lanritec.framework.elmt.Frame;
import com.lanritec.ri.RuleInstanceImpl;

import org.openqa.selenium.By;
import org.openqa.selenium.WebElement;

public class DecisionTreeImpl extends RuleInstanceImpl implements DecisionTree{
  private static final String COPYRIGHT = "Copyright (c) 2014  Example Corp.";
  public static final String VERSION = "$Id: DecisionTreeImpl.java 122963 2015-02-03 17:38:00Z DevUserThree $";

  /**
   * Constructor for Decision Tree with Web Element and element id
   * 
   * @param elmt,elmtId
   */
  public DecisionTreeImpl(WebElement elmt, String elmtId) {
    super(elmt, elmtId);
  }

  /**
   * Constructor for Decision Tree with Web Element
   * 
   * @param elmt
   */
  public DecisionTreeImpl(WebElement elmt) {
    super(elmt);
  }

  @Override
  public void createDecisionTreeWithSampleValues(){
    // Every lookup below goes through this one frame, fetched once before the first click.
    Frame frame = pegaDriver.findFrame(pegaDriver.getActiveFrameId(false));
    PegaWebElement clickToAddCondition = frame.findElement(By.xpath(CLICK_TO_ADD_CONDITION));
    clickToAddCondition.click();
    
    // Waits a fixed 10 seconds after adding the condition, before any of its parameter cells are
    // looked up.
    pegaDriver.handleWaits().sleep(10);
    
    PegaWebElement column = frame.findElement(By.xpath("//table[@summary='pyParameters']//td[2]"));
    column.click();
    
    PegaWebElement leftValue = frame.findElement(By.xpath(FIRST_IF_LEFT_VALUE_XPATH));
    leftValue.sendKeys("test1");
    
    PegaWebElement rightValue = frame.findElement(By.xpath(FIRST_IF_RIGHT_VALUE_XPATH));
    rightValue.sendKeys("test2");
    
    // Both result inputs share this id, so the last match is taken: the otherwise result, not the
    // first if's result.
    PegaWebElement otherwiseResultInput = frame.findElement(By.xpath("(//*[@id='" + DEFAULT_RESULT_INPUT_ID + "'])[last()]"));
    otherwiseResultInput.sendKeys("test3");
  }

}
