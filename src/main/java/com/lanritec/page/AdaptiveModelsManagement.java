/*
 * Declares the button locators and the two actions of the adaptive models management wizard; each
 * button is matched by its exact visible text.
 */
package com.lanritec.page;

import com.lanritec.ri.Wizard;

import org.openqa.selenium.By;

/**
 * HTML Wrapper class to handle Adaptive Models Management window
 */
public interface AdaptiveModelsManagement extends Wizard {
	public static final String VERSION = "$Id: AgentDetail.java 209066 2016-09-22 18:26:23Z DevUserA $";
	public static final By SHOW_LAST_REPSONSES=By.xpath("//button[text()='Show last responses']");
	public static final By CLEAR_MODELS=By.xpath("//button[text()='Clear models']");
	public void showLastResponses();
	public void clearModels();

}
