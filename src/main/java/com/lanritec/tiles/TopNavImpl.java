/*
 * Drives the top navigation of a browser-based studio portal through Selenium, covering
 * application menus, the new-application wizard, the Create menu, search, portal launches and
 * operator menus, and hands back page objects bound to whichever frame is active afterwards.
 * Almost every method resets to the default content, clicks a header control, waits for the
 * document state, then reads the active frame id to build a page object and calls _setEnvironment
 * on it. The wizard steps share the mutable frame field, so launchNewApplicationWizard,
 * createSimpleApplication, done or newOperator must run before the helpers that read it.
 * createSimpleApplication passes an organization name to its callers through the static orgNamee
 * field.
 */
package com.lanritec.tiles;

import com.ralsavo.wizard.DependencyMappingsImpl;
import com.ralsavo.wizard.PONRMappingsImpl;
import com.ralsavo.wizard.ProductClassMappingsImpl;
import com.lanritec.TestEnvironment;
import com.lanritec.page.SpecificationDocumentImpl;
import com.lanritec.page.ApplicationDocumentImpl;
import com.lanritec.page.ApplicationProfileDocumentImpl;
import com.lanritec.exceptions.PegaElementNotFoundException;
import com.lanritec.explorer.CaseWorkerPortal;
import com.lanritec.explorer.CaseWorkerPortalImpl;
import com.lanritec.explorer.DecisionAnalyticsPortal;
import com.lanritec.explorer.DecisionAnalyticsPortalImpl;
import com.lanritec.explorer.ManagerPortal;
import com.lanritec.explorer.ManagerPortalImpl;
import com.lanritec.framework.PegaWebDriver;
import com.lanritec.framework.PegaWebElement;
import com.lanritec.framework.ScriptExecutor;
import com.lanritec.framework.elmt.DropDown;
import com.lanritec.framework.elmt.Frame;
import com.lanritec.menu.HelpMenu;
import com.lanritec.menu.HelpMenuImpl;
import com.lanritec.menu.OperatorMenu;
import com.lanritec.menu.OperatorMenuImpl;
import com.lanritec.misc.WorkObject;
import com.lanritec.misc.WorkObjectImpl;
import com.lanritec.objectrepo.GlobalRepo;
import com.lanritec.page.AdaptiveModelsManagementImpl;
import com.lanritec.page.AgentsImpl;
import com.lanritec.page.ApplicationDistributionImpl;
import com.lanritec.page.CaseManagementGalleryImpl;
import com.lanritec.page.ChannelsAndInterfaces;
import com.lanritec.page.ChannelsAndInterfacesImpl;
import com.lanritec.page.DocumentImpl;
import com.lanritec.page.ImportWizardImpl;
import com.lanritec.page.OrgAndSecurityImpl;
import com.lanritec.page.Overview;
import com.lanritec.page.OverviewImpl;
import com.lanritec.page.PegaAPI;
import com.lanritec.page.PegaAPIImpl;
import com.lanritec.page.RelevantRecordsImpl;
import com.lanritec.page.Search;
import com.lanritec.page.SearchImpl;
import com.lanritec.page.SearchResultsWindow;
import com.lanritec.page.SearchResultsWindowImpl;
import com.lanritec.page.SecurityEventConfigurationImpl;
import com.lanritec.page.SurveyManagementImpl;
import com.lanritec.page.SystemOperationsImpl;
import com.lanritec.page.SystemSettingsImpl;
import com.lanritec.page.TranslationWizardInProgressImpl;
import com.lanritec.page.VisualBusinessDirectorImpl;
import com.lanritec.page.WorkEnteredByMe;
import com.lanritec.page.WorkEnteredByMeImpl;
import com.lanritec.ri.RuleInstance;
import com.lanritec.ri.RuleInstanceImpl;
import com.lanritec.ri.Wizard;
import com.lanritec.ri.WizardImpl;
import com.lanritec.ri.datamodel.DataPageImpl;
import com.lanritec.ri.datamodel.DataTransformImpl;
import com.lanritec.ri.datamodel.EditInputImpl;
import com.lanritec.ri.datamodel.EditValidateImpl;
import com.lanritec.ri.datamodel.FieldValueImpl;
import com.lanritec.ri.datamodel.PropertyImpl;
import com.lanritec.ri.decision.ConstraintsImpl;
import com.lanritec.ri.decision.DMSampleTopOffersDisplayOffers;
import com.lanritec.ri.decision.DMSampleTopOffersDisplayOffersImpl;
import com.lanritec.ri.decision.DecisionTableImpl;
import com.lanritec.ri.decision.DecisionTreeImpl;
import com.lanritec.ri.decision.DeclareExpressionImpl;
import com.lanritec.ri.decision.WhenImpl;
import com.lanritec.ri.integration.ConnectorSOAPImpl;
import com.lanritec.ri.integration.ConnectorandMetadataWizardImpl;
import com.lanritec.ri.integration.EmailAccountsImpl;
import com.lanritec.ri.integration.EmailWizardImpl;
import com.lanritec.ri.integration.RestIntegrationImpl;
import com.lanritec.ri.integration.SoapConnectorImpl;
import com.lanritec.ri.integration.XMLStreamImpl;
import com.lanritec.ri.organisation.Application;
import com.lanritec.ri.organisation.ApplicationImpl;
import com.lanritec.ri.organisation.Operator;
import com.lanritec.ri.organisation.OperatorImpl;
import com.lanritec.ri.process.CorrespondenceFragmentImpl;
import com.lanritec.ri.process.FlowImpl;
import com.lanritec.ri.process.ServiceLevelImpl;
import com.lanritec.ri.reports.ReportDefinitionImpl;
import com.lanritec.ri.security.AccessGroup;
import com.lanritec.ri.security.AccessGroupImpl;
import com.lanritec.ri.security.AuthenticationProfileImpl;
import com.lanritec.ri.sysadmin.DataClassImpl;
import com.lanritec.ri.technical.ActivityImpl;
import com.lanritec.ri.ui.FlowActionImpl;
import com.lanritec.ri.ui.HarnessImpl;
import com.lanritec.ri.ui.NavigationImpl;
import com.lanritec.ri.ui.ParagraphImpl;
import com.lanritec.ri.ui.SectionImpl;
import com.lanritec.ri.ui.Skin;
import com.lanritec.ri.ui.SkinImpl;
import com.lanritec.util.XPathUtil;
import com.lanritec.wizard.ApplicationGuardrailsImpl;
import com.lanritec.wizard.ApplicationWizard;
import com.lanritec.wizard.ApplicationWizardImpl;
import com.lanritec.wizard.CustomerMovieImpl;
import com.lanritec.wizard.DatabaseClassMappingsImpl;
import com.lanritec.wizard.DecisioningServicesImpl;
import com.lanritec.wizard.ExportTranslationsImpl;
import com.lanritec.wizard.MobileApps;
import com.lanritec.wizard.MobileAppsImpl;
import com.lanritec.wizard.PropositionManagementImpl;
import com.lanritec.wizard.RequirementsImpl;
import com.lanritec.wizard.RevisionManagementImpl;
import com.lanritec.wizard.ServiceWizardImpl;
import com.lanritec.wizard.SpecificationsImpl;
import com.lanritec.wizard.TenantManagementImpl;

import java.util.List;

import org.openqa.selenium.By;
import org.openqa.selenium.Keys;
import org.openqa.selenium.WebElement;
import org.testng.Reporter;

/**
 * Implementation class for TopNav interface methods
 *
 */
public class TopNavImpl implements TopNav {
	/**
	 * Used only by updateOrganization: expands the tree node of the first span whose text contains
	 * 'Div'. UNIT_BUTTON_XPATH is used there too and skips spans that carry an id attribute.
	 */
	String DIV_EXPAND_XPATH = ".//span[contains(text(),'Div')]//ancestor::li//a[@class='expandNode']";
	String UNIT_BUTTON_XPATH = ".//span[not(@id) and contains(text(),'Unit')]";
	/**
	 * Used by createApplication(String, boolean) and getOrganizationName; the other methods spell
	 * the same id out as a literal.
	 */
	String ORGANIZATION_NAME_ID = "pyOrganizationName";

	/**
	 * Copied from testEnv in the constructor and used by every method, so all navigation runs on
	 * the driver the environment owned at that moment.
	 */
	private PegaWebDriver pegaDriver = null;
	private TestEnvironment testEnv = null;
	/**
	 * operatorMenu, search and helpMenu are created on first request and the same instance is
	 * returned afterwards; operatorMenu and helpMenu still click their header control on every
	 * call.
	 */
	private OperatorMenu operatorMenu = null;
	private Search search = null;
	private HelpMenu helpMenu = null;
	/**
	 * Current wizard frame. It is assigned by launchNewApplicationWizard, createSimpleApplication,
	 * done and newOperator, and read by doNext, setApplicationSettings, switchTab, save,
	 * updateOrganization, ruleCheckOut, close and getOrganizationName, which fail with a
	 * NullPointerException if none of the setters has run yet.
	 */
	private Frame frame = null;
	/**
	 * Static, so every TopNavImpl instance shares it; createSimpleApplication writes it and
	 * createCustomApplication and createServiceRequestApplication return it, making the value
	 * reflect the latest run of any instance.
	 */
	public static String orgNamee;

	/**
	 * Needs testEnv to hold a driver already, because pegaDriver is read once here and never
	 * refreshed.
	 */
	public TopNavImpl(TestEnvironment testEnv) {

		this.testEnv = testEnv;
		this.pegaDriver = testEnv.getPegaDriver();

	}


	/**
	 * Passes empty strings for built-on application and structure, which setApplicationSettings
	 * treats as not set, and nulls for the objective, case-type and data-object lists.
	 */
	@Override
	public boolean createApplication(String applicationName, String organizationName) {
		String bApp = "";
		String appStructure = "";
		return createApplication(applicationName, organizationName, bApp, appStructure, null, null, null);
	}


	/**
	 * Delegates with null lists, so the wizard pages for objectives, case types and data objects
	 * are only advanced through with Next.
	 */
	@Override
	public boolean createApplication(String applicationName, String organizationName, String builtOnApplicationName,
			String applicationStructure) {
		return createApplication(applicationName, organizationName, builtOnApplicationName, applicationStructure, null,
				null, null);
	}


	/**
	 * Same empty built-on and structure values as the two-argument form, but fills in the three
	 * lists.
	 */
	@Override
	public boolean createApplication(String applicationName, String organizationName, String[] businessObj,
			String[] caseType, String[] dataObj) {
		String bApp = "";
		String appStructure = "";
		return createApplication(applicationName, organizationName, bApp, appStructure, businessObj, caseType, dataObj);
	}


