/*
 * Marks a process step's configuration panel; it adds no operations beyond the inherited tab
 * switching.
 */
package com.lanritec.ri.process.editcase;

public interface ProcessStepConfiguration extends StepConfiguration
{
	public String COPYRIGHT="Copyright (c) 2014  Example Software"; 
	
	public String VERSION = "$Id: ProcessStepConfiguration.java 176375 2016-02-16 13:39:38Z rroe $";
	
}
