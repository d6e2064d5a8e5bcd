package com.lanritec.wizard;

import com.lanritec.framework.ModalDialog;
import com.lanritec.ri.Wizard;
import com.lanritec.util.XPathUtil;

/**
 * Convert or Convert and delete ConvertPropositionData instances
 * 
 * 
 */
public interface ConvertPropositionData extends Wizard {
	String COPYRIGHT = "Copyright (c) 2014  Example Corp.";
	String VERSION = "$Id: ConvertPropositionData.java 209240 2016-09-29 09:19:27Z DevUserB $";

	/**
	 * The button locators are built from the visible button labels when the interface is loaded.
	 */
	String START_CONV_BTN_XPATH = XPathUtil.getButtonPzBtnMidXPath("Start conversion");
	String CONV_AND_DEL_BTN_XPATH = XPathUtil.getButtonPzBtnMidXPath("Convert & delete");
	String DECISION_DATA_REC_NMAE_ID = "pyLabel1";
	String OPEN_HIERARCHY_BTN_XPATH = XPathUtil.getButtonPzBtnMidXPath("Open hierarchy");

	void startConversion();

	/**
	 * Clicking Convert & delete opens a modal dialog, which is returned for the next steps.
	 */
	ConvertAndDeleteData convertAndDelete();

	void setDecisionDataRecordName(String decisionDataRecordName);

	void openHierarchy();

	/**
	 * Once the Convert and delete is clicked, a modal dialog appears
	 * corresponding to it added as nested interface
	 */
	public interface ConvertAndDeleteData extends ModalDialog {
	}

}
