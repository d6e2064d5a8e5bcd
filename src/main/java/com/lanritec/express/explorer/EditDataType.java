package com.lanritec.express.explorer;

import com.lanritec.ri.Wizard;

public interface EditDataType extends Wizard {

    public final String COPYRIGHT = "Copyright (c) 2014  Example Corp.";
    public final String VERSION = "$Id: EditDataType.java 162485 2015-11-10 03:24:34Z AlexSample $";
    /**
     * A partial text match, so any link whose text contains 'Add record' qualifies.
     */
    public static final String ADD_RECORD_XPATH = "//a[contains(text(),'Add record')]";

    /**
     * Add a Data Instance Record to the Data type
     * 
     * @param record
     */

    public void addRecord(String... record);

}
