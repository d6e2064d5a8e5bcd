package com.lanritec.ri.ui;

import com.lanritec.ri.RuleInstance;

/***********************************************************************************************
* This will give an interface for Guided Tour Rule instance. Here all the behaviors of
* guided tour rule such as (setting various fields like target tour Id, Section,
* title etc) are captured.
* 
* 
***********************************************************************************************/

public interface GuidedTour extends RuleInstance {

	final public static String COPYRIGHT = "Copyright (c) 2014  Example Corp.";
	/**
	 * VERSION is a source-control keyword string and carries no behaviour.
	 */
	final public static String VERSION = "$Id: GuidedTour.java 162485 2015-11-10 03:24:34Z CaseyNorth $";

	// Adding the Add Tour stop link
	public static final String ADD_TOUR_STOP_LINK_TEXT = "Add tour stop";

	// Id of the input field used to set the format of a tour stop
	public final static String TOUR_STOP_FORMAT_INPUT_ID = "pyFormat";

	/*****************************************************************************************
	 * This method searches for an input element whose attribute "name" contains the value "l"
	 * + stepNum + "$ppyHeaderValue" where stepNum refers to the number of tour stop to be handled.
	 * Once the element is found, the input is typed into it.	
	 * @param stepNum the index of the tour stop.
	 * @param title the title of the tour stop.
	 */
	public void setTourStopTitle(int stepNum, String title);

	/*****************************************************************************************
	 * Similar to setTourStopTitle method, this method searches for an input element
	 * whose attribute "name" contains the value "l" + stepNum + "$ppySectionName"
	 * where stepNum refers to the number of tour stop to be handled. Once the element is found,
	 * the input is typed into it.
	 * @param stepNum the index of the tour stop.
	 * @param sectionName	the section name of the tour stop.
	 */
	public void setTourStopSection(int stepNum, String sectionName);

	/*****************************************************************************************
	 * This method searches for an input element whose attribute "name" contains the value "l" + stepNum + "$ppyTargetTourId"
	 * where stepNum refers to the number of tour stop to be handled. 
	 * Once the element is found, the input is typed into it.
	 * @param stepNum the index of tour stop.
	 * @param tourStopID the Id of the tour stop to be handled.
	 */
	public void setTourStopId(int stepNum, String tourStopID);

	/*****************************************************************************************
	 * This method clicks on the "Add Tour Stop" link. The link is located based on Link text.
	 */
	public void addStep();

	/*****************************************************************************************
	 * This method types strTourStopFormat into the input field whose id is "pyFormat", 
	 * which is used to select the format for Tour Stop.
	 * @param strTourStopFormat The type of format to be used for tour stop.
	 */
	public void setTourStopFormat(String strTourStopFormat);

}