	/**
	 * Asks for Wizard.class, whose name matches no key in createRightLandingPageObj, so a plain
	 * WizardImpl is built and then discarded.
	 */
	@Override
	public void openLandingPage(String... landingPage) {

		openLandingPage(Wizard.class, landingPage);

	}


	@Override
	public <T extends Wizard> T openLandingPage(Class<T> type, String... landingPage) {

		// Order matters: navigateToLandingPage hovers every path element except the last, and
		// clickOnLandingPage clicks that last element in the menu the hovering left open.
		navigateToLandingPage(landingPage);
		clickOnLandingPage(landingPage);
		// Browser names starting with "i" get a wait argument of 6 and all others 3 before the
		// page object is bound to the active frame.
		if (testEnv.getConfiguration().getBrowserName().toLowerCase().startsWith("i"))
			pegaDriver.waitForDocStateReady(6);
		else
			pegaDriver.waitForDocStateReady(3);
		return createRightLandingPageObj(type);

	}


	@Override
	public void navigateToLandingPage(String... landingPage) {

		// On Chrome the mouse is parked at (600, 600) first, so the cursor does not stay over a
		// previously opened menu.
		if (testEnv.getConfiguration().getBrowserName().toLowerCase().contains("chrome"))
			testEnv.getMouse().moveTo(600, 600);
		pegaDriver.handleWaits().waitForPageLoaded();
		pegaDriver.waitForDocStateReady();
		pegaDriver.switchTo().defaultContent();
		// The Configure header link is waited on for visibility and then clickability before the
		// click that opens the first menu level.
		pegaDriver.handleWaits()
				.waitForElementVisibility(
						By.xpath("//a[contains(@data-click, 'pyLandingMenu') and contains(text(),'Configure')]"));
		pegaDriver.handleWaits().waitForElementClickable(
				By.xpath("//a[contains(@data-click, 'pyLandingMenu') and contains(text(),'Configure')]"));
		pegaDriver.findElement(By.xpath("//a[contains(@data-click, 'pyLandingMenu') and contains(text(),'Configure')]"))
				.click();

		// For a path {"Case Management","Tools","My Work","Work Entered By Me"} the loop hovers
		// the first three items, leaving the fourth for clickOnLandingPage. A one-element path
		// skips the loop. An empty one also skips it, but clickOnLandingPage then throws
		// ArrayIndexOutOfBoundsException on index -1.
		String activeMenuItemXpath = null;
		String menuItemXPath = null;
		String previousItemXpath = "";
		for (int i = 0; (i < landingPage.length - 1); i++) {

			// Picks an enabled item in a visible navigation list whose own span has the name,
			// excluding an li that only holds the name inside a nested submenu, so the current
			// level is matched rather than a deeper item with the same label.
			menuItemXPath = "//ul[contains(@style,'block') and (contains(@id,'pyNavigation'))]/li[contains(@class,'menu-item-enabled') and not(.//ul//span[text()='<MENU_NAME>'])]//span[text()='<MENU_NAME>']"
					.replace("<MENU_NAME>", landingPage[i]);
			// previousItemXpath scopes the lookup. On the first pass it is empty; afterwards the
			// concatenation reads "<active item span>/ancestor::li[1]//ul[...]", so only submenus
			// under the previously hovered item are searched.
			PegaWebElement ele = pegaDriver.findElement(By.xpath(previousItemXpath + menuItemXPath));
			pegaDriver.handleWaits().waitForElementVisibility(ele);
			// Hovers with both the driver's action chain and the script executor's mouseOver, then
			// waits and returns to the default content before the next lookup.
			testEnv.getDriverActions().moveToElement(ele.getWebElement());
			testEnv.getScriptExecutor().mouseOver(ele);
			pegaDriver.waitForDocStateReady(2);
			pegaDriver.switchTo().defaultContent();

			activeMenuItemXpath = "//ul[contains(@style,'block') and (contains(@id,'pyNavigation'))]/li[contains(@class,'menu-item-active')]//span[text()='<MENU_NAME>']"
					.replace("<MENU_NAME>", landingPage[i]);
			// ancestor::li[1] is the nearest li around the active span. Appending it makes the
			// accumulated path end at that item, and the next iteration's "//ul..." then reads as
			// a descendant search beneath it.
			previousItemXpath = previousItemXpath + activeMenuItemXpath + "/ancestor::li[1]";
		}

	}


	/**
	 * Looks for the last path element only among active items of visible navigation lists, which
	 * holds only while the menu opened by navigateToLandingPage is still open.
	 */
	private void clickOnLandingPage(String... landingPage) {

		String menuItemXpath = "//ul[contains(@style,'block') and (contains(@id,'pyNavigation'))]/li[contains(@class,'menu-item-active')]//span[text()='<MENU_NAME>']"
				.replace("<MENU_NAME>", landingPage[landingPage.length - 1]);
		PegaWebElement ele = pegaDriver.findElement(By.xpath(menuItemXpath));
		pegaDriver.handleWaits().waitForElementClickable(By.xpath(menuItemXpath));
		pegaDriver.waitForDocStateReady(2);
		pegaDriver.switchTo().defaultContent();
		ele.click();

	}


	/**
	 * Chooses the implementation by substring of the fully qualified class name, checked top to
	 * bottom. Longer keys must come first: ApplicationProfileDocument, ApplicationDocument and
	 * SpecificationDocument are tested before Document, or all three would become DocumentImpl.
	 * Names matching no key get WizardImpl, and type.cast throws ClassCastException when the
	 * requested type is not a supertype of it.
	 */
	@SuppressWarnings({ "unchecked" })
	private <T extends Wizard> T createRightLandingPageObj(Class<T> type) {
		T page = null;
		String frameId = pegaDriver.getActiveFrameId(true);
		String className = type.getName();

		if (className.contains("OrgAndSecurity")) {

			page = (T) type.cast(new OrgAndSecurityImpl(null, frameId));
		} else if (className.contains("Requirements")) {

			page = (T) type.cast(new RequirementsImpl(null, frameId));
		} else if (className.contains("Specifications")) {

			page = (T) type.cast(new SpecificationsImpl(null, frameId));
		} else if (className.contains("ApplicationGuardrails")) {
			// The guardrails page waits, with a limit argument of 600, for the 'Rules with
			// warnings' text in either of two header layouts before the page object is created.
			pegaDriver.handleWaits().waitForElementPresence(By
					.xpath("//div[@node_name='pzSummaryPercentHeader']//*[contains(text(),'Rules with warnings')]|//div[@node_name='pzGuardrailsComplianceLAInclude']//*[contains(text(),'Rules with warnings')]"),
					600);
			page = (T) type.cast(new ApplicationGuardrailsImpl(null, frameId));
		} else if (className.contains("EmailAccounts")) {

			page = (T) type.cast(new EmailAccountsImpl(null, frameId));
		} else if (className.contains("SoapConnector")) {
			page = (T) type.cast(new SoapConnectorImpl(null, frameId));
		} else if (className.contains("ServiceWizard")) {
			page = (T) type.cast(new ServiceWizardImpl(null, frameId));
		} else if (className.contains("TenantManagement")) {
			page = (T) type.cast(new TenantManagementImpl(null, frameId));
		} else if (className.contains("ImportWizard")) {
			page = (T) type.cast(new ImportWizardImpl(null, frameId));
		} else if (className.contains("ApplicationDistribution")) {
			page = (T) type.cast(new ApplicationDistributionImpl(null, frameId));
		} else if (className.contains("CaseManagementGallery")) {
			page = (T) type.cast(new CaseManagementGalleryImpl(null, frameId));
		} else if (className.contains("DatabaseClassMappings")) {
			page = (T) type.cast(new DatabaseClassMappingsImpl(null, frameId));
		} else if (className.contains("ApplicationProfileDocument")) {
			page = (T) type.cast(new ApplicationProfileDocumentImpl(null, frameId));
		} else if (className.contains("ApplicationDocument")) {
			page = (T) type.cast(new ApplicationDocumentImpl(null, frameId));
		} else if (className.contains("SpecificationDocument")) {
			page = (T) type.cast(new SpecificationDocumentImpl(null, frameId));
		} else if (className.contains("Document")) {

			page = (T) type.cast(new DocumentImpl(null, frameId));
		} else if (className.contains("SystemSettings")) {
			page = (T) type.cast(new SystemSettingsImpl(null, frameId));
		} else if (className.contains("ServiceLevel")) {
			page = (T) type.cast(new ServiceLevelImpl(null, frameId));
		} else if (className.contains("EmailWizard")) {
			page = (T) type.cast(new EmailWizardImpl(null, frameId));
		} else if (className.contains("ProductClassMappings")) {
			page = (T) type.cast(new ProductClassMappingsImpl(null, frameId));
		} else if (className.contains("DependencyMappings")) {
			page = (T) type.cast(new DependencyMappingsImpl(null, frameId));
		} else if (className.contains("PONRMappings")) {
			page = (T) type.cast(new PONRMappingsImpl(null, frameId));
		} else if (className.contains("ConnectorandMetadataWizard")) {
			page = (T) type.cast(new ConnectorandMetadataWizardImpl(null, frameId));
		} else if (className.contains("RestIntegration")) {
			page = (T) type.cast(new RestIntegrationImpl(null, frameId));
		} else if (className.contains("Agents")) {
			page = (T) type.cast(new AgentsImpl(null, frameId));
		} else if (className.contains("RelevantRecords")) {
			page = (T) type.cast(new RelevantRecordsImpl(null, frameId));
		} else if (className.contains("ExportTranslations")) {
			page = (T) type.cast(new ExportTranslationsImpl(null, frameId));
		} else if (className.contains("DecisioningServices")) {
			page = (T) type.cast(new DecisioningServicesImpl(null, frameId));
		} else if (className.contains("PropositionManagement")) {
			page = (T) type.cast(new PropositionManagementImpl(null, frameId));
		} else if (className.contains("TranslationWizardInProgress")) {
			page = (T) type.cast(new TranslationWizardInProgressImpl(null, frameId));
		} else if (className.contains("RevisionManagement")) {
			page = (T) type.cast(new RevisionManagementImpl(null, frameId));
		} else if (className.contains("AdaptiveModelsManagement")) {
			page = (T) type.cast(new AdaptiveModelsManagementImpl(null, frameId));
		} else if (className.contains("VisualBusinessDirector")) {
			page = (T) type.cast(new VisualBusinessDirectorImpl(null, frameId));
		} else if (className.contains("SecurityEventConfiguration")) {
			page = (T) type.cast(new SecurityEventConfigurationImpl(null, frameId));
		} else if (className.contains("SystemOperations")) {
			page = (T) type.cast(new SystemOperationsImpl(null, frameId));
		} else if (className.contains("SurveyManagement")) {
			page = (T) type.cast(new SurveyManagementImpl(null, frameId));
		} else if (className.contains("CustomerMovie")) {
			page = (T) type.cast(new CustomerMovieImpl(null, frameId));
		} else {
			page = (T) type.cast(new WizardImpl(null, frameId));
		}
		// Every branch constructs with a null element, so this call is what binds the page object
		// to the environment and to the active frame id.
		page._setEnvironment(testEnv, frameId);

		return page;
	}


