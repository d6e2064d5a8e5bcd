package com.lanritec.page;

import com.lanritec.ri.Wizard;
import com.lanritec.util.XPathUtil;

/**
 * Wizard returned by Document.selectDocumentType. It chooses which chapters to include and then
 * generates the document.
 */
public interface DocumentApplicationWizard extends Wizard {

    /**
     * Constant to store copyright text.
     */
    String COPYRIGHT = "Copyright (c) 2014  Example Corp.";
    /**
     * Constant to store version of this class.
     */
    String VERSION = "$Id: DocumentApplicationWizard.java 174698 2016-02-08 08:24:26Z CaseyReed $";

    /**
     * Represents GENERATE_DOCUMENT_BUTTON_XPATH.
     */
    String GENERATE_DOCUMENT_BUTTON_XPATH = XPathUtil.getButtonPzBtnMidXPath("Generate document");

    /**
     * Represents INCLUDE_ALL_CHAPTERS_ID.
     */
    String INCLUDE_ALL_CHAPTERS_ID = "pyIncludeAllChapters";

    void generateDocument();

    void includeChapters(String... chapters);

}
