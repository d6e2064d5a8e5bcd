package com.lanritec.ri.integration.resources;

import com.lanritec.ri.RuleInstance;
import com.lanritec.ri.technical.Activity;

public interface ServiceFile extends RuleInstance {
    final String COPYRIGHT = "Copyright (c) 2014  Example Software Inc.";
    final String VERSION = "$Id: ServiceFile.java 188666 2016-04-21 09:19:22Z DevUserA $";
    public static final String PRIMARY_PAGE_CLASS_INPUT_ID = "pyPrimaryPageClass";
    public static final String PROCESSING_METHOD_SELECT_ID = "pyProcessingMethod";
    public static final String ADD_NEW_ROW_LINK_XPATH = "//a[contains(@title,'Add a row')]";
    /**
     * [last()] picks the final matching input, which is the most recently added row. Every segment
     * xpath below targets the last row the same way.
     */
    public static final String RECORD_TYPE_XPATH = "(//input[contains(@id,'pyRecordType')])[last()]";
    public static final String ONCE_CHKBOX_XPATH = "(//input[contains(@id,'pyUseOnce')])[last()]";
    /**
     * Leaves out ids containing 'Key' so the pyMapToKey input is not matched as Map To.
     */
    public static final String MAP_TO_XPATH = "(//input[contains(@id,'pyMapTo')and not(contains(@id,'Key'))])[last()]";
    /**
     * Only the text-type pyMapToKey input is matched, not other inputs with that id fragment.
     */
    public static final String MAP_TO_KEY_XPATH = "(//input[contains(@id,'pyMapToKey') and @type='text'])[last()]";
    public static final String AUTH_CHKBOX_XPATH = "(//input[contains(@id,'pyAuthenticate')])[last()]";
    public static final String ACTIVITY_INPUT_XPATH = "(//input[contains(@id,'pySegmentActivity')])[last()]";
    public static final String KEEP_PAGE_CHKBOX_XPATH = "(//input[contains(@id,'pyKeepPrimaryPage')])[last()]";


    /**
     * Each constant holds the visible label of a processing method option. setProcessingMethod
     * selects by this text, so a label must match the option text exactly.
     */
    public enum ProcessingMethod {
        RECORD_AT_A_TIME("record at a time"),
        FILE_AT_A_TIME("file at a time"),
        BY_RECORD_TYPE("by record type");
        private final String value;

        private ProcessingMethod(String value){
            this.value = value;
        }

        public String getValue(){
            return value;
        }

    }

    /**
     * Set the text for Primary page class
     *
     * @param className
     */
    void setPrimaryPageClass(String className);

    /**
     * Set value for processing method
     *
     * @param method
     */
    void setProcessingMethod(ProcessingMethod method);

    /**
     * Add new row (if newRowRequired is true) \ set parameters for parse segment
     *
     * @param RecordType
     * @param once
     * @param mapTo
     * @param mapToKey
     * @param auth
     * @param activity
     * @param keepPage
     */
    void addParseSegment(String RecordType, boolean once, String mapTo, String mapToKey, boolean auth, String activity, boolean keepPage, boolean newRowRequired);

    /**
     * Get the opened  Activity instance from parse segment
     * @param segNo, segment no. in the parse segment
     * @return Activity
     */
    public Activity openActivityFromParseSegment(int segNo);
}