	/**
	 * Switches to the studio first, then opens the application rule from the Application menu and
	 * binds the result to the frame element found by the active frame id.
	 */
	@Override
	public Application openApplication() {

		openDevStudio();

		pegaDriver.switchTo().defaultContent();
		pegaDriver.findElement(By.xpath("//a[@title='Application menu']")).click(true);
		pegaDriver.waitForDocStateReady(5, false);
		pegaDriver.findElement(By.xpath(TopNav.OPEN_APPLICATION_XPATH)).click();
		pegaDriver.waitForDocStateReady();
		String activeFrameId = pegaDriver.getActiveFrameId(false);
		PegaWebElement activeFrame = pegaDriver.findElement(By.id(activeFrameId));
		ApplicationImpl application = new ApplicationImpl(activeFrame, activeFrameId);
		application._setEnvironment(testEnv, activeFrameId);
		pegaDriver.waitForDocStateReady();
		return application;

	}


	/**
	 * Unlike openApplication, the skin object wraps the Wizard returned by findWizard for the
	 * active frame instead of the frame element itself.
	 */
	@Override
	public Skin openApplicationSkin() {

		openDevStudio();

		pegaDriver.switchTo().defaultContent();
		pegaDriver.findElement(By.xpath("//a[@title='Application menu']")).click(true);
		pegaDriver.findElement(By.xpath(TopNav.OPEN_APPLICATION_SKIN_XPATH)).click();
		pegaDriver.waitForDocStateReady();
		String frameId = pegaDriver.getActiveFrameId(false);
		Wizard wizard = pegaDriver.findWizard(frameId);
		Skin skin = new SkinImpl(wizard, frameId);
		skin._setEnvironment(testEnv, frameId);
		return skin;

	}


	/**
	 * Ends with the driver switched into the active frame, so callers can use the overview's
	 * elements without switching again.
	 */
	@Override
	public Overview openOverview() {

		openDevStudio();

		pegaDriver.switchTo().defaultContent();
		pegaDriver.findElement(By.xpath("//a[@title='Application menu']")).click(true);
		pegaDriver.findElement(By.xpath(TopNav.OPEN_OVERVIEW_XPATH)).click();
		String frameId = pegaDriver.getActiveFrameId(false);
		WebElement frameElement = pegaDriver.findElement(By.id(frameId));
		Overview overview = new OverviewImpl(frameElement, frameId);
		overview._setEnvironment(testEnv, frameId);
		pegaDriver.switchToActiveFrame();
		return overview;

	}


	/**
	 * Used first by openApplication, openApplicationSkin, openOverview, openChannelsAndInterfaces
	 * and switchApplication, so those menus are read from the studio header.
	 */
	public void openDevStudio() {
		pegaDriver.switchTo().defaultContent();

		pegaDriver.findElement(By.xpath(TopNav.DEV_STUDIO_BUTTON_XPATH)).click(true);
		pegaDriver.findElement(By.xpath(TopNav.DEV_STUDIO_MENU_ITEM)).click();

	}


	/**
	 * Opens the same Application-menu entry as openMobileApps, but switches to the studio first
	 * and returns a ChannelsAndInterfacesImpl bound to the active frame.
	 */
	@Override
	public ChannelsAndInterfaces openChannelsAndInterfaces() {

		openDevStudio();

		pegaDriver.switchTo().defaultContent();
		pegaDriver.findElement(By.xpath("//a[@title='Application menu']")).click();
		pegaDriver.findElement(By.xpath(TopNav.OPEN_APPS_VIEWS_XPATH)).click();
		pegaDriver.waitForDocStateReady();
		String activeFrameId = pegaDriver.getActiveFrameId(true);
		ChannelsAndInterfaces channelsAndInterfaces = new ChannelsAndInterfacesImpl(null, activeFrameId);
		channelsAndInterfaces._setEnvironment(testEnv, activeFrameId);
		pegaDriver.waitForDocStateReady();
		return channelsAndInterfaces;

	}


	/**
	 * Hovers the switch entry in the Application menu, waits a fixed 3 seconds for the submenu,
	 * then clicks the matching application with a script click.
	 */
	@Override
	public void switchApplication(String applicationName) {
		openDevStudio();

		pegaDriver.switchTo().defaultContent();
		pegaDriver.handleWaits().waitForElementPresence(By.xpath("//a[@title='Application menu']"));
		pegaDriver.handleWaits().waitForElementClickable(By.xpath("//a[@title='Application menu']"));
		pegaDriver.findElement(By.xpath("//a[@title='Application menu']")).click(true);
		pegaDriver.handleWaits().waitForElementPresence(By.xpath(TopNav.SWITCH_APPLICATION_XPATH));
		pegaDriver.handleWaits().waitForElementVisibility(By.xpath(TopNav.SWITCH_APPLICATION_XPATH));
		testEnv.getScriptExecutor().mouseOver(pegaDriver.findElement(By.xpath(TopNav.SWITCH_APPLICATION_XPATH)));
		pegaDriver.handleWaits().sleep(3);
		// Candidates are elements whose text contains the name and whose data-click is '..'; a
		// name containing a single quote would end the XPath literal early.
		List<WebElement> list = pegaDriver
				.findElements(By.xpath(("//*[contains(text(),'" + applicationName + "')][@data-click='..']")));
		// Defaults to the last candidate and replaces it with any candidate whose trimmed text
		// equals the name, the last such one winning. For texts ["App","App Two","App"] and name
		// "App", idx goes 2, 0, then 2. No candidates gives idx -1 and list.get throws
		// IndexOutOfBoundsException.
		int idx = list.size() - 1;
		for (int i = 0; i < list.size(); i++)
			if (list.get(i).getText().trim().equals(applicationName))
				idx = i;
		WebElement app = list.get(idx);
		pegaDriver.handleWaits().waitForElementVisibility(app);
		// Finds the element again by position, using idx + 1 because XPath indexes start at 1,
		// instead of clicking the WebElement taken from the list.
		testEnv.getScriptExecutor().click(
				pegaDriver.findElement(By.xpath(("(//*[contains(text(),'" + applicationName + "')][@data-click='..'])[" + (idx + 1) + "]"))));
		pegaDriver.waitForDocStateReady();
		// Runs only after the document state is ready again following the switch.
		pegaDriver.loadCustomScripts();

	}


	/**
	 * The operator control XPath unions three header variants with two anchors identified by
	 * data-test-id, so one locator covers several portal layouts.
	 */
	@Override
	public Operator openCurrentOperator() {

		pegaDriver.waitForDocStateReady();
		pegaDriver.handleWaits().waitForElementVisibility(By.xpath(
				"(//div[contains(@data-ui-meta,'ExpressHeader')]|//div[contains(@data-ui-meta,'StudioHeader')]|//div[contains(@node_name,'PortalHeader')])//i[@data-test-id='px-opr-image-ctrl']|//a[@data-test-id='201504060444150304189882']|//a[@data-test-id='2014110318003603997207']"));
		pegaDriver.findElement(By.xpath(
				"(//div[contains(@data-ui-meta,'ExpressHeader')]|//div[contains(@data-ui-meta,'StudioHeader')]|//div[contains(@node_name,'PortalHeader')])//i[@data-test-id='px-opr-image-ctrl']|//a[@data-test-id='201504060444150304189882']|//a[@data-test-id='2014110318003603997207']"))
				.click();
		// A one-second pause lets the operator menu render before the 'Operator' entry is clicked.
		pegaDriver.handleWaits().sleep(1);
		pegaDriver.findElement(By.xpath("//span[text()='Operator']")).click();
		pegaDriver.switchToActiveFrame();
		// Waits until a visible Save control is present, which means the operator form has loaded.
		// Any Save button inside a container whose style contains 'none' is excluded.
		pegaDriver.handleWaits().waitForElementVisibility(By.xpath(
				"//button[contains(@data-click,'Save') and @accesskey='S'][not(.//ancestor::div[contains(@style,'none')])]|//button[text()='Save']|//div[text()='Save']"));
		String activeFrameId = pegaDriver.getActiveFrameId(false);
		PegaWebElement activeFrame = pegaDriver.findElement(By.id(activeFrameId));
		// Leaves the driver inside the operator frame, switching explicitly by id after the
		// earlier switchToActiveFrame.
		pegaDriver.switchTo().frame(activeFrameId);
		OperatorImpl operator = new OperatorImpl(activeFrame, activeFrameId);
		operator._setEnvironment(testEnv, activeFrameId);
		return operator;

	}

	/**
	 * Same header control as openCurrentOperator, but picks 'Access group' and returns without
	 * switching by id, leaving the driver where switchToActiveFrame put it.
	 */
	@Override
	public AccessGroup openCurrentOperatorAccessGroup() {

		pegaDriver.switchTo().defaultContent();
		PegaWebElement operatorMenu = pegaDriver.findElement(By.xpath(
				"(//div[contains(@data-ui-meta,'ExpressHeader')]|//div[contains(@data-ui-meta,'StudioHeader')]|//div[contains(@node_name,'PortalHeader')])//i[@data-test-id='px-opr-image-ctrl']|//a[@data-test-id='201504060444150304189882']|//a[@data-test-id='2014110318003603997207']"));
		pegaDriver.handleWaits().waitForElementVisibility(operatorMenu);
		operatorMenu.click();
		pegaDriver.handleWaits().sleep(1);
		pegaDriver.findElement(By.xpath("//span[text()='Access group']")).click();
		pegaDriver.handleWaits().waitForDocStateReady();
		pegaDriver.switchToActiveFrame();
		pegaDriver.handleWaits().waitForElementVisibility(By.xpath(
				"//button[contains(@data-click,'Save') and @accesskey='S'][not(.//ancestor::div[contains(@style,'none')])]|//button[text()='Save']|//div[text()='Save']"));
		String activeFrameId = pegaDriver.getActiveFrameId(false);
		PegaWebElement activeFrame = pegaDriver.findElement(By.id(activeFrameId));
		AccessGroup accessGroup = new AccessGroupImpl(activeFrame, activeFrameId);
		accessGroup._setEnvironment(testEnv, activeFrameId);
		return accessGroup;

	}


