/*
 * Process step configuration whose behaviour comes entirely from the base class, whose constructor
 * stores the panel element and derives the environment and driver from it.
 */
package com.lanritec.ri.process.editcase;

import com.lanritec.framework.PegaWebElement;

public class ProcessStepConfigurationImpl extends StepConfigurationImpl implements ProcessStepConfiguration 
{
	public ProcessStepConfigurationImpl(PegaWebElement elmt) {
		super(elmt);
	}

	String COPYRIGHT="Copyright (c) 2014  Example Software";
	
	String VERSION = "$Id: ProcessStepConfigurationImpl.java 176375 2016-02-16 13:39:38Z rroe $";	


}
