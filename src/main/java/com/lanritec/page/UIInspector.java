package com.lanritec.page;

import com.lanritec.framework.PegaWebElement;
import com.lanritec.ri.datamodel.Property;
import com.lanritec.ri.ui.Harness;
import com.lanritec.ri.ui.Section;

/**
 * Opens rules behind a page element through the UI inspector.
 */
public interface UIInspector {
	
	
	String COPYRIGHT = "Copyright (c) 2014  Example Corp.";
	
	/**
	 * Version string of the Framework.
	 */
	String VERSION = "$Id: UIInspector.java 154406 2015-09-20 18:10:38Z JohnDoe $";
	
	
	/**
	 * 
	 * @param element , that needs to be inspected.
	 * @param rules , optional rules
	 */
	void inspectElement(PegaWebElement element, String...rules);
	
	/**
	 * 
	 * This method inspects an element
	 * @param element
	 */
	void inspectElement(PegaWebElement element);
	
	/**
	 * 
	 * Switches on , and switches off the inspector.
	 */
	void toggleUIInspector();
	
	/**
	 * This Method handles both the inspection of the element, and subsequent opening of the rule
	 * @param element
	 * @param ruleName
	 * @return the opened section
	 */
	Section inspectElementAndOpenSection(PegaWebElement element,String ruleName);
	
	/**
	 * This Method handles both the inspection of the element, and subsequent opening of the rule
	 * @param element
	 * @param propertyName
	 * @return the opened property
	 */
	Property inspectElementAndOpenProperty(PegaWebElement element,String propertyName);
	
	/**
	 * This Method handles inspection of the element, and opening of the rule
	 * @param element
	 * @param harnessName
	 * @param expand
	 * @return the opened harness
	 */
	Harness inspectElementAndOpenAncestorHarness(PegaWebElement element,String harnessName,boolean expand);
	
	/**
	 * This Method handles inspection of the element, and opening of the rule.
	 * @param element
	 * @param sectionName
	 * @param expand
	 * @return the opened section
	 */
	Section inspectElementAndOpenAncestorSection(PegaWebElement element,String sectionName,boolean expand);

}
