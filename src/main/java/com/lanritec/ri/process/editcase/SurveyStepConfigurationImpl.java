/*
 * Survey step configuration that picks the survey by entering it into the pySurvey autocomplete
 * field, using the panel element from the base class.
 */
package com.lanritec.ri.process.editcase;

import com.lanritec.framework.PegaWebElement;

import org.openqa.selenium.By;

public class SurveyStepConfigurationImpl
  extends StepConfigurationImpl
  implements SurveyStepConfiguration
{
  public static final String VERSION = "$Id: SendEmailStepConfigurationImpl.java 185288 2016-04-03 18:26:31Z jdoe $";
  
  public SurveyStepConfigurationImpl(PegaWebElement elmt)
  {
    super(elmt);
  }
  
  public void selectSurvey(String survey)
  {
    this.elmt.findAutoComplete(By.id("pySurvey")).selectValue(survey);
  }
}
