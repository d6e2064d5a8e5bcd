package com.lanritec.wizard;

import com.lanritec.framework.ModalDialogImpl;
import com.lanritec.framework.PegaWebElement;
import com.lanritec.ri.WizardImpl;

import org.openqa.selenium.By;
import org.openqa.selenium.Keys;
import org.openqa.selenium.WebElement;

/**
 * Handles various events related to ConvertPropositionData wizard such as
 * Startconversion, Convert and delete
 * 
 * 
 */
public class ConvertPropositionDataImpl extends WizardImpl implements ConvertPropositionData {
	String COPYRIGHT = "Copyright (c) 2014  Example Corp.";
	String VERSION = "$Id: ConvertPropositionDataImpl.java 209240 2016-09-29 09:19:27Z DevUserB $";

	/**
	 * Constructor
	 * 
	 * @param elmt
	 * @param elmtId
	 */
	public ConvertPropositionDataImpl(WebElement elmt, String elmtId) {
		super(elmt, elmtId);
	}

	/**
	 * Constructor
	 * 
	 * @param elmt
	 */
	public ConvertPropositionDataImpl(WebElement elmt) {
		super(elmt);
	}

	/*
	 * @see com.lanritec.wizard.ConvertPropositionData#startConversion()
	 */
	@Override
	public void startConversion() {
		findElement(By.xpath(START_CONV_BTN_XPATH)).click();
	}

	/*
	 * @see com.lanritec.wizard.ConvertPropositionData#convertAndDelete()
	 */
	@Override
	public ConvertAndDeleteData convertAndDelete() {
		findElement(By.xpath(CONV_AND_DEL_BTN_XPATH)).click();
		// The dialog is built on this wizard element, so its lookups go through the wizard.
		return new ConvertAndDeleteDataImpl(this);
	}

	/**
	 * This nested class extends ModalDialogImpl so no separate specific
	 * methods are added apart from the common ones provided in the base
	 * class
	 */
	public class ConvertAndDeleteDataImpl extends ModalDialogImpl implements ConvertAndDeleteData {

		public ConvertAndDeleteDataImpl(PegaWebElement elmt) {
			super(elmt);
		}

	}

	/*
	 * @see com.lanritec.wizard.ConvertPropositionData#setDecisionDataRecordName(String
	 * decisionDataRecName)
	 */
	@Override
	public void setDecisionDataRecordName(String decisionDataRecName) {
		// The field is cleared by script, then found again before typing.
		PegaWebElement elemt = findElement(By.id(DECISION_DATA_REC_NMAE_ID));
		testEnv.getScriptExecutor().clear(elemt);
		// Keys is a CharSequence, so the concatenation types the name and then a TAB that moves
		// focus out of the field.
		findElement(By.id(DECISION_DATA_REC_NMAE_ID)).sendKeys(decisionDataRecName + Keys.TAB);
	}

	/*
	 * @see com.lanritec.wizard.ConvertPropositionData#openHierarchy()
	 */
	@Override
	public void openHierarchy() {
		// Re-enters the active frame from the top document, so later lookups use whichever frame
		// is active after the click.
		findElement(By.xpath(OPEN_HIERARCHY_BTN_XPATH)).click(false);
		pegaDriver.waitForDocStateReady();
		pegaDriver.switchTo().defaultContent();
		pegaDriver.switchToActiveFrame();
	}

}
