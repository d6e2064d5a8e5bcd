package com.lanritec.tiles;

import com.lanritec.explorer.CaseWorkerPortal;
import com.lanritec.explorer.DecisionAnalyticsPortal;
import com.lanritec.explorer.ManagerPortal;
import com.lanritec.framework.PegaWebElement;
import com.lanritec.menu.HelpMenu;
import com.lanritec.menu.OperatorMenu;
import com.lanritec.misc.WorkObject;
import com.lanritec.page.ChannelsAndInterfaces;
import com.lanritec.page.Overview;
import com.lanritec.page.PegaAPI;
import com.lanritec.page.Search;
import com.lanritec.page.SearchResultsWindow;
import com.lanritec.page.WorkEnteredByMe;
import com.lanritec.ri.RuleInstance;
import com.lanritec.ri.Wizard;
import com.lanritec.ri.decision.DMSampleTopOffersDisplayOffers;
import com.lanritec.ri.organisation.Application;
import com.lanritec.ri.organisation.Operator;
import com.lanritec.ri.security.AccessGroup;
import com.lanritec.ri.ui.Skin;
import com.lanritec.util.XPathUtil;
import com.lanritec.wizard.ApplicationWizard;
import com.lanritec.wizard.MobileApps;

/**
 * Header of the developer portal: application, create, search, operator and help menus, the
 * launch menu for the other portals, and the new application wizard those menus start.
 */
public interface TopNav {

	/**
	 * Header menus. Used with By.linkText and By.partialLinkText, so it is the whole link text.
	 */
	public static final String CREATE_MENU_LINK = "Create";
	/**
	 * The studio switcher; openDevStudio clicks it, then DEV_STUDIO_MENU_ITEM, before using the
	 * Application menu.
	 */
	public static final String DEV_STUDIO_BUTTON_XPATH = "//a[@title='Switch studio']";
	public static final String DEV_STUDIO_MENU_ITEM = XPathUtil.getMenuItemXPath("Dev Studio");

	/**
	 * Items of the Application menu (//a[@title='Application menu']).
	 */
	public static final String OPEN_APPLICATION_XPATH = XPathUtil.getMenuItemXPath("Application definition");
	public static final String OPEN_APPLICATION_SKIN_XPATH = XPathUtil.getMenuItemXPath("Application skin");
	public static final String OPEN_OVERVIEW_XPATH = XPathUtil.getMenuItemXPath("Overview");
	/**
	 * Opens the channels and interfaces page; openChannelsAndInterfaces and openMobileApps both
	 * use it.
	 */
	public static final String OPEN_APPS_VIEWS_XPATH = XPathUtil.getMenuItemXPath("Channels and interfaces");
	/**
	 * Hovered to show the list of applications the operator can switch to.
	 */
	public static final String SWITCH_APPLICATION_XPATH = XPathUtil.getMenuItemXPath("Switch Application");
	public static final String DESIGNER_STUDIO_IMPL_NEW_APPLICATION_XPATH = XPathUtil.getMenuItemXPath("New Application");

	/**
	 * Items of the operator menu.
	 */
	public static final String PROFILE_LINK_XPATH = XPathUtil.getMenuItemXPath("Profile");
	public static final String BULK_ACTIONS_XPATH = XPathUtil.getMenuItemXPath("Bulk actions");

	/**
	 * Item of the help menu that opens the API page in a second window.
	 */
	public static final String PEGA_API_MENU_ITEM_XPATH = XPathUtil.getMenuItemXPath("API");

	/**
	 * Items of the menu opened by the "Launch web interface" link; each opens a portal in a
	 * second window.
	 */
	public static final String USER_IN_LAUNCH_MENU_XPATH = XPathUtil.getMenuItemXPath("Case Worker");
	public static final String CASEMANAGER_IN_LAUNCH_MENU_XPATH = XPathUtil.getMenuItemXPath("Case Manager");
	public static final String DECESION_ANALYTICS_IN_LAUNCH_MENU_XPATH = XPathUtil.getMenuItemXPath("Decision Analytics");

	/**
	 * Buttons of the new application wizard and the forms it opens, looked up in the wizard frame.
	 * USE_THIS_APPLICATION_TYPE_BTN_DATA_ID is used with By.xpath.
	 */
	public static final String USE_THIS_APPLICATION_TYPE_BTN_DATA_ID = "//button[text()='Use this application type']";
	public static final String PREVIEW_BTN_XPATH = XPathUtil.getButtonpzButtonXpath("Preview");
	public static final String DONE_BTN_XPATH = XPathUtil.getButtonpzButtonXpath("Done");
	public static final String CLOSE_BUTTON_XPATH = XPathUtil.getButtonpzButtonXpath("Close");
	public static final String NEWOP_BTN_XPATH = XPathUtil.getButtonpzButtonXpath("New operator");
	public static final String CREATEANDOPEN_BUTTON = XPathUtil.getButtonPzBtnMidXPath("Create and open");
	/**
	 * UPDATE_BUTTON_XPATH opens the organization tree; UPDATEORG_BTN_XPATH applies the unit
	 * picked in it.
	 */
	public static final String UPDATE_BUTTON_XPATH = XPathUtil.getButtonpzButtonXpath("Update");
	public static final String UPDATEORG_BTN_XPATH = XPathUtil.getButtonpzButtonXpath("Update organization");

