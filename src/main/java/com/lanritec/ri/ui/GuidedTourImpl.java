package com.lanritec.ri.ui;

import com.lanritec.framework.PegaWebElement;
import com.lanritec.ri.RuleInstanceImpl;

import org.openqa.selenium.By;
import org.openqa.selenium.WebElement;

/***********************************************************************************************
* This class implements the behavior of the Guided Tour Rule instance such as setting various
* fields like choosing Guided Tour implementation, adding Tour Stop steps etc. 
* and defines them here.
* 
* 
***********************************************************************************************/

public class GuidedTourImpl extends RuleInstanceImpl implements GuidedTour {
	final private static String COPYRIGHT = "Copyright (c) 2014  Example Corp.";
	final public static String VERSION = "$Id: GuidedTourImpl.java 206186 2016-08-01 11:31:40Z DanaWest $";

	/***********************************************************************************************
	 * Constructor. The WebElement can be any identifying element that allows for finding the
	 * following <DIV> of the containing rule
	 * 
	 * @param elmt
	 *            the identifying WebElement of the untabbed rule. The next
	 *            Element encountered MUST be a <DIV> containing the rule
	 *            information.
	 **********************************************************************************************/
	public GuidedTourImpl(WebElement elmt) {
		// The element only anchors the search for the rule's content; see the javadoc above for
		// the <DIV> requirement.
		super(elmt);
	}

	/***********************************************************************************************
	 * Constructor. WebElement plus a frame Id. This is for rules that were
	 * opened in a modal form or for Properties panels that switch the pega.u.d.
	 * structure to an alternate DIV within the same frame.
	 * 
	 * @param elmt
	 *            : the identifying WebElement in the destination pega.u.d.
	 *            container frame
	 * @param elmtId
	 *            : the frame Id containing the pega.u.d. container for the
	 *            target rule
	 **********************************************************************************************/
	public GuidedTourImpl(WebElement elmt, String elmtId) {
		super(elmt, elmtId);
	}

	/**
	 * @see com.lanritec.ri.ui.GuidedTour#setTourStopTitle(int, java.lang.String)
	 */
	@Override
	public void setTourStopTitle(int stepNum, String title) {
		// XPath to locate the title textbox of a ToutStop.
		String INPUT_TOUR_STOP_TITLE_XPATH = "//input[@id='pyHeaderValue' and contains(@name,'l" + stepNum
				+ "$ppyHeaderValue')]";

		// finding out the title text box of provided tour step.
		PegaWebElement elemTitle = findElement(By.xpath(INPUT_TOUR_STOP_TITLE_XPATH));
		// stepNum goes straight into the name match; 2 gives "l2$ppyHeaderValue". Clearing first
		// makes the title replace existing text.
		elemTitle.clear();
		// Entering the title text.
		elemTitle.sendKeys(title);
	}

	/**
	 * @see com.lanritec.ri.ui.GuidedTour#addStep()
	 */
	@Override
	public void addStep() {
		// locating the Add tour stop link and clicking it.
		PegaWebElement addtourStopEle = findElement(By.partialLinkText(ADD_TOUR_STOP_LINK_TEXT));
		// The link is scrolled into view and followed by a fixed five-second pause before the
		// click; the click waits on no condition other than that pause.
		addtourStopEle.scrollIntoView();
		pegaDriver.handleWaits().sleep(5);
		addtourStopEle.click();
	}

	/**
	 * @see com.lanritec.ri.ui.GuidedTour#setTourStopSection(int, java.lang.String)
	 */
	@Override
	public void setTourStopSection(int stepNum, String sectionName) {
		// XPath to locate the Section input field in a ToutStop.
		String INPUT_TOUR_STOP_SECTION_XPATH = "//input[@id='pySectionName' and contains(@name,'l" + stepNum
				+ "$ppySectionName')]";

		// locating the section input of the required tour stop and entering the
		// section name.
		PegaWebElement elemSectionName = findElement(By.xpath(INPUT_TOUR_STOP_SECTION_XPATH));
		// Same pattern as the title: 3 matches a name containing "l3$ppySectionName", and the old
		// value is cleared before typing.
		elemSectionName.clear();
		elemSectionName.sendKeys(sectionName);
	}

	/**
	 * @see com.lanritec.ri.ui.GuidedTour#setTourStopId(int, java.lang.String)
	 */
	@Override
	public void setTourStopId(int stepNum, String tourStopID) {
		// XPath to locate the Id input field in a ToutStop.
		String INPUT_TOUR_STOP_ID_XPATH = "//input[@id='pyTargetTourId' and contains(@name,'l" + stepNum
				+ "$ppyTargetTourId') and not(contains(@name,'Preconditions'))]";

		// locating the id input of the required tour stop and entering the id
		// name.
		PegaWebElement elemID = findElement(By.xpath(INPUT_TOUR_STOP_ID_XPATH));
		// Inputs whose name contains "Preconditions" share the id and step suffix, so they are
		// excluded to reach the tour stop's own Id field.
		elemID.clear();
		elemID.sendKeys(tourStopID);
	}

	@Override
	public void setTourStopFormat(String strTourStopFormat) {
		
		//Selecting the format of the tour stop
		findElement(By.id(TOUR_STOP_FORMAT_INPUT_ID)).clear();
		// The format is typed as plain text into the field, replacing whatever it held.
		findElement(By.id(TOUR_STOP_FORMAT_INPUT_ID)).sendKeys(strTourStopFormat);
	}
}
