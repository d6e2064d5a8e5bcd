/*
 * Contract for a survey step panel: choosing its survey by name.
 */
package com.lanritec.ri.process.editcase;

public interface SurveyStepConfiguration extends StepConfiguration 
{
	public String VERSION = "$Id: SendEmailStepConfiguration.java 185288 2016-04-03 18:26:31Z jdoe $";
	
	public void selectSurvey(String survey);
	
}
