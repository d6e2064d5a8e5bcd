package com.lanritec.wizard;

import com.lanritec.framework.ModalDialog;

/**
 *
 * Interface for Requirements management
 */
public interface Requirements extends ApplicationProfile {
    /**
     * VERSION variable for Requirements
     */
    public static final String VERSION = "$Id: Requirements.java 125139 2015-02-22 15:23:22Z SamTaylor $";

    /**
     * attachment_link and attachment_desc may be null. No attachment is added when the link is
     * null.
     */
    void createRequirement(String reqName, String shortDesc,
                           String attachment_link, String attachment_desc);

    /**
     * Same as the four-argument form with both attachment arguments null.
     */
    public void createRequirement(String reqName, String shortDesc);

    /**
     * Gets the Specifications tab
     *
     * @return Specifications
     */
    @Override
    Specifications switchToSpecificationsTab();

 
    /**
     * Reloads filters under Requirements Manager
     */
    public void reloadFilters();
    
    /**
     * Interface for add and edit requirements dialog.
     */
    public interface AddEditRequirements extends ModalDialog {
        public static final String ADD_SPECIFICATION_LINKTEXT = "Add specification";
        public static final String SPECIFICATION_INPUT_XPATH = "(//input[@id='pySpecificationName' and @value=''])[last()]";

        void setName(String reqName);

        void setShortDescription(String shortDesc);

        void addAttachments(String attachment_link, String attachment_desc);
        
        void associateSpecification(String specName);

        
    }

  
}
