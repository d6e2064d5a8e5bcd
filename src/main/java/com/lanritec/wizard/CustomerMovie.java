package com.lanritec.wizard;

import com.lanritec.ri.Wizard;
import com.lanritec.ri.datamodel.DataFlow;
import com.lanritec.ri.decision.CreateNewEventType;
import com.lanritec.util.XPathUtil;

/**
 * Wizard to examine and exercise the Customer movie decisioning.
 * 
 * 
 */
public interface CustomerMovie extends Wizard {
	// Link to create new event type
	String NEW_BUTTON_XPATH = XPathUtil.getDataTestIDXpath("20160104064728059923515");

	// Start link on the grid
	String START_LINK_XPATH = "//tr[contains(@class,'Row cellCont')][.//*[text()='%s']]//a[text()='Start']";

	/**
	 * As in START_LINK_XPATH, %s is the exact text of an element in the row, but this link only
	 * needs to contain 'Completed'.
	 */
	String COMPLETED_LINK_XPATH = "//tr[contains(@class,'Row cellCont')][.//*[text()='%s']]//a[contains(text(),'Completed')]";

	// Refresh button on the page
	String REFRESH_BUTTON_XPATH = "//div[@class='pzbtn-mid' and text()='Refresh']";

	// Restart link on the grid
	String RESTART_LINK_XPATH = "//tr[contains(@class,'Row cellCont')][.//a[text()='%s']]//a[text()='Restart']";

	/**
	 * Clicking the New link opens the event type creation form, which is returned.
	 */
	CreateNewEventType createNewEventType();

	void start();

	void restart(String eventTypeName);

	void refresh();

	DataFlow openDataFlow(String dataFlowName);
}
