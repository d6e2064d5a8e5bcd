package com.lanritec.page.ui.properties;

import com.lanritec.framework.PegaWebElement;

/**
 * Implementation of DateProperties
 * 
 */
public class DatePropertiesImpl extends PropertiesImpl implements DateProperties {
	
	/** The elmt. */
	private PegaWebElement elmt;

	/**
	 * Instantiates a new date properties impl.
	 * 
	 * @param elmt the elmt
	 */
	public DatePropertiesImpl(PegaWebElement elmt) {
		super(elmt);
		// Sets the driver field inherited from PropertiesImpl; this.elmt keeps the element in this
		// class's own field.
		this.pegaDriver = elmt.getTestEnvironment().getPegaDriver();
		this.elmt = elmt;
	}
	
	/**
	 * Set previous the years.
	 * 
	 * @param years the years
	 */
	public void setPreviousYears(String years){
		// Clear first so the typed years replace the current value instead of being appended. The
		// text is typed exactly as given.
		elmt.findElement(PREVIOUS_YEARS_BY).clear();
		elmt.findElement(PREVIOUS_YEARS_BY).sendKeys(years);
	}
	
	/**
	 * Set next years.
	 * 
	 * @param years the years
	 */
	public void setNextYears(String years){
		elmt.findElement(NEXT_YEARS_BY).clear();
		elmt.findElement(NEXT_YEARS_BY).sendKeys(years);
	}

}
