/*
 * Fills the XML type field of an XML stream rule form: setXMLType clears the pyXMLType input,
 * types the given type, then waits for the page to be ready.
 */
package com.lanritec.ri.integration;

import com.lanritec.ri.RuleInstanceImpl;

import org.openqa.selenium.By;
import org.openqa.selenium.WebElement;

public class XMLStreamImpl  extends RuleInstanceImpl implements XMLStream
{
	String COPYRIGHT = "Copyright (c) 2015 Example Corp.";
    String VERSION = "$Id: XMLStreamImpl.java 188666 2016-04-21 09:19:22Z carol $";

    public XMLStreamImpl(WebElement elmt) {
        super(elmt);
    }

    public XMLStreamImpl(WebElement elmt, String elmtId) {
        super(elmt, elmtId);
    }	

	public void setXMLType(String type)
	{
		findElement(By.id(XML_TYPE_INPUT_ID)).clear();
		findElement(By.id(XML_TYPE_INPUT_ID)).sendKeys(type);
		pegaDriver.waitForDocStateReady();	
	}

}
