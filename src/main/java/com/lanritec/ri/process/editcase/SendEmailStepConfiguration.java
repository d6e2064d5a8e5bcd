/*
 * Operations for filling in a send-email step's panel: choose recipient kind and parties, set the
 * subject, choose message kind and correspondence, and open the correspondence rule.
 */
package com.lanritec.ri.process.editcase;

import com.lanritec.ri.process.Correspondence;
import com.lanritec.ri.process.Flow;

public interface SendEmailStepConfiguration extends StepConfiguration 
{
	public String VERSION = "$Id: SendEmailStepConfiguration.java 185288 2016-04-03 18:26:31Z jdoe $";

	public void selectSendTo(Flow.SendEmailShapeProperties.SendTo sendTo);
	
	public void setParties(String sendTo);
	
	public void setSubject(String subject);
	
	public void selectMessage(Flow.SendEmailShapeProperties.Message message);

	public void setCorrespondence(String correspondence);
		
	public Correspondence openCorrespondenceRule(String correspondence);
	

}
