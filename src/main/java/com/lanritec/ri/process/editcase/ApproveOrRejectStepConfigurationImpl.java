package com.lanritec.ri.process.editcase;

import com.lanritec.framework.PegaWebElement;

import org.openqa.selenium.By;
import org.openqa.selenium.Keys;

public class ApproveOrRejectStepConfigurationImpl extends StepConfigurationImpl implements ApproveOrRejectStepConfiguration {

    public static final String VERSION = "$Id: ApproveOrRejectStepConfigurationImpl.java 184764 2016-03-31 08:21:47Z JaneRoe $";

    public ApproveOrRejectStepConfigurationImpl(final PegaWebElement elmt) {
        super(elmt);
    }


    /**
     * Select approval flow type for Approve Or Reject step. Current flow type
     * available are Single level and Cascading
     *
     * @param type
     */
    @Override
    public void selectApprovalFlowType(final ApprovalFlowType type) {
        elmt.findSelectBox(By.id(APPROVAL_FLOW_TYPE_SELECT_ID)).selectByVisibleText(type.getText());

    }


    /**
     * Select rejection action for Approve Or reject step.
     *
     * @param action
     */
    @Override
    public void setRejectionAction(final RejectionAction action) {
         // Waits for the document to settle before and after the selection, so the select box is
         // present and whatever follows sees the page after the change.
         pegaDriver.waitForDocStateReady(2);
       elmt.findSelectBox(By.id(REJECTION_ACTION_SELECT_ID)).selectByVisibleText(action.getText());
       pegaDriver.waitForDocStateReady(2);

    }

    /**
	 * After Selecting rejection action value to Resolve set the status to given status 
	 * 
	 * @param status
	 */
    @Override
    public void setRejectionActionToResolved(final String status) {
    	// Resolve has to be chosen first; the status field is looked up only after that selection.
    	setRejectionAction(RejectionAction.RESOLVE);
    	// Clears the field before typing so the given status replaces any existing text, and TAB
    	// then leaves the autocomplete field to commit the entry.
    	testEnv.getScriptExecutor().clear(elmt.findElement(By.id(STATUS_AUTO_COMPLETE_ID)));
    	elmt.findElement(By.id(STATUS_AUTO_COMPLETE_ID)).sendKeys(status + Keys.TAB);
        pegaDriver.waitForDocStateReady();
    }

}
