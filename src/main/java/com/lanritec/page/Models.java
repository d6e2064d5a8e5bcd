/*
 * Declares a Models frame that hands out two nested frame views, each with its own locators.
 * AnalyticsCenter covers creating a model: the Create button, an action button, refresh, the
 * adaptive model image, a model label template, and the close-modal button. ModelsDashboard covers
 * finding models: view and filter selects, sort, search input, list and grid view buttons, and
 * per-row actions. Most locators are built from data-test-id values through XPathUtil.
 */
package com.lanritec.page;

import com.lanritec.framework.elmt.Frame;
import com.lanritec.util.XPathUtil;

import org.openqa.selenium.By;

public interface Models extends Frame {

	public AnalyticsCenter getAnalyticsCenter();
	
	public ModelsDashboard getModelsDashboard();
	
	public interface AnalyticsCenter extends Frame {
		public final static By CREATE_BUTTON = By.xpath("//button[text()='Create']");
		public final static By ACTION_BUTTON = By.xpath(XPathUtil.getDataTestIDXpath("20160727024020056731583"));
		public final static By REFRESH_IMAGE = By.xpath(XPathUtil.getDataTestIDXpath("201607280536510921226155"));
		/**
		 * The parenthesised XPath picks the second element with this test id in document order,
		 * since XPath positions start at 1.
		 */
		public final static By ADAPATIVE_MODEL_IMG = By.xpath("(//div[@data-test-id='20160817025707091646293'])[2]");
		/**
		 * A String.format template: %s takes a model name that must equal the label text exactly.
		 */
		public final static String MODEL_LABEL_XPATH = "//*[@data-test-id='201608170257070915461481'][text()='%s']";
		public final static By CLOSE_CREATE_MODEL_BUTTON = By.xpath("//button[@title='close modal']");
		
		/**
		 * Opens the adaptive model creation dialogue from this frame and returns it.
		 */
		public CreateAdaptiveModelDialogue getCreateAdaptiveModelDialogue();
	}
	
	public interface ModelsDashboard extends Frame {
		public final static By VIEW_BUTTON = By.xpath(XPathUtil.getDataTestIDXpath("2015120116414902172140"));
		public final static By TYPE_SELECT_BOX = By.xpath(XPathUtil.getDataTestIDXpath("20160727024020057039692"));
		public final static By STATUS_SELEC_TBOX = By.xpath(XPathUtil.getDataTestIDXpath("201608050252370304460321"));
		public final static By LAST_UPDTAED_BY_SELECT_BOX = By.xpath("//select[@id='pyAssignedOperator']");
		public final static By SORT_BY_SELECT_BOX = By.xpath(XPathUtil.getDataTestIDXpath("201608230210220056480489"));
		public final static By SEARCH_INPUT = By.xpath(XPathUtil.getDataTestIDXpath("20160727024020057241770"));
		public final static By LIST_VIEW_BUTTON = By.xpath(XPathUtil.getDataTestIDXpath("2016082302102200584813788"));
		/**
		 * Matches only the element that has this test id and also the title Show as grid.
		 */
		public final static By GRID_VIEW_BUTTON = By.xpath("//*[@data-test-id='201609270252210072105821'] [@title='Show as grid']");
		public final static By LIST_VIEW_ACTIONS_COL_EXECUTE = By.xpath(XPathUtil.getDataTestIDXpath("20160824025503003139940"));
		public final static By GRID_VIEW_MORE_ACTIONS = By.xpath(XPathUtil.getDataTestIDXpath("2016080804290306713955"));
		
		/**
		 * Searches the dashboard for a model by name.
		 */
		public void searchModel(String modelName);
	}	
}