	/**
	 * Choices of the "search in" box (pyIndices) of the search results dialog; getValue is the
	 * option's visible text.
	 */
	public enum SearchIn {
		ALL("All"), RULES("Rules"), DATA("Data");

		private String value;

		private SearchIn(String value) {
			this.value = value;
		}

		public String getValue() {
			return value;
		}
	}

	/**
	 * Choices of the "search by" box (pyText); getValue is the option's visible text.
	 */
	public enum SearchBy {
		FULL_TEXT("Full text"), NAME("Name"), DESCRIPTION("Description");

		private String value;

		private SearchBy(String value) {
			this.value = value;
		}

		public String getValue() {
			return value;
		}
	}

	/**
	 * Choices of the search criteria box (pyMethod); getValue is the option's visible text.
	 */
	public enum SearchMethod {
		CONTAINS("Contains"), EXACT_MATCH("Exact match"), STARTS_WITH("Starts with");

		private String value;

		private SearchMethod(String value) {
			this.value = value;
		}

		public String getValue() {
			return value;
		}
	}

	/**
	 * Choices of the application context box (pyApps); getValue is the option's visible text.
	 */
	public enum SearchInApplication {
		CURRENT_APPLICATION("Current application"), ALL_APPLICATIONS("All applications");

		private String value;

		private SearchInApplication(String value) {
			this.value = value;
		}

		public String getValue() {
			return value;
		}
	}

	/**
	 * Templates of the new application wizard; getAppType is the template title text.
	 */
	public enum NewApplicationType {
		CUSTOM("Custom"), SERVICE_REQUEST("Service request");

		private String appType;

		private NewApplicationType(String appType) {
			this.appType = appType;
		}

		public String getAppType() {
			return appType;
		}
	}

	/** Creates an application with the given name and organization; true when it was created. */
	public boolean createApplication(String applicationName, String organizationName);

	/** Creates an application built on the given application, with the given structure. */
	public boolean createApplication(String applicationName, String organizationName, String builtOnApplicationName,
			String applicationStructure);

	/** Creates an application with the given business objectives, case types and data objects. */
	public boolean createApplication(String applicationName, String organizationName, String[] businessObj,
			String[] caseType, String[] dataObj);

	/** Opens the landing page at the given Configure menu path. */
	public void openLandingPage(String... landingPage);

	/** Opens the landing page at the given Configure menu path and returns it as the given type. */
	public <T extends Wizard> T openLandingPage(Class<T> type, String... landingPage);

	/** Opens the Configure menu and hovers every entry of the path but the last. */
	public void navigateToLandingPage(String... landingPage);

	/** Opens the current application's rule form. */
	public Application openApplication();

	/** Opens the current application's skin. */
	public Skin openApplicationSkin();

	/** Opens the application overview. */
	public Overview openOverview();

	/** Opens the channels and interfaces page. */
	public ChannelsAndInterfaces openChannelsAndInterfaces();

	/** Switches to the named application from the Application menu. */
	public void switchApplication(String applicationName);

	/** Opens the current operator's record. */
	public Operator openCurrentOperator();

	/** Opens the current operator's access group. */
	public AccessGroup openCurrentOperatorAccessGroup();

	/** Creates an application with the given settings, business objectives, case types and data objects. */
	public boolean createApplication(String applicationName, String organizationName, String builtOnApplication,
			String applicationStructure, String[] businessObj, String[] caseType, String[] dataObj);

	/** Creates an application as above, with a reuse layer for each data object. */
	public boolean createApplication(String applicationName, String organizationName, String builtOnApplication,
			String applicationStructure, String[] businessObj, String[] caseType, String[] dataObj,
			String[] dataObjReuseLayers);

	/** Creates a case of the given type and returns it as the sample top offers case. */
	public DMSampleTopOffersDisplayOffers createDMSampleCase(String caseName);

	/** Creates a case of the given type from the Create menu. */
	public WorkObject createCase(String caseName);

	/** Creates a case of the given type from the Create menu; title names the case. */
	public WorkObject createCase(String caseName, String title);

