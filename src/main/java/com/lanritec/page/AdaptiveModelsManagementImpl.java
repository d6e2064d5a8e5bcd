/*
 * Carries out the two wizard actions by finding the buttons declared on the interface inside this
 * wizard and clicking them.
 */
package com.lanritec.page;

import com.lanritec.ri.WizardImpl;

import org.openqa.selenium.By;
import org.openqa.selenium.WebElement;

/**
 * Implementation class for AdaptiveModelManagement
 */
public class AdaptiveModelsManagementImpl extends WizardImpl implements AdaptiveModelsManagement {
    
    public static final String VERSION  = "$Id: AgentDetailImpl.java 209066 2016-09-22 18:26:23Z DevUserA $";

    public AdaptiveModelsManagementImpl(WebElement wizardElmt) {
        super(wizardElmt);
    }

    public AdaptiveModelsManagementImpl(WebElement wizardElmt, String wizardId) {
        super(wizardElmt, wizardId);
    }

	@Override
	public void showLastResponses() {
		findElement(SHOW_LAST_REPSONSES).click(false);
        // wait for the document to be ready
        pegaDriver.waitForDocStateReady();
	}

	@Override
	public void clearModels() {
		// The dialog's submit button is looked up only after the first click, so it has to be
		// present by then for the confirm to succeed.
		findElement(CLEAR_MODELS).click();
		findElement(By.id("ModalButtonSubmit")).click();
	}

}