	/**
	 * Passes null reuse layers, so setDataObjects never opens a layer dropdown.
	 */
	@Override
	public boolean createApplication(String applicationName, String organizationName, String builtOnApplication,
			String applicationStructure, String[] businessObj, String[] caseType, String[] dataObj) {
		return createApplication(applicationName, organizationName, builtOnApplication, applicationStructure,
				businessObj, caseType, dataObj, null);
	}


	/**
	 * Runs the wizard pages in a fixed order: launch and store the frame, settings, Next,
	 * objectives, case types, data objects, then Create application. Each list helper ends on its
	 * own Next except setDataObjects, so the create button must be on the page the data-object
	 * step leaves open.
	 */
	@Override
	public boolean createApplication(String applicationName, String organizationName, String builtOnApplication,
			String applicationStructure, String[] businessObj, String[] caseType, String[] dataObj,
			String[] dataObjReuseLayers) {

		boolean isSuccessful = true;

		// Start new application wizard.
		launchNewApplicationWizard();

		setApplicationSettings(applicationName, organizationName, builtOnApplication, applicationStructure);
		doNext();
		setBusinessObjectives(businessObj);
		setCaseTypes(caseType);
		setDataObjects(dataObj, dataObjReuseLayers);

		pegaDriver.waitForDocStateReady();
		String createButton = "//button[text()='Create application']";
		// Uses the frame field set by launchNewApplicationWizard.
		PegaWebElement btn = frame.findElement(By.xpath(createButton));
		btn.click(false);
		pegaDriver.handleWaits().waitForNoThrobber();
		pegaDriver.waitForDocStateReady(5);
		// After Create application the method waits for no throbber and the document state, sleeps
		// a fixed 10 seconds, then switches to the default content and waits for the page again,
		// since creation replaces the wizard.
		pegaDriver.handleWaits().sleep(10);
		pegaDriver.switchTo().defaultContent();
		pegaDriver.handleWaits().waitForPageLoaded();
		pegaDriver.waitForDocStateReady(5);
		pegaDriver.handleWaits().waitForNoThrobber();
		// The confirm 'Add' button is awaited only when the configured user equals one specific
		// account, or when the header shows the application name PegaRULES in any case. When the
		// user matches, the name check is skipped; when it does not,
		// getCurrentApplicationName(true) runs and leaves the driver in the active frame.
		if (testEnv.getConfiguration().getUser().equals("administrator@vendor.example") || (this
				.getCurrentApplicationName(true).equalsIgnoreCase("PegaRULES"))) {
			pegaDriver.handleWaits().waitForElementPresence(By.xpath("//button[@class='Confirm pzhc pzbutton'][text()='Add']"));

		}
		pegaDriver.handleWaits().sleep(1);

		// isSuccessful is never reassigned, so the method returns true whenever it finishes
		// without throwing.
		return isSuccessful;

	}


	/**
	 * Opens the new application wizard and keeps its frame.
	 *
	 * @return the wizard frame
	 */
	private Frame launchNewApplicationWizard() {
		// Waits for the portal, opens the Application menu and its new-application entry, then
		// stores the wizard for the active frame in the frame field as well as returning it.
		pegaDriver.handleWaits().getPortalReady();
		pegaDriver.switchTo().defaultContent();

		pegaDriver.findElement(By.xpath("//a[@title='Application menu']")).click(true);

		pegaDriver.findElement(By.xpath(TopNav.DESIGNER_STUDIO_IMPL_NEW_APPLICATION_XPATH)).click();

		pegaDriver.waitForDocStateReady(2);
		frame = pegaDriver.findWizard(pegaDriver.getActiveFrameId(false));

		return frame;
	}


	/**
	 * Method is to set application name, organization name and application structure in the new application wizard.
	 *
	 * @param applicationName
	 * @param organizationName
	 * @param builtOnApplication
	 * @param applicationStructure
	 */
	private void setApplicationSettings(String applicationName, String organizationName, String builtOnApplication,
			String applicationStructure) {

		// Needs frame from launchNewApplicationWizard. It picks the Custom template, the
		// responsive device image and the default theme before the name can be typed.
		frame.findElement(By.xpath("//span[@class='app_template_title' and text()='Custom']")).click();
		// And now click on "Use this application type" button.
		frame.findElement(By.xpath("//button[text()='Use this application type']")).click();

		// Then select response image
		frame.findElement(By.xpath("//img[contains(@src,'pz-device-responsive')]")).click();

		// Also select theme
		frame.findElement(By.xpath("//img[contains(@src,'pz-theme-default')]")).click();

		// After filling up above details, give application name : 1st page
		frame.findElement(By.xpath("//input[@id='pyLabel']")).click();
		// Appending Keys.TAB moves focus out of the name field after typing, and the waits that
		// follow let the page finish reacting before Advanced configuration is clicked.
		frame.findElement(By.xpath("//input[@id='pyLabel']")).sendKeys(applicationName + Keys.TAB);
		// Wait for page scripts to be back up
		pegaDriver.waitForDocStateReady(5);
		pegaDriver.handleWaits().waitForNoThrobber();

		frame.findElement(By.xpath("//a[text()='Advanced configuration']")).click();
		// Wait for page scripts to be back up
		pegaDriver.waitForDocStateReady(5);
		pegaDriver.handleWaits().waitForNoThrobber();

		// Skipped for null or "". Otherwise the text is trimmed and upper-cased for Enum.valueOf,
		// so " abc " is looked up as "ABC", and a name with no matching constant throws
		// IllegalArgumentException.
		if ((applicationStructure != null) && (!applicationStructure.equals(""))) {
			// Set the application structure type.

			ApplicationWizard.AdvancedConfiguration.ApplicationStructure appStructure = ApplicationWizard.AdvancedConfiguration.ApplicationStructure
					.valueOf(applicationStructure.trim().toUpperCase());

			Reporter.log("Application structure is: " + appStructure.getName(), true);
			frame.findElement(By.xpath(XPathUtil.getRadioLabelOrSpanXpath(appStructure.getName()))).click();
			pegaDriver.waitForDocStateReady(5);
		}

		// The built-on select is changed only for a non-empty name and is matched by visible text,
		// so the name must equal the option label exactly.
		if ((builtOnApplication != null) && (!builtOnApplication.equals(""))) {
			frame.findSelectBox(By.id(ApplicationWizard.BUILT_ON_APPLICATION_SELECT_ID)).selectByVisibleText(builtOnApplication);
		}

		// Blank or whitespace-only names leave the organization the wizard filled in. Otherwise
		// the field is cleared by script, looked up again after a one-second pause, typed into,
		// and left with a keyboard TAB.
		if (organizationName != null && !organizationName.trim().equals("")) {
			pegaDriver.handleWaits().waitForElementVisibility(By.id("pyOrganizationName"));
			PegaWebElement orgEntry = frame.findElement(By.id("pyOrganizationName"));
			testEnv.getScriptExecutor().clear(orgEntry);
			pegaDriver.handleWaits().sleep(1);
			orgEntry = frame.findElement(By.id("pyOrganizationName"));

			orgEntry.sendKeys(organizationName);
			pegaDriver.handleWaits().sleep(2);

			testEnv.getKeyboard().keyPressAndRelease(Keys.TAB);
			pegaDriver.waitForDocStateReady(5);
			
		}

		// Saves the advanced configuration for every call, including when no structure, built-on
		// or organization was changed.
		frame.findElement(By.xpath("//button[text()='Save']")).click();

	}


	/**
	 * @param businessObj
	 */
	private void setBusinessObjectives(String[] businessObj) {
		// Every value is typed into the same row name ($l1$) and followed by TAB. Next is clicked
		// even for a null or empty array, so the wizard always advances one page.
		if (businessObj != null && businessObj.length > 0)
			for (int i = 0; i < businessObj.length; i++) {

				enterTextAndClickNext("$PpyWorkPage$ppyBusinessFunctionList$l1$ppyName", businessObj[i]);

			}
		doNext();

	}


	/**
	 * @param caseTypes
	 */
	private void setCaseTypes(String[] caseTypes) {

		// Same pattern as setBusinessObjectives: each label goes to the first-row field, then one
		// Next follows regardless of input.
		if (caseTypes != null && caseTypes.length > 0)
			for (int i = 0; i < caseTypes.length; i++) {
				enterTextAndClickNext("$PpyWorkPage$ppyNewCaseTypes$l1$ppyLabel", caseTypes[i]);

			}
		doNext();

	}


	/**
	 * @param dataObj
	 * @param reuseLayer
	 */
	private void setDataObjects(String[] dataObj, String[] reuseLayer) {

		// Rows are addressed 1-based: i = 0 writes to "$l1$ppyDataTypeName", i = 1 to "$l2$...". A
		// non-null reuseLayer is read at the same index, so it must be at least as long as dataObj
		// or ArrayIndexOutOfBoundsException is thrown; null or empty entries skip the dropdown.
		if (dataObj != null && dataObj.length > 0)
			for (int i = 0; i < dataObj.length; i++) {
				enterTextAndClickNext("$PpyWorkPage$ppyNewDataTypes$l" + (i + 1) + "$ppyDataTypeName", dataObj[i]);

				if (reuseLayer != null && reuseLayer[i] != null && (!reuseLayer[i].equals("")))
					// Select reuse option for layer.
					selectOption(By.name("$PpyWorkPage$ppyNewDataTypes$l" + (i + 1) + "$ppyLayer"), reuseLayer[i]);

				// Clicked after each entry, the last one included, and searched from the driver's
				// current context rather than through frame.
				pegaDriver.findElement(By.xpath("//a[text()='Add data type']")).click();
			}

		pegaDriver.waitForDocStateReady();

	}


	/**
	 * Method is to click on next button on new application wizard page.
	 */
	private void doNext() {
		// Shared by the wizard steps; it clicks the button whose text contains 'Next >' in the
		// stored frame and waits until no throbber shows.
		frame.findElement(By.xpath("//div[@class='pzbtn-mid' and contains(text(),'Next >')]")).click();
		pegaDriver.handleWaits().waitForNoThrobber();
	}


	/**
	 *
	 * @param identity
	 * @param value
	 */
	private void enterTextAndClickNext(String identity, String value) {

		// Looks the active frame up again instead of using the frame field, then types the value
		// and presses TAB; no Next is clicked here.
		Frame frame = pegaDriver.findFrame(pegaDriver.getActiveFrameId(false));
		PegaWebElement elmt = frame.findElement(By.name(identity));
		elmt.sendKeys(value);
		elmt.sendKeys(Keys.TAB);

	}