	/** Launches the case manager portal and switches to its window. */
	public ManagerPortal launchCaseManagerPortalAndSwitchTab();

	/** Searches for the text and returns the results dialog. */
	public PegaWebElement search(String searchText);

	/** Opens the operator menu. */
	public OperatorMenu getOperatorMenu();

	/** Returns the quick search. */
	public Search getSearch();

	/** Returns the current application's name; switchFrame goes back into the active frame. */
	public String getCurrentApplicationName(boolean switchFrame);

	/** Searches for the text with the given filters; a null filter keeps its current choice. */
	public PegaWebElement search(String searchText, SearchIn searchIn, SearchBy searchBy, SearchMethod searchCriteria,
			SearchInApplication applicationContext);

	/** Searches for the text and opens the results in a new window. */
	public SearchResultsWindow search(String searchText, boolean inNewWindow);

	/** Expands the named result's details; false when no such result is listed. */
	public boolean expandSearchItem(PegaWebElement resultsDialog, String itemName);

	/** Opens the named search result. */
	public Wizard openSearchItem(PegaWebElement resultsDialog, String itemName);

	/** Opens the named search result as a rule of the given type. */
	public Wizard openSearchItem(PegaWebElement resultsDialog, String itemName, RuleInstance.Rule ruleType);

	/** Opens the named search result of the given class as a rule of the given type. */
	public Wizard openSearchItem(PegaWebElement resultsDialog, String itemName, String appliesToClass,
			RuleInstance.Rule ruleType);

	/** Returns the number of search results. */
	public Integer getNumOfSearchResults(PegaWebElement resultsDialog);

	/** Returns the ruleset version shown in the named result's details. */
	public String getRulesetVersion(PegaWebElement resultsDialog, String itemName);

	/** Returns the operator who last updated the named result. */
	public String getUpdatedBy(PegaWebElement resultsDialog, String itemName);

	/** Returns the availability shown in the named result's details. */
	public String getAvailability(PegaWebElement resultsDialog, String itemName);

	/** Opens the help menu. */
	public HelpMenu getHelpMenu();

	/** Starts the named process from the Create menu and returns it as the given type. */
	public <T extends RuleInstance> T openProcess(Class<T> t, String processName);

	/** Fills the new application wizard with the advanced settings and opens its preview. */
	public void previewApplication(String applicationName, String organizationName, String builtOnApplicationName,
			String applicationStructure, String divisionName, String unitName, boolean checkGenReusableDivRecords,
			String orgLayer, String divLayer, String appLayer, String classGroupName);

	/** Starts a custom application with the given name and returns the wizard. */
	public ApplicationWizard createApplication(String applicationName);

	/** Starts a custom application and returns the organization shown in its advanced configuration. */
	public String createApplication(String applicationName, boolean returnOrg);

	/** Starts an application built on the given framework and returns the wizard. */
	public ApplicationWizard createApplicationOnFramework(String applicationName, String framework);

	/** Creates a service request application. */
	public Wizard createExpressApplication(String name, String email, String password, String org);

	/** Creates a service request application; AnotherUser is not used. */
	public Wizard createExpressApplication(String applicationName, String email, String password,
			String organizationName, boolean AnotherUser);

	/** Opens the API page from the help menu and switches to its window. */
	public PegaAPI openPegaAPI();

	/** Returns true when the open Configure menu shows the landing page. */
	public boolean isLandingPagePresent(String landingPage);

	/** Launches the case worker portal and switches to its window. */
	public CaseWorkerPortal launchUserPoralAndSwitchTab();

	/** Launches the decision analytics portal and switches to its window. */
	public DecisionAnalyticsPortal launchDecisionAnalyticsPoralAndSwitchTab();

	/** Opens Work Entered By Me and switches to its window. */
	public WorkEnteredByMe openWorkEnteredByMe();

	/** Searches in the portal's search box. */
	public void searchPortal(String searchText);

	/** Opens the mobile apps page. */
	public MobileApps openMobileApps();

	/** Creates a custom application and returns its organization. */
	public String createCustomApplication(String appName);

	/** Creates a service request application and returns its organization. */
	public String createServiceRequestApplication(String appName);

	/** Clicks Done in the active wizard, if it has one. */
	public void done();

	/** Creates an operator for the application and gives it the access group its name suggests. */
	public void newOperator(String operator, String applicationaname);

	/** Switches to the named step of the wizard. */
	public void switchTab(String tabName);

	/** Saves the wizard. */
	public void save();

	/** Moves the application under the given organization's unit. */
	public void updateOrganization(String OrgName);

	/** Checks the allow rule check out box if it is not checked yet. */
	public void ruleCheckOut();

	/** Closes the wizard. */
	public void close();
}
