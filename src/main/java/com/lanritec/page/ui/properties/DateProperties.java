package com.lanritec.page.ui.properties;

import org.openqa.selenium.By;

/**
 * Date properties.
 * 
 */
public interface DateProperties extends Properties {
	
	/** The PREVIOUS_YEARS_BY. */
	public static By PREVIOUS_YEARS_BY = By.id("pyPastNumber");
	
	/** The NEXT_YEARS_BY. */
	public static By NEXT_YEARS_BY = By.id("pyFutureNumber");

	/**
	 * Set previous the years.
	 * 
	 * @param years the years
	 */
	public void setPreviousYears(String years);
	
	/**
	 * Set next years.
	 * 
	 * @param years the years
	 */
	public void setNextYears(String years);

}