	/**
	 *
	 * @param identity
	 * @param textToSelect
	 */
	private void selectOption(By identity, String textToSelect) {
		// Finds the active frame again and picks the option whose visible text equals
		// textToSelect.
		Frame frame = pegaDriver.findFrame(pegaDriver.getActiveFrameId(false));
		DropDown elmt = frame.findSelectBox(identity);
		elmt.selectByVisibleText(textToSelect);
	}


	/**
	 * @param t
	 * @param frameId
	 * @return
	 */
	private <T extends Wizard> T setEnvironment(T t, String frameId) {
		t._setEnvironment(testEnv, frameId);
		// restore focus to current frame after this is done.
		pegaDriver.switchToActiveFrame();
		return t;

	}


	@Override
	public DMSampleTopOffersDisplayOffers createDMSampleCase(String caseName) {

		// After createCase the returned WorkObject is not kept; the active frame is looked up
		// again through the repository XPath and wrapped as the sample-offers object.
		createCase(caseName);
		String activeFrameId = pegaDriver.getActiveFrameId(false);
		WebElement activeFrame = pegaDriver.findElement(By.xpath(GlobalRepo.ACTIVE_FRAME_XPATH)).getWebElement();

		return setEnvironment(new DMSampleTopOffersDisplayOffersImpl(activeFrame, activeFrameId), activeFrameId);
	}


	@Override
	public WorkObject createCase(String caseName) {
		// Uses the case name as the title as well.
		return createCase(caseName, caseName);
	}


	@Override
	public WorkObject createCase(String caseName, String title) {
		pegaDriver.waitForDocStateReady(2);
		pegaDriver.switchTo().defaultContent();
		// Clicks the Create link, waits a fixed 4 seconds, hovers 'New' with a script mouseOver,
		// waits 4 seconds more, then script-clicks the item for caseName.
		PegaWebElement createMenu = pegaDriver.findElement(By.linkText(TopNav.CREATE_MENU_LINK));
		createMenu.click();
		pegaDriver.switchTo().defaultContent();
		pegaDriver.handleWaits().sleep(4);
		PegaWebElement caseElmt = pegaDriver
				.findElement(By.xpath("//span[@class='menu-item-title' and text()='New']"));
		pegaDriver.handleWaits().waitForElementVisibility(By.xpath("//span[@class='menu-item-title' and text()='New']"));
		testEnv.getScriptExecutor().mouseOver(caseElmt);
		pegaDriver.handleWaits().sleep(4);
		PegaWebElement caseLabel = pegaDriver.findElement(By.xpath(XPathUtil.getCreateCaseMenuItemXpath(caseName)));
		testEnv.getScriptExecutor().click(caseLabel);

		pegaDriver.waitForDocStateReady(3);
		pegaDriver.switchTo().defaultContent();

		// The new case opens in the active frame, whose id is read after returning to the default
		// content.
		String activeFrameID = pegaDriver.getActiveFrameId(true);
		WorkObject wo = new WorkObjectImpl(null, activeFrameID);
		// The work object is bound with a null frame id and "document", and its DOM pointer is set
		// to window.frames['<id>'], so its script-based calls address the case frame from the top
		// window.
		wo._setEnvironment(testEnv, null, "document");
		wo._setDOMPointer("window.frames['" + activeFrameID + "']");

		// Switch back into the active frame so later actions run against it.
		pegaDriver.switchToActiveFrame();
		return wo;
	}


	@Override
	public ManagerPortal launchCaseManagerPortalAndSwitchTab() {
		pegaDriver.waitForDocStateReady();
		pegaDriver.switchTo().defaultContent();
		
		pegaDriver.findElement(By.partialLinkText("Launch web interface")).click();
		pegaDriver.findElement(By.xpath(TopNav.CASEMANAGER_IN_LAUNCH_MENU_XPATH)).click();
		pegaDriver.handleWaits().sleep(5);
		testEnv.getBrowser().switchToWindow(2);
		pegaDriver.handleWaits().sleep(30);
		pegaDriver.handleWaits().waitTillTitleContains("Pega Case Manager Portal");
		// Window maximize failures are caught and ignored, so a driver that cannot maximize still
		// returns the portal object.
		try {
			pegaDriver.manage().window().maximize();
		}
		catch(Exception e){
			//ignore
		}
		return new ManagerPortalImpl(testEnv);
	}


	/**
	 * Types by script, then clicks and presses Enter in the search box. The element with id po0 is
	 * returned and used by the other search methods as the results dialog.
	 */
	@Override
	public PegaWebElement search(String searchText) {
		pegaDriver.switchTo().defaultContent();
		pegaDriver.handleWaits().waitForElementVisibility(By.id("pySearchText"));
		PegaWebElement searchElmt = pegaDriver.findElement(By.id("pySearchText"));
		pegaDriver.handleWaits().sleep(2);
		testEnv.getScriptExecutor().sendKeys(searchElmt, searchText);
		pegaDriver.handleWaits().sleep(2);
		searchElmt.click();
		searchElmt.sendKeys(Keys.ENTER);
		pegaDriver.handleWaits().waitForElementVisibility(By.id("po0"));
		
		return pegaDriver.findElement(By.id("po0"));
	}


	@Override
	public OperatorMenu getOperatorMenu() {
		pegaDriver.switchTo().defaultContent();
		pegaDriver.handleWaits().waitForElementPresence(By.xpath(
				"(//div[contains(@data-ui-meta,'ExpressHeader')]|//div[contains(@data-ui-meta,'StudioHeader')]|//div[contains(@node_name,'PortalHeader')])//i[@data-test-id='px-opr-image-ctrl']|//a[@data-test-id='201504060444150304189882']|//a[@data-test-id='2014110318003603997207']"));
		pegaDriver.handleWaits().waitForElementVisibility(By.xpath(
				"(//div[contains(@data-ui-meta,'ExpressHeader')]|//div[contains(@data-ui-meta,'StudioHeader')]|//div[contains(@node_name,'PortalHeader')])//i[@data-test-id='px-opr-image-ctrl']|//a[@data-test-id='201504060444150304189882']|//a[@data-test-id='2014110318003603997207']"));
		pegaDriver.findElement(By.xpath(
				"(//div[contains(@data-ui-meta,'ExpressHeader')]|//div[contains(@data-ui-meta,'StudioHeader')]|//div[contains(@node_name,'PortalHeader')])//i[@data-test-id='px-opr-image-ctrl']|//a[@data-test-id='201504060444150304189882']|//a[@data-test-id='2014110318003603997207']"))
				.click();
		pegaDriver.handleWaits().sleep(1);
		if (operatorMenu == null)
			operatorMenu = new OperatorMenuImpl(testEnv);
		return operatorMenu;
	}


	@Override
	public Search getSearch() {
		if (search == null)
			search = new SearchImpl(testEnv);
		return search;
	}


	@Override
	public String getCurrentApplicationName(boolean switchFrame) {
		pegaDriver.switchTo().defaultContent();
		pegaDriver.handleWaits().waitForElementVisibility(By.xpath("//a[@title='Application menu']"));
		String name = pegaDriver.findElement(By.xpath("//a[@title='Application menu']")).getText();
		if (switchFrame)
			pegaDriver.switchToActiveFrame();
		return name;
	}


	/**
	 * All four select boxes are looked up even when the matching argument is null, so each one
	 * must exist in the dialog; a null argument only skips the selection, leaving the dialog's
	 * default.
	 */
	@Override
	public PegaWebElement search(String searchText, SearchIn searchIn, SearchBy searchBy, SearchMethod searchCriteria,
			SearchInApplication applicationContext) {
		PegaWebElement resultsDialog = search(searchText);

		DropDown searchInElmt = resultsDialog.findSelectBox(By.id("pyIndices"));
		if (searchIn != null)
			searchInElmt.selectByVisibleText(searchIn.getValue());

		DropDown searchByElmt = resultsDialog.findSelectBox(By.id("pyText"));
		if (searchBy != null)
			searchByElmt.selectByVisibleText(searchBy.getValue());

		DropDown searchCriteriaElmt = resultsDialog.findSelectBox(By.id("pyMethod"));
		if (searchCriteria != null)
			searchCriteriaElmt.selectByVisibleText(searchCriteria.getValue());

		DropDown applicationsElmt = resultsDialog.findSelectBox(By.id("pyApps"));
		if (applicationContext != null)
			applicationsElmt.selectByVisibleText(applicationContext.getValue());

		return resultsDialog;
	}


	@Override
	public SearchResultsWindow search(String searchText, boolean inNewWindow) {
		PegaWebElement resultsDialog = search(searchText);
		pegaDriver.handleWaits().waitForElementVisibility(By.xpath("//a[text()='New window']"));
		resultsDialog.findElement(By.xpath("//a[text()='New window']")).click();
		testEnv.getBrowser().switchToWindow(2);
		SearchResultsWindow searchResultsWindow = new SearchResultsWindowImpl(testEnv);
		return searchResultsWindow;
	}


	@Override
	public boolean expandSearchItem(PegaWebElement resultsDialog, String itemName) {
		boolean itemExpanded = false;
		String expandItemXPath = "//table[@class='gridTable ']//tr[.//a[text()='" + itemName
				+ "']]//span[contains(@class,'expandRowDetails')]";
		if (pegaDriver.verifyElement(By.xpath(expandItemXPath))) {
			resultsDialog.findElement(By.xpath(expandItemXPath)).click();
			itemExpanded = true;
		}
		return itemExpanded;

	}


	@Override
	public Wizard openSearchItem(PegaWebElement resultsDialog, String itemName) {
		String itemXPath = "//a[text()='" + itemName + "']";
		pegaDriver.handleWaits().waitForElementVisibility(By.xpath(itemXPath));
		resultsDialog.findElement(By.xpath(itemXPath)).click();

		String frameID = pegaDriver.getActiveFrameId(false);

		PegaWebElement frameElement = pegaDriver.findElement(By.id(frameID));
		Wizard wizard = new WizardImpl(frameElement, frameID);
		wizard._setEnvironment(testEnv, frameID);
		return wizard;
	}


	@Override
	public Wizard openSearchItem(PegaWebElement resultsDialog, String itemName, RuleInstance.Rule ruleType) {
		pegaDriver.switchTo().defaultContent();
		String itemXPath = "//tr[contains(@id,'PpySearchResults')]//a[contains(@data-click,'pySearchResults') and contains(text(),'"
				+ itemName + "')]";
		pegaDriver.handleWaits().waitForElementVisibility(By.xpath(itemXPath));
		resultsDialog.findElement(By.xpath(itemXPath)).click();

		String frameID = pegaDriver.getActiveFrameId(false);
		PegaWebElement frameElement = pegaDriver.findElement(By.id(frameID));

		Wizard wizard = createRightRuleObj(ruleType, frameElement, frameID);
		pegaDriver.waitForDocStateReady(5);
		wizard._setEnvironment(testEnv, frameID);
		return wizard;
	}

