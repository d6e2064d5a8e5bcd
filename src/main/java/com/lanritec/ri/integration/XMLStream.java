package com.lanritec.ri.integration;

import com.lanritec.ri.RuleInstance;

public interface XMLStream extends RuleInstance
{
    	public static final String COPYRIGHT = "Copyright (c) 2015 Example Corp.";
	    public static final String VERSION = "$Id: XMLStream.java 188666 2016-04-21 09:19:22Z carol $";
	    
	    /**
	     * Id of the XML type input field set by setXMLType.
	     */
	    public static final String XML_TYPE_INPUT_ID = "pyXMLType";
	    
	    /**
	     * Sets the value for the Xml type field in the form.
	     * 
	     * @param type - XML type
	     */
	    public abstract void setXMLType(String type);
}
