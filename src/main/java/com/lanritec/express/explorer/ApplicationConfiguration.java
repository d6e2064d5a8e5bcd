/*
 * Declares a wizard page that lists data types and opens one for editing through its row's button,
 * returning an EditDataType handle.
 */
package com.lanritec.express.explorer;

import com.lanritec.ri.Wizard;
import com.lanritec.util.XPathUtil;

public interface ApplicationConfiguration extends Wizard {

    public final String COPYRIGHT = "Copyright (c) 2014  Example Corp.";
    public final String VERSION = "$Id: ApplicationConfiguration.java 162485 2015-11-10 03:24:34Z AlexSample $";

    public static final String  EDIT_BUTTON_XPATH =  XPathUtil.getButtonPzBtnMidXPath("Edit");
    
    /**
     * Edit the given Datatype
     * 
     * @param dataTypeName 
     * @return EditDataType
     */
    public EditDataType edit(String dataTypeName);
}