	@Override
	public Wizard openSearchItem(PegaWebElement resultsDialog, String itemName, String appliesToClass,
			RuleInstance.Rule ruleType) {
		pegaDriver.waitForDocStateReady();
		pegaDriver.switchTo().defaultContent();
		// First tries a row whose title cell holds a link with the rule type's name and whose
		// later cell shows appliesToClass exactly, then takes the link containing itemName in that
		// row.
		String itemXPath = "//tr[@oaargs][.//td[@title][.//a[text()='" + ruleType.getName()
				+ "' and contains(@name, pzSearch)]]/following-sibling::td//span[text()='" + appliesToClass
				+ "']]//a[contains(text(),'" + itemName + "')]";
		try {
			pegaDriver.handleWaits().waitForElementVisibility(By.xpath(itemXPath));

			resultsDialog.findElement(By.xpath(itemXPath)).click();
		} catch (Exception e) {
			e.printStackTrace();
			itemXPath = "//tr[@oaargs][.//td[@title][.//a[contains(@name, pzSearch)]]/following-sibling::td//span[text()='"
					+ appliesToClass + "']]//a[text()='" + itemName + "']";
			pegaDriver.handleWaits().waitForElementVisibility(By.xpath(itemXPath));

			resultsDialog.findElement(By.xpath(itemXPath)).click();
		}

		String frameID = pegaDriver.getActiveFrameId(false);
		PegaWebElement frameElement = pegaDriver.findElement(By.id(frameID));

		Wizard wizard = createRightRuleObj(ruleType, frameElement, frameID);
		pegaDriver.waitForDocStateReady(5);
		wizard._setEnvironment(testEnv, frameID);
		return wizard;
	}

	@Override
	public Integer getNumOfSearchResults(PegaWebElement resultsDialog) {
		pegaDriver.handleWaits().waitForElementVisibility(resultsDialog);
		List<WebElement> resultsList = pegaDriver.findElements(By.xpath("//table[@class='gridTable ' and "
				+ "contains(@pl_prop,'SearchResults')]//tr[.//span[@class='expandRowDetails']]"));
		return resultsList.size();
	}


	@Override
	public String getRulesetVersion(PegaWebElement resultsDialog, String itemName) {
		String rulesetXpath = "//table[@class='gridTable ']//tr[.//a[text()='" + itemName
				+ "']]/following-sibling::tr[1]//td[contains(@data-ui-meta,'pyRuleSet')]";
		pegaDriver.handleWaits().waitForElementVisibility(By.xpath(rulesetXpath));
		return resultsDialog.findElement(By.xpath(rulesetXpath)).getText().trim();
	}

	/**
	 * Same layout as getRulesetVersion, reading the operator span from the detail row.
	 */
	@Override
	public String getUpdatedBy(PegaWebElement resultsDialog, String itemName) {
		String rulesetXpath = "//table[@class='gridTable ']//tr[.//a[text()='" + itemName
				+ "']]/following-sibling::tr[1]//td[contains(@data-ui-meta,'pxUpdateOperator')]//span";
		pegaDriver.handleWaits().waitForElementVisibility(By.xpath(rulesetXpath));
		return resultsDialog.findElement(By.xpath(rulesetXpath)).getText().trim();
	}

	/**
	 * Same detail row, reading the availability span.
	 */
	@Override
	public String getAvailability(PegaWebElement resultsDialog, String itemName) {
		String rulesetXpath = "//table[@class='gridTable ']//tr[.//a[text()='" + itemName
				+ "']]/following-sibling::tr[1]//div[contains(@data-ui-meta,'pyRuleAvailable')]//span";
		pegaDriver.handleWaits().waitForElementVisibility(By.xpath(rulesetXpath));
		return resultsDialog.findElement(By.xpath(rulesetXpath)).getText().trim();
	}


	@Override
	public HelpMenu getHelpMenu() {

		pegaDriver.findElement(By.xpath("//a[@data-test-id='20140927131516034755853']")).click();
		pegaDriver.handleWaits().sleep(1);
		if (helpMenu == null)
			helpMenu = new HelpMenuImpl(testEnv);

		return helpMenu;
	}


	@Override
	public <T extends RuleInstance> T openProcess(Class<T> t, String processName) {
		pegaDriver.waitForDocStateReady(5);
		pegaDriver.switchTo().defaultContent();
		PegaWebElement createMenu = pegaDriver.findElement(By.linkText(TopNav.CREATE_MENU_LINK));
		createMenu.click();

		PegaWebElement caseElmt = pegaDriver.findElement(By.xpath(
				"//ul[contains(@style,'block')]//span[@class='menu-item-title' and text()='Process']"));
		testEnv.getScriptExecutor().mouseOver(caseElmt);
		pegaDriver.handleWaits().sleep(4);
		PegaWebElement caseLabel = pegaDriver.findElement(By.xpath(
				"//ul[@role='menu' and contains(@style,'block') and contains(@id,'ppyElements')]//a[@role='menuitem' and contains(@data-click,'createNewWork')]//span[contains(text(),'"
						+ processName + "')]"));
		testEnv.getScriptExecutor().click(caseLabel);
		pegaDriver.waitForDocStateReady(3);

		return createRightRuleInstanceObj(t);
	}


	@SuppressWarnings({ "unchecked" })
	public <T extends RuleInstance> T createRightRuleInstanceObj(Class<T> type) {

		T process = null;
		String frameId = pegaDriver.getActiveFrameId(true);
		String className = type.getName();

		if (className.contains("ServiceLevel")) {
			process = (T) type.cast(new ServiceLevelImpl(null, frameId));
		} else {
			process = (T) type.cast(new RuleInstanceImpl(null, frameId));
		}
		process._setEnvironment(testEnv, frameId);

		return process;
	}
	
	@Override
	public void previewApplication(String applicationName, String organizationName,
			String builtOnApplicationName, String applicationStructure,
			String divisionName, String unitName,
			boolean checkGenReusableDivRecords, String orgLayer,
			String divLayer, String appLayer, String classGroupName) {
		
		// Start new application wizard.
		launchNewApplicationWizard();
		
		// Calls setApplicationSettings, which already saves; the advanced block below reopens
		// settings through its own link.
		setApplicationSettings(applicationName,
				organizationName, builtOnApplicationName, applicationStructure);
		
		// The advanced block runs only when at least one of the six text arguments is non-null.
		// checkGenReusableDivRecords alone does not open it.
		if (divisionName != null || unitName != null || orgLayer != null
				|| divLayer != null || appLayer != null
				|| classGroupName != null) {
			
			frame.findElement(By.linkText("Configure advanced settings")).click();
			ScriptExecutor scriptExecutor = testEnv.getScriptExecutor();

			if (divisionName != null)
			scriptExecutor.sendKeys(frame.findElement(By
							.id("pyTempDivisionName")),
							divisionName);

			// Found whenever the block runs, even when checkGenReusableDivRecords is false, so the
			// checkbox must exist on that page.
			PegaWebElement genReusableDivRecordsElemt = frame
					.findElement(By.id("pyTempCreateDivClassLayer"));
			if (unitName != null)
			scriptExecutor.sendKeys(frame.findElement(By
							.id("pyTempUnitName")),
							unitName);
			
			if (checkGenReusableDivRecords)
				genReusableDivRecordsElemt.click();

			if (orgLayer != null)
			scriptExecutor.sendKeys(frame.findElement(By
							.id("pyTempOrgClassName")),
							orgLayer);

			if (divLayer != null)
			scriptExecutor.sendKeys(frame.findElement(By
							.id("pyTempDivisionClassName")),
							divLayer);

			if (appLayer != null)
			scriptExecutor.sendKeys(frame
							.findElement(By
									.id("pyTempApplicationLayerName")),
									appLayer);

			if (classGroupName != null)
			scriptExecutor.sendKeys(frame.findElement(By
							.id("pyTempNewClassGroupName")),
							classGroupName);

			// The union of Save locators also covers button and div variants, and leaves out any
			// button inside a container whose style contains 'none'.
			String saveButton = "//button[contains(@data-click,'Save') and @accesskey='S'][not(.//ancestor::div[contains(@style,'none')])]|//button[text()='Save']|//div[text()='Save']";
			PegaWebElement btn = frame.findElement(By.xpath(saveButton));
			btn.click();
		}

			// Three Next clicks move from settings to the page with the preview button; only the
			// first is followed by a document-state wait.
			doNext();
			pegaDriver.waitForDocStateReady();

			doNext();

			doNext();

			frame.findElement(By
							.xpath(PREVIEW_BTN_XPATH)).click();
			
	}
	
	
	@Override
	public ApplicationWizard createApplication(String applicationName){
		Frame frame = launchNewApplicationWizard();
		pegaDriver.waitForDocStateReady();
		pegaDriver.handleWaits().waitForElementPresence(By.xpath("//span[@class='app_template_title' and text()='Custom']"));
		frame.findElement(By.xpath("//span[@class='app_template_title' and text()='Custom']")).click();
		// And now click on "Use this application type" button.
		frame.findElement(By.xpath("//button[text()='Use this application type']")).click();
		// Then select response image
		frame.findElement(By.xpath("//img[contains(@src,'pz-device-responsive')]")).click();
		// Also select theme
		frame.findElement(By.xpath("//img[contains(@src,'pz-theme-default')]")).click();
		// After filling up above details, give application name : 1st page
		pegaDriver.waitForDocStateReady();
		frame.findElement(By.xpath("//input[@id='pyLabel']")).click();
		frame.findElement(By.xpath("//input[@id='pyLabel']")).sendKeys(applicationName);
		// Wait for page scripts to be back up
		pegaDriver.waitForDocStateReady(5);
		ApplicationWizard application = new ApplicationWizardImpl(frame, frame.getId());
		application._setEnvironment(testEnv, frame.getId());
		return application;
	}
	
