package com.lanritec.wizard;

import com.lanritec.ri.Wizard;

public interface ApplicationProfile extends Wizard {
	
	public static final String VERSION = "$Id: ApplicationProfile.java 125139 2015-02-22 15:23:22Z SamTaylor $";
	
	/**
	 * This matches a Reload button only inside the business settings tab panel that is shown
	 * (style contains block). A Reload button in a hidden panel is not picked.
	 */
	public static final String RELOAD_FILTERS="//div[@role='tabpanel' and contains(@style,'block') and contains(@id,'ApplicationBusinessSettings')]//div[@class='pzbtn-mid' and text()='Reload']";
	
	/**
	 * This switches to "Requirements" tab of the Application Profile and returns
	 * Requirements instance
	 * 
	 * @return Requirements
	 */
	public Requirements switchToRequirementsTab();
	
	
	/**
	 * This switches to "Specifications" tab of the Application Profile and returns
	 * specifications instance
	 * 
	 * @return Specifications
	 */
	public Specifications switchToSpecificationsTab();

}
