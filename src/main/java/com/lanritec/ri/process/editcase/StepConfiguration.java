/*
 * Common contract for step configuration panels: switching between their tabs.
 */
package com.lanritec.ri.process.editcase;

public interface StepConfiguration {
	
	public void switchTab(String tabName);
	
	public String VERSION = "$Id: StepConfiguration.java 174698 2016-02-08 08:24:26Z jdoe $";

}