	/**
	 * Starts a custom application and returns the organization name shown in the advanced configuration.
	 */
	@Override
	public String createApplication(String applicationName,boolean returnOrg){
		// Follows the custom-template steps, reads the organization field's value after opening
		// Advanced configuration, saves with the Save button that is not Save-and-compare, and
		// returns the value read.
		Frame frame = launchNewApplicationWizard();
		pegaDriver.waitForDocStateReady();
		pegaDriver.handleWaits().waitForElementPresence(By.xpath("//span[@class='app_template_title' and text()='Custom']"));
		frame.findElement(By.xpath("//span[@class='app_template_title' and text()='Custom']")).click();
		// And now click on "Use this application type" button.
		frame.findElement(By.xpath("//button[text()='Use this application type']")).click();
		// Then select response image
		frame.findElement(By.xpath("//img[contains(@src,'pz-device-responsive')]")).click();
		// Also select theme
		frame.findElement(By.xpath("//img[contains(@src,'pz-theme-default')]")).click();
		// After filling up above details, give application name : 1st page
		pegaDriver.waitForDocStateReady();
		frame.findElement(By.xpath("//input[@id='pyLabel']")).click();
		frame.findElement(By.xpath("//input[@id='pyLabel']")).sendKeys(applicationName);
		frame.findElement(By.linkText("Advanced configuration")).click();
		pegaDriver.waitForDocStateReady();
		// Reads the organization field's value.
		String orgName = frame.findElement(By.id(ORGANIZATION_NAME_ID)).getAttribute("value");
		frame.findElement(By.xpath("//button[contains(text(),'Save') and not(@data-test-id='Save_and_compare_button')]")).click();
		pegaDriver.waitForDocStateReady(5);
		ApplicationWizard application = new ApplicationWizardImpl(frame, frame.getId());
		application._setEnvironment(testEnv, frame.getId());
		return orgName;
	}
	
	/**
	 * create Application build on FrameWork
	 */
	@Override
	public ApplicationWizard createApplicationOnFramework(String applicationName, String framework){
		Frame frame = launchNewApplicationWizard();
		pegaDriver.waitForDocStateReady();
		// The "Framework" suffix is appended and then removed by replaceLast: "Sales" becomes
		// "SalesFramework" and then "Sales" again, so the autocomplete receives the argument as
		// given.
		String buildOnFramework = framework+"Framework";
		frame.findElement(By.linkText("Search all types")).click();
		frame.findAutoComplete(By.id("pySelectedApplicationTemplateLabel")).setValue(replaceLast(buildOnFramework,"Framework",""));
		frame.findElement(By.xpath("//button[text()='Use this application type']")).click();
		// Two Continue confirmations follow choosing the template, each followed by a
		// document-state wait.
		frame.findElement(By.xpath("//button[@class='Confirm pzhc pzbutton'][text()='Continue']")).click();
		pegaDriver.waitForDocStateReady();
		frame.findElement(By.xpath("//button[@class='Confirm pzhc pzbutton'][text()='Continue']")).click();
		pegaDriver.waitForDocStateReady();
		// Then select response image
		frame.findElement(By.xpath("//img[contains(@src,'pz-device-responsive')]")).click();
		// Also select theme
		frame.findElement(By.xpath("//img[contains(@src,'pz-theme-default')]")).click();
		// After filling up above details, give application name : 1st page
		frame.findElement(By.xpath("//input[@id='pyLabel']")).click();
		frame.findElement(By.xpath("//input[@id='pyLabel']")).sendKeys(applicationName);
		// Wait for page scripts to be back up
		pegaDriver.waitForDocStateReady(5);
		ApplicationWizard application = new ApplicationWizardImpl(frame, frame.getId());
		application._setEnvironment(testEnv, frame.getId());
		return application;
	}
	
	
	/**
	 * Maps each listed rule type to its page-object class, all built with the same frame element
	 * and id; unlisted constants fall to RuleInstanceImpl. A null ruleType throws
	 * NullPointerException at the switch.
	 */
	private RuleInstance createRightRuleObj(RuleInstance.Rule ruleType, WebElement activeFrame, String activeFrameId) {
		
		RuleInstance ruleObj = null;
		switch (ruleType) {
			case XML_STREAM :
				ruleObj = new XMLStreamImpl(activeFrame, activeFrameId);
				break;
			case DATATRANSFORM :
				ruleObj = new DataTransformImpl(activeFrame, activeFrameId);
				break;
			case EDITINPUT :
				ruleObj = new EditInputImpl(activeFrame, activeFrameId);
				break;
			case EDITVALIDATE :
				ruleObj = new EditValidateImpl(activeFrame, activeFrameId);
				break;
			case FIELDVALUE :
				ruleObj = new FieldValueImpl(activeFrame, activeFrameId);
				break;
			case PROPERTY :
				ruleObj = new PropertyImpl(activeFrame, activeFrameId);
				break;
			case CONSTRAINT :
				ruleObj = new ConstraintsImpl(activeFrame, activeFrameId);
				break;
			case ACTIVITY :
				ruleObj = new ActivityImpl(activeFrame, activeFrameId);
				break;
			case HARNESS :
				ruleObj = new HarnessImpl(activeFrame, activeFrameId);
				break;
			case SECTION :
				ruleObj = new SectionImpl(activeFrame, activeFrameId);
				break;
			case FLOWACTION :
				ruleObj = new FlowActionImpl(activeFrame, activeFrameId);
				break;
			case FLOW :
				ruleObj = new FlowImpl(activeFrame, activeFrameId);
				break;
			case NAVIGATION :
				ruleObj = new NavigationImpl(activeFrame, activeFrameId);
				break;
			case SKIN :
				ruleObj = new SkinImpl(activeFrame, activeFrameId);
				break;
			case DECISIONTABLE :
				ruleObj = new DecisionTableImpl(activeFrame, activeFrameId);
				break;
			case DECISIONTREE :
				ruleObj = new DecisionTreeImpl(activeFrame, activeFrameId);
				break;
			case WHEN :
				ruleObj = new WhenImpl(activeFrame, activeFrameId);
				break;
			case REPORTDEFINITION :
				ruleObj = new ReportDefinitionImpl(activeFrame, activeFrameId);
				break;
			case OPERATOR :
				ruleObj = new OperatorImpl(activeFrame, activeFrameId);
				break;
			case DECLAREEXPRESSION :
				ruleObj = new DeclareExpressionImpl(activeFrame, activeFrameId);
				break;
			case AUTHENTICATION_PROFILE :
				ruleObj = new AuthenticationProfileImpl(activeFrame, activeFrameId);
				break;
			case CONNECTOR_SOAP :
				ruleObj = new ConnectorSOAPImpl(activeFrame, activeFrameId);
				break;
			case DATA_CLASS :
				ruleObj = new DataClassImpl(activeFrame, activeFrameId);
				break;
			case CORRESPONDENCE_FRAGMENT :
				ruleObj = new CorrespondenceFragmentImpl(activeFrame, activeFrameId);
				break;
			case PARAGRAPH :
				ruleObj = new ParagraphImpl(activeFrame, activeFrameId);
				break;
			case DATA_PAGE :
				ruleObj = new DataPageImpl(activeFrame, activeFrameId);
				break;
			default :
				ruleObj = new RuleInstanceImpl(activeFrame, activeFrameId);
		}
		return ruleObj;
	}


	@Override
	public Wizard createExpressApplication(String name, String email, String password, String org) {
		return createExpressApplication(name, email, password, org, true);
	}


	@Override
	public Wizard createExpressApplication(String applicationName, String email, String password,
			String organizationName, boolean AnotherUser) {
		// Does not call getPortalReady or openDevStudio, and picks the 'Service request' template.
		// The returned wizard comes straight from findWizard and _setEnvironment is not called on
		// it.
		pegaDriver.switchTo().defaultContent();
		pegaDriver.findElement(By.xpath("//a[@title='Application menu']")).click();
		pegaDriver.findElement(By.xpath(TopNav.DESIGNER_STUDIO_IMPL_NEW_APPLICATION_XPATH)).click();

		pegaDriver.waitForDocStateReady(2);
		Wizard wizard = pegaDriver.findWizard(pegaDriver.getActiveFrameId(false));
		wizard.findElement(By.xpath(
				"//span[@class='app_template_title'][text()='Service request']"))
				.click();

		wizard.findElement(By.xpath("//button[text()='Use this application type']")).click();

		// Then select response image
		wizard.findElement(By.xpath("//img[contains(@src,'pz-device-responsive')]")).click();

		// Also select theme
		wizard.findElement(By.xpath("//img[contains(@src,'pz-theme-default')]")).click();
		wizard.findElement(By.xpath("//input[@id='pyLabel']")).click();
		wizard.findElement(By.xpath("//input[@id='pyLabel']")).sendKeys(applicationName + Keys.TAB);
		pegaDriver.waitForDocStateReady(5);
		pegaDriver.handleWaits().waitForNoThrobber();

		wizard.findElement(By.xpath("//a[text()='Advanced configuration']")).click();
		pegaDriver.waitForDocStateReady(5);
		pegaDriver.handleWaits().waitForNoThrobber();

		// Same organization entry as setApplicationSettings: blank names are skipped; otherwise
		// the field is cleared by script, looked up again, typed into, and left with TAB.
		if (organizationName != null && !organizationName.trim().equals("")) {
			pegaDriver.handleWaits().waitForElementVisibility(By.id("pyOrganizationName"));
			PegaWebElement orgEntry = wizard.findElement(By.id("pyOrganizationName"));
			testEnv.getScriptExecutor().clear(orgEntry);
			pegaDriver.handleWaits().sleep(1);
			orgEntry = wizard.findElement(By.id("pyOrganizationName"));

			orgEntry.sendKeys(organizationName);
			pegaDriver.handleWaits().sleep(2);

			testEnv.getKeyboard().keyPressAndRelease(Keys.TAB);
			pegaDriver.waitForDocStateReady(5);
		}
		wizard.findElement(By.xpath("//button[text()='Save']")).click();

		return wizard;
	}


	@Override
	public PegaAPI openPegaAPI() {

		pegaDriver.switchTo().defaultContent();
		pegaDriver.findElement(By.xpath("//a[@title='Pega 7 help system']")).click();
		pegaDriver.findElement(By.xpath(PEGA_API_MENU_ITEM_XPATH)).click();
		testEnv.getBrowser().switchToWindow(2);
		return new PegaAPIImpl(testEnv);
	}


