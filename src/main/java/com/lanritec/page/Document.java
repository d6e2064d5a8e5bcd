package com.lanritec.page;

import com.lanritec.ri.Wizard;
import com.lanritec.util.XPathUtil;

/**
 * Page object contract for the document generation wizard and its steps.
 */
public interface Document extends Wizard {

    /**
     * Constant to store copyright text.
     */
    String COPYRIGHT = "Copyright (c) 2014  Example Corp.";

    /**
     * Constant to store version of this class.
     */
    String VERSION = "$Id: Document.java 185330 2016-04-04 08:25:49Z JordanBlake $";

    /**
     * Document types offered in the selection wizard. getDocumentType returns the label as shown
     * on screen, which is used to pick the type.
     */
    enum DocumentType {
        /**
         * application profile.
         */
        APPLICATION_PROFILE("Application profile"),

        /**
         * application document.
         */
        APPLICATION_DOCUMENT("Application document"),

        /**
         * specification document.
         */
        SPECIFICATION_DOCUMENT("Specification document");

        /**
         * Label for the constant; set once by the constructor and never changed.
         */
        private String documentType;

        DocumentType(final String documentType) {
            this.documentType = documentType;
        }

        public String getDocumentType() {
            return this.documentType;
        }
    }

    /**
     * Wizard tabs. getName returns the tab label as displayed, which is what switchStep needs to
     * locate the tab.
     */
    enum Step {
        /**
         * definition.
         */
        DEFINITION("Definition"),

        /**
         * screen captures.
         */
        SCREENSHOTS("Screen captures");

        private String stepName;

        Step(final String stepName) {
            this.stepName = stepName;
        }

        public String getName() {
            return this.stepName;
        }
    }

    /**
     * Represents next button xpath.
     */
    String NEXT_BUTTON_XPATH = XPathUtil.getButtonPzBtnMidXPath("Next >>");

    /**
     * Represents work id id in modal window id.
     */
    String WORK_ID_IN_MODAL_WINDOW_ID = "pyModelWorkID";
    /**
     * represnents rulset in modal window id.
     */
    String RULESET_IN_MODAL_WINDOW_ID = "pyModelRuleSet";

    /**
     * represents ruleset version in modal window id.
     */
    String RULESET_VERSION_IN_MODAL_WINDOW_ID = "pyModelRuleSetVersion";

    /**
     * represent document now button xpath.
     */
    String DOCUMENT_NOW_BUTTON_XPATH = XPathUtil.getButtonPzBtnMidXPath("Generate document");

    /**
     * represent the detail level id.
     */
    String DETAIL_LEVEL_ID = "pyDetailLevel";

    /**
     * represent entity relationshiop check box id.
     */
    String ENTITY_RELATIONSHIP_CHECKBOX_ID = "pyDocWTClassDiagrams";

    /*
     * TO switch to the specified tab (Step) by clicking on the tab
     */
    void switchStep(Step step);

    void clickNext();

    /*
     * TO set the data for screenshot
     */
    void defineScreenshotData(String screenName, String elementName, String elementValue, String elementDescription);

    /*
     * To click on Document Now
     */
    void generateDocument();

    /*
     * To set the Detail level to the specified value
     */
    void setDetailLevel(String detailLevel);

    /*
     * To refresh the table
     */
    void refreshTableContents();

    /*
     * To uncheck the Entity Relationship
     */
    void uncheckEntityRelationShip();

    /**
     * Method to select document type in seletion wizard.
     *
     * @param documentApplicationWizardClass class of the document selection wizard
     * @param documentType document type
     */
    <T extends DocumentApplicationWizard> T selectDocumentType(Class<T> documentApplicationWizardClass, DocumentType documentType);
}
