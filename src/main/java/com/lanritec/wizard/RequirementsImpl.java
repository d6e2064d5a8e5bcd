/*
 * Creates requirements in a requirements manager screen. createRequirement clicks the create
 * button, waits, then fills in an add/edit dialog. The inner AddEditRequirementsImpl hands name,
 * short description and attachments to an AddEditDialog it builds, and links a specification
 * through an autocomplete field. The two-argument createRequirement passes nulls for both
 * attachment values, so no attachment is added.
 */
package com.lanritec.wizard;

import com.lanritec.framework.ModalDialogImpl;
import com.lanritec.ri.Wizard;
import com.lanritec.util.XPathUtil;

import org.openqa.selenium.By;
import org.openqa.selenium.WebElement;

/**
 * Implementation class for Requirements Manager
 */
public class RequirementsImpl extends ApplicationProfileImpl implements
        Requirements {


    public static final String VERSION = "$Id: RequirementsImpl.java 121818 2015-01-26 07:18:23Z SamTaylor $";

    public RequirementsImpl(WebElement elmt) {
        super(elmt);
    }

    public RequirementsImpl(WebElement elmt, String elmtId) {
        super(elmt, elmtId);
    }


    @Override
    public void createRequirement(String reqName, String shortDesc) {
        createRequirement(reqName, shortDesc, null, null);
    }

    class AddEditRequirementsImpl extends ModalDialogImpl implements AddEditRequirements {

        AddEditDialog addEditDialog;
        
        /**
         * Constructor - Sole constructor
         *
         * @param wizard The wizard holding the dialog
         */
        public AddEditRequirementsImpl(Wizard wizard) {
            super(wizard);
            // One AddEditDialog is created per dialog instance and receives every name,
            // description and attachment call.
            addEditDialog = new AddEditDialog();
        }

        @Override
        public void setName(String reqName) {
        	addEditDialog.setName(reqName);
            
        }

        @Override
        public void setShortDescription(String shortDesc) {
        	addEditDialog.setShortDescription(shortDesc);
        }

        @Override
        public void addAttachments(String attachment_link, String attachment_desc) {
        	addEditDialog.addAttachments(attachment_link, attachment_desc);
        }

		@Override
		public void associateSpecification(String specName) {
			// Clicking 'Add specification' adds a row. The XPath takes the last input with an
			// empty value, so the name goes into the newly added blank field.
			findElement(By.linkText(ADD_SPECIFICATION_LINKTEXT)).click();
			pegaDriver.waitForDocStateReady();
			findAutoComplete(By.xpath(SPECIFICATION_INPUT_XPATH)).setValue(specName);
		}
    }

    @Override
    public void createRequirement(String reqName, String shortDesc, String attachment_link, String attachment_desc) {
        // Opens the dialog through the button with this data id, then waits twice for the document
        // to be ready before the dialog object is built.
        this.findElement(By.xpath(XPathUtil.getButtonXpathByDataID("201409190520310384211178"))).click();
        pegaDriver.waitForDocStateReady();
        pegaDriver.waitForDocStateReady();
        
        AddEditRequirements addEditRequirements = new AddEditRequirementsImpl(this);
        addEditRequirements.setName(reqName);
        addEditRequirements.setShortDescription(shortDesc);
        // Attachments are added only when a link is given, and a missing description is passed on
        // as null. A null link skips attachments whatever the description is.
        if (attachment_link != null && attachment_desc != null) {
        	addEditRequirements.addAttachments(attachment_link, attachment_desc);
        }
        if ((attachment_link != null) && (attachment_desc == null))
        	addEditRequirements.addAttachments(attachment_link, null);
        
       
    }
    
   
}