	@Override
	public boolean isLandingPagePresent(String landingPage) {

		String menuItemXPath = "//ul[contains(@style,'block') and not(contains(@id,'Element'))]/li[contains(@class,'menu-item-active')]//span[text()='"
				+ landingPage + "']";
		return pegaDriver.verifyElement(By.xpath(menuItemXPath));
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see com.lanritec.tiles.TopNav#launchUserPoralAndSwitchTab()
	 */
	@Override
	public CaseWorkerPortal launchUserPoralAndSwitchTab() {
		pegaDriver.waitForDocStateReady();
		pegaDriver.switchTo().defaultContent();
		pegaDriver.findElement(By.partialLinkText("Launch web interface")).click();
		pegaDriver.findElement(By.xpath(TopNav.USER_IN_LAUNCH_MENU_XPATH)).click();
		pegaDriver.handleWaits().sleep(5);
		testEnv.getBrowser().switchToWindow(2);
		pegaDriver.handleWaits().sleep(30);
		pegaDriver.handleWaits().waitTillTitleContains("Case Worker");
		pegaDriver.manage().window().maximize();
		return new CaseWorkerPortalImpl(testEnv);
	}


	@Override
	public DecisionAnalyticsPortal launchDecisionAnalyticsPoralAndSwitchTab() {
		pegaDriver.waitForDocStateReady();
		pegaDriver.switchTo().defaultContent();
		pegaDriver.findElement(By.partialLinkText("Launch web interface")).click();
		pegaDriver.findElement(By.xpath(TopNav.DECESION_ANALYTICS_IN_LAUNCH_MENU_XPATH)).click();
		pegaDriver.handleWaits().sleep(5);
		testEnv.getBrowser().switchToWindow(2);
		pegaDriver.handleWaits().sleep(30);
		pegaDriver.handleWaits().waitTillTitleContains("Analytics Center");
		pegaDriver.manage().window().maximize();
		return new DecisionAnalyticsPortalImpl(testEnv);
	}


	@Override
	public WorkEnteredByMe openWorkEnteredByMe() {

		String[] path = { "Case Management", "Tools", "My Work", "Work Entered By Me" };

		navigateToLandingPage(path);
		clickOnLandingPage(path);
		pegaDriver.handleWaits().waitForWindowPresence(2);
		testEnv.getBrowser().switchToWindow(2);
		pegaDriver.manage().window().maximize();
		return new WorkEnteredByMeImpl(testEnv);
	}


	@Override
	public void searchPortal(String searchText) {
		pegaDriver.handleWaits().waitForElementPresence(By.xpath(ManagerPortal.SEARCH_TEXT_XPATH));
		pegaDriver.findAutoComplete(By.xpath(ManagerPortal.SEARCH_TEXT_XPATH)).sendKeys(searchText + Keys.ENTER);
		pegaDriver.waitForDocStateReady();

		// switch back
		pegaDriver.switchTo().defaultContent();
	}


	@Override
	public MobileApps openMobileApps() {
		pegaDriver.switchTo().defaultContent();
		pegaDriver.findElement(By.xpath("//a[@title='Application menu']")).click();
		pegaDriver.findElement(By.xpath(TopNav.OPEN_APPS_VIEWS_XPATH)).click();
		pegaDriver.waitForDocStateReady();
		String activeFrameId = pegaDriver.getActiveFrameId(true);
		MobileApps mobileApps = new MobileAppsImpl(null, activeFrameId);
		mobileApps._setEnvironment(testEnv, activeFrameId);
		pegaDriver.waitForDocStateReady();
		return mobileApps;
	}



	/**
	 * createSimpleApplication
	 */
	public void createSimpleApplication(NewApplicationType appType,String appName) {
		pegaDriver.handleWaits().getPortalReady();
		pegaDriver.switchTo().defaultContent();

		pegaDriver.findElement(By.xpath("//a[@title='Application menu']")).click(true);

		pegaDriver.findElement(By.xpath(TopNav.DESIGNER_STUDIO_IMPL_NEW_APPLICATION_XPATH)).click();

		pegaDriver.waitForDocStateReady();
		pegaDriver.switchTo().defaultContent();
		frame = pegaDriver.findWizard(pegaDriver.getActiveFrameId(false));
		frame.findElement(By.xpath("//span[@class='app_template_title'][text()='appType']".replace("appType", appType.getAppType()))).click();
		
		frame.findElement(By.xpath(USE_THIS_APPLICATION_TYPE_BTN_DATA_ID)).click();
		frame.findElement(By.xpath("//img[contains(@src,'pz-device-responsive')]")).click();
		frame.findElement(By.xpath("//img[contains(@src,'pz-theme-default')]")).click();
		frame.findElement(By.xpath("//input[@id='pyLabel']")).sendKeys(appName);
		orgNamee = getOrganizationName();
		frame.findElement(By.xpath("//button[text()='Create application']")).click();
	}


	@Override
	public String createCustomApplication(String appName) {
		createSimpleApplication(NewApplicationType.CUSTOM,appName);
		return(orgNamee);
	}


	@Override
	public String createServiceRequestApplication(String appName) {
		createSimpleApplication(NewApplicationType.SERVICE_REQUEST, appName);
		return(orgNamee);
	}


	/**
	 * Replaces only the last occurrence: ("aXbX","X","") gives "aXb"; no occurrence returns the
	 * input. An empty toReplace matches at the end, so ("ab","","x") gives "abx".
	 */
	public String replaceLast(String string, String toReplace, String replacement) {
		int pos = string.lastIndexOf(toReplace);
		if (pos > -1) {
			return string.substring(0, pos)
					+ replacement
					+ string.substring(pos + toReplace.length(), string.length());
		} else {
			return string;
		}
	}
	
	/**
	 * click Done
	 */
	@Override
	public void done() {
		// Refreshes the frame field from the active frame before clicking Done.
		// PegaElementNotFoundException is swallowed, so a missing Done button ends the call
		// silently, possibly before the wait and frame switch.
		try{
		frame = pegaDriver.findWizard(pegaDriver.getActiveFrameId(false));
		frame.findElement(By.xpath(DONE_BTN_XPATH)).click(false);
		pegaDriver.waitForDocStateReady();
		pegaDriver.switchToActiveFrame();
		}catch(PegaElementNotFoundException e){
		}		
	}
	
	/**
	 * create new operator 
	 * 
	 */
	@Override
	public void newOperator(String operator,String applicationaname) {
		pegaDriver.waitForDocStateReady();
		frame = pegaDriver.findWizard(pegaDriver.getActiveFrameId(false));
		pegaDriver.switchToActiveFrame();
		frame.findElement(By.xpath(NEWOP_BTN_XPATH)).click();
		pegaDriver.waitForDocStateReady();
		
		frame = pegaDriver.findWizard(pegaDriver.getActiveFrameId(false));
		pegaDriver.switchToActiveFrame();
		frame.findElement(By.xpath("//input[contains(@id,'pyLabel')]")).sendKeys(operator);
		frame.findElement(By.xpath("//input[contains(@id,'pyUserIdentifier')]")).sendKeys(operator);
		frame.findElement(By.xpath(CREATEANDOPEN_BUTTON)).click();
		pegaDriver.waitForDocStateReady();
		
		// The group suffix is chosen by substring, tested in order author, manager, admin,
		// otherwise Users. "admin_manager" therefore gets ":Managers", and "authoradmin" gets
		// ":Authors".
		if(operator.contains("author")){
			frame.findElement(By.id("pyLabel")).sendKeys(applicationaname+":Authors");
		}else if(operator.contains("manager")){
			frame.findElement(By.id("pyLabel")).sendKeys(applicationaname+":Managers");
		}else if(operator.contains("admin")){
			frame.findElement(By.id("pyLabel")).sendKeys(applicationaname+":Administrators");
		}else
			frame.findElement(By.id("pyLabel")).sendKeys(applicationaname+":Users");
		frame.findElement(By.id("pyLabel")).sendKeys(Keys.TAB);

		pegaDriver.waitForDocStateReady();
		frame.findElement(By.id("DefaultAG")).click();
		pegaDriver.waitForDocStateReady();
	}

	/**
	 * switch the tab
	 * 
	 */
	@Override
	public void switchTab(String tabName) {
		// Uses the frame field as last set by the wizard or operator methods.
		frame.findElement(By.xpath(XPathUtil.getWorkObjectStepInstructionXpath(tabName))).click();
	}

	
	/**
	 * click save
	 * 
	 */
	@Override
	public void save() {
		// Clicks the first button containing 'Save' that is not Save-and-compare in the stored
		// frame.
		frame.findElement(By.xpath("//button[contains(text(),'Save') and not(@data-test-id='Save_and_compare_button')]")).click(false);
		pegaDriver.waitForDocStateReady();
	}

	
	/**
	 * update the organization
	 * 
	 */
	@Override
	public void updateOrganization(String OrgName) {
		// After Update, expands the node of the first span containing OrgName, then the Div node,
		// selects the Unit span, and confirms with the update-organization button, waiting for the
		// document state between steps.
		pegaDriver.waitForDocStateReady();
		frame.findElement(By.xpath(UPDATE_BUTTON_XPATH)).click(false);
		pegaDriver.waitForDocStateReady();
		
		frame.findElement(By.xpath(".//span[contains(text(),'"+OrgName+"')]//ancestor::li//a[@class='expandNode']")).click();
		pegaDriver.waitForDocStateReady();
		frame.findElement(By.xpath(DIV_EXPAND_XPATH)).click();
		pegaDriver.waitForDocStateReady();
		frame.findElement(By.xpath(UNIT_BUTTON_XPATH)).click();
		pegaDriver.waitForDocStateReady();
		frame.findElement(By.xpath(UPDATEORG_BTN_XPATH)).click();
		pegaDriver.waitForDocStateReady();
		
	}
	
	
	/**
	 * Check the allow rule check out control if it is not checked yet
	 * 
	 */
	@Override
	public void ruleCheckOut() {
		pegaDriver.waitForDocStateReady();
		// The box is clicked only when it is unchecked, so repeated calls leave it checked.
		if(!frame.findElement(By.id("pyAllowRuleCheckOut")).isSelected())
			frame.findElement(By.id("pyAllowRuleCheckOut")).click();
		pegaDriver.waitForDocStateReady();
	}
	
	
	/**
	 * close
	 * 
	 */
	@Override
	public void close() {
		// Switches into the active frame both before and after the click, but locates the button
		// through the stored frame field.
		pegaDriver.switchToActiveFrame();
		frame.findElement(By.xpath(CLOSE_BUTTON_XPATH)).click(false);
		pegaDriver.waitForDocStateReady(3);
		pegaDriver.switchToActiveFrame();
	}
	
	
	
	/**
	 * Requires frame set by createSimpleApplication or another setter. It opens Advanced
	 * configuration, reads the field's value attribute, and saves before returning, which leaves
	 * the wizard back on the page that holds Create application.
	 */
	public String getOrganizationName()
	{
		frame.findElement(By.xpath("//a[text()='Advanced configuration']")).click();
		pegaDriver.waitForDocStateReady();
		pegaDriver.handleWaits().waitForNoThrobber();
		String orgName=frame.findElement(By.id(ORGANIZATION_NAME_ID)).getAttribute("value");
		frame.findElement(By.xpath("//button[text()='Save']")).click();
		return orgName;
	}
	
	
}
